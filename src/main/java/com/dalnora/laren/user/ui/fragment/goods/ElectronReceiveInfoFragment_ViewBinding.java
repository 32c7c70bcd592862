/*
 * Binds the receiver-info fragment's seven view fields and its three click handlers, and clears
 * them in unbind. The select-contact, area-code and confirm views each forward clicks to the
 * fragment's onClick through ButterKnife's debouncing listener, matching the ids in its @OnClick
 * list. Those three views are kept here so unbind can detach their listeners after the fragment
 * fields are nulled; unbind throws if run twice.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ElectronReceiveInfoFragment_ViewBinding implements Unbinder {
  private ElectronReceiveInfoFragment target;

  private View viewSelectContact;

  private View viewAreaCode;

  private View viewConfirm;

  public ElectronReceiveInfoFragment_ViewBinding(ElectronReceiveInfoFragment target,
      View source) {
    this.target = target;

    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_contact, "field 'tvSelectContact' and method 'onClick'");
    target.tvSelectContact = Utils.castView(view, R.id.tv_select_contact, "field 'tvSelectContact'", TextView.class);
    viewSelectContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onClick'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmail'", EditText.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // tv_confirm has no field on the fragment; only its click is bound, and onClick runs the form
    // checks for it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronReceiveInfoFragment target = this.target;
    // A null target marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.etContactName = null;
    target.tvSelectContact = null;
    target.tvAreaCode = null;
    target.tvPhone = null;
    target.etEmail = null;
    target.tvExplain = null;

    // Detached through this binding's own references, since the confirm view has no fragment
    // field.
    viewSelectContact.setOnClickListener(null);
    viewSelectContact = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
