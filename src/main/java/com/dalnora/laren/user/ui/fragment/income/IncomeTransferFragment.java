/*
 * Lets the user transfer an income amount, checking the typed amount against the transferable
 * balance in a TransferConfig passed through the fragment arguments. The selected state of
 * tvTransfer works as the submit flag: the amount watcher sets it, and onClick goes on only when
 * it is set. A click then opens the pay-password dialog, or a prompt to set a password first. The
 * dialog's callback sends the password and amount to IncomeTransferPresenter, which answers
 * through transferSuccess or transferFailure; both open the result screen and finish the activity.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.AppUtils;
import app.common.helper.LocalStorage;
import app.mvp.view.TransferView;

import com.dalnora.laren.user.presenter.IncomeTransferPresenter;
import com.dalnora.laren.user.ui.dialog.InputPayPsdDialog;
import com.dalnora.laren.user.ui.fragment.wallet.TransferResultFragment;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.TransferConfig;
import com.telrobex.mode.bean.TransferResult;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class IncomeTransferFragment extends BaseFragment<IncomeTransferPresenter> implements TransferView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_can_amount)
    TextView tvCanAmount;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Stays null when the fragment is created without arguments, and the watcher then keeps the
     * button unselected.
     */
    private TransferConfig mConfig;
    private InputPayPsdDialog mInputPayPsdDialog;

    @Override
    public IncomeTransferPresenter createPresenter() {
        return new IncomeTransferPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_transfer;
    }

    /**
     * Stores the config under "transferConfig", the key initData reads back.
     */
    public static IncomeTransferFragment newInstance(IFragmentParams<TransferConfig> params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("transferConfig", params.params);
        IncomeTransferFragment fragment = new IncomeTransferFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static IncomeTransferFragment newInstance() {
        return new IncomeTransferFragment();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mConfig = (TransferConfig) getArguments().getSerializable("transferConfig");
            showData();
        }
    }

    private void showData() {
        // The balance text and the rule are shown only when the config carries an amount.
        if (mConfig.getmTransferAmount() != null) {
            tvCanAmount.setText(getString(R.string.can_transfer_income, PriceFormatter.format(mConfig.getmTransferAmount())));
            tvRule.setText(mConfig.getTip());
        }
    }

    @Override
    protected void initEvent() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input or a missing config leaves the button unselected.
                if (TextUtils.isEmpty(s) || mConfig == null) {
                    tvTransfer.setSelected(false);
                    return;
                }
                tvTransfer.setSelected(true);
                // The balance checks below run only when AppUtils.filterAmountInput returns false
                // for this text.
                if (AppUtils.filterAmountInput(s, 7)) {
                    return;
                }
                BigDecimal bigDecimal = new BigDecimal(etAmount.getText().toString());
                // compareTo returning 1 means the amount exceeds the balance. With a balance of
                // 100.00, typing 150 shows the red over-balance message, and typing 80 restores
                // the grey balance line.
                if (bigDecimal.compareTo(mConfig.getmTransferAmount()) == 1) {
                    tvCanAmount.setText(getString(R.string.amount_beyond_balance));
                    tvCanAmount.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_ca0813));
                } else {
                    tvCanAmount.setText(getString(R.string.can_transfer_income, PriceFormatter.format(mConfig.getmTransferAmount())));
                    tvCanAmount.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.base.R.color.color_666666));
                }

                // Selected only for an amount above zero and not above the balance: with a balance
                // of 100.00, 0 and 150 leave it off and 100 turns it on.
                if (bigDecimal.compareTo(new BigDecimal(0)) == 1 && bigDecimal.compareTo(mConfig.getmTransferAmount()) != 1) {
                    tvTransfer.setSelected(true);
                } else {
                    tvTransfer.setSelected(false);
                }
            }
        });

        //初始化支付密码的弹框
        mInputPayPsdDialog = new InputPayPsdDialog(mActivity, new InputPayPsdDialog.PayPasswordListener() {
            @Override
            public void onPasswordInput(String data, String payPwd) {
                // The entered password and the amount text as typed are sent under the keys
                // "passWord" and "amount".
                Map<String, Object> map = new HashMap<>();
                map.put("passWord", payPwd);
                map.put("amount", etAmount.getText().toString());
                // Gives the presenter showVerifyDialog as a callback that reopens the password
                // dialog.
                mvpPresenter.transferOperation(mActivity, map, () -> showVerifyDialog());
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.earnings_transfer_modian));
        tvTransfer.setSelected(false);
    }

    @Override
    @OnClick({R.id.tv_transfer, R.id.tv_all_transfer})
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (etAmount.hasFocus()) {
            StatusBarUtils.hideKeyboard(mActivity, etAmount);
        }
        int id = v.getId();
        if (id == R.id.tv_transfer) {//转账
            // An unselected button means the last watcher check rejected the amount or no check
            // has run, so the click is ignored.
            if (!tvTransfer.isSelected()) {
                return;
            }
            // Either the locally stored flag or the config's flag counts as having a pay password;
            // otherwise the user is asked to set one.
            if (LocalStorage.isPayPsdChecked() || mConfig.isPayPassword()) {
                showVerifyDialog();
            } else {
                AppUtils.showPaySetDialog(mActivity);
            }
        } else if (id == R.id.tv_all_transfer) {//全部转入
            // Setting the text runs the watcher, which checks the full balance again and selects
            // the button.
            etAmount.setText(PriceFormatter.format(mConfig.getmTransferAmount()));
            // Puts the cursor after the filled-in amount.
            etAmount.setSelection(etAmount.getText().toString().length());
        } else {
            super.onClick(v);
        }
    }

    public void showVerifyDialog() {
        // Fills the dialog with the current amount text before showing it.
        mInputPayPsdDialog.showPayInfo("incomeTransfer", etAmount.getText().toString(), "");
        mInputPayPsdDialog.show();
    }

    @Override
    public void transferFailure(String msg) {
        // The failure result carries an empty amount and the message passed in.
        TransferResult data = new TransferResult(3, 0, "", msg);
        FragmentLauncher.startFragment(mActivity, TransferResultFragment.class, new IFragmentParams<>(data));
        // Finishing the activity means back navigation does not return to the filled form.
        mActivity.finish();
    }

    @Override
    public void transferSuccess() {
        TransferResult data = new TransferResult(3, 1, etAmount.getText().toString(), "");
        FragmentLauncher.startFragment(mActivity, TransferResultFragment.class, new IFragmentParams<>(data));
        // Posts update events for both the wallet home info and the income home info.
        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_WALLET_HOME_INFO));
        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_INCOME_HOME_INFO));
        mActivity.finish();
    }
}
