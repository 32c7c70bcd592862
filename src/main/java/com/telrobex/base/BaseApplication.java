/*
 * Application base class that routes its lifecycle through the ModuleManager singleton. Before the
 * base context is attached it stores itself as the manager's application and registers itself as a
 * module; creation, configuration, memory and termination callbacks then go to the manager first
 * and to the framework after. Its own AppModule hooks, the methods ending in 2, only log. On
 * creation it also fills the static application field, turns on the crash screen when the
 * subclass's environment is not a production one, and installs LeakCanary in debuggable builds.
 */
package com.telrobex.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.telrobex.base.activity2.StatusBarUtils;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.telrobex.base.lifecycle.AppModule;
import com.telrobex.base.lifecycle.ModuleManager;
import com.telrobex.base.locale.LocaleUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * application基类
 */
public abstract class BaseApplication extends MultiDexApplication implements AppModule {

    /**
     * Assigned only in onCreate, so it is null before onCreate runs; getInstance reads this field.
     */
    public static Application application;

    public static Application getApp() {
        // The manager's application is set in attachBaseContext, earlier than the static field, so
        // this works before onCreate.
        return (Application) ModuleManager.getInstance().getApplication();
    }

    /**
     * 获取当前的application实例
     */
    public static BaseApplication getInstance() {
        return (BaseApplication) application;
    }

    /**
     * 初始化crash handler
     */
    private void initCrashHandler() {
        // Crash screen setup: silent in the background, shows error details and a restart button,
        // tracks activities, and uses 2000 ms as the minimum time between crashes.
        CaocConfig.Builder builder = CaocConfig.Builder.create();

        builder.backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT);
        builder.enabled(true);
        builder.showErrorDetails(true);
        builder.showRestartButton(true);
        builder.trackActivities(true);
        builder.minTimeBetweenCrashesMs(2000);
        // Finds the launcher icon by resource name at run time; getIdentifier gives 0 when no
        // mipmap named ic_launcher exists.
        builder.errorDrawable(Integer.valueOf(getResources().getIdentifier("ic_launcher", "mipmap", getPackageName())));
        builder.apply();
    }

    @Override
    public void attachBaseContext2(Context base) {
        Log.d(getClass().getCanonicalName(), "attachBaseContextDelegate invoked!");
    }

    @Override
    protected final void attachBaseContext(Context base) {
        // The application and this module must be registered before attachModules so that every
        // registered module, this one included, receives the base context; modules get the
        // unwrapped context, and only the framework gets the locale-wrapped one.
        ModuleManager.getInstance().setApplication(this);
        ModuleManager.getInstance().registerModule(this);

        ModuleManager.getInstance().attachModules(base);

        super.attachBaseContext(LocaleUtils.wrapContext(base));
    }

    @Override
    public void onConfigurationChanged2(Configuration newConfig) {
        Log.d(getClass().getCanonicalName(), "onConfigurationChangedDelegate invoked!");
    }

    @Override
    public void onTerminate2() {
        Log.d(getClass().getCanonicalName(), "onTerminateDelegate invoked!");
    }

    @Override
    public void onLowMemory2() {
        Log.d(getClass().getCanonicalName(), "onLowMemoryDelegate invoked!");
    }

    @Override
    public void onTrimMemory2(int level) {
        Log.d(getClass().getCanonicalName(), "onTrimMemoryDelegate invoked!");
    }

    protected RefWatcher initLeakCanary() {
        // In LeakCanary's own analysis process nothing is installed and the disabled watcher is
        // returned; onCreate ignores the returned watcher.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return RefWatcher.DISABLED;
        }

        return LeakCanary.install(this);
    }

    @Override
    public Context getApplicationContext() {
        // Returns the application held by the manager, which attachBaseContext sets to this
        // instance.
        return ModuleManager.getInstance().getApplication();
    }

    @CallSuper
    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        // Modules hear of the change before the framework does, and the locale is then applied
        // again; the context returned by wrapContext is not used here.
        ModuleManager.getInstance().dispatchConfigurationChanged(newConfig);

        super.onConfigurationChanged(newConfig);

        LocaleUtils.wrapContext(this);
    }

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();

        // Set before createModules so that modules can already reach the instance through
        // getInstance.
        application = this;

        ModuleManager.getInstance().createModules();

        // Must run before StatusBarUtils.debuggable is read below.
        StatusBarUtils.initDebuggable(getApplicationContext());
        String environment = getEnvironment();

        // 非正式环境启用崩溃页面
        if (environment != null && !environment.contains("product")) {
            // A null environment also skips this, and so does any value containing "product", such
            // as "production".
            initCrashHandler();
        }

        if (StatusBarUtils.debuggable) {
            initLeakCanary();
        }
    }

    /**
     * Supplied by each subclass; it only decides whether the crash screen is used.
     */
    public abstract String getEnvironment();

    /**
     * Like onConfigurationChanged and onTrimMemory, this is final, so subclasses cannot bypass the
     * dispatch to modules.
     */
    @CallSuper
    @Override
    public final void onLowMemory() {
        ModuleManager.getInstance().dispatchLowMemory();

        super.onLowMemory();
    }

    @CallSuper
    @Override
    public void onTerminate() {
        ModuleManager.getInstance().terminateModules();

        super.onTerminate();
    }

    @CallSuper
    @Override
    public final void onTrimMemory(final int level) {
        ModuleManager.getInstance().dispatchTrimMemory(level);

        super.onTrimMemory(level);
    }

}
