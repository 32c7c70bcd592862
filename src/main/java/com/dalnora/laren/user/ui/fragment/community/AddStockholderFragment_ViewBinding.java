/*
 * Binds the area-code label, phone field and confirm button of the add-stockholder layout into an
 * AddStockholderFragment. Clicks on the confirm button and on the area-code row are sent to the
 * fragment's onClick. Views with listeners are kept here so unbind can detach them after clearing
 * the fragment's fields, and unbind throws if called twice.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class AddStockholderFragment_ViewBinding implements Unbinder {
  private AddStockholderFragment target;

  private View viewConfirm;

  private View viewAreaCode;

  public AddStockholderFragment_ViewBinding(final AddStockholderFragment target, View source) {
    this.target = target;

    View view;
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_confirm is both a field and a click source, so one found instance is cast and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rl_area_code has only a click handler and no fragment field.
    view = Utils.findRequiredView(source, R.id.rl_area_code, "method 'onClick'");
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddStockholderFragment target = this.target;
    // A repeated unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaCode = null;
    target.etPhone = null;
    target.tvConfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
  }
}
