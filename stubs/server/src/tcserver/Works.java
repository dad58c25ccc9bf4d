package tcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static tcserver.Endpoints.*;

/**
 * Creation endpoints: the upload form's columns and statement, a finished upload
 * becomes a case of the user (review passed at once), the user's cases (edit, take on/offline,
 * delete) and text cases (articles, kept with the news).
 */
final class Works {
    private Works() {
    }

    /** An own case of the user, or an error. */
    static JsonObject own(Call c) throws ApiError {
        JsonObject w = c.store.find("cases", "video_id", c.str("material_id"));
        if (w == null || !s(w, "author_id").equals(s(c.requireUser(), "user_id"))) {
            throw new ApiError(NO, "作品不存在");
        }
        return w;
    }

    static void fill(Call c, JsonObject w) throws ApiError {
        if (c.str("item_name_chang").isEmpty() || c.str("pic_path").isEmpty()) {
            throw new ApiError(NO, "请填写标题并上传封面");
        }
        for (String f : new String[]{"item_name_chang", "pic_path", "memo_sum", "class_line", "is_vip", "price"}) {
            if (c.params.containsKey(f)) {
                w.addProperty(f, c.str(f));
            }
        }
        w.addProperty("item_name_duan", c.str("item_name_chang"));
        w.addProperty("material_pic_path", c.str("pic_path"));
    }

    static JsonArray brands(Store store, String ids) {
        JsonArray a = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject b = store.find("brands", "id", id.trim());
            if (b != null) {
                a.add(b);
            }
        }
        return a;
    }

    static void register() {
        // categories of the upload form; the statement and the upload settings
        on("/upload/getColumn", c -> listOf(columns(c.store, "case")));
        on("/upload/getDeclarationOfResponsibility", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("statement", "上传内容须为本人原创，不得侵犯他人权益");
            o.add("config", c.store.root().get("uploadConfig"));
            return o;
        });

        // the UpYun stand-in (stubs/upyun ResumeUploader, System property upyun.endpoint) posts the
        // media file here: it is kept under its remote path, where the app later plays it from
        on("/upyun/upload", c -> {
            byte[] file = c.server.file(c.str("file"));
            if (file == null || !c.str("path").startsWith("/")) {
                throw new ApiError(NO, "请选择文件");
            }
            c.server.keepFile(c.str("path"), file);
            JsonObject o = new JsonObject();
            o.addProperty("url", c.str("path"));
            return o;
        });

        // a finished upload becomes a case of the user
        on("/upload/uploadVideo", c -> {
            JsonObject user = c.requireUser();
            if (c.str("url").isEmpty()) {
                throw new ApiError(NO, "请先上传文件");
            }
            JsonObject w = new JsonObject();
            fill(c, w);
            for (String f : new String[]{"url", "types", "class_id"}) {
                w.addProperty(f, c.str(f));
            }
            w.addProperty("author_id", s(user, "user_id"));
            w.addProperty("author_name", s(user, "nickname"));
            w.addProperty("video_type", c.str("types"));
            w.addProperty("create_time", now());
            for (String f : new String[]{"play", "click", "browse"}) {
                w.addProperty(f, "0");
            }
            w.addProperty("is_status", "1");
            w.addProperty("au_status", "1");
            c.store.add("cases", "video_id", w);
            w.addProperty("material_id", s(w, "video_id"));
            return new JsonObject();
        });

        // my cases; delete; take offline / online again
        on("/api/Creation/userCase", c -> {
            List<JsonObject> mine = Media.byAuthor(c.store, "cases", s(c.requireUser(), "user_id"));
            mine.sort((x, y) -> Long.compare(Store.num(y, "create_time"), Store.num(x, "create_time")));
            // upload state of the row (CaseBean.state): 0-2 are the app's local uploads, -1 a stored work;
            // a seeded work without a status is online and reviewed
            for (JsonObject w : mine) {
                w.addProperty("state", -1);
                w.addProperty("is_status", s(w, "is_status").isEmpty() ? "1" : s(w, "is_status"));
                w.addProperty("au_status", s(w, "au_status").isEmpty() ? "1" : s(w, "au_status"));
            }
            return listOf(paged(c, mine));
        });
        on("/api/Creation/delCase", c -> {
            c.store.list("cases").remove(own(c));
            return new JsonObject();
        });
        on("/api/Creation/caseOnline", c -> {
            JsonObject w = own(c);
            w.addProperty("is_status", "0".equals(s(w, "is_status")) ? "1" : "0");  // none = online
            return new JsonObject();
        });

        // an own case for re-editing; save the changes, which go back to review
        on("/upload/getUserUploadVideo", c -> {
            JsonObject w = Media.row(c.store, own(c));
            w.add("class_line", brands(c.store, s(w, "class_line")));
            JsonObject column = c.store.find("columns", "class_id", s(w, "class_id"));
            w.add("column", column == null ? new JsonObject() : column.deepCopy());
            JsonObject o = listOf(w);
            o.addProperty("statement", "上传内容须为本人原创，不得侵犯他人权益");
            return o;
        });
        on("/upload/updateVideo", c -> {
            JsonObject w = own(c);
            fill(c, w);
            w.addProperty("au_status", "0");  // 审核中
            return new JsonObject();
        });

        // an article (text case), kept with the news
        on("/index/addNews", c -> {
            JsonObject user = c.requireUser();
            if (c.str("title").isEmpty() || c.str("content").isEmpty()) {
                throw new ApiError(NO, "请填写标题和内容");
            }
            JsonObject n = new JsonObject();
            n.addProperty("item_name_chang", c.str("title"));
            n.addProperty("item_name_duan", c.str("title"));
            n.addProperty("content", c.str("content"));
            JsonArray imgs = Qa.strings(c.str("imgs"));
            n.addProperty("material_pic_path", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
            n.addProperty("author_name", s(user, "nickname"));
            n.addProperty("author_id", s(user, "user_id"));
            n.addProperty("create_time", now());
            n.addProperty("click", "0");
            c.store.add("news", "material_id", n);
            n.addProperty("new_id", s(n, "material_id"));
            n.addProperty("news_html", "{base}/index/index/h5_news_detail?material_id=" + s(n, "material_id"));
            return new JsonObject();
        });
    }
}
