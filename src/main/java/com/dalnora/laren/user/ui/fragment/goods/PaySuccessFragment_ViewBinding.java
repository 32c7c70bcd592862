/*
 * Binds the pay-success fragment's title bar and two text views from the root view, and forwards
 * clicks on the back view to the fragment's onClick. unbind may run only once: it nulls target
 * first so a second call throws, then clears the fields and removes the back view's listener.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class PaySuccessFragment_ViewBinding implements Unbinder {
  private PaySuccessFragment target;

  /**
   * Holds the back view only so unbind can detach its listener, since the fragment has no field
   * for this view.
   */
  private View viewBack;

  public PaySuccessFragment_ViewBinding(final PaySuccessFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvEstimatePrice = Utils.findRequiredViewAsType(source, R.id.success_estimate_price, "field 'tvEstimatePrice'", TextView.class);
    target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.success_order_tip, "field 'tvOrderTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvEstimatePrice = null;
    target.tvOrderTip = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
