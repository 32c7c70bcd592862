/*
 * Lets a user who forgot the payment password prove who they are by phone. The user picks a
 * country code, enters a number, requests an SMS code and then submits that code. Click handling
 * validates the phone field and passes each request to PayIdentityVerifyPresenter, which answers
 * through getVerifyCodeResult and valitePhoneCodeSuccessful. The area code chosen in
 * CountryCodeFragment comes back through onActivityResult and resets the phone length limit. After
 * a successful check, the phone number and code go to PayPsdSetFragment and this screen's activity
 * is finished.
 */
package com.dalnora.laren.user.ui.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.PayIdentityVerifyPresenter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.utils.text.CountTextWatcher;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.CountDownTextView;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.PayInfo;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R;

/**
 * @func 忘记支付密码：手机号验证身份页面
 */
public class PayIdentityVerifyFragment extends BaseFragment<PayIdentityVerifyPresenter> implements
        PayIdentityVerifyPresenter.PayIdentityVerifyView {
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.area_code_layout)
    RelativeLayout areaCodeLayout;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.del_phone)
    ImageView delPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.del_code)
    ImageView delCode;
    @BindView(R.id.get_verify_code)
    CountDownTextView getVerifyCode;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    /**
     * Request code for the country-code picker; onActivityResult only acts on results tagged with
     * it.
     */
    private static final int REQUEST_CHOOSE = 1001;


    @Override
    public PayIdentityVerifyPresenter createPresenter() {
        return new PayIdentityVerifyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_identity_verify;
    }


    public static PayIdentityVerifyFragment newInstance() {
        return new PayIdentityVerifyFragment();
    }


    @Override
    protected void initData() {
        // Applies the length limit for whatever area code the layout shows at start, before any
        // picker result arrives.
        initPhoneLength();
    }

    @Override
    protected void initEvent() {
        // The phone delete icon is visible only while the phone field holds at least one
        // character.
        etPhone.addTextChangedListener(new CountTextWatcher() {
            @Override
            public void onCountChanged(int count, String string) {
                if (count > 0)
                    delPhone.setVisibility(View.VISIBLE);
                else
                    delPhone.setVisibility(View.GONE);
            }
        });
        // Next step is enabled only while a code has been typed; the phone number itself is
        // checked later, on click.
        etCode.addTextChangedListener(new CountTextWatcher() {
            @Override
            public void onCountChanged(int count, String string) {
                if (count > 0) {
                    delCode.setVisibility(View.VISIBLE);
                    tvNextStep.setEnabled(true);
                } else {
                    delCode.setVisibility(View.GONE);
                    tvNextStep.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initView() {
        mtbTitleBar.setTitle("验证身份");
    }


    @OnClick({R.id.del_phone, R.id.del_code, R.id.get_verify_code, R.id.tv_area_code, R.id.tv_next_step})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.del_phone) {
            etPhone.setText("");
        } else if (view.getId() == R.id.del_code) {
            etCode.setText("");
        } else if (view.getId() == R.id.get_verify_code) {
            // checkEmptyViews returning true means the phone field is empty, which stops here;
            // checkPhone also receives the current area code text.
            if (InputValidator.checkEmptyViews(mActivity, etPhone) == true)
                return;
            if (!InputValidator.checkPhone(mActivity, etPhone.getText().toString(), tvAreaCode.getText().toString()))
                return;
            // The countdown is not started here; it waits for the presenter's getVerifyCodeResult
            // callback.
            mvpPresenter.getVerifyCode(etPhone.getText().toString(), tvAreaCode.getText().toString());
        } else if (view.getId() == R.id.tv_area_code) {
            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, REQUEST_CHOOSE);
        } else if (view.getId() == R.id.tv_next_step) {
            if (InputValidator.checkEmptyViews(mActivity, etPhone) == true)
                return;
            if (!InputValidator.checkPhone(mActivity, etPhone.getText().toString(), tvAreaCode.getText().toString()))
                return;
            // Re-checked even though tvNextStep is disabled while the code field is empty.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.show("请输入验证码");
                return;
            }
            // Only the phone number and the code are sent for verification; the area code is not
            // passed.
            mvpPresenter.valitePhoneCode(etPhone.getText().toString(),etCode.getText().toString());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes skip this block and go straight to super.
        if (requestCode == REQUEST_CHOOSE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String countryNumber = bundle.getString("countryNumber");
            tvAreaCode.setText(countryNumber);
            // Re-applied because the limit depends on the new code, for example 11 characters once
            // "+86" is chosen.
            initPhoneLength();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // The running countdown is cancelled before super releases the views.
        getVerifyCode.cancelCountDown();
        super.onDestroyView();
    }


    @Override
    public void getVerifyCodeResult() {
        getVerifyCode.startCountDown();
    }

    @Override
    public void valitePhoneCodeSuccessful() {
        //跳转设置支付密码页面
        FragmentLauncher.startFragment(mActivity,PayPsdSetFragment.class,new IFragmentParams<>(
                new PayInfo(4,etPhone.getText().toString(),etCode.getText().toString())
        ));
        // The verification screen's activity is finished once the password screen has been
        // launched.
        mActivity.finish();
    }

    /**
     * Sets a maximum length on the phone field: 11 characters when the area code text is exactly
     * "+86", and 15 for any other value, including an empty one. setFilters replaces the previous
     * filter array, so calling this again after a code change does not stack limits.
     */
    private void initPhoneLength() {
        if ("+86".equals(tvAreaCode.getText().toString())) {
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            etPhone.setFilters(filters);
        } else {
            InputFilter[] filters = {new InputFilter.LengthFilter(15)};
            etPhone.setFilters(filters);
        }

    }
}
