package com.telrobex.mode.bean;

import java.io.Serializable;

/**
 * 机场
 */
public class Airport implements Serializable {

    private String code;
    private String name;
    /**
     * Coordinates come as strings, so callers parse them.
     */
    private String lat;
    private String lng;
    private String terminalCode;
    /**
     * Not sent with the airport list; the caller sets the city the list was loaded for.
     */
    private City city;

    public City getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }
}
