/* Part of the stand-in for the app's backend (stubserver.StubServer): inviting and sharing — the share activity
   and its link (the user's invitation code in it), the shares counted, the awards for the users who took the
   user's code (State.invite books them), the activity rules page, and a member's distribution income. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers five routes, and every one but the rules page needs a logged-in user.
 * shareSuccessStatistics only adds one to the user's shares, under the State lock.
 * inviteAwardHistory walks state.invitations from newest to oldest, keeps the user's own and sums
 * their awards; a page holds ten, so page 2 shows entries 10 to 19, and awardStatus 3 gives an
 * empty list with the same totals. The distribution page lists only the positive "agent" and
 * "training" bills from Income.cashBills and sums them through State.round2.
 */
final class Share {

    static final String TITLE = "邀请好友 一起出行";
    static final String DESCRIBE = "好友用你的邀请码注册，你得" + State.INVITE_AWARD + "魔点";

    private final State state;
    private final Endpoints endpoints;

    private Share(State state, Endpoints endpoints) {
        this.state = state;
        this.endpoints = endpoints;
    }

    static void register(State state, Endpoints endpoints) {
        Share share = new Share(state, endpoints);
        String activity = "api/v1/china/tmsShareActivity/";
        endpoints.route("GET", activity + "acquireActivityLink", share::activity);
        endpoints.route("GET", activity + "shareSuccessStatistics", share::shared);
        endpoints.route("GET", activity + "inviteAwardHistory", share::awards);
        endpoints.route("GET", "api/tms/tmsArticle/findShareActityRule", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("url", "h5/share/rules");
            return result;
        });
        endpoints.route("GET", "api/china/menber/incomeDetails", share::distribution);
    }

    private String link(State.User user) {
        return state.url("h5/share/invite?invitationCode=" + user.invitationCode());
    }

    private JsonElement activity(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonObject result = new JsonObject();
        result.addProperty("activityTitle", TITLE);
        result.addProperty("activityDescribe", DESCRIBE);
        result.addProperty("activityImage", "static/share_activity.png");
        result.addProperty("appShareBackgroundImg", state.url("static/share_background.png"));
        result.addProperty("appQRCodeBackgroundImg", state.url("static/share_qrcode_background.png"));
        result.addProperty("activityLink", link(user));
        return result;
    }

    private JsonElement shared(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        synchronized (state) {
            user.shares++;
        }
        return new JsonObject();
    }

    /**
     * The user's invitations (awardStatus 1), the awards got for them (2) and those lost (3: none, an award is
     * booked when the code is taken), 10 a page, with the totals.
     */
    private JsonElement awards(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int status = request.intParam("awardStatus", 1);
        int page = Math.max(1, request.intParam("page", 1));
        List<State.Invitation> mine = new ArrayList<>();
        double modian = 0;
        synchronized (state) {
            for (int i = state.invitations.size() - 1; i >= 0; i--) {
                State.Invitation invitation = state.invitations.get(i);
                if (invitation.inviterId.equals(user.id)) {
                    mine.add(invitation);
                    modian += invitation.award;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; status != 3 && i < Math.min(mine.size(), page * 10); i++) {
            State.Invitation invitation = mine.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("receiverId", invitation.inviteePhone);
            json.addProperty("receiverNewFlag", invitation.newUser ? "1" : "0");
            json.addProperty("receiverTime", invitation.time);
            json.addProperty("awardDate", invitation.time);
            json.addProperty("awardModian", invitation.award);
            json.addProperty("newUseFlag", "0");
            json.addProperty("oldUseFlag", "0");
            list.add(json);
        }
        JsonObject result = new JsonObject();
        result.addProperty("modianTotal", String.format(Locale.US, "%.2f", modian));
        result.addProperty("couponTotal", "0");
        result.addProperty("alreadyInviteNum", String.valueOf(mine.size()));
        result.addProperty("alreadyAcquireNum", String.valueOf(mine.size()));
        result.addProperty("alreadyLoseNum", "0");
        result.add("shareAwardList", list);
        return result;
    }

    /**
     * A member's distribution page: the income booked for him (operator command income), the people he invited,
     * and the activity, link and poster to invite more.
     */
    private JsonElement distribution(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonArray list = new JsonArray();
        double total = 0;
        synchronized (state) {
            for (State.Bill bill : Income.cashBills(state, user)) {
                if (bill.amount > 0 && (bill.kind.equals("agent") || bill.kind.equals("training"))) {
                    JsonObject json = new JsonObject();
                    json.addProperty("title", bill.title);
                    json.addProperty("userInfo", bill.title);
                    json.addProperty("ruleInfo", String.format(Locale.US, "+%.2f", bill.amount));
                    json.addProperty("memberAmount", String.format(Locale.US, "%.2f", bill.amount));
                    json.addProperty("createDate",
                            State.format(bill.time));
                    list.add(json);
                    total += bill.amount;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("resultList", list);
        result.addProperty("accumulativeRevenue", State.round2(total));
        result.addProperty("estimatedRevenue", 0);
        result.addProperty("num", state.invitees(user));
        result.addProperty("menberLv", user.memberLv);
        result.addProperty("bannerImageUrl", state.url("static/distribution_banner.png"));
        result.addProperty("qrCodeImageUrl", state.url("static/distribution_poster.png"));
        result.addProperty("shareUrl", link(user));
        result.addProperty("activityTitle", TITLE);
        result.addProperty("activityDescribe", DESCRIBE);
        result.addProperty("activityImage", state.url("static/share_activity.png"));
        return result;
    }
}
