/*
 * Lets the signed-in user replace their phone number with a new one confirmed by a verification
 * code. initView shows the current number and area code. The get-code button validates the new
 * number and asks the presenter for a code. The confirm button sends the old number, new number,
 * code and area code through updatePhoneNumber. On success, updatePhoneNumberResult saves the new
 * number to the cached user and asks the presenter to log out. loginOutSuccess then clears the
 * session and opens the login screen. The area code can be replaced by picking a country in
 * CountryCodeFragment, whose answer arrives in onActivityResult under REQUEST_CHOOSE.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;
import app.mvp.view.VerifyCodeView;

import com.dalnora.laren.user.mode.jpush.JPushHelper;
import com.dalnora.laren.user.presenter.BindPhonePresenter;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.CountDownTextView;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.User;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneFragment extends BaseFragment<BindPhonePresenter> implements VerifyCodeView {

    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    CountDownTextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    /**
     * Request code that links the country-picker launch in onClick to the result check in
     * onActivityResult.
     */
    private static final int REQUEST_CHOOSE = 1001;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    /**
     * View callback that only starts the get-code button's countdown; the code request itself is
     * sent by mvpPresenter.getVerifyCode from onClick.
     */
    @Override
    public void getVerifyCode() {
        tvGetCode.startCountDown();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_change_phone_number;
    }

    /**
     * Fills the read-only old number from the cached user and shows its area code with a "+"
     * prefix, so "86" displays as "+86"; when the stored area code is empty the label keeps its
     * layout text.
     */
    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.title_change_phone_number));
        User user = UserManager.getCurrentUser();
        tvOldPhone.setText(user.getPhone());
        if(!TextUtils.isEmpty(user.getAreaCode())) {
            tvAreaCode.setText("+"+user.getAreaCode());
        }
    }

    /**
     * Last step after a successful number change: it stops the countdown, clears the session,
     * releases location tracking, pauses push and opens LoginFragment2. It then finishes the host
     * activity so the user cannot navigate back to this screen.
     */
    @Override
    public void loginOutSuccess() {
        tvGetCode.stopCountDown();
        UserManager.clearSession();
        LocationHelper.getInstance().release();
        JPushHelper.pausePush(mActivity);
        FragmentLauncher.startFragment(mActivity, LoginFragment2.class, new IFragmentParams("hide"));
        mActivity.finish();   //关闭
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer from the country picker is used, and its "countryNumber" extra
        // replaces the area-code label exactly as returned.
        if (requestCode == REQUEST_CHOOSE && resultCode == Activity.RESULT_OK) {
            String code = data.getExtras().getString("countryNumber");
            tvAreaCode.setText(code);
        }
        // Called after the local handling, so the base class still sees every result, including
        // ones this fragment ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.tv_get_code, R.id.tv_confirm,R.id.area_code_layout})
    public void onClick(View v) {
        // Drops rapid repeat taps before any branch runs.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.tv_get_code) {
            // Get-code checks run in order: the field is not empty, the number is valid for the
            // displayed area code, and the number differs from the old one. Only the number text
            // is compared, not the area code.
            if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etPhone})) return;
            if (!InputValidator.checkPhone(mActivity, etPhone.getText().toString(), tvAreaCode.getText()
                .toString())) {
                return;
            }
            if(etPhone.getText().toString().equals(tvOldPhone.getText().toString())){
                ToastUtils.show(getString(com.telrobex.R.string.old_new_mobile_no));
                return;
            }
            // The area code is sent without its display "+".
            mvpPresenter.getVerifyCode(mActivity, etPhone.getText().toString(),InputValidator.removePlusPrefix(tvAreaCode.getText().toString()));
        } else if (v.getId() == R.id.tv_confirm) {
            // The entered code is only checked for emptiness here; its correctness is decided by
            // the server request.
            String oldPhone = tvOldPhone.getText().toString();
            String newPhone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etPhone, etCode})) return;
            if (!InputValidator.checkPhone(mActivity, etPhone.getText().toString(), tvAreaCode.getText()
                .toString())) {
                return;
            }
            if(newPhone.equals(oldPhone)){
                ToastUtils.show(getString(com.telrobex.R.string.old_new_mobile_no));
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("oldPhone", oldPhone);
            map.put("newPhone", newPhone);
            map.put("code", code);
            map.put("areaCode", InputValidator.removePlusPrefix(tvAreaCode.getText().toString()));
            // The outcome comes back through updatePhoneNumberResult.
            mvpPresenter.updatePhoneNumber(getActivity(), map);
        } else if(v.getId() == R.id.area_code_layout){
            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null,
                REQUEST_CHOOSE);
        } else {
            StatusBarUtils.hideKeyboard(getActivity());
            super.onClick(v);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startPage in onResume under the same label, so each visible interval of the
        // screen is tracked.
        PageTracker.endPage(mActivity, "更换手机号码");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "更换手机号码");
    }

    /**
     * On failure nothing happens here. On success the cached user is updated and saved before
     * logout is requested, so the stored record holds the new number; the logout result arrives in
     * loginOutSuccess.
     */
    @Override
    public void updatePhoneNumberResult(boolean success) {
        if(success){
            ToastUtils.show(getString(R.string.replacement_success));
            User user=UserManager.getCurrentUser();
            user.setPhone(etPhone.getText().toString());
            UserManager.setCurrentUser(user);
            mvpPresenter.loginOut(mActivity,UserManager.getCurrentUser().getId());
        }
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }
}
