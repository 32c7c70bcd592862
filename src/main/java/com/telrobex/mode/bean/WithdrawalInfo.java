/*
 * Describes one withdrawal request: the amount, whether it is a full-cash withdrawal, a tip, and
 * optional company and income ids. The constructor fills the first three, and the ids and the
 * enterprise flag are set afterwards through setters.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithdrawalInfo implements Serializable {

    /**
     * Defaults to true, so every new instance counts as an enterprise withdrawal until
     * setEnterpriseWithdrawal(false) is called.
     */
    private boolean isEnterpriseWithdrawal = true;
    private BigDecimal amount;
    private String tip;
    private boolean isFullCashWithdrawal;
    private String companyId;
    private String incomeId;

    /**
     * There is no no-argument constructor, so an instance needs amount, full-cash flag and tip up
     * front; companyId and incomeId stay null until set.
     */
    public WithdrawalInfo(BigDecimal amount, boolean isFullCash, String tip) {
        this.amount = amount;
        isFullCashWithdrawal = isFullCash;
        this.tip = tip;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public String getTip() {
        return tip;
    }

    public boolean isEnterpriseWithdrawal() {
        return isEnterpriseWithdrawal;
    }

    public boolean isFullCashWithdrawal() {
        return isFullCashWithdrawal;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEnterpriseWithdrawal(boolean enterpriseWithdrawal) {
        isEnterpriseWithdrawal = enterpriseWithdrawal;
    }

    public void setFullCashWithdrawal(boolean fullCashWithdrawal) {
        isFullCashWithdrawal = fullCashWithdrawal;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
