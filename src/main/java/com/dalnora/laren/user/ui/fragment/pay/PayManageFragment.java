/*
 * Shows the payment password menu and hides the entries that do not apply: the set entry when a
 * password exists, and the modify and forget entries when none exists. initData first checks a
 * cached flag in LocalStorage and asks PayManagePresenter only when that flag is false.
 * judgePayPsdSuccess applies the presenter's answer and caches it. EventBus messages let
 * PayPsdSetFragment hide the set entry after a first password is saved, or close this screen.
 * Clicks open the verify, identity and set screens.
 */
package com.dalnora.laren.user.ui.fragment.pay;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.PayPasswordView;
import app.common.helper.LocalStorage;
import app.common.helper.ViewVisibilityUtils;

import com.dalnora.laren.user.presenter.PayManagePresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.PayInfo;
import com.telrobex.mode.order.EventType;
import com.telrobex.mode.order.EventMessage;
import com.tdft.user.R;

import de.greenrobot.event.ThreadMode;
import de.greenrobot.event.Subscribe;

public class PayManageFragment extends BaseFragment<PayManagePresenter> implements PayPasswordView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;


    @Override
    public PayManagePresenter createPresenter() {
        return new PayManagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_manage;
    }

    public static PayManageFragment newInstance() {
        return new PayManageFragment();
    }

    /**
     * Runs on the main thread because it changes view visibility; FIRST_PAYPSD_SUCCESS is posted
     * by PayPsdSetFragment after a type 1 set succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEventBusCmd(EventMessage msg) {
        switch (msg.getEventType()) {
            case FIRST_PAYPSD_SUCCESS:
                //第一次设置支付密码成功，隐藏设置支付密码界面
                ViewVisibilityUtils.setViewsHidden(mRootView, R.id.rl_set_psd);
                break;
            // Finishes the host activity; the default branch it runs into does nothing further.
            case CLOSE_PAY_MANAGEF:
                mActivity.finish();
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // A cached true skips the presenter query entirely; a false flag leads to judgePayPsd,
        // whose answer arrives in judgePayPsdSuccess.
        if (LocalStorage.isPayPsdChecked()) {
            //已设置支付密码，隐藏设置支付密码界面
            ViewVisibilityUtils.setViewsHidden(mRootView, R.id.rl_set_psd);
            return;
        }
        ViewVisibilityUtils.setViewsVisible(mRootView, R.id.mtb_title_bar);
        mvpPresenter.judgePayPsd(mActivity);
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.pay_manage));
    }

    @Override
    public void judgePayPsdSuccess(boolean isSet) {
        if (isSet) {
            //已设置支付密码，隐藏设置支付密码界面
            ViewVisibilityUtils.setViewsHidden(mRootView, R.id.rl_set_psd);
        } else {
            //未设置支付密码，隐藏修改支付密码、忘记支付密码
            ViewVisibilityUtils.setViewsHidden(mRootView, R.id.rl_modify_psd, R.id.rl_forget_psd);
        }
        // Only a true result lets later visits take the cached shortcut in initData.
        LocalStorage.setPayPsdChecked(isSet);
    }

    @OnClick({R.id.rl_modify_psd, R.id.rl_forget_psd, R.id.rl_set_psd})
    public void onViewClicked(View view) {
        // If ClickUtils.isFastClick reports true, the tap is ignored and no screen is opened.
        if ( ClickUtils.isFastClick() ){
            return;
        }
        if (view.getId() == R.id.rl_modify_psd) {
            FragmentLauncher.startFragment(mActivity, PayPsdVerifyFragment.class, null);
        } else if (view.getId() == R.id.rl_forget_psd) {
            FragmentLauncher.startFragment(mActivity, PayIdentityVerifyFragment.class, null);
        } else if (view.getId() == R.id.rl_set_psd) {
            // Source type 1 is the value PayPsdSetFragment handles as setting a password for the
            // first time.
            FragmentLauncher.startFragment(mActivity, PayPsdSetFragment.class, new IFragmentParams<>(
                    new PayInfo(1)
            ));
        }
    }

    /**
     * Puts params.params into the arguments bundle under the key "psdSetParams", so the PayInfo
     * must be Serializable.
     */
    public static PayManageFragment newInstance(IFragmentParams<PayInfo> params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("psdSetParams", params.params);
        PayManageFragment fragment = new PayManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
