/*
 * ButterKnife binding for OverseasChoiceGoodsAlertDialog. The constructor looks up each required
 * view in source and casts it into the dialog's fields. Clicks on the confirm button and the three
 * option rows are routed to the dialog's onClick through debouncing listeners. The binding keeps
 * its own references to those four clickable views so that unbind can detach their listeners and
 * clear the dialog's fields. unbind may run only once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class OverseasChoiceGoodsAlertDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as cleared.
     */
    private OverseasChoiceGoodsAlertDialog target;

    private View confirmView;

    private View checkDelayView;

    private View checkGiveView;

    private View checkGiveUpView;

    public OverseasChoiceGoodsAlertDialog_ViewBinding(OverseasChoiceGoodsAlertDialog target, View source) {
        this.target = target;

        View view;
        // A lookup here fails when the id is missing from the layout or the view has another type,
        // so the layout must provide every one of these views.
        target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
        target.tvOverseasChoiceAlert = Utils.findRequiredViewAsType(source, R.id.tv_overseas_choice_alert, "field 'tvOverseasChoiceAlert'", TextView.class);
        target.cbCheckDelay = Utils.findRequiredViewAsType(source, R.id.cb_check_delay, "field 'cbCheckDelay'", CheckBox.class);
        target.cbCheckGive = Utils.findRequiredViewAsType(source, R.id.cb_check_give, "field 'cbCheckGive'", CheckBox.class);
        target.cbCheckGiveUp = Utils.findRequiredViewAsType(source, R.id.cb_check_give_up, "field 'cbCheckGiveUp'", CheckBox.class);
        // The confirm view is both a field and a click source, so it is found once and then cast,
        // not looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        // The debouncing listener ignores a click that arrives too soon after one it has just
        // handled, so quick repeated taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The option rows are bound for clicks only; the dialog keeps no field for them.
        view = Utils.findRequiredView(source, R.id.rl_check_delay, "method 'onClick'");
        checkDelayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_give, "method 'onClick'");
        checkGiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_give_up, "method 'onClick'");
        checkGiveUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OverseasChoiceGoodsAlertDialog target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mtbTitleBar = null;
        target.tvOverseasChoiceAlert = null;
        target.cbCheckDelay = null;
        target.cbCheckGive = null;
        target.cbCheckGiveUp = null;
        target.tvConfirm = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // into a dialog whose fields are now null.
        confirmView.setOnClickListener(null);
        confirmView = null;
        checkDelayView.setOnClickListener(null);
        checkDelayView = null;
        checkGiveView.setOnClickListener(null);
        checkGiveView = null;
        checkGiveUpView.setOnClickListener(null);
        checkGiveUpView = null;
    }
}
