/* Stand-in for MobSDK (ShareSDK's base): init accepts the context and does nothing. */
package com.mob;

import android.content.Context;

public class MobSDK {

    private MobSDK() {
    }

    public static void init(Context context) {
    }
}
