package tcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static tcserver.Endpoints.*;

/**
 * Endpoints of courses (albums), cases and their pages: details, comments, praises, follows,
 * favourites, subscriptions, view history and the user's lists of them.
 * Follows, favourites and the like are Store marks; comments are the "comments" list.
 */
final class Media {
    private Media() {
    }

    static String me(Call c) {
        return c.store.userIdOf(c.token);
    }

    /** A list row of an item: a copy with id, pic_path and the live favourite count. */
    static JsonObject row(Store store, JsonObject item) {
        JsonObject o = item.deepCopy();
        String id = s(item, "material_id").isEmpty() ? s(item, "id") : s(item, "material_id");
        o.addProperty("id", id);
        if (!o.has("pic_path")) {
            o.addProperty("pic_path", s(item, "material_pic_path"));
        }
        if (!o.has("material_pic_path")) {
            o.addProperty("material_pic_path", s(item, "pic_path"));
        }
        String vid = s(item, "video_id").isEmpty() ? id : s(item, "video_id");
        o.addProperty("user_collection", String.valueOf(store.marks(null, "collect1", vid).size()));
        return o;
    }

    static List<JsonObject> rows(Store store, List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        items.forEach(i -> out.add(row(store, i)));
        return out;
    }

    /** Whether the user may play an item: free, VIP-only and the user a VIP, or bought (a paid order). */
    static boolean bought(Call c, JsonObject item, String pid) {
        String v = s(item, "is_vip");
        JsonObject user = c.user();
        if (!"1".equals(v) && !"2".equals(v)) {
            return true;
        }
        if (user == null) {
            return false;
        }
        return "1".equals(v) && vip(user) || !c.store.marks(s(user, "user_id"), "bought", pid).isEmpty();
    }

    /** AlbumDetailBean.AuthorBean (also the search AuthorBean): a user as an author. */
    static JsonObject author(Call c, String uid) {
        JsonObject u = c.store.userById(uid);
        JsonObject a = new JsonObject();
        for (String f : new String[]{"user_id", "img", "nickname", "introduction", "is_vip"}) {
            a.addProperty(f, s(u, f));
        }
        JsonObject grade = new JsonObject();
        grade.addProperty("title", "Lv" + s(u, "grade_id"));
        grade.addProperty("imgurl", "/Uploads/grade/" + s(u, "grade_id") + ".png");
        a.addProperty("title", s(grade, "title"));
        a.addProperty("imgurl", s(grade, "imgurl"));
        a.add("gradeArr", grade);
        a.addProperty("is_follow", flag(c.store.marked(me(c), "follow", uid)));
        a.addProperty("count", String.valueOf(c.store.marks(null, "follow", uid).size()));
        return a;
    }

    /** AlbumDetailBean.CommentBean: the comment, its author, praise state and its first replies. */
    static JsonObject comment(Call c, JsonObject cm, int replies, int page) {
        JsonObject o = cm.deepCopy();
        String id = s(cm, "comment_id");
        JsonObject u = c.store.userById(s(cm, "user_id"));
        JsonObject user = new JsonObject();
        user.addProperty("img", s(u, "img"));
        user.addProperty("nickname", s(u, "nickname"));
        user.addProperty("ipName", s(cm, "ipName"));
        user.addProperty("is_fabulous", flag(c.store.marked(me(c), "praise", id)));
        o.add("user", user);
        o.addProperty("fabulous", String.valueOf(c.store.marks(null, "praise", id).size()));
        List<JsonObject> sons = comments(c, s(cm, "material_id"), id, false);
        o.addProperty("listCount", String.valueOf(sons.size()));
        JsonArray list = new JsonArray();
        for (JsonObject son : Store.page(sons, page * replies, replies)) {
            list.add(comment(c, son, 0, 0));
        }
        o.add("list", list);
        return o;
    }

    /** The comments of an item under a parent ("" for top level), newest first or most praised. */
    static List<JsonObject> comments(Call c, String material, String parent, boolean hot) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cm : c.store.items("comments")) {
            if (material.equals(s(cm, "material_id")) && parent.equals(s(cm, "spid"))) {
                out.add(0, cm);
            }
        }
        if (hot) {
            out.sort((x, y) -> c.store.marks(null, "praise", s(y, "comment_id")).size()
                    - c.store.marks(null, "praise", s(x, "comment_id")).size());
        }
        return out;
    }

    /** Every comment on a material, replies included, as the pages count them when one is added. */
    static long commentCount(Call c, String material) {
        return c.store.items("comments").stream().filter(cm -> material.equals(s(cm, "material_id"))).count();
    }

    static JsonArray commentPage(Call c, String material) {
        JsonArray a = new JsonArray();
        for (JsonElement cm : paged(c, comments(c, material, "", "1".equals(c.str("order_status"))))) {
            a.add(comment(c, cm.getAsJsonObject(), 3, 0));
        }
        return a;
    }

    static List<JsonObject> episodes(Store store, String album) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.items("episodes")) {
            if (album.equals(s(e, "album_id"))) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * VideoDetailBean of a case, or of an album episode (album != null): head with the buy, VIP
     * and favourite states (the media url only when it may be played), author, episodes, related
     * courses, comments. A logged-in user's view is written to the history.
     */
    static JsonObject detail(Call c, JsonObject item, JsonObject album) throws ApiError {
        if (item == null) {
            throw new ApiError(NO, "内容不存在");
        }
        JsonObject owner = album == null ? item : album;
        String material = s(owner, "material_id");
        String vid = album == null ? s(item, "video_id") : s(item, "id");
        boolean buy = bought(c, owner, material);
        JsonObject head = row(c.store, owner);
        if (album != null) {
            for (String f : new String[]{"types", "url", "play", "browse", "click"}) {
                head.addProperty(f, s(item, f));
            }
            head.addProperty("item_name_chang", s(item, "title"));
        }
        head.addProperty("video_id", vid);
        head.addProperty("material_types", album == null ? "1" : "4");
        head.addProperty("is_buy", flag(buy));
        head.addProperty("user_is_vip", flag(c.user() != null && vip(c.user())));
        head.addProperty("vip_price", s(owner, "vip_price").isEmpty() ? s(owner, "price") : s(owner, "vip_price"));
        head.addProperty("is_collection", flag(c.store.marked(me(c), "collect1", vid)));
        head.addProperty("user_collection", String.valueOf(c.store.marks(null, "collect1", vid).size()));
        head.addProperty("count", String.valueOf(commentCount(c, material)));
        head.addProperty("user_id", s(owner, "author_id"));
        if (!buy) {
            head.addProperty("url", "");
        }
        JsonObject o = new JsonObject();
        o.add("head", head);
        o.addProperty("ad", s(owner, "ad"));
        o.add("author", author(c, s(owner, "author_id")));
        o.add("list", album == null ? new JsonArray() : episodeList(c, material, buy));
        List<JsonObject> related = c.store.items(album == null ? "cases" : "courses");
        related.removeIf(r -> s(r, "material_id").equals(material));
        o.add("selectedCourses", array(rows(c.store, Store.page(related, 0, 4))));
        o.add("comment", commentPage(c, material));
        if (me(c) != null) {
            JsonObject h = c.store.mark(me(c), "history", vid);
            h.addProperty("material_id", material);
            h.addProperty("type", album == null ? c.str("types") : "4");
            h.addProperty("types", s(head, "types"));
        }
        return o;
    }

    static JsonArray episodeList(Call c, String album, boolean buy) {
        JsonArray a = new JsonArray();
        for (JsonObject e : episodes(c.store, album)) {
            JsonObject r = e.deepCopy();
            r.addProperty("user_collection", String.valueOf(c.store.marks(null, "collect1", s(e, "id")).size()));
            if (!buy) {
                r.addProperty("url", "");
            }
            a.add(r);
        }
        return a;
    }

    /** {status} of a toggled mark (CollectionBean). */
    static JsonObject toggle(Call c, String kind, String target) throws ApiError {
        String uid = s(c.requireUser(), "user_id");
        if (target.isEmpty()) {
            throw new ApiError(NO, "参数错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", flag(c.store.toggle(uid, kind, target)));
        return o;
    }

    /** A favourites/history/subscription row: the item's row, its state (none = online), the mark's id and time. */
    static JsonObject marked(Call c, JsonObject m, String idField, String timeField) {
        JsonObject item = c.store.item(s(m, "target"));
        if (item == null) {
            return null;
        }
        JsonObject r = s(item, "question_id").isEmpty() ? row(c.store, item) : Qa.faq(c, item);
        r.addProperty(idField, s(m, "mark_id"));
        r.addProperty(timeField, s(m, "add_time"));
        r.addProperty("vid", s(m, "target"));
        r.addProperty("is_status", s(item, "is_status").isEmpty() ? "1" : s(item, "is_status"));
        return r;
    }

    static JsonObject markList(Call c, String kind, String idField, String timeField) throws ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.store.marks(s(c.requireUser(), "user_id"), kind, null)) {
            JsonObject r = marked(c, m, idField, timeField);
            if (r != null) {
                out.add(r);
            }
        }
        return listOf(paged(c, out));
    }

    static JsonObject unmark(Call c, String kind) throws ApiError {
        if (c.store.unmarkIds(s(c.requireUser(), "user_id"), kind, c.str("ids")) == 0) {
            throw new ApiError(NO, "请选择要删除的内容");
        }
        return new JsonObject();
    }

    /** A user row of the follow lists (AttentionBean.ListBean). */
    static JsonObject person(Call c, String uid, String other) {
        JsonObject a = author(c, uid);
        a.addProperty("gradeName", s(a, "title"));
        a.addProperty("gradeImg", s(a, "imgurl"));
        a.addProperty("is_mutual", flag(c.store.marked(uid, "follow", other) && c.store.marked(other, "follow", uid)));
        return a;
    }

    static List<JsonObject> byAuthor(Store store, String list, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : store.items(list)) {
            if (uid.equals(s(i, "author_id")) || uid.equals(s(i, "user_id"))) {
                out.add(list.equals("questions") ? i : row(store, i));
            }
        }
        return out;
    }

    static void register() {
        // case detail (id = video id, material_id)
        on("/video/playVideo", c -> {
            JsonObject item = c.store.find("cases", "video_id", c.str("id"));
            return detail(c, item != null ? item : c.store.find("cases", "video_id", c.str("material_id")), null);
        });

        // an episode of an album (id = episode id, material_id = album id)
        on("/album/playalbum", c -> detail(c, c.store.find("episodes", "id", c.str("id")),
                c.store.find("courses", "material_id", c.str("material_id"))));

        // album detail: head with buy/subscribe state, author, episodes, comments
        on("/Album/index", c -> {
            JsonObject album = c.store.find("courses", "material_id", c.str("material_id"));
            if (album == null) {
                throw new ApiError(NO, "专辑不存在");
            }
            String id = c.str("material_id");
            boolean buy = bought(c, album, id);
            JsonObject head = row(c.store, album);
            head.addProperty("is_buy", flag(buy));
            head.addProperty("is_subscribe", flag(c.store.marked(me(c), "subscribe", id)));
            head.addProperty("user_is_vip", flag(c.user() != null && vip(c.user())));
            head.addProperty("vip_price", s(album, "vip_price").isEmpty() ? s(album, "price") : s(album, "vip_price"));
            head.addProperty("album_comment_count", String.valueOf(commentCount(c, id)));
            head.addProperty("user_id", s(album, "author_id"));
            head.addProperty("material_types", "4");
            JsonObject o = new JsonObject();
            o.add("head", head);
            o.add("author", author(c, s(album, "author_id")));
            o.add("list", episodeList(c, id, buy));
            o.add("comment", commentPage(c, id));
            return o;
        });

        // more comments (page, order_status=1 most praised first): MoreCommentBean
        Handler more = c -> listOf(commentPage(c, c.str("material_id")));
        on("/album/changcomment", more);
        on("/video/changComment", more);

        // comment or reply (spid): CommentBean {list: the new comment}
        Handler post = c -> {
            JsonObject user = c.requireUser();
            if (c.str("content").isEmpty()) {
                throw new ApiError(NO, "请输入评论内容");
            }
            if (c.store.item(c.str("pid")) == null && c.store.find("episodes", "id", c.str("pid")) == null) {
                throw new ApiError(NO, "内容不存在");
            }
            JsonObject cm = new JsonObject();
            cm.addProperty("material_id", c.str("pid"));
            cm.addProperty("spid", c.str("spid"));
            cm.addProperty("user_id", s(user, "user_id"));
            cm.addProperty("content", c.str("content"));
            cm.addProperty("ipName", region(c.store, s(user, "province")));
            c.store.add("comments", "comment_id", cm);
            JsonObject o = comment(c, cm, 0, 0);
            o.addProperty("id", s(cm, "comment_id"));
            return listOf(o);
        };
        on("/album/addAlbumComment", post);
        on("/video/addvideoComment", post);

        // a comment with a page of its replies
        Handler detailComment = c -> {
            JsonObject cm = c.store.find("comments", "comment_id", c.str("comment_id"));
            if (cm == null) {
                throw new ApiError(NO, "评论不存在");
            }
            return comment(c, cm, 10, c.num("page", 0));
        };
        on("/album/detailsComment", detailComment);
        on("/video/detailsComment", detailComment);

        // praise a comment (pid = comment id); the app only likes, so a like sent again keeps it
        on("/album/giveup", c -> {
            if (c.store.find("comments", "comment_id", c.str("pid")) == null) {
                throw new ApiError(NO, "评论不存在");
            }
            c.store.mark(s(c.requireUser(), "user_id"), "praise", c.str("pid"));
            JsonObject o = new JsonObject();
            o.addProperty("status", "1");
            return o;
        });

        // follow / unfollow an author (pid); the same from the follow list (q_user_id)
        on("/album/userfollow", c -> {
            if (c.store.userById(c.str("pid")) == null || c.str("pid").equals(me(c))) {
                throw new ApiError(NO, "不能关注该用户");
            }
            return toggle(c, "follow", c.str("pid"));
        });
        on("/api/User/attention", c -> toggle(c, "follow", c.str("q_user_id")));

        // following (type 1) or fans (type 2)
        on("/api/User/attentionList", c -> {
            String uid = s(c.requireUser(), "user_id");
            boolean fans = "2".equals(c.str("type"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : fans ? c.store.marks(null, "follow", uid) : c.store.marks(uid, "follow", null)) {
                out.add(person(c, s(m, fans ? "user_id" : "target"), uid));
            }
            return listOf(paged(c, out));
        });

        // favourite a media item (type 1) or question (type 5): CollectionBean
        on("/video/addUserCollention", c -> toggle(c, "collect" + ("5".equals(c.str("type")) ? "5" : "1"), c.str("id")));

        // subscribe / unsubscribe an album
        on("/album/albumsubscribe", c -> {
            if (c.store.find("courses", "material_id", c.str("material_id")) == null) {
                throw new ApiError(NO, "专辑不存在");
            }
            return toggle(c, "subscribe", c.str("material_id"));
        });

        // view history, newest first; delete by history ids
        on("/api/User/userHistoryList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : c.store.marks(s(c.requireUser(), "user_id"), "history", null)) {
                JsonObject item = c.store.item(s(m, "material_id"));
                if (item != null) {
                    JsonObject r = row(c.store, item);
                    r.addProperty("history_id", s(m, "mark_id"));
                    r.addProperty("create_time", s(m, "add_time"));
                    JsonObject episode = "4".equals(s(m, "type")) ? c.store.find("episodes", "id", s(m, "target")) : null;
                    r.addProperty("title", episode != null ? s(episode, "title") : s(item, "item_name_chang"));
                    for (String f : new String[]{"type", "types", "material_id"}) {
                        r.addProperty(f, s(m, f));
                    }
                    r.addProperty("video_id", s(m, "target"));
                    out.add(r);
                }
            }
            return listOf(paged(c, out));
        });
        on("/api/User/userDelHistory", c -> unmark(c, "history"));

        // favourites: type 1 media, 2 data, 5 questions; delete by collection ids
        on("/api/Collection/collectionList", c -> markList(c, "collect" + c.num("type", 1), "collection_id", "collection_add_time"));
        on("/api/Collection/userDelCollectionList", c -> {
            String uid = s(c.requireUser(), "user_id");
            int n = 0;
            for (String kind : new String[]{"collect1", "collect2", "collect5"}) {
                n += c.store.unmarkIds(uid, kind, c.str("ids"));
            }
            if (n == 0) {
                throw new ApiError(NO, "请选择要删除的内容");
            }
            return new JsonObject();
        });

        // subscribed albums; cancel by subscription ids
        on("/api/Album/subscription", c -> markList(c, "subscribe", "albumsubscribe_id", "add_time"));
        on("/api/Album/userDelSubscription", c -> unmark(c, "subscribe"));

        // author page: profile with follow state and counters, works, questions
        on("/api/User/userDataInfo", c -> {
            String uid = c.str("uid");
            JsonObject u = c.store.userById(uid);
            if (u == null) {
                throw new ApiError(NO, "用户不存在");
            }
            JsonObject info = author(c, uid);
            for (String f : new String[]{"user_number", "province", "city", "grade_id", "occupation"}) {
                info.addProperty(f, s(u, f));
            }
            info.addProperty("id", uid);
            info.addProperty("provinceName", s(u, "province"));
            info.addProperty("cityName", s(u, "city"));
            info.addProperty("ipName", region(c.store, s(u, "province")));
            info.addProperty("follow_number", String.valueOf(c.store.marks(null, "follow", uid).size()));
            info.addProperty("dingyue_number", String.valueOf(c.store.marks(null, "follow", uid).size()));
            JsonObject o = new JsonObject();
            o.add("userInfo", info);
            o.add("videoList", array(byAuthor(c.store, "cases", uid)));
            o.add("AlbumList", array(byAuthor(c.store, "courses", uid)));
            o.add("questionList", array(byAuthor(c.store, "questions", uid)));
            o.add("questionListNew", Qa.faqs(c, byAuthor(c.store, "questions", uid)));
            o.add("adList", bannerList(c.store, "92"));
            return o;
        });

        // an author's works: type 1 cases, 4 courses, 2 questions (paged)
        on("/Video/getNewlist", c -> {
            String uid = c.str("author_id");
            JsonObject o = new JsonObject();
            switch (c.str("type")) {
                case "1": o.add("caseList", listOf(paged(c, byAuthor(c.store, "cases", uid)))); break;
                case "2": o.add("questionsList", listOf(Qa.faqs(c, toList(paged(c, byAuthor(c.store, "questions", uid)))))); break;
                default: o.add("curriculumList", listOf(paged(c, byAuthor(c.store, "courses", uid))));
            }
            return o;
        });
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }
}
