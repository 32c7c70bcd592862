/*
 * Shows the account and security menu: a real-name verification row, a login password row, a
 * payment password row and an account deletion row. Clicks arrive through onClick, which opens
 * other fragments directly or asks AccountSecurityPresenter to act. The presenter answers through
 * the AccountSecurityView callbacks deleteAccountSuccessful and realNameAuthenticationResult. All
 * user state is read from the shared UserManager store rather than kept in fields, so labels set
 * in initView and onResume reflect whatever that store holds at that moment.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.mode.jpush.JPushHelper;
import com.dalnora.laren.user.presenter.AccountSecurityPresenter;
import com.dalnora.laren.user.ui.fragment.idcard.IntroduceRealNameAuthenticationFragment;
import com.dalnora.laren.user.ui.fragment.idcard.ResultRealNameAuthenticationFragment;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.dalnora.laren.user.ui.fragment.more.UpdatePasswordFragment;
import com.dalnora.laren.user.ui.fragment.pay.PayManageFragment;
import com.telrobex.account.ActivityLifecycleTracker;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.IdCardInfo;
import com.telrobex.mode.bean.User;
import com.telrobex.ui.view.AccountItemView;
import com.tdft.user.R;

public class AccountSecurityFragment extends BaseFragment<AccountSecurityPresenter> implements AccountSecurityPresenter.AccountSecurityView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.ll_realname_authentin)
    LinearLayout llAuthentin;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_modify_password)
    AccountItemView vModifyPassword;

    public static AccountSecurityFragment newInstance() {
        return new AccountSecurityFragment();
    }

    /**
     * Second confirmation step for deletion, reached only after the first dialog in onClick is
     * accepted. Only a positive result reaches the presenter, so backing out of either dialog
     * leaves the account untouched.
     */
    private void showDeleteAccount(){
        new MessageDialog(mActivity)
                .setContent("注销账户摩点会归零,确定注销吗?")
                .setCallback(new MessageDialog.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    mvpPresenter.deleteAccount();
                }
            }
        }).show();
    }

    @Override
    public void deleteAccountSuccessful() {
        // Local teardown after the server deletes the account. The session, the cached location
        // and push delivery are all cleared before the login screen is opened.
        UserManager.clearSession();
        LocationHelper.getInstance().clear();
        JPushHelper.pausePush(mActivity);
        FragmentLauncher.startFragment(mActivity, LoginFragment2.class, new IFragmentParams("hide"));
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.account_and_security));
        // The area code is normalised by removing the plus prefix, so both "+86" and "86" keep the
        // row. Any other code, including one the validator leaves unmatched, hides the real-name
        // row.
        if (!"86".equals(InputValidator.removePlusPrefix(UserManager.getCurrentUser().getAreaCode()))){
            llAuthentin.setVisibility(View.GONE);
        }
        // The same getUpdatePwd flag drives onClick, so the label and the launch arguments of
        // UpdatePasswordFragment stay in step.
        if (UserManager.getCurrentUser().getUpdatePwd()){
            vModifyPassword.setLeftText(getString(R.string.set_login_password));
        }else{
            vModifyPassword.setLeftText(getString(R.string.modify_password));
        }
    }

    @OnClick({R.id.ll_realname_authentin, R.id.rl_modify_password, R.id.rl_modify_pay_password, R.id.rl_delete_account})
    @Override
    public void onClick(View v) {
        // Guards against repeated taps on top of the debouncing listeners installed by the view
        // binding.
        if (ClickUtils.isFastDoubleClick()){
            return;
        }
        if (v.getId() == R.id.ll_realname_authentin){
            mvpPresenter.getUserAuthInfo();
        } else if (v.getId() == R.id.rl_modify_password){
            User user = UserManager.getCurrentUser();
            // When the flag is set, the current User is handed to UpdatePasswordFragment;
            // otherwise the fragment starts with no parameters.
            if (user.getUpdatePwd()) {
                FragmentLauncher.startFragment(mActivity, UpdatePasswordFragment.class, new IFragmentParams(user));
            } else {
                FragmentLauncher.startFragment(mActivity, UpdatePasswordFragment.class, null);
            }
        } else if (v.getId() == R.id.rl_modify_pay_password) {//支付
            FragmentLauncher.startFragment(mActivity, PayManageFragment.class, null);
        } else if (v.getId() == R.id.rl_delete_account) {//注销账户
            new MessageDialog(mActivity).setContent("确定要注销账户吗?").setCallback(new MessageDialog.ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    if (result) {
                        showDeleteAccount();
                    }
                }
            }).show();
        } else {
            // Any view not matched above falls through to the base fragment's click handling.
            super.onClick(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is refreshed on every resume, so returning from the verification screens shows
        // the latest stored state. Only a qualification value of exactly 3 selects the verified
        // text; every other value selects the prompt to verify.
        if (UserManager.getRealNameInfo().getAuthQualifications() != 3) {
            tvState.setText("去认证");
        } else {
            tvState.setText("已实名");
        }
    }

    /**
     * Chooses the next screen from the stored real-name info, testing in a fixed order. First, an
     * auth type of 1 opens the result screen with an added IdCardInfo and no name. Next, an auth
     * state of 3 opens it with the given name and number. Next, success opens it with no
     * parameters. Otherwise the user-home qualification decides: 0 opens the introduction screen,
     * and anything except 3 opens the result screen. A failed result with qualification 3 opens
     * nothing.
     */
    @Override
    public void realNameAuthenticationResult(boolean success, String name, String number) {
        ActivityLifecycleTracker.isDebugMode = true;
        if (UserManager.getRealNameInfo().getUsersAuthType() == 1) {
            IdCardInfo idCardInfo = new IdCardInfo(true);
            idCardInfo.setAdded(true);
            FragmentLauncher.startFragment(mActivity, ResultRealNameAuthenticationFragment.class, new IFragmentParams(idCardInfo));
        } else if (UserManager.getRealNameInfo().getAuthState() == 3) {
            IdCardInfo idCardInfo = new IdCardInfo(true);
            idCardInfo.setName(name);
            idCardInfo.setIdcard_number(number);
            idCardInfo.setAdded(true);
            FragmentLauncher.startFragment(mActivity, ResultRealNameAuthenticationFragment.class, new IFragmentParams(idCardInfo));
        } else if(success){
            FragmentLauncher.startFragment(mActivity, ResultRealNameAuthenticationFragment.class, null);
        }else {
            if (UserManager.getUserHome().getAuthQualifications() == 0) {
                FragmentLauncher.startFragment(mActivity, IntroduceRealNameAuthenticationFragment.class, null);
            } else if (UserManager.getUserHome().getAuthQualifications() != 3) {
                FragmentLauncher.startFragment(mActivity, ResultRealNameAuthenticationFragment.class, null);
            }
        }
    }

    @Override
    public AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_securityg;
    }
}
