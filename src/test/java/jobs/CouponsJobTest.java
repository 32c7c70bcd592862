/*
 * Seeds coupons for a verified user through the operator endpoint, then walks the wallet's coupon
 * pages and the fare panel. One seeded coupon is valid and one has already expired (days=-1). With
 * that known pair, the available count, the code search, the invalid tab and the fare discount can
 * each be checked. The second test seeds a rate coupon to check how its rate is formatted.
 */
package jobs;

import static org.junit.Assert.assertFalse;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Job 38: the ride coupons the server granted, searched by code, the expired ones apart, and the
 * one held taken off the fare in the car call.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class CouponsJobTest {

    private final Device device = JobRun.device();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void couponsAreListedSearchedAndLowerTheFare() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        // The operator's reply is split on spaces and its second word kept as the new coupon's
        // code, so the reply must put the code second.
        String code = JobRun.operator("coupon?userId=" + user.id + "&amount=6").split(" ")[1];
        // Expired, with a 50-yuan minimum: it must stay off the available list and show only under
        // the invalid tab.
        JobRun.operator("coupon?userId=" + user.id + "&amount=10&min=50&days=-1");
        JobRun.step(device, "iv_back");
        JobRun.step(device, "我的钱包");
        // Only the unexpired coupon counts toward the wallet's figure.
        JobRun.assertShows(device, "#tv_coupon \"1张\"");
        JobRun.step(device, "rl_coupon");
        String available = JobRun.assertShows(device, "fragment: CouponAvailableFragment", "#tv_discount_value \"6\"");
        // available is the screen returned by assertShows; the expired coupon's minimum-spend text
        // must not appear on it.
        assertFalse(available.contains("满50元可用"));

        device.type("coupon_code_edit", "CP0");
        JobRun.step(device, "兑换");
        // A search for "CP0" must leave no coupon on the list.
        assertFalse(device.screen().contains("#tv_discount_value"));
        device.type("coupon_code_edit", code);
        JobRun.step(device, "兑换");
        JobRun.assertShows(device, "#tv_discount_value \"6\"");

        JobRun.step(device, "btn_right");
        JobRun.assertShows(device, "fragment: CouponInvalidFragment", "满50元可用");
        // Three backs, then idle, return to the home before a trip is picked.
        device.back();
        device.back();
        device.back();
        device.idle();
        JobRun.pickPlace(device, "home_position_end", "颐和", "颐和园");
        // The fare table's 3 yuan and the coupon's 6.
        JobRun.assertShows(device, "#price_item_discount_money \"9\"");
    }

    /** A rate whose tenth is inexact in a double (0.78 × 10 = 7.800000000000001) shows to one decimal. */
    @Test
    public void aDiscountCouponShowsItsRateToOneDecimal() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        JobRun.operator("coupon?userId=" + user.id + "&rate=0.78");
        JobRun.step(device, "iv_back");
        JobRun.step(device, "我的钱包");
        JobRun.step(device, "rl_coupon");
        JobRun.assertShows(device, "fragment: CouponAvailableFragment", "#tv_discount_value \"7.8\"");
    }
}
