/* Part of the stand-in for the app's backend (stubserver.StubServer): what an operator or a driver does to the
   server, as GET /operator/<action>?params, each answering one plain-text line of what changed (the start's
   `server PATH` command sends these). */
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class Operator {

    interface Action {
        String run(Request request);
    }

    private final State state;
    private final Map<String, Action> actions = new LinkedHashMap<>();

    Operator(State state) {
        this.state = state;
        actions.put("version", this::version);
        actions.put("ad", this::ad);
        actions.put("homead", this::homeAd);
        actions.put("drivers", this::drivers);
        actions.put("user", this::user);
        actions.put("message", this::message);
        actions.put("ban", this::ban);
        actions.put("login", this::login);
        actions.put("verify", this::verify);
        actions.put("push", this::push);
        actions.put("jpush", this::jpush);
        actions.put("state", this::dump);
    }

    /**
     * Adds an action (those of the orders, the shop, the wallet and the other parts).
     */
    void put(String name, Action action) {
        actions.put(name, action);
    }

    String run(String name, Request request) {
        Action action = actions.get(name);
        if (action == null) {
            return "unknown operator action '" + name + "'; known: " + String.join(", ", actions.keySet());
        }
        try {
            return action.run(request);
        } catch (IllegalArgumentException e) {
            return "error: " + e.getMessage();
        }
    }

    private static boolean flag(Request request, String name) {
        String value = request.param(name, "0");
        return "1".equals(value) || "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value);
    }

    static String required(Request request, String name) {
        String value = request.param(name);
        if (value == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    /**
     * The user named by userId or phone.
     */
    State.User userParam(Request request) {
        String id = request.param("userId");
        State.User user = id != null ? state.user(id) : state.userByPhone(request.param("phone"));
        if (user == null) {
            throw new IllegalArgumentException("no such user (give userId= or phone=)");
        }
        return user;
    }

    /**
     * version?versionNumber=200[&versionName=2.0.0][&forced=1][&url=...][&notes=a;b][&size=BYTES][&userType=2];
     * version?clear=1 withdraws it.
     */
    private String version(Request request) {
        if (flag(request, "clear")) {
            state.latestVersion = null;
            return "version withdrawn: none published";
        }
        int number = request.intParam("versionNumber", -1);
        if (number < 0) {
            throw new IllegalArgumentException("missing versionNumber");
        }
        State.Version version = new State.Version();
        version.id = state.nextId("V");
        version.versionNumber = number;
        version.versionName = request.param("versionName", nameOf(number));
        version.forced = flag(request, "forced");
        version.apkSize = request.intParam("size", state.apkSize);
        version.url = request.param("url", "download/app-" + version.versionName + ".apk");
        version.userType = request.intParam("userType", 2);
        String notes = request.param("notes", "版本 " + version.versionName + " 更新");
        version.notes = new ArrayList<>(Arrays.asList(notes.split(";")));
        version.time = System.currentTimeMillis();
        state.latestVersion = version;
        return "version " + version.versionName + " (" + number + ") published" + (version.forced ? ", forced" : "")
                + "; package " + state.url(version.url) + " (" + version.apkSize + " bytes)";
    }

    /**
     * 200 → "2.0.0": the digits of the number, dotted.
     */
    static String nameOf(int number) {
        String digits = String.valueOf(number);
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            name.append(i == 0 ? "" : ".").append(digits.charAt(i));
        }
        return name.toString();
    }

    /**
     * ad?node=openApp&title=..[&image=..][&linkType=web|inside&link=..][&num=N][&sort=N][&interval=SECONDS];
     * ad?node=..&clear=1 removes the node's ads; only interval= sets the node's interval.
     */
    private String ad(Request request) {
        String node = request.param("node", "openApp");
        StringBuilder out = new StringBuilder();
        if (flag(request, "clear")) {
            int removed = 0;
            for (Iterator<State.Ad> it = state.ads.iterator(); it.hasNext(); ) {
                if (it.next().node.equals(node)) {
                    it.remove();
                    removed++;
                }
            }
            out.append(removed).append(" ads removed from ").append(node);
        }
        if (request.param("interval") != null) {
            state.adIntervals.put(node, request.intParam("interval", 0));
        }
        if (request.param("title") != null || request.param("image") != null) {
            State.Ad ad = new State.Ad();
            ad.id = state.nextId("AD");
            ad.node = node;
            ad.title = request.param("title", "广告 " + ad.id);
            ad.imageUrl = request.param("image", "static/ad_" + ad.id + ".png");
            if (!ad.imageUrl.startsWith("http") && !ad.imageUrl.contains("/")) {
                ad.imageUrl = "static/" + ad.imageUrl;
            }
            ad.linkUrl = request.param("link");
            ad.linkType = ad.linkUrl == null ? null : request.param("linkType", "web");
            ad.num = request.intParam("num", 0);
            ad.sort = request.intParam("sort", state.ads.size() + 1);
            state.ads.add(ad);
            out.append(out.length() > 0 ? "; " : "").append("ad ").append(ad.id).append(" '").append(ad.title)
                    .append("' added to ").append(node);
        }
        int count = 0;
        for (State.Ad ad : state.ads) {
            if (ad.node.equals(node)) {
                count++;
            }
        }
        Integer interval = state.adIntervals.get(node);
        out.append(out.length() > 0 ? "; " : "").append(node).append(": ").append(count).append(" ads, interval ")
                .append(interval == null ? 0 : interval).append(" s");
        return out.toString();
    }

    /**
     * homead?serviceType=14&image=..&title=..[&subtitle=..][&url=..][&sort=N]; homead?clear=1.
     */
    private String homeAd(Request request) {
        if (flag(request, "clear")) {
            int n = state.homeAds.size();
            state.homeAds.clear();
            return n + " home ads removed";
        }
        State.HomeAd ad = new State.HomeAd();
        ad.id = state.nextId("H");
        ad.serviceType = request.intParam("serviceType", 14);
        ad.titleText = request.param("title", "");
        ad.subtitleText = request.param("subtitle", "");
        ad.image = request.param("image", "static/home_ad_" + ad.id + ".png");
        ad.jumpUrl = request.param("url");
        ad.sort = request.intParam("sort", state.homeAds.size() + 1);
        state.homeAds.add(ad);
        return "home ad " + ad.id + " added for service " + ad.serviceType + " (" + state.homeAds.size() + " home ads)";
    }

    /**
     * drivers?count=N[&platform=sz|sq|dd]: the free drivers around any point, per platform.
     */
    private String drivers(Request request) {
        int count = request.intParam("count", -1);
        if (count < 0) {
            throw new IllegalArgumentException("missing count");
        }
        String platform = request.param("platform");
        for (String p : State.PLATFORMS) {
            if (platform == null || platform.equals(p)) {
                state.driverCounts.put(p, count);
            }
        }
        return "drivers per platform: " + state.driverCounts;
    }

    /**
     * user?phone=..[&areaCode=86][&name=..][&password=..][&memberLv=N][&memberType=N][&seed=N][&auth=N]
     * [&companyStatus=N][&gift=1|0][&inviter=PHONE][&updatePwd=1][&wechat=OPENID][&mx=CODE][&modian=YUAN]: creates the
     * user or changes it (updatePwd: must set a new password at the next login; wechat, mx: the bound sign-in
     * accounts; modian: the wallet balance).
     */
    private String user(Request request) {
        String phone = required(request, "phone");
        State.User user = state.userByPhone(phone);
        boolean created = user == null;
        if (created) {
            user = state.addUser(request.param("areaCode", "86"), phone);
        }
        user.name = request.param("name", user.name);
        user.password = request.param("password", user.password);
        user.memberLv = request.intParam("memberLv", user.memberLv);
        user.memberType = request.intParam("memberType", user.memberType);
        user.seed = request.intParam("seed", user.seed);
        user.authQualifications = request.intParam("auth", user.authQualifications);
        user.companyStatus = request.intParam("companyStatus", user.companyStatus);
        if (request.param("gift") != null) {
            user.giftToChoose = flag(request, "gift");
        }
        if (request.param("updatePwd") != null) {
            user.mustSetPassword = flag(request, "updatePwd");
        }
        if (request.param("modian") != null) {
            user.modian = Double.parseDouble(request.param("modian"));
        }
        user.wechatId = request.param("wechat", user.wechatId);
        user.mxId = request.param("mx", user.mxId);
        if (request.param("inviter") != null) {
            State.User inviter = state.userByPhone(request.param("inviter"));
            if (inviter == null) {
                throw new IllegalArgumentException("no user with phone " + request.param("inviter"));
            }
            if (!inviter.id.equals(user.inviterId)) {
                state.invite(user, inviter);
            }
        }
        return "user " + user.id + " phone " + user.phone + (created ? " created" : " changed") + ", memberLv "
                + user.memberLv + ", auth " + user.authQualifications;
    }

    /**
     * message?userId=..|phone=..&title=..&content=..[&url=PATH]: a new unread message for the user (url: the page it
     * opens).
     */
    private String message(Request request) {
        State.User user = userParam(request);
        State.Message message = state.addMessage(user, request.param("title", "系统消息"),
                request.param("content", ""));
        message.url = request.param("url");
        return "message " + message.id + " to user " + user.id + " (" + user.unreadCount() + " unread)";
    }

    /**
     * ban?userId=..|phone=..&minutes=N: bans the passenger for N minutes (0 lifts it).
     */
    private String ban(Request request) {
        State.User user = userParam(request);
        int minutes = request.intParam("minutes", 0);
        user.banEndTime = minutes <= 0 ? 0 : System.currentTimeMillis() / 1000L + minutes * 60L;
        return minutes <= 0 ? "user " + user.id + " not banned" : "user " + user.id + " banned until " + user.banEndTime;
    }

    /**
     * login?userId=..|phone=..: the account logs in on another device, which ends the app's session.
     */
    private String login(Request request) {
        State.User user = userParam(request);
        state.startSession(user);
        return "user " + user.id + " logged in on another device; earlier sessions ended";
    }

    /**
     * verify?userId=..|phone=..&name=..&idcard=..: the operator, having checked the user's papers by hand, records the
     * real name and ID number as verified (authQualifications 3); verify?userId=..|phone=..&fail=1 records a failed
     * check, counted against the checks left today and in all.
     */
    private String verify(Request request) {
        State.User user = userParam(request);
        if (flag(request, "fail")) {
            user.authFailed = true;
            user.authAttemptsToday = Math.max(0, user.authAttemptsToday - 1);
            user.authAttemptsLeft = Math.max(0, user.authAttemptsLeft - 1);
            user.authQualifications = user.authAttemptsLeft == 0 ? 2 : user.authAttemptsToday == 0 ? 1 : 0;
            return "user " + user.id + " failed a check; " + user.authAttemptsToday + " left today, "
                    + user.authAttemptsLeft + " in all";
        }
        user.realName = required(request, "name");
        user.idCard = required(request, "idcard");
        user.authFailed = false;
        user.authQualifications = 3;
        return "user " + user.id + " verified as " + user.realName;
    }

    /**
     * push?userId=..|phone=..&type=..[&result=..]: a push to the user's topic (result: JSON or plain text).
     */
    private String push(Request request) {
        State.User user = userParam(request);
        String result = request.param("result", "");
        JsonElement value;
        try {
            value = new JsonParser().parse(result);
        } catch (JsonParseException e) {
            value = new JsonPrimitive(result);
        }
        state.push(user, required(request, "type"), value);
        return "pushed type " + request.param("type") + " to " + user.id + "_USER";
    }

    /**
     * jpush?userId=..|phone=..&title=..&content=..[&type=3|2|URL]: a JPush notification to the device the user's
     * home last named (its registration id); jpush?..&register=1: the service registers that device again.
     */
    private String jpush(Request request) {
        State.User user = userParam(request);
        if (user.jpushId == null) {
            throw new IllegalArgumentException("user " + user.id + " has no JPush device yet (the home names it)");
        }
        JsonObject message = new JsonObject();
        if (flag(request, "register")) {
            message.addProperty("register", true);
        } else {
            message.addProperty("title", request.param("title", "通知"));
            message.addProperty("content", request.param("content", ""));
            JsonObject extras = new JsonObject();
            extras.addProperty("type", request.param("type", ""));
            message.add("extras", extras);
        }
        state.publish("jpush/" + user.jpushId, message.toString());
        return "JPush " + (message.has("register") ? "registration" : "notification") + " to device " + user.jpushId;
    }

    /**
     * state: everything the server holds, as JSON (the request log as its size and last calls).
     */
    private String dump(Request request) {
        JsonObject json = new GsonBuilder().create().toJsonTree(state).getAsJsonObject();
        int calls = state.calls.size();
        json.remove("calls");
        json.addProperty("callCount", calls);
        json.add("lastCalls", new GsonBuilder().create().toJsonTree(
                state.calls.subList(Math.max(0, calls - 10), calls)));
        return new GsonBuilder().setPrettyPrinting().create().toJson(json);
    }
}
