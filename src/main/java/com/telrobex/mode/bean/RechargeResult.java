/*
 * Bundles a completed recharge's payment mode, result code and amount with the promotion in force,
 * and reports which promotion tier, if any, the amount falls into. getReachStandardFw and
 * isReachStandard run the same inclusive range test over the tier list in order. As a result,
 * isReachStandard is true exactly when getReachStandardFw returns a tier.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 充值结果
 */
public class RechargeResult implements Serializable{
    private int rechargeMode;//充值方式
    private int rechargeResult;//支付结果 0-失败，1-成功
    private BigDecimal rechargeAmount;//充值金额
    private RechargeActivityBean rechargeActivity;
    public RechargeResult(int rechargeMode, int rechargeResult, BigDecimal rechargeAmount, RechargeActivityBean rechargeActivity) {
        this.rechargeMode = rechargeMode;
        this.rechargeResult = rechargeResult;
        this.rechargeAmount = rechargeAmount;
        this.rechargeActivity = rechargeActivity;
    }

    /**
     * 返回充值金额所在的档位，没有则返回 null
     */
    public RechargeActivityBean.FangweiBean getReachStandardFw() {
        // Needs a non-null rechargeActivity whose tier list and tier bounds are non-null. A tier
        // matches when rechargeMin <= amount <= rechargeMax, and the earliest match in list order
        // wins: with tiers 100–500 and 500–1000, an amount of 500 gets the first tier.
        for (RechargeActivityBean.FangweiBean fangwei : rechargeActivity.getFangwei()) {
            if (fangwei.getRechargeMin().compareTo(rechargeAmount) == 1 || fangwei.getRechargeMax().compareTo(rechargeAmount) == -1) {
                // 充值金额不在此档位
                continue;
            }
            return fangwei;
        }
        return null;
    }

    public RechargeActivityBean getRechargeActivity() {
        return rechargeActivity;
    }

    public BigDecimal getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRechargeMode() {
        return rechargeMode;
    }

    public int getRechargeResult() {
        return rechargeResult;
    }

    /**
     * 充值金额是否落在某个档位内
     */
    public boolean isReachStandard() {
        for (RechargeActivityBean.FangweiBean fangwei : rechargeActivity.getFangwei()) {
            if (fangwei.getRechargeMin().compareTo(rechargeAmount) == 1 || fangwei.getRechargeMax().compareTo(rechargeAmount) == -1) {
                // 充值金额不在此档位
                continue;
            }
            return true;
        }
        return false;
    }
}
