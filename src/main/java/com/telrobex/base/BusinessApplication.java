/*
 * Builds on the base application by adding business-wide services once the base onCreate has
 * finished. It registers an activity lifecycle tracker, installs a push filter delegate that
 * classifies push types, and configures the RxNoHttp networking library.
 */
package com.telrobex.base;

import com.telrobex.account.ActivityLifecycleTracker;
import com.telrobex.mode.push.PushType;
import com.telrobex.mode.push.PushTypeParser;
import com.telrobex.push.PushFilter;

/**
 * 商务使用的application基类
 */
public abstract class BusinessApplication extends BaseApplication {

    public static BusinessApplication getInstance() {
        // Reads the same static field as the base class; the cast throws ClassCastException if the
        // running application is not a BusinessApplication, and the method returns null before
        // onCreate.
        return (BusinessApplication) application;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        // isValid returns false for every input; only TYPE_221 counts as whitelisted, and only
        // TYPE_2 and TYPE_3 count as blacklisted.
        PushFilter.getInstance().setDelegate(new PushFilter.FilterDelegate() {
            @Override
            public boolean isValid(String pushTypeStr) {
                return false;
            }

            @Override
            public boolean isWhitelisted(String pushTypeStr) {
                return PushTypeParser.parse(pushTypeStr) == PushType.TYPE_221;
            }

            @Override
            public boolean isBlacklisted(String pushTypeStr) {
                PushType pushType = PushTypeParser.parse(pushTypeStr);

                return pushType == PushType.TYPE_2 || pushType == PushType.TYPE_3;
            }
        });

        // Any exception during network setup is printed and swallowed, so startup continues
        // without the library being initialised.
        try {
            com.liqi.nohttputils.nohttp.RxUtilsConfig.ConfigBuilder builder = com.liqi.nohttputils.RxNoHttpUtils.rxNoHttpInit(this.getApplicationContext());

            // Cookies are off and the database is on; debug output is labelled with the package
            // name; the thread pool has 3 threads, and the run-request size is 4.
            builder.setCookieEnable(false);
            builder.setDbEnable(true);
            builder.isDebug(true);
            builder.setDebugName(this.getPackageName());
            builder.setRxRequestUtilsWhy(-2);
            builder.setThreadPoolSize(3);
            builder.setRunRequestSize(4);
            builder.setAnUnknownErrorHint("全局未知错误提示语");

            builder.startInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
