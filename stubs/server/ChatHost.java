// Backend replacement, chat API host (app: ChatApi; prefix /chat/) and the chat socket
// (app: WebSocketSession through CommandSocketFactory; ws /chat/socket). Threads of a class between
// its users, seeded from chat_threads, with their messages, each participant's last read time and
// the flags of reported messages. Times are UTC "yyyy-MM-dd'T'HH:mm:ss.S'Z'" texts; read times are
// epoch seconds. A sent message is stored and answered, then pushed to the sockets subscribed to its
// thread (the sender's app stores its own copy on the answer and waits for the pushed one);
// reading a thread pushes the reader's read receipt the same way.
// Socket frames out: {"type":"commands"} when a socket opens (the app then sends its commands),
// {"type":"update","body":"{\"event\":\"message\"|\"read_receipt\",\"payload\":\"<json>\"}"}.
// Commands in: {"type":"connect","sessionId","userId"}, {"type":"subscribe","classId","chatThreadId"},
// {"type":"disconnect","sessionId"}.
// A thread looked up by participants that does not exist answers 404 (gRPC code 5, NOT_FOUND).
// Translation is a stand-in (no translation service here): a message "translated" into language xx is
// its text tagged "[xx] ". Reports (message_flags) are kept on the message; only the reporter removes one.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.BackendServer.noContent;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class ChatHost implements BackendServer.Host {

    /** A socket's user and the threads it subscribed to. */
    private static final class Subscriber {
        final WebSocket socket;
        String userId;
        final Set<String> threads = new LinkedHashSet<>();

        Subscriber(WebSocket socket) {
            this.socket = socket;
        }
    }

    private final BackendServer server;
    private final State state;
    /** Threads: {id, class_id, participants: [user ids], title, messages: [...], read: {user id: seconds}}. */
    private final List<JsonObject> threads = new ArrayList<>();
    private final List<Subscriber> subscribers = new ArrayList<>();
    private int nextId = 1;
    /** How many of the next sent messages the service refuses (503), as when it is unavailable. */
    private int refusals = 0;
    /** Pushes a sent message half a second after its answer, which goes out as handle returns. */
    private final ScheduledExecutorService afterAnswer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "chat-push");
        thread.setDaemon(true);
        return thread;
    });

    ChatHost(BackendServer server) {
        this.server = server;
        this.state = server.state;
        JsonArray seeded = state.seed.getAsJsonArray("chat_threads");
        for (JsonElement e : seeded == null ? new JsonArray() : seeded) {
            JsonObject thread = e.getAsJsonObject().deepCopy();
            if (!thread.has("read")) thread.add("read", new JsonObject());
            if (!thread.has("messages")) thread.add("messages", new JsonArray());
            threads.add(thread);
        }
    }

    @Override
    public synchronized MockResponse handle(Call c) {
        if (c.method.equals("GET") && c.path.equals("socket")) {
            return new MockResponse().withWebSocketUpgrade(new Socket());
        }
        boolean known = c.path.startsWith("v1/classes/") || c.path.startsWith("v1/chat_threads")
            || c.path.startsWith("v1/messages/") || c.path.startsWith("v1/message_flags/");
        if (!known) return null;
        State.Session s = state.session(c.accessToken());
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        String me = str(s.user, "id");

        if (c.is("GET", "v1/classes/{classId}/chat_threads")) {
            JsonArray list = new JsonArray();
            for (JsonObject t : threads) {
                if (c.param("classId").equals(str(t, "class_id")) && isParticipant(t, me)) list.add(threadDto(t, me));
            }
            JsonObject body = new JsonObject();
            body.add("chatThreads", list);
            body.addProperty("nextPageToken", "");
            return json(200, body);
        }
        if (c.is("GET", "v1/classes/{classId}/chat_participants")) {
            return recipients(c.param("classId"));
        }
        if (c.is("POST", "v1/chat_threads/find")) {
            JsonObject request = JsonParser.parseString(c.body).getAsJsonObject();
            Set<String> wanted = idsOf(request.getAsJsonArray("participantIds"));
            wanted.add(me);
            for (JsonObject t : threads) {
                if (str(request, "classId") != null && str(request, "classId").equals(str(t, "class_id"))
                    && wanted.equals(idsOf(t.getAsJsonArray("participants")))) {
                    return json(200, threadDto(t, me));
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", 5);
            body.addProperty("message", "chat thread not found");
            return json(404, body);
        }
        if (c.is("POST", "v1/chat_threads")) {
            JsonObject request = JsonParser.parseString(c.body).getAsJsonObject();
            Set<String> ids = idsOf(request.getAsJsonArray("participantIds"));
            ids.add(me);
            for (String id : ids) {
                if (state.user(id) == null) return error(400, "invalid_participant", "Unknown user " + id);
            }
            JsonObject thread = new JsonObject();
            thread.addProperty("id", "t-" + (nextId++) + "-" + System.nanoTime() % 100000);
            thread.addProperty("class_id", str(request, "classId"));
            JsonArray participants = new JsonArray();
            for (String id : ids) participants.add(id);
            thread.add("participants", participants);
            thread.addProperty("created_by", me);
            thread.add("messages", new JsonArray());
            thread.add("read", new JsonObject());
            threads.add(thread);
            return json(200, threadDto(thread, me));
        }
        if (c.is("GET", "v1/chat_threads/{id}")) {
            JsonObject t = thread(c.param("id"));
            if (t == null || !isParticipant(t, me)) return error(404, "not_found", "Unknown chat thread");
            return json(200, threadDto(t, me));
        }
        if (c.is("GET", "v1/chat_threads/{id}/messages")) {
            JsonObject t = thread(c.param("id"));
            if (t == null || !isParticipant(t, me)) return error(404, "not_found", "Unknown chat thread");
            boolean attachmentsOnly = "MESSAGES_FILTER_ATTACHMENTS".equals(c.field("filter"));
            JsonArray messages = new JsonArray();
            JsonArray stored = t.getAsJsonArray("messages");
            // Newest first.
            for (int i = stored.size() - 1; i >= 0; i--) {
                JsonObject m = stored.get(i).getAsJsonObject();
                if (attachmentsOnly && m.getAsJsonArray("attachments").isEmpty()) continue;
                messages.add(messageDto(m));
            }
            markRead(t, me);
            JsonObject body = new JsonObject();
            body.add("messages", messages);
            body.addProperty("nextPageToken", "");
            body.addProperty("previousPageToken", "");
            body.addProperty("totalCount", messages.size());
            body.addProperty("totalPages", 1);
            body.add("participants", participants(t));
            return json(200, body);
        }
        if (c.is("POST", "v1/chat_threads/{id}/messages")) {
            JsonObject t = thread(c.param("id"));
            if (t == null || !isParticipant(t, me)) return error(404, "not_found", "Unknown chat thread");
            if (refusals > 0) {
                refusals--;
                return error(503, "unavailable", "The chat service is unavailable");
            }
            JsonObject request = JsonParser.parseString(c.body).getAsJsonObject();
            String content = str(request, "content");
            JsonArray attachments = request.has("attachments") && request.get("attachments").isJsonArray()
                ? request.getAsJsonArray("attachments") : new JsonArray();
            if ((content == null || content.isBlank()) && attachments.isEmpty()) {
                return error(400, "empty_message", "A message needs text or attachments");
            }
            JsonObject message = post(t, me, str(request, "deliveryId"), content, attachments);
            if (request.has("association") && request.get("association").isJsonObject()) {
                message.add("association", request.getAsJsonObject("association"));
            }
            message.addProperty("type", str(request, "messageType"));
            String pushed = messageDto(message).toString();
            afterAnswer.schedule(() -> {
                synchronized (ChatHost.this) {
                    push(str(t, "id"), "message", pushed);
                }
            }, 500, TimeUnit.MILLISECONDS);
            return json(200, messageDto(message));
        }
        if (c.is("GET", "v1/messages/{id}/translation")) {
            JsonObject m = message(c.param("id"));
            if (m == null) return error(404, "not_found", "Unknown message");
            String language = c.field("language");
            JsonObject body = new JsonObject();
            body.addProperty("message_id", str(m, "id"));
            // The stand-in translation service tags the text with the language it was asked for.
            body.addProperty("content", "[" + (language == null ? "en" : language) + "] " + str(m, "content"));
            return json(200, body);
        }
        if (c.is("POST", "v1/chat_threads/{id}/message_flags")) {
            JsonObject request = JsonParser.parseString(c.body).getAsJsonObject();
            JsonObject m = message(str(request, "messageId"));
            if (m == null) return error(404, "not_found", "Unknown message");
            if (m.has("flag")) return error(409, "already_flagged", "The message was already reported");
            JsonObject flag = new JsonObject();
            flag.addProperty("id", "f-" + (nextId++));
            flag.addProperty("status", "MESSAGE_FLAG_STATUS_OPEN");
            flag.addProperty("reporter", me);
            flag.addProperty("reason_type", str(request, "reasonType"));
            flag.addProperty("reason", str(request, "reason"));
            m.add("flag", flag);
            return json(200, flagDto(flag));
        }
        if (c.is("DELETE", "v1/message_flags/{id}")) {
            for (JsonObject t : threads) {
                for (JsonElement e : t.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.has("flag") && c.param("id").equals(str(m.getAsJsonObject("flag"), "id"))) {
                        if (!me.equals(str(m.getAsJsonObject("flag"), "reporter"))) {
                            return error(403, "forbidden", "Only the reporter can remove the flag");
                        }
                        m.remove("flag");
                        return noContent();
                    }
                }
            }
            return error(404, "not_found", "Unknown flag");
        }
        return null;
    }

    /** Stores a message of this user in the thread (not yet pushed). */
    private JsonObject post(JsonObject t, String me, String delivery, String content, JsonArray attachments) {
        JsonObject message = new JsonObject();
        message.addProperty("id", delivery != null && !delivery.isBlank() ? delivery : "msg-" + (nextId++));
        message.addProperty("delivery_id", delivery);
        message.addProperty("from", me);
        message.addProperty("content", content == null ? "" : content);
        message.addProperty("created_at", now());
        message.add("attachments", attachments);
        t.getAsJsonArray("messages").add(message);
        // The sender has read everything up to their own message.
        t.getAsJsonObject("read").addProperty(me, System.currentTimeMillis() / 1000);
        return message;
    }

    /** The user sends a text to the thread, as from another device: its subscribed sockets hear of it. */
    synchronized void send(String threadId, String userId, String content) {
        JsonObject t = thread(threadId);
        JsonObject message = post(t, userId, null, content, new JsonArray());
        push(threadId, "message", messageDto(message).toString());
    }

    /** The texts of the class's thread between exactly these users, oldest first (empty without one). */
    synchronized List<String> messagesBetween(String classId, Set<String> userIds) {
        List<String> texts = new ArrayList<>();
        for (JsonObject t : threads) {
            if (classId.equals(str(t, "class_id")) && userIds.equals(idsOf(t.getAsJsonArray("participants")))) {
                for (JsonElement e : t.getAsJsonArray("messages")) texts.add(str(e.getAsJsonObject(), "content"));
            }
        }
        return texts;
    }

    /** The report on the message as "reason type, reason, reporter's user id", or null while it has none. */
    synchronized String flagOf(String messageId) {
        JsonObject m = message(messageId);
        if (m == null || !m.has("flag")) return null;
        JsonObject flag = m.getAsJsonObject("flag");
        return str(flag, "reason_type") + " " + str(flag, "reason") + " " + str(flag, "reporter");
    }

    /** The user reports the message elsewhere (from another device): the report is kept as one sent by the app. */
    synchronized void flag(String messageId, String userId, String reasonType, String reason) {
        JsonObject flag = new JsonObject();
        flag.addProperty("id", "f-" + (nextId++));
        flag.addProperty("status", "MESSAGE_FLAG_STATUS_OPEN");
        flag.addProperty("reporter", userId);
        flag.addProperty("reason_type", reasonType);
        flag.addProperty("reason", reason);
        message(messageId).add("flag", flag);
    }

    /** The user reads the thread elsewhere (as when their app fetches it): the read time and receipt follow. */
    synchronized void read(String threadId, String userId) {
        markRead(thread(threadId), userId);
    }

    /** The service refuses the next this many sent messages. */
    synchronized void refuse(int sends) {
        refusals = sends;
    }

    /** The file names of the attachments the thread's messages hold, oldest first. */
    synchronized List<String> attachmentNames(String threadId) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : thread(threadId).getAsJsonArray("messages")) {
            JsonArray attachments = e.getAsJsonObject().getAsJsonArray("attachments");
            for (JsonElement a : attachments == null ? new JsonArray() : attachments) names.add(str(a.getAsJsonObject(), "fileName"));
        }
        return names;
    }

    /** The associations (what each message is about, as JSON; "" for none) of the class's thread between exactly these users, oldest first. */
    synchronized List<String> associationsBetween(String classId, Set<String> userIds) {
        List<String> associations = new ArrayList<>();
        for (JsonObject t : threads) {
            if (classId.equals(str(t, "class_id")) && userIds.equals(idsOf(t.getAsJsonArray("participants")))) {
                for (JsonElement e : t.getAsJsonArray("messages")) {
                    JsonElement a = e.getAsJsonObject().get("association");
                    associations.add(a == null ? "" : a.toString());
                }
            }
        }
        return associations;
    }

    // ---- the class's possible recipients ----

    private MockResponse recipients(String classId) {
        JsonObject klass = null;
        for (JsonElement e : state.seed.getAsJsonArray("classes")) {
            if (classId.equals(str(e.getAsJsonObject(), "id"))) klass = e.getAsJsonObject();
        }
        if (klass == null) return error(404, "not_found", "Unknown class");
        JsonArray teachers = new JsonArray();
        teachers.add(participantDto(str(klass, "teacher"), null));
        JsonArray students = new JsonArray();
        for (JsonElement id : klass.getAsJsonArray("students")) {
            JsonObject student = participantDto(id.getAsString(), null);
            JsonArray guardians = new JsonArray();
            for (JsonObject u : state.users) {
                JsonArray wards = u.getAsJsonArray("wards");
                if (wards != null && wards.contains(id)) guardians.add(participantDto(str(u, "id"), null));
            }
            student.add("guardians", guardians);
            students.add(student);
        }
        JsonObject body = new JsonObject();
        body.add("teachers", teachers);
        body.add("students", students);
        return json(200, body);
    }

    // ---- shapes the app reads ----

    private JsonObject threadDto(JsonObject t, String me) {
        JsonArray messages = t.getAsJsonArray("messages");
        long read = readAt(t, me);
        int unread = 0;
        int flagged = 0;
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (!me.equals(str(m, "from")) && seconds(str(m, "created_at")) > read) unread++;
            if (m.has("flag")) flagged++;
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("id", str(t, "id"));
        dto.addProperty("classId", str(t, "class_id"));
        dto.addProperty("title", str(t, "title") == null ? "" : str(t, "title"));
        dto.addProperty("attachmentCount", 0);
        if (!messages.isEmpty()) dto.add("lastMessage", messageDto(messages.get(messages.size() - 1).getAsJsonObject()));
        dto.add("participants", participants(t));
        dto.addProperty("unreadMessages", unread > 0);
        dto.addProperty("unreadMessagesCount", unread);
        dto.addProperty("totalParticipants", t.getAsJsonArray("participants").size());
        dto.addProperty("flaggedMessageCount", flagged);
        dto.addProperty("isFlagged", flagged > 0);
        dto.addProperty("createdBy", str(t, "created_by"));
        dto.addProperty("threadType", "THREAD_TYPE_DEFAULT");
        dto.addProperty("lastMessageReadAt", time(read));
        return dto;
    }

    private JsonArray participants(JsonObject t) {
        JsonArray list = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("participants")) list.add(participantDto(id.getAsString(), t));
        return list;
    }

    private JsonObject participantDto(String userId, JsonObject thread) {
        JsonObject user = state.user(userId);
        JsonObject dto = new JsonObject();
        dto.addProperty("participantId", str(user, "person_id"));
        dto.addProperty("userId", userId);
        dto.addProperty("firstName", str(user, "first_name"));
        dto.addProperty("lastName", str(user, "last_name"));
        dto.addProperty("email", str(user, "email"));
        dto.addProperty("avatarUrl", "");
        String role = str(user, "role");
        dto.addProperty("participantType", "staff".equals(role) ? "PARTICIPANT_TYPE_STAFF"
            : "guardian".equals(role) ? "PARTICIPANT_TYPE_GUARDIAN" : "PARTICIPANT_TYPE_STUDENT");
        JsonArray wards = new JsonArray();
        JsonArray ids = user.getAsJsonArray("wards");
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject ward = state.user(id.getAsString());
            JsonObject w = new JsonObject();
            w.addProperty("userId", str(ward, "id"));
            w.addProperty("firstName", str(ward, "first_name"));
            w.addProperty("lastName", str(ward, "last_name"));
            w.addProperty("avatarUrl", "");
            wards.add(w);
        }
        dto.add("wards", wards);
        if (thread != null) dto.addProperty("lastMessageReadAt", time(readAt(thread, userId)));
        return dto;
    }

    private JsonObject messageDto(JsonObject m) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", str(m, "id"));
        dto.addProperty("deliveryId", str(m, "delivery_id") != null ? str(m, "delivery_id") : str(m, "id"));
        dto.addProperty("chatThreadId", threadOf(m));
        dto.addProperty("content", str(m, "content"));
        dto.addProperty("createdAt", str(m, "created_at"));
        dto.add("createdBy", participantDto(str(m, "from"), null));
        dto.add("attachments", attachmentsDto(m));
        dto.addProperty("isFlagged", m.has("flag"));
        if (m.has("flag")) {
            dto.addProperty("flagId", str(m.getAsJsonObject("flag"), "id"));
            dto.add("flagDetails", flagDto(m.getAsJsonObject("flag")));
        }
        if (m.has("association")) dto.add("association", m.get("association"));
        dto.addProperty("messageType", str(m, "type") == null ? "MESSAGE_TYPE_DEFAULT" : str(m, "type"));
        dto.addProperty("visibility", "MESSAGE_VISIBILITY_VISIBLE");
        return dto;
    }

    /** The message's attachments; a seeded one's address is a path on the files host. */
    private JsonArray attachmentsDto(JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonElement e : m.has("attachments") ? m.getAsJsonArray("attachments") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String url = str(a, "url");
            if (url != null && !url.startsWith("http")) a.addProperty("url", server.baseUrls().get("files") + url);
            list.add(a);
        }
        return list;
    }

    private JsonObject flagDto(JsonObject flag) {
        JsonObject reporter = state.user(str(flag, "reporter"));
        JsonObject by = new JsonObject();
        by.addProperty("id", str(reporter, "person_id"));
        by.addProperty("firstName", str(reporter, "first_name"));
        by.addProperty("lastName", str(reporter, "last_name"));
        by.addProperty("friendlyId", str(reporter, "username"));
        by.addProperty("userId", str(reporter, "id"));
        JsonObject dto = new JsonObject();
        dto.add("reportedBy", by);
        dto.addProperty("status", str(flag, "status"));
        dto.addProperty("messageFlagId", str(flag, "id"));
        dto.addProperty("resolvedAt", "");
        dto.addProperty("resolutionType", "RESOLUTION_TYPE_UNSPECIFIED");
        return dto;
    }

    // ---- state ----

    private JsonObject thread(String id) {
        for (JsonObject t : threads) if (id.equals(str(t, "id"))) return t;
        return null;
    }

    private JsonObject message(String id) {
        if (id == null) return null;
        for (JsonObject t : threads) {
            for (JsonElement e : t.getAsJsonArray("messages")) {
                if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String threadOf(JsonObject message) {
        for (JsonObject t : threads) {
            for (JsonElement e : t.getAsJsonArray("messages")) if (e == message) return str(t, "id");
        }
        return null;
    }

    private static boolean isParticipant(JsonObject thread, String userId) {
        for (JsonElement id : thread.getAsJsonArray("participants")) if (userId.equals(id.getAsString())) return true;
        return false;
    }

    private static Set<String> idsOf(JsonArray ids) {
        Set<String> set = new LinkedHashSet<>();
        for (JsonElement id : ids == null ? new JsonArray() : ids) if (!id.isJsonNull()) set.add(id.getAsString());
        return set;
    }

    private static long readAt(JsonObject thread, String userId) {
        JsonObject read = thread.getAsJsonObject("read");
        return read.has(userId) ? read.get(userId).getAsLong() : 0L;
    }

    /** The reader has read the thread up to now; the thread's sockets hear of it. */
    private void markRead(JsonObject thread, String userId) {
        long now = System.currentTimeMillis() / 1000;
        thread.getAsJsonObject("read").addProperty(userId, now);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("chatThreadId", str(thread, "id"));
        receipt.addProperty("participantId", userId);
        receipt.addProperty("lastMessageReadAt", now);
        push(str(thread, "id"), "read_receipt", receipt.toString());
    }

    /** Sends an update frame to every socket subscribed to the thread. */
    private void push(String threadId, String event, String payload) {
        JsonObject body = new JsonObject();
        body.addProperty("event", event);
        body.addProperty("payload", payload);
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "update");
        frame.addProperty("body", body.toString());
        for (Subscriber sub : new ArrayList<>(subscribers)) {
            if (sub.threads.contains(threadId)) sub.socket.send(frame.toString());
        }
    }

    private static String now() {
        return time(System.currentTimeMillis() / 1000);
    }

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String time(long seconds) {
        return utcFormat().format(new Date(seconds * 1000));
    }

    private static long seconds(String time) {
        if (time == null) return 0;
        try {
            return utcFormat().parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private final class Socket extends WebSocketListener {
        private Subscriber subscriber;

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (ChatHost.this) {
                subscriber = new Subscriber(socket);
                subscribers.add(subscriber);
            }
            JsonObject frame = new JsonObject();
            frame.addProperty("type", "commands");
            socket.send(frame.toString());
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject command;
            try {
                command = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException notJson) {
                return;
            }
            synchronized (ChatHost.this) {
                String type = str(command, "type");
                if ("connect".equals(type)) {
                    subscriber.userId = str(command, "userId");
                } else if ("subscribe".equals(type)) {
                    JsonObject t = thread(String.valueOf(str(command, "chatThreadId")));
                    if (t != null && subscriber.userId != null && isParticipant(t, subscriber.userId)) {
                        subscriber.threads.add(str(t, "id"));
                    }
                } else if ("disconnect".equals(type)) {
                    subscribers.remove(subscriber);
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            forget();
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            forget();
        }

        private void forget() {
            synchronized (ChatHost.this) {
                subscribers.remove(subscriber);
            }
        }
    }
}
