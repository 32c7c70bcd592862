/*
 * Lets the user move an amount of modian to another account, identified by area code and phone
 * number. A TransferConfig passed in the arguments supplies the transferable balance and whether a
 * payment password exists. changeUI reads that config together with the two input fields to pick
 * the hint text and decide whether the transfer button is enabled. Pressing transfer validates the
 * phone and asks the presenter to verify it; verifyPhoneSuccess then opens the payment-password
 * dialog, and entering a password there triggers transferOperation. The presenter answers through
 * transferSuccess or transferFailure, and each of them opens the result screen and finishes the
 * host activity.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.app.Activity;
import android.content.Intent;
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
import app.mvp.view.PhoneVerifyView;

import com.dalnora.laren.user.presenter.ModianTransferPresenter;
import com.dalnora.laren.user.ui.dialog.InputPayPsdDialog;
import com.telrobex.account.store.UserPrefs;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.text.BaseTextWatcher;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.TransferConfig;
import com.telrobex.mode.bean.TransferResult;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ModianTransferFragment extends BaseFragment<ModianTransferPresenter> implements PhoneVerifyView {
    @BindView(R.id.mtb_title_bar)
    com.telrobex.base.view.MulaTitleBar titleBar;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_can_amount)
    TextView tvCanAmount;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created in initEvent and reused by showVerifyDialog, so initEvent has to run before any
     * transfer confirmation.
     */
    private InputPayPsdDialog mInputPayPsdDialog;
    /**
     * Request code used when opening the country code picker; onActivityResult only accepts
     * results that carry this code.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Read from the arguments in initData and shared by changeUI, showData, the all-amount click
     * and verifyPhoneSuccess; it stays null when the fragment was built without arguments.
     */
    private TransferConfig mConfig;

    /**
     * Recomputes the balance hint and the button state from the current inputs, and both text
     * watchers call it after each edit. With a transferable amount of 100, typing 150 shows the
     * red over-limit text and disables the button, while typing 50 with a non-empty phone shows
     * the grey available text and enables it.
     */
    private void changeUI() {
        // Without an amount or a config there is nothing to compare, so the button stays off and
        // the hint is left as it was.
        if (TextUtils.isEmpty(etAmount.getText().toString()) || mConfig == null) {
            tvTransfer.setEnabled(false);
            return;
        }
        BigDecimal amountDec = new BigDecimal(etAmount.getText().toString());
        String phone = etPhone.getText().toString();
        // compareTo returns 1 only when the typed amount is strictly greater than the balance, so
        // an amount equal to the balance still counts as allowed.
        if (amountDec.compareTo(mConfig.getmTransferAmount()) == 1) {
            tvCanAmount.setText(getString(R.string.amount_beyond_modian));
            tvCanAmount.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_ca0813));
        } else {
            tvCanAmount.setText(getString(R.string.can_transfer_modian, PriceFormatter.format(mConfig.getmTransferAmount())));
            tvCanAmount.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.base.R.color.color_666666));
        }
        // The button is enabled only for a non-empty phone and an amount above zero and up to the
        // balance inclusive; typing 0 keeps it disabled.
        if (!TextUtils.isEmpty(phone) && amountDec.compareTo(new BigDecimal(0)) == 1 && amountDec.compareTo(mConfig.getmTransferAmount()) != 1) {
            tvTransfer.setEnabled(true);
        } else {
            tvTransfer.setEnabled(false);
        }
    }

    public static ModianTransferFragment newInstance() {
        return new ModianTransferFragment();
    }

    /**
     * Stores the config under the key that initData reads back.
     */
    public static ModianTransferFragment newInstance(IFragmentParams<TransferConfig> params) {
        Bundle args = new Bundle();
        args.putSerializable("transferConfig", params.params);
        ModianTransferFragment fragment = new ModianTransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ModianTransferPresenter createPresenter() {
        return new ModianTransferPresenter(this);
    }

    /**
     * Fills the hint only when the balance is present; otherwise the layout's own text stays.
     */
    private void showData() {
        if (mConfig.getmTransferAmount() != null) {
            tvCanAmount.setText(getString(R.string.can_transfer_modian, PriceFormatter.format(mConfig.getmTransferAmount())));
        }
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mConfig = (TransferConfig) getArguments().getSerializable("transferConfig");
            showData();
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
                // When AppUtils.filterAmountInput returns true for this edit, the watcher returns
                // before changeUI runs.
                if (AppUtils.filterAmountInput(s, 7)) {
                    return;
                }
                changeUI();

            }
        });
        mInputPayPsdDialog = new InputPayPsdDialog(mActivity, new InputPayPsdDialog.PayPasswordListener() {
            @Override
            public void onPasswordInput(String smsCode, String data) {
                // Builds the transfer request from the current field values. The area code loses
                // its leading plus, and the amount is sent as the raw typed string.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("areaCode", InputValidator.removePlusPrefix(tvCode.getText().toString()));
                map.put("phone", etPhone.getText().toString());
                map.put("passWord", data);
                map.put("amount", etAmount.getText().toString());
                // showVerifyDialog is handed over as a callback so the presenter can reopen the
                // password dialog.
                mvpPresenter.transferOperation(mActivity, map, () -> showVerifyDialog());

            }
        });

        // Phone edits also re-run changeUI, because the button needs both a phone and a valid
        // amount.
        etPhone.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                changeUI();
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.transfer_account));
        titleBar.setRightText(getString(R.string.transaction_detail));
        tvCode.setText(UserPrefs.getAreaCode());
        // Starts disabled; only changeUI enables it, once both inputs pass its checks.
        tvTransfer.setEnabled(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker's result carries the chosen code in the countryNumber extra. Other request
        // codes and cancelled results leave tvCode untouched.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String countryNumber = data.getExtras().getString("countryNumber");
            tvCode.setText(countryNumber);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_transfer, R.id.tv_all_transfer, R.id.ll_code, com.telrobex.R.id.tv_right})
    @Override
    public void onClick(View v) {
        // A fast repeated click is dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (etAmount.hasFocus()) {
            StatusBarUtils.hideKeyboard(mActivity, etAmount);
        }
        switch (v.getId()) {
            case R.id.tv_transfer:
                // If checkPhone returns false for the phone and the shown area code, the flow
                // stops here; a successful verification arrives later at verifyPhoneSuccess.
                if (!InputValidator.checkPhone(mActivity, etPhone.getText().toString(), tvCode.getText().toString())) {
                    return;
                }
                mvpPresenter.verifyPhone(mActivity, InputValidator.removePlusPrefix(tvCode.getText().toString()), etPhone.getText().toString());
                break;
            case R.id.tv_all_transfer:
                // Fills in the whole balance. setText fires the amount watcher, so changeUI runs
                // and the button state updates, and then the cursor is moved to the end of the new
                // text.
                etAmount.setText(PriceFormatter.format(mConfig.getmTransferAmount()));
                etAmount.setSelection(etAmount.getText().toString().length());
                break;
            case R.id.ll_code:
                // Opens the country code picker with REQUEST_CODE so that its answer reaches
                // onActivityResult.
                FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, REQUEST_CODE);
                break;
            case com.telrobex.R.id.tv_right:
                // The title bar's right-hand text opens the transaction detail list with the
                // parameter 1.
                FragmentLauncher.startFragment(mActivity, WalletRestDtailFragment.class, new IFragmentParams(1));
                break;
            default:
                super.onClick(v);
                break;

        }

    }

    /**
     * Shows the password dialog with the typed amount and a recipient line made of the area code,
     * three spaces, and then the phone number.
     */
    public void showVerifyDialog() {
        mInputPayPsdDialog.showPayInfo("modianTransfer", etAmount.getText().toString(), getString(R.string.to_transfer, tvCode.getText().toString() + "   " + etPhone.getText().toString()));
        mInputPayPsdDialog.show();
    }

    @Override
    public void transferFailure(String errMsg) {
        // The failure result carries the error message and an empty recipient. Finishing the host
        // activity leaves the result screen in place of this form.
        TransferResult result = new TransferResult(1, 0, "", errMsg);
        FragmentLauncher.startFragment(mActivity, TransferResultFragment.class, new IFragmentParams<>(result));
        mActivity.finish();
    }

    @Override
    public void transferSuccess() {
        // The success result carries the same recipient text as the dialog and the typed amount.
        // The wallet home refresh event is posted before the activity finishes.
        TransferResult result = new TransferResult(1, 2, tvCode.getText().toString() + "   " + etPhone.getText().toString(), etAmount.getText().toString(), "");
        FragmentLauncher.startFragment(mActivity, TransferResultFragment.class, new IFragmentParams<>(result));
        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_WALLET_HOME_INFO));
        mActivity.finish();
    }

    @Override
    public void verifyPhoneSuccess() {
        // The password dialog opens only when a payment password is known to exist, either from
        // local storage or from the config. Otherwise the user is sent to set one, and no transfer
        // is made.
        if (LocalStorage.isPayPsdChecked() || mConfig.isPayPassword()) {
            showVerifyDialog();
        } else {
            AppUtils.showPaySetDialog(mActivity);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modian_transfer;
    }
}
