/*
 * Checks the static helpers of GaodeMapUtils: great-circle distance in metres, the
 * Integer.MAX_VALUE answer for a missing point, the zoom level that results from that answer,
 * midpoints built from both coordinate types, and error codes. Error codes are logged under the
 * AMAP_ERROR tag, and an unknown code is also shown as a toast. Robolectric supplies the
 * application and the log and toast shadows. setUp runs before every test, so the application is
 * registered with ModuleManager before any test reaches checkErrorCode.
 */
package com.telrobex.map.gaode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.telrobex.base.lifecycle.ModuleManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class) // checkErrorCode logs and toasts
public class GaodeMapUtilsTest {

    @Before
    public void setUp() {
        // Gives any code that looks up the application through ModuleManager the Robolectric
        // application, in every test.
        ModuleManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void distanceIsGreatCircleArcOnA6371KmSphereInMetres() {
        // One degree of arc: 6371000 * pi / 180 = 111194.93 m, along the equator and a meridian.
        assertEquals(111194.93, GaodeMapUtils.calculateDistance(new LatLng(0, 100), new LatLng(0, 101)), 0.01);
        // A one-degree step in latitude at longitude 120 gives the same arc as one degree of
        // longitude on the equator, so one expected value covers both axes.
        assertEquals(111194.93, GaodeMapUtils.calculateDistance(new LatLng(30, 120), new LatLng(31, 120)), 0.01);
        // The same point: the rounded cosine may come out above 1, which is no distance, not NaN.
        assertEquals(0, GaodeMapUtils.calculateDistance(new LatLng(29.97196002351761, 120), new LatLng(29.97196002351761, 120)), 0);
    }

    @Test
    public void missingPointGivesIntegerMaxSoCallersTreatItAsFar() {
        // A null in either argument is enough, and a tolerance of 0 demands exactly 2147483647.
        assertEquals(Integer.MAX_VALUE, GaodeMapUtils.calculateDistance(null, new LatLng(39.9, 116.4)), 0);
        assertEquals(Integer.MAX_VALUE, GaodeMapUtils.calculateDistance(new LatLng(39.9, 116.4), null), 0);
    }

    @Test
    public void zoomLevelFallsBackTo16WhenNoSpanThresholdApplies() {
        // Without points the distance is Integer.MAX_VALUE, beyond any threshold.
        assertEquals(16, GaodeMapUtils.calculateZoomLevel(null, null));
    }

    @Test
    public void midpointAveragesLatitudeAndLongitude() {
        // The LatLonPoint overload must give a LatLng equal to the LatLng overload's; for example
        // (22.5 + 23.5) / 2 = 23.0 and (113.9 + 114.3) / 2 = 114.1.
        LatLng fromLatLng = GaodeMapUtils.midpoint(new LatLng(22.5, 113.9), new LatLng(23.5, 114.3));
        LatLng fromPoints = GaodeMapUtils.midpoint(new LatLonPoint(22.5, 113.9), new LatLonPoint(23.5, 114.3));

        assertEquals(23.0, fromLatLng.latitude, 1e-9);
        assertEquals(114.1, fromLatLng.longitude, 1e-9);
        assertEquals(fromLatLng, fromPoints);
    }

    @Test
    public void knownErrorCodeIsLoggedWithItsMessageWithoutToast() {
        GaodeMapUtils.checkErrorCode(1802);
        // Idling the main looper runs anything checkErrorCode posted there, such as a toast,
        // before the shadows are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> messages = amapErrorLog();
        // The log holds the code's message text and, as a separate entry, the code itself; the
        // whole list is the failure message, so a mismatch shows every entry.
        assertTrue(messages.toString(), messages.contains("socket 连接超时 - SocketTimeoutException"));
        assertTrue(messages.contains("1802"));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void unknownErrorCodeIsToastedAsItsNumber() {
        GaodeMapUtils.checkErrorCode(4321);
        shadowOf(Looper.getMainLooper()).idle();

        // An unmapped code has no message text, so the toast shows the bare number, and the number
        // is still logged.
        assertEquals("4321", ShadowToast.getTextOfLatestToast());
        assertTrue(amapErrorLog().contains("4321"));
    }

    private static List<String> amapErrorLog() {
        List<String> messages = new ArrayList<>();
        // Collects only the message strings logged with the AMAP_ERROR tag, in the order ShadowLog
        // returns them.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AMAP_ERROR")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
