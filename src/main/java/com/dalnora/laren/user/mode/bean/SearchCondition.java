/*
 * Carries the options for an address search: whether the quick-address bar shows, a position, a
 * city name, the input hint and the address type. Every setter returns this, so a condition can be
 * built in one chained expression. The overloads taking a City, an Airport or a PlaceAddressBean
 * copy only the value they need from that object.
 */
package com.dalnora.laren.user.mode.bean;

import com.telrobex.mode.bean.Airport;
import com.telrobex.mode.bean.City;

import java.io.Serializable;

public class SearchCondition implements Serializable {
    /**
     * Until a setter runs, the quick bar is shown, the type is start, the coordinates are 0 and
     * the texts are null.
     */
    private boolean isShowQuickBar = true; //是否显示快捷地址栏
    private double latitude; //纬度
    private double longitude; //经度
    private String cityName; //城市名
    private String searchAlert; //输入框提示词
    private String type = "start"; //地址类型

    public String getCityName() {
        return cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSearchAlert() {
        return searchAlert;
    }

    public String getType() {
        return type;
    }

    public boolean isShowQuickBar() {
        return isShowQuickBar;
    }

    public SearchCondition setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public SearchCondition setLatlng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public SearchCondition setSearchAlert(String searchAlert) {
        this.searchAlert = searchAlert;
        return this;
    }

    public SearchCondition setShowQuickBar(boolean showQuickBar) {
        isShowQuickBar = showQuickBar;
        return this;
    }

    public SearchCondition setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * A null city leaves cityName as it was, whereas the String overload stores whatever it is
     * given.
     */
    public SearchCondition setCityName(City city) {
        if (city != null) {
            this.cityName = city.getCityName();
        }

        return this;
    }

    /**
     * Reads the city through the airport; a null airport, or an airport without a city, leaves
     * cityName unchanged.
     */
    public SearchCondition setCityName(Airport airport) {
        if (airport != null) {
            City city = airport.getCity();
            if (city != null) {
                this.cityName = city.getCityName();
            }
        }

        return this;
    }

    /**
     * Copies both coordinates from the bean; a null bean leaves the current position unchanged.
     */
    public SearchCondition setLatlng(PlaceAddressBean placeAddressBean) {
        if (placeAddressBean != null) {
            latitude = placeAddressBean.latitude;
            longitude = placeAddressBean.longitude;
        }
        return this;
    }
}
