/*
 * Holds one wallet transaction record: id, number, order type, paid date and remark as strings,
 * and the amounts of the transaction as BigDecimal, namely discount, total price and the recharged
 * amounts in three point units. It is a plain Serializable holder with no logic.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 描述：钱包的流水
 */

public class WalletTransaction implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class. Changing this number makes previously serialized records fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2553553821068755104L;
    //抵扣金额
    private BigDecimal discountPrice;
    private String id;
    private String number;
    private String orderType;
    /**
     * paidDate is kept as a string, so no date parsing or time zone handling happens in this
     * class.
     */
    private String paidDate;
    //充值的魔点
    private BigDecimal rechangeMd;
    //充值的魔豆
    private BigDecimal rechangeModou;
    //充值的魔分
    private BigDecimal rechangeScore;

    private String remark;
    //总价
    private BigDecimal totalPrice;

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public BigDecimal getRechangeMd() {
        return rechangeMd;
    }

    public BigDecimal getRechangeModou() {
        return rechangeModou;
    }

    public BigDecimal getRechangeScore() {
        return rechangeScore;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setRechangeMd(BigDecimal rechangeMd) {
        this.rechangeMd = rechangeMd;
    }

    public void setRechangeModou(BigDecimal rechangeModou) {
        this.rechangeModou = rechangeModou;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }
}
