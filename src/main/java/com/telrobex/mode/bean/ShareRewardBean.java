/*
 * Holds a share-reward summary: invite, acquire and lose counts, a count, and coupon and modian
 * totals, all as Strings, plus a list of RewardBean award records. Nothing is computed here. The
 * outer accessors and those of RewardBean pass values straight through.
 */
package com.telrobex.mode.bean;

import java.util.List;

/**
 * Does not implement Serializable, and neither does RewardBean, so neither can go through Java
 * object serialization as it stands.
 */
public class ShareRewardBean {

    /**
     * These count and total values are Strings, so any arithmetic or comparison needs parsing
     * first, and the caller has to handle null or non-numeric text.
     */
    private String alreadyAcquireNum;
    private String alreadyInviteNum;
    private String alreadyLoseNum;
    private String count;
    private String couponTotal;
    private String modianTotal;
    /**
     * Null until setShareAwardList runs. The getter returns this same list, so changes made
     * through it show up in this bean.
     */
    private List<RewardBean> shareAwardList;

    public String getAlreadyAcquireNum() {
        return alreadyAcquireNum;
    }

    public String getAlreadyInviteNum() {
        return alreadyInviteNum;
    }

    public String getAlreadyLoseNum() {
        return alreadyLoseNum;
    }

    public String getCount() {
        return count;
    }

    public String getCouponTotal() {
        return couponTotal;
    }

    public String getModianTotal() {
        return modianTotal;
    }

    public List<RewardBean> getShareAwardList() {
        return shareAwardList;
    }

    public void setAlreadyAcquireNum(String alreadyAcquireNum) {
        this.alreadyAcquireNum = alreadyAcquireNum;
    }

    public void setAlreadyInviteNum(String alreadyInviteNum) {
        this.alreadyInviteNum = alreadyInviteNum;
    }

    public void setAlreadyLoseNum(String alreadyLoseNum) {
        this.alreadyLoseNum = alreadyLoseNum;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCouponTotal(String couponTotal) {
        this.couponTotal = couponTotal;
    }

    public void setModianTotal(String modianTotal) {
        this.modianTotal = modianTotal;
    }

    public void setShareAwardList(List<RewardBean> shareAwardList) {
        this.shareAwardList = shareAwardList;
    }

    /**
     * One award record. Because the class is static and nested, it needs no outer instance and can
     * be built on its own.
     */
    public static class RewardBean {

        private String awardCouponName;
        /**
         * awardDate and receiverTime are longs and awardModian is a double. All start at zero, so
         * an unset value looks the same as a real zero.
         */
        private long awardDate;
        private double awardModian;
        /**
         * The flag fields are Strings with no check on their content; they are stored and returned
         * exactly as set.
         */
        private String newUseFlag;
        private String oldUseFlag;
        private String receiverId;
        private String receiverNewFlag;
        private long receiverTime;

        public String getAwardCouponName() {
            return awardCouponName;
        }

        public long getAwardDate() {
            return awardDate;
        }

        public double getAwardModian() {
            return awardModian;
        }

        public String getNewUseFlag() {
            return newUseFlag;
        }

        public String getOldUseFlag() {
            return oldUseFlag;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public String getReceiverNewFlag() {
            return receiverNewFlag;
        }

        public long getReceiverTime() {
            return receiverTime;
        }

        public void setAwardCouponName(String awardCouponName) {
            this.awardCouponName = awardCouponName;
        }

        public void setAwardDate(long awardDate) {
            this.awardDate = awardDate;
        }

        public void setAwardModian(double awardModian) {
            this.awardModian = awardModian;
        }

        public void setNewUseFlag(String newUseFlag) {
            this.newUseFlag = newUseFlag;
        }

        public void setOldUseFlag(String oldUseFlag) {
            this.oldUseFlag = oldUseFlag;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public void setReceiverNewFlag(String receiverNewFlag) {
            this.receiverNewFlag = receiverNewFlag;
        }

        public void setReceiverTime(long receiverTime) {
            this.receiverTime = receiverTime;
        }
    }
}
