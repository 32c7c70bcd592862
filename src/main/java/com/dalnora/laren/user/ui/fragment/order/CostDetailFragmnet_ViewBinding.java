/*
 * Connects CostDetailFragmnet's view fields to the inflated layout and routes clicks on tv_right
 * to the fragment's onClick. The constructor looks up every view by id, so it must run after the
 * layout exists. unbind undoes the work: it clears the fields and removes the click listener, and
 * it may be called only once.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class CostDetailFragmnet_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Setting it to null there is what marks the bindings as
   * cleared.
   */
  private CostDetailFragmnet target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View tvRightView;

  public CostDetailFragmnet_ViewBinding(final CostDetailFragmnet target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws IllegalStateException, naming the field in the
    // message, if the id is missing from the layout or the view has the wrong type.
    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.personpayRM = Utils.findRequiredViewAsType(source, R.id.personpay_RM, "field 'personpayRM'", TextView.class);
    target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvMdAdvanceCharge = Utils.findRequiredViewAsType(source, R.id.tv_md_advance_charge, "field 'tvMdAdvanceCharge'", TextView.class);
    target.tvZfbAdvanceCharge = Utils.findRequiredViewAsType(source, R.id.tv_zfb_advance_charge, "field 'tvZfbAdvanceCharge'", TextView.class);
    target.tvYhdianDiscount = Utils.findRequiredViewAsType(source, R.id.tv_yhdian_discount, "field 'tvYhdianDiscount'", TextView.class);
    target.rlCouponDiscount = Utils.findRequiredViewAsType(source, R.id.rl_coupon_discount, "field 'rlCouponDiscount'", RelativeLayout.class);
    target.rlLrDiscount = Utils.findRequiredViewAsType(source, R.id.rl_lr_discount, "field 'rlLrDiscount'", RelativeLayout.class);
    target.rlMdAdvanceChargeMode = Utils.findRequiredViewAsType(source, R.id.rl_md_advance_charge_mode, "field 'rlMdAdvanceChargeMode'", RelativeLayout.class);
    target.rlZfbAdvanceChargeMode = Utils.findRequiredViewAsType(source, R.id.rl_zfb_advance_charge_mode, "field 'rlZfbAdvanceChargeMode'", RelativeLayout.class);
    target.rlArrearsPaymentMode = Utils.findRequiredViewAsType(source, R.id.rl_arrears_payment_mode, "field 'rlArrearsPaymentMode'", RelativeLayout.class);
    target.tvArrearsPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_arrears_payment_mode, "field 'tvArrearsPaymentMode'", TextView.class);
    target.rlJfPaymentMode = Utils.findRequiredViewAsType(source, R.id.rl_jf_advance_charge_mode, "field 'rlJfPaymentMode'", RelativeLayout.class);
    target.tvJfPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_jf_advance_charge, "field 'tvJfPaymentMode'", TextView.class);
    target.tvArrearsPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_arrears_payment_amount, "field 'tvArrearsPaymentAmount'", TextView.class);
    // tv_right is taken from com.telrobex.R, not the app's R, so the layout must contain a view with
    // that library id.
    view = Utils.findRequiredView(source, com.telrobex.R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    // The debouncing listener ignores further clicks until its re-enable has been posted back on
    // the main thread. A fast double tap therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's onClick takes no View, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CostDetailFragmnet target = this.target;
    // target is cleared right after this check, so a second unbind throws here rather than
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views after its view is destroyed.
    target.mtbTitleBar = null;
    target.personpayRM = null;
    target.tvCouponDiscount = null;
    target.tvTotalAmount = null;
    target.tvMdAdvanceCharge = null;
    target.tvZfbAdvanceCharge = null;
    target.tvYhdianDiscount = null;
    target.rlCouponDiscount = null;
    target.rlLrDiscount = null;
    target.rlMdAdvanceChargeMode = null;
    target.rlZfbAdvanceChargeMode = null;
    target.rlArrearsPaymentMode = null;
    target.tvArrearsPaymentMode = null;
    target.rlJfPaymentMode = null;
    target.tvJfPaymentMode = null;
    target.tvArrearsPaymentAmount = null;

    // Removes the listener, whose anonymous class captures target, so the view no longer refers
    // back to the fragment.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
