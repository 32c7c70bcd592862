/*
 * Stores one map position with its creation time, a zoom level, a resolved flag and an optional
 * reverse-geocoding result. Callers set the result and flags after construction, and the timestamp
 * lets them check whether two records come from the same moment.
 */
package com.telrobex.map.gaode;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeResult;

public class LocationRecord {

    /**
     * Set once, when the record is constructed, in milliseconds since the epoch.
     */
    private long timestamp = System.currentTimeMillis();
    private LatLng position;
    private int zoomLevel;
    private boolean resolved;
    private RegeocodeResult regeocodeResult;

    public LocationRecord(LatLng position) {
        this.position = position;
    }

    public void setRegeocodeResult(RegeocodeResult regeocodeResult) {
        this.regeocodeResult = regeocodeResult;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public RegeocodeResult getRegeocodeResult() {
        return regeocodeResult;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public boolean isResolved() {
        return resolved;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isSameTimestamp(LocationRecord otherRecord) {
        // A null record also counts as the same, so callers get true when there is nothing to
        // compare.
        return otherRecord == null || otherRecord.getTimestamp() == timestamp;
    }

    public boolean isAt(double lat, double lon) {
        // Exact double comparison, so coordinates that differ by any rounding do not match.
        return position.latitude == lat && position.longitude == lon;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

}
