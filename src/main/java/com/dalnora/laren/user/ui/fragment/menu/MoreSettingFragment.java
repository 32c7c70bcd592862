/*
 * Settings screen that shows the app version, the emergency-contact status and the inviter, and
 * routes each settings row to its own screen, dialog or presenter call. A showRedNew argument sets
 * the emergency-contact badge in initView and again when an ADD_EMERGENCY_CONTACT event arrives.
 * Logout and adding an inviter go through the presenter, whose callbacks loginOutSuccess and
 * addInviterSuccess finish the work. A ten-tap gesture on the log text toggles a shared debug
 * flag.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.LoginOutView;
import app.common.helper.PageTracker;

import com.dalnora.laren.user.mode.jpush.JPushHelper;
import com.dalnora.laren.user.presenter.MoreSettingPresenter;
import com.dalnora.laren.user.ui.dialog.InvitationCodeDialog;
import com.dalnora.laren.user.ui.fragment.home.FrequentAddressFragment;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.dalnora.laren.user.ui.fragment.more.EmergencyContactListFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MoreSettingFragment extends BaseFragment<MoreSettingPresenter> implements LoginOutView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.show_log_text)
    TextView showLogText;

    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_red_new)
    TextView tvRedNew;
    @BindView(R.id.tv_your_father_text)
    TextView tvFather;
    @BindView(R.id.tv_your_father_title)
    TextView tvFatherTitle;
    @BindView(R.id.iv_your_father_arrow)
    ImageView ivFatherArrow;

    /**
     * Time of the last counted tap on the log text; used with clickNum for the ten-tap toggle.
     */
    private long lastClickTime;
    private int clickNum;

    public static MoreSettingFragment newInstance() {
        return new MoreSettingFragment();
    }

    /**
     * The first int of params becomes showRedNew; 0 makes initView show the badge and the "to set"
     * text.
     */
    public static MoreSettingFragment newInstance(IFragmentParams<int[]> params) {
        MoreSettingFragment fragment = new MoreSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showRedNew", params.params[0]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addInviterSuccess(String content) {
        // Once the inviter is saved, the row shows it without an arrow, and the tv_your_father_ll
        // branch of onClick then ignores taps because tvFather is no longer empty.
        tvFather.setText(content);
        tvFatherTitle.setText("邀请人");
        ivFatherArrow.setVisibility(View.GONE);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEventBusCmd(EventMessage msg) {
        EventType type = msg.getEventType();
        switch (type) {
            case ADD_EMERGENCY_CONTACT:
                // A new emergency contact hides the badge only when it was shown (showRedNew 0);
                // otherwise the row is already in that state.
                if (null != getArguments() && getArguments().getInt("showRedNew", 0) == 0) {
                    tvRedNew.setVisibility(View.GONE);
                    tvSet.setText(R.string.has_set);
                }
                break;

        }
    }

    @Override
    protected void initEvent() {
        showLogText.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // Counts taps that each come within 1000 ms of the one before. The first tap sets the
            // count to 1, and a tap 1000 ms or more after the last resets it to 0 without counting
            // itself, so the next tap starts over. The 10th quick tap flips
            // StatusBarUtils.debuggable, resets the count and toasts the new state.
            if (clickNum == 0){
                lastClickTime = currentTime;
                clickNum++;
            } else if ((currentTime - lastClickTime) < 1000){
                lastClickTime = currentTime;
                clickNum++;
                if (clickNum >= 10) {
                    StatusBarUtils.debuggable = !StatusBarUtils.debuggable;
                    clickNum = 0;
                    if (StatusBarUtils.debuggable){
                        ToastUtils.show(getString(com.telrobex.R.string.log_open));
                    }else {
                        ToastUtils.show(getString(com.telrobex.R.string.log_close));
                    }

                }
            } else {
                clickNum = 0;
            }

        });
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.more_setting));

        // Badge and "to set" text appear only when the argument exists and is 0; with no
        // arguments, as from newInstance(), the row reads "has set".
        if (null != getArguments() && getArguments().getInt("showRedNew", 0) == 0) {
            tvRedNew.setVisibility(View.VISIBLE);
            tvSet.setText(R.string.to_set);
        } else {
            tvRedNew.setVisibility(View.GONE);
            tvSet.setText(R.string.has_set);
        }
        String version = PriceFormatter.getVersionName(mActivity);
        tvCurrentVersion.setText(version);

        String fatherName = UserManager.getUserHome().getMenberInviteUserName();
        // With a stored inviter name, the row shows it with no arrow; otherwise only the title
        // changes, so the row asks for a code.
        if (!TextUtils.isEmpty(fatherName)) {
            tvFather.setText(fatherName);
            ivFatherArrow.setVisibility(View.GONE);
        } else {
            tvFatherTitle.setText("邀请码");
        }

    }

    @Override
    public void loginOutSuccess() {
        // Clears local login state, stops location updates and pauses push before opening the
        // login screen with the "hide" parameter.
        UserManager.clearSession();
        LocationHelper.getInstance().stop();
        JPushHelper.pausePush(mActivity);
        FragmentLauncher.startFragment(mActivity, LoginFragment2.class, new IFragmentParams<>("hide"));
    }

    @Override
    @OnClick({R.id.btn_exit_login, R.id.tv_contact_custom_service,
            R.id.rl_feedback, R.id.rl_account_security, R.id.rl_about_us,
            R.id.rl_legal_provisions, R.id.rl_commom_address, R.id.ll_emergency_contact, R.id.tv_your_father_ll})
    public void onClick(View view) {
        // Fast-click guard on top of the binding's debouncing listener.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        // Each of the nine ids bound to this method has its own branch below.
        if (id == R.id.btn_exit_login) {//退出当前账号

            MessageDialog dialog = new MessageDialog(getActivity());
            // Logout runs only after confirmation, using the current user's id; the session is
            // cleared later, in loginOutSuccess.
            dialog.asConfirmDialog()
                    .setContent(getString(R.string.more_logout))
                    .setCallback((Boolean result) -> {
                        if (result) {
                            mvpPresenter.loginOut(mActivity, UserManager.getCurrentUser().getId());
                        }
                    }).show();
        } else if (id == R.id.rl_feedback) {
            FragmentLauncher.startFragment(mActivity, FeedbackFragment.class, null);
        } else if (id == R.id.tv_contact_custom_service) {
            MobclickAgent.onEvent(mActivity, "contactCustomerService");
            JumpHelper.showCustomerServiceDialog(mActivity);
        } else if (id == R.id.rl_legal_provisions) {//法律条例
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams<>(new RequestParam(RequestType.LegalProvision)));
        } else if (id == R.id.rl_about_us) {
            MobclickAgent.onEvent(mActivity, "aboutUs");
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams<>(new RequestParam(RequestType.AboutWe)));
        } else if (id == R.id.rl_commom_address) {
            FragmentLauncher.startFragment(mActivity, FrequentAddressFragment.class, null);
        } else if (id == R.id.ll_emergency_contact) {
            FragmentLauncher.startFragment(mActivity, EmergencyContactListFragment.class, null);
        } else if (id == R.id.rl_account_security) {
            FragmentLauncher.startFragment(mActivity, AccountSecurityFragment.class, null);
        } else if (id == R.id.tv_your_father_ll) {
            // A shown inviter means one is already set, so the dialog doesn't open.
            if (!TextUtils.isEmpty(tvFather.getText().toString())) return;

            new InvitationCodeDialog(mActivity, false).setListener(content -> {
                // Empty codes from the dialog are ignored.
                if (!TextUtils.isEmpty(content))
                    mvpPresenter.addInviter(content);
            }).show();

        } else {
            // Reached only when onClick gets a view whose id has no branch here; that view goes to
            // the base class.
            super.onClick(view);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume.
        PageTracker.endPage(mActivity, "更多设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "更多设置");
    }

    @Override
    public MoreSettingPresenter createPresenter() {
        return new MoreSettingPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_more_setting;
    }
}
