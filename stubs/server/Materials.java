// Backend replacement: the seed of the documents section and of the forms service
// (stubs/server/materials.json), read once, kept in memory with what the app adds to it.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Materials {

    final JsonObject seed;
    /** E-mail verification codes sent for forms, by e-mail. */
    final Map<String, String> emailCodes = new HashMap<>();
    /** E-mail addresses whose code was confirmed. */
    final Set<String> verifiedEmails = new HashSet<>();
    /** Form responses received: form unique id, e-mail and the submitted fields. */
    final List<JsonObject> responses = new ArrayList<>();

    private Materials(JsonObject seed) {
        this.seed = seed;
    }

    /** Reads materials.json: -Dstubs.materials=path, else stubs/server/materials.json under the working directory or above. */
    static Materials load() {
        String given = System.getProperty("stubs.materials");
        Path path = given != null ? Paths.get(given) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); path == null && dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/materials.json");
            if (Files.isRegularFile(candidate)) path = candidate;
        }
        if (path == null) throw new IllegalStateException("stubs/server/materials.json not found");
        try {
            return new Materials(JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }
}
