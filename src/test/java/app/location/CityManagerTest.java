/*
 * Checks how CityManager turns a city name into an entry of the start-city list. Each test first
 * loads a city map through loadCities, served by an in-process HttpServer, then resolves a name
 * with matchCity, locateCity or findCity. The server, the JSON it answers with and the list of
 * requested types are static and shared by all tests. The CityManager, RetrofitClient and
 * UserManager singletons are nulled by reflection so that each one is rebuilt against the local
 * base URL with empty lists. Results arrive through callbacks, so tests idle Robolectric's main
 * looper before reading them.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.lifecycle.ModuleManager;
import com.telrobex.mode.bean.City;
import com.telrobex.retrofit.RetrofitClient;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How a geocoded city name is matched to the start-city list. The list is served by a loopback
 * server (the real RetrofitClient), so spelling and sorting go through CityManager.loadCities.
 */
@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {

    private static HttpServer server;
    /** The "result" map the server answers getCityList with (id -> name). */
    private static volatile String cityMapJson = "{}";
    /** The type query of every getCityList request. */
    private static final List<String> requestedTypes = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // base URL is built; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/china/common/getCityList", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // getQuery returns null for a request without a query string, and the empty array
            // keeps the loop from failing on it; only type= pairs are kept, so "type=start&page=1"
            // adds just "start".
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("type=")) {
                    requestedTypes.add(pair.substring(5));
                }
            }
            // cityMapJson is read on every request, so the map a test stores before calling
            // loadCities is the one it gets back, wrapped in an envelope with code "success".
            byte[] bytes = ("{\"code\":\"success\",\"message\":\"ok\",\"result\":" + cityMapJson + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The length must be the UTF-8 byte count, not the character count: "北京" is 2
            // characters but 6 bytes, so a character count would cut the body short.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The property is set before the cached RetrofitClient instance and UserManager.apiService
        // are cleared, so any instance built after this point is created while the local URL is in
        // place.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        dropStatic(RetrofitClient.class, "instance");
        dropStatic(UserManager.class, "apiService");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Teardown mirrors setup: the property is cleared and both statics are dropped again, so
        // later test classes in the same JVM do not keep a client aimed at the stopped server.
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        dropStatic(RetrofitClient.class, "instance");
        dropStatic(UserManager.class, "apiService");
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    @Before
    public void setUp() throws Exception {
        ModuleManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
        dropStatic(CityManager.class, "instance"); // a fresh singleton with empty lists
        // Clearing the list here means the findCity test counts only the requests made by its own
        // calls.
        requestedTypes.clear();
    }

    @Test
    public void geocodedNameWithShiSuffixMatchesListNameWithout() {
        loadStartCities("{\"1\":\"北京\",\"2\":\"上海\"}");
        AtomicReference<City> resolved = new AtomicReference<>();
        // 外滩: the stand-in geocoder names its city "上海市"; the list holds "上海".
        CityManager.getInstance().locateCity(RuntimeEnvironment.getApplication(), 31.240018, 121.490440,
                resolved::set);
        // A single idle runs whatever has been posted to the main looper up to now, including the
        // locateCity callback once it is queued.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("上海", resolved.get().getCityName());
    }

    @Test
    public void romanizedNameMatchesCitySpellIgnoringCase() {
        // Once the list is loaded, matchCity answers synchronously, with no callback or looper
        // step.
        loadStartCities("{\"1\":\"上海\",\"2\":\"北京\"}");

        // "Beijing" upper-cased contains the spell "beijing" upper-cased.
        assertEquals("北京", CityManager.getInstance().matchCity("Beijing").getCityName());
    }

    @Test
    public void chongqingIsSpelledChongNotByTheFirstReadingOfItsPolyphonicCharacter() {
        // 重 reads zhong first; the override spells the city "chongqing".
        List<City> cities = loadStartCities("{\"7\":\"重庆\"}");

        // The spell is stored in lower case, so the match on "Chongqing" below relies on the
        // case-insensitive comparison.
        assertEquals("chongqing", cities.get(0).getCitySpell());
        assertEquals("重庆", CityManager.getInstance().matchCity("Chongqing").getCityName());
    }

    @Test
    public void cityListIsSortedBySpell() {
        // The ids give the order 上海, 重庆, 北京, 广州, so the returned order shows the list is re-sorted
        // by spell rather than kept in id order.
        List<City> cities = loadStartCities("{\"1\":\"上海\",\"2\":\"重庆\",\"3\":\"北京\",\"4\":\"广州\"}");

        // beijing < chongqing < guangzhou < shanghai
        assertEquals(Arrays.asList("北京", "重庆", "广州", "上海"), names(cities));
    }

    @Test
    public void unknownCityGivesNullAndBlankListEntryMatchesNothing() {
        // A blank name has a blank spell; every string contains "", so it must be skipped.
        loadStartCities("{\"0\":\"\",\"1\":\"北京\"}");

        // 东京都 matches neither entry; if the blank entry were not skipped it would match this name
        // and every other one.
        assertNull(CityManager.getInstance().matchCity("东京都"));
    }

    @Test
    public void findCityLoadsTheStartListOnceThenMatchesFromMemory() {
        // The map is set directly, without loadStartCities, because findCity has to load the list
        // on its own.
        cityMapJson = "{\"1\":\"北京\",\"2\":\"上海\"}";
        AtomicReference<City> first = new AtomicReference<>();
        CityManager.getInstance().findCity("北京市", first::set);
        // Only the first call waits; the second is asserted right after it without idling, so its
        // result must already be in place when findCity returns.
        waitFor(first);
        AtomicReference<City> second = new AtomicReference<>();
        CityManager.getInstance().findCity("上海市", second::set);

        assertEquals("北京", first.get().getCityName());
        assertEquals("上海", second.get().getCityName()); // answered synchronously from the cache
        // A single request of type "start" shows that the second findCity reused the loaded list
        // instead of fetching it again.
        assertEquals(Collections.singletonList("start"), requestedTypes);
    }

    /**
     * Stores the map the server will serve, loads the start list and returns it as delivered to
     * the callback, that is, already sorted and spelled.
     */
    private static List<City> loadStartCities(String json) {
        cityMapJson = json;
        AtomicReference<List<City>> loaded = new AtomicReference<>();
        CityManager.getInstance().loadCities("start", loaded::set);
        waitFor(loaded);
        return loaded.get();
    }

    /**
     * Polls because the answer travels over a real socket, so one idle may run before the result
     * has been posted. Each round idles the main looper and sleeps 5 ms, and the test fails after
     * 10 s.
     */
    private static void waitFor(AtomicReference<?> ref) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (ref.get() == null) {
            if (System.currentTimeMillis() > deadline) {
                fail("no callback within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of looping
                // again.
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> names(List<City> cities) {
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getCityName());
        }
        return names;
    }

    /**
     * Nulls a static field, private or not, via reflection; a renamed field throws
     * NoSuchFieldException, which fails the setup or teardown that called it.
     */
    private static void dropStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
