package app.common.helper;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/**
 * getMinWaitMinutes: the minutes shown in the home pin, the smallest ETA over ShouQi
 * (shouQiDrivers, seconds), the shortest arrival time (carList/shortestTimeOfArrival, minutes)
 * and Didi (didiResult.*.min_duration, minutes); -1 when no platform has a driver.
 */
public class CallCarHelperTest {

    private static int minWait(String shouQiDrivers, String carList, int shortest, String didiResult) {
        JsonObject json = new JsonParser().parse("{\"shouQiDrivers\":" + shouQiDrivers
                + ",\"carList\":" + carList + ",\"shortestTimeOfArrival\":" + shortest
                + ",\"didiResult\":" + didiResult + "}").getAsJsonObject();
        return CallCarHelper.getMinWaitMinutes(json);
    }

    @Test
    public void smallestEtaOverAllPlatformsWins() {
        // ShouQi min 300 s = 5 min, arrival 7 min, Didi min 4 min -> 4.
        assertEquals(4, minWait("[{\"duration\":600},{\"duration\":300}]", "[{}]", 7,
                "{\"kuai\":{\"min_duration\":9},\"zhuan\":{\"min_duration\":4}}"));
    }

    @Test
    public void noDriversAnywhereGivesMinusOne() {
        // With an empty carList the shortest arrival time is not read.
        assertEquals(-1, minWait("[]", "[]", 3, "{}"));
    }

    @Test
    public void platformWithoutDriversIsSkippedNotTakenAsZero() {
        // Only the arrival time has capacity: 6 min, not -1 from the empty platforms.
        assertEquals(6, minWait("[]", "[{}]", 6, "{}"));
    }

    @Test
    public void shouQiSecondsAreTruncatedToWholeMinutes() {
        // 179 s = 2.98 min -> 2 (truncated, not rounded to 3).
        assertEquals(2, minWait("[{\"duration\":179}]", "[]", 0, "{}"));
    }

    @Test
    public void shouQiUnderOneMinuteShowsOneMinute() {
        // 45 / 60 would be 0.
        assertEquals(1, minWait("[{\"duration\":45}]", "[]", 0, "{}"));
    }

    @Test
    public void arrivalTimeOfZeroShowsOneMinute() {
        assertEquals(1, minWait("[]", "[{}]", 0, "{}"));
    }

    @Test
    public void didiMinDurationIsAlreadyMinutesAndNonObjectEntriesAreIgnored() {
        // 3 stays 3 (no seconds-to-minutes step); the numeric "code" entry is not a car type.
        assertEquals(3, minWait("[]", "[]", 0, "{\"code\":0,\"kuai\":{\"min_duration\":3}}"));
    }

    /** A booking time (epoch seconds) may be used only when it lies more than 30 minutes ahead. */
    @Test
    public void bookingTimeMustBeMoreThanThirtyMinutesAhead() {
        long now = System.currentTimeMillis() / 1000L;
        assertEquals(true, CallCarHelper.isWithinThirtyMinutes(String.valueOf(now + 40 * 60)));
        assertEquals(false, CallCarHelper.isWithinThirtyMinutes(String.valueOf(now + 20 * 60)));
        assertEquals(false, CallCarHelper.isWithinThirtyMinutes(String.valueOf(now - 60)));
    }
}
