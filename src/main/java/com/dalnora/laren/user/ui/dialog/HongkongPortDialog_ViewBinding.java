/*
 * Binder for HongkongPortDialog. It finds the cards_cancel and cards_ok views and forwards their
 * clicks to onClick through debouncing listeners. unbind reverses this and can run only once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class HongkongPortDialog_ViewBinding implements Unbinder {
    private HongkongPortDialog target;

    private View cardsCancelView;
    private View cardsOkView;

    public HongkongPortDialog_ViewBinding(HongkongPortDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout and names onClick in the
        // message.
        view = Utils.findRequiredView(source, R.id.cards_cancel, "method 'onClick'");
        cardsCancelView = view;
        // The debouncing listener ignores a tap that follows another too quickly, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cards_ok, "method 'onClick'");
        cardsOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HongkongPortDialog target = this.target;
        // target is nulled first, so a repeated unbind throws before it reaches the views that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Detaching the listeners drops their captured reference to the dialog.
        cardsCancelView.setOnClickListener(null);
        cardsCancelView = null;
        cardsOkView.setOnClickListener(null);
        cardsOkView = null;
    }
}
