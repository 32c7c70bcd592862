/*
 * Binder for HelpOtherDialog. It finds the cancel and confirm views in the inflated layout and
 * forwards their clicks to onClick through debouncing listeners. unbind detaches them and can run
 * only once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class HelpOtherDialog_ViewBinding implements Unbinder {
    private HelpOtherDialog target;

    private View cancelView;
    private View confirmView;

    public HelpOtherDialog_ViewBinding(HelpOtherDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no tv_cancle view; the quoted method name goes into the error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HelpOtherDialog target = this.target;
        // target is cleared before the listeners are detached, so a second unbind throws here and
        // never touches the views nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Dropping the listeners releases their captured reference to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
