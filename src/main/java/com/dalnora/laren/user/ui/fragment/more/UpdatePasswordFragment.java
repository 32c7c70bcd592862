/*
 * Serves two password flows. With no arguments it changes the logged-in user's password: the old
 * password and two new entries are checked and the presenter updates it. On success the user is
 * logged out, session, location and push are stopped, and the login screen opens. With a User in
 * the arguments it sets a password for that user: the old-password field is hidden, and on success
 * the returned user becomes current and home opens. The user field picks the mode in onClick and
 * onBackPressed.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.PasswordView;
import app.common.helper.PageTracker;

import com.blankj.utilcode.util.RegexUtils;
import com.dalnora.laren.user.mode.jpush.JPushHelper;
import com.dalnora.laren.user.presenter.UpdatePasswordPresenter;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.User;
import com.telrobex.util.LoginChecker;
import com.tdft.user.R;

public class UpdatePasswordFragment extends BaseFragment<UpdatePasswordPresenter>  implements PasswordView{

    public static UpdatePasswordFragment newInstance() {
        return new UpdatePasswordFragment();
    }

    /**
     * Stores the user under "user", the key initView reads back; any arguments at all switch
     * initView into set-password mode.
     */
    public static UpdatePasswordFragment newInstance(IFragmentParams<User> params) {
        Bundle args = new Bundle();
        args.putSerializable("user", params.params);
        UpdatePasswordFragment fragment = new UpdatePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_old_pswd)
    EditText etOldPswd;
    @BindView(R.id.et_new_pswd)
    EditText etNewPswd;
    @BindView(R.id.et_new_pswd_2)
    EditText etNewPswd2;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Set only from the arguments; it decides what confirm and back do.
     */
    private User user;
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // A fragment made with newInstance() has no arguments and takes the change-password
        // branch.
        if (bundle == null) {
            titleBar.setTitle(getString(R.string.modify_password));
            etOldPswd.setTypeface(Typeface.SANS_SERIF);
        } else {
            user = (User) bundle.getSerializable("user");
            titleBar.setTitle(getString(R.string.set_login_password));
            etOldPswd.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            etNewPswd.setHint("密码为8-20位，不能为纯数字或纯字母。");
            etNewPswd2.setHint("请确认登录密码");
        }
        etNewPswd.setTypeface(Typeface.SANS_SERIF);
        etNewPswd2.setTypeface(Typeface.SANS_SERIF);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_back})
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_confirm) {
            if(user != null){
                setPassword();
            }else{
                updatePassword();
            }
        } else if (viewId == R.id.iv_back) {
            // Same exit as onBackPressed: when a passed-in user is not logged in yet, that user is
            // made current and home opens instead of a plain back.
            if(user != null && !LoginChecker.isLoggedIn()){
                UserManager.setCurrentUser(user);
                HomeActivity.startWithDetails(mActivity, (DomesticOrderDetails) null);
                mActivity.finish();
            }else {
                super.onClick(v);
            }
        }
    }

    private void updatePassword(){
        String oldPassword = etOldPswd.getText().toString();
        String newPassword = etNewPswd.getText().toString();
        String newPassword2 = etNewPswd2.getText().toString();
        if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etOldPswd, etNewPswd, etNewPswd2})) {
            return;
        }
        // The old password only needs 6 to 20 characters, while the new ones must meet the
        // stricter isValidPassword rule. Both failures show the same rule message.
        if(oldPassword.length()<6||oldPassword.length()>20){
            ToastUtils.show(getString(R.string.password_valid_rule));
            return;
        }
        if(!isValidPassword(newPassword)||!isValidPassword(newPassword2)){
            ToastUtils.show(getString(R.string.password_valid_rule));
            return;
        }
        if (!newPassword.equals(newPassword2)) {
            ToastUtils.show(getString(R.string.more_passwd_not_equal));
        } else {
            // Order is emptiness, old length, new rule, then match; the first failure stops the
            // request.
            mvpPresenter.updateDriverPassword(oldPassword,newPassword);
        }
    }

    //确认密码
    private void setPassword() {
        String newPassword = etNewPswd.getText().toString();
        String confirmPassword = etNewPswd2.getText().toString();
        if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etNewPswd, etNewPswd2})) {
            return;
        }
        if(!isValidPassword(newPassword)||!isValidPassword(confirmPassword)){
            ToastUtils.show(getString(R.string.password_valid_rule));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show(getString(R.string.more_passwd_not_equal));
        } else {
            // user is non-null here because onClick only calls setPassword in that case.
            mvpPresenter.setUserPassword(user.getId(),newPassword);
        }
    }

    /**
     * Accepts 8 to 20 characters that are neither all digits nor all letters, judged as
     * whole-string matches. "12345678" and "abcdefgh" fail, "abc12345" and "!!!!!!!!" pass, and
     * "ab1" fails on length.
     */
    private boolean isValidPassword(String password){
        if(password.length()>=8&&password.length()<=20){
            // With length already at least 8, "[0-9]*" only matches strings made entirely of
            // digits.
            if(RegexUtils.isMatch("[0-9]*",password)){
                return  false;
            }
            if(RegexUtils.isMatch("[a-zA-Z]+",password)){
                return  false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_update_password;
    }

    @Override
    public UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity,"修改密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "修改密码");
    }

    @Override
    public void updatePasswordResult() {
        ToastUtils.show(getString(R.string.more_remind_success));
        // A successful change is followed by a logout with the current user's id, which ends in
        // loginOutSuccess opening the login screen.
        mvpPresenter.loginOut(UserManager.getCurrentUser().getId());
    }

    @Override
    public void loginOutSuccess() {
        // Clears the session before opening the login screen; LoginFragment2 receives the "hide"
        // parameter.
        UserManager.clearSession();
        LocationHelper.getInstance().release();
        JPushHelper.pausePush(mActivity);
        FragmentLauncher.startFragment(mActivity, LoginFragment2.class, new IFragmentParams<String>("hide"));
    }

    @Override
    public boolean onBackPressed() {
        if(user != null && !LoginChecker.isLoggedIn()){
            UserManager.setCurrentUser(user);
            HomeActivity.startWithDetails(mActivity, (DomesticOrderDetails) null);
            mActivity.finish();
            // Returning true tells the caller the back press was handled here.
            return true;
        }else{
            return super.onBackPressed();
        }
    }

    @Override
    public void setPasswordFinished(User user) {
        // The user returned by the presenter, not the one from the arguments, becomes current
        // before home opens.
        UserManager.setCurrentUser(user);
        HomeActivity.startWithDetails(mActivity, (DomesticOrderDetails) null);
        mActivity.finish();
    }
}
