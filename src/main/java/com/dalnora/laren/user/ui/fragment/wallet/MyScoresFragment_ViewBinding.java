/*
 * Connects MyScoresFragment to its layout. The constructor finds each required view in source,
 * assigns it to the fragment's field, and sets a DebouncingOnClickListener forwarding to the
 * fragment's onClick on four views: the income and outcome tabs, the give button and the frozen
 * row. Those four views are held in fields so unbind can remove their listeners. unbind clears the
 * target, nulls every bound fragment field and then detaches the listeners; calling it a second
 * time throws IllegalStateException.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class MyScoresFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; null after unbind, which marks the bindings as cleared.
     */
    private MyScoresFragment target;

    /**
     * These four views are held only so unbind can detach their click listeners.
     */
    private View viewScoresGive;
    private View viewScoresIncome;
    private View viewScoresOutcome;
    private View viewScoresFrozenLl;

    public MyScoresFragment_ViewBinding(final MyScoresFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with the given description, if the id is absent or the view is of
        // another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.scores_balance, "field 'tvBalance'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.scores_tips, "field 'tvTips'", TextView.class);
        target.tvBalanceUsable = Utils.findRequiredViewAsType(source, R.id.scores_balance_usable, "field 'tvBalanceUsable'", TextView.class);
        target.tvFrozen = Utils.findRequiredViewAsType(source, R.id.scores_frozen, "field 'tvFrozen'", TextView.class);
        // The income and outcome tabs are both fields and click sources, so each is found once,
        // cast into its field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.scores_income, "field 'tvIncome' and method 'onClick'");
        target.tvIncome = Utils.castView(view, R.id.scores_income, "field 'tvIncome'", TextView.class);
        viewScoresIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scores_outcome, "field 'tvOutcome' and method 'onClick'");
        target.tvOutcome = Utils.castView(view, R.id.scores_outcome, "field 'tvOutcome'", TextView.class);
        viewScoresOutcome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list must be a PullToRefreshListView, because the fragment sets refresh modes and
        // listeners on it.
        target.listView = Utils.findRequiredViewAsType(source, R.id.scores_list, "field 'listView'", PullToRefreshListView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.scores_no_data_ll, "field 'llNoData'", LinearLayout.class);
        // The give button and the frozen row are click sources only, with no fragment field.
        view = Utils.findRequiredView(source, R.id.scores_give, "method 'onClick'");
        viewScoresGive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scores_frozen_ll, "method 'onClick'");
        viewScoresFrozenLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyScoresFragment target = this.target;
        // Rejects a second unbind rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its layout is gone.
        target.titleBar = null;
        target.tvBalance = null;
        target.tvTips = null;
        target.tvBalanceUsable = null;
        target.tvFrozen = null;
        target.tvIncome = null;
        target.tvOutcome = null;
        target.listView = null;
        target.llNoData = null;

        // Removing the listeners stops clicks from reaching a fragment whose bindings are cleared.
        viewScoresIncome.setOnClickListener(null);
        viewScoresIncome = null;
        viewScoresOutcome.setOnClickListener(null);
        viewScoresOutcome = null;
        viewScoresGive.setOnClickListener(null);
        viewScoresGive = null;
        viewScoresFrozenLl.setOnClickListener(null);
        viewScoresFrozenLl = null;
    }
}
