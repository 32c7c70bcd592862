/* Part of the stand-in for the app's backend (stubserver.StubServer): the wallet — the payment password (set,
   check, change, forget through an SMS code; wrong tries counted and locked as the app reads them), the balances,
   the recharge rules (a recharge goes through the WeChat and Alipay stand-ins, which answer unpaid), transfers and
   gifts of Modian and points between users, the cash-ticket exchange, Modou cards, partner cards, and the ledger
   (State.bills) listed as transactions and bills. Operator commands issue Modou cards and partner cards. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class Wallet {

    /**
     * Wrong payment passwords in a row before the password is locked, and for how long.
     */
    static final int PASSWORD_TRIES = 5;
    static final int LOCK_MINUTES = 30;

    /**
     * Recharge: the preset amounts, the least that may be typed, and the bonus bands (from, to, proportion paid
     * out: 1.05 gives 5 % more).
     */
    static final int[] PRESETS = {100, 300, 500, 1000, 2000};
    static final double MIN_RECHARGE = 50;
    static final double[][] BONUS = {{100, 499.99, 1.02}, {500, 999.99, 1.05}, {1000, 100000, 1.08}};

    private final State state;
    private final Endpoints endpoints;

    private Wallet(State state, Endpoints endpoints) {
        this.state = state;
        this.endpoints = endpoints;
    }

    static Wallet register(State state, Endpoints endpoints, Operator operator) {
        Wallet wallet = new Wallet(state, endpoints);
        String forward = "api/travel/memberForward/";
        endpoints.route("GET", forward + "judgePayPassword", wallet::hasPassword);
        endpoints.route("POST", forward + "setPayPassword", wallet::setPassword);
        endpoints.route("GET", forward + "checkPayPassword", wallet::checkPassword);
        endpoints.route("GET", forward + "updatePayPassword", wallet::updatePassword);
        endpoints.route("GET", forward + "sendSms", wallet::sendSms);
        endpoints.route("GET", forward + "valitePhoneCode", wallet::checkSmsCode);
        endpoints.route("GET", "api/v1/china/TmsUserBillDetails/getUserWallet", wallet::rechargeRules);
        endpoints.route("GET", "api/v2/china/wallet/getUserByAreaCodePhone", wallet::userByPhone);
        endpoints.route("POST", "api/v2/china/wallet/transferMd", wallet::transfer);
        endpoints.route("POST", "api/travel/tenStreetController/modianTransefer", wallet::exchange);
        endpoints.route("GET", "api/tms/tmsArticle/findCommonProblem", wallet::faq);
        endpoints.route("GET", "api/v1/china/modou/getUserModouList", wallet::modouCards);
        endpoints.route("GET", "api/v1/china/modou/userExchange", wallet::useModouCard);
        endpoints.route("GET", "api/v1/china/TmsUserBillDetails/getUserBillList", wallet::transactions);
        endpoints.route("GET", "api/v1/china/TmsUserBillDetails/userGetBillList", wallet::bills);
        endpoints.route("POST", "api/china/TmsUserBillDetails/getUserBillList", wallet::pointBills);
        endpoints.route("POST", "api/travel/menberMulti/memberMultiCardList", wallet::partnerCardCount);
        endpoints.route("POST", "api/travel/menberMulti/newMemberMultiCardList", wallet::partnerCards);
        endpoints.route("POST", "api/travel/menberMulti/memberMultiCardBillDetailsList", wallet::partnerRecords);
        operator.put("modoucard", wallet::issueModouCard);
        operator.put("partnercard", wallet::issuePartnerCard);
        return wallet;
    }

    // ------------------------------------------------------------------ the payment password

    private JsonElement hasPassword(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonObject result = new JsonObject();
        result.addProperty("payPassword", user.payPassword != null);
        return result;
    }

    /**
     * type 1: the first password (none yet); type 2: a new one after the SMS code (phone, code) was checked.
     */
    private JsonElement setPassword(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String password = Endpoints.required(request, "password");
        if (!password.matches("\\d{6}")) {
            throw new Endpoints.ApiError("param_error", "支付密码须为6位数字");
        }
        if (request.intParam("type", 1) == 2) {
            if (!Endpoints.required(request, "code").equals(user.payResetCode)) {
                throw new Endpoints.ApiError("code_error", "验证码错误或已失效，请重新获取");
            }
            user.payResetCode = null;
        } else if (user.payPassword != null) {
            throw new Endpoints.ApiError("password_set", "已设置支付密码");
        }
        user.payPassword = password;
        user.payWrongTries = 0;
        user.payLockedUntil = 0;
        return new JsonPrimitive("设置成功");
    }

    /**
     * The user's payment password against the one given: wrong ones are counted (code 1005 with the tries left);
     * the fifth locks it for 30 minutes (code 10365 with the count and the time left, as while it is locked).
     */
    void verify(State.User user, String password) throws Endpoints.ApiError {
        if (user.payPassword == null) {
            throw new Endpoints.ApiError("no_password", "您还未设置支付密码");
        }
        long now = System.currentTimeMillis();
        if (user.payLockedUntil > now) {
            throw locked(user, now);
        }
        if (user.payPassword.equals(password)) {
            user.payWrongTries = 0;
            return;
        }
        user.payWrongTries++;
        if (user.payWrongTries >= PASSWORD_TRIES) {
            user.payLockedUntil = now + LOCK_MINUTES * 60_000L;
            throw locked(user, now);
        }
        JsonObject result = new JsonObject();
        result.addProperty("surplusNum", PASSWORD_TRIES - user.payWrongTries);
        result.addProperty("totalNum", user.payWrongTries);
        result.addProperty("distanceTime", "");
        throw new Endpoints.ApiError("1005", "支付密码错误", result);
    }

    private static Endpoints.ApiError locked(State.User user, long now) {
        JsonObject result = new JsonObject();
        result.addProperty("surplusNum", 0);
        result.addProperty("totalNum", PASSWORD_TRIES);
        result.addProperty("distanceTime", Math.max(1, (user.payLockedUntil - now + 59_999) / 60_000) + "分钟");
        return new Endpoints.ApiError("10365", "支付密码已锁定", result);
    }

    private JsonElement checkPassword(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        verify(user, Endpoints.required(request, "password"));
        return new JsonObject();
    }

    /**
     * A new password (newPassword) after the old one (password): the same as the old is answered with code 10367.
     */
    private JsonElement updatePassword(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String old = Endpoints.required(request, "password");
        String password = Endpoints.required(request, "newPassword");
        verify(user, old);
        if (password.equals(old)) {
            throw new Endpoints.ApiError("10367", "新密码不能与原密码相同");
        }
        if (!password.matches("\\d{6}")) {
            throw new Endpoints.ApiError("param_error", "支付密码须为6位数字");
        }
        user.payPassword = password;
        return new JsonPrimitive("修改成功");
    }

    /**
     * The SMS code for a forgotten payment password, to the user's own phone (areaCode may carry its "+").
     */
    private JsonElement sendSms(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String phone = Endpoints.required(request, "phone");
        if (!phone.equals(user.phone)) {
            throw new Endpoints.ApiError("phone_error", "请输入本账号绑定的手机号");
        }
        state.issueSmsCode(request.param("areaCode", "86").replace("+", ""), phone);
        return new JsonPrimitive("验证码已发送");
    }

    /**
     * Checks the code (not used up: setting the new password sends it again), and keeps it for that.
     */
    private JsonElement checkSmsCode(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String code = Endpoints.required(request, "code");
        if (!state.useSmsCode(user.areaCode, Endpoints.required(request, "phone"), code)) {
            throw new Endpoints.ApiError("code_error", "验证码错误或已失效，请重新获取");
        }
        user.payResetCode = code;
        return new JsonPrimitive(true);
    }

    // ------------------------------------------------------------------ balances, recharge, transfer

    /**
     * WalletInfo: the balance, the presets, the least to type, the bonus bands.
     */
    private JsonElement rechargeRules(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonObject result = new JsonObject();
        result.addProperty("totalBalance", user.modian);
        result.addProperty("modianZH", user.modian);
        result.addProperty("occupy", 0);
        result.addProperty("minRechargeAmount", MIN_RECHARGE);
        result.addProperty("rechargeMoney", BONUS[1][0]);
        result.addProperty("tip", "充值金额仅用于平台内消费");
        JsonArray presets = new JsonArray();
        for (int amount : PRESETS) {
            presets.add(amount);
        }
        result.add("rechargePrivilege", presets);
        JsonArray bands = new JsonArray();
        for (double[] band : BONUS) {
            JsonObject json = new JsonObject();
            json.addProperty("minMoney", band[0]);
            json.addProperty("maxMoney", band[1]);
            json.addProperty("modianProportion", band[2]);
            bands.add(json);
        }
        result.add("rechargeExchange", bands);
        return result;
    }

    private State.User payee(Request request) throws Endpoints.ApiError {
        String phone = Endpoints.required(request, "phone");
        State.User payee = state.userByPhone(phone);
        if (payee == null || !payee.areaCode.equals(request.param("areaCode", "86").replace("+", ""))) {
            throw new Endpoints.ApiError("no_user", "该手机号未注册");
        }
        return payee;
    }

    private JsonElement userByPhone(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.User payee = payee(request);
        if (payee == user) {
            throw new Endpoints.ApiError("self", "不能转给自己");
        }
        JsonObject result = new JsonObject();
        result.addProperty("name", payee.name);
        return result;
    }

    /**
     * Moves amount from the user to the user of areaCode + phone, after the payment password (passWord): Modian
     * (type 1) or points (type 2). More than the balance is answered with code 2085 (Modian) or 2086 (points).
     */
    private JsonElement transfer(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.User payee = payee(request);
        boolean points = request.intParam("type", 1) == 2;
        double amount = positive(Endpoints.required(request, "amount"));
        if (payee == user) {
            throw new Endpoints.ApiError("self", "不能转给自己");
        }
        verify(user, Endpoints.required(request, "passWord"));
        String currency = points ? "score" : "modian";
        if ((points ? user.score : user.modian) < amount) {
            throw new Endpoints.ApiError(points ? "2086" : "2085", points ? "可用积分不足" : "可转摩点不足");
        }
        String kind = points ? "give" : "transfer";
        state.book(user, currency, -amount, kind, (points ? "赠送积分给 " : "转账给 ") + payee.phone, payee.id);
        state.book(payee, currency, amount, kind, (points ? "收到积分 " : "收到转账 ") + user.phone, user.id);
        JsonObject result = new JsonObject();
        result.addProperty("amount", amount);
        return result;
    }

    static double positive(String text) throws Endpoints.ApiError {
        try {
            double amount = Double.parseDouble(text);
            if (amount > 0) {
                return State.round2(amount);
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Endpoints.ApiError("param_error", "金额格式错误");
    }

    /**
     * Modian (amount) exchanged one to one for a cash ticket of the street shops.
     */
    private JsonElement exchange(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        double amount = positive(Endpoints.required(request, "amount"));
        if (user.modian < amount) {
            throw new Endpoints.ApiError("2085", "可兑换摩点不足");
        }
        state.book(user, "modian", -amount, "exchange", "兑换现金券", state.nextId("CT"));
        return new JsonPrimitive("兑换成功");
    }

    /**
     * The help page of the wallet's type (1 Modian, 2 Modou, 3 points), relative to the article host.
     */
    private JsonElement faq(Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("url", "h5/help/wallet?type=" + request.param("type", ""));
        return result;
    }

    // ------------------------------------------------------------------ Modou cards

    private JsonObject cardJson(State.ModouCard card) {
        JsonObject json = new JsonObject();
        json.addProperty("id", card.id);
        json.addProperty("modouNumber", card.number);
        json.addProperty("password", card.password);
        json.addProperty("state", card.usedTime == 0 ? 1 : 2);
        json.addProperty("createDate", State.format(card.createTime));
        json.addProperty("updateDate", State.format(card.usedTime == 0 ? card.createTime : card.usedTime));
        JsonObject config = new JsonObject();
        config.addProperty("quota", card.quota);
        config.addProperty("colourType", card.quota >= 500 ? 3 : card.quota >= 100 ? 2 : 1);
        json.add("tmsChinaModouConfig", config);
        return json;
    }

    private JsonElement modouCards(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonArray unused = new JsonArray();
        JsonArray used = new JsonArray();
        for (State.ModouCard card : user.modouCards) {
            (card.usedTime == 0 ? unused : used).add(cardJson(card));
        }
        JsonObject result = new JsonObject();
        result.addProperty("userModou", user.modou);
        result.addProperty("occupy", 0);
        result.add("notUsed", unused);
        result.add("alreadyUsed", used);
        return result;
    }

    /**
     * An unused card (modouId) is exchanged: its quota goes to the Modou balance.
     */
    private JsonElement useModouCard(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String id = Endpoints.required(request, "modouId");
        for (State.ModouCard card : user.modouCards) {
            if (card.id.equals(id)) {
                if (card.usedTime != 0) {
                    throw new Endpoints.ApiError("card_used", "该优惠点卡已兑换");
                }
                card.usedTime = System.currentTimeMillis();
                state.book(user, "modou", card.quota, "exchange", "优惠点卡兑换 " + card.number, card.id);
                return new JsonPrimitive(card.quota);
            }
        }
        throw new Endpoints.ApiError("no_card", "优惠点卡不存在");
    }

    private String issueModouCard(Request request) {
        State.User user = userParam(request);
        State.ModouCard card = new State.ModouCard();
        card.id = state.nextId("MC");
        card.number = "MD" + (100000 + state.bills.size() * 7 + user.modouCards.size() * 13 + card.id.hashCode() % 1000);
        card.password = Request.md5(card.id + user.id).substring(0, 8);
        card.quota = (int) Double.parseDouble(request.param("quota", "100"));
        card.createTime = System.currentTimeMillis();
        user.modouCards.add(card);
        return "Modou card " + card.number + " of " + card.quota + " for user " + user.id;
    }

    private State.User userParam(Request request) {
        String id = request.param("userId");
        State.User user = id != null ? state.user(id) : state.userByPhone(request.param("phone"));
        if (user == null) {
            throw new IllegalArgumentException("no such user (give userId= or phone=)");
        }
        return user;
    }

    // ------------------------------------------------------------------ the ledger

    private static List<State.Bill> page(List<State.Bill> bills, int page, int size) {
        List<State.Bill> result = new ArrayList<>();
        for (int i = (Math.max(1, page) - 1) * size; i < Math.min(bills.size(), Math.max(1, page) * size); i++) {
            result.add(bills.get(i));
        }
        return result;
    }

    private List<State.Bill> billsOf(State.User user, String currency, int sign) {
        List<State.Bill> mine = new ArrayList<>();
        for (int i = state.bills.size() - 1; i >= 0; i--) {
            State.Bill bill = state.bills.get(i);
            if (bill.userId.equals(user.id) && (currency == null || bill.currency.equals(currency))
                    && (sign == 0 || Math.signum(bill.amount) == sign)) {
                mine.add(bill);
            }
        }
        return mine;
    }

    /**
     * The user's payments (money going out of any balance), newest first, 20 a page, as WalletTransaction.
     */
    private JsonElement transactions(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonArray list = new JsonArray();
        for (State.Bill bill : page(billsOf(user, null, -1), request.intParam("page", 1), 20)) {
            JsonObject json = new JsonObject();
            json.addProperty("id", bill.id);
            json.addProperty("number", bill.other);
            json.addProperty("orderType", bill.title);
            json.addProperty("paidDate", State.format(bill.time));
            json.addProperty("totalPrice", -bill.amount);
            json.addProperty("rechangeMd", "modian".equals(bill.currency) ? -bill.amount : 0);
            json.addProperty("rechangeModou", "modou".equals(bill.currency) ? -bill.amount : 0);
            json.addProperty("rechangeScore", "score".equals(bill.currency) ? -bill.amount : 0);
            json.addProperty("remark", bill.kind);
            list.add(json);
        }
        JsonObject result = new JsonObject();
        result.add("billList", list);
        return result;
    }

    private static JsonObject billJson(State.Bill bill) {
        JsonObject json = new JsonObject();
        json.addProperty("id", bill.id);
        json.addProperty("title", bill.title);
        json.addProperty("createDate", State.format(bill.time));
        json.addProperty("prefix", bill.amount >= 0 ? "+" : "-");
        json.addProperty("rechargeModianZh", Math.abs(bill.amount));
        json.addProperty("serialNumber", bill.id);
        json.addProperty("remarks", "余额 " + bill.balance);
        json.addProperty("form", 0);
        return json;
    }

    /**
     * Every movement of Modian (billType 1) or Modou (2), newest first, 20 a page, as BillInfo.
     */
    private JsonElement bills(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String currency = request.intParam("billType", 1) == 2 ? "modou" : "modian";
        JsonArray list = new JsonArray();
        for (State.Bill bill : page(billsOf(user, currency, 0), request.intParam("page", 1), 20)) {
            JsonObject json = billJson(bill);
            json.addProperty("billType", request.intParam("billType", 1));
            list.add(json);
        }
        JsonObject result = new JsonObject();
        result.add("billList", list);
        return result;
    }

    /**
     * Points coming in (billType 3) or going out (4), newest first, 10 a page.
     */
    private JsonElement pointBills(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int type = request.intParam("billType", 3);
        List<State.Bill> mine = billsOf(user, "score", type == 4 ? -1 : 1);
        JsonArray list = new JsonArray();
        for (State.Bill bill : page(mine, request.intParam("page", 1), 10)) {
            JsonObject json = billJson(bill);
            json.addProperty("billType", type);
            list.add(json);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", mine.size());
        result.add("billList", list);
        return result;
    }

    // ------------------------------------------------------------------ partner cards

    private JsonElement partnerCardCount(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int count = 0;
        for (State.PartnerCard card : user.partnerCards) {
            count += card.codes.size();
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", count);
        return result;
    }

    /**
     * The user's partner cards, one entry a card type, 10 a page.
     */
    private JsonElement partnerCards(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonArray list = new JsonArray();
        int page = Math.max(1, request.intParam("pageNo", 1));
        for (int i = (page - 1) * 10; i < Math.min(user.partnerCards.size(), page * 10); i++) {
            State.PartnerCard card = user.partnerCards.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("cardType", card.type);
            json.addProperty("cardName", card.name);
            json.addProperty("shareTitle", "送你一张" + card.name);
            json.addProperty("cardImage", "static/partner_card_" + card.type + ".png");
            json.addProperty("cardCount", card.codes.size());
            JsonArray codes = new JsonArray();
            card.codes.forEach(codes::add);
            json.add("cardCode", codes);
            list.add(json);
        }
        JsonObject result = new JsonObject();
        result.addProperty("memberShareUrl", state.url("h5/partner/receive?type=2&from=" + user.id));
        result.addProperty("vipShareUrl", state.url("h5/partner/receive?type=1&from=" + user.id));
        result.addProperty("shareDesc", "领取合伙人卡，乘车享优惠");
        result.addProperty("shareImg", state.url("static/partner_share.png"));
        result.add("list", list);
        return result;
    }

    /**
     * The cards the user gave away and who took them, 10 a page.
     */
    private JsonElement partnerRecords(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonArray list = new JsonArray();
        int page = Math.max(1, request.intParam("pageNo", 1));
        for (int i = (page - 1) * 10; i < Math.min(user.partnerGifts.size(), page * 10); i++) {
            State.PartnerGift gift = user.partnerGifts.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("id", gift.code);
            json.addProperty("cardCode", gift.code);
            json.addProperty("cardName", gift.name);
            json.addProperty("cardPrice", gift.price);
            json.addProperty("useDate", State.format(gift.time));
            json.addProperty("useUserName", gift.userName);
            json.addProperty("useUserAreaCode", gift.areaCode);
            json.addProperty("useUserPhone", gift.phone);
            json.addProperty("email", gift.email);
            list.add(json);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /**
     * partnercard?userId=..|phone=..[&type=1|2][&count=N][&takenBy=PHONE]: the platform gives the user partner
     * cards (type 1 VIP, 2 member); takenBy: another user took one of them through the user's share.
     */
    private String issuePartnerCard(Request request) {
        State.User user = userParam(request);
        int type = request.intParam("type", 1);
        State.PartnerCard card = null;
        for (State.PartnerCard candidate : user.partnerCards) {
            card = candidate.type == type ? candidate : card;
        }
        if (card == null) {
            card = new State.PartnerCard();
            card.type = type;
            card.name = type == 2 ? "会员合伙人卡" : "VIP合伙人卡";
            card.price = type == 2 ? 99 : 199;
            user.partnerCards.add(card);
        }
        String takenBy = request.param("takenBy");
        if (takenBy != null) {
            State.User taker = state.userByPhone(takenBy);
            if (taker == null || card.codes.isEmpty()) {
                throw new IllegalArgumentException("no such user, or no card of type " + type + " left to take");
            }
            State.PartnerGift gift = new State.PartnerGift();
            gift.code = card.codes.remove(0);
            gift.name = card.name;
            gift.price = card.price;
            gift.time = System.currentTimeMillis();
            gift.userName = taker.name;
            gift.areaCode = taker.areaCode;
            gift.phone = taker.phone;
            gift.email = "";
            user.partnerGifts.add(0, gift);
            return "card " + gift.code + " taken by " + taker.phone;
        }
        for (int i = 0; i < request.intParam("count", 1); i++) {
            card.codes.add("PC" + type + state.nextId("") + user.id);
        }
        return "user " + user.id + " has " + card.codes.size() + " " + card.name;
    }
}
