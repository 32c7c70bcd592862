/*
 * Opens registration from a start-up ad that the operator publishes, then walks the registration
 * page. It checks the agreement request, the device's mismatched-password toast, and the server's
 * refusal of a phone that already has an account. Finally it registers a fresh phone with the SMS
 * code read from the server and ends logged in as that user. Because the ad is held by the server
 * and not the app, the After method withdraws it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
 * Job 4: registering from an ad whose inside link is "1": the agreement page, a phone that has an
 * account refused, then a new phone with its code and a password, logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class RegisterJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeAppAndWithdrawTheAd() {
        // finally withdraws the ad even if finishing the activities throws.
        try {
            device.finishAll();
        } finally {
            JobRun.operator("ad?node=openApp&clear=1");
        }
    }

    @Test
    public void registerAdOpensRegistrationWhichRefusesAKnownPhoneAndLogsANewOneIn() {
        String known = JobRun.newPhone();
        JobRun.operator("user?phone=" + known);
        JobRun.operator("ad?node=openApp&title=register&linkType=inside&link=1");
        JobRun.firstRun(device);
        JobRun.step(device, "ad_viewpager");
        JobRun.assertShows(device, "fragment: RegisterFragment", "#mtb_tv_title \"用户注册\"");

        JobRun.step(device, "tv_registration_agreement");
        JobRun.assertShows(device, "fragment: CommonWebFragment");
        assertEquals("success", state.lastCall("api/tms/tmsArticle/findUserReg").code);
        device.back();
        device.idle();

        device.type("et_phone", known);
        // The mismatch is caught on the device first. Once it is fixed, the server answers
        // phone_registered for the known phone.
        device.type("et_code", "000000");
        device.type("et_pwd", "abc123");
        device.type("et_pwd_again", "abc124");
        JobRun.step(device, "注册");
        JobRun.assertShows(device, "toast: 两次输入的密码不一致");
        device.type("et_pwd_again", "abc123");
        JobRun.step(device, "注册");
        assertEquals("phone_registered", state.lastCall("api/tms/tmsUser/register").code);
        JobRun.assertShows(device, "toast: 该手机号已注册，请直接登录");

        String phone = JobRun.newPhone();
        device.type("et_phone", phone);
        JobRun.step(device, "获取验证码");
        // The code request from the registration page carries type 1.
        assertEquals("1", state.lastCall("api/tms/tmsUser/sendSms").params.get("type"));
        device.type("et_code", JobRun.smsCode(state, phone));
        JobRun.step(device, "注册");

        State.User held = state.userByPhone(phone);
        assertNotNull("the server holds no user for " + phone, held);
        // The server stores the password typed in both fields.
        assertEquals("abc123", held.password);
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        // The app's stored current user is the user the server just created.
        assertEquals(held.id, UserManager.getCurrentUser().getId());
    }
}
