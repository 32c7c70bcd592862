/*
 * Shows the result of a cash-ticket exchange. newInstance stores the amount string under
 * "exchangeAmount", and initView sets the title and formats the amount into the cash_ticket
 * string. Tapping the check-detail view builds the coupon URL from the user's home data by filling
 * its placeholders with the user id and phone. It then opens CommonShopWebFragment with close and
 * share enabled and finishes the activity.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.ui.fragment.CommonShopWebFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RequestParam;
import com.tdft.user.R;
import com.tdft.user.R2;

public class ExchangeResultFragment extends BaseFragment {

    /**
     * 兑换结果
     */
    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R2.id.image_result)
    ImageView imageResult;
    @BindView(R2.id.tv_result)
    TextView tvResult;
    @BindView(R2.id.tv_amount)
    TextView tvAmount;
    @BindView(R2.id.tv_check_detail)
    TextView tvCheckDetail;

    public static ExchangeResultFragment newInstance(IFragmentParams<String> params) {
        Bundle bundle = new Bundle();
        // The String is stored with putSerializable and read back with getString; this works
        // because both use the same bundle key.
        bundle.putSerializable("exchangeAmount", params.params);
        ExchangeResultFragment fragment = new ExchangeResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mtbTitleBar.setTitle("兑换结果");
        Bundle bundle = getArguments();
        // The amount string is placed into the cash_ticket format resource.
        tvAmount.setText(getString(R.string.cash_ticket,bundle.getString("exchangeAmount")));
    }

    @OnClick({R2.id.tv_check_detail})
    @Override
    public void onClick(View v) {

        // Clicks on any view other than tv_check_detail go to the base class handler.
        if (v.getId() == R.id.tv_check_detail){
            // 优惠券url
            String street_cash_coupon_url = UserManager.getUserHome().getStreetCashCouponURL();
            String id = UserManager.getCurrentUser().getId();
            String phone = UserManager.getCurrentUser().getPhone();
            // A null id is swapped for "" because String.replace throws on a null replacement.
            String replace = street_cash_coupon_url
                    .replace("#{appTokenId}", id == null ? "":id)//用户token id
                    .replace("#{userMobile}", phone);//用户手机号
            FragmentLauncher.startFragment(mActivity, CommonShopWebFragment.class,
                    new IFragmentParams<>(new RequestParam(replace).setHasClose(true).setShare(true)));
            // Finishing the activity keeps the result screen from staying behind the web page.
            mActivity.finish();
        }else{
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_exchange_result;
    }
}
