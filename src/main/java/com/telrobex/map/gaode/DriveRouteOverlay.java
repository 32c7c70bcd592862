/*
 * Turns an AMap DrivePath into lines on the map. addToMap joins every step's points into one
 * route, gathers the steps' traffic segments (TMCs), and then either draws coloured traffic runs
 * with dotted links to the start and end or draws one plain line in the overlay colour. The
 * flattened points stay available through getRoutePoints, and getInitialBearing and getFirstPoint
 * read the built route, so addToMap must run first. buildBounds supplies the start, end and
 * waypoints for the inherited zoomToBounds, and clear() removes everything plus routeMarkers.
 */
package com.telrobex.map.gaode;

import android.app.Activity;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.telrobex.base.tools.map.BearingCalculator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DriveRouteOverlay extends BaseOverlay {

    /**
     * A width of 0 makes addToMap return before drawing anything.
     */
    private float lineWidth = 25f;
    /**
     * Rebuilt at the start of each addToMap; holds the step points followed by endPoint.
     */
    private PolylineOptions routeOptions;
    private List<TMC> tmcs;
    private PolylineOptions trafficOptions = null;
    private boolean trafficEnabled = true;
    private DrivePath drivePath;
    private List<LatLonPoint> waypoints;
    /**
     * The same step points as routeOptions but without endPoint; resetRoutePoints rebuilds it from
     * drivePath.
     */
    private List<LatLng> routePoints;

    /**
     * Start and end are converted to LatLng once here; the waypoint list is kept as passed and is
     * read only by buildBounds.
     */
    public DriveRouteOverlay(Activity activity, int boundsMode, AMap amap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> waypoints) {
        super(activity);
        this.aMap = amap;
        this.drivePath = drivePath;
        this.boundsMode = boundsMode;
        startPoint = GaodeMapUtils.toLatLng(start);
        endPoint = GaodeMapUtils.toLatLng(end);
        this.waypoints = waypoints;
    }

    /**
     * Fresh options each time so a second addToMap does not append to the previous route's points.
     */
    private void createPolylineOptions() {
        routeOptions = null;
        routeOptions = new PolylineOptions();
        routeOptions.color(getColor()).width(getLineWidth());
    }

    private void drawRoute() {
        addPolyline(routeOptions);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Frames the start, end and every waypoint; the route's own points are not included, so a path
     * bending outside these can extend past the framed area.
     */
    @Override
    public LatLngBounds buildBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (waypoints != null && waypoints.size() > 0) {
            for (int i = 0; i < waypoints.size(); i++) {
                b.include(new LatLng(waypoints.get(i).getLatitude(), waypoints.get(i).getLongitude()));
            }
        }
        return b.build();
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    /**
     * The options are recreated before the checks, so even an early return leaves routeOptions
     * empty rather than holding an old route.
     */
    public void addToMap() {
        createPolylineOptions();
        try {
            if (aMap == null) { return; }
            if (lineWidth == 0 || drivePath == null) { return; }

            // New lists on each call, so repeated calls rebuild the route instead of appending to
            // it.
            routePoints = new ArrayList<>();
            tmcs = new ArrayList<>();
            for (DriveStep step : drivePath.getSteps()) {
                List<LatLonPoint> points = step.getPolyline();
                List<TMC> tmcSegments = step.getTMCs();
                tmcs.addAll(tmcSegments);
                for (LatLonPoint latlon : points) {
                    routeOptions.add(toLatLng(latlon));
                    routePoints.add(toLatLng(latlon));
                }
            }
            // The plain route is extended to endPoint; routePoints does not get this point.
            routeOptions.add(endPoint);

            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }
            // Traffic drawing is used only when enabled and at least one TMC was gathered;
            // otherwise the single-colour route is drawn.
            if (trafficEnabled && tmcs.size() > 0) {
                drawTraffic(tmcs);
            } else {
                drawRoute();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first two route points, so addToMap must have built a route with at least two
     * points.
     */
    public float getInitialBearing() {
        return calculateBearing(routeOptions.getPoints().get(0), routeOptions.getPoints().get(1));
    }

    public float getRandomAngle() {
        // nextInt(360) gives 0 to 359, so the result ranges from 1 to 360.
        return (float) (1 + new Random().nextInt(360));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public List<LatLng> getRoutePoints() {
        return routePoints;
    }

    public LatLng getFirstPoint() {
        return routeOptions.getPoints().get(0);
    }

    /**
     * Rebuilds the flat point list from drivePath without touching routeOptions; drivePath must be
     * non-null.
     */
    public void resetRoutePoints() {
        routePoints = new ArrayList<>();
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint latlon : step.getPolyline()) {
                routePoints.add(toLatLng(latlon));
            }
        }
    }

    /**
     * Passes the points to BearingCalculator as longitude, latitude pairs with the target first,
     * then takes 360 minus its result.
     */
    public float calculateBearing(LatLng from, LatLng to) {
        float bearing = (float) (360.0 - BearingCalculator.computeBearing(
                new BearingCalculator.GeoPoint(to.longitude, to.latitude),
                new BearingCalculator.GeoPoint(from.longitude, from.latitude)));
        return bearing;
    }

    @Override
    public void clear() {
        try {
            // The base cleanup runs first; any error here is printed and the rest of the cleanup
            // is skipped.
            super.clear();
            if (routeMarkers != null && routeMarkers.size() > 0) {
                for (int i = 0; i < routeMarkers.size(); i++) {
                    routeMarkers.get(i).remove();
                }
                routeMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private List<Marker> routeMarkers = new ArrayList<>();

    /**
     * Draws the traffic view: a dotted link from startPoint to the first TMC, one polyline for
     * each run of consecutive TMCs with the same status, and a dotted link from the last TMC point
     * to endPoint. For statuses A, A, B, the two A segments become one polyline, drawn when B
     * starts, and B is drawn at the last index.
     */
    private void drawTraffic(List<TMC> tmcs) {
        if (aMap == null) { return; }
        if (tmcs == null || tmcs.size() <= 0) { return; }

        PolylineOptions tempBlankOptions = new PolylineOptions()
                .add(startPoint, GaodeMapUtils.toLatLng(tmcs.get(0).getPolyline().get(0)))
                .setDottedLine(true);
        addPolyline(tempBlankOptions);

        trafficOptions = null;
        // Holds the status of the run being built; a differing status closes that run.
        String status = "";
        for (int i = 0; i < tmcs.size(); i++) {
            TMC tmc = tmcs.get(i);
            List<LatLonPoint> latlons = tmc.getPolyline();
            if (status.equals(tmc.getStatus())) {
                // Starts at 1 because a continuing segment's first point repeats the previous
                // segment's last point.
                for (int j = 1; j < latlons.size(); j++) {
                    trafficOptions.add(GaodeMapUtils.toLatLng(latlons.get(j)));
                }
            } else {
                // Closes the previous run with its status colour before starting a new one.
                if (trafficOptions != null) {
                    addPolyline(trafficOptions.color(getTrafficColor(status)));
                }
                trafficOptions = null;
                trafficOptions = new PolylineOptions().width(getLineWidth());
                status = tmc.getStatus();
                for (int j = 0; j < latlons.size(); j++) {
                    trafficOptions.add(GaodeMapUtils.toLatLng(latlons.get(j)));
                }
            }
            // The final run has no later status change to close it, so it is drawn here together
            // with the dotted link to endPoint.
            if (i == tmcs.size() - 1) {
                if (trafficOptions != null) {
                    addPolyline(trafficOptions.color(getTrafficColor(status)));
                    PolylineOptions tempBlankOptions2 = new PolylineOptions()
                            .add(GaodeMapUtils.toLatLng(latlons.get(latlons.size() - 1)), endPoint)
                            .setDottedLine(true);
                    addPolyline(tempBlankOptions2);
                }
            }
        }
    }

    /**
     * Gives drawTraffic the colour for each status run; a status that matches none of the checks
     * gets the parsed default at the end.
     */
    private int getTrafficColor(String status) {
        if (status.equals("")) {
            return Color.GREEN;
        }
        if (status.equals("")) {
            return Color.YELLOW;
        }
        if (status.equals("")) {
            return Color.RED;
        }
        if (status.equals("")) {
            return Color.parseColor("");
        }
        return Color.parseColor("");
    }

    /**
     * Same conversion as GaodeMapUtils.toLatLng.
     */
    public LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
