package tcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's data: a copy of data.json per server instance (users, content lists,
 * banners, positions, versions, config) plus what the server makes while it runs (tokens, SMS
 * codes, batch cursors). Items are Gson objects shaped as the app's beans read them. Tests may
 * read and change everything here.
 */
public class Store {
    private final JsonObject root;
    /** token -> user id, for tokens in force. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Tokens replaced by a later login of the same user (answered with 1012). */
    private final Set<String> kicked = new HashSet<>();
    /** "mobile:type" -> last SMS code sent. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** "who:position" -> offset of the next batch. */
    private final Map<String, Integer> cursors = new HashMap<>();

    public Store(JsonObject seed) {
        this.root = seed.deepCopy();
    }

    public JsonObject root() {
        return root;
    }

    public JsonObject config() {
        return root.getAsJsonObject("config");
    }

    /** A named list of the data file (users, courses, cases, news, data, questions, columns, ...). */
    public synchronized JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public synchronized List<JsonObject> items(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The banners of one ad slot (type_id / advert id). */
    public synchronized List<JsonObject> banners(String slot) {
        JsonObject all = root.getAsJsonObject("banners");
        List<JsonObject> out = new ArrayList<>();
        if (all != null && all.has(slot)) {
            for (JsonElement e : all.getAsJsonArray(slot)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The items of a recommendation position, filtered and sorted as the data file's "positions"
     * entry says ({list, filter{field: value}, sort (descending), size}); each copy carries
     * postion_id.
     */
    public synchronized List<JsonObject> position(String id) {
        JsonObject pos = positionDef(id);
        List<JsonObject> out = new ArrayList<>();
        if (pos == null) {
            return out;
        }
        JsonObject filter = pos.has("filter") ? pos.getAsJsonObject("filter") : new JsonObject();
        for (JsonObject item : items(pos.get("list").getAsString())) {
            if (matches(item, filter)) {
                JsonObject copy = item.deepCopy();
                copy.addProperty("postion_id", id);
                out.add(copy);
            }
        }
        if (pos.has("sort")) {
            String field = pos.get("sort").getAsString();
            out.sort(Comparator.comparingLong((JsonObject o) -> num(o, field)).reversed());
        }
        return out;
    }

    public synchronized JsonObject positionDef(String id) {
        JsonObject all = root.getAsJsonObject("positions");
        return all != null && id != null && all.has(id) ? all.getAsJsonObject(id) : null;
    }

    public int positionSize(String id) {
        JsonObject pos = positionDef(id);
        return pos != null && pos.has("size") ? pos.get("size").getAsInt() : 4;
    }

    static boolean matches(JsonObject item, JsonObject filter) {
        for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
            if (!item.has(f.getKey()) || !item.get(f.getKey()).getAsString().equals(f.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }

    static long num(JsonObject o, String field) {
        try {
            return o.has(field) ? Long.parseLong(o.get(field).getAsString().trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The next batch of a position in one section (a tab's list of it) for one client ("换一批"):
     * the tab's answer showed the first batch, so the first change gives the second; after the
     * last batch the first comes again. Each section keeps its own place.
     */
    public synchronized List<JsonObject> nextBatch(String who, String section, String positionId, List<JsonObject> all) {
        int size = positionSize(positionId);
        String key = who + ":" + section + ":" + positionId;
        int offset = cursors.getOrDefault(key, size);
        if (offset >= all.size()) {
            offset = 0;
        }
        List<JsonObject> out = page(all, offset, size);
        cursors.put(key, offset + size);
        return out;
    }

    /** A home answer shows the first batch again, so the next change starts after it. */
    public synchronized void resetCursor(String who, String section, String positionId) {
        cursors.remove(who + ":" + section + ":" + positionId);
    }

    public static List<JsonObject> page(List<JsonObject> all, int offset, int size) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = Math.max(offset, 0); i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- users and tokens

    public synchronized JsonObject userByTel(String tel) {
        for (JsonObject u : items("users")) {
            if (u.get("tel").getAsString().equals(tel)) {
                return u;
            }
        }
        return null;
    }

    public synchronized JsonObject userById(String id) {
        for (JsonObject u : items("users")) {
            if (u.get("user_id").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    public synchronized JsonObject addUser(String tel, String prefix, String password) {
        int max = 0;
        for (JsonObject u : items("users")) {
            max = Math.max(max, (int) num(u, "user_id"));
        }
        JsonObject u = new JsonObject();
        String id = String.valueOf(max + 1);
        u.addProperty("user_id", id);
        u.addProperty("tel", tel);
        u.addProperty("tel_prefix", prefix);
        u.addProperty("password", password);
        u.addProperty("nickname", "车友" + tel.substring(Math.max(0, tel.length() - 4)));
        u.addProperty("user_number", String.valueOf(100000 + max + 1));
        u.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        u.addProperty("is_first", "1");
        u.addProperty("is_vip", "0");
        u.addProperty("grade_id", "1");
        list("users").add(u);
        return u;
    }

    /** Issues a new token for the user; the user's earlier tokens are kicked off (1012). */
    public synchronized String login(String userId) {
        tokens.entrySet().removeIf(e -> {
            if (e.getValue().equals(userId)) {
                kicked.add(e.getKey());
                return true;
            }
            return false;
        });
        String token = Crypto.token();
        tokens.put(token, userId);
        return token;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** The user id of a token in force, else null. */
    public synchronized String userIdOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized boolean isKicked(String token) {
        return token != null && kicked.contains(token);
    }

    // ---------------------------------------------------------------- SMS codes

    public synchronized void putSmsCode(String mobile, String type, String code) {
        smsCodes.put(mobile + ":" + type, code);
    }

    /** Checks a code and uses it up when it matches. */
    public synchronized boolean takeSmsCode(String mobile, String type, String code) {
        String key = mobile + ":" + type;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- lookups and marks

    /** The first item of a list whose field has the value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonObject o : items(list)) {
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A content item (course, case, news, data entry, question) by its id; ids are unique across lists. */
    public synchronized JsonObject item(String id) {
        for (String list : new String[]{"courses", "cases", "news", "data", "questions", "episodes"}) {
            for (String field : new String[]{"material_id", "video_id", "id", "question_id"}) {
                JsonObject o = find(list, field, id);
                if (o != null) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Adds an item to a list under the next free number of its id field; answers the item. */
    public synchronized JsonObject add(String list, String idField, JsonObject item) {
        long max = 0;
        for (JsonObject o : items(list)) {
            max = Math.max(max, num(o, idField));
        }
        item.addProperty(idField, String.valueOf(max + 1));
        if (!item.has("add_time")) {
            item.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
        list(list).add(item);
        return item;
    }

    /**
     * Marks ({mark_id, user_id, kind, target, add_time}): a user's follows (target user id),
     * favourites (collect1 media, collect2 data, collect5 question), subscriptions, praises,
     * history and the like. The newest come first.
     */
    public synchronized List<JsonObject> marks(String user, String kind, String target) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : items("marks")) {
            if ((user == null || user.equals(m.get("user_id").getAsString())) && kind.equals(m.get("kind").getAsString())
                    && (target == null || target.equals(m.get("target").getAsString()))) {
                out.add(0, m);
            }
        }
        return out;
    }

    public synchronized boolean marked(String user, String kind, String target) {
        return user != null && !marks(user, kind, target).isEmpty();
    }

    /** Sets or clears a mark; answers whether it is set afterwards. */
    public synchronized boolean toggle(String user, String kind, String target) {
        if (unmark(user, kind, target)) {
            return false;
        }
        mark(user, kind, target);
        return true;
    }

    /** Adds a mark (a history mark moves to the front); answers it. */
    public synchronized JsonObject mark(String user, String kind, String target) {
        unmark(user, kind, target);
        JsonObject m = new JsonObject();
        m.addProperty("user_id", user);
        m.addProperty("kind", kind);
        m.addProperty("target", target);
        return add("marks", "mark_id", m);
    }

    public synchronized boolean unmark(String user, String kind, String target) {
        List<JsonObject> gone = marks(user, kind, target);
        gone.forEach(m -> list("marks").remove(m));
        return !gone.isEmpty();
    }

    /** Removes the user's marks of a kind whose mark ids are in a comma list; answers how many. */
    public synchronized int unmarkIds(String user, String kind, String ids) {
        List<String> wanted = java.util.Arrays.asList(ids.split(","));
        int n = 0;
        for (JsonObject m : marks(user, kind, null)) {
            if (wanted.contains(m.get("mark_id").getAsString()) && list("marks").remove(m)) {
                n++;
            }
        }
        return n;
    }
}
