/*
 * Binds the fourteen views of ReceiptDetailFragment by id and wires the again button to the
 * fragment's onClick. Every lookup is required, so a layout missing any of these ids fails during
 * binding. unbind nulls all the fields, detaches the one listener, and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ReceiptDetailFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag that unbind checks.
     */
    private ReceiptDetailFragment target;

    /**
     * Only the again button gets a listener, so it is the only view kept for later detaching.
     */
    private View viewReceiptAgain;

    public ReceiptDetailFragment_ViewBinding(final ReceiptDetailFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReceiptTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipt_title, "field 'tvReceiptTitle'", TextView.class);
        target.tvReceiptContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_content, "field 'tvReceiptContent'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        // The find and the cast are split here because the same view also receives the click
        // listener below.
        view = Utils.findRequiredView(source, R.id.tv_receipt_again, "field 'tvReceiptAgain' and method 'onClick'");
        target.tvReceiptAgain = Utils.castView(view, R.id.tv_receipt_again, "field 'tvReceiptAgain'", TextView.class);
        viewReceiptAgain = view;
        // Debounced delegation into onClick, where the fragment adds its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Lookup order does not matter, but each must succeed for construction to complete.
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
        target.llConsigneeInfo = Utils.findRequiredViewAsType(source, R.id.ll_consignee_info, "field 'llConsigneeInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReceiptDetailFragment target = this.target;
        // Throws on a second call, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvTime = null;
        target.tvReceiptTitle = null;
        target.tvReceiptContent = null;
        target.tvType = null;
        target.tvTotalAmount = null;
        target.tvStatus = null;
        target.tvEmail = null;
        target.tvReceiptAgain = null;
        target.tvContact = null;
        target.tvContactNumber = null;
        target.tvAddress = null;
        target.llEmail = null;
        target.llConsigneeInfo = null;

        // Detaching the listener drops the anonymous class's hold on the fragment.
        viewReceiptAgain.setOnClickListener(null);
        viewReceiptAgain = null;
    }
}
