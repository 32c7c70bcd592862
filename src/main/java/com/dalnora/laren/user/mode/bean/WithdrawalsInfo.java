/*
 * Serializable holder for a withdrawal's action string, forward id and WithdrawalsType. It is
 * exposed only through plain getters and setters, with no validation.
 */
package com.dalnora.laren.user.mode.bean;

import java.io.Serializable;

public class WithdrawalsInfo implements Serializable {
    private String action;
    private String forwardId;
    /**
     * Stays null until setWithdrawalsType is called; no default type is assigned.
     */
    private WithdrawalsType withdrawalsType;

    public String getAction() {
        return action;
    }

    public String getForwardId() {
        return forwardId;
    }

    public WithdrawalsType getWithdrawalsType() {
        return withdrawalsType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setForwardId(String forwardId) {
        this.forwardId = forwardId;
    }

    public void setWithdrawalsType(WithdrawalsType withdrawalsType) {
        this.withdrawalsType = withdrawalsType;
    }
}
