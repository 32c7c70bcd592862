/*
 * Binder for FlightWaitTimeDialog. The constructor finds the wheel and both buttons in the
 * inflated view and sends each button click to the dialog's onClick. unbind undoes those links and
 * can run only once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

public class FlightWaitTimeDialog_ViewBinding implements Unbinder {
    private FlightWaitTimeDialog target;

    private View timeCancelView;
    private View timeOkView;

    public FlightWaitTimeDialog_ViewBinding(FlightWaitTimeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a WheelView; the
        // quoted text names the field in that error.
        target.wvSelectItem = Utils.findRequiredViewAsType(source, R.id.wv_select_item, "field 'wvSelectItem'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.time_cancel, "method 'onClick'");
        timeCancelView = view;
        // The debouncing listener ignores a tap that follows another too quickly, so a fast double
        // tap on a button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_ok, "method 'onClick'");
        timeOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FlightWaitTimeDialog target = this.target;
        // target is cleared before anything else, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvSelectItem = null;

        // Removing the listeners drops their captured reference to the dialog.
        timeCancelView.setOnClickListener(null);
        timeCancelView = null;
        timeOkView.setOnClickListener(null);
        timeOkView = null;
    }
}
