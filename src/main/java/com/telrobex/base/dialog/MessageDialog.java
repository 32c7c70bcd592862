/*
 * Two-button confirm dialog on the common layout, configured through chained setters that each
 * return the dialog. Clicking cancel or confirm reports false or true to the optional
 * ResultCallback, then dismisses unless autoDismiss was turned off. The bound views are set to
 * null by IDialog's cleanup, so setters only work between construction and that cleanup.
 */
package com.telrobex.base.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.R;

public class MessageDialog extends IDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bind_emailedite)
    EditText bindEmailedite;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_center_line)
    View tvCenterLine;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private ResultCallback callback;
    private boolean autoDismiss = true;

    public MessageDialog(Context context) {
        super(context, R.layout.common_dialog_layout);
        // Touches outside do not close it, but the back key still cancels unless
        // setKeyEventBlocked is used.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            getWindow().getAttributes().gravity = Gravity.CENTER;
            // Width is fixed at 280dp converted for the screen density, e.g. 840px at density 3.
            getWindow().getAttributes().width = SizeUtils.dp2px(280.0F);
        }
    }

    /**
     * The callback receives true for confirm and false for cancel.
     */
    public MessageDialog setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
        return this;
    }


    /**
     * The key listener returns true for every key, so back and all other keys are consumed and
     * never cancel the dialog; the flag only sets whether outside touches cancel it.
     */
    public MessageDialog setKeyEventBlocked(boolean outsideCancelable) {
        super.setCanceledOnTouchOutside(outsideCancelable);
        setOnKeyListener((dialog, keyCode, event) -> true);
        return this;
    }

    public MessageDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public MessageDialog setContent(SpannableStringBuilder stringBuilder) {
        tvContent.setText(stringBuilder);
        return this;
    }


    /**
     * The resource id is resolved through the context the dialog was built with.
     */
    public MessageDialog setContent(int resourceId) {
        tvContent.setText(context.getString(resourceId));
        return this;
    }

    public MessageDialog setTitleText(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog hideTitle() {
        tvTitle.setVisibility(View.GONE);
        return this;
    }

    /**
     * The value goes to TextView.setTextSize, so it is read as scaled pixels (sp).
     */
    public MessageDialog setContentTextSize(int width) {
        tvContent.setTextSize(width);
        return this;
    }


    public MessageDialog setContentGravity(int gravity) {
        tvContent.setGravity(gravity);
        return this;
    }

    public MessageDialog setTitleRes(int resId) {
        tvTitle.setText(context.getString(resId));
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public MessageDialog setConfirmText(String content) {
        tvConfirm.setText(content);
        return this;
    }

    public TextView getContentView() {
        return tvContent;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public MessageDialog setContentColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    public MessageDialog setCancelText(String content) {
        tvCancle.setText(content);
        return this;
    }

    /**
     * Takes a color resource id and resolves it, unlike setContentColor, which takes an already
     * resolved color value.
     */
    public MessageDialog setConfirmTextColor(int color) {
        tvConfirm.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public MessageDialog setCancelTextColor(int color) {
        tvCancle.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Hides cancel and its divider and gives confirm the selector background so it stands alone;
     * asConfirmDialog shows the two views again but leaves this background in place.
     */
    public MessageDialog setSingleButton() {
        tvCancle.setVisibility(View.GONE);
        tvCenterLine.setVisibility(View.GONE);
        tvConfirm.setBackgroundResource(R.drawable.selector_button);
        return this;
    }

    /**
     * Shows both buttons, cancel and confirm, with the divider between them.
     */
    public MessageDialog asConfirmDialog() {
        tvCancle.setVisibility(View.VISIBLE);
        tvCenterLine.setVisibility(View.VISIBLE);
        return this;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View view) {
        // The callback runs before dismiss, so it sees the dialog still showing; with autoDismiss
        // off, the caller has to dismiss it.
        int i = view.getId();
        if (i == R.id.tv_cancle) {
            if (callback != null) {
                callback.onResult(false);
            }
            if (autoDismiss) {
                dismiss();
            }
        } else if (i == R.id.tv_confirm) {
            if (callback != null) {
                callback.onResult(true);
            }
            if (autoDismiss) {
                dismiss();
            }
        }
    }

    /**
     * Single-value result listener; the dialog's buttons pass it a Boolean.
     */
    public interface ResultCallback<T> {
        void onResult(T t);
    }
}
