/*
 * Carries one goods order as a flat, mutable Serializable bean. It holds ids and a serial number,
 * the goods title and image, buyer and receiver contact and address fields, prices, quantity,
 * status codes and a set of time strings. It has only the implicit no-arg constructor, and each
 * accessor reads or writes exactly one field with no validation or conversion. No method derives
 * one price from another, so totalPrice, originalPrice, preferentialPrice and the coupon values
 * each hold whatever was last set. Unset object fields stay null and unset numeric fields stay 0.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class GoodsOrderBean implements Serializable{

	private String againOrderUrl;
	/**
	 * The date and time fields from cancelDate through paidTime are plain Strings stored as
	 * received, and no method here parses, orders or compares them.
	 */
	private String cancelDate;
	private String cancelReason;
	private String commentTime;
	private String completeTime;
	private String confirmReceiptTime;
	/**
	 * couponFaceValue and couponPrice are Strings while the other prices are doubles, so the
	 * coupon amounts must be parsed before they can be combined with totalPrice or
	 * preferentialPrice.
	 */
	private String couponFaceValue;
	private String couponPrice;
	private String createDate;
	private String goodsId;
	private String goodsImg;
	private String goodsTitle;
	private String id;
	/**
	 * invitePhone is a String here but an int in TrShopGoods, so values moving between the two
	 * classes need conversion.
	 */
	private String invitePhone;
	private String lastConfirmReceiptTime;
	/**
	 * modianPrice, modouPrice and priceChannel are independent doubles, and none of them is
	 * computed from the quantity or from another price in this class.
	 */
	private double modianPrice;
	private double modouPrice;
	/**
	 * orderClass is an int here; TrShopGoods keeps it as a String and turns it into an int through
	 * getIntOrderClass.
	 */
	private int orderClass;
	private double originalPrice;
	private String paidTime;
	private String payDeadline;
	/**
	 * payStatus and status are separate int codes with separate setters, so updating one never
	 * changes the other.
	 */
	private int payStatus;
	private double preferentialPrice;
	private double priceChannel;
	private String processingTime;
	/**
	 * purchaseQuantity is a double, so a fractional value such as 1.5 is stored as given and not
	 * rounded.
	 */
	private double purchaseQuantity;
	/**
	 * Each receiver address part is its own String, and no method joins them into one address
	 * line.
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
	private String sn;
	private int status;
	/**
	 * surplusPayTime is the only numeric time value, while payDeadline and the other times stay
	 * Strings, and nothing here converts between them.
	 */
	private long surplusPayTime;
	private String tmsUserId;
	private double totalPrice;
	private int type;
	private String userAreaCode;
	/**
	 * userCouponId refers to a coupon only by value; this class holds no coupon object.
	 */
	private String userCouponId;
	private String userMobile;
	public String getAgainOrderUrl() {
		return againOrderUrl;
	}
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
	public String getCreateDate() {
		return createDate;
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
	public String getInvitePhone() {
		return invitePhone;
	}
	public String getLastConfirmReceiptTime() {
		return lastConfirmReceiptTime;
	}
	public double getModianPrice() {
		return modianPrice;
	}
	public double getModouPrice() {
		return modouPrice;
	}
	public int getOrderClass() {
		return orderClass;
	}
	public double getOriginalPrice() {
		return originalPrice;
	}
	public String getPaidTime() {
		return paidTime;
	}
	public String getPayDeadline() {
		return payDeadline;
	}
	public int getPayStatus() {
		return payStatus;
	}
	public double getPreferentialPrice() {
		return preferentialPrice;
	}
	public double getPriceChannel() {
		return priceChannel;
	}
	public String getProcessingTime() {
		return processingTime;
	}
	public double getPurchaseQuantity() {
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
	public long getSurplusPayTime() {
		return surplusPayTime;
	}
	public String getTmsUserId() {
		return tmsUserId;
	}
	public double getTotalPrice() {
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
	public void setAgainOrderUrl(String againOrderUrl) {
		this.againOrderUrl = againOrderUrl;
	}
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
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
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
	public void setModianPrice(double modianPrice) {
		this.modianPrice = modianPrice;
	}
	public void setModouPrice(double modouPrice) {
		this.modouPrice = modouPrice;
	}
	/**
	 * Accepts any int, including zero or negative values, with no range check.
	 */
	public void setOrderClass(int orderClass) {
		this.orderClass = orderClass;
	}
	public void setOriginalPrice(double originalPrice) {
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
	public void setPreferentialPrice(double preferentialPrice) {
		this.preferentialPrice = preferentialPrice;
	}
	public void setPriceChannel(double priceChannel) {
		this.priceChannel = priceChannel;
	}
	public void setProcessingTime(String processingTime) {
		this.processingTime = processingTime;
	}
	public void setPurchaseQuantity(double purchaseQuantity) {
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
	public void setSurplusPayTime(long surplusPayTime) {
		this.surplusPayTime = surplusPayTime;
	}
	public void setTmsUserId(String tmsUserId) {
		this.tmsUserId = tmsUserId;
	}
	public void setTotalPrice(double totalPrice) {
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
