/*
 * A serializable bundle of options for picking an address, built by chaining: build() gives a
 * fresh instance and every setter returns the same object, e.g.
 * SelectAddress.build().setStartPoint(true).setCity(city). The getters return what was set.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class SelectAddress implements Serializable {

    private boolean isStartPoint; //（是否是起点）
    /**
     * Starts as true, so changing the city stays allowed unless setCanSelectCity(false) is called.
     */
    private boolean isCanSelectCity = true;       //是否可修改城市
    private City city;
    private String limitCountry;
    private ServiceType mServiceType;

    /**
     * Same as the no-arg constructor; it lets a chain of setters start without a separate new
     * expression.
     */
    public static SelectAddress build() {
        return new SelectAddress();
    }

    public City getCity() {
        return city;
    }

    public String getLimitCountry() {
        return limitCountry;
    }

    public ServiceType getServiceType() {
        return mServiceType;
    }

    public boolean isCanSelectCity() {
        return isCanSelectCity;
    }

    public boolean isStartPoint() {
        return isStartPoint;
    }

    public SelectAddress setCanSelectCity(boolean canSelectCity) {
        isCanSelectCity = canSelectCity;
        return this;
    }

    public SelectAddress setCity(City city) {
        this.city = city;
        return this;
    }

    public SelectAddress setLimitCountry(String limitCountry) {
        this.limitCountry = limitCountry;
        return this;
    }

    public SelectAddress setServiceType(ServiceType serviceType) {
        mServiceType = serviceType;
        return this;
    }

    public SelectAddress setStartPoint(boolean startPoint) {
        isStartPoint = startPoint;
        return this;
    }
}
