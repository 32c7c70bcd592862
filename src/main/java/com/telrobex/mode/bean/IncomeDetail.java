/*
 * Carries one income or bill record: amounts, order and payment identifiers, dates, a month,
 * free-text fields, and an isTitle flag that marks the object as a heading entry rather than a
 * record. It travels two ways. Java serialization takes every field, while the Parcelable path
 * copies only the fields written in writeToParcel, in a fixed order that the Parcel constructor
 * reads back. Android rebuilds instances through CREATOR, which calls the protected constructor
 * once per object.
 */
package com.telrobex.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IncomeDetail implements Serializable, Parcelable {
   /**
    * Android looks up this public static field by name when unparcelling, so renaming it or making
    * it non-static breaks every read of this type from a Parcel.
    */
   public static final Creator<IncomeDetail> CREATOR = new Creator<IncomeDetail>() {
      public IncomeDetail createFromParcel(Parcel parcel) {
         return new IncomeDetail(parcel);
      }

      public IncomeDetail[] newArray(int size) {
         return new IncomeDetail[size];
      }
   };
   private int billType;
   private String createDate;
   private String forwardDetailId;
   private boolean isTitle;
   private double money;
   private String month;
   private String objId;
   private double orderAmount;
   private String orderId;
   private int orderType;
   private String payAccount;
   private String payType;
   private String peiXunStr;
   private String prefix;
   private String remarks;
   private String roleStr;
   private String serialNumber;
   private String title;
   private String updateDate;
   private String yaoqingren;

   /**
    * Only isTitle is set, so every other field starts at its default, with null strings and zero
    * numbers. For example, new IncomeDetail(true) gives a heading entry with no data.
    */
   public IncomeDetail(boolean isTitle) {
      this.isTitle = isTitle;
   }

   /**
    * Reads fields in exactly the order writeToParcel wrote them. A Parcel has no field names, so
    * reading the two doubles in swapped order would silently put orderAmount into money. Fields
    * not read here, such as title, prefix and roleStr, keep their defaults after a round trip.
    */
   protected IncomeDetail(Parcel parcel) {
      this.objId = parcel.readString();
      this.money = parcel.readDouble();
      this.orderAmount = parcel.readDouble();
      this.billType = parcel.readInt();
      this.orderType = parcel.readInt();
      this.payType = parcel.readString();
      this.payAccount = parcel.readString();
      this.orderId = parcel.readString();
      this.serialNumber = parcel.readString();
      this.forwardDetailId = parcel.readString();
      this.remarks = parcel.readString();
      this.createDate = parcel.readString();
      this.updateDate = parcel.readString();
      this.month = parcel.readString();
      boolean title;
      // The flag travels as one byte and any nonzero value reads as true, so the 1 written by
      // writeToParcel becomes true and 0 becomes false.
      if(parcel.readByte() != 0) {
         title = true;
      } else {
         title = false;
      }

      this.isTitle = title;
   }

   public int describeContents() {
      return 0;
   }

   public int getBillType() {
      return this.billType;
   }

   public String getCreateDate() {
      return this.createDate;
   }

   public String getForwardDetailId() {
      return this.forwardDetailId;
   }

   public double getMoney() {
      return this.money;
   }

   public String getMonth() {
      return this.month;
   }

   public String getObjId() {
      return this.objId;
   }

   public double getOrderAmount() {
      return this.orderAmount;
   }

   public String getOrderId() {
      return this.orderId;
   }

   public int getOrderType() {
      return this.orderType;
   }

   public String getPayAccount() {
      return this.payAccount;
   }

   public String getPayType() {
      return this.payType;
   }

   public String getPeiXunStr() {
      return this.peiXunStr;
   }

   public String getPrefix() {
      return this.prefix;
   }

   public String getRemarks() {
      return this.remarks;
   }

   public String getRoleStr() {
      return this.roleStr;
   }

   public String getSerialNumber() {
      return this.serialNumber;
   }

   public String getTitle() {
      return this.title;
   }

   public String getUpdateDate() {
      return this.updateDate;
   }

   public String getYaoqingren() {
      return this.yaoqingren;
   }

   public boolean isTitle() {
      return this.isTitle;
   }

   public void setBillType(int billType) {
      this.billType = billType;
   }

   public void setCreateDate(String createDate) {
      this.createDate = createDate;
   }

   public void setForwardDetailId(String forwardDetailId) {
      this.forwardDetailId = forwardDetailId;
   }

   public void setMoney(double money) {
      this.money = money;
   }

   public void setMonth(String month) {
      this.month = month;
   }

   public void setObjId(String objId) {
      this.objId = objId;
   }

   public void setOrderAmount(double orderAmount) {
      this.orderAmount = orderAmount;
   }

   public void setOrderId(String orderId) {
      this.orderId = orderId;
   }

   public void setOrderType(int orderType) {
      this.orderType = orderType;
   }

   public void setPayAccount(String payAccount) {
      this.payAccount = payAccount;
   }

   public void setPayType(String payType) {
      this.payType = payType;
   }

   public void setPeiXunStr(String peiXunStr) {
      this.peiXunStr = peiXunStr;
   }

   public void setPrefix(String prefix) {
      this.prefix = prefix;
   }

   public void setRemarks(String remarks) {
      this.remarks = remarks;
   }

   public void setRoleStr(String roleStr) {
      this.roleStr = roleStr;
   }

   public void setSerialNumber(String serialNumber) {
      this.serialNumber = serialNumber;
   }

   /**
    * There are two setTitle overloads. This String one sets the title text, and the boolean one
    * below sets isTitle, so a call with a boolean argument picks the boolean overload.
    */
   public void setTitle(String title) {
      this.title = title;
   }

   public void setTitle(boolean isTitle) {
      this.isTitle = isTitle;
   }

   public void setUpdateDate(String updateDate) {
      this.updateDate = updateDate;
   }

   public void setYaoqingren(String yaoqingren) {
      this.yaoqingren = yaoqingren;
   }

   /**
    * The order here must match the Parcel constructor field for field. A new field has to be
    * written and read at the same position in both methods, or every later value shifts.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.objId);
      parcel.writeDouble(this.money);
      parcel.writeDouble(this.orderAmount);
      parcel.writeInt(this.billType);
      parcel.writeInt(this.orderType);
      parcel.writeString(this.payType);
      parcel.writeString(this.payAccount);
      parcel.writeString(this.orderId);
      parcel.writeString(this.serialNumber);
      parcel.writeString(this.forwardDetailId);
      parcel.writeString(this.remarks);
      parcel.writeString(this.createDate);
      parcel.writeString(this.updateDate);
      parcel.writeString(this.month);
      parcel.writeByte(this.isTitle ? (byte)1 : (byte)0);
   }
}
