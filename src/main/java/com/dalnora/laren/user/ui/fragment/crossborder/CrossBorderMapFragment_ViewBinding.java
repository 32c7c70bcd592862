/*
 * Binds the map fragment's title bar field to the mtb_title_bar view in the given root; unbind
 * clears that field and can run only once.
 */
package com.dalnora.laren.user.ui.fragment.crossborder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class CrossBorderMapFragment_ViewBinding implements Unbinder {
    private CrossBorderMapFragment target;

    public CrossBorderMapFragment_ViewBinding(CrossBorderMapFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    }

    @Override
    public void unbind() {
        CrossBorderMapFragment target = this.target;
        // Because target is cleared just after this check, any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
