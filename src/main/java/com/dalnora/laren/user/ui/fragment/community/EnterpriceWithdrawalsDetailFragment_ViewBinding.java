/*
 * Connects EnterpriceWithdrawalsDetailFragment's view fields to the views of its inflated layout,
 * and releases them later. The constructor looks up each field's view by id in source, casts it to
 * the field's type and assigns it. unbind reverses this by setting the same fields to null.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class EnterpriceWithdrawalsDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private EnterpriceWithdrawalsDetailFragment target;

  public EnterpriceWithdrawalsDetailFragment_ViewBinding(
      EnterpriceWithdrawalsDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field description when the id is
    // missing from source or the view has another type. A layout that lacks any of these ids
    // therefore stops binding here instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'",
        MulaTitleBar.class);
    // viewLine is held only as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'",
        ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'",
        TextView.class);
    target.tvPredictTime = Utils.findRequiredViewAsType(source, R.id.tv_predict_time, "field 'tvPredictTime'",
        TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'",
        TextView.class);
    target.tvFailureCause = Utils.findRequiredViewAsType(source, R.id.tv_failure_cause, "field 'tvFailureCause'",
        TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'",
        LinearLayout.class);
    target.tvForwardAmount = Utils.findRequiredViewAsType(source, R.id.tv_forward_amount, "field 'tvForwardAmount'",
        TextView.class);
    target.tvProcedureFee = Utils.findRequiredViewAsType(source, R.id.tv_procedure_fee, "field 'tvProcedureFee'",
        TextView.class);
    target.tvArrivalAmount = Utils.findRequiredViewAsType(source, R.id.tv_arrival_amount, "field 'tvArrivalAmount'",
        TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
        TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
        TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'",
        TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'",
        TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released. A
    // repeated unbind therefore throws instead of running twice.
    EnterpriceWithdrawalsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the fragment no longer holds the views of a destroyed
    // hierarchy.
    target.titleBar = null;
    target.viewLine = null;
    target.ivResult = null;
    target.tvState = null;
    target.tvPredictTime = null;
    target.tvResult = null;
    target.tvFailureCause = null;
    target.llState = null;
    target.tvForwardAmount = null;
    target.tvProcedureFee = null;
    target.tvArrivalAmount = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvBankName = null;
    target.tvBankAccount = null;
    target.llDetail = null;
  }
}
