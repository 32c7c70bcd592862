/*
 * Connects InvitationCodeDialog's annotated fields to views found under a source view, and sends
 * clicks on the cancel and confirm views to the dialog's onClick. Each lookup goes through
 * ButterKnife's required-view check, so a missing ID or wrong view type fails at bind time with a
 * message naming the field. IDs come partly from com.telrobex.R and partly from com.tdft.user.R.
 * unbind clears the fields and click listeners and can run only once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.R;

public class InvitationCodeDialog_ViewBinding implements Unbinder {
  private InvitationCodeDialog target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View cancelView;

  private View confirmView;

  public InvitationCodeDialog_ViewBinding(InvitationCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the source, and castView checks the view
    // against the field's declared type.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.tdft.user.R.id.et_invition_code, "field 'etInvitionCode'");
    target.etInvitionCode = Utils.castView(view, com.tdft.user.R.id.et_invition_code, "field 'etInvitionCode'", EditText.class);
    view = Utils.findRequiredView(source, com.tdft.user.R.id.cb_never_notify, "field 'cbNeverNotify'");
    target.cbNeverNotify = Utils.castView(view, com.tdft.user.R.id.cb_never_notify, "field 'cbNeverNotify'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.tdft.user.R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, com.tdft.user.R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one is allowed again, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_line, "field 'tvCenterLine'");
    // The field is a plain View, so no cast is needed.
    target.tvCenterLine = view;
    view = Utils.findRequiredView(source, com.tdft.user.R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, com.tdft.user.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind throw instead of quietly doing nothing.
    InvitationCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInvitionCode = null;
    target.cbNeverNotify = null;
    target.llTitle = null;
    target.tvCancle = null;
    target.tvCenterLine = null;
    target.tvConfirm = null;

    // Listeners are removed so the views no longer refer to the dialog through the click
    // callbacks.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
