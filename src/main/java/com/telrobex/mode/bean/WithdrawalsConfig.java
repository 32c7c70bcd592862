/*
 * Holds the settings for a withdrawal screen: a pay-password flag, whether withdrawing is allowed,
 * the linked bank and Alipay account details, amount limits, the remaining count, tips, a
 * proportion and a list of fee tiers. getPoundage is the only computed value: it finds the fee
 * tier that contains an amount and applies that tier's percentage to it. Everything else is a
 * plain field read and written through accessors.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WithdrawalsConfig implements Serializable {
    private boolean payPassword;
    private boolean canForward;
    private boolean addAlipay;
    private String accountName;
    private String bankName;
    private String bankAccount;
    private String tip;
    //最大提现额度
    private BigDecimal maxForwardAmount;
    private String alipayName;
    //剩余提现次数
    private BigDecimal surplusMonthForwardCount;
    //提现说明
    private String tipMessage;
    //最低提现额度
    private BigDecimal minForwardAmount;

    private BigDecimal conForwardAmount;

    private boolean isFullCashWithdrawal;

    private String alipayAccount;

    private int forwardProportion;

    private List<FeeListBean> feeList;

    public String getAccountName() {
        return accountName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public BigDecimal getConForwardAmount() {
        return conForwardAmount;
    }

    public List<FeeListBean> getFeeList() {
        return feeList;
    }

    public int getForwardProportion() {
        return forwardProportion;
    }

    public BigDecimal getMaxForwardAmount() {
        return maxForwardAmount;
    }

    public BigDecimal getMinForwardAmount() {
        return minForwardAmount;
    }

    //描述：拿到对应的手续费
    public BigDecimal getPoundage(BigDecimal amount) {
        // Tiers are checked in list order, and the first where minAmount <= amount < maxAmount is
        // used, so the lower bound is inclusive and the upper bound exclusive. An amount equal to
        // a tier's maxAmount falls to the next tier starting there, or gets zero if there is none.
        // feeList must be non-null.
        for (FeeListBean bean : feeList) {
            if (bean.getMinAmount().compareTo(amount) != 1 && bean.getMaxAmount().compareTo(amount) == 1) {
                // feeAmount is a percentage: dividing by 100.0 and then multiplying gives the fee.
                // For example, feeAmount 2 and amount 500 give 0.02 times 500 = 10.00. The scale
                // comes from the multiplication, with no rounding applied.
                BigDecimal feeAmount = BigDecimal.valueOf(bean.getFeeAmount() / 100.0);
                return feeAmount.multiply(amount);
            }
        }
        // No matching tier, including an empty feeList, means no fee, so the result is zero.
        return BigDecimal.valueOf(0L);
    }

    public BigDecimal getSurplusMonthForwardCount() {
        return surplusMonthForwardCount;
    }

    public String getTip() {
        return tip;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public boolean isAddAlipay() {
        return addAlipay;
    }

    public boolean isCanForward() {
        return canForward;
    }

    public boolean isFullCashWithdrawal() {
        return isFullCashWithdrawal;
    }

    public boolean isPayPassword() {
        return payPassword;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAddAlipay(boolean addAlipay) {
        this.addAlipay = addAlipay;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setConForwardAmount(BigDecimal conForwardAmount) {
        this.conForwardAmount = conForwardAmount;
    }

    public void setFeeList(List<FeeListBean> feeList) {
        this.feeList = feeList;
    }

    public void setForwardProportion(int forwardProportion) {
        this.forwardProportion = forwardProportion;
    }

    public void setFullCashWithdrawal(boolean fullCashWithdrawal) {
        isFullCashWithdrawal = fullCashWithdrawal;
    }

    public void setMaxForwardAmount(BigDecimal maxForwardAmount) {
        this.maxForwardAmount = maxForwardAmount;
    }

    public void setMinForwardAmount(BigDecimal minForwardAmount) {
        this.minForwardAmount = minForwardAmount;
    }

    public void setPayPassword(boolean payPassword) {
        this.payPassword = payPassword;
    }

    public void setSurplusMonthForwardCount(BigDecimal surplusMonthForwardCount) {
        this.surplusMonthForwardCount = surplusMonthForwardCount;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * One fee tier for getPoundage: a half-open range [minAmount, maxAmount) and a percentage
     * feeAmount held as a double, which is converted to BigDecimal only when the fee is computed.
     */
    public static class FeeListBean {

        private BigDecimal minAmount;
        private BigDecimal maxAmount;
        private double feeAmount;

        public double getFeeAmount() {
            return feeAmount;
        }

        public BigDecimal getMaxAmount() {
            return maxAmount;
        }

        public BigDecimal getMinAmount() {
            return minAmount;
        }

        public void setFeeAmount(double feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setMaxAmount(BigDecimal maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setMinAmount(BigDecimal minAmount) {
            this.minAmount = minAmount;
        }
    }
}
