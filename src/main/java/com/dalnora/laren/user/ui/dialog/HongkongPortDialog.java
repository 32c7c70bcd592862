/*
 * Full-width bottom dialog with two buttons, each of which only dismisses it. Its window animation
 * is switched on and off in onWindowFocusChanged rather than set once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;

/**
 * 香港口岸
 */
public class HongkongPortDialog extends IDialog {

    public HongkongPortDialog(Context context, String msg, HongkongPortListener listener) {
        super(context, R.layout.zlr_dialog_hongkong_port);

        if (getWindow() != null) {
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @OnClick({R.id.cards_cancel,R.id.cards_ok})
    public void onClick(View v){
        if (v.getId() == R.id.cards_cancel) {
            dismiss();
        } else if (v.getId() == R.id.cards_ok) {
            dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (getWindow() != null) {
            // Sets the slide animation only when focus is gained and no animation is set; every
            // other focus change clears it to 0. Traced: gaining focus with 0 sets the animation,
            // losing focus resets it to 0, and gaining focus again sets it again.
            if (hasFocus && (getWindow().getAttributes().windowAnimations == 0)) {
                getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
            } else {
                getWindow().setWindowAnimations(0);
            }
        }
    }

    public interface HongkongPortListener {

    }
}
