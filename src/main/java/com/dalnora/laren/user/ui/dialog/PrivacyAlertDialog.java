/*
 * Shows a centred privacy prompt whose text links the user agreement and the privacy policy, and
 * opens one of two child dialogs from its buttons. The cancel button opens a PrivacyDisagreeDialog
 * whose cancel action is an ExitClickListener built from this dialog and the activity. The confirm
 * button opens a PermissionRequestDialog whose cancel and confirm listeners both receive this
 * dialog. onDestroy closes whichever child dialog is still showing. setAgreeCallback stores a
 * callback in a package-visible field.
 */
package com.dalnora.laren.user.ui.dialog;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import app.agreement.PrivacyPolicySpan;
import app.agreement.UserProtocolSpan;

import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;

/**
 * 隐私提示弹窗
 */
public class PrivacyAlertDialog extends IDialog {
    /**
     * Looked up in the constructor and filled with the linked prompt text.
     */
    private TextView contentView2;
    private PrivacyDisagreeDialog disagreeDialog;
    private PermissionRequestDialog permissionDialog;
    AgreeCallback agreeCallback;

    public PrivacyAlertDialog(Activity context) {
        super(context, R.layout.layout_privacy_alert);
        // Centred, and 75% as wide as the value from ScreenUtils.getScreenWidth(), cast down to whole pixels;
        // for example 1080 gives 810.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        double screenWidth = Double.valueOf(ScreenUtils.getScreenWidth());
        layoutParams.width = (int) (screenWidth * 0.75);
        contentView2 = findViewById(com.telrobex.R.id.tv_content);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // A new disagree dialog replaces the field on every cancel click, so onDestroy can
            // only reach the most recent one.
            disagreeDialog = new PrivacyDisagreeDialog(context);
            disagreeDialog.setCancelListener(new ExitClickListener(this, context));
            disagreeDialog.show();

        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Created on the first confirm click and kept, so later clicks show the same dialog
            // with the same listeners.
            if (permissionDialog == null) {
                permissionDialog = new PermissionRequestDialog(context);
                permissionDialog.setCancelListener(new CancelClickListener(PrivacyAlertDialog.this));
                permissionDialog.setConfirmListener(new ConfirmClickListener(PrivacyAlertDialog.this));
            }
            permissionDialog.show();
        });

        // The string must contain the 《 and 》 marks, because indexOf returns -1 when a mark is
        // missing and setSpan then throws. The first pair links the user agreement and the last
        // pair the privacy policy. If there is only one pair, both spans cover the same range.
        // With SPAN_EXCLUSIVE_EXCLUSIVE each span starts at the opening mark and stops before the
        // closing one.
        String content = context.getString(R.string.privacy_alert);
        int firstIndex = content.indexOf("《");
        int lastIndex = content.indexOf("》");
        int firstIndex1 = content.lastIndexOf("《");
        int lastIndex1 = content.lastIndexOf("》");
        SpannableStringBuilder spanStr = new SpannableStringBuilder(content);
        spanStr.setSpan(new UserProtocolSpan(context), firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new PrivacyPolicySpan(context), firstIndex1, lastIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView2.setText(spanStr);
        contentView2.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This replaces the scrolling method set just before. LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls while the spans become clickable.
        contentView2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either child dialog may never have been created, so each is dismissed only when it
        // exists and is showing.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (disagreeDialog != null && disagreeDialog.isShowing()) {
            disagreeDialog.dismiss();
        }
    }

    public void setAgreeCallback(AgreeCallback agreeCallback) {
        this.agreeCallback = agreeCallback;
    }

    public interface AgreeCallback {
        void onResult(boolean agreeStatus);
    }
}
