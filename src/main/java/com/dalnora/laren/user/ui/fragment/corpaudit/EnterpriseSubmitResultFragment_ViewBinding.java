/*
 * Binds the six views of the submission result screen into the fragment's fields and clears them
 * again. No click listeners are attached here; the fragment sets the action button's listener
 * itself.
 */
package com.dalnora.laren.user.ui.fragment.corpaudit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class EnterpriseSubmitResultFragment_ViewBinding implements Unbinder {
  private EnterpriseSubmitResultFragment target;

  public EnterpriseSubmitResultFragment_ViewBinding(EnterpriseSubmitResultFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a missing view fails
    // at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvAfresh = Utils.findRequiredViewAsType(source, R.id.tv_afresh, "field 'tvAfresh'", TextView.class);
    target.tvAdvisory = Utils.findRequiredViewAsType(source, R.id.tv_advisory, "field 'tvAdvisory'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseSubmitResultFragment target = this.target;
    // Repeat calls fail here because this.target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvExplain = null;
    target.tvAfresh = null;
    target.tvAdvisory = null;
  }
}
