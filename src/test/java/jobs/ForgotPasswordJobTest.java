/*
 * Resets a password through the SMS-code flow and checks the server's answer at each step. A wrong
 * code is tried first, then the real one read through JobRun.smsCode. The new password is then
 * confirmed in State and by logging in with the old and then the new password.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * Job 5: a new password through the SMS code ("忘记密码"): a wrong code refused; afterwards the old
 * password no longer logs in and the new one does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class ForgotPasswordJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void codeSetsANewPasswordThatReplacesTheOldOne() {
        String phone = JobRun.userWithInviter("password=old12345").phone;
        JobRun.firstRunToHome(device);
        JobRun.step(device, "home_position_end");
        JobRun.step(device, "密码登录");
        JobRun.step(device, "忘记密码");
        JobRun.assertShows(device, "fragment: RegisterFragment", "#mtb_tv_title \"忘记密码\"");

        device.type("et_phone", phone);
        JobRun.step(device, "获取验证码");
        String code = JobRun.smsCode(state, phone);
        // The wrong code is any six digits other than the real one: "111111" if the real one
        // happens to be "000000", else "000000".
        device.type("et_code", code.equals("000000") ? "111111" : "000000");
        device.type("et_pwd", "new12345");
        JobRun.step(device, "确定");
        assertEquals("code_error", state.lastCall("api/tms/tmsUser/forgetPassword").code);
        JobRun.assertShows(device, "toast: 验证码错误或已失效，请重新获取");

        // Only the code is retyped; the phone and new password stay in their fields.
        device.type("et_code", code);
        JobRun.step(device, "确定");
        JobRun.assertShows(device, "fragment: LoginFragment2", "toast: 密码设置成功");
        // The server's stored password must change right after the reset, before any login.
        assertEquals("new12345", state.userByPhone(phone).password);

        device.type("et_phone", phone);
        device.type("et_pasd_ckcode", "old12345");
        JobRun.step(device, "登录");
        // The old password must get code 1003 from the login call; only the password field is
        // retyped for the retry.
        assertEquals("1003", state.lastCall("api/v2/tmsUser/login").code);
        device.type("et_pasd_ckcode", "new12345");
        JobRun.step(device, "登录");
        assertEquals("success", state.lastCall("api/v2/tmsUser/login").code);
        // A success code is not enough: the app must also land on HomeActivity.
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
    }
}
