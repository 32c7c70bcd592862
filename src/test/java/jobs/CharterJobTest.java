/*
 * Books an eight-hour charter from the charter tab and checks both the price request and the
 * created order. The chosen package must make the price lookup carry serviceId "12". The stored
 * order must carry the same id and a departure more than 30 minutes ahead.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/** Job 16: chartering a car for 8 hours (100 km) at a time ahead. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class CharterJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void eightHourPackageIsOrdered() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=2000");
        JobRun.step(device, "包车");
        JobRun.step(device, "charter_on_car_time");
        JobRun.step(device, "确定");
        JobRun.step(device, "charter_time_length");
        JobRun.step(device, "8小时（含100公里）");
        // Request params are kept as strings, hence "12" here, while the order's serviceId below
        // is compared as an int.
        assertEquals("12", state.lastCall("api/v2/china/common/getPrice").params.get("serviceId"));
        JobRun.step(device, "car_price_call_car");

        JobRun.assertShows(device, "fragment: DomesticOrderMapFragment", "#mtb_tv_title \"预约成功\"");
        State.Order order = JobRun.lastOrder(state, user);
        assertEquals(12, order.serviceId);
        // In seconds again: 30 × 60 = 1,800 s past now, so the time accepted with 确定 lies at least
        // half an hour ahead.
        assertTrue(order.departureTime > System.currentTimeMillis() / 1000L + 30 * 60);
    }
}
