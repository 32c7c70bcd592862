/*
 * Cashier screen that pays for an order described by a ConfirmPayBean. initData shows the bean's
 * amount, selects the wallet option and asks the presenter for pay data. getPayDataSuccess then
 * stores the PayDataBean, shows the discount option when it is available, and reselects the wallet
 * so the amounts come from that data. onClick switches the payment type or triggers confirmPay,
 * which sends a parameter map to the presenter. confirmPaySuccess opens the success screen. Back
 * handling depends on the bean's form: form 0 asks before leaving and shows how long until the
 * order is auto-cancelled, while other forms simply close.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;
import app.common.helper.ViewVisibilityUtils;
import app.mvp.view.PayView;

import com.dalnora.laren.user.presenter.ConfirmPayPresenter;
import com.dalnora.laren.user.ui.fragment.goods.PaySuccessFragment;
import com.dalnora.laren.user.ui.fragment.wallet.RechargeFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ConfirmPayBean;
import com.telrobex.mode.bean.PayDataBean;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.Map;

public class ConfirmPayFragment extends BaseFragment<ConfirmPayPresenter> implements PayView {
    /**
     * The values 1 and 2 are sent as "paymentType" in confirmPay.
     */
    private final static int PAY_MULA_WALLET = 1;//默认钱包
    private final static int PAY_DISCOUNT_POINT = 2;//折扣余额
    private int mPaymentType = PAY_MULA_WALLET;
    private PayDataBean mPayDataBean;
    private ConfirmPayBean mConfirmPayBean;
    /**
     * Epoch seconds taken when initData ran; onBackPressed subtracts it to find the elapsed time.
     */
    private long mCurrentSecond;


    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    @BindView(R.id.pay_money)
    TextView tvMoney;
    @BindView(R.id.pay_wallet)
    TextView tvPayWallet;
    @BindView(R.id.pay_point)
    TextView tvPayPoint;
    @BindView(R.id.pay_money_wallet)
    TextView tvMoneyWallet;
    @BindView(R.id.pay_money_point)
    TextView tvMoneyPoint;
    @BindView(R.id.pay_confirm)
    TextView tvConfirm;


    public static ConfirmPayFragment newInstance() {
        return new ConfirmPayFragment();
    }

    public static ConfirmPayFragment newInstance(IFragmentParams<ConfirmPayBean> params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ConfirmPayBean", params.params);
        ConfirmPayFragment fragment = new ConfirmPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ConfirmPayPresenter createPresenter() {
        return new ConfirmPayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_pay;
    }


    @Override
    protected void initData() {
        mCurrentSecond = System.currentTimeMillis() / 1000;
        // With no arguments, as from the no-arg newInstance, the bean stays null, so nothing is
        // shown or requested.
        if (getArguments() != null)
            mConfirmPayBean = (ConfirmPayBean) getArguments().getSerializable("ConfirmPayBean");

        if (mConfirmPayBean != null) {
            // Before pay data arrives, mPayDataBean is null, so selectPay changes only the
            // highlight and the amounts come from the bean below.
            selectPay(tvPayWallet);
            tvPayPoint.setVisibility(View.GONE);//打折余额的不显示
            tvMoney.setText(PriceFormatter.format(Double.valueOf(mConfirmPayBean.getAmount())) + mActivity.getString(R.string.yuan));
            tvMoneyWallet.setText(PriceFormatter.format(Double.valueOf(mConfirmPayBean.getAmount())));
            tvMoneyPoint.setText("0.00");
            tvConfirm.setText("确认支付  (" + PriceFormatter.format(Double.valueOf(mConfirmPayBean.getAmount())) + mActivity.getString(R.string.yuan) + ")");
            // For form 0, the back arrow is hidden and replaced by a right-hand "view order" text;
            // initEvent routes a tap on it to onBackPressed.
            if (mConfirmPayBean.getForm() == 0) {
                titleBar.getBackImage().setVisibility(View.GONE);
                titleBar.setRightText(getString(R.string.view_order));
                titleBar.getRightText().setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333));
            }
            mvpPresenter.getPayData(mActivity, mConfirmPayBean.getOrderNo());
        }
    }

    @Override
    protected void initEvent() {
        titleBar.setOnRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        if (mConfirmPayBean.getForm() == 0) {
            // Example: intervalSecond 1800 and 300 seconds elapsed give needTime 1500. The message
            // then reads 1500/3600 = 0 hours and 1500%3600/60 = 25 minutes.
            long timeSecond = System.currentTimeMillis() / 1000 - mCurrentSecond;
            long needTime = mConfirmPayBean.getIntervalSecond() - timeSecond;
            new MessageDialog(mActivity)
                    .setTitleText("确定离开收银台?")
                    .setContent("下单后" + needTime / 3600 + "小时" + needTime % 3600 / 60 + "分订单将被取消，请尽快完成支付")
                    .setCancelText("确定离开")
                    .setConfirmText("继续支付")
                    .setConfirmTextColor(com.telrobex.R.color.color_00adef)
                    .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            // The cancel button ("leave") yields false and goes to the order list.
                            // Confirm ("keep paying") yields true and stays on this screen.
                            if (!success) {
                                gotoOrder();
                            }
                        }
                    })
                    .show();
        } else {
            mActivity.finish();
        }
        // Returns true in both branches.
        return true;
    }

    @Override
    @OnClick({R.id.pay_wallet, R.id.pay_point, R.id.pay_recharge, R.id.pay_confirm})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.pay_wallet://余额
                // The payment type is stored before selectPay so the next confirmPay sends the
                // matching value.
                mPaymentType = PAY_MULA_WALLET;
                selectPay(tvPayWallet);
                break;
            case R.id.pay_point://折扣点数
                mPaymentType = PAY_DISCOUNT_POINT;
                selectPay(tvPayPoint);
                break;
            case R.id.pay_recharge://充值
                FragmentLauncher.startFragment(mActivity, RechargeFragment.class, null);

                break;
            case R.id.pay_confirm://确认支付
                confirmPay();


                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onResume() {
        // Paired with endPage in onPause under the same page name.
        super.onResume();
        PageTracker.startPage(mActivity, "收银台");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "收银台");
    }

    private void confirmPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "payment");
        params.put("paymentPluginId", "");
        params.put("phone", UserManager.getCurrentUser().getPhone());
        // The order number is sent under both "sn" and "orderId".
        params.put("sn", mConfirmPayBean.getOrderNo());//订单号OrderNo
        params.put("orderId", mConfirmPayBean.getOrderNo());//订单号OrderNo
        params.put("orderType", mConfirmPayBean.getOrderType());//订单类型
        params.put("mail", "");
        params.put("isSendMail", 2);
        // Whatever type was last selected is sent here, 1 for the wallet and 2 for the discount
        // option.
        params.put("paymentType", mPaymentType);//1普通,2打折
        mvpPresenter.confirmPay(mActivity, params, mConfirmPayBean.getOrderClass());
    }


    /**
     * Clears both options before selecting payView, so exactly one is highlighted. When pay data
     * is present, the wallet shows priceChannel with "0.00" points, and the discount option shows
     * modianPrice and modouPrice. The total and the confirm label always use priceChannel.
     */
    private void selectPay(View payView) {
        tvPayWallet.setSelected(false);
        tvPayPoint.setSelected(false);
        payView.setSelected(true);
        if (mPayDataBean != null) {
            if (tvPayWallet.equals(payView)) {
                tvMoneyWallet.setText(PriceFormatter.format(Double.valueOf(mPayDataBean.getPriceChannel())));
                tvMoneyPoint.setText("0.00");
            } else if (tvPayPoint.equals(payView)) {
                tvMoneyWallet.setText(PriceFormatter.format(Double.valueOf(mPayDataBean.getModianPrice())));
                tvMoneyPoint.setText(PriceFormatter.format(Double.valueOf(mPayDataBean.getModouPrice())));
            }
            tvMoney.setText(PriceFormatter.format(Double.valueOf(mPayDataBean.getPriceChannel())) + mActivity.getString(R.string.yuan));
            tvConfirm.setText("确认支付  (" + PriceFormatter.format(Double.valueOf(mPayDataBean.getPriceChannel())) + mActivity.getString(R.string.yuan) + ")");
        }
    }

    /**
     * 支付成功
     */
    @Override
    public void confirmPaySuccess(Object aBoolean) {
        // The success screen gets the same bean. Form 1 then closes only this activity; any other
        // form closes every activity except home.
        FragmentLauncher.startFragment(mActivity, PaySuccessFragment.class, new IFragmentParams(mConfirmPayBean));
        if (mConfirmPayBean.getForm() == 1) {
            mActivity.finish();
        } else {
            ViewVisibilityUtils.finishActivitiesExceptHome();
        }
    }

    /**
     * 获取支付数据成功
     */
    @Override
    public void getPayDataSuccess(PayDataBean aBoolean) {
        mPayDataBean = aBoolean;

        // Only the string "2" shows the discount option; any other value, null included, leaves
        // only the wallet.
        if ("2".equals(aBoolean.getPaymentType())) {//2-可用
            tvPayWallet.setVisibility(View.VISIBLE);
            tvPayPoint.setVisibility(View.VISIBLE);
        } else {
            tvPayWallet.setVisibility(View.VISIBLE);
            tvPayPoint.setVisibility(View.GONE);
        }
        // Resets to the wallet so that the type sent matches the wallet highlight that selectPay
        // applies.
        mPaymentType = PAY_MULA_WALLET;
        selectPay(tvPayWallet);
    }

    @Override
    public void getWalletBalanceSuccess(String aBigDecimal) {
    }

    /**
     * Opens the goods order list and then closes the other activities except home; it runs when
     * the user chooses to leave the cashier.
     */
    private void gotoOrder() {
        FragmentLauncher.startFragment(mActivity, GoodsOrderListFragment.class, null);
        //销毁页面
        ViewVisibilityUtils.finishActivitiesExceptHome();
    }
}
