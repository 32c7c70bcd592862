/*
 * Connects ConfirmPayFragment's annotated fields and its click handler to the views of an inflated
 * layout. The constructor finds each view by id and assigns it to the target. Four clickable
 * views, wallet, discount, confirm and recharge, are each routed to target.onClick through a
 * debouncing listener, and each is kept in a field. unbind nulls the target's fields and detaches
 * those four listeners, and it may be called only once.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ConfirmPayFragment_ViewBinding implements Unbinder {
    private ConfirmPayFragment target;
    /**
     * These four fields keep the clickable views so that unbind can detach their listeners,
     * including the recharge view, which has no field in the fragment.
     */
    private View walletView;
    private View pointView;
    private View confirmView;
    private View rechargeView;

    public ConfirmPayFragment_ViewBinding(ConfirmPayFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here, with the field name given in the
        // description string.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'tvMoney'", TextView.class);
        // One lookup serves both the tvPayWallet field and the click wiring; the point and confirm
        // views below follow the same pattern.
        view = Utils.findRequiredView(source, R.id.pay_wallet, "field 'tvPayWallet' and method 'onClick'");
        target.tvPayWallet = Utils.castView(view, R.id.pay_wallet, "field 'tvPayWallet'", TextView.class);
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_point, "field 'tvPayPoint' and method 'onClick'");
        target.tvPayPoint = Utils.castView(view, R.id.pay_point, "field 'tvPayPoint'", TextView.class);
        pointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMoneyWallet = Utils.findRequiredViewAsType(source, R.id.pay_money_wallet, "field 'tvMoneyWallet'", TextView.class);
        target.tvMoneyPoint = Utils.findRequiredViewAsType(source, R.id.pay_money_point, "field 'tvMoneyPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.pay_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The recharge view is bound only for clicks, and onClick opens the recharge screen from
        // it.
        view = Utils.findRequiredView(source, R.id.pay_recharge, "method 'onClick'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmPayFragment target = this.target;
        // A second unbind throws, because target is set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvMoney = null;
        target.tvPayWallet = null;
        target.tvPayPoint = null;
        target.tvMoneyWallet = null;
        target.tvMoneyPoint = null;
        target.tvConfirm = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into a fragment whose fields are null.
        walletView.setOnClickListener(null);
        walletView = null;
        pointView.setOnClickListener(null);
        pointView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
