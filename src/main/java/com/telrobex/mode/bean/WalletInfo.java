/*
 * Holds recharge settings for the wallet: a minimum recharge amount, the deducted and total
 * balances, a list of rechargePrivilege amounts, a tip, activity data and a list of amount tiers.
 * getLargessScale looks up the tier whose range contains a given amount and returns that tier's
 * modianProportion minus one, or zero when no tier matches.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WalletInfo implements Serializable {

    //最小充值金额
    private BigDecimal minRechargeAmount;
    //余额扣除金额
    private BigDecimal occupy;
    //总余额
    private BigDecimal totalBalance;
    private String tip;
    private List<BigDecimal> rechargePrivilege;
    private List<RechargeExchangeBean> rechargeExchange;
    private RechargeActivityBean activityCommonDto;

    public RechargeActivityBean getActivityCommonDto() {
        return activityCommonDto;
    }

    //描述：根据目标金额计算比例
    public BigDecimal getLargessScale(BigDecimal money) {
        // Tiers are checked in list order, and the first where minMoney <= money <= maxMoney wins,
        // with both ends inclusive; rechargeExchange must be non-null. Example: tiers [0,100] at
        // 1.0 and [100,500] at 1.2 with money 100 pick the first and return 0.0.
        for (RechargeExchangeBean bean : rechargeExchange) {
            if (bean.getMinMoney().compareTo(money) != 1) {
                if (bean.getMaxMoney().compareTo(money) == -1) {
                    continue;
                }
                // BigDecimal.valueOf works from the double's string form, so a proportion of 1.2
                // gives exactly 0.2 rather than a binary rounding error.
                return BigDecimal.valueOf(bean.getModianProportion()).subtract(BigDecimal.valueOf(1));
            }
        }
        return BigDecimal.valueOf(0);
    }

    public BigDecimal getMinRechargeAmount() {
        return minRechargeAmount;
    }

    public BigDecimal getModianZH() {
        return modianZH;
    }

    public BigDecimal getOccupy() {
        return occupy;
    }

    public List<RechargeExchangeBean> getRechargeExchange() {
        return rechargeExchange;
    }

    public BigDecimal getRechargeMoney() {
        return rechargeMoney;
    }

    public List<BigDecimal> getRechargePrivilege() {
        return rechargePrivilege;
    }

    public String getTip() {
        return tip;
    }

    public BigDecimal getTotalBalance() {
        return totalBalance;
    }

    private BigDecimal rechargeMoney;
    private BigDecimal modianZH;


    public class RechargeExchangeBean implements Serializable {

        private String id;
        private BigDecimal minMoney;
        private BigDecimal maxMoney;
        private double modianProportion;
        private String remark;
        private String modian;
        private String rechargeMode;

        public String getId() {
            return id;
        }

        public BigDecimal getMaxMoney() {
            return maxMoney;
        }

        public BigDecimal getMinMoney() {
            return minMoney;
        }

        public Object getModian() {
            return modian;
        }

        public double getModianProportion() {
            return modianProportion;
        }

        public String getRechargeMode() {
            return rechargeMode;
        }

        public String getRemark() {
            return remark;
        }
    }
}
