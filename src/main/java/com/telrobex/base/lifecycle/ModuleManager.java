/*
 * Keeps one static list of AppModule instances, ordered by ascending getPriority, and forwards
 * each Application lifecycle event to every module in that order. Modules must be registered
 * before the matching dispatch call, so a module registered after createModules never receives
 * onCreate2.
 */
package com.telrobex.base.lifecycle;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * 统一管理各Application代理类
 */
public final class ModuleManager {

    private static LinkedList<AppModule> modules = new LinkedList<>();
    @SuppressLint("StaticFieldLeak")
    private static ModuleManager instance = new ModuleManager();

    Application application;

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    public void setApplication(Context application) {
        // Throws ClassCastException unless the context is an Application.
        this.application = (Application) application;
    }

    public void attachModules(Context base) {
        for (AppModule appModule : modules) {
            appModule.attachBaseContext2(base);
        }
    }

    public void terminateModules() {
        for (AppModule appModule : modules) {
            appModule.onTerminate2();
        }
    }

    public void createModules() {
        for (AppModule appModule : modules) {
            appModule.onCreate2();
        }
    }

    /**
     * A module already present by equals is ignored. Each dependency class that implements
     * AppModule and has no registered instance of its exact class is built with its no-argument
     * constructor and registered recursively; a failure there is printed and skipped. The list is
     * re-sorted after every registration.
     */
    public void registerModule(AppModule appModule) {
        if (modules.contains(appModule)) {
            return;
        }

        modules.add(appModule);

        for (Class dep : appModule.getDependencies()) {
            try {
                if (AppModule.class.isAssignableFrom(dep) && !isRegistered(dep)) {
                    registerModule((AppModule) dep.newInstance());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Lower priority runs first, so priorities 1 and 5 give 1 then 5. Collections.sort is
        // stable, so equal priorities keep their registration order.
        Collections.sort(modules, new Comparator<AppModule>() {
            @Override
            public int compare(AppModule o1, AppModule o2) {
                return o1.getPriority() - o2.getPriority();
            }
        });
    }

    public void foregroundModules(){
        for (AppModule appModule : modules) {
            appModule.onForeground();
        }
    }

    /**
     * Matches the exact class only, so a subclass instance does not count as registered.
     */
    private boolean isRegistered(Class candidate) {
        for (AppModule appModule : modules) {
            if (appModule.getClass().equals(candidate)) {
                return true;
            }
        }
        return false;
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        for (AppModule appModule : modules) {
            appModule.onConfigurationChanged2(newConfig);
        }
    }

    public void dispatchTrimMemory(int level) {
        for (AppModule appModule : modules) {
            appModule.onTrimMemory2(level);
        }
    }

    public void dispatchLowMemory() {
        for (AppModule appModule : modules) {
            appModule.onLowMemory2();
        }
    }

    public Context getApplication() {
        return application;
    }
}
