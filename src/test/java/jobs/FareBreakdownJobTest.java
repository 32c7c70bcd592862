/*
 * Opens a price item's fare breakdown for one trip, then the charge-rules page and the pay-mode
 * help page. The rules link is checked twice: through the server's last getComplaintUrl answer and
 * through the URL the web fragment loads, which is built by state.url. The help page's address is
 * fixed.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Job 12: the fare estimate of a price item, its charge rules page, and the pay modes' questions
 * page, on the addresses the server gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class FareBreakdownJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void priceItemShowsItsPartsAndTheRulesAndQuestionsPagesOpen() {
        JobRun.verifiedUserAtHome(device, "modian=500");
        JobRun.pickPlace(device, "home_position_end", "颐和", "颐和园");
        // The cheapest item is selected: 滴滴快车 (start price 10, 3 off).
        JobRun.step(device, "price_item_ll");
        // Start price 10 and discount 3 are the estimate's parts for the selected item on this
        // trip.
        JobRun.assertShows(device, "dialog: ReckonPriceDialog", "#price_name \"起步价\"", "#price_fare \"10元\"",
                "#car_price_discount \"3\"");

        JobRun.step(device, "计费规则");
        assertEquals("success", state.lastCall("api/chargeStandard/getComplaintUrl").code);
        JobRun.assertShows(device, "fragment: CommonWebFragment",
                "url " + state.url("h5/rules/charge?threePartyType=3&serviceId=14&cityId=110100"));
        // Two backs with idles leave the web page and the estimate dialog before the pay mode row
        // is tapped.
        device.back();
        device.idle();
        device.back();
        device.idle();

        JobRun.step(device, "car_price_pay_mode");
        JobRun.step(device, "pay_tip");
        JobRun.assertShows(device, "fragment: CommonWebFragment", "url http://api.service.example/h5/help/alipay");
    }
}
