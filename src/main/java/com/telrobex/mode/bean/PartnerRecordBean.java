/*
 * Holds a list of card records with no paging total and no share fields. ListBean carries the same
 * keys as PartnerCardBean.ListBean, but here the use-user id, date, phone, area code and name are
 * typed String and an email field is added, while remark, remarks and buyUserName stay Object. All
 * accessors pass values straight through with no checks, so unset references read as null, numbers
 * as 0 and flags as false. Both classes are Serializable, so any runtime objects held in the
 * Object fields and the list must be serializable as well.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.List;

public class PartnerRecordBean implements Serializable {

    /**
     * Null until setList runs; the getter returns this same instance, so edits made through it
     * affect the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A single record. It is a separate nested class from PartnerCardBean.ListBean, so an instance
     * of one cannot be assigned or cast to the other, even though most fields match.
     */
    public static class ListBean implements Serializable {

        private String buyUserPhone;
        /**
         * Binary double: a price such as 19.9 is stored as the nearest representable value, so
         * round it when formatting for display.
         */
        private double cardPrice;
        /**
         * A per-record value; this class has no outer total to compare it with.
         */
        private int pageNo;
        private String cardCode;
        private String buyUserId;
        /**
         * Typed String here, so the value reads directly as text without the type checks that an
         * Object field needs.
         */
        private String useUserId;
        /**
         * Still Object, so callers must check the runtime type before casting; in this class only
         * the use-user fields are typed String.
         */
        private Object remark;
        private int cardType;
        private Object remarks;
        private String cardStatus;
        private String useDate;
        private String useUserPhone;
        private String createDate;
        private String cardImage;
        private String id;
        private String useUserAreaCode;
        private String updateDate;
        private String cardName;
        private String memberOrderSn;
        private String useUserName;
        private boolean readonly;
        private String memberOrderId;
        /**
         * Also Object; a non-serializable value here makes serialization of the whole record fail.
         */
        private Object buyUserName;
        private boolean isNewRecord;
        /**
         * Present only in this record type, and null unless set.
         */
        private String email;

        public String getBuyUserPhone() {
            return buyUserPhone;
        }

        public void setBuyUserPhone(String buyUserPhone) {
            this.buyUserPhone = buyUserPhone;
        }

        public double getCardPrice() {
            return cardPrice;
        }

        public void setCardPrice(double cardPrice) {
            this.cardPrice = cardPrice;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getBuyUserId() {
            return buyUserId;
        }

        public void setBuyUserId(String buyUserId) {
            this.buyUserId = buyUserId;
        }

        public String getUseUserId() {
            return useUserId;
        }

        public void setUseUserId(String useUserId) {
            this.useUserId = useUserId;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getUseDate() {
            return useDate;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public String getUseUserPhone() {
            return useUserPhone;
        }

        public void setUseUserPhone(String useUserPhone) {
            this.useUserPhone = useUserPhone;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCardImage() {
            return cardImage;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUseUserAreaCode() {
            return useUserAreaCode;
        }

        public void setUseUserAreaCode(String useUserAreaCode) {
            this.useUserAreaCode = useUserAreaCode;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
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

        public String getUseUserName() {
            return useUserName;
        }

        public void setUseUserName(String useUserName) {
            this.useUserName = useUserName;
        }

        public boolean isReadonly() {
            return readonly;
        }

        public void setReadonly(boolean readonly) {
            this.readonly = readonly;
        }

        public String getMemberOrderId() {
            return memberOrderId;
        }

        public void setMemberOrderId(String memberOrderId) {
            this.memberOrderId = memberOrderId;
        }

        public Object getBuyUserName() {
            return buyUserName;
        }

        public void setBuyUserName(Object buyUserName) {
            this.buyUserName = buyUserName;
        }

        /**
         * Named isIsNewRecord, so JavaBeans introspection reports the property as isNewRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
