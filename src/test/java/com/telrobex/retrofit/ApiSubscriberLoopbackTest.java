/*
 * Sends real requests through RetrofitClient to an HttpServer on a free loopback port. It records
 * which ApiSubscriber callbacks fire, and in what order, for success, a server failure code, an
 * HTTP error and malformed bodies, and then checks the signature parameters each request carries.
 * startServer points RetrofitClient at the server through a system property and clears cached
 * client fields by reflection; stopServer undoes both. The handler stores each request in received
 * and answers from answers, and both maps are cleared before each test. A test puts its canned
 * answer first, then calls run, which subscribes through MvpPresenter and pumps the main looper
 * until onFinish.
 */
package com.telrobex.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.mvp.presenter.MvpPresenter;
import com.sun.net.httpserver.HttpServer;
import com.telrobex.account.TravelApi;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.lifecycle.ModuleManager;
import com.telrobex.mode.bean.User;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/**
 * The network layer end to end: the real RetrofitClient (host rewrite, AppSignInterceptor,
 * ApiResult converter) against a loopback HTTP server, results delivered to an ApiSubscriber
 * through MvpPresenter.addSubscription.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberLoopbackTest {

    /**
     * Shared by all tests of the class and started once, in startServer.
     */
    private static HttpServer server;

    /** Answer per request path: {status, body}. Unlisted paths get a success envelope. */
    private static final Map<String, Object[]> answers = new ConcurrentHashMap<>();

    /** Last request seen per path: {method, raw query, body}. */
    private static final Map<String, String[]> received = new ConcurrentHashMap<>();

    /**
     * Built fresh in setUp from the current RetrofitClient singleton.
     */
    private TravelApi api;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the base URL; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The request is recorded before the answer is sent, so a test can read received once
            // onFinish has fired; a later request to the same path overwrites the earlier record.
            received.put(path, new String[]{exchange.getRequestMethod(),
                    exchange.getRequestURI().getRawQuery(), readAll(exchange.getRequestBody())});
            Object[] answer = answers.get(path);
            if (answer == null) {
                // The default envelope has code success and an empty result object, so tests that
                // only inspect the request still get onSuccess.
                answer = new Object[]{200, "{\"code\":\"success\",\"message\":\"ok\",\"result\":{}}"};
            }
            byte[] bytes = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The length sent is the byte count of the UTF-8 body, which is larger than its
            // character count for the Chinese messages.
            exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // RetrofitClient is a process-wide singleton and the sandbox is shared with other test
        // classes: drop any client built before the property was set.
        dropClients();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Clearing the property and dropping the clients again keeps later test classes in the
        // same sandbox from reusing a client bound to this port after it closes.
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        dropClients();
        // stop(0) closes at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Before
    public void setUp() {
        ModuleManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
        // The maps are static, so clearing them keeps one test's canned answers and recorded
        // requests from reaching the next test.
        answers.clear();
        received.clear();
        // After dropClients has run, the singleton's next build reads the base URL property set in
        // startServer.
        api = RetrofitClient.getInstance().create(TravelApi.class);
    }

    // ---- 1. ApiResult / ApiSubscriber paths ----

    @Test
    public void successCodeGoesToOnSuccessThenOnFinish() {
        answers.put("/api/v1/china/appConfig/getAppConfig",
                new Object[]{200, "{\"code\":\"success\",\"message\":\"ok\",\"result\":{\"version\":7}}"});

        // The calls list gives the order of the callbacks, so this checks that onSuccess came
        // before onFinish and that onFailure never ran.
        Recorder<JsonObject> subscriber = run(api.getAppConfig());

        assertEquals(Arrays.asList("success", "finish"), subscriber.calls);
        assertEquals(ApiResult.Status.TYPE_TRUE, subscriber.result.getStatus());
        assertEquals(7, subscriber.result.getResult().get("version").getAsInt());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void otherServerCodeGoesToOnFailureWithServerMessageAndToast() {
        // An HTTP 200 envelope whose code is something other than success.
        String body = "{\"code\":\"1003\",\"message\":\"余额不足\",\"result\":{\"need\":5}}";
        answers.put("/api/v1/china/appConfig/getAppConfig", new Object[]{200, body});

        Recorder<JsonObject> subscriber = run(api.getAppConfig());

        assertEquals(Arrays.asList("failure", "finish"), subscriber.calls);
        assertEquals(ApiResult.Status.TYPE_FALSE, subscriber.result.getStatus());
        assertEquals("1003", subscriber.result.getCode());
        assertEquals("余额不足", subscriber.result.getMessage());
        // getJsonStr keeps the raw body, so callers can still read result fields such as need
        // after a failure.
        assertEquals(body, subscriber.result.getJsonStr()); // extra failure data stays readable
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void http500IsNetworkErrorWithNetworkToast() {
        // Status 500 with a body that is not JSON: the result carries ERROR_NET and
        // CODE_LOCAL_ERROR, and the toast text comes from the error_net string resource, not from
        // the body.
        answers.put("/api/v1/china/appConfig/getAppConfig", new Object[]{500, "oops"});

        Recorder<JsonObject> subscriber = run(api.getAppConfig());

        String netError = RuntimeEnvironment.getApplication().getString(com.telrobex.R.string.error_net);
        assertEquals(Arrays.asList("failure", "finish"), subscriber.calls);
        assertEquals(ApiResult.Status.ERROR_NET, subscriber.result.getStatus());
        assertEquals(ApiResult.CODE_LOCAL_ERROR, subscriber.result.getCode());
        assertEquals(netError, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerThatIsNotTheEnvelopeIsDataErrorWithoutToast() {
        // Valid JSON, but an array where the envelope object is expected.
        answers.put("/api/v1/china/appConfig/getAppConfig", new Object[]{200, "[\"success\"]"});

        Recorder<JsonObject> subscriber = run(api.getAppConfig());

        assertEquals(Arrays.asList("failure", "finish"), subscriber.calls);
        assertEquals(ApiResult.Status.ERROR_DATA, subscriber.result.getStatus());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void syntacticallyBrokenJsonIsDataErrorWithoutToast() {
        // Unlike the array case, this body is not JSON at all; both cases end as ERROR_DATA, and
        // neither shows a toast.
        answers.put("/api/v1/china/appConfig/getAppConfig", new Object[]{200, "{code: success"});

        Recorder<JsonObject> subscriber = run(api.getAppConfig());

        assertEquals(Arrays.asList("failure", "finish"), subscriber.calls);
        assertEquals(ApiResult.Status.ERROR_DATA, subscriber.result.getStatus());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void absoluteBackendExampleUrlIsSentToTheBaseUrlHost() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", "o-9");

        Recorder<Object> subscriber = run(api.updateOrderGoOut(params));

        assertEquals(Arrays.asList("success", "finish"), subscriber.calls);
        // Nothing is recorded under this path unless the request arrives at the loopback server,
        // so the assertNotNull below fails if the request went to another host.
        String[] request = received.get("/api/travel/order/updateGoOut");
        assertNotNull("request did not reach the loopback server", request);
        // Only the query is decoded here, so orderId is expected in the query string.
        assertEquals("o-9", decodeParams(request[1], "").get("orderId").get(0));
    }

    // ---- 2. Request signature (AppSignInterceptor + SignUtils) ----

    @Test
    public void getRequestCarriesTimestampInSecondsAndSignOverSortedDecodedQuery() {
        // Unix seconds sampled just before and just after the call bracket the timestamp the
        // interceptor adds, even if a second boundary passes during the call.
        long before = System.currentTimeMillis() / 1000L;
        run(api.sendVerificationSms("138 0013 8000", "+86", 1));
        long after = System.currentTimeMillis() / 1000L;

        String[] request = received.get("/api/tms/tmsUser/sendSms");
        Map<String, List<String>> params = decodeParams(request[1], "");
        long timestamp = Long.parseLong(params.get("timestamp").get(0));
        assertTrue("timestamp " + timestamp + " not in Unix seconds of the call",
                timestamp >= before && timestamp <= after);
        // URLDecoder turns a bare + into a space, so +86 coming back intact shows the plus was
        // sent percent-encoded.
        assertEquals("138 0013 8000", params.get("phone").get(0));
        assertEquals("+86", params.get("areaCode").get(0));
        // The sign is recomputed from every parameter received, timestamp included, so any
        // difference in sorting, decoding or filtering between the interceptor and expectedSign
        // fails here.
        assertEquals(expectedSign(params), params.get("sign").get(0));
    }

    @Test
    public void formPostSignCoversBodyFieldsAndGoesInTheBody() {
        run(api.getUserHome("tok-1"));

        String[] request = received.get("/api/tms/tmsUser/userHome");
        assertEquals("POST", request[0]);
        // Query and form body are merged, because the sign is checked against every field the
        // request carried.
        Map<String, List<String>> params = decodeParams(request[1], request[2]);
        assertEquals("tok-1", params.get("offlineToken").get(0));
        // Checks where the sign was placed: it must be in the form body.
        assertTrue("body lacks the signature: " + request[2], request[2].contains("sign="));
        assertEquals(expectedSign(params), params.get("sign").get(0));
    }

    @Test
    public void sessionTokenGoesOnlyWithTheSignedInUsersId() {
        User user = new User();
        user.setId("u1");
        user.setSecret("s1");
        // With this user signed in, the first request is expected to carry u1 as userId and s1 as
        // token.
        UserManager.setCurrentUser(user);
        try {
            run(api.getAppConfig());
            Map<String, List<String>> own = decodeParams(received.get("/api/v1/china/appConfig/getAppConfig")[1], "");
            assertEquals(Arrays.asList("u1"), own.get("userId"));
            assertEquals(Arrays.asList("s1"), own.get("token"));

            // Setting the password of a user who is not yet signed in: that user's id, no session.
            Map<String, Object> other = new HashMap<>();
            other.put("userId", "u2");
            other.put("newPassword", "abcd1234");
            // This request already carries a userId that differs from the signed-in user's.
            run(api.updatePasswordV2(other));
            Map<String, List<String>> sent = decodeParams(received.get("/api/v2/tmsUser/updatePassWord")[1], "");
            assertEquals(Arrays.asList("u2"), sent.get("userId"));
            // No token may be attached when the request's userId belongs to another user.
            assertFalse(sent.toString(), sent.containsKey("token"));
        } finally {
            // Cleared in finally, so a failed assertion cannot leave a signed-in user for later
            // tests.
            UserManager.clearSession();
        }
    }

    // ---- helpers ----

    /** sign = md5 of "name=value&..." (sorted, without sign and empty values) + "key=telrobex". */
    private static String expectedSign(Map<String, List<String>> params) {
        List<String[]> pairs = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                // The sign parameter and empty values are left out; a name repeated with several
                // values gives one pair per value.
                if (!"sign".equals(entry.getKey()) && !value.isEmpty()) {
                    pairs.add(new String[]{entry.getKey(), value});
                }
            }
        }
        // Sorts by name, and by value when names are equal, both in String.compareTo order; for
        // example b=2, a=x, b=1 becomes a=x, b=1, b=2.
        pairs.sort((a, b) -> a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
        StringBuilder text = new StringBuilder();
        for (String[] pair : pairs) {
            text.append(pair[0]).append('=').append(pair[1]).append('&');
        }
        // Every pair ends in &, so the key pair follows the last & directly; with no pairs, the
        // text is the key pair alone.
        text.append("key=telrobex");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the digest a positive number, and %032x pads the hex to 32 digits
            // with the leading zeros that toString(16) would drop.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Java requires every platform to provide MD5, so this is not an expected path;
            // wrapping it as AssertionError fails the test.
            throw new AssertionError(e);
        }
    }

    private static Map<String, List<String>> decodeParams(String query, String body) {
        Map<String, List<String>> params = new HashMap<>();
        // Query and body are joined with & and treated alike; a null part counts as empty, and the
        // empty pieces this produces are skipped below.
        String all = (query == null ? "" : query) + "&" + (body == null ? "" : body);
        for (String pair : all.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                // A piece without = becomes a name with an empty value, which expectedSign then
                // leaves out.
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                // Values are collected per name in arrival order, so a repeated name keeps every
                // value.
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return params;
    }

    private static <T> Recorder<T> run(Observable<ApiResult<T>> call) {
        Recorder<T> subscriber = new Recorder<>();
        // addSubscription starts the request; the loop below waits for onFinish, idling the main
        // looper so callbacks posted there can run and sleeping 5 ms between rounds.
        new MvpPresenter<Object>().addSubscription(call, subscriber);
        // A 10 s deadline turns a hang into a failure that lists the callbacks seen so far.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!subscriber.calls.contains("finish")) {
            if (System.currentTimeMillis() > deadline) {
                fail("no result within 10 s; calls so far: " + subscriber.calls);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle(); // the toast is posted to the main looper
        assertFalse(subscriber.calls.isEmpty());
        return subscriber;
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops when read returns -1 at the end of the stream; the bytes are decoded as UTF-8 only
        // after all are read, so a character split across two reads stays intact.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void dropClients() throws Exception {
        // Sets the static fields RetrofitClient.instance and UserManager.apiService to null by
        // reflection, so their next use rebuilds them with the current base URL; if either field
        // is renamed, getDeclaredField throws and class setup fails.
        for (Object[] holder : new Object[][]{{RetrofitClient.class, "instance"}, {UserManager.class, "apiService"}}) {
            Field field = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static class Recorder<T> extends ApiSubscriber<T> {
        /**
         * Synchronized list and volatile field, because the callbacks and the polling loop in run
         * may be on different threads.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        volatile ApiResult<T> result;

        @Override
        public void onSuccess(ApiResult<T> result) {
            this.result = result;
            calls.add("success");
        }

        @Override
        public void onFailure(ApiResult<T> result) {
            this.result = result;
            calls.add("failure");
            // Calling super keeps ApiSubscriber's own failure handling in place, so the toast
            // checks see what the app itself would show.
            super.onFailure(result);
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }
}
