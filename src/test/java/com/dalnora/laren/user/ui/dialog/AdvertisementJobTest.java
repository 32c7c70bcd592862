package com.dalnora.laren.user.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrobex.account.store.UserManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.retrofit.RetrofitClient;

import host.Device;
import stubserver.State;
import stubserver.StubServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 64: an openApp ad published on the stand-in server shows on the home screen after the first
 * run; tapping it is counted by the server, the close button closes it, and coming back to the home
 * within the server's interval shows it no second time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class AdvertisementJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        clearStatics();
        server.stop();
    }

    @Test
    public void openAppAdShowsCountsClicksAndKeepsItsInterval() throws Exception {
        operator("ad?node=openApp&title=welcome&interval=600");
        clearStatics();
        Device device = new Device(System.out);
        device.launch();
        for (String target : new String[]{"同意", "去授权", Device.ALLOW}) {
            tap(device, target);
        }
        for (int i = 0; i < 4; i++) {
            device.swipe(null, "left");
            device.idle();
        }
        tap(device, "立即体验");
        State.Ad ad = server.state().ads.get(0);
        assertTrue(device.screen(), device.screen().contains("dialog: AdvertisementDialog"));
        assertEquals(1, ad.shows);

        tap(device, "ad_viewpager");
        assertEquals(1, ad.clicks);
        tap(device, "ad_close");
        assertFalse(device.screen(), device.screen().contains("AdvertisementDialog"));

        tap(device, "home_position_end");
        device.back();
        device.idle();
        String home = device.screen();
        assertTrue(home, home.startsWith("activity: HomeActivity"));
        assertFalse("shown again within the interval:\n" + home, home.contains("AdvertisementDialog"));
        assertEquals(1, ad.shows);
    }

    private static void tap(Device device, String target) {
        device.tap(target);
        device.idle();
    }

    private static void operator(String action) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "operator/" + action).openStream()) {
            while (in.read() != -1) {
                // the operator's answer: one line of what changed
            }
        }
    }

    /** What a new app process would not have: network clients, the user, the location helper, the ad clock. */
    private static void clearStatics() throws Exception {
        Object[][] fields = {{RetrofitClient.class, "instance", null}, {RetrofitClient.class, "faceClient", null},
                {UserManager.class, "apiService", null}, {UserManager.class, "currentUser", null},
                {LocationHelper.class, "instance", null}, {AdvertisementDialog.class, "lastShowTime", 0L},
                {AdvertisementDialog.class, "intervalMillis", 0}, {AdvertisementDialog.class, "adShowing", false}};
        for (Object[] holder : fields) {
            Field field = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
            field.setAccessible(true);
            field.set(null, holder[2]);
        }
    }
}
