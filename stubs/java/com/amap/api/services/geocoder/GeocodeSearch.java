/* Replacement for the AMap search SDK's GeocodeSearch (its servers can't be had): reverse geocoding computed over the place list in Places, answered on the main looper. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    /**
     * Farther than this from every known place, a point is outside the area the list covers and
     * gets an empty address, as the SDK gives for a point abroad.
     */
    private static final double COVERED_METRES = 50000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Names the point after the nearest place: its province, city, district and township, then
     * the place's name, or the name with 附近 ("near") when it is farther than the query's radius.
     * The places within the radius become the pois and aois. Answers 1000 (success).
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, regeocode(query.getPoint(), query.getRadius()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }

    private static RegeocodeAddress regeocode(LatLonPoint point, float radius) {
        List<PoiItem> pois = new ArrayList<>();
        List<AoiItem> aois = new ArrayList<>();
        List<Places.Place> places = Places.byDistance(Places.ALL, point);
        Places.Place nearest = places.get(0);
        if (nearest.distanceFrom(point) > COVERED_METRES) {
            return new RegeocodeAddress("", "", "", "", "", pois, aois);
        }
        for (Places.Place place : places) {
            if (place.distanceFrom(point) > radius) {
                break;
            }
            pois.add(place.toPoiItem(point));
            aois.add(new AoiItem(place.name));
        }
        String name = pois.isEmpty() ? nearest.name + "附近" : nearest.name;
        String city = nearest.city.equals(nearest.province) ? "" : nearest.city;
        String formatAddress = nearest.province + city + nearest.district + nearest.township + name;
        return new RegeocodeAddress(formatAddress, nearest.province, nearest.city, nearest.district, nearest.township, pois, aois);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
