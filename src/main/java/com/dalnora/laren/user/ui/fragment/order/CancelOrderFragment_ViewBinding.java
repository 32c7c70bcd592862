/*
 * Connects CancelOrderFragment's annotated fields and its click handler to the views of an
 * inflated layout. The constructor looks each view up by id and stores it in the target. The
 * submit button is routed to target.onClick through a debouncing listener. unbind reverses all of
 * this, and may be called only once.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class CancelOrderFragment_ViewBinding implements Unbinder {
    private CancelOrderFragment target;
    /**
     * Kept so that unbind can detach the click listener from the submit button.
     */
    private View commitView;

    public CancelOrderFragment_ViewBinding(CancelOrderFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        // One lookup serves both the tvCommitPj field and the onClick wiring.
        view = Utils.findRequiredView(source, R.id.tv_commit_pj, "field 'tvCommitPj' and method 'onClick'");
        target.tvCommitPj = Utils.castView(view, R.id.tv_commit_pj, "field 'tvCommitPj'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_cancle_cargo_reason = Utils.findRequiredViewAsType(source, R.id.ll_cancle_cargo_reason, "field 'll_cancle_cargo_reason'", LinearLayout.class);
        target.sv_container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'sv_container'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CancelOrderFragment target = this.target;
        // A second unbind throws, because target has already been set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvCommitPj = null;
        target.ll_cancle_cargo_reason = null;
        target.sv_container = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
