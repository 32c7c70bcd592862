package com.telrobex.base.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*******************************************************
 *
 * 日期格式化工具类
 *
 *******************************************************/
public class DateFormatUtils {
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] DAY_LABELS = {"今天", "明天", "后天"};

    /**
     * A new SimpleDateFormat on each call, since instances are not thread-safe. Formats in the
     * default time zone.
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * @param timeMillis 毫秒时间戳
     */
    public static String format(long timeMillis, String pattern) {
        return format(new Date(timeMillis), pattern);
    }

    /**
     * 星期几，例如"周三"
     */
    public static String format(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Today, tomorrow and the day after give 今天, 明天 and 后天; any other day its weekday, e.g. 周五.
     */
    public static String getDayLabel(Date date) {
        long days = daysFromToday(date);
        if (days >= 0 && days < DAY_LABELS.length) {
            return DAY_LABELS[(int) days];
        }
        return format(date);
    }

    public static String formatDay(Date date) {
        return getDayLabel(date);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Now plus the given number of days; the time of day stays the current one.
     */
    public static Date getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Whole calendar days from today to the date's day, negative for past days. Rounding absorbs
     * the hour a daylight-saving change adds or removes.
     */
    private static long daysFromToday(Date date) {
        return Math.round((startOfDay(date).getTimeInMillis() - startOfDay(new Date()).getTimeInMillis())
                / (24 * 60 * 60 * 1000.0));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
