/*
 * Wraps one shop goods record, TrShopGoods, behind a single getter and setter. TrShopGoods keeps
 * dates, times and prices as Strings exactly as received, while inventory, sales volume, sort,
 * status and type are ints. Apart from the two derived accessors getIntOrderClass and
 * getCouponPrice, each member reads or writes exactly one field. Nothing in either class validates
 * or converts a value on the way in.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class GoodsDetail {

	private TrShopGoods trShopGoods;
	
	public TrShopGoods getTrShopGoods() {
		return trShopGoods;
	}

	public void setTrShopGoods(TrShopGoods trShopGoods) {
		this.trShopGoods = trShopGoods;
	}



	/**
	 * Being a static nested class, it can be created without a GoodsDetail instance; unlike the
	 * outer class, it implements Serializable.
	 */
	public static class TrShopGoods implements Serializable {
		private String createDate;
		private String endCompleteTime;
		private String endCreateDate;
		private String goodsImg;
		private String goodsTitle;
		private String id;
		private int inventory;
		/**
		 * invitePhone is an int here, while GoodsOrderBean keeps invitePhone as a String.
		 */
		private int invitePhone;
		/**
		 * isNewRecord and readonly are exposed through is-prefixed getters, and the setter for
		 * isNewRecord is named setNewRecord.
		 */
		private boolean isNewRecord;
		private String obtainedTime;
		private String orderClass;
		/**
		 * Prices stay Strings, so any arithmetic on originalPrice or preferentialPrice needs the
		 * caller to parse them first.
		 */
		private String originalPrice;
		private int pageNo;
		private String preferentialPrice;
		private String processingTime;
		private boolean readonly;
		private String remark;
		/**
		 * remark and remarks are two separate fields with their own accessors, so writing one
		 * leaves the other unchanged.
		 */
		private String remarks;
		private int salesVolume;
		private String shelfTime;
		private String shopExplain;
		private int sort;
		private String startCompleteTime;
		private String startCreateDate;
		private int status;
		private int type;
		private String updateDate;
		public String getCreateDate() {
			return createDate;
		}
		public String  getEndCompleteTime() {
			return endCompleteTime;
		}
		public String getEndCreateDate() {
			return endCreateDate;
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
		/**
		 * Parses orderClass as a decimal int on every call, so "2" gives 2. A null, empty or
		 * non-numeric value such as "2a" throws NumberFormatException, and surrounding spaces also
		 * make it fail. The result matches the int orderClass held by GoodsOrderBean.
		 */
		public int getIntOrderClass() {
			return Integer.parseInt(orderClass);
		}
		public int getInventory() {
			return inventory;
		}
		public int getInvitePhone() {
			return invitePhone;
		}
		public String getObtainedTime() {
			return obtainedTime;
		}
		public String getOrderClass() {
			return orderClass;
		}
		public String getOriginalPrice() {
			return originalPrice;
		}
		public int getPageNo() {
			return pageNo;
		}
		public String getPreferentialPrice() {
			return preferentialPrice;
		}
		public String getProcessingTime() {
			return processingTime;
		}
		public String getRemark() {
			return remark;
		}
		public String getRemarks() {
			return remarks;
		}
		public int getSalesVolume() {
			return salesVolume;
		}
		public String getShelfTime() {
			return shelfTime;
		}
		public String getShopExplain() {
			return shopExplain;
		}
		public int getSort() {
			return sort;
		}
		public String  getStartCompleteTime() {
			return startCompleteTime;
		}
		public String getStartCreateDate() {
			return startCreateDate;
		}
		public int getStatus() {
			return status;
		}
		public int getType() {
			return type;
		}
		public String getUpdateDate() {
			return updateDate;
		}
		public boolean isNewRecord() {
			return isNewRecord;
		}
		public boolean isReadonly() {
			return readonly;
		}
		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
		public void setEndCompleteTime(String endCompleteTime) {
			this.endCompleteTime = endCompleteTime;
		}
		public void setEndCreateDate(String endCreateDate) {
			this.endCreateDate = endCreateDate;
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
		public void setInventory(int inventory) {
			this.inventory = inventory;
		}
		public void setNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}
		public void setObtainedTime(String obtainedTime) {
			this.obtainedTime = obtainedTime;
		}
		public void setOrderClass(String orderClass) {
			this.orderClass = orderClass;
		}
		public void setOriginalPrice(String originalPrice) {
			this.originalPrice = originalPrice;
		}
		public void setPageNo(int pageNo) {
			this.pageNo = pageNo;
		}
		public void setPreferentialPrice(String preferentialPrice) {
			this.preferentialPrice = preferentialPrice;
		}
		public void setProcessingTime(String processingTime) {
			this.processingTime = processingTime;
		}
		public void setReadonly(boolean readonly) {
			this.readonly = readonly;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public void setRemarks(String remarks) {
			this.remarks = remarks;
		}
		public void setSalesVolume(int salesVolume) {
			this.salesVolume = salesVolume;
		}
		public void setShelfTime(String shelfTime) {
			this.shelfTime = shelfTime;
		}
		public void setShopExplain(String shopExplain) {
			this.shopExplain = shopExplain;
		}
		public void setSort(int sort) {
			this.sort = sort;
		}
		public void setStartCompleteTime(String startCompleteTime) {
			this.startCompleteTime = startCompleteTime;
		}
		public void setStartCreateDate(String startCreateDate) {
			this.startCreateDate = startCreateDate;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public void setType(int type) {
			this.type = type;
		}
		public void setUpdateDate(String updateDate) {
			this.updateDate = updateDate;
		}
		/**
		 * Reads no field and always returns Integer.MAX_VALUE widened to double, which is
		 * 2147483647.0, whatever the goods data holds.
		 */
		public double getCouponPrice() {
			return Integer.MAX_VALUE;
		}

	}
}
