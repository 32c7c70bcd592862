/*
 * Connects LoginFragment2's view fields to the inflated layout and routes taps on its eight
 * clickable views to LoginFragment2.onClick. The constructor looks up each required view and casts
 * it to its field's type. For each clickable view it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener. unbind reverses this by clearing the fragment's fields and
 * those listeners. It can run only once per instance, because it clears target and throws on a
 * second call.
 */
package com.dalnora.laren.user.ui.fragment.login_new;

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

public class LoginFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it doubles as the bound flag.
   */
  private LoginFragment2 target;

  /**
   * Clickable views are kept here, apart from the fragment fields, so unbind can still remove
   * listeners after a fragment field is nulled, for example tvGetVerifyCode by cancleCountDown.
   */
  private View viewBtnLogin;

  private View viewAreaCodeLayout;

  private View viewGetVerifyCode;

  private View viewSwitchLogin;

  private View viewForgotPasd;

  private View viewWechartLogin;

  private View viewMmLogin;

  private View viewBack;

  /**
   * Each lookup fails at once if a required id is missing from the layout or has the wrong type.
   * The description strings name the field, and the method, for that error.
   */
  public LoginFragment2_ViewBinding(final LoginFragment2 target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.delPhone = Utils.findRequiredViewAsType(source, R.id.del_phone, "field 'delPhone'", ImageView.class);
    target.etPasdCkcode = Utils.findRequiredViewAsType(source, R.id.et_pasd_ckcode, "field 'etPasdCkcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    // The debouncing listener drops a rapid second tap before it reaches onClick, adding to the
    // fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.cbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.area_code_layout, "field 'areaCodeLayout' and method 'onClick'");
    target.areaCodeLayout = Utils.castView(view, R.id.area_code_layout, "field 'areaCodeLayout'", RelativeLayout.class);
    viewAreaCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onClick'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", CountDownTextView.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'tvSwitchLogin' and method 'onClick'");
    target.tvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'tvSwitchLogin'", TextView.class);
    viewSwitchLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDsfText = Utils.findRequiredViewAsType(source, R.id.tv_dsf_text, "field 'tvDsfText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_pasd, "field 'tvForgotPasd' and method 'onClick'");
    target.tvForgotPasd = Utils.castView(view, R.id.tv_forgot_pasd, "field 'tvForgotPasd'", TextView.class);
    viewForgotPasd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    target.spSpace = Utils.findRequiredViewAsType(source, R.id.sp_space, "field 'spSpace'", Space.class);
    view = Utils.findRequiredView(source, R.id.iv_wechart_login, "field 'ivWechartLogin' and method 'onClick'");
    target.ivWechartLogin = Utils.castView(view, R.id.iv_wechart_login, "field 'ivWechartLogin'", ImageView.class);
    viewWechartLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mm_login, "field 'ivMmLogin' and method 'onClick'");
    target.ivMmLogin = Utils.castView(view, R.id.iv_mm_login, "field 'ivMmLogin'", ImageView.class);
    viewMmLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment2 target = this.target;
    // A second unbind call fails here instead of dereferencing fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.delPhone = null;
    target.etPasdCkcode = null;
    target.btnLogin = null;
    target.tvAreaCode = null;
    target.tvCurrentVersion = null;
    target.cbPwd = null;
    target.areaCodeLayout = null;
    target.tvGetVerifyCode = null;
    target.tvSwitchLogin = null;
    target.tvDsfText = null;
    target.tvForgotPasd = null;
    target.tvServiceAgreement = null;
    target.spSpace = null;
    target.ivWechartLogin = null;
    target.ivMmLogin = null;
    target.ivBack = null;

    // Listeners are removed through the retained views, so the clickable views stop referring to
    // the fragment through their listeners.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewAreaCodeLayout.setOnClickListener(null);
    viewAreaCodeLayout = null;
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewSwitchLogin.setOnClickListener(null);
    viewSwitchLogin = null;
    viewForgotPasd.setOnClickListener(null);
    viewForgotPasd = null;
    viewWechartLogin.setOnClickListener(null);
    viewWechartLogin = null;
    viewMmLogin.setOnClickListener(null);
    viewMmLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
