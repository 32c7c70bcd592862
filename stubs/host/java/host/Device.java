package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.bumptech.glide.Glide;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.liqi.nohttputils.download.NohttpDownloadUtils;
import com.telrobex.retrofit.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

/**
 * A phone and its user, for the app running under Robolectric: it launches the app from its
 * launcher activity, keeps the activity stack as the system would (starting the activities the app
 * asks for, finishing, results), answers runtime permission requests as the user does, feeds a
 * position to the LocationManager (again after each user action), and lets the user read the
 * screen, tap, type, swipe, go back and take a picture. {@link #idle()} runs the main looper until
 * the app has nothing left to do.
 *
 * Exceptions the app throws while the looper runs are printed to the log and kept in
 * {@link #errors()}; an uncaught exception on another thread is a crash of the app process and
 * makes {@link #idle()} throw {@link Crash}.
 */
public class Device {

    /** The device's position, "latitude,longitude". */
    public static final String LOCATION_PROPERTY = "host.location";
    public static final String DEFAULT_LOCATION = "39.9087,116.3975";

    public static final String ALLOW = "允许";
    public static final String DENY = "拒绝";

    /** Activity.requestPermissions starts the system's permission dialog with this intent; the answer is its result. */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private static final long MAX_IDLE_MS = 10_000;
    private static final long MAX_ADVANCE_MS = 5_000;
    private static final long STEP_MS = 100;
    private static final long USER_PACE_MS = 600;

    /** The app process died: an uncaught exception on a thread other than the main one. */
    public static class Crash extends RuntimeException {
        Crash(String thread, Throwable cause) {
            super("the app crashed on thread " + thread, cause);
        }
    }

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Intent intent;
        final int requestCode;
        final Activity starter;
        String state = "created";
        boolean failed;
        /** Results of the activities it started, handed to it when it comes back to the front. */
        final List<Runnable> results = new ArrayList<>();

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity starter) {
            this.controller = controller;
            this.activity = controller.get();
            this.intent = intent;
            this.requestCode = requestCode;
            this.starter = starter;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final PrintStream log;
    private final List<Entry> stack = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private final Set<LocationListener> fedListeners = Collections.newSetFromMap(new IdentityHashMap<>());
    private Entry permissionAsker;
    private Intent permissionIntent;
    private boolean located;
    /** A user action happened since the last position report. */
    private boolean fixDue;
    private long lastAction;
    private Bitmap frame;
    private int toastCount;
    private long toastUntil;
    private boolean toastUnseen;
    private volatile Throwable crash;
    private volatile String crashThread;

    /** @param log where events (activities started and finished, exceptions, toasts) go; may be null */
    public Device(PrintStream log) {
        this.log = log;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (crash == null) {
                crashThread = thread.getName();
                crash = e;
            }
        });
        toastCount = ShadowToast.shownToastCount();
        trackRxWork();
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Robolectric.buildContentProvider(Gallery.class).create(Gallery.AUTHORITY);
        // A new process: FileProvider reads its roots (this device's folders) again.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    // ---- the system's side ----

    /**
     * Launches the app as the launcher does and waits until it is idle. The app's data stays from
     * one launch to the next; while the app still has activities its task just comes to the front.
     */
    public void launch() {
        fixDue = true;
        if (!stack.isEmpty()) {
            event("the app's task comes to the front");
            idle();
            return;
        }
        PackageManager pm = app.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        open(intent, -1, null);
        idle();
    }

    /** The user closes the app: every activity is finished, the top one first, then idles. */
    public void finishAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).activity;
            if (!activity.isFinishing()) {
                lifecycle(activity::finish);
            }
        }
        idle();
    }

    /** Starts an activity of the app as if another app had sent this intent, then idles. */
    public void start(Intent intent) {
        open(intent, -1, null);
        idle();
    }

    /**
     * Runs the main looper until the app is idle: no message due, the delayed work of the next few
     * seconds done (the clock moves on in steps of 100 ms, at most 5 s), no request in flight and
     * no picture loading. At most 10 s of real time.
     */
    public void idle() {
        long deadline = System.currentTimeMillis() + MAX_IDLE_MS;
        long budget = MAX_ADVANCE_MS;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline) {
            try {
                looper.idle();
            } catch (Throwable e) {
                report(e);
            }
            boolean changed = system();
            checkCrash();
            if (changed || !looper.isIdle() || RX_WORK.get() > 0 || requestsRunning() || downloadsRunning()
                    || imagesLoading()) {
                quiet = 0;
                if (looper.isIdle()) {
                    sleep(20);
                }
                continue;
            }
            if (quiet < 3) {
                quiet++;
                sleep(20);
                continue;
            }
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (next > 0 && next - SystemClock.uptimeMillis() <= budget) {
                budget -= STEP_MS;
                try {
                    looper.idleFor(Duration.ofMillis(STEP_MS));
                } catch (Throwable e) {
                    report(e);
                }
                continue;
            }
            if (++quiet >= 6) {
                if (fixDue) {
                    // The user's action took a moment, in which the providers report the position again.
                    fixDue = false;
                    feedLocation(true);
                    quiet = 0;
                    continue;
                }
                return;
            }
            sleep(20);
        }
        event("(still busy after " + MAX_IDLE_MS / 1000 + " s)");
    }

    /** One round of the system's work; true if something changed. */
    private boolean system() {
        boolean changed = false;
        try {
            changed |= launchStarted();
            changed |= closeFinished();
            feedLocation(false);
            noteToast();
            changed |= loadPages();
            drawFrames();
        } catch (Throwable e) {
            report(e);
            changed = true;
        }
        return changed;
    }

    /** The address each WebView last finished loading, so that a new one is loaded once, and its text. */
    private final Map<WebView, String> loaded = new WeakHashMap<>();
    private static final Map<WebView, List<String>> PAGE_TEXT = new WeakHashMap<>();

    /**
     * Robolectric's WebView renders nothing; the device loads each page asked for at once: the page's
     * client hears that it started, reached 100 % and finished, as a phone's browser engine would say.
     */
    private boolean loadPages() {
        boolean changed = false;
        for (View root : windows()) {
            for (WebView web : webViews(root, new ArrayList<>())) {
                String url = web.getUrl();
                if (url == null || url.equals(loaded.get(web))) {
                    continue;
                }
                loaded.put(web, url);
                WebViewClient client = shadowOf(web).getWebViewClient();
                WebChromeClient chrome = shadowOf(web).getWebChromeClient();
                if (client != null) {
                    client.onPageStarted(web, url, null);
                }
                List<String> text = fetchPage(url);
                PAGE_TEXT.put(web, text);
                if (chrome != null) {
                    chrome.onProgressChanged(web, 100);
                    if (!text.isEmpty()) {
                        chrome.onReceivedTitle(web, text.get(0));
                    }
                }
                if (client != null) {
                    client.onPageFinished(web, url);
                }
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The page's text, its title first: the device fetches http pages (hosts ending in ".example" resolve to
     * the stand-in server, server.base.url, as the device's name lookup has it); none for other pages.
     */
    private static List<String> fetchPage(String url) {
        List<String> lines = new ArrayList<>();
        try {
            URL address = new URL(url);
            if (!address.getProtocol().startsWith("http")) {
                return lines;
            }
            String base = System.getProperty("server.base.url");
            if (address.getHost().endsWith(".example") && base != null) {
                URL server = new URL(base);
                address = new URL(server.getProtocol(), server.getHost(), server.getPort(), address.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) address.openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            String html;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                html = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
            lines.add(title.find() ? unescape(title.group(1)) : "");
            String body = html.replaceAll("(?s)<head>.*?</head>", "")
                    .replaceAll("(?i)<(br|/p|/li|/h1|/h2|/div|/tr)[^>]*>", "\n").replaceAll("<[^>]*>", "");
            for (String line : body.split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(unescape(line.trim()));
                }
            }
        } catch (IOException e) {
            lines.clear();
        }
        return lines;
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    private static List<WebView> webViews(View v, List<WebView> found) {
        if (v instanceof WebView) {
            found.add((WebView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                webViews(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * The screen is drawn as on a phone: each window with something changed is drawn (off
     * screen), which runs what views do while drawing, such as the steps of a scroll or a drawer
     * sliding open.
     */
    private void drawFrames() {
        for (View root : windows()) {
            if (root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
                if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                    frame = Bitmap.createBitmap(Math.max(root.getWidth(), frame == null ? 0 : frame.getWidth()),
                            Math.max(root.getHeight(), frame == null ? 0 : frame.getHeight()), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
        }
    }

    private boolean launchStarted() {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            started.add(next);
        }
        shadowOf(app).clearNextStartedActivities();
        Collections.reverse(started);
        for (ShadowActivity.IntentForResult s : started) {
            Entry top = topEntry();
            open(s.intent, s.requestCode, top == null ? null : top.activity);
        }
        return !started.isEmpty();
    }

    private void open(Intent intent, int requestCode, Activity starter) {
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            askPermissions(intent);
            return;
        }
        PackageManager pm = app.getPackageManager();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = pm.resolveActivity(intent, 0);
            component = info == null ? null : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (component == null && requestCode >= 0 && pictureKind(intent) != null) {
            outside.add(intent);
            pictureIntent = intent;
            pictureRequest = requestCode;
            pictureAsker = starter;
            event("picture request: " + pictureKind(intent) + " (answer with pick FILE)");
            return;
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            event("intent to outside the app: " + intent.getAction() + " " + intent.getDataString()
                    + (intent.hasExtra("sms_body") ? " \"" + intent.getStringExtra("sms_body") + "\"" : ""));
            Entry top = topEntry();
            if (requestCode >= 0 && top != null && top.activity == starter) {
                deliverResult(top.activity, requestCode, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        ActivityInfo info;
        Class<? extends Activity> type;
        try {
            info = pm.getActivityInfo(component, 0);
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            report(new IllegalStateException("can't start " + component.getClassName(), e));
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.remove(stack.size() - 1));
            }
        } else {
            Entry existing = entryOf(type);
            boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                    || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            boolean clearTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            if (existing != null && (clearTop || (singleTop && existing == topEntry()))) {
                while (topEntry() != existing) {
                    close(stack.remove(stack.size() - 1));
                }
                event("new intent to " + name(existing.activity));
                lifecycle(() -> existing.controller.newIntent(intent));
                resume(existing);
                return;
            }
        }
        Entry below = topEntry();
        if (below != null) {
            pause(below);
        }
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), intent, requestCode, starter);
        stack.add(entry);
        event("started " + type.getSimpleName());
        try {
            entry.controller.create().start().postCreate(null);
            resumeAndDraw(entry);
        } catch (Throwable e) {
            entry.failed = true;
            report(e);
        }
        entry.state = "resumed";
        if (below != null && !translucent(entry.activity)) {
            stop(below);
        }
    }

    /**
     * Resumes the activity and shows its window as a phone does in one go: what other threads post
     * meanwhile (the answers of requests made in onResume) waits until the first frame is laid out.
     */
    private void resumeAndDraw(Entry entry) {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int barrier = ReflectionHelpers.callInstanceMethod(queue, "postSyncBarrier");
        try {
            entry.controller.resume().visible().topActivityResumed(true);
            looper.idleFor(ShadowChoreographer.getFrameDelay().plusMillis(1));
        } finally {
            ReflectionHelpers.callInstanceMethod(queue, "removeSyncBarrier",
                    ReflectionHelpers.ClassParameter.from(int.class, barrier));
        }
    }

    /** The highest activity of this class in the stack, or null. */
    private Entry entryOf(Class<? extends Activity> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).activity.getClass() == type) {
                return stack.get(i);
            }
        }
        return null;
    }

    private boolean closeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity.isFinishing() && !e.activity.isDestroyed()) {
                continue;
            }
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            event("finished " + name(e.activity));
            pause(e);
            Entry below = topEntry();
            // As Android does, the result goes to the caller whatever lies on top, and reaches it when it resumes.
            for (Entry starter : stack) {
                if (e.requestCode >= 0 && starter.activity == e.starter && !starter.activity.isFinishing()) {
                    ShadowActivity result = shadowOf(e.activity);
                    int resultCode = result.getResultCode();
                    Intent data = result.getResultIntent();
                    starter.results.add(() -> deliverResult(starter.activity, e.requestCode, resultCode, data));
                }
            }
            if (wasTop && below != null && !below.activity.isFinishing()) {
                resume(below);
            }
            close(e);
        }
        return changed;
    }

    /**
     * Hands a result to the activity under the request code it started the other one with. (Robolectric's
     * receiveResult looks the code up by the intent in one table for the whole process, where two open requests
     * for the same activity class, extras aside, share one entry and the later code wins.)
     */
    private static void deliverResult(Activity to, int requestCode, int resultCode, Intent data) {
        shadowOf(to).internalCallDispatchActivityResult(null, requestCode, resultCode, data);
    }

    // An activity that failed to start gets no more lifecycle calls: each would fail again.

    private void pause(Entry e) {
        if (e.state.equals("resumed") && !e.failed) {
            e.state = "paused";
            lifecycle(() -> e.controller.pause());
        }
    }

    private void stop(Entry e) {
        if (e.state.equals("paused") && !e.failed) {
            e.state = "stopped";
            lifecycle(() -> e.controller.stop());
        }
    }

    private void resume(Entry e) {
        if (e.failed) {
            return;
        }
        for (Runnable result : e.results) {
            lifecycle(result);
        }
        e.results.clear();
        if (e.state.equals("stopped")) {
            lifecycle(() -> e.controller.restart());
        }
        if (!e.state.equals("resumed")) {
            e.state = "resumed";
            lifecycle(() -> e.controller.resume());
        }
    }

    /** Pauses, stops and destroys an activity taken off the stack; removes the windows it leaked (dialogs, popups). */
    private void close(Entry e) {
        pause(e);
        stop(e);
        View decor = e.activity.getWindow().peekDecorView();
        IBinder windowToken = decor == null ? null : decor.getWindowToken();
        IBinder appToken = e.activity.getActivityToken();
        if (!e.activity.isDestroyed() && !e.failed) {
            lifecycle(() -> e.controller.destroy());
        }
        e.state = "destroyed";
        for (IBinder token : new IBinder[] {windowToken, appToken}) {
            if (token != null) {
                lifecycle(() -> WindowManagerGlobal.getInstance().closeAll(token, name(e.activity), "Activity"));
            }
        }
        if (permissionAsker == e) {
            permissionAsker = null;
        }
    }

    private void lifecycle(Runnable step) {
        try {
            step.run();
        } catch (Throwable t) {
            report(t);
        }
    }

    private boolean translucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /** The top activity's permission request becomes the pending system dialog, unless all is granted already. */
    private void askPermissions(Intent intent) {
        permissionAsker = topEntry();
        permissionIntent = intent;
        boolean allGranted = true;
        for (String p : pendingPermissions()) {
            allGranted &= app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            answerPermissions(true);
        } else {
            event("permission request: " + permissionNames(pendingPermissions()));
        }
    }

    /** The permissions of the request waiting for the user's answer, or null. */
    public String[] pendingPermissions() {
        if (permissionAsker == null) {
            return null;
        }
        String[] names = permissionIntent.getStringArrayExtra(PERMISSION_NAMES);
        return names == null ? new String[0] : names;
    }

    /** The user answers the pending permission request: 允许 grants all, 拒绝 denies all. */
    public void answerPermissions(boolean allow) {
        Entry asker = permissionAsker;
        if (asker == null) {
            throw new IllegalStateException("no permission request is showing");
        }
        String[] permissions = pendingPermissions();
        permissionAsker = null;
        if (allow) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            shadowOf(app).denyPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = app.checkSelfPermission(permissions[i]);
        }
        Intent answer = new Intent().putExtra(PERMISSION_NAMES, permissions).putExtra(PERMISSION_RESULTS, results);
        shadowOf(asker.activity).receiveResult(permissionIntent, Activity.RESULT_OK, answer);
    }

    private static String permissionNames(String[] permissions) {
        StringBuilder s = new StringBuilder();
        for (String p : permissions) {
            s.append(s.length() == 0 ? "" : ", ").append(p.substring(p.lastIndexOf('.') + 1));
        }
        return s.toString();
    }

    /**
     * Once location is allowed, the gps and network providers give the set position to every new listener, and
     * again to all listeners when asked (after each user action).
     */
    private void feedLocation(boolean again) {
        int granted = PackageManager.PERMISSION_GRANTED;
        if (app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != granted
                && app.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != granted) {
            return;
        }
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        List<LocationListener> listeners = shadow.getLocationUpdateListeners();
        if (!again && located && fedListeners.containsAll(listeners)) {
            return;
        }
        located = true;
        String[] latLng = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadow.simulateLocation(location);
        }
        fedListeners.addAll(listeners);
    }

    private void noteToast() {
        int count = ShadowToast.shownToastCount();
        if (count != toastCount) {
            toastCount = count;
            Toast toast = ShadowToast.getLatestToast();
            toastUnseen = true;
            boolean longToast = toast != null && toast.getDuration() == Toast.LENGTH_LONG;
            toastUntil = SystemClock.uptimeMillis() + (longToast ? 3500 : 2000);
            event("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** RxJava work handed to a background scheduler to run now (not later) and not yet finished. */
    private static final AtomicInteger RX_WORK = new AtomicInteger();

    /**
     * Counts what the app hands to RxJava's io, new-thread and computation schedulers, so idle() waits
     * for a request that a background thread has yet to start. Delayed work (timers) is not counted.
     */
    private static void trackRxWork() {
        RxJavaHooks.setOnIOScheduler(Device::counted);
        RxJavaHooks.setOnNewThreadScheduler(Device::counted);
        RxJavaHooks.setOnComputationScheduler(Device::counted);
    }

    private static Scheduler counted(Scheduler scheduler) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = scheduler.createWorker();
                AtomicInteger pending = new AtomicInteger();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        pending.incrementAndGet();
                        RX_WORK.incrementAndGet();
                        Subscription scheduled = worker.schedule(() -> {
                            try {
                                action.call();
                            } finally {
                                if (pending.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                                    RX_WORK.decrementAndGet();
                                }
                            }
                        });
                        if (worker.isUnsubscribed()) {
                            // A worker unsubscribed before or while the work was handed to it runs none of it.
                            RX_WORK.addAndGet(-pending.getAndSet(0));
                        }
                        return scheduled;
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        return delay <= 0 ? schedule(action) : worker.schedule(action, delay, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        RX_WORK.addAndGet(-pending.getAndSet(0));
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        };
    }

    /** Requests of the app's Retrofit clients still in flight. */
    private boolean requestsRunning() {
        try {
            for (Field field : RetrofitClient.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != RetrofitClient.class) {
                    continue;
                }
                field.setAccessible(true);
                Object client = field.get(null);
                if (client == null) {
                    continue;
                }
                Retrofit retrofit = ReflectionHelpers.getField(client, "retrofit");
                if (retrofit.callFactory() instanceof OkHttpClient
                        && ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() > 0) {
                    return true;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not reachable: idle() still waits for a quiet moment
        }
        return false;
    }

    /** Pictures the app's Glide is still fetching or decoding (a job leaves once its result is on the main thread). */
    /** Files NohttpDownloadUtils is still fetching; each leaves its list once its result is posted. */
    private static boolean downloadsRunning() {
        Map<?, ?> running = ReflectionHelpers.getStaticField(NohttpDownloadUtils.class, "RUNNING");
        synchronized (running) {
            return !running.isEmpty();
        }
    }

    private static boolean imagesLoading() {
        try {
            Glide glide = ReflectionHelpers.getStaticField(Glide.class, "glide");
            if (glide == null) {
                return false;
            }
            Map<?, ?> jobs = ReflectionHelpers.getField(ReflectionHelpers.getField(glide, "engine"), "jobs");
            return !jobs.isEmpty();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void checkCrash() {
        if (crash != null) {
            throw new Crash(crashThread, crash);
        }
    }

    private void report(Throwable e) {
        if (e instanceof Crash) {
            throw (Crash) e;
        }
        errors.add(e);
        event("exception: " + head(e));
    }

    private void event(String text) {
        if (log != null) {
            log.println("~ " + text);
        }
    }

    private static void sleep(long ms) {
        if (ms <= 0) {
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The exception, its first stack frames and its root cause. */
    public static String head(Throwable e) {
        StringBuilder s = new StringBuilder(String.valueOf(e));
        StackTraceElement[] trace = e.getStackTrace();
        for (int i = 0; i < Math.min(6, trace.length); i++) {
            s.append("\n      at ").append(trace[i]);
        }
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        if (root != e) {
            s.append("\n    caused by ").append(root);
            trace = root.getStackTrace();
            for (int i = 0; i < Math.min(4, trace.length); i++) {
                s.append("\n      at ").append(trace[i]);
            }
        }
        return s.toString();
    }

    // ---- what the user sees ----

    public Application application() {
        return app;
    }

    /** The activity on top, or null when the app has no activity left. */
    public Activity top() {
        Entry top = topEntry();
        return top == null ? null : top.activity;
    }

    private Entry topEntry() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Exceptions the app threw so far (printed to the log as they happened). */
    public List<Throwable> errors() {
        return errors;
    }

    /** Intents the app sent to other apps (dialer, browser, settings...). */
    public List<Intent> outsideIntents() {
        return outside;
    }

    /**
     * The top windows, bottom first: the top activity (with those under it while it is
     * translucent), then its dialogs and popups.
     */
    public List<View> windows() {
        List<View> result = new ArrayList<>();
        if (stack.isEmpty()) {
            return result;
        }
        int first = stack.size() - 1;
        while (first > 0 && translucent(stack.get(first).activity)) {
            first--;
        }
        Set<IBinder> tokens = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = first; i < stack.size(); i++) {
            tokens.add(stack.get(i).activity.getActivityToken());
        }
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        List<WindowManager.LayoutParams> params = new ArrayList<>(
                ReflectionHelpers.<List<WindowManager.LayoutParams>>getField(global, "mParams"));
        List<IBinder> resultTokens = new ArrayList<>();
        for (int i = 0; i < views.size() && i < params.size(); i++) {
            View root = views.get(i);
            IBinder token = params.get(i).token;
            if (token != null && tokens.contains(token) && root.getVisibility() == View.VISIBLE) {
                // An activity's own window lies under the windows it owns, even those added before it
                // (a dialog shown in onCreate).
                int at = result.size();
                if (params.get(i).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    while (at > 0 && resultTokens.get(at - 1) == token) {
                        at--;
                    }
                }
                result.add(at, root);
                resultTokens.add(at, token);
                if (root.getWindowToken() != null) {
                    tokens.add(root.getWindowToken());
                }
            }
        }
        return result;
    }

    private String windowName(View root) {
        for (Entry e : stack) {
            if (e.activity.getWindow().peekDecorView() == root) {
                return "activity " + name(e.activity);
            }
        }
        Dialog dialog = dialogOf(root);
        if (dialog != null) {
            return "dialog " + name(dialog);
        }
        if (root.getClass().getSimpleName().equals("PopupDecorView")) {
            Object popup = ReflectionHelpers.getField(root, "this$0");
            return "popup " + name(popup);
        }
        return "window " + name(root);
    }

    private static Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return d;
            }
        }
        return null;
    }

    private static String name(Object o) {
        String name = o.getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * The screen as text: activity, fragments, windows on top, permission request, toast, then the
     * visible views of each window (a map with what it shows: its camera, markers and lines).
     */
    public String screen() {
        StringBuilder s = new StringBuilder();
        Entry top = topEntry();
        if (top == null) {
            return "no activity: the app is closed\n";
        }
        s.append("activity: ").append(name(top.activity)).append(top.failed ? " (failed to start)" : "");
        if (stack.size() > 1) {
            s.append("   (stack:");
            for (Entry e : stack) {
                s.append(' ').append(name(e.activity));
            }
            s.append(')');
        }
        s.append('\n');
        if (top.activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) top.activity).getSupportFragmentManager(), 0, s);
        }
        List<View> windows = windows();
        for (View root : windows) {
            String name = windowName(root);
            if (!name.startsWith("activity ")) {
                s.append(name.replaceFirst(" ", ": ")).append('\n');
            }
        }
        if (permissionAsker != null) {
            s.append("permission request: ").append(permissionNames(pendingPermissions()))
                    .append("   (tap ").append(ALLOW).append(" / tap ").append(DENY).append(")\n");
        }
        if (toastUnseen || (toastCount > 0 && SystemClock.uptimeMillis() <= toastUntil)) {
            s.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            toastUnseen = false;
        }
        for (Notification n : notifications()) {
            s.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" — ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        for (View root : windows) {
            s.append("[").append(windowName(root)).append("]\n");
            View content = content(root);
            if (content instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) content).getChildCount(); i++) {
                    views(((ViewGroup) content).getChildAt(i), 1, s);
                }
            } else {
                views(content, 1, s);
            }
        }
        return s.toString();
    }

    private static void fragments(FragmentManager manager, int depth, StringBuilder s) {
        for (Fragment f : manager.getFragments()) {
            if (f != null && f.isVisible()) {
                s.append(indent(depth)).append("fragment: ").append(name(f)).append('\n');
                fragments(f.getChildFragmentManager(), depth + 1, s);
            }
        }
    }

    private static View content(View root) {
        View content = root.findViewById(android.R.id.content);
        return content == null ? root : content;
    }

    /** Shown and at least partly on the screen (not scrolled away, not an off-screen page). */
    private static boolean onScreen(View v) {
        // A page's WebView is laid out here with no size: it counts as shown when it is visible.
        return v.getVisibility() == View.VISIBLE && (v instanceof WebView || v.getGlobalVisibleRect(new Rect()));
    }

    private static void views(View v, int depth, StringBuilder s) {
        if (!onScreen(v)) {
            return;
        }
        String line = describe(v);
        if (line != null) {
            s.append(indent(depth)).append(line).append('\n');
            depth++;
        }
        if (v instanceof MapView) {
            map(((MapView) v).getMap(), depth, s);
        }
        List<String> page = v instanceof WebView ? PAGE_TEXT.get(v) : null;
        if (page != null) {
            for (int i = 1; i < page.size() && i <= 20; i++) {
                s.append(indent(depth)).append("page: ").append(page.get(i)).append('\n');
            }
        }
        if (!(v instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) v;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int row = rowPosition(group, child, i);
            if (row >= 0 && onScreen(child)) {
                s.append(indent(depth)).append("row ").append(row).append('\n');
                views(child, depth + 1, s);
            } else {
                views(child, depth, s);
            }
        }
    }

    /** What a map shows: its camera, then the markers and lines its AMap keeps. */
    private static void map(AMap map, int depth, StringBuilder s) {
        CameraPosition camera = map.getCameraPosition();
        s.append(indent(depth)).append("camera ").append(latLng(camera.target))
                .append(" zoom ").append(String.format(java.util.Locale.ROOT, "%.1f", camera.zoom)).append('\n');
        for (Marker marker : map.getMapScreenMarkers()) {
            s.append(indent(depth)).append("marker ").append(latLng(marker.getPosition()));
            if (marker.getTitle() != null) {
                s.append(" \"").append(shorten(marker.getTitle())).append('"');
            }
            int icon = marker.getOptions().getIcon() == null ? 0 : marker.getOptions().getIcon().getResourceId();
            if (icon != 0) {
                String name;
                try {
                    name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(icon);
                } catch (RuntimeException e) {
                    name = String.valueOf(icon);
                }
                s.append(" icon ").append(name);
            } else if (marker.getOptions().getIcon() != null) {
                s.append(" icon (drawn from a view)");
            }
            if (!marker.isVisible()) {
                s.append(" hidden");
            }
            s.append('\n');
        }
        for (Polyline line : map.getPolylines()) {
            List<LatLng> points = line.getPoints();
            s.append(indent(depth)).append("line of ").append(points.size()).append(" points");
            if (!points.isEmpty()) {
                s.append(" from ").append(latLng(points.get(0))).append(" to ").append(latLng(points.get(points.size() - 1)));
            }
            s.append(line.isDottedLine() ? " dotted" : "").append('\n');
        }
    }

    private static String latLng(LatLng p) {
        return p == null ? "(none)" : String.format(java.util.Locale.ROOT, "%.5f,%.5f", p.latitude, p.longitude);
    }

    private static int rowPosition(ViewGroup list, View child, int index) {
        if (list instanceof AdapterView) {
            return ((AdapterView<?>) list).getFirstVisiblePosition() + index;
        }
        if (list instanceof RecyclerView) {
            return ((RecyclerView) list).getChildAdapterPosition(child);
        }
        return -1;
    }

    /** One line for a view: class, #id, "text", hint, state; null if it has neither id nor text. */
    private static String describe(View v) {
        String id = idName(v);
        CharSequence text = text(v);
        if (id == null && text == null) {
            return null;
        }
        StringBuilder s = new StringBuilder(name(v));
        if (id != null) {
            s.append(" #").append(id);
        }
        if (text != null) {
            s.append(" \"").append(shorten(text)).append('"');
        }
        if (v instanceof TextView && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null) {
            s.append(" hint \"").append(shorten(((TextView) v).getHint())).append('"');
        }
        if (v instanceof WebView && ((WebView) v).getUrl() != null) {
            s.append(" url ").append(((WebView) v).getUrl());
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked()) {
            s.append(" checked");
        }
        if (v.isSelected()) {
            s.append(" selected");
        }
        if (!v.isEnabled()) {
            s.append(" disabled");
        }
        return s.toString();
    }

    /** A text field's hint, or null. */
    private static String hint(View v) {
        return v instanceof EditText && ((EditText) v).getHint() != null ? ((EditText) v).getHint().toString() : null;
    }

    private static CharSequence text(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText();
        }
        if (!(v instanceof TextView) && v.getContentDescription() != null && v.getContentDescription().length() > 0) {
            return v.getContentDescription();
        }
        return null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String shorten(CharSequence text) {
        String s = text.toString().replace("\n", "\\n");
        return s.length() > 80 ? s.substring(0, 80) + "…" : s;
    }

    private static String indent(int depth) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            s.append("  ");
        }
        return s.toString();
    }

    // ---- what the user does ----

    /**
     * Taps a view found by id name or visible text (exact, then contained), in the top window
     * first; or answers the pending permission request with 允许 / 拒绝. Returns what was tapped.
     */
    public String tap(String target) {
        fixDue = true;
        pace();
        if (permissionAsker != null) {
            if (target.equals(ALLOW) || target.equals(DENY)) {
                answerPermissions(target.equals(ALLOW));
                return "answered the permission request: " + target;
            }
            return "a permission request is showing: tap " + ALLOW + " or tap " + DENY;
        }
        View view = find(target);
        if (view == null) {
            return tapNotification(target);
        }
        if (!view.isEnabled()) {
            return "disabled: " + describe(view);
        }
        if (view instanceof TextView && clickSpan((TextView) view, target)) {
            return "tapped the link \"" + target + "\" in " + describe(view);
        }
        for (View v = view; v != null; v = parentView(v)) {
            ViewParent parent = v.getParent();
            if (v.isClickable()) {
                v.performClick();
                return "tapped " + describe(view) + (v == view ? "" : " (on " + name(v) + ")");
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return "tapped row " + position + " of " + describe(list);
            }
        }
        // A finger on the middle of a container (a pager, a frame) lands on what is drawn there.
        View under = view instanceof ViewGroup ? clickableAt((ViewGroup) view, centre(view)) : null;
        if (under != null) {
            under.performClick();
            return "tapped " + describe(view) + " (on " + name(under) + ")";
        }
        return "not clickable: " + describe(view);
    }

    /** The open request for a picture (the camera, the album, the crop), or null. */
    private Intent pictureIntent;
    private int pictureRequest;
    private Activity pictureAsker;

    private static String pictureKind(Intent intent) {
        String type = intent.getType() == null ? "" : intent.getType();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            return "camera";
        }
        if ((Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction()))
                && type.startsWith("image/")) {
            return "album";
        }
        return "com.android.camera.action.CROP".equals(intent.getAction()) ? "crop" : null;
    }

    /**
     * Answers the app's open request for a picture as the device's app would: the camera writes the picture of the
     * file to the address it was given, the album hands the file over, the crop cuts its input (the file, when one is
     * given) to the asked shape and size and writes it where it was told. With nothing asked for, the picture goes
     * into the device's gallery (host.Gallery), for an app that lists the gallery itself.
     */
    public String pick(String path) {
        fixDue = true;
        pace();
        if (pictureIntent == null) {
            try {
                return "no picture is asked for; " + Gallery.add(new File(path)) + " is in the device's gallery";
            } catch (IOException e) {
                return "the picture can't be put in the gallery: " + e;
            }
        }
        Intent asked = pictureIntent;
        pictureIntent = null;
        String kind = pictureKind(asked);
        Intent answer = new Intent();
        try {
            if (kind.equals("album")) {
                answer.setData(Uri.fromFile(new File(path).getAbsoluteFile()));
            } else {
                Bitmap picture = path.isEmpty() ? read(asked.getData()) : BitmapFactory.decodeFile(path);
                if (picture == null) {
                    return "not a picture: " + (path.isEmpty() ? asked.getData() : path);
                }
                if (kind.equals("crop")) {
                    int side = Math.min(picture.getWidth(), picture.getHeight());
                    picture = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                            (picture.getHeight() - side) / 2, side, side);
                    picture = Bitmap.createScaledBitmap(picture, asked.getIntExtra("outputX", side),
                            asked.getIntExtra("outputY", side), true);
                }
                Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = new FileOutputStream(file(output))) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                answer.setData(output);
            }
        } catch (IOException e) {
            return "the picture can't be written: " + e;
        }
        deliverResult(pictureAsker, pictureRequest, Activity.RESULT_OK, answer);
        return "picked " + path + " for the " + kind;
    }

    private Bitmap read(Uri uri) throws IOException {
        return BitmapFactory.decodeFile(file(uri).getPath());
    }

    /** The file behind a file: address or one of the app's FileProvider (its cache and external roots). */
    private File file(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        List<String> parts = uri.getPathSegments();
        File root = parts.get(0).equals("cache") ? app.getCacheDir() : Environment.getExternalStorageDirectory();
        return new File(root, String.join("/", parts.subList(1, parts.size())));
    }

    /** A finger held on the view or list row with this id name or text (a long press). */
    public String hold(String target) {
        fixDue = true;
        pace();
        View view = find(target);
        if (view == null) {
            return "nothing to hold: " + target;
        }
        for (View v = view; v != null; v = parentView(v)) {
            if (v.isLongClickable() && v.performLongClick()) {
                return "held " + describe(view);
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                if (list.getOnItemLongClickListener() != null && list.getOnItemLongClickListener()
                        .onItemLongClick(list, v, position, list.getItemIdAtPosition(position))) {
                    return "held row " + position + " of " + describe(list);
                }
            }
        }
        return "nothing reacts to a long press: " + describe(view);
    }

    /** The notifications in the device's tray, newest last. */
    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** A finger on a notification in the tray (its title or text): its intent is sent, and it goes away. */
    private String tapNotification(String target) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification n = posted.getNotification();
            String title = String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
            String text = String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            if ((title.contains(target) || text.contains(target)) && n.contentIntent != null) {
                try {
                    n.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    return "the notification's action is gone: " + title;
                }
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
                return "tapped the notification \"" + title + "\"";
            }
        }
        return "nothing to tap: " + target;
    }

    private static int[] centre(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new int[] {at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    /** The topmost clickable view on screen inside the group that covers the point, or null. */
    private static View clickableAt(ViewGroup group, int[] point) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            int[] at = new int[2];
            child.getLocationOnScreen(at);
            if (!onScreen(child) || point[0] < at[0] || point[0] >= at[0] + child.getWidth()
                    || point[1] < at[1] || point[1] >= at[1] + child.getHeight()) {
                continue;
            }
            View inner = child instanceof ViewGroup ? clickableAt((ViewGroup) child, point) : null;
            if (inner != null) {
                return inner;
            }
            if (child.isClickable() || child.hasOnClickListeners()) {
                return child;
            }
        }
        return null;
    }

    /**
     * A user takes a moment before each action, so two actions are never closer than a person makes
     * them: at least that much real time since the last one (the app's click throttles read the
     * wall clock), and the device's clock moves on by that much, what falls due meanwhile done.
     */
    private void pace() {
        sleep(lastAction + USER_PACE_MS - System.currentTimeMillis());
        try {
            looper.idleFor(Duration.ofMillis(USER_PACE_MS));
        } catch (Throwable e) {
            report(e);
        }
        system();
        checkCrash();
        lastAction = System.currentTimeMillis();
    }

    private static View parentView(View v) {
        return v.getParent() instanceof View ? (View) v.getParent() : null;
    }

    private static boolean clickSpan(TextView view, String target) {
        if (!(view.getText() instanceof Spanned)) {
            return false;
        }
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String part = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            if (!part.isEmpty() && (part.contains(target) || target.contains(part))) {
                span.onClick(view);
                return true;
            }
        }
        return false;
    }

    /** A visible view with this id name or text, top window first; exact matches before contained text. */
    public View find(String target) {
        // A finger reaches the windows from the top down to the first touch-modal one (a dialog, an
        // activity): what lies under it takes no touch.
        List<View> windows = new ArrayList<>();
        List<View> all = windows();
        for (int i = all.size() - 1; i >= 0; i--) {
            View root = all.get(i);
            windows.add(root);
            ViewGroup.LayoutParams params = root.getLayoutParams();
            if (!(params instanceof WindowManager.LayoutParams)
                    || (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                break;
            }
        }
        for (boolean exact : new boolean[] {true, false}) {
            for (View root : windows) {
                View found = find(content(root), target, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View v, String target, boolean exact) {
        if (!onScreen(v)) {
            return null;
        }
        CharSequence text = text(v);
        if (exact ? target.equals(idName(v)) || (text != null && target.equals(text.toString())) || target.equals(hint(v))
                : text != null && text.toString().contains(target)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger put down and lifted on the view found by id name or text, at share (0 to 1) of its width
     * from the left and at its middle height: what a view that follows the finger (stars, a slider) needs.
     */
    public String touch(String target, double share) {
        fixDue = true;
        pace();
        View view = find(target);
        if (view == null) {
            return "nothing to touch: " + target;
        }
        float x = (float) (view.getWidth() * Math.max(0, Math.min(1, share)));
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        return "touched " + (describe(view) == null ? name(view) : describe(view)) + " at " + Math.round(share * 100) + "%";
    }

    /**
     * What a page's script does when the user taps in it: calls METHOD of the JavaScript interface the
     * app registered as NAME on the WebView on screen, with the words as its arguments (converted to the
     * method's parameter types).
     */
    public String js(String call, String[] args) {
        fixDue = true;
        pace();
        int dot = call.indexOf('.');
        if (dot < 0) {
            return "js NAME.METHOD ARGS";
        }
        WebView web = null;
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View root : windows) {
            for (WebView found : webViews(root, new ArrayList<>())) {
                web = web == null && onScreen(found) ? found : web;
            }
        }
        if (web == null) {
            return "no page on screen";
        }
        Object bridge = shadowOf(web).getJavascriptInterface(call.substring(0, dot));
        if (bridge == null) {
            return "the page has no interface " + call.substring(0, dot);
        }
        for (java.lang.reflect.Method method : bridge.getClass().getMethods()) {
            if (!method.getName().equals(call.substring(dot + 1)) || method.getParameterCount() != args.length
                    || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Object[] values = new Object[args.length];
            Class<?>[] types = method.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                values[i] = types[i] == int.class ? (Object) Integer.parseInt(args[i])
                        : types[i] == long.class ? (Object) Long.parseLong(args[i])
                        : types[i] == double.class ? (Object) Double.parseDouble(args[i])
                        : types[i] == boolean.class ? (Object) Boolean.parseBoolean(args[i]) : args[i];
            }
            try {
                // The page's script reaches the interface's methods whatever class declares them.
                method.setAccessible(true);
                Object result = method.invoke(bridge, values);
                return "called " + call + (result == null ? "" : " = " + result);
            } catch (ReflectiveOperationException e) {
                report(e.getCause() != null ? e.getCause() : e);
                return "the page's call failed: " + head(e.getCause() != null ? e.getCause() : e);
            }
        }
        return "the interface " + call.substring(0, dot) + " has no method " + call.substring(dot + 1) + " of "
                + args.length + " arguments";
    }

    /** Presses the keyboard's action key (Done, Search, ...) on the EditText with this id name. */
    public String done(String id) {
        fixDue = true;
        pace();
        View view = find(id);
        if (!(view instanceof EditText) || !id.equals(idName(view))) {
            return "no text field #" + id;
        }
        EditText field = (EditText) view;
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_NULL ? EditorInfo.IME_ACTION_DONE : action);
        return "pressed the keyboard's action key on #" + id;
    }

    /** Types into the EditText with this id name or hint (its text replaced, the watchers run). */
    public String type(String id, String text) {
        fixDue = true;
        pace();
        View view = find(id);
        if (!(view instanceof EditText) || !id.equals(idName(view)) && !id.equals(hint(view))) {
            return "no text field #" + id;
        }
        EditText field = (EditText) view;
        field.requestFocus();
        field.setText(text);
        field.setSelection(field.getText().length());
        return "typed into " + (id.equals(idName(view)) ? "#" : "") + id + ": " + text;
    }

    /**
     * Swipes: left/right turn a page, up/down drag, with a finger as a device delivers it (down, moves, up, through
     * the window), across the view with this id name or text, or the nearest one around it that can move that way
     * (with no target: the first one that can, else the top window); the finger rests before it lifts, so nothing
     * flings. A list pulled at its end refreshes or loads more, a wheel turns, a swipe-menu row opens.
     */
    public String swipe(String target, String direction) {
        fixDue = true;
        pace();
        int dx = direction.equals("left") ? 1 : direction.equals("right") ? -1 : 0;
        int dy = direction.equals("up") ? 1 : direction.equals("down") ? -1 : 0;
        if (dx == 0 && dy == 0) {
            return "swipe left, right, up or down";
        }
        View view = null;
        View touched = null;
        if (target != null) {
            touched = find(target);
            for (View v = touched; v != null && view == null; v = parentView(v)) {
                view = canMove(v, dx, dy) ? v : null;
            }
        } else {
            List<View> windows = windows();
            Collections.reverse(windows);
            for (View root : windows) {
                view = view != null ? view : movable(content(root), dx, dy);
            }
            touched = windows.isEmpty() ? null : content(windows.get(0));
        }
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + dx, false);
            return "page " + pager.getCurrentItem() + " of " + describe(view);
        }
        view = view != null ? view : touched;
        if (view == null) {
            return "nothing to swipe" + (target == null ? "" : ": " + target);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float fromX = at[0] + view.getWidth() * (0.5f + 0.4f * dx);
        float fromY = at[1] + view.getHeight() * (0.5f + 0.4f * dy);
        float toX = at[0] + view.getWidth() * (0.5f - 0.4f * dx);
        float toY = at[1] + view.getHeight() * (0.5f - 0.4f * dy);
        long downTime = SystemClock.uptimeMillis();
        finger(root, downTime, MotionEvent.ACTION_DOWN, fromX, fromY);
        int steps = 12;
        for (int i = 1; i <= steps; i++) {
            looper.idleFor(Duration.ofMillis(16));
            finger(root, downTime, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps,
                    fromY + (toY - fromY) * i / steps);
        }
        looper.idleFor(Duration.ofMillis(150));
        finger(root, downTime, MotionEvent.ACTION_MOVE, toX, toY);
        finger(root, downTime, MotionEvent.ACTION_UP, toX, toY);
        return "swiped " + direction + " on " + (describe(view) == null ? name(view) : describe(view));
    }

    private static void finger(View root, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    private static boolean canMove(View v, int dx, int dy) {
        return dx != 0 ? v.canScrollHorizontally(dx) : v.canScrollVertically(dy);
    }

    private static View movable(View v, int dx, int dy) {
        if (!onScreen(v)) {
            return null;
        }
        if (canMove(v, dx, dy)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = movable(((ViewGroup) v).getChildAt(i), dx, dy);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Back: answers a permission request with 拒绝, else goes to the top dialog or popup, else the activity. */
    public String back() {
        fixDue = true;
        pace();
        if (permissionAsker != null) {
            answerPermissions(false);
            return "back: the permission request is denied";
        }
        List<View> windows = windows();
        Entry top = topEntry();
        if (top == null) {
            return "no activity";
        }
        // The key goes to the top window as a phone sends it, pressed and released: the dialog,
        // popup or activity sees it in dispatchKeyEvent and its key listeners before onBackPressed.
        View root = windows.isEmpty() ? top.activity.getWindow().getDecorView() : windows.get(windows.size() - 1);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return "back on " + (root == top.activity.getWindow().peekDecorView() ? name(top.activity) : windowName(root));
    }

    /** Draws the top windows (activity, then dialogs and popups over it) into a PNG file. */
    public String shot(File file) throws IOException {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Rect screen = new Rect(0, 0, width, height);
        for (View root : windows()) {
            WindowManager.LayoutParams p = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
            if ((p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (p.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            int gravity = p.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : p.gravity;
            Gravity.apply(gravity, root.getWidth(), root.getHeight(), screen, p.x, p.y, at, root.getLayoutDirection());
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "saved " + file + " (" + width + "x" + height + ")";
    }
}
