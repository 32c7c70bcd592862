/*
 * Holds a vehicle's plate number, model, colour and brand as strings, and lets it travel both by
 * Java serialization and as an Android Parcel. writeToParcel and the Parcel constructor handle the
 * same four strings in the same order, and CREATOR calls that constructor to rebuild instances.
 */
package com.telrobex.mode.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VehicleBean implements Serializable, Parcelable {

    private String plateNumber;
    private String modelName;
    private String colorName;
    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public String getColorName() {
        return colorName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public VehicleBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor; reordering one side
     * alone would swap values, for example plate and model.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.plateNumber);
        dest.writeString(this.modelName);
        dest.writeString(this.colorName);
        dest.writeString(this.brandName);
    }

    protected VehicleBean(Parcel in) {
        this.plateNumber = in.readString();
        this.modelName = in.readString();
        this.colorName = in.readString();
        this.brandName = in.readString();
    }

    /**
     * Used by Parcelable to rebuild instances; newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<VehicleBean> CREATOR = new Parcelable.Creator<VehicleBean>() {
        @Override
        public VehicleBean createFromParcel(Parcel source) {
            return new VehicleBean(source);
        }

        @Override
        public VehicleBean[] newArray(int size) {
            return new VehicleBean[size];
        }
    };
}
