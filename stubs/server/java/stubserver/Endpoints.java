/* Part of the stand-in for the app's backend (stubserver.StubServer): the API endpoints, by method and path as
   TravelApi declares them, each computing its result from the request and the State in the shape of the bean the
   app reads. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Endpoints {

    interface Handler {
        /**
         * The "result" of a successful answer (null for none).
         */
        JsonElement handle(Request request) throws ApiError;
    }

    /**
     * A failure answer: the envelope's code and message.
     */
    static final class ApiError extends Exception {
        final String code;
        /**
         * What the failure carries for the app to act on (e.g. the running order), or null.
         */
        final JsonElement result;

        ApiError(String code, String message) {
            this(code, message, null);
        }

        ApiError(String code, String message, JsonElement result) {
            super(message);
            this.code = code;
            this.result = result;
        }
    }

    private final State state;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    Endpoints(State state) {
        this.state = state;
        // job 2: login with an SMS code, inviter
        route("GET", "api/tms/tmsUser/sendSms", this::sendSms);
        route("POST", "api/v2/tmsUser/login", this::login);
        route("GET", "api/v2/tmsUser/addUserReferrer", this::addUserReferrer);
        // jobs 3-7: sign-in with WeChat or "MX", register, passwords, logout, account deletion
        route("GET", "api/tms/tmsUser/appWeChatLogin", request -> accountLogin(request, "WX", "openid"));
        route("GET", "api/tms/tmsUser/pluginLogin", request -> accountLogin(request, "MX", "pluginCode"));
        route("GET", "api/tms/tmsUser/appWeChatRegister", request -> bindAccount(request, "WX", "openid"));
        route("GET", "api/tms/tmsUser/register", this::register);
        route("GET", "api/tms/tmsArticle/findUserReg", this::registrationProtocol);
        route("GET", "api/tms/tmsUser/forgetPassword", this::forgetPassword);
        route("GET", "api/tms/tmsUser/updatePassword", this::updatePassword);
        route("GET", "api/v2/tmsUser/updatePassWord", this::setPassword);
        route("GET", "api/tms/tmsUser/logout", this::logout);
        route("GET", "api/china/OrderReturn/cancelAccount", this::cancelAccount);
        // job 8: map, nearby cars
        route("GET", "api/v1/china/appConfig/getAppConfig", this::appConfig);
        route("GET", "api/v2/china/common/getNearbyCarInfo", this::nearbyCars);
        // job 9: home
        route("POST", "api/tms/tmsUser/userHome", this::userHome);
        route("POST", "api/v2/china/safety/getConvoy", this::convoy);
        // job 10: address and city
        route("POST", "api/v2/china/common/getAddress", this::address);
        route("GET", "api/v1/china/common/getCityList", this::cityList);
        route("GET", "api/tms/TmsUserCollectionAddress/findPageAddressO", this::quickAddresses);
        route("GET", "api/tms/TmsUserCollectionAddress/collection", this::collectAddress);
        route("GET", "api/tms/TmsUserCollectionAddress/cancel", this::cancelAddress);
        // jobs 11-16: fares
        route("POST", "api/v2/china/common/getPrice", this::price);
        route("GET", "api/v1/china/TmsUserBillDetails/getWalletInfo", this::walletInfo);
        route("GET", "api/v1/china/common/getCityAirport", this::cityAirports);
        route("GET", "api/v1/china/common/getFlightInfoV2", this::flights);
        route("GET", "api/chargeStandard/getComplaintUrl", this::chargeRulesUrl);
        route("GET", "api/tms/tmsArticle/findAliPayCommonProblem", this::alipayProblemsUrl);
        // job 63: version
        route("GET", "api/tms/tmsDataUpdateRecord/findLast", this::latestVersion);
        // job 64: ads and push mark
        route("GET", "api/v1/china/tmsConfig/getAdList", this::adList);
        route("GET", "api/v1/china/tmsConfig/addAdCount", this::addAdCount);
        route("GET", "api/tms/tmsUser/updateMqPushToke", this::updatePushToken);
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    Handler find(String method, String path) {
        return routes.get(method + " " + path);
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The signed-in user the request names (userId), or null for a request without one.
     */
    State.User userOf(Request request) throws ApiError {
        String id = request.param("userId");
        if (id == null) {
            return null;
        }
        State.User user = state.user(id);
        if (user == null) {
            throw new ApiError("no_user", "用户不存在，请重新登录");
        }
        return user;
    }

    State.User loggedIn(Request request) throws ApiError {
        State.User user = userOf(request);
        if (user == null) {
            throw new ApiError("not_logged_in", "请先登录");
        }
        return user;
    }

    static String required(Request request, String name) throws ApiError {
        String value = request.param(name);
        if (value == null) {
            throw new ApiError("param_error", "缺少参数 " + name);
        }
        return value;
    }

    static double requiredDouble(Request request, String name) throws ApiError {
        Double value = request.doubleParam(name);
        if (value == null) {
            throw new ApiError("param_error", "参数 " + name + " 不是数字");
        }
        return value;
    }

    private static JsonElement string(String value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
    }

    // ------------------------------------------------------------------ jobs 2-7: account

    /**
     * Sends the phone (areaCode, default 86) a new six-digit code (State.issueSmsCode prints it, the SMS the user
     * would get); type says what for (1 register, 2 new password, 3 binding, 4 login), and the code is good for whatever asks for it next. Answers where
     * it went, the phone masked.
     */
    private JsonElement sendSms(Request request) throws ApiError {
        String phone = required(request, "phone");
        if (!phone.matches("\\d{5,15}")) {
            throw new ApiError("phone_error", "手机号格式不正确");
        }
        String areaCode = request.param("areaCode", "86");
        state.issueSmsCode(areaCode, phone);
        String masked = phone.length() > 7
                ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
        return new JsonPrimitive("验证码已发送至 +" + areaCode + " " + masked);
    }

    /**
     * Login with the SMS code (loginType 2; code) or the password (loginType 1; password). The code must be the last
     * one sent to areaCode + phone, and is used up; the phone's user is created on its first code login. A wrong
     * password is answered with code 1003. Each login starts a new session (State.startSession). Answers
     * {tmsUser: User}.
     */
    private JsonElement login(Request request) throws ApiError {
        String phone = required(request, "phone");
        String areaCode = request.param("areaCode", "86");
        int loginType = request.intParam("loginType", 0);
        State.User user = state.userByPhone(phone);
        if (loginType == 1) {
            String password = required(request, "password");
            if (user == null) {
                throw new ApiError("no_user", "该手机号未注册，请使用验证码登录");
            }
            if (user.password == null) {
                throw new ApiError("no_password", "该账号未设置登录密码，请使用验证码登录");
            }
            if (!user.password.equals(password)) {
                throw new ApiError("1003", "密码错误");
            }
        } else if (loginType == 2) {
            String code = required(request, "code");
            if (!state.useSmsCode(areaCode, phone, code)) {
                throw new ApiError("code_error", "验证码错误或已失效，请重新获取");
            }
            if (user == null) {
                user = state.register(areaCode, phone);
            }
        } else {
            throw new ApiError("login_type_error", "不支持的登录方式");
        }
        state.startSession(user);
        JsonObject result = new JsonObject();
        result.add("tmsUser", userJson(user));
        return result;
    }

    /**
     * Sign-in with a WeChat ("WX", openid) or "MX" (pluginCode) account: the user it is bound to, in a new
     * session, as User; an account bound to nobody is answered with code 2063 (bind a phone first).
     */
    private JsonElement accountLogin(Request request, String plugin, String idParam) throws ApiError {
        State.User user = state.userByAccount(plugin, required(request, idParam));
        if (user == null) {
            throw new ApiError("2063", "请先绑定手机号");
        }
        state.startSession(user);
        return userJson(user);
    }

    /**
     * Binds a WeChat or "MX" account to the phone (areaCode, phone, code: the last SMS code sent to it), the
     * phone's user created when there is none (named by name). A phone bound to another account of the same
     * kind, or an account already bound to another phone, is answered with code 2064. Logs the user in: User.
     * Without a code, the signed-in user links the account to his own phone and stays in his session.
     */
    private JsonElement bindAccount(Request request, String plugin, String idParam) throws ApiError {
        String accountId = required(request, idParam);
        String phone = required(request, "phone");
        String areaCode = request.param("areaCode", "86");
        State.User signedIn = request.param("code") == null ? loggedIn(request) : null;
        if (signedIn != null ? !signedIn.phone.equals(phone)
                : !state.useSmsCode(areaCode, phone, required(request, "code"))) {
            throw new ApiError("code_error", "验证码错误或已失效，请重新获取");
        }
        String kind = "WX".equals(plugin) ? "微信" : "MX";
        State.User user = state.userByPhone(phone);
        State.User owner = state.userByAccount(plugin, accountId);
        if (owner != null && owner != user) {
            throw new ApiError("2064", "该" + kind + "账号已绑定其他手机号");
        }
        String bound = user == null ? null : "WX".equals(plugin) ? user.wechatId : user.mxId;
        if (bound != null && !bound.equals(accountId)) {
            throw new ApiError("2064", "该手机号已绑定其他" + kind + "账号");
        }
        if (user == null) {
            user = state.register(areaCode, phone);
            String name = request.param("name");
            if (name != null && !name.trim().isEmpty()) {
                user.name = name.trim();
            }
        }
        if ("WX".equals(plugin)) {
            user.wechatId = accountId;
            user.wechatName = request.param("name", "");
        } else {
            user.mxId = accountId;
        }
        if (signedIn == null) {
            state.startSession(user);
        }
        return userJson(user);
    }

    /**
     * Registers a phone (areaCode, phone, code, password) and logs the new user in: User. A phone that has a user
     * is refused. With loginPluginID MX and a pluginCode it binds that "MX" account instead (bindAccount).
     */
    private JsonElement register(Request request) throws ApiError {
        if ("MX".equals(request.param("loginPluginID")) && request.param("pluginCode") != null) {
            return bindAccount(request, "MX", "pluginCode");
        }
        String phone = required(request, "phone");
        String areaCode = request.param("areaCode", "86");
        String password = required(request, "password");
        if (state.userByPhone(phone) != null) {
            throw new ApiError("phone_registered", "该手机号已注册，请直接登录");
        }
        if (!state.useSmsCode(areaCode, phone, required(request, "code"))) {
            throw new ApiError("code_error", "验证码错误或已失效，请重新获取");
        }
        State.User user = state.register(areaCode, phone);
        user.password = password;
        state.startSession(user);
        return userJson(user);
    }

    /**
     * Where the registration agreement is, relative to the article host: {url, title}.
     */
    private JsonElement registrationProtocol(Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("url", "h5/agreement/register");
        result.addProperty("title", "用户注册协议");
        return result;
    }

    /**
     * A new password for the phone's user (areaCode, phone, code, password); answers true.
     */
    private JsonElement forgetPassword(Request request) throws ApiError {
        String phone = required(request, "phone");
        String password = required(request, "password");
        State.User user = state.userByPhone(phone);
        if (user == null) {
            throw new ApiError("no_user", "该手机号未注册");
        }
        if (!state.useSmsCode(request.param("areaCode", "86"), phone, required(request, "code"))) {
            throw new ApiError("code_error", "验证码错误或已失效，请重新获取");
        }
        user.password = password;
        return new JsonPrimitive(true);
    }

    /**
     * Changes the signed-in user's password: password (the old one, which must match) to newPassword.
     */
    private JsonElement updatePassword(Request request) throws ApiError {
        State.User user = loggedIn(request);
        String newPassword = required(request, "newPassword");
        if (user.password == null || !user.password.equals(required(request, "password"))) {
            throw new ApiError("old_password_error", "原密码错误");
        }
        user.password = newPassword;
        return new JsonPrimitive(true);
    }

    /**
     * Sets the user's password (userId, newPassword), which clears the "must set a password" mark; answers
     * {tmsUser: User}.
     */
    private JsonElement setPassword(Request request) throws ApiError {
        State.User user = loggedIn(request);
        user.password = required(request, "newPassword");
        user.mustSetPassword = false;
        JsonObject result = new JsonObject();
        result.add("tmsUser", userJson(user));
        return result;
    }

    /**
     * Ends the user's session.
     */
    private JsonElement logout(Request request) throws ApiError {
        State.User user = loggedIn(request);
        user.token = null;
        return new JsonPrimitive("退出成功");
    }

    /**
     * Deletes the account (userId, and its phone, which must match): the server forgets the user.
     */
    private JsonElement cancelAccount(Request request) throws ApiError {
        State.User user = loggedIn(request);
        if (!required(request, "phone").equals(user.phone)) {
            throw new ApiError("phone_error", "手机号与账号不符");
        }
        state.users.remove(user.id);
        return new JsonPrimitive("注销成功");
    }

    /**
     * Sets the signed-in user's inviter: invitationCode is the inviter's invitation code ("TD" + id) or phone. A
     * user has one inviter and can't invite themselves. Answers {tmsUser: User, menberInviteUserName}.
     */
    private JsonElement addUserReferrer(Request request) throws ApiError {
        State.User user = loggedIn(request);
        String code = required(request, "invitationCode").trim();
        State.User inviter = null;
        for (State.User candidate : state.users.values()) {
            if (candidate.invitationCode().equalsIgnoreCase(code) || code.equals(candidate.phone)) {
                inviter = candidate;
                break;
            }
        }
        if (inviter == null) {
            throw new ApiError("no_inviter", "邀请码不存在，请核实");
        }
        if (inviter == user) {
            throw new ApiError("self_inviter", "不能填写自己的邀请码");
        }
        if (user.inviterId != null && !user.inviterId.equals(inviter.id)) {
            throw new ApiError("has_inviter", "您已绑定邀请人");
        }
        if (user.inviterId == null) {
            state.invite(user, inviter);
        }
        JsonObject result = new JsonObject();
        result.add("tmsUser", userJson(user));
        result.addProperty("menberInviteUserName", inviter.name);
        return result;
    }

    /**
     * The user as the app's com.telrobex.mode.bean.User, which it stores as the current user: the session token
     * as secret, the inviter's id as menberInviteUserId (empty: the app offers the invitation-code dialog).
     */
    JsonObject userJson(State.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("phone", user.phone);
        json.addProperty("areaCode", user.areaCode);
        json.addProperty("username", user.phone);
        json.addProperty("name", user.name);
        json.addProperty("secret", user.token);
        json.addProperty("updatePwd", user.mustSetPassword);
        json.add("menberInviteUserId", string(user.inviterId));
        State.User inviter = state.user(user.inviterId);
        json.add("menberInviteUserName", string(inviter == null ? null : inviter.name));
        json.add("image", string(user.image));
        json.add("loginPluginIdWx", string(user.wechatId == null ? null : "WX"));
        json.add("openIdWx", string(user.wechatId));
        json.add("nickNameWx", string(user.wechatId == null ? null : user.wechatName));
        json.add("loginpluginid", string(user.mxId == null ? null : "MX"));
        json.add("openid", string(user.mxId));
        json.add("nickNameMx", string(user.mxId == null ? null : "MX"));
        return json;
    }

    // ------------------------------------------------------------------ job 8

    private JsonElement appConfig(Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("appLogo", state.url(state.appLogo));
        result.addProperty("appCarSign", state.url(state.appCarSign));
        return result;
    }

    /**
     * The free cars around slat/slng: 神州 in carList with shortestTimeOfArrival (minutes), 首汽 in shouQiDrivers
     * (duration in seconds), 滴滴 in didiResult by product (min_duration in minutes); nowlat/nowlng echo the
     * point, which the app matches against its pin.
     */
    private JsonElement nearbyCars(Request request) throws ApiError {
        double lat = requiredDouble(request, "slat");
        double lng = requiredDouble(request, "slng");
        List<State.Driver> drivers = state.nearbyDrivers(lat, lng);

        JsonArray carList = new JsonArray();
        JsonArray shouQi = new JsonArray();
        JsonObject didi = new JsonObject();
        String[] didiProducts = {"快车", "优享", "专车"};
        int shortest = -1;
        int didiIndex = 0;
        for (State.Driver driver : drivers) {
            JsonObject car = new JsonObject();
            car.addProperty("driverId", driver.id);
            car.addProperty("lat", driver.lat);
            car.addProperty("lng", driver.lng);
            car.addProperty("direction", driver.direction);
            car.addProperty("distance", driver.distance);
            if ("sz".equals(driver.platform)) {
                car.addProperty("duration", driver.minutes());
                carList.add(car);
                shortest = shortest < 0 ? driver.minutes() : Math.min(shortest, driver.minutes());
            } else if ("sq".equals(driver.platform)) {
                car.addProperty("duration", driver.seconds);
                shouQi.add(car);
            } else {
                String product = didiProducts[didiIndex++ % didiProducts.length];
                JsonObject group = didi.getAsJsonObject(product);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("min_duration", driver.minutes());
                    group.addProperty("count", 0);
                    group.add("drivers", new JsonArray());
                    didi.add(product, group);
                }
                car.addProperty("duration", driver.minutes());
                group.getAsJsonArray("drivers").add(car);
                group.addProperty("count", group.getAsJsonArray("drivers").size());
                group.addProperty("min_duration", Math.min(group.get("min_duration").getAsInt(), driver.minutes()));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("nowlat", lat);
        result.addProperty("nowlng", lng);
        Places.City city = Places.nearestCity(lat, lng);
        result.addProperty("cityId", city.id);
        result.add("carList", carList);
        result.addProperty("shortestTimeOfArrival", shortest);
        result.add("shouQiDrivers", shouQi);
        result.add("didiResult", didi);
        result.addProperty("total", drivers.size());
        return result;
    }

    // ------------------------------------------------------------------ job 9

    /**
     * UserHomeBean. A request without userId (nobody signed in) gets the public part: the top row, the home ads,
     * the buy entry, zero counts and level 0.
     */
    private JsonElement userHome(Request request) throws ApiError {
        State.User user = userOf(request);
        String offlineToken = request.param("offlineToken");
        if (user != null && offlineToken != null) {
            user.jpushId = offlineToken;
        }
        JsonObject home = new JsonObject();

        List<State.NavItem> navigation = new ArrayList<>(state.navigation);
        Collections.sort(navigation, (a, b) -> Integer.compare(a.sort, b.sort));
        JsonArray navList = new JsonArray();
        for (State.NavItem item : navigation) {
            JsonObject nav = new JsonObject();
            nav.addProperty("type", item.type);
            nav.addProperty("titleText", item.titleText);
            nav.addProperty("jumpUrl", state.url(item.jumpUrl));
            nav.addProperty("imageUrl", state.url(item.imageUrl != null ? item.imageUrl
                    : "static/nav_" + item.type + ".png"));
            nav.addProperty("sort", item.sort);
            nav.addProperty("newIcon", item.newIcon);
            navList.add(nav);
        }
        home.add("navigationConfigList", navList);

        JsonArray ads = new JsonArray();
        for (State.HomeAd ad : state.homeAds) {
            JsonObject json = new JsonObject();
            json.addProperty("whetherJump", ad.jumpUrl != null ? 1 : 0);
            json.addProperty("jumpUrl", state.url(ad.jumpUrl));
            json.addProperty("image", state.url(ad.image));
            json.addProperty("titleText", ad.titleText);
            json.addProperty("subtitleText", ad.subtitleText);
            json.addProperty("serviceType", ad.serviceType);
            json.addProperty("sort", ad.sort);
            ads.add(json);
        }
        home.add("adConfigList", ads);

        JsonObject buy = new JsonObject();
        buy.addProperty("whetherDisplay", state.buyShown ? 1 : 0);
        buy.addProperty("titleText", state.buyTitle);
        buy.addProperty("buttonText", state.buyButton);
        buy.addProperty("jumpUrl", state.url(state.buyUrl));
        home.add("buyConfig", buy);

        int memberLv = user == null ? 0 : user.memberLv;
        JsonObject banner = new JsonObject();
        banner.addProperty("whetherDisplay", user == null ? 0 : 1);
        banner.addProperty("image", state.url("static/member_banner_" + memberLv + ".png"));
        banner.addProperty("jumpUrl", state.url("h5/member?memberLv=" + memberLv));
        banner.addProperty("equityUrl", state.url("h5/member/equity?memberLv=" + memberLv));
        home.add("bannerConfig", banner);

        home.addProperty("memberLv", memberLv);
        home.addProperty("memberType", user == null ? 0 : user.memberType);
        home.addProperty("seed", user == null ? 0 : user.seed);
        home.addProperty("messageNum", user == null ? 0 : user.unreadCount());
        home.addProperty("securityNum", user == null ? 0 : user.contacts.size());
        home.addProperty("authQualifications", user == null ? 0 : user.authQualifications);
        home.addProperty("dayAuthNum", user == null ? state.dayAuthLimit : user.authAttemptsToday);
        home.addProperty("passLine", state.facePassLine);
        home.addProperty("isPurchaseProduct", user != null && user.giftToChoose);
        home.addProperty("purchaseProductGuide", state.url("h5/shop/giftGuide"));
        home.addProperty("purchaseProductUrl", state.url("h5/shop/gift"));
        home.addProperty("streetCashCouponURL", state.url("h5/streetCashCoupon"));
        home.addProperty("madeTravelOrderListUrl", state.url("h5/customTravel/orders"));
        if (user != null) {
            home.addProperty("actualName", user.realName);
            home.addProperty("invitationCode", user.invitationCode());
            State.User inviter = state.user(user.inviterId);
            home.addProperty("menberInviteUserName", inviter == null ? null : inviter.name);
            JsonObject company = new JsonObject();
            company.addProperty("status", user.companyStatus);
            State.Company applied = state.companyOf(user);
            company.addProperty("companyId", applied == null ? null : applied.id);
            company.addProperty("examinationFailReason", applied == null ? null : applied.failReason);
            company.addProperty("introductionCompanyPageUrl", "travelpage/company/introduction");
            company.addProperty("cooperationAgreement", "travelpage/company/agreement");
            JsonObject companyParent = new JsonObject();
            companyParent.add("pubMemberCompanyDto", company);
            home.add("companyInfo", companyParent);
        }
        return home;
    }

    private static final String[][] SAFETY_ITEMS = {
            {"emergency_contacter", "紧急联系人"},
            {"emergency_help", "一键报警"},
            {"care_treasure", "行程守护"},
            {"privacy_number", "号码保护"},
            {"record_authorize", "录音授权"},
            {"features_description", "安全功能说明"},
    };

    /**
     * SafetyCenterBean: whether the user has emergency contacts, the passenger ban, and the safety pages.
     */
    private JsonElement convoy(Request request) throws ApiError {
        State.User user = loggedIn(request);
        JsonObject result = new JsonObject();
        result.addProperty("isContacterSetting", !user.contacts.isEmpty());

        JsonObject ban = new JsonObject();
        boolean banned = user.isBanned();
        ban.addProperty("status", banned ? 1 : 0);
        ban.addProperty("ban_end_time", String.valueOf(banned ? user.banEndTime : 0L));
        ban.addProperty("ban_msg", banned ? "因您违反平台规定，暂停叫车服务" : "");
        ban.addProperty("ban_h5_url", state.url("h5/safety/ban?userId=" + user.id));
        result.add("passengerBanStatus", ban);

        String cityId = request.param("cityId", "");
        JsonArray data = new JsonArray();
        for (String[] item : SAFETY_ITEMS) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", item[0]);
            entry.addProperty("name", item[1]);
            entry.addProperty("icon_url", state.url("static/safety_" + item[0] + ".png"));
            entry.addProperty("url", state.url("h5/safety/" + item[0] + "?userId=" + user.id + "&cityId=" + cityId
                    + (request.param("orderId") == null ? "" : "&orderId=" + request.param("orderId"))));
            data.add(entry);
        }
        result.add("data", data);
        return result;
    }

    // ------------------------------------------------------------------ job 10

    /**
     * Keyword search (input) over the place list, in the city (cityName) when the list has places there:
     * addressList.place_data of {displayname, address, city, lat, lng}.
     */
    private JsonElement address(Request request) throws ApiError {
        String input = required(request, "input");
        String cityName = request.param("cityName", "");
        JsonArray places = new JsonArray();
        for (Places.Place place : Places.search(cityName, input)) {
            JsonObject json = new JsonObject();
            json.addProperty("uid", place.id);
            json.addProperty("displayname", place.name);
            json.addProperty("address", place.fullAddress());
            json.addProperty("city", place.shortCity());
            json.addProperty("district", place.district);
            json.addProperty("lat", place.lat);
            json.addProperty("lng", place.lng);
            places.add(json);
        }
        JsonObject addressList = new JsonObject();
        addressList.add("place_data", places);
        addressList.addProperty("total", places.size());
        JsonObject result = new JsonObject();
        result.add("addressList", addressList);
        return result;
    }

    /**
     * The cities where trips may start (type start) or end (type end), as cityId → name.
     */
    private JsonElement cityList(Request request) throws ApiError {
        String type = required(request, "type");
        if (!"start".equals(type) && !"end".equals(type)) {
            throw new ApiError("param_error", "type 只能是 start 或 end");
        }
        JsonObject result = new JsonObject();
        for (Places.City city : Places.CITIES) {
            if ("start".equals(type) ? city.start : city.end) {
                result.addProperty(city.id, city.name);
            }
        }
        return result;
    }

    private static JsonElement addressJson(State.Address address) {
        if (address == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", address.id);
        json.addProperty("type", address.type);
        json.addProperty("addressName", address.addressName);
        json.addProperty("detailedAddressName", address.detailedAddressName);
        json.addProperty("longitude", address.longitude);
        json.addProperty("latitude", address.latitude);
        json.addProperty("placeId", address.placeId);
        json.addProperty("cityName", address.cityName);
        return json;
    }

    /**
     * QuickAddress: the user's home, company and favourites.
     */
    private JsonElement quickAddresses(Request request) throws ApiError {
        State.User user = loggedIn(request);
        JsonObject result = new JsonObject();
        result.add("home", addressJson(user.home));
        result.add("office", addressJson(user.office));
        JsonArray list = new JsonArray();
        for (State.Address address : user.collections) {
            list.add(addressJson(address));
        }
        result.add("addList", list);
        return result;
    }

    /**
     * Saves the address as home (type 1, replacing the old one), company (2) or a favourite (3; each one sent is
     * its own entry); answers the saved CollectionAddress.
     */
    private JsonElement collectAddress(Request request) throws ApiError {
        State.User user = loggedIn(request);
        int type = request.intParam("type", 0);
        if (type < 1 || type > 3) {
            throw new ApiError("param_error", "地址类型错误");
        }
        State.Address address = new State.Address();
        address.type = type;
        address.addressName = required(request, "addressName");
        address.detailedAddressName = request.param("detailedAddressName", address.addressName);
        address.latitude = requiredDouble(request, "latitude");
        address.longitude = requiredDouble(request, "longitude");
        address.placeId = request.param("placeId");
        if (address.placeId == null || address.placeId.isEmpty()) {
            address.placeId = state.nextId("PL");
        }
        address.cityName = request.param("cityName");
        address.id = state.nextId("A");
        if (type == 1) {
            user.home = address;
        } else if (type == 2) {
            user.office = address;
        } else {
            user.collections.add(address);
        }
        return addressJson(address);
    }

    private JsonElement cancelAddress(Request request) throws ApiError {
        State.User user = loggedIn(request);
        String id = required(request, "collectionAddressId");
        if (user.home != null && id.equals(user.home.id)) {
            user.home = null;
        } else if (user.office != null && id.equals(user.office.id)) {
            user.office = null;
        } else {
            boolean removed = false;
            for (int i = 0; i < user.collections.size(); i++) {
                if (id.equals(user.collections.get(i).id)) {
                    user.collections.remove(i);
                    removed = true;
                    break;
                }
            }
            if (!removed) {
                throw new ApiError("no_address", "收藏地址不存在");
            }
        }
        return new JsonPrimitive(id);
    }

    // ------------------------------------------------------------------ jobs 11-16: calling a car

    /**
     * The fares of the trip (Pricing.price) for serviceId: from slat/slng to elat/elng leaving at departureTime
     * (epoch seconds; default now), or a charter package (11, 12: no end). Each answer has its own estimateId.
     */
    private JsonElement price(Request request) throws ApiError {
        State.User user = loggedIn(request);
        Pricing.Trip trip = trip(request);
        String estimateId = state.nextId("E");
        return Pricing.price(state, user, trip, request.intParam("serviceId", 14), estimateId);
    }

    /**
     * WalletHomeInfo: the balances (Modian, Modou, points, commission) of the signed-in user, whether a payment
     * password is set, and the Modou cards not yet exchanged.
     */
    private JsonElement walletInfo(Request request) throws ApiError {
        State.User user = loggedIn(request);
        JsonObject result = new JsonObject();
        result.addProperty("modian", user.modian);
        result.addProperty("modou", user.modou);
        result.addProperty("memberScore", user.score);
        result.addProperty("freezeScore", 0);
        result.addProperty("memberCashRevenue", user.cash);
        result.addProperty("payPassword", user.payPassword != null);
        int unused = 0;
        for (State.ModouCard card : user.modouCards) {
            unused += card.usedTime == 0 ? 1 : 0;
        }
        result.addProperty("userModouCardNum", unused);
        result.addProperty("userCoupons", Coupons.usable(user));
        result.addProperty("mdProportion", 1);
        result.addProperty("scoreTxt", "积分可赠送给好友，也可用于抵扣车费");
        result.addProperty("cashTransferMdTxt", "收益可转入钱包，1元=1摩点");
        return result;
    }

    /**
     * The airports of the city (cityId), as Airport beans.
     */
    private JsonElement cityAirports(Request request) throws ApiError {
        String cityId = required(request, "cityId");
        JsonArray list = new JsonArray();
        for (Places.Airport airport : Places.AIRPORTS) {
            if (airport.cityId.equals(cityId)) {
                list.add(airportJson(airport));
            }
        }
        return list;
    }

    private static JsonObject airportJson(Places.Airport airport) {
        JsonObject json = new JsonObject();
        json.addProperty("code", airport.code);
        json.addProperty("name", airport.name);
        json.addProperty("lat", String.valueOf(airport.lat));
        json.addProperty("lng", String.valueOf(airport.lng));
        return json;
    }

    /**
     * The legs of flight planeNumber on the day of date (epoch seconds, Beijing time), as FlightInfo beans: the
     * arrival airport (name, code, position, terminal) and the planned departure and arrival times; none for an
     * unknown number.
     */
    private JsonElement flights(Request request) throws ApiError {
        String number = required(request, "planeNumber").trim().toUpperCase(Locale.US);
        long date = (long) requiredDouble(request, "date");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        String dayText = day.format(new Date(date * 1000L));
        JsonArray list = new JsonArray();
        for (State.Flight flight : state.flights) {
            if (!flight.number.equals(number)) {
                continue;
            }
            Places.Airport to = Places.airport(flight.to);
            JsonObject json = new JsonObject();
            json.addProperty("airportId", to.code);
            json.addProperty("airportName", to.name);
            json.addProperty("arrCode", to.code);
            json.addProperty("depCode", flight.from);
            json.addProperty("locationLa", String.valueOf(to.lat));
            json.addProperty("locationLo", String.valueOf(to.lng));
            json.addProperty("terminal", flight.terminal);
            json.addProperty("planDate", dayText + " " + flight.departs + ":00");
            String arrivalDay = flight.arrives.compareTo(flight.departs) < 0
                    ? day.format(new Date(date * 1000L + 86400000L)) : dayText;
            json.addProperty("arrDate", arrivalDay + " " + flight.arrives + ":00");
            json.addProperty("state", "计划");
            list.add(json);
        }
        return list;
    }

    /**
     * Where the charge rules of the platform (threePartyType 1 神州, 2 首汽, 3 滴滴), service and city are: {url}, a
     * page of the server.
     */
    private JsonElement chargeRulesUrl(Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("url", state.url("h5/rules/charge?threePartyType=" + request.param("threePartyType", "1")
                + "&serviceId=" + request.param("serviceId", "") + "&cityId=" + request.param("cityId", "")));
        return result;
    }

    /**
     * Where the Alipay questions page is, relative to the article host: {url}.
     */
    private JsonElement alipayProblemsUrl(Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("url", "h5/help/alipay");
        return result;
    }

    private static Pricing.Trip trip(Request request) throws ApiError {
        int serviceId = request.intParam("serviceId", 14);
        double slat = requiredDouble(request, "slat");
        double slng = requiredDouble(request, "slng");
        long departure = System.currentTimeMillis() / 1000L;
        String time = request.param("departureTime");
        if (time != null && time.matches("\\d+")) {
            departure = Long.parseLong(time);
        }
        if (serviceId == 11 || serviceId == 12) {
            return Pricing.Trip.of(slat, slng, null, null, departure, serviceId == 11 ? 4 : 8, serviceId == 11 ? 50 : 100);
        }
        return Pricing.Trip.of(slat, slng, requiredDouble(request, "elat"), requiredDouble(request, "elng"), departure,
                0, 0);
    }

    // ------------------------------------------------------------------ job 63

    /**
     * The published version when it is newer than the app's (versionNumber: a version name such as "1.2.0" is
     * compared with the published name part by part, a plain number with the published number); otherwise the
     * answer "already the latest" (a failure code, on which the app goes on to its home ads).
     */
    private JsonElement latestVersion(Request request) throws ApiError {
        State.Version version = state.latestVersion;
        int userType = request.intParam("userType", 2);
        String current = request.param("versionNumber", "");
        if (version == null || version.userType != userType || !isNewer(version, current)) {
            throw new ApiError("latest_version", "已是最新版本");
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", version.id);
        result.addProperty("versionName", version.versionName);
        result.addProperty("versionNumber", version.versionNumber);
        result.addProperty("mandatoryUpdating", version.forced);
        result.addProperty("updateType", version.forced ? 1 : 0);
        result.addProperty("connect", state.url(version.url));
        result.addProperty("client", "android");
        result.addProperty("timeStamp",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(version.time)));
        JsonArray notes = new JsonArray();
        for (String note : version.notes) {
            notes.add(note);
        }
        result.add("updateContent", notes);
        return result;
    }

    static boolean isNewer(State.Version version, String current) {
        current = current.trim();
        if (current.isEmpty()) {
            return true;
        }
        if (current.matches("\\d+")) {
            try {
                return version.versionNumber > Long.parseLong(current);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return compareNames(version.versionName, current) > 0;
    }

    static int compareNames(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0;
            long q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    // ------------------------------------------------------------------ job 64

    /**
     * AdvertisementBean for the node: the ads the viewer may still see today, the node's interval (seconds; a
     * node without one answers the openApp interval, which the app keeps from any answer for its openApp check),
     * the user's push mark (toke), and for memberAutomaticUp a memberMark when the user's level rose since the
     * last announcement.
     */
    private JsonElement adList(Request request) throws ApiError {
        String node = required(request, "node");
        State.User user = userOf(request);
        JsonObject result = new JsonObject();
        result.addProperty("popupType", 0);
        Integer interval = state.adIntervals.containsKey(node) ? state.adIntervals.get(node)
                : state.adIntervals.get("openApp");
        result.addProperty("intervalTime", interval == null ? 0 : interval);
        result.addProperty("orderId", request.param("no", ""));
        result.add("toke", string(user == null ? null : user.pushMark));

        JsonArray list = new JsonArray();
        if ("memberAutomaticUp".equals(node) && user != null && user.memberLv > user.memberLvShown) {
            JsonObject mark = new JsonObject();
            mark.addProperty("id", "member-lv-" + user.memberLv);
            mark.addProperty("adNo", "member-lv-" + user.memberLv);
            mark.addProperty("ejectNode", node);
            mark.addProperty("isLinkUrl", 1);
            mark.addProperty("num", 1);
            mark.addProperty("linkType", "web");
            mark.addProperty("linkUrl", state.url("h5/member/equity?memberLv=" + user.memberLv));
            mark.addProperty("imageUrl", state.url("static/member_lv" + user.memberLv + ".png"));
            mark.addProperty("remark", "会员等级升级为 " + user.memberLv);
            result.add("memberMark", mark);
            user.memberLvShown = user.memberLv;
        } else {
            for (State.Ad ad : state.serveAds(node, user == null ? null : user.id)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", ad.id);
                json.addProperty("adNo", ad.id);
                json.addProperty("ejectNode", ad.node);
                json.addProperty("isLinkUrl", ad.linkType != null && ad.linkUrl != null ? 1 : 0);
                json.addProperty("num", ad.num);
                json.addProperty("linkType", ad.linkType);
                json.addProperty("linkUrl", "web".equals(ad.linkType) ? state.url(ad.linkUrl) : ad.linkUrl);
                json.addProperty("imageUrl", state.url(ad.imageUrl));
                json.addProperty("remark", ad.title);
                list.add(json);
            }
        }
        result.add("list", list);
        return result;
    }

    private JsonElement addAdCount(Request request) throws ApiError {
        String id = required(request, "adId");
        State.Ad ad = state.ad(id);
        if (ad == null) {
            throw new ApiError("no_ad", "广告不存在");
        }
        ad.clicks++;
        JsonObject result = new JsonObject();
        result.addProperty("adId", ad.id);
        result.addProperty("clicks", ad.clicks);
        return result;
    }

    /**
     * Binds the user's push mark: onlyMark + "_USER", which getAdList then reports as toke.
     */
    private JsonElement updatePushToken(Request request) throws ApiError {
        State.User user = loggedIn(request);
        String onlyMark = required(request, "onlyMark");
        user.pushMark = onlyMark + "_USER";
        return new JsonPrimitive(user.pushMark);
    }
}
