/*
 * Holds three strings returned by a pre-payment step: paymentSn, aliAuthUId and aliAuthNo.
 * Accessors pass them through unchanged, and any unset field reads as null.
 */
package com.telrobex.mode.bean;

public class PrePayResult {

    private String paymentSn;
    private String aliAuthUId;
    private String aliAuthNo;

    public String getPaymentSn() {
        return paymentSn;
    }

    public String getAliAuthUId() {
        return aliAuthUId;
    }

    public String getAliAuthNo() {
        return aliAuthNo;
    }

    public void setPaymentSn(String paymentSn) {
        this.paymentSn = paymentSn;
    }

    public void setAliAuthUId(String aliAuthUId) {
        this.aliAuthUId = aliAuthUId;
    }

    public void setAliAuthNo(String aliAuthNo) {
        this.aliAuthNo = aliAuthNo;
    }
}
