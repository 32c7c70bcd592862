/*
 * Drives a phone login screen with two modes, verify code and password, that share one input
 * field, plus two third-party login buttons. Taps reach onClick, which checks the input and hands
 * it to LoginPresenter2; the presenter reports back through the LoginResultListener callbacks.
 * Third-party results arrive separately as Intent events in handleEvent and are forwarded to the
 * same presenter. Every successful path ends in jumpToHomeActivity, which stops the code countdown
 * and finishes the host activity. The isVerifyCodeLogin flag drives both the widget state set by
 * the two switch methods and the loginType that login sends.
 */
package com.dalnora.laren.user.ui.fragment.login_new;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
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

import app.common.helper.LocalStorage;
import app.common.helper.PageTracker;
import app.common.helper.WechatLogin;
import app.agreement.PrivacyPolicySpan;
import app.agreement.UserProtocolSpan;

import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.dialog.InvitationCodeDialog;
import com.dalnora.laren.user.ui.fragment.RegisterFragment;
import com.dalnora.laren.user.ui.fragment.more.UpdatePasswordFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.account.store.UserPrefs;
import com.telrobex.base.activity2.ActivityStack;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.CountDownTextView;
import com.telrobex.mode.bean.RegisterInfo;
import com.telrobex.mode.bean.ThirdPartyBean;
import com.telrobex.mode.bean.User;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.telrobex.util.ClearableTextWatcher;
import com.tdft.user.R;

import de.greenrobot.event.ThreadMode;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment2 extends BaseFragment<LoginPresenter2> implements LoginResultListener {
    @BindView(2502)
    EditText etPhone;
    @BindView(2393)
    ImageView delPhone;
    @BindView(2501)
    EditText etPasdCkcode;
    @BindView(2258)
    TextView btnLogin;
    @BindView(3462)
    TextView tvAreaCode;
    @BindView(3555)
    TextView tvCurrentVersion;
    @BindView(2305)
    CheckBox cbPwd;
    @BindView(3627)
    CountDownTextView tvGetVerifyCode;
    @BindView(2231)
    RelativeLayout areaCodeLayout;
    @BindView(3812)
    TextView tvSwitchLogin;
    @BindView(3583)
    TextView tvDsfText;
    @BindView(3621)
    TextView tvForgotPasd;
    @BindView(3795)
    TextView tvServiceAgreement;
    @BindView(3343)
    Space spSpace;
    @BindView(2760)
    ImageView ivWechartLogin;  //微信登录
    @BindView(2732)
    ImageView ivMmLogin;    //MX登录
    @BindView(2687)
    ImageView ivBack;

    /**
     * Set only by showLoadingDialog and cleared by dismissLoadingDialog, so null means no login
     * dialog is being tracked.
     */
    private LoadingDialog loading;//登录loading
    private boolean isVerifyCodeLogin = true; //是否是验证码登录 反之是密码登录
    /**
     * Request code for the country picker; onActivityResult acts only on results carrying this
     * code.
     */
    private final static int REQUEST_CHOOSE = 1001;
    private User user;

    public static LoginFragment2 newInstance() {
        return new LoginFragment2();
    }

    /**
     * params.params is cast to String, so any other type fails here; the value "hide" makes
     * initView hide the back icon and makes onBackPressed close every activity.
     */
    public static LoginFragment2 newInstance(IFragmentParams params) {
        LoginFragment2 loginFragment2 = new LoginFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("hideBack", (String) params.params);
        loginFragment2.setArguments(bundle);
        return loginFragment2;
    }

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login2;
    }

    @Override
    protected void initView() {
        String versionName = PriceFormatter.getVersionName(mActivity);
        // Fills the version label by formatting the version name into the current_version1 string
        // resource.
        tvCurrentVersion.setText(String.format(getString(com.telrobex.R.string.current_version1), versionName));

        // Any argument other than "hide", or no arguments at all (the plain newInstance), leaves
        // the back icon visible.
        if (getArguments() != null && "hide".equals(getArguments().getString("hideBack"))) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }

        // The agreement string marks its two links with '#', '@' and '$', which are stripped
        // before display. Each marker index is therefore shifted back by the markers before it.
        // For example, "A#BC@D$EF" gives s1=1, e1=4-1=3 and s2=6-2=4, and the stripped text
        // "ABCDEF" gets spans [1,3)="BC" and [4,6)="EF". This needs each marker exactly once, in
        // that order.
        String text = mActivity.getString(R.string.user_agreement).trim();
        int s1 = text.indexOf("#");
        int e1 = text.indexOf("@") - 1;

        int s2 = text.indexOf("$") - 2;

        text = text.replace("#", "").replace("@", "").replace("$", "");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new UserProtocolSpan(mActivity), s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy span always runs to the end of the stripped text, so nothing may follow the
        // second link.
        spannableStringBuilder.setSpan(new PrivacyPolicySpan(mActivity), s2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvServiceAgreement.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        tvServiceAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        // Prefills the phone and area code from the last stored values, so a returning user only
        // types the password or code.
        etPhone.setText(UserPrefs.getLoginName());
        etPasdCkcode.setTypeface(Typeface.SANS_SERIF);
        tvAreaCode.setText(UserPrefs.getAreaCode());
    }

    @Override
    protected void initEvent() {
        clickBlankHideIme();
        etPhone.addTextChangedListener(new ClearableTextWatcher(etPhone, delPhone));

        // Checking the box shows the text and unchecking masks it. The cursor is put back at the
        // end after each change because swapping the transformation method moves it.
        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                //隐藏密码
                etPasdCkcode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPasdCkcode.setSelection(etPasdCkcode.getText().toString().length());
            } else {
                //显示密码
                etPasdCkcode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPasdCkcode.setSelection(etPasdCkcode.getText().toString().length());
            }
        });
        // Shows the clear icon again when the phone field regains focus with text in it; the
        // ClearableTextWatcher handles changes while typing.
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (etPhone != null && !TextUtils.isEmpty(etPhone.getText().toString()))
                delPhone.setVisibility(View.VISIBLE);
        });
        // Starts in verify-code mode, which matches the initial value of isVerifyCodeLogin.
        switch2VerifyCodeLogin();
    }

    /**
     * Taps are filtered twice: by the DebouncingOnClickListener in the binding and by the
     * fast-click check below.
     */
    @OnClick({2258, 3812, 3621, 2760, 2732, 3627, 2231, 2687})
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            // The countdown is stopped before finishing so it does not keep ticking on a view that
            // is going away.
            cancleCountDown();
            mActivity.finish();
        } else if (view.getId() == R.id.tv_switch_login) {
            if (isVerifyCodeLogin) {
                switch2PasswordLogin();
            } else {
                switch2VerifyCodeLogin();
            }
        } else if (view.getId() == R.id.btn_login) {
            login();

        } else if (view.getId() == R.id.area_code_layout) {
            // The chosen code comes back through onActivityResult under REQUEST_CHOOSE.
            FragmentLauncher.startFragmentForResult(mActivity,
                    CountryCodeFragment.class, null, REQUEST_CHOOSE);
        } else if (view.getId() == R.id.tv_forgot_pasd) {
            //忘记密码
            RegisterInfo registerInfo = new RegisterInfo("forgetPwd");
            // Forgot-password reuses RegisterFragment, with a RegisterInfo in "forgetPwd" mode.
            FragmentLauncher.startFragment(mActivity, RegisterFragment.class, new IFragmentParams(registerInfo));
        } else if (view.getId() == R.id.iv_wechart_login) {
            //微信登录
            showLoadingDialog();
            WechatLogin.loginWechat();
        } else if (view.getId() == R.id.iv_mm_login) {
            showLoadingDialog();
            //MX登录
            WechatLogin.loginThirdParty();

        } else if (view.getId() == R.id.tv_get_verify_code) {
            // Requesting a code needs a non-empty phone that passes the area-code check. Code type
            // 4 is sent with the area code's plus prefix removed.
            if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etPhone})) {
                return;
            }
            if (!InputValidator.checkPhone(mActivity, etPhone.getText().toString(),
                    tvAreaCode.getText().toString())) {
                return;
            }
            mvpPresenter.getVerifyCode(mActivity, etPhone.getText().toString(),
                    InputValidator.removePlusPrefix(tvAreaCode.getText().toString()), 4);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful country pick changes the area code; a cancelled pick leaves the
        // previous value.
        if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String code = bundle.getString("countryNumber");
                tvAreaCode.setText(code);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks run in order: phone format, then both fields non-empty, then, in password mode only,
     * the 6 to 20 character length from isValidPassword. The first failure stops the login.
     */
    private void login() {
        String account = etPhone.getText().toString();
        String password = etPasdCkcode.getText().toString();
        String areaCode = tvAreaCode.getText().toString();
        if (!InputValidator.checkPhone(mActivity, account, areaCode)) {
            return;
        }
        if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etPhone, etPasdCkcode})) {
            return;
        }
        if (!isVerifyCodeLogin && !mvpPresenter.isValidPassword(etPasdCkcode)) {
            ToastUtils.show("输入密码错误，请核实！");
            return;
        }
        // The shared field's text goes out under both "password" and "code". loginType is "2" in
        // verify-code mode and "1" in password mode, and isVerify is always "0".
        Map<String, String> args = new HashMap<>();
        args.put("areaCode", InputValidator.removePlusPrefix(areaCode));
        args.put("phone", account);
        args.put("password", password);
        args.put("onlyMark", PriceFormatter.getOnlyMark());
        args.put("code", password);
        args.put("loginType", isVerifyCodeLogin ? "2" : "1");
        args.put("isVerify", "0");
        mvpPresenter.login(mActivity, args);
    }

    private void showLoadingDialog() {
        // A new dialog is built on every call; the third constructor argument is passed as true.
        loading = new LoadingDialog(getContext(), getString(R.string.login_in), true);
        loading.show();
    }

    //获取验证码
    @Override
    public void getVerifyCodeResult() {
        // The countdown starts only after the server accepts the SMS request, so a failed send
        // leaves the button usable.
        tvGetVerifyCode.startCountDown();
    }


    //登录（密码、验证码）
    @Override
    public void userLoginResult(User user) {
        // A user with no inviter id may be asked for an invitation code first; a user who already
        // has one goes straight on.
        if (TextUtils.isEmpty(user.getMenberInviteUserId())) {
            this.user = user;
            // The skip flag is stored per account, keyed by area code followed by phone number.
            boolean iNotShowInvitationDialog = LocalStorage.getNotShowInvitationDialog(user.getAreaCode() + user.getPhone());
            if (iNotShowInvitationDialog) {
                jumpToHomeActivity(user);
            } else {
                // An empty code in the dialog just continues to the home flow. A non-empty code
                // sends the referrer request, and addInviterResult then continues.
                new InvitationCodeDialog(mActivity, user).setListener((inviterCode) -> {
                    if (TextUtils.isEmpty(inviterCode)) {
                        jumpToHomeActivity(user);
                    } else {
                        // The user is made current before the referrer request is sent.
                        UserManager.setCurrentUser(user);
                        mvpPresenter.addInviter(inviterCode);
                    }
                }).show();
            }
        } else {
            jumpToHomeActivity(user);
        }
    }


    @Override
    public void addInviterResult(User user) {
        jumpToHomeActivity(user);
    }

    @Override
    public void thirdpartyLoginResult(User user) {
        // A third-party login that succeeds goes through the same invitation and home flow as a
        // phone login.
        userLoginResult(user);
    }

    @Override
    public void thirdPartyBindPhone(String type, String openid, ThirdPartyBean thirdPartyBean) {
        // Called when the server wants a phone bound to the third-party account. A User is built
        // from the third-party nickname, openid and gender, and RegisterFragment opens in
        // "bindingPhone" mode. Gender must be numeric text, or parseInt throws
        // NumberFormatException.
        RegisterInfo registerInfo = new RegisterInfo("bindingPhone", type);
        User user = new User();
        user.setName(thirdPartyBean.getNickname());
        user.setUsername(thirdPartyBean.getOpenid());
        user.setSex(Integer.parseInt(thirdPartyBean.getGender()));
        registerInfo.setUser(user);
        FragmentLauncher.startFragment(mActivity, RegisterFragment.class, new IFragmentParams(registerInfo));
    }

    private void jumpToHomeActivity(User user) {
        // An account flagged for a password update goes to UpdatePasswordFragment without being
        // set as current user. Otherwise it becomes current user and HomeActivity starts.
        if (user.getUpdatePwd()) {
            FragmentLauncher.startFragment(mActivity, UpdatePasswordFragment.class, new IFragmentParams(user));
        } else {
            UserManager.setCurrentUser(user);
            HomeActivity.startWithDetails(mActivity, null);
        }
        // Runs on both branches, so the login screen never stays on the back stack after a login.
        cancleCountDown();
        mActivity.finish();
    }

    /**
     * 切换密码登录
     */
    private void switch2PasswordLogin() {
        isVerifyCodeLogin = false;
        tvGetVerifyCode.setVisibility(View.GONE);
        cbPwd.setVisibility(View.VISIBLE);
        // The box is unchecked so the password starts masked; the transformation is then set
        // directly as well.
        cbPwd.setChecked(false);
        etPasdCkcode.setHint(com.telrobex.R.string.input_password);
        tvSwitchLogin.setText(R.string.dynamic_login);
        tvForgotPasd.setVisibility(View.VISIBLE);
        etPasdCkcode.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * 切换验证码登录
     */
    private void switch2VerifyCodeLogin() {
        isVerifyCodeLogin = true;
        tvGetVerifyCode.setVisibility(View.VISIBLE);
        cbPwd.setVisibility(View.GONE);
        cbPwd.setChecked(true);
        etPasdCkcode.setHint(R.string.please_check_code);
        tvSwitchLogin.setText(R.string.password_login);
        tvForgotPasd.setVisibility(View.GONE);
        etPasdCkcode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    @Override
    public void onPause() {
        super.onPause();
        // endPage here pairs with startPage in onResume, so each visible stretch of the page is
        // tracked once.
        PageTracker.endPage(mActivity, "登录页");
        // Dismissing on pause clears the dialog left by third-party login when the app hands off
        // to the other login client.
        dismissLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "登录页");
    }

    @Override
    public boolean onBackPressed() {
        // With the back icon hidden, this screen has nothing to go back to, so leaving it closes
        // every activity.
        if (ivBack.getVisibility() != View.VISIBLE) {
            cancleCountDown();
            ActivityStack.getInstance().finishAll();
        }
        return super.onBackPressed();
    }

    /**
     * Events are delivered on the main thread, so the dialog and presenter calls here are made
     * from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEvent(Intent event) {
        if ("ThirdPartyLogin".equals(event.getStringExtra("actionType"))) {
            ThirdPartyBean thirdPartyBean = (ThirdPartyBean) event.getSerializableExtra("ThirdPartyLogin");
            // The two client types send their identifier under different keys: "openid" for WX and
            // "pluginCode" for MX. Any other client type is ignored.
            if ("WX".equals(thirdPartyBean.getClientType())) {
                Map<String, Object> stringListMap = new HashMap<>();
                stringListMap.put("loginPluginID", thirdPartyBean.getClientType());
                stringListMap.put("openid", thirdPartyBean.getOpenid());
                stringListMap.put("onlyMark", PriceFormatter.getOnlyMark());
                mvpPresenter.thirdpartyLogin(stringListMap, thirdPartyBean);
            } else if ("MX".equals(thirdPartyBean.getClientType())) {
                //MX登录
                Map<String, Object> stringListMap = new HashMap<>();
                stringListMap.put("loginPluginID", thirdPartyBean.getClientType());
                stringListMap.put("pluginCode", thirdPartyBean.getOpenid());//第三方返回的码
                stringListMap.put("onlyMark", PriceFormatter.getOnlyMark());
                mvpPresenter.thirdpartyLogin(stringListMap, thirdPartyBean);
            }

        } else if ("LoginFailure".equals(event.getStringExtra("actionType"))) {
            // A failed third-party login only removes the loading dialog; any message is left to
            // the sender of the event.
            dismissLoadingDialog();
        }

    }

    private void dismissLoadingDialog() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    private void cancleCountDown() {
        if (tvGetVerifyCode != null) {
            tvGetVerifyCode.stopCountDown();
            tvGetVerifyCode = null;
        }
    }
}
