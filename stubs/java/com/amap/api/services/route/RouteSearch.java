/* Replacement for the AMap search SDK's RouteSearch (its servers can't be had): a driving route computed from the coordinates, with no road data: each leg between start, waypoints and target is a straight step, the length is the great-circle length x 1.3 and the time follows from an average town speed; no traffic data; answered on the main looper. */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public static final int DRIVING_SINGLE_DEFAULT = 0;

    /**
     * Roads are longer than the straight line between two points by about this factor.
     */
    private static final double ROAD_FACTOR = 1.3;
    /**
     * Average driving speed in town, 30 km/h, in metres per second.
     */
    private static final double AVERAGE_SPEED = 30 / 3.6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers 1000 with one path, or 1901 (invalid parameter) and no result when the start or
     * the target is missing.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo fromAndTo = query.fromAndTo;
        final DriveRouteResult result;
        final int code;
        if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null) {
            result = null;
            code = 1901;
        } else {
            List<LatLonPoint> points = new ArrayList<>();
            points.add(fromAndTo.from);
            if (query.passedByPoints != null) {
                points.addAll(query.passedByPoints);
            }
            points.add(fromAndTo.to);
            List<DriveStep> steps = new ArrayList<>();
            double distance = 0;
            for (int i = 1; i < points.size(); i++) {
                // A step's line carries on from the end of the one before, so the joint is not
                // repeated; the first step also holds the start.
                List<LatLonPoint> line = i == 1 ? Arrays.asList(points.get(0), points.get(1))
                        : Collections.singletonList(points.get(i));
                steps.add(new DriveStep(line, Collections.<TMC>emptyList()));
                distance += Places.distance(points.get(i - 1), points.get(i)) * ROAD_FACTOR;
            }
            DrivePath path = new DrivePath((float) distance, Math.round(distance / AVERAGE_SPEED), steps);
            result = new DriveRouteResult(fromAndTo.from, fromAndTo.to, Collections.singletonList(path));
            code = 1000;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, code);
                }
            }
        });
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /**
         * mode, the areas and the road to avoid are not looked at: there is no road data to
         * choose between.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
