/*
 * Small frameless progress dialog that inflates the loading layout, shows an optional message and
 * spins an image while it is visible. show starts the animation from a freshly loaded copy and
 * dismiss clears it, so each show restarts the spin from the beginning.
 */
package com.telrobex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrobex.base.R;

public class LoadingDialog extends Dialog {

    private Context context;
    private String message;
    private boolean cancelable = true;
    private ImageView tipImage;

    public LoadingDialog(Context context) {
        // The empty message hides the label, so this gives a spinner only that the back key can
        // cancel.
        this(context, "", true);
    }

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context, R.style.net_dialog_no_frame_no_bg);
        this.context = context;
        this.cancelable = cancelable;
        this.message = message;
        initView();
    }

    private void initView() {
        View mView = View.inflate(context, R.layout.loading_dialog, null);
        LinearLayout mLinearLayout = (LinearLayout) mView.findViewById(R.id.dialog_view);
        tipImage = (ImageView) mView.findViewById(R.id.tipImage);
        TextView tipTextView = (TextView) mView.findViewById(R.id.tipTextView);
        // A null or empty message removes the label from layout entirely rather than leaving a
        // blank line.
        if (TextUtils.isEmpty(message)) {
            tipTextView.setVisibility(View.GONE);
        } else {
            tipTextView.setText(message);
        }
        setCancelable(cancelable);
        // The view found by the dialog_view id becomes the content, sized to wrap its contents.
        setContentView(mLinearLayout, new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (tipImage != null) {
            tipImage.clearAnimation();
        }
    }

    @Override
    public void show() {
        super.show();
        if (tipImage != null) {
            // The animation is loaded on every show, not cached, and the clearAnimation in dismiss
            // stops it.
            Animation rotaAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
            tipImage.startAnimation(rotaAnimation);
        }
    }
}
