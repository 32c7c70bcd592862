/* Stand-in for the AMap SDK's Projection (the SDK is not served): turns screen pixels into map positions with the Web Mercator projection of 256-pixel tiles, around the camera target at the map's centre point. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {

    private static final double MAX_LATITUDE = 85.0511;

    private final LatLng target;
    private final float zoom;
    private final Point center;

    Projection(LatLng target, float zoom, Point center) {
        this.target = target;
        this.zoom = zoom;
        this.center = center;
    }

    /**
     * The position shown at the given point of the map view.
     */
    public LatLng fromScreenLocation(Point point) {
        return fromWorld(worldX(target.longitude, zoom) + point.x - center.x,
                worldY(target.latitude, zoom) + point.y - center.y, zoom);
    }

    static double worldSize(double zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double zoom) {
        return (longitude + 180) / 360 * worldSize(zoom);
    }

    static double worldY(double latitude, double zoom) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize(zoom);
    }

    static LatLng fromWorld(double x, double y, double zoom) {
        double size = worldSize(zoom);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / size)));
        return new LatLng(latitude, x / size * 360 - 180);
    }
}
