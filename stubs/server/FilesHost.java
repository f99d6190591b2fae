// Backend replacement, files host (prefix /files/): the bytes of the documents section's files
// (GET files/documents/{id}/{name}), so previews and downloads get a body of the file's type.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.State.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubs.server.BackendServer.Call;

final class FilesHost implements BackendServer.Host {

    private final Materials materials;

    FilesHost(BackendServer server) {
        this.materials = server.materials;
    }

    @Override
    public MockResponse handle(Call c) {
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
}
