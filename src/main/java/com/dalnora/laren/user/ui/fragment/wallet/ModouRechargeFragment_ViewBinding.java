/*
 * Connects ModouRechargeFragment to its layout. The constructor looks up each required view in
 * source and assigns it to the matching fragment field. For the two tab labels, the title bar's
 * right text and the frozen amount row, it sets a DebouncingOnClickListener that forwards to the
 * fragment's onClick. Those four clickable views are kept in fields so that unbind can detach
 * their listeners after it nulls the fragment's view fields.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ModouRechargeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private ModouRechargeFragment target;

    /**
     * The four view fields exist only so unbind can remove the click listeners it set.
     */
    private View viewRlFreezeAmount;
    private View viewTvRight;
    private View viewTvUnused;
    private View viewTvUsed;

    public ModouRechargeFragment_ViewBinding(final ModouRechargeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with the given description, when the id is missing or the
        // view is of another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.tv_available_amount, "field 'tvAvailableAmount'", TextView.class);
        target.tvFreezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_freeze_amount, "field 'tvFreezeAmount'", TextView.class);
        // Tab labels are both fields and click sources, so the view is found once, cast into the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_unused, "field 'tvUnused' and method 'onClick'");
        target.tvUnused = Utils.castView(view, R.id.tv_unused, "field 'tvUnused'", TextView.class);
        viewTvUnused = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_used, "field 'tvUsed' and method 'onClick'");
        target.tvUsed = Utils.castView(view, R.id.tv_used, "field 'tvUsed'", TextView.class);
        viewTvUsed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", ListView.class);
        // The right text id comes from the title bar's own resource package; it is a click source
        // only, with no field.
        view = Utils.findRequiredView(source, com.telrobex.R.id.tv_right, "method 'onClick'");
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The frozen amount row is likewise only a click source.
        view = Utils.findRequiredView(source, R.id.rl_freeze_amount, "method 'onClick'");
        viewRlFreezeAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModouRechargeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its layout is released.
        target.titleBar = null;
        target.tvBalance = null;
        target.tvAvailableAmount = null;
        target.tvFreezeAmount = null;
        target.tvUnused = null;
        target.tvUsed = null;
        target.lvCard = null;

        // Removing the listeners stops these views from calling into the fragment once bindings
        // are cleared.
        viewTvUnused.setOnClickListener(null);
        viewTvUnused = null;
        viewTvUsed.setOnClickListener(null);
        viewTvUsed = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewRlFreezeAmount.setOnClickListener(null);
        viewRlFreezeAmount = null;
    }
}
