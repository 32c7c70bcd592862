/*
 * Draws and frames a route on an AMap map: subclasses build polylines through addPolyline, which
 * records each one so clear() can later remove them along with the start, end and tracked markers.
 * zoomToBounds asks the subclass's buildBounds for the area to show and animates the camera onto
 * it. The padding used depends on boundsMode. When mode 1 is used and setPendingPriceEvent(true)
 * was called first, finishing the animation posts one PREBOOK_ORDER_PRICE event on the default
 * EventBus. aMap, startPoint and endPoint are expected to be set by the subclass before drawing or
 * zooming.
 */
package com.telrobex.map.gaode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class BaseOverlay {
    /**
     * Chooses the camera framing in zoomToBounds: 1 means a 340 dp bottom margin, a 500 ms
     * animation and the completion callback; any other value means a 250 dp bottom margin and the
     * map's default animation with no callback.
     */
    public int boundsMode = 1;
    protected AMap aMap;
    /**
     * Markers owned by this overlay; clear() removes them from the map and setVisible2 toggles
     * them.
     */
    protected List<Marker> markers = new ArrayList<>();
    /**
     * Filled only by addPolyline, so clear() removes exactly the lines drawn through it.
     */
    protected List<Polyline> polylines = new ArrayList<>();
    protected Marker startMarker;
    protected Marker endMarker;
    protected LatLng startPoint;
    protected LatLng endPoint;
    private int color;

    private Bitmap startIcon;
    private Bitmap endIcon;
    private Bitmap carIcon;
    private Bitmap passIcon;
    private Bitmap waypointIcon;
    /**
     * One-shot flag read in the zoomToBounds animation callback; it is reset there before posting,
     * so each setting yields at most one event.
     */
    private boolean pendingPriceEvent;

    /**
     * The activity argument is not stored.
     */
    public BaseOverlay(Activity activity) {

    }

    /**
     * Each icon is recycled and then nulled, so calling this again skips the already freed
     * bitmaps.
     */
    private void recycleBitmaps() {
        if (startIcon != null) {
            startIcon.recycle();
            startIcon = null;
        }
        if (endIcon != null) {
            endIcon.recycle();
            endIcon = null;
        }
        if (carIcon != null) {
            carIcon.recycle();
            carIcon = null;
        }
        if (passIcon != null) {
            passIcon.recycle();
            passIcon = null;
        }
        if (waypointIcon != null) {
            waypointIcon.recycle();
            waypointIcon = null;
        }
    }

    public void setPendingPriceEvent(boolean pendingPriceEvent) {
        this.pendingPriceEvent = pendingPriceEvent;
    }

    /**
     * Removes the map objects from the map and then frees the icons; the markers and polylines
     * lists keep their entries.
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        recycleBitmaps();
    }

    /* Setup your start and end points before calling this one */
    public void zoomToBounds() {
        // Without a start point there is nothing to frame, so the camera is left untouched.
        if (startPoint == null) { return; }
        if (aMap == null) { return; }

        // Errors from buildBounds or the camera call are printed here instead of reaching the
        // caller.
        try {
            LatLngBounds bounds = buildBounds();
            if (boundsMode == 1) {
                // Margins are given in dp and converted to pixels so the free space looks the same
                // across screen densities; at density 2.0, 50 dp becomes 100 px.
                int left = SizeUtils.dp2px(50);
                int right = left;
                int top = SizeUtils.dp2px(150);
                int bottom = SizeUtils.dp2px(340);
                CameraUpdate update = CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom);
                aMap.animateCamera(update, 500, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        // Runs only when the animation completes; onCancel is empty, so a
                        // cancelled animation leaves the flag set for a later zoom.
                        if (pendingPriceEvent) {
                            pendingPriceEvent = false;
                            EventBus.getDefault().post(new EventMessage(EventType.PREBOOK_ORDER_PRICE));
                        }
                    }

                    // A cancelled animation posts nothing.
                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                int left = SizeUtils.dp2px(50);
                int right = left;
                int top = SizeUtils.dp2px(150);
                int bottom = SizeUtils.dp2px(250);
                CameraUpdate update = CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom);
                aMap.animateCamera(update);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses supply the area to frame; DriveRouteOverlay overrides this.
     */
    protected LatLngBounds buildBounds() {
        throw null;
    }

    /**
     * Affects only the tracked markers, not startMarker, endMarker or the polylines.
     */
    public void setVisible2(boolean isVisible) {
        try {
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(isVisible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires aMap to be set; only a non-null result is recorded for later removal.
     */
    protected void addPolyline(PolylineOptions options) {
        if (options == null) { return; }
        Polyline line = aMap.addPolyline(options);
        if (line != null) {
            this.polylines.add(line);
        }
    }

    /**
     * A stored color of 0 counts as unset and is replaced by a parsed default, so fully
     * transparent black cannot be chosen through setColor.
     */
    protected int getColor() {
        return this.color == 0 ? Color.parseColor("") : this.color;
    }

    protected void setColor(int color) {
        this.color = color;
    }

}
