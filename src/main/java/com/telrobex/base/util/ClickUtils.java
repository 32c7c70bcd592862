package com.telrobex.base.util;

/*******************************************************
 *
 * 防止重复点击
 *
 *******************************************************/
public class ClickUtils {
    /**
     * Two clicks closer together than this count as one.
     */
    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Time of the last click that was let through, shared by every screen.
     */
    private static long lastClickTime;

    /**
     * True when this click comes less than MIN_CLICK_INTERVAL after the last accepted one, so the
     * caller drops it. Only accepted clicks move the timer, so holding a finger on the button still
     * lets one click through per interval.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /**
     * Forgets the last click, so the next one is accepted whatever its timing.
     */
    public static void reset() {
        lastClickTime = 0;
    }
}
