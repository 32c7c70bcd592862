/*
 * Ends a logged-in session in three ways and checks both sides each time: logging out from the
 * settings, deleting the account through two confirmations, and a login on another device. The
 * server side is checked through the token, the user lookup and the recorded call code, and the
 * app side through the current user's id and the top activity. The login-elsewhere case is made by
 * an operator command that the app learns of only on its next userHome request.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telrobex.account.store.UserManager;
import com.telrobex.account.store.UserPrefs;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Job 7: logging out, deleting the account (two confirmations), and being logged out because the
 * account logged in on another device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class LogoutJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    /** A user with an inviter, logged in with the password from the home. */
    private State.User loggedIn() {
        // Asserting the logged-in id first makes the later empty-id checks show a real change.
        State.User held = JobRun.loggedIn(device);
        assertEquals(held.id, UserManager.getCurrentUser().getId());
        return held;
    }

    @Test
    public void logoutEndsTheSessionAndKeepsTheLoginName() {
        State.User held = loggedIn();
        JobRun.openSettings(device);
        JobRun.step(device, "退出登录");
        JobRun.assertShows(device, "确定退出登录吗？");
        JobRun.step(device, "确定");

        assertNull("the server's session is still open", held.token);
        JobRun.assertShows(device, "fragment: LoginFragment2", "#et_phone \"" + held.phone + "\"");
        assertEquals("", UserManager.getCurrentUser().getId());
        // The login name stays stored after logout, and that is what fills the phone field on the
        // login page.
        assertEquals(held.phone, UserPrefs.getLoginName());
    }

    @Test
    public void deletingTheAccountTakesTwoConfirmationsAndTheServerForgetsTheUser() {
        State.User held = loggedIn();
        JobRun.openSettings(device);
        JobRun.step(device, "账号与安全");
        JobRun.step(device, "注销账号");
        // The first 确定 only opens the second dialog; the assertion below shows that the server
        // still knows the user between the two.
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "注销账户摩点会归零,确定注销吗?");
        assertEquals(held, state.user(held.id));
        JobRun.step(device, "确定");

        // After the second confirmation the server no longer finds the user by phone.
        assertNull(state.userByPhone(held.phone));
        JobRun.assertShows(device, "fragment: LoginFragment2");
        assertEquals("", UserManager.getCurrentUser().getId());
    }

    @Test
    public void loginOnAnotherDeviceEndsTheSessionWithANotice() {
        State.User held = loggedIn();
        // This changes only the server's session; the app is not told and keeps its token until
        // its next request.
        JobRun.operator("login?userId=" + held.id);
        // The next request of the app's session: the home asks for its data again when it is back.
        JobRun.openSettings(device);
        // Back to the home triggers its userHome request, which the server refuses with
        // logged_in_elsewhere.
        device.back();
        device.idle();
        assertEquals("logged_in_elsewhere", state.lastCall("api/tms/tmsUser/userHome").code);
        JobRun.assertShows(device, "您的账号已在其他设备登录");
        assertEquals("ConflictLoginActivity", device.top().getClass().getSimpleName());

        // Confirming the notice clears the current user and returns to HomeActivity instead of the
        // login page.
        JobRun.step(device, "确定");
        assertEquals("", UserManager.getCurrentUser().getId());
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
    }
}
