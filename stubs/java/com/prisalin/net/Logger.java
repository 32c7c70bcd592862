/* Stand-in for the "MX" (M-seek) authorisation SDK's Logger (the SDK is not served): writes the
   message to android.util.Log. */
package com.prisalin.net;

import android.util.Log;

public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
