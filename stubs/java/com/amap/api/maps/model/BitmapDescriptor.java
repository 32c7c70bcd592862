/* Stand-in for the AMap SDK's BitmapDescriptor (the SDK is not served): a marker icon, kept as its resource id or as the bitmap drawn from a view. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /**
     * The drawable resource the icon was made from, 0 for one made from a view (for a host that prints the map).
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * The bitmap drawn from a view, null for one made from a resource (nothing decodes it, since the map draws nothing).
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
