// A stand-in for the app's backend server, written for running and testing the app here: surveys,
// polls taken step by step with their answers checked, demographic survey status, and the
// provinces and cities.
package backend;

import static backend.State.iso;
import static backend.State.obj;
import static backend.State.page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.State.Poll;
import backend.State.Survey;
import backend.State.User;

final class SurveyRoutes {

    private final State s;

    SurveyRoutes(State state, BackendServer server) {
        s = state;
        server.route("GET", "cms/surveys", true, this::surveys);
        server.route("GET", "cms/surveys/{id}", true, r -> survey(survey(r.id("id"))));
        server.route("POST", "polls", true, this::createPoll);
        server.route("GET", "polls/{pollId}/steps/{stepId}", true, this::step);
        server.route("POST", "polls/{pollId}/elements/{elementId}/images", true, this::uploadImage);
        server.route("POST", "polls/{id}/commits", true, this::commit);
        server.route("GET", "me/demographic_surveys/status", true, this::demographics);
        server.route("GET", "geo/provinces/all", true, r -> State.byName(s.provinces, r.query.get("sort_type")));
        server.route("GET", "geo/provinces/{id}/cities/all", true, this::cities);
    }

    private Survey survey(long id) {
        Survey sv = s.surveys.get(id);
        if (sv == null) throw ApiError.notFound("Survey");
        return sv;
    }

    private Map<String, Object> survey(Survey sv) {
        return obj("id", sv.id, "name", sv.name, "description", sv.description, "status", "active", "start_date", iso(s.now() - State.DAY),
                "image", s.image("survey-" + sv.id), "feedback", "Thank you for your answers", "editable", sv.editable,
                "pass_currency", s.currency(sv.passCurrency), "pass_reward_value", sv.passValue,
                "fail_currency", s.currency(sv.failCurrency), "fail_reward_value", sv.failValue, "confidential", sv.confidential);
    }

    private boolean done(User u, Survey sv) {
        return s.polls.values().stream().anyMatch(p -> p.userId == u.id && p.surveyId == sv.id && !p.status.equals("draft"));
    }

    /** Active surveys the user hasn't finished, split by the shoot and video filters; demographic ones stay out. */
    private Object surveys(Req r) {
        String shoot = r.query.get("filters[shoot]"), video = r.query.get("filters[video]");
        List<Object> list = s.surveys.values().stream().filter(sv -> sv.stage == null && !done(r.user, sv))
                .filter(sv -> shoot == null || sv.has("shoot") == shoot.equals("true"))
                .filter(sv -> video == null || sv.has("video") == video.equals("true"))
                .map(this::survey).collect(Collectors.toList());
        return page("surveys", list, r.page(), 10);
    }

    private Object demographics(Req r) {
        Map<String, Object> answer = obj();
        for (Survey sv : s.surveys.values()) {
            if (sv.stage != null) answer.put(sv.stage, obj("id", sv.id, "completed", done(r.user, sv)));
        }
        return answer;
    }

    // ---- Polls ----

    private Poll poll(Req r, String param) {
        Poll p = s.polls.get(r.id(param));
        if (p == null || p.userId != r.user.id) throw ApiError.notFound("Poll");
        return p;
    }

    private Map<String, Object> nextElement(Poll p) {
        return s.surveys.get(p.surveyId).elements.stream().filter(e -> !p.steps.containsKey((Long) e.get("id"))).findFirst().orElse(null);
    }

    /** A closed poll's current element is the step that closed it. */
    private static Object lastAnswered(Poll p) {
        List<Map<String, Object>> steps = new ArrayList<>(p.steps.values());
        return steps.isEmpty() ? null : steps.get(steps.size() - 1).get("element");
    }

    private Map<String, Object> poll(Poll p) {
        User u = s.users.get(p.userId);
        boolean open = p.status.equals("draft");
        Survey next = open ? null : s.surveys.values().stream().filter(sv -> sv.stage == null && !done(u, sv)).findFirst().orElse(null);
        State.Coupon coupon = open ? null : s.coupons.values().stream().filter(c -> c.end > s.now() && c.quantity > 0
                && s.bookings.stream().noneMatch(b -> b.userId == u.id && b.couponId == c.id)).findFirst().orElse(null);
        return obj("id", p.id, "status", p.status, "created_at", iso(p.createdAt), "current_element", open ? nextElement(p) : lastAnswered(p),
                "steps", new ArrayList<>(p.steps.values()), "reward", p.reward,
                "suggested_survey", next == null ? null : obj("id", next.id),
                "suggested_coupon", coupon == null ? null : obj("id", coupon.id, "name", coupon.name));
    }

    private Object createPoll(Req r) {
        Survey sv = survey(r.longParam("survey", 0));
        if (done(r.user, sv)) throw new ApiError(409, "poll.already_taken", "You have already taken this survey");
        Poll p = s.polls.values().stream().filter(x -> x.userId == r.user.id && x.surveyId == sv.id).findFirst().orElse(null);
        if (p == null) {
            p = new Poll();
            p.id = s.newId();
            p.userId = r.user.id;
            p.surveyId = sv.id;
            p.createdAt = s.now();
            s.polls.put(p.id, p);
        }
        return poll(p);
    }

    private Object step(Req r) {
        long stepId = r.id("stepId");
        return poll(r, "pollId").steps.values().stream().filter(st -> st.get("id").equals(stepId)).findFirst()
                .orElseThrow(() -> ApiError.notFound("Step"));
    }

    private Map<String, Object> element(Poll p, long elementId, String key) {
        return s.surveys.get(p.surveyId).elements.stream().filter(e -> e.get("id").equals(elementId)).findFirst()
                .orElseThrow(() -> ApiError.field(key, "This step is not part of the survey"));
    }

    private Object uploadImage(Req r) {
        Poll p = open(poll(r, "pollId"));
        long elementId = r.id("elementId");
        Map<String, Object> e = element(p, elementId, "element");
        if (!"shoot".equals(e.get("type"))) throw ApiError.field("image", "This step takes no pictures");
        byte[] image = r.files.get("image");
        if (image == null || image.length == 0) throw ApiError.field("image", "No image was sent");
        int count = p.images.getOrDefault(elementId, 0);
        if (count >= (Integer) e.get("max_images")) throw ApiError.field("image", "At most " + e.get("max_images") + " pictures");
        p.images.put(elementId, count + 1);
        return obj("element", elementId, "images", count + 1);
    }

    private static Poll open(Poll p) {
        if (!p.status.equals("draft")) throw new ApiError(409, "poll.closed", "This survey has already been sent");
        return p;
    }

    /**
     * Records the answer to one step. The current step is next; an editable survey may also go back
     * to a step already answered. A blocking option screens the user out (INVALID); the last step
     * ends the poll VALID. Either way the reward is credited.
     */
    private Object commit(Req r) {
        Poll p = open(poll(r, "id"));
        Survey sv = s.surveys.get(p.surveyId);
        long elementId = r.longParam("element", 0);
        Map<String, Object> e = element(p, elementId, "element"), next = nextElement(p);
        boolean revisit = sv.editable && p.steps.containsKey(elementId);
        if (!revisit && (next == null || !next.get("id").equals(elementId))) throw ApiError.field("element", "Answer the current step first");
        Map<String, Object> step = answer(p, e, r);
        Map<String, Object> old = p.steps.get(elementId);
        step.put("id", old != null ? old.get("id") : s.newId());
        p.steps.put(elementId, step);

        boolean blocked = ((List<?>) step.get("options")).stream().anyMatch(o -> Boolean.TRUE.equals(((Map<?, ?>) o).get("block")));
        if (blocked || nextElement(p) == null) {
            p.status = blocked ? "invalid" : "valid";
            long currency = blocked ? sv.failCurrency : sv.passCurrency;
            double value = blocked ? sv.failValue : sv.passValue;
            User u = r.user;
            s.credit(u, currency, value);
            p.reward = s.position(s.newId(), "valid", currency, value);
            s.notify(u, "survey", (blocked ? "Thanks for taking \"" : "You completed \"") + sv.name + "\"", "surveyId", sv.id);
        }
        return poll(p);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(Poll p, Map<String, Object> e, Req r) {
        long elementId = (Long) e.get("id");
        Map<String, Object> step = obj("id", null, "poll_id", p.id, "element", e, "element_type", e.get("type"), "options", List.of());
        switch ((String) e.get("type")) {
            case "question" -> {
                Map<String, Object> q = (Map<String, Object>) e.get("question");
                String type = (String) q.get("type");
                switch (type) {
                    case "text" -> step.put("content", r.required("extra[content]"));
                    case "date" -> {
                        String date = r.required("extra[date]");
                        if (State.parseTime(date, -1) == -1) throw ApiError.field("extra[date]", "Not a date");
                        step.put("date", date);
                    }
                    case "number" -> {
                        long n = r.longParam("extra[number]", Long.MIN_VALUE);
                        if (n < (Integer) q.get("min_value") || n > (Integer) q.get("max_value")) {
                            throw ApiError.field("extra[number]", "Answer between " + q.get("min_value") + " and " + q.get("max_value"));
                        }
                        step.put("number", (int) n);
                    }
                    default -> {
                        List<Map<String, Object>> chosen = chosen((List<Map<String, Object>>) q.get("options"), r);
                        int min = type.equals("choice") ? (Integer) q.get("minimum_choices") : type.equals("order") ? (Integer) q.get("total_options") : 1;
                        int max = type.equals("choice") ? (Integer) q.get("maximum_choices") : min;
                        if (chosen.size() < min || chosen.size() > max) throw ApiError.field("extra[options]", "Choose " + min + (max > min ? " to " + max : ""));
                        step.put("options", chosen);
                        if (r.param("extra[placement]") != null) step.put("placement", (int) r.longParam("extra[placement]", 0));
                    }
                }
            }
            case "zipcode" -> step.put("zipcode", zipcode(r.required("extra[zipcode]"), (Integer) e.get("min_zipcode_length"), (Integer) e.get("max_zipcode_length")));
            case "location" -> {
                String province = r.required("extra[location][province]"), city = r.required("extra[location][city]");
                Map<String, Object> pr = s.provinces.stream().filter(x -> matches(x, province)).findFirst()
                        .orElseThrow(() -> ApiError.field("province", "Unknown province"));
                Map<String, Object> ct = s.cities.stream().filter(x -> matches(x, city) && ((Map<?, ?>) x.get("province")).get("id").equals(pr.get("id")))
                        .findFirst().orElseThrow(() -> ApiError.field("city", "Unknown city in " + pr.get("name")));
                step.putAll(obj("province_slug", pr.get("slug"), "city_slug", ct.get("slug")));
                String zip = r.param("extra[location][zipcode]");
                if (zip != null && !zip.isBlank()) step.put("zipcode", zipcode(zip, 5, 5));
            }
            case "shoot" -> {
                int images = p.images.getOrDefault(elementId, 0), min = (Integer) e.get("min_images");
                if (images < min) throw ApiError.field("image", "Send at least " + min + " picture(s) first");
                step.put("content", images + " picture(s)");
            }
            default -> { } // instructions, image, video, website, external_link: seen is enough
        }
        return step;
    }

    private static List<Map<String, Object>> chosen(List<Map<String, Object>> options, Req r) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (int i = 0; r.param("extra[options][" + i + "]") != null; i++) {
            long id = r.longParam("extra[options][" + i + "]", 0);
            chosen.add(options.stream().filter(o -> o.get("id").equals(id)).findFirst()
                    .orElseThrow(() -> ApiError.field("extra[options]", "Unknown option " + id)));
        }
        return chosen;
    }

    private static String zipcode(String zip, int min, int max) {
        String z = zip.trim();
        if (!z.matches("\\d{" + min + "," + max + "}")) throw ApiError.field("zipcode", "The zip code takes " + min + (max > min ? " to " + max : "") + " digits");
        return z;
    }

    private static boolean matches(Map<String, Object> place, String given) {
        return given.equalsIgnoreCase((String) place.get("slug")) || given.equalsIgnoreCase((String) place.get("name"))
                || given.equals(String.valueOf(place.get("id")));
    }

    // ---- Geo ----

    private Object cities(Req r) {
        long id = r.id("id");
        if (s.provinces.stream().noneMatch(p -> p.get("id").equals(id))) throw ApiError.notFound("Province");
        return State.byName(s.cities.stream().filter(c -> ((Map<?, ?>) c.get("province")).get("id").equals(id)).collect(Collectors.toList()),
                r.query.get("sort_type"));
    }
}
