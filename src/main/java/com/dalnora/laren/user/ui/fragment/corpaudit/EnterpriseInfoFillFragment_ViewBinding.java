/*
 * Connects the enterprise info form fragment's fields to views found in a layout, and routes six
 * clickable views to the fragment's single onClick handler. The constructor looks up every view by
 * id and assigns most of them straight into the fragment's fields. It also keeps the five
 * clickable text views and the back button here, so that unbind can later detach their listeners.
 * unbind must run at most once per binding: it clears the fragment's view fields, then removes
 * each stored listener.
 */
package com.dalnora.laren.user.ui.fragment.corpaudit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class EnterpriseInfoFillFragment_ViewBinding implements Unbinder {
  private EnterpriseInfoFillFragment target;

  /**
   * Clickable views are held here as well as on the fragment because unbind still needs them after
   * it has nulled the fragment's fields; the same holds for the other five view fields below.
   */
  private View businessLicenseView;

  private View uploadPositiveView;

  private View uploadNegativeView;

  private View openPermitView;

  private View confirmView;

  private View backView;

  /**
   * target is final so each anonymous listener can call it directly; the listeners use this
   * parameter rather than the field, so they keep working until unbind removes them.
   */
  public EnterpriseInfoFillFragment_ViewBinding(final EnterpriseInfoFillFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout lacking any of these views fails here instead of leaving a null field in the
    // fragment.
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'rootScrollView'", ScrollView.class);
    target.etPlaceCity = Utils.findRequiredViewAsType(source, R.id.et_place_city, "field 'etPlaceCity'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyAbbreviation = Utils.findRequiredViewAsType(source, R.id.et_company_abbreviation, "field 'etCompanyAbbreviation'", EditText.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.tvLegalPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_phone, "field 'tvLegalPersonPhone'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etOpenBankName = Utils.findRequiredViewAsType(source, R.id.et_open_bank_name, "field 'etOpenBankName'", EditText.class);
    target.etOpenBankAccount = Utils.findRequiredViewAsType(source, R.id.et_open_bank_account, "field 'etOpenBankAccount'", EditText.class);
    target.tvBusinessHint = Utils.findRequiredViewAsType(source, R.id.tv_business_hint, "field 'tvBusinessHint'", TextView.class);
    target.tvPositiveHint = Utils.findRequiredViewAsType(source, R.id.tv_positive_hint, "field 'tvPositiveHint'", TextView.class);
    target.tvNegativeHint = Utils.findRequiredViewAsType(source, R.id.tv_negative_hint, "field 'tvNegativeHint'", TextView.class);
    target.tvPermitHint = Utils.findRequiredViewAsType(source, R.id.tv_permit_hint, "field 'tvPermitHint'", TextView.class);
    target.imagePositive = Utils.findRequiredViewAsType(source, R.id.image_positive, "field 'imagePositive'", ImageView.class);
    target.imageNegative = Utils.findRequiredViewAsType(source, R.id.image_negative, "field 'imageNegative'", ImageView.class);
    target.imageBusinessLicense = Utils.findRequiredViewAsType(source, R.id.image_business_license, "field 'imageBusinessLicense'", ImageView.class);
    target.imageOpenPermit = Utils.findRequiredViewAsType(source, R.id.image_open_permit, "field 'imageOpenPermit'", ImageView.class);
    // For clickable views the view is fetched once, cast for the fragment's field, then kept for
    // listener removal; the description names both the field and the method so the error message
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_business_license, "field 'tvBusinessLicense' and method 'onClick'");
    target.tvBusinessLicense = Utils.castView(view, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    businessLicenseView = view;
    // The debouncing listener drops quick repeat taps; every listener forwards to the same
    // target.onClick, which must tell the six views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_positive, "field 'tvUploadPositive' and method 'onClick'");
    target.tvUploadPositive = Utils.castView(view, R.id.tv_upload_positive, "field 'tvUploadPositive'", TextView.class);
    uploadPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_negative, "field 'tvUploadNegative' and method 'onClick'");
    target.tvUploadNegative = Utils.castView(view, R.id.tv_upload_negative, "field 'tvUploadNegative'", TextView.class);
    uploadNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_permit, "field 'tvOpenPermit' and method 'onClick'");
    target.tvOpenPermit = Utils.castView(view, R.id.tv_open_permit, "field 'tvOpenPermit'", TextView.class);
    openPermitView = view;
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
    // The back button has no fragment field, only a click handler, so it is fetched but never
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseInfoFillFragment target = this.target;
    // A second unbind fails here; this.target is nulled before any clearing so the check trips on
    // every repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the old view tree be collected while the fragment
    // itself lives on.
    target.rootScrollView = null;
    target.etPlaceCity = null;
    target.etCompanyName = null;
    target.etCompanyAbbreviation = null;
    target.etDetailedAddress = null;
    target.etLegalPersonName = null;
    target.tvAreaCode = null;
    target.tvLegalPersonPhone = null;
    target.etEmail = null;
    target.etOpenBankName = null;
    target.etOpenBankAccount = null;
    target.tvBusinessHint = null;
    target.tvPositiveHint = null;
    target.tvNegativeHint = null;
    target.tvPermitHint = null;
    target.imagePositive = null;
    target.imageNegative = null;
    target.imageBusinessLicense = null;
    target.imageOpenPermit = null;
    target.tvBusinessLicense = null;
    target.tvUploadPositive = null;
    target.tvUploadNegative = null;
    target.tvOpenPermit = null;
    target.tvConfirm = null;

    // Listeners are removed because each one holds the fragment; the stored views are then nulled
    // so this binding keeps no views either.
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    uploadPositiveView.setOnClickListener(null);
    uploadPositiveView = null;
    uploadNegativeView.setOnClickListener(null);
    uploadNegativeView = null;
    openPermitView.setOnClickListener(null);
    openPermitView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
