/*
 * Carries one saved address, made of an id, a short and a detailed name, coordinates, a place id
 * and a city name. It can be sent between Android components through a Parcel: writeToParcel
 * writes the fields in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.telrobex.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionAddress implements Parcelable {
    private String id;
    private String addressName;
    private String detailedAddressName;
    /**
     * Longitude is declared, written and read before latitude; the parcel order depends on this,
     * not on the usual latitude-first convention.
     */
    private double longitude,latitude;
    private String placeId;
    private String cityName;

    /**
     * Lets an empty address be built and filled through setters without a Parcel.
     */
    public CollectionAddress() {
    }

    public String getAddressName() {
        return addressName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDetailedAddressName() {
        return detailedAddressName;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDetailedAddressName(String detailedAddressName) {
        this.detailedAddressName = detailedAddressName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in the Parcel constructor exactly. Swapping any
        // two writes would silently put values into the wrong fields on the receiving side.
        parcel.writeString(id);
        parcel.writeString(addressName);
        parcel.writeString(detailedAddressName);
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitude);
        parcel.writeString(placeId);
        parcel.writeString(cityName);
    }
    /**
     * Reads each field in the same sequence writeToParcel wrote it: id, addressName,
     * detailedAddressName, longitude, latitude, placeId, cityName.
     */
    protected CollectionAddress(Parcel input) {
        id = input.readString();
        addressName=input.readString();
        detailedAddressName=input.readString();
        longitude=input.readDouble();
        latitude=input.readDouble();
        placeId=input.readString();
        cityName=input.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<CollectionAddress> CREATOR = new Creator<CollectionAddress>() {
        @Override
        public CollectionAddress createFromParcel(Parcel source) {
            return new CollectionAddress(source);
        }

        @Override
        public CollectionAddress[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills it
            // afterwards.
            return new CollectionAddress[size];
        }
    };
}
