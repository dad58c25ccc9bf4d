package tcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static tcserver.Endpoints.*;

/**
 * Wallet, orders, VIP and points, uploads, profile, WeChat login and phone
 * binding, push token, share points, feedback and messages. Tickets
 * (money) pay orders when the balance is enough (6012 when not, 3012 without a pay password);
 * an order handed to Alipay stays unpaid until the payment service's notice (/api/notify/alipay,
 * which only a test makes) says it is paid, and WeChat Pay's app is absent, so VIP comes only
 * from a paid order or from a VIP card a test puts in the store.
 */
final class Account {
    private Account() {
    }

    /** Whether 已购 lists the order under this type (2 cases, 8 courses): a paid order for an item. */
    static boolean bought(Store store, JsonObject order, String type) {
        return "1".equals(s(order, "status")) && type.equals(s(order, "order_type")) && store.item(s(order, "pid")) != null;
    }

    static List<JsonObject> own(Call c, String list) throws ApiError {
        String me = s(c.requireUser(), "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.store.items(list)) {
            if (me.equals(s(o, "user_id")) && !"1".equals(s(o, "deleted"))) {
                out.add(0, o);
            }
        }
        return out;
    }

    static void log(Store store, JsonObject user, String list, String content, String money) {
        JsonObject l = new JsonObject();
        l.addProperty("user_id", s(user, "user_id"));
        l.addProperty("content", content);
        l.addProperty("money", money.substring(1));
        l.addProperty("type", money.startsWith("-") ? "2" : "1");
        l.addProperty("deposit_status", "1");
        store.add(list, "deposit_id", l);
    }

    static void message(Store store, String uid, String type, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", uid);
        m.addProperty("type", type);
        m.addProperty("information", text);
        store.add("messages", "id", m);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** A usable coupon of the user: not used, not expired. */
    static JsonObject coupon(Call c, JsonObject user, String id) {
        JsonObject k = c.store.find("coupons", "id", id);
        return k != null && s(user, "user_id").equals(s(k, "user_id")) && "1".equals(status(k)) ? k : null;
    }

    static String status(JsonObject coupon) {
        return !s(coupon, "use_time").isEmpty() ? "2" : Store.num(coupon, "end_time") < System.currentTimeMillis() / 1000 ? "3" : "1";
    }

    static boolean expired(JsonObject card) {
        return !s(card, "end_time").isEmpty() && Store.num(card, "end_time") < System.currentTimeMillis() / 1000;
    }

    /** Extends the user's VIP by some days from now or from its current end. */
    static void grantVip(JsonObject user, long days) {
        long now = System.currentTimeMillis() / 1000;
        long from = vip(user) && Store.num(user, "vip_end_tma") > now ? Store.num(user, "vip_end_tma") : now;
        if (!vip(user)) {
            user.addProperty("vip_start_tma", String.valueOf(now));
        }
        user.addProperty("is_vip", "1");
        user.addProperty("vip_end_tma", String.valueOf(from + days * 86400));
    }

    /** The order's effect once paid: tickets, VIP days, a day's data pass, a device change or the bought item. */
    static void fulfil(Store store, JsonObject user, JsonObject order) {
        order.addProperty("status", "1");
        order.addProperty("pay_time", now());
        JsonObject k = store.find("coupons", "id", s(order, "coupon_id"));
        if (k != null) {
            k.addProperty("use_time", now());
        }
        switch (s(order, "order_type")) {
            case "1": grantVip(user, Store.num(store.find("vipPlans", "id", s(order, "pid")), "days")); break;
            case "5":
                user.addProperty("money", money(Double.parseDouble(s(user, "money").isEmpty() ? "0" : s(user, "money"))
                        + Double.parseDouble(s(order, "order_amount"))));
                log(store, user, "moneyLog", s(order, "order_title"), "+" + s(order, "order_amount"));
                break;
            case "9": user.addProperty("pass_end", String.valueOf(System.currentTimeMillis() / 1000 + 86400)); break;
            case "10": user.addProperty("device_paid", "1"); break;
            default: store.mark(s(user, "user_id"), "bought", s(order, "pid"));
        }
        message(store, s(user, "user_id"), "1".equals(s(order, "order_type")) ? "5" : "1", "订单已支付：" + s(order, "order_title"));
    }

    /** The plain answer of a WeChat Pay request (ParamsInterceptor lets "wechatandalipay" through). */
    static JsonObject wxPay(Call c, String orderId) {
        JsonObject d = new JsonObject();
        d.addProperty("appid", "wx-standin");
        d.addProperty("partnerid", "standin");
        d.addProperty("prepayid", "prepay-" + orderId);
        d.addProperty("package", "Sign=WXPay");
        d.addProperty("noncestr", Crypto.digits(8));
        d.addProperty("timestamp", now());
        d.addProperty("sign", Crypto.md5(orderId + now()));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", d);
        o.addProperty("aesiv", "wechatandalipay");
        return o;
    }

    /**
     * Alipay (2) or WeChat Pay (1) of an order: the pay request only; the order stays unpaid. The
     * Alipay order string names the order, its amount and where the payment service's notice goes.
     */
    static JsonObject thirdPay(Call c, JsonObject order) throws ApiError {
        if ("1".equals(c.str("payment_code"))) {
            return wxPay(c, s(order, "order_id"));
        }
        if (!"2".equals(c.str("payment_code"))) {
            throw new ApiError(NO, "不支持的支付方式");
        }
        order.addProperty("payment_code", "2");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", s(order, "order_id"));
        biz.addProperty("total_amount", s(order, "order_amount"));
        biz.addProperty("subject", s(order, "order_title"));
        JsonObject o = new JsonObject();
        o.addProperty("response", "app_id=standin&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                + "&method=alipay.trade.app.pay&notify_url=" + URLEncoder.encode(c.server.baseUrl() + "/api/notify/alipay", StandardCharsets.UTF_8));
        return o;
    }

    static JsonObject order(Call c, String type, String pid, String title, double amount, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", s(user, "user_id"));
        o.addProperty("order_type", type);
        o.addProperty("pid", pid);
        o.addProperty("order_title", title);
        o.addProperty("order_amount", money(Math.max(0, amount)));
        o.addProperty("coupon_id", c.str("coupon_id"));
        o.addProperty("status", "0");
        return c.store.add("orders", "order_id", o);
    }

    static String code(String time) {
        return Crypto.md5("tingche" + time);
    }

    /** The profile fields the completeness bonus asks for. */
    static final String[] PROFILE = {"img", "nickname", "introduction", "occupation", "province", "age"};

    static boolean complete(JsonObject user) {
        for (String f : PROFILE) {
            if (s(user, f).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    static void register() {
        // wallet: ticket balance and points
        on("/api/wallet/index", c -> {
            JsonObject u = c.requireUser();
            JsonObject user = new JsonObject();
            user.addProperty("money", s(u, "money").isEmpty() ? "0.00" : s(u, "money"));
            user.addProperty("integral", s(u, "integral").isEmpty() ? "0" : s(u, "integral"));
            JsonObject o = new JsonObject();
            o.add("user", user);
            return o;
        });

        // ticket records; points records (newest first)
        on("/api/wallet/moneyLog", c -> listOf(paged(c, own(c, "moneyLog"))));
        on("/api/wallet/integralLog", c -> listOf(paged(c, own(c, "integralLog"))));

        // coupons: status=1 usable ones only, else all with their state
        on("/api/wallet/userCoupon", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : own(c, "coupons")) {
                JsonObject r = k.deepCopy();
                r.addProperty("status", status(k));
                r.addProperty("is_end_status", flag("1".equals(status(k))));
                r.addProperty("floatMoney", Double.parseDouble(s(k, "money")));
                if (c.str("status").isEmpty() || c.str("status").equals(status(k))) {
                    out.add(r);
                }
            }
            return listOf(array(out));
        });

        // order: 1 VIP plan, 2 case/video/audio, 8 album, 5 ticket recharge; the server prices it
        on("/order/addOrderData", c -> {
            JsonObject user = c.requireUser();
            String type = c.str("order_type");
            String pid = c.str("pid");
            JsonObject thing;
            double amount;
            switch (type) {
                case "1": case "5":
                    thing = c.store.find("1".equals(type) ? "vipPlans" : "rechargePlans", "id", pid);
                    amount = thing == null ? 0 : Double.parseDouble(s(thing, "money"));
                    break;
                case "2": case "8":
                    thing = c.store.item(pid);
                    if (thing != null && Media.bought(c, thing, pid)) {
                        throw new ApiError(NO, "您已购买过该内容");
                    }
                    String price = vip(user) && !s(thing, "vip_price").isEmpty() ? s(thing, "vip_price") : s(thing, "price");
                    amount = thing == null ? 0 : Double.parseDouble(price);
                    break;
                default: throw new ApiError(NO, "订单类型错误");
            }
            if (thing == null) {
                throw new ApiError(NO, "商品不存在");
            }
            if (!c.str("coupon_id").isEmpty()) {
                JsonObject k = coupon(c, user, c.str("coupon_id"));
                if (k == null || "5".equals(type)) {
                    throw new ApiError(NO, "优惠券不可用");
                }
                amount -= Double.parseDouble(s(k, "money"));
            }
            String title = "5".equals(type) ? "充值" + s(thing, "title") + "车票"
                    : s(thing, "title").isEmpty() ? s(thing, "item_name_chang") : s(thing, "title");
            return listOf(order(c, type, pid, title, amount, user));
        });

        // pay an order: 7 tickets (pay password when sent), 2 Alipay, 1 WeChat Pay
        on("/order/buyOrder", c -> {
            JsonObject user = c.requireUser();
            JsonObject order = c.store.find("orders", "order_id", c.str("order_id"));
            if (order == null || !s(order, "user_id").equals(s(user, "user_id"))) {
                throw new ApiError(NO, "订单不存在");
            }
            if ("1".equals(s(order, "status"))) {
                throw new ApiError(NO, "订单已支付");
            }
            if (!"7".equals(c.str("payment_code"))) {
                return thirdPay(c, order);
            }
            if ("5".equals(s(order, "order_type"))) {
                throw new ApiError(6012, "车票不能用于充值，请选择其他支付方式");
            }
            if (s(user, "pay_pwd").isEmpty()) {
                throw new ApiError(3012, "请先设置支付密码");
            }
            if (c.params.containsKey("pay_password") && !c.str("pay_password").equals(s(user, "pay_pwd"))) {
                throw new ApiError(NO, "支付密码错误");
            }
            double balance = Double.parseDouble(s(user, "money").isEmpty() ? "0" : s(user, "money"));
            double amount = Double.parseDouble(s(order, "order_amount"));
            if (balance < amount) {
                throw new ApiError(6012, "车票余额不足");
            }
            user.addProperty("money", money(balance - amount));
            log(c.store, user, "moneyLog", s(order, "order_title"), "-" + s(order, "order_amount"));
            fulfil(c.store, user, order);
            return new JsonObject();
        });

        // device change and temporary data pass: third-party pay only (unpaid until the
        // notice), at the config's prices
        Handler third = c -> {
            JsonObject user = c.store.userById(c.str("mUserId"));
            if (user == null) {
                user = c.requireUser();
            }
            String type = c.route.contains("temporary") ? "9" : "10";
            String price = "9".equals(type) ? s(c.store.config().getAsJsonObject("vipConfig"), "android_money") : s(c.store.config(), "exchange_money");
            return thirdPay(c, order(c, type, s(user, "user_id"), "9".equals(type) ? "资料临时会员" : "更换设备", Double.parseDouble(price), user));
        };
        on("/order/buyOrderNews", third);
        on("/Order/temporaryOrder", third);

        // the payment service's notice (Alipay's, posted to the order string's notify_url): an order
        // handed to Alipay is paid with its amount; a repeated notice changes nothing
        on("/api/notify/alipay", c -> {
            JsonObject order = c.store.find("orders", "order_id", c.str("out_trade_no"));
            if (order == null || !"2".equals(s(order, "payment_code")) || !"TRADE_SUCCESS".equals(c.str("trade_status"))
                    || !s(order, "order_amount").equals(c.str("total_amount"))) {
                throw new ApiError(NO, "订单不存在或金额不符");
            }
            if (!"1".equals(s(order, "status"))) {
                fulfil(c.store, c.store.userById(s(order, "user_id")), order);
            }
            return new JsonObject();
        });

        // bought items: type 8 courses, 2 cases; hide orders from the list
        on("/api/Order/userOrder", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : own(c, "orders")) {
                JsonObject item = c.store.item(s(o, "pid"));
                if (bought(c.store, o, c.str("type"))) {
                    JsonObject r = Media.row(c.store, item);
                    r.addProperty("order_id", s(o, "order_id"));
                    r.addProperty("add_time", s(o, "pay_time"));
                    r.addProperty("is_status", s(item, "is_status").isEmpty() ? "1" : s(item, "is_status"));
                    out.add(r);
                }
            }
            return listOf(paged(c, out));
        });
        on("/api/Order/userDelOrder", c -> {
            int n = 0;
            for (String id : c.str("ids").split(",")) {
                JsonObject o = c.store.find("orders", "order_id", id.trim());
                if (o != null && s(o, "user_id").equals(s(c.requireUser(), "user_id"))) {
                    o.addProperty("deleted", "1");
                    n++;
                }
            }
            if (n == 0) {
                throw new ApiError(NO, "请选择要删除的订单");
            }
            return new JsonObject();
        });

        // VIP page: the user, the plans
        on("/api/wallet/userVipOpen", c -> {
            JsonObject u = c.requireUser();
            JsonObject user = new JsonObject();
            for (String f : new String[]{"user_id", "nickname", "img", "vip_start_tma", "vip_end_tma"}) {
                user.addProperty(f, s(u, f));
            }
            user.addProperty("is_vip", flag(vip(u)));
            JsonObject o = new JsonObject();
            o.add("user", user);
            o.add("list", c.store.list("vipPlans"));
            o.add("list2", c.store.list("autoPlans"));
            o.addProperty("privilege", "VIP可观看全部VIP课程与案例，查看全部资料");
            return o;
        });

        // my VIP: the user and the VIP cases (paged)
        on("/api/wallet/vipIndex", c -> {
            JsonObject u = c.requireUser();
            JsonObject user = new JsonObject();
            for (String f : new String[]{"nickname", "img", "vip_end_tma"}) {
                user.addProperty(f, s(u, f));
            }
            user.addProperty("is_vip", flag(vip(u)));
            List<JsonObject> all = Media.rows(c.store, c.store.items("cases"));
            all.removeIf(i -> !"1".equals(s(i, "is_vip")));
            JsonObject o = listOf(paged(c, all));
            o.add("user", user);
            return o;
        });

        // redeem a VIP card (cards exist only where a test puts them in the store); 8001 wrong, 8002 used
        on("/api/wallet/userCardExchange", c -> {
            JsonObject user = c.requireUser();
            JsonObject card = c.store.find("vipCards", "cardNumber", c.str("cardNumber"));
            if (card == null || !s(card, "password").equals(c.str("password"))) {
                throw new ApiError(8001, "卡号或密码错误");
            }
            if (!s(card, "user_id").isEmpty()) {
                throw new ApiError(8002, "该卡已被使用");
            }
            if (!s(card, "owner").isEmpty() && !s(card, "owner").equals(s(user, "user_id"))) {
                throw new ApiError(8003, "此卡不属于您");
            }
            if (expired(card)) {
                throw new ApiError(8004, "此卡已过期");
            }
            card.addProperty("user_id", s(user, "user_id"));
            grantVip(user, Store.num(card, "days"));
            return new JsonObject();
        });

        // recharge packages
        on("/api/wallet/recharge", c -> {
            c.requireUser();
            JsonObject o = listOf(c.store.list("rechargePlans"));
            o.add("adList", bannerList(c.store, "92"));
            o.addProperty("privilege", "1元=1车票，车票可用于购买课程与案例");
            return o;
        });

        // points page: balance, today's points (the user's points log), the share of other users
        // with fewer points, and the tasks: today's sign-in and shares (the points log), the users the
        // user invited (pid), and the points of each
        on("/api/User/obtainIntegral", c -> {
            JsonObject u = c.requireUser();
            long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
            long gained = own(c, "integralLog").stream().filter(l -> "1".equals(s(l, "type")) && Store.num(l, "add_time") >= today)
                    .mapToLong(l -> Store.num(l, "money")).sum();
            List<JsonObject> others = c.store.items("users");
            others.removeIf(x -> s(x, "user_id").equals(s(u, "user_id")));
            long beaten = others.stream().filter(x -> Store.num(x, "integral") < Store.num(u, "integral")).count();
            JsonObject o = new JsonObject();
            o.addProperty("integral", s(u, "integral").isEmpty() ? "0" : s(u, "integral"));
            o.addProperty("gain_integral", String.valueOf(gained));
            o.addProperty("is_share", String.valueOf(today(c, SHARE)));
            o.addProperty("is_data", flag(complete(u)));
            o.addProperty("is_sign", flag(today(c, SIGN) > 0));
            o.addProperty("is_invite", String.valueOf(others.stream().filter(x -> s(u, "user_id").equals(s(x, "pid"))).count()));
            o.addProperty("is_beat", String.valueOf(others.isEmpty() ? 0 : beaten * 100 / others.size()));
            o.addProperty("share_number", s(c.store.config(), "share_integral"));
            o.addProperty("data_number", s(c.store.config(), "data_integral"));
            o.addProperty("sign_number", s(c.store.config(), "sign_integral"));
            o.addProperty("invite_number", s(c.store.config(), "invite_integral"));
            return o;
        });

        // points -> a day's data pass (30012 when short); the pass check of the data pay page
        on("/api/User/integral_vip", c -> {
            JsonObject user = c.requireUser();
            JsonObject vc = c.store.config().getAsJsonObject("vipConfig");
            Qa.points(c.store, user, -Store.num(vc, "integral"), "积分兑换资料临时会员");
            user.addProperty("pass_end", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
            return new JsonObject();
        });
        on("/api/User/temporary_vip", c -> {
            if (Store.num(c.requireUser(), "pass_end") < System.currentTimeMillis() / 1000) {
                throw new ApiError(NO, "未支付");
            }
            return new JsonObject();
        });

        // share reward, for as many shares a day as the points page offers; the answer carries msg
        on("/integral/addIntegralByShare", c -> {
            JsonObject user = c.requireUser();
            JsonObject o = new JsonObject();
            if (today(c, SHARE) >= SHARES) {
                o.addProperty("msg", "今日分享积分已领取");
                return o;
            }
            Qa.points(c.store, user, Store.num(c.store.config(), "share_integral"), SHARE);
            o.addProperty("msg", "分享成功，积分+" + s(c.store.config(), "share_integral"));
            return o;
        });

        // daily sign-in (the sign page signs in with the user's token), once a day
        on("/api/User/signin", c -> {
            JsonObject user = c.requireUser();
            if (today(c, SIGN) > 0) {
                throw new ApiError(NO, "今日已签到");
            }
            Qa.points(c.store, user, Store.num(c.store.config(), "sign_integral"), SIGN);
            return new JsonObject();
        });

        // one file (avatar, cover, ID photo); several images; plain multipart, signed by time+code
        on("/Api/Upload/UploadFilels", c -> upload(c, false));
        on("/Api/Upload/UploadFilelAll", c -> upload(c, true));

        // profile edit: one field at a time (tel needs the type-3 code); completing it gives points once
        on("/api/User/userEdit", c -> {
            JsonObject user = c.requireUser();
            boolean was = complete(user);
            if (!c.str("tel").isEmpty()) {
                if (c.store.userByTel(c.str("tel")) != null) {
                    throw new ApiError(NO, "该手机号已注册");
                }
                checkCode(c, c.str("tel"), "3", c.str("code"));
                user.addProperty("tel", c.str("tel"));
            }
            if (c.params.containsKey("nickname") && c.str("nickname").isEmpty()) {
                throw new ApiError(NO, "昵称不能为空");
            }
            for (String f : new String[]{"nickname", "introduction", "province", "city", "age", "occupation", "img"}) {
                if (c.params.containsKey(f)) {
                    user.addProperty(f, c.str(f));
                }
            }
            boolean give = !was && complete(user) && !"1".equals(s(user, "data_given"));
            if (give) {
                user.addProperty("data_given", "1");
                Qa.points(c.store, user, Store.num(c.store.config(), "data_integral"), "完善资料");
            }
            JsonObject o = new JsonObject();
            o.addProperty("is_give", flag(give));
            return o;
        });

        // which profile fields are filled
        on("/api/User/userIsData", c -> {
            JsonObject user = c.requireUser();
            JsonObject o = new JsonObject();
            for (String f : PROFILE) {
                o.addProperty("is_" + f, flag(!s(user, f).isEmpty()));
            }
            o.addProperty("count_integral", s(c.store.config(), "data_integral"));
            return o;
        });

        // provinces (no pid) or the cities of one; phone prefixes
        on("/api/Index/getRegion", c -> {
            List<JsonObject> out = new ArrayList<>();
            String pid = c.str("pid").isEmpty() ? "0" : c.str("pid");
            for (JsonObject r : c.store.items("regions")) {
                if (pid.equals(s(r, "pid"))) {
                    out.add(r);
                }
            }
            return listOf(array(out));
        });
        on("/api/Index/mobilePrefix", c -> listOf(c.store.list("prefixes")));

        // WeChat's OAuth (a run points Api's WX_* URLs here): the code a WeChat user's consent
        // gave stands for that user, so the openid and unionid come from it and the token from the
        // openid; the user info gives the user's nickname and avatar for a token that matches
        on("/sns/oauth2/access_token", c -> {
            if (c.str("code").isEmpty() || !"authorization_code".equals(c.str("grant_type"))) {
                return wxError(40029, "invalid code");
            }
            String openid = "o" + Crypto.md5(c.str("appid") + c.str("code")).substring(0, 27);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", wxToken(openid));
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", Crypto.md5("refresh" + openid));
            o.addProperty("openid", openid);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", "u" + Crypto.md5(c.str("code")).substring(0, 27));
            return o;
        });
        on("/sns/userinfo", c -> {
            String openid = c.str("openid");
            if (openid.isEmpty() || !wxToken(openid).equals(c.str("access_token"))) {
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            }
            JsonObject o = new JsonObject();
            o.addProperty("openid", openid);
            o.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
            o.addProperty("headimgurl", c.server.baseUrl() + "/Uploads/wx/" + openid + ".png");
            return o;
        });

        // WeChat login: a known unionid logs in, else 9101 (msg = the unionid) to bind a phone
        on("/api/Logins/wxLogin", c -> {
            JsonObject user = c.str("unionid").isEmpty() ? null : c.store.find("users", "unionid", c.str("unionid"));
            if (user == null) {
                throw new ApiError(9101, c.str("unionid"));
            }
            return admit(c, user);
        });

        // bind a phone (type-1 code) to a WeChat account: a known number takes the unionid,
        // a new one becomes an account (with the password, when given)
        on("/api/Loginnew/perfectUserData", c -> {
            String tel = c.str("tel");
            if (c.str("uid").isEmpty()) {
                throw new ApiError(NO, "微信授权信息缺失");
            }
            if (c.store.find("users", "unionid", c.str("uid")) != null) {
                throw new ApiError(NO, "该微信已绑定手机号");
            }
            if (!c.str("passwordOne").isEmpty()) {
                checkPasswords(c.str("passwordOne"), c.str("passwordTwo"));
            }
            checkCode(c, tel, "1", c.str("code"));
            JsonObject user = c.store.userByTel(tel);
            if (user == null) {
                user = c.store.addUser(tel, "86", c.str("passwordOne"));
                if (!c.str("wx_nickname").isEmpty()) {
                    user.addProperty("nickname", c.str("wx_nickname"));
                }
                user.addProperty("img", c.str("wx_img"));
            }
            user.addProperty("unionid", c.str("uid"));
            user.addProperty("wx_img", c.str("wx_img"));
            return admit(c, user);
        });

        // vendor push tokens
        on("/api/login/pushtokn", c -> {
            JsonObject user = c.requireUser();
            for (String f : new String[]{"token_hw", "token_oppo", "mobile_brand"}) {
                user.addProperty(f, c.str(f));
            }
            return new JsonObject();
        });

        // feedback / report; my feedback with replies; help questions
        on("/api/Help/addProposal", c -> {
            JsonObject user = c.requireUser();
            if (c.str("describe").isEmpty()) {
                throw new ApiError(NO, "请输入反馈内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("user_id", s(user, "user_id"));
            f.addProperty("describe", c.str("describe"));
            f.addProperty("reply", "");
            c.store.add("feedback", "id", f);
            return new JsonObject();
        });
        on("/api/User/proposalList", c -> listOf(paged(c, own(c, "feedback"))));
        // about the app: the service phone from the config, the texts from the data file
        on("/api/Index/tincheAbout", c -> {
            JsonObject info = c.store.root().getAsJsonObject("about").deepCopy();
            info.addProperty("tel", s(c.store.config(), "kefu_tel"));
            JsonObject o = new JsonObject();
            o.add("data", info);
            return o;
        });

        on("/api/Help/helpList", c -> {
            JsonObject o = listOf(paged(c, c.store.items("help")));
            o.addProperty("kefu_tel", s(c.store.config(), "kefu_tel"));
            return o;
        });

        // the user's invitation poster; invited users (pid = me): type 1 those who have
        // logged in since, 2 those who have not, with both counts
        on("/index/addPoster", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", c.server.baseUrl() + "/Uploads/poster/" + s(c.requireUser(), "user_id") + ".png");
            return o;
        });
        on("/api/User/invitation", c -> {
            String me = s(c.requireUser(), "user_id");
            List<JsonObject> on = new ArrayList<>(), off = new ArrayList<>();
            for (JsonObject u : c.store.items("users")) {
                if (me.equals(s(u, "pid"))) {
                    JsonObject p = Media.person(c, s(u, "user_id"), me);
                    p.addProperty("is_vip", flag(vip(u)));
                    ("0".equals(s(u, "is_first")) ? on : off).add(p);
                }
            }
            JsonObject o = listOf(paged(c, "1".equals(c.str("type")) ? on : off));
            o.addProperty("activation", String.valueOf(on.size()));
            o.addProperty("not_active", String.valueOf(off.size()));
            return o;
        });

        // messages, newest first
        on("/api/User/getMsg", c -> listOf(paged(c, own(c, "messages"))));
    }

    static String wxToken(String openid) {
        return Crypto.md5("access" + openid);
    }

    static JsonObject wxError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    static String day() {
        return String.valueOf(System.currentTimeMillis() / 86400000L);
    }

    /** The points-log contents of a share and a sign-in; the points page offers sharing while today's shares are fewer than SHARES. */
    static final String SHARE = "分享", SIGN = "每日签到";
    static final int SHARES = 3;

    /** How many of the user's points-log rows of today carry a content (today's shares, today's sign-in). */
    static long today(Call c, String content) throws ApiError {
        long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
        return own(c, "integralLog").stream().filter(l -> content.equals(s(l, "content")) && Store.num(l, "add_time") >= today).count();
    }

    /** UploadImageResultBean (or UploadFaqsImageBean for several files): the stored paths. */
    static JsonObject upload(Call c, boolean many) throws ApiError {
        JsonObject o = new JsonObject();
        if (c.str("time").isEmpty() || !code(c.str("time")).equals(c.str("code"))) {
            throw new ApiError(500, "上传签名错误");
        }
        if (c.str("file").isEmpty()) {
            throw new ApiError(NO, "请选择文件");
        }
        JsonObject d = new JsonObject();
        if (many) {
            JsonArray paths = Qa.strings(c.str("file"));
            d.add("filePaths", paths);
            d.add("thumbnailPaths", paths.deepCopy());
        } else {
            d.addProperty("filePath", c.str("file").split(",")[0]);
            d.addProperty("vfilePath", c.str("vfileName").isEmpty() ? "" : "/Uploads/up/" + c.str("vfileName"));
        }
        o.addProperty("code", 200);
        o.addProperty("info", "上传成功");
        o.add("data", d);
        return o;
    }
}
