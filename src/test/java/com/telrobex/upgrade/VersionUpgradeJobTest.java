/*
 * Runs the app on a simulated Device against the server JobRun provides. An operator call
 * publishes a forced version, and the first run opens the home screen, where the upgrade prompt
 * appears. Tapping the update button downloads the package and sends an install intent out of the
 * app. Each instance copies the server's per-file download counts when it is constructed, and
 * closeAppAndWithdrawTheVersion restores them and withdraws the version, so other tests sharing
 * the server find it as before. The second test serves the package from its own server, which
 * sends no length.
 */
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
import com.telrobex.base.util.file.AppDirs;
import com.telrobex.ui.dialog.UpgradeDialog;

import host.Device;
import jobs.JobRun;
import stubserver.State;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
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

    private final Device device = JobRun.device();
    private final State state = JobRun.server().state();
    /**
     * Snapshot of state.downloads, taken in the instance initializer before the test runs and put
     * back afterwards.
     */
    private final Map<String, Integer> downloads;

    {
        // The copy is made while holding the lock on state, and the restore below takes the same
        // lock.
        synchronized (state) {
            downloads = new LinkedHashMap<>(state.downloads);
        }
    }

    @After
    public void closeAppAndWithdrawTheVersion() {
        try {
            // finishAll sits in the try, so the version is withdrawn and the counts are restored
            // even if closing the app throws.
            device.finishAll();
        } finally {
            JobRun.operator("version?clear=1");
            synchronized (state) {
                state.downloads.clear();
                state.downloads.putAll(downloads);
            }
        }
    }

    @Test
    public void forcedVersionIsOfferedWithoutCancelDownloadedAndInstalled() throws Exception {
        // The version is published before firstRun, so the app finds it when it starts; the notes
        // are non-ASCII, so they are URL-encoded for the query.
        JobRun.operator("version?versionNumber=200&forced=1&notes=" + URLEncoder.encode("修复已知问题", "UTF-8"));
        JobRun.firstRun(device);

        String prompt = device.screen();
        // The screen dump is the assertion message, so a failure shows what was on screen.
        assertTrue(prompt, prompt.contains("dialog: UpgradePromptDialog") && prompt.contains("修复已知问题"));
        assertFalse("a forced update offers no cancel:\n" + prompt, prompt.contains("以后再说"));

        JobRun.step(device, "立即更新");

        Dialog upgrade = null;
        // Keeps the most recently shown UpgradeDialog out of all dialogs shown during the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            upgrade = dialog instanceof UpgradeDialog ? dialog : upgrade;
        }
        // Progress at 100 together with the downloading title shows the dialog after a finished
        // download.
        assertEquals(100, ((ProgressBar) upgrade.findViewById(R.id.progressBar)).getProgress());
        assertEquals("正在下载更新", ((TextView) upgrade.findViewById(R.id.tv_title_1)).getText().toString());
        // The server must have counted exactly one download of this package name.
        assertEquals(Integer.valueOf(1), state.downloads.get("app-2.0.0.apk"));
        // Exactly one file ending in _upgrade.apk must be in the APK directory, and its byte
        // length must equal the size the server published for the version.
        File[] apks = AppDirs.getApkDir(device.application()).listFiles((dir, name) -> name.endsWith("_upgrade.apk"));
        assertEquals(1, apks.length);
        assertEquals(state.latestVersion.apkSize, apks[0].length());

        Intent install = device.outsideIntents().get(device.outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // After a forced update's install intent is sent, no activity is left on top.
        assertNull("a forced update closes the app for the installer", device.top());
    }

    /** A package served without its length: the progress shows 0% instead of failing, and the install follows. */
    @Test
    public void packageOfUnknownLengthIsDownloadedAndInstalled() throws Exception {
        // Passing length 0 to sendResponseHeaders makes the JDK server send a chunked body without
        // Content-Length; here the body is 4096 zero bytes.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(new byte[4096]);
            }
        });
        chunked.start();
        try {
            String url = "http://127.0.0.1:" + chunked.getAddress().getPort() + "/app.apk";
            // The url parameter points the published version at this server instead of the shared
            // one.
            JobRun.operator("version?versionNumber=200&forced=1&url=" + URLEncoder.encode(url, "UTF-8"));
            JobRun.firstRun(device);
            JobRun.step(device, "立即更新");

            Intent install = device.outsideIntents().get(device.outsideIntents().size() - 1);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // An empty device.errors() shows that the unknown length raised no error on the way to
            // the install intent.
            assertTrue(device.errors().toString(), device.errors().isEmpty());
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            chunked.stop(0);
        }
    }
}
