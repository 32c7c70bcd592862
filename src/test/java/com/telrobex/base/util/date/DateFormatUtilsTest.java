/*
 * Checks getDayLabel: today, tomorrow and the day after get the labels 今天, 明天 and 后天, and every
 * other day, past ones included, gets its weekday name.
 */
package com.telrobex.base.util.date;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * DateFormatUtils reads the clock itself (new Date()), so the dates are built relative to now, at
 * noon, away from the day boundaries.
 */
public class DateFormatUtilsTest {

    private static Date noonInDays(int days) {
        // The days are added before the hour is set, so Calendar rolls the month or year over on
        // its own; seconds are left as they are, which still keeps the time within the noon hour.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTime();
    }

    @Test
    public void nextThreeDaysAreLabelledTodayTomorrowDayAfter() {
        assertEquals("今天", DateFormatUtils.getDayLabel(noonInDays(0)));
        assertEquals("明天", DateFormatUtils.getDayLabel(noonInDays(1)));
        assertEquals("后天", DateFormatUtils.getDayLabel(noonInDays(2)));
    }

    @Test
    public void otherDaysAreLabelledWithTheirWeekday() {
        // The array is indexed by DAY_OF_WEEK minus 1, because Calendar.SUNDAY is 1, so 周日 sits at
        // index 0.
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Date inThreeDays = noonInDays(3);
        // Yesterday gets a weekday label rather than a relative one, so only 0 to 2 days ahead get
        // the relative labels.
        Date yesterday = noonInDays(-1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inThreeDays);
        assertEquals(weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1], DateFormatUtils.getDayLabel(inThreeDays));
        calendar.setTime(yesterday);
        assertEquals(weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1], DateFormatUtils.getDayLabel(yesterday));
    }
}
