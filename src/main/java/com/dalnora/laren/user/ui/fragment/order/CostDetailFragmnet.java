/*
 * Shows a cost breakdown for one order handed in as a serialized "mulaOrder" argument. initView
 * reads that order into mMulaOrder, writes the paid and total amounts, and makes each deduction
 * row visible only when its amount is positive, with a "-" prefix. The arrears row is labelled by
 * getArrearsPaymentMode and its amount depends on whether the arrears are paid. The title bar's
 * right text becomes a link, and onClick builds a request from the order's platform, service id,
 * city and coordinates to open a charging-standard web page. initView must run before onClick,
 * since both depend on mMulaOrder.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.location.CityManager;
import app.mvp.view.AdvertisementView;

import com.dalnora.laren.user.presenter.PersonPayDetaiPresenter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

import java.util.HashMap;

public class CostDetailFragmnet extends BaseFragment<PersonPayDetaiPresenter> implements AdvertisementView {
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R.id.personpay_RM)
    TextView personpayRM;
    @BindView(R.id.tv_coupon_discount)
    TextView tvCouponDiscount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_md_advance_charge)
    TextView tvMdAdvanceCharge;
    @BindView(R.id.tv_zfb_advance_charge)
    TextView tvZfbAdvanceCharge;
    @BindView(R.id.tv_yhdian_discount)
    TextView tvYhdianDiscount;
    @BindView(R.id.rl_coupon_discount)
    RelativeLayout rlCouponDiscount;
    @BindView(R.id.rl_lr_discount)
    RelativeLayout rlLrDiscount;
    @BindView(R.id.rl_md_advance_charge_mode)
    RelativeLayout rlMdAdvanceChargeMode;
    @BindView(R.id.rl_zfb_advance_charge_mode)
    RelativeLayout rlZfbAdvanceChargeMode;
    @BindView(R.id.rl_arrears_payment_mode)
    RelativeLayout rlArrearsPaymentMode;
    @BindView(R.id.tv_arrears_payment_mode)
    TextView tvArrearsPaymentMode;
    @BindView(R.id.rl_jf_advance_charge_mode)
    RelativeLayout rlJfPaymentMode;
    @BindView(R.id.tv_jf_advance_charge)
    TextView tvJfPaymentMode;
    @BindView(R.id.tv_arrears_payment_amount)
    TextView tvArrearsPaymentAmount;
    /**
     * Set only in initView. getArrearsPaymentMode and onClick dereference it without a null check,
     * so they rely on initView having run first.
     */
    private DomesticOrderDetails mMulaOrder;

    @Override
    protected void initView() {
        initTitleBar();
        // The order is read under the key that newInstance writes. If the fragment is built
        // without that argument, getArguments() or the lookup yields null, and the getPrice()
        // calls below throw NullPointerException.
        mMulaOrder = (DomesticOrderDetails) getArguments().getSerializable("mulaOrder");
        // The (Object) cast makes the compiler pick the format overload that takes Object, not the
        // one used for the primitive amounts further down.
        personpayRM.setText(PriceFormatter.format((Object) mMulaOrder.getPrice().getPaymentPrice()));
        tvTotalAmount.setText(PriceFormatter.format((Object) mMulaOrder.getPrice().getTotalPrice()));
        // Each deduction row follows the same rule. An amount of 0 or less leaves the row at the
        // visibility the layout gives it. A positive amount shows it as "-" plus the formatted
        // value, for example 12.5 becomes "-" followed by format(12.5).
        if (mMulaOrder.getPrice().getPaymentMd() > 0) {
            rlMdAdvanceChargeMode.setVisibility(View.VISIBLE);
            tvMdAdvanceCharge.setText(new StringBuffer("-").append(PriceFormatter.format(mMulaOrder.getPrice().getPaymentMd())).toString());
        }
        if (mMulaOrder.getPrice().getPaymentCash() > 0) {
            rlZfbAdvanceChargeMode.setVisibility(View.VISIBLE);
            tvZfbAdvanceCharge.setText(new StringBuffer("-").append(PriceFormatter.format(mMulaOrder.getPrice().getPaymentCash())).toString());
        }
        if (mMulaOrder.getPrice().getPaymentScore() > 0) {
            rlJfPaymentMode.setVisibility(View.VISIBLE);
            tvJfPaymentMode.setText(new StringBuffer("-").append(PriceFormatter.format(mMulaOrder.getPrice().getPaymentScore())).toString());
        }
        if (mMulaOrder.getPrice().getPaymentModou() > 0) {
            rlLrDiscount.setVisibility(View.VISIBLE);
            tvYhdianDiscount.setText(new StringBuffer("-").append(PriceFormatter.format(mMulaOrder.getPrice().getPaymentModou())).toString());
        }
        if (mMulaOrder.getPrice().getDiscountPrice() > 0) {
            rlCouponDiscount.setVisibility(View.VISIBLE);
            // Unlike the rows above, the discount is turned into a String first, so it goes
            // through the Object overload of format.
            tvCouponDiscount.setText(new StringBuffer("-").append(PriceFormatter.format((Object) String.valueOf(mMulaOrder.getPrice().getDiscountPrice()))).toString());
        }
        // If the arrears are paid, the row appears only when the paid amount is above 0, and it
        // shows getArrearsPayAmount. If they are unpaid, the row always appears and shows
        // getArrearsPrice, even when that price is 0.
        if (mMulaOrder.getPrice().isPaidArrears() == true) {
            if (mMulaOrder.getPrice().getArrearsPayAmount() > 0) {
                rlArrearsPaymentMode.setVisibility(View.VISIBLE);
                tvArrearsPaymentMode.setText(getArrearsPaymentMode());
                tvArrearsPaymentAmount.setText(new StringBuffer("-").append(PriceFormatter.format((Object) String.valueOf(mMulaOrder.getPrice().getArrearsPayAmount()))).toString());
            }
        } else {
            rlArrearsPaymentMode.setVisibility(View.VISIBLE);
            tvArrearsPaymentMode.setText(getArrearsPaymentMode());
            tvArrearsPaymentAmount.setText(new StringBuffer("-").append(PriceFormatter.format((Object) String.valueOf(mMulaOrder.getPrice().getArrearsPrice()))).toString());
        }

    }

    // Maps the payment plugin used for the arrears to a display label
    private String getArrearsPaymentMode() {
        // Plugin names not listed here get the "欠款" label. So does the case where no mode is set.
        String payPlugin = "";
        // A switch on a null String throws NullPointerException, so the null case has to be
        // handled before the switch is reached.
        if (mMulaOrder.getPrice().getArrearsPricePayMode() != null) {
            payPlugin = mMulaOrder.getPrice().getArrearsPricePayMode();
            switch (payPlugin) {
                case "wechatWapPaymentPlugin":
                    payPlugin = "微信支付";
                    break;
                case "alipayPaymentPlugin":
                    payPlugin = "支付宝支付";
                    break;
                case "fmwalletPaymentPlugin":
                    payPlugin = "飞马支付";
                    break;
                default:
                    payPlugin = "欠款";
                    break;
            }
        } else {
            payPlugin = "欠款";
        }

        return payPlugin;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_personpay_detaillayout;
    }

    /**
     * Called first in initView, before the order is read. The right-hand text is made visible and
     * set to size 18, which setTextSize treats as scaled pixels.
     */
    private void initTitleBar() {
        mtbTitleBar.setTitle(getString(R.string.details_view));
        mtbTitleBar.getRightText().setVisibility(View.VISIBLE);
        mtbTitleBar.getRightText().setText(getString(com.telrobex.R.string.recive_stand));
        mtbTitleBar.getRightText().setTextSize(18);
    }

    /**
     * Stores params.params under "mulaOrder", the exact key initView reads. Creating the fragment
     * any other way leaves initView without an order.
     */
    public static CostDetailFragmnet newInstance(IFragmentParams<DomesticOrderDetails> params) {
        CostDetailFragmnet fragment = new CostDetailFragmnet();
        DomesticOrderDetails mulaOrder = params.params;
        Bundle argument = new Bundle();
        argument.putSerializable("mulaOrder", mulaOrder);
        fragment.setArguments(argument);
        return fragment;
    }


    @Override
    public PersonPayDetaiPresenter createPresenter() {
        return new PersonPayDetaiPresenter(this);
    }

    /**
     * Maps the platform to threePartyType: "dd" gives 3, "sq" gives 2, and anything else gives 1.
     * Because equals is called on the literals, a null platform also gives 1 instead of throwing.
     */
    @OnClick(R.id.tv_right)
    public void onClick() {
        HashMap<String, Object> param = new HashMap<>();
        String platform = mMulaOrder.getOrder().getPlatform();
        if ("dd".equals(platform)) {
            param.put("threePartyType", 3);
        } else if ("sq".equals(platform)) {
            param.put("threePartyType", 2);
        } else {
            param.put("threePartyType", 1);
        }
        param.put("serviceId", mMulaOrder.getOrder().getServiceId());
        // The city is matched by name. If nothing matches, cityId is sent as an empty string
        // rather than null.
        City currentCity = CityManager.getInstance().matchCity(mMulaOrder.getOrder().getCityName());
        String cityId = currentCity == null ? "" : currentCity.getCityId();
        param.put("cityId", cityId);
        // The order's getElat and getElng values are sent under the keys slat and slng.
        param.put("slat", mMulaOrder.getOrder().getElat());
        param.put("slng", mMulaOrder.getOrder().getElng());
        FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams<>(new RequestParam(RequestType.ChinaChargingStandard).setParams(param)));
    }


}
