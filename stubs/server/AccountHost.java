// Backend replacement, the signed-in user's settings on the auth/identity API host (app: AuthApi;
// prefix /auth/): the e-mail notification preferences (per service and channel, seeded from
// notification_preferences) and the user's time zone (one of the seed's time_zones). The rooms
// user info (RoomsHost) shows both.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class AccountHost implements BackendServer.Host {

    private final State state;

    AccountHost(BackendServer server) {
        this.state = server.state;
    }

    @Override
    public MockResponse handle(Call c) {
        boolean preferences = c.is("PATCH", "api/v1/users/notification_preferences");
        boolean user = !preferences && c.is("PATCH", "api/v1/users/{user}");
        if (!preferences && !user) return null;
        State.Session s = state.session(c.accessToken());
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        return preferences ? preference(c, s.user) : timeZone(c, s.user);
    }

    /** Sets one service's channel on or off and answers the preference as stored. */
    private MockResponse preference(Call c, JsonObject user) {
        String service = c.field("service");
        String channel = c.field("channel");
        String enabled = c.field("enabled");
        if (service == null || channel == null || enabled == null) {
            return error(422, "invalid_preference", "service, channel and enabled are required");
        }
        JsonArray list = State.notificationPreferences(state, user);
        JsonObject preference = null;
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            if (service.equals(str(p, "service")) && channel.equals(str(p, "channel"))) preference = p;
        }
        if (preference == null) {
            preference = new JsonObject();
            preference.addProperty("service", service);
            preference.addProperty("channel", channel);
            list.add(preference);
        }
        preference.addProperty("enabled", Boolean.parseBoolean(enabled));
        return json(200, preference);
    }

    /** JSON:API update of the user's time zone; the zone must be one the server lists. */
    private MockResponse timeZone(Call c, JsonObject user) {
        if (!c.param("user").equals(str(user, "id"))) return error(403, "forbidden", "Not this user");
        String zone = null;
        try {
            JsonObject attributes = JsonParser.parseString(c.body).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("attributes");
            zone = str(attributes, "time_zone");
        } catch (RuntimeException malformed) {
            // answered below
        }
        boolean known = false;
        for (JsonElement e : state.seed.getAsJsonArray("time_zones")) {
            if (str(e.getAsJsonObject(), "name").equals(zone)) known = true;
        }
        if (!known) return error(422, "invalid_time_zone", "Unknown time zone: " + zone);
        user.addProperty("time_zone", zone);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("time_zone", zone);
        JsonObject data = new JsonObject();
        data.addProperty("id", str(user, "id"));
        data.addProperty("type", "users");
        data.add("attributes", attributes);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return json(200, body);
    }
}
