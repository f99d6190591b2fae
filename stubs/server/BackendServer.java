// Backend replacement: one small server standing in for all of the school's servers the app calls
// (main API, rooms API, auth/identity API, forms, files, chat and its socket, the badges GraphQL
// endpoint, and the identity provider behind social sign-in). Built on OkHttp's MockWebServer with
// a Dispatcher that computes every answer from in-memory state (State, seeded from seed.json) and
// the request. One process, one localhost port; each app host gets a path prefix:
//
//   app base URL (default in the app)                          -> here
//   main API    https://portal.example/api/                     -> http://main.appsync-api.localhost:PORT/main/api/ (MAIN_HOST)
//   auth API    https://id.campus.example/ (pref auth_url)      -> http://rooms-api.localhost:PORT/auth/ (ROOMS_HOST)
//   rooms API   https://rooms-api.services.portal.example/      -> http://rooms-api.localhost:PORT/rooms/ (ROOMS_HOST)
//   forms API   https://forms.services.school-platform.example/ -> http://127.0.0.1:PORT/forms/
//   files API   https://files-api.services.portal.example/      -> http://127.0.0.1:PORT/files/
//   chat API    pref chat_url (from client settings)            -> http://127.0.0.1:PORT/chat/
//   chat socket pref ws_chat_url / graphql_websockets_url       -> ws://127.0.0.1:PORT/chat/socket
//   badges      pref badges_url (GraphQL)                       -> http://127.0.0.1:PORT/graphql
//   identity provider  https://id.auth.example/                 -> http://127.0.0.1:PORT/idp/
//
// baseUrls() gives these values. Host handlers: AuthHost and AccountHost, RoomsHost, MainHost and
// PushHost, IdentityProvider, BadgesHost (graphql and its socket), ChatHost (chat API and socket); a
// later host (forms, files) is one more entry in HOSTS. A web socket is answered
// with new MockResponse().withWebSocketUpgrade(listener).
//
// Run alone: mvn -B -o -q test-compile exec:java -Dexec.classpathScope=test
//            -Dexec.mainClass=stubs.server.BackendServer [-Dstubs.port=PORT]
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendServer extends Dispatcher {

    /** One host of the app: answers a call, or null when it has no such route. */
    interface Host {
        MockResponse handle(Call c);
    }

    final State state;
    final Materials materials = Materials.load();
    private final MockWebServer web = new MockWebServer();
    private final Map<String, Host> hosts = new HashMap<>();
    private final BadgesHost badges;

    private BackendServer(State state) {
        this.state = state;
        hosts.put("auth", chain(new AuthHost(this), new AccountHost(this)));
        hosts.put("rooms", new RoomsHost(this));
        hosts.put("main", chain(new MainHost(this), new PushHost(this)));
        hosts.put("idp", new IdentityProvider(this));
        hosts.put("forms", new FormsHost(this));
        hosts.put("files", new FilesHost(this));
        hosts.put("chat", new ChatHost(this));
        badges = new BadgesHost(this);
        hosts.put("graphql", badges);
    }

    /** One prefix served by several hosts: the first that has the route answers. */
    private static Host chain(Host... list) {
        return c -> {
            for (Host host : list) {
                MockResponse reply = host.handle(c);
                if (reply != null) return reply;
            }
            return null;
        };
    }

    public static BackendServer start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 at the port (0: a free one), with state read from seed.json. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(State.load());
        server.web.setDispatcher(server);
        server.web.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    public void stop() throws IOException {
        web.shutdown();
    }

    public int port() {
        return web.getPort();
    }

    /**
     * The main API's host name here. The app's request interceptors put the school and section ids,
     * the school token and the locale into a request only for the hosts of its own backends (a host
     * holding "appsync-api", among others); this name holds it, and resolves to this machine through
     * the JVM's hosts file (hostsFile(), set by the test runner RobolectricWithKeyStore).
     */
    public static final String MAIN_HOST = "main.appsync-api.localhost";

    /**
     * The rooms API's host name here: the app's request interceptor puts the selected class's id in
     * place of "[class_id]" only for a host holding "rooms-api."; resolves like MAIN_HOST.
     */
    public static final String ROOMS_HOST = "rooms-api.localhost";

    /** A hosts file for the JVM (jdk.net.hosts.file) naming this machine under MAIN_HOST, ROOMS_HOST and localhost. */
    public static String hostsFile() {
        try {
            java.nio.file.Path file = java.nio.file.Files.createTempFile("backend-hosts", ".txt");
            java.nio.file.Files.writeString(file, "127.0.0.1 localhost " + MAIN_HOST + " " + ROOMS_HOST + "\n");
            file.toFile().deleteOnExit();
            return file.toString();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The base URL each app host should get; see the table at the top. */
    public Map<String, String> baseUrls() {
        String http = "http://127.0.0.1:" + port() + "/";
        String ws = "ws://127.0.0.1:" + port() + "/";
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("main", "http://" + MAIN_HOST + ":" + port() + "/main/api/");
        // the app's AuthInterceptor sends the access token to the rooms host (and its fixed https identity
        // URL, which no setting can point here): the auth API's user writes need it, so auth shares ROOMS_HOST
        urls.put("auth", "http://" + ROOMS_HOST + ":" + port() + "/auth/");
        urls.put("rooms", "http://" + ROOMS_HOST + ":" + port() + "/rooms/");
        urls.put("forms", http + "forms/");
        urls.put("files", http + "files/");
        urls.put("chat", http + "chat/");
        urls.put("chat_socket", ws + "chat/socket");
        urls.put("graphql", http + "graphql");
        urls.put("graphql_socket", ws + "graphql/realtime");
        urls.put("idp", http + "idp/");
        return urls;
    }

    /** The bodies of the responses the forms host took for the form with this unique id (multipart text). */
    public synchronized List<String> formResponses(String formUniqueId) {
        List<String> bodies = new ArrayList<>();
        for (com.google.gson.JsonObject response : materials.responses) {
            if (formUniqueId.equals(State.str(response, "form"))) bodies.add(State.str(response, "body"));
        }
        return bodies;
    }

    /** The last code sent to this e-mail or phone (passwordless sign-in, password reset), or null. */
    public synchronized String lastCodeSentTo(String to) {
        for (int i = state.outbox.size() - 1; i >= 0; i--) {
            JsonObject mail = state.outbox.get(i);
            if (to.equalsIgnoreCase(State.str(mail, "to"))) return State.str(mail, "code");
        }
        return null;
    }

    /** Sets a user's unread count of a class's badge type, as new content would; subscribers hear of it. */
    public void setBadge(String userId, String classId, String badgeType, int count) {
        badges.set(userId, classId, badgeType, count);
    }

    /** A user's unread count of a class's badge type (0 when none was ever set). */
    public int badgeCount(String userId, String classId, String badgeType) {
        return badges.count(userId, classId, badgeType);
    }

    /** A student's submission of an assessment: its status and the answers sent (by question id), e.g. "SUBMISSION_STATUS_STARTED {...}". */
    public synchronized String assessmentSubmission(String studentId, String assessmentId) {
        return ((RoomsHost) hosts.get("rooms")).assessmentSubmission(studentId, assessmentId);
    }

    /** The student turns the assessment or assignment in elsewhere (another device): answers sent later are refused. */
    public synchronized void turnIn(String studentId, String id) {
        ((RoomsHost) hosts.get("rooms")).turnIn(studentId, id);
    }

    /** The stream posts this user has been marked as having seen (POST v1/streams/seen). */
    public synchronized java.util.Set<String> seenBy(String userId) {
        return new java.util.TreeSet<>(((RoomsHost) hosts.get("rooms")).seenBy(userId));
    }

    /** Keeps only the client's subscriptions of these names (media, rooms, chat), as for a client that has less. */
    public synchronized void keepSubscriptions(String... names) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : state.client.getAsJsonArray("subscriptions")) {
            if (List.of(names).contains(State.str(e.getAsJsonObject(), "name"))) kept.add(e);
        }
        state.client.add("subscriptions", kept);
    }

    /** Sets the sections a school's home lists (home.json), as a school that changed its home would. */
    public synchronized void setHomeSections(long schoolId, long... sectionIds) {
        JsonArray ids = new JsonArray();
        for (long id : sectionIds) ids.add(id);
        for (JsonElement e : state.seed.getAsJsonObject("organization").getAsJsonArray("schools")) {
            if (e.getAsJsonObject().get("id").getAsLong() == schoolId) e.getAsJsonObject().add("home_sections", ids);
        }
    }

    /**
     * The next schools list (secondary_organizations.json) is answered once a home.json has been answered (at most
     * 3 s late), as a slow answer that comes after the app has started with another.
     */
    public synchronized void holdNextSchools() {
        state.schoolsHold = new java.util.concurrent.CountDownLatch(1);
        state.holdNextSchools = true;
    }

    /** Removes the school client: its subscriptions, settings and wards calls answer 404 "Unknown client". */
    public synchronized void removeClient() {
        state.clientKnown = false;
    }

    /** Every access token given out stops working (401), as when it expires; refresh tokens still work. */
    public synchronized void expireAccessTokens() {
        state.byAccess.clear();
    }

    /** A value of the user with this e-mail or username (terms_accepted, ...), as the server holds it now. */
    public synchronized String userValue(String login, String key) {
        JsonObject user = state.findUser(login);
        return user == null || !user.has(key) ? null : user.get(key).getAsString();
    }

    /** Whether the user with this e-mail or username gets this service's notifications on this channel. */
    public synchronized boolean notificationEnabled(String login, String service, String channel) {
        for (JsonElement e : State.notificationPreferences(state, state.findUser(login))) {
            JsonObject p = e.getAsJsonObject();
            if (service.equals(State.str(p, "service")) && channel.equals(State.str(p, "channel"))) return p.get("enabled").getAsBoolean();
        }
        return false;
    }

    /** The push device tokens recorded for the user with this e-mail or username. */
    public synchronized List<String> deviceTokensOf(String login) {
        List<String> tokens = new java.util.ArrayList<>();
        JsonObject user = state.findUser(login);
        if (user != null && user.has("devices")) {
            for (JsonElement d : user.getAsJsonArray("devices")) tokens.add(State.str(d.getAsJsonObject(), "device_token"));
        }
        return tokens;
    }

    /** The push service forgets every registered device, as after a reset on its side. */
    public synchronized void forgetPushDevices() {
        state.devices.clear();
    }

    /** The names of the notification groups the push device with this token is subscribed to, or null while no device has it. */
    public synchronized List<String> pushGroupsOf(String deviceToken) {
        for (State.Device device : state.devices.values()) {
            if (!device.token.equals(deviceToken)) continue;
            List<String> names = new java.util.ArrayList<>();
            for (JsonElement e : state.seed.getAsJsonArray("notification_groups")) {
                if (device.groups.contains(e.getAsJsonObject().get("id").getAsLong())) names.add(State.str(e.getAsJsonObject(), "name"));
            }
            return names;
        }
        return null;
    }

    /** The texts the chat server holds in the class's thread between exactly these user ids, oldest first. */
    public List<String> chatMessagesBetween(String classId, String... userIds) {
        return ((ChatHost) hosts.get("chat")).messagesBetween(classId, new java.util.HashSet<>(List.of(userIds)));
    }

    /** The report the chat server holds on the message ("reason type, reason, reporter's user id"), or null. */
    public String chatMessageFlag(String messageId) {
        return ((ChatHost) hosts.get("chat")).flagOf(messageId);
    }

    /** The user reports the chat message elsewhere, with this reason type and text. */
    public void flagChatMessage(String messageId, String userId, String reasonType, String reason) {
        ((ChatHost) hosts.get("chat")).flag(messageId, userId, reasonType, reason);
    }

    /** The user reads the chat thread elsewhere: their read time moves to now and the thread's sockets hear of it. */
    public void readChatThread(String threadId, String userId) {
        ((ChatHost) hosts.get("chat")).read(threadId, userId);
    }

    /** What each message of the class's thread between exactly these users is about (its association as JSON, "" for none). */
    public List<String> chatAssociationsBetween(String classId, String... userIds) {
        return ((ChatHost) hosts.get("chat")).associationsBetween(classId, new java.util.HashSet<>(List.of(userIds)));
    }

    /** The user sends a text to the chat thread from elsewhere; the sockets subscribed to the thread hear of it. */
    public void sendChatMessage(String threadId, String userId, String text) {
        ((ChatHost) hosts.get("chat")).send(threadId, userId, text);
    }

    /** The chat service refuses the next this many sent messages (503), then takes them again. */
    public void refuseChatMessages(int sends) {
        ((ChatHost) hosts.get("chat")).refuse(sends);
    }

    /** The file names of the attachments held by the chat thread's messages, oldest first. */
    public List<String> chatAttachmentsOf(String threadId) {
        return ((ChatHost) hosts.get("chat")).attachmentNames(threadId);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        Call call = new Call(request, String.join("/", segments.subList(1, segments.size())));
        MockResponse reply;
        synchronized (this) {
            Host host = hosts.get(segments.get(0));
            reply = host != null ? host.handle(call) : null;
        }
        // A held answer goes out once its latch opens, outside the lock, so the other requests are answered meanwhile.
        if (call.hold != null) call.hold.await(3, java.util.concurrent.TimeUnit.SECONDS);
        return reply != null ? reply : error(404, "not_found", "No route for " + request.getMethod() + " " + url.encodedPath());
    }

    // ---- replies ----

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(body.toString());
    }

    static MockResponse error(int code, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        body.addProperty("message", description);
        return json(code, body);
    }

    static MockResponse html(int code, String page) {
        return new MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    static MockResponse noContent() {
        return new MockResponse().setResponseCode(204);
    }

    // ---- one request, as the hosts see it ----

    static final class Call {
        final RecordedRequest request;
        final String method;
        /** The path after the host prefix, without leading slash. */
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> fields = new HashMap<>();
        /** The request body as sent. */
        final String body;
        /** The same body as bytes (a file's bytes are not all text). */
        final byte[] bytes;
        /** Set by a host: the answer waits for this latch to open. */
        java.util.concurrent.CountDownLatch hold;

        Call(RecordedRequest request, String path) {
            this.request = request;
            this.method = request.getMethod();
            this.path = path;
            this.bytes = request.getBody().clone().readByteArray();
            this.body = request.getBody().readUtf8();
            readFields(body, String.valueOf(request.getHeader("Content-Type")));
            HttpUrl url = request.getRequestUrl();
            for (String name : url.queryParameterNames()) fields.putIfAbsent(name, url.queryParameter(name));
        }

        /** True when method and path fit the pattern; {name} segments land in params. */
        boolean is(String method, String pattern) {
            if (!this.method.equals(method)) return false;
            String[] want = pattern.split("/");
            String[] have = path.split("/", -1);
            if (want.length != have.length) return false;
            params.clear();
            for (int i = 0; i < want.length; i++) {
                if (want[i].startsWith("{")) params.put(want[i].substring(1, want[i].length() - 1), have[i]);
                else if (!want[i].equals(have[i])) return false;
            }
            return true;
        }

        String param(String name) {
            return params.get(name);
        }

        /** The first non-blank body field (JSON, form or multipart) or query parameter of these names. */
        String field(String... names) {
            for (String name : names) {
                String v = fields.get(name);
                if (v != null && !v.isBlank()) return v;
            }
            return null;
        }

        /** The access token: "Authorization: Bearer X" (or bare X), else a token query parameter. */
        String accessToken() {
            String header = request.getHeader("Authorization");
            if (header != null && !header.isBlank()) return header.replaceFirst("^(?i)bearer\\s+", "").trim();
            return request.getRequestUrl().queryParameter("token");
        }

        private void readFields(String body, String contentType) {
            if (body.isBlank()) return;
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            } else if (contentType.startsWith("multipart/")) {
                String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part);
                    if (split > 0 && name.find()) fields.put(name.group(1), part.substring(split + 4).replaceFirst("\r\n$", ""));
                }
            } else {
                JsonElement json;
                try {
                    json = JsonParser.parseString(body);
                } catch (RuntimeException notJson) {
                    return;
                }
                if (json.isJsonObject()) flatten(json.getAsJsonObject());
            }
        }

        /** Top-level values by name; one nested level as outer[inner] and, when free, inner. */
        private void flatten(JsonObject object) {
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive()) fields.put(e.getKey(), v.getAsString());
                else if (v.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> inner : v.getAsJsonObject().entrySet()) {
                        if (!inner.getValue().isJsonPrimitive()) continue;
                        fields.put(e.getKey() + "[" + inner.getKey() + "]", inner.getValue().getAsString());
                        fields.putIfAbsent(inner.getKey(), inner.getValue().getAsString());
                    }
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.port", 0));
        server.baseUrls().forEach((host, url) -> System.out.println(host + " " + url));
        Thread.currentThread().join();
    }
}
