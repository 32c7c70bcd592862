/* Stand-in for the AMap search SDK's AoiItem (the SDK is not served): an area the point lies in. */
package com.amap.api.services.geocoder;

public class AoiItem {

    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
