package com.telrobex.mode.bean;

/**
 * One place of a Google place search result: name, vicinity and geometry.location.
 */
public class GoogleSearchedAddress {

    private String name;
    private String vicinity;
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public static class Geometry {
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        private double lat;
        private double lng;

        /**
         * The coordinates as "lat,lng".
         */
        public String getLatLng() {
            return lat + "," + lng;
        }
    }
}
