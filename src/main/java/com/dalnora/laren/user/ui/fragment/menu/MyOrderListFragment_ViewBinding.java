/*
 * Connects MyOrderListFragment's annotated fields and its onClick to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id and stores it in the
 * target's field. For the three clickable rows it also keeps its own reference, so unbind can
 * remove the listener later. A second unbind throws, because target is cleared on the first call.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class MyOrderListFragment_ViewBinding implements Unbinder {
    private MyOrderListFragment target;

    /**
     * Own references to the clickable rows, kept so unbind can detach their listeners even after
     * the target's fields are nulled.
     */
    private View viewUsercarItem;
    private View viewGoodsItem;
    private View viewTravelItem;

    public MyOrderListFragment_ViewBinding(final MyOrderListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, quoting the field description, if the layout lacks the id
        // or the view has another type.
        target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
        // The description names both the field and the onClick method, so a missing row is
        // reported against both uses.
        view = Utils.findRequiredView(source, R.id.ll_usercar_item, "field 'llUsercarItem' and method 'onClick'");
        target.llUsercarItem = Utils.castView(view, R.id.ll_usercar_item, "field 'llUsercarItem'", LinearLayout.class);
        viewUsercarItem = view;
        // The debouncing listener suppresses a click that follows a handled one until the main
        // thread re-enables clicks, then forwards to the fragment's onClick, which applies its own
        // fast-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_item, "field 'llGoodsItem' and method 'onClick'");
        target.llGoodsItem = Utils.castView(view, R.id.ll_goods_item, "field 'llGoodsItem'", LinearLayout.class);
        viewGoodsItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_travel_item, "field 'llTravelItem' and method 'onClick'");
        target.llTravelItem = Utils.castView(view, R.id.ll_travel_item, "field 'llTravelItem'", LinearLayout.class);
        viewTravelItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind fail the null check above.
        this.target = null;

        target.mtbTitleBar = null;
        target.llUsercarItem = null;
        target.llGoodsItem = null;
        target.llTravelItem = null;
        // Listeners are removed as well as references, so the views stop holding the fragment
        // through the anonymous listener classes.
        viewUsercarItem.setOnClickListener(null);
        viewUsercarItem = null;
        viewGoodsItem.setOnClickListener(null);
        viewGoodsItem = null;
        viewTravelItem.setOnClickListener(null);
        viewTravelItem = null;
    }
}
