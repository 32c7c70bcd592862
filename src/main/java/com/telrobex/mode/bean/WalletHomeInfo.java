/*
 * Holds the wallet summary for the home view: balances in several point units as BigDecimal, a
 * frozen score, cash revenue, a pay-password flag, tip texts, and coupon and card counts. Two
 * getters compute values instead of returning fields: getMdProportion turns the stored fraction
 * into the remaining percentage, and getScoreTotal adds the frozen score to the member score.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class WalletHomeInfo implements Serializable {

    private double mdProportion;
    //魔点
    private BigDecimal modian;
    //魔豆
    private BigDecimal modou;
    //魔分
    private BigDecimal memberScore;
    private BigDecimal freezeScore;//冻结的魔分
    private BigDecimal memberCashRevenue;//现金收益
    //是否设置支付密码
    private boolean payPassword;
    private String cashTransferMdTxt;//兑换魔点提示
    private String scoreTxt;//积分总额明细
    private int userCoupons;//  代金券
    private int userModouCardNum;


    public String getCashTransferMdTxt() {
        return cashTransferMdTxt;
    }

    public BigDecimal getFreezeScore() {
        return freezeScore;
    }

    //魔点 百分比 与100的差值 返回int
    public int getMdProportion() {
        // BigDecimal.valueOf uses the double's string form, so 0.3 becomes exactly 0.3, and times
        // 100 gives 30, so the method returns 70. intValue drops any fraction: 0.255 gives 25.5,
        // truncated to 25, so the method returns 75.
        int value = BigDecimal.valueOf(mdProportion).multiply(BigDecimal.valueOf(100)).intValue();
        value = 100 - value;
        return value;
    }

    public BigDecimal getMemberCashRevenue() {
        return memberCashRevenue;
    }

    public BigDecimal getMemberScore() {
        return memberScore;
    }

    public BigDecimal getModian() {
        return modian;
    }

    public BigDecimal getModou() {
        return modou;
    }

    public BigDecimal getScoreTotal() {
        // If either part is null the sum is skipped and memberScore is returned as it is, which is
        // null when memberScore itself is missing. With 10 and 5 the result is 15.
        if (memberScore == null || freezeScore == null)
            return memberScore;
        return memberScore.add(freezeScore);
    }

    public String getScoreTxt() {
        return scoreTxt;
    }

    public int getUserCoupons() {
        return userCoupons;
    }

    public int getUserModouCardNum() {
        return userModouCardNum;
    }

    public boolean isPayPassword() {
        return payPassword;
    }

    public void setFreezeScore(BigDecimal freezeScore) {
        this.freezeScore = freezeScore;
    }

    public void setModian(BigDecimal modian) {
        this.modian = modian;
    }

    public void setModou(BigDecimal modou) {
        this.modou = modou;
    }

    public void setScoreTxt(String scoreTxt) {
        this.scoreTxt = scoreTxt;
    }

    public void setUserCoupons(int userCoupons) {
        this.userCoupons = userCoupons;
    }

    public void setUserModouCardNum(int userModouCardNum) {
        this.userModouCardNum = userModouCardNum;
    }
}
