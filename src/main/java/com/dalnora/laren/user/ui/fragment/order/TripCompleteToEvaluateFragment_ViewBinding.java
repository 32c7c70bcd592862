/*
 * Links the rating fragment to its layout: the constructor finds each view by id, stores it in the
 * fragment's package-visible fields, and routes clicks on the commit button and the five labels to
 * the fragment's onClick. The six clickable views are also kept here so that unbind can detach
 * their listeners, clear the fragment's view fields and drop the fragment reference. After unbind,
 * a second call fails.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.FlexLayout;
import com.telrobex.base.view.MulaStarBar;
import com.tdft.user.R;

public class TripCompleteToEvaluateFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private TripCompleteToEvaluateFragment fragment;

    /**
     * The clickable views are held separately because unbind needs them to remove listeners after
     * the fragment's fields have been nulled.
     */
    private View commitPjView;
    private View evaluate1View;
    private View evaluate2View;
    private View evaluate3View;
    private View evaluate4View;
    private View evaluate5View;

    /**
     * Must run after the layout is inflated, because each required lookup fails if its id is
     * missing from the source view or has the wrong type.
     */
    public TripCompleteToEvaluateFragment_ViewBinding(final TripCompleteToEvaluateFragment fragment, View source) {
        this.fragment = fragment;

        fragment.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FlexLayout.class);
        fragment.esvEvaluateStar = Utils.findRequiredViewAsType(source, R.id.msb_evaluate_star, "field 'esvEvaluateStar'", MulaStarBar.class);
        fragment.etPjContent = Utils.findRequiredViewAsType(source, R.id.et_pj_content, "field 'etPjContent'", EditText.class);

        // The description names both the field and the click method, so a failed lookup reports
        // which binding was lost.
        commitPjView = Utils.findRequiredView (source, R.id.tv_commit_pj, "field 'tvCommitPj' and method 'onClick'");
        fragment.tvCommitPj = Utils.castView (commitPjView, R.id.tv_commit_pj, "field 'tvCommitPj'", TextView.class);
        // DebouncingOnClickListener drops repeat clicks that come in quick succession before
        // forwarding to onClick, which applies its own fast-click check as well.
        commitPjView.setOnClickListener (new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });

        fragment.tvPjResult = Utils.findRequiredViewAsType(source, R.id.tv_pj_result, "field 'tvPjResult'", TextView.class);

        // Each of the five labels goes through the same onClick, where its id selects the toggle
        // branch.
        evaluate1View = Utils.findRequiredView(source, R.id.tv_evaluate_1, "field 'tvEvaluate1' and method 'onClick'");
        fragment.tvEvaluate1 = Utils.castView(evaluate1View, R.id.tv_evaluate_1, "field 'tvEvaluate1'", TextView.class);
        evaluate1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });

        evaluate2View = Utils.findRequiredView (source, R.id.tv_evaluate_2, "field 'tvEvaluate2' and method 'onClick'");
        fragment.tvEvaluate2 = Utils.castView (evaluate2View, R.id.tv_evaluate_2, "field 'tvEvaluate2'", TextView.class);
        evaluate2View.setOnClickListener (new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });

        evaluate3View = Utils.findRequiredView (source, R.id.tv_evaluate_3, "field 'tvEvaluate3' and method 'onClick'");
        fragment.tvEvaluate3 = Utils.castView (evaluate3View, R.id.tv_evaluate_3, "field 'tvEvaluate3'", TextView.class);
        evaluate3View.setOnClickListener (new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });

        evaluate4View = Utils.findRequiredView (source, R.id.tv_evaluate_4, "field 'tvEvaluate4' and method 'onClick'");
        fragment.tvEvaluate4 = Utils.castView (evaluate4View, R.id.tv_evaluate_4, "field 'tvEvaluate4'", TextView.class);
        evaluate4View.setOnClickListener (new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });

        evaluate5View = Utils.findRequiredView (source, R.id.tv_evaluate_5, "field 'tvEvaluate5' and method 'onClick'");
        fragment.tvEvaluate5 = Utils.castView (evaluate5View, R.id.tv_evaluate_5, "field 'tvEvaluate5'", TextView.class);
        evaluate5View.setOnClickListener (new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });

        // The spacers are only bound, with no listener, since showLable and hiddenLable just
        // toggle their visibility.
        fragment.spEmpty1 = Utils.findRequiredViewAsType(source, R.id.sp_empty_1, "field 'spEmpty1'", Space.class);
        fragment.spEmpty2 = Utils.findRequiredViewAsType(source, R.id.sp_empty_2, "field 'spEmpty2'", Space.class);
    }


    @Override
    public void unbind() {
        TripCompleteToEvaluateFragment target = fragment;

        // A second unbind finds the reference already null and throws instead of nulling fields
        // twice.
        if (target == null) {
            throw new IllegalStateException ("Bindings already cleared.");
        }

        // The fragment reference is cleared before the field resets so the binding stops holding
        // on to the fragment.
        fragment = null;

        target.flBottom = null;
        target.esvEvaluateStar = null;
        target.etPjContent = null;
        target.tvCommitPj = null;
        target.tvPjResult = null;
        target.tvEvaluate1 = null;
        target.tvEvaluate2 = null;
        target.tvEvaluate3 = null;
        target.tvEvaluate4 = null;
        target.tvEvaluate5 = null;
        target.spEmpty1 = null;
        target.spEmpty2 = null;

        // Removing each listener drops the anonymous listener, which captures the fragment, from a
        // view that may outlive it.
        commitPjView.setOnClickListener (null);
        commitPjView = null;
        evaluate1View.setOnClickListener (null);
        evaluate1View = null;
        evaluate2View.setOnClickListener (null);
        evaluate2View = null;
        evaluate3View.setOnClickListener (null);
        evaluate3View = null;
        evaluate4View.setOnClickListener (null);
        evaluate4View = null;
        evaluate5View.setOnClickListener (null);
        evaluate5View = null;
    }
}
