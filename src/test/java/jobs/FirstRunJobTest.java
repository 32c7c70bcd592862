/*
 * Runs the first-launch path: the privacy dialog and its agreement link, the permission request,
 * four guide swipes, then the home. After leaving with a double back, the app is launched again
 * and must open HomeActivity with no guide. The second test takes the disagree branch, where
 * exiting must leave no activity on top.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: first run — privacy consent, permissions, the guide; a later launch goes straight home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class FirstRunJobTest {

    private final Device device = JobRun.device();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void agreeingLeadsThroughPermissionsAndGuideToHomeAndTheNextLaunchSkipsTheGuide() {
        device.launch();
        assertTrue(device.screen().contains("dialog: PrivacyAlertDialog"));
        JobRun.step(device, "《用户协议》");
        // The agreement must open with its title and the server page path it loads.
        JobRun.assertShows(device, "#mtb_tv_title \"用户协议\"", "page: api/service/fkUser/yonghuxieyi");
        device.back();
        device.idle();
        JobRun.step(device, "同意");
        assertTrue(device.screen().contains("dialog: PermissionRequestDialog"));
        JobRun.step(device, "去授权");
        // The three permissions are requested together, in this order, after 去授权.
        assertTrue(device.screen().contains("permission request: CAMERA, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION"));
        JobRun.step(device, Device.ALLOW);
        assertTrue(device.screen().contains("fragment: GuideFragment"));
        // Four left swipes bring the guide to the page where 立即体验 is tapped.
        for (int i = 0; i < 4; i++) {
            device.swipe(null, "left");
            device.idle();
        }
        JobRun.step(device, "立即体验");
        String home = device.screen();
        assertTrue(home, home.startsWith("activity: HomeActivity"));
        // The screen text has no "stack:" part, so nothing from consent or the guide remains below
        // the home.
        assertFalse(home, home.contains("stack:"));

        // Leave (back twice: the first asks to press again), then launch again: straight home.
        device.back();
        device.idle();
        assertTrue(device.screen().contains("toast: 再按一次退出"));
        device.back();
        device.idle();
        // top() must be null once the second back has closed the app.
        assertNull("the app is still open", device.top());
        device.launch();
        // On the second launch the top activity is checked by simple class name.
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        assertFalse(device.screen().contains("GuideFragment"));
    }

    @Test
    public void disagreeingShowsTheDisagreeDialogAndExitCloses() {
        device.launch();
        JobRun.step(device, "不同意");
        String screen = device.screen();
        assertTrue(screen, screen.contains("dialog: PrivacyDisagreeDialog"));
        JobRun.step(device, "退出应用");
        // Exiting must close the app outright, with the same null check as above.
        assertNull("the app is still open", device.top());
    }
}
