/*
 * Drives the app's launch screens against the test server and checks each branch of start-up: the
 * privacy consent dialog and its agreement link, the guide pages, the decline page, a server
 * status that blocks start, a failing config request, and the launch banner with its countdown.
 * Each test starts an activity directly, waits on a condition, advances the clock and reads the
 * next started intent to see where a screen leads. Static app state is cleared around every test,
 * so a first-open flag or config row stored by one test cannot steer the next.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.http.bean.BadgeNum;
import com.talriria.tingche.kt.utils.BadgeNumUtil;
import com.talriria.tingche.ui.activity.AgreementWebViewActivity;
import com.talriria.tingche.ui.activity.GuidePageActivity;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.NoPrivacyActivity;
import com.talriria.tingche.ui.activity.SplashActivity;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start-up chain: consent, guide, kill-switch, config failure, launch banner. */
public class StartupFlowTest extends AppTestBase {

    @Before
    @After
    public void reset() {
        ShellTest.resetAppStatics();
    }

    /**
     * With no consent stored, the splash shows the privacy dialog; the helper waits until
     * Robolectric has recorded a dialog and returns that latest one, so callers rely on the reset
     * having put the app back into a first-open state.
     */
    private static Dialog privacyDialog() {
        start(SplashActivity.class, new Intent());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeLeadsThroughGuideToMain() {
        Dialog dialog = privacyDialog();
        // Back leaves the terms up: the splash has no other way on
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());
        // Lookups by text below search the dialog's whole decor view, which holds the notice and
        // both buttons.
        View root = dialog.getWindow().getDecorView();
        // the agreement link opens the H5 agreement, the dialog stays
        TextView notice = (TextView) ShellTest.byText(root, "请您阅读并同意", true);
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        // The first ClickableSpan in the notice is taken as the agreement link; its intent must
        // name the agreement web page and carry a url ending in the agreement path.
        Intent agreement = nextStarted();
        assertEquals(AgreementWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("/index/index/agreement"));
        assertTrue(dialog.isShowing());

        // Agreeing closes the dialog and, on a first open, leads to the guide rather than straight
        // to main.
        ShellTest.byText(root, "同意").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(GuidePageActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Robolectric records started intents without launching them, so the guide is started here
        // by hand.
        GuidePageActivity guide = start(GuidePageActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pager.getAdapter().getCount());
        // pages leaving the pager need their image loaded first
        waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i).findViewById(R.id.iv_guide)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // Jumps to the last of the four pages (index 3) without animation; 100 ms then let the
        // pager settle before its children are clicked.
        pager.setCurrentItem(3, false);
        advance(100);
        // Every attached page view is clicked, so whichever child holds the last page is hit; the
        // expected result is a single start of main.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The default of true makes a missing key fail this check; only a stored false passes.
        assertFalse(SharedHelper.getBoolean(guide, "KEY_IS_FIRST_OPEN", true));
    }

    @Test
    public void agreementPageMustBeReadBeforeAgreeing() {
        // The agreement page is started on its own here, so the config is loaded first, as it
        // would be after the splash.
        loadConfig();
        AgreementWebViewActivity page = start(AgreementWebViewActivity.class,
                new Intent().putExtra("title", "用户协议").putExtra("url", server.baseUrl() + "/index/index/agreement"));
        assertTrue(texts(page.getWindow().getDecorView()).contains("用户协议"));
        Button agree = page.findViewById(R.id.btn_agree_act_agreement_webview);
        // Agreeing before any scroll is refused with a toast and the page stays open; 10 ms give
        // the toast time to be posted.
        agree.performClick();
        advance(10);
        assertEquals("请先阅读注册协议！", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // scrolling to the end of the text marks it read
        page.findViewById(R.id.web_act_agreement_webview).scrollTo(0, 10);
        agree.performClick();
        assertTrue(page.isFinishing());
        // getBooleanExtra defaults to false, so the result must carry isRead set to true
        // explicitly.
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("isRead", false));
    }

    @Test
    public void declineOpensNoPrivacyPageWhichRestartsSplash() {
        View root = privacyDialog().getWindow().getDecorView();
        // Declining opens the no-privacy page and leaves the first-open flag at its default of
        // true, so the next splash asks again.
        ShellTest.byText(root, "不同意").performClick();
        assertEquals(NoPrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(SharedHelper.getBoolean(TcApplication.getContxt(), "KEY_IS_FIRST_OPEN", true));

        NoPrivacyActivity page = start(NoPrivacyActivity.class, new Intent());
        // the page says what was declined and what its one button does
        assertTrue(texts(page.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("隐私政策") && t.contains("进入完整版")));
        // The first Button found in the page is taken as its only button, the one that leads back
        // to the full app.
        Button full = (Button) ShellTest.first(page.getWindow().getDecorView(), Button.class);
        full.performClick();
        // That button restarts the splash and finishes the no-privacy page.
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void statusOtherThanOneShowsMaintenanceDialog() {
        // The config store is shared across tests, so the status is set back to "1" in finally
        // even when an assertion fails.
        server.store().config().addProperty("status", "0");
        try {
            SplashActivity splash = start(SplashActivity.class, new Intent());
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog.findViewById(R.id.iv_info_bg));
            // The maintenance dialog cannot be cancelled, so only its exit button closes it; that
            // finishes the splash without starting any screen.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.findViewById(R.id.btn_exit).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(splash.isFinishing());
            assertNull(nextStarted());
        } finally {
            server.store().config().addProperty("status", "1");
        }
    }

    @Test
    public void configFailureUsesStoredRowElseErrorPage() {
        // Points every request at an address where the config request cannot succeed; with no
        // stored config row the splash shows the connection error and starts nothing.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitUntil(() -> texts(splash.getWindow().getDecorView()).contains("连接失败，服务器貌似出了点问题！"));
        assertNull(nextStarted());

        // One good load stores a config row, then the domain is broken again so the next splash
        // must fall back to that row.
        RetrofitUrlManager.getInstance().setGlobalDomain(server.baseUrl());
        loadConfig();
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1");
        // the stored row alone does not pass a first open, whose privacy terms are not yet agreed
        SplashActivity first = start(SplashActivity.class, new Intent());
        waitUntil(() -> texts(first.getWindow().getDecorView()).contains("连接失败，服务器貌似出了点问题！"));
        assertNull(nextStarted());
        // Once the first-open flag is false the stored row is enough; peekNextStartedActivity
        // waits without taking the intent, so nextStarted can still check it.
        SharedHelper.putBoolean(TcApplication.getContxt(), "KEY_IS_FIRST_OPEN", false);
        start(SplashActivity.class, new Intent());
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterOpenStoresBadgesAndCountsDownTheLaunchBanner() {
        // Marking the app as opened before skips the privacy dialog, which the null latest-dialog
        // check below confirms.
        SharedHelper.putBoolean(TcApplication.getContxt(), "KEY_IS_FIRST_OPEN", false);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        TextView countDown = splash.findViewById(R.id.mBtnCountDown);
        waitUntil(() -> countDown.getVisibility() == View.VISIBLE);
        assertNull(ShadowDialog.getLatestDialog());
        waitUntil(() -> BadgeNumUtil.Companion.getCacheBadge() != null); // its own request, answered apart from the ad's
        BadgeNum badges = BadgeNumUtil.Companion.getCacheBadge();
        JsonObject seeded = server.store().root().getAsJsonObject("badges");
        // The badge counts the app cached must match those seeded in the server store's badges
        // object.
        assertEquals(seeded.get("navDataCount").getAsInt(), badges.getNavDataCount());
        assertEquals(seeded.get("homeCase").getAsInt(), badges.getHomeCase());

        // The countdown shows 3, then after each 1000 ms step 2, 1 and 0 with no screen started;
        // the fourth second leads to main and finishes the splash.
        assertEquals("跳过3", countDown.getText().toString());
        View ad = splash.findViewById(R.id.iv_splash), screen = splash.getWindow().getDecorView();
        // The ad must match the screen's width and exceed three quarters of its height; with
        // integer maths a 1000 px screen needs more than 750 px.
        assertTrue("the launch ad fills the screen", ad.getWidth() == screen.getWidth() && ad.getHeight() > screen.getHeight() * 3 / 4);
        for (int left = 2; left >= 0; left--) {
            advance(1000);
            assertEquals("跳过" + left, countDown.getText().toString());
            assertNull(nextStarted());
        }
        advance(1000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipAndBannerTapLeaveTheSplash() {
        SharedHelper.putBoolean(TcApplication.getContxt(), "KEY_IS_FIRST_OPEN", false);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        TextView countDown = splash.findViewById(R.id.mBtnCountDown);
        waitUntil(() -> countDown.getVisibility() == View.VISIBLE);
        // Tapping the skip text goes to main at once; the 5000 ms that follow must not start main
        // a second time from the countdown.
        countDown.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        advance(5000);
        assertNull(nextStarted());

        SplashActivity again = start(SplashActivity.class, new Intent());
        TextView countDown2 = again.findViewById(R.id.mBtnCountDown);
        waitUntil(() -> countDown2.getVisibility() == View.VISIBLE);
        again.findViewById(R.id.iv_splash).performClick();
        // home first, then the banner's page above it (the last started comes out first)
        Intent target = nextStarted();
        assertEquals(H5Activity.class.getName(), target.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/index/index/gift", target.getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // no banner in the slot: straight to home
        JsonElement slot = server.store().root().getAsJsonObject("banners").remove("83");
        try {
            start(SplashActivity.class, new Intent());
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            server.store().root().getAsJsonObject("banners").add("83", slot);
        }
    }
}
