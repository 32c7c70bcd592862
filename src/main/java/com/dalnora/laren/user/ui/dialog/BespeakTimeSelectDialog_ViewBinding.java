/*
 * Connects a BespeakTimeSelectDialog to its layout. The constructor finds the day, hour and minute
 * wheels by their time_list ids, and the title by its id, and stores them in the dialog's fields.
 * It then routes the cancel and confirm buttons to the dialog's onClick. unbind undoes this and
 * may run only once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

public class BespeakTimeSelectDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BespeakTimeSelectDialog target;

    /**
     * The buttons have no dialog fields, so they are kept here for unbind to detach.
     */
    private View viewTimeCancel;
    private View viewTimeOk;

    public BespeakTimeSelectDialog_ViewBinding(final BespeakTimeSelectDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes the lookup fail with the quoted field
        // name.
        target.wvDay = Utils.findRequiredViewAsType(source, R.id.time_list_day, "field 'wvDay'", WheelView.class);
        target.wvHour = Utils.findRequiredViewAsType(source, R.id.time_list_hour, "field 'wvHour'", WheelView.class);
        target.wvMinute = Utils.findRequiredViewAsType(source, R.id.time_list_minute, "field 'wvMinute'", WheelView.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time_cancel, "method 'onClick'");
        viewTimeCancel = view;
        // Debounced, so a quick double tap on cancel or confirm reaches onClick once.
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
        BespeakTimeSelectDialog target = this.target;
        // Throws on a second call, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvDay = null;
        target.wvHour = null;
        target.wvMinute = null;
        target.tvDialogTitle = null;

        // Removing the listeners stops the buttons from keeping a reference to the dialog.
        viewTimeCancel.setOnClickListener(null);
        viewTimeCancel = null;
        viewTimeOk.setOnClickListener(null);
        viewTimeOk = null;
    }
}
