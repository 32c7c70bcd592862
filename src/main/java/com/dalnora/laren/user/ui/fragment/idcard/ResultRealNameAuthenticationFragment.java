/*
 * Shows the outcome of a real-name identity check and lets the user retry or leave. initView reads
 * the IdCardInfo argument, and initData uses it to pick a path: an already-added card shows
 * success at once, debug mode or a lack of qualification shows failure, and otherwise the
 * presenter submits the card. The presenter answers through addRealNameInfoFinished, which stores
 * the remaining day and total attempt counts both here and in the shared UserManager record, then
 * shows success or failure. The confirm button reopens the introduction screen only while both
 * counts stay above zero.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.ViewVisibilityUtils;

import com.dalnora.laren.user.presenter.RealNameAuthenticationResultPresenter;
import com.telrobex.account.ActivityLifecycleTracker;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.IdCardInfo;
import com.tdft.user.R;

public class ResultRealNameAuthenticationFragment extends BaseFragment<RealNameAuthenticationResultPresenter> implements RealNameAuthenticationResultPresenter.RealNameResultView {

    /**
     * Views bound by the companion binding class from the inflated layout.
     */
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard_name)
    TextView tvIdcardName;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.image_result)
    ImageView ivResult;
    @BindView(R.id.v_empty)
    RelativeLayout vEmpty;
    private IdCardInfo info;

    /**
     * Remaining attempts, set by addRealNameInfoFinished or re-read from UserManager in
     * showAuthenticationFailure; both start at 0, so confirm cannot retry until one of those runs.
     */
    private int daySurplusNum;
    private int totalSurplusNum;

    /**
     * Leaves the arguments unset, so info stays null and initData never takes the success path.
     */
    public static ResultRealNameAuthenticationFragment newInstance() {
        return new ResultRealNameAuthenticationFragment();
    }

    public static ResultRealNameAuthenticationFragment newInstance(IFragmentParams<IdCardInfo> params) {
        ResultRealNameAuthenticationFragment fragment = new ResultRealNameAuthenticationFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in initView.
        bundle.putSerializable("IdCardInfo", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_real_name_authentication_result;
    }

    @Override
    public RealNameAuthenticationResultPresenter createPresenter() {
        return new RealNameAuthenticationResultPresenter(this);
    }

    @Override
    protected void initData() {
        // Shows the v_empty view; the success path and the lockout branch of the failure view hide
        // it again.
        ViewVisibilityUtils.setViewsVisible(mRootView, R.id.v_empty);
        if (info != null && info.isAdded()) {
            showAuthenticationSuccessFul();
        } else {
            // Debug mode goes straight to the failure view without submitting anything to the
            // presenter.
            if (ActivityLifecycleTracker.isDebugMode || UserManager.getRealNameInfo().isNotAuthQualifications()) {
                showAuthenticationFailure();
            } else {
                mvpPresenter.addUserAuthinfo(info);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showAuthenticationFailure() {
        // Overwrites the local counts from the shared record. When called from
        // addRealNameInfoFinished the record was just updated, so these are the fresh values.
        daySurplusNum = UserManager.getRealNameInfo().getDaySurplusNum();
        totalSurplusNum = UserManager.getRealNameInfo().getTotalSurplusNum();
        tvResultTitle.setVisibility(View.VISIBLE);
        tvName.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_fe0000));
        tvIdcardName.setVisibility(View.INVISIBLE);
        ivResult.setImageResource(R.mipmap.transfer_failure);
        if (UserManager.getRealNameInfo().isNotAuthQualifications()) {
            ViewVisibilityUtils.setViewsHidden(mRootView, R.id.v_empty);
            tvResultTitle.setText("认证异常");
            // Qualification 2 gives the overall-limit message and 1 gives today's-limit message.
            // Any other value leaves tvName's text unchanged.
            if (UserManager.getRealNameInfo().getAuthQualifications() == 2) {
                tvName.setText("您的账号实名认证失败次数过多，不能再次完成实名认证。");
            } else if (UserManager.getRealNameInfo().getAuthQualifications() == 1) {
                tvName.setText("您的账号当天实名认证失败次数过多，不能再次完成实名认证，请明天再试");
            }
        } else {
            // Auth state 5 gets the could-not-fetch-result text. Every other state gets the
            // generic not-passed text.
            if (UserManager.getRealNameInfo().getAuthState() == 5) {
                tvResultTitle.setText("认证失败");
                ViewVisibilityUtils.setViewsHidden(mRootView);
                tvName.setText("很抱歉，由于网络或其他原因，认证结果获取失败，请重新认证~");
            } else {
                tvResultTitle.setText("认证失败");
                ViewVisibilityUtils.setViewsHidden(mRootView);
                tvName.setText("很抱歉，您提交的实名信息暂未通过");
            }
        }
    }

    private void showAuthenticationSuccessFul() {
        // Writes 3 into the shared qualification field, a value outside the 1 and 2 that the
        // failure view maps to lockout messages.
        UserManager.getRealNameInfo().setAuthQualifications(3);
        ViewVisibilityUtils.setViewsHidden(mRootView, R.id.v_empty);
        // Auth type 1 only changes the title, so name and ID text keep whatever the layout holds.
        if (UserManager.getRealNameInfo().getUsersAuthType() == 1) {
            tvResultTitle.setText("线下客服认证");
        } else {
            // The debug and normal branches differ only in the title text.
            if (ActivityLifecycleTracker.isDebugMode) {
                tvResultTitle.setText("已认证");
                tvName.setText(info.getFormatName());
                tvIdcardName.setText(info.getFormatIdcardNumber());
            } else {
                tvResultTitle.setText("认证成功");
                tvName.setText(info.getFormatName());
                tvIdcardName.setText(info.getFormatIdcardNumber());
            }
        }
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // info stays null when the fragment was built without arguments.
            info = (IdCardInfo) bundle.getSerializable("IdCardInfo");
        }
        mtbTitleBar.setTitle("实名认证");
    }

    @Override
    @OnClick({R.id.tv_idcard_name, R.id.tv_confirm})
    public void onClick(View view) {
        // Example: day 0 and total 3 fails the check, so the failure view is redrawn with counts
        // re-read from UserManager. Day 2 and total 3 opens the introduction screen and closes
        // this activity. A click on tv_idcard_name only closes the activity.
        if (view.getId() == R.id.tv_confirm) {
            /** 是否还有认证次数 */
            if (daySurplusNum > 0 && totalSurplusNum > 0) {
                FragmentLauncher.startFragment(mActivity, IntroduceRealNameAuthenticationFragment.class, null);
                mActivity.finish();
            } else {
                showAuthenticationFailure();
            }
        } else {
            mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The debug flag is static and shared, so it is cleared here so that later screens do not
        // inherit it.
        ActivityLifecycleTracker.isDebugMode = false;
    }

    @Override
    public void addRealNameInfoFinished(int daySurplusNum, int totalSurplusNum) {
        this.daySurplusNum = daySurplusNum;
        this.totalSurplusNum = totalSurplusNum;
        // Saved to the shared record so that showAuthenticationFailure, which reads from there,
        // sees the same numbers.
        UserManager.getRealNameInfo().setDaySurplusNum(daySurplusNum);
        UserManager.getRealNameInfo().setTotalSurplusNum(totalSurplusNum);
        if (info != null && info.isAuthenticationResult()) {
            showAuthenticationSuccessFul();
        } else {
            showAuthenticationFailure();
        }
    }
}
