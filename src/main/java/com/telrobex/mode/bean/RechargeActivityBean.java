/*
 * Describes a recharge promotion: its type code, start and end times as longs, the images and text
 * shown on the recharge home and completion screens, and a list of FangweiBean amount tiers. The
 * class offers only getters and never assigns its fields itself, so it is read-only to callers.
 * RechargeResult walks the tier list to find the tier that holds a recharge amount.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RechargeActivityBean implements Serializable {

    /**
     * One amount tier bounded by rechargeMin and rechargeMax, both of which RechargeResult treats
     * as inclusive.
     */
    public static class FangweiBean implements Serializable {

        private int effectiveDate;
        private int lrProportion;
        private BigDecimal rechargeMax;
        private BigDecimal rechargeMin;

        public int getEffectiveDate() {
            return effectiveDate;
        }

        public int getLrProportion() {
            return lrProportion;
        }

        public BigDecimal getRechargeMax() {
            return rechargeMax;
        }

        public BigDecimal getRechargeMin() {
            return rechargeMin;
        }

    }

    private String type;//充值活动类型：0-无充值活动，1-首冲，2-优惠充值
    private int shouChong;
    private long endDate;//活动结束时间
    private long startDate;//活动开始时间
    private String rechargeLastImgCx;//充值完成界面活动图片
    private String rechargeIndexImgCx;//首页充值活动图片
    private String tip;//充值首页显示活动标题
    private String rechargeIndexTextCx;//首页配置文字
    private String rechargeLastTextCx;//充值完成界面文字

    private List<FangweiBean> fangwei;

    public long getEndDate() {
        return endDate;
    }

    public List<FangweiBean> getFangwei() {
        return fangwei;
    }

    /**
     * The image and text getters drop the Cx suffix of the fields they read, so
     * getRechargeIndexImg returns rechargeIndexImgCx.
     */
    public String getRechargeIndexImg() {
        return rechargeIndexImgCx;
    }

    public String getRechargeIndexText() {
        return rechargeIndexTextCx;
    }

    public String getRechargeLastImg() {
        return rechargeLastImgCx;
    }

    public String getRechargeLastText() {
        return rechargeLastTextCx;
    }

    public int getShouChong() {
        return shouChong;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTip() {
        return tip;
    }

    public String getType() {
        return type;
    }

}
