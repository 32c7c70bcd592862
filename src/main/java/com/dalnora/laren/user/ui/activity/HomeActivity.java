/*
 * Hosts the home screen: a map fragment and a home fragment stacked in one container, plus a
 * drawer. Once onStartupComplete sets startupDone, scheduleVersionCheck posts versionCheckTask on
 * the drawer view. The task asks the presenter for a version check while versionCheckPending is
 * set, or shows the advertisement when the check is settled and the page is resumed. A failed
 * check sets the flag again and registers a network receiver that reschedules the check. onResume
 * requests location permission while locationPermissionPending allows, and order pushes open
 * CancelOrderRemindActivity or a web page.
 */
package com.dalnora.laren.user.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.common.helper.PageTracker;
import app.common.helper.PermissionUtils;
import app.mvp.view.VersionUpdateView;

import com.dalnora.laren.user.mode.jpush.JPushHelper;
import com.dalnora.laren.user.presenter.HomeActivityPresenter;
import com.dalnora.laren.user.ui.dialog.AdvertisementDialog;
import com.dalnora.laren.user.ui.fragment.home.HomeFragment;
import com.dalnora.laren.user.ui.fragment.map.HomeMapFragment;
import com.dalnora.laren.user.ui.fragment.menu.CouponAvailableFragment;
import com.dalnora.laren.user.ui.fragment.menu.MessageCenterFragment;
import com.telrobex.base.activity.BaseActivity;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.permission.PermissionRequest;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.VersionUpdateInfo;
import com.telrobex.push.PushDispatcher;
import com.telrobex.push.PushListener;
import com.telrobex.push.PushMessage;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.telrobex.upgrade.UpgradePromptActivity;
import com.tdft.user.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国内首页
 */
public class HomeActivity extends BaseActivity<HomeActivityPresenter>
        implements VersionUpdateView, PushListener {

    /**
     * Both fragments are assigned in initView before any other use, either newly created or
     * recovered by tag after recreation.
     */
    private HomeFragment homeFragment;
    private HomeMapFragment homeMapFragment;

    /**
     * Besides the drawer, this view is the host on which versionCheckTask is posted and removed.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * 是否有版本更新任务需要处理
     */
    private boolean versionCheckPending = true;

    /**
     * page 是否可见
     */
    private boolean resumed = false;

    /**
     * 启动界面任务完成
     */
    private boolean startupDone = false;

    /**
     * 是否有定位任务去执行
     */
    private boolean locationPermissionPending = true;

    /**
     * Created on the first permission prompt and reused; onRequestPermissionsResult forwards
     * request code 101 to it.
     */
    private PermissionRequest permissionRequest;

    /**
     * Built on the first failed version check, then unregistered and nulled on the first usable
     * connection or in onDestroy.
     */
    private NetworkConnectChangedReceiver networkReceiver;

    private IntentFilter intentFilter;

    /**
     * Stays 0 until the first exit toast, so the first back press that reaches the double-press
     * check always shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * The permission callback starts location only when both of these permissions are granted.
     */
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Schedules the pending version check once the startup has completed.
     * <p>
     * Any previously scheduled callback is removed before posting a new one,
     * so only the latest one runs.
     * @see #startupDone Indicates whether the startup has completed
     * @see HomeActivity#versionCheckTask A Callback responsible for checking the version status
     */
    private void scheduleVersionCheck() {
        if (startupDone) {
            drawerLayout.removeCallbacks(versionCheckTask);

            // Post the `checkVersionStatus` callback with a 1-second delay.
            drawerLayout.postDelayed(versionCheckTask, 1000);
        }
    }

    /**
     * 每次执行checkVersionStatus时，会取消上次pending过的任务
     */
    private Runnable versionCheckTask = () -> {
        // Example: after onStartupComplete with versionCheckPending true, the presenter is asked.
        // After showVersionInfo or onUpdateStart clears the flag, a later run shows the
        // advertisement if the page is resumed.
        if (versionCheckPending && startupDone) {
            mvpPresenter.checkVersionStatus();
        } else if (shouldShowAdvertisement()) {
            showAdvertisement();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.zlr_activity_home;
    }

    /**
     * homeFragment is added after the map in the same container, so it is drawn above it. The tags
     * are what initView uses to find both fragments after recreation.
     */
    private void initFragments() {

        // add home map fragment
        homeMapFragment = new HomeMapFragment();

        homeFragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.home_container, homeMapFragment, "HomeMapFragment");

        transaction.add(R.id.home_container, homeFragment, "PersonHomeFragment");

        // 提交设置
        transaction.commit();
    }

    private void showAdvertisement() {
        AdvertisementDialog.showAdvertisement(mActivity, "memberAutomaticUp");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets non-activity contexts start this activity. The order extra is
     * added only when it is non-null.
     */
    public static void startWithDetails(Context context, DomesticOrderDetails order) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (order != null) {
            intent.putExtra("order", order);
        }

        context.startActivity(intent);
    }

    /**
     * A null or empty type is left out of the intent, so handleIntent finds nothing to route.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }

        context.startActivity(intent);
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back presses are handled in order: close an open drawer, then let backAnimator consume
        // the press, then require a second press within 2000 ms. Example: at 0 ms the toast shows
        // and the time is recorded; a press at 1500 ms falls through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                    return true;
                }
                if (homeFragment.backAnimator()) {
                    return true;
                }
                // 双击后退
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                    ToastUtils.show(getString(R.string.press_more_for_exit));
                    lastBackPressTime = System.currentTimeMillis();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public HomeMapFragment getHomeMapFragment() {
        return homeMapFragment;
    }


    @Override
    protected void initData() {
        // This is paired with removeListener in onDestroy.
        PushDispatcher.getInstance().addListener(this);
    }

    /**
     * 是否应该显示活动弹框
     */
    public boolean shouldShowAdvertisement() {
        return resumed && !versionCheckPending;
    }

    public void onStartupComplete() {
        // startupDone must be set first, because scheduleVersionCheck does nothing while it is
        // false.
        startupDone = true;
        scheduleVersionCheck();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleLocationChanged(Location location) {
        // Null locations, whether from EventBus or from the direct call in onResume, are ignored.
        if (location == null) {
            return;
        }
        homeMapFragment.handleLocationChanged(location);
    }

    @Override
    protected void initView() {
        // After recreation the FragmentManager has already restored both fragments, so they are
        // looked up by tag instead of being added again.
        if (getSavedInstanceState() == null) {
            initFragments();
        } else {
            homeMapFragment = (HomeMapFragment) getSupportFragmentManager().findFragmentByTag("HomeMapFragment");
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("PersonHomeFragment");
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to each non-null fragment in getFragments() after the activity's
        // own handling.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除待执行的版本检查任务
        if (versionCheckTask != null && drawerLayout != null) {
            drawerLayout.removeCallbacks(versionCheckTask);
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        PushDispatcher.getInstance().removeListener(this);
        LocationHelper.getInstance().stopLocation();
        AdvertisementDialog.resetLastShowTime();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that shouldShowAdvertisement returns false while the page is hidden.
        resumed = false;
        PageTracker.pause(mActivity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 101, the one PermissionRequest is created with, is forwarded; other codes are
        // ignored here.
        if (requestCode == 101 && permissionRequest != null) {
            permissionRequest.dispatchResult();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        PageTracker.resume(mActivity);

        //唤醒极光推送
        JPushHelper.resumePush(mActivity);

        // Each resume reschedules the check, and scheduleVersionCheck removes any earlier posting
        // first.
        scheduleVersionCheck();

        // With permissions granted, the current location goes straight to the map. Otherwise the
        // prompt runs once until showLocationPermissionDialog re-arms locationPermissionPending.
        if (PermissionUtils.hasPermissions(mActivity, locationPermissions)) {
            handleLocationChanged(getLocation());

        } else if (locationPermissionPending) {

            locationPermissionPending = false;

            if (permissionRequest == null) {
                permissionRequest = new PermissionRequest(mActivity, 101, locationPermissions, (grantedPermissions, deniedPermissions) -> {
                    if (grantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && grantedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        startLocation();
                    } else {
                        showLocationPermissionDialog("位置权限已关闭,开启后以便司机师傅能够准确接你上车");
                    }
                });
            }
            permissionRequest.checkAndRequest();
        }
    }

    private void showLocationPermissionDialog(String content) {
        new MessageDialog(mActivity)
                .setContent(content)
                .setCancelText("拒绝")
                .setConfirmText("允许")
                .setCallback(isConfirmed -> {
                    if (isConfirmed) {
                        // Re-armed so the next onResume, after returning from settings, may prompt
                        // again.
                        locationPermissionPending = true;
                        JumpHelper.openAppSettings(mActivity);
                    }
                }).show();
    }

    private void handleIntent(Intent intent) {
        // A type starting with "http" opens as a URL in CommonWebFragment, and "2" or "3" opens a
        // fixed fragment. Anything else, including null, does nothing.
        String type = intent.getStringExtra("type");

        if (!TextUtils.isEmpty(type) && type.startsWith("http")) {

            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(type)));

        } else if ("2".equals(type)) {

            FragmentLauncher.startFragment(mActivity, CouponAvailableFragment.class);

        } else if ("3".equals(type)) {

            FragmentLauncher.startFragment(mActivity, MessageCenterFragment.class, null);
        }
    }

    @Override
    public void showVersionInfo(VersionUpdateInfo versionUpdateInfo) {
        // Clearing the flag lets a later versionCheckTask run show the advertisement. The upgrade
        // screen opens only when update content is present.
        versionCheckPending = false;
        if (versionUpdateInfo != null && versionUpdateInfo.getUpdateContent() != null) {
            UpgradePromptActivity.start(versionUpdateInfo);
        }
    }

    @Override
    public void onUpdateFailed() {
        // Setting the flag again holds the advertisement back and lets the receiver reschedule the
        // check on reconnect.
        versionCheckPending = true;

        if (networkReceiver == null) {
            networkReceiver = new NetworkConnectChangedReceiver();
            intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        }

        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onUpdateStart() {
        // With the flag cleared, the rescheduled task takes the advertisement branch.
        versionCheckPending = false;
        scheduleVersionCheck();
    }
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public HomeActivityPresenter createPresenter() {
        return new HomeActivityPresenter(this);
    }

    @Override
    public void receiveMessage(PushMessage message) {

        // Only type "1" is handled. Cancelled and InvalidStatus return before the code check. The
        // listed callback statuses open CancelOrderRemindActivity, and then code 2080 or 2081
        // opens the err_desc_h5 page.
        if ("1".equals(message.getType())) {
            try {
                JSONObject jsonObject = new JSONObject(message.getResult());

                String orderStatus = jsonObject.optString("status");
                final OrderStatus status = OrderStatus.getOrderStatus(orderStatus);

                switch (status) {
                    case Cancelled:
                    case InvalidStatus:
                        return;
                    case Callback_priceUp:
                    case Callback_priceDown:
                    case Callback_redispatched:
                    case Invalid_Order:
                    case Callback_noRetryInvalid:
                    case Callback_canRetryInvalid:
                        CancelOrderRemindActivity.start(message);
                        break;
                    default:
                        break;
                }

                String code = jsonObject.optString("code");

                if ("2080".equals(code) || "2081".equals(code)) {
                    String err_desc_h5 = jsonObject.optString("err_desc_h5");
                    FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(err_desc_h5)));
                }

            } catch (JSONException e) {
                LogUtils.error(e);
            }
        }
    }

    /**
     * The first Wi-Fi or mobile connection while versionCheckPending is true unregisters this
     * receiver and reschedules the version check. Later broadcasts return early.
     */
    public class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, and that case is
                // skipped.
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (!versionCheckPending) {
                            return;
                        }
                        unregisterReceiver(networkReceiver);
                        networkReceiver = null;
                        scheduleVersionCheck();
                    }
                }
            }
        }
    }

}
