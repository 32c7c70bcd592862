/* Stand-in for MobSDK (ShareSDK's base): init keeps the application context, which the
 * ShareSDK stand-in opens its sign-in screen with. */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
