// Backend replacement, files host (prefix /files/): the bytes of the documents section's files
// (GET files/documents/{id}/{name}), so previews and downloads get a body of the file's type, and of
// the class posts' attachments (GET files/attachments/{id}/{name}); and
// the attachments of posts, submissions and messages: POST v1/{folder}/attachments gives a new
// attachment its upload address (PUT uploads/{folder}/{id}) and the address it is read from (GET
// the same), DELETE v1/{folder}/attachments/{id} takes it off again.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.State.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubs.server.BackendServer.Call;

final class FilesHost implements BackendServer.Host {

    private final Materials materials;
    /** Attachments by folder/id: their file name and mime type, and the bytes once put. */
    private final Map<String, JsonObject> attachments = new LinkedHashMap<>();
    /** The bytes put for each attachment, by folder/id. */
    private final Map<String, byte[]> bodies = new LinkedHashMap<>();

    FilesHost(BackendServer server) {
        this.materials = server.materials;
    }

    @Override
    public MockResponse handle(Call c) {
        MockResponse attachment = attachment(c);
        if (attachment != null) return attachment;
        if (c.is("GET", "attachments/{id}/{name}")) {
            // A class post's attachment (classrooms.json): a body of the file's type.
            String type = java.net.URLConnection.guessContentTypeFromName(c.param("name"));
            return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", type != null ? type : "application/octet-stream")
                .setBody(new Buffer().writeUtf8(c.param("id") + " " + c.param("name") + "\n"));
        }
        if (!c.is("GET", "documents/{id}/{name}")) return null;
        for (Map.Entry<String, JsonElement> e : materials.seed.getAsJsonObject("documents").entrySet()) {
            JsonObject file = find(e.getValue().getAsJsonObject(), c.param("id"));
            if (file == null) continue;
            String body = "%" + str(file, "file_extension").toUpperCase() + " " + str(file, "name") + "\n";
            return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", str(file, "mime_type"))
                .setHeader("Content-Disposition", "attachment; filename=\"" + str(file, "name") + "\"")
                .setBody(new Buffer().writeUtf8(body));
        }
        return error(404, "not_found", "No such file");
    }

    private static JsonObject find(JsonObject folder, String id) {
        for (JsonElement f : folder.getAsJsonArray("files")) {
            if (f.getAsJsonObject().get("id").getAsString().equals(id)) return f.getAsJsonObject();
        }
        for (JsonElement sub : folder.getAsJsonArray("folders")) {
            JsonObject found = find(sub.getAsJsonObject(), id);
            if (found != null) return found;
        }
        return null;
    }

    private MockResponse attachment(Call c) {
        if (c.is("POST", "v1/{folder}/attachments")) {
            String id = UUID.randomUUID().toString();
            String key = c.param("folder") + "/" + id;
            JsonObject a = new JsonObject();
            a.addProperty("file_name", c.field("file_name"));
            a.addProperty("mime_type", c.field("mime_type"));
            attachments.put(key, a);
            String url = c.request.getRequestUrl().newBuilder().encodedPath("/files/uploads/" + key).build().toString();
            JsonObject reply = new JsonObject();
            reply.addProperty("id", id);
            reply.addProperty("presignedUrl", url);
            reply.addProperty("publicUrl", url);
            reply.addProperty("fileName", c.field("file_name"));
            reply.addProperty("mimeType", c.field("mime_type"));
            reply.addProperty("alt_text", c.field("alt_text"));
            reply.addProperty("isFlagged", false);
            return BackendServer.json(201, reply);
        }
        if (c.is("PUT", "uploads/{folder}/{id}") || c.is("GET", "uploads/{folder}/{id}")) {
            JsonObject a = attachments.get(c.param("folder") + "/" + c.param("id"));
            if (a == null) return error(404, "not_found", "No such attachment");
            if (c.method.equals("PUT")) {
                bodies.put(c.param("folder") + "/" + c.param("id"), c.bytes);
                return new MockResponse().setResponseCode(200);
            }
            byte[] body = bodies.get(c.param("folder") + "/" + c.param("id"));
            if (body == null) return error(404, "not_found", "Nothing uploaded yet");
            String type = str(a, "mime_type");
            return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", type != null ? type : "application/octet-stream")
                .setBody(new Buffer().write(body));
        }
        if (c.is("DELETE", "v1/{folder}/attachments/{id}")) {
            if (attachments.remove(c.param("folder") + "/" + c.param("id")) == null) {
                return error(404, "not_found", "No such attachment");
            }
            return BackendServer.noContent();
        }
        return null;
    }
}
