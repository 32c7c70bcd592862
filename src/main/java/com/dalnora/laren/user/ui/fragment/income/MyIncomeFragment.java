/*
 * Shows the user's income summary and lets them switch between two income types, open withdrawal,
 * transfer, record and web pages, and read explanation dialogs. The presenter's getIncomeHome
 * request delivers its result to getIncomeHomeSuccess, which fills the fixed counters, stores the
 * data in mIncomeHome and calls showSelectIncome. selectTab changes mType and the tab styling,
 * then also calls showSelectIncome, so the two totals follow the current mType. An optional
 * TransferConfig read from the arguments is handed to the transfer page, and its transfer amount
 * is refreshed on each successful load. An event-bus message triggers a reload.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.IncomeHomeView;

import com.dalnora.laren.user.presenter.MyIncomePresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.IncomeHome;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.TransferConfig;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;

public class MyIncomeFragment extends BaseFragment<MyIncomePresenter> implements IncomeHomeView {

    @BindView(R.id.tv_withdrawals)
    TextView                tvWithdrawals;
    @BindView(R.id.tv_withdrawals_total)
    TextView                tvWithdrawalsTotal;
    @BindView(R.id.tv_balance)
    TextView                tvBalance;
    @BindView(R.id.tv_training_benefit)
    TextView                tvTrainingBenefit;
    @BindView(R.id.v_training_line)
    View                    vTrainingLine;
    @BindView(R.id.tv_agent_benefit)
    TextView                tvAgentBenefit;
    @BindView(R.id.v_agent_line)
    View                    vAgentLine;
    @BindView(R.id.tv_total_income)
    TextView                tvTotalIncome;
    @BindView(R.id.tv_estimate_income)
    TextView                tvEstimateIncome;
    @BindView(R.id.tv_today_payment)
    TextView                tvTodayPayment;
    @BindView(R.id.tv_today_estimate)
    TextView                tvTodayEstimate;
    @BindView(R.id.tv_week_payment)
    TextView                tvWeekPayment;
    @BindView(R.id.tv_week_estimate)
    TextView                tvWeekEstimate;
    @BindView(R.id.tv_fans_amount)
    TextView                tvFansAmount;
    @BindView(R.id.ll_recent)
    LinearLayout            llRecent;
    /**
     * Any value other than 1 is rendered by showSelectIncome and by the explanation dialogs as the
     * agent type.
     */
    private int             mType      = 1;         //1：培训收益 2：代理收益
    /**
     * Null until the first successful load; showSelectIncome does nothing while it is null.
     */
    private IncomeHome      mIncomeHome;
    /**
     * Stays null when the fragment was built without arguments, and then the transfer button does
     * nothing.
     */
    private TransferConfig  mConfig;

    /**
     * Puts the yuan sign in front of PriceFormatter's text; every money value on this screen goes
     * through here.
     */
    private String getShowAmount(BigDecimal amount) {
        return "¥" + PriceFormatter.format(amount);
    }

    public static MyIncomeFragment newInstance() {
        return new MyIncomeFragment();
    }

    public static MyIncomeFragment newInstance(IFragmentParams<TransferConfig> fragmentParams) {
        Bundle bundle = new Bundle();
        // Stores the config under the key that initData reads back, so the two must match.
        bundle.putSerializable("transferConfig", fragmentParams.params);
        MyIncomeFragment fragment = new MyIncomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 我的收益
     * 切换收益类型
     *
     * @param type 收益类型
     */
    private void selectTab(int type) {
        // mType is set before the guards, so it changes even when the tab is already selected.
        mType = type;
        // The isSelected guard skips restyling when tab 1 is already active, such as on a repeat
        // tap, but the totals are still refreshed below. The recent block is hidden for this type.
        if (mType == 1 && !tvTrainingBenefit.isSelected()) {
            tvTrainingBenefit.setSelected(true);
            vTrainingLine.setVisibility(View.VISIBLE);
            tvAgentBenefit.setSelected(false);
            vAgentLine.setVisibility(View.GONE);
            llRecent.setVisibility(View.GONE);
        }
        // Example: selectTab(2) while training is active deselects training and shows the agent
        // underline and the recent block. showSelectIncome then shows the cumulative and estimated
        // agent amounts.
        if (mType == 2 && !tvAgentBenefit.isSelected()) {
            tvTrainingBenefit.setSelected(false);
            vTrainingLine.setVisibility(View.GONE);
            tvAgentBenefit.setSelected(true);
            vAgentLine.setVisibility(View.VISIBLE);
            llRecent.setVisibility(View.VISIBLE);
        }
        showSelectIncome();
    }

    /**
     * 显示弹框解释
     */
    private void showExplainDiglog(String title, String content) {
        // The callback is empty, so the single button only dismisses the dialog.
        MessageDialog dialog = new MessageDialog(mActivity).setTitleText(title).setContent(content)
                .setSingleButton().setCallback(result -> {
                });
        dialog.show();
    }

    /**
     * 显示选中的收益类型（培训收益、代理收益）
     */
    private void showSelectIncome() {
        // Covers tab taps before the first load; getIncomeHomeSuccess calls this again once data
        // exists.
        if (mIncomeHome == null) {
            return;
        }
        if (mType == 1) {
            tvTotalIncome.setText(getShowAmount(mIncomeHome.getMemberTotalRevenue()));
            tvEstimateIncome.setText(getShowAmount(mIncomeHome.getTrainingEstimatedIncome()));
        } else {
            tvTotalIncome.setText(getShowAmount(mIncomeHome.getCumulativeAgentTotal()));
            tvEstimateIncome.setText(getShowAmount(mIncomeHome.getEstimatedAgent()));
        }
    }

    @Override
    public MyIncomePresenter createPresenter() {
        return new MyIncomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_income;
    }

    @Override
    protected void initView() {
        // Makes the training tab the starting state; until data has loaded only the tab styling
        // applies.
        selectTab(1);
    }

    @Override
    protected void initData() {
        // Starts the load whose result arrives in getIncomeHomeSuccess.
        mvpPresenter.getIncomeHome(mActivity);
        if (getArguments() != null) {
            mConfig = (TransferConfig) getArguments().getSerializable("transferConfig");
        }
    }

    @OnClick({R.id.tv_withdrawals, R.id.tv_earnings_transfer, R.id.rl_training_benefit, R.id.rl_agent_benefit, R.id.ll_my_fans, R.id.ll_income_detail,
            com.telrobex.R.id.btn_right, R.id.tv_total_text, R.id.tv_estimate_text})
    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps for every bound id, including ids passed on to the base class.
        if(ClickUtils.isFastDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case com.telrobex.R.id.btn_right:
                FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(
                        new RequestParam("http://api.company.example/web/pages/sysm.html")));
                break;
            case R.id.tv_withdrawals:
                FragmentLauncher.startFragment(mActivity, WithdrawalsFragment.class, null);
                break;
            // Without a config the tap is ignored.
            case R.id.tv_earnings_transfer:
                // the transfer page needs the config passed in by the caller
                if (mConfig != null) {
                    FragmentLauncher.startFragment(mActivity, IncomeTransferFragment.class, new IFragmentParams(mConfig));
                }
                break;
            case R.id.rl_training_benefit:
                selectTab(1);
                break;
            case R.id.rl_agent_benefit:
                selectTab(2);
                break;
            case R.id.ll_my_fans:
                // The fans page address carries the current user's id as a query value.
                FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(
                        "http://api.company.example/travelpage/myshop/#/fans?userId=" + UserManager
                        .getCurrentUser().getId())));
                break;
            case R.id.ll_income_detail:
                FragmentLauncher.startFragment(mActivity, IncomeRecordFragment.class, null);
                break;
            case R.id.tv_total_text:
                // The hint follows mType: 1 picks the training hint, and any other value picks the
                // agent hint.
                showExplainDiglog(getString(R.string.total_income),
                        getString(mType == 1 ? R.string.training_benefit_total_hint : R.string.agent_benefit_total_hint));
                break;
            case R.id.tv_estimate_text:
                showExplainDiglog(getString(R.string.estimate_income),
                        getString(mType == 1 ? R.string.training_benefit_estimate_hint : R.string.agent_benefit_estimate_hint));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void getIncomeHomeSuccess(IncomeHome data) {
        // Writes the cash revenue into the config, so the transfer page opened afterwards starts
        // from the balance this screen shows.
        if (null != mConfig) {
            mConfig.setmTransferAmount(data.getCashRevenue());
        }
        mIncomeHome = data;
        // Counts are shown as plain numbers, and money values go through getShowAmount.
        tvFansAmount.setText(String.valueOf(data.getFansNum()));
        tvWithdrawalsTotal.setText(getShowAmount(data.getTotalForward()));
        tvBalance.setText(getShowAmount(data.getCashRevenue()));
        tvTodayPayment.setText(String.valueOf(data.getTodyOrderCount()));
        tvTodayEstimate.setText(getShowAmount(data.getTodyYuGuMoney()));
        tvWeekPayment.setText(String.valueOf(data.getWeekOrderCount()));
        tvWeekEstimate.setText(getShowAmount(data.getWeekYuGuMoney()));
        // Redraws the two type-dependent totals now that mIncomeHome is set.
        showSelectIncome();
    }

    /**
     * Delivered on the main thread. Only UPDATE_INCOME_HOME_INFO triggers a reload, and other
     * event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEventBusCmd(EventMessage event) {
        EventType eventType = event.getEventType();
        switch (eventType) {
            case UPDATE_INCOME_HOME_INFO:
                // Reloads with a null argument instead of mActivity, unlike initData.
                mvpPresenter.getIncomeHome(null);
                break;
            default:
                break;
        }
    }
}
