/*
 * Serves one screen in three modes, chosen by the type of the RegisterInfo passed in: "register",
 * "forgetPwd" and "bindingPhone". initView reads that type and hides the fields a mode doesn't
 * use. onClick asks the presenter for a verification code or runs the matching submit method,
 * which validates input and sends a parameter map. The presenter answers through the RegisterView
 * callbacks, which store the user, navigate and finish the activity. The verification-code
 * countdown is stopped before each exit.
 */
package com.dalnora.laren.user.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.LocalStorage;
import app.mvp.view.RegisterView;

import com.dalnora.laren.user.presenter.RegisterPresenter;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.dialog.InvitationCodeDialog;
import com.dalnora.laren.user.ui.fragment.more.UpdatePasswordFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.account.store.UserPrefs;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.CountDownTextView;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RegisterInfo;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.mode.bean.User;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.telrobex.util.ClearableTextWatcher;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */

public class RegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterView {
    /**
     * Request code for the country-code picker, and the only one onActivityResult handles.
     */
    private static final int REQUEST_CHOOSE = 1001;

    @BindView(3462)
    TextView tvAreaCode;

    @BindView(R2.id.et_phone)
    EditText etPhone;

    @BindView(R2.id.delete_phone)
    ImageView delPhone;

    @BindView(R2.id.et_code)
    EditText etCode;

    @BindView(R2.id.delete_code)
    ImageView delCode;

    @BindView(R2.id.et_pwd)
    EditText etPwd;

    @BindView(R2.id.delete_pwd)
    ImageView delPwd;

    @BindView(R2.id.et_pwd_again)
    EditText etPwdAgain;

    @BindView(R2.id.delete_pwd_again)
    ImageView delPwdAgain;

    @BindView(R2.id.tv_register)
    TextView tvRegister;

    @BindView(2306)
    TextView cbRegisterAgreement;


    @BindView(R2.id.view_line_psd)
    View vLinePsd;

    @BindView(R2.id.get_verify_code_cdtv)
    CountDownTextView getVerifyCodeCdtv;

    @BindView(R2.id.set_pwd_layout)
    LinearLayout setPwdLayout;

    @BindView(R2.id.ll_register)
    LinearLayout llRegister;

    @BindView(R2.id.tv_registration_agreement)
    TextView tvRegistrationAgreement;

    @BindView(2953)
    MulaTitleBar titleBar;

    private RegisterInfo mRegisterInfo;

    private String status;
    private boolean isOneSelect = false;
    private int genderSelect = -1;

    /**
     * params.params must be a RegisterInfo or the cast throws. It is stored under "registerInfo",
     * the key initView reads back.
     */
    public static RegisterFragment newInstance(IFragmentParams params) {
        RegisterFragment fragment = new RegisterFragment();
        RegisterInfo registerInfo = (RegisterInfo) params.params;
        Bundle bundle = new Bundle();
        bundle.putSerializable("registerInfo", registerInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R2.id.get_verify_code_cdtv, R2.id.tv_register, R2.id.tv_registration_agreement,
            R2.id.area_code_layout
    })
    @Override
    public void onClick(View view) {
        // Repeated taps in quick succession are dropped before any branch, so a double tap cannot
        // send two requests.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.get_verify_code_cdtv) {                                        //获取验证码
            if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etPhone})) {
                return;
            }
            if (!InputValidator.checkPhone(mActivity, etPhone.getText().toString(),
                    tvAreaCode.getText().toString())) {
                return;
            }
            // The last argument selects the code type: 1 for register, 3 for bindingPhone, and 2
            // for any other status, including forgetPwd.
            if ("register".equals(status)) {
                mvpPresenter.getVerifyCode(mActivity, etPhone.getText().toString(),
                        InputValidator.removePlusPrefix(tvAreaCode.getText().toString()), 1);
            } else if ("bindingPhone".equals(status)) {
                mvpPresenter.getVerifyCode(mActivity, etPhone.getText().toString(),
                        InputValidator.removePlusPrefix(tvAreaCode.getText().toString()), 3);
            } else {
                mvpPresenter.getVerifyCode(mActivity, etPhone.getText().toString(),
                        InputValidator.removePlusPrefix(tvAreaCode.getText().toString()), 2);
            }
        } else if (i == R.id.tv_register) {                                          //注册
            // A status outside the three known values makes the submit button do nothing.
            if ("register".equals(status)) {
                registerSubmit();
            } else if ("forgetPwd".equals(status)) {
                forgetPasswordSubmit();
            } else if ("bindingPhone".equals(status)) {
                bindingPhoneSubmit();
            }
        } else if (i == R.id.tv_registration_agreement) {                                   //注册协议
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class,
                    new IFragmentParams(new RequestParam(RequestType.RegistrationProtocol)));
        } else if (i == R.id.area_code_layout) {                                         //选择区号
            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, REQUEST_CHOOSE);
        } else {
            // Only reached for ids other than the four bound above, which are passed to the base
            // fragment.
            super.onClick(view);
        }
    }

    /**
     * 注册提交
     */
    private void registerSubmit() {
        // Checks run in order, and the first failure stops submission: empty fields, each password
        // on its own, whether the two match, then the phone against its area code.
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString();
        String pwdAgain = etPwdAgain.getText().toString();
        String areaCode = tvAreaCode.getText().toString();
        if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etPhone, etCode, etPwd, etPwdAgain})) {
            return;
        }
        if (!InputValidator.checkPassword(mActivity, pwd)) {
            return;
        }
        if (!InputValidator.checkPassword(mActivity, pwdAgain)) {
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            ToastUtils.show(getString(R.string.toast_pwd_is_same));
            return;
        }
        if (!InputValidator.checkPhone(mActivity, phone, areaCode)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The area code is sent without its plus prefix, as shown, while the unmodified text is
        // what checkPhone validates.
        params.put("areaCode", InputValidator.removePlusPrefix(areaCode));
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", pwd);
        params.put("onlyMark", PriceFormatter.getOnlyMark());
        params.put("isVerify", "0");
        mvpPresenter.register(mActivity, params);
    }

    /**
     * 绑定手机号提交服务器参数
     */
    private void bindingPhoneSubmit() {
        // Binding sends no password, so only the phone and code fields are checked for emptiness.
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String areaCode = tvAreaCode.getText().toString();
        if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etPhone, etCode})) {
            return;
        }
        if (!InputValidator.checkPhone(mActivity, phone, areaCode)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", InputValidator.removePlusPrefix(areaCode));
        params.put("phone", phone);
        params.put("code", code);
        // Requires mRegisterInfo to carry a user.
        params.put("name", mRegisterInfo.getUser().getName());
        params.put("loginPluginID", mRegisterInfo.getLoginPluginID());
        // When the login plugin id is "MX", the open id goes under "pluginCode" instead of
        // "openid".
        if ("MX".equals(mRegisterInfo.getLoginPluginID())) {
            params.put("pluginCode", mRegisterInfo.getOpenId());
        } else {
            params.put("openid", mRegisterInfo.getOpenId());
        }
        mvpPresenter.bindingPhoneSubmit(mActivity, params);
    }

    /**
     * 忘记密码提交服务器提交参数
     */
    private void forgetPasswordSubmit() {
        // Unlike registration, only the first password field is read and checked.
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString();
        String areaCode = tvAreaCode.getText().toString();
        if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etPhone, etCode, etPwd})) {
            return;
        }
        if (!InputValidator.checkPassword(mActivity, pwd)) {
            return;
        }
        if (!InputValidator.checkPhone(mActivity, phone, areaCode)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("areaCode", InputValidator.removePlusPrefix(areaCode));
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", pwd);
        mvpPresenter.forgetPassword(mActivity, params);
    }

    //添加邀请人
    @Override
    public void addInviterResult(User user) {
        // Reached after the presenter adds an inviter code entered in the binding dialog.
        jumpToHomeActivity(user);
    }

    //登录成功跳转
    private void jumpToHomeActivity(User user) {
        // If the user must update the password, the update screen opens and the user is not stored
        // as current. Otherwise the user is stored and home opens. Either way the countdown stops
        // and this activity finishes.
        if (user.getUpdatePwd()) {
            FragmentLauncher.startFragment(mActivity, UpdatePasswordFragment.class, new IFragmentParams(user));
        } else {
            UserManager.setCurrentUser(user);
            HomeActivity.startWithDetails(mActivity, null);
        }
        cancleCountDown();
        mActivity.finish();
    }

    //绑定手机号
    @Override
    public void bindingPhoneResult(final User user) {
        // The dialog is skipped when local storage holds a flag keyed by area code followed by
        // phone. For area code "86" and phone "12345" the key is "8612345".
        if (TextUtils.isEmpty(user.getMenberInviteUserId())) {//没有邀请码，先添加邀请码
            if (LocalStorage.getNotShowInvitationDialog(user.getAreaCode() + user.getPhone())) {
                jumpToHomeActivity(user);
            } else {
                new InvitationCodeDialog(mActivity, user)
                        .setListener(iCode -> {
                            // An empty code skips the inviter step. A non-empty code stores the
                            // user first so addInviter runs for them, and navigation waits for
                            // addInviterResult.
                            if (TextUtils.isEmpty(iCode)) {
                                jumpToHomeActivity(user);
                            } else {
                                UserManager.setCurrentUser(user);
                                mvpPresenter.addInviter(iCode);
                            }
                        }).show();
            }
        } else {
            jumpToHomeActivity(user);
        }
    }

    //忘记密码
    @Override
    public void forgetPasswordResult(boolean b) {
        // On failure the screen stays open with a toast, so the user can correct the input and
        // submit again.
        if (b) {
            ToastUtils.show(getString(R.string.password_setting_success));
            cancleCountDown();
            getActivity().finish();
        } else {
            ToastUtils.show(getString(R.string.password_setting_failure));
        }
    }

    //注册
    @Override
    public void userRegisterResult(User user) {
        // Unlike jumpToHomeActivity, registration stores the user and opens home without checking
        // getUpdatePwd.
        UserManager.setCurrentUser(user);
        HomeActivity.startWithDetails(mActivity, null);
        cancleCountDown();
        mActivity.finish();
    }

    @Override
    public void getVerifyCodeResult() {
        // The countdown starts only once the presenter reports the code request succeeded, not
        // when the button is tapped.
        getVerifyCodeCdtv.start();
    }


    @Override
    protected void initEvent() {
        // Adjust-resize shrinks the layout when the keyboard opens. Each ClearableTextWatcher
        // pairs an input with its own delete icon.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etPhone.addTextChangedListener(new ClearableTextWatcher(etPhone, delPhone));
        etCode.addTextChangedListener(new ClearableTextWatcher(etCode, delCode));
        etPwd.addTextChangedListener(new ClearableTextWatcher(etPwd, delPwd));
        etPwdAgain.addTextChangedListener(new ClearableTextWatcher(etPwdAgain, delPwdAgain));
    }

    @Override
    protected void initData() {
        // The stored area code is the default until the country picker returns another one.
        tvAreaCode.setText(UserPrefs.getAreaCode());
    }

    @Override
    protected void initView() {
        // Needs the arguments bundle from newInstance, or getArguments() is null. A status outside
        // the three known ones keeps the full layout and no title.
        mRegisterInfo = (RegisterInfo) getArguments().getSerializable("registerInfo");
        status = mRegisterInfo.getType();
        if ("register".equals(status)) {
            titleBar.setTitle(getString(R.string.user_register));
        } else if ("forgetPwd".equals(status)) {
            titleBar.setTitle(getString(R.string.forget_pwd));
            llRegister.setVisibility(View.GONE);
            cbRegisterAgreement.setVisibility(View.GONE);
            tvRegistrationAgreement.setVisibility(View.GONE);
            etPwd.setHint(getString(R.string.please_input_new_pasd));
            tvRegister.setText(com.telrobex.base.R.string.confirm);
        } else if ("bindingPhone".equals(status)) {
            titleBar.setTitle(getString(R.string.binding_phone_num));
            llRegister.setVisibility(View.GONE);
            etPwdAgain.setVisibility(View.GONE);
            setPwdLayout.setVisibility(View.GONE);
            vLinePsd.setVisibility(View.GONE);
            tvRegister.setText(com.telrobex.base.R.string.confirm);
            etPwd.setHint(getString(R.string.please_input_new_pasd));
        }
        //设置密码样式
        etPwd.setTypeface(Typeface.SANS_SERIF);
        etPwdAgain.setTypeface(Typeface.SANS_SERIF);
    }

    /**
     * 取消验证码倒计时
     */
    private void cancleCountDown() {
        // The null check makes repeated calls harmless, because the first call stops the countdown
        // and drops the reference.
        if (getVerifyCodeCdtv != null) {
            getVerifyCodeCdtv.stop();
            getVerifyCodeCdtv = null;
        }
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK the "countryNumber" extra replaces the area code label. Any other result
        // finishes the activity only when isOneSelect is true.
        if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                isOneSelect = false;
                Bundle bundle = data.getExtras();
                String countryNumber = bundle.getString("countryNumber");//手机区号
                tvAreaCode.setText(countryNumber);
            } else {
                if (isOneSelect) {
                    cancleCountDown();
                    mActivity.finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
