/* Stand-in for the Megvii MegLive SDK's PreCallback (the SDK is not served): told when the
   preparation for a face liveness detection starts and how it ended (1000 = ready). */
package com.megvii.meglive_sdk.listener;

public interface PreCallback {

    void onPreStart();

    void onPreFinish(String bizToken, int code, String message);
}
