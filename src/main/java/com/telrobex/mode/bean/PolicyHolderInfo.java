/*
 * Holds a policy holder's contact details, order number, insured count and three navigation flags,
 * together with the PassportInfo entries for the insured people. The constructor fills the contact
 * details, order number and count, and the flags stay false until their setters run.
 * getPassportInfoList creates an empty list on first use, so callers can add to it directly and
 * the entries stay in this object.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PolicyHolderInfo implements Serializable {
	private String phone;
	private String email;
	private String orderSn;
	/**
	 * Not tied to the list size; for example, insuredNum 2 with one PassportInfo in the list is
	 * accepted.
	 */
	private int insuredNum;
	private boolean isFromOrderList;//是否从订单列表来
	private boolean isFromPaySuccess;
	private boolean isAllowBuy;//是否可再买一份保险，true为可以
	private List<PassportInfo> mPassportInfoList;
	
	public PolicyHolderInfo(String phone, String email,
			String orderSn, int insuredNum) {
		super();
		this.phone = phone;
		this.email = email;
		this.orderSn = orderSn;
		this.insuredNum = insuredNum;
	}
	
	public String getEmail() {
		return email;
	}
	public int getInsuredNum() {
		return insuredNum;
	}
	public String getOrderSn() {
		return orderSn;
	}
	/**
	 * Never returns null: a missing list, including one cleared with setPassportInfoList(null), is
	 * replaced by a new empty ArrayList, which is then kept.
	 */
	public List<PassportInfo> getPassportInfoList() {
		if(mPassportInfoList == null){
			mPassportInfoList = new ArrayList<PassportInfo>();
		}
		return mPassportInfoList;
	}
	public String getPhone() {
		return phone;
	}
	

	public boolean isAllowBuy() {
		return isAllowBuy;
	}

	public boolean isFromOrderList() {
		return isFromOrderList;
	}

	public boolean isFromPaySuccess() {
		return isFromPaySuccess;
	}

	public void setAllowBuy(boolean isAllowBuy) {
		this.isAllowBuy = isAllowBuy;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFromOrderList(boolean isFromOrderList) {
		this.isFromOrderList = isFromOrderList;
	}

	public void setFromPaySuccess(boolean isFromPaySuccess) {
		this.isFromPaySuccess = isFromPaySuccess;
	}

	public void setInsuredNum(int insuredNum) {
		this.insuredNum = insuredNum;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public void setPassportInfoList(List<PassportInfo> passportInfoList) {
		mPassportInfoList = passportInfoList;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	
}
