/*
 * Centered dialog with cancel and confirm buttons. Each button runs the listener set through its
 * setter, if there is one, and then always dismisses.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;

/**
 * 权限请求提示弹窗
 */
public class PermissionRequestDialog extends IDialog {
    /**
     * Both listeners are read at tap time, so the setters may be called after construction. A null
     * listener just skips straight to dismiss.
     */
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public PermissionRequestDialog(Context context) {
        super(context, R.layout.layout_permission_request);
        // Gravity and width are written directly into the window's attributes object. On a
        // 1080-pixel-wide screen the width becomes 810.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Width is 0.75 times ScreenUtils.getScreenWidth(), truncated to int.
        getWindow().getAttributes().width = (int) (.75 * ScreenUtils.getScreenWidth());
        findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener((v) -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
