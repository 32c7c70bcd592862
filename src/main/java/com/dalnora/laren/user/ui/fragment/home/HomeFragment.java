/*
 * Drives the home screen's top layer: the title bar and side drawer, a row of navigation tabs
 * built from the user-home data, an unread-message badge, a real-name authentication entry, and a
 * child container that holds the order sub-fragment. The presenter reloads user-home data on
 * resume, on a TYPE_3 push and on a REFRESH_USER_HOME event. getUserHomeResult then passes the
 * data to the drawer fragment, the badge, the tabs, the sub-fragment, the choice-goods dialog and
 * the face-auth animation. Order-related calls are forwarded to whichever sub-fragment
 * getSubCallback finds. The push listener is added in initData and removed in onDestroy.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.HomeOrderView;
import app.mvp.view.SafetyCenterHomeView;
import app.location.WalletBalanceManager;
import app.common.helper.AppUtils;
import app.common.helper.CallCarHelper;
import app.common.helper.PageTracker;
import app.user.core.widget.popup.TopNavPopup;

import com.amap.api.services.geocoder.RegeocodeResult;
import com.dalnora.laren.user.presenter.HomeFragmentPresenter;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.dialog.OverseasChoiceGoodsAlertDialog;
import com.dalnora.laren.user.ui.dialog.SafetyCenterDialog;
import com.dalnora.laren.user.ui.fragment.CommonShopWebFragment;
import com.dalnora.laren.user.ui.fragment.CommonStatusBarWebFragment;
import com.dalnora.laren.user.ui.fragment.idcard.IntroduceRealNameAuthenticationFragment;
import com.dalnora.laren.user.ui.fragment.idcard.ResultRealNameAuthenticationFragment;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.dalnora.laren.user.ui.fragment.map.HomeMapFragment;
import com.dalnora.laren.user.ui.fragment.menu.HomeNavigationBarFragment;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.mode.push.PushType;
import com.telrobex.mode.push.PushTypeParser;
import com.telrobex.mqtt.MqttListener;
import com.telrobex.mqtt.MqttListenerAdapter;
import com.telrobex.mqtt.MqttManager;
import com.telrobex.push.PushDispatcher;
import com.telrobex.push.PushListener;
import com.telrobex.push.PushMessage;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.telrobex.util.LoginChecker;
import com.tdft.user.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Collections;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements SafetyCenterHomeView,
        PushListener {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.home_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.home_mqtt_loading)
    ProgressBar pbMqtt;
    /**
     * Created on first use in showSafetyCenter and reused for later calls.
     */
    private SafetyCenterDialog safetyCenterDialog;
    @BindView(R.id.home_top_bar)
    LinearLayout homeTopBar;
    @BindView(R.id.home_top_btn_scroll)
    HorizontalScrollView llTopBtnScroll;
    @BindView(R.id.home_top_btn_ll)
    LinearLayout llTopBtn;
    @BindView(R.id.home_face_ll)
    LinearLayout llFace;
    //用户信息
    private UserHomeBean mUserHomeBean;
    /**
     * Id of the user seen at the last resume; onResume compares it with the current id to decide
     * whether safety-center data must be reloaded.
     */
    private String mUserId;
    /**
     * Only created when StatusBarUtils.debuggable is set; otherwise it stays null.
     */
    private MqttListener mMqttListener;
    private HomeActivity homeActivity;
    /**
     * Unread message count from the last user-home result; setBackSrc turns it into the badge
     * text.
     */
    private int mMsgNum;
    //选品引导提示弹框
    private IDialog mChoiceGoodsAlertDialog;
    @BindView(R.id.tv_realname_title)
    TextView tvRealNameTitle;
    /**
     * 是否需要重新获取紧急联系人
     */
    private boolean isNeedRetryObtainSafetyCenter;
    /**
     * The fixed first tab that changeUIForConfig rebuilds on each call; onClickTopNav uses its
     * selected state to skip reloading the domestic sub-fragment.
     */
    private View domesticView;
    /**
     * The tab whose config type is "0", if any; deselected when the domestic tab is chosen.
     */
    private View hongkongView;
    private HomeMapFragment mapFragment;
    /**
     * 广告弹框默认未关闭
     */
    private boolean isAdClose;

    /**
     * The cast requires the host activity to be HomeActivity; the map fragment is taken from it so
     * loadSafetyCenter can show the GPS alert.
     */
    @Override
    protected void initData() {
        PushDispatcher.getInstance().addListener(this);
        mvpPresenter.setBarTextColor(mActivity, false);
        homeActivity = (HomeActivity) (mActivity);
        mapFragment = homeActivity.getHomeMapFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_home;
    }

    @Override
    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }


    /**
     * The domestic sub-fragment is added under its simple class name, which is the tag
     * getSubCallback looks up.
     */
    @Override
    protected void initView() {
        titleBar.setLogoSrc(R.mipmap.home_logo);
        titleBar.setBackSrc(com.telrobex.R.mipmap.menu_navigation);
        llFace.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment;
        fragment = new HomeSubDomesticFragment();
        fragmentTransaction.replace(R.id.home_sub_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    protected void initEvent() {
        // Fast taps are ignored, and logged-out users are sent to login before anything else
        // happens.
        titleBar.setOnBackClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (isNotLogin()) {
                return;
            }

            // When the sub-fragment handles the back animation, the button acts as its back
            // control and the drawer stays closed.
            if (backAnimator()) {
                //首页的返回按钮更换为小程序动画返回按钮。
            } else {
                MobclickAgent.onEvent(mActivity, "myIcon");
                homeActivity.getDrawerLayout().openDrawer(Gravity.START);
            }

        });
        // Debug builds show a progress bar while MQTT is disconnected; the visibility is set here
        // from the current state so it is right before the first callback arrives.
        if (StatusBarUtils.debuggable) {
            mMqttListener = new MqttListenerAdapter() {
                @Override
                public void onConnectionChanged(boolean connected) {
                    pbMqtt.setVisibility(connected ? View.GONE : View.VISIBLE);
                }
            };
            pbMqtt.setVisibility(MqttManager.isConnected() ? View.GONE : View.VISIBLE);
            MqttManager.addListener(mMqttListener);
        }
    }

    /**
     * Has a side effect: when logged out it opens the login screen and returns true, so callers
     * only need to return.
     */
    private boolean isNotLogin() {
        if (!LoginChecker.isLoggedIn()) {
            FragmentLauncher.startFragment(mActivity, LoginFragment2.class, null);
            return true;
        }
        return false;
    }

    public boolean backAnimator() {
        return getSubCallback().backAnimator();
    }

    /**
     * Results that reach this fragment are forwarded to each non-null child, so the order
     * sub-fragment also receives them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Bound through the generated view binding to the "more" button and the face-auth entry; fast
     * repeat taps are dropped.
     */
    @Override
    @OnClick({R.id.home_top_right_more, R.id.home_face_ll})
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.home_top_right_more) {
            // Before the first user-home result arrives, the popup is built from an empty list.
            List<UserHomeBean.NavigationConfigListBean> configList =
                    mUserHomeBean != null ? mUserHomeBean.getNavigationConfigList() : Collections.emptyList();
            TopNavPopup mTopNavPopup = new TopNavPopup(mActivity, titleBar, configList, new
                    TopNavPopup.OnNavClickListener() {
                        @Override
                        public void onNavClick(UserHomeBean.NavigationConfigListBean bean) {
                            onClickTopNav(bean);
                        }
                    });
            mTopNavPopup.show();
        } else if (v.getId() == R.id.home_face_ll) {
            if (isNotLogin()) {
                return;
            }
            // Authentication state 0 opens the introduction page, 3 does nothing, and any other
            // value opens the result page.
            if (mUserHomeBean.getAuthQualifications() == 0) {
                FragmentLauncher.startFragment(mActivity, IntroduceRealNameAuthenticationFragment.class, null);
            } else if (mUserHomeBean.getAuthQualifications() != 3) {
                FragmentLauncher.startFragment(mActivity, ResultRealNameAuthenticationFragment.class, null);
            }
        }
    }

    /**
     * Only TYPE_3 pushes trigger a reload of the user-home data; other types are ignored.
     */
    @Override
    public void receiveMessage(PushMessage message) {
        PushType type = PushTypeParser.parse(message.getType());
        if (type == PushType.TYPE_3) {
            mvpPresenter.getUserHome();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushDispatcher.getInstance().removeListener(this);
        MqttManager.removeListener(mMqttListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage("首页");
    }

    /**
     * Each resume starts page tracking, refreshes the back icon and wallet balance, and reloads
     * user-home data.
     */
    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage("首页");
        setBackSrc();
        //初始化钱包余额管理类
        WalletBalanceManager.getInstance().refreshBalance(null);
        String userId = UserManager.getCurrentUser().getId();
        // reLogin is true unless a non-empty stored id equals the current id; on the first resume
        // mUserId is null, so reLogin is true.
        boolean reLogin = !(!TextUtils.isEmpty(mUserId) && mUserId.equals(userId));
        mUserId = userId;
        mvpPresenter.getUserHome();
        //重新启动应用或者重新登录，刷新默认紧急联系人
        if (reLogin || CallCarHelper.getSafetyCenterBean() == null || !CallCarHelper.isContacterSettingDone()) {
            // With no location yet, the flag makes handleLocationChanged perform the load once a
            // location event arrives.
            Location location = getLocation();
            if (location != null) {
                mvpPresenter.loadSafetyCenter(location, false);
            } else {
                isNeedRetryObtainSafetyCenter = true;
            }
        }
    }


    /**
     * The result is stored before the fan-out, because setBackSrc, changeUIForConfig,
     * showChoiceGoodsAlertDialog and changeFaceAuth all read mUserHomeBean or mMsgNum.
     */
    @Override
    public void getUserHomeResult(UserHomeBean userHomeBean) {
        mUserHomeBean = userHomeBean;
        mMsgNum = userHomeBean.getMessageNum();
        HomeNavigationBarFragment fragment = getNavigationFragment();
        fragment.updateHomeData(userHomeBean);
        //红点逻辑
        setBackSrc();
        // 配置导航栏
        changeUIForConfig();
        getSubCallback().getUserHomeResult(userHomeBean);
        //选品引导提示
        showChoiceGoodsAlertDialog();
        changeFaceAuth();
    }

    /**
     * 人脸认证动画控制
     */
    private void changeFaceAuth() {
        // The face-auth animation runs only when the user is logged in, the ad dialog has been
        // closed, home data is loaded and the authentication state is not 3; every other case
        // hides it.
        if (LoginChecker.isLoggedIn()) {
            if (isAdClose && mUserHomeBean != null && mUserHomeBean.getAuthQualifications() != 3) {
                mvpPresenter.faceAnimator(llFace, true);
                tvRealNameTitle.setText(mvpPresenter.getRealNameTitle());
            } else {
                mvpPresenter.faceAnimator(llFace, false);
            }
        } else {
            mvpPresenter.faceAnimator(llFace, false);
        }
    }


    @Override
    public void changeSafetyButton() {
        getSubCallback().changeSafetyButton();
    }

    /**
     * Once contacts are set up, the dialog is shown; otherwise the emergency-contact web page
     * opens instead.
     */
    @Override
    public void showSafetyCenter() {
        if (CallCarHelper.isContacterSettingDone()) {
            if (safetyCenterDialog == null) {
                safetyCenterDialog = new SafetyCenterDialog(mActivity);
            }
            safetyCenterDialog.show();
        } else {
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new
                    IFragmentParams
                            (new RequestParam(SafetyCenterManager.getInstance().getEmergencyContacterUrl())));
        }

    }

    /**
     * A HOME_AD_CLOSE event sets isAdClose, which changeFaceAuth requires before it shows the
     * face-auth animation.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleStatusChanged(EventMessage eventMessage) {
        EventType status = eventMessage.getEventType();
        switch (status) {
            case REFRESH_USER_HOME:
                mvpPresenter.getUserHome();
                break;
            case HOME_AD_CLOSE:
                isAdClose = true;
                changeFaceAuth();
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前用户信息
     */
    public UserHomeBean getUserHomeBean() {
        return mUserHomeBean;
    }

    /**
     * 延迟选品成功接口
     */
    public void delayChoiceGoodsSuccessful() {
        ToastUtils.show("延迟选品成功！");
        dismissChoiceGoodsAlertDialog();
    }

    /**
     * Handles both the popup menu and the tab row; the domestic title is also the title that the
     * domestic tab's own click handler builds.
     */
    private void onClickTopNav(UserHomeBean.NavigationConfigListBean bean) {
        if ("国内用车".equals(bean.getTitleText())) {
            // Returns when the tab row has not been built yet or the domestic tab is already
            // selected, so the sub-fragment is not replaced twice.
            if (domesticView == null || domesticView.isSelected()) {
                return;
            }
            domesticView.setSelected(true);
            if (hongkongView != null) {
                hongkongView.setSelected(false);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("UserHomeBean", mUserHomeBean);
            Fragment fragment = new HomeSubDomesticFragment();
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.home_sub_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
            return;
        }

        // Type "3" opens the shop page without a login check; every other type needs a logged-in
        // user.
        if ("3".equals(bean.getType())) {
            jump2ShopPage(bean.getJumpUrl());
        } else {
            //需要登录才能进入
            if (isNotLogin()) {
                return;
            }
            // Type "1" opens the status-bar web page with the status bar flag set, types "2" and
            // "0" open it without the flag, and any other type opens the plain web fragment.
            if ("1".equals(bean.getType())) {
                //资质
                RequestParam requestParam = new
                        RequestParam(bean.getJumpUrl(), bean.getTitleText());
                requestParam.setHasStatusBar(true);
                FragmentLauncher.startFragment(mActivity, CommonStatusBarWebFragment.class,
                        new IFragmentParams(requestParam));
            } else if ("2".equals(bean.getType()) || "0".equals(bean.getType())) {
                //定制出行、粤车出行
                FragmentLauncher.startFragment(mActivity, CommonStatusBarWebFragment.class,
                        new IFragmentParams(new RequestParam(bean.getJumpUrl(), bean
                                .getTitleText())));
            } else {
                FragmentLauncher.startFragment(mActivity, CommonWebFragment.class,
                        new IFragmentParams(new RequestParam(bean.getJumpUrl())));
            }
            // Analytics events are sent only for types "1", "2" and "0", and only after the page
            // has been launched.
            if ("1".equals(bean.getType())) {
                MobclickAgent.onEvent(mActivity, "certificate");
            } else if ("2".equals(bean.getType())) {
                MobclickAgent.onEvent(mActivity, "customTravel");
            } else if ("0".equals(bean.getType())) {
                MobclickAgent.onEvent(mActivity, "guangdongcar");
            }
        }
    }

    /**
     * A result that arrives while the activity is finishing is dropped before it reaches the
     * sub-fragment.
     */
    public void getCurrentAddressResult(RegeocodeResult regeocodeResult) {
        if (mActivity.isFinishing()) {
            return;
        }
        getSubCallback().getCurrentAddressResult(regeocodeResult);
    }

    public void getCurrentAddressFailure() {
        getSubCallback().getCurrentAddressFailure();
    }

    /**
     * 显示选品弹框
     */
    private void showChoiceGoodsAlertDialog() {
        // When the user no longer has to choose goods, any open dialog is closed and its field
        // cleared, so a later qualifying result builds a new one.
        if (!getUserHomeBean().isPurchaseProduct()) {
            dismissChoiceGoodsAlertDialog();
            return;
        }

        // A dialog is built and shown only while the field is null, so repeated home results do
        // not show it again; the user's area code decides between the two dialog kinds.
        if (mChoiceGoodsAlertDialog == null && isDomesticAreaCode()) {
            //初始化国内
            String text = mActivity.getString(R.string.choice_goods_alert);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The string resource marks the link with "@" before it and "#" after it; these
            // indexes are taken before the markers are removed.
            int startIndex = text.indexOf("@");
            int endIndex = text.indexOf("#");
            text = text.replace("@", "");
            text = text.replace("#", "");
            ssb.append(text);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                            com.telrobex.R.color.color_333333)), 0, startIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ClickableSpan goToWebActivitySpan = new ClickableSpan() {
                @Override
                public void onClick(View tv) {
                    FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new
                            IFragmentParams
                            (new RequestParam(getUserHomeBean().getPurchaseProductGuide())));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            // Removing "@" moves "#" one place to the left, so endIndex - 1 is the exclusive end
            // of the link; for "ab@cd#ef", startIndex 2 and endIndex 5 give "abcdef" with the span
            // [2,4) over "cd".
            ssb.setSpan(goToWebActivitySpan, startIndex, endIndex - 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                            R.color.color_00aeef)), startIndex, endIndex - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mActivity,
                            com.telrobex.R.color.color_ffffff)), startIndex, endIndex - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Text after the link is coloured from the former "#" position to the end of the
            // stripped text.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                            com.telrobex.R.color.color_333333)), endIndex - 1, text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // With auto-dismiss off, the dialog stays open after confirm; it is closed only
            // through dismissChoiceGoodsAlertDialog.
            mChoiceGoodsAlertDialog = new MessageDialog(mActivity).setTitleText("提示")
                    .setContent(ssb).setContentGravity(Gravity.LEFT)
                    .setKeyEventBlocked(false).setSingleButton().setConfirmText("选购会员礼品")
                    .setConfirmTextColor(R.color.color_00aeef)
                    .setAutoDismiss(false)
                    .setCallback((MessageDialog.ResultCallback<Boolean>) agree -> {
                        if (agree) {
                            // Clearing mUserId makes the next onResume treat the user as changed,
                            // so safety-center data is reloaded after the user returns from the
                            // shop.
                            mUserId = null;
                            jump2ShopPage(getUserHomeBean().getPurchaseProductUrl());
                        }
                    });
            ((MessageDialog) mChoiceGoodsAlertDialog).getTitleView().getPaint().setFakeBoldText
                    (true);
            ((MessageDialog) mChoiceGoodsAlertDialog).getContentView().setMovementMethod
                    (LinkMovementMethod.getInstance());
            mChoiceGoodsAlertDialog.show();
        } else if (mChoiceGoodsAlertDialog == null && !isDomesticAreaCode()) {
            //初始化海外
            mChoiceGoodsAlertDialog = new OverseasChoiceGoodsAlertDialog(mActivity,
                    getUserHomeBean().getPurchaseProductUrl(),
                    getUserHomeBean().getPurchaseProductGuide());
            // The overseas dialog receives the purchase URL and the guide URL and takes care of
            // its own layout.
            mChoiceGoodsAlertDialog.show();
        }
    }

    private void jump2ShopPage(String linkUrl) {
        // Placeholders are replaced only when the URL contains "appTokenId"; both #{appTokenId}
        // and #{userId} get the user id, #{userMobile} gets the phone number, and a null value
        // becomes an empty string.
        if (linkUrl.contains("appTokenId")) {
            String userId = UserManager.getCurrentUser().getId();
            String user_name = UserManager.getCurrentUser().getPhone();
            userId = userId == null ? "" : userId;
            linkUrl = linkUrl.replace("#{appTokenId}", userId);
            linkUrl = linkUrl.replace("#{userId}", userId);
            linkUrl = linkUrl.replace("#{userMobile}", user_name == null ? "" : user_name);
        }

        FragmentLauncher.startFragment(mActivity, CommonShopWebFragment.class, new
                IFragmentParams
                (new RequestParam(linkUrl).setHasClose(true).setShare(true)));
    }

    /**
     * The field is cleared even if the dialog was not showing, so the next qualifying result
     * builds a fresh dialog.
     */
    private void dismissChoiceGoodsAlertDialog() {
        if (mChoiceGoodsAlertDialog != null && mChoiceGoodsAlertDialog.isShowing()) {
            mChoiceGoodsAlertDialog.dismiss();
        }
        mChoiceGoodsAlertDialog = null;
    }

    public void clickOrderType(int type) {
        getSubCallback().clickOrderType(type);
    }

    /**
     * In fare mode the back arrow replaces the menu icon and the badge is hidden; otherwise the
     * badge shows the unread count.
     */
    public void setBackSrc() {
        boolean getFare = getSubCallback().isGetFare();
        if (getFare) {
            titleBar.setBackSrc(com.telrobex.R.mipmap.title_back);
            tvMsgNum.setVisibility(View.GONE);
        } else {
            titleBar.setBackSrc(com.telrobex.R.mipmap.menu_navigation);
            if (mMsgNum > 0) {
                tvMsgNum.setVisibility(View.VISIBLE);
                // Counts above 99 are capped, so 120 is shown as "99+".
                tvMsgNum.setText(mMsgNum <= 99 ? String.valueOf(mMsgNum) : "99+");
            } else {
                tvMsgNum.setVisibility(View.GONE);
            }
        }

        // The drawer is locked closed in fare mode or when logged out, so it cannot be swiped open
        // in those states.
        if (getFare || !LoginChecker.isLoggedIn()) {
            homeActivity.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        } else {
            homeActivity.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        }

    }

    /**
     * Looks up the domestic sub-fragment first and then the Hongkong one by simple class name; it
     * returns null if neither is attached.
     */
    private HomeOrderView getSubCallback() {
        HomeOrderView fragment = (HomeOrderView) getChildFragmentManager().findFragmentByTag(HomeSubDomesticFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = (HomeOrderView) getChildFragmentManager().findFragmentByTag(HomeSubHongkongFragment.class.getSimpleName());
        }
        return fragment;
    }

    /**
     * The drawer menu fragment is found in the activity's fragment manager under the tag "LEFT",
     * not among this fragment's children.
     */
    private HomeNavigationBarFragment getNavigationFragment() {
        return (HomeNavigationBarFragment) getActivity()
                .getSupportFragmentManager().findFragmentByTag("LEFT");
    }

    /**
     * 是否为国内 (根据area_code判断)  +86为国内、其他全是海外
     *
     * @return boolean: true:国内    false:海外
     */
    private boolean isDomesticAreaCode() {
        // Both "+86" and "86" count as domestic; any other value, including null, counts as
        // overseas.
        String area_code = UserManager.getCurrentUser().getAreaCode();
        if ("+86".equals(area_code) || "86".equals(area_code)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads with the flag set to true when location services are on; otherwise the map fragment
     * shows its GPS prompt.
     */
    public void loadSafetyCenter() {
        if (AppUtils.isLocationEnabled(mActivity)) {
            mvpPresenter.loadSafetyCenter(LocationHelper.getInstance().getLocation(), true);
        } else {
            mapFragment.showGpsAlert();
        }
    }

    /**
     * Rebuilds the whole tab row from scratch on each call, with the domestic tab first and
     * selected, followed by one tab per config entry.
     */
    public void changeUIForConfig() {
        if (mUserHomeBean == null) {
            return;
        }
        List<UserHomeBean.NavigationConfigListBean> configList =
                mUserHomeBean.getNavigationConfigList();
        llTopBtn.removeAllViews();
        domesticView = LayoutInflater.from(mActivity).inflate(R.layout.zlr_item_home_top, llTopBtn,
                false);
        domesticView.setSelected(true);
        llTopBtn.addView(domesticView);
        if (configList != null) {
            int llTopBtnWidth = llTopBtnScroll.getWidth();
            // hint counts the config entries plus the domestic tab; up to four tabs share the
            // width equally, for example 1000 px / 4 = 250 px each. From five tabs on, each is
            // 23.5% wide (235 px), so the row scrolls.
            int hint = configList.size() + 1;
            final int itemWidth;
            if (hint <= 4) {
                itemWidth = llTopBtnWidth / hint;
            } else {
                itemWidth = (int) (0.235 * llTopBtnWidth);
            }

            domesticView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup
                    .LayoutParams.MATCH_PARENT));

            // The domestic tab sends a bean with only the domestic title set, so onClickTopNav
            // takes its domestic branch.
            domesticView.setOnClickListener(v -> {
                UserHomeBean.NavigationConfigListBean bean = new UserHomeBean
                        .NavigationConfigListBean();
                bean.setTitleText("国内用车");
                onClickTopNav(bean);
            });
            for (UserHomeBean.NavigationConfigListBean bean : configList) {
                View itemView = LayoutInflater.from(mActivity).inflate(R.layout.zlr_item_home_top,
                        llTopBtn, false);
                ImageView ivLabel = itemView.findViewById(R.id.home_top_label);
                TextView tvText = itemView.findViewById(R.id.home_top_text);
                ivLabel.setVisibility(bean.isNewIcon() ? View.VISIBLE : View.GONE);
                tvText.setText(bean.getTitleText());
                itemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup
                        .LayoutParams.MATCH_PARENT));
                llTopBtn.addView(itemView);
                // Each tab of type "0" overwrites the field, so if there are several, the last one
                // is kept.
                if ("0".equals(bean.getType())) {
                    hongkongView = itemView;
                }
                itemView.setOnClickListener(v -> {
                    onClickTopNav(bean);
                });
            }
        }
    }

    /**
     * Runs only while a load from onResume is pending; clearing the flag first makes it fire once,
     * for the first non-null location.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleLocationChanged(Location curLocation) {
        //前面收到这封信的时候，还没有定位成功，无法获取到实时位置，所以在这里才做一次补偿处理。
        if (isNeedRetryObtainSafetyCenter && curLocation != null) {
            isNeedRetryObtainSafetyCenter = false;
            mvpPresenter.loadSafetyCenter(curLocation, false);
        }

    }

    /**
     * Shows or hides the whole top bar, not only the tab row.
     */
    public void setLLTopBtnVisibility(int visibility) {
        homeTopBar.setVisibility(visibility);
    }

    /**
     * Forwarded to the current sub-fragment, like the other order-related calls.
     */
    public void showStartPositionHint() {
        getSubCallback().showStartPositionHint();
    }
}
