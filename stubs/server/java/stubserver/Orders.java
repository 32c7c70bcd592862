/* Part of the stand-in for the app's backend (stubserver.StubServer): car orders from creation to the end — the
   endpoints the order pages call (create, detail, the driver's position, cancel, re-dispatch, the list, rating,
   paying what is owed, the complaint page) and what a driver or the platforms do to an order (operator commands
   accept, come, arrive, start, finish, nodriver, reprice, redispatch, platformcancel), each pushed to the user as
   the app's type "1" push. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Orders {

    /**
     * Drivers the platforms send: name, phone, plate, model, score.
     */
    private static final String[][] DRIVERS = {
            {"张师傅", "13700000001", "京A·D1234", "丰田凯美瑞", "4.9"},
            {"李师傅", "13700000002", "京B·E5678", "大众帕萨特", "4.8"},
            {"王师傅", "13700000003", "京C·F9012", "别克GL8", "5.0"},
            {"赵师傅", "13700000004", "京D·G3456", "奔驰E级", "4.7"},
    };

    /**
     * Where an accepting driver is: this far from the pickup, metres.
     */
    static final double ACCEPT_DISTANCE = 1500;

    private static final String[][] CANCEL_REASONS = {
            {"行程有变，暂时不需要用车", "false"},
            {"平台派单太远", "false"},
            {"司机迟迟未接单", "false"},
            {"司机要求取消订单", "true"},
            {"司机未按约定时间到达", "true"},
    };

    private final State state;
    private final Endpoints endpoints;

    private Orders(State state, Endpoints endpoints) {
        this.state = state;
        this.endpoints = endpoints;
    }

    static void register(State state, Endpoints endpoints, Operator operator) {
        Orders orders = new Orders(state, endpoints);
        endpoints.route("POST", "api/v2/china/order/createNow", request -> orders.createOrder(request, 13, 14));
        endpoints.route("POST", "api/v2/china/order/createAll", request -> orders.createOrder(request, 11, 12));
        endpoints.route("POST", "api/v2/china/order/createAir", request -> orders.createOrder(request, 7, 8));
        endpoints.route("GET", "api/v2/china/order/getOrderById", request -> orders.orderJson(orders.ownOrder(request)));
        endpoints.route("GET", "api/v2/china/order/getOrderDriver", orders::driverPosition);
        endpoints.route("GET", "api/v1/china/common/getCancelReason", orders::cancelReasons);
        endpoints.route("GET", "api/v2/china/order/cancel", orders::cancel);
        endpoints.route("GET", "api/v2/china/order/againCreateOrder", orders::againCreate);
        endpoints.route("GET", "api/v2/china/order/userGetOrders", orders::list);
        endpoints.route("GET", "api/v2/china/order/comment", orders::comment);
        endpoints.route("POST", "api/tms/payment/plugin_submit", orders::payment);
        endpoints.route("GET", "api/china/tmsChinaComplaint/getComplaintUrl", orders::complaintUrl);
        operator.put("accept", request -> orders.driver(request, "accept"));
        operator.put("come", request -> orders.driver(request, "come"));
        operator.put("arrive", request -> orders.driver(request, "arrive"));
        operator.put("start", request -> orders.driver(request, "start"));
        operator.put("finish", request -> orders.driver(request, "finish"));
        operator.put("nodriver", request -> orders.driver(request, "nodriver"));
        operator.put("reprice", request -> orders.driver(request, "reprice"));
        operator.put("redispatch", request -> orders.driver(request, "redispatch"));
        operator.put("platformcancel", request -> orders.driver(request, "platformcancel"));
        operator.put("settle", request -> orders.driver(request, "settle"));
    }

    // ------------------------------------------------------------------ the app's requests

    /**
     * Creates the user's order for one of the two services the path serves, at the estimate the app chose: a
     * "now" order while another is running is answered with code 2070 and that order; paying with Modian (exPayMode
     * moDian) more than the balance with code 2050. Answers the order (status created).
     */
    private JsonElement createOrder(Request request, int service1, int service2) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int serviceId = request.intParam("serviceId", 0);
        if (serviceId != service1 && serviceId != service2) {
            throw new Endpoints.ApiError("param_error", "服务类型错误");
        }
        State.Order running = serviceId == 14 ? state.activeOrder(user.id) : null;
        if (running != null) {
            throw new Endpoints.ApiError("2070", "您有一个订单正在进行中", orderJson(running));
        }
        double estimate = money(Endpoints.required(request, "estimatePrice"));
        String payMode = Endpoints.required(request, "exPayMode");
        if ("moDian".equals(payMode) && user.modian < estimate) {
            throw new Endpoints.ApiError("2050", "摩点余额不足，请先充值");
        }
        State.Order order = new State.Order();
        order.id = state.nextId("O");
        order.number = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + order.id.substring(1);
        order.userId = user.id;
        order.serviceId = serviceId;
        order.platformDetail = Endpoints.required(request, "platform");
        order.platform = platforms(order.platformDetail);
        order.notPriceDetails = request.param("notPriceDetails", "");
        order.carGroupId = Endpoints.required(request, "carGroupId");
        order.carGroupName = request.param("carGroupName", "");
        order.estimateId = request.param("estimateId", "");
        order.estimatePrice = estimate;
        order.esAllPrice = money(request.param("esAllPrice", String.valueOf(estimate)));
        order.cityId = request.param("cityId", "");
        order.cityName = request.param("cityName", "");
        order.passengerName = request.param("passengerName", user.name);
        order.passengerMobile = request.param("passengerMobile", user.phone);
        order.slat = Endpoints.requiredDouble(request, "slat");
        order.slng = Endpoints.requiredDouble(request, "slng");
        order.startName = Endpoints.required(request, "startName");
        order.startAddress = request.param("startAddress", order.startName);
        if (!order.charter()) {
            order.elat = Endpoints.requiredDouble(request, "elat");
            order.elng = Endpoints.requiredDouble(request, "elng");
            order.endName = Endpoints.required(request, "endName");
            order.endAddress = request.param("endAddress", order.endName);
        }
        String departure = request.param("departureTime", "");
        order.departureTime = departure.matches("\\d+") ? Long.parseLong(departure) : System.currentTimeMillis() / 1000L;
        order.createTime = System.currentTimeMillis();
        order.statusTime = order.createTime;
        order.exPayMode = payMode;
        for (String name : new String[]{"airCode", "flt", "flightDate", "flightDelayTime"}) {
            if (request.param(name) != null) {
                order.extra.put(name, request.param(name));
            }
        }
        state.orders.add(order);
        return orderJson(order);
    }

    /**
     * The platform codes of offers (platform:carId:md5:price:name entries, comma-separated), once each: "dd,sz".
     */
    static String platforms(String offers) {
        StringBuilder codes = new StringBuilder();
        for (String entry : offers.split(",")) {
            String code = entry.split(":")[0];
            if (!code.isEmpty() && !("," + codes + ",").contains("," + code + ",")) {
                codes.append(codes.length() > 0 ? "," : "").append(code);
            }
        }
        return codes.toString();
    }

    private State.Order ownOrder(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.Order order = state.order(Endpoints.required(request, "orderId"));
        if (order == null || !order.userId.equals(user.id)) {
            throw new Endpoints.ApiError("no_order", "订单不存在");
        }
        return order;
    }

    private static double money(String text) throws Endpoints.ApiError {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Endpoints.ApiError("param_error", "金额格式错误: " + text);
        }
    }

    /**
     * Where the order's driver is now, in both the forms the app reads (latitude/longitude for 首汽 and 滴滴,
     * driverLat/driverLng for 神州).
     */
    private JsonElement driverPosition(Request request) throws Endpoints.ApiError {
        State.Order order = ownOrder(request);
        if (order.driverName == null) {
            throw new Endpoints.ApiError("no_driver", "司机尚未接单");
        }
        double[] at = position(order);
        JsonObject result = new JsonObject();
        result.addProperty("latitude", at[0]);
        result.addProperty("longitude", at[1]);
        result.addProperty("driverLat", at[0]);
        result.addProperty("driverLng", at[1]);
        return result;
    }

    /**
     * The driver's position from the time: coming (arriving) from where it accepted toward the pickup, in service
     * (serviceStarted) from the pickup toward the destination, at the server's pickup speed; still otherwise.
     */
    double[] position(State.Order order) {
        double seconds = (System.currentTimeMillis() - order.statusTime) / 1000.0;
        if ("arriving".equals(order.status)) {
            return toward(order.driverLat, order.driverLng, order.slat, order.slng, seconds * state.pickupSpeed);
        }
        if ("serviceStarted".equals(order.status) && !order.charter()) {
            return toward(order.slat, order.slng, order.elat, order.elng, seconds * state.pickupSpeed);
        }
        return new double[]{order.driverLat, order.driverLng};
    }

    private static double[] toward(double lat1, double lng1, double lat2, double lng2, double metres) {
        double whole = Places.distance(lat1, lng1, lat2, lng2);
        double share = whole <= 0 ? 1 : Math.min(1, metres / whole);
        return new double[]{lat1 + (lat2 - lat1) * share, lng1 + (lng2 - lng1) * share};
    }

    private JsonElement cancelReasons(Request request) {
        JsonArray list = new JsonArray();
        for (String[] reason : CANCEL_REASONS) {
            JsonObject json = new JsonObject();
            json.addProperty("value", reason[0]);
            json.addProperty("arrival", Boolean.parseBoolean(reason[1]));
            list.add(json);
        }
        return list;
    }

    /**
     * The user cancels a running order with a reason; the answer is the whole push the user needs (no push).
     */
    private JsonElement cancel(Request request) throws Endpoints.ApiError {
        State.Order order = ownOrder(request);
        if (!order.active()) {
            throw new Endpoints.ApiError("order_ended", "订单已结束，无法取消");
        }
        order.cancelReason = request.param("reason", "");
        setStatus(order, "canceled");
        return new JsonPrimitive(order.id);
    }

    /**
     * Re-dispatches an order no driver took to the offers the user accepted (platform: the chosen
     * platform:carId:md5:price:name entries; notPriceDetails: the others): created again at the chosen price.
     */
    private JsonElement againCreate(Request request) throws Endpoints.ApiError {
        State.Order order = ownOrder(request);
        String chosen = Endpoints.required(request, "platform");
        double price = 0;
        for (String entry : chosen.split(",")) {
            String[] parts = entry.split(":");
            if (parts.length < 5) {
                throw new Endpoints.ApiError("param_error", "报价格式错误");
            }
            price = Math.max(price, money(parts[3]));
        }
        order.platformDetail = chosen;
        order.platform = platforms(chosen);
        order.notPriceDetails = request.param("notPriceDetails", "");
        order.estimatePrice = price;
        order.esAllPrice = price;
        order.createTime = System.currentTimeMillis();
        setStatus(order, "created");
        return orderJson(order);
    }

    /**
     * The user's orders, newest first, 10 a page: type 1 all, 2 running, 3 finished, 4 cancelled or invalid;
     * {orderList: [DomesticOrder]}.
     */
    private JsonElement list(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int type = request.intParam("type", 1);
        int page = Math.max(1, request.intParam("page", 1));
        List<State.Order> mine = new ArrayList<>();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            State.Order order = state.orders.get(i);
            boolean finished = "paid".equals(order.status) || "completed".equals(order.status);
            boolean ended = "canceled".equals(order.status) || order.status.endsWith("nvalid");
            if (order.userId.equals(user.id) && (type == 1 || type == 2 && order.active() && !finished
                    || type == 3 && finished || type == 4 && ended)) {
                mine.add(order);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            list.add(listJson(mine.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("orderList", list);
        result.addProperty("total", mine.size());
        return result;
    }

    /**
     * The user rates the finished trip: score 1–5, the labels (";"-separated), a remark; the order is completed.
     */
    private JsonElement comment(Request request) throws Endpoints.ApiError {
        State.Order order = ownOrder(request);
        if (!"paid".equals(order.status) && !"completed".equals(order.status)) {
            throw new Endpoints.ApiError("order_not_finished", "行程未结束，暂不能评价");
        }
        if (order.orderScore > 0) {
            throw new Endpoints.ApiError("1013", "该订单已评价");
        }
        int score = request.intParam("score", 0);
        if (score < 1 || score > 5) {
            throw new Endpoints.ApiError("param_error", "评分须为1到5星");
        }
        order.orderScore = score;
        order.commentLabels = request.param("label", "");
        order.commentRemark = request.param("remark", "");
        order.status = "completed";
        return new JsonPrimitive(true);
    }

    /**
     * Starts a payment through a plugin (wechatWapPaymentPlugin, alipayPaymentPlugin) for what an order owes
     * (type payment_section, orderId, amount): the parameters the plugin's app is handed. Those apps are stand-ins
     * that answer unpaid, so nothing is settled here.
     */
    private JsonElement payment(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String plugin = Endpoints.required(request, "paymentPluginId");
        String amount = Endpoints.required(request, "amount");
        String orderId = request.param("orderId", "");
        String sn = state.nextId("PAY");
        JsonObject result = new JsonObject();
        if (plugin.startsWith("wechat")) {
            result.addProperty("appid", "wx-stand-in");
            result.addProperty("partnerid", "stand-in");
            result.addProperty("prepayid", sn);
            result.addProperty("package", "Sign=WXPay");
            result.addProperty("noncestr", Request.md5(sn));
            result.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
            result.addProperty("sign", Request.md5(sn + amount + user.id));
        } else if (plugin.startsWith("alipay")) {
            result.addProperty("orderString", "out_trade_no=" + sn + "&total_amount=" + amount + "&subject=" + orderId);
        } else {
            throw new Endpoints.ApiError("plugin_error", "不支持的支付方式");
        }
        result.addProperty("paymentSn", sn);
        return result;
    }

    private JsonElement complaintUrl(Request request) throws Endpoints.ApiError {
        State.Order order = ownOrder(request);
        JsonObject result = new JsonObject();
        result.addProperty("url", state.url("h5/complaint?orderId=" + order.id));
        return result;
    }

    // ------------------------------------------------------------------ what drivers and platforms do

    /**
     * orderId=.. (default: the newest running order): accept[&driver=0..3], come, arrive, start, finish, nodriver
     * [&offers=1: the other platforms' offers], reprice&amount=±YUAN, redispatch, platformcancel; settle: what a
     * finished order owes is paid from the user's Modian balance (the user confirmed paying from the wallet).
     */
    private String driver(Request request, String action) {
        State.Order order = request.param("orderId") != null ? state.order(request.param("orderId"))
                : "settle".equals(action) ? newestOwing() : newestRunning();
        if (order == null) {
            throw new IllegalArgumentException("no such running order (give orderId=)");
        }
        State.User user = state.user(order.userId);
        JsonObject push = new JsonObject();
        String event = null;
        switch (action) {
            case "accept": {
                String[] driver = DRIVERS[Math.floorMod(request.intParam("driver", state.orders.indexOf(order)),
                        DRIVERS.length)];
                order.driverName = driver[0];
                order.driverPhone = driver[1];
                order.vehicleNo = driver[2];
                order.vehicleModel = driver[3];
                order.driverScore = driver[4];
                // The platform whose driver took it: the first the order was sent to.
                order.platform = order.platform.split(",")[0];
                double[] at = Places.offset(order.slat, order.slng, ACCEPT_DISTANCE, 45);
                order.driverLat = at[0];
                order.driverLng = at[1];
                order.dispatchedTime = System.currentTimeMillis() / 1000L;
                setStatus(order, "dispatched");
                break;
            }
            case "come":
                needsDriver(order);
                setStatus(order, "arriving");
                break;
            case "arrive":
                needsDriver(order);
                order.driverLat = order.slat;
                order.driverLng = order.slng;
                order.arrivedTime = System.currentTimeMillis();
                setStatus(order, "arrived");
                break;
            case "start":
                needsDriver(order);
                order.serviceStartedAt = System.currentTimeMillis();
                setStatus(order, "serviceStarted");
                break;
            case "finish":
                needsDriver(order);
                finish(order, user);
                break;
            case "nodriver":
                push.addProperty("notPriceDetails", request.param("offers") != null ? order.notPriceDetails : "");
                push.addProperty("eventExplanation", "附近暂无司机");
                setStatus(order, "noRetryInvalid");
                break;
            case "reprice": {
                // An event of the waiting order: the push says priceUp or priceDown, the order still waits.
                double amount = Double.parseDouble(request.param("amount", "5"));
                order.estimatePrice = Pricing.round1(Math.max(0, order.estimatePrice + amount));
                push.addProperty("eventExplanation", (amount >= 0 ? "上调" : "下调") + Math.abs(amount) + "元，预估"
                        + order.estimatePrice + "元");
                event = amount >= 0 ? "priceUp" : "priceDown";
                break;
            }
            case "redispatch":
                // The driver gave up: the order waits for another one.
                push.addProperty("eventExplanation", "原司机无法服务，已为您重新派单");
                order.driverName = null;
                order.platform = platforms(order.platformDetail);
                setStatus(order, "created");
                event = "redispatched";
                break;
            case "settle":
                if (order.paymentStatus == 1 || order.arrearsPrice <= 0) {
                    throw new IllegalArgumentException("order " + order.id + " owes nothing");
                }
                if (user == null || user.modian < order.arrearsPrice) {
                    throw new IllegalArgumentException("the Modian balance is less than the " + order.arrearsPrice + " owed");
                }
                state.book(user, "modian", -order.arrearsPrice, "trip", "补缴车费 " + order.number, order.id);
                order.paymentMd = order.arrearsPrice;
                order.arrearsPrice = 0;
                order.paymentStatus = 1;
                setStatus(order, "paid");
                break;
            default:
                push.addProperty("eventExplanation", "平台取消了订单");
                setStatus(order, "canceled");
                break;
        }
        push.addProperty("orderId", order.id);
        push.addProperty("id", order.id);
        push.addProperty("status", event != null ? event : order.status);
        push.addProperty("platform", order.platform);
        if (user != null) {
            state.push(user, "1", push);
        }
        return "order " + order.id + " " + (event != null ? event + ", " : "") + order.status + (order.driverName == null ? "" : ", driver "
                + order.driverName + " " + order.vehicleNo) + (order.fare > 0 ? ", fare " + order.fare
                + (order.paymentStatus == 1 ? " paid" : " owed " + order.arrearsPrice) : "");
    }

    private State.Order newestRunning() {
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            if (state.orders.get(i).active()) {
                return state.orders.get(i);
            }
        }
        return null;
    }

    private State.Order newestOwing() {
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            if (state.orders.get(i).arrearsPrice > 0) {
                return state.orders.get(i);
            }
        }
        return null;
    }

    private static void needsDriver(State.Order order) {
        if (order.driverName == null) {
            throw new IllegalArgumentException("order " + order.id + " has no driver yet (accept first)");
        }
    }

    private static void setStatus(State.Order order, String status) {
        order.lastStatus = order.status;
        order.status = status;
        order.statusTime = System.currentTimeMillis();
    }

    /**
     * The trip ends: the fare from the price table for the road driven (a charter: its package) at the car group
     * the order took; with Modian it is paid from the balance when that suffices, otherwise it is owed.
     */
    private void finish(State.Order order, State.User user) {
        State.Fare fare = state.fares.get(0);
        for (State.Fare candidate : state.fares) {
            if (candidate.id.equals(order.carGroupId)) {
                fare = candidate;
            }
        }
        Pricing.Trip trip = order.charter()
                ? Pricing.Trip.of(order.slat, order.slng, null, null, order.departureTime,
                order.serviceId == 11 ? 4 : 8, order.serviceId == 11 ? 50 : 100)
                : Pricing.Trip.of(order.slat, order.slng, order.elat, order.elng, order.serviceStartedAt / 1000L, 0, 0);
        Pricing.Parts parts = Pricing.parts(fare, trip, order.charter());
        double total = Pricing.round1(parts.total() * state.floatCoefficient);
        double discount = state.discountType == 1 ? state.discountPrice
                : state.discountType == 2 ? Pricing.round1(total * (1 - state.discountPrice)) : 0;
        State.Coupon coupon = Coupons.best(state, user);
        if (coupon != null) {
            discount += coupon.amount;
            coupon.usedOrderId = order.id;
        }
        order.fare = total;
        order.discount = Math.min(total, discount);
        order.distanceKm = trip.km;
        order.durationMinutes = trip.minutes;
        double due = Pricing.round1(total - order.discount);
        order.due = due;
        order.driverLat = order.charter() ? order.slat : order.elat;
        order.driverLng = order.charter() ? order.slng : order.elng;
        order.finishedTime = System.currentTimeMillis() / 1000L;
        if (user != null) {
            state.addMessage(user, "行程已结束", "订单" + order.number + "已结束，车费" + due + "元");
        }
        if ("moDian".equals(order.exPayMode) && user != null && user.modian >= due) {
            state.book(user, "modian", -due, "trip", "行程车费 " + order.number, order.id);
            order.paymentMd = due;
            order.paymentStatus = 1;
            order.arrearsPrice = 0;
        } else {
            order.paymentStatus = 0;
            order.arrearsPrice = due;
        }
        setStatus(order, "paid");
    }

    // ------------------------------------------------------------------ the order as the app reads it

    /**
     * The order as the app's DomesticOrderDetails: id on top and in order, the order's fields (times in epoch
     * seconds but createTime and arrivedTime; dispatchingCountdown the seconds since it was made; serviceStartedTime
     * the seconds the service has run, which the app counts on from), the driver once one accepted, and the price.
     */
    JsonObject orderJson(State.Order order) {
        JsonObject json = new JsonObject();
        json.addProperty("id", order.id);
        json.addProperty("carGroupName", order.carGroupName);
        JsonObject o = new JsonObject();
        o.addProperty("id", order.id);
        o.addProperty("number", order.number);
        o.addProperty("status", order.status);
        o.addProperty("lastStatus", order.lastStatus);
        o.addProperty("serviceId", order.serviceId);
        o.addProperty("platform", order.platform);
        o.addProperty("emergency_help_url", state.url("h5/safety/emergency_help"));
        o.addProperty("carGroupId", order.carGroupId.matches("\\d+") ? Integer.parseInt(order.carGroupId) : 0);
        o.addProperty("carGroupName", order.carGroupName);
        o.addProperty("cityId", order.cityId.matches("\\d+") ? Integer.parseInt(order.cityId) : 0);
        o.addProperty("cityName", order.cityName);
        o.addProperty("passengerName", order.passengerName);
        o.addProperty("passengerMobile", order.passengerMobile);
        o.addProperty("slat", order.slat);
        o.addProperty("slng", order.slng);
        o.addProperty("startName", order.startName);
        o.addProperty("startAddress", order.startAddress);
        o.addProperty("elat", order.elat);
        o.addProperty("elng", order.elng);
        o.addProperty("endName", order.endName);
        o.addProperty("endAddress", order.endAddress);
        o.addProperty("departureTime", order.departureTime);
        o.addProperty("createTime", order.createTime);
        o.addProperty("isDispatchedImmediately", order.serviceId == 14);
        o.addProperty("dispatchingCountdown", (System.currentTimeMillis() - order.createTime) / 1000L);
        o.addProperty("dispatchedTime", order.dispatchedTime);
        o.addProperty("arrivedTime", order.arrivedTime);
        if (order.serviceStartedAt > 0) {
            long end = order.finishedTime > 0 ? order.finishedTime * 1000L : System.currentTimeMillis();
            o.addProperty("serviceStartedTime", (end - order.serviceStartedAt) / 1000L);
        }
        if (order.finishedTime > 0) {
            o.addProperty("finishedTime", order.finishedTime);
            o.addProperty("realStartName", order.startName);
            o.addProperty("realStartAddress", order.startAddress);
            o.addProperty("realSlat", order.slat);
            o.addProperty("realSlng", order.slng);
            o.addProperty("realEndName", order.charter() ? order.startName : order.endName);
            o.addProperty("realEndAddress", order.charter() ? order.startAddress : order.endAddress);
            o.addProperty("realElat", order.driverLat);
            o.addProperty("realElng", order.driverLng);
        }
        o.addProperty("orderScore", order.orderScore);
        json.add("order", o);
        if (order.driverName != null) {
            double[] at = position(order);
            JsonObject driver = new JsonObject();
            driver.addProperty("driverName", order.driverName);
            driver.addProperty("driverPhone", order.driverPhone);
            driver.addProperty("virtualPhone4Passenger", order.driverPhone);
            driver.addProperty("driverScore", order.driverScore);
            driver.addProperty("vehicleNo", order.vehicleNo);
            driver.addProperty("vehicleModel", order.vehicleModel);
            driver.addProperty("driverLat", at[0]);
            driver.addProperty("driverLng", at[1]);
            json.add("driver", driver);
        }
        json.add("price", priceJson(order));
        return json;
    }

    private static JsonObject priceJson(State.Order order) {
        boolean ended = order.fare > 0;
        JsonObject price = new JsonObject();
        price.addProperty("totalPrice", String.valueOf(ended ? order.fare : order.esAllPrice));
        price.addProperty("paymentPrice", String.valueOf(ended ? order.due : order.estimatePrice));
        price.addProperty("exPayMode", order.exPayMode);
        price.addProperty("paymentStatus", order.paymentStatus);
        price.addProperty("arrearsPrice", String.valueOf(order.arrearsPrice));
        price.addProperty("arrearsPayAmount", 0);
        price.addProperty("paymentMd", order.paymentMd);
        price.addProperty("discountPrice", order.discount);
        price.addProperty("distance", order.distanceKm);
        price.addProperty("duration", order.durationMinutes);
        price.add("detail", new JsonArray());
        return price;
    }

    /**
     * The order as a row of the app's order list (DomesticOrder: flat, createTime in epoch seconds; an order no
     * driver took is "invalid" there).
     */
    static JsonObject listJson(State.Order order) {
        JsonObject json = new JsonObject();
        json.addProperty("id", order.id);
        json.addProperty("number", order.number);
        json.addProperty("status", order.status.endsWith("nvalid") ? "invalid" : order.status);
        json.addProperty("serviceId", order.serviceId);
        json.addProperty("startName", order.startName);
        json.addProperty("endName", order.endName);
        json.addProperty("startAddress", order.startAddress);
        json.addProperty("endAddress", order.endAddress);
        if (order.finishedTime > 0) {
            json.addProperty("realStartName", order.startName);
            json.addProperty("realEndName", order.charter() ? order.startName : order.endName);
            json.addProperty("finishedTime", order.finishedTime);
        }
        json.addProperty("departureTime", order.departureTime);
        json.addProperty("createTime", (int) (order.createTime / 1000L));
        JsonObject price = new JsonObject();
        price.addProperty("totalPrice", String.valueOf(order.fare > 0 ? order.fare : order.esAllPrice));
        price.addProperty("paymentPrice", String.valueOf(order.fare > 0 ? order.due : order.estimatePrice));
        price.addProperty("paymentStatus", order.paymentStatus);
        price.addProperty("exPayMode", order.exPayMode);
        price.addProperty("arrearsPrice", String.valueOf(order.arrearsPrice));
        json.add("price", price);
        return json;
    }
}
