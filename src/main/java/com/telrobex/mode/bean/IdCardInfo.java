/*
 * Holds the result of an identity-card check: the number, name, validity dates, a result flag, a
 * fraction value, an icon byte array and an added flag. It also derives masked forms of the number
 * and the name.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class IdCardInfo implements Serializable {
	
	private boolean authenticationResult;
	private String idcard_number;
	private String name;
	private String valid_date_end;
	private String valid_date_start;
	private boolean isAdded;			//是否已经添加
	/**
	 * setIcon and getIcon pass the same array reference, so a change made through either side
	 * shows in the other.
	 */
	private byte[] icon;
	private double fraction;
	
	public boolean isAuthenticationResult() {
		return authenticationResult;
	}
	public IdCardInfo() {
		super();
	}
	public IdCardInfo(boolean authenticationResult) {
		super();
		this.authenticationResult = authenticationResult;
	}
	public String getIdcard_number() {
		return idcard_number;
	}
	public String getName() {
		return name;
	}
	public String getValid_date_end() {
		return valid_date_end;
	}
	public String getValid_date_start() {
		return valid_date_start;
	}
	public void setAuthenticationResult(boolean authenticationResult) {
		this.authenticationResult = authenticationResult;
	}
	public void setIdcard_number(String idcard_number) {
		this.idcard_number = idcard_number;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setValid_date_end(String valid_date_end) {
		this.valid_date_end = valid_date_end;
	}
	public void setValid_date_start(String valid_date_start) {
		this.valid_date_start = valid_date_start;
	}
	public boolean isAdded() {
		return isAdded;
	}
	public void setAdded(boolean isAdded) {
		this.isAdded = isAdded;
	}
	public byte[] getIcon() {
		return icon;
	}
	public void setIcon(byte[] icon) {
		this.icon = icon;
	}
	public double getFraction() {
		return fraction;
	}
	public void setFraction(double fraction) {
		this.fraction = fraction;
	}
	// Masks the number, keeping only the first three and last two characters
	public String getFormatIdcardNumber() {
		// Needs at least three characters, since a null number throws NullPointerException and a
		// shorter one throws StringIndexOutOfBoundsException. For "123456789012345678" the result
		// is "123*** **** **** **78", and the middle mask stays fixed whatever the length.
		String pre = idcard_number.substring(0,3);
		String sub = "*** **** **** **"+idcard_number.substring(idcard_number.length() -2,idcard_number.length());
		return pre + sub;
	}
	public String getFormatName() {
		// Replaces only the first character, so "Wang" gives "*ang" and a one-character name gives
		// "*". An empty name throws StringIndexOutOfBoundsException and a null name throws
		// NullPointerException.
		return "*"+name.substring(1,name.length());
	}
}
