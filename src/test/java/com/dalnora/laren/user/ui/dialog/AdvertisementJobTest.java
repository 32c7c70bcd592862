package com.dalnora.laren.user.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import host.Device;
import jobs.JobRun;
import stubserver.State;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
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

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();
    /** The openApp interval before this test sets its own (restored after it). */
    private final Integer interval;

    {
        synchronized (state) {
            interval = state.adIntervals.get("openApp");
        }
    }

    @After
    public void closeAppAndWithdrawTheAd() {
        try {
            device.finishAll();
        } finally {
            JobRun.operator("ad?node=openApp&clear=1&interval=" + (interval == null ? 0 : interval));
        }
    }

    @Test
    public void openAppAdShowsCountsClicksAndKeepsItsInterval() {
        String published = JobRun.operator("ad?node=openApp&title=welcome&interval=600");
        Matcher id = Pattern.compile("ad (\\S+) 'welcome' added").matcher(published);
        assertTrue(published, id.find());
        JobRun.firstRun(device);
        State.Ad ad = state.ad(id.group(1));
        assertNotNull(published, ad);
        assertTrue(device.screen(), device.screen().contains("dialog: AdvertisementDialog"));
        assertEquals(1, ad.shows);

        JobRun.step(device, "ad_viewpager");
        assertEquals(1, ad.clicks);
        JobRun.step(device, "ad_close");
        assertFalse(device.screen(), device.screen().contains("AdvertisementDialog"));

        JobRun.step(device, "home_position_end");
        device.back();
        device.idle();
        String home = device.screen();
        assertTrue(home, home.startsWith("activity: HomeActivity"));
        assertFalse("shown again within the interval:\n" + home, home.contains("AdvertisementDialog"));
        assertEquals(1, ad.shows);
    }
}
