/*
 * Checks how push payloads become screens, how vendor push tokens reach the server and are
 * dropped, when the share prompt is allowed, and that ad calls add nothing. Each push case starts
 * PushActivity with the payload in its intent. It expects the activity to finish at once and reads
 * the next intent started; open and jpush wrap that step. App-wide statics are reset through
 * ShellTest before and after every test, so state from one case cannot leak into the next.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.push.PushActivity;
import com.talriria.tingche.receive.MyJPushMessageReceiver;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.mine.MyWalletActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.ad.AdProviderTypeKt;

import cn.jpush.android.api.NotificationMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Opening a push, vendor push tokens, the share prompt, ads never shown. */
public class PushShareTest extends AppTestBase {

    /**
     * Carrying both annotations makes this single method run before and after each test.
     */
    @Before
    @After
    public void reset() {
        ShellTest.resetAppStatics();
    }

    /** Opens PushActivity as the app does for a push and answers the screen it started. */
    private static Intent open(Intent push) {
        // setClass retargets the given payload intent at PushActivity. Whatever it starts, the
        // page must close itself straight away.
        PushActivity activity = start(PushActivity.class, push.setClass(RuntimeEnvironment.getApplication(), PushActivity.class));
        assertTrue(activity.isFinishing());
        // Returns null when the page started nothing, which the empty and unreadable cases rely
        // on.
        return nextStarted();
    }

    private static Intent jpush(String json) {
        return open(new Intent().putExtra("pushStr", json));
    }

    @Test
    public void openedNotificationJumpsByType() {
        loadConfig();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"type\":\"1\",\"title\":\"活动\",\"url\":\"" + server.baseUrl() + "/index/index/gift\"}";
        // The receiver gets a type 1 notification with a title and a link under the test server.
        // It must start PushActivity rather than the target page.
        new MyJPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Intent push = nextStarted();
        assertEquals(PushActivity.class.getName(), push.getComponent().getClassName());

        // Type 1 leads to the web page, with the link and title copied through and the jpush flag
        // set.
        Intent h5 = open(push);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/index/index/gift", h5.getStringExtra("url"));
        assertEquals("活动", h5.getStringExtra("title"));
        assertTrue(h5.getBooleanExtra("jpush", false));

        Intent home = jpush("{\"type\":\"0\"}");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home", home.getStringExtra("switch_tab"));
        // Type 0 selects the home tab, and the started MainActivity shows iv_record.
        assertTrue(start(MainActivity.class, home).findViewById(R.id.iv_record).isShown());

        Intent album = jpush("{\"type\":\"3\",\"material_id\":\"101\"}");
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        // Type 3 passes material_id on as productionId.
        assertEquals("101", album.getStringExtra("productionId"));

        Intent news = jpush("{\"type\":\"4\",\"title\":\"资讯\",\"material_id\":\"301\"}");
        // For type 4 the link is built from the server base URL, the news detail path and the
        // material_id.
        assertEquals(server.baseUrl() + "/index/index/h5_news_detail?material_id=301", news.getStringExtra("url"));

        Intent dataBank = jpush("{\"type\":\"5\",\"url\":\"2\"}");
        // For type 5 the url field picks the destination: 2 gives the data_bank tab and 9 the
        // wallet screen. The vendor cases below add 3 for faqs and 4 for mine.
        assertEquals(MainActivity.class.getName(), dataBank.getComponent().getClassName());
        assertEquals("data_bank", dataBank.getStringExtra("switch_tab"));
        assertEquals(MyWalletActivity.class.getName(), jpush("{\"type\":\"5\",\"url\":\"9\"}").getComponent().getClassName());

        // a video push without its ids falls back to the home screen
        Intent video = jpush("{\"type\":\"7\",\"material_id\":\"\"}");
        assertEquals(MainActivity.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void vendorChannelPushesCarryTheirExtras() {
        loadConfig();
        // Vendor channels carry the payload either as the intent's data string or under
        // JMessageExtra. In both cases the usable fields are nested inside n_extras.
        Intent viaData = open(new Intent().setData(Uri.parse("{\"n_extras\":{\"type\":\"5\",\"url\":\"3\"}}")));
        assertEquals("faqs", viaData.getStringExtra("switch_tab"));

        Intent viaExtras = open(new Intent().putExtra("JMessageExtra", "{\"n_extras\":{\"type\":\"5\",\"url\":\"4\"}}"));
        assertEquals("mine", viaExtras.getStringExtra("switch_tab"));

        // nothing to read, or unreadable: the page just closes
        assertNull(open(new Intent()));
        // Neither an empty intent nor text that is not JSON starts anything, so open returns null
        // for both.
        assertNull(jpush("not json"));
    }

    @Test
    public void vendorTokenIsUploadedAndClearedWithTheSession() {
        LoginBean.DataBean user = loginAs("13800000001", "123456");
        server.store().root().add("versions", new com.google.gson.JsonArray());
        MainActivity main = start(MainActivity.class, new Intent());
        // One broadcast carries both vendor tokens. The upload is asynchronous, so the test polls
        // the stored user until the first token appears, then checks the second token and the
        // brand number sent with them.
        main.sendBroadcast(new Intent("UPLOAD_PUSH_TOKEN").putExtra("OPPO_TOKEN", "oppo-1").putExtra("HUAWEI_TOKEN", "hw-1"));
        JsonObject stored = server.store().userById("1");
        waitUntil(() -> "oppo-1".equals(stored.has("token_oppo") ? stored.get("token_oppo").getAsString() : null));
        assertEquals("hw-1", stored.get("token_hw").getAsString());
        assertEquals(AppUtil.getBrandNum(), stored.get("mobile_brand").getAsString());

        // Clearing the tokens also ends the session: the app reports logged out, and the server no
        // longer maps the old token to a user.
        main.sendBroadcast(new Intent("CLEAR_PUSH_TOKEN"));
        waitUntil(() -> !AppUtil.isLogin());
        assertNull(server.store().userIdOf(user.getToken()));
    }

    @Test
    public void sharePromptFollowsSwitchIntervalAndChance() {
        loadConfig();
        // switched off: never
        for (int i = 0; i < 3000; i++) {
            assertFalse(AppUtil.caculateShare());
        }
        server.store().config().addProperty("is_share_switch", "1");
        try {
            // Reloads so the app picks up the switch just turned on.
            loadConfig();
            boolean shown = false;
            // Stops at the first true, so up to 5000 tries must produce one prompt.
            for (int i = 0; i < 5000 && !shown; i++) {
                shown = AppUtil.caculateShare();
            }
            assertTrue(shown);
            long last = SharedHelper.getLong(TcApplication.getContxt(), "LAST_SHARED_TIME");
            // The stored time must fall within the last minute, which shows this prompt wrote it.
            assertTrue(System.currentTimeMillis() - last < 60_000);
            // within popup_time of the last prompt: never
            for (int i = 0; i < 3000; i++) {
                assertFalse(AppUtil.caculateShare());
            }
        } finally {
            // Restores the switch even if an assertion fails, so later tests see the original
            // config.
            server.store().config().addProperty("is_share_switch", "0");
        }
    }

    @Test
    public void thirdPartyAdsAreNeverShown() {
        loadConfig();
        loginAs("13800000001", "123456");
        H5Activity news = start(H5Activity.class, new Intent()
                .putExtra("title", "资讯").putExtra("url", server.baseUrl() + "/index/index/h5_news_detail?material_id=301"));
        AdHelper ads = new AdHelper();
        // All three ad checks are false on an open news page.
        assertFalse(ads.canPlaySplashAd() || ads.canPlayAdBanner() || ads.canPlayInterAd());
        FrameLayout container = new FrameLayout(news);
        View top = new View(news);
        ads.showBannerAd(news, container, top, AdProviderTypeKt.BIG_BANNER);
        ads.showInterAd(news);
        // After a banner and an interstitial are requested and the clock moves 1000 ms, nothing
        // was added to the container, the view above it stays visible, and no dialog was ever
        // shown.
        advance(1000);
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, top.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
