/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped, and mirrors activity creation and destruction into ActivityStack. A start clears the
 * background flag and asks LocationHelper to locate. When the last started activity stops, the app
 * is marked background, locating stops and SafetyCenterManager's cached data is cleared. During a
 * normal switch the next activity starts before the previous one stops, so the count stays above
 * zero.
 */
package com.telrobex.account;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.base.activity2.ActivityStack;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.push.PushManager2;

/**
 * Activity的生命周期监听
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static boolean isDebugMode = false;

    /**
     *APP是否处于后台
     */
    public static boolean isBackground = true;

    public static boolean hasLaunched = false;

    /**
     * Number of activities between onStart and onStop.
     */
    private int activeActivityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().push(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeActivityCount += 1;
        if (isBackground) {
            isBackground = false;
        }
        // Runs on every start, not only on return from background, so startLocating can be called
        // while locating is already running.
        LocationHelper.getInstance().startLocating();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PushManager2.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeActivityCount -= 1;
        // Example: A starts (1), B starts (2), A stops (1), B stops (0), and only then does the
        // background work run.
        if (activeActivityCount == 0) {
            isBackground = true;
            LocationHelper.getInstance().stopLocating();
            SafetyCenterManager.getInstance().reset();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().pop(activity);
    }


}
