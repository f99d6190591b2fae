// In-memory state of the backend replacement (stand-in for the school's servers), seeded from
// stubs/server/seed.json: the school client, users, wards, classes, organizations; plus what the
// app's calls create: sessions and tokens, issued codes, recorded devices, push devices with their
// group subscriptions, and an outbox of the codes and mails "sent" (tests read codes from it).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class State {

    /** A signed-in user's access and refresh token. */
    static final class Session {
        final JsonObject user;
        final String accessToken = randomToken();
        final String refreshToken = randomToken();
        final long createdAt = System.currentTimeMillis() / 1000;

        Session(JsonObject user) {
            this.user = user;
        }
    }

    /** A device registered for push: the id the server gave it, its token and its groups. */
    static final class Device {
        final long id;
        final String token;
        final String platform;
        final Set<Long> groups = new LinkedHashSet<>();

        Device(long id, String token, String platform) {
            this.id = id;
            this.token = token;
            this.platform = platform;
        }
    }

    final JsonObject seed;
    final JsonObject client;
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, Session> byAccess = new HashMap<>();
    final Map<String, Session> byRefresh = new HashMap<>();
    /** Sign-in codes by user id: passwordless (e-mail / SMS) codes and identity-provider codes. */
    final Map<String, String> passwordlessCodes = new HashMap<>();
    final Map<String, JsonObject> providerCodes = new HashMap<>();
    /** What the server "sent": {to, kind, code}. */
    final List<JsonObject> outbox = new ArrayList<>();
    /** Devices registered for push, by id. */
    final Map<Long, Device> devices = new LinkedHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    State(JsonObject seed) {
        this.seed = seed;
        this.client = seed.getAsJsonObject("client");
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            user.add("devices", new JsonArray());
            users.add(user);
        }
    }

    /** Reads the seed: -Dstubs.seed=path, else stubs/server/seed.json under the working directory or above. */
    static State load() {
        String given = System.getProperty("stubs.seed");
        Path path = given != null ? Paths.get(given) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); path == null && dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(candidate)) path = candidate;
        }
        if (path == null) throw new IllegalStateException("stubs/server/seed.json not found");
        try {
            return new State(JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    /** The user's own e-mail notification preferences, first copied from the seed's. */
    static JsonArray notificationPreferences(State state, JsonObject user) {
        if (!user.has("notification_preferences")) {
            user.add("notification_preferences", state.seed.getAsJsonArray("notification_preferences").deepCopy());
        }
        return user.getAsJsonArray("notification_preferences");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static String randomCode() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    JsonObject user(String id) {
        for (JsonObject u : users) if (u.get("id").getAsString().equals(id)) return u;
        return null;
    }

    /** Finds a user by e-mail, username or phone number (digits compared). */
    JsonObject findUser(String login) {
        if (login == null || login.isBlank()) return null;
        String digits = login.replaceAll("[^0-9]", "");
        for (JsonObject u : users) {
            if (login.trim().equalsIgnoreCase(str(u, "email")) || login.trim().equalsIgnoreCase(str(u, "username"))) return u;
            String phone = str(u, "phone").replaceAll("[^0-9]", "");
            if (digits.length() >= 7 && (phone.equals(digits) || phone.endsWith(digits))) return u;
        }
        return null;
    }

    /** False once the school client is gone from the server (its calls answer "Unknown client"). */
    boolean clientKnown = true;

    /** True until the next schools answer is given out to wait for schoolsHold (BackendServer.holdNextSchools). */
    boolean holdNextSchools;

    /** The held schools answer waits for it to open; a home.json answer opens it. */
    java.util.concurrent.CountDownLatch schoolsHold;

    /** A client id as the app sends it: "49" or "urn:...:client:49". */
    boolean isClient(String id) {
        if (id == null || !clientKnown) return false;
        return id.substring(id.lastIndexOf(':') + 1).equals(client.get("id").getAsString());
    }

    Session signIn(JsonObject user) {
        Session s = new Session(user);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /** The session of a live access token, or null. */
    Session session(String accessToken) {
        Session s = accessToken == null ? null : byAccess.get(accessToken);
        if (s == null) return null;
        long age = System.currentTimeMillis() / 1000 - s.createdAt;
        return age < seed.get("token_lifetime_seconds").getAsLong() ? s : null;
    }

    /** Issues a new session for a refresh token; the old one stops working. */
    Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.remove(refreshToken);
        if (old == null) return null;
        byAccess.remove(old.accessToken);
        return signIn(old.user);
    }

    String send(String to, String kind, String code) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("kind", kind);
        mail.addProperty("code", code);
        outbox.add(mail);
        System.out.println("backend replacement sent " + kind + " to " + to + ": " + code);
        return code;
    }

    /** The OAuth token reply, with an id_token (HS256 JWT) carrying who the user is. */
    JsonObject tokenReply(Session s, String issuer) {
        JsonObject u = s.user;
        long lifetime = seed.get("token_lifetime_seconds").getAsLong();
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", str(u, "id"));
        claims.addProperty("iat", s.createdAt);
        claims.addProperty("exp", s.createdAt + lifetime);
        claims.addProperty("email", str(u, "email"));
        claims.addProperty("given_name", str(u, "first_name"));
        claims.addProperty("family_name", str(u, "last_name"));
        claims.addProperty("name", str(u, "first_name") + " " + str(u, "last_name"));
        claims.addProperty("avatar", "");
        claims.addProperty("client", client.get("id").getAsInt());
        claims.addProperty("role", str(u, "role"));
        claims.addProperty("rooms_role", str(u, "role"));
        claims.addProperty("user_type", str(u, "role"));
        claims.addProperty("pending_terms_of_use", !u.get("terms_accepted").getAsBoolean());

        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", s.accessToken);
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("expires_in", lifetime);
        reply.addProperty("refresh_token", s.refreshToken);
        reply.addProperty("scope", "public");
        reply.addProperty("created_at", s.createdAt);
        reply.addProperty("id_token", jwt(claims));
        return reply;
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
            + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(str(seed, "jwt_secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
