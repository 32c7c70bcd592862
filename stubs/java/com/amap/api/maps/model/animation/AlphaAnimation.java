/* Stand-in for the AMap SDK's AlphaAnimation (the SDK is not served): a fade of a marker; nothing is drawn, so it only reports start and end. */
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {

    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
