/*
 * Order state codes, with each constant carrying its integer type. getOrderStatus turns a numeric
 * type back into a constant, and getOrderStatusByPushType turns a push type string into one. The
 * two use different numbering, so the same digits can mean different states. Both fall back to All
 * for unknown input.
 */
package com.telrobex.base.bean;

public enum OrderStatus {
    Running_waiting_driver_receiving_order(101),
    Running_order_none_started(102),
    Running_accepted_order(103),
    Running_waiting_for_passenger(104),
    Running_in_service(105),
    Completed_arrived_the_destination(106),
    Completed_receipt_money(107),
    /**
     * The codes are not in numeric order: 113 and 114 come before the cargo 12x codes, and 111,
     * 112, 116 and 117 follow them. No constant has 115.
     */
    Waiting_for_confirmation(113),
    Driver_refused_order(114),
    cargo_waiting_driver_receiving_order(121),
    cargo_accepted_order(122),
    cargo_arrival_delivery_point(123),
    cargo_initiate_payment(124),
    cargo_passenger_paid(125),
    cargo_driver_picked_up(126),
    cargo_arrival_receipt_point(127),
    cargo_signed_goods(128),
    Cancelled_by_user(111),
    Cancelled_by_driver(112),
    Reassignment_by_driver(202),
    Cancelled_by_system(116),
    Reassignment_order_failed(117),
    /**
     * The values 10 to 13 are group constants, and getOrderStatus maps each of them back to
     * itself.
     */
    All(10),
    Running(11),
    Completed(12),
    Cancelled(13),;

    OrderStatus(int type) {
        this.type = type;
    }

    /**
     * The code given to the constructor; getOrderStatus(c.getType()) returns c for every constant,
     * so a stored code converts back to the same constant.
     */
    private final int type;


    /**
     * @param type 状态码
     */
    public static OrderStatus getOrderStatus(int type) {
        // An unknown code returns All, never null. Code 115 also maps to Running_accepted_order.
        // Code 202 returns Reassignment_by_driver.
        switch (type) {
            case 10:
                return All;
            case 11:
                return Running;
            case 12:
                return Completed;
            case 13:
                return Cancelled;
            case 101:
                return Running_waiting_driver_receiving_order;
            case 102:
                return Running_order_none_started;
            case 103:
            case 115:
                return Running_accepted_order;
            case 104:
                return Running_waiting_for_passenger;
            case 105:
                return Running_in_service;
            case 106:
                return Completed_arrived_the_destination;
            case 107:
                return Completed_receipt_money;
            case 113:
                return Waiting_for_confirmation;
            case 114:
                return Driver_refused_order;
            case 121:
                return cargo_waiting_driver_receiving_order;
            case 122:
                return cargo_accepted_order;
            case 123:
                return cargo_arrival_delivery_point;
            case 124:
                return cargo_initiate_payment;
            case 125:
                return cargo_passenger_paid;
            case 126:
                return cargo_driver_picked_up;
            case 127:
                return cargo_arrival_receipt_point;
            case 128:
                return cargo_signed_goods;
            case 111:
                return Cancelled_by_user;
            case 112:
                return Cancelled_by_driver;
            case 116:
                return Cancelled_by_system;
            case 117:
                return Reassignment_order_failed;
            case 202:
                return Reassignment_by_driver;
            default:
                return All;
        }
    }


    /**
     * Push codes are not the type codes: push 202 gives Running_accepted_order while type 202
     * gives Reassignment_by_driver, and push 228 gives Reassignment_by_driver. Several push codes
     * share one state, such as 202, 215 and 225 for Running_accepted_order. A null pushType throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static OrderStatus getOrderStatusByPushType(String pushType) {
        switch (pushType) {
            case "215":
                return Running_accepted_order;
            case "202":
            case "225":
                return Running_accepted_order;
            case "203":
                return Running_waiting_for_passenger;
            case "204":
                return Running_in_service;
            case "205":
                return Completed_arrived_the_destination;
            // Five push codes, 206 to 209 and 212, all map to Completed_receipt_money.
            case "206":
            case "207":
            case "209":
            case "208":
            case "212":
                return Completed_receipt_money;
            case "210":
                return Cancelled_by_driver;
            case "211":
                return Cancelled_by_user;
            case "228":
                return Reassignment_by_driver;
            case "226":
                return Cancelled_by_system;
            // Unknown push codes return All rather than null.
            default:
                return All;
        }
    }

    public int getType() {
        return type;
    }
}
