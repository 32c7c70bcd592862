/*
 * Declares a MessageDialog subtype that keeps its own binding for the content text view and is
 * built without a context.
 */
package com.telrobex.base.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.telrobex.base.R;

public class CopyMessageDialog extends MessageDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    protected CopyMessageDialog() {
        super(null);
    }
}
