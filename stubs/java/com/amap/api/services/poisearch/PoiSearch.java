/* Replacement for the AMap search SDK's PoiSearch (its servers can't be had): keyword, city and circle search over the place list in Places, answered on the main looper. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    /**
     * A bound with no centre (a caller with no start point yet) limits nothing.
     */
    public void setBound(SearchBound bound) {
        this.bound = bound == null || bound.center == null ? null : bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Places whose name, address, district or city hold every word of the keyword (all places for
     * an empty one), in the query's city when the query is limited to it, and within the bound's
     * circle when one is set. Nearest first with a bound, otherwise name matches first. Answers
     * 1000 (success), also when nothing is found.
     */
    public void searchPOIAsyn() {
        List<Places.Place> places = new ArrayList<>();
        List<Places.Place> addressMatches = new ArrayList<>();
        String[] words = query.keyword == null ? new String[0] : query.keyword.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (Places.Place place : Places.ALL) {
            if (query.cityLimit && !sameCity(place.city, query.city)) {
                continue;
            }
            if (bound != null && place.distanceFrom(bound.center) > bound.radius) {
                continue;
            }
            String name = place.name.toLowerCase(Locale.ROOT);
            String text = name + place.address + place.district + place.city;
            boolean inName = true;
            boolean inText = true;
            for (String word : words) {
                inName &= name.contains(word);
                inText &= text.contains(word);
            }
            if (inName) {
                places.add(place);
            } else if (inText) {
                addressMatches.add(place);
            }
        }
        places.addAll(addressMatches);
        if (bound != null) {
            places = Places.byDistance(places, bound.center);
        }
        final ArrayList<PoiItem> pois = new ArrayList<>();
        for (Places.Place place : places) {
            pois.add(place.toPoiItem(bound == null ? null : bound.center));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), 1000);
                }
            }
        });
    }

    /**
     * An empty city matches every place; otherwise 上海 and 上海市, or 香港 and 香港特别行政区, are the same city.
     */
    private static boolean sameCity(String placeCity, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String wanted = city.trim().replaceAll("(特别行政区|市)$", "");
        return !wanted.isEmpty() && placeCity.replaceAll("(特别行政区|市)$", "").equals(wanted);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;

        /**
         * type (a category) is not looked at: the place list has none.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /**
         * A circle; the radius is in metres.
         */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
