/*
 * Describes an address search: the country name, whether the point being chosen is the start
 * point, and the ServiceType the search is for.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class SearchParam implements Serializable {
    private boolean isStartPoint;
    private String countryName;
    /**
     * Stored as mServiceType but exposed through getServiceType and setServiceType.
     */
    private ServiceType mServiceType;

    public SearchParam(String countryName, boolean isStartPoint, ServiceType serviceType) {
        this.countryName = countryName;
        this.isStartPoint = isStartPoint;
        this.mServiceType = serviceType;
    }
    public String getCountryName() {
        return countryName;
    }

    public ServiceType getServiceType() {
        return mServiceType;
    }

    public boolean isStartPoint() {
        return isStartPoint;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setServiceType(ServiceType serviceType) {
        this.mServiceType = serviceType;
    }

    public void setStartPoint(boolean startPoint) {
        isStartPoint = startPoint;
    }
}
