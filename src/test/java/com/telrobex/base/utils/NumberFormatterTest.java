/*
 * Checks that NumberFormatter rounds half up to two decimals, then drops trailing zeros and prints
 * plain notation.
 */
package com.telrobex.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatterTest {

    @Test
    public void roundsToTwoDecimalsHalfUpAndDropsTrailingZeros() {
        assertEquals("12.35", NumberFormatter.format(12.345));
        assertEquals("2.5", NumberFormatter.format(2.50));
        assertEquals("30", NumberFormatter.format(30.0)); // plain, not "3E+1"
    }
}
