/*
 * Shows a receiver form for name, phone with area code, and email, fills it from a ReceiveInfo
 * passed in the arguments, checks it on confirm and hands it to the presenter to save. Two other
 * screens feed the form. The contacts picker is reached after a READ_CONTACTS permission check and
 * its result goes to the presenter; a country-code fragment's result sets the area code. The
 * presenter reports back through the ReceiveSaveView callbacks, and saveSuccess returns the saved
 * info to the calling activity and closes it. mReceiveInfo is reused from loading to saving, so
 * fields the form does not edit keep their loaded values.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.ReceiveSaveView;
import app.common.helper.AppUtils;

import com.dalnora.laren.user.presenter.ElectronReceiveInfoPresenter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.text.PatternFilterWatcher;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ReceiveInfo;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.io.Serializable;

/**
 * 收货人信息
 */
public class ElectronReceiveInfoFragment extends BaseFragment<ElectronReceiveInfoPresenter> implements ReceiveSaveView {

  @BindView(R2.id.mtb_title_bar)
  MulaTitleBar mtbTitleBar;
  @BindView(R2.id.et_contact_name)
  EditText etContactName;
  @BindView(R2.id.tv_select_contact)
  TextView tvSelectContact;
  @BindView(R2.id.tv_area_code)
  TextView tvAreaCode;
  @BindView(R2.id.tv_phone)
  EditText tvPhone;
  @BindView(R2.id.et_email_address)
  EditText etEmail;
  @BindView(R2.id.tv_explain)
  TextView tvExplain;

  /**
   * Request codes for the permission request and the contact pick; the area-code picker uses the
   * literal 1001 instead.
   */
  public static final int CONTACT_PERMISSION = 0x2775;
  public static final int READ_CONTACT = 0x2776;
  /**
   * Set from the arguments in initView, then updated in place by getReceiveInfo; null when no
   * arguments were passed.
   */
  private ReceiveInfo mReceiveInfo;

  public static ElectronReceiveInfoFragment newInstance() {
    return new ElectronReceiveInfoFragment();
  }

  @Override
  public ElectronReceiveInfoPresenter createPresenter() {
    return new ElectronReceiveInfoPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_electron_receiveinfo;
  }

  public static ElectronReceiveInfoFragment newInstance(IFragmentParams params) {
    ElectronReceiveInfoFragment instance = new ElectronReceiveInfoFragment();
    Bundle args = new Bundle();
    // Throws ClassCastException if params.params is not Serializable; the key must match the one
    // read in initView.
    args.putSerializable("receiveInfo", (Serializable) params.params);
    instance.setArguments(args);
    return instance;
  }

  @Override
  protected void initEvent() {
    //姓名限制
    PatternFilterWatcher filterWatcher = new PatternFilterWatcher(etContactName);
    filterWatcher.enableInvalidCharStrip();
    etContactName.addTextChangedListener(filterWatcher);

    filterWatcher = new PatternFilterWatcher(etEmail);
    filterWatcher.enableInvalidCharStrip();
    etEmail.addTextChangedListener(filterWatcher);

    // Only warns: each edit that leaves the name at 20 or more characters shows the toast, but the
    // text itself is not cut.
    etContactName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s != null && s.toString().length() >= 20) {
          ToastUtils.show("收货人最多支持20个字");
        }
      }
    });
  }

  @Override
  protected void initView() {
    mtbTitleBar.setTitle(getString(R.string.fill_receive_info));
    Bundle arg = getArguments();
    // Without arguments the form keeps the layout's defaults, and mReceiveInfo stays null until
    // getReceiveInfo creates one.
    if (arg != null) {
      mReceiveInfo = (ReceiveInfo) arg.getSerializable("receiveInfo");
      showReceiveInfo(mReceiveInfo);
    }
  }

  @OnClick({R2.id.tv_confirm, R2.id.tv_select_contact, R2.id.tv_area_code})
  @Override
  public void onClick(View v) {
    // Checks run in this order and stop at the first failure: name not empty, phone accepted by
    // the presenter for the shown area code, email not empty, then email format.
    if (v.getId() == R.id.tv_confirm) {
      if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etContactName})) {
        return;
      }
      // The presenter gets trimmed text, while getReceiveInfo saves the phone untrimmed.
      if (!mvpPresenter.isAvailablePhone(mActivity, tvPhone.getText().toString().trim(),
              tvAreaCode.getText().toString().trim())) {
        return;
      }
      if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etEmail})) {
        return;
      }
      if(!PriceFormatter.isValidEmail(etEmail.getText().toString())){
        ToastUtils.show(getString(R.string.email_format_error));
        return;
      }
      mvpPresenter.saveReceiveInfo(getReceiveInfo());

    } else if (v.getId() == R.id.tv_select_contact) {
      checkContactPermission();
    } else if (v.getId() == R.id.tv_area_code) {
      // 1001 must match the branch in onActivityResult that reads countryNumber.
      FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, 1001);
    } else {
      super.onClick(v);
    }
  }

  private void checkContactPermission() {
    // With the permission already granted the picker opens at once; otherwise the system asks, and
    // the answer is handled in onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
      openContact();
    } else {
      ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_CONTACTS}
              , CONTACT_PERMISSION);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    if (requestCode == CONTACT_PERMISSION) {
      // An empty grantResults counts as a refusal, the same as a denied permission.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        openContact();
      } else {
        AppUtils.showLocationSettingDialog(mActivity, getString(com.telrobex.R.string.no_contact_permission));
      }
    }
  }

  private void openContact() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_PICK);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    // This MIME type makes the picker list phone-number rows; the chosen row comes back in
    // onActivityResult under READ_CONTACT.
    intent.setType("vnd.android.cursor.dir/phone_v2");
    startActivityForResult(intent, READ_CONTACT);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results return before super.onActivityResult, so the base class never
    // sees them.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    if (requestCode == READ_CONTACT) {
      mvpPresenter.parserContactData(data);
    } else if (requestCode == 1001) {
      // The picker's text is shown as is; getReceiveInfo later removes any '+' from it.
      String areaCode = data.getExtras().getString("countryNumber");
      tvAreaCode.setText(areaCode);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void showReceiveInfo(String name, String phone) {
    // Replaces both fields unconditionally, unlike the ReceiveInfo overload, which skips empty
    // values.
    etContactName.setText(name);
    tvPhone.setText(phone);
  }

  /**
   * 返回信息展示
   */
  private void showReceiveInfo(ReceiveInfo info) {
    // Only non-empty values overwrite the layout text, so missing ones keep the defaults.
    if (!TextUtils.isEmpty(info.getReceiverName())) {
      etContactName.setText(info.getReceiverName());
    }
    if (!TextUtils.isEmpty(info.getReceiverAreaCode())) {
      // The code is stored without '+', so it is added for display: a stored 44 shows as +44.
      tvAreaCode.setText("+" + info.getReceiverAreaCode());
    }
    if (!TextUtils.isEmpty(info.getReceiverPhone())) {
      tvPhone.setText(info.getReceiverPhone());
    }
    if (!TextUtils.isEmpty(info.getReceiverEmail())) {
      etEmail.setText(info.getReceiverEmail());
    }
    if (!TextUtils.isEmpty(info.getRemarks())) {
      tvExplain.setText(info.getRemarks());
    }
  }

  private ReceiveInfo getReceiveInfo() {
    // Reusing the loaded object keeps fields the form does not edit, such as remarks, in what gets
    // saved.
    mReceiveInfo = mReceiveInfo == null ? new ReceiveInfo() : mReceiveInfo;
    mReceiveInfo.setReceiverName(etContactName.getText().toString());
    // Strips every '+', so +44 is saved as 44, undoing the prefix added in showReceiveInfo.
    mReceiveInfo.setReceiverAreaCode(tvAreaCode.getText().toString().replace("+", ""));
    mReceiveInfo.setReceiverPhone(tvPhone.getText().toString());
    mReceiveInfo.setReceiverEmail(etEmail.getText().toString());
    return mReceiveInfo;
  }

  @Override
  public void saveSuccess(ReceiveInfo info) {
    Intent data = new Intent();
    // The result key is ReceiveInfo, which differs in case from the receiveInfo argument key.
    data.putExtra("ReceiveInfo", info);
    mActivity.setResult(Activity.RESULT_OK, data);
    mActivity.finish();
  }
}
