/*
 * Models a cross-border trip order. The outer object tracks order status, evaluation and the
 * refund and dispatch flags, and a nested OrderBean carries departure time, start and end
 * coordinates and price. A new instance starts as Cancelled, marked as evaluated with score 4, and
 * creates its own OrderBean, so getOrder returns non-null until setOrder replaces it. Both classes
 * are Serializable, and OrderStatus lists the six states an order can take.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class CrossBorderOrder implements Serializable {
    private OrderStatus orderStatus = OrderStatus.Cancelled;
    private int evaluationScore = 4;
    private boolean isEvaluation = true;

    private OrderBean order;
    private boolean isRefunded = false; // 订单退款
    private boolean isDispatchDriver = false; // 是否已派司机

    /**
     * Builds the trip with the current time as departure, fixed start and end latitude/longitude
     * pairs and a total price of 154.6. Callers change these through getOrder() or replace the
     * whole object with setOrder.
     */
    public CrossBorderOrder() {
        order = new OrderBean();
        order.setDepartureTime(System.currentTimeMillis());
        order.setSlat(22.681367);
        order.setSlng(114.130265);
        order.setElat(22.608018);
        order.setElng(113.855678);
        order.setTotalPrice(154.6);
    }

    public enum OrderStatus {
        WaitingForAcceptance, // 待接单
        WaitingForSentCar, // 待发车
        WaitingForTrip, // 待行程
        RunningInService, // 运行中
        Completed, // 已完成
        Cancelled; // 已取消
    }

    public int getEvaluationScore() {
        return evaluationScore;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public boolean isDispatchDriver() {
        return isDispatchDriver;
    }

    public boolean isEvaluation() {
        return isEvaluation;
    }

    public boolean isRefunded() {
        return isRefunded;
    }

    public void setDispatchDriver(boolean isDispatchDriver) {
        this.isDispatchDriver = isDispatchDriver;
    }

    public void setEvaluation(boolean isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public void setEvaluationScore(int evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    /**
     * Stores whatever is passed, including null, in place of the OrderBean the constructor
     * created. After this, getOrder returns that same object.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRefunded(boolean isRefunded) {
        this.isRefunded = isRefunded;
    }

    /**
     * Holds the trip data. It must stay Serializable because CrossBorderOrder keeps it in a field
     * and serializes it with the outer object.
     */
    public static class OrderBean implements Serializable {
        private long departureTime; // 出发时间
        private double elat; // 终点纬度
        private double elng;
        private double slat; // 起点纬度
        private double slng; // 起点经度
        private double totalPrice; // 费用

        public long getDepartureTime() {
            return departureTime;
        }

        public double getElat() {
            return elat;
        }

        public double getElng() {
            return elng;
        }

        public double getSlat() {
            return slat;
        }

        public double getSlng() {
            return slng;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        /**
         * The constructor fills this from System.currentTimeMillis, so the value is milliseconds
         * since the epoch.
         */
        public void setDepartureTime(long departureTime) {
            this.departureTime = departureTime;
        }

        public void setElat(double elat) {
            this.elat = elat;
        }

        public void setElng(double elng) {
            this.elng = elng;
        }

        public void setSlat(double slat) {
            this.slat = slat;
        }

        public void setSlng(double slng) {
            this.slng = slng;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
