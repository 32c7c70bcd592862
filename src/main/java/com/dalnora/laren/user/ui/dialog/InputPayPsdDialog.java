/*
 * Shows a full-width sheet at the bottom of the screen with an amount summary, then collects a pay
 * password. The caller builds it with a listener and calls showPayInfo, which picks the section to
 * show and stores payType. show() then clears the input and asks for the soft keyboard. When the
 * password input reports a finished password, the listener gets the stored payType with the
 * password and the dialog dismisses itself. payType is the only state shared between showPayInfo
 * and that callback, so showPayInfo should run before the password is completed.
 */
package com.dalnora.laren.user.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.helper.SpanBuilder;

import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.view.PayPsdInputView;
import com.tdft.user.R;

public class InputPayPsdDialog extends IDialog {
    private FragmentActivity activity;
    private TextView withdrawalAmountView;
    private TextView serviceChargeView;
    private TextView transferAmountView;
    private ImageView closeButton;
    private PayPsdInputView passwordInput;
    private PayPasswordListener listener;
    private LinearLayout withdrawalInfoLayout;
    private LinearLayout transferLayout;
    private TextView transferExplainView;
    /**
     * Set only by showPayInfo and handed unchanged to the listener; stays null if showPayInfo was
     * never called.
     */
    private String payType;

    public InputPayPsdDialog(FragmentActivity activity, PayPasswordListener listener) {
        super(activity, R.layout.layout_psd_popwindow);
        this.activity = activity;
        this.listener = listener;
        setupView();
    }

    @Override
    public void show() {
        // Clearing first means a dialog that is shown again does not keep digits from an earlier
        // attempt.
        passwordInput.clearPassword();
        // post runs the keyboard request later on the view's UI thread, so super.show() below has
        // already attached the window when showSoftInput is called.
        passwordInput.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(passwordInput, 0);
            }
        });
        super.show();
    }

    private void setupView() {
        // Width is set to the full screen width and gravity to bottom, so the sheet spans the
        // screen edge to edge and slides in with the sheet animation.
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Outside taps do not close it; the close button and a completed password both call
        // dismiss.
        setCanceledOnTouchOutside(false);
        withdrawalAmountView = contentView.findViewById(R.id.tv_withdrawal_amount);
        serviceChargeView = contentView.findViewById(R.id.tv_service_charge);
        transferAmountView = contentView.findViewById(R.id.tv_transfer_amount);
        withdrawalInfoLayout = contentView.findViewById(R.id.ll_withdrawal_info);
        transferLayout = contentView.findViewById(R.id.ll_transfer);
        transferExplainView = contentView.findViewById(R.id.tv_transfer_explain);
        closeButton = contentView.findViewById(R.id.iv_close);
        passwordInput = contentView.findViewById(R.id.pp_inputView);
        // The listener is optional, but the dialog dismisses after any completed password, whether
        // or not anyone receives it.
        passwordInput.setPasswordListener(password -> {
            if (listener != null) {
                listener.onPasswordInput(payType, password);
            }
            dismiss();

        });
        closeButton.setOnClickListener(view -> {
            dismiss();

        });
    }

    /**
     * Both sections are hidden first so that reusing the dialog with another type does not leave
     * the previous section visible; an unrecognised type leaves both hidden but still stores it.
     * mainMoney is always the headline amount, while subMoney is the charge for "withdrawal", the
     * explanation text for "modianTransfer" and "scoresTransfer", and is ignored for
     * "incomeTransfer".
     */
    public void showPayInfo(String pType, String mainMoney, String subMoney) {
        this.payType = pType;
        transferLayout.setVisibility(View.GONE);
        withdrawalInfoLayout.setVisibility(View.GONE);
        if ("withdrawal".equals(pType)) {
            withdrawalInfoLayout.setVisibility(View.VISIBLE);
            withdrawalAmountView.setText(String.format(activity.getString(R.string.withdrawal_amount), mainMoney));
            serviceChargeView.setText(String.format(activity.getString(R.string.additional_charge), subMoney));
        } else if ("incomeTransfer".equals(pType)) {
            transferLayout.setVisibility(View.VISIBLE);
            // The amount is drawn at size 23 and its unit suffix at size 16 with a baseline shift
            // of -2; the two other transfer branches repeat this pattern with a different suffix.
            transferAmountView.setText(SpanBuilder.create(mainMoney).setAbsoluteSize(23).append(" 元").setAbsoluteSize(16).setBaselineShift(-2).build());
        } else if ("modianTransfer".equals(pType)) {
            transferLayout.setVisibility(View.VISIBLE);
            transferExplainView.setText(subMoney);
            transferAmountView.setText(SpanBuilder.create(mainMoney).setAbsoluteSize(23).append(" 摩点").setAbsoluteSize(16).setBaselineShift(-2).build());
        } else if ("scoresTransfer".equals(pType)) {
            transferLayout.setVisibility(View.VISIBLE);
            transferExplainView.setText(subMoney);
            transferAmountView.setText(SpanBuilder.create(mainMoney).setAbsoluteSize(23).append(" 积分").setAbsoluteSize(16).setBaselineShift(-2).build());
        }

    }

    /**
     * Receives the payType stored by showPayInfo, which may be null, together with the entered
     * password.
     */
    public interface PayPasswordListener {
        void onPasswordInput(String payType, String pass);
    }

}
