/*
 * Shows the result screen after a payment. initData reads an optional ConfirmPayBean from the
 * arguments, shows an estimated price only for type 1002 and picks a success message based on the
 * order type. The back view closes the host activity, while the title bar's right text opens the
 * order list. If that tap arrives while the fragment is not resumed, a flag defers the jump until
 * onResume.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.ZoneListView;

import com.dalnora.laren.user.presenter.PaySuccessPresenter;
import com.dalnora.laren.user.ui.fragment.order.GoodsOrderListFragment;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ConfirmPayBean;
import com.tdft.user.R;

public class PaySuccessFragment extends BaseFragment<PaySuccessPresenter> implements ZoneListView{

    @BindView(3371)
    TextView tvEstimatePrice;
    @BindView(3372)
    TextView tvOrderTip;
    @BindView(2953)
    MulaTitleBar titleBar;
    private ConfirmPayBean mConfirmPayBean;


    public static PaySuccessFragment newInstance(){
        return new PaySuccessFragment();
    }

    /**
     * The "ConfirmPayBean" key must match the key initData reads. The no-argument newInstance
     * leaves the arguments null, so initData skips all text setup and the layout's own texts
     * remain.
     */
    public static PaySuccessFragment newInstance(IFragmentParams<ConfirmPayBean> params) {
        Bundle args = new Bundle();
        args.putSerializable("ConfirmPayBean",params.params);
        PaySuccessFragment fragment = new PaySuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_success;
    }

    @Override
    protected void initData() {
        if (getArguments() !=null){
            mConfirmPayBean = (ConfirmPayBean) getArguments().getSerializable("ConfirmPayBean");
        }

        if (mConfirmPayBean != null){
            // Only type 1002 shows the price, formatted by PriceFormatter and followed by a unit
            // suffix; any other type hides the view.
            if (mConfirmPayBean.getType() == 1002){
                tvEstimatePrice.setVisibility(View.VISIBLE);
                tvEstimatePrice.setText("预估费用："+ PriceFormatter.format(Double.valueOf(mConfirmPayBean.getAmount())) +"元");
            }else {
                tvEstimatePrice.setVisibility(View.GONE);
            }
            // Order types 1, 2, 3 and 5 each get their own message. Type 4, 0 or any other value
            // falls through to the generic default.
            switch (mConfirmPayBean.getOrderType()){
                case 1:
                    tvOrderTip.setText("您的接机订单支付成功");
                    break;
                case 2:
                    tvOrderTip.setText("您的送机订单支付成功");
                    break;
                case 3:
                    tvOrderTip.setText("您的按天包车订单支付成功");
                    break;
                case 5:
                    tvOrderTip.setText("您的线路包车订单支付成功");
                    break;
                default:
                    tvOrderTip.setText("您的订单支付成功");
                    break;
            }
        }

    }

    @Override
    protected void initView() {
        titleBar.setRightText(getString(R.string.view_order));
        titleBar.getRightText().setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333));
    }

    @Override
    protected void initEvent() {
        titleBar.setOnRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoOrder();
            }
        });
    }

    @Override
    @OnClick(2687)
    public void onClick(View v) {
        // A click that ClickUtils.isFastClick reports as a fast repeat is ignored, in addition to
        // the debouncing already applied in the binding.
        if (ClickUtils.isFastClick()) {
            return;
        }
        mActivity.finish();
    }

    /**
     * Opens GoodsOrderListFragment and finishes this activity only while resumed; otherwise it
     * just records the request. onResume then calls this method again, and that second call takes
     * the resumed branch.
     */
    private void gotoOrder() {
        if (isResume){
            FragmentLauncher.startFragment(mActivity, GoodsOrderListFragment.class, null);
            mActivity.finish();
        }else {
            // Not in the foreground: open the order list once resumed
            shouldGotoDetail = true;
        }
    }

    private boolean isResume;
    /**
     * Set when a jump is deferred and never cleared afterwards, because the resumed path finishes
     * the activity.
     */
    private boolean shouldGotoDetail;

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        if (shouldGotoDetail){
            gotoOrder();
        }
    }

    /**
     * Returns true with no other action. In this fragment, only the back view and the title bar's
     * right text lead to finish().
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

}
