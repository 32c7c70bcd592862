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

/**
 * Jobs 17 to 23: an order from waiting for a driver to its end, each step pushed by the stand-in
 * server over the MQTT broker as a driver or a platform acts (operator commands).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class TripJobsTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** Job 17: waiting, the pickup's nearby cars asked for, then no driver found: the notice, and the page closes. */
    @Test
    public void waitingEndsWhenNoDriverIsFound() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        State.Order order = JobRun.callNow(device, user, "故宫", "故宫博物院");
        JobRun.assertShows(device, "#mtb_tv_title \"等待接单\"", "正在滴滴为您寻找司机");
        State.Call nearby = state.lastCall("api/v2/china/common/getNearbyCarInfo");
        assertEquals(String.valueOf(order.slat), nearby.params.get("slat"));

        JobRun.operator("nodriver?orderId=" + order.id);
        JobRun.awaitShows(device, "附近暂无司机，派单失败");
        JobRun.step(device, "我知道了");
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        assertEquals("noRetryInvalid", order.status);
    }

    /** Job 18: the driver accepts, comes, arrives, starts and ends the trip; the page follows each push. Job 11:
     * the next trip can be called once this one is paid. */
    @Test
    public void tripPageFollowsTheDriver() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        State.Order order = JobRun.callNow(device, user, "颐和", "颐和园");
        JobRun.driver(device, order, "accept");
        JobRun.awaitShows(device, "#mtb_tv_title \"司机已接单\"", "#tv_driver_name \"" + order.driverName + "\"",
                "#tv_plate_number \"" + order.vehicleNo + "\"", "#tv_mode_name \"" + order.vehicleModel + "\"",
                "#tv_enterprise_type \"滴滴出行\"", "\"driver car\"");
        JobRun.driver(device, order, "come");
        JobRun.awaitShows(device, "司机正在前往上车地点", "司机距您还有");
        // The page asks where the driver is every 10 s of the device's clock.
        while (state.lastCall("api/v2/china/order/getOrderDriver") == null) {
            device.idle();
        }
        assertEquals("success", state.lastCall("api/v2/china/order/getOrderDriver").code);
        JobRun.driver(device, order, "arrive");
        JobRun.awaitShows(device, "#mtb_tv_title \"司机已到达\"");
        JobRun.driver(device, order, "start");
        JobRun.awaitShows(device, "#mtb_tv_title \"行程已开始\"", "司机前往目的地");
        JobRun.driver(device, order, "finish");
        JobRun.awaitShows(device, "#mtb_tv_title \"行程已完成\"", "#tv_pay_status \"支付成功\"", "去评价");

        // Paid, though not yet rated, the trip no longer runs: a new one can be called.
        device.back();
        device.idle();
        assertEquals("created", JobRun.callNow(device, user, "故宫", "故宫博物院").status);
    }

    /** Job 19: no reason, no cancelling; a reason cancels the order on the server and closes the page. */
    @Test
    public void cancelNeedsAReasonAndCancelsOnTheServer() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        State.Order order = JobRun.callNow(device, user, "故宫", "故宫博物院");
        JobRun.step(device, "取消订单");
        JobRun.assertShows(device, "fragment: CancelOrderFragment", "#tv_commit_pj \"提交\" disabled");

        JobRun.step(device, "平台派单太远");
        JobRun.step(device, "提交");
        JobRun.assertShows(device, "toast: 订单取消成功！");
        assertEquals("canceled", order.status);
        assertEquals("平台派单太远", order.cancelReason);
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
    }

    /** Job 20: a price change is announced; no driver with other platforms' offers, one accepted, dispatches again. */
    @Test
    public void alertsAnnouncePriceChangesAndOffersOfOtherPlatforms() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        // One platform's price is chosen, so the other platforms' offers travel with the order.
        State.Order order = JobRun.callNow(device, user, "故宫", "故宫博物院");
        JobRun.operator("reprice?orderId=" + order.id + "&amount=5");
        JobRun.awaitShows(device, "您的订单价格已变更(上调5.0元");
        JobRun.step(device, "我知道了");

        JobRun.operator("nodriver?orderId=" + order.id + "&offers=1");
        JobRun.awaitShows(device, "dialog: NoReceiptOrderDialog", "是否接受以下报价");
        JobRun.step(device, "tv_confirm");
        assertEquals("CommonActivity", device.top().getClass().getSimpleName());
        assertEquals("success", state.lastCall("api/v2/china/order/againCreateOrder").code);
        assertEquals("created", order.status);
    }

    /** Job 21: what the trip owes can't be paid by WeChat here; once settled from the wallet, rating opens. */
    @Test
    public void owedFareStaysOwedUntilSettled() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        State.Order order = JobRun.callNow(device, user, "颐和", "颐和园");
        JobRun.driver(device, order, "accept", "come", "arrive", "start");
        JobRun.operator("user?phone=" + user.phone + "&modian=1");
        JobRun.driver(device, order, "finish");
        JobRun.awaitShows(device, "#tv_pay_status \"欠费" + order.arrearsPrice + "元\"", "去支付");

        JobRun.step(device, "去支付");
        JobRun.step(device, "微信支付");
        JobRun.assertShows(device, "toast: 请先安装微信");
        assertEquals("wechatWapPaymentPlugin", state.lastCall("api/tms/payment/plugin_submit").params.get("paymentPluginId"));
        assertEquals(0, order.paymentStatus);

        JobRun.operator("user?phone=" + user.phone + "&modian=500");
        JobRun.operator("settle?orderId=" + order.id);
        JobRun.awaitShows(device, "#tv_pay_status \"支付成功\"", "去评价");
    }

    /**
     * Job 22: a star is needed, and three stars need a label; then the rating is kept and the finished page shows
     * the stars.
     */
    @Test
    public void ratingNeedsALabelAtThreeStarsThenShowsTheStars() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        State.Order order = JobRun.callNow(device, user, "故宫", "故宫博物院");
        JobRun.driver(device, order, "accept", "come", "arrive", "start", "finish");
        JobRun.awaitShows(device, "去评价");
        JobRun.step(device, "去评价");
        JobRun.step(device, "提交评价");
        JobRun.assertShows(device, "toast: 请选择星级");
        device.touch("msb_evaluate_star", 0.5);
        device.idle();
        JobRun.step(device, "提交评价");
        JobRun.assertShows(device, "toast: 请选择评价标签");
        // A label picked, then five stars and back to three: the labels start unpicked again.
        JobRun.step(device, "迟到");
        device.touch("msb_evaluate_star", 0.95);
        device.idle();
        device.touch("msb_evaluate_star", 0.5);
        device.idle();

        JobRun.step(device, "迟到");
        device.type("et_pj_content", "晚了五分钟");
        JobRun.step(device, "提交评价");
        JobRun.assertShows(device, "toast: 评价成功", "#mtb_tv_title \"行程已结束\"", "#esv_local_evaluate \"3星\"");
        assertEquals(3, order.orderScore);
        assertEquals("迟到", order.commentLabels);
        assertEquals("completed", order.status);
    }

    /** Job 23: the fare's details, its rules and the complaint page, from the addresses the server gives. */
    @Test
    public void fareDetailsRulesAndComplaintOpen() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        State.Order order = JobRun.callNow(device, user, "故宫", "故宫博物院");
        JobRun.driver(device, order, "accept", "come", "arrive", "start", "finish");
        JobRun.awaitShows(device, "查看明细");
        JobRun.step(device, "查看明细");
        String due = String.format("%.2f", order.due);
        JobRun.assertShows(device, "fragment: CostDetailFragmnet", "#personpay_RM \"" + due + "\"",
                "#tv_total_amount \"" + String.format("%.2f", order.fare) + "\"", "#tv_md_advance_charge \"-" + due + "\"");

        JobRun.step(device, "计价规则");
        JobRun.assertShows(device, "url " + state.url("h5/rules/charge?threePartyType=3&serviceId=14&cityId=110100"));
        device.back();
        device.idle();
        device.back();
        device.idle();
        JobRun.step(device, "投诉反馈");
        JobRun.assertShows(device, "url " + state.url("h5/complaint?orderId=" + order.id));
        assertTrue(order.fare > order.due);
    }
}
