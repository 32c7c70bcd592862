/*
 * Signs in through WeChat and through the plugin login, whose SDKs approve with whatever account
 * is set in their system properties. weChatToBinding takes an unknown WeChat account from the home
 * to the phone-binding page and submits the SMS code. Each test then reads the server's answer
 * codes and user records. They check three outcomes: a new binding, a refusal for a phone already
 * bound to another account, and a direct sign-in for a bound plugin account.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import cn.sharesdk.wechat.friends.Wechat;

import com.prisalin.AccreditSdk;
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
 * Job 3: signing in with WeChat or "MX". The sign-in stand-ins approve with the account of their
 * setting; the server binds an unknown account to a phone, signs a bound one in, and refuses a
 * phone bound to another account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class ThirdPartySignInJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
        // The account properties are global to the JVM, so they are cleared here; otherwise the
        // next test's sign-in would approve with this test's account.
        System.clearProperty(Wechat.ACCOUNT_PROPERTY);
        System.clearProperty(AccreditSdk.ACCOUNT_PROPERTY);
    }

    /** From the home to the phone binding page of a WeChat account the server doesn't know, the phone's code sent. */
    private void weChatToBinding(String phone) {
        // The account is derived from the phone, so each run uses an account the server has not
        // seen.
        System.setProperty(Wechat.ACCOUNT_PROPERTY, "wx-" + phone);
        JobRun.firstRunToHome(device);
        JobRun.step(device, "home_position_end");
        JobRun.step(device, "iv_wechart_login");
        // Code 2063 is the server's answer for an unknown account, and it takes the app to the
        // binding page.
        assertEquals("2063", state.lastCall("api/tms/tmsUser/appWeChatLogin").code);
        JobRun.assertShows(device, "fragment: RegisterFragment", "#mtb_tv_title \"绑定手机号\"");
        device.type("et_phone", phone);
        JobRun.step(device, "获取验证码");
        device.type("et_code", JobRun.smsCode(state, phone));
        JobRun.step(device, "确定");
    }

    @Test
    public void unknownWeChatAccountBindsThePhoneAndIsLoggedIn() {
        String phone = JobRun.newPhone();
        weChatToBinding(phone);
        JobRun.step(device, "取消");

        State.User held = state.userByPhone(phone);
        assertEquals("wx-" + phone, held.wechatId);
        // The server names a user made this way after the SDK's account, giving the user name
        // "Wechat wx-" followed by the phone.
        assertEquals("Wechat wx-" + phone, held.name);
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        assertEquals(held.id, UserManager.getCurrentUser().getId());
    }

    @Test
    public void phoneBoundToAnotherWeChatAccountIsRefused() {
        String phone = JobRun.newPhone();
        // The phone already belongs to a user bound to another WeChat account, so binding must
        // fail.
        JobRun.operator("user?phone=" + phone + "&wechat=wx-other");
        weChatToBinding(phone);

        assertEquals("2064", state.lastCall("api/tms/tmsUser/appWeChatRegister").code);
        JobRun.assertShows(device, "#tv_title \"绑定失败\"", "该手机号已绑定其他微信账号");
        // The refusal leaves the existing binding unchanged.
        assertEquals("wx-other", state.userByPhone(phone).wechatId);
    }

    @Test
    public void boundMxAccountSignsInDirectly() {
        // nanoTime makes the plugin account unique, and the user is created already bound to it,
        // so the plugin login signs in without any binding page.
        String account = "mx-" + System.nanoTime();
        String phone = JobRun.userWithInviter("mx=" + account).phone;
        System.setProperty(AccreditSdk.ACCOUNT_PROPERTY, account);
        JobRun.firstRunToHome(device);
        JobRun.step(device, "home_position_end");
        JobRun.step(device, "iv_mm_login");

        State.Call login = state.lastCall("api/tms/tmsUser/pluginLogin");
        assertEquals("success", login.code);
        // The plugin account reaches the server as the pluginCode parameter.
        assertEquals(account, login.params.get("pluginCode"));
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        assertEquals(phone, UserManager.getCurrentUser().getPhone());
    }
}
