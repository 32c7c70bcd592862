/*
 * Places two orders through the app against the stub server, one cancelled by the passenger with a
 * reason and one driven to completion by scripted driver steps. It then opens the drawer's car
 * orders and checks that the first view lists both, that each status tab lists only its own order,
 * and that tapping the finished row reopens its map page with the driver's name.
 */
package jobs;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/** Job 24: the drawer's car orders, by tab from the server's orders; a row reopens its order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class MyOrdersJobTest {

    private final Device device = JobRun.device();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void tabsListTheFinishedAndTheCancelledOrder() {
        State.User user = JobRun.verifiedUserAtHome(device, "modian=500");
        // callNow returns the server's order, so its number can be matched on screen.
        State.Order cancelled = JobRun.callNow(device, user, "故宫", "故宫博物院");
        JobRun.step(device, "取消订单");
        JobRun.step(device, "司机迟迟未接单");
        JobRun.step(device, "提交");
        State.Order finished = JobRun.callNow(device, user, "颐和", "颐和园");
        JobRun.driver(device, finished, "accept", "come", "arrive", "start", "finish");
        // back leaves the finished trip's page, and idle lets home settle before the drawer is
        // opened.
        device.back();
        device.idle();

        JobRun.step(device, "iv_back");
        JobRun.step(device, "我的订单");
        JobRun.step(device, "用车订单");
        JobRun.assertShows(device, "fragment: MyOrderMainFragment", "订单号：" + cancelled.number, "订单号：" + finished.number);
        JobRun.step(device, "已取消");
        String tab = JobRun.assertShows(device, "订单号：" + cancelled.number, "#tv_order_status \"已取消\"");
        // tab is the screen text that assertShows returns; it serves as the failure message and
        // shows the finished order is absent.
        org.junit.Assert.assertFalse(tab, tab.contains("订单号：" + finished.number));
        JobRun.step(device, "已完成");
        JobRun.assertShows(device, "订单号：" + finished.number, "#tv_order_status \"已完成\"");

        JobRun.step(device, "订单号：" + finished.number);
        JobRun.assertShows(device, "fragment: DomesticOrderMapFragment", "#tv_driver_name \"" + finished.driverName + "\"");
    }
}
