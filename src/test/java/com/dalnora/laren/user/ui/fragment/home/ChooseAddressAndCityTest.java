/*
 * Drives the home screen's end-address field through keyword search and city picking on a
 * Robolectric device, checking both the screen dump and the calls the server recorded. Before each
 * test a new user is added to the shared server State and made the current user before the app
 * reaches home. Teardown closes every activity, then removes that user under the State lock, so no
 * test sees another test's user.
 */
package com.dalnora.laren.user.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tdft.user.R;
import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.User;

import host.Device;
import jobs.JobRun;
import stubserver.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 10: from the home screen's destination field to SelectAddressFragment (keyword search answered
 * by the stand-in server's getAddress) and on to SelectCityFragment, the way host.Start runs the app.
 * The user signed in on this phone before (the sign-in itself is job 2).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class ChooseAddressAndCityTest {

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();
    private State.User user;

    @Before
    public void toHome() {
        // The phone number, area code and id given to signedIn come from the server's own record,
        // so the app starts as the same user the server knows.
        user = state.addUser("86", "13800000010");
        User signedIn = new User();
        signedIn.setId(user.id);
        signedIn.setPhone(user.phone);
        signedIn.setAreaCode(user.areaCode);
        UserManager.setCurrentUser(signedIn);

        JobRun.firstRunToHome(device);
    }

    @After
    public void closeAppAndRemoveTheUser() {
        try {
            device.finishAll();
        } finally {
            // user stays null when addUser fails, so only a user that was really added gets
            // removed; the finally block still removes it when finishAll throws.
            if (user != null) {
                synchronized (state) {
                    state.users.remove(user.id);
                }
            }
        }
    }

    @Test
    public void endAddressPickedByKeywordShowsInTheHomeField() {
        tap("home_position_end");
        assertTrue(device.screen(), device.screen().contains("fragment: SelectAddressFragment"));

        device.type("address_search_edit", "故宫");
        device.idle();
        State.Call search = state.lastCall("api/v2/china/common/getAddress");
        assertNotNull("no keyword search reached the server", search);
        assertEquals("故宫", search.params.get("input"));
        // No city was picked yet, so the search is scoped to the current city, 北京 in this setup.
        assertEquals("北京", search.params.get("cityName"));
        assertTrue(device.screen(), device.screen().contains("#address_name \"故宫博物院\""));

        // Tapping the result's address line selects it; home then shows the place name in the end
        // field while the start field keeps 天安门.
        tap("北京市东城区景山前街4号");
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        assertEquals("故宫博物院", text(R.id.home_position_end));
        assertEquals("天安门", text(R.id.home_position_start));
    }

    @Test
    public void cityPickedFromTheListIsWhereTheSearchLooksAndItsPlaceReachesHome() {
        tap("home_position_end");
        tap("tv_city");
        String cities = device.screen();
        assertTrue(cities, cities.contains("fragment: SelectCityFragment"));
        // The city list opened from the end field is fetched with type "end", not "start".
        assertEquals("end", state.lastCall("api/v1/china/common/getCityList").params.get("type"));
        // The current city (from the device's position) on top, then the hot cities.
        assertTrue(cities, cities.replaceAll("\\s+", " ").contains("\"当前城市\" TextView #item_city_name \"北京\" "
                + "row 1 TextView #item_city_type \"热门城市\" TextView #item_city_name \"北京\" "
                + "row 2 TextView #item_city_name \"上海\""));

        // Picking 上海 changes the city label, and the next keyword search sends cityName 上海 instead
        // of 北京.
        tap("上海");
        assertEquals("上海", text(R.id.tv_city));
        device.type("address_search_edit", "外滩");
        device.idle();
        assertEquals("上海", state.lastCall("api/v2/china/common/getAddress").params.get("cityName"));
        assertTrue(device.screen(), device.screen().contains("#address_detail \"上海市黄浦区中山东一路\""));

        tap("上海市黄浦区中山东一路");
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
        assertEquals("外滩", text(R.id.home_position_end));
    }

    /** The quick addresses not loaded (the server no longer knows the user): the favourites button is let be. */
    @Test
    public void favouritesWithoutTheQuickAddressesAreLetBe() {
        // The lock is the same one the teardown takes, and because the user is removed before any
        // tap, the quick-address request finds no user on the server.
        synchronized (state) {
            state.users.remove(user.id);
        }
        tap("home_position_end");
        tap("rl_collect");
        assertTrue(device.screen(), device.screen().contains("fragment: SelectAddressFragment"));
    }

    /**
     * The target is either a view id name such as "home_position_end" or visible text such as
     * "上海".
     */
    private void tap(String target) {
        JobRun.step(device, target);
    }

    private String text(int id) {
        // Looks the view up in the top activity, so it fails with a NullPointerException if that
        // activity lacks the id.
        TextView view = device.top().findViewById(id);
        return view.getText().toString();
    }
}
