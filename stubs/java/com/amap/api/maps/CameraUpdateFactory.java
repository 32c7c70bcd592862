/* Stand-in for the AMap SDK's CameraUpdateFactory (the SDK is not served): the camera moves the app asks for. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0, 0, 0, 0);
    }

    /**
     * Fits the bounds inside the map view less the padding (pixels) on each side.
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        return new CameraUpdate(null, 0, bounds, paddingLeft, paddingRight, paddingTop, paddingBottom);
    }
}
