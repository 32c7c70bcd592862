/* Part of the stand-in for the app's backend (stubserver.StubServer): the user's messages — those the server writes
   when things happen (a trip finished, a coupon granted) and the operator's (command message) — listed 10 a page,
   marked read, deleted. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


final class Messages {

    private final State state;
    private final Endpoints endpoints;

    private Messages(State state, Endpoints endpoints) {
        this.state = state;
        this.endpoints = endpoints;
    }

    static void register(State state, Endpoints endpoints) {
        Messages messages = new Messages(state, endpoints);
        String base = "api/tms/tmsMessages/";
        endpoints.route("GET", base + "messageList", messages::list);
        endpoints.route("GET", base + "setRead", messages::read);
        endpoints.route("GET", base + "delete", messages::delete);
    }

    private JsonElement list(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        int page = Math.max(1, request.intParam("page", 1));
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (int i = (page - 1) * 10; i < Math.min(user.messages.size(), page * 10); i++) {
                State.Message message = user.messages.get(i);
                JsonObject json = new JsonObject();
                json.addProperty("id", message.id);
                json.addProperty("title", message.title);
                json.addProperty("content", message.content);
                json.addProperty("createDate",
                        State.format(message.time));
                json.addProperty("messageSign", message.read ? 2 : 1);
                json.addProperty("messageType", message.type);
                json.addProperty("messageUrl", message.url);
                list.add(json);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private State.Message message(State.User user, Request request) throws Endpoints.ApiError {
        String id = Endpoints.required(request, "messageId");
        for (State.Message message : user.messages) {
            if (message.id.equals(id)) {
                return message;
            }
        }
        throw new Endpoints.ApiError("no_message", "消息不存在");
    }

    private JsonElement read(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        synchronized (state) {
            message(user, request).read = true;
        }
        return null;
    }

    private JsonElement delete(Request request) throws Endpoints.ApiError {
        State.User user = endpoints.loggedIn(request);
        synchronized (state) {
            user.messages.remove(message(user, request));
        }
        return null;
    }
}
