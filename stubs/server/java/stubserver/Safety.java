/* Part of the stand-in for the app's backend (stubserver.StubServer): safety — the user's emergency contacts (at
   most 5, at least one kept once set), the link to follow a 滴滴 trip, and the security SMS an emergency sends the
   contacts (recorded, as nothing is sent from here). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Registers six routes, and each handler first gets the user from Endpoints.loggedIn and then
 * reads or changes only that user's contacts while holding the State lock. Adding checks the count
 * against MAX_CONTACTS before taking a new "SC" id, and fill sets the phone, the area code
 * (default "86") and the name. Deleting looks the id up first, so an unknown id fails before the
 * last-contact check. tripShare answers only for the user's own order whose platform is "dd", and
 * it returns the share object as one JSON string. securitySms stores the text and the contacts'
 * phones in state.securitySms.
 */
final class Safety {

    static final int MAX_CONTACTS = 5;

    private final State state;
    private final Endpoints endpoints;

    private Safety(State state, Endpoints endpoints) {
        this.state = state;
        this.endpoints = endpoints;
    }

    static void register(State state, Endpoints endpoints) {
        Safety safety = new Safety(state, endpoints);
        String base = "api/v2/china/safety/";
        endpoints.route("GET", base + "listSecurityContacts", safety::contacts);
        endpoints.route("GET", base + "addSecurityContacts", safety::add);
        endpoints.route("GET", base + "updateSecurityContacts", safety::update);
        endpoints.route("GET", base + "delSecurityContacts", safety::delete);
        endpoints.route("POST", base + "getTripShareDetail", safety::tripShare);
        endpoints.route("GET", base + "sendSecuritySms", safety::securitySms);
    }

    private static JsonObject json(State.Contact contact) {
        JsonObject json = new JsonObject();
        json.addProperty("id", contact.id);
        json.addProperty("name", contact.name);
        json.addProperty("areaCode", contact.areaCode);
        json.addProperty("phone", contact.phone);
        return json;
    }

    private JsonElement contacts(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (State.Contact contact : user.contacts) {
                list.add(json(contact));
            }
        }
        JsonObject result = new JsonObject();
        result.add("securityContactsList", list);
        return result;
    }

    /**
     * The contact's name, area code and phone from the request (phone required).
     */
    private static JsonObject fill(State.Contact contact, Request request) throws Endpoints.ApiError {
        contact.phone = Endpoints.required(request, "phone").trim();
        contact.areaCode = request.param("areaCode", "86");
        contact.name = request.param("name", "");
        JsonObject result = new JsonObject();
        result.add("securityContacts", json(contact));
        return result;
    }

    private JsonElement add(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        synchronized (state) {
            if (user.contacts.size() >= MAX_CONTACTS) {
                throw new Endpoints.ApiError("too_many", "最多添加" + MAX_CONTACTS + "位紧急联系人");
            }
            State.Contact contact = new State.Contact();
            contact.id = state.nextId("SC");
            JsonObject result = fill(contact, request);
            user.contacts.add(contact);
            return result;
        }
    }

    private State.Contact contact(State.User user, Request request) throws Endpoints.ApiError {
        String id = Endpoints.required(request, "id");
        for (State.Contact contact : user.contacts) {
            if (contact.id.equals(id)) {
                return contact;
            }
        }
        throw new Endpoints.ApiError("no_contact", "联系人不存在");
    }

    private JsonElement update(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        synchronized (state) {
            return fill(contact(user, request), request);
        }
    }

    private JsonElement delete(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        synchronized (state) {
            State.Contact contact = contact(user, request);
            if (user.contacts.size() == 1) {
                throw new Endpoints.ApiError("last_contact", "至少保留一位紧急联系人");
            }
            user.contacts.remove(contact);
        }
        return null;
    }

    /**
     * The link to follow the user's 滴滴 trip orderId, as the JSON text the app reads.
     */
    private JsonElement tripShare(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.Order order = state.order(Endpoints.required(request, "orderId"));
        if (order == null || !order.userId.equals(user.id) || !"dd".equals(order.platform)) {
            throw new Endpoints.ApiError("no_share", "暂时只有滴滴订单享有此功能");
        }
        JsonObject share = new JsonObject();
        share.addProperty("share_title", user.name + "的行程");
        share.addProperty("share_content", "从" + order.startName + "到" + order.endName);
        share.addProperty("share_picture", state.url("static/trip_share.png"));
        share.addProperty("share_url", state.url("h5/trip/follow?orderId=" + order.id));
        share.addProperty("share_url_origin", state.url("h5/trip/follow?orderId=" + order.id));
        return new JsonPrimitive(share.toString());
    }

    /**
     * An emergency: the SMS to the user's emergency contacts with where he is and the car (plateNumber, carType).
     */
    private JsonElement securitySms(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        State.SecuritySms sms = new State.SecuritySms();
        sms.userId = user.id;
        String car = (request.param("plateNumber", "") + " " + request.param("carType", "")).trim();
        sms.text = user.name + "在" + request.param("address", "") + (car.isEmpty() ? "" : "乘坐" + car)
                + "时发起了一键报警，请尽快联系";
        sms.time = System.currentTimeMillis();
        synchronized (state) {
            for (State.Contact contact : user.contacts) {
                sms.phones.add(contact.phone);
            }
            state.securitySms.add(sms);
        }
        return null;
    }
}
