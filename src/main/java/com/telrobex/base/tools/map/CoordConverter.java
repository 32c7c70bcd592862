/*
 * Converts between WGS-84 coordinates and the GCJ-02 system used for maps in China. The forward
 * transform evaluates two polynomial-plus-sine offset series around longitude 105 and latitude 35,
 * giving offsets in meters. It turns those into degrees with the ellipsoid's radii of curvature at
 * the point's latitude. The reverse direction reuses the forward offset, and points outside a
 * rough China bounding box pass through unchanged.
 */
package com.telrobex.base.tools.map;

/**
 * 坐标系转换工具。
 */
public class CoordConverter {
    /**
     * Ellipsoid constants used only in wgs84ToGcj02's meter-to-degree step.
     */
    private static double semiMajorAxis = 6378245.0;
    private static double eccentricitySquared = 0.00669342162296594323;

    /**
     * Each of the two offset series has four terms, and calcLatOffset and calcLngOffset add them
     * up; x and y are degrees relative to the origin at longitude 105, latitude 35.
     */
    private static double transformLat(double x, double y) {
        return -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
    }

    private static double transformLatSinX(double x, double y) {
        return (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
    }

    private static double transformLatSinY(double x, double y) {
        return (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
    }

    private static double transformLatSinYLarge(double x, double y) {
        return (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
    }

    private static double transformLng(double x, double y) {
        return 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
    }

    private static double transformLngSinX(double x, double y) {
        return (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
    }

    private static double transformLngSinY(double x, double y) {
        return (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
    }

    private static double transformLngSinYLarge(double x, double y) {
        return (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
    }

    /**
     * 国测局经纬度坐标系 gcj02 转 wgs84
     */
    public static LatLng gcj02ToWgs84(double latitude, double longitude) {
        // The forward offset at the given GCJ-02 point is subtracted, which undoes the shift up to
        // how much the offset changes over that small distance; outside the box the offset is zero
        // and the input comes back unchanged.
        LatLng gps = wgs84ToGcj02(latitude, longitude);
        double offLat = gps.latitude - latitude;
        double offLng = gps.longitude - longitude;
        LatLng lng = new LatLng();
        lng.latitude = latitude - offLat;
        lng.longitude = longitude - offLng;
        return lng;
    }

    /**
     * 国测局经纬度坐标系 wgs84 转 gcj02
     */
    public static LatLng wgs84ToGcj02(double latitude, double longitude) {
        LatLng lng = new LatLng();
        if (isOutOfChina(latitude, longitude)) {
            lng.latitude = latitude;
            lng.longitude = longitude;
            return lng;
        }
        // e.g. longitude 116.4, latitude 39.9 gives x 11.4 and y 4.9.
        double x = longitude - 105.0;
        double y = latitude - 35.0;
        double dLat = calcLatOffset(x, y);
        double dLng = calcLngOffset(x, y);
        double radLat = latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        // magic is 1 - e²·sin²(lat); the latitude offset is divided by the meridian radius
        // a(1-e²)/magic^1.5 and the longitude offset by a/sqrt(magic)·cos(lat), each times π/180,
        // turning meters into degrees.
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * Math.PI);
        lng.latitude = latitude + dLat;
        lng.longitude = longitude + dLng;
        return lng;
    }

    public static double calcLatOffset(double x, double y) {
        return transformLat(x, y) + transformLatSinX(x, y) + transformLatSinY(x, y) + transformLatSinYLarge(x, y);
    }

    public static double calcLngOffset(double x, double y) {
        return transformLng(x, y) + transformLngSinX(x, y) + transformLngSinY(x, y) + transformLngSinYLarge(x, y);
    }

    public static LatLng gcj02ToWgs84(LatLng latLng) {
        return gcj02ToWgs84(latLng.latitude, latLng.longitude);
    }

    /**
     * 判断是否在国内，不在国内则不做偏移
     */
    public static boolean isOutOfChina(double latitude, double longitude) {
        // The comparisons are strict, so a point exactly on a box edge counts as outside and is
        // not shifted.
        if (longitude > 72.004 && longitude < 137.8347 && latitude < 55.8271 && latitude > 18.3744) {
            return false;
        }
        return true;
    }

}
