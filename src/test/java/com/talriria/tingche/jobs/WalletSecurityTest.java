/*
 * Robolectric tests drive the wallet-security screens against the test server, checking both what
 * each screen shows and what the server's store holds afterwards. Before each test the account for
 * TEL is logged in and a phone prefix is saved on the local user. The helpers are used in a set
 * order: type fills a field, smsCode asks for a code and types the one the server recorded, and
 * click releases the app's click guards, clicks, and lets posted work run. Screens started by a
 * click are rebuilt from nextStarted(), and results for-result are handed back with receiveResult.
 * Tests seed and later read the server's user "1" through user1(), so each test sets the fields
 * its screens depend on.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.ui.activity.FillInCertificationActivity;
import com.talriria.tingche.ui.activity.FillinPayPwdActivity;
import com.talriria.tingche.ui.activity.MyBankCardActivity;
import com.talriria.tingche.ui.activity.PayPasswordSettingRootActivity;
import com.talriria.tingche.ui.activity.RelieveBankCardActivity;
import com.talriria.tingche.ui.activity.SelectBankActivity;
import com.talriria.tingche.ui.activity.WithdrawCarTicketActivity;
import com.talriria.tingche.ui.activity.mine.ForgotPayPwdActivity;
import com.talriria.tingche.ui.activity.mine.ModifyPayPwdActivity;
import com.talriria.tingche.ui.activity.mine.WithDrawApplySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Withdraw tickets, bank card (add/unbind with SMS), pay password and real name. */
public class WalletSecurityTest extends AppTestBase {
    /**
     * The phone every test logs in with, and the number SMS codes are requested for and read back
     * from; the tests treat the account it logs into as user "1" of the store.
     */
    static final String TEL = "13800000001";

    /**
     * Runs before each test, so every screen opens signed in; the prefix is edited only after
     * loginAs, because it changes the user record that getUserInfo returns once the login has
     * happened.
     */
    @Before
    public void login() {
        loadConfig();
        loginAs(TEL, "123456");
        // the Mine tab's user refresh stores the phone prefix, which the SMS requests send
        UserInfo info = AppUtil.getUserInfo();
        info.setTel_prefix("86");
        info.save();
    }

    /**
     * The server's stored user "1": tests set fields on it before opening a screen and read it
     * again afterwards to see what the app's requests changed.
     */
    static JsonObject user1() {
        return server.store().userById("1");
    }

    /**
     * Clicks a view after the app's double-click guards have let go, then runs what it posted.
     * Two guards keep state across tests: ButterKnife's debouncer posts its reset to a Handler made
     * on the first test's main looper, and ClickUtil keeps the last click time of a clock that
     * starts again with each test; both are let go here.
     */
    static void click(Activity a, int id) {
        // Moving the clock on first puts this click well after any earlier click of the same test.
        advance(1100);
        try {
            // Both fields are static, so null is the target; forcing enabled back to true matters
            // because its reset may be waiting on a looper that belongs to an earlier test and
            // never runs.
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
            // Cleared to 0 so that no click time taken from an earlier test's clock is left in the
            // guard.
            f = com.talriria.tingche.baseLib.utils.ClickUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once, rather than letting the click go through a
            // guard that is still closed.
            throw new AssertionError(e);
        }
        a.findViewById(id).performClick();
        advance(10);
    }

    /**
     * setText still fires the field's TextWatchers, so a button enabled by typing updates just as
     * it would for real input.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for an SMS code with the screen's own button and types the code the server sent. */
    static void smsCode(Activity a, String tel) {
        // The field most screens use for the code; screens with a different field call the
        // three-argument form.
        smsCode(a, tel, R.id.et_code);
    }

    /** The same, waiting until the app has had the answer too (so its toast can't come after the next one). */
    static void smsCode(Activity a, String tel, int codeField) {
        // Kept so the wait below needs a new code, not one left over from an earlier request for
        // the same phone.
        String before = server.smsCode(tel);
        // Kept so the wait also needs the app to have shown its own toast for the reply, not only
        // the server to have sent a code.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        click(a, R.id.tv_get_code);
        try {
            waitUntil(() -> server.smsCode(tel) != null && !server.smsCode(tel).equals(before)
                    && org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        } catch (AssertionError e) {
            // On timeout the error shows the latest toast and at most the last four server log
            // entries; Math.max keeps a short log valid, e.g. a log of 2 gives subList(0, 2).
            throw new AssertionError(VipTest.toast() + " " + server.log().subList(Math.max(0, server.log().size() - 4), server.log().size()));
        }
        assertEquals("验证码获取成功", VipTest.toast());
        // The code comes from the server's record, so the test never depends on what the code is.
        type(a, codeField, server.smsCode(tel));
    }

    /** What a field shows of its text: dots while masked. */
    /** A password field, typed into, starts masked and its eye's first tap shows it. */
    static void assertEyeShows(Activity a, int field, int eye) {
        // The sample stays in the field afterwards: the pay-password setup submits it unchanged,
        // which is why 135790 is later expected as the stored pay_pwd.
        type(a, field, "135790");
        assertTrue("masked on open", masked(a, field));
        click(a, eye);
        assertFalse(masked(a, field));
    }

    /**
     * Seeds one bank card for user 1 in the server's bankCards list, with TEL as its phone; the
     * withdrawal test then expects this bank title and the last four digits of bankNumber on its
     * page.
     */
    static JsonObject bankCard(String bankNumber) {
        JsonObject k = new JsonObject();
        k.addProperty("user_id", "1");
        k.addProperty("title", "中国工商银行");
        k.addProperty("bank_number", bankNumber);
        k.addProperty("name", "王师傅");
        k.addProperty("bank_name", "广州支行");
        k.addProperty("mobile", TEL);
        return server.store().add("bankCards", "id", k);
    }

    /**
     * Follows one user from no real name and no pay password, through certification, the
     * three-step pay-password setup, and a change that first fails with a wrong old password.
     */
    @Test
    public void realNameThenPayPassword() {
        // Unverified and with no pay password, so the page has to offer certification first.
        user1().addProperty("is_real", "0");
        user1().remove("pay_pwd");
        PayPasswordSettingRootActivity root = start(PayPasswordSettingRootActivity.class, new Intent().putExtra("from", 1));
        TextView state = root.findViewById(R.id.tv_authenticated_state);
        // Text appears only once the page has its user data, so the checks wait for it.
        waitUntil(() -> state.getText().length() > 0);
        assertEquals("立即认证", state.getText().toString());
        click(root, R.id.rl_authenticated_state);
        // A clicked screen is not started by Robolectric on its own; the intent the click produced
        // is rebuilt here as a live activity.
        FillInCertificationActivity cert = start(FillInCertificationActivity.class, nextStarted());
        type(cert, R.id.et_fill_in_name, "王大力");
        type(cert, R.id.et_fill_card_num, "44010119900101123X");
        smsCode(cert, TEL);
        click(cert, R.id.btn_submit);
        waitUntil(cert::isFinishing);
        assertEquals("资料已提交", VipTest.toast());
        // The server's user changes only when the submit succeeds, so these checks show the
        // request really went through.
        assertEquals("1", user1().get("is_real").getAsString());
        assertEquals("王大力", user1().get("real_name").getAsString());

        // the page reloads on SUBMIT_CERTIFICATION: the pay password can now be set
        root.sendBroadcast(new Intent("SUBMIT_CERTIFICATION"));
        // The broadcast makes the page reload, and the waited-for label proves the reload finished
        // before "set" is tapped.
        waitUntil(() -> "已认证".contentEquals(state.getText()));
        click(root, R.id.tv_set_pay_pwd);
        FillinPayPwdActivity set = start(FillinPayPwdActivity.class, nextStarted());
        assertTrue("the current step has its box", set.findViewById(R.id.tv_verify_phone_num).getBackground() != null);
        assertTrue("step labels on one row", sameRow(set, R.id.tv_verify_phone_num, R.id.set_pay_pwd));
        // Each step is a separate layout, and only the current one may be shown.
        assertTrue("only step 1 on open", set.findViewById(R.id.ll_verify_phone_num).isShown()
                && !set.findViewById(R.id.ll_set_pwd_question).isShown() && !set.findViewById(R.id.ll_set_pwd).isShown());
        type(set, R.id.et_phone_num, TEL);
        smsCode(set, TEL);
        // A valid code moves the screen to step 2, the security question.
        click(set, R.id.btn_verify_next);
        assertTrue(set.findViewById(R.id.ll_set_pwd_question).isShown());
        // the answer typed before the question is picked
        type(set, R.id.tv_answer_to_question, "广州");
        click(set, R.id.tv_pwd_question);
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView questions = (ListView) popup.getContentView();
        // The question list fills only after its request returns, so picking waits until both
        // entries are there.
        waitUntil(() -> questions.getAdapter().getCount() == 2);
        // Position 1 is the second question; after saving, the server holds "2" as pay_problem.
        questions.performItemClick(null, 1, 1);
        // The answer was typed before the pick, so this checks that picking a question re-checks
        // the button and does not wait for another keystroke.
        assertTrue(set.findViewById(R.id.btn_pwd_question_next).isEnabled());
        assertEquals("您的出生地是？", ((TextView) set.findViewById(R.id.tv_pwd_question)).getText().toString());
        click(set, R.id.btn_pwd_question_next);
        assertTrue(set.findViewById(R.id.ll_set_pwd).isShown() && !set.findViewById(R.id.ll_set_pwd_question).isShown());
        // Both password fields end up holding 135790 from assertEyeShows, which makes them match
        // for the submit below.
        assertEyeShows(set, R.id.et_set_pwd, R.id.iv_pwd);
        assertEyeShows(set, R.id.et_set_pwd_again, R.id.iv_pwd_again);
        click(set, R.id.btn_setpwd_next);
        waitUntil(set::isFinishing);
        assertEquals("设置成功", VipTest.toast());
        assertEquals("135790", user1().get("pay_pwd").getAsString());
        assertEquals("2", user1().get("pay_problem").getAsString());

        // change it with the old one
        ModifyPayPwdActivity modify = start(ModifyPayPwdActivity.class, new Intent());
        assertTrue(top(modify, R.id.et_pwd_original) < top(modify, R.id.et_pwd_new)
                && top(modify, R.id.et_pwd_new_again) < top(modify, R.id.submit_pwd_modification));
        assertTrue(sameRow(modify, R.id.et_pwd_original, R.id.iv_pwd_original) && sameRow(modify, R.id.et_pwd_new_again, R.id.iv_pwd_new_again));
        assertEyeShows(modify, R.id.et_pwd_original, R.id.iv_pwd_original);
        assertEyeShows(modify, R.id.et_pwd_new, R.id.iv_pwd_new);
        assertEyeShows(modify, R.id.et_pwd_new_again, R.id.iv_pwd_new_again);
        // The wrong old password 000000 has to be refused while the two matching new ones stay
        // typed.
        type(modify, R.id.et_pwd_original, "000000");
        type(modify, R.id.et_pwd_new, "246810");
        type(modify, R.id.et_pwd_new_again, "246810");
        click(modify, R.id.submit_pwd_modification);
        VipTest.waitToast("原支付密码错误");
        // Only the old password is retyped; the new fields still hold 246810 from before.
        type(modify, R.id.et_pwd_original, "135790");
        click(modify, R.id.submit_pwd_modification);
        waitUntil(modify::isFinishing);
        assertEquals("246810", user1().get("pay_pwd").getAsString());
    }

    /**
     * An unverified user can set no pay password; certification refuses a wrong code and a
     * malformed ID number, and neither refusal changes the server.
     */
    @Test
    public void payPasswordAndRealNameRefusals() {
        user1().addProperty("is_real", "0");
        user1().remove("pay_pwd");
        // no pay password before the real name: the page keeps "set" disabled
        PayPasswordSettingRootActivity root = start(PayPasswordSettingRootActivity.class, new Intent());
        waitUntil(() -> ((TextView) root.findViewById(R.id.tv_authenticated_state)).getText().length() > 0);
        // The real-name check runs first; "set" stays unclickable until it passes.
        assertFalse(root.findViewById(R.id.tv_set_pay_pwd).isClickable());
        // nor does it offer to change or recover a pay password that does not exist
        assertFalse(root.findViewById(R.id.ll_authenticated).isShown());
        // a wrong SMS code is refused and nothing is stored
        FillInCertificationActivity cert = start(FillInCertificationActivity.class, new Intent().putExtra("isreal", 0));
        type(cert, R.id.et_fill_in_name, "王大力");
        type(cert, R.id.et_fill_card_num, "44010119900101123X");
        // No code was requested, so 000000 matches nothing on the server.
        type(cert, R.id.et_code, "000000");
        click(cert, R.id.btn_submit);
        VipTest.waitToast("验证码错误");
        assertEquals("0", user1().get("is_real").getAsString());
        // a bad ID number is refused even with a right code
        type(cert, R.id.et_fill_card_num, "12345");
        smsCode(cert, TEL);
        click(cert, R.id.btn_submit);
        VipTest.waitToast("请填写正确的姓名和身份证号");
        assertFalse(user1().has("pay_pwd"));
    }

    /**
     * Adds a card through the bank picker and an SMS code, then unbinds it with a second code,
     * checking the page and the server's bankCards list after each step.
     */
    @Test
    public void addAndUnbindBankCard() {
        // Empties the server's bankCards so the page opens in its add-a-card state.
        server.store().items("bankCards").forEach(k -> server.store().list("bankCards").remove(k));
        MyBankCardActivity a = start(MyBankCardActivity.class, new Intent().putExtra("from", 1));
        waitUntil(() -> a.findViewById(R.id.fl_add_bank_card).isShown());
        click(a, R.id.fl_add_bank_card);
        assertTrue(a.findViewById(R.id.ll_fillin_bankcard_info).isShown());
        click(a, R.id.ll_select_bank);
        // The bank picker is started for a result, so it is taken from the for-result queue and
        // not from nextStarted().
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SelectBankActivity.class.getName(), pick.getComponent().getClassName());
        SelectBankActivity banks = start(SelectBankActivity.class, pick);
        androidx.recyclerview.widget.RecyclerView rv = banks.findViewById(R.id.rv_bank);
        // Waits for at least two banks; holder 1, the second, is the bank the page must then show.
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        WalletTest.holder(rv, 1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        // Robolectric does not carry the picker's result back by itself, so it is handed to the
        // card page here.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", ((TextView) a.findViewById(R.id.tv_bank_card)).getText().toString());
        type(a, R.id.et_name, "王师傅");
        type(a, R.id.et_card_num, "6217000012345678");
        type(a, R.id.et_bank, "广州天河支行");
        type(a, R.id.et_phone_num, TEL);
        smsCode(a, TEL);
        click(a, R.id.btn_next);
        waitUntil(() -> a.findViewById(R.id.cardview_card).isShown());
        assertEquals("添加银行卡成功", VipTest.toast());
        assertEquals("中国建设银行", ((TextView) a.findViewById(R.id.tv_bank_name)).getText().toString());
        // The number is shown spaced, and its last group of four digits has to match the last four
        // typed.
        assertTrue(((TextView) a.findViewById(R.id.tv_bank_card_num)).getText().toString().endsWith(" 5678"));
        // A card view that is shown but has zero height would pass isShown, so its height is
        // checked too.
        assertTrue(a.findViewById(R.id.tv_bank_name).isShown() && a.findViewById(R.id.cardview_card).getHeight() > 0);
        JsonObject stored = server.store().find("bankCards", "user_id", "1");
        assertEquals("6217000012345678", stored.get("bank_number").getAsString());

        // unbind it with a code sent to its phone
        click(a, R.id.cardview_card);
        Intent relieve = shadowOf(a).getNextStartedActivityForResult().intent;
        RelieveBankCardActivity r = start(RelieveBankCardActivity.class, relieve);
        type(r, R.id.et_phone_num, TEL);
        smsCode(r, TEL);
        click(r, R.id.btn_relieve_bind);
        waitUntil(r::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        assertNull(server.store().find("bankCards", "user_id", "1"));
        // The OK result is handed back by hand, and the page then has to return to its add-a-card
        // state.
        shadowOf(a).receiveResult(relieve, Activity.RESULT_OK, new Intent());
        waitUntil(() -> a.findViewById(R.id.fl_add_bank_card).isShown());
        assertFalse(a.findViewById(R.id.tv_bank_name).isShown() || a.findViewById(R.id.tv_bank_card_num).isShown());
    }

    /**
     * Covers the redirect when no card exists, the amount rules, and a 200-ticket withdrawal
     * confirmed with the pay password.
     */
    @Test
    public void withdrawTickets() {
        // No cards, plus a pay password that the confirm dialog will ask for.
        server.store().items("bankCards").forEach(k -> server.store().list("bankCards").remove(k));
        user1().addProperty("pay_pwd", "666666");
        // without a bank card the page sends the user to add one
        WithdrawCarTicketActivity none = start(WithdrawCarTicketActivity.class, new Intent());
        // With no card the page closes itself and opens the card screen with from set to 2.
        waitUntil(none::isFinishing);
        Intent next = nextStarted();
        assertEquals(MyBankCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("from", 0));

        // A card ending 8888 and a balance of 250.00 for the rest of the test.
        bankCard("6217000012348888");
        user1().addProperty("money", "250.00");
        WithdrawCarTicketActivity a = start(WithdrawCarTicketActivity.class, new Intent());
        TextView remaining = a.findViewById(R.id.tv_remaining_tip);
        waitUntil(() -> remaining.getText().toString().startsWith("剩余"));
        assertEquals("剩余250.00车票(提现需支付5%的手续费)", remaining.getText().toString());
        assertEquals("银行卡 中国工商银行(8888)", ((TextView) a.findViewById(R.id.tv_bank_info)).getText().toString());
        assertTrue("申请提现 below the field", top(a, R.id.et_withdraw_amount) < top(a, R.id.btn_withdraw));
        // more than the balance: the error tip, the button stays off
        type(a, R.id.et_withdraw_amount, "300");
        assertTrue(a.findViewById(R.id.tv_error_tip).isShown());
        assertFalse(a.findViewById(R.id.btn_withdraw).isEnabled());
        // not whole hundreds
        type(a, R.id.et_withdraw_amount, "150");
        click(a, R.id.btn_withdraw);
        assertEquals("输入车票数需为100的整数倍", VipTest.toast());
        // 200 tickets: 10.00 fee, 190.00 paid out, after the pay password
        type(a, R.id.et_withdraw_amount, "200");
        click(a, R.id.btn_withdraw);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("190.00", ((TextView) d.findViewById(R.id.tv_amount)).getText().toString());
        // the figure ends its sentence 扣除¥10.00手续费，提现剩余: on its row, after it
        View line = d.findViewById(R.id.tv_content);
        int[] sentence = new int[2], figure = new int[2];
        line.getLocationOnScreen(sentence);
        d.findViewById(R.id.tv_amount).getLocationOnScreen(figure);
        // Same row means the two tops differ by less than half the sentence's height; after it
        // means the figure starts further right.
        assertTrue(Math.abs(figure[1] - sentence[1]) < line.getHeight() / 2 && figure[0] > sentence[0]);
        ((EditText) d.findViewById(R.id.password_edit_text)).setText("666666");
        waitUntil(a::isFinishing);
        Intent done = nextStarted();
        assertEquals(WithDrawApplySuccessActivity.class.getName(), done.getComponent().getClassName());
        WithDrawApplySuccessActivity success = start(WithDrawApplySuccessActivity.class, done);
        assertTrue("完成 below the figures", top(success, R.id.tv_bank_card) < top(success, R.id.btn_complete));
        // 250.00 minus the 200 tickets leaves 50.00; the 10.00 fee is stored on the withdrawal
        // record, not taken from the balance.
        assertEquals("50.00", user1().get("money").getAsString());
        JsonObject w = server.store().find("withdrawals", "user_id", "1");
        assertEquals("200", w.get("money").getAsString());
        assertEquals("10.00", w.get("fee").getAsString());
    }

    /**
     * Walks the four reset steps (phone and code, real name and ID, security question, new
     * password twice), checking that a mismatch leaves the old password on the server.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the step labels' real text widths
    public void forgotPayPasswordResetsItThroughItsSteps() {
        // Seeds every value the steps check against: the real name and ID, question "2" with its
        // answer, and 666666 as the password to be replaced.
        JsonObject u = user1();
        u.addProperty("is_real", "1");
        u.addProperty("real_name", "王大力");
        u.addProperty("card_num", "44010119900101123X");
        u.addProperty("pay_problem", "2");
        u.addProperty("pay_answer", "广州");
        u.addProperty("pay_pwd", "666666");
        click(start(PayPasswordSettingRootActivity.class, new Intent()), R.id.tv_forgot_pay_pwd);
        ForgotPayPwdActivity a = start(ForgotPayPwdActivity.class, nextStarted());
        assertTrue("step labels on one row", sameRow(a, R.id.tv_verify_phone_num, R.id.tv_reset_pwd));
        // All four step labels must fit on one line each.
        for (int id : new int[] {R.id.tv_verify_phone_num, R.id.tv_authentication_information, R.id.tv_security_question, R.id.tv_reset_pwd}) {
            assertEquals("each step label on one line", 1, ((TextView) a.findViewById(id)).getLineCount());
        }
        assertTrue("only step 1 on open", a.findViewById(R.id.ll_verify_phone_num).isShown()
                && !a.findViewById(R.id.ll_verify_identity_information).isShown()
                && !a.findViewById(R.id.ll_security_question).isShown() && !a.findViewById(R.id.ll_set_pwd).isShown());
        // step 1: the phone and the SMS code it gets
        type(a, R.id.et_phone_num, TEL);
        // This screen's code field has its own id, so the three-argument form is used.
        smsCode(a, TEL, R.id.et_verification_code);
        click(a, R.id.btn_verify_phone_next);
        // step 2: the real name; step 3: the security question and its answer
        assertTrue(a.findViewById(R.id.ll_verify_identity_information).isShown() && !a.findViewById(R.id.ll_verify_phone_num).isShown());
        type(a, R.id.et_verify_identity_name, "王大力");
        type(a, R.id.et_verify_identity_id_num, "44010119900101123X");
        click(a, R.id.btn_verify_identity_next);
        assertTrue(a.findViewById(R.id.ll_security_question).isShown());
        // the answer typed before the question is picked
        type(a, R.id.et_answer_to_secret_question, "广州");
        click(a, R.id.tv_select_security_question);
        ListView questions = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(() -> questions.getAdapter().getCount() == 2);
        // Position 1 again, matching the seeded pay_problem "2".
        questions.performItemClick(null, 1, 1);
        assertTrue(a.findViewById(R.id.btn_verify_question_next).isEnabled());
        click(a, R.id.btn_verify_question_next);
        // step 4: the new password, twice; a mismatch is refused before any request
        assertTrue(a.findViewById(R.id.ll_set_pwd).isShown() && !a.findViewById(R.id.ll_security_question).isShown());
        assertEyeShows(a, R.id.et_reset_new_pwd, R.id.iv_reset_pwd);
        assertEyeShows(a, R.id.et_reset_new_pwd_again, R.id.iv_reset_pwd_again);
        // assertEyeShows left this field showing; a second tap has to mask it again.
        click(a, R.id.iv_reset_pwd);
        assertTrue("the eye masks it again", masked(a, R.id.et_reset_new_pwd));
        type(a, R.id.et_reset_new_pwd, "112233");
        // The second entry differs in its last digit, so the screen refuses it before anything is
        // sent, and the server keeps 666666.
        type(a, R.id.et_reset_new_pwd_again, "112234");
        click(a, R.id.btn_reset_pwd_next);
        assertEquals("密码不一致，请重新输入", VipTest.toast());
        assertEquals("666666", user1().get("pay_pwd").getAsString());
        // Only the repeat field is corrected, so the next submit sends 112233.
        type(a, R.id.et_reset_new_pwd_again, "112233");
        click(a, R.id.btn_reset_pwd_next);
        waitUntil(a::isFinishing);
        assertEquals("重置支付密码成功", VipTest.toast());
        assertEquals("112233", user1().get("pay_pwd").getAsString());
    }
}
