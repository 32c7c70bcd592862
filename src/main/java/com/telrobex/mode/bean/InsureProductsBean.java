/*
 * Holds one product entry, with a name, a case code and an int sort value, each with a getter and
 * setter. It is both Serializable and Parcelable.
 */
package com.telrobex.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class InsureProductsBean implements Serializable, Parcelable {
   public static final Creator<InsureProductsBean> CREATOR = new Creator<InsureProductsBean>() {
      public InsureProductsBean createFromParcel(Parcel parcel) {
         return new InsureProductsBean(parcel);
      }

      public InsureProductsBean[] newArray(int size) {
         return new InsureProductsBean[size];
      }
   };
   private String caseCode;
   private String productName;
   private int sort;

   /**
    * The no-argument constructor leaves both strings null and sort at 0 until the setters run.
    */
   public InsureProductsBean() {
   }

   /**
    * Reads productName, caseCode and then sort, the exact order in which writeToParcel writes
    * them. A new field has to go into both methods at the same position.
    */
   protected InsureProductsBean(Parcel parcel) {
      this.productName = parcel.readString();
      this.caseCode = parcel.readString();
      this.sort = parcel.readInt();
   }

   public int describeContents() {
      return 0;
   }

   public String getCaseCode() {
      return this.caseCode;
   }

   public String getProductName() {
      return this.productName;
   }

   public int getSort() {
      return this.sort;
   }

   public void setCaseCode(String caseCode) {
      this.caseCode = caseCode;
   }

   public void setProductName(String productName) {
      this.productName = productName;
   }

   public void setSort(int sort) {
      this.sort = sort;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.productName);
      parcel.writeString(this.caseCode);
      parcel.writeInt(this.sort);
   }
}
