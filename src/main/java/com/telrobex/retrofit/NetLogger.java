package com.telrobex.retrofit;

import android.util.Log;

/**
 * Log lines of the network layer (request URLs, raw results and errors), under the tag "NetLogger".
 */
public class NetLogger {

    private static final String TAG = "NetLogger";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
