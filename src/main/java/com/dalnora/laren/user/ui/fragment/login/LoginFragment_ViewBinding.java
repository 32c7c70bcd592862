/*
 * Connects LoginFragment to its layout using ButterKnife. The constructor finds each view by id in
 * source and assigns it to the fragment's package-private field. For each clickable view it also
 * keeps the view and attaches a listener that forwards to LoginFragment.onClick. unbind reverses
 * this: it nulls the fragment's fields, clears the listeners and drops the target. After that, the
 * fragment's view fields are null, and a second unbind throws.
 */
package com.dalnora.laren.user.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.CountDownTextView;
import com.tdft.user.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its click listener later.
   */
  private View viewBtnLogin;

  private View viewAreaCodeLayout;

  private View viewTvRegister;

  private View viewIvWechartLogin;

  private View viewIvMmLogin;

  private View viewTvGetVerifyCode;

  private View viewTvSwitchLogin;

  private View viewTvForgotPasd;

  private View viewIvBack;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup so the found view can be cast, stored and given a listener
    // in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // class; the quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.delPhone = Utils.findRequiredViewAsType(source, R.id.del_phone, "field 'delPhone'", ImageView.class);
    target.etPasdCkcode = Utils.findRequiredViewAsType(source, R.id.et_pasd_ckcode, "field 'etPasdCkcode'", EditText.class);
    // Clickable views are found first and cast afterwards, so the same View can be kept uncast for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    // The debouncing listener filters rapid repeat clicks before handing the view to onClick,
    // which then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.cbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // Bound as a plain View, so no type check is applied.
    target.tvLoginBottomLine = Utils.findRequiredView(source, R.id.tv_login_bottom_line, "field 'tvLoginBottomLine'");
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegisterBottomLine = Utils.findRequiredView(source, R.id.tv_register_bottom_line, "field 'tvRegisterBottomLine'");
    view = Utils.findRequiredView(source, R.id.area_code_layout, "field 'areaCodeLayout' and method 'onClick'");
    target.areaCodeLayout = Utils.castView(view, R.id.area_code_layout, "field 'areaCodeLayout'", RelativeLayout.class);
    viewAreaCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onClick'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", CountDownTextView.class);
    viewTvGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'tvSwitchLogin' and method 'onClick'");
    target.tvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'tvSwitchLogin'", TextView.class);
    viewTvSwitchLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDsfText = Utils.findRequiredViewAsType(source, R.id.tv_dsf_text, "field 'tvDsfText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_pasd, "field 'tvForgotPasd' and method 'onClick'");
    target.tvForgotPasd = Utils.castView(view, R.id.tv_forgot_pasd, "field 'tvForgotPasd'", TextView.class);
    viewTvForgotPasd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spSpace = Utils.findRequiredViewAsType(source, R.id.sp_space, "field 'spSpace'", Space.class);
    view = Utils.findRequiredView(source, R.id.iv_wechart_login, "field 'ivWechartLogin' and method 'onClick'");
    target.ivWechartLogin = Utils.castView(view, R.id.iv_wechart_login, "field 'ivWechartLogin'", ImageView.class);
    viewIvWechartLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mm_login, "field 'ivMmLogin' and method 'onClick'");
    target.ivMmLogin = Utils.castView(view, R.id.iv_mm_login, "field 'ivMmLogin'", ImageView.class);
    viewIvMmLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Bindings can be cleared once; a second call fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before nulling the fields, so a failure part way through still leaves the
    // binding marked as cleared.
    this.target = null;

    target.etPhone = null;
    target.delPhone = null;
    target.etPasdCkcode = null;
    target.btnLogin = null;
    target.tvAreaCode = null;
    target.tvCurrentVersion = null;
    target.cbPwd = null;
    target.tvLogin = null;
    target.tvLoginBottomLine = null;
    target.tvRegister = null;
    target.tvRegisterBottomLine = null;
    target.areaCodeLayout = null;
    target.tvGetVerifyCode = null;
    target.tvSwitchLogin = null;
    target.tvDsfText = null;
    target.tvForgotPasd = null;
    target.spSpace = null;
    target.ivWechartLogin = null;
    target.ivMmLogin = null;
    target.ivBack = null;

    // Removing the listeners stops the kept views from holding the fragment through the forwarding
    // listeners.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewAreaCodeLayout.setOnClickListener(null);
    viewAreaCodeLayout = null;
    viewTvGetVerifyCode.setOnClickListener(null);
    viewTvGetVerifyCode = null;
    viewTvSwitchLogin.setOnClickListener(null);
    viewTvSwitchLogin = null;
    viewTvForgotPasd.setOnClickListener(null);
    viewTvForgotPasd = null;
    viewIvWechartLogin.setOnClickListener(null);
    viewIvWechartLogin = null;
    viewIvMmLogin.setOnClickListener(null);
    viewIvMmLogin = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
