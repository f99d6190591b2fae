// Backend replacement, main API host (app: OrganizationApi and the media sections' APIs; prefix
// /main/api/): the parent organization's schools with their sections and settings, and its languages;
// the sections' content is answered by MediaHost, the documents section by DocumentsHost.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class MainHost implements BackendServer.Host {

    private final State state;
    private final MediaHost media;
    private final DocumentsHost documents;

    MainHost(BackendServer server) {
        this.state = server.state;
        this.media = new MediaHost(server);
        this.documents = new DocumentsHost(server);
    }

    @Override
    public MockResponse handle(Call c) {
        MockResponse content = media.handle(c);
        if (content != null) return content;
        MockResponse docs = documents.handle(c);
        if (docs != null) return docs;
        JsonObject org = state.seed.getAsJsonObject("organization");
        if (c.is("GET", "api/v2/o/{school}/home.json")) {
            if (state.schoolsHold != null) state.schoolsHold.countDown();
            return home(org, c.param("school"));
        }
        boolean schools = c.is("GET", "api/v1/p/{org}/secondary_organizations.json");
        boolean languages = !schools && c.is("GET", "api/v2/p/{org}/languages.json");
        if (!schools && !languages) return null;
        if (!c.param("org").equals(org.get("id").getAsString())) return error(404, "not_found", "Unknown organization");

        JsonObject body = new JsonObject();
        if (languages) {
            body.add("languages", org.get("languages"));
            return json(200, body);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : org.getAsJsonArray("schools")) {
            JsonObject school = e.getAsJsonObject();
            JsonObject dto = new JsonObject();
            for (String key : new String[] {"id", "name", "token", "organization_alias", "position", "settings"}) {
                dto.add(key, school.get(key));
            }
            dto.addProperty("logo_image_url", "");
            JsonArray sections = new JsonArray();
            int position = 0;
            for (JsonElement s : school.getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                String feature = str(section, "feature");
                JsonObject sdto = new JsonObject();
                sdto.add("id", section.get("id"));
                sdto.add("name", section.get("name"));
                sdto.addProperty("icon", feature);
                sdto.addProperty("name_underscore", feature);
                JsonArray features = new JsonArray();
                features.add(feature);
                sdto.add("features", features);
                if ("forms".equals(feature)) {
                    // A forms section links to its form (MediaHost answers it).
                    JsonObject links = new JsonObject();
                    links.addProperty("forms", c.request.getRequestUrl().newBuilder().encodedPath("/main/api/v2/s/" + str(section, "id") + "/form.json").query(null).build().toString());
                    sdto.add("links", links);
                }
                sdto.add("section_filters", section.has("filters") ? section.get("filters") : new JsonArray());
                sdto.addProperty("position", ++position);
                sections.add(sdto);
            }
            dto.add("custom_sections", sections);
            list.add(dto);
        }
        body.add("secondary_organizations", list);
        body.add("parent_organization_feature_flags", org.get("feature_flags"));
        if (state.holdNextSchools) {
            c.hold = state.schoolsHold;
            state.holdNextSchools = false;
        }
        return json(200, body);
    }

    // The school's home screen (HomeSectionApi, "v2/o/[school_id]/home.json"): the sections its home
    // lists (the school's "home_sections" ids, in that order), each in the app's section shape
    // (id, name, iconUrl, filters, link, status, position), status being the section's feature.
    private static MockResponse home(JsonObject org, String schoolId) {
        for (JsonElement e : org.getAsJsonArray("schools")) {
            JsonObject school = e.getAsJsonObject();
            if (!str(school, "id").equals(schoolId)) continue;
            JsonArray sections = new JsonArray();
            JsonArray ids = school.has("home_sections") ? school.getAsJsonArray("home_sections") : new JsonArray();
            for (JsonElement id : ids) {
                int position = 0;
                for (JsonElement s : school.getAsJsonArray("sections")) {
                    JsonObject section = s.getAsJsonObject();
                    position++;
                    if (!section.get("id").equals(id)) continue;
                    JsonObject dto = new JsonObject();
                    dto.add("id", section.get("id"));
                    dto.add("name", section.get("name"));
                    dto.addProperty("iconUrl", str(section, "feature"));
                    dto.add("filters", section.has("filters") ? section.get("filters") : new JsonArray());
                    dto.addProperty("link", "");
                    dto.addProperty("status", str(section, "feature").toUpperCase(java.util.Locale.ROOT));
                    dto.addProperty("position", position);
                    sections.add(dto);
                }
            }
            JsonObject body = new JsonObject();
            body.add("sections", sections);
            return json(200, body);
        }
        return error(404, "not_found", "Unknown school " + schoolId);
    }
}
