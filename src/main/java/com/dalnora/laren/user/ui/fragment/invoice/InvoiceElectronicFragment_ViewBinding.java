/*
 * Finds the electronic trip list fragment's views in its root view, stores them in its fields, and
 * routes clicks on the send button and the date row to its onClick. unbind clears those fields and
 * listeners and throws if called a second time.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class InvoiceElectronicFragment_ViewBinding implements Unbinder {
    private InvoiceElectronicFragment target;

    /**
     * Held only to detach their listeners in unbind; the date row has no fragment field, so
     * viewTripDateLayout is its only reference.
     */
    private View viewTripDateLayout;
    private View viewSend;

    public InvoiceElectronicFragment_ViewBinding(final InvoiceElectronicFragment target, View source) {
        this.target = target;

        View view;
        // Any missing id or wrong view type fails here with an exception whose message names the
        // field.
        target.layout = Utils.findRequiredViewAsType(source, R.id.elect_layout, "field 'layout'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.tvTripDate = Utils.findRequiredViewAsType(source, R.id.elect_trip_date, "field 'tvTripDate'", TextView.class);
        target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.elect_email_address, "field 'etEmailAddress'", EditText.class);
        target.tvTripNum = Utils.findRequiredViewAsType(source, R.id.elect_trip_num, "field 'tvTripNum'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.elect_listview, "field 'listView'", PullToRefreshListView.class);
        target.tvNoDataTip = Utils.findRequiredViewAsType(source, R.id.elect_no_data_tip, "field 'tvNoDataTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.elect_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.elect_send, "field 'tvSend'", TextView.class);
        viewSend = view;
        // Clicks pass through the debouncing wrapper before reaching onClick, which then runs its
        // own fast-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.elect_trip_date_ll, "method 'onClick'");
        viewTripDateLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second call throw. Fields are nulled before the listeners
        // are removed, so the fragment keeps no views from the old tree.
        InvoiceElectronicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.titleBar = null;
        target.tvTripDate = null;
        target.etEmailAddress = null;
        target.tvTripNum = null;
        target.listView = null;
        target.tvNoDataTip = null;
        target.tvSend = null;

        viewSend.setOnClickListener(null);
        viewSend = null;
        viewTripDateLayout.setOnClickListener(null);
        viewTripDateLayout = null;
    }
}
