/*
 * Connects EnterpriseAuditStatusFragment's annotated view fields to the inflated layout and routes
 * clicks on the agreement link and confirm button to the fragment's onClick. The constructor looks
 * up each view by id and fails at bind time if a view is missing or has the wrong type. It keeps
 * the two clickable views so that unbind, which may run only once, can null the fragment's fields
 * and then detach their listeners.
 */
package com.dalnora.laren.user.ui.fragment.corpaudit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class EnterpriseAuditStatusFragment_ViewBinding implements Unbinder {
  private EnterpriseAuditStatusFragment target;

  /**
   * Held only so unbind can remove this listener after the fragment's own field has been nulled.
   */
  private View cooperationAgreementView;

  private View confirmView;

  public EnterpriseAuditStatusFragment_ViewBinding(
      final EnterpriseAuditStatusFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.ivConnectLine = Utils.findRequiredViewAsType(source, R.id.iv_connect_line, "field 'ivConnectLine'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateHint = Utils.findRequiredViewAsType(source, R.id.tv_state_hint, "field 'tvStateHint'", TextView.class);
    target.cbAgreed = Utils.findRequiredViewAsType(source, R.id.cb_agreed, "field 'cbAgreed'", CheckBox.class);
    // The lookup and the cast are separate steps so that the untyped view can also be stored and
    // given a listener; the description string names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_cooperation_agreement, "field 'tvCooperationAgreement' and method 'onClick'");
    target.tvCooperationAgreement = Utils.castView(view, R.id.tv_cooperation_agreement, "field 'tvCooperationAgreement'", TextView.class);
    cooperationAgreementView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly before
    // forwarding the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAdvisory = Utils.findRequiredViewAsType(source, R.id.tv_advisory, "field 'tvAdvisory'", TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseAuditStatusFragment target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivConnectLine = null;
    target.tvTwo = null;
    target.tvAudit = null;
    target.tvState = null;
    target.tvStateHint = null;
    target.cbAgreed = null;
    target.tvCooperationAgreement = null;
    target.tvConfirm = null;
    target.tvAdvisory = null;
    target.llAgreement = null;

    // Removing the listeners drops the anonymous classes that still hold the fragment, so the
    // views no longer keep it reachable.
    cooperationAgreementView.setOnClickListener(null);
    cooperationAgreementView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
