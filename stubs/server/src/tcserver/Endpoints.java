package tcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints, by route (path in lower case, api_version dropped). Each one
 * works over the Store; payloads are shaped as the app's beans read them (http/bean/*).
 */
final class Endpoints {

    interface Handler {
        JsonElement handle(Call c) throws ApiError;
    }

    /** A refusal the user caused: BaseObserver shows its msg (for 500, a server fault, a fixed text). */
    static final int NO = 400;

    /** An answer with an app code other than 200 (msg goes to the app). */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its decoded fields and its token. */
    static final class Call {
        final TcServer server;
        final Store store;
        final String route;
        final Map<String, String> params;
        final String token;
        final boolean encrypted;

        Call(TcServer server, String route, Map<String, String> params, String token, boolean encrypted) {
            this.server = server;
            this.store = server.store();
            this.route = route;
            this.params = params;
            this.token = token == null ? "" : token;
            this.encrypted = encrypted;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or null for a guest. */
        JsonObject user() {
            String id = store.userIdOf(token);
            return id == null ? null : store.userById(id);
        }

        JsonObject requireUser() throws ApiError {
            if (store.isKicked(token)) {
                throw new ApiError(1012, "您的账号已在其他设备登录");
            }
            JsonObject user = user();
            if (user == null) {
                throw new ApiError(1002, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
            }
            if ("1".equals(s(user, "banned"))) {
                throw new ApiError(9104, "账号已被禁用");
            }
            return user;
        }

        /** Who a batch cursor belongs to: the token, or the guest. */
        String who() {
            return token.isEmpty() ? "guest" : token;
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static Handler get(String route) {
        return ROUTES.get(route);
    }

    static void on(String route, Handler handler) {
        ROUTES.put(route.toLowerCase(), handler);
    }

    static String s(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** One page of a list: page (0-based) of limit, else number, else 10 items. */
    static JsonArray paged(Call c, List<JsonObject> all) {
        int size = Math.max(1, c.num("limit", c.num("number", 10)));
        return array(Store.page(all, c.num("page", 0) * size, size));
    }

    /** {list: ...}, the shape of most list answers. */
    static JsonObject listOf(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A user's VIP state: is_vip set and, when vip_end_tma is given, not past. */
    static boolean vip(JsonObject user) {
        String v = s(user, "is_vip");
        return !v.isEmpty() && !"0".equals(v) && (s(user, "vip_end_tma").isEmpty() || Store.num(user, "vip_end_tma") > System.currentTimeMillis() / 1000);
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A HomePageBean.BannerListBean: {advert1_id, list}. */
    static JsonObject bannerList(Store store, String slot) {
        JsonObject o = new JsonObject();
        o.addProperty("advert1_id", slot);
        o.add("list", array(store.banners(slot)));
        return o;
    }

    static JsonArray columns(Store store, String place) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.items("columns")) {
            if (place.equals(s(c, "place"))) {
                out.add(c);
            }
        }
        return array(out);
    }

    /** The first batch of a position, as a tab's answer shows it in its section. */
    static JsonArray first(Call c, String tab, String position) {
        return first(c, tab, position, c.store.position(position));
    }

    static JsonArray first(Call c, String tab, String position, List<JsonObject> all) {
        c.store.resetCursor(c.who(), tab, position);
        return array(Store.page(all, 0, c.store.positionSize(position)));
    }

    /** The VIP items (is_vip 1) of a list: what the VIP tab, its 换一换 and its 更多 (is_vips=1) show. */
    static List<JsonObject> vipOnly(List<JsonObject> all) {
        all.removeIf(o -> !"1".equals(s(o, "is_vip")));
        return all;
    }

    /** {request, list}: ChangeAlbumBean / ChangeCaseBean / ChangeNewsBean. */
    static JsonObject change(Call c, String tab, String position, List<JsonObject> all) {
        JsonObject o = new JsonObject();
        o.addProperty("request", c.num("request", 0));
        o.add("list", array(c.store.nextBatch(c.who(), tab, position, all)));
        return o;
    }

    static JsonObject badges(Store store, JsonObject user) {
        JsonObject defaults = store.root().getAsJsonObject("badges");
        if (user == null) {
            return defaults.deepCopy();
        }
        if (!user.has("badges")) {
            user.add("badges", defaults.deepCopy());
        }
        return user.getAsJsonObject("badges");
    }

    /** A region's name: the title of a region id (the app stores ids), else the stored name. */
    static String region(Store store, String v) {
        JsonObject r = store.find("regions", "id", v);
        return r == null ? v : s(r, "title");
    }

    static JsonObject loginData(Store store, JsonObject user) {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().matches("password|pay_pwd|pay_answer|card_num|uuid|badges|banned|device_paid|pass_end|share_day|data_given")) {
                d.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        d.addProperty("token", store.login(s(user, "user_id")));
        user.addProperty("is_first", "0");
        JsonObject bean = new JsonObject();
        bean.add("data", d);
        return bean;
    }

    static void checkPasswords(String one, String two) throws ApiError {
        if (one.length() < 6 || one.length() > 18) {
            throw new ApiError(NO, "密码长度为6-18位");
        }
        if (!one.equals(two)) {
            throw new ApiError(NO, "两次输入的密码不一致");
        }
    }

    static void checkCode(Call c, String mobile, String type, String code) throws ApiError {
        if (!c.store.takeSmsCode(mobile, type, code)) {
            throw new ApiError(NO, "验证码错误");
        }
    }

    /** Login rules shared by the password and SMS logins: ban, then the device binding (9106). */
    static JsonObject admit(Call c, JsonObject user) throws ApiError {
        if ("1".equals(s(user, "banned"))) {
            throw new ApiError(9104, "账号已被禁用");
        }
        String uuid = c.str("uuid");
        String bound = s(user, "uuid");
        if (bound.isEmpty()) {
            user.addProperty("uuid", uuid);
        } else if (!bound.equals(uuid)) {
            throw new ApiError(9106, s(user, "user_id"));
        }
        return loginData(c.store, user);
    }

    static {
        // config (plain, fixed URL in SplashPresenter): AppConfigBean {data: AppConfig}
        on(TcServer.CONFIG_PATH, c -> {
            JsonObject cfg = c.store.config().deepCopy();
            String base = c.server.baseUrl();
            for (String f : new String[]{"api_url", "wap_h5_url", "serve_tp", "serve_tp_get", "serve_yp",
                    "serve_yp_get", "serve_zl", "serve_zl_get"}) {
                cfg.addProperty(f, base);
            }
            JsonObject bean = new JsonObject();
            bean.add("data", cfg);
            return bean;
        });

        // badge counts: the user's own, or the defaults for a guest
        on("/api/Index/redDot", c -> badges(c.store, c.user()).deepCopy());

        // clear one badge
        on("/api/Index/delReddot", c -> {
            JsonObject b = badges(c.store, c.requireUser());
            if (!b.has(c.str("keys"))) {
                throw new ApiError(500, "unknown badge: " + c.str("keys"));
            }
            b.addProperty(c.str("keys"), 0);
            return new JsonObject();
        });

        // launch ad (type_id=83), data-bank ad: the banners of the slot
        on("/api/Index/getAdList", c -> array(c.store.banners(c.str("type_id"))));

        // update check: the newest version
        on("/aversion/latest", c -> {
            JsonObject latest = null;
            for (JsonObject v : c.store.items("versions")) {
                if (latest == null || Store.num(v, "version_code") > Store.num(latest, "version_code")) {
                    latest = v;
                }
            }
            if (latest == null) {
                throw new ApiError(500, "暂无版本信息");
            }
            JsonObject out = latest.deepCopy();
            if (s(out, "url").startsWith("/")) {
                out.addProperty("url", c.server.baseUrl() + s(out, "url"));
            }
            return out;
        });

        // bottom promo card (logged-in users): the first ad meant for the user's VIP state
        on("/index/adMsg", c -> {
            JsonObject user = c.requireUser();
            String vip = "0".equals(s(user, "is_vip")) || s(user, "is_vip").isEmpty() ? "0" : "1";
            for (JsonObject ad : c.store.items("homeAds")) {
                if (s(ad, "for_vip").isEmpty() || s(ad, "for_vip").equals(vip)) {
                    return ad;
                }
            }
            throw new ApiError(NO, "暂无广告");
        });

        // home "推荐" tab
        on("/index/recommendlist", c -> {
            JsonObject o = new JsonObject();
            o.add("banner", bannerList(c.store, "85"));
            o.add("bannerFour", bannerList(c.store, "86"));
            o.add("bannerTwo", bannerList(c.store, "87"));
            o.add("adList", c.store.root().get("adList"));
            o.add("column", columns(c.store, "home"));
            o.add("columnh5", columns(c.store, "home_h5"));
            o.add("classList", c.store.list("classList"));
            o.add("selectedCourses", first(c, "home", "1"));
            o.add("hotCase", first(c, "home", "3"));
            o.add("yourLike", first(c, "home", "4"));
            o.add("news", first(c, "home", "6"));
            o.add("getVip", first(c, "home", "7"));
            o.add("highModel", first(c, "home", "5"));
            return o;
        });

        // home popup ad
        on("/index/indexAdlist", c -> {
            JsonObject o = new JsonObject();
            o.add("list", array(c.store.banners("84")));
            return o;
        });

        // "换一批" of a home module (is_vips=1: VIP items only)
        on("/index/changRecommendList", c -> {
            String position = c.str("postion_id");
            List<JsonObject> all = c.store.position(position);
            boolean vipTab = "1".equals(c.str("is_vips"));
            if (vipTab) {
                vipOnly(all);
            }
            return change(c, vipTab ? "vip" : "home", position, all);
        });

        // home "案例" tab: latest (position 2) and hot (position 3) cases, page 0
        on("/index/caseList", c -> {
            JsonObject o = new JsonObject();
            o.add("banner", bannerList(c.store, "88"));
            o.add("column", columns(c.store, "case"));
            o.add("newCase", first(c, "case", "2"));
            o.add("hotCase", first(c, "case", "3"));
            return o;
        });

        // case tab load-more: page N (0-based) of a position
        on("/index/changeCageList", c -> {
            String position = c.str("postion_id");
            int size = c.store.positionSize(position);
            JsonObject o = new JsonObject();
            o.add("list", array(Store.page(c.store.position(position), c.num("page", 0) * size, size)));
            return o;
        });

        // home "VIP" tab: VIP items only (高端车型 too, as its 换一换 and 更多 list them)
        on("/index/viplist", c -> {
            JsonObject o = new JsonObject();
            o.add("banner", bannerList(c.store, "89"));
            o.add("column", columns(c.store, "vip"));
            o.add("vipSelectedCourses", first(c, "vip", "8"));
            o.add("highModel", first(c, "vip", "5", vipOnly(c.store.position("5"))));
            o.add("vipVideo", first(c, "vip", "7"));
            return o;
        });

        // home "资讯" tab: latest (6) and hot (10) news
        on("/index/getcontent", c -> {
            JsonObject o = new JsonObject();
            o.add("banner1", bannerList(c.store, "90"));
            o.add("news", first(c, "news", "6"));
            o.add("hot", first(c, "news", "10"));
            return o;
        });

        // news tab "换一换": hot=1 -> hot news, else latest
        on("/index/changcontent", c -> {
            String position = "1".equals(c.str("hot")) ? "10" : "6";
            return change(c, "news", position, c.store.position(position));
        });

        // SMS code: written to the log, never sent
        on("/api/Sms/smsCode", c -> {
            String mobile = c.str("mobile");
            String type = c.str("type");
            if (!mobile.matches("\\d{5,15}")) {
                throw new ApiError(NO, "请输入正确的手机号");
            }
            JsonObject user = c.store.userByTel(mobile);
            if ("2".equals(type) && user != null) {
                throw new ApiError(NO, "该手机号已注册");
            }
            if ("4".equals(type) && user == null) {
                throw new ApiError(NO, "该手机号未注册");
            }
            String code = Crypto.digits(6);
            c.store.putSmsCode(mobile, type, code);
            c.server.log("SMS to " + mobile + ": " + code + " (type " + type + ", +" + c.str("tel_prefix") + ")");
            return new JsonObject();
        });

        // phone check: a number of its area's length (the app sends no prefix: 1, 中国大陆);
        // register (type 2) wants a new number; bind (type 1) answers 9107 for a known one
        on("/api/Loginnew/telVerification", c -> {
            JsonObject area = c.store.find("prefixes", "prefix_id", c.str("prefix_id").isEmpty() ? "1" : c.str("prefix_id"));
            if (area == null || !c.str("mobile").matches("\\d{" + Store.num(area, "tel_length") + "}")) {
                throw new ApiError(NO, "请输入正确的手机号");
            }
            if (c.store.userByTel(c.str("mobile")) != null) {
                throw new ApiError("1".equals(c.str("type")) ? 9107 : NO, "该手机号已注册");
            }
            return new JsonObject();
        });

        // register with the type-2 SMS code
        on("/api/login/register", c -> {
            String mobile = c.str("mobile");
            checkPasswords(c.str("password"), c.str("passwordTwo"));
            if (c.store.userByTel(mobile) != null) {
                throw new ApiError(NO, "该手机号已注册");
            }
            checkCode(c, mobile, "2", c.str("code"));
            c.store.addUser(mobile, c.str("prefix_id"), c.str("password"));
            return new JsonObject();
        });

        // password login
        on("/api/Logins/numberLogin", c -> {
            JsonObject user = c.store.userByTel(c.str("mobile"));
            if (user == null) {
                throw new ApiError(NO, "该手机号未注册");
            }
            if (s(user, "password").isEmpty() || !s(user, "password").equals(c.str("password"))) {
                throw new ApiError(NO, "账号或密码错误");
            }
            return admit(c, user);
        });

        // SMS login (type-3 code); a new number gets an account
        on("/api/Logins/codeLogin", c -> {
            String mobile = c.str("mobile");
            checkCode(c, mobile, "3", c.str("code"));
            JsonObject user = c.store.userByTel(mobile);
            if (user == null) {
                user = c.store.addUser(mobile, c.str("prefix_id"), "");
            }
            return admit(c, user);
        });

        // one-click login: the number the carrier answers for the token, once (carrierTokens
        // {token, tel}, issued by TcServer.carrierToken for the SIM a test gives the JVerification
        // stand-in); a new number gets an account
        on("/api/Jglogin/jgindex", c -> {
            JsonObject t = c.store.find("carrierTokens", "token", c.str("loginTelToken"));
            if (t == null) {
                throw new ApiError(NO, "一键登录失败，请使用其他方式登录");
            }
            c.store.list("carrierTokens").remove(t);
            JsonObject user = c.store.userByTel(s(t, "tel"));
            if (user == null) {
                user = c.store.addUser(s(t, "tel"), "1", "");
            }
            return admit(c, user);
        });

        // forgot password (type-4 code)
        on("/api/Loginnew/retrievePassword", c -> {
            JsonObject user = c.store.userByTel(c.str("tel"));
            if (user == null) {
                throw new ApiError(NO, "该手机号未注册");
            }
            checkPasswords(c.str("passwordOne"), c.str("passwordTwo"));
            checkCode(c, c.str("tel"), "4", c.str("code"));
            user.addProperty("password", c.str("passwordOne"));
            return new JsonObject();
        });

        // change login password
        on("/api/Login/password", c -> {
            JsonObject user = c.requireUser();
            if (!s(user, "password").equals(c.str("password"))) {
                throw new ApiError(NO, "原密码错误");
            }
            checkPasswords(c.str("passwordOne"), c.str("passwordTwo"));
            user.addProperty("password", c.str("passwordOne"));
            return new JsonObject();
        });

        // rebind the account to a new device (after the paid device change)
        on("/api/Logins/updateUuid", c -> {
            JsonObject user = c.store.userById(c.str("user_id"));
            if (user == null) {
                throw new ApiError(NO, "用户不存在");
            }
            // only a paid device-change order (device_paid) allows the move, once
            if (!"1".equals(s(user, "device_paid"))) {
                throw new ApiError(NO, "请先支付换绑费用");
            }
            user.remove("device_paid");
            user.addProperty("uuid", c.str("uuid"));
            return new JsonObject();
        });

        // mine page: the user's columns and counters, the menu and the mine banner
        on("/api/User/userIndex", c -> {
            JsonObject user = c.requireUser();
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : user.entrySet()) {
                if (!e.getKey().matches("password|pay_pwd|uuid|badges|banned|device_paid|pass_end|data_given")) {
                    o.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            o.addProperty("id", s(user, "user_id"));
            o.addProperty("provinceName", region(c.store, s(user, "province")));
            o.addProperty("cityName", region(c.store, s(user, "city")));
            String uid = s(user, "user_id");
            o.addProperty("follow_number", String.valueOf(c.store.marks(uid, "follow", null).size()));
            o.addProperty("dingyue_number", String.valueOf(c.store.marks(uid, "subscribe", null).size()));
            o.addProperty("collection_count", String.valueOf(c.store.marks(uid, "collect1", null).size()
                    + c.store.marks(uid, "collect2", null).size() + c.store.marks(uid, "collect5", null).size()));
            o.addProperty("order_number", String.valueOf(Account.own(c, "orders").stream()
                    .filter(x -> Account.bought(c.store, x, "2") || Account.bought(c.store, x, "8")).count()));
            // the mine page asks for a missing occupation or region (province and city names) with this message
            boolean noJob = s(user, "occupation").isEmpty();
            boolean noRegion = s(o, "provinceName").isEmpty() || s(o, "cityName").isEmpty();
            o.addProperty("occupationMsg", noJob || noRegion ? "完善" + (noJob ? noRegion ? "职业和地区" : "职业" : "地区") + "信息可得积分" : "");
            o.addProperty("customer_service_tel", s(c.store.config(), "kefu_tel"));
            o.addProperty("msg_number", String.valueOf(Store.num(badges(c.store, user), "navUserCount")));
            o.addProperty("is_sign", flag(Account.today(c, Account.SIGN) > 0));
            o.add("gradeArr", Media.author(c, uid).get("gradeArr"));
            o.add("menuList2", c.store.list("mineMenus"));
            o.add("adList", bannerList(c.store, "92"));
            return o;
        });

        // "more" lists (MoreActivity, SubNewsActivity): a position's items, or by types
        // (1 cases, 3 news: always by types, 4 courses); is_vips 1 VIP, 2 paid, 3 free; hot=1 by clicks, new>0 newest first;
        // page is 0-based, number the page size
        on("/video/moreCase", c -> {
            String position = c.str("position_id");
            List<JsonObject> all;
            if (!"3".equals(c.str("types")) && c.store.positionDef(position) != null) {
                all = c.store.position(position);
            } else {
                String list = "3".equals(c.str("types")) ? "news" : "4".equals(c.str("types")) ? "courses" : "cases";
                all = c.store.items(list);
            }
            String v = c.str("is_vips");
            if (v.matches("[123]")) {
                all.removeIf(o -> "3".equals(v) ? s(o, "is_vip").matches("[12]") : !v.equals(s(o, "is_vip")));
            }
            String sort = "1".equals(c.str("hot")) ? "click" : c.num("new", 0) > 0 ? "create_time" : null;
            if (sort != null) {
                all.sort((x, y) -> Long.compare(Store.num(y, sort), Store.num(x, sort)));
            }
            int size = Math.max(1, c.num("number", 10));
            JsonObject o = new JsonObject();
            o.add("list", array(Store.page(all, c.num("page", 0) * size, size)));
            return o;
        });

        // column page: the column's courses (types 4) or cases (types 1), those of the columns
        // under it (pid) too, newest first, of the brands in class_line (",id,": the brand's name or its
        // parent's), paged; the top brands as tabs
        on("/column/index", c -> {
            List<JsonObject> all = c.store.items("4".equals(c.str("types")) ? "courses" : "cases");
            List<String> classes = new ArrayList<>(List.of(c.str("class_id")));
            c.store.items("columns").stream().filter(x -> s(x, "pid").equals(c.str("class_id"))).forEach(x -> classes.add(s(x, "class_id")));
            all.removeIf(o -> !classes.contains(s(o, "class_id")));
            List<String> names = new ArrayList<>();
            for (String id : c.str("class_line").split(",")) {
                JsonObject b = c.store.find("brands", "id", id);
                JsonObject p = b == null ? null : c.store.find("brands", "id", s(b, "pid"));
                for (JsonObject x : new JsonObject[]{b, p}) {
                    if (x != null) names.add(s(x, "item_name"));
                }
            }
            if (!c.str("class_line").isEmpty()) {
                all.removeIf(o -> !names.contains(s(o, "brand")));
            }
            all.sort((x, y) -> Long.compare(Store.num(y, "create_time"), Store.num(x, "create_time")));
            JsonObject o = new JsonObject();
            o.add("banner", bannerList(c.store, c.str("class_id")));
            JsonObject list = listOf(paged(c, Media.rows(c.store, all)));
            list.addProperty("count", String.valueOf(all.size()));
            o.add("list", list);
            JsonArray brands = new JsonArray();
            c.store.items("brands").stream().filter(b -> "0".equals(s(b, "pid"))).forEach(brands::add);
            o.add("brand", brands);
            return o;
        });

        // log out: the token ends
        on("/api/login/outLogin", c -> {
            c.requireUser();
            c.store.logout(c.token);
            return new JsonObject();
        });

        Media.register();
        Qa.register();
        Bank.register();
        Account.register();
        Works.register();
        Wallet.register();
    }

    private Endpoints() {
    }
}
