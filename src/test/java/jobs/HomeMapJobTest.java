/*
 * Runs the app from first launch to the home map, then checks the screen text for a camera and
 * location marker at the device's set position, car markers and a pickup-minute estimate, and
 * checks the nearby-cars call the server recorded. The operator then sets the driver count to
 * zero, and the locate button is tapped again so that the pin shows the no-cars notice and the car
 * markers are gone. The constructor copies the server's driver counts and the @After puts them
 * back, so later tests on the same server start with the counts as they were.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.common.helper.LocalStorage;

import host.Device;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/** Job 8: the home map — my position, nearby cars, the pin's pickup estimate, no drivers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class HomeMapJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();
    /**
     * The copy is taken when the test instance is built, before the test changes any count, and it
     * does not follow later changes to the server's map.
     */
    private final Map<String, Integer> drivers = new LinkedHashMap<>(state.driverCounts);

    @After
    public void closeAppAndRestoreDrivers() {
        device.finishAll();
        // Locks the same State monitor that JobRun holds when it reads server state, so the
        // restore does not interleave with server threads.
        synchronized (state) {
            state.driverCounts.putAll(drivers);
        }
    }

    @Test
    public void mapShowsMyPositionCarsAndEstimateThenTheNoDriversAlert() throws JSONException {
        JobRun.firstRunToHome(device);
        // The property holds "lat,lng"; at[0] is the latitude and at[1] the longitude.
        String[] at = System.getProperty(Device.LOCATION_PROPERTY, Device.DEFAULT_LOCATION).split(",");
        // Locale.ROOT keeps a dot as the decimal sign, so "39.9,116.4" becomes
        // "39.90000,116.40000" under any default locale.
        String position = String.format(java.util.Locale.ROOT, "%.5f,%.5f",
                Double.parseDouble(at[0]), Double.parseDouble(at[1]));

        String screen = device.screen();
        assertTrue(screen, screen.contains("camera " + position + " zoom 16.0"));
        assertTrue(screen, screen.contains("marker " + position + " icon icon_location"));
        assertTrue(screen, screen.contains("icon (drawn from a view)")); // cars, with the server's car sign
        // Group 1 captures the minutes inside the quoted estimate, e.g. "3" from "\"预计3分钟上车\"".
        Matcher estimate = Pattern.compile("\"预计(\\d+)分钟上车\"").matcher(screen);
        assertTrue(screen, estimate.find());
        assertTrue(Integer.parseInt(estimate.group(1)) >= 1);

        // The app config and the cars around the pin came from the server.
        assertEquals(state.url(state.appCarSign), new JSONObject(LocalStorage.getAppConfig()).getString("appCarSign"));
        State.Call nearby = state.lastCall("api/v2/china/common/getNearbyCarInfo");
        assertNotNull(nearby);
        assertEquals("success", nearby.code);
        // The request's slat must equal the device latitude to within 1e-6.
        assertEquals(Double.parseDouble(at[0]), Double.parseDouble(nearby.params.get("slat")), 1e-6);

        // No drivers about: back on my position the pin tells so, and the cars are gone.
        JobRun.operator("drivers?count=0");
        // The tap comes after the count change, so the app's next nearby request gets zero
        // drivers.
        JobRun.step(device, "iv_location");
        screen = device.screen();
        assertTrue(screen, screen.contains("附近暂无可用车辆，试试预约用车"));
        assertFalse(screen, screen.contains("icon (drawn from a view)"));
    }
}
