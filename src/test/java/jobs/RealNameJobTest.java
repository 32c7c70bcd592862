package jobs;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 57: real-name verification as far as the Megvii licence lets it — the licence stand-in always refuses, so
 * the ID-card scanner never opens; the server's verification state decides the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class RealNameJobTest {

    private final Device device = JobRun.device();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** The home banner, 开始认证 twice: the camera allowed, the licence refused, the app's message, no scanner. */
    @Test
    public void licenceRefusalStopsBeforeTheScanner() {
        JobRun.loggedIn(device);
        JobRun.step(device, "ad_close");
        JobRun.step(device, "home_face_ll");
        JobRun.assertShows(device, "fragment: IntroduceRealNameAuthenticationFragment", "每天最多可认证3次");
        JobRun.step(device, "开始认证");
        JobRun.step(device, "开始认证");
        JobRun.assertShows(device, "fragment: IntroduceIdCardAuthenticationFragment", "toast: 网络异常，请检查网络");
    }

    /** A user the operator verified: Account security's 实名认证 shows the masked name and ID number. */
    @Test
    public void verifiedUserSeesTheMaskedNameAndNumber() {
        JobRun.verifiedUserAtHome(device, "");
        JobRun.step(device, "ad_close");
        JobRun.openSettings(device);
        JobRun.step(device, "账号与安全");
        JobRun.step(device, "ll_realname_authentin");
        JobRun.assertShows(device, "fragment: ResultRealNameAuthenticationFragment", "\"*erified\"",
                "\"110*** **** **** **34\"");
    }
}
