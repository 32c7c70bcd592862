package com.telrobex.mode.bean;

import java.io.Serializable;

/**
 * 城市
 */
public class City implements Serializable {

    private String cityId;
    private String cityName;
    private String citySpell; //城市拼音
    private String countryName;
    private boolean isHot; //是否热门城市
    private double lat;
    private double lng;
    /**
     * Section letter of the city list: the first letter of the spelling, "#" for hot cities and
     * "*" for the current city. Set by the city list screen.
     */
    public String sortLetters;

    public String getCityId() {
        return cityId;
    }

    /**
     * The coordinates as "lat,lng".
     */
    public String getCityLocation() {
        return lat + "," + lng;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCitySpell() {
        return citySpell;
    }

    public String getCountryName() {
        return countryName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public boolean isIsHot() {
        return isHot;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCitySpell(String citySpell) {
        this.citySpell = citySpell;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
