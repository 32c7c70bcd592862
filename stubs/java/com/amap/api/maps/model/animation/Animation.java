/* Stand-in for the AMap SDK's marker Animation (the SDK is not served): a duration and the listener interface; Marker.startAnimation runs it. */
package com.amap.api.maps.model.animation;

public abstract class Animation {

    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
