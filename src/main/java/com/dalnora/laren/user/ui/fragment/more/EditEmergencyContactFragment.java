/*
 * Form for adding or editing one emergency contact's phone, area code and optional name. The mode
 * comes from the arguments: newInstance(IFragmentParams) stores a contact under "emergencyContac",
 * which makes initView set isEdit and prefill the fields; the no-argument newInstance leaves add
 * mode. The confirm view's selected state acts as its enabled flag and follows whether the phone
 * field is empty. A valid submit goes to the presenter's add or update call. Its callback hands
 * the contact back to the host activity through setResult, which finishes it.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.EmergencyContactsView;

import com.dalnora.laren.user.presenter.EditEmergencyContactPresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.text.PatternFilterWatcher;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.EmergencyContacts;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EditEmergencyContactFragment extends BaseFragment<EditEmergencyContactPresenter>
    implements EmergencyContactsView {

  @BindView(R.id.tv_area_code) TextView tvAreaCode;
  @BindView(R.id.et_phone) EditText etPhone;
  @BindView(R.id.et_name) EditText etName;
  @BindView(R.id.tv_confirm) TextView tvConfirm;
  @BindView(R.id.mtb_title_bar) MulaTitleBar titleBar;
  /**
   * Request code linking the country-picker launch to the check in onActivityResult.
   */
  private static final int REQUEST_CHOOSE = 1001;
  /**
   * True only when an arguments bundle is present; mContacts then holds the contact whose id is
   * sent with the update.
   */
  private boolean isEdit;
  private EmergencyContacts mContacts;

  @Override public int getLayoutId() {
    return R.layout.fragment_edit_emergency_contact;
  }

  public static EditEmergencyContactFragment newInstance() {
    return new EditEmergencyContactFragment();
  }

  @Override public EditEmergencyContactPresenter createPresenter() {
    return new EditEmergencyContactPresenter(this);
  }

  /**
   * Confirm starts unselected so onClick ignores it until the phone watcher marks it selected. Any
   * non-null bundle switches to edit mode.
   */
  @Override protected void initView() {
    titleBar.setTitle(getString(R.string.emergency_contact));
    tvConfirm.setSelected(false);
    Bundle mBundle = getArguments();
    if (mBundle != null) {
      isEdit = true;
      mContacts = (EmergencyContacts) mBundle.getSerializable("emergencyContac");
      showEmergencyContacts(mContacts);
    }
  }

  /**
   * The area code is shown with a "+" prefix, so "86" becomes "+86"; an empty code leaves the
   * label's layout text.
   */
  private void showEmergencyContacts(EmergencyContacts contacts) {
    etPhone.setText(contacts.getPhone());
    etName.setText(contacts.getName());
    if (!TextUtils.isEmpty(contacts.getAreaCode())) {
      tvAreaCode.setText("+" + contacts.getAreaCode());
    }
  }

  /**
   * Only the add path posts ADD_EMERGENCY_CONTACT on EventBus; the post runs after setResult has
   * asked the activity to finish.
   */
  @Override public void addContactsResult(EmergencyContacts contacts) {
    setResult(contacts);
    EventBus.getDefault().post(new EventMessage(EventType.ADD_EMERGENCY_CONTACT));
  }

  /**
   * The name field gets a PatternFilterWatcher with invalid-character stripping turned on. The
   * phone watcher re-evaluates confirm after every change, so deleting the last digit makes
   * confirm unselected again.
   */
  @Override protected void initEvent() {
    PatternFilterWatcher filterWatcher = new PatternFilterWatcher(etName);
    filterWatcher.enableInvalidCharStrip();
    etName.addTextChangedListener(filterWatcher);
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          tvConfirm.setSelected(false);
        } else {
          tvConfirm.setSelected(true);
        }
      }
    });
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A RESULT_OK answer from the country picker replaces the area-code label with the
    // "countryNumber" extra as returned.
    if (requestCode == REQUEST_CHOOSE && resultCode == Activity.RESULT_OK) {
      String code = data.getExtras().getString("countryNumber");
      tvAreaCode.setText(code);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * After the fast-click guard, confirm is ignored unless selected, then the phone must be
   * non-empty and valid for the shown area code. The name is sent only when entered, and the area
   * code is sent without its "+".
   */
  @OnClick({ R.id.tv_confirm, R.id.rl_area_code }) @Override public void onClick(View view) {
    if (ClickUtils.isFastClick()) return;
    if (view.getId() == R.id.tv_confirm) {
      if (!tvConfirm.isSelected()) return;
      String phone = etPhone.getText().toString();
      String name = etName.getText().toString();
      if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etPhone})) return;
      if (!InputValidator.checkPhone(mActivity, phone, tvAreaCode.getText().toString())) return;
      Map<String, String> map = new HashMap<>();
      map.put("areaCode", InputValidator.removePlusPrefix(tvAreaCode.getText().toString()));
      map.put("phone", phone);
      if (!TextUtils.isEmpty(name)) {
        map.put("name", name);
      }
      // Edit mode adds the original contact's id so the update targets the existing record.
      if (isEdit) {
        map.put("id", mContacts.getId());
        mvpPresenter.updateSecurityContacts(getActivity(), map);
      } else {
        mvpPresenter.addSecurityContacts(getActivity(), map);
      }
    } else if (view.getId() == R.id.rl_area_code) {
      FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null,
          REQUEST_CHOOSE);
    } else {
      StatusBarUtils.hideKeyboard(getActivity());
      super.onClick(view);
    }
  }

  /**
   * Returns the contact to the activity's caller under "newEmergencyContacts" with RESULT_OK, then
   * finishes the activity, ending this screen in both add and edit modes.
   */
  public void setResult(EmergencyContacts contacts) {
    Intent intent = new Intent();
    intent.putExtra("newEmergencyContacts", contacts);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  @Override public void updateContactsResult(EmergencyContacts contacts) {
    setResult(contacts);
  }

  /**
   * Always sets arguments, so a fragment built here opens in edit mode; params.params is cast to
   * Serializable before it is stored.
   */
  public static EditEmergencyContactFragment newInstance(IFragmentParams params) {
    EditEmergencyContactFragment fragment = new EditEmergencyContactFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("emergencyContac", (Serializable) params.params);
    fragment.setArguments(bundle);
    return fragment;
  }
}
