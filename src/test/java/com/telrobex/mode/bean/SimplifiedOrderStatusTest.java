/*
 * Checks that SimplifiedOrderStatus.getStatus maps codes 1 to 4 to All, Running, Completed and
 * Cancelled, and that an unlisted code such as 5 gives All.
 */
package com.telrobex.mode.bean;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SimplifiedOrderStatusTest {

    @Test
    public void codeMapsToItsTabAndUnknownCodeFallsBackToAll() {
        assertSame(SimplifiedOrderStatus.All, SimplifiedOrderStatus.getStatus(1));
        assertSame(SimplifiedOrderStatus.Running, SimplifiedOrderStatus.getStatus(2));
        assertSame(SimplifiedOrderStatus.Completed, SimplifiedOrderStatus.getStatus(3));
        assertSame(SimplifiedOrderStatus.Cancelled, SimplifiedOrderStatus.getStatus(4));
        assertSame(SimplifiedOrderStatus.All, SimplifiedOrderStatus.getStatus(5));
    }
}
