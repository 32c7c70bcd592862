/*
 * Connects CouponAvailableFragment's annotated fields to views in its layout. It routes clicks
 * from the remove row, the title bar's right button and the search button into the fragment's
 * onClick. unbind clears those fields and listeners.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class CouponAvailableFragment_ViewBinding implements Unbinder {
  private CouponAvailableFragment target;

  /**
   * Held only so unbind can detach the click listener from each of these three views.
   */
  private View viewCouponRemove;

  private View viewBtnRight;

  private View viewCouponCodeSearch;

  public CouponAvailableFragment_ViewBinding(final CouponAvailableFragment target, View source) {
    this.target = target;

    View view;
    // The remove row is both a field target and a click target, so one lookup serves both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.coupon_remove, "field 'llRemove' and method 'onClick'");
    target.llRemove = Utils.castView(view, R.id.coupon_remove, "field 'llRemove'", LinearLayout.class);
    viewCouponRemove = view;
    // Debouncing drops rapid repeat clicks. This matters here because each click can finish the
    // activity or start a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // vRemove is bound as a plain View with no type check.
    target.vRemove = Utils.findRequiredView(source, R.id.coupon_remove_bottom, "field 'vRemove'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.coupon_code_edit, "field 'etCode'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.coupon_listview, "field 'mListView'", PullToRefreshListView.class);
    target.llNoCoupon = Utils.findRequiredViewAsType(source, R.id.no_coupon_ll, "field 'llNoCoupon'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    // btn_right comes from com.telrobex.R, the same id onClick compares against.
    view = Utils.findRequiredView(source, com.telrobex.R.id.btn_right, "method 'onClick'");
    // This view has no field in the fragment; it is tracked here only for unbinding.
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_code_search, "method 'onClick'");
    viewCouponCodeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CouponAvailableFragment target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRemove = null;
    target.vRemove = null;
    target.etCode = null;
    // After this, mListView is null, which is why the fragment's completeRequest checks it before
    // use.
    target.mListView = null;
    target.llNoCoupon = null;
    target.titleBar = null;

    // Listeners are detached so the views stop referencing the fragment.
    viewCouponRemove.setOnClickListener(null);
    viewCouponRemove = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewCouponCodeSearch.setOnClickListener(null);
    viewCouponCodeSearch = null;
  }
}
