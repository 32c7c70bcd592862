/*
 * A mutable holder for one nearby car: latitude, longitude, heading and marker size. The setters
 * store values exactly as given, with no range checks, so validation is up to whoever fills it in.
 */
package com.telrobex.mode.bean;

/**
 * A car shown on the map: position, heading in degrees, and the marker size in pixels.
 */
public class NearbyDriverInfo {

    private double lat;
    private double lng;
    private float direction;
    /**
     * Width and height stay 0 until they are set, so a marker sized from an unfilled object has no
     * size.
     */
    private int width;
    private int height;

    public float getDirection() {
        return direction;
    }

    public int getHeight() {
        return height;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getWidth() {
        return width;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
