package com.telrobex.base.tools.map;

import static org.junit.Assert.assertEquals;

import com.telrobex.base.tools.map.BearingCalculator.GeoPoint;

import org.junit.Test;

public class BearingCalculatorTest {

    private static final double DELTA = 1e-9;
    private static final double ROOT3 = Math.sqrt(3);

    private static double bearing(double lng1, double lat1, double lng2, double lat2) {
        return BearingCalculator.computeBearing(new GeoPoint(lng1, lat1), new GeoPoint(lng2, lat2));
    }

    @Test
    public void bearingIsClockwiseFromNorthInEachQuadrant() {
        // At the equator 1 deg east against sqrt(3) deg north/south is 30 deg off the meridian.
        assertEquals(30, bearing(100, 0, 101, ROOT3), DELTA);   // north-east
        assertEquals(150, bearing(100, 0, 101, -ROOT3), DELTA); // south-east
        assertEquals(210, bearing(100, 0, 99, -ROOT3), DELTA);  // south-west
        assertEquals(330, bearing(100, 0, 99, ROOT3), DELTA);   // north-west
    }

    @Test
    public void bearingAlongTheAxesIsTheCardinalAngle() {
        assertEquals(0, bearing(100, 0, 100, 1), DELTA);   // due north
        assertEquals(90, bearing(100, 0, 101, 0), DELTA);  // due east
        assertEquals(180, bearing(100, 0, 100, -1), DELTA); // due south
        assertEquals(270, bearing(100, 0, 99, 0), DELTA);  // due west
    }

    @Test
    public void longitudeDistanceShrinksWithCosineOfLatitude() {
        // At 60 deg N, 2 deg of longitude span as far as 1 deg of latitude, so the bearing is 45.
        assertEquals(45, bearing(100, 60, 102, 61), DELTA);
    }
}
