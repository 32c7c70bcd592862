/*
 * Ties IncomeDetailFragment's eight fields to views in its layout. Six are looked up and cast to
 * TextView or MulaTitleBar, and rlAmount and llContent are fetched as plain views to match their
 * View field type. unbind sets every field back to null and drops the target.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class IncomeDetailFragment_ViewBinding implements Unbinder {
  private IncomeDetailFragment target;

  public IncomeDetailFragment_ViewBinding(IncomeDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent or the
    // view has another type. A layout lacking one of these ids therefore fails at bind time, not
    // on first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvCorrelation = Utils.findRequiredViewAsType(source, R.id.tv_correlation, "field 'tvCorrelation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlAmount = Utils.findRequiredView(source, R.id.rl_amount, "field 'rlAmount'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind() {
    IncomeDetailFragment target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAmount = null;
    target.tvRole = null;
    target.tvOrderAmount = null;
    target.tvCorrelation = null;
    target.tvTime = null;
    target.rlAmount = null;
    target.llContent = null;
  }
}
