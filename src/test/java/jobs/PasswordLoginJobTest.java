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
 * Job 2: logging in with a password under another area code, then the inviter: an unknown code
 * refused, a known one taken, and More settings showing the inviter's name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class PasswordLoginJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void wrongPasswordIsRefusedThenTheInviterIsCheckedAndShownInSettings() {
        String inviterPhone = JobRun.newPhone();
        JobRun.operator("user?phone=" + inviterPhone + "&name=LiLei");
        State.User inviter = state.userByPhone(inviterPhone);
        // A Malaysian number of nine digits: the +60 rule refuses a leading 0.
        String phone = "1" + JobRun.newPhone().substring(3);
        JobRun.operator("user?phone=" + phone + "&areaCode=60&password=pass1234");
        State.User held = state.userByPhone(phone);

        JobRun.firstRunToHome(device);
        JobRun.step(device, "home_position_end");
        JobRun.step(device, "area_code_layout");
        // The search drops spaces, and so does the tap that picks from what it found.
        device.type("country_et_search", "马 来");
        JobRun.step(device, "马来西亚");
        JobRun.assertShows(device, "#tv_area_code \"+60\"");
        JobRun.step(device, "密码登录");
        device.type("et_phone", phone);
        device.type("et_pasd_ckcode", "wrong123");
        JobRun.step(device, "登录");
        assertEquals("1003", state.lastCall("api/v2/tmsUser/login").code);
        JobRun.assertShows(device, "toast: 输入密码错误，请核实！");

        device.type("et_pasd_ckcode", "pass1234");
        JobRun.step(device, "登录");
        State.Call login = state.lastCall("api/v2/tmsUser/login");
        assertEquals("success", login.code);
        assertEquals("60", login.params.get("areaCode"));
        assertEquals("1", login.params.get("loginType"));
        assertEquals("the password goes in the body, not the URL", "POST", login.method);

        // An unknown inviter: refused, nobody's inviter is set, and the login page stays.
        device.type("et_invition_code", "TD0");
        JobRun.step(device, "确定");
        assertEquals("no_inviter", state.lastCall("api/v2/tmsUser/addUserReferrer").code);
        JobRun.assertShows(device, "toast: 邀请码不存在，请核实");
        assertEquals(null, held.inviterId);

        JobRun.step(device, "登录");
        device.type("et_invition_code", inviter.invitationCode());
        JobRun.step(device, "确定");
        assertEquals(inviter.id, held.inviterId);
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());

        JobRun.openSettings(device);
        JobRun.assertShows(device, "fragment: MoreSettingFragment", "#tv_your_father_text \"LiLei\"");
    }

    /** 不再提示 is kept for the account logging in: after a logout, its next login asks for no inviter. */
    @Test
    public void neverAskingAgainHoldsForTheNextLogin() {
        String phone = JobRun.newPhone();
        JobRun.operator("user?phone=" + phone + "&password=pass1234");
        JobRun.firstRunToHome(device);
        JobRun.passwordLogin(device, phone, "pass1234");
        JobRun.step(device, "不再提示");
        JobRun.step(device, "取消");
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());

        JobRun.openSettings(device);
        JobRun.step(device, "退出登录");
        JobRun.step(device, "确定");
        JobRun.step(device, "密码登录");
        device.type("et_pasd_ckcode", "pass1234");
        JobRun.step(device, "登录");
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
    }
}
