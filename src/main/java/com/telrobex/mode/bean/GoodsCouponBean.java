/*
 * Holds one coupon-selection result for an order: a list of CouponItemBean entries, several
 * counters, the order amount, a selected id and a status. It is a plain mutable Serializable bean
 * with no logic. Fields change only through the setters or the counting constructor. No method
 * checks the counters against the size or content of the coupon list.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsCouponBean implements Serializable{
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable as long as the field
	 * set stays compatible.
	 */
	private static final long serialVersionUID = 8602517309792996368L;
	private int      availableCount;
	private String   businessType;
	private List<CouponItemBean>coupons;
	private int     expiredCount;// 过期优惠券数量
	private double  orderAmount;
	private String  selectedId;
	private int     status;
	private int     unusedCount;// 未使用
	private int     usedCount;

	public GoodsCouponBean() {
		super();
	}
 
	public int getAvailableCount() {
		return availableCount;
	}

	public String getBusinessType() {
		return businessType;
	}

	public List<CouponItemBean> getCoupons() {
		return coupons;
	}

	public int getExpiredCount() {
		return expiredCount;
	}

	public double getOrderAmount() {
		return orderAmount;
	}

	public String getSelectedId() {
		return selectedId;
	}

	public int getStatus() {
		return status;
	}

	public int getUnusedCount() {
		return unusedCount;
	}

	public int getUsedCount() {
		return usedCount;
	}

	public void setAvailableCount(int availableCount) {
		this.availableCount = availableCount;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	/**
	 * Stores the caller's list reference as it is, so later changes to that list show through
	 * getCoupons.
	 */
	public void setCoupons(List<CouponItemBean> coupons) {
		this.coupons = coupons;
	}

	public void setExpiredCount(int expiredCount) {
		this.expiredCount = expiredCount;
	}

	public void setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setSelectedId(String selectedId) {
		this.selectedId = selectedId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUnusedCount(int unusedCount) {
		this.unusedCount = unusedCount;
	}

	public void setUsedCount(int usedCount) {
		this.usedCount = usedCount;
	}

	/**
	 * Sets only the three counters, taking them in the order unused, expired, used.
	 * availableCount, orderAmount, coupons and the other fields keep their defaults of 0 or null.
	 */
	public GoodsCouponBean(int unusedCount, int expiredCount, int usedCount) {
		super();
		this.unusedCount = unusedCount;
		this.expiredCount = expiredCount;
		this.usedCount = usedCount;
	}
}
