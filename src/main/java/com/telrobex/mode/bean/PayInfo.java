/*
 * Bundles the inputs for a payment step: the source screen, plus either a phone number with a
 * check code, a password, or the isAddAlipay flag. Each constructor sets only its own fields and
 * leaves the rest null or false. Only password has a setter.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class PayInfo implements Serializable {

	private int fromType;// 从那个界面过来的
	private String phoneNo;
	private String checkCode;
	private String password;
	private boolean isAddAlipay;

	/**
	 * Leaves fromType at 0 and every other field unset.
	 */
	public PayInfo() {
	}
	
	public String getCheckCode() {
		return checkCode;
	}

	public int getFromType() {
		return fromType;
	}

	public boolean getIsAddAlipay() {
		return isAddAlipay;
	}

	public String getPassword() {
		return password;
	}

	public String getPhoneNo() {
		return phoneNo;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}

	public PayInfo(int fromType) {
		super();
		this.fromType = fromType;
	}
	
	public PayInfo(int fromType, String password) {
		super();
		this.password = password;
		this.fromType = fromType;
	}
	
	public PayInfo(int fromType, boolean isAddAlipay) {
		super();
		this.fromType = fromType;
		this.isAddAlipay = isAddAlipay;
	}

	public PayInfo(int fromType, String phoneNo,
			String checkCode) {
		super();
		this.fromType = fromType;
		this.phoneNo = phoneNo;
		this.checkCode = checkCode;
	}

}
