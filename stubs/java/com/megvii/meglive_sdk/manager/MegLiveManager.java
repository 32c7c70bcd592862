/* Stand-in for the Megvii MegLive (face liveness) SDK's manager (a licensed service with a camera
   that can't be had here; its licence always refuses): preDetect reports its start and then a
   failure with the code CODE_LICENSE_REFUSED (this stand-in's own; callers only know 1000 as
   success), so FaceRecognitionIntroducePresenter closes its loading dialog and goes no further.
   startDetect, should anything call it, reports the same failure. */
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    public static final int CODE_LICENSE_REFUSED = 2001;
    private static final String MESSAGE_LICENSE_REFUSED = "LICENSE_REFUSED";

    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private String bizToken;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to configure: no detection runs.
     */
    public void setManifestPack(Context context, String packageName) {
    }

    /**
     * Nothing to configure: no detection runs.
     */
    public void setVerticalDetectionType(int type) {
    }

    public void preDetect(Context context, String bizToken, String language, String host, PreCallback callback) {
        this.bizToken = bizToken;
        callback.onPreStart();
        callback.onPreFinish(bizToken, CODE_LICENSE_REFUSED, MESSAGE_LICENSE_REFUSED);
    }

    public void startDetect(DetectCallback callback) {
        callback.onDetectFinish(bizToken, CODE_LICENSE_REFUSED, MESSAGE_LICENSE_REFUSED, null);
    }
}
