/*
 * One entry in the search history: a place name, its detailed address, its coordinates as a single
 * string, and an optional City.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

/**
 * 记录历史搜索
 */
public class SearchedAddress implements Serializable {
    private String name;
    private String detailAddress;
    /**
     * Neither constructor sets city; it stays null until setCity is called.
     */
    private City city;
    /**
     * Coordinates are kept as one String; this class neither parses nor checks their format.
     */
    private String locationLatlng;

    public SearchedAddress(String name) {
        this.name = name;
    }

    public SearchedAddress(String name, String detailAddress, String locationLatlng) {
        this.name = name;
        this.detailAddress = detailAddress;
        this.locationLatlng = locationLatlng;
    }

    public City getCity() {

        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getLocationLatlng() {
        return locationLatlng;
    }

    public String getName() {
        return name;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setLocationLatlng(String locationLatlng) {
        this.locationLatlng = locationLatlng;
    }

    public void setName(String name) {
        this.name = name;
    }
}
