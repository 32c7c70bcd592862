/*
 * Checks PriceFormatter's money text with two decimals, its distance text in metres or kilometres,
 * and its duration rounded up to whole minutes.
 */
package com.telrobex.base.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class PriceFormatterTest {

    @Test
    public void amountsHaveTwoDecimalsRoundedHalfUp() {
        assertEquals("12.50", PriceFormatter.format(12.5));
        // The double nearest 3.455 lies just below it, so the expected 3.46 means the decimal text
        // "3.455" is rounded, not the exact binary value.
        assertEquals("3.46", PriceFormatter.format(3.455)); // half up, not half even
        assertEquals("2.35", PriceFormatter.format(new BigDecimal("2.345")));
    }

    @Test
    public void nullOrEmptyAmountIsZero() {
        // The cast selects the Object overload for a null argument.
        assertEquals("0.00", PriceFormatter.format((Object) null));
        assertEquals("0.00", PriceFormatter.format(""));
    }

    @Test
    public void distanceIsMetresBelow1000ThenKilometresWithOneDecimal() {
        assertEquals("999米", PriceFormatter.formatDistance(999));
        assertEquals("1.0公里", PriceFormatter.formatDistance(1000));
        // 12350 m is 12.35 km, which rounds half up to 12.4.
        assertEquals("12.4公里", PriceFormatter.formatDistance(12350)); // half up
    }

    @Test
    public void durationCountsEveryStartedMinute() {
        // 61 s gives 2 and 0 gives 0: the result is the seconds divided by 60, rounded up.
        assertEquals(0, PriceFormatter.formatDuration(0));
        assertEquals(1, PriceFormatter.formatDuration(60));
        assertEquals(2, PriceFormatter.formatDuration(61));
    }
}
