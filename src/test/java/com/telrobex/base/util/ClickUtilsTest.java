/*
 * Checks that ClickUtils.isFastClick flags a second click inside 500 ms and accepts one after it;
 * reset clears the shared static state first, so clicks from earlier tests do not decide the first
 * answer.
 */
package com.telrobex.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClickUtilsTest {

    @Test
    public void secondClickWithinIntervalIsFastAndOneAfterItIsAccepted() throws InterruptedException {
        ClickUtils.reset();
        assertFalse("first click", ClickUtils.isFastClick());
        assertTrue("second click right after", ClickUtils.isFastClick());
        Thread.sleep(550); // interval is 500 ms
        assertFalse("click after the interval", ClickUtils.isFastClick());
    }
}
