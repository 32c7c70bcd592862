/*
 * Holds one coupon as it appears in a user's list: identifiers, owner details, status and
 * promotion codes, validity and expiry dates, face value, order-amount bounds and a few record
 * flags. Each field is reached only through its own getter and setter, with no validation,
 * conversion or cross-field checks, so keeping fields such as start and end dates consistent is up
 * to whoever fills the object. Dates and most codes are Strings, amounts are int or double, and
 * flags are boolean, so unset numbers read as 0 and unset flags as false.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

/**
 * <p>
 * 优惠券列表项
 * </p>
 */
public class CouponItemBean implements Serializable {

    /**
     * Fixed serialization version id. Serialized instances stay readable after edits to this class
     * only while this value stays the same; changing it makes older streams fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -9193526421543045802L;

    /**
     * id  	String
     * 优惠券ID
     */
    private String id;

    /**
     * tmsUserId  	String
     * 用户ID
     */
    private String tmsUserId;

    /**
     * couponCode  	String
     * 优惠券唯一标识（优惠券系列号）
     */
    private String couponCode;

    /**
     * status  	String
     * 优惠券使用状态               1.已领取 10.可用 20.不可用 30.已使用 40.已过期
     */
    private String status;

    /**
     * couponIntroduction  	String
     * 优惠券说明
     */
    private String couponIntroduction;

    /**
     * createDate  	String
     * 领取时间
     */
    private String createDate;

    /**
     * promotionMethod  	int
     * 优惠券优惠方式       1、百分比优惠；2、金额轮减；3、直减；4、满减；5、送免费行程；6、减价；7、免费产品
     */
    private int promotionMethod;

    /**
     * couponSerialNumber  	String
     * 优惠券系列号
     */
    private String couponSerialNumber;

    /**
     * minPrice  	double
     * 最低价格
     */
    private double minPrice;

    /**
     * useDate  	String
     * 使用时间
     */
    private String useDate;

    /**
     * userName  	String
     * 用户名称
     */
    private String userName;

    /**
     * userPhone  	String
     * 用户电话
     */
    private String userPhone;




    /**
     * 优惠券名称-中文
     */
    private String couponNameZh;

    /**
     * 优惠券名称-外文
     */
    private String couponNameEn;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 发放限制
     */
    private int couponPersonReceiveCount;

    /**
     * 生效开始日期
     */
    private String couponEffectiveDateStart;

    /**
     * 生效结束日期
     */
    private String couponEffectiveDateEnd;

    /**
     * 失效日期类型
     */
    private String expiredType;

    /**
     * 失效日期
     */
    private String expiredDate;

    /**
     * 失效描述
     */
    private String expiredDescription;

    /**
     * 优惠券面额
     */
    private double couponFaceValue;

    /**
     * 订单最低金额
     */
    private int couponOrderAmount;

    /**
     * 订单金额上限
     */
    private int couponOrderAmountMax;

    /**
     * 优惠券使用规则
     */
    private String couponUsageRules;

    /**
     * 领取方式：1. 插入数据库 2.赠送通道;3.领取通道;4.首次安装
     */
    private String receiveMethod;
    /**
     * 优惠券业务类型：1出租车，2预约，3包车，4机场接机，4机场送机，6跨城；7生活
     */
    private String couponBusinessType;
    /**
     * The accessors are isNewRecord and setNewRecord, so JavaBeans introspection names this
     * property newRecord, not isNewRecord. It defaults to false.
     */
    private boolean isNewRecord;
    private boolean readonly;
    /**
     * Uses the same naming pattern as isNewRecord: the isOpen and setOpen accessors expose this
     * field as the property open. It defaults to false.
     */
    private boolean isOpen;
    /**
     * The update time is kept as raw text, like every date in this class, and no format is
     * checked. Comparing two values with compareTo orders them as strings, not as points in time.
     */
    private String updateDate;
    /**
     * A second coupon identifier held beside id. Nothing in this class ties the two together or
     * keeps them in step.
     */
    private String trCouponId;

    public String getCouponBusinessType() {
        return couponBusinessType;
    }

    public void setCouponBusinessType(String couponBusinessType) {
        this.couponBusinessType = couponBusinessType;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getTrCouponId() {
        return trCouponId;
    }

    public void setTrCouponId(String trCouponId) {
        this.trCouponId = trCouponId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public String getCouponUsageRules() {
        return couponUsageRules;
    }

    public void setCouponUsageRules(String couponUsageRules) {
        this.couponUsageRules = couponUsageRules;
    }

    public String getReceiveMethod() {
        return receiveMethod;
    }

    public void setReceiveMethod(String receiveMethod) {
        this.receiveMethod = receiveMethod;
    }

    public String getTmsUserId() {
        return tmsUserId;
    }

    public void setTmsUserId(String tmsUserId) {
        this.tmsUserId = tmsUserId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Status is a String code, so test it with equals, for example "30".equals(getStatus()). Using
     * == compares references and can fail for equal text, and an unset status is null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the promotion method as an int. If it was never set it is 0, which matches none of
     * the documented codes, so 0 can only mean the value was never assigned.
     */
    public int getPromotionMethod() {
        return promotionMethod;
    }

    public void setPromotionMethod(int promotionMethod) {
        this.promotionMethod = promotionMethod;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public String getCouponNameEn() {
        return couponNameEn;
    }

    public void setCouponNameEn(String couponNameEn) {
        this.couponNameEn = couponNameEn;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCouponEffectiveDateStart() {
        return couponEffectiveDateStart;
    }

    public void setCouponEffectiveDateStart(String couponEffectiveDateStart) {
        this.couponEffectiveDateStart = couponEffectiveDateStart;
    }

    public String getCouponEffectiveDateEnd() {
        return couponEffectiveDateEnd;
    }

    public void setCouponEffectiveDateEnd(String couponEffectiveDateEnd) {
        this.couponEffectiveDateEnd = couponEffectiveDateEnd;
    }

    /**
     * The face value is a double and keeps fractions. The order-amount bounds below are ints and
     * can hold whole numbers only.
     */
    public double getCouponFaceValue() {
        return couponFaceValue;
    }

    public void setCouponFaceValue(double couponFaceValue) {
        this.couponFaceValue = couponFaceValue;
    }

    /**
     * Lower order-amount bound. It is 0 when never set, so an unset bound cannot be told apart
     * from an explicit zero.
     */
    public int getCouponOrderAmount() {
        return couponOrderAmount;
    }

    public void setCouponOrderAmount(int couponOrderAmount) {
        this.couponOrderAmount = couponOrderAmount;
    }

    public String getExpiredDescription() {
        return expiredDescription;
    }

    public void setExpiredDescription(String expiredDescription) {
        this.expiredDescription = expiredDescription;
    }

    public String getExpiredType() {
        return expiredType;
    }

    public void setExpiredType(String expiredType) {
        this.expiredType = expiredType;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    /**
     * The receive limit is a primitive int. As with the other numeric fields, 0 means either never
     * set or an explicit zero.
     */
    public int getCouponPersonReceiveCount() {
        return couponPersonReceiveCount;
    }

    public void setCouponPersonReceiveCount(int couponPersonReceiveCount) {
        this.couponPersonReceiveCount = couponPersonReceiveCount;
    }

    public String getCouponNameZh() {
        return couponNameZh;
    }

    public void setCouponNameZh(String couponNameZh) {
        this.couponNameZh = couponNameZh;
    }

    /**
     * Upper order-amount bound. Nothing here checks it against couponOrderAmount, so a maximum
     * below the minimum is stored exactly as given.
     */
    public int getCouponOrderAmountMax() {
        return couponOrderAmountMax;
    }

    public void setCouponOrderAmountMax(int couponOrderAmountMax) {
        this.couponOrderAmountMax = couponOrderAmountMax;
    }




    /**
     * The coupon id as text. It is null until setId is called and is separate from couponCode and
     * couponSerialNumber, which have their own accessors.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponIntroduction() {
        return couponIntroduction;
    }

    public void setCouponIntroduction(String couponIntroduction) {
        this.couponIntroduction = couponIntroduction;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCouponSerialNumber() {
        return couponSerialNumber;
    }

    public void setCouponSerialNumber(String couponSerialNumber) {
        this.couponSerialNumber = couponSerialNumber;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
