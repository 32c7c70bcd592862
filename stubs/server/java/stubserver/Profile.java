/* Part of the stand-in for the app's backend (stubserver.StubServer): the user's own settings — his profile,
   nickname and linked accounts, a new phone (after the SMS code sent to it), feedback kept for the back office,
   the about-us and legal pages, and the state of his real-name verification. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class Profile {

    private final State state;
    private final Endpoints endpoints;

    private Profile(State state, Endpoints endpoints) {
        this.state = state;
        this.endpoints = endpoints;
    }

    static void register(State state, Endpoints endpoints) {
        Profile profile = new Profile(state, endpoints);
        endpoints.route("GET", "api/tms/tmsUser/getUserById", request -> endpoints.userJson(endpoints.loggedIn(request)));
        endpoints.route("GET", "api/tms/tmsUser/upUserInformation", profile::rename);
        endpoints.route("GET", "api/tms/tmsUser/upPhone", profile::changePhone);
        endpoints.route("GET", "api/tms/tmsUser/unbind", profile::unbind);
        endpoints.route("POST", "api/tms/tmsUser/upaVatar", profile::avatar);
        endpoints.route("GET", "api/tms/tmsFeedback/addFeedback", profile::feedback);
        endpoints.route("GET", "api/tms/tmsArticle/findAbout", request -> page("h5/about"));
        endpoints.route("GET", "api/tms/tmsArticle/findLaw", request -> page("h5/law"));
        endpoints.route("GET", "api/v2/china/userAuth/getUserAuthInfo", profile::realName);
    }

    /**
     * The real-name verification's state: 3 verified (with the name and ID number), 1 the last check failed (with
     * the checks left today and in all, againAuth), 0 none yet.
     */
    private JsonElement realName(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonObject result = new JsonObject();
        int state = user.authQualifications == 3 ? 3 : user.authFailed ? 1 : 0;
        result.addProperty("authState", state);
        result.addProperty("againAuth", state == 1);
        result.addProperty("usersAuthType", 2);
        result.addProperty("daySurplusNum", user.authAttemptsToday);
        result.addProperty("totalSurplusNum", user.authAttemptsLeft);
        if (state == 3) {
            JsonObject info = new JsonObject();
            info.addProperty("username", user.realName);
            info.addProperty("carId", user.idCard);
            result.add("tmsChinaUserAuthInfo", info);
        }
        return result;
    }

    private static JsonElement page(String url) {
        JsonObject result = new JsonObject();
        result.addProperty("url", url);
        return result;
    }

    /**
     * A new nickname (name) for the signed-in user.
     */
    private JsonElement rename(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String name = Endpoints.required(request, "name").trim();
        if (name.isEmpty()) {
            throw new Endpoints.ApiError("param_error", "请输入昵称");
        }
        user.name = name;
        return new JsonPrimitive(true);
    }

    /**
     * The signed-in user's phone (oldPhone) becomes newPhone in areaCode, with the SMS code sent to newPhone; a
     * phone another user has is refused.
     */
    private JsonElement changePhone(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String areaCode = request.param("areaCode", "86");
        String phone = Endpoints.required(request, "newPhone");
        if (!user.phone.equals(Endpoints.required(request, "oldPhone"))) {
            throw new Endpoints.ApiError("param_error", "原手机号不正确");
        }
        synchronized (state) {
            if (state.userByPhone(phone) != null) {
                throw new Endpoints.ApiError("phone_registered", "该手机号已注册");
            }
            if (!state.useSmsCode(areaCode, phone, Endpoints.required(request, "code"))) {
                throw new Endpoints.ApiError("code_error", "验证码错误或已失效，请重新获取");
            }
            user.phone = phone;
            user.areaCode = areaCode;
        }
        return new JsonPrimitive(true);
    }

    /**
     * A new avatar (the file part vatar): kept and served under upload/, a new address each time; answers User.
     */
    private JsonElement avatar(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        byte[] picture = request.files.get("vatar");
        if (picture == null || picture.length == 0) {
            throw new Endpoints.ApiError("param_error", "请选择头像");
        }
        user.image = state.keep("avatar" + user.id + "_", picture);
        return endpoints.userJson(user);
    }

    /**
     * Unlinks the signed-in user's WeChat (loginPluginID WX) or "MX" account (openId: the account).
     */
    private JsonElement unbind(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        boolean wechat = "WX".equals(Endpoints.required(request, "loginPluginID"));
        String account = Endpoints.required(request, "openId");
        if (!account.equals(wechat ? user.wechatId : user.mxId)) {
            throw new Endpoints.ApiError("not_bound", "未绑定该账号");
        }
        if (wechat) {
            user.wechatId = null;
        } else {
            user.mxId = null;
        }
        return new JsonPrimitive(wechat ? "WX" : "MX");
    }

    private JsonElement feedback(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        String content = Endpoints.required(request, "feedbackContent");
        synchronized (state) {
            state.feedback.add(user.id + ": " + content);
        }
        return new JsonPrimitive(true);
    }
}
