/*
 * Tests the login password through the app's screens, with each test building a server user that
 * has an inviter, running the first launch and logging in with a password. The first test sends a
 * wrong old password, and the server answers old_password_error while keeping the stored password.
 * It then sends the right one, after which the password is changed, the session token is cleared
 * and the app falls back to the login page. The second test flags the user updatePwd=1, so the
 * set-password page follows the login. There an all-digit password is refused, and a mixed one is
 * stored and leaves the user at home.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.telrobex.account.store.UserManager;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Job 6: changing the login password from Account security (a wrong old one refused; then logged
 * out), and setting one right after a login when the server asks for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class LoginPasswordJobTest {

    /**
     * Built per test instance, so each test starts from a cleared app state.
     */
    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void changeChecksTheOldPasswordThenLogsOut() {
        // held is the object the server's state keeps, so its fields show what the server changed
        // after each app action.
        State.User held = JobRun.userWithInviter("password=pass1234");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, held.phone, "pass1234");
        JobRun.openSettings(device);
        JobRun.step(device, "账号与安全");
        JobRun.step(device, "修改密码");
        JobRun.assertShows(device, "fragment: UpdatePasswordFragment", "#mtb_tv_title \"修改密码\"");

        device.type("et_old_pswd", "wrong1234");
        device.type("et_new_pswd", "newpass123");
        device.type("et_new_pswd_2", "newpass123");
        JobRun.step(device, "tv_confirm");
        // The recorded code shows that the request reached the server and the server refused it,
        // and the toast is the app's response to that code.
        assertEquals("old_password_error", state.lastCall("api/tms/tmsUser/updatePassword").code);
        JobRun.assertShows(device, "toast: 原密码错误");
        assertEquals("pass1234", held.password);

        // The new-password fields keep their earlier text, so only the old password is typed
        // again.
        device.type("et_old_pswd", "pass1234");
        JobRun.step(device, "tv_confirm");
        assertEquals("newpass123", held.password);
        // A null token means the server closed the session.
        assertNull("the session is still open", held.token);
        String login = JobRun.assertShows(device, "fragment: LoginFragment2", "#et_phone \"" + held.phone + "\"");
        // The screen text lists view ids with '#', so the absence of #iv_back means no back icon.
        assertFalse("the login page after a password change has no back icon", login.contains("#iv_back"));
        assertEquals("", UserManager.getCurrentUser().getId());
    }

    @Test
    public void userAskedToSetAPasswordSetsOneThatKeepsTheRule() {
        State.User held = JobRun.userWithInviter("password=pass1234&updatePwd=1");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, held.phone, "pass1234");
        JobRun.assertShows(device, "fragment: UpdatePasswordFragment", "#mtb_tv_title \"设置登录密码\"");

        // "12345678" passes the 8-20 length check but is all digits, so the rule refuses it and
        // the stored password is unchanged.
        device.type("et_new_pswd", "12345678");
        device.type("et_new_pswd_2", "12345678");
        JobRun.step(device, "tv_confirm");
        JobRun.assertShows(device, "toast: 密码为8-20位，不能为纯数字或纯字母");
        assertEquals("pass1234", held.password);

        // Eight characters that mix letters and digits, so the value passes both parts of the
        // rule.
        device.type("et_new_pswd", "abcd5678");
        device.type("et_new_pswd_2", "abcd5678");
        JobRun.step(device, "tv_confirm");
        assertEquals("abcd5678", held.password);
        // The server clears the must-set flag once a password is set, so the next login is not
        // sent back to this page.
        assertFalse(held.mustSetPassword);
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        // The user stays logged in after setting a password, unlike after a change from Account
        // security.
        assertEquals(held.id, UserManager.getCurrentUser().getId());
    }
}
