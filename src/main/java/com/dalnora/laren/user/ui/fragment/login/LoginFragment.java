/*
 * Phone login screen that offers a verification-code mode, a password mode and two third-party
 * sign-ins, then opens HomeActivity once a user comes back. Clicks reach onClick, which validates
 * input and calls LoginPresenter. The presenter answers through the LoginView callbacks at the end
 * of the class. Third-party results come in as EventBus intents to handleEvent, which sends them
 * to the presenter again. isVerifyCodeLogin is shared state: the two switch methods set it, and
 * login() and the switch button read it. The loading field holds the one dialog shown during
 * third-party sign-in.
 */
package com.dalnora.laren.user.ui.fragment.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;
import app.common.helper.WechatLogin;

import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.fragment.RegisterFragment;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.activity2.ActivityStack;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.CountDownTextView;
import com.telrobex.account.store.UserManager;
import com.telrobex.account.store.UserPrefs;
import com.telrobex.util.ClearableTextWatcher;
import com.telrobex.mode.bean.RegisterInfo;
import com.telrobex.mode.bean.ThirdPartyBean;
import com.telrobex.mode.bean.User;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R;
import com.tdft.user.R2;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginView {
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.del_phone)
    ImageView delPhone;
    @BindView(R2.id.et_pasd_ckcode)
    EditText etPasdCkcode;
    @BindView(R2.id.btn_login)
    TextView btnLogin;
    @BindView(R2.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R2.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R2.id.cb_pwd)
    CheckBox cbPwd;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.tv_login_bottom_line)
    View tvLoginBottomLine;
    @BindView(R2.id.tv_register)
    TextView tvRegister;
    @BindView(R2.id.tv_register_bottom_line)
    View tvRegisterBottomLine;
    @BindView(R2.id.area_code_layout)
    RelativeLayout areaCodeLayout;
    @BindView(R2.id.tv_get_verify_code)
    CountDownTextView tvGetVerifyCode;
    @BindView(R2.id.tv_switch_login)
    TextView tvSwitchLogin;
    @BindView(R2.id.tv_dsf_text)
    TextView tvDsfText;
    @BindView(R2.id.tv_forgot_pasd)
    TextView tvForgotPasd;
    @BindView(R2.id.sp_space)
    Space spSpace;
    @BindView(R2.id.iv_wechart_login)
    ImageView ivWechartLogin;
    @BindView(R2.id.iv_mm_login)
    ImageView ivMmLogin;
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    /**
     * Request code passed to CountryCodeFragment and matched in onActivityResult to accept the
     * chosen area code.
     */
    private static final int REQUEST_CHOOSE = 1001;
    /**
     * Current loading dialog, or null when none is showing; dismissLoadingDialog resets it to
     * null.
     */
    private LoadingDialog loading;

    /**
     * Read by login() to choose loginType and the password length check, and by the switch button
     * to decide which mode to switch to.
     */
    private boolean isVerifyCodeLogin = true;//是否是验证码登录（默认是）

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    /**
     * EventBus subscriber run on the main thread. It only acts on intents whose "actionType" extra
     * is "ThirdPartyLogin" or "LoginFailure"; others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEvent(Intent intent) {
        if ("ThirdPartyLogin".equals(intent.getStringExtra("actionType"))) {
            ThirdPartyBean data = (ThirdPartyBean) intent.getSerializableExtra("ThirdPartyLogin");
            // The id goes under "openid" for "WX" and under "pluginCode" for "MX".
            // LoginPresenter.thirdpartyLogin reads the same keys back when it hands off to phone
            // binding. Any other client type sends no request.
            if ("WX".equals(data.getClientType())) {
                Map<String, Object> map = new HashMap<>();
                map.put("loginPluginID", data.getClientType());
                map.put("openid", data.getOpenid());
                map.put("onlyMark", PriceFormatter.generateOnlyMark());
                mvpPresenter.thirdpartyLogin(map, data);
            } else if ("MX".equals(data.getClientType())) {
                Map<String, Object> map = new HashMap<>();
                map.put("loginPluginID", data.getClientType());
                map.put("pluginCode", data.getOpenid());
                map.put("onlyMark", PriceFormatter.generateOnlyMark());
                mvpPresenter.thirdpartyLogin(map, data);
            }
        } else if ("LoginFailure".equals(intent.getStringExtra("actionType"))) {
            // Closes the dialog opened by the third-party icons when that sign-in reports failure.
            dismissLoadingDialog();
        }

    }


    @Override
    protected void initData() {
        // Prefills the phone and area code from the values kept in UserPrefs.
        etPhone.setText(UserPrefs.getLoginName());
        etPasdCkcode.setTypeface(Typeface.SANS_SERIF);
        tvAreaCode.setText(UserPrefs.getAreaCode());
    }

    @Override
    protected void initEvent() {
        clickBlankHideIme();
        etPhone.addTextChangedListener(new ClearableTextWatcher(etPhone, delPhone));
        // Checked shows the typed text and unchecked masks it. The cursor is put back at the end
        // because swapping the transformation would otherwise move it.
        cbPwd.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                etPasdCkcode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPasdCkcode.setSelection(etPasdCkcode.getText().toString().length());
            } else {
                etPasdCkcode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPasdCkcode.setSelection(etPasdCkcode.getText().toString().length());
            }
        });
        // Runs on focus gain and loss alike. It only ever shows the clear icon when the phone
        // field has text; it never hides it.
        etPhone.setOnFocusChangeListener((view, b) -> {
            if (etPhone != null && !TextUtils.isEmpty(etPhone.getText().toString())) {
                delPhone.setVisibility(View.VISIBLE);
            }
        });
        // Runs after the checkbox listener is registered, so setChecked(true) inside it fires that
        // listener. The screen therefore opens in verification-code mode with the code text
        // visible.
        switch2VerifyCodeLogin();
    }


    /**
     * 展示登录dialog
     */
    private void showLoadingDialog() {
        // Replaces the field with a new dialog each call; dismissLoadingDialog only closes the
        // latest one.
        loading = new LoadingDialog(getContext(), getString(R.string.login_in), true);
        loading.show();
    }

    /**
     * 销毁dialog
     */
    private void dismissLoadingDialog() {
        // The null check makes a second call do nothing.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    protected void initView() {
        String versionName = PriceFormatter.getAppVersion(mActivity);
        tvCurrentVersion.setText(String.format(getString(com.telrobex.R.string.current_version1), versionName));
        // A "hide" value (set by newInstance(IFragmentParams)) hides the back icon; any other
        // value or no arguments shows it. onBackPressed reads that visibility.
        if (getArguments() != null && "hide".equals(getArguments().getString("hideBack"))) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Reads the "countryNumber" extra from the result Intent and shows it as the area
            // code.
            Bundle b = data.getExtras();                        //data为B中回传的Intent
            String str = b.getString("countryNumber");          //str即为回传的值
            tvAreaCode.setText(str);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // With the back icon hidden, this page is treated as the root. Back therefore finishes
        // every activity in ActivityStack before delegating to the base handling.
        if (ivBack.getVisibility() != View.VISIBLE) {
            ActivityStack.getInstance().finishAll();
        }
        return super.onBackPressed();
    }

    @Override
    @OnClick({R2.id.tv_register, R2.id.btn_login, R2.id.tv_switch_login, R2.id.tv_forgot_pasd,
            R2.id.iv_wechart_login, R2.id.iv_mm_login, R2.id.tv_get_verify_code,
            R2.id.area_code_layout, R2.id.iv_back})
    public void onClick(View v) {
        // Drops clicks that ClickUtils reports as too fast, on top of the debouncing listener in
        // the binding class.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            mActivity.finish();
        } else if (v.getId() == R.id.tv_register) {//注册
            IFragmentParams param = new IFragmentParams(new RegisterInfo("register"));
            FragmentLauncher.startFragment(mActivity, RegisterFragment.class, param);
        } else if (v.getId() == R.id.tv_switch_login) {  //切换登录方式
            if (isVerifyCodeLogin) {//如果是验证码方式登录，则切换到密码方式登录
                switch2PasswordLogin();
            } else {
                switch2VerifyCodeLogin();
            }
        } else if (v.getId() == R.id.btn_login) {//登陆
            login();
        } else if (v.getId() == R.id.tv_register) {//立即注册
            IFragmentParams param = new IFragmentParams(new RegisterInfo("register"));
            FragmentLauncher.startFragment(mActivity, RegisterFragment.class, param);
        } else if (v.getId() == R.id.area_code_layout) {//选择国家区号
            FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null, REQUEST_CHOOSE);
        } else if (v.getId() == R.id.tv_forgot_pasd) {//忘记密码
            IFragmentParams param = new IFragmentParams(new RegisterInfo("forgetPwd"));
            FragmentLauncher.startFragment(mActivity, RegisterFragment.class, param);
        } else if (v.getId() == R.id.iv_wechart_login) {//微信登录
            showLoadingDialog();
            WechatLogin.loginWechat();
        } else if (v.getId() == R.id.iv_mm_login) {
            showLoadingDialog();
            WechatLogin.loginThirdParty();
        } else if (v.getId() == R.id.tv_get_verify_code) {
            // Sending a code needs a non-empty phone that passes checkPhone for the shown area
            // code. The area code is sent without its plus prefix, with type 4.
            if (InputValidator.checkEmptyViews(mActivity, etPhone))
                return;
            if (!InputValidator.checkPhone(mActivity, etPhone.getText().toString(), tvAreaCode.getText().toString())) {
                return;
            }
            mvpPresenter.getVerifyCode(mActivity, etPhone.getText().toString(), InputValidator.removePlusPrefix(tvAreaCode.getText().toString()), 4);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "登录页");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "登录页");
        // Any loading dialog is dismissed whenever the page pauses, so none stays up after leaving
        // the screen.
        dismissLoadingDialog();
    }


    /**
     * 登录
     */
    private void login() {
        String mobile = etPhone.getText().toString();
        String pwd = etPasdCkcode.getText().toString();
        String areaCode = tvAreaCode.getText().toString();
        // Phone format is checked before emptiness, so an empty phone is reported by whichever
        // message checkPhone gives first.
        if (!InputValidator.checkPhone(mActivity, mobile, areaCode))
            return;
        if (InputValidator.checkEmptyViews(mActivity, etPhone, etPasdCkcode))
            return;
        if (!isVerifyCodeLogin) {
            // Only password mode has a length rule: "12345" (5 chars) shows the toast, "123456"
            // passes. Codes of any non-empty length are sent.
            if (pwd.length() < 6) {
                ToastUtils.show("输入密码错误，请核实！");
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("areaCode", InputValidator.removePlusPrefix(areaCode));
        map.put("phone", mobile);
        map.put("password", pwd);
        map.put("onlyMark", PriceFormatter.generateOnlyMark());
        // The same text goes under both "password" and "code"; loginType marks which mode it came
        // from.
        map.put("code", pwd);
        map.put("loginType", isVerifyCodeLogin ? "2" : "1");//1-密码登录 2-验证码登录
        map.put("isVerify", "0");
        mvpPresenter.login(mActivity, map);
    }


    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    public static LoginFragment newInstance(IFragmentParams params) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        // Stores the string from params.params under "hideBack"; initView hides the back icon when
        // it equals "hide".
        args.putString("hideBack", (String) params.params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void userLoginResult(User data) {
        // Stores the user, opens HomeActivity and finishes the host activity so back does not
        // return here.
        UserManager.setCurrentUser(data);
        HomeActivity.startWithDetails(mActivity, null);
        mActivity.finish();
    }

    @Override
    public void thirdpartyLoginResult(User data) {
        UserManager.setCurrentUser(data);
        HomeActivity.startWithDetails(mActivity, null);
        mActivity.finish();
    }

    @Override
    public void getVerifyCodeResult() {
        // The countdown starts only after the server confirms the code was sent, not when the
        // button is clicked.
        tvGetVerifyCode.startCountDown();
    }

    /**
     * 切换到验证码登录
     */
    private void switch2VerifyCodeLogin() {
        // Verification-code mode: the code button shows, the eye checkbox is hidden but left
        // checked so the text stays visible, and forgot-password is hidden.
        isVerifyCodeLogin = true;
        tvGetVerifyCode.setVisibility(View.VISIBLE);
        cbPwd.setVisibility(View.GONE);
        cbPwd.setChecked(true);
        etPasdCkcode.setHint(R.string.please_check_code);
        tvSwitchLogin.setText(R.string.password_login);
        tvForgotPasd.setVisibility(View.GONE);
        etPasdCkcode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * 切换到密码登录
     */
    private void switch2PasswordLogin() {
        // Password mode: the eye checkbox shows unchecked and the field masks its text.
        // setChecked(false) also fires the listener, which applies the same masking.
        isVerifyCodeLogin = false;
        tvGetVerifyCode.setVisibility(View.GONE);
        cbPwd.setVisibility(View.VISIBLE);
        cbPwd.setChecked(false);
        etPasdCkcode.setHint(com.telrobex.R.string.input_password);
        tvSwitchLogin.setText(R.string.dynamic_login);
        tvForgotPasd.setVisibility(View.VISIBLE);
        etPasdCkcode.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void thirdPartyBindPhone(String loginPluginID, String openid, ThirdPartyBean data) {
        // Starts registration in "bindingPhone" mode for the given plugin id. The third-party
        // nickname becomes the name and its openid the username. The gender must be a numeric
        // string, because Integer.parseInt throws otherwise.
        RegisterInfo regInfo=new RegisterInfo("bindingPhone",loginPluginID);
        User user=new User();
        user.setName(data.getNickname());
        user.setUsername(data.getOpenid());
        user.setSex(Integer.parseInt(data.getGender()));
        regInfo.setUser(user);
        FragmentLauncher.startFragment(mActivity, RegisterFragment.class, new IFragmentParams(regInfo));
    }
}
