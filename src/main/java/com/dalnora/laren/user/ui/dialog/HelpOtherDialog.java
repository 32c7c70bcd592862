/*
 * Small centered dialog, 260 dp wide. Confirm notifies a HelpOtherListener and then closes; cancel
 * only closes. Clicks arrive through the ButterKnife binding.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;

public class HelpOtherDialog extends IDialog {

    private HelpOtherListener listener;

    public HelpOtherDialog(Context context, HelpOtherListener listener) {
        super(context, R.layout.zlr_dialog_help_other);
        this.listener = listener;

        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            getWindow().getAttributes().gravity = Gravity.CENTER;
            getWindow().getAttributes().width = SizeUtils.dp2px(260.0F);
        }
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View v) {
        if(v.getId() == R.id.tv_cancle) {
            dismiss();
        } else if(v.getId() == R.id.tv_confirm) {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            listener.onConfirm();
            dismiss();
        }
    }

    public interface HelpOtherListener {
        void onConfirm();
    }
}
