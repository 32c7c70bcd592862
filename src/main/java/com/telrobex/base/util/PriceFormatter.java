package com.telrobex.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.telrobex.account.store.UserManager;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.activity2.StatusBarUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/*******************************************************
 *
 * 金额格式化，以及页面共用的一些小工具
 *
 *******************************************************/
public class PriceFormatter {
    /**
     * Amounts always show two decimals, the way the pages' "0.00" placeholders do.
     */
    private static final String PRICE_PATTERN = "0.00";
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final String PREFS_NAME = "price_formatter";
    private static final String KEY_ONLY_MARK = "onlyMark";

    /**
     * Rounds half up to two decimals: 12.5 gives "12.50", 3.456 gives "3.46". The double goes
     * through its shortest decimal text, so 1.005 gives "1.01" and 14.999999999999998 gives "15.00".
     */
    public static String format(double value) {
        return format(BigDecimal.valueOf(value));
    }

    /**
     * The text must be a number; null or empty text counts as 0.
     */
    public static String format(String value) {
        return format(TextUtils.isEmpty(value) ? null : new BigDecimal(value.trim()));
    }

    /**
     * A null amount is shown as "0.00".
     */
    public static String format(BigDecimal value) {
        return formatDecimal(value, PRICE_PATTERN);
    }

    /**
     * Any number or numeric text, e.g. a Double, a BigDecimal or "12.5"; null gives "0.00".
     */
    public static String format(Object value) {
        if (value instanceof BigDecimal) {
            return format((BigDecimal) value);
        }
        return format(value == null ? null : String.valueOf(value));
    }

    /**
     * Numeric text in a DecimalFormat pattern of the caller's choice, rounding half up, e.g.
     * ("8.0", "0") gives "8".
     */
    public static String format(String value, String pattern) {
        return formatDecimal(TextUtils.isEmpty(value) ? null : new BigDecimal(value.trim()), pattern);
    }

    /**
     * The pattern comes first here, e.g. ("0.0", 8.5) gives "8.5".
     */
    public static String format(String pattern, double value) {
        return formatDecimal(BigDecimal.valueOf(value), pattern);
    }

    public static String formatPrice(Object value) {
        return format(value);
    }

    public static String formatPriceString(String value) {
        return format(value);
    }

    public static String formatValue(Object value) {
        return format(value);
    }

    public static String formatAmount(Object value) {
        return format(value);
    }

    /**
     * Below 1000 m the distance stays in metres ("850米"); from there on it is kilometres with one
     * decimal ("12.3公里").
     *
     * @param meters 距离（米）
     */
    public static String formatDistance(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        return formatDecimal(BigDecimal.valueOf(meters).movePointLeft(3), "0.0") + "公里";
    }

    /**
     * Whole minutes, rounded up, so any started minute counts: 61 s gives 2.
     *
     * @param seconds 时长（秒）
     * @return 分钟数
     */
    public static int formatDuration(int seconds) {
        return (seconds + 59) / 60;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. Returns null for text of another form.
     */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 邮箱格式校验，null 为 false
     */
    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

    public static boolean isEmail(String email) {
        return isValidEmail(email);
    }

    /**
     * A random id made on first use and kept in the preferences, so it stays the same for this
     * installation until the app data is cleared. The server receives it as onlyMark.
     */
    public static String generateOnlyMark() {
        SharedPreferences prefs = BaseApplication.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String onlyMark = prefs.getString(KEY_ONLY_MARK, null);
        if (TextUtils.isEmpty(onlyMark)) {
            onlyMark = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ONLY_MARK, onlyMark).apply();
        }
        return onlyMark;
    }

    public static String getOnlyMark() {
        return generateOnlyMark();
    }

    /**
     * The signed-in user's id.
     */
    public static String getUserId() {
        return UserManager.getCurrentUser().getId();
    }

    /**
     * The versionName of this app's package, or "" when the package manager can't find it.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error(e);
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static void hideKeyboard(Activity activity) {
        StatusBarUtils.hideKeyboard(activity);
    }

    /**
     * True when there is an active network that is available.
     */
    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * Paints the status bar in the given colour value (not a resource id). Before Lollipop the bar
     * can't be coloured and nothing changes.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * Android 8.0 (API 26) throws "Only fullscreen opaque activities can request orientation" when
     * a translucent or floating activity asks for a fixed orientation. True only in that case.
     */
    public static boolean shouldIgnoreOrientation(Activity activity) {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity);
    }

    /**
     * Clears the orientation declared in the manifest, so the 8.0 check above does not throw while
     * the activity is created. Left unchanged if the field can't be reached.
     */
    public static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtils.error(e);
        }
    }

    private static boolean isTranslucentOrFloating(Activity activity) {
        // obtainStyledAttributes needs the attribute ids in ascending order.
        TypedArray typedArray = activity.obtainStyledAttributes(
                new int[]{android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        boolean result = typedArray.getBoolean(0, false) || typedArray.getBoolean(1, false);
        typedArray.recycle();
        return result;
    }

    /**
     * DecimalFormat with "." as separator whatever the locale, so the text can be parsed back with
     * Double.valueOf. A null value counts as 0.
     */
    private static String formatDecimal(BigDecimal value, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value == null ? BigDecimal.ZERO : value);
    }
}
