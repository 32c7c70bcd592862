/*
 * Holds one goods order as received data: timestamps for each stage, prices and coupon values, the
 * goods, the receiver's address and contact details, and status codes. Every member is a plain
 * accessor pair except getDoublePriceChannel, which parses priceChannel into a double. Prices,
 * quantities and times are all kept as Strings, so arithmetic or date handling happens in callers
 * after parsing. Unlike CompanyInfo and ConfirmPayBean, this class does not implement
 * Serializable, so Java serialization cannot carry it as is.
 */
package com.telrobex.mode.bean;

public class ConfirmReceiveInfo {
    /**
     * The time fields from here through processingTime are unparsed Strings; this class never
     * checks their format or their order.
     */
    private String cancelDate;
    private String cancelReason;
    private String commentTime;
    private String completeTime;
    private String confirmReceiptTime;
    /**
     * Price and coupon amounts are Strings. An empty or non-numeric value is stored as given and
     * fails only when a caller parses it.
     */
    private String couponFaceValue;
    private String couponPrice;
    private String goodsId;
    private String goodsImg;
    private String goodsTitle;
    private String id;
    private String lastConfirmReceiptTime;
    private String originalPrice;
    private String paidTime;
    private String payDeadline;
    /**
     * payStatus and status are separate int codes with no constants defined here, and both are 0
     * when unset.
     */
    private int payStatus;
    private String preferentialPrice;
    /**
     * Read either raw through getPriceChannel or parsed through getDoublePriceChannel.
     */
    private String priceChannel;
    private String processingTime;
    /**
     * Unlike the int status fields, this is a String, so callers must parse it before counting or
     * comparing.
     */
    private String purchaseQuantity; //商品数量
    /**
     * The receiver fields from here to receiverRegion hold the delivery address and contact in
     * separate parts; nothing here joins them into one address line.
     */
    private String receiverAddress;
    private String receiverAreaCode;
    private String receiverCity;
    private String receiverCountry;
    private String receiverEmail;
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverRegion;
    private String remark;
    /**
     * sn and id are distinct String fields, and this class does not relate them.
     */
    private String sn;
    private int status;
    private String tmsUserId;
    private String totalPrice;
    /**
     * type is a bare int code with no constants or checks in this class.
     */
    private int type;
    /**
     * userAreaCode and userMobile are kept apart from receiverAreaCode and receiverPhone; this
     * class never copies one pair into the other.
     */
    private String userAreaCode;
    private String userCouponId;
    private String userMobile;

    public String getCancelDate() {
        return cancelDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getConfirmReceiptTime() {
        return confirmReceiptTime;
    }

    public String getCouponFaceValue() {
        return couponFaceValue;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    /**
     * Parses priceChannel on every call with Double.parseDouble, which trims surrounding
     * whitespace, so " 12.50 " gives 12.5. A null priceChannel throws NullPointerException. An
     * empty or non-numeric one throws NumberFormatException, so callers must guard both cases.
     */
    public double getDoublePriceChannel() {
        return Double.parseDouble(priceChannel);
    }
    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getId() {
        return id;
    }

    public String getLastConfirmReceiptTime() {
        return lastConfirmReceiptTime;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPaidTime() {
        return paidTime;
    }

    /**
     * Returned as the raw String; anything that counts down from it must parse it first.
     */
    public String getPayDeadline() {
        return payDeadline;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public String getPriceChannel() {
        return priceChannel;
    }

    public String getProcessingTime() {
        return processingTime;
    }

    public String getPurchaseQuantity() {
        return purchaseQuantity;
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

    public String getRemark() {
        return remark;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getTmsUserId() {
        return tmsUserId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getType() {
        return type;
    }

    public String getUserAreaCode() {
        return userAreaCode;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    /**
     * Setters store the given value as is, with no validation; null is accepted and then returned
     * by the getter.
     */
    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setConfirmReceiptTime(String confirmReceiptTime) {
        this.confirmReceiptTime = confirmReceiptTime;
    }

    public void setCouponFaceValue(String couponFaceValue) {
        this.couponFaceValue = couponFaceValue;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastConfirmReceiptTime(String lastConfirmReceiptTime) {
        this.lastConfirmReceiptTime = lastConfirmReceiptTime;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public void setPayDeadline(String payDeadline) {
        this.payDeadline = payDeadline;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    /**
     * Replacing priceChannel changes what getDoublePriceChannel parses on its next call.
     */
    public void setPriceChannel(String priceChannel) {
        this.priceChannel = priceChannel;
    }

    public void setProcessingTime(String processingTime) {
        this.processingTime = processingTime;
    }

    public void setPurchaseQuantity(String purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTmsUserId(String tmsUserId) {
        this.tmsUserId = tmsUserId;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAreaCode(String userAreaCode) {
        this.userAreaCode = userAreaCode;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
