/*
 * Carries a list of IncomeDetail entries plus a bill type, and can travel both as a Parcelable and
 * as a Serializable.
 */
package com.telrobex.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class EnterpriseIncomeDetail implements Parcelable, Serializable {
    /**
     * Rebuilds instances through the protected Parcel constructor, which reads fields in the same
     * order writeToParcel writes them.
     */
    public static final Creator<EnterpriseIncomeDetail> CREATOR = new Creator<EnterpriseIncomeDetail>() {
        @Override
        public EnterpriseIncomeDetail createFromParcel(Parcel source) {
            return new EnterpriseIncomeDetail(source);
        }

        @Override
        public EnterpriseIncomeDetail[] newArray(int size) {
            return new EnterpriseIncomeDetail[size];
        }
    };

    private List<IncomeDetail> data;

    private int billType;

    public EnterpriseIncomeDetail(List<IncomeDetail> data, int billType) {
        this.data = data;
        this.billType = billType;
    }

    public int getBillType() {
        return billType;
    }

    public List<IncomeDetail> getData() {
        return data;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setData(List<IncomeDetail> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must be written before billType. Reordering either side breaks the read in the
        // Parcel constructor.
        dest.writeTypedList(this.data);
        dest.writeInt(this.billType);
    }

    protected EnterpriseIncomeDetail(Parcel in) {
        // Needs IncomeDetail.CREATOR. When a null list was written, createTypedArrayList returns
        // null here.
        this.data = in.createTypedArrayList(IncomeDetail.CREATOR);
        this.billType = in.readInt();
    }
}
