/*
 * Carries the details of one withdrawal as private fields, each with a getter and a setter: who
 * asked for it, the receiving account, the amounts as BigDecimal and the times as strings. Setters
 * store values exactly as given, with no validation. No field is derived from another, so the
 * amounts stay consistent only if whoever fills the object keeps them so.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field makes copies serialized before the change unreadable.
 */
public class WithdrawalsDetail implements Serializable {
   private String userName;                     //用户姓名
    private String identityNo;                  //身份证号码
    private String alipayName;                  //支付宝姓名
    private String alipayAccount;               //支付宝账号
    private String remarks;                     //用户备注
    /**
     * Times are kept as the strings supplied; nothing here parses or checks them.
     */
    private String estimateTime;               //预计到账时间
    /**
     * Plain int with no mapping in this class; it reads 0 until setStatus is called.
     */
    private int status;                        //状态
    /**
     * BigDecimal keeps exact decimal amounts, but these fields stay null until set, so arithmetic
     * on the getters needs a null check first.
     */
    private BigDecimal forwardAmount;                //提现金额
    private BigDecimal forwardRmbFee;               //提现手续费
    private String forwardTime;                //提现时间
    private BigDecimal realGetAmount;         //实际到账金额
    private String forwardMethd;              //提现方式

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public BigDecimal getForwardAmount() {
        return forwardAmount;
    }

    public String getForwardMethd() {
        return forwardMethd;
    }

    public BigDecimal getForwardRmbFee() {
        return forwardRmbFee;
    }

    public String getForwardTime() {
        return forwardTime;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public BigDecimal getRealGetAmount() {
        return realGetAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setForwardAmount(BigDecimal forwardAmount) {
        this.forwardAmount = forwardAmount;
    }

    public void setForwardMethd(String forwardMethd) {
        this.forwardMethd = forwardMethd;
    }

    public void setForwardRmbFee(BigDecimal forwardRmbFee) {
        this.forwardRmbFee = forwardRmbFee;
    }

    public void setForwardTime(String forwardTime) {
        this.forwardTime = forwardTime;
    }

    public void setRealGetAmount(BigDecimal realGetAmount) {
        this.realGetAmount = realGetAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
