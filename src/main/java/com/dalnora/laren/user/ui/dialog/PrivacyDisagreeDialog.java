/*
 * Asks the user to confirm declining the privacy terms in a centred dialog. The cancel button runs
 * the listener set through setCancelListener, if there is one, and then dismisses. The confirm
 * button only dismisses.
 */
package com.dalnora.laren.user.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;

public class PrivacyDisagreeDialog extends IDialog {
    /**
     * Stays null until setCancelListener is called, and a later call replaces the earlier
     * listener.
     */
    private View.OnClickListener cancelListener;

    /**
     * Centred, and 75% as wide as the value from ScreenUtils.getScreenWidth(); for example 1080 gives 810.
     */
    public PrivacyDisagreeDialog(Activity context) {
        super(context, R.layout.layout_privacy_disagree);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        double screenWidth = Double.valueOf(ScreenUtils.getScreenWidth());
        layoutParams.width = (int) (screenWidth * 0.75);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            // Runs after the listener returns, whether or not a listener was set.
            dismiss();
        });

        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
