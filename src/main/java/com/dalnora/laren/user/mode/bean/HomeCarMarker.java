/*
 * Tracks map markers in one static map, with the current set under ADDED and the previous set
 * under REMOVED. Callers add markers, call updateMarker to move the current set to the previous
 * slot, and call removeAllMarker to take both sets off the map and empty them.
 */
package com.dalnora.laren.user.mode.bean;

import com.telrobex.map.gaode.MarkerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCarMarker {
    private static String ADDED = "added";
    private static String REMOVED = "removed";
    private static Map<String, List<MarkerHolder>> map = new HashMap<>();

    /**
     * When nothing is stored, this returns a new list that is not stored. Adding to it lasts only
     * if the list is put back, as the single-marker putAddedMarker does.
     */
    public static List<MarkerHolder> getAddedMarker() {
        List<MarkerHolder> list;
        if ((list = map.get(ADDED)) == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static List<MarkerHolder> getRemovedMarker() {
        List<MarkerHolder> list;
        if ((list = map.get(REMOVED)) == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static void putAddedMarker(List<MarkerHolder> list) {
        map.put(ADDED, list);
    }

    public static void removeAllMarker() {
        List<MarkerHolder> added = getAddedMarker();
        for (MarkerHolder markerHolder : added) {
            markerHolder.getMarker().remove();
        }

        added.clear();
        added = getRemovedMarker();
        for (MarkerHolder markerHolder : added) {
            markerHolder.getMarker().remove();
        }

        added.clear();
    }

    /**
     * Afterwards ADDED is null, so the next putAddedMarker starts a fresh list; any list already
     * under REMOVED is replaced.
     */
    public static void updateMarker() {
        List<MarkerHolder> list = map.get(ADDED);
        map.put(REMOVED, list);
        map.put(ADDED, null);
    }

    /**
     * Putting the list back after adding is what makes a freshly created list persist.
     */
    public static void putAddedMarker(MarkerHolder markerHolder) {
        List<MarkerHolder> list = getAddedMarker();
        list.add(markerHolder);
        putAddedMarker(list);
    }
}
