/*
 * Shows the wallet home: balances, points, income, coupons and partner cards, each leading to its
 * own page. initData asks the presenter for wallet info and the card count, and the answers return
 * through getWalletInfoResult and getCardNum, which fill the text views and cache the info in
 * mInfo. Click handlers build the next page's parameters from that cached info. An EventBus
 * subscriber fetches the info again on UPDATE_WALLET_HOME_INFO, and onResume and onPause report
 * page start and end for tracking.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;
import app.mvp.view.WalletHomeView;

import com.dalnora.laren.user.presenter.MyWalletPresenter;
import com.dalnora.laren.user.ui.fragment.income.MyIncomeFragment;
import com.dalnora.laren.user.ui.fragment.menu.CouponAvailableFragment;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.mode.bean.TransferConfig;
import com.telrobex.mode.bean.WalletHomeInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;

public class MyWalletFragment extends BaseFragment<MyWalletPresenter> implements WalletHomeView {

    /**
     * Latest wallet snapshot; it stays null until the first getWalletInfoResult, so pages opened
     * before then get null or no parameters.
     */
    private WalletHomeInfo mInfo;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.tv_modian_balance)
    TextView tvModianBalance;
    @BindView(R.id.tv_modou_balance)
    TextView tvModouBalance;
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.tv_income_balance)
    TextView tvIncomeBalance;
    @BindView(R.id.tv_exchange_amount)
    TextView tvExchangeAmount;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.rl_my_income)
    RelativeLayout rlMyIncome;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;

    @Override
    protected void initData() {
        //获取钱包账户信息
        mvpPresenter.getWalletHomeInfo(getActivity());
        //获取合伙人卡数量
        mvpPresenter.getCardNum();
        // Bundle.getInt returns 0 for a missing key, so a bundle without memberLv also hides the
        // income row. With no arguments at all, as from the no-arg newInstance, the row stays
        // visible.
        if (getArguments() != null && getArguments().getInt("memberLv") == 0) {
            rlMyIncome.setVisibility(View.GONE);
        } else {
            rlMyIncome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        // Both counts show zero until the presenter's answers replace them.
        tvPartner.setText("0" + getString(R.string.sheet));
        tvCoupon.setText("0" + getString(R.string.sheet));
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_my_wallet;
    }

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    @OnClick({R.id.tv_recharge, R.id.btn_right, R.id.tv_transfer, R.id.rl_modou, R.id.rl_integral, R.id.tv_exchange_cash_ticket,
            R.id.rl_my_income, R.id.rl_coupon, R.id.rl_partner_card, R.id.iv_modian_faq, R.id.iv_modou_faq, R.id.iv_integral_faq, R.id.iv_income_faq})
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.tv_recharge) {
            MobclickAgent.onEvent(mActivity, "recharge");
            FragmentLauncher.startFragment(mActivity, RechargeFragment.class, null);
        } else if (v.getId() == R.id.tv_transfer) {
            // The transfer page needs the pay-password flag and balance from mInfo, so a tap
            // before the wallet info arrives does nothing.
            if (mInfo == null) {
                return;
            }
            IFragmentParams<TransferConfig> iFragmentParams =
                    new IFragmentParams<TransferConfig>(
                            new TransferConfig(mInfo.isPayPassword(), mInfo.getModian()));

            FragmentLauncher.startFragment(mActivity, ModianTransferFragment.class, iFragmentParams);
        } else if (v.getId() == R.id.rl_modou) {
            MobclickAgent.onEvent(mActivity, "conversion");
            FragmentLauncher.startFragment(mActivity, ModouRechargeFragment.class, null);
        } else if (v.getId() == R.id.rl_integral) {
            // mInfo is passed as is and may be null if the row is tapped before loading.
            FragmentLauncher.startFragment(mActivity, MyScoresFragment.class, new IFragmentParams(mInfo));
        } else if (v.getId() == R.id.rl_my_income) {
            // The income page opens either way: with no parameters before loading, otherwise with
            // a config holding the pay-password flag, the cash revenue and the transfer text.
            if (mInfo == null) {
                FragmentLauncher.startFragment(mActivity, MyIncomeFragment.class, null);
            } else {
                IFragmentParams<TransferConfig> iFragmentParams =
                        new IFragmentParams<TransferConfig>(
                                new TransferConfig(mInfo.isPayPassword(), mInfo.getMemberCashRevenue(), mInfo.getCashTransferMdTxt()));
                FragmentLauncher.startFragment(mActivity, MyIncomeFragment.class, iFragmentParams);
            }
        } else if (v.getId() == R.id.rl_coupon) {
            FragmentLauncher.startFragment(mActivity, CouponAvailableFragment.class);
        } else if (v.getId() == R.id.rl_partner_card) {
            FragmentLauncher.startFragment(mActivity, PartnerCardFragment.class, null);
        } else if (v.getId() == com.telrobex.R.id.btn_right) {
            FragmentLauncher.startFragment(mActivity, WalletTransactionFragment.class, null);//交易明细
        } else if (v.getId() == R.id.iv_modian_faq) { //墨镟
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class,
                    new IFragmentParams(new RequestParam(RequestType.CommonProblem).setArticleType("1")));
        } else if (v.getId() == R.id.iv_modou_faq) { //墨豆
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class,
                    new IFragmentParams(new RequestParam(RequestType.CommonProblem).setArticleType("2")));
        } else if (v.getId() == R.id.iv_integral_faq) { //积分
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class,
                    new IFragmentParams(new RequestParam(RequestType.CommonProblem).setArticleType("3")));
        } else if (v.getId() == R.id.iv_income_faq) { //佣金
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class,
                    new IFragmentParams(new RequestParam("http://api.wallet.example/web/pages/sysm.html")));
        } else if (v.getId() == R.id.tv_exchange_cash_ticket) {
            FragmentLauncher.startFragment(mActivity, ExchangeCashTicketFragment.class, new IFragmentParams(mInfo));
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void getCardNum(int carNum) {
        // Replaces the zero placeholder with the card count from the presenter.
        tvPartner.setText(carNum + getString(R.string.sheet));
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void getWalletInfoResult(WalletHomeInfo homeInfo) {
        // Cached first so that later clicks and the points page see this snapshot.
        mInfo = homeInfo;
        tvModianBalance.setText(PriceFormatter.format(homeInfo.getModian()));
        tvModouBalance.setText(PriceFormatter.format(homeInfo.getModou()));
        tvIntegralBalance.setText(PriceFormatter.format(homeInfo.getScoreTotal()));
        tvIncomeBalance.setText(PriceFormatter.format(homeInfo.getMemberCashRevenue()));
        tvExchangeAmount.setText(String.valueOf(homeInfo.getUserModouCardNum()));
        tvCoupon.setText(homeInfo.getUserCoupons() + getString(R.string.sheet));
        // The points row shows only for a total above zero; a null total hides it, and so does
        // 0.00, because BigDecimal.compareTo ignores scale and ranks it equal to 0.
        if (homeInfo.getScoreTotal() != null && homeInfo.getScoreTotal().compareTo(new BigDecimal(0)) == 1) {
            rlIntegral.setVisibility(View.VISIBLE);
        } else {
            rlIntegral.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The end and start calls are paired across onPause and onResume under the same page name.
        PageTracker.endPage(mActivity, "我的钱包");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "我的钱包");
    }

    public static MyWalletFragment newInstance() {
        return new MyWalletFragment();
    }

    public static MyWalletFragment newInstance(IFragmentParams<Integer> params) {
        MyWalletFragment fragment = new MyWalletFragment();
        Bundle bundle = new Bundle();
        // The Integer level is unboxed into the bundle under the key that initData reads.
        bundle.putInt("memberLv", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delivered on the main thread; only UPDATE_WALLET_HOME_INFO, which MyScoresGiveFragment posts
     * after a transfer, triggers a refetch, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEventBusCmd(EventMessage msg) {
        EventType eventType = msg.getEventType();
        switch (eventType) {
            case UPDATE_WALLET_HOME_INFO:
                mvpPresenter.getWalletHomeInfo(getActivity());
                break;
        }
    }
}
