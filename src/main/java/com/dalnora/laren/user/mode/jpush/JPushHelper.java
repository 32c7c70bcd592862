/*
 * Static wrappers over JPushInterface: initialisation with debug logging off, a registration-id
 * lookup, and a one-time resume of push delivery.
 */
package com.dalnora.laren.user.mode.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushHelper {

    public static String getRegistrationId(Context context) {
        String id = JPushInterface.getRegistrationID(context);
        // Maps a null id to an empty string, so callers never receive null.
        return id != null ? id : "";
    }

    // 初始化推送
    public static void init(Context context) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    private static boolean pushResumed = false;

    // 恢复极光推送
    public static void resumePush(Context context) {
        // The static flag lets only the first call in the process reach JPushInterface.resumePush,
        // and nothing here resets it.
        if (!pushResumed) {
            pushResumed = true;
            JPushInterface.resumePush(context);
        }
    }

    public static void pausePush(Context context) {
    }
}
