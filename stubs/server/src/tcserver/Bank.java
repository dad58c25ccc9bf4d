package tcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static tcserver.Endpoints.*;

/**
 * Global search and the data bank: search pages with hot keys (counted from
 * the searches made), paged results with recommendations when nothing matches, the data bank
 * home and lists, brands and series, favourites, the daily view count of the free-view limit,
 * error reports and the fault-code lookup.
 */
final class Bank {
    private Bank() {
    }

    static boolean hit(JsonObject item, String k, String... fields) {
        StringBuilder text = new StringBuilder();
        for (String f : fields) {
            text.append(s(item, f)).append(' ');
        }
        return !k.isEmpty() && text.toString().toLowerCase().contains(k.toLowerCase());
    }

    /** Counts a search, so the hot keys follow what people look for. */
    static void count(Call c, String list, String k) {
        if (k.isEmpty()) {
            return;
        }
        JsonObject key = c.store.find(list, "title", k);
        if (key == null) {
            key = new JsonObject();
            key.addProperty("title", k);
            c.store.list(list).add(key);
        }
        key.addProperty("count", String.valueOf(Store.num(key, "count") + 1));
    }

    /** SearchIndexBean: the hot keys of a list, the user's recent searches (marks of a kind), the banners of a slot. */
    static JsonObject searchIndex(Call c, String keys, String kind, String slot) {
        JsonObject o = new JsonObject();
        o.add("zrList", array(hot(c.store, keys)));
        List<JsonObject> mine = new ArrayList<>();
        if (Media.me(c) != null) {
            for (JsonObject m : Store.page(c.store.marks(Media.me(c), kind, null), 0, 10)) {
                JsonObject t = new JsonObject();
                t.addProperty("title", s(m, "target"));
                mine.add(t);
            }
        }
        o.add("lsList", array(mine));
        o.add("banner", array(c.store.banners(slot)));
        return o;
    }

    /** A new search (page 0): counted among the hot keys and kept in the user's recent searches. */
    static void searched(Call c, String keys, String kind, String k) {
        if (c.num("page", 0) == 0 && !k.isEmpty()) {
            count(c, keys, k);
            if (Media.me(c) != null) {
                c.store.mark(Media.me(c), kind, k);
            }
        }
    }

    static List<JsonObject> hot(Store store, String list) {
        List<JsonObject> keys = store.items(list);
        keys.sort((x, y) -> Long.compare(Store.num(y, "count"), Store.num(x, "count")));
        return Store.page(keys, 0, 8);
    }

    static List<JsonObject> sorted(Store store, String list, String field) {
        List<JsonObject> all = Media.rows(store, store.items(list));
        all.sort((x, y) -> Long.compare(Store.num(y, field), Store.num(x, field)));
        return all;
    }

    /** {count, list} of the hits of one content list; the recommendations when there are none. */
    static void result(Call c, JsonObject o, String name, String list, String k) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject i : Media.rows(c.store, c.store.items(list))) {
            if (hit(i, k, "item_name_chang", "item_name_duan", "memo_sum", "author_name", "brand")) {
                hits.add(i);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("count", String.valueOf(hits.size()));
        r.add("list", paged(c, hits));
        o.add(name, r);
        o.add(name + "Material", hits.isEmpty() ? array(Store.page(sorted(c.store, list, "click"), c.num("page", 0) * 4, 4)) : new JsonArray());
    }

    static JsonObject dataHome(Call c) {
        JsonObject o = new JsonObject();
        c.store.resetCursor(c.who(), "data", "data-jx");
        o.add("jxList", array(Store.page(picks(c.store), 0, 4)));
        o.add("rmList", array(Store.page(sorted(c.store, "data", "click"), 0, 4)));
        o.add("zxList", array(Store.page(sorted(c.store, "data", "create_time"), 0, 4)));
        o.add("adList", array(c.store.banners("91")));
        o.add("classList", columns(c.store, "data"));
        return o;
    }

    /** The picks: entries with is_tag=1, then the most viewed. */
    static List<JsonObject> picks(Store store) {
        List<JsonObject> all = sorted(store, "data", "browse");
        all.sort((x, y) -> s(y, "is_tag").compareTo(s(x, "is_tag")));
        return all;
    }

    static JsonObject entry(Call c) throws ApiError {
        JsonObject d = c.store.find("data", "id", c.str("information_id"));
        if (d == null) {
            throw new ApiError(NO, "资料不存在");
        }
        return d;
    }

    /** CarBrand {list: [{item_name, list: [brand]}]}: brands by letter, or the series of a brand. */
    static JsonObject brands(Call c, String pid) {
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        List<JsonObject> all = c.store.items("brands");
        all.sort((x, y) -> s(x, "letter").compareTo(s(y, "letter")));
        for (JsonObject b : all) {
            if (!pid.equals(s(b, "pid"))) {
                continue;
            }
            String title = pid.equals("0") ? s(b, "letter") : s(c.store.find("brands", "id", pid), "item_name");
            if (group == null || !title.equals(s(group, "item_name"))) {
                group = new JsonObject();
                group.addProperty("item_name", title);
                group.add("list", new JsonArray());
                groups.add(group);
            }
            JsonObject r = b.deepCopy();
            r.addProperty("brand", s(b, "item_name"));
            group.getAsJsonArray("list").add(r);
        }
        return listOf(groups);
    }

    static boolean under(Store store, JsonObject brand, String ancestor) {
        for (JsonObject b = brand; b != null; b = store.find("brands", "id", s(b, "pid"))) {
            if (ancestor.equals(s(b, "id"))) {
                return true;
            }
        }
        return false;
    }

    static void register() {
        // search page: banner and the hot keys
        on("/index/search", c -> {
            JsonObject o = new JsonObject();
            o.add("banner", array(c.store.banners("90")));
            o.add("keyList", array(hot(c.store, "hotKeys")));
            return o;
        });

        // results of one tab: type 1 cases, 3 news, 4 courses, 6 authors, 2 questions
        on("/index/searchresult", c -> {
            String k = c.str("keyword");
            if (c.num("page", 0) == 0) {
                count(c, "hotKeys", k);
            }
            JsonObject o = new JsonObject();
            o.addProperty("keyword", k);
            switch (c.str("type")) {
                case "2": return Qa.search(c);
                case "3": result(c, o, "information", "news", k); return o;
                case "4": result(c, o, "album", "courses", k); return o;
                case "6":
                    List<JsonObject> hits = new ArrayList<>();
                    List<JsonObject> all = new ArrayList<>();
                    for (JsonObject u : c.store.items("users")) {
                        JsonObject a = Media.author(c, s(u, "user_id"));
                        all.add(a);
                        if (hit(u, k, "nickname", "name", "introduction")) {
                            hits.add(a);
                        }
                    }
                    o.addProperty("author_count", String.valueOf(hits.size()));
                    o.add("author", paged(c, hits));
                    o.add("authorMaterial", hits.isEmpty() ? array(Store.page(all, c.num("page", 0) * 4, 4)) : new JsonArray());
                    return o;
                default: result(c, o, "video", "cases", k); return o;
            }
        });

        // data bank home; the next batch of picks
        on("/Information/index", Bank::dataHome);
        on("/Information/getExchange", c -> {
            JsonObject o = new JsonObject();
            o.add("jxList", array(c.store.nextBatch(c.who(), "data", "data-jx", picks(c.store))));
            return o;
        });

        // more: type 1 latest, 2 hot
        on("/Information/lists", c -> listOf(paged(c, sorted(c.store, "data", "2".equals(c.str("type")) ? "click" : "create_time"))));

        // data search page: hot tags, the user's recent searches; search (paged)
        on("/Information/searchIndex", c -> searchIndex(c, "dataKeys", "dsearch", "91"));
        on("/Information/search", c -> {
            String k = c.str("keyword");
            searched(c, "dataKeys", "dsearch", k);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject d : sorted(c.store, "data", "create_time")) {
                if (hit(d, k, "item_name_chang", "memo_sum", "brandName", "keys")) {
                    hits.add(d);
                }
            }
            JsonObject o = listOf(paged(c, hits));
            o.addProperty("count", String.valueOf(hits.size()));
            return o;
        });

        // brands by letter (no pid), or the series of a brand (pid)
        on("/Information/getBrand", c -> brands(c, c.str("pid").isEmpty() ? "0" : c.str("pid")));

        // a brand or series: its sub-series and the files of the column (class_id) under it (paged)
        on("/Information/getBrandAll", c -> {
            String pid = c.str("pid");
            JsonObject o = new JsonObject();
            for (String f : new String[]{"leve", "keys", "folder", "classLineId"}) {
                o.addProperty(f, c.str(f));
            }
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject b : c.store.items("brands")) {
                if (pid.equals(s(b, "pid"))) {
                    JsonObject r = b.deepCopy();
                    r.addProperty("title", s(b, "item_name"));
                    subs.add(r);
                }
            }
            List<JsonObject> files = new ArrayList<>();
            for (JsonObject d : sorted(c.store, "data", "create_time")) {
                if ((pid.isEmpty() || under(c.store, c.store.find("brands", "id", s(d, "brand_id")), pid))
                        && (c.str("class_id").isEmpty() || c.str("class_id").equals(s(d, "class_id")))) {
                    files.add(d);
                }
            }
            o.add("brandList", array(subs));
            o.add("fileList", paged(c, files));
            List<JsonObject> ads = c.store.banners("91");
            if (!ads.isEmpty()) {
                // one banner object (DataBankClassifyBean.AdListBean); the page loads its img as given (loadThirdImage)
                JsonObject ad = ads.get(0).deepCopy();
                ad.addProperty("img", c.server.baseUrl() + s(ad, "img"));
                o.add("adList", ad);
            }
            return o;
        });

        // favourite state (9012 = not collected); toggle
        on("/Information/isCollection", c -> {
            if (!c.store.marked(s(c.requireUser(), "user_id"), "collect2", entry(c).get("id").getAsString())) {
                throw new ApiError(9012, "未收藏");
            }
            return new JsonObject();
        });
        on("/Information/addCollection", c -> Media.toggle(c, "collect2", entry(c).get("id").getAsString()));

        // free-view limit: the entries the user opened today, this one included
        on("/Information/GetclickCount", c -> {
            String me = s(c.requireUser(), "user_id");
            JsonObject d = entry(c);
            d.addProperty("browse", String.valueOf(Store.num(d, "browse") + 1));
            c.store.mark(me, "dview", s(d, "id"));
            long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
            long n = c.store.marks(me, "dview", null).stream().filter(m -> Store.num(m, "add_time") >= today).count();
            JsonObject o = new JsonObject();
            // a day's data pass (points exchange) lifts the limit
            o.addProperty("userClickCount", String.valueOf(Store.num(c.user(), "pass_end") > System.currentTimeMillis() / 1000 ? 0 : n));
            return o;
        });

        // report an error in a data entry
        on("/Information/addArror", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("information_id", s(entry(c), "id"));
            r.addProperty("user_id", s(c.requireUser(), "user_id"));
            if (c.str("describe").isEmpty()) {
                throw new ApiError(NO, "请描述错误内容");
            }
            r.addProperty("describe", c.str("describe"));
            r.addProperty("type_class", c.str("type_class"));
            c.store.add("dataErrors", "id", r);
            return new JsonObject();
        });

        // fault codes starting with what was typed, a row for each make a code applies to; the rows
        // show only applyto, so when several codes match it names the code too
        on("/Fault/index", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : c.store.items("faultCodes")) {
                if (!c.str("code").isEmpty() && s(f, "code").toUpperCase().startsWith(c.str("code").toUpperCase())) {
                    out.add(f.deepCopy());
                }
            }
            if (out.stream().map(f -> s(f, "code")).distinct().count() > 1) {
                out.forEach(f -> f.addProperty("applyto", s(f, "code") + " " + s(f, "applyto")));
            }
            return listOf(array(out));
        });
    }
}
