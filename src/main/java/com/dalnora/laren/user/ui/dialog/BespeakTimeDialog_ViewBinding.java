/*
 * Wires a BespeakTimeDialog to its inflated layout. The constructor looks up the three wheels and
 * the title by id and stores them in the dialog's fields. It also hooks both the cancel and
 * confirm buttons to the dialog's single onClick handler. unbind reverses this once, and
 * afterwards the dialog's view fields are null.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

public class BespeakTimeDialog_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, where it is set to null to mark the bindings as cleared.
     */
    private BespeakTimeDialog target;

    /**
     * Kept so unbind can detach the click listener from the button, since the dialog has no field
     * for it.
     */
    private View viewTimeCancel;
    private View viewTimeOk;

    public BespeakTimeDialog_ViewBinding(final BespeakTimeDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the layout lacks the id or the
        // view has another type.
        target.wvDay = Utils.findRequiredViewAsType(source, R.id.wv_day, "field 'wvDay'", WheelView.class);
        target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wvHour'", WheelView.class);
        target.wvMinute = Utils.findRequiredViewAsType(source, R.id.wv_minute, "field 'wvMinute'", WheelView.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time_cancel, "method 'onClick'");
        viewTimeCancel = view;
        // The debouncing listener drops repeated taps that arrive before the earlier one has been
        // handled, so one tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_ok, "method 'onClick'");
        viewTimeOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BespeakTimeDialog target = this.target;
        // A second call fails here instead of touching the already nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvDay = null;
        target.wvHour = null;
        target.wvMinute = null;
        target.tvDialogTitle = null;

        // Clearing the listeners stops the buttons from keeping a reference to the dialog.
        viewTimeCancel.setOnClickListener(null);
        viewTimeCancel = null;
        viewTimeOk.setOnClickListener(null);
        viewTimeOk = null;
    }
}
