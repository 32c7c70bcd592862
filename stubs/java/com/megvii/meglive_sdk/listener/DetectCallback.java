/* Stand-in for the Megvii MegLive SDK's DetectCallback (the SDK is not served): told how a face
   liveness detection ended (1000 = done, with its data). */
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {

    void onDetectFinish(String bizToken, int code, String message, String data);
}
