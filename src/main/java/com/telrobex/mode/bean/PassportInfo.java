/*
 * Holds one person's document and insurance details as nine strings, and can be passed either by
 * Java serialization or as an Android Parcel. writeToParcel writes the nine fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The two lists must stay aligned, because a mismatch shifts values into the wrong
 * fields without any error. The name fields each have two getter/setter pairs that differ only in
 * letter case and use the same field.
 */
package com.telrobex.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PassportInfo implements Serializable,Parcelable{
	private String cardImg;
	private String cName;
	private String eName;
	private String cardCode;
	private String birthday;
	private String sex;
	private String insureNum;
	private String insureStatus;
	private String insureId;
	
	public String getBirthday() {
		return birthday;
	}
	/**
	 * Reads the same field as getcName, so both spellings return the same value.
	 */
	public String getCName() {
		return cName;
	}
	public String getCardCode() {
		return cardCode;
	}
	public String getCardImg() {
		return cardImg;
	}
	public String getEName() {
		return eName;
	}
	public String getInsureId() {
		return insureId;
	}
	public String getInsureNum() {
		return insureNum;
	}
	public String getInsureStatus() {
		return insureStatus;
	}
	public String getSex() {
		return sex;
	}


	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCName(String cName) {
		this.cName = cName;
	}
	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
	public void setCardImg(String cardImg) {
		this.cardImg = cardImg;
	}
	public void setEName(String eName) {
		this.eName = eName;
	}
	public void setInsureId(String insureId) {
		this.insureId = insureId;
	}
	public void setInsureNum(String insureNum) {
		this.insureNum = insureNum;
	}
	public void setInsureStatus(String insureStatus) {
		this.insureStatus = insureStatus;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public String geteName() {
		return eName;
	}

	public void seteName(String eName) {
		this.eName = eName;
	}

	/**
	 * Returns 0 because the Parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order is cardImg, cName, eName, cardCode, birthday, sex, insureNum, insureStatus,
	 * insureId. The Parcel constructor must read in exactly this order, and any new field must be
	 * added at the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.cardImg);
		dest.writeString(this.cName);
		dest.writeString(this.eName);
		dest.writeString(this.cardCode);
		dest.writeString(this.birthday);
		dest.writeString(this.sex);
		dest.writeString(this.insureNum);
		dest.writeString(this.insureStatus);
		dest.writeString(this.insureId);
	}

	public PassportInfo() {
	}

	protected PassportInfo(Parcel in) {
		this.cardImg = in.readString();
		this.cName = in.readString();
		this.eName = in.readString();
		this.cardCode = in.readString();
		this.birthday = in.readString();
		this.sex = in.readString();
		this.insureNum = in.readString();
		this.insureStatus = in.readString();
		this.insureId = in.readString();
	}

	public static final Creator<PassportInfo> CREATOR = new Creator<PassportInfo>() {
		@Override
		public PassportInfo createFromParcel(Parcel source) {
			return new PassportInfo(source);
		}

		@Override
		public PassportInfo[] newArray(int size) {
			return new PassportInfo[size];
		}
	};
}
