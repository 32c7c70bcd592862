/* Part of the stand-in for the app's backend (stubserver.StubServer): the little-goods shop — the goods it keeps,
   the users' receiving addresses, shop orders from submission through payment at the checkout (from the Modian
   balance or the discount points) to shipping, receipt, review, refund or cancel, and the overseas member-gift
   choice. Operator commands credit a wallet (credit) and move orders as the shop's back office does (ship,
   refunded); each order change is pushed to the user as the app's type "5" push. */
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

final class Shop {

    /**
     * A shop order's statuses.
     */
    static final int UNPAID = 10;
    static final int TO_SHIP = 20;
    static final int SHIPPED = 30;
    static final int RECEIVED = 40;
    static final int REFUNDING = 50;
    static final int CLOSED = 60;
    static final int DONE = 70;

    /**
     * The order type a shop order pays under at the checkout (not an airport or charter one).
     */
    static final int ORDER_TYPE = 6;

    /**
     * Minutes an unpaid order waits for its payment.
     */
    static final int PAY_MINUTES = 30;

    private final State state;
    private final Endpoints endpoints;

    private Shop(State state, Endpoints endpoints) {
        this.state = state;
        this.endpoints = endpoints;
    }

    static void register(State state, Endpoints endpoints, Operator operator) {
        Shop shop = new Shop(state, endpoints);
        String base = "api/travel/";
        endpoints.route("GET", base + "shopGoods/shopDetail", shop::goodsDetail);
        endpoints.route("GET", base + "trUserAddressController/trUserAddressInfoList", shop::addresses);
        endpoints.route("GET", base + "trUserAddressController/trUserAddressInfoSave", shop::saveAddress);
        endpoints.route("GET", base + "trUserAddressController/trUserAddressInfoDelete", shop::deleteAddress);
        endpoints.route("GET", base + "userCouponController/findAvailableList", shop::coupons);
        endpoints.route("GET", base + "shopGoods/submitShopOrder", shop::submit);
        endpoints.route("GET", base + "base/checkoutCounter", shop::checkout);
        endpoints.route("POST", "api/v2/travel/payment/userPayment", shop::pay);
        endpoints.route("GET", base + "shopGoods/shopOrderList", shop::orders);
        endpoints.route("GET", base + "shopGoods/shopOrderDetail", shop::orderDetail);
        endpoints.route("GET", base + "shopGoods/confirmReceivingGoods", shop::confirmReceipt);
        endpoints.route("GET", base + "shopGoods/shopOrderRefund", shop::refund);
        endpoints.route("GET", base + "comment/addComment", shop::review);
        endpoints.route("GET", "api/v2/china/common/abroadChoiceProduct", shop::giftChoice);
        operator.put("credit", shop::credit);
        operator.put("ship", request -> shop.backOffice(request, SHIPPED));
        operator.put("refunded", request -> shop.backOffice(request, CLOSED));
    }

    // ------------------------------------------------------------------ goods and addresses

    private State.Goods goods(Request request, String name) throws Endpoints.ApiError {
        State.Goods goods = state.goods(Endpoints.required(request, name));
        if (goods == null) {
            throw new Endpoints.ApiError("no_goods", "商品不存在或已下架");
        }
        return goods;
    }

    private JsonElement goodsDetail(Request request) throws Endpoints.ApiError {
        State.Goods goods = goods(request, "goodsId");
        JsonObject json = new JsonObject();
        json.addProperty("id", goods.id);
        json.addProperty("goodsTitle", goods.title);
        json.addProperty("goodsImg", state.url("static/goods_" + goods.id + ".png"));
        json.addProperty("preferentialPrice", money(goods.price));
        json.addProperty("originalPrice", money(goods.originalPrice));
        json.addProperty("inventory", goods.stock);
        json.addProperty("orderClass", goods.orderClass);
        json.addProperty("processingTime", goods.processingTime);
        json.addProperty("invitePhone", 0);
        json.addProperty("remark", goods.remark);
        json.addProperty("status", 1);
        JsonObject result = new JsonObject();
        result.add("trShopGoods", json);
        return result;
    }

    /**
     * The user's receiving addresses of the kind isFlag (1 e-mail for electronic goods, 2 postal), the default
     * first.
     */
    private JsonElement addresses(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String kind = request.param("isFlag", "2");
        JsonArray list = new JsonArray();
        for (State.ReceiveAddress address : user.receiveAddresses) {
            if (address.kind.equals(kind) && address.isDefault) {
                list.add(addressJson(address));
            }
        }
        for (State.ReceiveAddress address : user.receiveAddresses) {
            if (address.kind.equals(kind) && !address.isDefault) {
                list.add(addressJson(address));
            }
        }
        return list;
    }

    /**
     * Adds an address (or changes the one id names); a default one makes the others of its kind no longer default.
     */
    private JsonElement saveAddress(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.ReceiveAddress address = null;
        String id = request.param("id");
        for (State.ReceiveAddress old : user.receiveAddresses) {
            if (old.id.equals(id)) {
                address = old;
            }
        }
        if (address == null) {
            address = new State.ReceiveAddress();
            address.id = state.nextId("RA");
            user.receiveAddresses.add(address);
        }
        address.kind = request.param("isFlag", "2");
        address.name = Endpoints.required(request, "receiverName");
        address.areaCode = request.param("receiverAreaCode", "86");
        address.phone = request.param("receiverPhone", "");
        address.email = request.param("receiverEmail");
        address.province = request.param("receiverProvince");
        address.city = request.param("receiverCity");
        address.region = request.param("receiverRegion");
        address.address = request.param("receiverAddress");
        address.label = request.param("label");
        address.isDefault = "1".equals(request.param("theDefault"));
        if ("1".equals(address.kind) && (address.email == null || address.email.isEmpty())) {
            throw new Endpoints.ApiError("param_error", "请输入邮箱地址");
        }
        if ("2".equals(address.kind) && (address.address == null || address.address.isEmpty())) {
            throw new Endpoints.ApiError("param_error", "请输入详细地址");
        }
        if (address.isDefault) {
            for (State.ReceiveAddress other : user.receiveAddresses) {
                other.isDefault = other == address || other.isDefault && !other.kind.equals(address.kind);
            }
        }
        return addressJson(address);
    }

    private JsonElement deleteAddress(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String id = Endpoints.required(request, "id");
        if (!user.receiveAddresses.removeIf(address -> address.id.equals(id))) {
            throw new Endpoints.ApiError("no_address", "地址不存在");
        }
        return new JsonPrimitive(id);
    }

    /**
     * The receiver's name, phone, e-mail and address, as both the address and the order answer them.
     */
    private static void receiver(JsonObject json, State.ReceiveAddress address) {
        json.addProperty("receiverName", address.name);
        json.addProperty("receiverAreaCode", address.areaCode);
        json.addProperty("receiverPhone", address.phone);
        json.addProperty("receiverEmail", address.email);
        json.addProperty("receiverProvince", address.province);
        json.addProperty("receiverCity", address.city);
        json.addProperty("receiverRegion", address.region);
        json.addProperty("receiverAddress", address.address);
    }

    private static JsonObject addressJson(State.ReceiveAddress address) {
        JsonObject json = new JsonObject();
        json.addProperty("id", address.id);
        json.addProperty("isFlag", address.kind);
        receiver(json, address);
        json.addProperty("label", address.label);
        json.addProperty("theDefault", address.isDefault ? "1" : "0");
        return json;
    }

    /**
     * The shop coupons the user may use (business type 6): the server issues none.
     */
    private JsonElement coupons(Request request) throws Endpoints.ApiError {
        endpoints.loggedIn(request);
        JsonObject result = new JsonObject();
        result.addProperty("availableCount", 0);
        result.addProperty("businessType", request.param("businessType", "6"));
        result.add("coupons", new JsonArray());
        return result;
    }

    // ------------------------------------------------------------------ orders

    /**
     * An order for quantity of the goods to the address (addressId; its kind must fit the goods), at the goods'
     * price: quantity beyond the stock is refused; the stock is held for the order. Status 10, to be paid within
     * 30 minutes; answers what the checkout needs (type, sn, priceChannel, payDeadline).
     */
    private JsonElement submit(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.Goods goods = goods(request, "goodsId");
        int quantity = request.intParam("purchaseQuantity", 0);
        if (quantity < 1) {
            throw new Endpoints.ApiError("param_error", "请输入购买数量");
        }
        if (quantity > goods.stock) {
            throw new Endpoints.ApiError("stock_short", "当前库存不足");
        }
        State.ReceiveAddress address = null;
        for (State.ReceiveAddress candidate : user.receiveAddresses) {
            if (candidate.id.equals(request.param("addressId"))) {
                address = candidate;
            }
        }
        String kind = "10".equals(goods.orderClass) ? "1" : "2";
        if (address == null || !address.kind.equals(kind)) {
            throw new Endpoints.ApiError("no_address", "1".equals(kind) ? "请填写接收信息" : "请选择收货地址");
        }
        State.ShopOrder order = new State.ShopOrder();
        order.id = state.nextId("SO");
        order.sn = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + order.id.substring(2);
        order.userId = user.id;
        order.goods = goods;
        order.quantity = quantity;
        order.total = round2(goods.price * quantity);
        order.address = address;
        order.createTime = System.currentTimeMillis();
        goods.stock -= quantity;
        state.shopOrders.add(order);
        JsonObject result = orderJson(order);
        return result;
    }

    private State.ShopOrder order(Request request, String name, State.User user) throws Endpoints.ApiError {
        String key = Endpoints.required(request, name);
        for (State.ShopOrder order : state.shopOrders) {
            if ((order.id.equals(key) || order.sn.equals(key)) && order.userId.equals(user.id)) {
                return order;
            }
        }
        throw new Endpoints.ApiError("no_order", "订单不存在");
    }

    /**
     * What the order (sn) costs and how the user can pay it: Modian, or (paymentType "2") also the discount points.
     */
    private JsonElement checkout(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.ShopOrder order = order(request, "sn", user);
        JsonObject result = new JsonObject();
        result.addProperty("priceChannel", order.total);
        result.addProperty("modianPrice", order.total);
        result.addProperty("modouPrice", order.total);
        result.addProperty("modouProportion", 1);
        result.addProperty("paymentType", "2");
        result.addProperty("userModianZh", user.modian);
        result.addProperty("userModouZh", user.modou);
        return result;
    }

    /**
     * Pays the order (sn) from the Modian balance (paymentType 1) or the discount points (2): a balance short of the
     * total is answered with code 10326 and how much is missing; paid, the order waits to be shipped (20).
     */
    private JsonElement pay(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.ShopOrder order = order(request, "sn", user);
        if (order.status != UNPAID) {
            throw new Endpoints.ApiError("order_paid", "订单已支付或已关闭");
        }
        boolean points = "2".equals(request.param("paymentType"));
        double balance = points ? user.modou : user.modian;
        if (balance < order.total) {
            JsonObject missing = new JsonObject();
            missing.addProperty("insufficientPrice", round2(order.total - balance));
            throw new Endpoints.ApiError("10326", points ? "优惠点不足" : "摩点不足", missing);
        }
        state.book(user, points ? "modou" : "modian", -order.total, "shop", "商城订单 " + order.goods.title, order.sn);
        if (points) {
            order.modouPaid = order.total;
        } else {
            order.modianPaid = order.total;
        }
        order.paidTime = System.currentTimeMillis();
        move(order, TO_SHIP);
        JsonObject result = new JsonObject();
        result.addProperty("sn", order.sn);
        result.addProperty("status", order.status);
        return result;
    }

    /**
     * The user's shop orders, newest first, 10 a page; status (10, 20, 30, 40; none: all) filters.
     */
    private JsonElement orders(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int status = request.intParam("status", 0);
        int page = Math.max(1, request.intParam("page", 1));
        List<State.ShopOrder> mine = new ArrayList<>();
        for (int i = state.shopOrders.size() - 1; i >= 0; i--) {
            State.ShopOrder order = state.shopOrders.get(i);
            if (order.userId.equals(user.id) && (status == 0 || order.status == status)) {
                mine.add(order);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            list.add(orderJson(mine.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("orderList", list);
        return result;
    }

    private JsonElement orderDetail(Request request) throws Endpoints.ApiError {
        return orderJson(order(request, "orderId", endpoints.loggedIn(request)));
    }

    /**
     * The user received a shipped order (30 → 40).
     */
    private JsonElement confirmReceipt(Request request) throws Endpoints.ApiError {
        State.ShopOrder order = order(request, "shopOrderId", endpoints.loggedIn(request));
        if (order.status != SHIPPED) {
            throw new Endpoints.ApiError("status_error", "订单未发货，无法确认收货");
        }
        move(order, RECEIVED);
        return new JsonPrimitive(order.id);
    }

    /**
     * An unpaid order is cancelled (closed, its stock back); a paid one not yet shipped asks for a refund (50) with
     * a reason, which the back office completes (refunded).
     */
    private JsonElement refund(Request request) throws Endpoints.ApiError {
        State.ShopOrder order = order(request, "orderId", endpoints.loggedIn(request));
        if (order.status == UNPAID) {
            order.cancelReason = "用户取消";
            order.goods.stock += order.quantity;
            move(order, CLOSED);
        } else if (order.status == TO_SHIP) {
            String reason = request.param("refundReason", "");
            if (reason.isEmpty()) {
                throw new Endpoints.ApiError("param_error", "请选择退款原因");
            }
            order.cancelReason = reason;
            move(order, REFUNDING);
        } else {
            throw new Endpoints.ApiError("status_error", "该订单不能退款");
        }
        return new JsonPrimitive(order.id);
    }

    /**
     * The user reviews the goods of a received order (score 1–5, text): the order is done (70).
     */
    private JsonElement review(Request request) throws Endpoints.ApiError {
        State.ShopOrder order = order(request, "orderId", endpoints.loggedIn(request));
        if (order.status != RECEIVED) {
            throw new Endpoints.ApiError("status_error", "确认收货后才能评价");
        }
        int score = request.intParam("score", 0);
        if (score < 1 || score > 5) {
            throw new Endpoints.ApiError("param_error", "请选择评分");
        }
        order.reviewScore = score;
        order.reviewText = request.param("commentContent", "");
        move(order, DONE);
        return new JsonPrimitive(order.id);
    }

    /**
     * An overseas member puts off choosing the gift (type 2) or leaves it to the platform (type 3): no more prompt.
     */
    private JsonElement giftChoice(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int type = request.intParam("type", 0);
        if (type != 2 && type != 3) {
            throw new Endpoints.ApiError("param_error", "选购方式错误");
        }
        user.giftToChoose = false;
        user.giftChoice = type;
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        return result;
    }

    private void move(State.ShopOrder order, int status) {
        order.status = status;
        State.User user = state.user(order.userId);
        if (user != null) {
            JsonObject push = new JsonObject();
            push.addProperty("orderId", order.id);
            push.addProperty("status", status);
            state.push(user, "5", push);
        }
    }

    /**
     * The order as the app's GoodsOrderBean (also read as ConfirmReceiveInfo after submission).
     */
    JsonObject orderJson(State.ShopOrder order) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        State.Goods goods = order.goods;
        JsonObject json = new JsonObject();
        json.addProperty("id", order.id);
        json.addProperty("sn", order.sn);
        json.addProperty("type", ORDER_TYPE);
        json.addProperty("status", order.status);
        // 1: closed before it was paid (nothing to give back).
        json.addProperty("payStatus", order.paidTime == 0 ? 1 : 0);
        json.addProperty("goodsId", goods.id);
        json.addProperty("goodsTitle", goods.title);
        json.addProperty("goodsImg", state.url("static/goods_" + goods.id + ".png"));
        json.addProperty("orderClass", Integer.parseInt(goods.orderClass));
        json.addProperty("processingTime", goods.processingTime);
        json.addProperty("purchaseQuantity", order.quantity);
        json.addProperty("preferentialPrice", goods.price);
        json.addProperty("originalPrice", goods.originalPrice);
        json.addProperty("totalPrice", order.total);
        json.addProperty("priceChannel", order.total);
        json.addProperty("couponPrice", "0");
        json.addProperty("modianPrice", order.modianPaid);
        json.addProperty("modouPrice", order.modouPaid);
        json.addProperty("createDate", time.format(new Date(order.createTime)));
        long deadline = order.createTime + PAY_MINUTES * 60_000L;
        json.addProperty("payDeadline", time.format(new Date(deadline)));
        json.addProperty("surplusPayTime", Math.max(0, deadline - System.currentTimeMillis()));
        if (order.paidTime > 0) {
            json.addProperty("paidTime", time.format(new Date(order.paidTime)));
        }
        json.addProperty("cancelReason", order.cancelReason);
        json.addProperty("againOrderUrl", state.url("h5/goods?buy=" + goods.id));
        receiver(json, order.address);
        json.addProperty("invitePhone", "");
        return json;
    }

    // ------------------------------------------------------------------ the back office

    /**
     * credit?userId=..|phone=..[&modian=YUAN][&modou=YUAN][&score=POINTS]: the back office credits the user's wallet.
     */
    private String credit(Request request) {
        String id = request.param("userId");
        State.User user = id != null ? state.user(id) : state.userByPhone(request.param("phone"));
        if (user == null) {
            throw new IllegalArgumentException("no such user (give userId= or phone=)");
        }
        for (String currency : new String[]{"modian", "modou", "score"}) {
            double amount = Double.parseDouble(request.param(currency, "0"));
            if (amount != 0) {
                state.book(user, currency, amount, "credit", "后台入账", "operator");
            }
        }
        return "user " + user.id + " Modian " + user.modian + ", Modou " + user.modou + ", points " + user.score;
    }

    /**
     * ship?sn=..: a paid order is shipped (20 → 30); refunded?sn=..: a refund asked for is paid back (50 → 60), to
     * the balance it was paid from.
     */
    private String backOffice(Request request, int status) {
        String sn = request.param("sn");
        State.ShopOrder order = null;
        for (State.ShopOrder candidate : state.shopOrders) {
            if (candidate.sn.equals(sn) || candidate.id.equals(sn)) {
                order = candidate;
            }
        }
        if (order == null) {
            throw new IllegalArgumentException("no such shop order (give sn=)");
        }
        if (status == SHIPPED && order.status != TO_SHIP || status == CLOSED && order.status != REFUNDING) {
            throw new IllegalArgumentException("order " + order.sn + " is in status " + order.status);
        }
        if (status == CLOSED) {
            State.User user = state.user(order.userId);
            if (order.modianPaid > 0) {
                state.book(user, "modian", order.modianPaid, "refund", "商城退款 " + order.goods.title, order.sn);
            }
            if (order.modouPaid > 0) {
                state.book(user, "modou", order.modouPaid, "refund", "商城退款 " + order.goods.title, order.sn);
            }
            order.goods.stock += order.quantity;
        }
        move(order, status);
        return "shop order " + order.sn + " status " + status;
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
