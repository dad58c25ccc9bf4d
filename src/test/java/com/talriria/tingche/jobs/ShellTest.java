/*
 * Exercises the app shell under Robolectric against the test server: badges from the splash, the
 * update dialog and the notification prompt that follows it, and bottom-tab switching by click,
 * intent, broadcast and LiveDataBus. It also covers the material tab's H5 page with its file
 * chooser and payment bridge, and the maintenance page. Shared helpers search view trees by text
 * or by type, find the newest showing dialog that holds an id, report the one visible main
 * fragment, and send taps through the decor view. Before and after each test, resetAppStatics uses
 * reflection to null SharedHelper's cached preferences and empty the app's activity list. Tests
 * that start MainActivity call serveVersion or serveNoNewVersion first, since the update check
 * answers from the store's versions array.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.LiveDataBus;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.kt.utils.BadgeNumUtil;
import com.talriria.tingche.kt.ui.fragment.FaqsFragnet;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.MaintenanceActivity;
import com.talriria.tingche.ui.activity.SplashActivity;
import com.talriria.tingche.ui.fragment.DataBankFragment;
import com.talriria.tingche.ui.fragment.NewMineFragment;
import com.talriria.tingche.ui.fragment.main.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Badges, update dialog, notification nudge, main tabs, material tab, H5 page, maintenance page. */
public class ShellTest extends AppTestBase {

    /** The first visible view under root whose text equals the given one, or null. */
    static View byText(View root, String text) {
        return byText(root, text, false);
    }

    /** As byText, or the first whose text starts with the given one. */
    static View byText(View root, String text, boolean prefix) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text inside
        // GONE or INVISIBLE containers never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only TextViews and their subclasses carry text here. Other views pass the search on to
        // their children in order, depth first, and the first match wins.
        String t = root instanceof TextView ? ((TextView) root).getText().toString() : null;
        if (t != null && (prefix ? t.startsWith(text) : t.equals(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text, prefix);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The first view of a type under root, or null. */
    static View first(View root, Class<?> type) {
        // The search is depth-first in pre-order: the root wins before any child. Unlike byText,
        // hidden views are searched too.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Forgets what earlier tests left in the app's statics: the SharedPreferences SharedHelper
     * cached from an earlier test's application, and the activities left in the activity stack.
     */
    @SuppressWarnings("unchecked")
    static void resetAppStatics() {
        try {
            // SharedHelper keeps its SharedPreferences in a static field named preferences.
            // Nulling it keeps a later test from holding an earlier application's instance.
            Field prefs = SharedHelper.class.getDeclaredField("preferences");
            prefs.setAccessible(true);
            prefs.set(null, null);
            // The fully qualified name picks the app's own ActivityController, not Robolectric's
            // imported one. Its singleton's activities list is cleared in place.
            Field f = com.talriria.tingche.baseLib.utils.ActivityController.class.getDeclaredField("activities");
            f.setAccessible(true);
            ((List<Object>) f.get(com.talriria.tingche.baseLib.utils.ActivityController.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once rather than leaving stale state behind.
            throw new AssertionError(e);
        }
    }

    /**
     * Running both before and after each test clears statics left by earlier test classes and
     * those this one leaves for later ones.
     */
    @Before
    @After
    public void reset() {
        resetAppStatics();
    }

    /** The last showing dialog holding a view with the id, or null. */
    static Dialog dialogWith(int id) {
        // Walking from the end picks the newest dialog. Dialogs no longer showing are skipped, so
        // a dismissed update dialog gives null.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The one fragment MainActivity shows. */
    static Fragment shown(MainActivity main) {
        // advance(10) runs first so queued fragment transactions settle before the manager's list
        // is read.
        advance(10);
        Fragment out = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only added, unhidden BaseFragment subclasses count, so other fragments the manager
            // holds are ignored. A second match fails with "two fragments shown", and no match
            // returns null.
            if (f instanceof BaseFragment && f.isAdded() && !f.isHidden()) {
                assertNull("two fragments shown", out);
                out = f;
            }
        }
        return out;
    }

    private static JsonObject badges(String userId) {
        return server.store().userById(userId).getAsJsonObject("badges");
    }

    private static MainActivity main(Intent intent) {
        // setClass replaces whatever component the intent named, so intents taken from nextStarted
        // and bare ones both start MainActivity.
        MainActivity main = start(MainActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        advance(10);
        return main;
    }

    /** Sets the newest version the update check answers. */
    private static void serveVersion(String force, String urlTest) {
        // is_up_force "1" marks a forced update. version_code is 2 here, and a later test lowers
        // it to 0 to serve an older version. A non-empty url_test points at a test package.
        JsonObject v = new JsonObject();
        v.addProperty("id", "2");
        v.addProperty("vernum", "2.0.0");
        v.addProperty("version_code", 2);
        v.addProperty("url", "/Uploads/apk/app-2.0.0.apk");
        v.addProperty("url_test", urlTest);
        v.addProperty("descp", "修复问题");
        v.addProperty("is_up_force", force);
        JsonArray versions = new JsonArray();
        versions.add(v);
        // Replacing the root's versions array means each call serves exactly one version.
        server.store().root().add("versions", versions);
    }

    private static void serveNoNewVersion() {
        // An empty array serves no newer version, so no update dialog sits over the tabs under
        // test.
        server.store().root().add("versions", new JsonArray());
    }

    @Test
    public void badgesFromSplashAreClearedByOpeningTheirTabs() {
        loginAs("13800000001", "123456");
        SharedHelper.putBoolean(TcApplication.getContxt(), "KEY_IS_FIRST_OPEN", false);
        serveNoNewVersion();
        SplashActivity splash = start(SplashActivity.class, new Intent());
        View skip = splash.findViewById(R.id.mBtnCountDown);
        // the splash's badge answer is stored before the user skips (MainActivity reads the stored counts)
        waitUntil(() -> skip.getVisibility() == View.VISIBLE && BadgeNumUtil.Companion.getCacheBadge() != null);
        skip.performClick();
        // The skip button starts MainActivity; main re-targets the captured intent and starts it.
        MainActivity main = main(nextStarted());
        // User 1's stored data-tab badge is above 0 before the tab is opened, so its drop to 0
        // after the click comes from opening the tab.
        assertTrue(badges("1").get("navDataCount").getAsInt() > 0);

        main.findViewById(R.id.menu_databank).performClick();
        waitUntil(() -> badges("1").get("navDataCount").getAsInt() == 0);
        assertTrue(shown(main) instanceof DataBankFragment);
        main.findViewById(R.id.menu_faqs).performClick();
        waitUntil(() -> badges("1").get("navQuestionsCount").getAsInt() == 0);

        // a page that clears its own dot broadcasts DELETE_BADGE
        main.sendBroadcast(new Intent("DELETE_BADGE").putExtra("keys", "homeCase"));
        waitUntil(() -> badges("1").get("homeCase").getAsInt() == 0);
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        loadConfig();
        // With is_up_force "1" and no test URL, the dialog must refuse back, be non-cancelable and
        // have its cancel button disabled.
        serveVersion("1", "");
        main(new Intent());
        waitUntil(() -> dialogWith(R.id.btn_update) != null);
        Dialog dialog = dialogWith(R.id.btn_update);
        View root = dialog.getWindow().getDecorView();
        assertTrue(texts(root).contains("听车 v2.0.0版本更新"));
        assertTrue(texts(root).contains("修复问题"));
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(dialog.findViewById(R.id.btn_cancel).isEnabled());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() {
        loadConfig();
        serveVersion("0", "");
        // Storage permission is granted up front so the download proceeds without a runtime
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main(new Intent());
        waitUntil(() -> dialogWith(R.id.btn_update) != null);
        Dialog dialog = dialogWith(R.id.btn_update);
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btn_update).performClick();
        // Tapping update dismisses the dialog at once. The install intent arrives only after the
        // download, hence the wait for a started activity.
        assertFalse(dialog.isShowing());
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The server log holds a GET for the version's url path, so the APK was fetched from the
        // test server.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("GET /Uploads/apk/app-2.0.0.apk")));
    }

    @Test
    public void declinedUpdateNudgesOnceToNotificationSettings() {
        loadConfig();
        serveVersion("0", "");
        // Notifications are turned off so that declining the update leads on to the notification
        // nudge.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        main(new Intent());
        waitUntil(() -> dialogWith(R.id.btn_update) != null);
        dialogWith(R.id.btn_update).findViewById(R.id.btn_cancel).performClick();
        advance(10);
        assertNull(dialogWith(R.id.btn_update));
        // The nudge is the dialog holding tv_sure. Its confirm opens this package's notification
        // settings and stores the NOTIFICTION flag as true.
        Dialog nudge = dialogWith(R.id.tv_sure);
        assertTrue(texts(nudge.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("欢迎访问听车汽修版")));
        nudge.findViewById(R.id.tv_sure).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(TcApplication.getContxt().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(SharedHelper.getBoolean(TcApplication.getContxt(), "NOTIFICTION", false));

        // shown once: declining again shows nothing more
        main(new Intent());
        waitUntil(() -> dialogWith(R.id.btn_update) != null);
        dialogWith(R.id.btn_update).findViewById(R.id.btn_cancel).performClick();
        advance(10);
        assertNull(dialogWith(R.id.tv_sure));

        // a test build (url_test) always asks; an older version never does
        serveVersion("0", server.baseUrl() + "/Uploads/apk/test.apk");
        server.store().root().getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("version_code", 0);
        main(new Intent());
        waitUntil(() -> dialogWith(R.id.btn_update) != null);
        dialogWith(R.id.btn_update).dismiss();
        server.store().root().getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("url_test", "");
        // asked counts update requests so far. Waiting for the count to grow proves the check ran,
        // so the missing dialog is not just a check that has not run yet.
        long asked = server.log().stream().filter(l -> l.startsWith("POST /aversion/latest")).count();
        main(new Intent());
        waitUntil(() -> server.log().stream().filter(l -> l.startsWith("POST /aversion/latest")).count() > asked);
        advance(100);
        assertNull(dialogWith(R.id.btn_update));
    }

    /** A finger's tap at the middle of a view, through whatever lies over it. */
    static void tap(android.app.Activity a, View v) {
        // The tap lands at the view's centre on screen: a 100x40 view at (20, 600) is tapped at
        // (70, 620).
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        tap(a, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    /** A finger's tap at this point of the screen. */
    static void tap(android.app.Activity a, float x, float y) {
        // DOWN and then UP go to the decor view, so whichever view is topmost at that point
        // receives them. performClick on the target would skip that. Both events use the same
        // coordinates and zero times.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // advance(10) lets the click's handlers run before the caller checks the result.
        advance(10);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)  // real text sizes: 我的 as it stands
    public void tabsSwitchByClickIntentBusAndBroadcastAndBackTwiceExits() {
        loadConfig();
        serveNoNewVersion();
        MainActivity main = main(new Intent());
        assertTrue(shown(main) instanceof MainFragment);
        BottomNavigationView nav = main.findViewById(R.id.nav_bottom);
        assertEquals(5, nav.getMenu().size());
        assertNotNull("the play button shows", ((ImageView) main.findViewById(R.id.iv_play)).getDrawable());
        assertNotNull("the record button shows", ((ImageView) main.findViewById(R.id.iv_record)).getDrawable());
        assertNotNull("the search button shows", ((ImageView) main.findViewById(R.id.iv_search)).getDrawable());
        // the play button floats over the tabs' lower corner: the tabs reach the bottom bar, the bar the foot
        View tabs = main.findViewById(R.id.fl_container), play = main.findViewById(R.id.iv_play);
        // The tabs end where the nav bar begins, and the bar ends at the window's bottom, so
        // together they fill the height.
        assertEquals(top(nav), top(tabs) + tabs.getHeight());
        assertEquals(main.getWindow().getDecorView().getHeight(), top(nav) + nav.getHeight());
        // The play button lies within the tabs' area, wholly above the bar.
        assertTrue(top(play) > top(tabs) && top(play) + play.getHeight() <= top(nav));
        View base = main.findViewById(R.id.iv_play_activity_base);  // the page's own, below it, above the bar
        assertTrue(base.isShown() && top(base) >= top(play) + play.getHeight() && top(base) + base.getHeight() <= top(nav));
        // A real tap at the play button's centre must toast 播放, so the button itself takes the
        // touch.
        tap(main, play);
        assertEquals("播放", ShadowToast.getTextOfLatestToast());
        tap(main, main.findViewById(R.id.menu_mine));  // nothing floats over the bar's items
        assertTrue(shown(main) instanceof NewMineFragment);
        // nor over 订阅 at the right end of 我的's counters: a guest's finger there is taken to login
        while (nextStarted() != null) { }
        tap(main, main.findViewById(R.id.ll_subscribe_fragment_mine));
        assertEquals(com.talriria.tingche.ui.activity.LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.menu_listencar).performClick();
        assertTrue(shown(main) instanceof MainFragment);
        assertTrue("the play buttons float again", play.isShown() && base.isShown());

        // The SWITCH_DATA and SWITCH_FAQ broadcast actions switch tabs on a running activity, and
        // the switch_tab extra does so for a newly started one.
        main.sendBroadcast(new Intent("SWITCH_DATA"));
        advance(10);
        assertTrue(shown(main) instanceof DataBankFragment);
        main.sendBroadcast(new Intent("SWITCH_FAQ"));
        advance(10);
        assertTrue(shown(main) instanceof FaqsFragnet);
        MainActivity toFaqs = main(new Intent().putExtra("switch_tab", "faqs"));
        assertTrue(shown(toFaqs) instanceof FaqsFragnet);
        // a push naming a tab while the main screen is open (the one of its task) shows that tab there
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent().putExtra("switch_tab", "data_bank"));
        assertTrue(shown(main) instanceof DataBankFragment);

        // Setting "0x3" on the bottom_tab_switch channel must bring the mine tab.
        LiveDataBus.Companion.get().with("bottom_tab_switch").setValue("0x3");
        assertTrue(shown(main) instanceof NewMineFragment);

        // The first back toasts 再按一次退出 and stays. After 2500 of advanced time, the next back does
        // not finish, and a back right after that one finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        advance(10);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        advance(2500);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void materialTabOpensTheConfiguredMall() {
        loadConfig();
        serveNoNewVersion();
        MainActivity main = main(new Intent());
        BottomNavigationView nav = main.findViewById(R.id.nav_bottom);
        // Item 2 is the material tab. Clicking it starts H5Activity at the configured /shop URL
        // rather than switching fragments, so the shown fragment stays the same instance.
        assertEquals("材料", nav.getMenu().getItem(2).getTitle().toString());
        Fragment before = shown(main);
        main.findViewById(R.id.menu_material).performClick();
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/shop", h5.getStringExtra("url"));
        assertTrue(shown(main) == before);
    }

    @Test
    public void h5PageLoadsTheGivenUrlWithUserParams() {
        loadConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("title", "材料").putExtra("url", server.baseUrl() + "/shop").putExtra("isShare", false).putExtra("jpush", true);
        // As a guest with isShare false, the URL loads unchanged and no visible 分享 view exists.
        H5Activity guest = start(H5Activity.class, intent);
        WebView web = (WebView) first(guest.getWindow().getDecorView(), WebView.class);
        assertEquals(server.baseUrl() + "/shop", shadowOf(web).getLastLoadedUrl());
        assertTrue(texts(guest.getWindow().getDecorView()).contains("材料"));
        assertNull(byText(guest.getWindow().getDecorView(), "分享"));
        // the page has the full height; the play button floats over its lower corner, above a bar at its foot
        View page = (View) guest.findViewById(R.id.layout).getParent(), base = guest.findViewById(R.id.iv_play_activity_base);
        int foot = guest.getWindow().getDecorView().getHeight();
        // The page's parent reaches the window's foot. The play button lies below half the height,
        // with its lower edge above the foot.
        assertEquals(foot, top(page) + page.getHeight());
        assertTrue(top(base) > foot / 2 && top(base) + base.getHeight() < foot);
        // the page's file input opens the chooser; its 取消 answers the page with no file
        List<android.net.Uri[]> files = new java.util.ArrayList<>();
        // The chrome client's chooser is driven directly, with a list standing in for the
        // ValueCallback. Its cancel must answer exactly once, with null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, files::add, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(1, files.size());
        assertNull(files.get(0));
        // 从相册, then back out of the picker: the page gets one answer, whatever results come after
        List<android.net.Uri[]> album = new java.util.ArrayList<>();
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, album::add, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_ablum).performClick();
        // The picker is started for a result. Delivering RESULT_CANCELED twice still gives the
        // page a single answer.
        Intent picker = shadowOf(guest).getNextStartedActivityForResult().intent;
        shadowOf(guest).receiveResult(picker, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(guest).receiveResult(picker, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(1, album.size());

        loginAs("13800000001", "123456");
        // Logged in with isShare true, the loaded URL gains user_id=1 and device=android.
        // build().setup() keeps the controller so the activity can be destroyed later.
        ActivityController<H5Activity> c = build(H5Activity.class, new Intent(intent).putExtra("isShare", true)).setup();
        H5Activity user = c.get();
        web = (WebView) first(user.getWindow().getDecorView(), WebView.class);
        assertEquals(server.baseUrl() + "/shop?user_id=1&device=android", shadowOf(web).getLastLoadedUrl());
        // share needs WeChat, which is absent here
        byText(user.getWindow().getDecorView(), "分享").performClick();
        assertEquals("未安装微信，或者微信版本过低", ShadowToast.getTextOfLatestToast());

        // leaving a page opened from outside the app returns to the home screen
        while (nextStarted() != null) {
        }
        // The intent carried jpush true, and finishing and destroying the page must start
        // MainActivity.
        user.finish();
        c.destroy();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void h5PageLetsItsPageStartAlipayOrWechatPay() throws ReflectiveOperationException {
        loadConfig();
        loginAs("13800000001", "123456");
        H5Activity page = start(H5Activity.class, new Intent()
                .putExtra("title", "商城").putExtra("url", server.baseUrl() + "/shop"));
        WebView web = (WebView) first(page.getWindow().getDecorView(), WebView.class);
        // getJavascriptInterface returns the object registered under the name "app".
        Object app = shadowOf(web).getJavascriptInterface("app");
        // a page reaches only the methods marked @JavascriptInterface, as WebView exposes them
        Method pay = null;
        // payByType is looked up among the public methods that carry @JavascriptInterface. Without
        // the annotation, pay stays null and the assertion fails.
        for (Method m : app.getClass().getMethods()) {
            if (m.getName().equals("payByType") && m.isAnnotationPresent(JavascriptInterface.class)) {
                pay = m;
            }
        }
        assertNotNull(pay);
        pay.setAccessible(true);
        // Type 1 with an order string ends here in the payment-failed toast with code 4000. Type 2
        // with JSON ends in the toast saying WeChat is missing.
        pay.invoke(app, 1, "out_trade_no=801&total_amount=9.90");
        waitUntil(() -> "支付失败,错误码：4000".equals(ShadowToast.getTextOfLatestToast()));
        pay.invoke(app, 2, "{\"appid\":\"x\"}");
        waitUntil(() -> "未安装微信，或者微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void maintenancePageShowsTheNoticeAndOnlyExitLeaves() {
        // The content extra is HTML. The page loads it with a base URL, and the image gains
        // width="100%".
        MaintenanceActivity page = start(MaintenanceActivity.class, new Intent().putExtra("content", "<p>系统维护中</p><img src=\"a.png\">"));
        WebView web = page.findViewById(R.id.webView);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("系统维护中"));
        assertTrue(html.contains("width=\"100%\""));
        // Back is ignored; only the exit button finishes the page.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.btn_exit).performClick();
        assertTrue(page.isFinishing());
    }
}
