/*
 * Checks OrderStatus.getOrderStatus, which turns the server's status text into a constant. Every
 * constant other than the three skipped ones must map back from its own getType text.
 * noRetryInvalid must give Invalid_Order, and "invalid", null, empty, unknown or differently cased
 * text must give InvalidStatus.
 */
package com.telrobex.mode.bean;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** com.telrobex.mode.bean.OrderStatus: the server's status text to the app's constant. */
public class OrderStatusMappingTest {

    @Test
    public void wireTextMapsToTheConstantDeclaredWithIt() {
        for (OrderStatus status : OrderStatus.values()) {
            // The expected results for these three constants are asserted directly by the tests
            // below, not by the round trip.
            if (status == OrderStatus.Invalid_Order || status == OrderStatus.InvalidStatus
                    || status == OrderStatus.Callback_noRetryInvalid) {
                continue; // covered by the methods below
            }
            // The type text is the assertion message, so a failure names the text that mapped
            // wrongly; for enum constants, identity and equality are the same.
            assertSame(status.getType(), status, OrderStatus.getOrderStatus(status.getType()));
        }
    }

    @Test
    public void noRetryInvalidMapsToInvalidOrder() {
        assertSame(OrderStatus.Invalid_Order, OrderStatus.getOrderStatus("noRetryInvalid"));
    }

    @Test
    public void invalidEmptyUnknownOrWrongCaseTextGivesInvalidStatus() {
        assertSame(OrderStatus.InvalidStatus, OrderStatus.getOrderStatus("invalid"));
        assertSame(OrderStatus.InvalidStatus, OrderStatus.getOrderStatus(null));
        assertSame(OrderStatus.InvalidStatus, OrderStatus.getOrderStatus(""));
        assertSame(OrderStatus.InvalidStatus, OrderStatus.getOrderStatus("refunded"));
        // The lowercase form of this text is not asserted, but its capitalised form falling back
        // shows that matching is case-sensitive.
        assertSame(OrderStatus.InvalidStatus, OrderStatus.getOrderStatus("Created"));
    }
}
