/*
 * Application lifecycle callbacks a module receives from ModuleManager, plus its ordering priority
 * and the module classes it depends on.
 */
package com.telrobex.base.lifecycle;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application各生命周期分发接口
 */
public interface AppModule {

    void attachBaseContext2(Context base);

    void onCreate2();

    void onTerminate2();

    void onConfigurationChanged2(Configuration newConfig);

    void onTrimMemory2(int level);

    void onLowMemory2();

    int getPriority();

    Class[] getDependencies();

    void onForeground();

}
