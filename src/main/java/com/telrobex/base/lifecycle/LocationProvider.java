/*
 * Contract for a location source that is started and stopped and reports a location timeout.
 */
package com.telrobex.base.lifecycle;

import android.location.Location;

/**
 * Application数据提供者，提供定位当前数据
 */
public interface LocationProvider {
    void start();
    void stop();
    long getLocationTimeOutTimeMill();
    boolean isObtainLocationTimeOut();
    Location getLocation();
}
