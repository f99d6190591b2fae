// Backend replacement, the badges GraphQL endpoint (app: GetUserBadgesQuery, ResetBadgeCountMutation
// through Connector; prefix /graphql) and its socket (app: SocketListener through
// BadgesWebSocketFactory; ws /graphql or /graphql/realtime). Unread counts per user, class and
// badge type, seeded from badges. The query answers the user's badges as AWSJSON text (a map of
// {class_id, badge_type, count}); the mutation sets one count to 0. Socket frames in:
// connection_init, start (a subscription with the user's token), stop; frames out to the user's
// subscriptions on every change: {"type":"update","body":"{class_id, badge_type, count}"}.
package stubs.server;

import static stubs.server.BackendServer.json;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class BadgesHost implements BackendServer.Host {

    /** One started subscription on a socket: the user it is for and its id. */
    private static final class Subscription {
        final WebSocket socket;
        final String userId;
        final String id;

        Subscription(WebSocket socket, String userId, String id) {
            this.socket = socket;
            this.userId = userId;
            this.id = id;
        }
    }

    private final State state;
    private final List<JsonObject> badges = new ArrayList<>();
    private final List<Subscription> subscriptions = new ArrayList<>();

    BadgesHost(BackendServer server) {
        this.state = server.state;
        for (JsonElement e : state.seed.getAsJsonArray("badges")) badges.add(e.getAsJsonObject().deepCopy());
    }

    @Override
    public MockResponse handle(Call c) {
        if (c.method.equals("GET") && (c.path.isEmpty() || c.path.equals("realtime"))) {
            return new MockResponse().withWebSocketUpgrade(new Socket());
        }
        if (!c.is("POST", "")) return null;
        State.Session s = state.session(c.accessToken());
        if (s == null) return errors(401, "Unauthorized");
        JsonObject request;
        try {
            request = JsonParser.parseString(c.body).getAsJsonObject();
        } catch (RuntimeException malformed) {
            return errors(400, "The body is not a GraphQL request");
        }
        JsonObject variables = request.has("variables") ? request.getAsJsonObject("variables") : new JsonObject();
        String user = str(variables, "user_id");
        String client = str(variables, "client_id");
        if (!str(s.user, "id").equals(user)) return errors(200, "Not authorized to access badges of user " + user);
        if (!("urn:branelor:global:sso:client:" + state.client.get("id").getAsString()).equals(client)) {
            return errors(200, "Unknown client " + client);
        }
        String operation = str(request, "operationName");
        JsonObject data = new JsonObject();
        if ("getUserBadgesQuery".equals(operation)) {
            JsonObject result = new JsonObject();
            result.addProperty("badges", badgesOf(user).toString());
            result.add("class_id", null);
            result.addProperty("client_id", client);
            result.addProperty("total_badges", total(user));
            result.addProperty("user_id", user);
            data.add("getUserBadges", result);
        } else if ("resetBadgeCount".equals(operation)) {
            String classId = str(variables, "class_id");
            String type = str(variables, "badge_type");
            if (classId == null || type == null) return errors(200, "class_id and badge_type are required");
            set(user, classId, type, 0);
            JsonObject result = new JsonObject();
            result.addProperty("badge_type", type);
            result.addProperty("badges", badgesOf(user).toString());
            result.addProperty("class_id", classId);
            result.addProperty("client_id", client);
            result.addProperty("user_id", user);
            data.add("resetBadgeCount", result);
        } else {
            return errors(200, "Unknown operation " + operation);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return json(200, body);
    }

    /** Sets one count and tells the user's subscriptions. */
    synchronized void set(String userId, String classId, String type, int count) {
        JsonObject badge = null;
        for (JsonObject b : badges) {
            if (userId.equals(str(b, "user_id")) && classId.equals(str(b, "class_id")) && type.equals(str(b, "badge_type"))) badge = b;
        }
        if (badge == null) {
            badge = new JsonObject();
            badge.addProperty("user_id", userId);
            badge.addProperty("class_id", classId);
            badge.addProperty("badge_type", type);
            badges.add(badge);
        }
        badge.addProperty("count", count);
        JsonObject update = new JsonObject();
        update.addProperty("class_id", classId);
        update.addProperty("badge_type", type);
        update.addProperty("count", count);
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "update");
        frame.addProperty("body", update.toString());
        for (Subscription sub : new ArrayList<>(subscriptions)) {
            if (sub.userId.equals(userId)) sub.socket.send(frame.toString());
        }
    }

    synchronized int count(String userId, String classId, String type) {
        for (JsonObject b : badges) {
            if (userId.equals(str(b, "user_id")) && classId.equals(str(b, "class_id")) && type.equals(str(b, "badge_type"))) {
                return b.get("count").getAsInt();
            }
        }
        return 0;
    }

    /** The user's badges keyed class_id#badge_type. */
    private synchronized JsonObject badgesOf(String userId) {
        JsonObject map = new JsonObject();
        for (JsonObject b : badges) {
            if (!userId.equals(str(b, "user_id"))) continue;
            JsonObject dto = new JsonObject();
            dto.add("class_id", b.get("class_id"));
            dto.add("badge_type", b.get("badge_type"));
            dto.add("count", b.get("count"));
            map.add(str(b, "class_id") + "#" + str(b, "badge_type"), dto);
        }
        return map;
    }

    private synchronized int total(String userId) {
        int total = 0;
        for (JsonObject b : badges) if (userId.equals(str(b, "user_id"))) total += b.get("count").getAsInt();
        return total;
    }

    private static MockResponse errors(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", list);
        body.add("data", null);
        return json(code, body);
    }

    private final class Socket extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject frame;
            try {
                frame = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException notJson) {
                return;
            }
            String type = str(frame, "type");
            synchronized (BadgesHost.this) {
                if ("start".equals(type)) {
                    String token = null;
                    try {
                        token = str(frame.getAsJsonObject("payload").getAsJsonObject("extensions")
                            .getAsJsonObject("authorization"), "Authorization");
                    } catch (RuntimeException missing) {
                        // refused below
                    }
                    State.Session s = state.session(token);
                    if (s == null) {
                        socket.close(4401, "Unauthorized");
                        return;
                    }
                    subscriptions.add(new Subscription(socket, str(s.user, "id"), str(frame, "id")));
                } else if ("stop".equals(type)) {
                    subscriptions.removeIf(sub -> sub.socket == socket && sub.id.equals(str(frame, "id")));
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            forget(socket);
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            forget(socket);
        }

        private void forget(WebSocket socket) {
            synchronized (BadgesHost.this) {
                subscriptions.removeIf(sub -> sub.socket == socket);
            }
        }
    }
}
