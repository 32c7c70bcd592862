package com.telrobex.base.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*******************************************************
 *
 * 时间显示工具类
 *
 *******************************************************/
public class DateFormatUtil {
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String FULL_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param timeMillis 毫秒时间戳
     * @return 例如"2024-05-03 14:30"，按默认时区
     */
    public static String format(long timeMillis) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm:ss" times: true when the first is strictly earlier than the
     * second. Text that does not match the pattern throws IllegalArgumentException.
     */
    public static boolean isBefore(String time, String otherTime) {
        SimpleDateFormat format = new SimpleDateFormat(FULL_DATE_TIME_PATTERN, Locale.getDefault());
        try {
            return format.parse(time).before(format.parse(otherTime));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
