/*
 * Looks up PartnerDetailFragment's title bar and six text views in the inflated source view and
 * assigns them to the fragment's fields, then clears them again on unbind. A missing id or a view
 * of another type makes the lookup throw with the quoted field name. A second unbind call throws
 * because target is already null.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class PartnerDetailFragment_ViewBinding implements Unbinder {
  private PartnerDetailFragment target;

  public PartnerDetailFragment_ViewBinding(PartnerDetailFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.partner_price, "field 'tvPrice'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.partner_grade, "field 'tvGrade'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.partner_time, "field 'tvTime'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.partner_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.partner_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonEmail = Utils.findRequiredViewAsType(source, R.id.partner_person_email, "field 'tvPersonEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field means the check catches any repeated call.
    PartnerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPrice = null;
    target.tvGrade = null;
    target.tvTime = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvPersonEmail = null;
  }
}
