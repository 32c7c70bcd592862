/*
 * Handles both creating and editing a delivery address. With no arguments the form starts empty
 * under the "add" title; with a ReceiveInfo in the arguments it is filled in under the "edit"
 * title, and an existing id plus not-last also shows a delete action. Region comes from a
 * BottomDialog picker and the phone can come from a contact pick after a runtime permission check;
 * the country code comes from CountryCodeFragment, all returning through the result callbacks.
 * Saving validates the fields in order, builds the ReceiveInfo and hands it to the presenter. The
 * presenter calls back `saveSuccess`, `deleteSuccess` or `showReceiveInfo(name, phone)`, and the
 * success callbacks post an Intent on EventBus and close the activity.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.AppUtils;
import app.mvp.view.ReceiveInfoView;

import com.dalnora.laren.user.mode.adapter.EditReceiveAddressPresenter;
import com.dalnora.laren.user.ui.dialog.BottomDialog;
import com.dalnora.laren.user.ui.view.AddressSelectWidget;
import com.dalnora.laren.user.ui.view.ContactSwitchView;
import com.telrobex.R;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.text.PatternFilterWatcher;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.County;
import com.telrobex.mode.bean.Province;
import com.telrobex.mode.bean.ReceiveCity;
import com.telrobex.mode.bean.ReceiveInfo;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R2;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class EditReceiveAddressFragment extends BaseFragment<EditReceiveAddressPresenter>
        implements ReceiveInfoView, AddressSelectWidget.ItemSelectListener {

    public static EditReceiveAddressFragment newInstance() {
        return new EditReceiveAddressFragment();
    }

    /**
     * `params.params` must be Serializable or this cast throws. It is stored under "receiveInfo",
     * which `initView` reads back.
     */
    public static EditReceiveAddressFragment newInstance(IFragmentParams params) {
        EditReceiveAddressFragment fragment = new EditReceiveAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("receiveInfo", (Serializable) params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Three request codes are used: this one for the permission request, `READ_CONTACT` for the
     * contact pick, and the literal 1001 for the country-code result.
     */
    public static final int CONTACT_PERMISSION = 10101;
    public static final int READ_CONTACT = 10102;
    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R2.id.tv_select_contact)
    TextView tvSelectContact;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R2.id.tv_phone)
    EditText tvPhone;
    @BindView(R2.id.tv_region)
    TextView tvRegion;
    @BindView(R2.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R2.id.cb_family)
    CheckBox cbFamily;
    @BindView(R2.id.cb_company)
    CheckBox cbCompany;
    @BindView(R2.id.cb_school)
    CheckBox cbSchool;
    @BindView(R2.id.csv_default)
    ContactSwitchView csvDefault;
    @BindView(R2.id.view_line)
    View viewLine;
    @BindView(R2.id.ll_default)
    View llDefault;

    /**
     * The dialog is created on the first region tap, or created and pre-filled by
     * `showReceiveInfo` when editing, so it opens on the saved region.
     */
    private BottomDialog mAddressSelectDialog;
    private ReceiveInfo mReceiveInfo;
    /**
     * These hold the region names that `getReceiveInfo` writes into the saved address. They are
     * set by `showReceiveInfo` or by `onAddressSelected`, and a missing part becomes "" rather
     * than null.
     */
    private String mProvince, mCity, mCounty;

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.fragment_edit_receive_address;
    }

    /**
     * Any arguments bundle switches the title to edit mode and fills the form. It is assumed to
     * hold the "receiveInfo" entry.
     */
    @Override
    protected void initView() {
        mtbTitleBar.setTitle(getString(com.tdft.user.R.string.add_receive_info));
        Bundle bundle = getArguments();
        if (bundle != null) {
            mtbTitleBar.setTitle(getString(com.tdft.user.R.string.edit_receive_info));
            mReceiveInfo = (ReceiveInfo) bundle.getSerializable("receiveInfo");
            showReceiveInfo(mReceiveInfo);
        }
    }

    @Override
    protected void initEvent() {
        // SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the keyboard opens, so the lower
        // fields stay reachable.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The filter watchers are added before the length watchers, so on each edit they run first
        // and the length toast sees text after stripping.
        PatternFilterWatcher nameWatcher = new PatternFilterWatcher(etName);
        nameWatcher.enableInvalidCharStrip();
        etName.addTextChangedListener(nameWatcher);
        PatternFilterWatcher addressWatcher = new PatternFilterWatcher(etDetailedAddress);
        addressWatcher.enableInvalidCharStrip();
        etDetailedAddress.addTextChangedListener(addressWatcher);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // The toast shows at 20 characters or more. So reaching exactly 20 already
                    // triggers it, and every further edit at that length shows it again.
                    if (editable.toString().length() >= 20) {
                        ToastUtils.show("收货人最多支持20个字");
                    }
                }
            }
        });
        etDetailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    if (editable.toString().length() >= 50) {
                        ToastUtils.show("详细地址最多支持50个字");
                    }
                }
            }
        });
    }

    /**
     * One handler serves every bound id. It compares ids through two different R classes, and
     * anything unmatched goes to the base fragment.
     */
    @OnClick({R2.id.tv_right, R2.id.tv_save, R2.id.tv_select_contact, R2.id.tv_area_code,
            R2.id.tv_region, R2.id.cb_family, R2.id.cb_company, R2.id.cb_school})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            mvpPresenter.deleteAddressInfo(mReceiveInfo.getId());
        } else if (view.getId() == com.tdft.user.R.id.tv_save) {
            // Checks run in order: name not empty, phone valid for the chosen area code, region
            // chosen, detailed address not empty. The first failure returns, so later fields are
            // not checked.
            if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etName})) {
                return;
            }
            if (!EditReceiveAddressPresenter.isAvailablePhone
                    (mActivity, tvPhone.getText().toString().trim(),
                            tvAreaCode.getText().toString().trim())) {
                return;
            }
            if (InputValidator.checkEmptyViews(mActivity, tvRegion)) {
                return;
            }

            if (TextUtils.isEmpty(etDetailedAddress.getText().toString())) {
                ToastUtils.show("请输入详细地址");
                return;
            }
            mvpPresenter.saveReceiveInfo(getReceiveInfo());
        } else if (view.getId() == com.tdft.user.R.id.tv_select_contact) {
            checkContactPermission();
        } else if (view.getId() == com.tdft.user.R.id.tv_area_code) {
            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, 1001);
        } else if (view.getId() == com.tdft.user.R.id.tv_region) {
            // Setting the listener on every open matters because a dialog made in
            // `showReceiveInfo` has no listener until this point.
            if (mAddressSelectDialog == null) {
                mAddressSelectDialog = new BottomDialog(mActivity);
            }
            mAddressSelectDialog.setItemListener(this);
            mAddressSelectDialog.show();
        } else if (view.getId() == com.tdft.user.R.id.cb_family) {
            cbCompany.setChecked(false);
            cbSchool.setChecked(false);
        } else if (view.getId() == com.tdft.user.R.id.cb_company) {
            cbFamily.setChecked(false);
            cbSchool.setChecked(false);
        } else if (view.getId() == com.tdft.user.R.id.cb_school) {
            cbFamily.setChecked(false);
            cbCompany.setChecked(false);
        } else {
            super.onClick(view);
        }
    }

    private void checkContactPermission() {
        // If the permission is already held, the picker opens straight away. Otherwise the system
        // dialog is shown and `onRequestPermissionsResult` continues the flow.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            openContact();
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_CONTACTS}, CONTACT_PERMISSION);
        }
    }

    private void openContact() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, READ_CONTACT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CONTACT_PERMISSION) {
            // An empty result array counts as denied. On denial the user gets a dialog with the
            // no-contact-permission message instead of the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openContact();
            } else {
                AppUtils.showLocationSettingDialog(mActivity, getString(R.string.no_contact_permission));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely and do not reach the superclass call below.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case READ_CONTACT:
                // The presenter reads the picked contact and reports back through
                // `showReceiveInfo(name, phone)`.
                mvpPresenter.parserContactData(data);
                break;
            case 1001:
                // CountryCodeFragment returns the code in the "countryNumber" extra. It is shown
                // as received, and `getReceiveInfo` strips any "+" on save.
                String countryCode = data.getExtras().getString("countryNumber");
                tvAreaCode.setText(countryCode);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showReceiveInfo(String name, String phone) {
        etName.setText(name);
        tvPhone.setText(phone);
    }

    @Override
    public EditReceiveAddressPresenter createPresenter() {
        return new EditReceiveAddressPresenter(this);
    }

    @Override
    public void saveSuccess(ReceiveInfo receiveInfo) {
        // An existing id means the address was edited rather than created, which selects the toast
        // text. The listener receives an Intent with actionType "saveReceiveInfo" and the saved
        // object.
        if (mReceiveInfo != null && !TextUtils.isEmpty(mReceiveInfo.getId())) {
            ToastUtils.show("修改成功");
        } else {
            ToastUtils.show("新建成功");
        }
        Intent intent = new Intent();
        intent.putExtra("actionType", "saveReceiveInfo");
        intent.putExtra("saveReceive", receiveInfo);
        EventBus.getDefault().post(intent);
        mActivity.finish();
    }

    /**
     * Reuses the object being edited so its id carries through to the save, or starts a new one.
     * Example: "+86" in the area-code view is stored as "86", and an on default switch is stored
     * as "1".
     */
    private ReceiveInfo getReceiveInfo() {
        mReceiveInfo = mReceiveInfo == null ? new ReceiveInfo() : mReceiveInfo;
        mReceiveInfo.setReceiverName(etName.getText().toString());
        mReceiveInfo.setReceiverAreaCode(tvAreaCode.getText().toString().replace("+", ""));
        mReceiveInfo.setReceiverPhone(tvPhone.getText().toString());
        mReceiveInfo.setReceiverProvince(mProvince);
        mReceiveInfo.setReceiverCity(mCity);
        mReceiveInfo.setReceiverRegion(mCounty);
        mReceiveInfo.setReceiverAddress(etDetailedAddress.getText().toString());
        mReceiveInfo.setLabel(getSelectLabel());
        mReceiveInfo.setTheDefault(csvDefault.isOpened() ? "1" : "0");
        return mReceiveInfo;
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.show("删除成功");
        Intent intent = new Intent();
        // Posts actionType "deleteAddressItem" with the object being edited, so listeners can find
        // and remove the matching entry.
        intent.putExtra("actionType", "deleteAddressItem");
        intent.putExtra("deleteReceive", mReceiveInfo);
        EventBus.getDefault().post(intent);
        getActivity().finish();
    }

    /**
     * The labels map to codes "1" family, "2" company and "3" school, checked in that order, with
     * "" when none is checked.
     */
    private String getSelectLabel() {
        if (cbFamily.isChecked()) {
            return "1";
        } else if (cbCompany.isChecked()) {
            return "2";
        } else if (cbSchool.isChecked()) {
            return "3";
        }
        return "";
    }

    /**
     * Only the matching box is checked and the others are left as they are. Unknown or null labels
     * check nothing.
     */
    private void setSelectLabel(String label) {
        if ("1".equals(label)) {
            cbFamily.setChecked(true);
        } else if ("2".equals(label)) {
            cbCompany.setChecked(true);
        } else if ("3".equals(label)) {
            cbSchool.setChecked(true);
        }
    }

    /**
     * Delete is offered only for a saved address that is not the last one. The right-text color is
     * set in every case.
     */
    private void showReceiveInfo(ReceiveInfo receiveInfo) {
        if (mReceiveInfo != null && !TextUtils.isEmpty(mReceiveInfo.getId())) {
            if (!mReceiveInfo.isLast()) {
                mtbTitleBar.setRightText(getString(R.string.delete));
            }
        }
        mtbTitleBar.getRightText().setTextColor(ContextCompat.getColor(mActivity, R.color.color_424242));
        etName.setText(receiveInfo.getReceiverName());
        if (!TextUtils.isEmpty(receiveInfo.getReceiverAreaCode())) {
            // The stored code has no "+", so one is added here for display. Example: "86" is shown
            // as "+86".
            tvAreaCode.setText("+" + receiveInfo.getReceiverAreaCode());
        }
        tvPhone.setText(receiveInfo.getReceiverPhone());
        mProvince = receiveInfo.getReceiverProvince() != null ? receiveInfo.getReceiverProvince() : "";
        mCity = receiveInfo.getReceiverCity() != null ? receiveInfo.getReceiverCity() : "";
        mCounty = receiveInfo.getReceiverRegion() != null ? receiveInfo.getReceiverRegion() : "";
        // The region label is the plain concatenation with no separators. Example: "A" + "B" + ""
        // shows "AB".
        tvRegion.setText(mProvince + mCity + mCounty);
        mAddressSelectDialog = new BottomDialog(mActivity);
        mAddressSelectDialog.setContent(tvRegion.getText().toString(), mProvince, mCity, mCounty);
        etDetailedAddress.setText(receiveInfo.getReceiverAddress());
        setSelectLabel(receiveInfo.getLabel());
        // An address that is already the default shows the switch turned on but hides its row, so
        // it cannot be turned off here.
        if ("1".equals(receiveInfo.getTheDefault())) {
            llDefault.setVisibility(View.GONE);
            csvDefault.setOpened(true);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Any null level becomes "", so a province-only choice stores empty city and county. The
     * dialog is closed after the view is updated.
     */
    @Override
    public void onAddressSelected(Province province, ReceiveCity city, County county) {
        mProvince = province != null ? province.name : "";
        mCity = city != null ? city.name : "";
        mCounty = county != null ? county.name : "";
        tvRegion.setText(mProvince + mCity + mCounty);
        if (mAddressSelectDialog != null) {
            mAddressSelectDialog.dismiss();
        }
    }
}
