/*
 * Binds CouponInvalidFragment's list, empty-state layout and title bar from its layout, and clears
 * them on unbind. No click listeners are involved.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class CouponInvalidFragment_ViewBinding implements Unbinder {
  private CouponInvalidFragment target;

  public CouponInvalidFragment_ViewBinding(CouponInvalidFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.coupon_listview, "field 'mListView'", PullToRefreshListView.class);
    target.llNoCoupon = Utils.findRequiredViewAsType(source, R.id.no_coupon_ll, "field 'llNoCoupon'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
  }

  @Override
  public void unbind() {
    CouponInvalidFragment target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.llNoCoupon = null;
    target.titleBar = null;
  }
}
