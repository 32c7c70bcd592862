/*
 * Checks that JPush events reach the app. The operator makes the stub server push a new
 * registration and then two notifications, while the test watches both the device and the server's
 * call log. The polling loops call device.idle until their condition holds or ten seconds pass.
 * homeCalls counts home requests in the shared State, and the count taken before the pushes is the
 * baseline for exactly one refresh.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import host.Device;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Job 65: JPush as the device gets it: a new registration and a notification of type 3 refresh the
 * home; a notification opened from the tray brings the home with its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class NotificationsJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /**
     * Counts recorded calls to the user-home path while holding the state's monitor, so the loop
     * reads the list consistently with any other code that locks the same object.
     */
    private int homeCalls() {
        synchronized (state) {
            int n = 0;
            for (State.Call call : state.calls) {
                n += call.path.equals("api/tms/tmsUser/userHome") ? 1 : 0;
            }
            return n;
        }
    }

    /**
     * URL-encodes titles and the page URL so they travel as query values in operator requests; the
     * catch only turns the checked exception into a test failure.
     */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void registrationAndNotificationsReachTheApp() {
        State.User user = JobRun.verifiedUserAtHome(device, "");
        String device1 = user.jpushId;
        JobRun.operator("jpush?userId=" + user.id + "&register=1");
        JobRun.awaitShows(device, "HomeFragment");
        long deadline = System.currentTimeMillis() + 10_000;
        // user.jpushId starts as the first id, so any change means the app reported the new
        // registration.
        while (user.jpushId.equals(device1) && System.currentTimeMillis() < deadline) {
            device.idle();
        }
        assertNotEquals("the home did not name the new registration", device1, user.jpushId);

        device.idle(); // the registration's own home request is recorded once its answer is back
        int before = homeCalls();
        String page = state.url("h5/activity");
        // This notification's type is a page URL rather than a number, so it carries the page that
        // the tray later opens.
        JobRun.operator("jpush?userId=" + user.id + "&title=" + encode("周末活动") + "&content=" + encode("乘车立减")
                + "&type=" + encode(page));
        JobRun.awaitShows(device, "notification: 周末活动 — 乘车立减");
        JobRun.operator("jpush?userId=" + user.id + "&title=" + encode("新消息") + "&content=" + encode("刷新") + "&type=3");
        JobRun.awaitShows(device, "notification: 新消息 — 刷新");
        deadline = System.currentTimeMillis() + 10_000;
        while (homeCalls() == before && System.currentTimeMillis() < deadline) {
            device.idle();
        }
        // Exactly one more home request came after both notifications.
        assertEquals(before + 1, homeCalls());

        // Tapping the page notification's tray entry opens the web fragment on its URL.
        JobRun.step(device, "周末活动");
        JobRun.assertShows(device, "fragment: CommonWebFragment", "url " + page);
    }
}
