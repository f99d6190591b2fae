// Backend replacement, main API host, documents section (app: app.documents.DocumentsApi; prefix
// /main/api/): a section's root folder, one folder, a search below a folder, and the details of a
// file or folder, computed from the folder tree in materials.json. Listings give sub-folders by id
// and name only (their entries come when they are opened); files carry url and download_url on the
// files host (FilesHost), which serves their bytes.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class DocumentsHost implements BackendServer.Host {

    private final Materials materials;

    DocumentsHost(BackendServer server) {
        this.materials = server.materials;
    }

    @Override
    public MockResponse handle(Call c) {
        if (c.is("GET", "api/v2/s/{sid}/documents.json")) {
            JsonObject root = root(c.param("sid"));
            return root == null ? error(404, "not_found", "No documents in this section") : json(200, listing(c, root, null));
        }
        if (c.is("GET", "api/v2/s/{sid}/documents/search.json")) {
            JsonObject root = root(c.param("sid"));
            if (root == null) return error(404, "not_found", "No documents in this section");
            String folderId = c.field("folder_id");
            JsonObject from = folderId == null ? root : find(root, folderId, null);
            if (from == null) return error(404, "not_found", "No such folder");
            JsonObject reply = new JsonObject();
            reply.add("id", from.get("id"));
            reply.add("name", from.get("name"));
            reply.add("folders", new JsonArray());
            JsonArray files = new JsonArray();
            collect(c, from, String.valueOf(c.field("query")).toLowerCase(Locale.ROOT), files);
            reply.add("files", files);
            return json(200, reply);
        }
        if (c.is("GET", "api/v2/s/{sid}/documents/{folder}") && c.param("folder").endsWith(".json")) {
            JsonObject root = root(c.param("sid"));
            JsonObject[] parent = new JsonObject[1];
            JsonObject folder = root == null ? null : find(root, c.param("folder").replace(".json", ""), parent);
            if (folder == null || !folder.has("folders")) return error(404, "not_found", "No such folder");
            return json(200, listing(c, folder, parent[0] == null ? null : parent[0].get("id").getAsLong()));
        }
        if (c.is("GET", "api/v2/documents/{id}") && c.param("id").endsWith(".json")) {
            String id = c.param("id").replace(".json", "");
            for (java.util.Map.Entry<String, JsonElement> e : materials.seed.getAsJsonObject("documents").entrySet()) {
                JsonObject root = e.getValue().getAsJsonObject();
                JsonObject[] parent = new JsonObject[1];
                JsonObject found = find(root, id, parent);
                if (found != null) return json(200, details(c, root, found, parent[0]));
            }
            return error(404, "not_found", "No such document");
        }
        return null;
    }

    private JsonObject root(String sectionId) {
        JsonObject docs = materials.seed.getAsJsonObject("documents");
        return docs.has(sectionId) ? docs.getAsJsonObject(sectionId) : null;
    }

    /** The folder or file with this id below (or at) the folder; parent[0] gets its folder. */
    private static JsonObject find(JsonObject folder, String id, JsonObject[] parent) {
        if (folder.get("id").getAsString().equals(id)) return folder;
        for (JsonElement f : folder.getAsJsonArray("files")) {
            if (f.getAsJsonObject().get("id").getAsString().equals(id)) {
                if (parent != null) parent[0] = folder;
                return f.getAsJsonObject();
            }
        }
        for (JsonElement sub : folder.getAsJsonArray("folders")) {
            JsonObject child = sub.getAsJsonObject();
            if (child.get("id").getAsString().equals(id)) {
                if (parent != null) parent[0] = folder;
                return child;
            }
            JsonObject found = find(child, id, parent);
            if (found != null) return found;
        }
        return null;
    }

    private JsonObject listing(Call c, JsonObject folder, Long parentId) {
        JsonObject reply = new JsonObject();
        reply.add("id", folder.get("id"));
        reply.add("name", folder.get("name"));
        if (parentId != null) reply.addProperty("parent_id", parentId);
        JsonArray folders = new JsonArray();
        for (JsonElement sub : folder.getAsJsonArray("folders")) {
            JsonObject entry = new JsonObject();
            entry.add("id", sub.getAsJsonObject().get("id"));
            entry.add("name", sub.getAsJsonObject().get("name"));
            entry.add("parent_id", folder.get("id"));
            folders.add(entry);
        }
        reply.add("folders", folders);
        JsonArray files = new JsonArray();
        for (JsonElement f : folder.getAsJsonArray("files")) files.add(file(c, f.getAsJsonObject(), folder));
        reply.add("files", files);
        return reply;
    }

    /** The files below the folder whose name holds the query, each with its folder id. */
    private void collect(Call c, JsonObject folder, String query, JsonArray into) {
        for (JsonElement f : folder.getAsJsonArray("files")) {
            if (str(f.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(query)) into.add(file(c, f.getAsJsonObject(), folder));
        }
        for (JsonElement sub : folder.getAsJsonArray("folders")) collect(c, sub.getAsJsonObject(), query, into);
    }

    private JsonObject file(Call c, JsonObject seed, JsonObject folder) {
        JsonObject file = seed.deepCopy();
        file.add("folder_id", folder.get("id"));
        if (!file.has("url")) file.addProperty("url", fileUrl(c, seed));
        file.addProperty("download_url", "link".equals(str(seed, "mime_type")) ? str(file, "url") : fileUrl(c, seed));
        return file;
    }

    private static String fileUrl(Call c, JsonObject seed) {
        HttpUrl url = c.request.getRequestUrl();
        return new HttpUrl.Builder().scheme(url.scheme()).host(url.host()).port(url.port())
            .addPathSegment("files").addPathSegment("documents").addPathSegment(seed.get("id").getAsString())
            .addPathSegment(str(seed, "name")).build().toString();
    }

    private JsonObject details(Call c, JsonObject root, JsonObject found, JsonObject parent) {
        boolean folder = found.has("folders");
        JsonObject reply = new JsonObject();
        reply.add("id", found.get("id"));
        reply.add("name", found.get("name"));
        reply.addProperty("mime_type", folder ? "folder" : str(found, "mime_type"));
        reply.add("created_at", found.has("created_at") ? found.get("created_at") : root.get("created_at"));
        reply.add("updated_at", found.has("updated_at") ? found.get("updated_at") : root.get("updated_at"));
        if (!folder) reply.addProperty("download_url", str(file(c, found, parent), "download_url"));
        reply.add("shared_with", root.get("shared_with"));
        reply.add("owner", root.get("owner"));
        reply.addProperty("path", "/" + (parent == null ? "" : str(parent, "name") + "/") + str(found, "name"));
        reply.addProperty("size", folder
            ? (found.getAsJsonArray("files").size() + found.getAsJsonArray("folders").size()) + " items"
            : str(found, "size"));
        reply.addProperty("is_shared", true);
        return reply;
    }
}
