/*
 * Checks that isBefore compares two date-times written like "2024-05-03 14:30:00" strictly, and
 * rejects text in any other form.
 */
package com.telrobex.base.utils.date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateFormatUtilTest {

    @Test
    public void isBeforeIsStrictlyEarlier() {
        assertTrue(DateFormatUtil.isBefore("2024-05-03 14:30:00", "2024-05-03 14:30:01"));
        assertFalse(DateFormatUtil.isBefore("2024-05-03 14:30:00", "2024-05-03 14:30:00"));
        // The later day wins even though its clock time, 00:00:00, is smaller than 23:59:59.
        assertFalse(DateFormatUtil.isBefore("2024-05-04 00:00:00", "2024-05-03 23:59:59"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void isBeforeRejectsTextOfAnotherForm() {
        DateFormatUtil.isBefore("2024/05/03", "2024-05-03 14:30:00");
    }
}
