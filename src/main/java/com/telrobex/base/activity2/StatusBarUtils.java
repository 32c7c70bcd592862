/*
 * Process-wide helpers for status bar icon color, keyboard hiding, the saved language and the
 * current theme color. setStatusBarDark picks its path by API level: before M it tries two
 * reflection hooks on the window attributes, and from M on it edits the decor view's system UI
 * flags. The language helpers read the saved language through LocaleUtils and map it to a
 * LanguageType and then to a two-letter code. debuggable and themeColor are static state shared by
 * every caller.
 */
package com.telrobex.base.activity2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telrobex.base.BaseApplication;
import com.telrobex.base.bean.LanguageType;
import com.telrobex.base.bean.ThemeColor;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.locale.LocaleUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    public static Boolean debuggable = null;

    /**
     * Reads the static bit from the declared flag field, sets or clears it in the window's private
     * flag field, then reapplies the attributes so the window picks up the change. For example,
     * flags 0b0100 with bit 0b0001 become 0b0101 when dark and stay 0b0100 when not. A missing
     * field or an access failure returns false and logs.
     */
    private static boolean setMeizuStatusBarDark(Activity activity, boolean dark) {
        boolean result = true;
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
            result = false;
            LogUtils.error("setMeiZuStatusBarDark: failed");
        }
        return result;
    }

    /**
     * Computes the flag once, and later calls keep the first result even when given another
     * context. It stays null until this is called, and a null ApplicationInfo gives false.
     */
    public static void initDebuggable(Context context) {

        if (debuggable == null) {
            debuggable = ((context.getApplicationInfo() != null) &&
                    ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
        }
    }

    /**
     * Reads a static flag from MiuiWindowManager$LayoutParams and calls the window's
     * setExtraFlags(value, mask) with that flag as the mask, so only this bit changes: dark sets
     * it, and otherwise it is cleared. A missing class, field or method returns false and logs.
     */
    private static boolean setXiaomiStatusBarDark(Activity activity, boolean dark) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        boolean result = true;
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            result = false;
            LogUtils.error("setXiaoMiStatusBarDark: failed");
        }
        return result;
    }


    public static boolean darkIcons = false;


    public static boolean transparentBar = false;

    /**
     * Below Android M, the Meizu hook is tried first and then the Xiaomi hook; the result comes
     * from the last one attempted. From M on, dark replaces all visibility flags with
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, dark=false clears only that flag, and the result is always true.
     */
    public static boolean setStatusBarDark(Activity activity, boolean dark) {
        boolean result = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!setMeizuStatusBarDark(activity, dark)) {
                result = setXiaomiStatusBarDark(activity, dark);
            }
        } else {
            if (dark) {
                View decorView = activity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                View decorView = activity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                        & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }
        return result;
    }


    /**
     * Returns ENGLISH for any saved value other than zh, en or ms, including null, because the
     * literal is the receiver of equals.
     */
    public static LanguageType getLanguageType() {
        String selectedLang = LocaleUtils.getSavedLanguage(BaseApplication.getApp());
        if ("zh".equals(selectedLang)) {
            return LanguageType.CHINESE;
        } else if ("en".equals(selectedLang)) {
            return LanguageType.ENGLISH;
        } else if ("ms".equals(selectedLang)) {
            return LanguageType.MALAY;
        }

        return LanguageType.ENGLISH;
    }

    /**
     * Shared by all callers; it starts as BLUE until setThemeColor replaces it.
     */
    private static ThemeColor themeColor = ThemeColor.BLUE;

    public static ThemeColor getThemeColor() {
        return themeColor;
    }

    /**
     * Needs an Activity: any other context fails the cast, which is caught and printed.
     * peekDecorView does not create the decor, so nothing happens before the window has one or
     * while it is detached.
     */
    public static void hideKeyboard(Context context) {
        try {
            Activity act = (Activity) context;
            View view = act.getWindow().peekDecorView();
            if (view != null && view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Context context, EditText editText) {
        try {
            if (editText != null && editText.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a saved ms gives MALAY, then My; an unrecognized saved value gives ENGLISH, then
     * Us.
     */
    public static String getLanguageCode() {
        switch (getLanguageType()) {
            case MALAY:
                return "My";
            case ENGLISH:
                return "Us";
            case CHINESE:
                return "Zh";
            default:
                return "Us";
        }
    }

    public static void setThemeColor(ThemeColor themeColor) {
        StatusBarUtils.themeColor = themeColor;
    }

}
