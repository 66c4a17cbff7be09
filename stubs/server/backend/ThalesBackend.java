// Backend stand-in for 3.1.0: the nl.elmeno.thales Retrofit API (device token header, hash-checked registration) served over https from thales-seed.json, keeping what the app writes in memory; also the tweet service of the tweet kit stand-in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Every call but api/device/register needs the "token" header that registration hands out (401
 * without it); calls about the user need an employee logged in on that device (403 without one).
 * A device logs in by api/employee/register with an employee's email and the activation link of
 * that mail (api/employee/activate/{token}, or {@link #activate(String)}). Per device: login,
 * settings, push token, my tags, likes and poll answers; per employee: event attendance, survey
 * answers, compliments, credits and profile edits.
 */
public class ThalesBackend extends StubServer {

    private final String hashSecret;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<Integer, Long> modified = new HashMap<>();
    private final Map<Integer, Integer> visits = new HashMap<>();
    private final long started = now();

    /** @param hashSecret the app's own R.string.hash_secret, which the registration hash is made with */
    public ThalesBackend(String hashSecret) {
        super("thales-seed.json");
        this.hashSecret = hashSecret;
        https = true;
        on("POST", "api/device/register", this::register);
        on("POST", "api/device/setmysettings", r -> {
            device(r).add("settings", gson.toJsonTree(r.fields("fields[")));
            return new JsonObject();
        });
        on("GET", "api/device/settings", r -> sub(device(r), "settings"));
        on("POST", "api/device/setpushtoken", r -> {
            device(r).add("push", obj("pushToken", r.f("pushToken"), "os", r.f("os")));
            return new JsonObject();
        });
        on("POST", "api/employee/register", this::login);
        on("GET", "api/employee/activate/{token}", r -> {
            JsonObject d = devices.get(tokens.get(r.p("token")));
            if (d == null || !d.has("pending")) throw new Fail(404, "no activation pending");
            d.add("employee", d.remove("pending"));
            return Raw.html("<p>Je account is geactiveerd.</p>");
        });
        on("GET", "api/employee/isactivated", r -> obj("isRegistered", device(r).has("employee")));
        on("GET", "api/v2/employee/isactivated", r -> device(r).has("employee"));
        on("GET", "api/employee/logout", r -> {
            device(r).remove("employee");
            return "Uitgelogd";
        });
        on("GET", "api/employee/profile", r -> profile(me(r)));
        on("POST", "api/employee/setprofile", this::setProfile);
        on("GET", "api/employee/getallinfo", r -> {
            device(r);
            return obj("expertises", list("expertises"), "hobbies", list("hobbies"), "departments", list("departments"),
                    "locations", list("locations"), "functions", list("functions"));
        });
        on("GET", "api/employee/searchbyname", r -> search(r, e ->
                (str(e, "firstname") + " " + str(e, "lastname")).toLowerCase().contains(r.q("name").trim().toLowerCase())));
        on("GET", "api/employee/searchbydepartment", r -> search(r, e -> holds(e, "department", r.qi("department", 0))));
        on("GET", "api/employee/searchbyexpertise", r -> search(r, e -> holds(e, "expertises", r.qi("expertise", 0))));
        on("GET", "api/employee/searchbyhobby", r -> search(r, e -> holds(e, "hobbies", r.qi("hobby", 0))));
        on("GET", "api/employee/{id}", r -> {
            me(r);
            JsonObject e = need("employees", r.pi("id"));
            if (yes(e, "locked")) throw new Fail(403, "this profile is locked");
            return profile(e);
        });
        on("GET", "api/news/after", this::newsAfter);
        on("GET", "api/news/tags", r -> tags(device(r)));
        on("POST", "api/news/setmytags", r -> {
            JsonObject d = device(r);
            d.add("tags", JsonParser.parseString(r.f("fields[myNewsTags]")).getAsJsonArray());
            return tags(d);
        });
        on("GET", "api/like/delete/{id}", r -> like(r, false));
        on("GET", "api/like/{id}", r -> like(r, true));
        on("POST", "api/visit/{id}", r -> {
            device(r);
            visits.merge(num(need("news", r.pi("id")), "id"), 1, Integer::sum);
            return null;
        });
        on("POST", "api/poll/{id}", this::answerPoll);
        on("GET", "api/events/all", r -> {
            JsonObject d = device(r);
            return array(all("events").stream().map(ev -> event(ev, d)).collect(Collectors.toList()));
        });
        on("POST", "tmobile-api/events/setattendance/{id}", this::setAttendance);
        on("GET", "tmobile-api/events/paymentstatus/{id}", r -> {
            JsonObject mine = sub(need("events", r.pi("id")), "attendance").getAsJsonObject(str(me(r), "id"));
            return obj("paymentStatus", mine != null && mine.has("payment") ? str(mine, "payment") : "unknown");
        });
        on("GET", "pay/{event}/{employee}", this::pay);
        on("GET", "api/survey", r -> {
            JsonObject e = me(r);
            return array(all("surveys").stream().map(s -> survey(s, e)).collect(Collectors.toList()));
        });
        on("POST", "api/survey/add/{id}", this::answerSurvey);
        on("GET", "api/jobs", r -> {
            device(r);
            return list("jobs");
        });
        on("GET", "api/compliment/all", r -> {
            int me = num(me(r), "id");
            return obj("sentCompliments", compliments(c -> num(c, "sender") == me),
                    "receivedCompliments", compliments(c -> num(c, "receiver") == me));
        });
        on("POST", "api/compliment/send", this::sendCompliment);
        on("GET", "api/compliment/{id}", r -> {
            int me = num(me(r), "id");
            JsonObject c = need("compliments", r.pi("id"));
            if (num(c, "receiver") != me && num(c, "sender") != me) throw new Fail(404, "not your compliment");
            if (num(c, "receiver") == me) c.addProperty("read", true);
            return compliment(c);
        });
        on("GET", "api/benefit/all-benefits", r -> {
            me(r);
            return list("giveaways");
        });
        on("POST", "api/benefit/giveaway-benefits", this::requestGiveaway);
        // the tweet service that TweetUtils asks (its twitter.api setting); no device token
        on("GET", "1.1/statuses/show.json", r -> need("tweets", r.q("id")));
    }

    /** Logs in every device waiting for this employee's activation, as the link in the mail does. */
    public synchronized void activate(String email) {
        JsonObject e = employee(email);
        devices.values().forEach(d -> {
            if (d.has("pending") && e != null && d.get("pending").getAsInt() == num(e, "id")) d.add("employee", d.remove("pending"));
        });
    }

    /** A copy of what the device (by its deviceId) has set: "settings", "push", login; null if unknown. */
    public synchronized JsonObject device(String deviceId) {
        JsonObject d = devices.get(deviceId);
        return d == null ? null : d.deepCopy();
    }

    /** How often the news item was opened (api/visit). */
    public synchronized int visits(int newsId) {
        return visits.getOrDefault(newsId, 0);
    }

    /** The editors change a news item's title: api/news/after hands the item out again. */
    public synchronized void retitle(int newsId, String title) {
        need("news", newsId).addProperty("title", title);
        modified.put(newsId, now());
    }

    /** Seed images are given as "files/name.png": the app's Image object gets that URL in each size. */
    @Override
    protected JsonElement seedFile(String key, String url) {
        return key.equals("original") ? super.seedFile(key, url) : obj("original", url, "small", url, "large", url, "thumb", url);
    }

    // Device and login

    private Object register(Req r) throws Exception {
        String deviceId = r.f("deviceId"), timestamp = r.f("timestamp");
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        String hash = empty(deviceId) || empty(timestamp) ? "" : String.format("%064x",
                new java.math.BigInteger(1, sha.digest((deviceId + timestamp + hashSecret).getBytes(StandardCharsets.UTF_8))));
        if (hash.isEmpty() || !hash.equalsIgnoreCase(r.f("hash"))) throw new Fail(400, "hash does not match");
        long skew = Math.abs(now() - Long.parseLong(timestamp));
        if (skew > 600) throw new Fail(400, "timestamp " + timestamp + " is " + skew + " s off the server clock");
        String token = UUID.randomUUID().toString();
        tokens.put(token, deviceId);
        devices.computeIfAbsent(deviceId, k -> obj("deviceId", k));
        return obj("token", token);
    }

    private Object login(Req r) {
        JsonObject d = device(r), e = employee(r.f("email"));
        if (e == null) throw new Fail(400, "no employee with this email");
        if (yes(e, "blocked")) throw new Fail(422, "this employee may not log in");
        d.add("pending", e.get("id"));
        return "Er is een activatielink gestuurd naar " + str(e, "emailAddress");
    }

    private JsonObject employee(String email) {
        for (JsonObject e : all("employees")) {
            if (!empty(email) && email.trim().equalsIgnoreCase(str(e, "emailAddress"))) return e;
        }
        return null;
    }

    private JsonObject device(Req r) {
        String deviceId = tokens.get(r.header("token"));
        if (deviceId == null) throw new Fail(401, "missing or unknown token");
        return devices.get(deviceId);
    }

    private JsonObject me(Req r) {
        JsonObject d = device(r);
        if (!d.has("employee")) throw new Fail(403, "no employee logged in on this device");
        return need("employees", d.get("employee").getAsInt());
    }

    // Profiles

    private JsonObject profile(JsonObject e) {
        JsonObject p = e.deepCopy();
        p.remove("locked");
        p.remove("blocked");
        return p;
    }

    private static boolean holds(JsonObject e, String key, int id) {
        return objects(e, key).stream().anyMatch(o -> num(o, "id") == id);
    }

    private Object search(Req r, Predicate<JsonObject> match) {
        me(r);
        return array(all("employees").stream().filter(e -> !yes(e, "blocked") && match.test(e))
                .map(this::profile).collect(Collectors.toList()));
    }

    private Object setProfile(Req r) {
        JsonObject e = me(r);
        for (String key : new String[]{"bio", "facebookAccount", "twitterAccount", "linkedinAccount"}) {
            if (r.f("fields[" + key + "]") != null) e.addProperty(key, r.f("fields[" + key + "]"));
        }
        e.add("expertises", pick("expertises", r.fs("fields[expertises][]")));
        e.add("hobbies", pick("hobbies", r.fs("fields[hobbies][]")));
        if ("1".equals(r.f("deleteProfilePicture"))) e.add("profilePicture", JsonNull.INSTANCE);
        byte[] photo = r.files.get("fields[profilePicture]");
        if (photo != null) {
            String url = saveFile("pp_" + num(e, "id") + "_" + System.nanoTime() + ".jpg", photo);
            e.add("profilePicture", obj("original", url, "small", url, "large", url, "thumb", url));
        }
        return profile(e);
    }

    private JsonArray pick(String name, List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) out.add(need(name, id.trim()));
        return out;
    }

    // News

    private JsonArray tags(JsonObject d) {
        List<Integer> mine = ints(d, "tags");
        JsonArray out = new JsonArray();
        for (JsonObject t : all("tags")) {
            JsonObject v = t.deepCopy();
            v.addProperty("my", mine.contains(num(t, "id")));
            out.add(v);
        }
        return out;
    }

    private Object newsAfter(Req r) {
        JsonObject d = device(r);
        long after = Long.parseLong(r.q("timestamp"));
        JsonArray tags = tags(d);
        JsonObject polls = sub(d, "polls");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject n : all("news")) {
            if (modified.getOrDefault(num(n, "id"), started) < after || (yes(n, "internal") && !d.has("employee"))) continue;
            JsonObject v = n.deepCopy();
            JsonArray own = new JsonArray();
            for (JsonElement t : tags) if (ints(n, "tags").contains(num(t.getAsJsonObject(), "id"))) own.add(t);
            v.add("tags", own);
            for (JsonObject c : objects(v, "content")) {
                String poll = str(c, "pollId");
                for (JsonObject a : objects(c, "answers")) {
                    a.addProperty("selected", polls.has(poll) && polls.get(poll).getAsInt() == num(a, "answerId"));
                }
            }
            out.add(v);
        }
        return array(out);
    }

    private Object like(Req r, boolean like) {
        JsonObject d = device(r), n = need("news", r.pi("id"));
        List<Integer> likes = ints(d, "likes");
        Integer id = num(n, "id");
        if (like != likes.contains(id)) {
            if (like) likes.add(id); else likes.remove(id);
            d.add("likes", gson.toJsonTree(likes));
            n.addProperty("likes", num(n, "likes") + (like ? 1 : -1));
            modified.put(id, now());
        }
        return like ? "liked" : "unliked";
    }

    private Object answerPoll(Req r) {
        JsonObject d = device(r);
        int answer = r.fi("answerId");
        for (JsonObject n : all("news")) {
            for (JsonObject c : objects(n, "content")) {
                if ("poll".equals(str(c, "type")) && num(c, "pollId") == r.pi("id")) {
                    if (objects(c, "answers").stream().noneMatch(a -> num(a, "answerId") == answer)) throw new Fail(400, "no such answer");
                    sub(d, "polls").addProperty(r.p("id"), answer);
                    modified.put(num(n, "id"), now());
                    return null;
                }
            }
        }
        throw new Fail(404, "no poll " + r.p("id"));
    }

    // Events

    private JsonObject event(JsonObject ev, JsonObject d) {
        JsonObject v = ev.deepCopy(), attendance = sub(ev, "attendance");
        v.remove("attendance");
        v.remove("capacity");
        JsonObject mine = d.has("employee") ? attendance.getAsJsonObject(d.get("employee").getAsString()) : null;
        int status = mine == null ? 0 : num(mine, "status");
        JsonArray accepted = new JsonArray();
        attendance.entrySet().forEach(a -> {
            if (num(a.getValue().getAsJsonObject(), "status") == 1) accepted.add(profile(need("employees", a.getKey())));
        });
        v.addProperty("myStatus", status);
        v.add("acceptedEmployees", accepted);
        v.addProperty("acceptedEmployeesCount", accepted.size());
        v.addProperty("placesRemaining", num(ev, "capacity") < 0 ? -1 : Math.max(0, num(ev, "capacity") - taken(ev)));
        v.add("organiser", profile(need("employees", num(ev, "organiser"))));
        for (JsonObject q : objects(v, "registrationQuestions")) {
            JsonObject answers = mine == null ? new JsonObject() : sub(mine, "answers");
            q.add("myAnswer", answers.get(str(q, "id")));
        }
        if (status == 3) v.addProperty("paymentUrl", url() + "pay/" + num(ev, "id") + "/" + d.get("employee").getAsString());
        return v;
    }

    private static int taken(JsonObject ev) {
        int taken = 0;
        for (Map.Entry<String, JsonElement> a : sub(ev, "attendance").entrySet()) {
            int status = num(a.getValue().getAsJsonObject(), "status");
            if (status == 1 || status == 3) taken++;
        }
        return taken;
    }

    private Object setAttendance(Req r) {
        JsonObject d = device(r), e = me(r), ev = need("events", r.pi("id"));
        JsonObject attendance = sub(ev, "attendance");
        String key = str(e, "id");
        int wanted = r.fi("eventAttendance");
        JsonObject mine = attendance.getAsJsonObject(key);
        int status = mine == null ? 0 : num(mine, "status");
        if (wanted == 2) {
            attendance.add(key, obj("status", 2));
        } else if (wanted == 1 && status != 1 && status != 3) {
            if (num(ev, "capacity") >= 0 && taken(ev) >= num(ev, "capacity")) throw new Fail(409, "event is full");
            JsonObject answers = new JsonObject();
            if (r.json != null && r.json.getAsJsonObject().has("answers") && r.json.getAsJsonObject().get("answers").isJsonArray()) {
                for (JsonObject a : objects(r.json.getAsJsonObject(), "answers")) answers.add(str(a, "questionId"), a.get("answer"));
            }
            for (JsonObject q : objects(ev, "registrationQuestions")) {
                if (yes(q, "mandatory") && empty(str(answers, str(q, "id")))) throw new Fail(400, "question " + str(q, "id") + " needs an answer");
            }
            boolean paid = ev.get("price").getAsFloat() > 0;
            attendance.add(key, obj("status", paid ? 3 : 1, "answers", answers,
                    "payment", paid ? "open" : null, "redirect", r.f("redirect")));
        } else if (wanted != 1) {
            throw new Fail(400, "eventAttendance must be 1 or 2");
        }
        return event(ev, d);
    }

    /** The payment provider's page: ?result=paid (the default), canceled or expired, then back to the app's redirect. */
    private Object pay(Req r) {
        JsonObject mine = sub(need("events", r.pi("event")), "attendance").getAsJsonObject(r.p("employee"));
        if (mine == null || num(mine, "status") != 3) throw new Fail(404, "no payment open");
        String result = r.q("result") == null ? "paid" : r.q("result");
        mine.addProperty("payment", result);
        mine.addProperty("status", "paid".equals(result) ? 1 : 2);
        String redirect = str(mine, "redirect");
        if (empty(redirect)) return Raw.html("<p>Betaling: " + result + "</p>");
        Raw back = new Raw(302, null, new byte[0]);
        back.headers.put("Location", URLDecoder.decode(redirect, StandardCharsets.UTF_8));
        return back;
    }

    // Surveys

    private JsonObject survey(JsonObject s, JsonObject e) {
        JsonObject v = s.deepCopy();
        v.remove("responses");
        JsonObject mine = sub(s, "responses").getAsJsonObject(str(e, "id"));
        v.addProperty("anonymous", mine != null && yes(mine, "anonymous"));
        for (JsonObject q : objects(v, "questions")) {
            q.add("myAnswer", mine == null ? JsonNull.INSTANCE : sub(mine, "answers").get(str(q, "id")));
        }
        return v;
    }

    private Object answerSurvey(Req r) {
        JsonObject e = me(r), s = need("surveys", r.pi("id"));
        if (r.json == null || !r.json.isJsonObject()) throw new Fail(400, "the answered survey is missing");
        JsonObject body = r.json.getAsJsonObject(), answers = new JsonObject();
        for (JsonObject a : objects(body, "answers")) answers.add(str(a, "questionId"), a.get("answer"));
        for (JsonObject q : objects(s, "questions")) {
            if (yes(q, "mandatory") && empty(str(answers, str(q, "id")))) throw new Fail(400, "question " + str(q, "id") + " needs an answer");
        }
        boolean anonymous = yes(body, "anonymous");
        if (anonymous && !yes(s, "allowAnonymous")) throw new Fail(400, "this survey is not anonymous");
        sub(s, "responses").add(str(e, "id"), obj("anonymous", anonymous, "answers", answers));
        return survey(s, e);
    }

    // Compliments

    private JsonObject compliment(JsonObject c) {
        JsonObject v = c.deepCopy();
        for (String side : new String[]{"sender", "receiver"}) {
            JsonObject e = need("employees", num(c, side));
            v.add(side, obj("id", e.get("id"), "firstname", e.get("firstname"), "lastname", e.get("lastname"),
                    "profilePicture", e.get("profilePicture")));
        }
        return v;
    }

    private JsonArray compliments(Predicate<JsonObject> which) {
        return array(all("compliments").stream().filter(which).map(this::compliment).collect(Collectors.toList()));
    }

    private Object sendCompliment(Req r) {
        JsonObject e = me(r);
        String message = r.f("message");
        if (empty(message)) throw new Fail(400, "the message is empty");
        JsonObject receiver = need("employees", r.fi("receiverId"));
        list("compliments").add(obj("id", nextId("compliments"), "message", message, "read", false,
                "date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("nl", "NL")).format(new Date()),
                "sender", e.get("id"), "receiver", receiver.get("id")));
        return null;
    }

    // Giveaways

    private Object requestGiveaway(Req r) {
        JsonObject e = me(r), g = need("giveaways", r.fi("benefitId"));
        int credits = num(e, "credits"), cost = num(g, "creditCost");
        if (credits < cost) return obj("message", "Je hebt niet genoeg credits voor deze giveaway.", "errorCode", 1, "credits", credits);
        if (yes(g, "addressRequired") && empty(r.f("address"))) return obj("message", "Vul een adres in.", "errorCode", 2, "credits", credits);
        e.addProperty("credits", credits - cost);
        list("giveawayRequests").add(obj("employee", e.get("id"), "benefitId", g.get("id"), "name", r.f("name"),
                "phoneNumber", r.f("phoneNumber"), "email", r.f("email"), "address", r.f("address")));
        return obj("message", str(g, "successMessage"), "errorCode", 0, "credits", credits - cost);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
