/*
 * Carries the data for one popup: a popupType code that chooses between the two kinds named in its
 * comment, timing and order values, a toke string, a member mark and a list of entries. The member
 * mark and every list element share the nested ListBean shape, so the same accessors apply to
 * both. Details for coupons and ads are held as an undecoded JSON string in popupData, and nothing
 * in this class parses it.
 */
package com.telrobex.mode.bean;

import android.graphics.Bitmap;

import java.util.List;

public class AdvertisementBean {

    private int popupType;// 1: 优惠券, 2 弹窗广告
    /**
     * A plain int with no unit given here; it stays 0 until setIntervalTime is called.
     */
    private int intervalTime;
    private String orderId;

    private String toke;
    private ListBean memberMark;//等级
    private String popupData;//	优惠券和弹窗广告详情数据（JSON）
    /**
     * Null until setList is called; getList returns the same list object it was given, so a change
     * made through either reference shows in both.
     */
    private List<ListBean> list;

    public int getIntervalTime() {
        return intervalTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public ListBean getMemberMark() {
        return memberMark;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPopupData() {
        return popupData;
    }

    public int getPopupType() {
        return popupType;
    }

    public String getToke() {
        return toke;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMemberMark(ListBean memberMark) {
        this.memberMark = memberMark;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPopupData(String popupData) {
        this.popupData = popupData;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public void setToke(String toke) {
        this.toke = toke;
    }

    /**
     * Describes one ad or mark entry; its link fields use different types, isLinkUrl an int flag
     * and linkType a String code, so linkType is compared against strings such as "1", not ints.
     */
    public static class ListBean {

        private String adNo;

        /**
         * Marked transient, so Java serialization and other tools that honor the modifier leave
         * the image out; only setBitmap fills it, and getBitmap returns null before that.
         */
        private transient Bitmap bitmap;

        private String ejectNode;
        private String id;
        private int isLinkUrl;//0：无链接 1：有链接
        private int num;//展示次数（天为单位）
        private String linkType;//1:H5，2：APP
        private String imageUrl;//图片url
        private String remark;
        private String linkUrl;

        public String getAdNo() {
            return adNo;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getEjectNode() {
            return ejectNode;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsLinkUrl() {
            return isLinkUrl;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getNum() {
            return num;
        }

        public String getRemark() {
            return remark;
        }

        public void setAdNo(String adNo) {
            this.adNo = adNo;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setEjectNode(String ejectNode) {
            this.ejectNode = ejectNode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsLinkUrl(int isLinkUrl) {
            this.isLinkUrl = isLinkUrl;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
