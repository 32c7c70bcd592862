/*
 * Connects GoodsOrderListFragment's title bar, indicator and ViewPager to the inflated layout, and
 * sends clicks on the library id btn_right to onViewClicked with the clicked view. unbind clears
 * the three fields and the listener, and throws if called twice.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.TitleIndicator;
import com.tdft.user.R;

public class GoodsOrderListFragment_ViewBinding implements Unbinder {
  private GoodsOrderListFragment target;

  private View btnRightView;

  public GoodsOrderListFragment_ViewBinding(final GoodsOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.id_indicator, "field 'mIndicator'", TitleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'mViewPager'", ViewPager.class);
    // The view is looked up by com.telrobex.R.id.btn_right, so the fragment's id check in
    // onViewClicked matches it.
    view = Utils.findRequiredView(source, com.telrobex.R.id.btn_right, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Removing the listener drops its captured reference to the fragment.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
