package com.telrobex.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrobex.R;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.base.util.file.AppDirs;
import com.telrobex.retrofit.RetrofitClient;
import com.telrobex.ui.dialog.UpgradeDialog;

import host.Device;
import stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 63: a forced version published on the stand-in server before the app opens is offered once
 * the home screen has its first location fix, without a cancel; confirming downloads the package
 * with progress and hands it to the system installer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class VersionUpgradeJobTest {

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
    public void forcedVersionIsOfferedWithoutCancelDownloadedAndInstalled() throws Exception {
        operator("version?versionNumber=200&forced=1&notes=" + URLEncoder.encode("修复已知问题", "UTF-8"));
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

        String prompt = device.screen();
        assertTrue(prompt, prompt.contains("dialog: UpgradePromptDialog") && prompt.contains("修复已知问题"));
        assertFalse("a forced update offers no cancel:\n" + prompt, prompt.contains("以后再说"));

        tap(device, "立即更新");

        Dialog upgrade = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            upgrade = dialog instanceof UpgradeDialog ? dialog : upgrade;
        }
        assertEquals(100, ((ProgressBar) upgrade.findViewById(R.id.progressBar)).getProgress());
        assertEquals("正在下载更新", ((TextView) upgrade.findViewById(R.id.tv_title_1)).getText().toString());
        assertEquals(Integer.valueOf(1), server.state().downloads.get("app-2.0.0.apk"));
        File[] apks = AppDirs.getApkDir(device.application()).listFiles((dir, name) -> name.endsWith("_upgrade.apk"));
        assertEquals(1, apks.length);
        assertEquals(server.state().latestVersion.apkSize, apks[0].length());

        Intent install = device.outsideIntents().get(device.outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNull("a forced update closes the app for the installer", device.top());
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

    /** What a new app process would not have: network clients, the user, the location helper. */
    private static void clearStatics() throws Exception {
        Object[][] fields = {{RetrofitClient.class, "instance"}, {RetrofitClient.class, "faceClient"},
                {UserManager.class, "apiService"}, {UserManager.class, "currentUser"}, {LocationHelper.class, "instance"}};
        for (Object[] holder : fields) {
            Field field = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
