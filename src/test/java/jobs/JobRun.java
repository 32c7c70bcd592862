package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.location.CityManager;

import cn.jpush.android.api.JPushInterface;

import com.dalnora.laren.user.ui.dialog.AdvertisementDialog;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.activity2.LocationHelper;
import com.telrobex.mqtt.MqttManager;
import com.telrobex.push.PushManager2;
import com.telrobex.retrofit.RetrofitClient;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import host.Device;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import stubserver.State;
import stubserver.StubServer;

/**
 * What the job tests share, done the way host.Start does it: one stand-in server for the run, its
 * base URL in the system property server.base.url before the app's network client is built, and
 * the first run from the launcher to the home screen through the taps a user makes.
 *
 * Robolectric gives each test a new Application, but the app's classes keep their static state
 * between the tests of one sandbox; {@link #device()} clears what a new process would not have, and
 * a test closes the app after it (Device.finishAll) so that nothing of it still listens.
 */
public final class JobRun {

    private static StubServer server;

    private JobRun() {
    }

    /** The stand-in server, started on first use and kept for the run (one per Robolectric sandbox). */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(MqttManager.BROKER_URL_PROPERTY, server.brokerUrl());
        System.setProperty(JPushInterface.SERVICE_PROPERTY, server.brokerUrl());
        return server;
    }

    /**
     * A device for a new app process: the server's URL set, and the process-wide state the app
     * keeps in static fields (network clients, the user, the location helper, the city cache, the
     * event bus, the ad dialog's clock) cleared.
     */
    public static Device device() {
        server();
        clear(RetrofitClient.class, "instance", "faceClient");
        clear(UserManager.class, "currentUser", "token", "apiService", "realNameInfo", "userHome");
        clear(LocationHelper.class, "instance");
        clear(CityManager.class, "instance");
        clear(EventBus.class, "defaultInstance");
        clear(AdvertisementDialog.class, "lastShowTime", "intervalMillis", "adShowing");
        closePush();
        return new Device(System.out);
    }

    /** The first run, then the home screen is on top. */
    public static void firstRunToHome(Device device) {
        firstRun(device);
        assertNotNull("the app closed", device.top());
        assertEquals("HomeActivity", device.top().getClass().getSimpleName());
    }

    /**
     * Launch, agree to the privacy terms, grant the permissions, page through the guide, enter; what
     * comes after "立即体验" (home, or a prompt over it) is the caller's to check.
     */
    public static void firstRun(Device device) {
        device.launch();
        step(device, "同意");
        step(device, "去授权");
        step(device, Device.ALLOW);
        for (int i = 0; i < 4; i++) {
            device.swipe(null, "left");
            device.idle();
        }
        step(device, "立即体验");
    }

    /** Takes the screen once (a toast shows in one screen only) and checks that it holds each text. */
    public static String assertShows(Device device, String... texts) {
        String screen = device.screen();
        for (String text : texts) {
            assertTrue(screen, screen.contains(text));
        }
        return screen;
    }

    /**
     * Idles until the screen holds each text (what a push brings arrives from the broker's thread, a
     * moment later), at most 10 s; then checks it once as assertShows does.
     */
    public static String awaitShows(Device device, String... texts) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            device.idle();
            String screen = device.screen();
            boolean all = true;
            for (String text : texts) {
                all &= screen.contains(text);
            }
            if (all) {
                return screen;
            }
        }
        return assertShows(device, texts);
    }

    /** A phone number no test has used yet in this run (mainland format, 13 then nine digits). */
    public static String newPhone() {
        return String.format("13%09d", Math.floorMod(System.nanoTime(), 1_000_000_000L));
    }

    /**
     * A new user made by the operator with the given parameters (user?phone=..&PARAMS) and an inviter,
     * so that no invitation dialog follows its login.
     */
    public static State.User userWithInviter(String params) {
        String inviter = newPhone();
        operator("user?phone=" + inviter);
        String phone = newPhone();
        operator("user?phone=" + phone + "&inviter=" + inviter + "&" + params);
        return server().state().userByPhone(phone);
    }

    /** A user as userWithInviter makes it (password pass1234), logged in from the home after the first run. */
    public static State.User loggedIn(Device device) {
        State.User user = userWithInviter("password=pass1234");
        firstRunToHome(device);
        passwordLogin(device, user.phone, "pass1234");
        return user;
    }

    /**
     * A user as userWithInviter makes it, whose real name the operator has verified, logged in with
     * the password pass1234 from the home after the first run.
     */
    public static State.User verifiedUserAtHome(Device device, String params) {
        State.User user = userWithInviter("password=pass1234&" + params);
        operator("verify?userId=" + user.id + "&name=Verified&idcard=110101199003071234");
        firstRunToHome(device);
        passwordLogin(device, user.phone, "pass1234");
        return user;
    }

    /** The user's newest order on the server, or null. */
    public static State.Order lastOrder(State state, State.User user) {
        synchronized (state) {
            State.Order last = null;
            for (State.Order order : state.orders) {
                if (order.userId.equals(user.id)) {
                    last = order;
                }
            }
            return last;
        }
    }

    /**
     * From the home, a verified user's "now" order to the place (keyword typed, the place's row
     * tapped): the order page is on top; answers the order the server holds.
     */
    public static State.Order callNow(Device device, State.User user, String keyword, String place) {
        pickPlace(device, "home_position_end", keyword, place);
        step(device, "car_price_call_car");
        return lastOrder(server().state(), user);
    }

    /** The order page's title once the driver has done each step. */
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        TITLES.put("accept", "司机已接单");
        TITLES.put("come", "等待司机");
        TITLES.put("arrive", "司机已到达");
        TITLES.put("start", "行程已开始");
        TITLES.put("finish", "行程已完成");
    }

    /**
     * What the driver does to the order, one operator command each (accept, come, arrive, start,
     * finish), each awaited on the order page as a passenger sees the steps come one by one.
     */
    public static void driver(Device device, State.Order order, String... actions) {
        for (String action : actions) {
            String done = operator(action + "?orderId=" + order.id);
            assertTrue(done, done.startsWith("order " + order.id));
            awaitShows(device, "#mtb_tv_title \"" + TITLES.get(action) + "\"");
        }
    }

    /** From a trip page: the address field, the keyword typed, the place's row. */
    public static void pickPlace(Device device, String field, String keyword, String place) {
        step(device, field);
        device.type("address_search_edit", keyword);
        device.idle();
        step(device, place);
    }

    /** From the home, logged out: the login page in password mode, the phone and password, 登录. */
    public static void passwordLogin(Device device, String phone, String password) {
        step(device, "home_position_end");
        step(device, "密码登录");
        device.type("et_phone", phone);
        device.type("et_pasd_ckcode", password);
        step(device, "登录");
    }

    /** From the home, logged in: the drawer, then 设置 (MoreSettingFragment). */
    public static void openSettings(Device device) {
        step(device, "iv_back");
        step(device, "设置");
    }

    /** The SMS code the server last sent to the mainland phone. */
    public static String smsCode(State state, String phone) {
        synchronized (state) {
            return state.smsCodes.get("86 " + phone);
        }
    }

    /**
     * What an operator does to the server (GET /operator/PATH, as the start's `server` command),
     * with its one-line answer.
     */
    public static String operator(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + "operator/" + path)
                    .openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Taps, idles, and returns what the tap did. */
    public static String step(Device device, String target) {
        String result = device.tap(target);
        device.idle();
        return result;
    }

    /** The last app's MQTT connection is closed, as a process that ended would have it. */
    private static void closePush() {
        for (Field field : new Field[] {field(MqttManager.class, "client"), field(JPushInterface.class, "service")}) {
            try {
                MqttAsyncClient client = (MqttAsyncClient) field.get(null);
                if (client != null) {
                    client.disconnectForcibly(0, 0, false);
                    client.close(true);
                }
                field.set(null, null);
            } catch (ReflectiveOperationException | MqttException e) {
                throw new AssertionError(e);
            }
        }
        clear(MqttManager.class, "connecting", "connected");
        clear(PushManager2.class, "topic", "started");
    }

    private static Field field(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the static fields to what a new process has: null, 0 or false. */
    private static void clear(Class<?> type, String... names) {
        for (String name : names) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, Array.get(Array.newInstance(field.getType(), 1), 0));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
