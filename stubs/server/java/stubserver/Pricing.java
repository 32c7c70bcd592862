/* Part of the stand-in for the app's backend (stubserver.StubServer): the fares of the three platforms, computed
   from the trip (start and end, as road distance and driving time), the service (now, booked, airport, charter
   packages), the departure time (night rates) and the fare table State keeps per platform and car group, in the
   shape of the app's CarPriceBean. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

final class Pricing {

    /**
     * Roads are longer than the straight line between two points.
     */
    static final double ROAD_FACTOR = 1.3;

    /**
     * Average driving speed in town, km/h.
     */
    static final double SPEED_KMH = 25;

    private Pricing() {
    }

    /**
     * A trip as the fares see it: road kilometres, driving minutes, whether it ends outside the start's city, and
     * whether it starts at night (23:00 to 05:00, Beijing time).
     */
    static final class Trip {
        final double km;
        final int minutes;
        final boolean outOfCity;
        final boolean night;

        Trip(double km, int minutes, boolean outOfCity, boolean night) {
            this.km = km;
            this.minutes = minutes;
            this.outOfCity = outOfCity;
            this.night = night;
        }

        /**
         * From start to end at departure (epoch seconds); a charter (package hours and km) has no end.
         */
        static Trip of(double slat, double slng, Double elat, Double elng, long departure, int packageHours,
                       int packageKm) {
            Calendar time = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.US);
            time.setTimeInMillis(departure * 1000L);
            int hour = time.get(Calendar.HOUR_OF_DAY);
            boolean night = hour >= 23 || hour < 5;
            if (packageHours > 0) {
                return new Trip(packageKm, packageHours * 60, false, night);
            }
            double km = Places.distance(slat, slng, elat, elng) / 1000 * ROAD_FACTOR;
            int minutes = (int) Math.max(1, Math.round(km / SPEED_KMH * 60));
            boolean outOfCity = !Places.nearestCity(slat, slng).id.equals(Places.nearestCity(elat, elng).id);
            return new Trip(round1(km), minutes, outOfCity, night);
        }
    }

    /**
     * The parts of one group's fare: start price (which includes includedKm and includedMinutes), distance and time
     * beyond them, the night share of those, the long-distance fee beyond longFromKm, the out-of-city fee; total
     * is their sum.
     */
    static final class Parts {
        double start;
        double distance;
        double time;
        double nightDistance;
        double nightTime;
        double longDistance;
        double outCity;
        double overKm;
        int overMinutes;
        double perKm;
        double perMinute;

        double total() {
            return round1(start + distance + time + nightDistance + nightTime + longDistance + outCity);
        }
    }

    static Parts parts(State.Fare fare, Trip trip, boolean charter) {
        Parts parts = new Parts();
        double nightFactor = trip.night ? fare.nightFactor : 1;
        parts.perKm = fare.perKm * nightFactor;
        parts.perMinute = fare.perMinute * nightFactor;
        if (charter) {
            // A package: its hours and kilometres at the package rates, nothing beyond.
            parts.start = round1(fare.base + trip.km * fare.perKm * fare.packageRate
                    + trip.minutes * fare.perMinute * fare.packageRate);
            return parts;
        }
        parts.start = fare.base;
        parts.overKm = round1(Math.max(0, trip.km - fare.includedKm));
        parts.overMinutes = Math.max(0, trip.minutes - fare.includedMinutes);
        parts.distance = round1(parts.overKm * fare.perKm);
        parts.time = round1(parts.overMinutes * fare.perMinute);
        parts.nightDistance = round1(parts.overKm * (parts.perKm - fare.perKm));
        parts.nightTime = round1(parts.overMinutes * (parts.perMinute - fare.perMinute));
        parts.longDistance = round1(Math.max(0, trip.km - fare.longFromKm) * fare.perLongKm);
        parts.outCity = trip.outOfCity ? fare.outCity : 0;
        return parts;
    }

    /**
     * The CarPriceBean for the trip: 神州 (shenzhou, a price per car group), 首汽 (shouqi, a list of groups) and
     * 滴滴 (didi, a map by product); a platform with no free drivers answers its groups without ids (no supply).
     * The charter packages are services 11 (4 h / 50 km) and 12 (8 h / 100 km).
     */
    static JsonObject price(State state, State.User user, Trip trip, int serviceId, String estimateId) {
        boolean charter = serviceId == 11 || serviceId == 12;
        JsonObject result = new JsonObject();
        result.addProperty("floatCoefficient", state.floatCoefficient);
        State.Coupon coupon = Coupons.best(state, user);
        result.addProperty("isDiscount", state.discountType != 0 || coupon != null);
        result.addProperty("discountType", coupon != null ? 1 : state.discountType);
        result.addProperty("discountPrice", coupon == null ? state.discountPrice
                : (state.discountType == 1 ? state.discountPrice : 0) + coupon.amount);
        result.addProperty("score", 0);
        result.addProperty("modou", 0);
        result.addProperty("modouProportion", 0);
        result.addProperty("szProportion", 0);
        result.addProperty("sqProportion", 0);
        result.addProperty("ddProportion", 0);
        result.addProperty("rechargeMoney", user == null ? 0 : user.modian);
        result.add("rechargeExchange", new JsonArray());

        JsonObject shenzhou = new JsonObject();
        shenzhou.addProperty("distance", Math.round(trip.km * 1000));
        shenzhou.addProperty("duration", trip.minutes);
        shenzhou.addProperty("estimateId", estimateId);
        JsonArray szPrices = new JsonArray();
        JsonArray shouqi = new JsonArray();
        JsonObject didi = new JsonObject();
        for (State.Fare fare : state.fares) {
            boolean supply = state.driverCounts.getOrDefault(fare.platform, 0) > 0;
            Parts parts = parts(fare, trip, charter);
            double total = parts.total();
            if ("sz".equals(fare.platform)) {
                JsonObject price = new JsonObject();
                price.addProperty("carGroupId", supply ? fare.id : "");
                price.addProperty("name", fare.name);
                price.addProperty("price", total);
                price.addProperty("startPrice", parts.start);
                price.addProperty("productKilometre", charter ? trip.km : fare.includedKm);
                price.addProperty("productTime", charter ? trip.minutes : fare.includedMinutes);
                price.addProperty("kilometrePrice", round1(parts.distance + parts.nightDistance));
                price.addProperty("timePrice", round1(parts.time + parts.nightTime));
                price.addProperty("longDistancePrice", parts.longDistance);
                price.addProperty("outCityPrice", parts.outCity);
                price.addProperty("perKilometrePrice", money(parts.perKm));
                price.addProperty("perTimePrice", money(parts.perMinute));
                price.addProperty("perLongDistancePrice", money(fare.perLongKm));
                price.addProperty("longDistancePriceLimit", money(fare.longFromKm));
                price.addProperty("floatFactor", "1");
                price.addProperty("priceType", charter ? "package" : "normal");
                szPrices.add(price);
            } else if ("sq".equals(fare.platform)) {
                JsonObject group = new JsonObject();
                group.addProperty("groupId", supply ? fare.id : "");
                group.addProperty("groupName", fare.name);
                group.addProperty("amount", total);
                group.addProperty("baseFee", parts.start);
                group.addProperty("distance", parts.overKm);
                group.addProperty("distanceFee", parts.distance);
                group.addProperty("duration", parts.overMinutes);
                group.addProperty("durationFee", parts.time);
                group.addProperty("distantFee", round1(parts.longDistance + parts.outCity));
                group.addProperty("nightMileage", trip.night ? parts.overKm : 0);
                group.addProperty("nightMileageFees", parts.nightDistance);
                group.addProperty("nightDuration", trip.night ? parts.overMinutes : 0);
                group.addProperty("nightDurationFee", parts.nightTime);
                shouqi.add(group);
            } else if (supply) {
                JsonObject product = new JsonObject();
                product.addProperty("code", fare.id);
                product.addProperty("name", fare.name);
                product.addProperty("price", total);
                product.addProperty("start_price", parts.start);
                product.addProperty("normal_unit_price", money(parts.perKm));
                product.addProperty("dynamic_price", total);
                product.addProperty("dynamic_md5", Request.md5(fare.id + " " + total + " " + estimateId));
                product.addProperty("price_tip", trip.night ? "夜间服务费已计入" : "");
                didi.add(fare.key, product);
            }
        }
        shenzhou.add("prices", szPrices);
        result.add("shenzhou", shenzhou);
        result.add("shouqi", shouqi);
        result.add("didi", didi);
        return result;
    }

    static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
