// Backend stand-in for 2.6.4: the nl.valsaro.ceo Retrofit 1 API (Bearer client token, epoch-second dates) served from ceo-seed.json, keeping what the app writes in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The app makes up its token (a UUID) and registers it with an account's email and id
 * (/account/register.json); the token counts once the link of the confirmation mail is followed
 * (account/confirm/{token}, or {@link #confirm(String)}). Every other call needs "Authorization:
 * Bearer token" of a confirmed token of an active account (403 otherwise). Answers are built from
 * the store: star counts, places, event states (joined and past: to review), ratings and counts
 * are computed, and everything the app sends is kept.
 */
public class CeoBackend extends StubServer {

    private static final String[] SCOPES = {"name", "expertise", "interests", "function", "department", "building", "tmobile_id"};
    private final Map<String, JsonObject> tokens = new HashMap<>();

    public CeoBackend() {
        super("ceo-seed.json");
        on("POST", "account/register.json", this::register);
        on("GET", "account/confirm/{token}", r -> {
            JsonObject t = tokens.get(r.p("token"));
            if (t == null) throw new Fail(404, "unknown token");
            t.addProperty("confirmed", true);
            return Raw.html("<p>Je account is bevestigd.</p>");
        });
        on("POST", "account/reconfirm.json", r -> tokens.containsKey(r.f("token"))
                ? response(1, "E-mail verstuurd", "We hebben de bevestigingsmail opnieuw verstuurd.")
                : response(0, "Onbekend", "Maak eerst een account aan."));
        on("GET", "account/me.json", this::meJson);
        on("POST", "account/register/push_token.json", r -> {
            me(r).addProperty("push_token", r.f("push_token"));
            return response(1, "", "");
        });
        on("POST", "account/update.json", this::update);
        on("GET", "account/action_overview.json", r -> {
            String me = str(me(r), "id");
            return obj("actions", array(all("actions").stream().filter(a -> me.equals(str(a, "account"))).map(a -> {
                JsonObject v = a.deepCopy();
                v.remove("details");
                return v;
            }).collect(Collectors.toList())));
        });
        on("GET", "account/action_details/{id}.json", r -> {
            JsonObject a = need("actions", r.p("id"));
            if (!str(me(r), "id").equals(str(a, "account"))) throw new Fail(404, "not your action");
            return a.get("details");
        });
        on("GET", "account/coach/pupils.json", r -> {
            JsonObject me = me(r);
            JsonObject coach = find("accounts", "id", num(me, "coach"));
            return obj("coach", coach == null ? null : member(coach),
                    "pupils", accounts(a -> num(a, "coach") == num(me, "id"), this::member));
        });
        on("DELETE", "account/coach/delete.json", r -> {
            JsonObject me = me(r), coach = find("accounts", "id", num(me, "coach"));
            if (coach == null) throw new Fail(404, "no coach");
            me.remove("coach");
            return member(coach);
        });
        on("POST", "account/coach/update.json", r -> {
            JsonObject me = me(r), coach = need("accounts", r.fi("coach"));
            me.add("coach", coach.get("id"));
            return member(coach);
        });
        on("GET", "message/inbox.json", r -> {
            int me = num(me(r), "id");
            return obj("messages", array(all("messages").stream().filter(m -> num(m, "to") == me)
                    .sorted(Comparator.comparingLong(m -> -m.get("date").getAsLong())).map(m -> {
                        JsonObject v = m.deepCopy();
                        v.add("from", account(need("accounts", num(m, "from"))));
                        v.add("fannews", m.has("fannews") ? need("fannews", num(m, "fannews")) : null);
                        return v;
                    }).collect(Collectors.toList())));
        });
        on("POST", "message/delete.json", r -> {
            int me = num(me(r), "id");
            JsonObject m = need("messages", r.fi("id"));
            if (num(m, "to") != me) throw new Fail(404, "not your message");
            list("messages").remove(m);
            return null;
        });
        on("GET", "event/available.json", r -> {
            JsonObject me = me(r);
            return events(me, ev -> ev.get("start_date").getAsLong() > now());
        });
        on("GET", "event/account.json", r -> {
            JsonObject me = me(r);
            return events(me, ev -> sub(ev, "participants").has(str(me, "id")));
        });
        on("GET", "event/group/{id}.json", r -> {
            JsonObject me = me(r);
            int group = r.pi("id");
            return events(me, ev -> objects(ev, "groups").stream().anyMatch(g -> num(g, "id") == group));
        });
        on("GET", "event/single/{id}.json", r -> event(need("events", r.pi("id")), me(r)));
        on("POST", "event/participate.json", this::participate);
        on("POST", "event/cancel.json", r -> {
            JsonObject me = me(r), parts = sub(need("events", r.fi("id")), "participants");
            if (parts.remove(str(me, "id")) == null) return response(0, "Niet aangemeld", "Je was niet aangemeld.");
            return response(1, "Afgemeld", "Je bent afgemeld.");
        });
        on("POST", "event/didnotgo.json", r -> closeEvent(r, "Jammer dat je er niet bij was."));
        on("POST", "event/noreview.json", r -> closeEvent(r, "Je hoeft geen review te geven."));
        on("POST", "event-review/post.json", r -> {
            JsonObject me = me(r), ev = need("events", r.fi("event"));
            JsonObject mine = sub(ev, "participants").getAsJsonObject(str(me, "id"));
            if (mine == null) throw new Fail(403, "not a participant");
            mine.add("review", obj("id", num(ev, "id"), "text", r.f("text"), "rating", r.f("rating"),
                    "image_url", upload(r, "event_review_" + num(ev, "id") + "_" + num(me, "id")), "created", now()));
            mine.addProperty("status", 4);
            return response(1, "Bedankt", "Je review is geplaatst.");
        });
        on("GET", "pay/{event}/{account}", r -> {
            JsonObject mine = sub(need("events", r.pi("event")), "participants").getAsJsonObject(r.p("account"));
            if (mine == null || num(mine, "status") != 5) throw new Fail(404, "no payment open");
            boolean paid = !"canceled".equals(r.q("result"));
            if (paid) mine.addProperty("status", 1); else sub(need("events", r.pi("event")), "participants").remove(r.p("account"));
            if (!paid) return Raw.html("<p>Betaling geannuleerd.</p>");
            // Paid: back to the app's payment link (MainActivity's intent filter)
            Raw back = new Raw(302, null, new byte[0]);
            back.headers.put("Location", "ceoapp://activity_payment?id=" + r.pi("event"));
            return back;
        });
        on("GET", "fannews/overview.json", r -> {
            me(r);
            return obj("news", list("fannews"));
        });
        on("GET", "fannews/single/{id}.json", r -> {
            me(r);
            return need("fannews", r.pi("id"));
        });
        on("GET", "fannews/{id}.json", r -> {
            me(r);
            boolean yt = r.pi("id") == 36;
            return obj("news", array(all("fannews").stream().filter(n -> !yt || yes(n, "is_young_tmobile")).collect(Collectors.toList())));
        });
        on("GET", "news/overview.json", r -> {
            me(r);
            return obj("articles", array(all("articles").stream().filter(a -> String.valueOf(r.q("category")).equals(str(a, "category")))
                    .collect(Collectors.toList())));
        });
        on("GET", "news/get_recent_posts", r -> posts(r, "newsposts"));
        on("GET", "campus/get_recent_posts", r -> posts(r, "campusposts"));
        on("GET", "staticpage/{slug}.json", r -> {
            me(r);
            return need("staticpages", r.p("slug"));
        });
        on("GET", "product/{id}", r -> {
            JsonObject p = need("products", r.pi("id"));
            return Raw.html("<h1>" + str(p, "name") + "</h1><p>" + str(p, "description") + "</p><p>" + num(p, "cost") + " credits</p>");
        });
        on("GET", "starhs/received.json", r -> votes(me(r), "to"));
        on("GET", "starhs/mygiven.json", r -> votes(me(r), "from"));
        on("GET", "starhs/given.json", r -> {
            JsonObject me = me(r);
            return obj("maxStars", maxStars(), "starsGiven", given(num(me, "id"), Integer.parseInt(r.q("account"))));
        });
        on("POST", "starhs/give.json", this::giveStars);
        on("POST", "starhs/delete.json", r -> {
            int me = num(me(r), "id");
            JsonObject v = need("starvotes", r.fi("id"));
            if (yes(v, "deleted") || (num(v, "from") != me && num(v, "to") != me)) return response(0, "Niet gelukt", "Deze sterren kun je niet verwijderen.");
            v.addProperty("deleted", true);
            return response(1, "Verwijderd", "De sterren zijn verwijderd.");
        });
        on("POST", "search/colleague.json", this::search);
        on("POST", "search/{id}.json", r -> {
            me(r);
            return account(need("accounts", r.pi("id")));
        });
        on("GET", "teams/mine.json", r -> {
            int me = num(me(r), "id");
            return array(all("teams").stream().filter(t -> ints(t, "members").contains(me)).map(this::team).collect(Collectors.toList()));
        });
        on("POST", "teams/create.json", r -> {
            JsonObject me = me(r);
            if (empty(r.f("name"))) throw new Fail(400, "a team needs a name");
            List<Integer> members = memberIds(r);
            if (!members.contains(num(me, "id"))) members.add(0, num(me, "id"));
            JsonObject t = obj("id", nextId("teams"), "name", r.f("name"), "description", r.f("description"),
                    "leader", me.get("id"), "members", members, "created", now());
            list("teams").add(t);
            return team(t);
        });
        on("DELETE", "teams/{id}/remove-myself.json", r -> {
            int me = num(me(r), "id");
            JsonObject t = need("teams", r.pi("id"));
            List<Integer> members = ints(t, "members");
            if (!members.remove((Integer) me)) throw new Fail(403, "not a member");
            t.add("members", json(members));
            if (members.isEmpty()) list("teams").remove(t);
            else if (num(t, "leader") == me) t.addProperty("leader", members.get(0));
            return obj("success", 1);
        });
        on("GET", "teams/{id}.json", r -> team(myTeam(r, false)));
        on("PUT", "teams/{id}.json", r -> {
            JsonObject t = myTeam(r, true);
            List<Integer> members = memberIds(r);
            int leader = r.f("leader") == null ? num(t, "leader") : r.fi("leader");
            if (!members.contains(leader)) members.add(0, leader);
            t.addProperty("name", r.f("name"));
            t.addProperty("description", r.f("description"));
            t.addProperty("leader", leader);
            t.add("members", json(members));
            return team(t);
        });
        on("DELETE", "teams/{id}.json", r -> {
            JsonObject t = myTeam(r, true);
            list("teams").remove(t);
            return team(t);
        });
        on("POST", "personal-feedback/create.json", r -> {
            JsonObject me = me(r), to = need("accounts", r.fi("received_by")), t = need("teams", r.fi("team"));
            if (!ints(t, "members").contains(num(to, "id"))) throw new Fail(400, "not in this team");
            JsonObject f = obj("id", nextId("feedback"), "stars", Float.parseFloat(r.f("stars")), "tops", r.f("tops"), "tips", r.f("tips"),
                    "received_by", to.get("id"), "created_by", me.get("id"), "team", t.get("id"), "created", now());
            list("feedback").add(f);
            return feedback(f);
        });
        on("GET", "personal-feedback/mine.json", r -> feedbackInfo(me(r)));
        on("GET", "personal-feedback/account/{id}.json", r -> {
            me(r);
            return feedbackInfo(need("accounts", r.pi("id")));
        });
        on("GET", "personal-feedback/{id}.json", r -> {
            me(r);
            return feedback(need("feedback", r.pi("id")));
        });
        on("GET", "safari/available.json", r -> {
            me(r);
            Map<String, JsonArray> byCategory = new java.util.LinkedHashMap<>();
            all("safaris").forEach(s -> byCategory.computeIfAbsent(str(s, "category"), k -> new JsonArray()).add(safari(s)));
            JsonArray categories = new JsonArray();
            byCategory.forEach((title, safaris) -> categories.add(obj("title", title, "safaris", safaris)));
            return obj("categories", categories);
        });
        on("GET", "safari/account.json", r -> {
            JsonObject me = me(r);
            JsonArray out = new JsonArray();
            for (JsonObject p : all("safari_participations")) {
                if (num(p, "account") != num(me, "id")) continue;
                JsonObject s = need("safaris", num(p, "safari")), v = safari(s);
                v.add("planned_date", p.get("date"));
                v.add("option", objects(s, "options").stream().filter(o -> num(o, "id") == num(p, "option")).findFirst().orElse(null));
                v.add("review", reviews(rv -> num(rv, "safari") == num(s, "id") && num(rv, "account") == num(me, "id")).stream().findFirst().orElse(null));
                out.add(v);
            }
            return obj("safaris", out);
        });
        on("GET", "safari/participating/{id}.json", r -> obj("planned", planned(me(r), r.pi("id")) != null));
        on("POST", "safari/participate.json", this::joinSafari);
        on("POST", "safari/cancel.json", r -> {
            JsonObject p = planned(me(r), r.fi("id"));
            if (p == null) return response(0, "Niet ingepland", "Deze safari stond niet in je planning.");
            list("safari_participations").remove(p);
            return response(1, "Geannuleerd", "Je safari is geannuleerd.");
        });
        on("GET", "safari/{id}.json", r -> {
            me(r);
            return safari(need("safaris", r.pi("id")));
        });
        on("GET", "safari-review/all.json", r -> {
            me(r);
            return obj("reviews", page(r, reviews(rv -> true)));
        });
        on("GET", "safari-review/safari.json", r -> {
            int me = num(me(r), "id"), safari = r.qi("safari", 0);
            boolean mineOnly = r.qi("owner_only", 0) == 1;
            return obj("reviews", page(r, reviews(rv -> num(rv, "safari") == safari && (!mineOnly || num(rv, "account") == me))));
        });
        on("GET", "safari-review/account.json", r -> {
            me(r);
            int account = r.qi("account", 0);
            return obj("reviews", page(r, reviews(rv -> num(rv, "account") == account)));
        });
        on("POST", "safari-review/post.json", r -> {
            JsonObject me = me(r), s = need("safaris", r.fi("safari"));
            if (empty(r.f("text"))) return response(0, "Review", "Schrijf een review.");
            int id = nextId("safari_reviews");
            list("safari_reviews").add(obj("id", id, "created", now(), "account", me.get("id"), "safari", s.get("id"),
                    "image_url", upload(r, "safari_review_" + id), "text", r.f("text"), "rating", Float.parseFloat(r.f("rating")),
                    "credits", num(s, "credits")));
            me.addProperty("credits", num(me, "credits") + num(s, "credits"));
            return response(1, "Bedankt", "Je review is geplaatst.");
        });
        on("POST", "send-in/feedback.json", r -> {
            me(r);
            if (empty(r.f("description"))) return response(0, "Feedback", "Vul je feedback in.");
            list("app_feedback").add(obj("account", me(r).get("id"), "description", r.f("description"), "created", now()));
            return response(1, "Bedankt", "We hebben je feedback ontvangen.");
        });
        on("POST", "send-in/friends-benefit.json", this::friendsBenefit);
        on("POST", "send-in/category_type_value/{id}.json", this::application);
        on("POST", "send-in/{slug}.json", this::question);
        on("GET", "notificare/update.json", r -> {
            me(r);
            return "ok";
        });
        on("POST", "beacon/checkin.json", r -> {
            list("checkins").add(obj("account", me(r).get("id"), "major", r.f("major"), "minor", r.f("minor"), "created", now()));
            return response(1, "", "");
        });
    }

    /** Confirms every token registered for this email, as the link in the confirmation mail does. */
    public synchronized void confirm(String email) {
        tokens.values().forEach(t -> {
            if (email.equalsIgnoreCase(str(need("accounts", num(t, "account")), "email"))) t.addProperty("confirmed", true);
        });
    }

    /** A copy of one record of the store (e.g. an event with its participants' answers), to check what the app sent. */
    public synchronized JsonObject record(String collection, int id) {
        return need(collection, id).deepCopy();
    }

    /** Adds a record to a collection of the store, as the CMS does (e.g. a message or a news item). */
    public synchronized void add(String collection, JsonObject record) {
        list(collection).add(record);
    }

    // Account

    private Object register(Req r) {
        String email = r.f("email"), id = r.f("id"), token = r.f("token");
        if (empty(email) || empty(id) || empty(token)) return response(0, "Account aanmaken", "Vul je e-mailadres en personeelsnummer in.");
        JsonObject a = null;
        for (JsonObject c : all("accounts")) {
            if (email.trim().equalsIgnoreCase(str(c, "email")) && id.trim().equals(str(c, "tmobile_id"))) a = c;
        }
        if (a == null) throw new Fail(404, "no account with this email and id");
        tokens.put(token, obj("account", a.get("id"), "device_name", r.f("device_name"), "confirmed", false));
        return response(1, "Bijna klaar", "We hebben een bevestigingsmail gestuurd naar " + str(a, "email") + ".");
    }

    private Object meJson(Req r) {
        JsonObject t = tokens.get(bearer(r));
        if (t == null) throw new Fail(403, "unknown token");
        JsonObject a = need("accounts", num(t, "account"));
        if (!yes(t, "confirmed")) return obj("active", 0, "message", "Bevestig je account met de link in de mail die we je stuurden.");
        if (!yes(a, "active")) return obj("active", 0, "message", str(a, "inactive_message"));
        return obj("active", 1, "account", account(a), "expertise", list("expertise"), "interests", list("interests"),
                "products", list("products"), "categories", list("categories"), "nav_items", list("nav_items"));
    }

    private static String bearer(Req r) {
        String h = r.header("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7) : "";
    }

    private JsonObject me(Req r) {
        JsonObject t = tokens.get(bearer(r));
        if (t == null || !yes(t, "confirmed")) throw new Fail(403, "unknown or unconfirmed token");
        JsonObject a = need("accounts", num(t, "account"));
        if (!yes(a, "active")) throw new Fail(403, "account not active");
        return a;
    }

    /** The account as Gson reads it, with its star counts (compliments: votes, not stars) and numbers worked out from the store. */
    private JsonObject account(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("active");
        v.remove("inactive_message");
        v.remove("coach");
        v.remove("push_token");
        int id = num(a, "id");
        JsonObject stars = sub(v, "stars");
        int[] sums = new int[4];
        for (JsonObject s : all("starvotes")) {
            int i = (num(s, "to") == id ? 0 : num(s, "from") == id ? 2 : -1);
            if (i >= 0) sums[i + (yes(s, "deleted") ? 1 : 0)]++;
        }
        stars.addProperty("received", sums[0]);
        stars.addProperty("received_deleted", sums[1]);
        stars.addProperty("given", sums[2]);
        stars.addProperty("given_deleted", sums[3]);
        v.addProperty("num_events", (int) all("events").stream().filter(ev -> sub(ev, "participants").has(String.valueOf(id))).count());
        v.addProperty("num_safaris", (int) all("safari_participations").stream().filter(p -> num(p, "account") == id).count());
        v.addProperty("num_reviews", reviews(rv -> num(rv, "account") == id).size());
        return v;
    }

    private JsonArray accounts(Predicate<JsonObject> which, java.util.function.Function<JsonObject, JsonObject> view) {
        return array(all("accounts").stream().filter(a -> yes(a, "active") && which.test(a)).map(view).collect(Collectors.toList()));
    }

    private static String name(JsonObject a) {
        return (str(a, "first_name") + " " + str(a, "last_name")).trim();
    }

    private JsonObject member(JsonObject a) {
        return obj("id", a.get("id"), "name", name(a), "first_name", a.get("first_name"), "last_name", a.get("last_name"),
                "picture", obj("medium", a.get("image_url"), "thumbnail", a.get("image_url")));
    }

    private JsonObject shortAccount(JsonObject a) {
        return obj("id", a.get("id"), "name", name(a), "job_title", a.get("job_title"), "image_url", a.get("image_url"));
    }

    private Object update(Req r) {
        JsonObject me = me(r);
        if (r.f("bio") == null) {
            // The YT sign-up and sign-off send only the whole group map.
            JsonArray groups = new JsonArray();
            r.fields("groups[").values().forEach(id -> groups.add(groupOf(Integer.parseInt(id))));
            me.add("groups", groups);
            return account(me);
        }
        String[][] parts = {{"city", "city"}, {"phone_by_user", "phone"}, {"gender", "gender"}, {"building", "building"},
                {"level", "level"}, {"function_title", "function_title"}, {"function_description", "function_description"},
                {"job_title", "job_title"}, {"linked_in", "linked_in"}, {"facebook", "facebook"}, {"twitter", "twitter"},
                {"home_page", "home_page"}, {"street", "street"}, {"house_number", "house_number"}, {"zip_code", "zip_code"}, {"bio", "bio"}};
        for (String[] p : parts) if (r.f(p[0]) != null) me.addProperty(p[1], r.f(p[0]));
        if (r.f("public") != null) me.addProperty("public", Boolean.parseBoolean(r.f("public")));
        if (!empty(r.f("date_of_birth"))) {
            try {
                me.addProperty("date_of_birth", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(r.f("date_of_birth")).getTime() / 1000);
            } catch (java.text.ParseException e) {
                throw new Fail(400, "date_of_birth is not yyyy-MM-dd HH:mm");
            }
        }
        me.add("expertise", json(new ArrayList<>(r.fields("expertise[").values()).stream().map(Integer::valueOf).collect(Collectors.toList())));
        me.add("interests", json(new ArrayList<>(r.fields("interests[").values()).stream().map(Integer::valueOf).collect(Collectors.toList())));
        if (r.files.containsKey("image[file]")) me.add("image_url", json(upload(r, "avatar_" + num(me, "id") + "_" + System.nanoTime())));
        return account(me);
    }

    private JsonObject groupOf(int id) {
        for (JsonObject g : all("groups")) if (num(g, "id") == id) return g;
        return obj("id", id, "name", "Groep " + id);
    }

    /** Keeps the "image[file]" part and gives its URL; an empty part (the app's EmptyPhoto) clears it. */
    private String upload(Req r, String name) {
        byte[] data = r.files.get("image[file]");
        return data == null || data.length == 0 ? null : saveFile(name + ".jpg", data);
    }

    private Object search(Req r) {
        JsonObject me = me(r);
        int scope = r.fi("scope");
        String text = r.f("search_text") == null ? "" : r.f("search_text").trim().toLowerCase();
        if (scope < 0 || scope >= SCOPES.length) throw new Fail(400, "unknown scope " + scope);
        return obj("accounts", accounts(a -> num(a, "id") != num(me, "id") && matches(a, SCOPES[scope], text), this::account));
    }

    private boolean matches(JsonObject a, String scope, String text) {
        switch (scope) {
            case "name": return name(a).toLowerCase().contains(text);
            case "expertise":
            case "interests":
                return all(scope).stream().anyMatch(x -> ints(a, scope).contains(num(x, "id")) && str(x, "label").toLowerCase().contains(text));
            case "function": return (str(a, "function_title") + " " + str(a, "job_title")).toLowerCase().contains(text);
            case "tmobile_id": return text.equals(String.valueOf(str(a, "tmobile_id")).toLowerCase());
            default: return String.valueOf(str(a, scope)).toLowerCase().contains(text);
        }
    }

    // Events

    private JsonObject events(JsonObject me, Predicate<JsonObject> which) {
        return obj("events", array(all("events").stream().filter(which).map(ev -> event(ev, me)).collect(Collectors.toList())));
    }

    private JsonObject event(JsonObject ev, JsonObject me) {
        JsonObject v = ev.deepCopy(), parts = sub(ev, "participants");
        v.remove("participants");
        JsonObject mine = parts.getAsJsonObject(str(me, "id"));
        int status = mine == null ? 0 : num(mine, "status");
        if (status == 1 && ev.get("start_date").getAsLong() < now()) status = 3;
        JsonArray people = new JsonArray();
        parts.entrySet().forEach(p -> {
            int s = num(p.getValue().getAsJsonObject(), "status");
            if (s == 1 || s == 4) people.add(shortAccount(need("accounts", p.getKey())));
        });
        v.addProperty("status", status);
        v.add("participants", people);
        v.addProperty("available_places", Math.max(0, num(ev, "total_places") - taken(ev)));
        if (mine != null && mine.has("review")) v.add("review", mine.get("review"));
        if (status == 5) v.addProperty("payment_url", url() + "pay/" + num(ev, "id") + "/" + str(me, "id"));
        return v;
    }

    private static int taken(JsonObject ev) {
        return (int) sub(ev, "participants").entrySet().stream().filter(p -> num(p.getValue().getAsJsonObject(), "status") != 2).count();
    }

    private Object participate(Req r) {
        JsonObject me = me(r), ev = need("events", r.fi("event"));
        JsonObject parts = sub(ev, "participants");
        if (parts.has(str(me, "id"))) return obj("status", 0, "title", "Al aangemeld", "message", "Je bent al aangemeld voor dit evenement.");
        if (ev.get("signup_before").getAsLong() < now()) return obj("status", 0, "title", "Gesloten", "message", "Aanmelden kan niet meer.");
        if (num(ev, "total_places") > 0 && taken(ev) >= num(ev, "total_places")) return obj("status", 0, "title", "Vol", "message", "Dit evenement is vol.");
        JsonObject answers = new JsonObject();
        for (int i = 0; r.f("answers[" + i + "][question]") != null; i++) answers.addProperty(r.f("answers[" + i + "][question]"), r.f("answers[" + i + "][value]"));
        for (JsonObject q : objects(ev, "questions")) {
            if ("yes".equalsIgnoreCase(str(q, "required")) && empty(str(answers, str(q, "id")))) {
                return obj("status", 0, "title", "Vragen", "message", "Beantwoord de vraag <b>" + str(q, "name") + "</b>.");
            }
        }
        boolean paid = ev.get("price").getAsFloat() > 0;
        parts.add(str(me, "id"), obj("status", paid ? 5 : 1, "answers", answers));
        return obj("status", 1, "title", "Aangemeld", "message", paid ? "Rond de betaling af om je aanmelding te bevestigen." : "Je bent aangemeld.",
                "flags", obj("payment_required", paid, "payment_url", paid ? event(ev, me).get("payment_url") : null));
    }

    private Object closeEvent(Req r, String message) {
        JsonObject me = me(r), mine = sub(need("events", r.fi("id")), "participants").getAsJsonObject(str(me, "id"));
        if (mine == null) throw new Fail(403, "not a participant");
        mine.addProperty("status", 2);
        return response(1, "", message);
    }

    // Stars

    private int maxStars() {
        return num(db.getAsJsonObject("settings"), "maxStarsPerColleague");
    }

    private int given(int from, int to) {
        return all("starvotes").stream().filter(v -> num(v, "from") == from && num(v, "to") == to && !yes(v, "deleted")).mapToInt(v -> num(v, "stars")).sum();
    }

    private JsonObject voteAccount(int id) {
        JsonObject a = need("accounts", id);
        return obj("id", a.get("id"), "name", name(a), "function_title", a.get("function_title"), "function_description", a.get("function_description"),
                "bio", a.get("bio"), "isDeleted", !yes(a, "active"), "stars", account(a).get("stars"),
                "picture", obj("medium", a.get("image_url"), "thumbnail", a.get("image_url")));
    }

    private Object votes(JsonObject me, String side) {
        return obj("starvotes", array(all("starvotes").stream().filter(v -> num(v, side) == num(me, "id") && !yes(v, "deleted"))
                .sorted(Comparator.comparingLong(v -> -v.get("date").getAsLong()))
                .map(v -> obj("id", v.get("id"), "date", v.get("date"), "stars", v.get("stars"), "description", v.get("description"),
                        "account", json(List.of(voteAccount(num(v, "from")))), "accountTo", voteAccount(num(v, "to"))))
                .collect(Collectors.toList())));
    }

    private Object giveStars(Req r) {
        JsonObject me = me(r), to = need("accounts", r.fi("account")), stars = sub(me, "stars");
        int count = r.fi("stars");
        if (count <= 0 || num(to, "id") == num(me, "id")) throw new Fail(400, "Deze sterren kun je niet geven.");
        if (count > num(stars, "available")) throw new Fail(400, "Je hebt niet genoeg sterren.");
        if (given(num(me, "id"), num(to, "id")) + count > maxStars()) throw new Fail(400, "Je hebt deze collega al het maximum gegeven.");
        stars.addProperty("available", num(stars, "available") - count);
        list("starvotes").add(obj("id", nextId("starvotes"), "date", now(), "stars", count, "from", me.get("id"), "to", to.get("id"),
                "description", r.f("description")));
        return obj("account", account(me), "active", 1);
    }

    // Teams and feedback

    private JsonObject team(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.add("members", array(ints(t, "members").stream().map(id -> member(need("accounts", id))).collect(Collectors.toList())));
        return v;
    }

    private JsonObject myTeam(Req r, boolean leader) {
        int me = num(me(r), "id");
        JsonObject t = need("teams", r.pi("id"));
        if (!ints(t, "members").contains(me) || (leader && num(t, "leader") != me)) throw new Fail(403, leader ? "only the leader may" : "not a member");
        return t;
    }

    private List<Integer> memberIds(Req r) {
        List<Integer> ids = new ArrayList<>();
        for (String id : r.fs("members[]")) {
            int member = num(need("accounts", id), "id");
            if (!ids.contains(member)) ids.add(member);
        }
        return ids;
    }

    private JsonObject feedback(JsonObject f) {
        JsonObject v = f.deepCopy();
        v.add("received_by", member(need("accounts", num(f, "received_by"))));
        v.add("created_by", member(need("accounts", num(f, "created_by"))));
        return v;
    }

    private JsonObject feedbackInfo(JsonObject a) {
        int id = num(a, "id");
        List<JsonObject> received = all("feedback").stream().filter(f -> num(f, "received_by") == id).collect(Collectors.toList());
        JsonArray teams = new JsonArray();
        for (JsonObject t : all("teams")) {
            if (!ints(t, "members").contains(id)) continue;
            List<JsonObject> in = received.stream().filter(f -> num(f, "team") == num(t, "id")).collect(Collectors.toList());
            teams.add(obj("id", t.get("id"), "name", t.get("name"), "stars", average(in),
                    "received_feedback", array(in.stream().map(this::feedback).collect(Collectors.toList())),
                    "given_feedback", array(all("feedback").stream().filter(f -> num(f, "created_by") == id && num(f, "team") == num(t, "id"))
                            .map(this::feedback).collect(Collectors.toList()))));
        }
        return obj("stars", average(received), "received_count", received.size(),
                "given_count", (int) all("feedback").stream().filter(f -> num(f, "created_by") == id).count(), "teams", teams);
    }

    private static float average(List<JsonObject> feedback) {
        return (float) feedback.stream().mapToDouble(f -> f.get("stars").getAsDouble()).average().orElse(0);
    }

    // Safaris

    private List<JsonObject> reviews(Predicate<JsonObject> which) {
        return all("safari_reviews").stream().filter(which).sorted(Comparator.comparingLong(rv -> -rv.get("created").getAsLong())).map(rv -> {
            JsonObject v = rv.deepCopy(), a = need("accounts", num(rv, "account")), s = need("safaris", num(rv, "safari"));
            v.add("account", obj("id", a.get("id"), "name", name(a), "job_title", a.get("job_title")));
            v.add("safari", obj("id", s.get("id"), "title", s.get("title")));
            return v;
        }).collect(Collectors.toList());
    }

    private static JsonArray page(Req r, List<JsonObject> items) {
        int offset = Math.min(items.size(), r.qi("offset", 0)), limit = r.qi("limit", 0);
        return array(items.subList(offset, limit <= 0 ? items.size() : Math.min(items.size(), offset + limit)));
    }

    private JsonObject safari(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("category");
        List<JsonObject> reviews = reviews(rv -> num(rv, "safari") == num(s, "id"));
        v.addProperty("review_count", reviews.size());
        v.addProperty("rating", average(reviews.stream().map(rv -> obj("stars", rv.get("rating"))).collect(Collectors.toList())));
        v.addProperty("has_options", !objects(s, "options").isEmpty());
        return v;
    }

    private JsonObject planned(JsonObject me, int safari) {
        return all("safari_participations").stream().filter(p -> num(p, "account") == num(me, "id") && num(p, "safari") == safari).findFirst().orElse(null);
    }

    private Object joinSafari(Req r) {
        JsonObject me = me(r), s = need("safaris", r.fi("safari"));
        if (planned(me, num(s, "id")) != null) return response(0, "Al ingepland", "Deze safari staat al in je planning.");
        Integer option = r.f("option") == null ? null : r.fi("option");
        if (!objects(s, "options").isEmpty() && objects(s, "options").stream().noneMatch(o -> option != null && num(o, "id") == option)) {
            return response(0, "Kies een optie", "Kies bij wie je meeloopt.");
        }
        list("safari_participations").add(obj("account", me.get("id"), "safari", s.get("id"), "date", Long.parseLong(r.f("preferred_date")), "option", option));
        return response(1, "Ingepland", "Je aanvraag voor " + str(s, "title") + " is verstuurd.");
    }

    // Send-ins and actions

    private JsonObject action(JsonObject me, String kind, String customer, String action, String category, JsonObject details) {
        String id = kind + "-" + (all("actions").stream().filter(a -> str(a, "id").startsWith(kind + "-")).count() + 1);
        details.addProperty("id", id);
        details.addProperty("created", now());
        list("actions").add(obj("id", id, "account", me.get("id"), "date", now(), "customer_name", customer, "action", action,
                "category", category, "details", details));
        return response(1, "Verstuurd", "Bedankt, we gaan ermee aan de slag.");
    }

    private Object question(Req r) {
        JsonObject me = me(r), category = null, subcategory = null;
        for (JsonObject c : all("categories")) {
            for (JsonObject s : objects(c, "subcategories")) if (str(s, "id").equals(r.f("subcategory"))) { category = c; subcategory = s; }
        }
        if (subcategory == null || empty(r.f("description"))) return response(0, "Vraag", "Kies een onderwerp en beschrijf je vraag.");
        JsonObject extra = new JsonObject();
        for (int i = 1; i <= 5; i++) if (!empty(r.f("extra_field_" + i + "_label"))) extra.addProperty(r.f("extra_field_" + i + "_label"), r.f("extra_field_" + i));
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            byte[] data = r.files.get("images[" + i + "][file]");
            if (data != null && data.length > 0) images.add(saveFile("question_" + r.p("slug") + "_" + System.nanoTime() + ".jpg", data));
        }
        return action(me, "complaint", r.f("customer_name"), str(subcategory, "name"), str(category, "name"), obj(
                "category", category, "subcategory", subcategory, "customer_name", r.f("customer_name"), "name", name(me),
                "phone", r.f("phone"), "phone_secondary", r.f("phone_secondary"), "email", r.f("email"),
                "desciption", r.f("description"), "images", json(images), "extra_fields", extra));
    }

    private Object friendsBenefit(Req r) {
        JsonObject me = me(r), product = find("products", "id", r.f("product"));
        if (product == null || empty(r.f("customer_name")) || empty(r.f("email"))) return response(0, "Vriendenvoordeel", "Vul naam, e-mail en product in.");
        me.addProperty("credits", num(me, "credits") + num(product, "cost"));
        JsonObject out = action(me, "credits", r.f("customer_name"), str(product, "name"), "Vriendenvoordeel", obj(
                "customer_name", r.f("customer_name"), "name", str(product, "name"), "phone", r.f("phone_number"),
                "email", r.f("email"), "desciption", r.f("extra_field"), "images", new JsonArray()));
        out.addProperty("credits", num(me, "credits"));
        return out;
    }

    private Object application(Req r) {
        JsonObject me = me(r), item = need("nav_items", r.pi("id"));
        JsonElement data = r.f("data") == null ? new JsonArray() : JsonParser.parseString(r.f("data"));
        // Gson writes Android's org.json.JSONArray by its fields: {"values": [{"nameValuePairs": {...}}]}.
        if (data.isJsonObject() && data.getAsJsonObject().has("values")) data = data.getAsJsonObject().get("values");
        JsonObject extra = new JsonObject();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject().has("nameValuePairs") ? e.getAsJsonObject().getAsJsonObject("nameValuePairs") : e.getAsJsonObject();
            extra.add(str(f, "name"), f.get("value"));
        }
        for (JsonObject q : objects(item, "categorySuggestions")) {
            if ("yes".equalsIgnoreCase(str(q, "required")) && empty(str(extra, str(q, "name")))) {
                return response(0, str(item, "name"), "Vul " + str(q, "name") + " in.");
            }
        }
        return action(me, "application", name(me), str(item, "name"), str(item, "name"), obj("customer_name", name(me), "name", str(item, "name"),
                "email", me.get("email"), "desciption", str(item, "description"), "images", new JsonArray(), "extra_fields", extra));
    }

    private Object posts(Req r, String list) {
        me(r);
        List<JsonObject> posts = all(list);
        return obj("articles", array(posts.subList(0, Math.min(posts.size(), r.qi("count", posts.size())))));
    }

    private static JsonObject response(int status, String title, String message) {
        return obj("status", status, "title", title, "message", message);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
