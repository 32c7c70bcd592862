/*
 * A dialog on the IDialog base that binds a title container and closes itself when its confirm
 * view is clicked, with the click routed in through the companion binding class.
 */
package com.telrobex.base.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrobex.base.R;

public class CustomServiceDialog extends IDialog implements View.OnClickListener {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    protected CustomServiceDialog() {
        super(null, 0);
    }

    @OnClick({ R.id.tv_confirm })
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }
}
