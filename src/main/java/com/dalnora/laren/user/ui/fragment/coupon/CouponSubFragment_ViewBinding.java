/*
 * Connects CouponSubFragment to its layout: the constructor finds the ListView and the no-coupon
 * layout in the given view and stores them in the fragment's fields, and unbind nulls those fields
 * and the saved target, so a second unbind throws IllegalStateException.
 */
package com.dalnora.laren.user.ui.fragment.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class CouponSubFragment_ViewBinding implements Unbinder {
    private CouponSubFragment target;

    public CouponSubFragment_ViewBinding(CouponSubFragment target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.llNoCoupon = Utils.findRequiredViewAsType(source, R.id.no_coupon_ll, "field 'llNoCoupon'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CouponSubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.llNoCoupon = null;
    }
}
