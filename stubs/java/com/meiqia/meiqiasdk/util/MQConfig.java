/* Stand-in for the Meiqia SDK's MQConfig (the chat service can't be had): init reports success at
 * once with a client id made for this process, so the app goes on to open its chat screen. */
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {

    public static boolean isShowClientAvatar = false;

    private static String clientId;

    private MQConfig() {
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        synchronized (MQConfig.class) {
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        if (callback != null) {
            callback.onSuccess(clientId);
        }
    }
}
