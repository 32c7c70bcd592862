/*
 * Wires the register screen's views into a RegisterFragment and routes four clickable views to the
 * fragment's single onClick handler. The constructor looks up each view in the inflated source by
 * id and stores it in a fragment field. For each view that gets a click listener, it also keeps
 * its own reference. unbind later nulls the fragment's fields and detaches those listeners through
 * the kept references. Create one binding per inflated layout, and call unbind at most once.
 */
package com.dalnora.laren.user.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.CountDownTextView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is the marker that the bindings
   * were already cleared.
   */
  private RegisterFragment target;

  /**
   * Views that carry click listeners are held here only so unbind can detach their listeners after
   * the fragment's fields are nulled.
   */
  private View viewGetVerifyCode;

  private View viewAreaCode;

  private View viewRegistrationAgreement;

  private View viewRegister;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.delPhone = Utils.findRequiredViewAsType(source, R.id.del_phone, "field 'delPhone'", ImageView.class);
    // A view that needs both a field and a click handler is found once as a plain View and then
    // cast, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.get_verify_code_cdtv, "field 'getVerifyCodeCdtv' and method 'onClick'");
    target.getVerifyCodeCdtv = Utils.castView(view, R.id.get_verify_code_cdtv, "field 'getVerifyCodeCdtv'", CountDownTextView.class);
    viewGetVerifyCode = view;
    // The debouncing listener passes on only the clicked view, so the fragment's onClick must tell
    // the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.delCode = Utils.findRequiredViewAsType(source, R.id.del_code, "field 'delCode'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.delPwd = Utils.findRequiredViewAsType(source, R.id.del_pwd, "field 'delPwd'", ImageView.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    target.delPwdAgain = Utils.findRequiredViewAsType(source, R.id.del_pwd_again, "field 'delPwdAgain'", ImageView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_agreement, "field 'tvRegistrationAgreement' and method 'onClick'");
    target.tvRegistrationAgreement = Utils.castView(view, R.id.tv_registration_agreement, "field 'tvRegistrationAgreement'", TextView.class);
    viewRegistrationAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // cbRegisterAgreement is bound as a TextView, so the layout view only has to be a TextView or
    // a subclass of it.
    target.cbRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.cb_register_agreement, "field 'cbRegisterAgreement'", TextView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.setPwdLayout = Utils.findRequiredViewAsType(source, R.id.set_pwd_layout, "field 'setPwdLayout'", LinearLayout.class);
    // vLinePsd is kept as a plain View, with no cast or type check.
    target.vLinePsd = Utils.findRequiredView(source, R.id.v_line_psd, "field 'vLinePsd'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    // area_code_layout gets a click handler but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.area_code_layout, "method 'onClick'");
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
    RegisterFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.delPhone = null;
    target.getVerifyCodeCdtv = null;
    target.etCode = null;
    target.delCode = null;
    target.etPwd = null;
    target.delPwd = null;
    target.etPwdAgain = null;
    target.delPwdAgain = null;
    target.llRegister = null;
    target.tvRegister = null;
    target.tvRegistrationAgreement = null;
    target.cbRegisterAgreement = null;
    target.tvAreaCode = null;
    target.setPwdLayout = null;
    target.vLinePsd = null;
    target.titleBar = null;

    // Listeners are removed through the references kept in this class, since the fragment's own
    // fields are already null at this point.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewRegistrationAgreement.setOnClickListener(null);
    viewRegistrationAgreement = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
  }
}
