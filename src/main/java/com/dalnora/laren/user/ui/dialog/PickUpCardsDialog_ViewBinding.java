/*
 * ButterKnife binding for PickUpCardsDialog. It fills the text field and tip fields from source
 * and sends clicks on the cancel and OK views to the dialog's onClick through debouncing
 * listeners. The two clickable views are kept so unbind can remove their listeners. unbind clears
 * everything and throws if called a second time.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class PickUpCardsDialog_ViewBinding implements Unbinder {
    private PickUpCardsDialog target;

    private View cancelView;

    private View okView;

    public PickUpCardsDialog_ViewBinding(PickUpCardsDialog target, View source) {
        this.target = target;

        View view;
        target.etEdit = Utils.findRequiredViewAsType(source, R.id.cards_edit, "field 'etEdit'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.cards_tip, "field 'tvTip'", TextView.class);
        // Both buttons forward to the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.cards_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cards_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PickUpCardsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etEdit = null;
        target.tvTip = null;

        // Detaching the listeners stops the views from reaching the dialog once its fields are
        // cleared.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
