package tcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static tcserver.Endpoints.*;

/**
 * Q&A endpoints: question lists, detail with answers, answering, praise,
 * adoption (the reward points go to the answerer), reports, asking with a points reward,
 * experts, search, and the legacy module's lists, ask, answer and search. Answers are "comments" whose material_id is the question id.
 */
final class Qa {
    private Qa() {
    }

    static JsonArray strings(String json) {
        if (json.startsWith("[")) {
            return JsonParser.parseString(json).getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        for (String p : json.split(",")) {
            if (!p.trim().isEmpty()) {
                a.add(p.trim());
            }
        }
        return a;
    }

    static JsonObject master(Call c, String uid) {
        JsonObject u = c.store.userById(uid);
        JsonObject m = Media.author(c, uid);
        m.addProperty("user_img", s(u, "img"));
        m.addProperty("wx_img", s(u, "wx_img"));
        int adopted = 0;
        for (JsonObject cm : c.store.items("comments")) {
            adopted += uid.equals(s(cm, "user_id")) && "1".equals(s(cm, "is_adopt")) ? 1 : 0;
        }
        m.addProperty("adopt_count", String.valueOf(adopted));
        m.addProperty("follow_count", s(m, "count"));
        return m;
    }

    /** An answer (kt Comment) with its praise state and replies (sonData). */
    static JsonObject answer(Call c, JsonObject cm) {
        JsonObject o = cm.deepCopy();
        String id = s(cm, "comment_id");
        JsonObject u = c.store.userById(s(cm, "user_id"));
        o.addProperty("nickname", s(u, "nickname"));
        o.addProperty("user_img", s(u, "img"));
        o.addProperty("wx_img", s(u, "wx_img"));
        o.addProperty("question_id", s(cm, "material_id"));
        o.addProperty("is_adopt", s(cm, "is_adopt").isEmpty() ? "0" : s(cm, "is_adopt"));
        o.addProperty("fabulous", c.store.marks(null, "praise", id).size());
        o.addProperty("is_fabulous", flag(c.store.marked(Media.me(c), "praise", id)));
        o.add("comment_img", strings(s(cm, "imgs")));
        JsonArray sons = new JsonArray();
        for (JsonObject son : Media.comments(c, s(cm, "material_id"), id, false)) {
            JsonObject r = son.deepCopy();
            r.addProperty("nickname", s(c.store.userById(s(son, "user_id")), "nickname"));
            r.addProperty("comment_img", strings(s(son, "imgs")).size() > 0 ? strings(s(son, "imgs")).get(0).getAsString() : "");
            sons.add(r);
        }
        o.addProperty("sonCount", String.valueOf(sons.size()));
        o.add("sonData", sons);
        return o;
    }

    /** FaqItemBean / Head of a question: asker, images, answer count, invited experts, adopted answer. */
    static JsonObject faq(Call c, JsonObject q) {
        JsonObject o = q.deepCopy();
        String id = s(q, "question_id");
        JsonObject u = c.store.userById(s(q, "user_id"));
        o.addProperty("nickname", s(u, "nickname").isEmpty() ? s(q, "nickname") : s(u, "nickname"));
        o.addProperty("user_img", s(u, "img"));
        o.addProperty("wx_img", s(u, "wx_img"));
        o.addProperty("ipName", region(c.store, s(u, "province")));
        for (String f : new String[]{"category_name", "features", "history", "tips", "video_url", "video_img"}) {
            o.addProperty(f, s(q, f));
        }
        o.addProperty("integral", s(q, "integral").isEmpty() ? "0" : s(q, "integral"));
        o.add("question_imgs", strings(s(q, "imgs")));
        o.add("question_small_imgs", strings(s(q, "small_imgs")));
        List<JsonObject> answers = Media.comments(c, id, "", false);
        o.addProperty("comment_count", String.valueOf(answers.size()));
        JsonArray masters = new JsonArray();
        for (JsonObject m : c.store.marks(null, "invite", id)) {
            JsonObject who = c.store.userById(s(m, "user_id"));
            JsonObject b = new JsonObject();
            b.addProperty("question_id", Integer.parseInt(id));
            b.addProperty("user_id", s(who, "user_id"));
            b.addProperty("user_img", s(who, "img"));
            b.addProperty("wx_img", s(who, "wx_img"));
            masters.add(b);
        }
        o.add("bigShot", masters);
        // the adopted answer, or none (is_content 0: the 悬赏 row hides its answer box)
        JsonObject adopted = new JsonObject();
        for (JsonObject a : answers) {
            if ("1".equals(s(a, "is_adopt"))) {
                adopted = answer(c, a);
            }
        }
        adopted.addProperty("is_content", flag(adopted.has("comment_id")));
        o.add("comment", adopted);
        return o;
    }

    /** A FaqBean of the legacy module: the question, its asker, its answer count; type 1 (技术问答) and is_pay by the reward when unset. */
    static JsonObject legacy(Call c, JsonObject q) {
        JsonObject o = q.deepCopy();
        JsonObject u = c.store.userById(s(q, "user_id"));
        o.addProperty("nickname", s(u, "nickname").isEmpty() ? s(q, "nickname") : s(u, "nickname"));
        o.addProperty("img", s(u, "img"));
        o.addProperty("count", String.valueOf(Media.comments(c, s(q, "question_id"), "", false).size()));
        if (s(q, "type").isEmpty()) {
            o.addProperty("type", "1");
        }
        if (s(q, "is_pay").isEmpty()) {
            o.addProperty("is_pay", flag(Store.num(q, "integral") > 0));
        }
        return o;
    }

    static JsonArray faqs(Call c, List<JsonObject> qs) {
        JsonArray a = new JsonArray();
        qs.forEach(q -> a.add(faq(c, q)));
        return a;
    }

    static List<JsonObject> questions(Store store, String sort) {
        List<JsonObject> all = store.items("questions");
        all.sort((x, y) -> Long.compare(Store.num(y, sort), Store.num(x, sort)));
        return all;
    }

    static JsonObject question(Call c, String id) throws ApiError {
        JsonObject q = c.store.find("questions", "question_id", id);
        if (q == null) {
            throw new ApiError(NO, "问题不存在");
        }
        return q;
    }

    static JsonObject status(String field, Object value, String msg) {
        JsonObject l = new JsonObject();
        l.addProperty(field, String.valueOf(value));
        JsonObject o = listOf(l);
        o.addProperty("msg", msg);
        return o;
    }

    /** Adds (or takes, with a negative amount) points and writes the points log; 30012 when short. */
    static void points(Store store, JsonObject user, long amount, String content) throws ApiError {
        long have = Store.num(user, "integral");
        if (have + amount < 0) {
            throw new ApiError(30012, "积分不足");
        }
        user.addProperty("integral", String.valueOf(have + amount));
        JsonObject log = new JsonObject();
        log.addProperty("user_id", s(user, "user_id"));
        log.addProperty("content", content);
        log.addProperty("money", String.valueOf(Math.abs(amount)));
        log.addProperty("type", amount > 0 ? "1" : "2");
        store.add("integralLog", "id", log);
    }

    static List<JsonObject> masters(Call c) {
        List<JsonObject> out = new ArrayList<>();
        c.store.items("users").forEach(u -> out.add(master(c, s(u, "user_id"))));
        out.sort((x, y) -> Long.compare(Store.num(y, "adopt_count"), Store.num(x, "adopt_count")));
        return out;
    }

    static void register() {
        // latest questions; reward questions (highest reward first)
        on("/Question_and_answer_new/newQuestion", c -> listOf(faqs(c, Media.toList(paged(c, questions(c.store, "add_time"))))));
        on("/Question_and_answer_new/putQuestion", c -> {
            List<JsonObject> all = questions(c.store, "integral");
            all.removeIf(q -> Store.num(q, "integral") <= 0);
            return listOf(faqs(c, Media.toList(paged(c, all))));
        });

        // experts ranked by adopted answers
        on("/Question_and_answer_new/bigShot", c -> listOf(paged(c, masters(c))));

        // experts to invite: the defaults and those the user follows
        on("/Question_and_answer_new/userBigShot", c -> {
            String me = s(c.requireUser(), "user_id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : c.store.marks(me, "follow", null)) {
                mine.add(master(c, s(m, "target")));
            }
            List<JsonObject> all = masters(c);
            all.removeIf(m -> me.equals(s(m, "user_id")));
            JsonObject l = new JsonObject();
            l.add("default_bigShot", paged(c, all));
            l.add("user_bigShot", array(mine));
            return listOf(l);
        });

        // invite experts to a question (own questions only); the invited ones
        on("/Question_and_answer_new/addBigShot", c -> {
            JsonObject q = question(c, c.str("question_id"));
            if (!s(q, "user_id").equals(s(c.requireUser(), "user_id"))) {
                throw new ApiError(NO, "只能邀请回答自己的问题");
            }
            for (JsonElement uid : strings(c.str("user_ids"))) {
                if (c.store.userById(uid.getAsString()) != null) {
                    c.store.mark(uid.getAsString(), "invite", c.str("question_id"));
                }
            }
            return new JsonObject();
        });
        on("/Question_and_answer_new/bigShotList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : c.store.marks(null, "invite", question(c, c.str("question_id")).get("question_id").getAsString())) {
                out.add(master(c, s(m, "user_id")));
            }
            return listOf(paged(c, out));
        });

        // question detail: head, a page of answers, favourite state; counts a view
        on("/Question_and_answer_new/getComment", c -> {
            JsonObject q = question(c, c.str("question_id"));
            if (c.num("page", 0) == 0) {
                q.addProperty("click", String.valueOf(Store.num(q, "click") + 1));
            }
            JsonArray list = new JsonArray();
            List<JsonObject> answers = Media.comments(c, c.str("question_id"), "", false);
            answers.sort((x, y) -> s(y, "is_adopt").compareTo(s(x, "is_adopt")));
            Media.toList(paged(c, answers)).forEach(a -> list.add(answer(c, a)));
            JsonObject comment = new JsonObject();
            comment.addProperty("commentCount", String.valueOf(answers.size()));
            comment.add("commentList", list);
            JsonObject bean = new JsonObject();
            bean.add("comment", comment);
            JsonArray head = new JsonArray();
            head.add(faq(c, q));
            bean.add("head", head);
            bean.addProperty("is_collection", flag(c.store.marked(Media.me(c), "collect5", c.str("question_id"))));
            return listOf(bean);
        });

        // legacy detail (FaqDetailBean): the question's header and a page of its answers
        on("/question_and_answer/details", c -> {
            JsonObject q = question(c, c.str("question_id")), h = new JsonObject(), o = new JsonObject();
            List<JsonObject> answers = Media.comments(c, s(q, "question_id"), "", false);
            for (String f : new String[]{"title", "content", "add_time"}) {
                h.addProperty(f, s(q, f));
            }
            h.addProperty("count", String.valueOf(answers.size()));
            h.addProperty("nickname", s(c.store.userById(s(q, "user_id")), "nickname"));
            h.addProperty("user_img", s(c.store.userById(s(q, "user_id")), "img"));
            JsonArray list = new JsonArray();
            for (JsonObject a : Media.toList(paged(c, answers))) {
                JsonObject r = answer(c, a);
                r.addProperty("img", s(r, "user_img"));
                list.add(r);
            }
            o.add("header", h);
            o.add("list", list);
            return o;
        });

        // legacy lists (FaqsIndexBean): status 1 latest, 2 recommended, 3 most viewed; type, is_pay,
        // is_recommend and is_solve are comma lists of the values wanted; page (0-based) of number
        on("/question_and_answer/index", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : questions(c.store, "3".equals(c.str("status")) ? "click" : "add_time")) {
                JsonObject r = legacy(c, q);
                boolean wanted = !"2".equals(c.str("status")) || "1".equals(s(r, "is_recommend"));
                for (String f : new String[]{"type", "is_pay", "is_recommend", "is_solve"}) {
                    wanted &= c.str(f).isEmpty() || Arrays.asList(c.str(f).split(",")).contains(s(r, f));
                }
                if (wanted) {
                    out.add(r);
                }
            }
            return listOf(paged(c, out));
        });

        // legacy ask: title, brand and description, no reward; list = the new question's id
        on("/question_and_answer/addQuestion", c -> {
            JsonObject user = c.requireUser();
            if (c.str("title").isEmpty() || c.str("category_id").isEmpty() || c.str("content").isEmpty()) {
                throw new ApiError(NO, "请填写标题、品牌和问题描述");
            }
            JsonObject q = new JsonObject();
            for (String f : new String[]{"title", "category_id", "content"}) {
                q.addProperty(f, c.str(f));
            }
            q.addProperty("category_name", s(c.store.find("brands", "id", c.str("category_id")), "item_name"));
            q.addProperty("features", c.str("title"));
            q.addProperty("tips", "0");
            store(c, q, user, "0");
            JsonObject o = new JsonObject();
            o.addProperty("list", s(q, "question_id"));
            return o;
        });

        // legacy search page: hot keys (counted from its searches), the user's recent searches, a banner;
        // its search (FaqSearchResultBean, paged); clear the user's recent searches
        on("/question_and_answer/search", c -> Bank.searchIndex(c, "faqKeys", "fsearch", "90"));
        on("/question_and_answer/searchResult", c -> {
            String k = c.str("keyword");
            Bank.searched(c, "faqKeys", "fsearch", k);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject q : questions(c.store, "add_time")) {
                if (Bank.hit(q, k, "title", "content", "features", "category_name")) {
                    hits.add(legacy(c, q));
                }
            }
            JsonObject o = listOf(paged(c, hits));
            o.addProperty("count", String.valueOf(hits.size()));
            return o;
        });
        on("/question_and_answer/cleanUserSearch", c -> {
            c.store.unmark(s(c.requireUser(), "user_id"), "fsearch", null);
            return new JsonObject();
        });

        // answer a question, or reply to an answer (spid); the same, text only, from the legacy module
        Handler answer = c -> {
            JsonObject user = c.requireUser();
            question(c, c.str("question_id"));
            if (c.str("content").isEmpty() && c.str("imgs").isEmpty()) {
                throw new ApiError(NO, "请输入回答内容");
            }
            JsonObject cm = new JsonObject();
            for (String f : new String[]{"content", "spid", "imgs", "to_user_name", "to_user_id"}) {
                cm.addProperty(f, c.str(f));
            }
            cm.addProperty("material_id", c.str("question_id"));
            cm.addProperty("user_id", s(user, "user_id"));
            cm.addProperty("ipName", region(c.store, s(user, "province")));
            c.store.add("comments", "comment_id", cm);
            return new JsonObject();
        };
        on("/Question_and_answer_new/addQuestionAnswer", answer);
        on("/question_and_answer/addQuestionAnswer", answer);

        // praise an answer
        on("/Question_and_answer_new/addQuestionUserZan", c -> {
            if (c.store.find("comments", "comment_id", c.str("comment_id")) == null) {
                throw new ApiError(NO, "回答不存在");
            }
            return listOf(Media.toggle(c, "praise", c.str("comment_id")));
        });

        // adopt an answer: the asker only, once; the reward goes to the answerer
        on("/Question_and_answer_new/changeQuestionAdopt", c -> {
            JsonObject q = question(c, c.str("question_id"));
            JsonObject a = c.store.find("comments", "comment_id", c.str("comment_id"));
            if (!s(q, "user_id").equals(s(c.requireUser(), "user_id")) || a == null || !s(a, "material_id").equals(s(q, "question_id"))) {
                throw new ApiError(NO, "无权采纳");
            }
            if ("1".equals(s(q, "is_solve"))) {
                throw new ApiError(NO, "该问题已采纳答案");
            }
            a.addProperty("is_adopt", "1");
            q.addProperty("is_solve", "1");
            JsonObject answerer = c.store.userById(s(a, "user_id"));
            if (Store.num(q, "integral") > 0 && answerer != null) {
                points(c.store, answerer, Store.num(q, "integral"), "回答被采纳");
            }
            JsonObject l = new JsonObject();
            l.addProperty("msg", "采纳成功");
            l.addProperty("status", 1);
            return listOf(l);
        });

        // report an answer (once per user)
        on("/Question_and_answer_new/questionReport", c -> {
            String me = s(c.requireUser(), "user_id");
            if (c.store.find("comments", "comment_id", c.str("commentId")) == null) {
                throw new ApiError(NO, "回答不存在");
            }
            if (c.store.marked(me, "report", c.str("commentId"))) {
                throw new ApiError(NO, "您已举报过");
            }
            JsonObject o = status("report_id", c.store.mark(me, "report", c.str("commentId")).get("mark_id").getAsString(), "举报成功");
            o.getAsJsonObject("list").addProperty("status", 1);
            return o;
        });

        // delete an own question; the same from My creations (ids)
        on("/Question_and_answer_new/delQuestion", c -> {
            JsonObject q = question(c, c.str("question_id"));
            if (!s(q, "user_id").equals(s(c.requireUser(), "user_id"))) {
                throw new ApiError(NO, "只能删除自己的问题");
            }
            c.store.list("questions").remove(q);
            return status("status", 1, "删除成功");
        });
        on("/api/Creation/delQuestion", c -> {
            String me = s(c.requireUser(), "user_id");
            int n = 0;
            for (JsonElement id : strings(c.str("ids"))) {
                JsonObject q = c.store.find("questions", "question_id", id.getAsString());
                if (q != null && me.equals(s(q, "user_id")) && c.store.list("questions").remove(q)) {
                    n++;
                }
            }
            if (n == 0) {
                throw new ApiError(NO, "请选择要删除的问题");
            }
            return new JsonObject();
        });

        // my questions
        on("/api/Creation/userQuestion", c -> {
            List<JsonObject> mine = Media.byAuthor(c.store, "questions", s(c.requireUser(), "user_id"));
            mine.sort((x, y) -> Long.compare(Store.num(y, "add_time"), Store.num(x, "add_time")));
            return listOf(faqs(c, Media.toList(paged(c, mine))));
        });

        // the reward choices, the user's points and the upload settings
        on("/Question_and_answer_new/getIntegral", c -> {
            JsonObject l = new JsonObject();
            l.add("config", c.store.root().get("uploadConfig"));
            l.add("integral", c.store.list("rewards"));
            l.addProperty("statement", "悬赏积分在采纳答案后发放给回答者");
            l.addProperty("userIntegral", s(c.requireUser(), "integral"));
            return listOf(l);
        });

        // ask a question; the reward points are taken at once (30012 when short)
        on("/Question_and_answer_new/addQuestion", c -> {
            JsonObject user = c.requireUser();
            if (c.str("content").isEmpty() || c.str("category_id").isEmpty()) {
                throw new ApiError(NO, "请填写车型和问题描述");
            }
            long reward = c.num("integral", 0);
            if (reward > 0) {
                points(c.store, user, -reward, "提问悬赏");
            }
            JsonObject q = new JsonObject();
            for (String f : new String[]{"category_name", "category_id", "features", "content", "history", "imgs", "small_imgs", "video_url", "video_img"}) {
                q.addProperty(f, c.str(f));
            }
            q.addProperty("title", c.str("features"));
            // the media block the detail shows: 1 images, 2 video, 0 none
            q.addProperty("tips", strings(c.str("imgs")).size() > 0 ? "1" : c.str("video_url").isEmpty() ? "0" : "2");
            store(c, q, user, String.valueOf(reward));
            return status("question_id", s(q, "question_id"), "发布成功");
        });
    }

    /** Questions matching the keyword (SearchFaqBean), the most viewed when none. */
    static JsonObject search(Call c) {
        String k = c.str("keyword");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject q : questions(c.store, "add_time")) {
            if (!k.isEmpty() && (s(q, "title") + s(q, "content") + s(q, "features") + s(q, "category_name")).contains(k)) {
                hits.add(q);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", hits.size());
        o.addProperty("keyword", k);
        o.add("question", faqs(c, Media.toList(paged(c, hits))));
        o.add("questionMaterial", hits.isEmpty() ? faqs(c, Store.page(questions(c.store, "click"), 0, 4)) : new JsonArray());
        return o;
    }

    /** A new question of the user, with its reward, unsolved and unseen, under a new id. */
    private static void store(Call c, JsonObject q, JsonObject user, String integral) {
        q.addProperty("integral", integral);
        q.addProperty("user_id", s(user, "user_id"));
        q.addProperty("is_solve", "0");
        q.addProperty("is_recommend", "0");
        q.addProperty("click", "0");
        c.store.add("questions", "question_id", q);
        q.addProperty("id", s(q, "question_id"));
    }
}
