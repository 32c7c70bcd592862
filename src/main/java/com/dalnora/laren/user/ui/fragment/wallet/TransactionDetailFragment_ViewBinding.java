/*
 * Connects TransactionDetailFragment's annotated fields to the views in its layout by id, and
 * clears them again. The constructor looks each view up, failing if it is missing or of the wrong
 * type. None of these views gets a click listener, so unbind only has to null the fields, and it
 * may run once per binding.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class TransactionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind call.
   */
  private TransactionDetailFragment target;

  public TransactionDetailFragment_ViewBinding(TransactionDetailFragment target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is absent or has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount_money, "field 'tvAmountMoney'", TextView.class);
    target.tvModianDeduct = Utils.findRequiredViewAsType(source, R.id.tv_modian_deduct, "field 'tvModianDeduct'", TextView.class);
    target.tvModouDeduct = Utils.findRequiredViewAsType(source, R.id.tv_modou_deduct, "field 'tvModouDeduct'", TextView.class);
    target.tvCouponDeduction = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deduction, "field 'tvCouponDeduction'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rlModou = Utils.findRequiredViewAsType(source, R.id.rl_modou, "field 'rlModou'", RelativeLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransactionDetailFragment target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment no longer holds views after its view is destroyed.
    target.titleBar = null;
    target.tvAmountMoney = null;
    target.tvModianDeduct = null;
    target.tvModouDeduct = null;
    target.tvCouponDeduction = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.tvOrderNumber = null;
    target.tvScore = null;
    target.rlModou = null;
    target.rlCoupon = null;
    target.rlScore = null;
  }
}
