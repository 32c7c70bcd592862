/*
 * Describes a place by coordinates, ids, name, address and city, and serialization leaves out the
 * transient fields. Equality and hashCode both depend only on placeId.
 */
package com.dalnora.laren.user.mode.bean;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class PlaceAddressBean implements Serializable {
    public double latitude;
    public double longitude;
    public String placeId = "";
    public String name = "";
    public String address = "";
    public String cityName = "";
    public String cityId = "";
    public transient String collectionAddressId;
    public transient boolean isCollection; // 是否收藏
    public transient boolean isHistory;

    public transient boolean isCurrent;

    @Override
    public boolean equals(Object o) {
        // An empty or null placeId makes the bean unequal to everything, itself included.
        if (TextUtils.isEmpty(placeId)) {
            return false;
        }
        PlaceAddressBean other = (PlaceAddressBean) o;
        return placeId.equals(other.placeId);
    }

    public LatLng getLatLng() {
        // Coordinates of exactly 0, 0 are read as unset and give null instead of a LatLng.
        if ((latitude == 0) && (longitude == 0)) {
            return null;
        }
        return new LatLng(latitude, longitude);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + placeId.hashCode();
        return result;
    }
}
