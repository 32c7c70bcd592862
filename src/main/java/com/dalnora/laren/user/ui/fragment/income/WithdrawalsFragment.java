/*
 * Lets the user withdraw a balance, either to a bound Alipay account or, when opened with a
 * WithdrawalInfo argument, as a company withdrawal shown against a bank account. initData picks
 * which config request the presenter sends. getConfigSuccess overrides that config with the
 * argument's amount and tip, then showData stores it in mConfig and canWithdrawals and lays out
 * the account section. The amount field's watcher cleans the typed text, computes the poundage and
 * credited amount, and uses tvWithdrawals' selected state as its enabled flag. goWithdrawals
 * checks the limits and opens the pay-password dialog, whose listener sends the withdrawal or
 * unbind request. A successful withdrawal posts an EventBus event and finishes the activity.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.AppUtils;
import app.mvp.view.WithdrawalsView;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.mode.bean.WithdrawalsInfo;
import com.dalnora.laren.user.mode.bean.WithdrawalsType;
import com.dalnora.laren.user.presenter.WithdrawalsPresenter;
import com.dalnora.laren.user.ui.dialog.InputPayPsdDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.WithdrawalInfo;
import com.telrobex.mode.bean.WithdrawalsConfig;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class WithdrawalsFragment extends BaseFragment<WithdrawalsPresenter> implements WithdrawalsView {
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_add_alipay)
    TextView tvAddAlipay;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.tv_credited_amount)
    TextView tvCreditedAmount;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    @BindView(R.id.et_withdrawals_amount)
    EditText etWithdrawalsAmount;
    @BindView(R.id.tv_can_withdrawals)
    TextView tvCanWithdrawals;
    @BindView(R.id.tv_poundage)
    TextView tvPoundage;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_credited)
    TextView tvCredited;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_exceed_balance)
    TextView tvExceedBalance;
    @BindView(R.id.tv_all_withdrawals)
    TextView tvAllWithdrawals;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_withdrawal_info)
    RelativeLayout rlWithdrawalInfo;
    @BindView(R.id.fl_account_amount)
    FlexboxLayout flAccountAmount;

    /**
     * Null when the fragment was created without arguments; when non-null it switches every
     * branch: which config is requested, the account layout, the request map, and the event posted
     * after success.
     */
    private WithdrawalInfo withdrawalInfo;
    /**
     * Set only by showData; until then the watcher treats any input as empty and keeps the button
     * disabled.
     */
    private WithdrawalsConfig mConfig;
    private InputPayPsdDialog mInputPayPsdDialog;
    /**
     * Upper bound the watcher compares the typed amount against, and the value the "all" button
     * fills in; zero when the config carries no available amount.
     */
    private BigDecimal canWithdrawals;
    /**
     * Recomputed on each accepted edit, so the dialog and the request map always use the last
     * amount that passed the watcher.
     */
    private BigDecimal mWithdrawalAmount, mCreditedAmount, mPoundage;

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.withdrawals));
        // While deselected, goWithdrawals returns at once; only a valid, in-range amount selects
        // it.
        tvWithdrawals.setSelected(false);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments this is a personal withdrawal; with them, the info row is hidden and
        // the config is fetched for the argument's company.
        if (bundle == null) {
            mvpPresenter.getWithdrawalsConfig(mActivity);
        } else {
            withdrawalInfo = (WithdrawalInfo) bundle.getSerializable("WithdrawalInfo");
            rlWithdrawalInfo.setVisibility(View.GONE);
            mvpPresenter.getWithdrawalsConfigForCommunity(withdrawalInfo.getCompanyId());
        }
    }

    @Override
    protected void initEvent() {
        etWithdrawalsAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or input before the config has loaded, resets both displayed amounts
                // to zero and disables the button.
                if (TextUtils.isEmpty(s) || mConfig == null) {
                    tvCreditedAmount.setText("0.00");
                    tvPoundage.setText(getString(R.string.explain_poundage, "0.00"));
                    tvWithdrawals.setSelected(false);
                    return;
                }

                tvWithdrawals.setSelected(true);
                int length = s.toString().length();
                String first = length > 0 ? s.toString().substring(0, 1) : "";
                String second = length > 1 ? s.toString().substring(1, 2) : "";
                // Each delete edits s and re-enters afterTextChanged, so the method returns and
                // lets that nested call finish the check. Traces: ".5" becomes "5", "00" becomes
                // "0", "05" becomes "5", while "0.5" is kept.
                if (length > 0 && ".".equals(first)) {
                    s.delete(0, 1);
                    return;
                } else if (length > 1 && "0".equals(first) && "0".equals(second)) {
                    s.delete(1, 2);
                    return;
                } else if (length > 1 && "0".equals(first) && !".".equals(second)) {
                    s.delete(0, 1);
                    return;
                }

                // A leading dot was already removed, so indexOf > 0 finds a real decimal point.
                // Only the third decimal is deleted per pass: "1.2345" gives index 1 and 4
                // decimals, drops the '4' to give "1.235", and the re-entered call drops the '5'
                // to give "1.23".
                if (s.toString().indexOf(".") > 0) {
                    String string = s.toString();
                    int index = string.indexOf(".");
                    if (string.length() - index - 1 > 2) {
                        s.delete(index + 3, index + 4);
                        return;
                    }
                }

                // compareTo == 1 means the amount exceeds canWithdrawals: the credited and
                // poundage views are hidden, the over-balance warning shows and the button stays
                // disabled.
                if (new BigDecimal(etWithdrawalsAmount.getText().toString()).compareTo(canWithdrawals) == 1) {
                    tvWithdrawals.setSelected(false);
                    tvCredited.setVisibility(View.GONE);
                    tvCreditedAmount.setVisibility(View.GONE);
                    tvYuan.setVisibility(View.GONE);
                    tvPoundage.setVisibility(View.GONE);
                    tvExceedBalance.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tvCredited.setVisibility(View.VISIBLE);
                    tvCreditedAmount.setVisibility(View.VISIBLE);
                    tvYuan.setVisibility(View.VISIBLE);
                    tvPoundage.setVisibility(View.VISIBLE);
                    tvExceedBalance.setVisibility(View.GONE);
                }

                // If the config's getPoundage returns 2 for an amount of 100, the credited amount
                // shows 98.
                mWithdrawalAmount = new BigDecimal(s.toString());
                mPoundage = mConfig.getPoundage(mWithdrawalAmount);
                mCreditedAmount = mWithdrawalAmount.subtract(mPoundage);
                tvPoundage.setText(getString(R.string.explain_poundage, PriceFormatter.format(mPoundage)));
                tvCreditedAmount.setText(PriceFormatter.format(mCreditedAmount));
            }
        });
        // A single dialog serves both actions; the type string passed to showPayInfo tells the
        // listener which request to build.
        mInputPayPsdDialog = new InputPayPsdDialog(mActivity, new InputPayPsdDialog.PayPasswordListener() {
            @Override
            public void onPasswordInput(String type, String psd) {
                // isVerify is always sent as 0 from here. When the presenter calls onCancel, the
                // dialog is reopened for the same action so the user can enter the password again.
                int verify = 0;
                if ("unbind".equals(type)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("password", psd);
                    map.put("isVerify", verify);
                    mvpPresenter.unbindAlipay(mActivity, map, new AppUtils.ConfirmCallback() {
                        @Override
                        public void onCancel() {
                            showVerifyDialog(2);
                        }
                    });
                } else if ("withdrawal".equals(type)) {
                    // The personal request carries password, amount and isVerify; the company
                    // request adds companyId and incomeId and goes to the enterprise call.
                    if (withdrawalInfo == null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("password", psd);
                        map.put("amount", String.valueOf(mWithdrawalAmount));
                        map.put("isVerify", verify);
                        mvpPresenter.withdrawalsOperation(mActivity, map, new AppUtils.ConfirmCallback() {
                            @Override
                            public void onCancel() {
                                showVerifyDialog(1);
                            }
                        });
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("companyId", withdrawalInfo.getCompanyId());
                        map.put("incomeId", withdrawalInfo.getIncomeId());
                        map.put("amount", String.valueOf(mWithdrawalAmount));
                        map.put("password", psd);
                        map.put("isVerify", verify);
                        mvpPresenter.withdrawalsOperationForEnterprise(mActivity, map, new AppUtils.ConfirmCallback() {
                            @Override
                            public void onCancel() {
                                showVerifyDialog(1);
                            }
                        });
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_withdrawals, R.id.tv_all_withdrawals, R.id.tv_add_alipay, R.id.tv_unbind})
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, and the keyboard is hidden before any action runs.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (etWithdrawalsAmount.hasFocus()) {
            StatusBarUtils.hideKeyboard(mActivity, etWithdrawalsAmount);
        }

        switch (v.getId()) {
            case R.id.tv_withdrawals:
                goWithdrawals();
                break;
            case R.id.tv_all_withdrawals:
                // setText fires the watcher, which validates the full balance and computes its
                // poundage; the cursor is then moved to the end.
                etWithdrawalsAmount.setText(PriceFormatter.format(canWithdrawals));
                etWithdrawalsAmount.setSelection(etWithdrawalsAmount.getText().toString().length());
                break;
            case R.id.tv_add_alipay:
                // Navigation happens only for non-company withdrawals, and the next screen is told
                // whether a pay password is already set.
                if (withdrawalInfo == null || !withdrawalInfo.isEnterpriseWithdrawal()) {
                    FragmentLauncher.startFragment(mActivity, AddAlipayAccountFragment.class, new IFragmentParams<>(mConfig.isPayPassword()));
                }
                break;
            case R.id.tv_unbind:
                // Only a confirmed choice opens the password dialog in unbind mode.
                new MessageDialog(mActivity)
                        .hideTitle()
                        .setContent(R.string.confirm_unbind_alipay)
                        .setCancelTextColor(com.telrobex.R.color.color_333333)
                        .setConfirmTextColor(com.telrobex.R.color.color_333333)
                        .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean clickable) {
                                if (clickable) {
                                    showVerifyDialog(2);
                                }
                            }
                        }).show();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Checks run in order: enabled button, bound Alipay, config permission, minimum, maximum, pay
     * password. The first failing check shows a toast and stops.
     */
    private void goWithdrawals() {
        if (!tvWithdrawals.isSelected()) {
            return;
        }

        // The bound-Alipay check applies to every withdrawal but an enterprise one, as tv_add_alipay does
        if ((withdrawalInfo == null || !withdrawalInfo.isEnterpriseWithdrawal()) && !mConfig.isAddAlipay()) {
            ToastUtils.show(getString(R.string.not_bound_alipay));
            return;
        }

        // Withdrawal is blocked here only when a tip message exists; if isCanForward is false and
        // the tip is null, the checks continue.
        if (!mConfig.isCanForward() && mConfig.getTipMessage() != null) {
            ToastUtils.show(mConfig.getTipMessage());
            return;
        }
        // compareTo == -1 means below the minimum. In the company path the minimum and maximum
        // both equal the argument's amount, so only that exact amount passes both checks.
        if ((new BigDecimal(etWithdrawalsAmount.getText().toString()).compareTo(mConfig.getMinForwardAmount())) == -1) {
            ToastUtils.show(getString(R.string.hint_walletRest_min, mConfig.getMinForwardAmount()));
            return;
        }

        if ((new BigDecimal(etWithdrawalsAmount.getText().toString()).compareTo(mConfig.getMaxForwardAmount())) == 1) {
            ToastUtils.show(getString(R.string.hint_walletRest_max, mConfig.getMaxForwardAmount()));
            return;
        }

        // Without a pay password, the presenter shows its set-password prompt instead;
        // FIRST_PAYPSD_SUCCESS later flips this flag.
        if (!mConfig.isPayPassword()) {
            mvpPresenter.showSetPsdHintDialog();
        } else {
            showVerifyDialog(1);
        }
    }

    /**
     * Action 2 opens unbind mode with empty amounts; any other value opens withdrawal mode with
     * the formatted credited amount and poundage.
     */
    public void showVerifyDialog(int action) {
        if (action == 2) {
            mInputPayPsdDialog.showPayInfo("unbind", "", "");
        } else {
            mInputPayPsdDialog.showPayInfo("withdrawal", PriceFormatter.format(mCreditedAmount), PriceFormatter.format(mPoundage));
        }

        mInputPayPsdDialog.show();
    }

    public static WithdrawalsFragment newInstance() {
        return new WithdrawalsFragment();
    }

    /**
     * Stores the params under the "WithdrawalInfo" key that initData reads back.
     */
    public static WithdrawalsFragment newInstance(IFragmentParams<WithdrawalInfo> params) {
        WithdrawalsFragment fragment = new WithdrawalsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WithdrawalInfo", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawals;
    }

    @Override
    public WithdrawalsPresenter createPresenter() {
        return new WithdrawalsPresenter(this);
    }

    /**
     * When the config has no available amount, canWithdrawals becomes zero and tvCanWithdrawals
     * keeps its previous text.
     */
    private void showData(WithdrawalsConfig config) {
        mConfig = config;
        if (mConfig.getConForwardAmount() == null) {
            canWithdrawals = new BigDecimal(0);
        } else {
            canWithdrawals = mConfig.getConForwardAmount();
            tvCanWithdrawals.setText(getString(R.string.can_withdrawals_amount, PriceFormatter.format(mConfig.getConForwardAmount())));

        }
        // Company layout: tvAddAlipay shows the bank name with the account name in brackets, loses
        // its compound drawables and padding, and tvBankAccount shows the account.
        if (withdrawalInfo != null) {
            ivArrow.setVisibility(View.GONE);
            llAlipay.setVisibility(View.GONE);
            tvBankAccount.setVisibility(View.VISIBLE);
            tvAddAlipay.setText(mConfig.getBankName() + "（" + mConfig.getAccountName() + "）");
            tvAddAlipay.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333));
            tvBankAccount.setText(mConfig.getBankAccount());
            tvAddAlipay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvAddAlipay.setCompoundDrawablePadding(0);
        } else {
            // Personal layout: a bound account shows its name, its number and the unbind button;
            // otherwise the add prompt and arrow show.
            if (mConfig.isAddAlipay()) {
                tvAddAlipay.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
                llAlipay.setVisibility(View.VISIBLE);
                tvUnbind.setVisibility(View.VISIBLE);
                tvName.setText(mConfig.getAlipayName());
                tvAlipayAccount.setText(mConfig.getAlipayAccount());
            } else {
                tvAddAlipay.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                llAlipay.setVisibility(View.GONE);
                tvUnbind.setVisibility(View.GONE);
            }
        }

        tvRule.setText(mConfig.getTip());

        // post queues this on the view's message queue, so it runs after the current work. It
        // presses "all", then locks the field, fixing the amount at the full balance.
        if (mConfig.isFullCashWithdrawal()) {
            tvAllWithdrawals.post(() -> {
                tvAllWithdrawals.performClick();
                etWithdrawalsAmount.setEnabled(false);
            });
        }
    }

    @Override
    public void getConfigSuccess(WithdrawalsConfig config) {
        llTop.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        flAccountAmount.setVisibility(View.VISIBLE);

        // In the company path the argument's amount overrides the available amount, the minimum,
        // the maximum and the surplus-count field; the tip and full-cash flag also come from the
        // argument.
        if (withdrawalInfo != null) {
            config.setConForwardAmount(withdrawalInfo.getAmount());
            config.setSurplusMonthForwardCount(withdrawalInfo.getAmount());
            config.setMinForwardAmount(withdrawalInfo.getAmount());
            config.setMaxForwardAmount(withdrawalInfo.getAmount());
            config.setTip(withdrawalInfo.getTip());
            config.setFullCashWithdrawal(withdrawalInfo.isFullCashWithdrawal());
            flAccountAmount.setBackgroundColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_ffffff));
            int padding = SizeUtils.dp2px(14.0F);
            int bottomPadding = SizeUtils.dp2px(20.0F);
            // The padding values come from SizeUtils.dp2px with 14 and 20, with the larger value at the
            // bottom.
            flAccountAmount.setPadding(padding, padding, padding, bottomPadding);
        }

        showData(config);
    }

    /**
     * On failure, both sections are hidden; flAccountAmount keeps its current visibility.
     */
    @Override
    public void getConfigFailure(WithdrawalsConfig config) {
        llTop.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread. A home-info update reloads the personal config with a null activity
     * argument; a first pay-password success only marks the password as set locally.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEventBusCmd(EventMessage eventMessage) {
        switch (eventMessage.getEventType()) {
            case UPDATE_WITHDRAWALS_HOME_INFO:
                mvpPresenter.getWithdrawalsConfig(null);
                break;
            case FIRST_PAYPSD_SUCCESS:
                mConfig.setPayPassword(true);
                break;
            default:
                break;
        }
    }

    /**
     * Reloading the config lets showData switch the layout to its not-bound state.
     */
    @Override
    public void unbindAlipaySuccess() {
        mvpPresenter.getWithdrawalsConfig(mActivity);
    }

    /**
     * Both paths open the detail screen with the ENTERPRISE type. Each posts the event matching
     * its origin and then finishes the activity.
     */
    @Override
    public void withdrawalsSuccess(String forwardId) {
        WithdrawalsInfo withdrawalsInfo = new WithdrawalsInfo();
        withdrawalsInfo.setAction("withdrawals");
        withdrawalsInfo.setForwardId(forwardId);
        withdrawalsInfo.setWithdrawalsType(WithdrawalsType.ENTERPRISE);
        FragmentLauncher.startFragment(mActivity, WithdrawalsDetailFragment.class, new IFragmentParams<>(withdrawalsInfo));

        if (withdrawalInfo == null) {
            EventBus.getDefault().post(new EventMessage(EventType.UPDATE_INCOME_HOME_INFO));
        } else {
            EventBus.getDefault().post(new EventMessage(EventType.CLOSE_ENTERPRISE_INCOME));
        }

        mActivity.finish();
    }
}
