/*
 * Connects WithdrawalsDetailFragment to its inflated layout. The constructor looks up each view by
 * id under source and assigns it to the matching fragment field, and unbind sets those same fields
 * back to null. Each call runs once, construction first; a second unbind throws.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class WithdrawalsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private WithdrawalsDetailFragment target;

  public WithdrawalsDetailFragment_ViewBinding(WithdrawalsDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view is not of the
    // given class. The quoted field name is used in that failure message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPredictTime = Utils.findRequiredViewAsType(source, R.id.tv_predict_time, "field 'tvPredictTime'", TextView.class);
    // viewLine is a plain View, so it is looked up without a type argument.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvFailureCause = Utils.findRequiredViewAsType(source, R.id.tv_failure_cause, "field 'tvFailureCause'", TextView.class);
    target.tvForwardAmount = Utils.findRequiredViewAsType(source, R.id.tv_forward_amount, "field 'tvForwardAmount'", TextView.class);
    target.tvProcedureFee = Utils.findRequiredViewAsType(source, R.id.tv_procedure_fee, "field 'tvProcedureFee'", TextView.class);
    target.tvArrivalAmount = Utils.findRequiredViewAsType(source, R.id.tv_arrival_amount, "field 'tvArrivalAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's fields can
    // still be reset below. The null check turns a repeated unbind into an IllegalStateException.
    WithdrawalsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field this binding set leaves the fragment holding no references to the old
    // views. This list must match the assignments in the constructor.
    target.titleBar = null;
    target.tvState = null;
    target.tvPredictTime = null;
    target.viewLine = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvFailureCause = null;
    target.tvForwardAmount = null;
    target.tvProcedureFee = null;
    target.tvArrivalAmount = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvAlipayAccount = null;
    target.tvAccountTitle = null;
    target.tvCardTitle = null;
    target.tvIdCard = null;
    target.llState = null;
    target.llDetail = null;
  }
}
