/*
 * Connects the ExchangeResultFragment view fields to the layout and sends clicks on the
 * check-detail view to the fragment's onClick. The constructor finds each view by id and casts it
 * to its field's type. unbind clears all fields and removes the listener, and it may run only once
 * per binding.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ExchangeResultFragment_ViewBinding implements Unbinder {

    private ExchangeResultFragment target;
    private View clickView;

    public ExchangeResultFragment_ViewBinding(ExchangeResultFragment target, View source) {
        this.target = target;

        target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
        target.imageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'imageResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // This view is both the tvCheckDetail field and the click source, so it is kept in
        // clickView for unbind.
        clickView = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onClick'");
        target.tvCheckDetail = Utils.castView(clickView, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls the fragment's onClick, which acts on tv_check_detail and passes any other
                // view to the base handler.
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeResultFragment target = this.target;
        // A null target means this binding was already unbound, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtbTitleBar = null;
        target.imageResult = null;
        target.tvResult = null;
        target.tvAmount = null;
        target.tvCheckDetail = null;

        // Clearing the listener drops this binding's reference to the fragment.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
