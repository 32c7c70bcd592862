/*
 * Bundles a list of PassportInfo entries with an int remindIndex, and can be sent through a Parcel
 * or serialized. writeToParcel writes the list and then the index. The Parcel constructor reads
 * them back in that order, rebuilding each entry with PassportInfo.CREATOR.
 */
package com.telrobex.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class InsuraceInfo implements Serializable, Parcelable {
   public static final Creator<InsuraceInfo> CREATOR = new Creator<InsuraceInfo>() {
      public InsuraceInfo createFromParcel(Parcel parcel) {
         return new InsuraceInfo(parcel);
      }

      public InsuraceInfo[] newArray(int size) {
         return new InsuraceInfo[size];
      }
   };
   private int remindIndex;
   private List<PassportInfo> totalList;

   public InsuraceInfo(List<PassportInfo> totalList, int remindIndex) {
      this.totalList = totalList;
      this.remindIndex = remindIndex;
   }

   protected InsuraceInfo(Parcel parcel) {
      // createTypedArrayList returns null when a null list was written, so totalList can come back
      // null.
      this.totalList = parcel.createTypedArrayList(PassportInfo.CREATOR);
      this.remindIndex = parcel.readInt();
   }

   public int describeContents() {
      return 0;
   }

   public int getRemindIndex() {
      return this.remindIndex;
   }

   public List<PassportInfo> getTotalList() {
      return this.totalList;
   }

   public void setRemindIndex(int remindIndex) {
      this.remindIndex = remindIndex;
   }

   public void setTotalList(List<PassportInfo> totalList) {
      this.totalList = totalList;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeTypedList(this.totalList);
      parcel.writeInt(this.remindIndex);
   }
}
