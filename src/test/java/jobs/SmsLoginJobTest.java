/*
 * Logs in with an SMS code reached from the home's destination field, first with a wrong code and
 * then with the code the server issued. The issued code is read from state.smsCodes, and the test
 * checks that the server holds no user after the refusal. After the right code the server holds
 * exactly one user for the phone. The app's current user must then match that server record.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telrobex.account.store.UserManager;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/** Job 2: logging in with an SMS code from the home's destination field. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class SmsLoginJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void wrongCodeIsRefusedThenTheIssuedCodeLogsIn() {
        // A fresh 11-digit phone: 137 followed by nanoTime modulo 100,000,000, kept non-negative
        // by floorMod and zero-padded to eight digits. A nanoTime of 12,345,678,901 gives
        // 13745678901.
        String phone = String.format("137%08d", Math.floorMod(System.nanoTime(), 100_000_000L));
        JobRun.firstRunToHome(device);
        JobRun.step(device, "home_position_end");
        assertTrue(device.screen(), device.screen().contains("fragment: LoginFragment2"));

        device.type("et_phone", phone);
        JobRun.step(device, "获取验证码");
        String code;
        // The server writes codes on its own thread, so the map is read under the state's lock;
        // the key is 86, a space, then the phone.
        synchronized (state) {
            code = state.smsCodes.get("86 " + phone);
        }
        assertNotNull("no code issued for " + phone, code);

        // A wrong code: refused with the server's message, still on the login screen, nobody held.
        device.type("et_pasd_ckcode", code.equals("000000") ? "111111" : "000000");
        JobRun.step(device, "登录");
        State.Call refused = state.lastCall("api/v2/tmsUser/login");
        assertEquals("code_error", refused.code);
        String screen = device.screen();
        assertTrue(screen, screen.contains("fragment: LoginFragment2"));
        assertTrue(screen, screen.contains("toast: 验证码错误或已失效，请重新获取"));
        // A refused login must not create the user on the server.
        assertEquals(null, state.userByPhone(phone));

        // The issued code: the server makes the user; skipping the inviter, the app is home, logged in as it.
        device.type("et_pasd_ckcode", code);
        JobRun.step(device, "登录");
        State.User held = state.userByPhone(phone);
        assertNotNull("the server holds no user for " + phone, held);
        // A new user is offered an inviter dialog; cancelling it skips the inviter and leaves the
        // app on the home.
        assertTrue(device.screen(), device.screen().contains("dialog: InvitationCodeDialog"));
        JobRun.step(device, "取消");
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        assertEquals(held.id, UserManager.getCurrentUser().getId());
        assertEquals(phone, UserManager.getCurrentUser().getPhone());
        // The app keeps the server's token as the user's secret.
        assertEquals(held.token, UserManager.getCurrentUser().getSecret());
        assertEquals(held.id, state.lastCall("api/tms/tmsUser/userHome").params.get("userId"));
    }
}
