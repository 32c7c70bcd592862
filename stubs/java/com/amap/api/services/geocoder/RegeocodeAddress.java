/* Stand-in for the AMap search SDK's RegeocodeAddress (the SDK is not served): the address of a point, its administrative parts and the places around it. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String township;
    private final List<PoiItem> pois;
    private final List<AoiItem> aois;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String township,
                     List<PoiItem> pois, List<AoiItem> aois) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.pois = pois;
        this.aois = aois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    /**
     * The places within the query's radius, nearest first.
     */
    public List<PoiItem> getPois() {
        return pois;
    }

    /**
     * The places the point is at (within the query's radius), nearest first.
     */
    public List<AoiItem> getAois() {
        return aois;
    }
}
