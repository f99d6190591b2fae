// Backend replacement, main API host, school media sections (app: NewsArticlesApi, EventsApi,
// CalendarApi, AthleticsApi, StaffDirectoryApi, MenusApi, LiveFeedApi, ValsaLinApi,
// NotificationApi, PagesApi; prefix /main/api/), and the images of live feed posts. Section content comes from stubs/server/media.json
// by section id; dates there are offsets from today, turned into dates when a list is asked for.
// Lists are filtered by the query (filter, date, search) and paged with page_no/page_size; the meta
// gives total_pages, total_items and the link of the last page. A section's school token, when the
// request carries one, must be that school's.
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubs.server.BackendServer.Call;

final class MediaHost implements BackendServer.Host {

    private final State state;
    private final JsonObject media;

    MediaHost(BackendServer server) {
        this.state = server.state;
        this.media = load();
    }

    @Override
    public MockResponse handle(Call c) {
        if (c.is("GET", "api/v1/o/{school}/s/{sid}/pages.json")) return section(c, "pages");
        for (String list : new String[] {"articles.json", "events.json", "calendar", "scores_schedules.json",
                "directories.json", "menus.json", "live_feeds.json", "combined_feeds.json", "notifications.json"}) {
            if (c.is("GET", "api/v2/s/{sid}/" + list)) return section(c, list);
        }
        if (c.is("GET", "api/v2/s/{sid}/directories/search")) return section(c, "search");
        if (c.is("GET", "api/v2/s/{sid}/form.json")) return section(c, "form");
        if (c.is("GET", "api/v2/s/{sid}/images/{post}/{image}")) return image(c);
        return null;
    }

    private MockResponse section(Call c, String what) {
        long sid;
        try {
            sid = Long.parseLong(c.param("sid"));
        } catch (NumberFormatException notAnId) {
            return error(404, "not_found", "Unknown section " + c.param("sid"));
        }
        JsonObject school = schoolOf(sid);
        if (school == null) return error(404, "not_found", "Unknown section " + sid);
        String token = c.field("token");
        if (token != null && !token.equals(str(school, "token"))) return error(401, "unauthorized", "Wrong school token");
        if (c.param("school") != null && !c.param("school").equals(str(school, "id"))) {
            return error(404, "not_found", "Section " + sid + " is not in school " + c.param("school"));
        }
        JsonObject content = media.has(String.valueOf(sid)) ? media.getAsJsonObject(String.valueOf(sid)) : new JsonObject();
        switch (what) {
            case "pages": return pages(content);
            case "form": return content.has("form") ? form(c, content) : error(404, "not_found", "Section " + sid + " has no form");
            case "articles.json": return articles(c, content);
            case "events.json": return events(c, content);
            case "calendar": return calendar(c, content);
            case "scores_schedules.json": return games(c, content);
            case "directories.json": return staff(c, content, null);
            case "search": return staff(c, content, c.field("q"));
            case "menus.json": return menus(c, content);
            case "live_feeds.json": return posts(c, content);
            case "combined_feeds.json": return combined(c, school);
            default: return notifications(c, content);
        }
    }

    // ---- sections ----

    /** A forms section's form; its url, where the answers go, is this same address. */
    private MockResponse form(Call c, JsonObject content) {
        JsonObject form = content.getAsJsonObject("form").deepCopy();
        form.addProperty("url", c.request.getRequestUrl().newBuilder().query(null).build().toString());
        JsonObject body = new JsonObject();
        body.add("form", form);
        return json(200, body);
    }

    private MockResponse pages(JsonObject content) {
        JsonObject body = new JsonObject();
        body.add("pages", list(content, "pages"));
        return json(200, body);
    }

    private MockResponse articles(Call c, JsonObject content) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : filtered(list(content, "articles"), c.field("filter_id"))) found.add(article(a));
        return page(c, "articles", found);
    }

    private JsonObject article(JsonObject a) {
        JsonObject dto = new JsonObject();
        for (String key : new String[] {"id", "title", "content", "content_text", "author"}) dto.add(key, a.get(key));
        dto.addProperty("time_ago", ago(a.get("days_ago").getAsInt() * 1440L));
        dto.addProperty("author_avatar", "");
        dto.addProperty("cover_image", "");
        dto.addProperty("link", "");
        dto.add("gallery_images", new JsonArray());
        return dto;
    }

    private MockResponse events(Call c, JsonObject content) {
        String date = c.field("date");
        LocalDate from = date != null ? LocalDate.parse(date.substring(0, 10)) : LocalDate.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : filtered(list(content, "events"), c.field("filter_id"))) {
            if (!day(e).isBefore(from)) found.add(e);
        }
        found.sort(Comparator.comparing(MediaHost::day));
        List<JsonObject> dtos = new ArrayList<>();
        for (JsonObject e : found) {
            JsonObject dto = new JsonObject();
            for (String key : new String[] {"id", "title", "venue", "description", "all_day"}) dto.add(key, e.get(key));
            boolean allDay = e.get("all_day").getAsBoolean();
            dto.addProperty("formatted_start", at(day(e), allDay ? "00:00" : str(e, "start")));
            dto.addProperty("formatted_end", at(day(e), allDay ? "23:59" : str(e, "end")));
            dto.addProperty("latitude", "");
            dto.addProperty("longitude", "");
            dtos.add(dto);
        }
        return page(c, "events", dtos);
    }

    /** The days of the year that have events (of the filters, when given), with their count. */
    private MockResponse calendar(Call c, JsonObject content) {
        String year = c.field("year");
        String filters = c.field("filter");
        String ids = filters == null ? null : filters.replaceAll("[\\[\\]\\s]", "");
        JsonObject dates = new JsonObject();
        for (JsonObject e : filtered(list(content, "events"), ids)) {
            String key = day(e).toString();
            if (year != null && !key.startsWith(year)) continue;
            dates.addProperty(key, dates.has(key) ? dates.get(key).getAsInt() + 1 : 1);
        }
        JsonObject calendars = new JsonObject();
        calendars.add("dates", dates);
        JsonObject body = new JsonObject();
        body.add("calendars", calendars);
        return json(200, body);
    }

    private MockResponse games(Call c, JsonObject content) {
        String date = c.field("date");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : filtered(list(content, "games"), c.field("filter_id"))) {
            if (date == null || !day(g).isBefore(LocalDate.parse(date.substring(0, 10)))) found.add(g);
        }
        found.sort(Comparator.comparing(MediaHost::day));
        List<JsonObject> dtos = new ArrayList<>();
        for (JsonObject g : found) {
            JsonObject dto = new JsonObject();
            for (String key : new String[] {"id", "title", "home_team", "away_team", "home_score", "away_score", "address", "time"}) {
                dto.add(key, g.get(key));
            }
            LocalDate day = day(g);
            dto.addProperty("formatted_date", at(day, str(g, "time")));
            dto.addProperty("day", String.valueOf(day.getDayOfMonth()));
            dto.addProperty("month", day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US));
            dto.addProperty("year", String.valueOf(day.getYear()));
            dto.addProperty("latitude", "");
            dto.addProperty("longitude", "");
            dto.addProperty("is_versus", true);
            dto.addProperty("multi_line", false);
            dto.add("score_lines", new JsonArray());
            dtos.add(dto);
        }
        return page(c, "scores_schedules", dtos);
    }

    /** The directory (of the department filter), or the members whose name, title or department has the query. */
    private MockResponse staff(Call c, JsonObject content, String query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : filtered(list(content, "staff"), c.field("filter_id"))) {
            String name = str(m, "first") + " " + str(m, "last");
            String text = (name + " " + str(m, "title") + " " + str(m, "department")).toLowerCase(Locale.ROOT);
            if (query != null && !text.contains(query.toLowerCase(Locale.ROOT))) continue;
            JsonObject dto = new JsonObject();
            for (String key : new String[] {"id", "first", "last", "title", "department", "email", "phone_number"}) dto.add(key, m.get(key));
            dto.addProperty("full_name", name);
            dto.addProperty("link", "");
            dto.addProperty("avatar", "");
            dto.addProperty("filter_color", "");
            found.add(dto);
        }
        found.sort(Comparator.comparing((JsonObject m) -> str(m, "last")));
        if (query == null) return page(c, "directories", found);
        JsonObject body = new JsonObject();
        JsonArray results = new JsonArray();
        found.forEach(results::add);
        body.add("results", results);
        return json(200, body);
    }

    /** The menus of the query (the first query when none is given), from today on. */
    private MockResponse menus(Call c, JsonObject content) {
        JsonArray queries = list(content, "queries");
        String query = c.field("query_id");
        if (query == null && queries.size() > 0) query = str(queries.get(0).getAsJsonObject(), "id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(content, "menus")) {
            JsonObject m = e.getAsJsonObject();
            if (query != null && !query.equals(str(m, "query"))) continue;
            if (day(m).isBefore(LocalDate.now())) continue;
            JsonObject dto = new JsonObject();
            for (String key : new String[] {"id", "name", "breakfast", "lunch", "dinner"}) dto.add(key, m.get(key));
            dto.addProperty("date", day(m).toString());
            found.add(dto);
        }
        found.sort(Comparator.comparing((JsonObject m) -> str(m, "date")));
        MockResponse reply = page(c, "menus", found);
        JsonObject body = JsonParser.parseString(reply.getBody().readUtf8()).getAsJsonObject();
        JsonObject meta = body.getAsJsonObject("meta");
        meta.add("queries", queries);
        if (content.has("disclaimer")) meta.add("disclaimer", content.get("disclaimer"));
        return json(200, body);
    }

    private MockResponse posts(Call c, JsonObject content) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : filtered(list(content, "posts"), c.field("filter_id"))) found.add(post(c, c.param("sid"), p, maxImages(c)));
        return page(c, "live_feeds", found);
    }

    private JsonObject post(Call c, String sid, JsonObject p, int maxImages) {
        JsonObject dto = new JsonObject();
        for (String key : new String[] {"id", "status", "author"}) dto.add(key, p.get(key));
        dto.addProperty("time_ago", ago(p.get("minutes_ago").getAsLong()));
        dto.addProperty("avatar", "");
        JsonArray images = new JsonArray();
        for (JsonElement i : list(p, "images")) {
            if (images.size() >= maxImages) break;
            JsonObject image = i.getAsJsonObject().deepCopy();
            String path = "/main/api/v2/s/" + sid + "/images/" + str(p, "id") + "/" + str(image, "id") + ".png";
            image.addProperty("url", c.request.getRequestUrl().newBuilder().encodedPath(path).query(null).build().toString());
            image.remove("color");
            images.add(image);
        }
        dto.add("live_feed_images", images);
        return dto;
    }

    /** News articles and live feed posts of the section's school, newest first. */
    private MockResponse combined(Call c, JsonObject school) {
        List<JsonObject> items = new ArrayList<>();
        List<Long> ages = new ArrayList<>();
        for (JsonElement s : school.getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject();
            String feature = str(section, "feature");
            JsonObject content = media.getAsJsonObject(str(section, "id"));
            if (content == null) continue;
            if ("news".equals(feature)) {
                for (JsonObject a : filtered(list(content, "articles"), c.field("filter_id"))) {
                    JsonObject dto = article(a);
                    dto.addProperty("source", "article");
                    items.add(dto);
                    ages.add(a.get("days_ago").getAsLong() * 1440L);
                }
            } else if ("live_feed".equals(feature)) {
                for (JsonObject p : filtered(list(content, "posts"), c.field("filter_id"))) {
                    JsonObject dto = post(c, str(section, "id"), p, maxImages(c));
                    dto.addProperty("source", "live_feed");
                    dto.add("author_avatar", dto.remove("avatar"));
                    items.add(dto);
                    ages.add(p.get("minutes_ago").getAsLong());
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) order.add(i);
        order.sort(Comparator.comparing(ages::get));
        List<JsonObject> sorted = new ArrayList<>();
        for (int i : order) sorted.add(items.get(i));
        return page(c, "combined_feeds", sorted);
    }

    /** A post's image: a PNG of the image's width and height in its colour. */
    private MockResponse image(Call c) {
        JsonObject content = media.getAsJsonObject(c.param("sid"));
        for (JsonElement e : content == null ? new JsonArray() : list(content, "posts")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "id").equals(c.param("post"))) continue;
            for (JsonElement i : list(p, "images")) {
                JsonObject image = i.getAsJsonObject();
                if (!(str(image, "id") + ".png").equals(c.param("image"))) continue;
                BufferedImage picture = new BufferedImage(image.get("width").getAsInt(), image.get("height").getAsInt(), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = picture.createGraphics();
                g.setColor(Color.decode(str(image, "color")));
                g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
                g.dispose();
                Buffer png = new Buffer();
                try {
                    ImageIO.write(picture, "png", png.outputStream());
                } catch (IOException e2) {
                    return error(500, "server_error", e2.getMessage());
                }
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(png);
            }
        }
        return error(404, "not_found", "No such image");
    }

    private MockResponse notifications(Call c, JsonObject content) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(content, "notifications")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject dto = new JsonObject();
            LocalDate sent = LocalDate.now().minusDays(n.get("days_ago").getAsLong());
            dto.add("message", n.get("message"));
            dto.addProperty("month", sent.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US));
            dto.addProperty("day", String.valueOf(sent.getDayOfMonth()));
            found.add(dto);
        }
        return page(c, "notifications", found);
    }

    // ---- helpers ----

    private JsonObject schoolOf(long sid) {
        for (JsonElement e : state.seed.getAsJsonObject("organization").getAsJsonArray("schools")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sections")) {
                if (s.getAsJsonObject().get("id").getAsLong() == sid) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The items that carry one of the comma-separated filter ids; all of them when none is given. */
    private static List<JsonObject> filtered(JsonArray items, String filterIds) {
        List<JsonObject> found = new ArrayList<>();
        List<String> wanted = new ArrayList<>();
        if (filterIds != null) for (String id : filterIds.split(",")) if (!id.isBlank()) wanted.add(id.trim());
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            boolean match = wanted.isEmpty();
            for (JsonElement f : list(item, "filters")) match |= wanted.contains(f.getAsString());
            if (match) found.add(item);
        }
        return found;
    }

    /** One page (page_no from 1, page_size default 20) of the list, with the meta of the whole list. */
    private static MockResponse page(Call c, String key, List<JsonObject> all) {
        int size = c.field("page_size") != null ? Integer.parseInt(c.field("page_size")) : 20;
        int number = c.field("page_no") != null ? Integer.parseInt(c.field("page_no")) : 1;
        int pages = Math.max(1, (all.size() + size - 1) / size);
        JsonArray items = new JsonArray();
        for (int i = (number - 1) * size; i >= 0 && i < Math.min(all.size(), number * size); i++) items.add(all.get(i));
        JsonObject links = new JsonObject();
        String path = c.request.getRequestUrl().encodedPath();
        links.addProperty("first", path + "?page_no=1&page_size=" + size);
        links.addProperty("last", path + "?page_no=" + pages + "&page_size=" + size);
        JsonObject meta = new JsonObject();
        meta.addProperty("total_pages", pages);
        meta.addProperty("total_items", all.size());
        meta.add("links", links);
        JsonObject body = new JsonObject();
        body.add(key, items);
        body.add("meta", meta);
        return json(200, body);
    }

    private static int maxImages(Call c) {
        return c.field("max_images") != null ? Integer.parseInt(c.field("max_images")) : Integer.MAX_VALUE;
    }

    private static LocalDate day(JsonObject item) {
        return LocalDate.now().plusDays(item.has("day_offset") ? item.get("day_offset").getAsLong() : 0);
    }

    private static String at(LocalDate day, String time) {
        return LocalDateTime.of(day, LocalTime.parse(time)).toString() + ":00";
    }

    private static String ago(long minutes) {
        if (minutes < 60) return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        if (minutes < 1440) return minutes / 60 + (minutes / 60 == 1 ? " hour ago" : " hours ago");
        return minutes / 1440 + (minutes / 1440 == 1 ? " day ago" : " days ago");
    }

    /** Reads media.json next to the seed: -Dstubs.media=path, else stubs/server/media.json under the working directory or above. */
    private static JsonObject load() {
        String given = System.getProperty("stubs.media");
        Path path = given != null ? Paths.get(given) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); path == null && dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/media.json");
            if (Files.isRegularFile(candidate)) path = candidate;
        }
        if (path == null) throw new IllegalStateException("stubs/server/media.json not found");
        try {
            return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }
}
