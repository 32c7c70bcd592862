/*
 * Runs the splash sequence through two timed handler messages. Message 1 arrives after 2 s and
 * initialises several app-wide services. If all four runtime permissions are already granted, it
 * starts location and queues message 2 one second later; otherwise it shows a privacy dialog.
 * Declining in that dialog queues message 2 directly, and the permission callback queues it as
 * well. Message 2 opens the guide on first launch, or the home screen otherwise, and then finishes
 * the splash. onDestroy clears the handler's queue so no step fires after the activity is gone.
 */
package com.dalnora.laren.user.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.common.helper.CustomerServiceHelper;

import com.dalnora.laren.user.mode.jpush.JPushHelper;
import com.dalnora.laren.user.ui.dialog.PrivacyAlertDialog;
import com.dalnora.laren.user.ui.fragment.GuideFragment;
import com.dalnora.laren.user.ui.view.share.ShareOption;
import com.prisalin.AccreditSdk;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.account.store.UserPrefs;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.activity.BaseActivity;
import com.telrobex.base.locale.LocaleUtils;
import com.telrobex.base.permission.PermissionRequest;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.tdft.user.R;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;

/**
 * 闪屏页
 */

public class SplashActivity extends BaseActivity {

    /**
     * Carries the two steps: what 1 runs initialisation and the permission check, and what 2
     * navigates away.
     */
    private SplashHandler splashHandler;
    private PermissionRequest permissionRequester;
    /**
     * The same four permissions are checked by hasAllPermissions and requested by
     * permissionRequester. Location starts only when all four are granted.
     */
    private String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
            ,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private PrivacyAlertDialog privacyDialog;

    private void showPrivacyDialog() {
        privacyDialog = new PrivacyAlertDialog(mActivity);
        // Agreeing leads into the permission request, whose callback later queues navigation.
        // Declining skips the request and queues message 2 after 1 s.
        privacyDialog.setAgreeCallback(agree -> {
            if (agree)
            {
                permissionRequester.checkAndRequest();
            }
            else
            {
                splashHandler.sendEmptyMessageDelayed(2, 1000);
            }
            privacyDialog.dismiss();
        });
        privacyDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        SafetyCenterManager.getInstance().reset();
        LocaleUtils.setLanguage(mActivity, LocaleUtils.getLanguage2(mActivity));
        // Request code 101 must match the check in onRequestPermissionsResult. The callback queues
        // navigation whether or not permissions were granted; only startLocation depends on all
        // four being in the granted set.
        permissionRequester = new PermissionRequest(mActivity, 101, permissions, (granted, denied) -> {
            if (granted.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    granted.contains(Manifest.permission.CAMERA)  && granted.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
                                granted.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
            {
                startLocation();
            }
            splashHandler.sendEmptyMessageDelayed(2, 1000);
        });
        splashHandler = new SplashHandler((SplashActivity) mActivity);
        // Message 1 at 2000 ms plus message 2 at least 1000 ms later keeps the splash on screen
        // for at least 3 s.
        splashHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected void initView() {
        // A launch intent with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this instance at once.
        // Message 2 then sees isFinishing and does not navigate.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null to removeCallbacksAndMessages drops every pending message and runnable, so
        // neither step runs after destruction. The null check covers a handler that was never
        // created.
        if(splashHandler != null){
            splashHandler.removeCallbacksAndMessages(null);
        }
        splashHandler = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only results for request code 101, the code given to permissionRequester, are forwarded
        // to it.
        if(requestCode == 101)
        {
            permissionRequester.dispatchResult();
        }
    }

    private boolean hasAllPermissions()
    {
        // Returns false at the first permission that is not granted, so the method answers true
        // only when all four are held.
        for (String permission : permissions)
        {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }
        return true;
    }

    private static class SplashHandler extends Handler {

        /**
         * A weak reference lets the activity be collected while messages are still queued, which
         * is why case 2 checks the result for null.
         */
        private WeakReference<SplashActivity> activityRef;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                {
                    // These initialisations run on every launch in step 1, before the permission
                    // check and before any privacy dialog is shown.
                    CustomerServiceHelper.getInstance().initMeiQia();
                    ShareOption.init(BaseApplication.getApp());
                    AccreditSdk.init(BaseApplication.getApp(), "");
                    JPushHelper.init(BaseApplication.getApp());
                    UMConfigure.init(BaseApplication.getApp(),
                            UMConfigure.DEVICE_TYPE_PHONE, "");
                    SplashActivity activity = activityRef.get();
                    // When everything is already granted, the privacy dialog is skipped and
                    // navigation is queued from here.
                    if (activity.hasAllPermissions())
                    {
                        activity.startLocation();
                        sendEmptyMessageDelayed(2, 1000);
                    }
                    else
                    {
                        activity.showPrivacyDialog();
                    }
                    break;
                }
                case 2:
                {
                    // Does nothing if the activity has been collected or is already finishing.
                    SplashActivity activity = activityRef == null ? null : activityRef.get();
                    if(activity != null && !activity.isFinishing()){
                        // The first-launch flag is cleared before the guide opens, so later
                        // launches go to HomeActivity with null order details.
                        if(UserPrefs.isFirstLaunch()) {
                            UserPrefs.setFirstLaunchDone();
                            FragmentLauncher.startFragment(activity, GuideFragment.class);
                        } else {
                            HomeActivity.startWithDetails(activity, (DomesticOrderDetails) null);
                        }
                        activity.finish();
                    }
                    break;
                }
            }
    }
        private SplashHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }

}
