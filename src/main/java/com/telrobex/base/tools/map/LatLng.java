package com.telrobex.base.tools.map;

import java.io.Serializable;

/**
 * 经纬度坐标，单位为度。
 * Serializable because RequestParam carries one in an Intent extra.
 */
public class LatLng implements Serializable {
    public double latitude;
    public double longitude;

    public LatLng() {
    }
}
