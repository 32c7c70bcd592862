/*
 * Serializable record of member training data: two BigDecimal money amounts, a role string, a
 * peiXunStr string and a creation date kept as text. Values pass through unchanged with no parsing
 * or defaults.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class TrainingDetail implements Serializable {
    /**
     * Both BigDecimal fields stay null until set, so callers must check for null before arithmetic
     * such as add or compareTo.
     */
    private BigDecimal memberCashRevenue;
    private BigDecimal memberAmount;
    private String roleStr;//会员角色
    private String peiXunStr;
    /**
     * Held as a String, so no date format is enforced here.
     */
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public BigDecimal getMemberAmount() {
        return memberAmount;
    }

    public BigDecimal getMemberCashRevenue() {
        return memberCashRevenue;
    }

    public String getPeiXunStr() {
        return peiXunStr;
    }

    public String getRoleStr() {
        return roleStr;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setMemberAmount(BigDecimal memberAmount) {
        this.memberAmount = memberAmount;
    }

    public void setMemberCashRevenue(BigDecimal memberCashRevenue) {
        this.memberCashRevenue = memberCashRevenue;
    }

    public void setPeiXunStr(String peiXunStr) {
        this.peiXunStr = peiXunStr;
    }

    public void setRoleStr(String roleStr) {
        this.roleStr = roleStr;
    }
}
