/* Stand-in for Megvii APO's ApoLogger (not served): writes to android.util.Log. */
package com.megvii.apo.util;

import android.util.Log;

public class ApoLogger {
    private static final String TAG = "Apo";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
