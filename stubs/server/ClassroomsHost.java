// Backend replacement, rooms API host, class content (app: StreamApi, ClassInfoApi, ClassesApi; prefix
// /rooms/, answered through RoomsHost). Classes, their staff and stream posts come from
// stubs/server/classrooms.json; which classes a reader sees comes from seed.json (a student's own
// classes, a guardian's wards' classes). The path segment "[class_id]" stands for the reader's
// first class. Stream pages are cut by page_token (an offset) and page_size and narrowed by
// filter (FILTER_PUBLISHED: every post; FILTER_CREATED: classwork not turned in yet;
// FILTER_SUBMITTED: classwork turned in) or stream_type (STREAM_TYPE_ANNOUNCEMENT: announcements;
// STREAM_TYPE_UNSPECIFIED: classwork). Seen announcements are kept per user. Assessments (app:
// AssessmentsApi): questions, the student's submission and saved answers, answers sent as a draft
// (submission started) or for good (turned in, choice questions graded by their correct choices),
// and the results of a graded assessment. Behaviour (app: PbisApi): a student's overview (points balance, incentives) and notes in a class, the class's rewards (classrooms.json "pbis").
// Also Assignments (app: SubmitAssignmentApi): turning one in (its content and attachment ids kept); a submission's id
// is "sub-" + the student's id + "-" + the classwork's objectId; an assignment with the student's
// submission (AssignmentApi) and a submission's history (publication, turn-in, grade).
package stubs.server;

import static stubs.server.BackendServer.error;
import static stubs.server.BackendServer.json;
import static stubs.server.BackendServer.noContent;
import static stubs.server.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class ClassroomsHost implements BackendServer.Host {

    /**
     * Rooms dates in UTC with six fraction digits: the form the app's String.parseIsoCalendar() (due,
     * submitted and graded dates, the history's times) and the history's late check read; its
     * parseDate() (post and note dates) reads it too.
     */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");

    private final State state;
    private final JsonObject classes;
    /** User id -> stream ids the user has seen. */
    final Map<String, Set<String>> seen = new HashMap<>();
    /** "studentId/objectId" -> submission status of that student's classwork. */
    final Map<String, String> submissions = new HashMap<>();

    /** The server, whose files host serves the posts' attachments. */
    private final BackendServer server;
    private final JsonObject assessments;
    /** "studentId/assessmentId" -> the answers the student sent, by question id. */
    final Map<String, JsonObject> answers = new HashMap<>();

    ClassroomsHost(BackendServer server) {
        this.server = server;
        this.state = server.state;
        JsonObject content = load();
        this.classes = content.getAsJsonObject("classes");
        this.assessments = content.getAsJsonObject("assessments");
        for (Map.Entry<String, JsonElement> e : assessments.entrySet()) {
            JsonObject graded = e.getValue().getAsJsonObject().getAsJsonObject("graded");
            if (graded == null) continue;
            JsonObject byQuestion = new JsonObject();
            for (JsonElement a : graded.getAsJsonArray("answers")) byQuestion.add(str(a.getAsJsonObject(), "questionId"), a);
            answers.put(str(graded, "student") + "/" + e.getKey(), byQuestion);
            submissions.put(str(graded, "student") + "/" + e.getKey(), "SUBMISSION_STATUS_GRADED");
        }
        // assignments already turned in: what each student sent
        for (Map.Entry<String, JsonElement> k : classes.entrySet()) {
            for (JsonElement e : k.getValue().getAsJsonObject().getAsJsonArray("posts")) {
                JsonObject turnedIn = e.getAsJsonObject().getAsJsonObject("turnedIn");
                if (turnedIn == null) continue;
                for (Map.Entry<String, JsonElement> t : turnedIn.entrySet()) {
                    String key = t.getKey() + "/" + str(e.getAsJsonObject(), "objectId");
                    submissions.put(key, t.getValue().getAsJsonObject().has("grade") ? "SUBMISSION_STATUS_GRADED" : "SUBMISSION_STATUS_TURNED_IN");
                    answers.put(key, t.getValue().getAsJsonObject());
                }
            }
        }
    }

    @Override
    public MockResponse handle(Call c) {
        MockResponse assessment = assessment(c);
        if (assessment != null) return assessment;
        MockResponse classList = classList(c);
        if (classList != null) return classList;
        MockResponse histories = histories(c);
        if (histories != null) return histories;
        MockResponse assignment = assignment(c);
        if (assignment != null) return assignment;
        MockResponse turnIn = turnIn(c);
        if (turnIn != null) return turnIn;
        MockResponse pbis = pbis(c);
        if (pbis != null) return pbis;
        boolean streams = c.is("GET", "v1/classes/{id}/streams");
        boolean info = !streams && c.is("GET", "v1/classes/{id}");
        boolean staff = !streams && !info && c.is("GET", "v1/classes/{id}/staff");
        boolean post = !streams && !info && !staff && c.is("GET", "v1/streams/{id}");
        boolean translate = !streams && !info && !staff && !post
            && (c.is("POST", "v1/streams/{id}/translate") || c.is("GET", "v1/streams/{id}/translation"));
        boolean markSeen = !streams && !info && !staff && !post && !translate && c.is("POST", "v1/streams/seen");
        if (!streams && !info && !staff && !post && !translate && !markSeen) return null;

        State.Session s = state.session(c.accessToken());
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        JsonObject reader = s.user;

        if (markSeen) {
            JsonElement ids = JsonParser.parseString(c.body.isEmpty() ? "{}" : c.body);
            Set<String> set = seen.computeIfAbsent(str(reader, "id"), k -> new HashSet<>());
            JsonArray list = ids.isJsonObject() ? ids.getAsJsonObject().getAsJsonArray("streamIds") : null;
            if (list != null) for (JsonElement id : list) set.add(id.getAsString());
            return noContent();
        }
        if (post || translate) {
            String streamId = c.param("id");
            String classId = classOfPost(streamId);
            if (classId == null) return error(404, "not_found", "Unknown stream post");
            JsonObject p = findPost(classId, streamId);
            if (translate) {
                JsonObject body = new JsonObject();
                body.addProperty("streamId", streamId);
                body.addProperty("title", firstOf(p, "translatedTitle", "title", "name"));
                body.addProperty("content", firstOf(p, "translatedBody", "body", "instructions"));
                return json(200, body);
            }
            String student = studentOf(reader, c.field("student_id"));
            JsonObject body = new JsonObject();
            body.add("stream", streamDto(classId, p, student));
            body.addProperty("className", str(seedClass(classId), "name"));
            JsonObject ward = new JsonObject();
            JsonObject studentUser = state.user(student);
            ward.addProperty("userId", student);
            ward.addProperty("firstName", studentUser != null ? str(studentUser, "first_name") : "");
            body.add("ward", ward);
            return json(200, body);
        }

        String classId = c.param("id");
        if ("[class_id]".equals(classId) || "%5Bclass_id%5D".equalsIgnoreCase(classId)) classId = firstClassOf(reader);
        if (classId == null || !classes.has(classId)) return error(404, "not_found", "Unknown class");
        JsonObject room = classes.getAsJsonObject(classId);

        if (staff) {
            JsonArray list = new JsonArray();
            for (JsonElement id : room.getAsJsonArray("staff")) list.add(teacherDto(id.getAsString()));
            JsonObject body = new JsonObject();
            body.add("staff", list);
            return json(200, body);
        }
        if (info) {
            JsonObject details = room.getAsJsonObject("info");
            JsonObject seedClass = seedClass(classId);
            JsonObject body = new JsonObject();
            body.addProperty("id", classId);
            body.addProperty("name", str(seedClass, "name"));
            body.addProperty("buildingId", str(details, "buildingId"));
            body.addProperty("description", str(details, "description"));
            body.add("colorCodes", details.get("colorCodes"));
            body.addProperty("published", details.get("published").getAsBoolean());
            body.add("owner", teacherDto(str(seedClass, "teacher")));
            body.addProperty("createdAt", date(-90));
            body.addProperty("updatedAt", date(-1));
            body.add("archivedAt", null);
            // The translation is given to readers of another language than the class's (English).
            String locale = c.field("locale");
            if (details.has("translatedDescription") && locale != null && !locale.isBlank() && !locale.startsWith("en")) {
                JsonObject translated = new JsonObject();
                translated.addProperty("description", str(details, "translatedDescription"));
                body.add("translatedContent", translated);
            }
            return json(200, body);
        }

        // streams
        String student = studentOf(reader, null);
        String filter = c.field("filter");
        String type = c.field("stream_type");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : room.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            boolean announcement = "STREAM_TYPE_ANNOUNCEMENT".equals(str(p, "type"));
            boolean turnedIn = submissions.containsKey(student + "/" + str(p, "objectId"));
            if (type != null) {
                if ("STREAM_TYPE_ANNOUNCEMENT".equals(type) != announcement) continue;
            } else if ("FILTER_CREATED".equals(filter)) {
                if (announcement || turnedIn) continue;
            } else if ("FILTER_SUBMITTED".equals(filter)) {
                if (announcement || !turnedIn) continue;
            }
            picked.add(p);
        }
        int offset = parseInt(c.field("page_token"), 0);
        int size = Math.max(1, parseInt(c.field("page_size"), 20));
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(picked.size(), offset + size); i++) list.add(streamDto(classId, picked.get(i), student));
        JsonObject body = new JsonObject();
        body.add("streamList", list);
        body.addProperty("nextPageToken", offset + size < picked.size() ? String.valueOf(offset + size) : "");
        body.addProperty("previousPageToken", offset > 0 ? String.valueOf(Math.max(0, offset - size)) : "");
        JsonObject meta = new JsonObject();
        meta.addProperty("totalPages", (picked.size() + size - 1) / size);
        meta.addProperty("totalItems", picked.size());
        body.add("meta", meta);
        return json(200, body);
    }

    /** The student turns an assignment in: its classwork counts as submitted from then on. */
    private MockResponse turnIn(Call c) {
        if (!c.is("POST", "v1/submissions/{id}/turn_in")) return null;
        State.Session s = state.session(c.accessToken());
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        String student = str(s.user, "id");
        String prefix = "sub-" + student + "-";
        String id = c.param("id");
        if (!id.startsWith(prefix) || id.length() == prefix.length()) return error(403, "forbidden", "Only the student turns in");
        String key = student + "/" + id.substring(prefix.length());
        if (submissions.containsKey(key)) return error(422, "already_submitted", "The assignment was turned in");
        submissions.put(key, "SUBMISSION_STATUS_TURNED_IN");
        // what was turned in (content, attachmentsIds) is kept beside the status
        answers.put(key, JsonParser.parseString(c.body.isEmpty() ? "{}" : c.body).getAsJsonObject());
        JsonObject body = new JsonObject();
        body.addProperty("status", submissions.get(key));
        return json(200, body);
    }

    private MockResponse assessment(Call c) {
        boolean questions = c.is("GET", "v1/assessments/{id}/questions");
        boolean submission = !questions && c.is("GET", "v1/assessments/{id}/student_submission");
        boolean send = !questions && !submission && c.is("POST", "v1/assessments/{id}/answers");
        boolean results = !questions && !submission && !send && c.is("GET", "v1/assessments/{id}/student_results");
        if (!questions && !submission && !send && !results) return null;
        State.Session s = state.session(c.accessToken());
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        String id = c.param("id");
        JsonObject assessment = assessments.getAsJsonObject(id);
        if (assessment == null) return error(404, "not_found", "Unknown assessment");
        String student = studentOf(s.user, null);
        String key = student + "/" + id;
        JsonArray questionList = assessment.getAsJsonArray("questions");

        if (questions) {
            JsonObject body = new JsonObject();
            body.add("questions", questionList);
            return json(200, body);
        }
        if (send) {
            if (!str(s.user, "id").equals(student)) return error(403, "forbidden", "Only the student answers");
            String status = submissions.get(key);
            if ("SUBMISSION_STATUS_TURNED_IN".equals(status) || "SUBMISSION_STATUS_GRADED".equals(status)) {
                return error(422, "already_submitted", "The assessment was turned in");
            }
            JsonObject sent = JsonParser.parseString(c.body.isEmpty() ? "{}" : c.body).getAsJsonObject();
            JsonObject byQuestion = new JsonObject();
            JsonArray given = sent.getAsJsonArray("answers");
            for (JsonElement a : given == null ? new JsonArray() : given) byQuestion.add(str(a.getAsJsonObject(), "questionId"), a);
            boolean draft = sent.has("draft") && sent.get("draft").getAsBoolean();
            if (!draft) grade(questionList, byQuestion);
            answers.put(key, byQuestion);
            submissions.put(key, draft ? "SUBMISSION_STATUS_STARTED" : "SUBMISSION_STATUS_TURNED_IN");
            JsonObject body = new JsonObject();
            body.addProperty("status", submissions.get(key));
            return json(200, body);
        }
        JsonObject byQuestion = answers.getOrDefault(key, new JsonObject());
        if (submission) {
            JsonObject body = new JsonObject();
            JsonObject sub = new JsonObject();
            sub.addProperty("id", "sub-" + key);
            sub.addProperty("status", submissions.getOrDefault(key, "SUBMISSION_STATUS_CREATED"));
            body.add("submission", sub);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : byQuestion.entrySet()) {
                JsonObject a = e.getValue().getAsJsonObject().deepCopy();
                a.addProperty("id", "ans-" + e.getKey());
                list.add(a);
            }
            body.add("answers", list);
            return json(200, body);
        }
        // results
        if (!"SUBMISSION_STATUS_GRADED".equals(submissions.get(key))) return error(404, "not_found", "Not graded yet");
        JsonArray list = new JsonArray();
        for (JsonElement q : questionList) {
            JsonObject question = q.getAsJsonObject();
            JsonObject given = byQuestion.has(str(question, "id")) ? byQuestion.getAsJsonObject(str(question, "id")) : new JsonObject();
            JsonObject result = new JsonObject();
            result.add("question", question);
            result.addProperty("answerText", str(given, "answerText") != null ? str(given, "answerText") : "");
            JsonArray selected = new JsonArray();
            JsonArray chosen = given.getAsJsonArray("choiceIds");
            for (JsonElement choice : question.getAsJsonArray("choices")) {
                if (chosen != null && chosen.contains(choice.getAsJsonObject().get("id"))) selected.add(choice);
            }
            result.add("selectedChoices", selected);
            result.addProperty("pointsGiven", str(given, "pointsGiven") != null ? str(given, "pointsGiven") : "0");
            result.addProperty("feedback", str(given, "feedback") != null ? str(given, "feedback") : "");
            JsonObject reviewer = teacherDto("3001");
            reviewer.addProperty("userId", "3001");
            result.add("reviewedBy", reviewer);
            result.addProperty("autoGraded", !question.getAsJsonArray("choices").isEmpty());
            list.add(result);
        }
        JsonObject body = new JsonObject();
        body.addProperty("assessmentId", id);
        body.add("questionResults", list);
        return json(200, body);
    }

    private static String pointsOf(JsonObject byQuestion) {
        int total = 0;
        if (byQuestion != null) {
            for (Map.Entry<String, JsonElement> e : byQuestion.entrySet()) total += parseInt(str(e.getValue().getAsJsonObject(), "pointsGiven"), 0);
        }
        return String.valueOf(total);
    }

    /** Choice answers get the question's points when they pick exactly the correct choices. */
    private static void grade(JsonArray questions, JsonObject byQuestion) {
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject();
            JsonObject given = byQuestion.has(str(question, "id")) ? byQuestion.getAsJsonObject(str(question, "id")) : null;
            if (given == null || question.getAsJsonArray("choices").isEmpty()) continue;
            Set<String> correct = new HashSet<>();
            for (JsonElement choice : question.getAsJsonArray("choices")) {
                if (choice.getAsJsonObject().get("correctAnswer").getAsBoolean()) correct.add(str(choice.getAsJsonObject(), "id"));
            }
            Set<String> picked = new HashSet<>();
            JsonArray chosen = given.getAsJsonArray("choiceIds");
            if (chosen != null) for (JsonElement id : chosen) picked.add(id.getAsString());
            given.addProperty("pointsGiven", picked.equals(correct) ? str(question, "points") : "0");
        }
    }

    // ---- answers ----

    private JsonObject streamDto(String classId, JsonObject p, String student) {
        JsonObject dto = new JsonObject();
        String type = str(p, "type");
        dto.addProperty("id", str(p, "id"));
        dto.addProperty("streamType", type);
        dto.addProperty("streamObjectId", str(p, "objectId"));
        dto.addProperty("classId", classId);
        dto.addProperty("districtId", str(state.client, "district_id"));
        dto.addProperty("termId", "t-1");
        JsonObject teacher = state.user(str(p, "postedBy"));
        JsonObject postedBy = new JsonObject();
        postedBy.addProperty("firstName", teacher != null ? str(teacher, "first_name") : "");
        postedBy.addProperty("lastName", teacher != null ? str(teacher, "last_name") : "");
        postedBy.addProperty("staffId", str(p, "postedBy"));
        postedBy.addProperty("avatarUrl", "");
        dto.add("postedBy", postedBy);

        JsonObject message = new JsonObject();
        message.addProperty("id", str(p, "objectId"));
        message.addProperty("termId", "t-1");
        message.addProperty("classId", classId);
        message.addProperty("state", "published");
        message.addProperty("districtId", str(state.client, "district_id"));
        String created = date(p.get("createdDay").getAsInt());
        message.addProperty("createdAt", created);
        message.addProperty("scheduledAt", created);
        message.addProperty("updatedAt", created);
        message.addProperty("deletedAt", "");
        message.add("links", p.has("links") ? p.get("links") : new JsonArray());
        JsonArray attachments = new JsonArray();
        if (p.has("attachments")) {
            for (JsonElement a : p.getAsJsonArray("attachments")) {
                JsonObject file = a.getAsJsonObject().deepCopy();
                file.addProperty("url", server.baseUrls().get("files") + "attachments/" + str(file, "id") + "/" + str(file, "fileName"));
                file.addProperty("isFlagged", false);
                attachments.add(file);
            }
        }
        message.add("attachments", attachments);
        String status = submissions.get(student + "/" + str(p, "objectId"));
        switch (type) {
            case "STREAM_TYPE_ANNOUNCEMENT":
                message.addProperty("body", str(p, "body"));
                message.addProperty("googleClassroomId", "");
                break;
            case "STREAM_TYPE_ASSIGNMENT": {
                message.addProperty("title", str(p, "title"));
                message.addProperty("instructions", str(p, "instructions"));
                message.addProperty("dueDate", date(p.get("dueDay").getAsInt()));
                message.addProperty("maxPoints", str(p, "maxPoints"));
                message.addProperty("fileRequired", false);
                message.addProperty("googleClassroomId", p.has("googleClassroomId") ? str(p, "googleClassroomId") : "");
                message.addProperty("alternateLink", p.has("alternateLink") ? str(p, "alternateLink") : "");
                JsonObject submission = new JsonObject();
                submission.addProperty("arn", "sub-" + student + "-" + str(p, "objectId"));
                submission.addProperty("reviewed", false);
                submission.addProperty("turnedIn", status != null);
                submission.addProperty("grade", gradeOf(answers.get(student + "/" + str(p, "objectId")), "grade"));
                // an assignment turned in is SUBMITTED among the assignment statuses (TURNED_IN is an assessment's)
                submission.addProperty("status", status != null ? status.replace("TURNED_IN", "SUBMITTED") : "SUBMISSION_STATUS_CREATED");
                message.add("submission", submission);
                break;
            }
            default: {
                message.addProperty("name", str(p, "name"));
                message.addProperty("instructions", str(p, "instructions"));
                message.addProperty("dueOn", date(p.get("dueDay").getAsInt()));
                message.addProperty("totalPoints", str(p, "totalPoints"));
                message.addProperty("questionCount", str(p, "questionCount"));
                JsonObject submission = new JsonObject();
                boolean graded = "SUBMISSION_STATUS_GRADED".equals(status);
                submission.addProperty("submittedOn", status != null && !"SUBMISSION_STATUS_STARTED".equals(status) ? date(graded ? -5 : 0) : "");
                submission.addProperty("gradedOn", graded ? date(-4) : "");
                submission.addProperty("grade", graded ? pointsOf(answers.get(student + "/" + str(p, "objectId"))) : "");
                submission.addProperty("status", status != null ? status : "SUBMISSION_STATUS_CREATED");
                message.add("submission", submission);
            }
        }
        dto.add("message", message);
        return dto;
    }

    private JsonObject teacherDto(String id) {
        JsonObject user = state.user(id);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", id);
        dto.addProperty("firstName", user != null ? str(user, "first_name") : "");
        dto.addProperty("lastName", user != null ? str(user, "last_name") : "");
        dto.addProperty("email", user != null ? str(user, "email") : "");
        dto.addProperty("avatarUrl", "");
        dto.addProperty("entityType", "staff");
        dto.addProperty("classCount", String.valueOf(countClassesOf(id)));
        dto.addProperty("createdAt", date(-365));
        dto.addProperty("updatedAt", date(-30));
        return dto;
    }

    /**
     * The class list (app: ClassesApi): v1/classes_teachers gives the classes of the ward named in
     * the Lms-Ward-Id header (a blank header: the reader's own), ordered by name; a guardian sees
     * only the classes of their own wards. v1/classes/{id}/settings gives the sections the class
     * has switched on (every section of a known class).
     */
    private MockResponse classList(Call c) {
        boolean list = c.is("GET", "v1/classes_teachers");
        boolean settings = !list && c.is("GET", "v1/classes/{id}/settings");
        if (!list && !settings) return null;
        State.Session s = state.session(c.accessToken());
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        JsonObject reader = s.user;
        if (settings) {
            if (seedClass(c.param("id")).size() == 0) return error(404, "not_found", "Unknown class");
            JsonObject on = new JsonObject();
            for (String key : new String[] {"documentsEnabled", "messagesEnabled", "classInfoEnabled", "announcementsEnabled",
                    "classworkEnabled", "behaviorEnabled", "materialsEnabled"}) on.addProperty(key, true);
            JsonObject body = new JsonObject();
            body.add("settings", on);
            return json(200, body);
        }
        String ward = c.request.getHeader("Lms-Ward-Id");
        String student = ward == null || ward.isBlank() ? str(reader, "id") : ward;
        JsonArray wards = reader.getAsJsonArray("wards");
        boolean allowed = student.equals(str(reader, "id"));
        if (wards != null) for (JsonElement w : wards) allowed |= w.getAsString().equals(student);
        if (!allowed) return error(403, "forbidden", "Not a ward of this account");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("classes")) {
            JsonObject k = e.getAsJsonObject();
            boolean member = student.equals(str(k, "teacher"));
            for (JsonElement m : k.getAsJsonArray("students")) member |= m.getAsString().equals(student);
            if (member) found.add(k);
        }
        found.sort((a, b) -> str(a, "name").compareTo(str(b, "name")));
        JsonArray out = new JsonArray();
        for (JsonObject k : found) {
            JsonObject dto = new JsonObject();
            dto.addProperty("id", str(k, "id"));
            dto.addProperty("name", str(k, "name"));
            dto.addProperty("section", str(k, "section"));
            dto.addProperty("position", out.size());
            JsonObject details = classes.has(str(k, "id")) ? classes.getAsJsonObject(str(k, "id")).getAsJsonObject("info") : null;
            JsonArray colors = details != null ? details.getAsJsonArray("colorCodes") : null;
            dto.addProperty("colorHex", colors != null && colors.size() > 0 ? str(colors.get(0).getAsJsonObject(), "code") : "");
            out.add(dto);
        }
        JsonObject body = new JsonObject();
        body.add("classes", out);
        return json(200, body);
    }

    // ---- lookups ----

    /** The student the reader looks at: the given one, the reader's first ward, or the reader. */
    private String studentOf(JsonObject reader, String given) {
        if (given != null && !given.isBlank()) return given;
        JsonArray wards = reader.getAsJsonArray("wards");
        return wards != null && wards.size() > 0 ? wards.get(0).getAsString() : str(reader, "id");
    }

    private String firstClassOf(JsonObject reader) {
        String student = studentOf(reader, null);
        for (JsonElement e : state.seed.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement s : c.getAsJsonArray("students")) if (s.getAsString().equals(student)) return str(c, "id");
            if (student.equals(str(c, "teacher"))) return str(c, "id");
        }
        return null;
    }

    private JsonObject seedClass(String classId) {
        for (JsonElement e : state.seed.getAsJsonArray("classes")) {
            if (classId.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private int countClassesOf(String teacherId) {
        int n = 0;
        for (JsonElement e : state.seed.getAsJsonArray("classes")) if (teacherId.equals(str(e.getAsJsonObject(), "teacher"))) n++;
        return n;
    }

    /**
     * An assignment with the reader's (or first ward's) submission (app: AssignmentApi.getAssignment):
     * the stream post's assignment, its submission id "sub-" + student + "-" + objectId.
     */
    private MockResponse pbis(Call c) {
        boolean rewards = c.is("GET", "v1/classes/{id}/pbis/rewards");
        boolean notes = !rewards && c.is("GET", "v1/classes/{id}/pbis/students/{student}/notes");
        boolean overview = !rewards && !notes && c.is("GET", "v1/classes/{id}/pbis/students/{student}");
        if (!rewards && !notes && !overview) return null;
        State.Session s = state.session(c.accessToken());
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        JsonObject seeded = classes.getAsJsonObject(c.param("id"));
        JsonObject pbis = seeded == null ? null : seeded.getAsJsonObject("pbis");
        if (pbis == null) return error(404, "not_found", "No behaviour in this class");
        if (rewards) return json(200, pbis.getAsJsonArray("rewards"));
        JsonObject student = pbis.getAsJsonObject("students").getAsJsonObject(c.param("student"));
        if (student == null) return error(404, "not_found", "No such student in this class");
        if (notes) {
            JsonArray list = new JsonArray();
            for (JsonElement e : student.getAsJsonArray("notes")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                JsonObject author = state.user(str(n, "author"));
                JsonObject a = new JsonObject();
                a.addProperty("userId", str(author, "id"));
                a.addProperty("firstName", str(author, "first_name"));
                a.addProperty("lastName", str(author, "last_name"));
                a.addProperty("avatarUrl", "");
                n.add("author", a);
                n.addProperty("classId", c.param("id"));
                n.addProperty("createdAt", date(n.get("createdDay").getAsInt()));
                n.addProperty("isTranslated", false);
                list.add(n);
            }
            return json(200, list);
        }
        JsonObject user = state.user(c.param("student"));
        JsonObject body = new JsonObject();
        body.addProperty("personId", str(user, "person_id"));
        body.addProperty("firstName", str(user, "first_name"));
        body.addProperty("lastName", str(user, "last_name"));
        body.addProperty("email", str(user, "email"));
        body.addProperty("avatarUrl", "");
        body.addProperty("userId", str(user, "id"));
        body.addProperty("balance", student.get("balance").getAsInt());
        body.add("incentives", student.getAsJsonArray("incentives"));
        return json(200, body);
    }

    private MockResponse assignment(Call c) {
        if (!c.is("GET", "v1/assignments/{id}")) return null;
        State.Session s = state.session(c.accessToken());
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        String id = c.param("id");
        String classId = classOfPost(id);
        if (classId == null) return error(404, "not_found", "No such assignment");
        JsonObject p = findPost(classId, id);
        if (!"STREAM_TYPE_ASSIGNMENT".equals(str(p, "type"))) return error(404, "not_found", "No such assignment");
        String student = studentOf(s.user, null);
        JsonObject body = streamDto(classId, p, student).getAsJsonObject("message");
        String status = submissions.get(student + "/" + str(p, "objectId"));
        JsonObject submission = new JsonObject();
        submission.addProperty("id", "sub-" + student + "-" + str(p, "objectId"));
        submission.addProperty("studentId", student);
        submission.addProperty("reviewed", false);
        submission.addProperty("turnedIn", status != null);
        submission.addProperty("turnedInAt", status != null ? date(0) : "");
        JsonObject sent = answers.get(student + "/" + str(p, "objectId"));
        submission.addProperty("grade", gradeOf(sent, "grade"));
        submission.addProperty("feedback", gradeOf(sent, "feedback"));
        submission.addProperty("content", sent != null && sent.has("content") ? str(sent, "content") : "");
        submission.add("attachments", turnedInAttachments(sent));
        body.add("submission", submission);
        JsonObject staff = state.user(str(p, "postedBy"));
        JsonObject teacher = new JsonObject();
        teacher.addProperty("id", str(p, "postedBy"));
        teacher.addProperty("userId", str(p, "postedBy"));
        teacher.addProperty("firstName", staff != null ? str(staff, "first_name") : "");
        teacher.addProperty("lastName", staff != null ? str(staff, "last_name") : "");
        teacher.addProperty("avatarUrl", "");
        body.add("teacher", teacher);
        return json(200, body);
    }

    /**
     * A submission's history (app: SubmitAssignmentApi.getSubmissionHistories): the assignment's
     * publication, then the turn-in and the grade as far as the submission has gone.
     */
    private MockResponse histories(Call c) {
        if (!c.is("GET", "v1/submissions/{id}/histories")) return null;
        State.Session s = state.session(c.accessToken());
        if (s == null) return error(401, "invalid_token", "Sign-in required");
        String id = c.param("id");
        String student = studentOf(s.user, null);
        String prefix = "sub-" + student + "-";
        String classId = id.startsWith(prefix) ? classOfPost(id.substring(prefix.length())) : null;
        if (classId == null) return error(404, "not_found", "No such submission");
        JsonObject post = findPost(classId, id.substring(prefix.length()));
        String status = submissions.get(student + "/" + str(post, "objectId"));
        JsonArray histories = new JsonArray();
        histories.add(history(id + "-1", "ASSIGNMENT", date(post.get("createdDay").getAsInt()), "PUBLISHED", "PUBLISHED_ASSIGNMENT"));
        if (status != null) {
            JsonObject turnIn = history(id + "-2", "SUBMISSION", date(0), "SUBMITTED", "SUBMITTED");
            JsonObject sent = answers.get(student + "/" + str(post, "objectId"));
            JsonObject submission = turnIn.getAsJsonObject("submission");
            submission.addProperty("content", sent != null && sent.has("content") ? str(sent, "content") : "");
            submission.addProperty("author", str(s.user, "first_name") + " " + str(s.user, "last_name"));
            JsonArray files = new JsonArray();
            for (JsonElement a : turnedInAttachments(sent)) {
                JsonObject file = new JsonObject();
                file.addProperty("id", str(a.getAsJsonObject(), "id"));
                file.addProperty("public_url", str(a.getAsJsonObject(), "url"));
                file.addProperty("fileName", str(a.getAsJsonObject(), "fileName"));
                files.add(file);
            }
            submission.add("attachments", files);
            histories.add(turnIn);
        }
        if ("SUBMISSION_STATUS_GRADED".equals(status)) histories.add(history(id + "-3", "STATUS", date(0), "SAVED_GRADE", "PUBLISHED_GRADE"));
        JsonObject body = new JsonObject();
        body.add("histories", histories);
        return json(200, body);
    }

    /** A turned-in assignment's grade or feedback (classrooms.json turnedIn), "" until graded. */
    private static String gradeOf(JsonObject sent, String field) {
        return sent != null && sent.has(field) ? str(sent, field) : "";
    }

    /** The attachments turned in: their ids (a link's id is its address). */
    private static JsonArray turnedInAttachments(JsonObject sent) {
        JsonArray list = new JsonArray();
        if (sent == null || !sent.has("attachmentsIds")) return list;
        for (JsonElement e : sent.getAsJsonArray("attachmentsIds")) {
            String id = e.getAsString();
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("fileName", id);
            a.addProperty("url", id);
            a.addProperty("mimeType", "");
            list.add(a);
        }
        return list;
    }

    private static JsonObject history(String id, String type, String createdAt, String action, String status) {
        JsonObject submission = new JsonObject();
        submission.addProperty("action", action);
        submission.add("attachments", new JsonArray());
        submission.addProperty("author", "");
        submission.addProperty("content", "");
        submission.addProperty("feedback", "");
        submission.addProperty("status", status);
        JsonObject h = new JsonObject();
        h.addProperty("id", id);
        h.addProperty("type", type);
        h.addProperty("createdAt", createdAt);
        h.add("submission", submission);
        return h;
    }

    private String classOfPost(String streamId) {
        for (Map.Entry<String, JsonElement> e : classes.entrySet()) {
            if (findPost(e.getKey(), streamId) != null) return e.getKey();
        }
        return null;
    }

    private JsonObject findPost(String classId, String streamId) {
        for (JsonElement e : classes.getAsJsonObject(classId).getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (streamId.equals(str(p, "id")) || streamId.equals(str(p, "objectId"))) return p;
        }
        return null;
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String key : keys) {
            String v = str(o, key);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    /** 9:00 UTC, days from today, with microseconds as a server writes them. */
    private static String date(int dayOffset) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(dayOffset).atTime(9, 0, 0, 123_456_000).format(ISO);
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null || s.isBlank() ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject load() {
        String given = System.getProperty("stubs.classrooms");
        Path path = given != null ? Paths.get(given) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); path == null && dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/classrooms.json");
            if (Files.isRegularFile(candidate)) path = candidate;
        }
        if (path == null) throw new IllegalStateException("stubs/server/classrooms.json not found");
        try {
            return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }
}
