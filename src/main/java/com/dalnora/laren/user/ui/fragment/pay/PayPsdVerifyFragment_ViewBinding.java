/*
 * Binds and releases PayPsdVerifyFragment's three view fields. The constructor looks up each view
 * by id in the inflated layout and throws if one is missing or of another type; unbind nulls the
 * fields so the fragment stops holding views, and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.PayPsdInputView;
import com.tdft.user.R;

public class PayPsdVerifyFragment_ViewBinding implements Unbinder {
    private PayPsdVerifyFragment target;

    public PayPsdVerifyFragment_ViewBinding(PayPsdVerifyFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
        target.ppInputView = Utils.findRequiredViewAsType(source, R.id.pp_inputView, "field 'ppInputView'", PayPsdInputView.class);
    }

    @Override
    public void unbind() {
        PayPsdVerifyFragment target = this.target;
        // A second unbind fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvTopHint = null;
        target.ppInputView = null;
    }
}
