// Backend replacement, push registration on the main API host (app: FilesApi; prefix /main/api/):
// devices registered under the application (the client's application_sku) with their push tokens,
// the parent organization's notification groups (seed: notification_groups, each with its
// school's org_id) and each device's group subscriptions.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.State.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class PushHost implements BackendServer.Host {

    private final State state;

    PushHost(BackendServer server) {
        this.state = server.state;
    }

    @Override
    public MockResponse handle(Call c) {
        String org = state.seed.getAsJsonObject("organization").get("id").getAsString();
        if (c.is("POST", "api/v1/applications/{sku}/devices.json")) {
            if (!str(state.client, "application_sku").equals(c.param("sku"))) return error(404, "not_found", "Unknown application");
            String token = c.field("device_token");
            if (token == null) return json(422, failure("device_token can't be blank"));
            State.Device device = null;
            for (State.Device d : state.devices.values()) if (d.token.equals(token)) device = d;
            if (device == null) {
                device = new State.Device(state.devices.size() + 1, token, c.field("platform"));
                state.devices.put(device.id, device);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", String.valueOf(device.id));
            JsonObject body = success();
            body.add("data", data);
            return json(201, body);
        }
        if (c.is("GET", "api/v1/p/{org}/groups.json")) {
            if (!org.equals(c.param("org"))) return error(404, "not_found", "Unknown organization");
            JsonObject body = new JsonObject();
            body.add("groups", state.seed.get("notification_groups"));
            return json(200, body);
        }
        if (c.is("POST", "api/v1/devices/{device}/subscriptions.json")) {
            State.Device device = device(c);
            if (device == null) return error(404, "not_found", "Unknown device");
            String key = c.field("group[notification_key]", "notification_key");
            JsonObject group = group(key);
            if (group == null) return json(422, failure("Unknown group " + key));
            device.groups.add(group.get("id").getAsLong());
            return json(200, success());
        }
        if (c.is("DELETE", "api/v1/devices/{device}/subscriptions/{group}")) {
            State.Device device = device(c);
            if (device == null) return error(404, "not_found", "Unknown device");
            // the last segment is "{group}.json" (Call.is matches whole segments)
            String key = c.param("group").replaceFirst("\\.json$", "");
            if (group(key) == null) return json(422, failure("Unknown group " + key));
            device.groups.remove(Long.parseLong(key));
            return json(200, success());
        }
        return null;
    }

    private State.Device device(Call c) {
        try {
            return state.devices.get(Long.parseLong(c.param("device")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject group(String key) {
        for (JsonElement e : state.seed.getAsJsonArray("notification_groups")) {
            JsonObject group = e.getAsJsonObject();
            if (group.get("id").getAsString().equals(key)) return group;
        }
        return null;
    }

    private static JsonObject success() {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return body;
    }

    private static JsonObject failure(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.addProperty("message", message);
        return body;
    }
}
