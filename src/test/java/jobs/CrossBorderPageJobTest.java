/*
 * Checks that tapping the home's 粤车出行 item opens a status-bar web page at the address the stub
 * server builds for h5/crossBorder. The empty params string gives a verified user with no extra
 * settings.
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

/** Job 14: the home's 粤车出行 item opens the Guangdong–Hong Kong page the server's home gives. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class CrossBorderPageJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void topItemOpensTheServersPage() {
        JobRun.verifiedUserAtHome(device, "");
        JobRun.step(device, "粤车出行");
        // The expected URL comes from state.url, so the check follows whatever base address the
        // stub server runs on.
        JobRun.assertShows(device, "fragment: CommonStatusBarWebFragment", "url " + state.url("h5/crossBorder"));
    }
}
