/*
 * Computes the compass bearing in degrees from one geographic point to another, using a local
 * flat-earth approximation. GeoPoint precomputes radians and two radii for its latitude.
 * computeBearing scales the longitude and latitude differences by the start point's radii, takes
 * the angle off north, and maps it into 0–360 by quadrant.
 */
package com.telrobex.base.tools.map;

/**
 * 计算两点之间的方位
 */
public class BearingCalculator {

    /**
     * 计算两点之间的方位角
     *
     * @param pt1 起点
     * @param pt2 终点
     * @return 方位角（度）
     */
    public static double computeBearing(GeoPoint pt1, GeoPoint pt2) {
        double bearing = 0;
        // theta is the acute angle off the north-south axis, from the east-west over north-south
        // distance in meters; with equal latitudes the division gives Infinity and atan yields 90
        // degrees.
        double theta = Math.atan(Math.abs((pt2.longitudeRad - pt1.longitudeRad) * pt1.parallelRadius
                / ((pt2.latitudeRad - pt1.latitudeRad) * pt1.radius)));
        bearing = theta * 180 / Math.PI;
        // Clockwise from north, northeast keeps theta, southeast gives 180 - theta, southwest 180
        // + theta and northwest 360 - theta; e.g. theta 30 to the southwest gives 210.
        final double dx = pt2.longitude - pt1.longitude;
        final double dy = pt2.latitude - pt1.latitude;
        // 如果pt2位于pt1的东南方向
        if (dx > 0 && dy <= 0) {
            bearing = (90 - bearing) + 90;
        } else if (dx <= 0 && dy < 0) {
            // 如果pt2位于pt1的西南方向
            bearing = 180 + bearing;
        } else if (dx < 0 && dy >= 0) {
            // 如果pt2位于pt1的西北方向
            bearing = 270 + (90 - bearing);
        }
        return bearing;
    }

    public static class GeoPoint {
        double lngDegrees, lngMinutes, latDegrees, latMinutes;
        double longitude, latitude;// 经纬度（度）
        double longitudeRad, latitudeRad;// 经纬度（弧度）
        double radius;
        double parallelRadius;

        public GeoPoint(double longitude, double latitude) {
            super();
            // 确定这个点的经线、纬线的度和分
            this.lngDegrees = (int) longitude;
            this.lngMinutes = (int) ((longitude - this.lngDegrees) * 60);
            this.latDegrees = (int) latitude;
            this.latMinutes = (int) ((latitude - this.latDegrees) * 60);

            this.longitude = longitude;
            this.latitude = latitude;
            this.longitudeRad = longitude * Math.PI / 180;
            this.latitudeRad = latitude * Math.PI / 180;
            // The radius falls linearly from 6378137 at latitude 0 to 6356725 at 90;
            // parallelRadius is the radius of the latitude circle.
            this.radius = 6356725 + 21412 * (90 - this.latitude) / 90;
            this.parallelRadius = this.radius * Math.cos(this.latitudeRad);
        }
    }
}
