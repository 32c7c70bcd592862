/*
 * Shows short toasts on the main thread through one shared Toast instance, so a new message
 * replaces the text of the current toast instead of stacking a new one. Every public entry point
 * ends in show(String) or showDelayed, which post showToast to a main-looper handler, so the
 * static fields are only touched on that thread.
 */
package com.telrobex.base.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telrobex.base.BaseApplication;

public class ToastUtils {
    /**
     * Bound to the main looper, so callers on any thread can post to it.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private static Toast toast = null;
    private static long lastShowTime = 0l;
    private static long currentTime = 0l;

    private static String lastMessage;
    public static void show(final String message) {
        handler.post(() -> showToast(message));
    }

    private static void showToast(final String message) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getApp(),
                    message, Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // A repeat of the last message is shown again only if the clock has moved on: two
            // identical calls in the same millisecond give a difference of 0, and the second is
            // dropped.
            if (message.equals(lastMessage)) {
                if (currentTime - lastShowTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        // Runs on every path, including the first call, where currentTime may still hold its
        // initial 0.
        lastShowTime = currentTime;
    }

    public static void showDelayed(String message, long delayMillis) {
        handler.postDelayed(() -> showToast(message), delayMillis);
    }

    public static void show(int rid) {
        show(BaseApplication.getApp().getResources().getString(rid));
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showMessageRes(int rid) {
        show(rid);
    }
}
