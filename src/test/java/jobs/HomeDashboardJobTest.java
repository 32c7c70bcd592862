/*
 * Checks the home screen logged out and logged in. Logged out, the top row must list every
 * navigation item the stub serves, with 国内用车 selected, and the drawer button must lead to login.
 * Logged in, a user is seeded with a member level and one unread message and placed straight into
 * UserManager. The home must then show the badge and the drawer's name, level text, seed icon and
 * rows, and the server must record the home request for that user.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.User;
import com.tdft.user.R;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/** Job 9: the home dashboard — the top row, badges, the drawer with the member level and its rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class HomeDashboardJobTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();

    @After
    public void closeApp() {
        device.finishAll();
    }

    @Test
    public void loggedOutHomeShowsTheServersTopRowAndTheMenuAsksForLogin() {
        JobRun.firstRunToHome(device);
        String screen = device.screen();
        assertTrue(screen, screen.contains("#home_top_text \"国内用车\" selected"));
        for (State.NavItem item : state.navigation) {
            assertTrue(screen, screen.contains("#home_top_text \"" + item.titleText + "\""));
        }

        JobRun.step(device, "iv_back");
        assertTrue(device.screen(), device.screen().contains("fragment: LoginFragment2"));
    }

    @Test
    public void loggedInHomeShowsUnreadBadgeAndTheDrawerWithMemberLevelAndRows() {
        // A fresh 11-digit number each run: "139" plus nanoTime mod 10^8, zero-padded to 8 digits.
        // floorMod keeps the value non-negative even if nanoTime is negative, e.g. 1234 gives
        // 13900001234.
        String phone = String.format("139%08d", Math.floorMod(System.nanoTime(), 100_000_000L));
        String made = JobRun.operator("user?phone=" + phone + "&name=Zhang&memberLv=2&memberType=2&seed=1");
        // The operator reply must say created, so a clash with an existing number fails here
        // instead of later.
        assertTrue(made, made.contains("created"));
        JobRun.operator("message?phone=" + phone + "&title=hi&content=hello");
        // held is the server's own object, read back to fill the app-side User's fields.
        State.User held = state.userByPhone(phone);
        // The user as the app keeps it after a login (login itself is job 2).
        User user = new User();
        user.setId(held.id);
        user.setPhone(held.phone);
        user.setName(held.name);
        user.setAreaCode(held.areaCode);
        // Set before the launch so the home starts already logged in.
        UserManager.setCurrentUser(user);

        JobRun.firstRunToHome(device);
        // The seeded message is the one unread count on the home badge.
        assertTrue(device.screen(), device.screen().contains("#home_msg_num \"1\""));

        // The member-level popup (level 2, not yet announced) is closed first.
        JobRun.step(device, "ad_close");
        JobRun.step(device, "iv_back");
        String drawer = device.screen();
        assertTrue(drawer, drawer.contains("fragment: HomeNavigationBarFragment"));
        assertTrue(drawer, drawer.contains("#tv_nickname \"Zhang\""));
        // The level label is read from the app's resources, so the check follows the string table
        // rather than fixed text.
        String level = RuntimeEnvironment.getApplication().getString(R.string.corporate_partner);
        assertTrue(drawer, drawer.contains("#tv_membership_level \"" + level + "\""));
        assertTrue(drawer, drawer.contains("#iv_seed"));
        assertTrue(drawer, drawer.contains("#tv_menu_name \"我的钱包\""));
        // (?s) lets .* span lines, and only whitespace may separate the 我的消息 name from its count
        // view, so the 1 belongs to that row.
        assertTrue(drawer, drawer.matches("(?s).*#tv_menu_name \"我的消息\"\\s+TextView #tv_menu_num \"1\".*"));

        // The server knows the home was asked for by this user, with the push registration id.
        assertNotNull(held.jpushId);
        assertEquals(held.id, state.lastCall("api/tms/tmsUser/userHome").params.get("userId"));
    }
}
