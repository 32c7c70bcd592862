/*
 * Seeds a user with two messages and a coupon through operator calls, logs in, and checks the
 * drawer's unread badge, the message list, each message's text or web page, and deleting one by
 * long press. Assertions on user.messages read what the server holds after the app's requests.
 */
package jobs;

import static org.junit.Assert.assertFalse;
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
 * Job 42: the server's messages read (its text or its page) and deleted, the drawer's badge
 * following the unread ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class MessagesJobTest {

    private final Device device = JobRun.device();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void messagesAreReadAndDeleted() {
        State.User user = JobRun.userWithInviter("password=pass1234");
        JobRun.operator("message?userId=" + user.id + "&title=notice&content=hello");
        JobRun.operator("message?userId=" + user.id + "&title=event&content=see&url=h5/activity");
        JobRun.operator("coupon?userId=" + user.id + "&amount=6");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, user.phone, "pass1234");
        JobRun.step(device, "iv_back");
        // The badge reads 3 because the list below shows three unread entries: the two messages
        // and the coupon's own message.
        JobRun.assertShows(device, "#tv_menu_num \"3\"");
        JobRun.step(device, "我的消息");
        JobRun.assertShows(device, "fragment: MessageCenterFragment", "获得优惠券", "event", "notice");

        JobRun.step(device, "notice");
        JobRun.assertShows(device, "fragment: MessageDetailFragment", "#message_content \"hello\"");
        device.back();
        JobRun.step(device, "event");
        JobRun.assertShows(device, "url http://api.ridehail.example/h5/activity");
        device.back();
        // This runs while the coupon message still sits at index 0, which the deletion check below
        // relies on.
        assertTrue(user.messages.get(1).read);

        device.hold("获得优惠券");
        // idle lets the long-press dialog appear before it is looked for.
        device.idle();
        JobRun.assertShows(device, "确定删除这条消息吗？");
        JobRun.step(device, "确定");
        assertFalse(device.screen().contains("获得优惠券"));
        // The coupon message was at index 0, so after deletion another message takes that slot.
        assertFalse(user.messages.get(0).title.equals("获得优惠券"));
        device.back();
        device.idle();
        JobRun.step(device, "iv_back");
        // With every remaining message read, the badge view is gone rather than showing 0.
        assertFalse(device.screen().contains("#tv_menu_num"));
    }
}
