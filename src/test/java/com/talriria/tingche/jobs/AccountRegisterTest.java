/*
 * Tests the account screens end to end: binding a phone to a wx-prefixed user id, registering,
 * resetting a forgotten password and picking an area prefix. Each test starts an activity, types
 * into and taps its views, and waits for the toasts or started intents that a local server's
 * replies cause. The server's store and log are then checked. Screens are chained by hand: the
 * intent that one screen starts, returned by `started`, is passed to `start` to open the next
 * screen. Activity results are fed back with `receiveResult`.
 */
package com.talriria.tingche.jobs;

import static com.talriria.tingche.jobs.AccountLoginTest.click;
import static com.talriria.tingche.jobs.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.encdec.AESUtil;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.ui.activity.AreaSearchActivity;
import com.talriria.tingche.ui.activity.ChooseAreaActivity;
import com.talriria.tingche.ui.activity.ForgetPwdActivity;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.RegisterActivity;
import com.talriria.tingche.ui.activity.SetPwdActivity;
import com.talriria.tingche.ui.activity.mine.BindPhoneActivity;
import com.talriria.tingche.ui.activity.mine.BindPhoneCodeActivity;
import com.talriria.tingche.ui.activity.mine.BindPhonePwdActivity;
import com.talriria.tingche.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


/** Bind a phone to a WeChat account, register, forgotten password, area prefix. */
public class AccountRegisterTest extends AppTestBase {

    @Before
    public void setUp() {
        loadConfig();
    }

    /**
     * Takes the next started intent and asserts that one was started and that it targets `cls`. It
     * returns the intent so the caller can open that screen with it. The session tests import this
     * helper too.
     */
    static Intent started(Class<?> cls) {
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void bindKnownPhoneToWeChatAccountLogsIn() {
        // The image extra is an empty string, so the code page gets the user id and nickname but
        // no picture.
        Intent intent = new Intent().putExtra("userId", "wx-union-9").putExtra("wxNickName", "微信车友").putExtra("wxImg", "");
        BindPhoneActivity bind = start(BindPhoneActivity.class, intent);
        // a number too short for 中国大陆 is refused with the server's reason
        type(bind, R.id.et_phone, "13800");
        click(bind, R.id.btn_next);
        waitUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(bind.getApplication()).peekNextStartedActivity());
        type(bind, R.id.et_phone, "13800000001");
        click(bind, R.id.btn_next);
        // 9107: the number has an account, so the code page follows
        waitUntil(() -> shadowOf(bind.getApplication()).peekNextStartedActivity() != null);
        Intent next = started(BindPhoneCodeActivity.class);
        // Both the number and the user id must reach the code page, because the bind request sent
        // from there needs them.
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertEquals("wx-union-9", next.getStringExtra("userId"));

        BindPhoneCodeActivity code = start(BindPhoneCodeActivity.class, next);
        // The code field and the "get code" button must sit side by side.
        assertBeside(code.findViewById(R.id.et_code), code.findViewById(R.id.tv_get_code));
        click(code, R.id.tv_get_code);
        waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After one second of the countdown, the button label must read "已发送(" followed by the
        // remaining time.
        advance(1000);
        assertTrue(((TextView) code.findViewById(R.id.tv_get_code)).getText().toString().startsWith("已发送("));
        // The test reads the code the server really sent, so the code the app checks matches the
        // one the server holds.
        type(code, R.id.et_code, server.smsCode("13800000001"));
        click(code, R.id.btn_next);
        waitUntil(code::isFinishing);
        assertEquals("绑定手机号成功！", ShadowToast.getTextOfLatestToast());
        started(MainActivity.class);
        // The bind writes the wx user id onto the existing user 1 on the server, and the app
        // stores that same user locally as logged in.
        assertEquals("wx-union-9", server.store().userById("1").get("unionid").getAsString());
        assertEquals("1", AppUtil.getUserInfo().getUser_id());
    }

    @Test
    public void bindNewPhoneWithPasswordsMakesAnAccount() {
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent().putExtra("userId", "wx-union-10"));
        // Calls the code page's static starter directly, which skips the phone step. The intent it
        // produces is then taken back with `started` and opened.
        BindPhoneCodeActivity.startTargetActivity(bind, true, "13900000015", "1", "wx-union-10", "新车友", "");
        BindPhoneCodeActivity code = start(BindPhoneCodeActivity.class, started(BindPhoneCodeActivity.class));
        click(code, R.id.tv_get_code);
        // The test waits until the server holds a code, because the send is asynchronous.
        waitUntil(() -> server.smsCode("13900000015") != null);
        type(code, R.id.et_code, server.smsCode("13900000015"));
        click(code, R.id.btn_next);
        Intent next = started(BindPhonePwdActivity.class);
        // A new number goes on to the password page, and the verified code is forwarded to it in
        // the "code" extra.
        assertEquals(server.smsCode("13900000015"), next.getStringExtra("code"));

        BindPhonePwdActivity pwd = start(BindPhonePwdActivity.class, next);
        // Each show-password icon must be on the same row as its field.
        assertTrue(sameRow(pwd, R.id.et_set_pwd, R.id.iv_pwd) && sameRow(pwd, R.id.et_set_pwd_again, R.id.iv_pwd_again));
        type(pwd, R.id.et_set_pwd, "abc123");
        type(pwd, R.id.et_set_pwd_again, "abc123");
        click(pwd, R.id.btn_setpwd_next);
        waitUntil(pwd::isFinishing);
        started(MainActivity.class);
        JsonObject user = server.store().userByTel("13900000015");
        // The new server account carries the password, the wx user id and the nickname given to
        // the starter, and the app is logged in as that account.
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("wx-union-10", user.get("unionid").getAsString());
        assertEquals("新车友", user.get("nickname").getAsString());
        assertEquals(user.get("user_id").getAsString(), AppUtil.getUserInfo().getUser_id());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the password hint's real text width
    public void registerHandsEncryptedCodeToSetPwdWhichRegisters() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        // the number above its code, 获取验证码 on the code's row
        assertTrue(top(register, R.id.et_phone_activity_register) < top(register, R.id.et_code_activity_register));
        assertTrue(sameRow(register, R.id.et_code_activity_register, R.id.tv_send_activity_register));
        type(register, R.id.et_phone_activity_register, "13900000016");
        click(register, R.id.tv_send_activity_register);
        waitUntil(() -> server.smsCode("13900000016") != null);
        String sms = server.smsCode("13900000016");
        type(register, R.id.et_code_activity_register, sms);
        click(register, R.id.btn_next_activity_register);
        waitUntil(() -> shadowOf(register.getApplication()).peekNextStartedActivity() != null);
        Intent next = started(SetPwdActivity.class);
        // The code is kept in shared preferences under "registerCode", but not as plain text.
        String stored = SharedHelper.getString(register, "registerCode", "");
        assertNotEquals(sms, stored);
        // Decrypting the stored value with AESUtil and the two given strings must give back
        // exactly the SMS code.
        assertEquals(sms, AESUtil.decrypt(stored, "ctpxGM2YeIfFjDZB", "itPvGtqDtMwcW05t"));

        SetPwdActivity setPwd = start(SetPwdActivity.class, next);
        // The set-password page opened from registration must show the "提交注册" button text.
        assertTrue(texts(setPwd.getWindow().getDecorView()).contains("提交注册"));
        // the fields above the button, each eye on its field's row
        assertTrue(top(setPwd, R.id.et_pwd_again_activity_set_pwd) < top(setPwd, R.id.btn_submit_activity_set_pwd));
        assertTrue(sameRow(setPwd, R.id.et_pwd_activity_set_pwd, R.id.iv_show_pwd_activity_set_pwd)
                && sameRow(setPwd, R.id.et_pwd_again_activity_set_pwd, R.id.iv_show_pwd_again_activity_set_pwd));
        android.content.res.Resources res = setPwd.getResources();
        // The toolbar's top must be at or below the platform's status bar height, so it does not
        // draw under the status bar.
        assertTrue("the toolbar below the status bar", top(setPwd, R.id.common_toolbar)
                >= res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android")));
        TextView field = setPwd.findViewById(R.id.et_pwd_activity_set_pwd);
        // The hint's measured width must fit the field's width minus its left and right padding,
        // so the hint is not clipped.
        assertTrue("the hint whole", field.getPaint().measureText(field.getHint().toString())
                <= field.getWidth() - field.getTotalPaddingLeft() - field.getTotalPaddingRight());
        // masked on open, the eye's first tap shows it
        assertTrue(masked(setPwd, R.id.et_pwd_activity_set_pwd));
        click(setPwd, R.id.iv_show_pwd_activity_set_pwd);
        // The first tap on the icon must switch the field from masked to shown.
        assertFalse(masked(setPwd, R.id.et_pwd_activity_set_pwd));
        type(setPwd, R.id.et_pwd_activity_set_pwd, "abc123");
        type(setPwd, R.id.et_pwd_again_activity_set_pwd, "abc123");
        click(setPwd, R.id.btn_submit_activity_set_pwd);
        waitUntil(setPwd::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.store().userByTel("13900000016");
        // The server now holds the new account with the password typed on this page.
        assertEquals("abc123", user.get("password").getAsString());

        // the new user's mine page offers VIP and shows no end date
        loginAs("13900000016", "abc123");
        // Logs in as the new account, opens the main screen and switches the bottom navigation to
        // the mine tab.
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.nav_bottom)).setSelectedItemId(R.id.menu_mine);
        // The view is created only after the tab's fragment loads, so the test waits for both the
        // view and its text. The expected nickname 车友0016 ends with the last four digits of
        // 13900000016.
        waitUntil(() -> main.findViewById(R.id.tv_nick_fragment_mine) != null
                && "车友0016".contentEquals(((TextView) main.findViewById(R.id.tv_nick_fragment_mine)).getText()));
        // A new account has no VIP end date, so this label offers VIP instead.
        assertEquals("立即开通VIP", ((TextView) main.findViewById(R.id.tv_due_time)).getText().toString());
    }

    @Test
    public void registerRefusesAKnownNumberAndLetsTheUserRetry() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        type(register, R.id.et_phone_activity_register, "13800000002");
        click(register, R.id.tv_send_activity_register);
        TextView send = register.findViewById(R.id.tv_send_activity_register);
        // The send button returns to "重新发送" and stays enabled, so the user can retry.
        waitUntil(() -> "重新发送".contentEquals(send.getText()));
        assertTrue(send.isEnabled());
        // The server log must hold no "type 2" SMS to this number, and no service may have been
        // started.
        assertTrue(server.log().stream().noneMatch(l -> l.startsWith("SMS to 13800000002") && l.contains("type 2")));
        assertNull(shadowOf(register.getApplication()).getNextStartedService());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // The reset runs in three steps on one screen: phone number, code, new password. The
        // "next" button is reused for each step.
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, new Intent());
        // the steps on one row, the current one marked; 86 beside the number, 获取验证码 beside the code
        assertTrue(sameRow(forget, R.id.tv_phone_act_forget_pwd, R.id.tv_code_act_forget_pwd)
                && sameRow(forget, R.id.tv_code_act_forget_pwd, R.id.tv_pwd_act_forget_pwd));
        TextView first = forget.findViewById(R.id.tv_phone_act_forget_pwd), second = forget.findViewById(R.id.tv_code_act_forget_pwd);
        // The current step is shown by text colour. The first label holds the current colour, and
        // the second label must differ from it.
        int current = first.getCurrentTextColor();
        assertNotEquals(current, second.getCurrentTextColor());
        assertBeside(forget.findViewById(R.id.tv_phone_activity_forget_pwd), forget.findViewById(R.id.et_phone_act_forget_pwd));
        type(forget, R.id.et_phone_act_forget_pwd, "13800000002");
        click(forget, R.id.btn_next_act_forget_pwd);
        assertEquals(View.VISIBLE, forget.findViewById(R.id.ll_code_act_forget_pwd).getVisibility());
        // After "next" the second label takes the current colour and the first loses it, so the
        // marker moves by one step.
        assertTrue(current == second.getCurrentTextColor() && current != first.getCurrentTextColor());
        assertBeside(forget.findViewById(R.id.et_code_act_forget_pwd), forget.findViewById(R.id.tv_get_code_act_forget_pwd));
        click(forget, R.id.tv_get_code_act_forget_pwd);
        waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_code_act_forget_pwd, server.smsCode("13800000002"));
        click(forget, R.id.btn_next_act_forget_pwd);
        // The new-password field must be masked when its step appears.
        assertTrue(masked(forget, R.id.et_pwd_act_forget_pwd));
        type(forget, R.id.et_pwd_act_forget_pwd, "newpwd1");
        type(forget, R.id.et_pwd_again_act_forget_pwd, "newpwd1");
        click(forget, R.id.btn_next_act_forget_pwd);
        waitUntil(forget::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // The server stores the new password for the existing account.
        assertEquals("newpwd1", server.store().userByTel("13800000002").get("password").getAsString());
    }

    /**
     * Finds the RecyclerView row whose texts contain `text`. A RecyclerView creates child rows
     * only during layout, so it is measured and laid out at exactly 1080 by 1920 first. Otherwise
     * `getChildCount` could be zero. Only rows that fit in that size are searched. When none
     * match, the error lists every text in the list.
     */
    private static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    @Test
    public void areaPrefixIsPickedFromListOrSearchAndUsedByLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_phone_activity_login);
        Intent next = started(ChooseAreaActivity.class);
        ChooseAreaActivity choose = start(ChooseAreaActivity.class, next);
        RecyclerView rv = choose.findViewById(R.id.rvContent_act_choose_area);
        // The list fills asynchronously, and its four items are waited for before any row is
        // tapped.
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertTrue(row(rv, "中国香港").performClick());
        assertTrue(choose.isFinishing());
        // A tap finishes the list screen with a result whose "areaChoose" extra holds the picked
        // area, here with prefix 852.
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("852", ((ChooseAreaBean.ListBean) result.getSerializableExtra("areaChoose")).getNumber_tel());
        // Robolectric does not deliver the result to the login screen on its own, so it is passed
        // back by hand with the intent that opened the list.
        shadowOf(login).receiveResult(next, Activity.RESULT_OK, result);
        assertEquals("852", ((TextView) login.findViewById(R.id.tv_phone_activity_login)).getText().toString());
        click(login, R.id.tv_exchange_way_activity_login);
        type(login, R.id.et_phone_activity_login, "85212345678");
        click(login, R.id.tv_send_activity_login);
        waitUntil(() -> server.smsCode("85212345678") != null);
        // The server's log line for this SMS must end with "+2)". The later send from registration
        // expects "+3)".
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("SMS to 85212345678") && l.endsWith("+2)")));

        // Register: an area found by the search passes through ChooseArea back to the register screen.
        TextView entry = login.findViewById(R.id.common_toolbar_right_tv);
        // The register entry must be visible with a real width, not just present with the right
        // text.
        assertTrue("注册".contentEquals(entry.getText()) && entry.isShown() && entry.getWidth() > 0);
        click(login, R.id.common_toolbar_right_tv);
        RegisterActivity register = start(RegisterActivity.class, started(RegisterActivity.class));
        // The register title must stand within one pixel of the login title's vertical position.
        assertTrue("its title where the login page's stands", Math.abs(top(register, R.id.commonToolbarTitleTv) - top(login, R.id.common_toolbar_title_tv)) <= 1);
        click(register, R.id.tv_phone_activity_register);
        Intent area = started(ChooseAreaActivity.class);
        ChooseAreaActivity again = start(ChooseAreaActivity.class, area);
        RecyclerView all = again.findViewById(R.id.rvContent_act_choose_area);
        waitUntil(() -> all.getAdapter().getItemCount() == 4);
        // The list screen's right toolbar icon must carry an image, because it is the entry to
        // search.
        assertNotNull(((android.widget.ImageView) again.findViewById(R.id.common_toolbar_right_iv)).getDrawable());
        click(again, R.id.common_toolbar_right_iv);
        Intent find = started(AreaSearchActivity.class);
        AreaSearchActivity search = start(AreaSearchActivity.class, find);
        assertNotNull("a back image to tap", ((android.widget.ImageView) search.findViewById(R.id.common_toolbar)).getDrawable());
        TextView go = search.findViewById(R.id.common_toolbar_right_tv);
        assertTrue("搜索".contentEquals(go.getText()) && go.isShown() && go.getWidth() > 0);
        // The search row's parent must start below the top of the window.
        assertTrue("the search row below the status bar", top((View) go.getParent()) > 0);
        assertFalse("no 暂无数据 before a search", search.findViewById(R.id.tv_no_data_act_area_search).isShown());
        click(search, R.id.common_toolbar_right_tv); // an empty search first: the next search's rows still pick
        type(search, R.id.common_toolbar_center_et, "新加");
        click(search, R.id.common_toolbar_right_tv);
        RecyclerView found = search.findViewById(R.id.rv_content_act_area_search);
        // Searching "新加" leaves exactly one row, which is then found by its text.
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(row(found, "新加坡").performClick());
        assertTrue("the tapped row picks its area", search.isFinishing());
        // The list screen must still be open here, because it finishes only when it gets the
        // search's result.
        assertFalse(again.isFinishing()); // it closes on the search's result, which a closed screen would lose
        // Results are chained by hand: first from search to the list screen, then from the list
        // screen to registration.
        shadowOf(again).receiveResult(find, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(again.isFinishing());
        shadowOf(register).receiveResult(area, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        // The picked area's prefix 65 appears on registration, and the code send that follows uses
        // it.
        assertEquals("65", ((TextView) register.findViewById(R.id.tv_phone_activity_register)).getText().toString());
        type(register, R.id.et_phone_activity_register, "6591234567");
        click(register, R.id.tv_send_activity_register);
        waitUntil(() -> server.smsCode("6591234567") != null);
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("SMS to 6591234567") && l.endsWith("+3)")));
        // The finished search screen's views still accept input in this test. A query with no
        // match must show the no-data text.
        type(search, R.id.common_toolbar_center_et, "火星");
        click(search, R.id.common_toolbar_right_tv);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_data_act_area_search).getVisibility());
    }
}
