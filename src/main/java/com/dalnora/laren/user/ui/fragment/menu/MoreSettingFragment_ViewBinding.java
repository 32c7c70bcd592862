/*
 * Connects MoreSettingFragment's eight view fields and nine clickable rows to the inflated layout,
 * and undoes all of it in unbind. Each clickable row gets a DebouncingOnClickListener that
 * forwards to the fragment's single onClick, which tells the rows apart by id. The row views are
 * kept in fields so that unbind can detach their listeners.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class MoreSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already released.
   */
  private MoreSettingFragment target;

  /**
   * Each row view is stored once in the constructor and used only by unbind to remove its
   * listener.
   */
  private View viewExitLogin;

  private View viewContactCustomService;

  private View viewFeedback;

  private View viewAccountSecurity;

  private View viewAboutUs;

  private View viewLegalProvisions;

  private View viewCommonAddress;

  private View viewEmergencyContact;

  private View viewYourFather;

  public MoreSettingFragment_ViewBinding(final MoreSettingFragment target, View source) {
    this.target = target;

    View view;
    // View fields are looked up first; each required lookup throws if the id is missing or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.showLogText = Utils.findRequiredViewAsType(source, R.id.show_log_text, "field 'showLogText'", TextView.class);
    target.tvFather = Utils.findRequiredViewAsType(source, R.id.tv_your_father_text, "field 'tvFather'", TextView.class);
    target.tvFatherTitle = Utils.findRequiredViewAsType(source, R.id.tv_your_father_title, "field 'tvFatherTitle'", TextView.class);
    target.ivFatherArrow = Utils.findRequiredViewAsType(source, R.id.iv_your_father_arrow, "field 'ivFatherArrow'", ImageView.class);
    target.tvRedNew = Utils.findRequiredViewAsType(source, R.id.tv_red_new, "field 'tvRedNew'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    // findRequiredView returns a plain View, since a click target can be any view type; the
    // description string names the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "method 'onClick'");
    viewExitLogin = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread runs its
    // posted re-enable step after the previous click, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_custom_service, "method 'onClick'");
    viewContactCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_security, "method 'onClick'");
    viewAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_legal_provisions, "method 'onClick'");
    viewLegalProvisions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commom_address, "method 'onClick'");
    viewCommonAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emergency_contact, "method 'onClick'");
    viewEmergencyContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The inviter row shares the same onClick; its branch there decides whether the invitation
    // dialog opens.
    view = Utils.findRequiredView(source, R.id.tv_your_father_ll, "method 'onClick'");
    viewYourFather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreSettingFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so later code sees null instead of a stale view.
    target.titleBar = null;
    target.tvCurrentVersion = null;
    target.showLogText = null;
    target.tvFather = null;
    target.tvFatherTitle = null;
    target.ivFatherArrow = null;
    target.tvRedNew = null;
    target.tvSet = null;

    // Detaching each listener stops later clicks from reaching a fragment whose views are gone;
    // the row fields are dropped after that.
    viewExitLogin.setOnClickListener(null);
    viewExitLogin = null;
    viewContactCustomService.setOnClickListener(null);
    viewContactCustomService = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLegalProvisions.setOnClickListener(null);
    viewLegalProvisions = null;
    viewCommonAddress.setOnClickListener(null);
    viewCommonAddress = null;
    viewEmergencyContact.setOnClickListener(null);
    viewEmergencyContact = null;
    viewYourFather.setOnClickListener(null);
    viewYourFather = null;
  }
}
