package tcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static tcserver.Endpoints.*;

/**
 * Pay password, real-name, bank card and withdrawal. SMS codes are the type-1 codes
 * of /api/Sms/smsCode. A pay password needs the real name first; a withdrawal needs a bank card
 * (3013 when none) and a pay password (3012 when none) and takes whole hundreds of tickets.
 */
final class Wallet {
    /** Withdrawal fee, per cent. */
    static final int RATE = 5;

    private Wallet() {
    }

    static JsonObject card(Call c, JsonObject user) {
        return c.store.find("bankCards", "user_id", s(user, "user_id"));
    }

    /** A type-1 code sent to the user's own phone. */
    static void ownCode(Call c, JsonObject user, String tel) throws ApiError {
        if (!tel.equals(s(user, "tel"))) {
            throw new ApiError(NO, "请使用账号绑定的手机号");
        }
        code(c, tel);
    }

    static void code(Call c, String mobile) throws ApiError {
        if (!c.store.takeSmsCode(mobile, "1", c.str("code"))) {
            throw new ApiError(NO, "验证码错误");
        }
    }

    static String newPwd(Call c, String one, String two) throws ApiError {
        if (!c.str(one).matches("\\d{6}")) {
            throw new ApiError(NO, "支付密码为6位数字");
        }
        if (!c.str(one).equals(c.str(two))) {
            throw new ApiError(NO, "两次输入的密码不一致");
        }
        return c.str(one);
    }

    static void register() {
        // pay-password page: real-name state, whether a pay password is set
        on("/api/wallet/isPay", c -> {
            JsonObject u = c.requireUser();
            JsonObject d = new JsonObject();
            d.addProperty("is_real", Store.num(u, "is_real"));
            d.addProperty("is_pay_password", s(u, "pay_pwd").isEmpty() ? 0 : 1);
            d.addProperty("name", s(u, "real_name"));
            d.addProperty("card_num", s(u, "card_num"));
            JsonObject o = new JsonObject();
            o.add("data", d);
            return o;
        });

        // real name: name, ID number and a code sent to the user's phone
        on("/api/wallet/realName", c -> {
            JsonObject u = c.requireUser();
            if ("1".equals(s(u, "is_real"))) {
                throw new ApiError(NO, "您已完成实名认证");
            }
            if (c.str("name").isEmpty() || !c.str("card_num").matches("\\d{17}[\\dXx]")) {
                throw new ApiError(NO, "请填写正确的姓名和身份证号");
            }
            ownCode(c, u, c.str("tel"));
            u.addProperty("real_name", c.str("name"));
            u.addProperty("card_num", c.str("card_num"));
            u.addProperty("is_real", "1");
            return new JsonObject();
        });

        // security questions
        on("/api/wallet/getProblem", c -> listOf(c.store.list("payProblems")));

        // set the pay password (once, after the real name): code, question and answer
        on("/api/wallet/paymentPas", c -> {
            JsonObject u = c.requireUser();
            if (!"1".equals(s(u, "is_real"))) {
                throw new ApiError(NO, "请先完成实名认证");
            }
            if (!s(u, "pay_pwd").isEmpty()) {
                throw new ApiError(NO, "您已设置支付密码");
            }
            if (c.store.find("payProblems", "id", c.str("problem_id")) == null || c.str("answer_content").isEmpty()) {
                throw new ApiError(NO, "请选择密保问题并填写答案");
            }
            String pwd = newPwd(c, "password", "passwordTwo");
            ownCode(c, u, c.str("tel"));
            u.addProperty("pay_problem", c.str("problem_id"));
            u.addProperty("pay_answer", c.str("answer_content"));
            u.addProperty("pay_pwd", pwd);
            return new JsonObject();
        });

        // change it with the old one
        on("/api/wallet/modifyPayPass", c -> {
            JsonObject u = c.requireUser();
            if (s(u, "pay_pwd").isEmpty() || !s(u, "pay_pwd").equals(c.str("password"))) {
                throw new ApiError(NO, "原支付密码错误");
            }
            u.addProperty("pay_pwd", newPwd(c, "passwordOne", "passwordTwo"));
            return new JsonObject();
        });

        // forgot it: code, the real name and ID number, the security answer
        on("/api/wallet/getPaymentPas", c -> {
            JsonObject u = c.requireUser();
            if (!"1".equals(s(u, "is_real")) || !c.str("name").equals(s(u, "real_name"))
                    || !c.str("card_num").equalsIgnoreCase(s(u, "card_num"))) {
                throw new ApiError(NO, "身份信息不符");
            }
            if (!c.str("problem_id").equals(s(u, "pay_problem")) || !c.str("answer_content").equals(s(u, "pay_answer"))) {
                throw new ApiError(NO, "密保问题答案错误");
            }
            String pwd = newPwd(c, "password", "passwordTwo");
            ownCode(c, u, c.str("tel"));
            u.addProperty("pay_pwd", pwd);
            return new JsonObject();
        });

        // my VIP cards: those held for the user (owner) and not yet redeemed; 1 usable, 2 expired
        on("/api/wallet/myCard", c -> {
            String me = s(c.requireUser(), "user_id");
            JsonArray out = new JsonArray();
            for (JsonObject k : c.store.items("vipCards")) {
                if (me.equals(s(k, "owner")) && s(k, "user_id").isEmpty()) {
                    JsonObject r = k.deepCopy();
                    r.addProperty("card_number", s(k, "cardNumber"));
                    r.addProperty("is_end_status", Account.expired(k) ? "2" : "1");
                    out.add(r);
                }
            }
            JsonObject o = new JsonObject();
            o.add("cardList", out);
            return o;
        });

        // banks; my card (3013 when none); add one; unbind it (code to its phone)
        on("/api/wallet/userBankList", c -> listOf(c.store.list("banks")));
        on("/api/wallet/myYcard", c -> {
            JsonObject k = card(c, c.requireUser());
            if (k == null) {
                throw new ApiError(3013, "未绑定银行卡");
            }
            return k;
        });
        on("/api/wallet/addCard", c -> {
            JsonObject u = c.requireUser();
            JsonObject bank = c.store.find("banks", "id", c.str("bank_type_id"));
            if (card(c, u) != null) {
                throw new ApiError(NO, "您已绑定银行卡");
            }
            if (bank == null || !c.str("bank_number").matches("\\d{12,19}") || c.str("name").isEmpty()) {
                throw new ApiError(NO, "请填写正确的银行卡信息");
            }
            code(c, c.str("mobile"));
            JsonObject k = new JsonObject();
            k.addProperty("user_id", s(u, "user_id"));
            k.addProperty("title", s(bank, "title"));
            k.addProperty("img", s(bank, "img"));
            for (String f : new String[]{"bank_number", "name", "bank_name", "mobile"}) {
                k.addProperty(f, c.str(f));
            }
            c.store.add("bankCards", "id", k);
            return new JsonObject();
        });
        on("/api/wallet/relieveCard", c -> {
            JsonObject k = card(c, c.requireUser());
            if (k == null) {
                throw new ApiError(3013, "未绑定银行卡");
            }
            if (!c.str("mobile").equals(s(k, "mobile"))) {
                throw new ApiError(NO, "请填写银行卡预留手机号");
            }
            code(c, c.str("mobile"));
            c.store.list("bankCards").remove(k);
            return new JsonObject();
        });

        // withdrawal page; apply: pay password, whole hundreds, at most the balance
        on("/api/wallet/indexWithdrawals", c -> {
            JsonObject u = c.requireUser();
            JsonObject k = card(c, u);
            if (k == null) {
                throw new ApiError(3013, "请先绑定银行卡");
            }
            if (s(u, "pay_pwd").isEmpty()) {
                throw new ApiError(3012, "请先设置支付密码");
            }
            JsonObject l = new JsonObject();
            l.addProperty("title", s(k, "title"));
            l.addProperty("bank_number", s(k, "bank_number"));
            l.addProperty("money", s(u, "money").isEmpty() ? "0.00" : s(u, "money"));
            l.addProperty("service_rate", RATE + "%");
            l.addProperty("tips", "提现将在1-3个工作日内到账");
            l.addProperty("explain", "车票提现需为100的整数倍");
            l.add("adList", array(c.store.banners("93")));
            JsonObject o = new JsonObject();
            o.add("list", l);
            return o;
        });
        on("/api/wallet/addWithdrawals", c -> {
            JsonObject u = c.requireUser();
            if (card(c, u) == null) {
                throw new ApiError(3013, "请先绑定银行卡");
            }
            if (s(u, "pay_pwd").isEmpty() || !s(u, "pay_pwd").equals(c.str("paypassword"))) {
                throw new ApiError(NO, "支付密码错误");
            }
            int money = c.num("money", 0);
            double balance = Double.parseDouble(s(u, "money").isEmpty() ? "0" : s(u, "money"));
            if (money < 100 || money % 100 != 0 || money > balance) {
                throw new ApiError(NO, money > balance ? "车票余额不足" : "提现车票数需为100的整数倍");
            }
            u.addProperty("money", Account.money(balance - money));
            Account.log(c.store, u, "moneyLog", "车票提现", "-" + Account.money(money));
            JsonObject w = new JsonObject();
            w.addProperty("user_id", s(u, "user_id"));
            w.addProperty("money", String.valueOf(money));
            w.addProperty("fee", Account.money(money * RATE / 100.0));
            w.addProperty("status", "0");
            c.store.add("withdrawals", "id", w);
            return new JsonObject();
        });
    }
}
