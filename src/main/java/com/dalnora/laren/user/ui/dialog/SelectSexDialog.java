/*
 * Lets the user pick a sex and reports the choice through OnSexSelectListener: male passes 0,
 * female 1 and cancel 2, and nothing is passed when no listener is set. Any click dismisses the
 * dialog, including a click on a view with none of these ids.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;

import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;

public class SelectSexDialog extends IDialog implements View.OnClickListener {


    private OnSexSelectListener listener;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sex_male) {
            if (listener != null) {
                listener.onSexSelected(0);
            }
        } else if (v.getId() == R.id.tv_sex_female) {
            if (listener != null) {
                listener.onSexSelected(1);
            }
        } else if (v.getId() == R.id.tv_cancle) {
            if (listener != null) {
                listener.onSexSelected(2);
            }
        }
        dismiss();
    }

    protected SelectSexDialog() {
        super(null, 0);
    }

    public interface OnSexSelectListener {
        void onSexSelected(int sex);
    }
}
