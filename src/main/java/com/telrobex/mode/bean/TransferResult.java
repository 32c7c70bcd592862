/*
 * Serializable outcome of a transfer: type and result codes as ints, plus payee, amount and
 * failure cause as Strings. It can be built whole by a constructor or filled field by field with
 * setters.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class TransferResult implements Serializable {
    private int transferType;//转帐类型 0：充值；1：提现；2：代付；3：代收
    private int transferResult;//结果    1：转帐成功；2：转帐失败
    private String payee;//对方姓名
    /**
     * Kept as a String, so callers display or parse it; no numeric check happens here.
     */
    private String amount;//金额
    private String failureCause;//失败原因

    public String getAmount() {
        return amount;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public String getPayee() {
        return payee;
    }

    public int getTransferResult() {
        return transferResult;
    }

    public int getTransferType() {
        return transferType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setTransferResult(int transferResult) {
        this.transferResult = transferResult;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    /**
     * Both codes are left at 0. The transferType note treats 0 as a real type, and 0 lies outside
     * the listed result codes.
     */
    public TransferResult() {
    }

    /**
     * Leaves payee null. The five-argument form inserts payee between transferResult and amount,
     * so the two constructors take their Strings in different orders.
     */
    public TransferResult(int transferType, int transferResult, String amount, String failureCause) {
        this.transferType = transferType;
        this.transferResult = transferResult;
        this.amount = amount;
        this.failureCause = failureCause;
    }

    public TransferResult(int transferType, int transferResult, String payee, String amount, String failureCause) {
        this.transferType = transferType;
        this.transferResult = transferResult;
        this.payee = payee;
        this.amount = amount;
        this.failureCause = failureCause;
    }
}
