/*
 * Binds the edit-address fragment's views and click handlers to a source view, and undoes that in
 * unbind. The constructor looks up each required view by id and stores thirteen of them in the
 * fragment's fields. It hooks eight clickable views to the fragment's single onClick through
 * ButterKnife's debouncing listener. Those eight views are also kept in this object's own fields,
 * because unbind must reach them again to detach the listeners after the fragment's fields have
 * been nulled. unbind can run only once per instance.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnora.laren.user.ui.view.ContactSwitchView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class EditReceiveAddressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as proof of a second call.
   */
  private EditReceiveAddressFragment target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove it later;
   * tv_right and tv_save are held only here and not on the target.
   */
  private View viewSelectContact;

  private View viewAreaCode;

  private View viewRegion;

  private View viewFamily;

  private View viewCompany;

  private View viewSchool;

  private View viewRightAction;

  private View viewSave;

  public EditReceiveAddressFragment_ViewBinding(EditReceiveAddressFragment target, View source) {
    this.target = target;

    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // Looked up once as a plain View so one reference serves the field cast, the stored copy and
    // the listener; the message names both uses for ButterKnife's error if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_select_contact, "field 'tvSelectContact' and method 'onClick'");
    // castView throws if the view is not a TextView, so a type change in the layout fails at bind
    // time rather than on first use.
    target.tvSelectContact = Utils.castView(view, R.id.tv_select_contact, "field 'tvSelectContact'", TextView.class);
    viewSelectContact = view;
    // Every handler forwards to the same onClick, which must tell the views apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    viewRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    // The three checkboxes also route through onClick, which a CheckBox calls after it has toggled
    // its checked state.
    view = Utils.findRequiredView(source, R.id.cb_family, "field 'cbFamily' and method 'onClick'");
    target.cbFamily = Utils.castView(view, R.id.cb_family, "field 'cbFamily'", CheckBox.class);
    viewFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'onClick'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_school, "field 'cbSchool' and method 'onClick'");
    target.cbSchool = Utils.castView(view, R.id.cb_school, "field 'cbSchool'", CheckBox.class);
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.csvDefault = Utils.findRequiredViewAsType(source, R.id.csv_default, "field 'csvDefault'", ContactSwitchView.class);
    // llDefault and viewLine are found without a type check, so any View type in the layout fits.
    target.llDefault = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // This id comes from the com.telrobex R class, not the app one. It has no field on the target;
    // only its click is bound.
    view = Utils.findRequiredView(source, com.telrobex.R.id.tv_right, "method 'onClick'");
    viewRightAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like tv_right, tv_save has no field on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditReceiveAddressFragment target = this.target;
    // A second unbind throws instead of passing silently, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment even if a later step
    // fails.
    this.target = null;

    target.mtbTitleBar = null;
    target.etName = null;
    target.tvSelectContact = null;
    target.tvAreaCode = null;
    target.tvPhone = null;
    target.tvRegion = null;
    target.etDetailedAddress = null;
    target.cbFamily = null;
    target.cbCompany = null;
    target.cbSchool = null;
    target.csvDefault = null;
    target.llDefault = null;
    target.viewLine = null;

    // Listeners are removed through the views stored here, not the target's fields, which are
    // already null; tv_right and tv_save have no target field at all.
    viewSelectContact.setOnClickListener(null);
    viewSelectContact = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewRegion.setOnClickListener(null);
    viewRegion = null;
    viewFamily.setOnClickListener(null);
    viewFamily = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewRightAction.setOnClickListener(null);
    viewRightAction = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
