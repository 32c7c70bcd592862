/*
 * Holds one bank card binding together with wallet and transfer figures: card and bank details, a
 * balance, the values named with forward such as the fee, minimum, maximum and remaining monthly
 * counts, a conversion coefficient and the status of one transfer record. The amounts use mixed
 * types, with arrivalAmount and serviceCharge kept as Strings and the rest as doubles. The class
 * is Serializable and every field is a primitive or a String, so Java serialization writes it
 * whole.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class BindBankInfo implements Serializable{

    private String accountDate;
    private String withdrawalDate;
    private String bankCardNo;
    private String bankCompany;
    /**
     * The balance is a double, so arithmetic on it carries binary rounding error; no scale or unit
     * is set here.
     */
    private double conBalanceMtl;
    private String bankImage;
    private boolean payPassword;//钱包是否已经启用
    private String forwardDetailId;
    /**
     * arrivalAmount and serviceCharge are Strings, unlike the double amounts around them, so they
     * must be parsed, for example with Double.parseDouble, before any arithmetic; a null value
     * throws NullPointerException and an empty one throws NumberFormatException.
     */
    private String arrivalAmount;//到账金额
    private boolean isFromDetail;//是否来自转出记录
    private String serviceCharge;//服务费
    private int status;//行状态（1-有效，2-无效）
    private double forwardFee;
    /**
     * minForwardCount and maxForwardCount are independent doubles; nothing here requires the
     * minimum to stay at or below the maximum, or either value to be positive.
     */
    private double minForwardCount;
    private double maxForwardCount;
    private double mtlConvCoefficient;
    private double surplusMonthForwardCount;

    public double getSurplusMonthForwardCount() {
        return surplusMonthForwardCount;
    }

    public void setSurplusMonthForwardCount(double surplusMonthForwardCount) {
        this.surplusMonthForwardCount = surplusMonthForwardCount;
    }

    public double getMtlConvCoefficient() {
        return mtlConvCoefficient;
    }

    public void setMtlConvCoefficient(double mtlConvCoefficient) {
        this.mtlConvCoefficient = mtlConvCoefficient;
    }

    public double getMinForwardCount() {
        return minForwardCount;
    }

    public void setMinForwardCount(double minForwardCount) {
        this.minForwardCount = minForwardCount;
    }

    public double getMaxForwardCount() {
        return maxForwardCount;
    }

    public void setMaxForwardCount(double maxForwardCount) {
        this.maxForwardCount = maxForwardCount;
    }

    public double getForwardFee() {
        return forwardFee;
    }

    public void setForwardFee(double forwardFee) {
        this.forwardFee = forwardFee;
    }

    public String getWithdrawalDate() {
        return withdrawalDate;
    }

    public void setWithdrawalDate(String withdrawalDate) {
        this.withdrawalDate = withdrawalDate;
    }

    /**
     * The field is isFromDetail, but its accessors are isFromDetail and setFromDetail, so tools
     * that derive property names from accessors see the property as fromDetail.
     */
    public boolean isFromDetail() {
        return isFromDetail;
    }

    public void setFromDetail(boolean fromDetail) {
        isFromDetail = fromDetail;
    }

    /**
     * Only the codes 1 and 2 are described, but getStatus returns whatever int was set, and 0 if
     * setStatus was never called.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getArrivalAmount() {
        return arrivalAmount;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public String getForwardDetailId() {
        return forwardDetailId;
    }

    public void setForwardDetailId(String forwardDetailId) {
        this.forwardDetailId = forwardDetailId;
    }

    /**
     * Reports the payPassword flag, which the field comment ties to whether the wallet is enabled;
     * it is false until setPayPassword(true) is called.
     */
    public boolean isPayPassword() {
        return payPassword;
    }

    public void setPayPassword(boolean payPassword) {
        this.payPassword = payPassword;
    }

    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCompany() {
        return bankCompany;
    }

    public void setBankCompany(String bankCompany) {
        this.bankCompany = bankCompany;
    }

    public double getConBalanceMtl() {
        return conBalanceMtl;
    }

    public void setConBalanceMtl(double conBalanceMtl) {
        this.conBalanceMtl = conBalanceMtl;
    }

    public String getBankImage() {
        return bankImage;
    }

    public void setBankImage(String bankImage) {
        this.bankImage = bankImage;
    }
}
