/* Stand-in for the AMap SDK's Polyline (the SDK is not served): keeps the points, colour and width of a line on the map; draws nothing. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final boolean dottedLine;
    private final List<Polyline> onMap;

    /**
     * Made by AMap.addPolyline from a copy of the options' points; onMap is the map's list of
     * lines, which remove() leaves.
     */
    public Polyline(PolylineOptions options, List<Polyline> onMap) {
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
        this.dottedLine = options.isDottedLine();
        this.onMap = onMap;
    }

    public void remove() {
        onMap.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }
}
