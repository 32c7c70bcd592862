/*
 * Drives the car-call panel against the stub server and checks both the screen and what the
 * server's State recorded. Each test gets the shared Device and the server's State when the class
 * is instantiated. After each test, closeApp finishes all activities so the next test starts from
 * a fresh launch. Prices are read off the screen text with a regex, and orders are fetched back
 * through JobRun.lastOrder so their fields can be compared with what was chosen on screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.Device;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Job 11: calling a car now and booking one from the home: the server's prices for the trip, the
 * pay mode, the real-name check, the order the server keeps, and its errors 2050 and 2070.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class CallCarJobTest {

    /**
     * Captures the number in the selected price item's text. For example, a screen line
     * `#price_item_money_price "约23.5元" selected` gives "23.5"; items without the selected marker
     * don't match.
     */
    private static final Pattern PRICE = Pattern.compile("#price_item_money_price \"约([0-9.]+)元\" selected");

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** The price of the selected item in the call-car panel. */
    private String shownPrice() {
        String screen = device.screen();
        Matcher price = PRICE.matcher(screen);
        // Passing the whole screen as the message makes a failed match print what was actually
        // rendered.
        assertTrue(screen, price.find());
        // find() stops at the first match, so the first selected item's price is the one returned.
        return price.group(1);
    }

    @Test
    public void callNowPricesTheTripAndCreatesTheOrder() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        JobRun.pickPlace(device, "home_position_end", "故宫", "故宫博物院");
        // The first trip is priced, then the panel is left so a second destination can be picked
        // from the home.
        String near = shownPrice();
        device.back();
        device.idle();
        JobRun.pickPlace(device, "home_position_end", "颐和", "颐和园");
        String far = shownPrice();
        // Two different destinations must give different estimates; equal strings would mean the
        // estimate ignored the trip.
        assertNotEquals("the price does not follow the trip", near, far);
        JobRun.assertShows(device, "#car_price_pay_mode \"摩点支付\"");

        JobRun.step(device, "car_price_call_car");
        JobRun.assertShows(device, "fragment: DomesticOrderMapFragment", "#mtb_tv_title \"等待接单\"");
        // The order comes from the server's State rather than the screen, so these fields check
        // what the app actually sent.
        State.Order order = JobRun.lastOrder(state, user);
        // Service id 14 is what a call-now order carries here; booking ahead expects 13 and
        // chartering 12.
        assertEquals(14, order.serviceId);
        assertEquals("created", order.status);
        assertEquals("颐和园", order.endName);
        assertEquals("moDian", order.exPayMode);
        // The stored estimate must equal the last price shown, the second trip's, parsed from the
        // captured text; the 0.001 tolerance absorbs double rounding.
        assertEquals(Double.parseDouble(far), order.estimatePrice, 0.001);
    }

    @Test
    public void bookingAheadCreatesABookedOrder() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        JobRun.step(device, "预约");
        JobRun.step(device, "home_on_car_time_ll");
        // The day's wheel turned by a finger: a later day than today.
        device.swipe("wv_day", "up");
        device.idle();
        JobRun.step(device, "确定");
        JobRun.pickPlace(device, "home_position_end", "颐和", "颐和园");
        JobRun.step(device, "car_price_call_car");

        JobRun.assertShows(device, "#mtb_tv_title \"预约成功\"", "距出发还剩");
        State.Order order = JobRun.lastOrder(state, user);
        assertEquals(13, order.serviceId);
        // departureTime is in seconds: it must lie more than 24 × 3600 = 86,400 s past the current
        // epoch second, which shows the wheel moved to a later day.
        assertTrue(order.departureTime > System.currentTimeMillis() / 1000L + 24 * 3600);
    }

    @Test
    public void userWithoutRealNameIsAskedToVerifyAndNothingIsOrdered() {
        State.User user = JobRun.userWithInviter("password=pass1234&modian=500");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        JobRun.pickPlace(device, "home_position_end", "故宫", "故宫博物院");
        JobRun.step(device, "car_price_call_car");

        // The dialog alone is not enough: lastOrder must also return null, so no order exists for
        // this user.
        JobRun.assertShows(device, "#tv_title \"还未实名认证\"", "去认证");
        assertNull(JobRun.lastOrder(state, user));
    }

    @Test
    public void tooLittleModianAndARunningOrderAreAnsweredAsTheServerSays() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        JobRun.pickPlace(device, "home_position_end", "故宫", "故宫博物院");
        // The balance is spent elsewhere after the panel chose Modian.
        JobRun.operator("user?phone=" + user.phone + "&modian=1");
        JobRun.step(device, "car_price_call_car");
        // Reading the server's own answer code ties the message on screen below to error 2050.
        assertEquals("2050", state.lastCall("api/v2/china/order/createNow").code);
        JobRun.assertShows(device, "您的余额不足，请先充值");
        JobRun.step(device, "去充值");
        JobRun.assertShows(device, "fragment: RechargeFragment");
        // Recharged (the recharge itself is another job); back on the home the balance is read again.
        JobRun.operator("user?phone=" + user.phone + "&modian=500");
        device.back();
        device.idle();

        // This call succeeds and leaves an order running; after stepping back, the second call
        // must meet 2070.
        JobRun.step(device, "car_price_call_car");
        State.Order running = JobRun.lastOrder(state, user);
        device.back();
        device.idle();
        JobRun.step(device, "car_price_call_car");
        assertEquals("2070", state.lastCall("api/v2/china/order/createNow").code);
        JobRun.assertShows(device, "您有一个订单正在进行中");
        JobRun.step(device, "查看详情");
        JobRun.assertShows(device, "fragment: DomesticOrderMapFragment");
        // Following the error's link must not add an order: the last order must still equal the
        // one from the first call.
        assertEquals(running, JobRun.lastOrder(state, user));
    }
}
