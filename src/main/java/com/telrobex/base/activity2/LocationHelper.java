package com.telrobex.base.activity2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.telrobex.base.BaseApplication;

import de.greenrobot.event.EventBus;

/**
 * 定位帮助类：从系统定位服务接收位置，保存最近一次的结果。
 * Updates are delivered on the main thread and posted to EventBus. Nothing is requested while
 * the location permission is missing, so starting is safe before the user has granted it.
 */
public class LocationHelper implements LocationListener {
    /**
     * Minimum time between two updates from one provider.
     */
    private static final long UPDATE_INTERVAL = 5000;

    private static LocationHelper instance;

    private final Context context;
    private final LocationManager locationManager;
    private Location location;

    private LocationHelper() {
        context = BaseApplication.getApp();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Listens to every enabled provider. Calling it again while running only renews the same
     * registrations, since the listener is the same.
     */
    public void startLocation() {
        if (!hasPermission()) {
            return;
        }
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0, this, Looper.getMainLooper());
        }
    }

    public void startLocating() {
        startLocation();
    }

    /**
     * Stops the updates; the last position is kept.
     */
    public void stopLocation() {
        locationManager.removeUpdates(this);
    }

    public void stopLocating() {
        stopLocation();
    }

    public void stop() {
        stopLocation();
    }

    /**
     * Stops the updates and forgets the last position, e.g. when the user signs out.
     */
    public void release() {
        stopLocation();
        location = null;
    }

    public void clear() {
        release();
    }

    /**
     * The latest position received since locating started, or null before the first one.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * The latest received position, or else the newest one the system still knows from any
     * provider. Null when there is none or the permission is missing.
     */
    public Location getLastLocation() {
        if (location != null || !hasPermission()) {
            return location;
        }
        Location lastLocation = null;
        for (String provider : locationManager.getProviders(true)) {
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (lastLocation == null || known.getTime() > lastLocation.getTime())) {
                lastLocation = known;
            }
        }
        return lastLocation;
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        // The screens take positions as EventBus events (handleLocationChanged(Location)).
        EventBus.getDefault().post(location);
    }

    // The three callbacks below are abstract before API 30 and must exist there.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
