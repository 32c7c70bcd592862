/*
 * Holds one AMap marker; onLatLngChanged has an empty body, so calling it has no effect unless a
 * subclass overrides it.
 */
package com.telrobex.map.gaode;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MarkerHolder {

    private Marker marker;

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void onLatLngChanged(LatLng newLatLng) {

    }

}
