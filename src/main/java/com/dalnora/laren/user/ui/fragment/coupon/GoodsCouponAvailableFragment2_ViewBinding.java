/*
 * Connects GoodsCouponAvailableFragment2 to its layout: the constructor stores the title bar, tab
 * indicator and pager in the fragment's fields and routes clicks on the right title-bar text to
 * its onClick. unbind clears the fields, detaches that listener and nulls the saved target, so a
 * second unbind throws IllegalStateException.
 */
package com.dalnora.laren.user.ui.fragment.coupon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.TitleIndicator;
import com.tdft.user.R;

public class GoodsCouponAvailableFragment2_ViewBinding implements Unbinder {
    private GoodsCouponAvailableFragment2 target;

    private View viewTvRight;

    /**
     * The parameter is final so the anonymous listener below can capture it.
     */
    public GoodsCouponAvailableFragment2_ViewBinding(final GoodsCouponAvailableFragment2 target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mIndicator'", TitleIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'mViewPager'", ViewPager.class);
        // This id comes from com.telrobex.R, the same R that onClick compares against, so the
        // comparison matches.
        view = Utils.findRequiredView(source, com.telrobex.R.id.tv_right, "method 'onClick'");
        // Kept so unbind can remove the listener.
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsCouponAvailableFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mIndicator = null;
        target.mViewPager = null;

        // Removing the listener drops the view's reference to the fragment, which the anonymous
        // class holds.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
