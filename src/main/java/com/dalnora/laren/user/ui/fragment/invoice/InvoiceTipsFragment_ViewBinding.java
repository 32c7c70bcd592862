/*
 * Binds the single title bar view of InvoiceTipsFragment and clears it again on unbind; there are
 * no click listeners to wire or detach.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class InvoiceTipsFragment_ViewBinding implements Unbinder {
    private InvoiceTipsFragment target;

    public InvoiceTipsFragment_ViewBinding(InvoiceTipsFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    }

    @Override
    public void unbind() {
        InvoiceTipsFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
