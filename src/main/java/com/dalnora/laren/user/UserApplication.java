package com.dalnora.laren.user;

import android.util.Log;

import com.tdft.user.R;
import com.telrobex.base.BusinessApplication;

/**
 * The passenger app's Application (android:name in the manifest). The set-up itself is done by
 * BaseApplication and BusinessApplication; this class names the environment and takes part in
 * ModuleManager's dispatch as the application's own module.
 */
public class UserApplication extends BusinessApplication {

    /**
     * Java system property that overrides the environment setting.
     */
    private static final String ENVIRONMENT_PROPERTY = "app.environment";

    /**
     * The string resource app_environment, unless the system property app.environment is set.
     * A value containing "product" is the live environment (no crash page).
     */
    @Override
    public String getEnvironment() {
        return System.getProperty(ENVIRONMENT_PROPERTY, getString(R.string.app_environment));
    }

    @Override
    public void onCreate2() {
        Log.d(getClass().getCanonicalName(), "onCreate2 invoked, environment " + getEnvironment());
    }

    @Override
    public void onForeground() {
        Log.d(getClass().getCanonicalName(), "onForeground invoked!");
    }

    /**
     * The application module is the only one; it goes first.
     */
    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * ModuleManager reads this while the application is being attached, so it must not be null.
     */
    @Override
    public Class[] getDependencies() {
        return new Class[0];
    }
}
