/*
 * Maps order status strings to enum constants and back, and each constant also keeps its own
 * string in type. getOrderStatus turns a received string into a constant, returning InvalidStatus
 * for empty or unknown text. getStatus turns the ten main constants back into their strings and
 * sends every other constant to "invalidStatus".
 */
package com.telrobex.mode.bean;

import com.telrobex.base.text.InputValidator;

/***
 * 订单状态
 */
public enum OrderStatus {
    Running_waiting_driver_receiving_order("created"), // 派单中-待接单
    Running_order_none_started("dispatched"), // 派单中-未出发
    Running_accepted_order("arriving"), // 派单中-已出发
    Running_waiting_for_passenger("arrived"), // 派单中-候乘中
    Running_in_service("serviceStarted"), //服务中
    Completed_arrived_the_destination("serviceFinished"), //到达目的地
    Completed_initiate_payment("feeSubmitted"), //待支付
    Completed_paid_money("paid"), //已支付
    Completed_evaluated("completed"), //已评价
    Cancelled("canceled"),//订单取消
    Invalid_Order("invalid"), //失效
    InvalidStatus("invalidStatus"), //失效
    Callback_redispatched("redispatched"),
    Callback_priceUp("priceUp"),
    Callback_priceDown("priceDown"),
    Callback_canRetryInvalid("canRetryInvalid"),
    Callback_noRetryInvalid("noRetryInvalid");

    /**
     * Fixed for each constant at declaration. For the ten main constants it equals what getStatus
     * returns; for the other seven, getStatus returns "invalidStatus" instead.
     */
    private final String type;

    OrderStatus(String type) {
        this.type = type;
    }

    public static OrderStatus getOrderStatus(String type) {
        // A String switch throws NullPointerException on a null value, so null must be handled
        // before the switch; empty text maps to InvalidStatus here.
        if (InputValidator.anyEmpty(type)) {
            return InvalidStatus;
        }
        switch (type) {
            case "created": // 派单中-待接单
                return Running_waiting_driver_receiving_order;
            case "dispatched": // 派单中-未出发
                return Running_order_none_started;
            case "arriving": // 派单中-已出发
                return Running_accepted_order;
            case "arrived": // 派单中-候乘中
                return Running_waiting_for_passenger;
            case "serviceStarted": // 服务中
                return Running_in_service;
            case "serviceFinished": // 到达目的地
                return Completed_arrived_the_destination;
            case "feeSubmitted": //待支付
                return Completed_initiate_payment;
            case "paid": //已支付
                return Completed_paid_money;
            case "completed": //已评价
                return Completed_evaluated;
            case "canceled": //订单取消
                return Cancelled;
            case "redispatched": //重新寻找司机接单
                return Callback_redispatched;
            case "priceUp": //加价
                return Callback_priceUp;
            case "priceDown": //减低价格
                return Callback_priceDown;
            case "canRetryInvalid":
                return Callback_canRetryInvalid;
            case "noRetryInvalid":
                return Invalid_Order;
            // Any text not listed gives InvalidStatus, and matching is case-sensitive, so "Paid"
            // or "PAID" does not match "paid".
            default:
                return InvalidStatus;
        }
    }

    public static String getStatus(OrderStatus orderStatus) {
        // Switching on a null enum throws NullPointerException, so callers must pass a constant.
        // For each of the ten main constants, getOrderStatus(getStatus(x)) returns x.
        switch (orderStatus) {
            case Running_waiting_driver_receiving_order: // 派单中-待接单
                return "created";
            case Running_order_none_started: // 派单中-未出发
                return "dispatched";
            case Running_accepted_order: // 派单中-已出发
                return "arriving";
            case Running_waiting_for_passenger: // 派单中-候乘中
                return "arrived";
            case Running_in_service: // 服务中
                return "serviceStarted";
            case Completed_arrived_the_destination: // 到达目的地
                return "serviceFinished";
            case Completed_initiate_payment: //待支付
                return "feeSubmitted";
            case Completed_paid_money: // 已支付
                return "paid";
            case Completed_evaluated: // 已评价
                return "completed";
            case Cancelled: //订单取消
                return "canceled";
            // Invalid_Order, InvalidStatus and all five Callback_ constants land here, so passing
            // the result to getOrderStatus gives InvalidStatus rather than the original constant.
            default: //失效
                return "invalidStatus";
        }
    }

    public String getType() {
        return type;
    }
}
