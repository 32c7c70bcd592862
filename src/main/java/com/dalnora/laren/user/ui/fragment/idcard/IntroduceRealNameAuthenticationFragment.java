/*
 * Entry screen of real-name authentication; it starts the card step and reacts to events from
 * later steps. Confirm opens IntroduceIdCardAuthenticationFragment, and initView lets the
 * presenter style the two alert texts. Two handleCommand overloads subscribe on the main thread.
 * One takes a posted IdCardInfo and opens IdCardInfoFragment with it. The other finishes the
 * activity on CLOSE_REAL_NAME_INTRODUCE or reopens the card step on IDCARD_DETECT_FAILURE.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.RealNameAuthenticationIntroducePresenter;
import com.telrobex.R;
import com.telrobex.account.ActivityLifecycleTracker;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.IdCardInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class IntroduceRealNameAuthenticationFragment extends BaseFragment<RealNameAuthenticationIntroducePresenter> implements RealNameAuthenticationIntroducePresenter.RealNameIntroduceView {
    /**
     * Ids and the layout use com.tdft.user.R explicitly because the imported R here is com.telrobex.R,
     * which is used only for the back icon.
     */
    @BindView(com.tdft.user.R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(com.tdft.user.R.id.tv_alert_content2)
    TextView tvAlertContent2;
    @BindView(com.tdft.user.R.id.tv_alert_content3)
    TextView tvAlertContent3;

    public static IntroduceRealNameAuthenticationFragment newInstance() {
        return new IntroduceRealNameAuthenticationFragment();
    }

    /**
     * The event bus picks the overload by the posted object's class, so an IdCardInfo lands here
     * and an EventMessage lands in the other handleCommand.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleCommand(IdCardInfo idCardInfo) {
        FragmentLauncher.startFragment(mActivity, IdCardInfoFragment.class, new IFragmentParams<>(idCardInfo));
    }

    @Override
    protected void initView() {
        // Resets this static flag every time the view is set up, before the title bar is
        // configured.
        ActivityLifecycleTracker.isDebugMode = false;
        mtbTitleBar.setTitle("实名认证");
        mtbTitleBar.setBackSrc(R.mipmap.icon_travel_back);
        mvpPresenter.setNameAuthenticationAlertContentStyle(tvAlertContent2);
        mvpPresenter.setNameAuthenticationAlertContentStyle3(tvAlertContent3);
    }

    @Override
    @OnClick(com.tdft.user.R.id.tv_confirm)
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == com.tdft.user.R.id.tv_confirm) {
            FragmentLauncher.startFragment(mActivity, IntroduceIdCardAuthenticationFragment.class, null);
        } else {
            super.onClick(v);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleCommand(EventMessage eventMessage) {
        if (eventMessage.getEventType() == EventType.CLOSE_REAL_NAME_INTRODUCE) {
            mActivity.finish();
        } else if (eventMessage.getEventType() == EventType.IDCARD_DETECT_FAILURE) {
            FragmentLauncher.startFragment(mActivity, IntroduceIdCardAuthenticationFragment.class, null);
        }
    }

    @Override
    public RealNameAuthenticationIntroducePresenter createPresenter() {
        return new RealNameAuthenticationIntroducePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.layout_real_name_authentication_introduce;
    }
}
