/*
 * Tests session handling: changing the login password and the bound phone from settings, losing
 * the token, being logged in elsewhere, a banned account, logging out and cancelling the account.
 * Most tests log in with `loginAs`, send a password change through `submitPasswordChange`, and
 * watch the resulting toast, dialog or started intent. Some tests change the shared server store,
 * such as a password, a banned flag or a login. Those tests put the store back where it matters,
 * because the other tests log in with the same account and password.
 */
package com.talriria.tingche.jobs;

import static com.talriria.tingche.jobs.AccountLoginTest.click;
import static com.talriria.tingche.jobs.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.talriria.tingche.jobs.AccountRegisterTest.started;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.ui.activity.ChangePhoneNumAct;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.ui.activity.SettingsActivity;
import com.talriria.tingche.ui.activity.mine.AboutAppActivity;
import com.talriria.tingche.ui.activity.mine.ChangeLoginPwdActivity;
import com.talriria.tingche.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Session loss, log out, change login password, change bound phone, cancel account. */
public class AccountSessionTest extends AppTestBase {

    @Before
    public void setUp() {
        loadConfig();
    }

    /**
     * Advances the clock 1100 ms before tapping the dialog button. It then asserts that
     * `performClick` reached a click listener, which is why it returns true.
     */
    private static void clickIn(Dialog d, int id) {
        advance(1100);
        assertTrue(d.findViewById(id).performClick());
    }

    /**
     * Fills in the old password, enters the new one twice and submits. It returns without waiting,
     * so each caller can wait for finishing, a dialog or a new screen.
     */
    private ChangeLoginPwdActivity submitPasswordChange(String old, String now) {
        ChangeLoginPwdActivity change = start(ChangeLoginPwdActivity.class, new Intent());
        type(change, R.id.et_pwd_original, old);
        type(change, R.id.et_pwd_new, now);
        type(change, R.id.et_pwd_new_again, now);
        click(change, R.id.submit_pwd_modification);
        return change;
    }

    @Test
    public void settingsLeadToPasswordChangeWhichTheServerStores() {
        loginAs("13800000001", "123456");
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        assertTrue(texts(settings.findViewById(R.id.rl_clear_cache)).contains("清除缓存"));
        click(settings, R.id.tv_set_login_pwd);
        started(ChangeLoginPwdActivity.class);
        // The layout and masking checks below run after the submit. The reply is only waited for
        // at the end of the test.
        ChangeLoginPwdActivity change = submitPasswordChange("123456", "abc999");
        // the original password first, the fields above the button, each eye on its field's row
        assertTrue(top(change, R.id.et_pwd_original) < top(change, R.id.et_pwd_new)
                && top(change, R.id.et_pwd_new_again) < top(change, R.id.submit_pwd_modification));
        assertTrue(sameRow(change, R.id.et_pwd_original, R.id.iv_pwd_original) && sameRow(change, R.id.et_pwd_new, R.id.iv_pwd_new)
                && sameRow(change, R.id.et_pwd_new_again, R.id.iv_pwd_new_again));
        // masked on open, the eye's first tap shows it
        assertTrue(masked(change, R.id.et_pwd_new));
        click(change, R.id.iv_pwd_new);
        assertFalse(masked(change, R.id.et_pwd_new));
        waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The change reaches the server for user 1.
        assertEquals("abc999", server.store().userById("1").get("password").getAsString());
        // Restores the password that the other tests log in with.
        server.store().userById("1").addProperty("password", "123456");
    }

    @Test
    public void boundPhoneIsChangedWithAnSmsCode() {
        loginAs("13800000002", "654321");
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.mTvChangePhoneNum);
        ChangePhoneNumAct change = start(ChangePhoneNumAct.class, started(ChangePhoneNumAct.class));
        type(change, R.id.mEtPhone, "13900000023");
        click(change, R.id.mTvSendCode);
        waitUntil(() -> "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.mEtCode, server.smsCode("13900000023"));
        click(change, R.id.mBtnSubmit);
        waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000023", server.store().userById("2").get("tel").getAsString());
    }

    @Test
    public void badTokenLogsOutToLoginAndKickOffShowsTheDialog() {
        LoginBean.DataBean me = loginAs("13800000001", "123456");
        // The server drops this token, so the next request is refused as unauthenticated.
        server.store().logout(me.getToken());
        ChangeLoginPwdActivity change = submitPasswordChange("123456", "abc999");
        waitUntil(change::isFinishing);
        Intent login = started(LoginActivity.class);
        // Losing the token opens login without "isKickOff" and clears the local login. Being
        // pushed out by another device, below, sets that flag instead.
        assertFalse(login.getBooleanExtra("isKickOff", false));
        assertFalse(AppUtil.isLogin());

        loginAs("13800000001", "123456");
        server.store().login("1"); // the same account logs in on another device
        ChangeLoginPwdActivity again = submitPasswordChange("123456", "abc999");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下线提示"));
        Dialog kick = ShadowDialog.getLatestDialog();
        // The dialog's first text must be its title.
        assertEquals("the warm tip reads title, message, buttons", "下线提示", texts(kick.getWindow().getDecorView()).get(0));
        assertButtonsApart(kick, R.id.tv_cancel, R.id.tv_sure);
        // The app is still logged in while the dialog shows, and it logs out only when the confirm
        // button is tapped.
        assertTrue(AppUtil.isLogin());
        clickIn(kick, R.id.tv_sure);
        assertTrue(started(LoginActivity.class).getBooleanExtra("isKickOff", false));
        assertFalse(AppUtil.isLogin());
        // The refused change leaves the server password untouched and keeps the change screen
        // open.
        assertEquals("123456", server.store().userById("1").get("password").getAsString());
        assertFalse(again.isFinishing());
    }

    @Test
    public void bannedAccountClearsTheSessionAndShowsTheForbiddenNotice() {
        loginAs("13800000001", "123456");
        // Marks user 1 as banned on the server. The finally block clears the mark even if an
        // assertion fails, so other tests can still log in.
        server.store().userById("1").addProperty("banned", "1");
        try {
            ChangeLoginPwdActivity change = submitPasswordChange("123456", "abc999");
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号已被禁用"));
            Dialog forbidden = ShadowDialog.getLatestDialog();
            assertTrue(texts(forbidden.getWindow().getDecorView()).contains("联系客服"));
            // The session is cleared as soon as the notice shows, before any button is tapped.
            assertFalse(AppUtil.isLogin());
            assertEquals("123456", server.store().userById("1").get("password").getAsString());
            assertFalse(change.isFinishing());
            // Even the cancel button closes the notice and opens login with "isKickOff" set.
            clickIn(forbidden, R.id.tv_cancel);
            assertFalse(forbidden.isShowing());
            assertTrue(started(LoginActivity.class).getBooleanExtra("isKickOff", false));
        } finally {
            server.store().userById("1").remove("banned");
        }
    }

    @Test
    public void logOutFromSettingsDeletesTheUserAndOpensLogin() {
        loginAs("13800000001", "123456");
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_exit_account).getVisibility());
        // The log-out button must start below the lower of the two last settings rows.
        assertTrue("退出登录 stands below the settings rows", settings.findViewById(R.id.btn_exit_account).getTop()
                >= Math.max(settings.findViewById(R.id.tv_switch_net_state).getBottom(), settings.findViewById(R.id.tv_aboutapp).getBottom()));
        click(settings, R.id.btn_exit_account);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("退出登录将丢失所有上传中的文件，是否退出登录？"));
        assertButtonsApart(dialog, R.id.tv_cancel, R.id.tv_sure);
        // Confirming finishes settings, opens login and clears the local login.
        clickIn(dialog, R.id.tv_sure);
        assertTrue(settings.isFinishing());
        started(LoginActivity.class);
        assertFalse(AppUtil.isLogin());
    }

    @Test
    public void cancelAccountOpensTheCancellationPage() {
        AboutAppActivity guest = start(AboutAppActivity.class, new Intent());
        click(guest, R.id.tv_delete);
        // Without a login, tapping the cancellation entry shows no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());

        loginAs("13800000001", "123456");
        AboutAppActivity about = start(AboutAppActivity.class, new Intent());
        click(about, R.id.tv_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否注销账号？"));
        clickIn(dialog, R.id.mTvSure);
        Intent h5 = started(H5Activity.class);
        // Confirming opens the web page at `Api.logoutUrl` titled "注销账号" and closes the about
        // screen.
        assertEquals(Api.logoutUrl, h5.getStringExtra("url"));
        assertEquals("注销账号", h5.getStringExtra("title"));
        assertTrue(about.isFinishing());
    }
}
