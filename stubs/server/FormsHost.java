// Backend replacement, forms service host (app: forms.remote.FormsApi, EmailVerificationApi,
// BrandApi; prefix /forms/). Forms and their elements come from materials.json as JSON:API
// documents (forms with their icon included, elements with their choices included). The list is
// searched by name and paged (page[number], 10 a page; links.last names the last page). An
// e-mail verification sends a code to the e-mail (the state's outbox, so lastCodeSentTo gives it);
// the code check marks the e-mail verified. A response is refused when a required element has no
// answer, and when the form has an e-signature and the X-otp-email header is not a verified e-mail.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class FormsHost implements BackendServer.Host {

    private static final int PAGE_SIZE = 10;

    private final State state;
    private final Materials materials;

    FormsHost(BackendServer server) {
        this.state = server.state;
        this.materials = server.materials;
    }

    @Override
    public MockResponse handle(Call c) {
        if (c.is("GET", "api/v1/forms")) return forms(c);
        if (c.is("GET", "api/v1/forms/{id}/elements")) {
            JsonObject form = form(c.param("id"));
            return form == null ? error(404, "not_found", "No such form") : json(200, elements(form));
        }
        if (c.is("POST", "api/v1/forms/{id}/responses")) return respond(c);
        if (c.is("POST", "api/v1/email_verification")) {
            JsonObject attributes = attributes(c);
            String email = attributes == null ? null : str(attributes, "email");
            if (email == null || !email.contains("@")) return error(422, "invalid_email", "A valid e-mail is required");
            materials.emailCodes.put(email.toLowerCase(Locale.ROOT), state.send(email, "form_email_verification", State.randomCode()));
            return json(200, new JsonObject());
        }
        if (c.is("POST", "api/v1/otp_verification")) {
            JsonObject attributes = attributes(c);
            String email = attributes == null ? "" : String.valueOf(str(attributes, "email")).toLowerCase(Locale.ROOT);
            String code = materials.emailCodes.get(email);
            JsonObject reply = new JsonObject();
            reply.addProperty("email", email);
            if (code == null || !code.equals(str(attributes, "otp"))) {
                reply.addProperty("verified", false);
                return json(422, reply);
            }
            materials.verifiedEmails.add(email);
            reply.addProperty("verified", true);
            return json(200, reply);
        }
        if (c.is("GET", "api/v1/public/brands/{id}")) {
            JsonObject brands = materials.seed.getAsJsonObject("brands");
            if (!brands.has(c.param("id"))) return error(404, "not_found", "No such brand");
            JsonObject reply = new JsonObject();
            reply.add("data", brands.get(c.param("id")));
            return json(200, reply);
        }
        return null;
    }

    private JsonObject form(String id) {
        for (JsonElement e : materials.seed.getAsJsonArray("forms")) {
            JsonObject form = e.getAsJsonObject();
            if (id.equals(str(form, "id")) || id.equals(str(form, "unique_id"))) return form;
        }
        return null;
    }

    private MockResponse forms(Call c) {
        String query = c.field("query");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : materials.seed.getAsJsonArray("forms")) {
            JsonObject form = e.getAsJsonObject();
            if (query == null || str(form, "name").toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) found.add(form);
        }
        int page = c.field("page[number]") == null ? 1 : Integer.parseInt(c.field("page[number]"));
        int last = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JsonObject form = found.get(i);
            JsonObject attributes = new JsonObject();
            for (String key : new String[] {"name", "status", "secondary_organization_id", "close_date", "created_at", "unique_id", "brand_id", "description", "settings"}) {
                attributes.add(key, form.get(key));
            }
            attributes.addProperty("url", "forms/" + str(form, "unique_id"));
            JsonObject resource = resource("forms", str(form, "id"), attributes);
            JsonObject icon = new JsonObject();
            icon.add("data", identifier("icons", "icon-" + str(form, "id")));
            JsonObject relationships = new JsonObject();
            relationships.add("icon", icon);
            resource.add("relationships", relationships);
            data.add(resource);
            JsonObject iconAttributes = new JsonObject();
            iconAttributes.add("white_image_url", form.get("icon"));
            included.add(resource("icons", "icon-" + str(form, "id"), iconAttributes));
        }
        JsonObject links = new JsonObject();
        links.addProperty("last", c.request.getRequestUrl().newBuilder()
            .setQueryParameter("page[number]", String.valueOf(last)).build().toString());
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.add("included", included);
        reply.add("links", links);
        return json(200, reply);
    }

    private static JsonObject elements(JsonObject form) {
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonElement e : form.getAsJsonArray("elements")) {
            JsonObject element = e.getAsJsonObject();
            JsonObject attributes = new JsonObject();
            attributes.add("title", element.get("title"));
            attributes.add("position", element.get("position"));
            attributes.add("element_type", element.get("element_type"));
            attributes.add("config", element.get("config"));
            JsonObject resource = resource("elements", str(element, "id"), attributes);
            JsonArray choices = new JsonArray();
            if (element.has("choices")) {
                for (JsonElement ch : element.getAsJsonArray("choices")) {
                    JsonObject choice = ch.getAsJsonObject();
                    choices.add(identifier("element_choices", str(choice, "id")));
                    JsonObject choiceAttributes = new JsonObject();
                    choiceAttributes.add("title", choice.get("title"));
                    included.add(resource("element_choices", str(choice, "id"), choiceAttributes));
                }
            }
            JsonObject relationship = new JsonObject();
            relationship.add("data", choices);
            JsonObject relationships = new JsonObject();
            relationships.add("element_choices", relationship);
            resource.add("relationships", relationships);
            data.add(resource);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.add("included", included);
        return reply;
    }

    /** Multipart answers: data[attributes][answers][][element_id] followed by its answer_text or files. */
    private MockResponse respond(Call c) {
        JsonObject form = form(c.param("id"));
        if (form == null) return error(404, "not_found", "No such form");
        List<String> answered = answeredElements(c.body);
        for (JsonElement e : form.getAsJsonArray("elements")) {
            JsonObject element = e.getAsJsonObject();
            JsonObject config = element.getAsJsonObject("config");
            boolean required = config != null && config.has("required_answer") && config.get("required_answer").getAsBoolean();
            if (required && !answered.contains(str(element, "id"))) {
                return error(422, "missing_answer", "\"" + str(element, "title") + "\" needs an answer");
            }
            if ("e_signature".equalsIgnoreCase(str(element, "element_type"))) {
                String email = String.valueOf(c.request.getHeader("X-otp-email")).toLowerCase(Locale.ROOT);
                if (!materials.verifiedEmails.contains(email)) return error(403, "email_not_verified", "The signer's e-mail is not verified");
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("id", "r" + (materials.responses.size() + 1));
        response.addProperty("status", "submitted");
        JsonObject record = response.deepCopy();
        record.addProperty("form", str(form, "unique_id"));
        record.addProperty("email", c.request.getHeader("X-otp-email"));
        record.addProperty("body", c.body);
        materials.responses.add(record);
        return json(201, response);
    }

    /** The element ids that come with an answer text, a choice or a file. */
    private static List<String> answeredElements(String body) {
        List<String> answered = new ArrayList<>();
        String current = null;
        for (String part : body.split("\r\n--")) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4).trim();
            if (head.contains("[element_id]")) {
                current = value;
            } else if (current != null && (head.contains("filename=") || !value.isEmpty()) && !head.contains("[viewed_at]")) {
                if (!answered.contains(current)) answered.add(current);
            }
        }
        return answered;
    }

    private static JsonObject attributes(Call c) {
        try {
            return JsonParser.parseString(c.body).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("attributes");
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private static JsonObject resource(String type, String id, JsonObject attributes) {
        JsonObject resource = identifier(type, id);
        resource.add("attributes", attributes);
        return resource;
    }

    private static JsonObject identifier(String type, String id) {
        JsonObject identifier = new JsonObject();
        identifier.addProperty("type", type);
        identifier.addProperty("id", id);
        return identifier;
    }
}
