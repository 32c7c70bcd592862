/* Stand-in for the AMap SDK's AMap (a renderer): keeps the markers, polylines, camera, centre point and listeners the app sets so a host can print them; camera moves take effect at once and animation callbacks finish on the main looper; draws nothing. */
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The SDK opens on Tian'anmen at zoom 10.
     */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    /**
     * The screen point the camera target is shown at; null means the middle of the view.
     */
    private Point pointToCenter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapTouchListener onMapTouchListener;
    private float lastTouchX;
    private float lastTouchY;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Removes every marker and line.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /**
     * The markers on the map, in the order they were added (for a host that prints the map).
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * The lines on the map, in the order they were added (for a host that prints the map).
     */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    public Projection getProjection() {
        return new Projection(cameraPosition.target, cameraPosition.zoom, centerPoint());
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = resolve(update);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    /**
     * Nothing is drawn, so the camera is at its new place at once; the callback hears onFinish
     * once the main looper runs.
     */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        cameraPosition = resolve(update);
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    /**
     * Called by MapView for each touch: the listener hears it, and a drag pans the camera while
     * scroll gestures are enabled.
     */
    void onTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && uiSettings.isScrollGesturesEnabled()) {
            float zoom = cameraPosition.zoom;
            LatLng target = Projection.fromWorld(
                    Projection.worldX(cameraPosition.target.longitude, zoom) - (event.getX() - lastTouchX),
                    Projection.worldY(cameraPosition.target.latitude, zoom) - (event.getY() - lastTouchY), zoom);
            cameraPosition = new CameraPosition(target, zoom, 0f, 0f);
        }
        lastTouchX = event.getX();
        lastTouchY = event.getY();
    }

    private CameraPosition resolve(CameraUpdate update) {
        if (update.bounds == null) {
            return new CameraPosition(update.target, clampZoom(update.zoom), 0f, 0f);
        }
        // The zoom at which the bounds just fill the view less the padding, then the target that
        // puts the middle of the bounds in the middle of that padded area.
        LatLngBounds bounds = update.bounds;
        int[] size = viewSize();
        // Padding that leaves no room on an axis (a small screen) is dropped on that axis.
        boolean padX = update.paddingLeft + update.paddingRight < size[0];
        boolean padY = update.paddingTop + update.paddingBottom < size[1];
        int left = padX ? update.paddingLeft : 0;
        int top = padY ? update.paddingTop : 0;
        double areaWidth = padX ? size[0] - update.paddingLeft - update.paddingRight : size[0];
        double areaHeight = padY ? size[1] - update.paddingTop - update.paddingBottom : size[1];
        double spanX = Projection.worldX(bounds.northeast.longitude, 0) - Projection.worldX(bounds.southwest.longitude, 0);
        double spanY = Projection.worldY(bounds.southwest.latitude, 0) - Projection.worldY(bounds.northeast.latitude, 0);
        double zoom = MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, Math.log(areaWidth / spanX) / Math.log(2));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, Math.log(areaHeight / spanY) / Math.log(2));
        }
        float z = clampZoom((float) zoom);
        double middleX = (Projection.worldX(bounds.southwest.longitude, z) + Projection.worldX(bounds.northeast.longitude, z)) / 2;
        double middleY = (Projection.worldY(bounds.southwest.latitude, z) + Projection.worldY(bounds.northeast.latitude, z)) / 2;
        Point center = centerPoint();
        LatLng target = Projection.fromWorld(middleX + center.x - (left + areaWidth / 2),
                middleY + center.y - (top + areaHeight / 2), z);
        return new CameraPosition(target, z, 0f, 0f);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private Point centerPoint() {
        if (pointToCenter != null) {
            return pointToCenter;
        }
        int[] size = viewSize();
        return new Point(size[0] / 2, size[1] / 2);
    }

    /**
     * The view's size, or the screen's while the view is not laid out.
     */
    private int[] viewSize() {
        if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            return new int[]{mapView.getWidth(), mapView.getHeight()};
        }
        DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
