/*
 * Lets the user give wallet points to another account, identified by area code and phone number.
 * The wallet snapshot in the arguments supplies the available balance, and text watchers call
 * changeGiveUI so the tip line and the confirm button follow the input. Confirm runs a local
 * length check and then asks the presenter to verify the phone. verifyPhoneSuccess then shows
 * either a pay-password setup prompt or the password dialog, and a password entered there triggers
 * transferMd. transferMdResult opens the result page, finishes the activity and posts a wallet
 * refresh event.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.AppUtils;
import app.common.helper.LocalStorage;

import com.dalnora.laren.user.presenter.MyScoresGivePresenter;
import com.dalnora.laren.user.ui.dialog.InputPayPsdDialog;
import com.google.gson.JsonObject;
import com.telrobex.base.R;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.BaseTextWatcher;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.TransferResult;
import com.telrobex.mode.bean.WalletHomeInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.ui.fragment.CountryCodeFragment;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 转增积分
 */
public class MyScoresGiveFragment extends BaseFragment<MyScoresGivePresenter> implements MyScoresGivePresenter.MyScoresGiveView {

    @BindView(com.tdft.user.R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    @BindView(com.tdft.user.R.id.scores_phone_code)
    TextView tvPhoneCode;
    @BindView(com.tdft.user.R.id.scores_phone)
    EditText etPhone;
    @BindView(com.tdft.user.R.id.scores_give_num)
    EditText etGiveNum;
    @BindView(com.tdft.user.R.id.scores_tips)
    TextView tvScoresTips;
    @BindView(com.tdft.user.R.id.scores_give_sure)
    TextView tvGiveSure;
    /**
     * Request code used both to launch the country-code picker and to recognise its answer in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1003;
    /**
     * Wallet snapshot from the arguments; its member score is the upper bound for the amount, and
     * its pay-password flag is one of the two checks in verifyPhoneSuccess.
     */
    private WalletHomeInfo mWalletHomeInfo;
    /**
     * Created once in initEvent and reused by every showVerifyDialog call; its listener builds the
     * transfer request.
     */
    private InputPayPsdDialog mInputPayPsdDialog;

    @Override
    protected void initData() {
        // newInstance stores the snapshot under this key; calling changeGiveUI right after sets
        // the initial balance tip before any typing.
        if (getArguments() != null) {
            mWalletHomeInfo = (WalletHomeInfo) getArguments().getSerializable("WalletHomeInfo");
        }
        changeGiveUI();
    }

    @Override
    protected void initEvent() {
        mInputPayPsdDialog = new InputPayPsdDialog(mActivity, new InputPayPsdDialog.PayPasswordListener() {

            @Override
            public void onPasswordInput(String methodName, String input) {
                // The request is read from the views at the moment the password is entered, so the
                // values shown then are what gets sent; type 2 is the same value later recorded as
                // the transfer type in transferMdResult.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 2);
                map.put("areaCode", InputValidator.removePlusPrefix(tvPhoneCode.getText().toString()));
                map.put("phone", etPhone.getText().toString());
                map.put("passWord", input);
                map.put("amount", etGiveNum.getText().toString());
                // showVerifyDialog is handed to the presenter as a callback, so the password
                // dialog can be reopened from there.
                mvpPresenter.transferMd(mActivity, map, () -> showVerifyDialog());
            }
        });
        etPhone.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                changeGiveUI();
            }
        });
        etGiveNum.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // A true result from filterAmountInput ends this callback before changeGiveUI, so
                // the tip and button are not refreshed for that change.
                if (AppUtils.filterAmountInput(s, 7)) return;
                changeGiveUI();
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.setTitle("赠送积分");
        // The button starts gray and unclickable; only changeGiveUI enables it.
        tvGiveSure.setBackgroundResource(com.telrobex.R.drawable.shape_corners_gray);
        tvGiveSure.setClickable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result, such as a cancelled picker, leaves the area code unchanged and also
        // skips the super call.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            // The picker's "countryNumber" extra is shown as is, plus sign included.
            Bundle bundle = data.getExtras();
            String countryNumber = bundle.getString("countryNumber");
            tvPhoneCode.setText(countryNumber);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({com.tdft.user.R.id.scores_phone_code_ll, com.tdft.user.R.id.scores_all, com.tdft.user.R.id.scores_give_sure})
    public void onClick(View v) {
        // Fast repeated taps are dropped here in addition to the debouncing listener installed by
        // the binding class.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == com.tdft.user.R.id.scores_phone_code_ll) {
            //切换号码国家
            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, REQUEST_CODE);
        } else if (v.getId() == com.tdft.user.R.id.scores_all) {
            // Fills in the whole balance, or 0 when the member score is missing; setting the text
            // fires the amount watcher, which re-runs changeGiveUI.
            double allScoresNum = mWalletHomeInfo.getMemberScore() != null ? mWalletHomeInfo.getMemberScore().doubleValue() : 0;
            etGiveNum.setText(PriceFormatter.format(Double.valueOf(allScoresNum)));
            // Moves the cursor to the end of the new text so that further typing appends to it.
            setSelectionEnd(etGiveNum);
        } else if (v.getId() == com.tdft.user.R.id.scores_give_sure) {
            String phoneCode = tvPhoneCode.getText().toString();
            String phone = etPhone.getText().toString();

            // Only +86 has a length check: the phone text must be exactly 11 characters, so a
            // 10-character entry shows a toast and stops. Other area codes go straight to
            // verification.
            if ("+86".equals(phoneCode)) {
                if (phone.length() != 11) { //国内手机号要用11位
                    ToastUtils.show(com.telrobex.R.string.toast_please_submit_right_number);
                    return;
                }
            }

            // No transfer happens yet; the next step is the view callback verifyPhoneSuccess.
            mvpPresenter.verifyPhone(mActivity, InputValidator.removePlusPrefix(phoneCode), phone);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.fragment_my_scores_give;
    }

    @Override
    public MyScoresGivePresenter createPresenter() {
        return new MyScoresGivePresenter(this);
    }

    public void showVerifyDialog() {
        // Reads the current inputs for the dialog summary; the area code keeps its plus sign here,
        // unlike in the request body.
        String amount = etGiveNum.getText().toString();
        String areaCode = tvPhoneCode.getText().toString();
        String phone = etPhone.getText().toString();

        mInputPayPsdDialog
                .showPayInfo("scoresTransfer",
                        PriceFormatter.format((Object) amount),
                        String.format("向%1$s  %2$s 赠送", areaCode, phone));
        mInputPayPsdDialog.show();
    }

    /**
     * 赠送积分
     */
    @Override
    public void transferMdResult(ApiResult<JsonObject> result, int transferResult) {
        // The result page gets transfer type 2, the status passed in by the presenter and the
        // server message as failure cause, which is set on success and failure alike.
        TransferResult mTransferResult = new TransferResult();
        mTransferResult.setTransferType(2);
        mTransferResult.setTransferResult(transferResult);
        mTransferResult.setPayee(tvPhoneCode.getText().toString() + "  " + etPhone.getText().toString());
        mTransferResult.setAmount(PriceFormatter.format((Object) etGiveNum.getText().toString()));
        mTransferResult.setFailureCause(result.getMessage());
        FragmentLauncher.startFragment(mActivity, TransferResultFragment.class, new IFragmentParams(mTransferResult));
        // Sets the hosting activity's result to OK before finishing it; the posted event makes
        // subscribers such as MyWalletFragment fetch the wallet info again.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_WALLET_HOME_INFO));
    }

    @Override
    public void verifyPhoneSuccess() {
        // The setup prompt appears only when neither the local flag nor the wallet snapshot
        // reports a pay password; otherwise the password entry dialog opens.
        if (!LocalStorage.isPayPsdChecked() && !mWalletHomeInfo.isPayPassword())
            AppUtils.showPaySetDialog(mActivity);
        else {
            showVerifyDialog();
        }
    }

    /**
     * Converts the amount text to a double. Empty text, or text made only of dots and zeros, gives
     * 0: "0.00" strips to "" and returns 0, a lone "." also returns 0 instead of reaching
     * Double.valueOf, and "0.50" keeps "5" and parses to 0.5.
     */
    private double strToDouble(String s) {
        if (InputValidator.anyEmpty(s) || s.replace(".", "").replace("0", "").length() == 0) {
            return 0;
        }
        return Double.valueOf(s);
    }

    private void changeGiveUI() {
        String phone = etPhone.getText().toString();
        double giveNum = strToDouble(etGiveNum.getText().toString());
        double allScoresNum = mWalletHomeInfo.getMemberScore() != null ? mWalletHomeInfo.getMemberScore().doubleValue() : 0;

        // An amount equal to the balance still counts as fitting: 100 against a balance of 100
        // shows the balance tip, while 100.01 shows the warning text in red.
        if (giveNum <= allScoresNum) {
            tvScoresTips.setText(String.format("积分余额%s", PriceFormatter.format(Double.valueOf(allScoresNum))));
            tvScoresTips.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
        } else {
            tvScoresTips.setText("数量已超可用积分");
            tvScoresTips.setTextColor(Color.parseColor("#C80F1E"));
        }

        // Enabled only with a non-empty phone and 0 < amount ≤ balance, so a balance of 0 can
        // never enable the button.
        if (phone.length() > 0 && (giveNum > 0) && (giveNum <= allScoresNum)) {
            tvGiveSure.setBackgroundResource(com.tdft.user.R.drawable.btn_corner_blue);
            tvGiveSure.setClickable(true);
        } else {
            tvGiveSure.setBackgroundResource(com.telrobex.R.drawable.shape_corners_gray);
            tvGiveSure.setClickable(false);
        }
    }

    private void setSelectionEnd(EditText editText) {
        // Any exception from setSelection is swallowed, and the cursor stays where it was.
        try {
            editText.setSelection(editText.length());
        } catch (Exception e) {
        }
    }

    /**
     * Stores the wallet snapshot under the key that initData reads back and casts.
     */
    public static MyScoresGiveFragment newInstance(IFragmentParams<WalletHomeInfo> fragmentParams) {
        Bundle args = new Bundle();
        args.putSerializable("WalletHomeInfo", fragmentParams.params);
        MyScoresGiveFragment fragment = new MyScoresGiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
