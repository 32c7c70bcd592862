/*
 * Drives an airport pickup on the simulated Device. A verified user at home opens the shuttle
 * screen, switches tabs and back, and enters a flight number the server does not know, which
 * brings the refusal toast. The user then enters a known flight, picks a destination and calls the
 * car. The last order the server stored for the user is checked for service id, flight and airport
 * fields, start name, and a departure 30 minutes after today's 20:15 landing.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import host.Device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Job 15: an airport pickup: an unknown flight refused, then a flight of the server's table, the
 * destination (after a tab switch), and the order leaving 30 minutes after the flight lands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class AirportJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void pickupAfterAKnownFlightIsOrdered() throws Exception {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        JobRun.step(device, "接送机");
        String opened = JobRun.assertShows(device, "fragment: ShuttleServiceFragment", "#tv_airdrome_address \"北京  北京首都国际机场\"");
        // On this tab the airport is the fixed start, so no start address field is shown.
        assertFalse(opened.contains("#tv_start_address"));
        // Switching tabs forgets the start point, the prompts stay: the destination's picker still searches.
        JobRun.step(device, "送机");
        JobRun.step(device, "接机");
        JobRun.assertShows(device, "#tv_end_address hint \"您要去哪儿\"", "#tv_on_car_time hint \"选择用车时间\"");

        JobRun.step(device, "rl_flight");
        // done submits the number, and idle lets the lookup finish before the confirm tap.
        device.type("et_flight_number", "XX0000");
        device.done("et_flight_number");
        device.idle();
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "toast: 未查询到航班信息");

        device.type("et_flight_number", "CA1502");
        device.done("et_flight_number");
        device.idle();
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "#tv_flight_number \"CA1502\"", "20:15  到达", "航班到达后30分钟上车");
        JobRun.pickPlace(device, "tv_end_address", "故宫", "故宫博物院");
        JobRun.step(device, "car_price_call_car");

        JobRun.assertShows(device, "fragment: DomesticOrderMapFragment", "#mtb_tv_title \"预约成功\"");
        // lastOrder reads what the server recorded, so these checks see the fields as the app sent
        // them.
        State.Order order = JobRun.lastOrder(state, user);
        assertEquals(7, order.serviceId);
        assertEquals("CA1502", order.extra.get("flt"));
        assertEquals("PEK", order.extra.get("airCode"));
        assertEquals("北京首都国际机场", order.startName);
        // Formatting and parsing both use the default time zone, so landing is 20:15 local time
        // today in Unix seconds, and the order must depart 1800 s later.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        long landing = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(today + " 20:15").getTime() / 1000L;
        assertEquals(landing + 30 * 60, order.departureTime);
    }
}
