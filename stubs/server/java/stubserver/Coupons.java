/* Part of the stand-in for the app's backend (stubserver.StubServer): ride coupons — the ones the server granted a
   user (at registration, by the operator command coupon), listed as usable, used, expired, or found by code; a trip
   takes the largest amount-off coupon (type 0) the user holds. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Coupons {

    private final State state;
    private final Endpoints endpoints;

    private Coupons(State state, Endpoints endpoints) {
        this.state = state;
        this.endpoints = endpoints;
    }

    static void register(State state, Endpoints endpoints, Operator operator) {
        Coupons coupons = new Coupons(state, endpoints);
        endpoints.route("GET", "api/v3/china/tmsChinaCoupon/findCouponByUserId", coupons::list);
        operator.put("coupon", request -> coupons.grant(operator, request));
    }

    /**
     * The usable amount-off coupon worth most to the user, added to the fare table's discount when that is an amount
     * or none; null when there is none or no user.
     */
    static State.Coupon best(State state, State.User user) {
        State.Coupon best = null;
        if (user == null || state.discountType == 2) {
            return null;
        }
        for (State.Coupon coupon : user.coupons) {
            if (coupon.type == 0 && coupon.usable() && (best == null || coupon.amount > best.amount)) {
                best = coupon;
            }
        }
        return best;
    }

    static int usable(State.User user) {
        int n = 0;
        for (State.Coupon coupon : user.coupons) {
            n += coupon.usable() ? 1 : 0;
        }
        return n;
    }

    /**
     * The user's coupons (only those of the code, when one is given) in the four lists the app reads, each list
     * grouping the coupons of one kind.
     */
    private JsonElement list(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String code = request.param("code");
        Map<String, Map<String, JsonObject>> lists = new LinkedHashMap<>();
        for (String name : new String[] {"notUse", "alreadyUse", "overdue", "invalid"}) {
            lists.put(name, new LinkedHashMap<>());
        }
        synchronized (state) {
            for (State.Coupon coupon : user.coupons) {
                if (code != null && !code.trim().equalsIgnoreCase(coupon.code)) {
                    continue;
                }
                String list = coupon.usedOrderId != null ? "alreadyUse" : coupon.usable() ? "notUse" : "overdue";
                String kind = coupon.name + "|" + coupon.type + "|" + coupon.amount + "|" + coupon.min + "|" + coupon.rate;
                JsonObject group = lists.get(list).get(kind);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("detail", coupon.name);
                    group.addProperty("code", coupon.code);
                    group.add("couponList", new JsonArray());
                    lists.get(list).put(kind, group);
                }
                JsonObject json = new JsonObject();
                json.addProperty("code", coupon.code);
                json.addProperty("couponName", coupon.name);
                json.addProperty("couponType", coupon.type);
                json.addProperty("jianDuoShao", coupon.type == 2 ? coupon.rate : coupon.amount);
                json.addProperty("manDuoShao", coupon.min);
                json.addProperty("endDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(coupon.endTime)));
                group.getAsJsonArray("couponList").add(json);
                group.addProperty("num", group.getAsJsonArray("couponList").size());
            }
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, Map<String, JsonObject>> list : lists.entrySet()) {
            JsonArray groups = new JsonArray();
            for (JsonObject group : list.getValue().values()) {
                groups.add(group);
            }
            result.add(list.getKey(), groups);
        }
        return result;
    }

    /**
     * coupon?userId=..|phone=..[&name=..][&amount=YUAN][&min=YUAN][&rate=0.8][&days=N]: grants a coupon — an amount
     * off, from a fare of min when given, or the share paid when rate is given; days negative: already expired.
     */
    private String grant(Operator operator, Request request) {
        State.User user = operator.userParam(request);
        double amount = Double.parseDouble(request.param("amount", "0"));
        double min = Double.parseDouble(request.param("min", "0"));
        double rate = Double.parseDouble(request.param("rate", "0"));
        int type = rate > 0 ? 2 : min > 0 ? 1 : 0;
        String name = request.param("name", type == 2 ? "折扣券" : type == 1 ? "满减券" : "立减券");
        State.Coupon coupon = state.grantCoupon(user, name, type, amount, min, rate,
                Integer.parseInt(request.param("days", "30")));
        return "coupon " + coupon.code + " to user " + user.id;
    }
}
