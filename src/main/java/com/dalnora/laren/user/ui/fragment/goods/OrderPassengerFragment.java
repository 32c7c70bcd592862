/*
 * Shows and edits the contact and trip details of one order, passed in as a serialized
 * OrderDetailBean. initData chooses between an editable form and a read-only view, based on the
 * order's type, status and order type. The title bar's save action checks the form, writes the
 * values back into the same bean, builds a parameter map and hands it to the presenter.
 * Country-code, contact-book and address pickers return through onActivityResult, and contact
 * lookups come back again through getContactInfoResult. After the presenter reports success, the
 * edited bean goes back to the host activity as its result.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.ContactInfoView;

import com.dalnora.laren.user.presenter.OrderPassengerPresenter;
import com.dalnora.laren.user.ui.dialog.GoodsBespeakTimeDialog;
import com.dalnora.laren.user.ui.view.ContactSwitchView;
import com.telrobex.base.permission.PermissionRequest;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.text.PatternFilterWatcher;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.OrderDetailBean;
import com.telrobex.mode.bean.SearchedAddress;
import com.telrobex.mode.bean.SelectAddress;
import com.telrobex.mode.bean.ServiceType;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the view for OrderPassengerPresenter. Most conditions read the same mOrderBean, so the
 * support checks give the same answers at load time and at save time.
 */
public class OrderPassengerFragment extends BaseFragment<OrderPassengerPresenter> implements ContactInfoView {

    /**
     * Request code for the contacts permission; onRequestPermissionsResult forwards only this code
     * to permissionHelper.
     */
    public static final int CONTACTS = 101;

    /**
     * 订单详情
     */
    private OrderDetailBean mOrderBean;

    /**
     * 动态授权
     */
    private PermissionRequest permissionHelper;

    /**
     * 出发时间选择弹窗
     */
    private GoodsBespeakTimeDialog timeDialog;

    /**
     * 出发时间
     */
    private String mDepTime;

    /**
     * 出发地址
     */
    private SearchedAddress mSearchedAddress;

    /**
     * Activity-result codes: 1001–1003 are the three area-code pickers, 1004–1006 the three
     * contact-book picks, and 1007 the boarding-address search. onActivityResult and
     * getContactInfoResult switch on them, so each value must stay distinct.
     */
    public static final int REQUEST_CONTACT_CODE = 1001;
    public static final int REQUEST_CONTACT_CODE_SPARE = 1002;
    public static final int REQUEST_CONTACT_CODE_OTHER = 1003;
    public static final int REQUEST_CONTACT_BOOK = 1004;
    public static final int REQUEST_CONTACT_BOOK_SPARE = 1005;
    public static final int REQUEST_CONTACT_BOOK_OTHER = 1006;
    public static final int REQUEST_CONTACT_ADDRESS = 1007;

    //------------ V层-start-----------------------------------------------------------------------

    @BindView(R.id.ll_contact) ScrollView llContact;

    //------------ 联系人信息组件：-start ----------------------------------------------------------

    @BindView(R.id.et_contact_name) EditText etContactName;
    /**
     * The area-code labels hold the code with its plus sign, as formatCode produces it or as the
     * country picker returns it, and save reads them back as text.
     */
    @BindView(R.id.order_contact_phone_code) TextView tvContactCode;
    @BindView(R.id.et_contact_phone) EditText etContactPhone;

    /**
     * The spare-contact row has a checkbox row that stays hidden unless the order type allows
     * spare contacts, and a field block that shows only while the box is checked.
     */
    @BindView(R.id.ll_add_contact_spare) LinearLayout llAddContactSpare;
    @BindView(R.id.cb_add_contact_spare) CheckBox cbAddContactSpare;

    @BindView(R.id.ll_contact_spare) LinearLayout llContactSpare;
    @BindView(R.id.et_contact_name_spare) EditText etContactNameSpare;
    @BindView(R.id.order_contact_phone_code_spare) TextView tvContactCodeSpare;
    @BindView(R.id.et_contact_phone_spare) EditText etContactPhoneSpare;

    /**
     * The third contact is toggled by a ContactSwitchView instead of a checkbox. Its fields show
     * only while the switch is open.
     */
    @BindView(R.id.ll_switch_other) LinearLayout llSwitchOther;
    @BindView(R.id.switch_other) ContactSwitchView switchOther;

    @BindView(R.id.ll_contact_other) LinearLayout llContactOther;
    @BindView(R.id.et_contact_name_other) EditText etContactNameOther;
    @BindView(R.id.order_contact_phone_code_other) TextView tvContactCodeOther;
    @BindView(R.id.et_contact_phone_other) EditText etContactPhoneOther;

    @BindView(R.id.et_contact_email) EditText etContactEmail;

    /**
     * Each departure row is paired with a separate divider view, and both are hidden together when
     * time and place can't be changed.
     */
    @BindView(R.id.order_contact_dep_time_ll) LinearLayout llContactDepTime;
    @BindView(R.id.v_contact_dep_time) View vContactDepTime;
    @BindView(R.id.order_contact_dep_time_tv) TextView tvContactDepTime;

    @BindView(R.id.order_contact_dep_address_ll) LinearLayout llContactDepAddress;
    @BindView(R.id.v_contact_dep_address) View vContactDepAddress;
    @BindView(R.id.order_contact_dep_address_tv) TextView tvContactDepAddress;
    @BindView(R.id.order_contact_dep_address_detail_tv) TextView tvContactDepAddressDetail;

    @BindView(R.id.et_contact_wechat) EditText etContactWechat;

    @BindView(R.id.et_contact_remark) EditText etContactRemark;

    //------------ 联系人信息组件：-end ------------------------------------------------------------

    @BindView(R.id.order_contact_title) MulaTitleBar titleBar;

    /**
     * Read-only counterpart of llContact; initData shows exactly one of the two scroll views.
     */
    @BindView(R.id.ll_look) ScrollView llLook;

    //------------ 联系人信息组件(查看)-start-------------------------------------------------------

    @BindView(R.id.order_look_name) TextView tvLookName;
    @BindView(R.id.order_look_phone_code) TextView tvLookCode;
    @BindView(R.id.order_look_phone) TextView tvLookPhone;

    @BindView(R.id.ll_look_spare) LinearLayout llLookSpare;
    @BindView(R.id.order_look_name_spare) TextView tvLookNameSpare;
    @BindView(R.id.order_look_phone_code_spare) TextView tvLookCodeSpare;
    @BindView(R.id.order_look_phone_spare) TextView tvLookPhoneSpare;

    @BindView(R.id.ll_look_other) LinearLayout llLookOther;
    @BindView(R.id.order_look_name_other) TextView tvLookNameOther;
    @BindView(R.id.order_look_phone_code_other) TextView tvLookCodeOther;
    @BindView(R.id.order_look_phone_other) TextView tvLookPhoneOther;

    @BindView(R.id.ll_look_email) LinearLayout llLookEmail;
    @BindView(R.id.v_look_email) View vLookEmail;
    @BindView(R.id.order_look_email) TextView tvLookEmail;

    @BindView(R.id.ll_look_dep_time) LinearLayout llLookDepTime;
    @BindView(R.id.v_look_dep_time) View vLookDepTime;
    @BindView(R.id.order_look_dep_time) TextView tvLookDepTime;

    @BindView(R.id.ll_look_dep_address) LinearLayout llLookDepAddress;
    @BindView(R.id.v_look_dep_address) View vLookDepAddress;
    @BindView(R.id.order_look_dep_address_tv) TextView tvLookDepAddress;
    @BindView(R.id.order_look_dep_address_detail_tv) TextView tvLookDepAddressDetail;

    @BindView(R.id.ll_look_wechat) LinearLayout llLookWechat;
    @BindView(R.id.v_look_wechat) View vLookWechat;
    @BindView(R.id.order_look_wechat) TextView tvLookWechat;

    @BindView(R.id.ll_look_remark) LinearLayout llLookRemark;
    @BindView(R.id.v_look_remark) View vLookRemark;
    @BindView(R.id.order_look_remark) TextView tvLookRemark;
    //------------ 联系人信息组件(查看)-end --------------------------------------------------------

    //------------ V层-end-------------------------------------------------------------------------

    private String formatCode(String code) {
        // An empty area code defaults to +86. Otherwise a missing plus is added: "852" becomes
        // "+852", and "+1" stays as it is.
        if (InputValidator.anyEmpty(new String[]{code})) {
            return "+86";
        }
        return code.contains("+") ? code : "+" + code;
    }

    /**
     * Formats the departure time for the read-only view. If PriceFormatter.parseDate can't parse
     * the text, the raw input is returned unchanged.
     */
    private String formatLookTime(String dateTime) {
        String timeStr = dateTime;
        Date parseDepDate = PriceFormatter.parseDate(dateTime);
        if (parseDepDate != null) {
            String noon;
            // '+' is not a SimpleDateFormat pattern letter, so it prints literally as a
            // placeholder that is replaced below. Only that one '+' is in the output.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 +HH:mm", Locale.getDefault());
            String formatDepTime = format.format(parseDepDate);
            Calendar dep = Calendar.getInstance();
            dep.setTime(parseDepDate);
            // The hour stays in 24-hour form and only the marker changes: 09:30 gets 上午 before it
            // and 14:05 gets 下午.
            if (dep.get(Calendar.HOUR_OF_DAY) < 12) {
                noon = formatDepTime.replace("+", "上午");
            } else {
                noon = formatDepTime.replace("+", "下午");
            }
            timeStr = noon;
        }
        return timeStr;
    }

    /**
     * 订单类型为 1 ~ 4 时支持添加备用联系人
     *
     * @return true : 是
     * false ：否
     */
    private boolean isSupportAddSpareContact() {
        return mOrderBean != null && (mOrderBean.getOrderType() == 1 || mOrderBean.getOrderType() == 2 ||
                mOrderBean.getOrderType() == 3 || mOrderBean.getOrderType() == 4);
    }

    /**
     * 境外支持添加第三方联系人
     *
     * @return true : 是
     * false ：否
     */
    private boolean isSupportAddOtherContact() {
        return mOrderBean != null && mOrderBean.getOrderType() == 4;
    }

    /**
     * 是否支持修改用户信息
     *
     * @return true : 是
     * false ：否
     */
    private boolean isSupportUpdatePassenger() {

        // A null bean means nothing can be edited, and initData then falls into the read-only
        // branch only if the bean is non-null.
        if (mOrderBean == null) return false;

        // Type 1002 is read-only whatever the order status is; for other types, only statuses 1, 2
        // and 3 allow editing.
        if (mOrderBean.getType() == 1002) {
            return false;
        }

        return mOrderBean.getOrderStatus() == 1 ||
                mOrderBean.getOrderStatus() == 2 ||
                mOrderBean.getOrderStatus() == 3;

    }

    /**
     * 是否支持修改上车地点和时间
     *
     * @return true : 是
     * false ：否
     */
    private boolean isSupportUpdateTimeAndPlace() {
        // Only order types 3 and 5 may change boarding time and place. Type 5 is outside the 1–4
        // range, so it gets neither spare nor third-contact fields.
        return mOrderBean != null && (mOrderBean.getOrderType() == 3 || mOrderBean.getOrderType() == 5);
    }

    /**
     * Asks for READ_CONTACTS and, once granted, opens the system contact picker with the given
     * request code, so the result lands in the matching onActivityResult case.
     */
    private void jumpSelectContact(int REQUEST_CODE) {
        /*
         * 动态授权
         * */
        permissionHelper = new PermissionRequest(mActivity, CONTACTS, new String[]{Manifest.permission.READ_CONTACTS}, new PermissionRequest.PermissionCallback() {
            @Override
            public void onResult(List<String> grantedList, List<String> rejectList) {
                // Only the grant of READ_CONTACTS decides this; a denial shows the helper's
                // rationale message instead of opening the picker.
                if (grantedList.contains(Manifest.permission.READ_CONTACTS)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    permissionHelper.showRationale("没有通讯录访问权限，请去设置界面开启");
                }
            }
        });

        // Must run after the field is assigned, since the permission answer is routed back through
        // permissionHelper.
        permissionHelper.checkAndRequest();

    }


    public static OrderPassengerFragment newInstance() {
        return new OrderPassengerFragment();
    }

    public static OrderPassengerFragment newInstance(IFragmentParams<OrderDetailBean> params) {
        Bundle bundle = new Bundle();
        // The key "OrderDetailBean" must match the one initData reads and the one
        // updateGoOutSuccess writes for the caller.
        bundle.putSerializable("OrderDetailBean", params.params);
        OrderPassengerFragment fragment = OrderPassengerFragment.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_passenger;
    }

    @Override
    public OrderPassengerPresenter createPresenter() {
        return new OrderPassengerPresenter(this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("出行人信息");
        titleBar.setRightText("保存");
        titleBar.getRightText().setTextSize(18);
        titleBar.getRightText().setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef));
        // Making the title bar focusable in touch mode and giving it focus keeps the initial focus
        // off the form's first EditText.
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
    }

    @Override
    protected void initData() {

        // Resizes the window when the keyboard opens, so the scroll views can bring lower fields,
        // such as the remark, into sight.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (getArguments() != null) {
            mOrderBean = (OrderDetailBean) getArguments().getSerializable("OrderDetailBean");
        }

        // With no bean, every field stays at its layout default and no branch below runs.
        if (mOrderBean == null) {
            return;
        }

        // Edit mode: fills the editable form from the bean. Save later copies the form back into
        // the same bean.
        if (isSupportUpdatePassenger()) {

            etContactName.setText(mOrderBean.getUserName());
            tvContactCode.setText(formatCode(mOrderBean.getUserAreaCode()));
            etContactPhone.setText(mOrderBean.getUserPhone());

            //是否支持添加联系人
            if (isSupportAddSpareContact()) {
                llAddContactSpare.setVisibility(View.VISIBLE);

                //存在备用联系人
                if (!TextUtils.isEmpty(mOrderBean.getUserPhone2())) {
                    cbAddContactSpare.setChecked(true);
                    llContactSpare.setVisibility(View.VISIBLE);
                    etContactNameSpare.setText(mOrderBean.getUserName2());
                    tvContactCodeSpare.setText(formatCode(mOrderBean.getUserAreaCode2()));
                    etContactPhoneSpare.setText(mOrderBean.getUserPhone2());
                } else {
                    cbAddContactSpare.setChecked(false);
                    llContactSpare.setVisibility(View.GONE);
                }
            } else {
                llAddContactSpare.setVisibility(View.GONE);
                llContactSpare.setVisibility(View.GONE);
            }


            //是否支持添加第三方联系人
            if (isSupportAddOtherContact()) {
                llSwitchOther.setVisibility(View.VISIBLE);

                //存在第三方联系人
                if (!TextUtils.isEmpty(mOrderBean.getUserPhone3())) {
                    switchOther.setOpened(true);
                    llContactOther.setVisibility(View.VISIBLE);
                    etContactNameOther.setText(mOrderBean.getUserName3());
                    tvContactCodeOther.setText(formatCode(mOrderBean.getUserAreaCode3()));
                    etContactPhoneOther.setText(mOrderBean.getUserPhone3());
                } else {
                    switchOther.setOpened(false);
                    llContactOther.setVisibility(View.GONE);
                }
            } else {
                llSwitchOther.setVisibility(View.GONE);
                llContactOther.setVisibility(View.GONE);
            }

            //邮箱
            etContactEmail.setText(mOrderBean.getEmail());

            //是否支持修改上车时间和地点
            if (isSupportUpdateTimeAndPlace()) {

                //解析出发时间
                Date parseDepDate = PriceFormatter.parseDate(mOrderBean.getAboardDate());
                // The edit form shows only hours and minutes of the boarding time; the full date
                // stays in the bean and in the dialog.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String formatDepTime = format.format(parseDepDate);
                tvContactDepTime.setText(formatDepTime + " (当地时间)");
                // timeDialog is only created in this branch. Its layout row is hidden in every
                // other case, so the tap handler can call show() on it.
                timeDialog = new GoodsBespeakTimeDialog(getActivity(), parseDepDate, (displayTime, timeValue) -> {
                    //设置时间
                    tvContactDepTime.setText(displayTime + " (当地时间)");
                    //记录当前选中时间，用于提交
                    mDepTime = timeValue;
                });

                //出发地址
                tvContactDepAddress.setText(mOrderBean.getBoardingAddress());
                // The detail line is only made visible here; when the detail is empty it keeps its
                // layout visibility.
                if (!TextUtils.isEmpty(mOrderBean.getBoardingAddressDetail())) {
                    tvContactDepAddressDetail.setVisibility(View.VISIBLE);
                    tvContactDepAddressDetail.setText(mOrderBean.getBoardingAddressDetail());
                }

            } else {
                llContactDepTime.setVisibility(View.GONE);
                vContactDepTime.setVisibility(View.GONE);
                llContactDepAddress.setVisibility(View.GONE);
                vContactDepAddress.setVisibility(View.GONE);

            }
            etContactWechat.setText(mOrderBean.getWeChatNo());
            etContactRemark.setText(mOrderBean.getUserRemark());

        } else {

            //不支持更新信息，仅展示
            titleBar.getRightText().setVisibility(View.GONE);
            llContact.setVisibility(View.GONE);
            llLook.setVisibility(View.VISIBLE);

            tvLookName.setText(mOrderBean.getUserName());
            tvLookCode.setText(formatCode(mOrderBean.getUserAreaCode()));
            tvLookPhone.setText(mOrderBean.getUserPhone());

            // In read-only mode the spare and third rows depend only on whether their phone is
            // present, not on the order type.
            if (!TextUtils.isEmpty(mOrderBean.getUserPhone2())) {
                llLookSpare.setVisibility(View.VISIBLE);
                tvLookNameSpare.setText(mOrderBean.getUserName2());
                tvLookCodeSpare.setText(formatCode(mOrderBean.getUserAreaCode2()));
                tvLookPhoneSpare.setText(mOrderBean.getUserPhone2());
            } else {
                llLookSpare.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mOrderBean.getUserPhone3())) {
                llLookOther.setVisibility(View.VISIBLE);
                tvLookNameOther.setText(mOrderBean.getUserName3());
                tvLookCodeOther.setText(formatCode(mOrderBean.getUserAreaCode3()));
                tvLookPhoneOther.setText(mOrderBean.getUserPhone3());
            } else {
                llLookOther.setVisibility(View.GONE);
            }

            // An empty email hides its row and divider, while empty WeChat and remark values show
            // 无 instead.
            if (!TextUtils.isEmpty(mOrderBean.getEmail())) {
                tvLookEmail.setText(mOrderBean.getEmail());
            } else {
                llLookEmail.setVisibility(View.GONE);
                vLookEmail.setVisibility(View.GONE);
            }

            if (isSupportUpdateTimeAndPlace()) {

                //出发时间
                tvLookDepTime.setText(formatLookTime(mOrderBean.getAboardDate()));

                //出发地址
                tvLookDepAddress.setText(mOrderBean.getBoardingAddress());
                if (!TextUtils.isEmpty(mOrderBean.getBoardingAddressDetail())) {
                    tvLookDepAddressDetail.setVisibility(View.VISIBLE);
                    tvLookDepAddressDetail.setText(mOrderBean.getBoardingAddressDetail());
                }


            } else {
                llLookDepTime.setVisibility(View.GONE);
                vLookDepTime.setVisibility(View.GONE);
                llLookDepAddress.setVisibility(View.GONE);
                vLookDepAddress.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mOrderBean.getWeChatNo())) {
                tvLookWechat.setText(mOrderBean.getWeChatNo());
            } else {
                tvLookWechat.setText("无");
            }

            if (!TextUtils.isEmpty(mOrderBean.getUserRemark())) {
                tvLookRemark.setText(mOrderBean.getUserRemark());
            } else {
                tvLookRemark.setText("无");
            }

        }

    }

    @Override
    protected void initEvent() {
        // The checkbox controls only visibility. Whether spare data is saved or cleared is decided
        // at save time from isChecked().
        cbAddContactSpare.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llContactSpare.setVisibility(View.VISIBLE);
            } else {
                llContactSpare.setVisibility(View.GONE);
            }
        });

        switchOther.setOnStateChangedListener(new ContactSwitchView.StateChangedListener() {
            @Override
            public void onOpened(ContactSwitchView switchView) {
                // The listener calls toggleSwitch to set the new state before showing or hiding
                // the block, and isOpened() at save time reads that state.
                switchView.toggleSwitch(true);
                llContactOther.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClosed(ContactSwitchView switchView) {
                switchView.toggleSwitch(false);
                llContactOther.setVisibility(View.GONE);
            }
        });

        titleBar.setOnRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation runs fully before the bean is touched, so any early return leaves
                // mOrderBean as it was. checkEmptyViews returning true means a required field is
                // empty, and the save stops.
                if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etContactName, etContactPhone})) {
                    return;
                }

                // The phone is checked together with the area code shown beside it, so changing
                // the country code can change whether the same number passes.
                if (!InputValidator.checkPhone(mActivity, etContactPhone.getText().toString().trim(),
                        tvContactCode.getText().toString().trim())) {
                    return;
                }

                //有备用联系人
                if (isSupportAddSpareContact() && cbAddContactSpare.isChecked()) {
                    if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etContactNameSpare, etContactPhoneSpare})) {
                        return;
                    }

                    if (!InputValidator.checkPhone(mActivity, etContactPhoneSpare.getText().toString().trim(),
                            tvContactCodeSpare.getText().toString().trim())) {
                        return;
                    }
                }

                //有第三方联系人
                if (isSupportAddOtherContact() && switchOther.isOpened()) {
                    if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etContactNameOther, etContactPhoneOther})) {
                        return;
                    }

                    if (!InputValidator.checkPhone(mActivity, etContactPhoneOther.getText().toString().trim(),
                            tvContactCodeOther.getText().toString().trim())) {
                        return;
                    }
                }

                //是否需要更新上车地点和时间
                if (isSupportUpdateTimeAndPlace()) {

                    //上车时间
                    if (TextUtils.isEmpty(tvContactDepTime.getText().toString().trim())) {
                        ToastUtils.show("请选择上车时间");
                        return;
                    }

                    //上车地址
                    if (TextUtils.isEmpty(tvContactDepAddress.getText().toString().trim())) {
                        ToastUtils.show("请选择上车地点");
                        return;
                    }
                }

                //邮箱校验
                String emailContent = etContactEmail.getText().toString().trim();
                // Email is optional: an empty value skips the format check and is saved as an
                // empty string.
                if (!TextUtils.isEmpty(emailContent)) {
                    if (!PriceFormatter.isValidEmail(emailContent)) {
                        ToastUtils.show(getString(R.string.email_format_error));
                        return;
                    }
                }

                //主联系人信息
                mOrderBean.setUserName(etContactName.getText().toString().trim());
                mOrderBean.setUserAreaCode(tvContactCode.getText().toString().trim());
                mOrderBean.setUserPhone(etContactPhone.getText().toString().trim());

                //备用联系人信息
                if (isSupportAddSpareContact()) {
                    if (cbAddContactSpare.isChecked()) {
                        mOrderBean.setUserName2(etContactNameSpare.getText().toString().trim());
                        mOrderBean.setUserAreaCode2(tvContactCodeSpare.getText().toString().trim());
                        mOrderBean.setUserPhone2(etContactPhoneSpare.getText().toString().trim());
                    } else {
                        mOrderBean.setUserName2("");
                        mOrderBean.setUserAreaCode2("");
                        mOrderBean.setUserPhone2("");
                    }
                }

                //第三方联系人信息
                if (isSupportAddOtherContact()) {
                    if (switchOther.isOpened()) {
                        mOrderBean.setUserName3(etContactNameOther.getText().toString().trim());
                        mOrderBean.setUserAreaCode3(tvContactCodeOther.getText().toString().trim());
                        mOrderBean.setUserPhone3(etContactPhoneOther.getText().toString().trim());
                    } else {
                        mOrderBean.setUserName3("");
                        mOrderBean.setUserAreaCode3("");
                        mOrderBean.setUserPhone3("");
                    }
                }

                //邮箱
                mOrderBean.setEmail(etContactEmail.getText().toString().trim());

                //上车时间 / 地点
                if (isSupportUpdateTimeAndPlace()) {

                    //上车时间
                    if (!TextUtils.isEmpty(mDepTime)) {
                        mOrderBean.setAboardDate(mDepTime);
                    }

                    //上车地址
                    if (mSearchedAddress != null) {
                        mOrderBean.setBoardingAddress(mSearchedAddress.getName());
                        mOrderBean.setBoardingAddressDetail(mSearchedAddress.getDetailAddress());
                        mOrderBean.setBoardingAddressPoi(mSearchedAddress.getLocationLatlng());
                    }
                }

                //微信
                mOrderBean.setWeChatNo(etContactWechat.getText().toString().trim());

                //备注
                mOrderBean.setUserRemark(etContactRemark.getText().toString().trim());

                // Keys are the field names of the update request. Values come from the bean after
                // the edits above, not straight from the views.
                Map<String, Object> params = new HashMap<>();
                params.put("orderId", mOrderBean.getId());
                params.put("userName", mOrderBean.getUserName());
                params.put("userPhoneCode", InputValidator.removePlusPrefix(mOrderBean.getUserAreaCode()));
                params.put("userPhone", mOrderBean.getUserPhone());
                params.put("userName2", mOrderBean.getUserName2());
                params.put("userPhoneCode2", InputValidator.removePlusPrefix(mOrderBean.getUserAreaCode2()));
                params.put("userPhone2", mOrderBean.getUserPhone2());
                params.put("userName3", mOrderBean.getUserName3());
                params.put("userPhoneCode3", InputValidator.removePlusPrefix(mOrderBean.getUserAreaCode3()));
                params.put("userPhone3", mOrderBean.getUserPhone3());
                // Date.getTime() is in milliseconds and the request takes seconds:
                // 1,700,000,000,123 ms becomes 1,700,000,000 after long division drops the
                // remainder.
                params.put("aboardDate", PriceFormatter.parseDate(mOrderBean.getAboardDate()).getTime() / 1000);
                params.put("boardingAddress", mOrderBean.getBoardingAddress());
                params.put("boardingAddressDetail", mOrderBean.getBoardingAddressDetail());
                params.put("boardingAddressPoi", mOrderBean.getBoardingAddressPoi());
                params.put("email", mOrderBean.getEmail());
                params.put("wechat", mOrderBean.getWeChatNo());
                params.put("remark", mOrderBean.getUserRemark());

                // Drops keys whose value is null, such as spare fields that were never filled on a
                // type 5 order. Removing through the iterator avoids the
                // ConcurrentModificationException that params.remove would throw inside this loop.
                Iterator<String> iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (params.get(key) == null) {
                        iterator.remove();
                    }
                }

                // The presenter sends the update and calls updateGoOutSuccess when it succeeds.
                mvpPresenter.updateGoOut(mActivity, params);
            }
        });

        //输入内容过滤
        PatternFilterWatcher nameWatcher = new PatternFilterWatcher(etContactName);
        nameWatcher.enableInvalidCharStrip();
        etContactName.addTextChangedListener(nameWatcher);
        PatternFilterWatcher nameSpareWatcher = new PatternFilterWatcher(etContactNameSpare);
        nameSpareWatcher.enableInvalidCharStrip();
        etContactNameSpare.addTextChangedListener(nameSpareWatcher);
        PatternFilterWatcher nameOtherWatcher = new PatternFilterWatcher(etContactNameOther);
        nameOtherWatcher.enableInvalidCharStrip();
        etContactNameOther.addTextChangedListener(nameOtherWatcher);
        PatternFilterWatcher emailWatcher = new PatternFilterWatcher(etContactEmail);
        emailWatcher.enableInvalidCharStrip();
        etContactEmail.addTextChangedListener(emailWatcher);
        PatternFilterWatcher wechatWatcher = new PatternFilterWatcher(etContactWechat);
        wechatWatcher.enableInvalidCharStrip();
        etContactWechat.addTextChangedListener(wechatWatcher);
        PatternFilterWatcher remarkWatcher = new PatternFilterWatcher(etContactRemark);
        remarkWatcher.enableInvalidCharStrip();
        etContactRemark.addTextChangedListener(remarkWatcher);
    }

    @OnClick({R.id.order_contact_phone_code, R.id.order_contact_phone_code_spare, R.id.order_contact_phone_code_other,
            R.id.order_contact_book, R.id.order_contact_book_spare, R.id.order_contact_book_other,
            R.id.order_contact_dep_time_ll, R.id.order_contact_dep_address_ll, R.id.order_contact_copy_phone})
    @Override
    public void onClick(View view) {
        // Repeated taps that come too fast are dropped, so a picker or dialog isn't opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.order_contact_phone_code) {//联系人手机区号

            // All three area-code buttons open the same country list. Only the request code tells
            // onActivityResult which label to fill.
            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, REQUEST_CONTACT_CODE);

        } else if (view.getId() == R.id.order_contact_phone_code_spare) {//备用联系人手机区号

            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, REQUEST_CONTACT_CODE_SPARE);

        } else if (view.getId() == R.id.order_contact_phone_code_other) {//第三方联系人手机区号

            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, REQUEST_CONTACT_CODE_OTHER);

        } else if (view.getId() == R.id.order_contact_book) {//联系人手机通讯录

            jumpSelectContact(REQUEST_CONTACT_BOOK);

        } else if (view.getId() == R.id.order_contact_book_spare) {//备用联系人手机通讯录

            jumpSelectContact(REQUEST_CONTACT_BOOK_SPARE);

        } else if (view.getId() == R.id.order_contact_book_other) {//第三方联系人手机通讯录

            jumpSelectContact(REQUEST_CONTACT_BOOK_OTHER);

        } else if (view.getId() == R.id.order_contact_dep_time_ll) {//选择上车时间

            // Relies on timeDialog built in initData's edit branch; this row is only visible when
            // that branch ran.
            timeDialog.show();

        } else if (view.getId() == R.id.order_contact_dep_address_ll) {//选择上车地点

            // Order types 1 to 4 map to JEIJI, SONGJI, RIZU and OVERSEASE; any other type, such as
            // 5, searches with ServiceType.ALL. For example, type 3 searches with RIZU.
            ServiceType serviceType = ServiceType.ALL;
            if (mOrderBean.getOrderType() == 1) {
                serviceType = ServiceType.JEIJI;
            } else if (mOrderBean.getOrderType() == 2) {
                serviceType = ServiceType.SONGJI;
            } else if (mOrderBean.getOrderType() == 3) {
                serviceType = ServiceType.RIZU;
            } else if (mOrderBean.getOrderType() == 4) {
                serviceType = ServiceType.OVERSEASE;
            }

            FragmentLauncher.startFragmentForResult(mActivity, SearchAddressFragment.class,
                    new IFragmentParams(SelectAddress.build()
                            .setCity(mOrderBean.getDepCity())//出发地所在城市
                            .setStartPoint(true)//是否是出发地
                            .setServiceType(serviceType)),
                    REQUEST_CONTACT_ADDRESS);

        } else if (view.getId() == R.id.order_contact_copy_phone) {//复制手机号为微信号

            // Copies the trimmed phone number into the WeChat field, overwriting whatever was
            // typed there.
            etContactWechat.setText(etContactPhone.getText().toString().trim());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns before the switch and also skips the super call at
        // the end.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {

            case REQUEST_CONTACT_CODE:
                // The picked code is set as returned, without formatCode, so its format depends on
                // CountryCodeFragment's "countryNumber" extra.
                tvContactCode.setText(data.getStringExtra("countryNumber"));
                break;

            case REQUEST_CONTACT_CODE_SPARE:
                tvContactCodeSpare.setText(data.getStringExtra("countryNumber"));
                break;

            case REQUEST_CONTACT_CODE_OTHER:
                tvContactCodeOther.setText(data.getStringExtra("countryNumber"));
                break;

            case REQUEST_CONTACT_BOOK:
            case REQUEST_CONTACT_BOOK_SPARE:
            case REQUEST_CONTACT_BOOK_OTHER:
                // The contact URI is resolved by the presenter, which passes the same request code
                // back to getContactInfoResult to pick which contact's fields to fill.
                mvpPresenter.getContactInfo(mActivity, data.getData(), requestCode);
                break;

            case REQUEST_CONTACT_ADDRESS:
                //得到选中的地址
                mSearchedAddress = (SearchedAddress) data.getSerializableExtra("address");

                //设置地址
                tvContactDepAddress.setText(mSearchedAddress.getName());
                if (!TextUtils.isEmpty(mSearchedAddress.getDetailAddress())) {
                    tvContactDepAddressDetail.setVisibility(View.VISIBLE);
                    tvContactDepAddressDetail.setText(mSearchedAddress.getDetailAddress());
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getContactInfoResult(int requestCode, String name, String code, String phone) {
        // Name and phone are always overwritten. An empty code keeps the current area code, so a
        // contact saved without a country prefix keeps the code already shown.
        switch (requestCode) {
            case REQUEST_CONTACT_BOOK:
                etContactName.setText(name);
                if (!TextUtils.isEmpty(code)) {
                    tvContactCode.setText(code);
                }
                etContactPhone.setText(phone);
                break;

            case REQUEST_CONTACT_BOOK_SPARE:
                etContactNameSpare.setText(name);
                if (!TextUtils.isEmpty(code)) {
                    tvContactCodeSpare.setText(code);
                }
                etContactPhoneSpare.setText(phone);
                break;

            case REQUEST_CONTACT_BOOK_OTHER:
                etContactNameOther.setText(name);
                if (!TextUtils.isEmpty(code)) {
                    tvContactCodeOther.setText(code);
                }
                etContactPhoneOther.setText(phone);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are not handled here.
        if (requestCode == CONTACTS) {
            permissionHelper.dispatchResult();
        }
    }

    @Override
    public void updateGoOutSuccess() {
        //保存成功后，将修改后的数据再次返回上一页面
        Bundle bundle = new Bundle();
        // The same bean instance edited during save is returned under the key newInstance uses, so
        // the caller can read back the updated details.
        bundle.putSerializable("OrderDetailBean", mOrderBean);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Sets RESULT_OK on the host activity and closes it, so the page that opened it receives
        // the bean in its result handler.
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }
}
