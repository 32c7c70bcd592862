/* Stand-in for the AMap SDK's Marker (the SDK is not served): keeps the position, title, icon, visibility and rotation the app sets; draws nothing. */
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {

    private final MarkerOptions options;
    private final List<Marker> onMap;
    private float rotateAngle;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    /**
     * Made by AMap.addMarker; onMap is the map's list of markers, which remove() leaves.
     */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public void remove() {
        onMap.remove(this);
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    /**
     * The icon, anchor and z-index the marker was made with, with its current position and visibility.
     */
    public MarkerOptions getOptions() {
        return options;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Nothing is drawn, so the animation takes no time: the listener hears its start now and its
     * end once the main looper runs (never from inside this call).
     */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        final Animation.AnimationListener listener = animationListener;
        if (listener != null) {
            listener.onAnimationStart();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAnimationEnd();
                }
            });
        }
        return true;
    }
}
