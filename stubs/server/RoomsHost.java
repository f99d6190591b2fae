// Backend replacement, rooms API host (app: RoomsApi; prefix /rooms/): who the signed-in user is,
// the wards a guardian may see, and the client's settings, whose URLs point at this server.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class RoomsHost implements BackendServer.Host {

    private final BackendServer server;
    private final State state;
    private final ClassroomsHost classrooms;

    RoomsHost(BackendServer server) {
        this.server = server;
        this.state = server.state;
        this.classrooms = new ClassroomsHost(server);
    }

    @Override
    public MockResponse handle(Call c) {
        MockResponse classContent = classrooms.handle(c);
        if (classContent != null) return classContent;
        if (c.is("GET", "v1/clients/{id}/settings")) {
            if (!state.isClient(c.param("id"))) return error(404, "not_found", "Unknown client");
            Map<String, String> urls = server.baseUrls();
            JsonObject body = new JsonObject();
            body.addProperty("badgesHttpsUrl", urls.get("graphql"));
            body.addProperty("badgesWssUrl", urls.get("graphql_socket"));
            body.addProperty("chatBaseUrl", urls.get("chat"));
            body.addProperty("lmsChatWebsocketsUrl", urls.get("chat_socket"));
            body.addProperty("graphqlWebsocketsUrl", urls.get("graphql_socket"));
            return json(200, body);
        }
        State.Session s = state.session(c.accessToken());
        boolean whoami = c.is("GET", "v1/whoami");
        boolean wards = !whoami && c.is("GET", "v1/users/available_wards");
        if (!whoami && !wards) return null;
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        if (whoami) return json(200, whoAmI(s.user));

        if (!state.isClient(c.field("client_id"))) return error(404, "not_found", "Unknown client");
        JsonArray list = new JsonArray();
        JsonArray ids = s.user.getAsJsonArray("wards");
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject ward = state.user(id.getAsString());
            JsonObject dto = new JsonObject();
            dto.addProperty("userId", str(ward, "id"));
            dto.addProperty("personId", str(ward, "person_id"));
            dto.addProperty("firstName", str(ward, "first_name"));
            dto.addProperty("lastName", str(ward, "last_name"));
            dto.addProperty("email", str(ward, "email"));
            dto.addProperty("avatarUrl", "");
            list.add(dto);
        }
        JsonObject body = new JsonObject();
        body.add("wards", list);
        return json(200, body);
    }

    String assessmentSubmission(String studentId, String assessmentId) {
        String key = studentId + "/" + assessmentId;
        return classrooms.submissions.get(key) + " " + classrooms.answers.get(key);
    }

    void turnIn(String studentId, String id) {
        classrooms.submissions.put(studentId + "/" + id, "SUBMISSION_STATUS_TURNED_IN");
    }

    java.util.Set<String> seenBy(String userId) {
        return classrooms.seen.getOrDefault(userId, java.util.Set.of());
    }

    private JsonObject whoAmI(JsonObject user) {
        JsonObject body = new JsonObject();
        body.add("archived_at", null);
        body.addProperty("avatar_url", "");
        body.addProperty("client_id", state.client.get("id").getAsString());
        body.addProperty("created_at", "2024-08-01T12:00:00Z");
        body.addProperty("district_id", str(state.client, "district_id"));
        body.addProperty("email", str(user, "email"));
        body.addProperty("entity_type", str(user, "role"));
        body.addProperty("first_name", str(user, "first_name"));
        body.addProperty("last_name", str(user, "last_name"));
        body.addProperty("person_id", str(user, "person_id"));
        body.addProperty("updated_at", str(user, "terms_accepted_at") != null ? str(user, "terms_accepted_at") : "2024-08-01T12:00:00Z");
        body.addProperty("user_id", str(user, "id"));
        body.addProperty("time_zone", str(user, "time_zone"));
        body.add("notification_preferences", State.notificationPreferences(state, user));
        return body;
    }
}
