/*
 * Shows a centred dialog, 280dp wide, that asks for an invitation code and reports the result to
 * an optional listener. Cancel reports null and confirm reports a non-empty code, and both dismiss
 * the dialog. The User constructor also shows a checkbox that stores a per-account "don't show
 * again" flag in LocalStorage. setupView reads the bound views straight after the super
 * constructor, so the views must already be bound by the time that constructor returns.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.LocalStorage;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.mode.bean.User;
import com.tdft.user.R;

public class InvitationCodeDialog extends IDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_invition_code)
    EditText etInvitionCode;
    @BindView(R.id.cb_never_notify)
    CheckBox cbNeverNotify;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_center_line)
    View tvCenterLine;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private InvitationCodeListener listener;
    /**
     * Set only by the User constructor; the checkbox listener reads it to build the storage key.
     */
    private User user;

    /**
     * Shows the "never notify" checkbox, whose choice is stored for the given user.
     */
    public InvitationCodeDialog(Context context, User user) {
        super(context, R.layout.layout_invitation_code);
        this.user = user;
        setupView(true);
    }

    /**
     * showCheckbox decides both the checkbox's visibility and whether its change listener is
     * installed; the window settings below apply in every case.
     */
    private void setupView(boolean showCheckbox) {
        if (showCheckbox) {
            cbNeverNotify.setVisibility(View.VISIBLE);
            // The flag is stored per account, keyed by area code plus phone. For example, area
            // code 86 and phone 1234567 give "861234567". The user is the one logging in, who is
            // not yet the current user.
            cbNeverNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    LocalStorage.setNotShowInvitationDialog(user.getAreaCode() + user.getPhone(), true);
                } else {
                    LocalStorage.setNotShowInvitationDialog(user.getAreaCode() + user.getPhone(), false);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the layout does not shift
            // between the two variants.
            cbNeverNotify.setVisibility(View.INVISIBLE);
        }
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            getWindow().getAttributes().gravity = Gravity.CENTER;
            // 280dp is converted to pixels for the current screen density.
            getWindow().getAttributes().width = SizeUtils.dp2px(280.0F);
        }
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View view) {
        // Null tells the listener that the user skipped, which differs from an empty entry because
        // confirm never reports an empty one.
        if (view.getId() == R.id.tv_cancle) {
            if (listener != null) {
                listener.onInvitationCodeConfirmed(null);
            }
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            // With no listener set, confirm does not validate the input or dismiss the dialog.
            if (listener != null) {
                String invitationCode = etInvitionCode.getText().toString();
                // An empty code shows a toast and returns early, so the dialog stays open for
                // another try.
                if (TextUtils.isEmpty(invitationCode)) {
                    ToastUtils.show("请输入您的邀请码");
                    return;
                }
                listener.onInvitationCodeConfirmed(invitationCode);
                dismiss();
            }
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public InvitationCodeDialog setListener(InvitationCodeListener listener) {
        this.listener = listener;
        return this;
    }

    public interface InvitationCodeListener {
        void onInvitationCodeConfirmed(String invitationCode);
    }


    /**
     * Variant without a user; the storage key cannot be built here because user stays null.
     */
    public InvitationCodeDialog(Context context, boolean showCheckbox) {
        super(context, R.layout.layout_invitation_code);
        setupView(showCheckbox);
    }


}
