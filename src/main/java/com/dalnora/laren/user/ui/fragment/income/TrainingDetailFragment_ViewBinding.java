/*
 * Binds TrainingDetailFragment's eight view fields from its layout in the constructor and clears
 * them in unbind; no click listeners are attached.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class TrainingDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is caught.
   */
  private TrainingDetailFragment target;

  public TrainingDetailFragment_ViewBinding(TrainingDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, with the field
    // name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvCorrelation = Utils.findRequiredViewAsType(source, R.id.tv_correlation, "field 'tvCorrelation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // These two are bound as plain View, since the fragment only changes their visibility.
    target.rlAmount = Utils.findRequiredView(source, R.id.rl_amount, "field 'rlAmount'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind() {
    TrainingDetailFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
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
