/*
 * Collects invoice details for a trip and submits them after a preview. The trip arrives through
 * the fragment arguments, and initData asks the presenter for the most recent invoice so
 * showRecentInvoice can prefill the form. billingType (1 paper, 2 electronic) is shared state: the
 * radio group sets it and switches which extra sections show, the text watchers use it to decide
 * whether the next-step button is enabled, and doNextStep validates and builds the request map
 * according to it. Submission goes through BillingPreviewDialog to the presenter.
 * commitSuccessfully then sets a flag so the iv_back branch posts a refresh event.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.InvoiceView;

import com.dalnora.laren.user.presenter.BillingInformationPresenter;
import com.dalnora.laren.user.ui.dialog.AdministrativeDivisionDialog;
import com.dalnora.laren.user.ui.dialog.BillingPreviewDialog;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.BillingRecord;
import com.telrobex.mode.bean.TripInvoiceInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;
import com.tdft.user.R2;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * @describe 开票信息页面
 */
public class BillingInformationFragment extends BaseFragment<BillingInformationPresenter> implements InvoiceView{

    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R2.id.tv_billing_info_desc)
    TextView tvBillingInfoDesc;
    @BindView(R2.id.view_billing_line_9)
    View vBillingLine9;
    @BindView(R2.id.rb_electronic_invoice)
    RadioButton rbElectronicInvoice;
    @BindView(R2.id.rb_paper_invoice)
    RadioButton rbPaperInvoice;
    @BindView(R2.id.rg_billing_type)
    RadioGroup rgBillingType;
    @BindView(R2.id.view_billing_line_10)
    View vBillingLine10;
    @BindView(R2.id.et_billing_title)
    EditText etBillingTaitou;
    @BindView(R2.id.tv_taxpayer_identification_number)
    TextView tvTaxIdentificationNumber;
    @BindView(R2.id.et_taxpayer_identification_number)
    EditText etTaxIdentificationNumber;
    @BindView(R2.id.view_billing_line_11)
    View vBillingLine11;
    @BindView(R2.id.tv_register_address)
    TextView tvRegisterAddress;
    @BindView(R2.id.et_register_address)
    EditText etRegisterAddress;
    @BindView(R2.id.view_billing_line_12)
    View vBillingLine12;
    @BindView(R2.id.tv_register_phone)
    TextView tvRegisterPhone;
    @BindView(R2.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R2.id.view_billing_line_13)
    View vBillingLine13;
    @BindView(R2.id.tv_bank)
    TextView tvBank;
    @BindView(R2.id.et_bank)
    EditText etBank;
    @BindView(R2.id.view_billing_line_14)
    View vBillingLine14;
    @BindView(R2.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R2.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R2.id.rl_total_billing_info)
    RelativeLayout rlPaperInvoice;
    @BindView(R2.id.et_billing_email)
    EditText etBillingEmail;
    @BindView(R2.id.iv_direction)
    ImageView ivDirection;
    @BindView(R2.id.tv_billing)
    TextView tvBillingContent;
    @BindView(R2.id.tv_billing_price)
    TextView tvBillingPrice;
    @BindView(R2.id.view_billing_line_6)
    View vBillingLine6;
    @BindView(R2.id.tv_billing_type)
    TextView tvBillingType;
    @BindView(R2.id.view_billing_line_7)
    View vBillingLine7;
    @BindView(R2.id.et_constact_name)
    EditText etInputConstactName;
    @BindView(R2.id.view_billing_line_8)
    View vBillingLine8;
    @BindView(R2.id.et_constact_phone)
    EditText etInputConstactPhone;
    @BindView(R2.id.tv_client_remark)
    TextView tvClientRemark;
    @BindView(R2.id.et_client_remark)
    EditText etClientRemark;
    @BindView(R2.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R2.id.tv_remaining_characters)
    TextView tvRemaningChar;
    @BindView(R2.id.tv_constact_name)
    TextView tvConstactName;
    @BindView(R2.id.tv_constact_phone)
    TextView tvConstactPhone;
    @BindView(R2.id.rl_e_mail)
    RelativeLayout rlEMail;
    @BindView(R2.id.tv_e_mail)
    TextView tvEMail;
    @BindView(R2.id.rl_paper_invoice_additional)
    RelativeLayout rlPaperInvoiceAdditional;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R2.id.tv_other_billing_info)
    TextView tvOtherBillingInfo;
    @BindView(R2.id.view_billing_line)
    View vBillingLine;
    @BindView(R2.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R2.id.et_location)
    TextView etLocation;
    /**
     * mProvince, mCity and mDistrict hold the last region picked in the dialog; only its callback
     * writes them.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    private TripInvoiceInfo tripInvoiceInfo;
    /**
     * 1 means paper and 2 electronic. It starts at 2 and is overwritten by the radio listener and
     * by showRecentInvoice.
     */
    private int billingType = 2;
    /**
     * Region text from the last invoice record. It is passed to the region dialog when that dialog
     * is first created, and it is shown in the location field.
     */
    private String regional;
    private BillingPreviewDialog mBillingPreviewDialog;
    private AdministrativeDivisionDialog mAdministrativeDivisionDialog;
    /**
     * Set by commitSuccessfully; the iv_back branch of onClick reads it to post
     * REFRESH_TRAVEL_BILLING_LIST.
     */
    private boolean isRefreshBillingList;

    @Override
    protected void initEvent(){
        // Switching type flips the extra sections (postal block for paper, email row for
        // electronic) and re-evaluates the next-step button, because the required fields differ
        // per type.
        rgBillingType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rb_paper_invoice){
                    billingType = 1;
                    rlPaperInvoiceAdditional.setVisibility(View.VISIBLE);
                    rlEMail.setVisibility(View.GONE);
                    updateNextStepBtnStatus();
                }else if(checkedId == R.id.rb_electronic_invoice){
                    billingType = 2;
                    rlPaperInvoiceAdditional.setVisibility(View.GONE);
                    rlEMail.setVisibility(View.VISIBLE);
                    updateNextStepBtnStatus();
                }
            }
        });

        etClientRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing here re-fires this watcher, so text pushed past 150 characters is
                // trimmed one character from the end per call until it is back at 150. For
                // example, 152 characters take two nested deletions, and the counter is refreshed
                // on the last call.
                if(s.length() > 150){
                    s.delete(s.length() - 1, s.length());
                }else{
                    updateRemaningCharNumColor();
                }
            }
        });

        // These six fields are the ones updateNextStepBtnStatus checks, so any edit to them
        // re-evaluates the button.
        etBillingTaitou.addTextChangedListener(textWatcher);
        etBillingEmail.addTextChangedListener(textWatcher);
        etLocation.addTextChangedListener(textWatcher);
        etDetailAddress.addTextChangedListener(textWatcher);
        etInputConstactPhone.addTextChangedListener(textWatcher);
        etInputConstactName.addTextChangedListener(textWatcher);
    }

    /**
     * Shared by the required fields; only afterTextChanged does work.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextStepBtnStatus();
        }
    };

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Only the newInstance overload that takes IFragmentParams stores this argument.
        tripInvoiceInfo = (TripInvoiceInfo) getArguments().getSerializable("tripInvoiceInfo");
        mtbTitleBar.setTitle("开票信息");
        tvBillingPrice.setText("¥" + tripInvoiceInfo.getInvoicePrice());
        updateRemaningCharNumColor();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Asks the presenter for the user's most recent invoice; showRecentInvoice is the view
        // callback that fills the form from such a record.
        mvpPresenter.findRecentInvoice();
    }

    @Override
    @OnClick({R2.id.tv_billing_info_desc, R2.id.tv_next_step, R2.id.et_location, R2.id.iv_back})
    public void onClick(View v) {
        if(v.getId() == R.id.tv_billing_info_desc){
            // The image tag doubles as the expanded flag: null means collapsed, any value means
            // expanded.
            if(ivDirection.getTag() == null){
                showOrderBillingInfo();
            }else{
                hiddenOrderBillingInfo();
            }
        }else if(v.getId() == R.id.tv_next_step){
            doNextStep();
        }else if(v.getId() == R.id.et_location){//所在地区
            showAdministrativeDivisionDialog();
        }else if(v.getId() == R.id.iv_back){//返回
            // The flag is set only after a successful submit, so listeners refresh the billing
            // list only when a new invoice was added.
            if(isRefreshBillingList){
                EventBus.getDefault().post(new EventMessage(EventType.REFRESH_TRAVEL_BILLING_LIST));
            }
            super.onClick(v);
        }
    }

    /**
     * 下一步，预览开票信息
     */
    private void doNextStep() {
        HashMap<String, String> params = new HashMap<>();
        String billingTaitou = etBillingTaitou.getText().toString();//开票抬头
        String billingContent = tvBillingContent.getText().toString();//开票内容
        String taxIdentificationNumber = etTaxIdentificationNumber.getText().toString();
        String registerAddress = etRegisterAddress.getText().toString();
        String bank = etBank.getText().toString();
        String bankAccount = etBankAccount.getText().toString();
        String constactName = etInputConstactName.getText().toString();
        String constactPhone = etInputConstactPhone.getText().toString();
        String location = etLocation.getText().toString();
        String detailAddress = etDetailAddress.getText().toString();
        String clientRemark = etClientRemark.getText().toString();
        String registerPhone = etRegisterPhone.getText().toString();
        String billingEmail = etBillingEmail.getText().toString();

        // The registered phone is optional, but when filled in it needs at least 5 characters.
        if(registerPhone.length() != 0){
            if(registerPhone.length() < 5){
                ToastUtils.show("注册电话格式错误！");
                return;
            }
        }

        // Paper invoices need a contact phone and a detail address of at least 5 characters each,
        // and electronic ones need an email that passes PriceFormatter.isEmail. The non-emptiness
        // of the title and other fields is left to updateNextStepBtnStatus.
        if(billingType == 1 && constactPhone.length() < 5){
            ToastUtils.show("联系电话格式错误！");
            return;
        }

        if(billingType == 1 && etDetailAddress.length() < 5){
            ToastUtils.show("详细地址最少输入5个字符");
            return;
        }

        if(billingType == 2 && !PriceFormatter.isEmail(billingEmail)){
            ToastUtils.show("电子邮箱格式错误！");
            return;
        }

        // Collapses the optional details before the preview dialog appears.
        hiddenOrderBillingInfo();
        params.put("orderId", tripInvoiceInfo.getIdsForString());
        params.put("invoicePrice",tripInvoiceInfo.getInvoicePrice());
        // The count becomes a string by concatenation, e.g. 3 becomes "3".
        params.put("orderCount", ""+tripInvoiceInfo.getOrderCount());
        params.put("invoiceRise", billingTaitou);
        params.put("invoiceCont", billingContent);
        params.put("taxpayerId", taxIdentificationNumber);
        params.put("registerAdr", registerAddress);
        params.put("bankName", bank);
        params.put("bankNum", bankAccount);
        params.put("registerPhone", registerPhone);
        // showInvoiceType is a display label for the preview, while invoiceType carries the
        // numeric 1 or 2.
        params.put("showInvoiceType", billingType == 1 ? "纸质发票" : "电子发票");
        params.put("invoiceType", String.valueOf(billingType));
        // Only the keys for the chosen type are added: electronic sends the email, and paper sends
        // the remark, contact and postal fields. A hidden section's text is therefore never
        // submitted.
        if(billingType == 2){
            params.put("email", billingEmail);
        }else{
            params.put("remark", clientRemark);
            params.put("contact", constactName);
            params.put("contactPhone", constactPhone);
            params.put("area", location);
            params.put("address", detailAddress);//邮寄详细地址
            // Preview only: the region text followed directly by the street address, with no
            // separator.
            params.put("showDetailAddress", location + detailAddress);//预览地址
        }
        showBillingPreview(billingType == 1, params);
    }

    /**
     * 展示开票信息 明细
     */
    private void showOrderBillingInfo() {
        // Setting the tag marks the section expanded for the toggle in onClick.
        ivDirection.setTag("expand");
        ivDirection.setImageResource(R.mipmap.icon_cargo_order_navigation_up);
        rlPaperInvoice.setVisibility(View.VISIBLE);
        vBillingLine.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏开票信息明细
     */
    private void hiddenOrderBillingInfo() {
        ivDirection.setTag(null);
        ivDirection.setImageResource(R.mipmap.icon_cargo_order_navigation_down);
        rlPaperInvoice.setVisibility(View.GONE);
        vBillingLine.setVisibility(View.GONE);
    }

    /**
     * Treats null and "" as empty; whitespace counts as content.
     */
    private boolean isNotEmpty(String value){
        return value != null && !"".equals(value);
    }

    @Override
    public void showRecentInvoice(BillingRecord billingRecord){
        // With no previous invoice, only the contact phone is prefilled, from the current user.
        if(billingRecord == null){
            etInputConstactPhone.setText(UserManager.getCurrentUser().getPhone());
            return;
        }

        String billingTaitou;//开票抬头
        String taxpayerIdentificationNumber;
        String registerAddress;
        String registerPhone;
        String bank;
        String bankAccount;
        String email;
        String contact;
        String address;
        String remark;

        // Stored before check() below, since checking a radio fires the type listener, which
        // rewrites billingType and the visible sections.
        billingType = billingRecord.getInvoiceType();
        regional = billingRecord.getArea();

        billingRecord.getInvoiceStatus();
        billingRecord.getInvoiceNo();
        billingTaitou = billingRecord.getInvoiceRise();
        billingRecord.getInvoiceCont();
        billingRecord.getInvoicePrice();
        taxpayerIdentificationNumber = billingRecord.getTaxpayerId();
        registerAddress = billingRecord.getRegisterAdr();
        registerPhone = billingRecord.getRegisterPhone();
        bank = billingRecord.getBankName();
        bankAccount = billingRecord.getBankNum();
        email = billingRecord.getEmail();
        contact = billingRecord.getContact();
        billingRecord.getContactPhone();
        address = billingRecord.getAddress();
        remark = billingRecord.getRemark();
        billingRecord.getExpressNum();
        billingRecord.getMakeDate();
        billingRecord.getSendDate();
        billingRecord.getFinishDate();


        if(billingType == 1){//纸质发票
            rgBillingType.check(R.id.rb_paper_invoice);
        }else if(billingType == 2){//电子发票
            rgBillingType.check(R.id.rb_electronic_invoice);
        }
        // Each setText fires the text watchers, so the next-step button state follows the
        // prefilled values.
        etBillingTaitou.setText(billingTaitou);
        etTaxIdentificationNumber.setText(taxpayerIdentificationNumber);
        etRegisterAddress.setText(registerAddress);
        etRegisterPhone.setText(registerPhone);
        etBank.setText(bank);
        etBankAccount.setText(bankAccount);
        etBillingEmail.setText(email);
        etInputConstactName.setText(contact);
        etLocation.setText(regional);
        etDetailAddress.setText(address);
        etClientRemark.setText(remark);

        // The contact phone always comes from the current user, not from the record.
        etInputConstactPhone.setText(UserManager.getCurrentUser().getPhone());

        // The optional tax and bank section is expanded when any of these five fields has content,
        // so prefilled values are visible.
        if(isNotEmpty(taxpayerIdentificationNumber) || isNotEmpty(registerAddress)
                || isNotEmpty(registerPhone) || isNotEmpty(bank)
                || isNotEmpty(bankAccount)){
            ivDirection.setTag("expand");
            showOrderBillingInfo();
        }
    }

    /**
     * 展示行政区域选择框
     */
    private void showAdministrativeDivisionDialog() {
        // Created once and reused. regional is read only at creation, so a region set later by
        // showRecentInvoice does not reach a dialog that already exists.
        if(mAdministrativeDivisionDialog == null){
            mAdministrativeDivisionDialog = new AdministrativeDivisionDialog(mActivity, regional, new AdministrativeDivisionDialog.OnRegionSelectedListener() {
                @Override
                public void onSelected(String province, String city, String district) {
                    mProvince = province;
                    mCity = city;
                    mDistrict = district;
                    // Province, city and district are joined with no separator. Setting the text
                    // fires the watcher, which can enable the next-step button.
                    etLocation.setText(mProvince+ mCity+ mDistrict);
                }
            });
        }
        mAdministrativeDivisionDialog.show();
    }

    /**
     * 预览开票信息
     * @param paperInvoice true:纸质发票  false:电子发票
     */
    private void showBillingPreview(boolean paperInvoice, HashMap<String, String> params) {
        // A new dialog is built on every preview so it shows the current params; confirming hands
        // them to the presenter's addInvoice.
        mBillingPreviewDialog = new BillingPreviewDialog(mActivity, paperInvoice, params, new BillingPreviewDialog.OnSubmitListener() {
            @Override
            public void onSubmit(HashMap<String, String> params) {
                mvpPresenter.addInvoice(mActivity, params);
            }
        });
        mBillingPreviewDialog.show();
    }

    /**
     * 更新备注剩余可输入字数，字数标红显示
     */
    private void updateRemaningCharNumColor() {
        int grayColor = ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999);
        int redColor = ContextCompat.getColor(mActivity, com.telrobex.R.color.color_ff0000);
        // The remaining count is 150 minus the current remark length, e.g. 40 typed characters
        // give 110.
        tvRemaningChar.setText(String.format(getString(R.string.inputting_the_number_of_remaining_words), 
                String.valueOf(150 - etClientRemark.getText().toString().length())));
        String content = tvRemaningChar.getText().toString();
        // The count is found by position: the red span covers the characters strictly between the
        // first "入" and the first "个" of the formatted text, and the gray spans cover everything
        // before and after.
        int start = content.indexOf("入") + 1;
        int end = content.indexOf("个") - 1;
        int grayEnd = content.length();
        Spannable span = new SpannableString(tvRemaningChar.getText());
        span.setSpan(new ForegroundColorSpan(grayColor), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(redColor), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(grayColor), end + 1, grayEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRemaningChar.setText(span);
    }

    private void updateNextStepBtnStatus() {
        boolean paperInvoice;
        if(billingType == 1){//纸质发票
            paperInvoice = true;
        }else{
            paperInvoice = false;
        }
        // Paper needs title, contact name, contact phone, location and detail address all
        // non-empty, while electronic needs only title and email. Any billingType other than 1
        // takes the electronic rule.
        if(paperInvoice
                && etBillingTaitou.getText().toString().length() > 0
                && etInputConstactName.getText().toString().length() > 0
                && etInputConstactPhone.getText().toString().length() > 0
                && etLocation.getText().toString().length() > 0
                && etDetailAddress.getText().toString().length() > 0){
            tvNextStep.setBackgroundResource(com.telrobex.R.drawable.btn_round_bg);
            tvNextStep.setEnabled(true);
        }else if(!paperInvoice
                && etBillingTaitou.getText().toString().length() > 0
                && etBillingEmail.getText().toString().length() > 0){
            tvNextStep.setBackgroundResource(com.telrobex.R.drawable.btn_round_bg);
            tvNextStep.setEnabled(true);
        }else{
            // The disabled look uses a flat color instead of the rounded background.
            tvNextStep.setBackgroundColor(getResources().getColor(com.telrobex.R.color.color_cccccc));
            tvNextStep.setEnabled(false);
        }
    }

    @Override
    public void commitSuccessfully() {
        // Read by the iv_back branch of onClick, so leaving through it posts
        // REFRESH_TRAVEL_BILLING_LIST.
        isRefreshBillingList = true;
        if(billingType == 1){//纸质发票
            ToastUtils.show("提交成功，我们会尽快处理!");
        }else{
            ToastUtils.show("提交开票申请成功，开票结果会通过短信通知!");
        }
        // Simulates a tap on the title bar's back image to leave the page.
        mtbTitleBar.getBackImage().performClick();
    }

    /**
     * Sets no arguments, so initView has no trip to read from this instance.
     */
    public static BillingInformationFragment newInstance() {
        return new BillingInformationFragment();
    }

    public static BillingInformationFragment newInstance(IFragmentParams<TripInvoiceInfo> params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tripInvoiceInfo", params.params);
        BillingInformationFragment fragment = new BillingInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BillingInformationPresenter createPresenter() {
        return new BillingInformationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_billing_information;
    }
}
