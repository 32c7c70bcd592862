/*
 * Carries one page of partner cards for display and sharing: a list of per-card ListBean records,
 * a total count, and the title, description, image and URL used when sharing. Every getter returns
 * the stored value or reference and every setter overwrites it, with no checks, copies or derived
 * fields, so unset strings and the list read as null and the count as 0. Both classes implement
 * Serializable, so the list implementation and every value placed in the Object-typed fields must
 * also be serializable, or writing the object throws NotSerializableException.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.List;

public class PartnerCardBean implements Serializable {

    private String shareDesc;
    private String shareImg;
    private String shareUrl;
    private String shareTitle;
    /**
     * Set separately from the list, so it can exceed list.size() when the list holds only one
     * page; nothing here keeps the two in step.
     */
    private int totalCount;
    /**
     * Null until setList is called, so code that iterates it must check for null first.
     */
    private List<ListBean> list;


    /**
     * Returns the same list instance that was set, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Stores the caller's list without copying it, so later edits to that list change this bean
     * too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One card record. The eight Object-typed fields accept any value, so readers must check the
     * runtime type before casting.
     */
    public static class ListBean implements Serializable {
        private String buyUserPhone;
        /**
         * Held as a binary double, so 0.1 and 0.2 do not add up to exactly 0.3 (the sum is
         * 0.30000000000000004); round before display or comparison.
         */
        private double cardPrice;
        /**
         * Stored per record and independent of the outer totalCount.
         */
        private int pageNo;
        private String cardCode;
        private String buyUserId;
        private Object useUserId;
        private Object remark;
        private int cardType;
        private Object remarks;
        private String cardStatus;
        private Object useDate;
        private Object useUserPhone;
        private String createDate;
        private String cardImage;
        private String id;
        private Object useUserAreaCode;
        private String updateDate;
        private String cardName;
        private String memberOrderSn;
        private Object useUserName;
        /**
         * Defaults to false when never set, as isNewRecord does.
         */
        private boolean readonly;
        private String memberOrderId;
        private Object buyUserName;
        private boolean isNewRecord;

        public String getBuyUserPhone() {
            return buyUserPhone;
        }

        public double getCardPrice() {
            return cardPrice;
        }

        public int getPageNo() {
            return pageNo;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getBuyUserId() {
            return buyUserId;
        }

        /**
         * Returns Object, so a caller that expects text must check for null and for the actual
         * type before casting, unlike getBuyUserId, which is typed String.
         */
        public Object getUseUserId() {
            return useUserId;
        }

        public Object getRemark() {
            return remark;
        }

        public int getCardType() {
            return cardType;
        }

        public Object getRemarks() {
            return remarks;
        }

        public Object getUseDate() {
            return useDate;
        }

        public Object getUseUserPhone() {
            return useUserPhone;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public Object getUseUserAreaCode() {
            return useUserAreaCode;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public Object getUseUserName() {
            return useUserName;
        }

        public boolean isReadonly() {
            return readonly;
        }

        public String getMemberOrderId() {
            return memberOrderId;
        }

        public Object getBuyUserName() {
            return buyUserName;
        }

        /**
         * Under JavaBeans naming, this accessor pair exposes a property called isNewRecord rather
         * than newRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setBuyUserPhone(String buyUserPhone) {
            this.buyUserPhone = buyUserPhone;
        }

        public void setCardPrice(double cardPrice) {
            this.cardPrice = cardPrice;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public void setBuyUserId(String buyUserId) {
            this.buyUserId = buyUserId;
        }

        public void setUseUserId(Object useUserId) {
            this.useUserId = useUserId;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setUseDate(Object useDate) {
            this.useDate = useDate;
        }

        public void setUseUserPhone(Object useUserPhone) {
            this.useUserPhone = useUserPhone;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUseUserAreaCode(Object useUserAreaCode) {
            this.useUserAreaCode = useUserAreaCode;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUseUserName(Object useUserName) {
            this.useUserName = useUserName;
        }

        public void setReadonly(boolean readonly) {
            this.readonly = readonly;
        }

        public void setMemberOrderId(String memberOrderId) {
            this.memberOrderId = memberOrderId;
        }

        public void setBuyUserName(Object buyUserName) {
            this.buyUserName = buyUserName;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getCardImage() {
            return cardImage;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getMemberOrderSn() {
            return memberOrderSn;
        }

        public void setMemberOrderSn(String memberOrderSn) {
            this.memberOrderSn = memberOrderSn;
        }
    }
}
