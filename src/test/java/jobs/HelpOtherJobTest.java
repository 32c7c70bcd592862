/*
 * Orders a car for another passenger from the call panel. The helper form must refuse a phone with
 * no name; with both filled, the panel's button must show the number, and the created order must
 * carry the passenger. The name must also appear at index 0 of the locally kept history.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import app.common.helper.LocalStorage;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Job 13: ordering for someone else: a passenger without a name refused, then the passenger on the
 * panel, in the order and in the history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class HelpOtherJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void passengerNeedsANameThenRidesOnTheOrder() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        JobRun.pickPlace(device, "home_position_end", "故宫", "故宫博物院");
        JobRun.step(device, "car_price_help_other");
        device.type("help_other_phone_num", "13911112222");
        JobRun.step(device, "help_other_sure");
        // The form stays open, with a toast about the passenger's name.
        JobRun.assertShows(device, "fragment: HelpOtherFragment", "toast: 乘车人姓名");

        device.type("help_other_name", "李四");
        JobRun.step(device, "help_other_sure");
        // The panel shows the passenger's number with the +86 prefix.
        JobRun.assertShows(device, "#car_price_help_other \"+86 13911112222\"");
        JobRun.step(device, "car_price_call_car");

        State.Order order = JobRun.lastOrder(state, user);
        assertEquals("李四", order.passengerName);
        assertEquals("13911112222", order.passengerMobile);
        // The locally stored history must have this passenger at index 0.
        assertEquals("李四", LocalStorage.getHelpOtherHistory().get(0).getName());
    }
}
