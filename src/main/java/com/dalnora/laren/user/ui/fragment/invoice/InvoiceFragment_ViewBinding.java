/*
 * Connects InvoiceFragment's annotated fields to views in the inflated layout and wires the three
 * menu rows to its onClick. The constructor looks up each required view by id and casts it to the
 * field's type. It also keeps the row views so unbind can later detach their listeners. unbind
 * works only once: it clears the target, every bound field and every listener, and a second call
 * throws.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.ui.view.AccountItemView;
import com.tdft.user.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it as the
     * already-cleared flag.
     */
    private InvoiceFragment target;

    /**
     * Row views are kept apart from the target's fields so their listeners can still be removed
     * after the target reference is dropped.
     */
    private View viewOpenInvoice;
    private View viewElectronicTravel;
    private View viewHistory;

    public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.invoice_get_invoice, "field 'tvOpenInvoice' and method 'onClick'");
        target.tvOpenInvoice = Utils.castView(view, R.id.invoice_get_invoice, "field 'tvOpenInvoice'", AccountItemView.class);
        viewOpenInvoice = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one before delegating, so
        // a quick double tap does not open the same fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoice_electronic_travel, "field 'tvElectronicTravel' and method 'onClick'");
        target.tvElectronicTravel = Utils.castView(view, R.id.invoice_electronic_travel, "field 'tvElectronicTravel'", AccountItemView.class);
        viewElectronicTravel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoice_history, "field 'tvHistory' and method 'onClick'");
        target.tvHistory = Utils.castView(view, R.id.invoice_history, "field 'tvHistory'", AccountItemView.class);
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The reference is copied to a local and the field is nulled first, so any later call sees
        // null and throws.
        InvoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvOpenInvoice = null;
        target.tvElectronicTravel = null;
        target.tvHistory = null;

        // Removing the listeners releases the anonymous classes, which hold the target captured in
        // the constructor.
        viewOpenInvoice.setOnClickListener(null);
        viewOpenInvoice = null;
        viewElectronicTravel.setOnClickListener(null);
        viewElectronicTravel = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
    }
}
