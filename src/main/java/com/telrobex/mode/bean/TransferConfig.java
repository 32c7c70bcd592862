/*
 * Transfer settings: whether a pay password exists, a transfer amount and a tip text, mostly
 * supplied through the constructors.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class TransferConfig implements Serializable {
    private boolean payPassword;//支付密码   true: 有支付密码
    private BigDecimal mTransferAmount;
    private String tip;

    public String getTip() {
        return tip;
    }

    public TransferConfig() {
    }

    /**
     * Returns a BigDecimal of zero when no amount was set, so callers can do arithmetic without a
     * null check.
     */
    public BigDecimal getmTransferAmount() {
        return mTransferAmount != null ? mTransferAmount : new BigDecimal(0);
    }

    public boolean isPayPassword() {
        return payPassword;
    }

    public void setmTransferAmount(BigDecimal mTransferAmount) {
        this.mTransferAmount = mTransferAmount;
    }

    /**
     * Leaves tip null; the three-argument form sets it as well.
     */
    public TransferConfig(boolean payPassword, BigDecimal mTransferAmount) {
        this.payPassword = payPassword;
        this.mTransferAmount = mTransferAmount;
    }

    public TransferConfig(boolean payPassword, BigDecimal mTransferAmount, String tip) {
        this.payPassword = payPassword;
        this.mTransferAmount = mTransferAmount;
        this.tip = tip;
    }
}
