// Backend replacement, auth/identity API host (app: AuthApi, SubscriptionsApi; prefix /auth/):
// OAuth tokens (password, refresh_token and authorization_code grants), passwordless codes, password
// reset, the client's subscriptions and mobile settings, terms of use, devices and time zones.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class AuthHost implements BackendServer.Host {

    private final BackendServer server;
    private final State state;

    AuthHost(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    @Override
    public MockResponse handle(Call c) {
        if (c.is("POST", "oauth/token")) return token(c);
        if (c.is("POST", "auth/passwordless_session")) return passwordless(c);
        if (c.is("POST", "auth/passwordless_session/resend_code")) return sendCode(c, login(c));
        if (c.is("POST", "users/password")) return resetPassword(c);
        if (c.is("GET", "api/v1/terms_of_use")) return json(200, state.seed.get("terms_of_use"));
        if (c.is("GET", "time_zones.json")) return timeZones();
        if (c.is("GET", "api/v1/clients/{id}/subscriptions")) {
            if (!state.isClient(c.param("id"))) return error(404, "not_found", "Unknown client");
            JsonObject body = new JsonObject();
            body.add("subscriptions", state.client.get("subscriptions"));
            return json(200, body);
        }
        State.Session s = state.session(c.accessToken());
        if (c.is("GET", "api/v1/clients/{id}/mobile_settings")) {
            if (s == null) return error(401, "invalid_token", "Sign-in required");
            if (!state.isClient(c.param("id"))) return error(404, "not_found", "Unknown client");
            return json(200, mobileSettings());
        }
        if (c.is("POST", "api/v1/users/{user}/accept_terms_of_use")) {
            MockResponse refused = refuse(c, s);
            if (refused != null) return refused;
            s.user.addProperty("terms_accepted", true);
            s.user.addProperty("terms_accepted_at", Instant.now().toString());
            JsonObject body = new JsonObject();
            body.addProperty("accepted_terms_of_use_at", str(s.user, "terms_accepted_at"));
            body.addProperty("terms_of_use_id", state.seed.getAsJsonObject("terms_of_use").get("id").getAsInt());
            return json(200, body);
        }
        if (c.is("POST", "api/v1/users/{user}/record_device")) {
            MockResponse refused = refuse(c, s);
            return refused != null ? refused : recordDevice(c, s.user);
        }
        if (c.is("DELETE", "api/v1/users/{user}/device_tokens/{token}")) {
            MockResponse refused = refuse(c, s);
            if (refused != null) return refused;
            JsonArray devices = s.user.getAsJsonArray("devices");
            for (JsonElement d : devices) {
                if (c.param("token").equals(str(d.getAsJsonObject(), "device_token"))) {
                    devices.remove(d);
                    return BackendServer.noContent();
                }
            }
            return error(404, "not_found", "No such device token");
        }
        return null;
    }

    /** Null when the token is live and the path's user is its own; else the refusal. */
    private static MockResponse refuse(Call c, State.Session s) {
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        if (!c.param("user").equals(str(s.user, "id"))) return error(403, "forbidden", "Not this user");
        return null;
    }

    private JsonObject login(Call c) {
        return state.findUser(c.field("email", "username", "login", "phone", "phone_number"));
    }

    private MockResponse token(Call c) {
        String grant = c.field("grant_type");
        JsonObject user = null;
        if ("password".equals(grant)) {
            // an empty field is named, as OAuth servers do (invalid_request), before the check
            if (c.field("email", "username", "login") == null) return error(400, "invalid_request", "Missing required parameter: username.");
            if (c.field("password") == null) return error(400, "invalid_request", "Missing required parameter: password.");
            user = login(c);
            if (user != null && !str(user, "password").equals(c.field("password"))) user = null;
        } else if ("refresh_token".equals(grant)) {
            State.Session s = state.refresh(c.field("refresh_token"));
            if (s != null) return json(200, state.tokenReply(s, server.baseUrls().get("auth")));
        } else if ("authorization_code".equals(grant)) {
            // a code from the identity provider, or a passwordless code sent to this login
            String code = c.field("code", "password");
            JsonObject byLogin = login(c);
            if (code != null) user = state.providerCodes.remove(code);
            if (user == null && byLogin != null && code != null && code.equals(state.passwordlessCodes.get(str(byLogin, "id")))) {
                state.passwordlessCodes.remove(str(byLogin, "id"));
                user = byLogin;
            }
        } else {
            return error(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
        if (user == null) return error(400, "invalid_grant", "The credentials are not valid");
        return json(200, state.tokenReply(state.signIn(user), server.baseUrls().get("auth")));
    }

    /** Without a code: sends one. With the code it sent (as code or password): signs in. */
    private MockResponse passwordless(Call c) {
        JsonObject user = login(c);
        String code = c.field("code", "password");
        if (code == null) return sendCode(c, user);
        if (user == null || !code.equals(state.passwordlessCodes.get(str(user, "id")))) {
            return error(401, "invalid_grant", "The code is not valid");
        }
        state.passwordlessCodes.remove(str(user, "id"));
        return json(200, state.tokenReply(state.signIn(user), server.baseUrls().get("auth")));
    }

    /** Issues a new code to the e-mail or phone the user signed in with; an earlier code stops working. */
    private MockResponse sendCode(Call c, JsonObject user) {
        if (user == null) return error(404, "not_found", "No account for this e-mail or phone number");
        String given = c.field("email", "username", "login", "phone", "phone_number");
        String to = given.contains("@") ? str(user, "email") : str(user, "phone");
        state.passwordlessCodes.put(str(user, "id"), state.send(to, "sign-in code", State.randomCode()));
        JsonObject body = new JsonObject();
        body.addProperty("message", "Code sent");
        body.addProperty("sent_to", to);
        return json(200, body);
    }

    private MockResponse resetPassword(Call c) {
        String email = c.field("user[email]", "email");
        if (email == null) return json(422, errors("email", "can't be blank"));
        JsonObject user = state.findUser(email);
        if (user == null || !email.equalsIgnoreCase(str(user, "email"))) return json(422, errors("email", "not found"));
        state.send(str(user, "email"), "password reset", State.randomToken());
        return json(201, new JsonObject());
    }

    private static JsonObject errors(String field, String message) {
        JsonArray list = new JsonArray();
        list.add(message);
        JsonObject fields = new JsonObject();
        fields.add(field, list);
        JsonObject body = new JsonObject();
        body.add("errors", fields);
        return body;
    }

    /** The client's settings; rooms and media come from its subscriptions. */
    private JsonObject mobileSettings() {
        JsonObject body = state.client.getAsJsonObject("mobile_settings").deepCopy();
        boolean media = false;
        boolean rooms = false;
        for (JsonElement e : state.client.getAsJsonArray("subscriptions")) {
            JsonObject sub = e.getAsJsonObject();
            if ("media".equals(str(sub, "name"))) media = true;
            if ("rooms".equals(str(sub, "name"))) rooms = sub.get("mobile_enabled").getAsBoolean();
        }
        body.addProperty("media_enabled", media);
        body.addProperty("rooms_enabled", rooms);
        return body;
    }

    private MockResponse recordDevice(Call c, JsonObject user) {
        String token = c.field("device_token", "deviceToken", "token");
        if (token == null) return json(422, errors("device_token", "can't be blank"));
        String model = c.field("device_model", "deviceModel", "model");
        JsonArray devices = user.getAsJsonArray("devices");
        JsonObject device = null;
        for (JsonElement d : devices) {
            if (token.equals(str(d.getAsJsonObject(), "device_token"))) device = d.getAsJsonObject();
        }
        int code = 200;
        if (device == null) {
            code = 201;
            device = new JsonObject();
            device.addProperty("id", devices.size() + 1);
            device.addProperty("user_id", str(user, "id"));
            device.addProperty("device_token", token);
            devices.add(device);
        }
        device.addProperty("device_model", model);
        return json(code, device);
    }

    /** Each zone with its offset from UTC now, in seconds and as +hh:mm. */
    private MockResponse timeZones() {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("time_zones")) {
            JsonObject zone = e.getAsJsonObject().deepCopy();
            ZoneOffset offset = ZoneId.of(str(zone, "tzinfo")).getRules().getOffset(Instant.now());
            zone.addProperty("utc_offset", offset.getTotalSeconds());
            zone.addProperty("formatted_offset", offset.getId().equals("Z") ? "+00:00" : offset.getId());
            list.add(zone);
        }
        return json(200, list);
    }
}
