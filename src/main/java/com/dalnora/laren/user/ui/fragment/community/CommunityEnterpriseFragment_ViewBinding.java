/*
 * Binds CommunityEnterpriseFragment's annotated fields to views under the given root and attaches
 * one click listener for each id in its @OnClick list, each forwarding to onClick. Nine views get
 * listeners. Two of them also back fields, and the other seven, iv_back plus the fans, entrance,
 * message and income layouts, are looked up only to attach a listener and are kept just for
 * unbind. The constructor needs every id in the inflated layout and fails with
 * IllegalStateException otherwise. unbind may run at most once, after which the fragment's fields
 * are null and no listener remains.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class CommunityEnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private CommunityEnterpriseFragment target;

  /**
   * These nine references exist only so unbind can remove the listeners; most of them have no
   * matching field on the fragment.
   */
  private View enterpriseNameView;

  private View customerServicePhoneView;

  private View backView;

  private View fansAddView;

  private View fansView;

  private View enterpriseEntranceView;

  private View msgEntranceView;

  private View income2View;

  private View income1View;

  public CommunityEnterpriseFragment_ViewBinding(final CommunityEnterpriseFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivEnterpriseLogo = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_logo, "field 'ivEnterpriseLogo'", ImageView.class);
    // A view that is both a field and clickable is found once and then cast, so the same instance
    // gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName' and method 'onClick'");
    target.tvEnterpriseName = Utils.castView(view, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    enterpriseNameView = view;
    // Debounced: a second tap before the listener re-enables on the main thread is dropped, so one
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCommunityEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_community_enterprise, "field 'llCommunityEnterprise'", LinearLayout.class);
    // The field's type is plain View, so no cast is done and a view of any type with this id is
    // accepted.
    target.vHorizonterLine = Utils.findRequiredView(source, R.id.v_horizonter_line, "field 'vHorizonterLine'");
    target.tvFansAdd = Utils.findRequiredViewAsType(source, R.id.tv_fans_add, "field 'tvFansAdd'", TextView.class);
    target.tvMonthlyIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income_title, "field 'tvMonthlyIncomeTitle'", TextView.class);
    target.tvMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income, "field 'tvMonthlyIncome'", TextView.class);
    target.tvCompanyFansNum = Utils.findRequiredViewAsType(source, R.id.tv_company_fans_num, "field 'tvCompanyFansNum'", TextView.class);
    target.tvSubsidiaryCount = Utils.findRequiredViewAsType(source, R.id.tv_subsidiary_count, "field 'tvSubsidiaryCount'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_service_phone, "field 'tvCustomerServicePhone' and method 'onClick'");
    target.tvCustomerServicePhone = Utils.castView(view, R.id.tv_customer_service_phone, "field 'tvCustomerServicePhone'", TextView.class);
    customerServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each id gets a listener but no field, so the description names only the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_fans_add and ll_fans each get their own listener even though onClick treats them the
    // same, because both views must respond to taps.
    view = Utils.findRequiredView(source, R.id.ll_fans_add, "method 'onClick'");
    fansAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprice_entrance, "method 'onClick'");
    enterpriseEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_entrance, "method 'onClick'");
    msgEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of these registrations does not matter, since onClick dispatches by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_income_2, "method 'onClick'");
    income2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_1, "method 'onClick'");
    income1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityEnterpriseFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code such as showCompanyInfo that writes
    // to them must not run until a new binding is made.
    target.ivEnterpriseLogo = null;
    target.tvEnterpriseName = null;
    target.llCommunityEnterprise = null;
    target.vHorizonterLine = null;
    target.tvFansAdd = null;
    target.tvMonthlyIncomeTitle = null;
    target.tvMonthlyIncome = null;
    target.tvCompanyFansNum = null;
    target.tvSubsidiaryCount = null;
    target.tvMsgNum = null;
    target.tvIncome = null;
    target.tvCustomerServicePhone = null;

    // Each listener is cleared before its reference is dropped; the reverse order would lose the
    // view while leaving the listener, and with it the fragment, attached.
    enterpriseNameView.setOnClickListener(null);
    enterpriseNameView = null;
    customerServicePhoneView.setOnClickListener(null);
    customerServicePhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    fansAddView.setOnClickListener(null);
    fansAddView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    enterpriseEntranceView.setOnClickListener(null);
    enterpriseEntranceView = null;
    msgEntranceView.setOnClickListener(null);
    msgEntranceView = null;
    income2View.setOnClickListener(null);
    income2View = null;
    income1View.setOnClickListener(null);
    income1View = null;
  }
}
