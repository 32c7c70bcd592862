/*
 * Holds one receiver address record for a member: receiver name, country, province, city, region,
 * area code, street address, phone and email, plus default and deletion flags, and timestamps kept
 * as strings. It also carries paging and display state such as pageNo, isLast and readonly.
 * Identity rests on id alone: equals and hashCode both read only that field, so two records with
 * the same id are equal whatever their other fields hold.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 物流 接单信息
 */
public class ReceiveInfo implements Serializable {
    private String id; /* 编号*/
    private String userId;/*会员编号*/
    /**
     * Kept as a String rather than a boolean; the class never interprets its value.
     */
    private String  theDefault;/*是否默认地址*/
    private String receiverName;/*收承人姓名*/
    private String receiverCountry;/*收货人国家*/
    private String  receiverProvince;/*收货人省*/
    private String  receiverCity;/*收货人城市*/
    private String receiverRegion;/*收货人区域*/
    private String receiverAreaCode;/*收货人区域编码*/
    private String receiverAddress;/*收货人详细地址*/
    private String receiverPhone;/*收货人电话*/
    private String receiverEmail;/*收货人邮箱*/
    private String remarks;/*备注说明*/
    private String isFlag;/*是否删除*/
    private String  createDate;/*创建时间*/
    private String updateDate;
    private String label;
    /**
     * These paging and display fields, like every field but id, take no part in equals or
     * hashCode, so changing them never alters an object's identity.
     */
    private int pageNo;
    private boolean isNewRecord;
    private boolean isLast;
    private boolean readonly;
    /**
     * Delegates to Arrays.hashCode, which starts at 1 and folds each value in as 31 * result +
     * element hash, using 0 for a null element; for the single id that hashCode passes, a null id
     * gives 31 * 1 + 0 = 31.
     */
    private static  int hash(Object ...values) {

        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class comparison rather than instanceof, so a subclass instance is never equal to
        // a ReceiveInfo, even with the same id.
        Class<?> clazz = o.getClass();
        if (ReceiveInfo.class != clazz) {
            return false;
        }
        // A record whose id is still null equals only itself, through the identity check above, so
        // two records without ids never compare equal. If only the other object's id is null,
        // String.equals returns false.
        if (null == id) {
            return false;
        }
        return this.id.equals(((ReceiveInfo) o).id);
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getIsFlag() {
        return isFlag;
    }

    public String getLabel() {
        return label;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverAreaCode() {
        return receiverAreaCode;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverCountry() {
        return receiverCountry;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverRegion() {
        return receiverRegion;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTheDefault() {
        return theDefault;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes only id, which keeps hashCode consistent with equals because objects equal by id
        // share the same hash. Changing id through setId while the object is in a HashSet or is a
        // HashMap key leaves it stored under its old hash.
        return hash(id);
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFlag(String isFlag) {
        this.isFlag = isFlag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Writes the isLast field that isLast() reads; the setter drops the is prefix from its name.
     */
    public void setLast(boolean last) {
        isLast = last;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverAreaCode(String receiverAreaCode) {
        this.receiverAreaCode = receiverAreaCode;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverCountry(String receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public void setReceiverRegion(String receiverRegion) {
        this.receiverRegion = receiverRegion;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTheDefault(String theDefault) {
        this.theDefault = theDefault;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
