/*
 * Checks OrderStatus's two lookups: by numeric code, where every constant must come back for its
 * own code, and by push type string, against a fixed expected table.
 */
package com.telrobex.base.bean;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class OrderStatusTest {

    @Test
    public void statusCodeMapsToTheConstantDeclaredWithIt() {
        for (OrderStatus status : OrderStatus.values()) {
            // assertSame needs the identical constant back, so if two constants shared a code, one
            // of them would fail here.
            assertSame("code " + status.getType(), status, OrderStatus.getOrderStatus(status.getType()));
        }
        assertSame(OrderStatus.Running_accepted_order, OrderStatus.getOrderStatus(115)); // alias
        assertSame(OrderStatus.All, OrderStatus.getOrderStatus(100));                    // unknown
    }

    @Test
    public void pushTypeMapsToOrderStatus() {
        // pushTypes and expected are parallel arrays of 16 entries read by index, so "203" must
        // give Running_waiting_for_passenger and "201" must give All; adding to one array without
        // the other shifts every later pair.
        String[] pushTypes = {"202", "215", "225", "203", "204", "205",
                "206", "207", "208", "209", "212", "210", "211", "226", "228", "201"};
        OrderStatus[] expected = {
                OrderStatus.Running_accepted_order, OrderStatus.Running_accepted_order,
                OrderStatus.Running_accepted_order, OrderStatus.Running_waiting_for_passenger,
                OrderStatus.Running_in_service, OrderStatus.Completed_arrived_the_destination,
                OrderStatus.Completed_receipt_money, OrderStatus.Completed_receipt_money,
                OrderStatus.Completed_receipt_money, OrderStatus.Completed_receipt_money,
                OrderStatus.Completed_receipt_money, OrderStatus.Cancelled_by_driver,
                OrderStatus.Cancelled_by_user, OrderStatus.Cancelled_by_system,
                OrderStatus.Reassignment_by_driver, OrderStatus.All};
        for (int i = 0; i < pushTypes.length; i++) {
            assertSame("push " + pushTypes[i], expected[i], OrderStatus.getOrderStatusByPushType(pushTypes[i]));
        }
    }
}
