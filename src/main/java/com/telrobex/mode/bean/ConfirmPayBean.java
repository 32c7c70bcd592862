/*
 * Carries the data needed to confirm payment for an order. This covers the amount, order
 * identifiers and codes, an insurance flag and count, the policy holder, and the seconds left
 * before the payment deadline. Most members are plain accessors, with two exceptions. The String
 * overload of setIntervalSecond derives the remaining seconds from a deadline string. The boolean
 * overload of getPolicyHolderInfo stamps a flag on the held PolicyHolderInfo before returning it.
 */
package com.telrobex.mode.bean;

import com.telrobex.base.util.PriceFormatter;

import java.io.Serializable;
import java.util.Date;

public class ConfirmPayBean implements Serializable {
    private double amount;
    private int form;
    private int insureNum;
    /**
     * Seconds until the deadline, stored once when set; it is a snapshot and does not count down
     * by itself.
     */
    private long intervalSecond;
    /**
     * Because the field is named isAddInsurance, its bean accessors are isAddInsurance and
     * setAddInsurance.
     */
    private boolean isAddInsurance;
    private int orderClass;
    private String orderId;
    private String orderNo;
    private int orderType;
    private PolicyHolderInfo policyHolderInfo;
    private int type;

    public double getAmount() {
        return amount;
    }

    public int getForm() {
        return form;
    }

    public int getInsureNum() {
        return insureNum;
    }

    public long getIntervalSecond() {
        return intervalSecond;
    }

    public int getOrderClass() {
        return orderClass;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public PolicyHolderInfo getPolicyHolderInfo() {
        return policyHolderInfo;
    }

    public int getType() {
        return type;
    }

    public boolean isAddInsurance() {
        return isAddInsurance;
    }

    public void setAddInsurance(boolean addInsurance) {
        isAddInsurance = addInsurance;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public void setInsureNum(int insureNum) {
        this.insureNum = insureNum;
    }

    public void setIntervalSecond(long intervalSecond) {
        this.intervalSecond = intervalSecond;
    }

    public void setOrderClass(int orderClass) {
        this.orderClass = orderClass;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPolicyHolderInfo(PolicyHolderInfo policyHolderInfo) {
        this.policyHolderInfo = policyHolderInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets the flag on the held PolicyHolderInfo and returns that same object. The flag therefore
     * stays set for later callers of the no-argument getter. A null policyHolderInfo makes this
     * call throw NullPointerException.
     */
    public PolicyHolderInfo getPolicyHolderInfo(boolean isFormPaySuccess) {
        policyHolderInfo.setFromPaySuccess(isFormPaySuccess);
        return policyHolderInfo;
    }

    /**
     * 计算截至时间和当前时间之间的间隔时间(秒）
     *
     * @param deadline 过期时间
     */
    public void setIntervalSecond(String deadline) {
        // Relies on PriceFormatter.parseDate returning a Date for the given string, because the
        // result is dereferenced on the next line.
        Date deadLine = PriceFormatter.parseDate(deadline);
        // Each timestamp is cut to whole seconds before the subtraction, so the result can differ
        // by one from the true gap. For example, a deadline at 10.2 s and a current time of 9.9 s
        // give 10 - 9 = 1. A deadline that has already passed gives a negative value.
        intervalSecond = deadLine.getTime() / 1000 - new Date().getTime() / 1000;
    }
}
