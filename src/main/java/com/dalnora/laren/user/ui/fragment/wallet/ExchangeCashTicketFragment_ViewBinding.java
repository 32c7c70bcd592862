/*
 * Connects the ExchangeCashTicketFragment view fields to the layout and routes clicks on the
 * exchange view to onViewClicked. The constructor finds each view by id, and unbind clears the
 * fields and removes the click listener. Each binding may be unbound only once.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class ExchangeCashTicketFragment_ViewBinding implements Unbinder {

    private ExchangeCashTicketFragment target;
    private View clickView;

    public ExchangeCashTicketFragment_ViewBinding(ExchangeCashTicketFragment target, View source) {
        this.target = target;

        target.etCashTicketNum = Utils.findRequiredViewAsType(source, R.id.et_cash_ticket_num, "field 'etCashTicketNum'", EditText.class);
        target.tvModian = Utils.findRequiredViewAsType(source, R.id.tv_modian, "field 'tvModian'", TextView.class);
        // This one view is both the tvExchange field and the click source, so it is kept in
        // clickView for unbind.
        clickView = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(clickView, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeCashTicketFragment target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCashTicketNum = null;
        target.tvModian = null;
        target.tvExchange = null;

        // Removing the listener stops the view from holding on to this binding and its target.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
