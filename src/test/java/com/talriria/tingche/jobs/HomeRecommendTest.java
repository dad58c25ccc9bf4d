package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.kt.ui.activity.FeedBackListActivity;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.MoreActivity;
import com.talriria.tingche.ui.activity.SubActivity;
import com.talriria.tingche.ui.activity.mine.MyIntegralActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home tab's recommended feed, its batches, the popup ad, the rate prompt and the bottom card. */
public class HomeRecommendTest extends AppTestBase {

    /** Each test starts from a fresh install: no stored preferences, nobody logged in. */
    @Before
    public void freshInstall() {
        reset();
    }

    static void reset() {
        try {
            // a fresh process: ClickUtil's last-click time (static) starts again
            java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SharedHelper.clear(RuntimeEnvironment.getApplication());
        SharedHelper.remove(RuntimeEnvironment.getApplication(), "KEY_IS_GUIDE");
        SQLite.delete().from(UserInfo.class).execute();
    }

    /** MainActivity as the app starts it after loadConfig(), its window focused, the feed loaded. */
    static MainActivity openHome() {
        loadConfig();
        MainActivity a = build(MainActivity.class, new Intent()).setup().windowFocusChanged(true).get();
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("自动变速箱拆装"));
        return a;
    }

    /** The first view under root showing exactly this text, else null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The "换一批" footer of the list whose header says title. */
    static View changeOf(View root, String title) {
        View header = find(root, title);
        View v = header;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        RecyclerView rv = (RecyclerView) v.getParent();
        View footer = rv.getChildAt(rv.getChildCount() - 1);
        return footer.findViewById(R.id.tv_chage);
    }

    /** Clicks the list row (the RecyclerView child) that holds the view. */
    static void clickRow(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Pulls a refresh layout up at the end of its content (a load-more). */
    static void pullUp(SmartRefreshLayout l) {
        l.getChildAt(0).scrollBy(0, 1_000_000);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The number of requests the server logged for a route since the given log size. */
    static long requests(int since, String route) {
        List<String> log = server.log();
        return log.subList(since, log.size()).stream().filter(l -> l.startsWith("POST " + route + " ")).count();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses the "换一批" of the list whose header says title; answers the toast it brings. */
    static String change(View root, String title) {
        int toasts = ShadowToast.shownToastCount();
        changeOf(root, title).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        return lastToast();
    }

    /** A section header reads its title at the left, 更多 at the right end of the title's row. */
    static void assertHeaderRow(View root, String title) {
        View t = find(root, title), more = ((View) t.getParent()).findViewById(R.id.tv_more);
        assertTrue("更多 on the title's row", sameRow(t, more));
        assertBeside(t, more);
        assertEquals(((View) t.getParent()).getWidth(), more.getRight());
    }

    /** 换一换's mark stands beside its word. */
    static void assertMarkBeside(View change) {
        View mark = ((View) change.getParent()).findViewById(R.id.iv_circle);
        assertTrue("the mark on the word's row", sameRow(change, mark));
        assertBeside(change, mark);
    }

    /** The list row that holds the view shows its VIP/付费/免费 badge as a small mark on its cover, its title clear of it. */
    static void assertBadgeOnCover(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        View badge = v.findViewById(R.id.btn_watch_limit), cover = v.findViewById(R.id.iv_item_cover);
        int[] b = new int[2], c = new int[2];
        badge.getLocationOnScreen(b);
        cover.getLocationOnScreen(c);
        assertTrue("a small mark within the cover", b[0] >= c[0] && b[1] >= c[1] && b[0] + badge.getWidth() <= c[0] + cover.getWidth()
                && b[1] + badge.getHeight() <= c[1] + cover.getHeight() && 2 * badge.getWidth() <= cover.getWidth());
        int[] t = new int[2];
        v.findViewById(R.id.tv_title).getLocationOnScreen(t);
        assertTrue("the title stands clear of the cover and its mark", t[0] > c[0] + cover.getWidth());
    }

    /** A page's module menu takes the height of its rows: the indicator after it starts right below the entry's row. */
    static void assertMenuFits(View page, String entry) {
        View row = (View) find(page.findViewById(R.id.pagemenu), entry).getParent();
        assertEquals(top(row) + row.getHeight(), top(page.findViewById(R.id.mIndicator)));
    }

    @Test
    public void recommendedFeedShowsServerSectionsAndOpensModules() {
        MainActivity a = openHome();
        View root = a.getWindow().getDecorView();
        List<String> t = texts(root);
        // the four tabs, the modules and every section with the server's first batch
        assertTrue(t.containsAll(List.of("推荐", "案例", "VIP", "资讯", "新手引导", "课程", "资料库")));
        assertTrue(t.containsAll(List.of("精选课程", "自动变速箱拆装", "故障码读取与清除", "热门案例", "奔驰C级仪表故障灯",
                "高端车型", "豪华车空气悬架", "最近更新", "文本案例", "机油标号怎么选", "VIP专享", "雅阁变速箱异响")));
        assertFalse(t.contains("发动机原理入门"));
        // a free case is labelled as the list labels it
        View free = find(root, "卡罗拉空调不制冷");
        while (!(free.getParent() instanceof RecyclerView)) {
            free = (View) free.getParent();
        }
        assertTrue(texts(free).contains("免费"));
        assertBadgeOnCover(free);
        // a course row's badge is a small mark beside its date
        View courseRow = find(root, "自动变速箱拆装");
        while (!(courseRow.getParent() instanceof RecyclerView)) {
            courseRow = (View) courseRow.getParent();
        }
        View date = courseRow.findViewById(R.id.tv_add_time), badge = courseRow.findViewById(R.id.btn_watch_limit);
        assertTrue("a small mark beside its date", badge.isShown() && sameRow(date, badge) && badge.getHeight() < courseRow.findViewById(R.id.iv_module_bg).getHeight());
        // the headers, the change footers and the one row of modules as they read
        assertHeaderRow(root, "精选课程");
        assertHeaderRow(root, "热门案例");
        assertMarkBeside(changeOf(root, "热门案例"));
        assertMenuFits(root, "资料库");

        // a module without a url opens the column page with its class and type
        clickRow(find(root, "资料库"));
        Intent sub = nextStarted();
        assertEquals(SubActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("4", sub.getStringExtra("classid"));
        assertEquals("1", sub.getStringExtra("type"));
        // it lists the column's own cases
        androidx.viewpager.widget.ViewPager bank = start(SubActivity.class, sub).findViewById(R.id.viewpager);
        waitUntil(() -> HomeListsTest.rows(HomeListsTest.currentPage(bank)).contains("奥迪A4L机油消耗"));
        assertFalse(HomeListsTest.rows(HomeListsTest.currentPage(bank)).contains("宝来怠速抖动"));
        // 课程 opens its column as a course list
        advance(1000);
        clickRow(find(root, "课程"));
        SubActivity courses = start(SubActivity.class, nextStarted());
        androidx.viewpager.widget.ViewPager pager = courses.findViewById(R.id.viewpager);
        waitUntil(() -> HomeListsTest.rows(HomeListsTest.currentPage(pager)).contains("发动机原理入门"));
        // a course row: its title beside the cover, the row not much taller than the cover
        RecyclerView list = HomeListsTest.currentPage(pager).findViewById(R.id.recyclerview);
        waitUntil(() -> list.getChildCount() > 0);
        View course = list.getChildAt(0), title = course.findViewById(R.id.tv_title), cover = course.findViewById(R.id.iv_item_cover);
        assertBeside(cover, title);
        assertTrue(top(title) >= top(cover));
        assertTrue(course.getHeight() + " px", course.getHeight() < 2 * cover.getHeight());  // a line of text measures 41 px here
        // a brand tab lists that brand's courses
        HomeListsTest.selectTab(courses, R.id.tablayout, 1);
        waitUntil(() -> pager.getCurrentItem() == 1 && HomeListsTest.rows(HomeListsTest.currentPage(pager)).contains("故障码读取与清除"));
        assertTrue(HomeListsTest.rows(HomeListsTest.currentPage(pager)).contains("发动机原理入门"));
        assertFalse(HomeListsTest.rows(HomeListsTest.currentPage(pager)).contains("自动变速箱拆装"));

        // a section's "more" opens its full list
        View header = find(root, "精选课程");
        ((View) header.getParent()).findViewById(R.id.tv_more).performClick();
        Intent more = nextStarted();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("postion_id", 0));
        assertTrue(more.getBooleanExtra("isAlbumn", false));
    }

    @Test
    public void floatingTipOpensItsWebPage() {
        tapTip();
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/index/index/tools", h5.getStringExtra("url"));
    }

    /** Opens the home tab as user 1 and taps the floating tip, which comes once the bottom card has gone. */
    private static void tapTip() {
        loginAs("13800000001", "123456");
        MainActivity a = openHome();
        View card = a.findViewById(R.id.bottomAd);
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
        card.findViewById(R.id.mRlClose).performClick();
        View tip = a.findViewById(R.id.mIvTipBtn);
        WorksCreationTest.settle(tip::hasOnClickListeners);
        tip.performClick();
    }

    @Test
    public void floatingTipSwitchActsOnceOnTheMainScreenThen() {
        com.google.gson.JsonObject ad = server.store().root().getAsJsonObject("adList");
        ad.addProperty("type", "1");
        ad.addProperty("url", "4");
        try {
            tapTip();
            advance(10);
            assertEquals(MyIntegralActivity.class.getName(), nextStarted().getComponent().getClassName());
            // a main screen made later opens on its home tab, not on 我的积分
            openHome();
            advance(10);
            assertNull(nextStarted());
        } finally {
            ad.addProperty("type", "2");
            ad.addProperty("url", "{base}/index/index/tools");
        }
    }

    @Test
    public void swapBatchShowsNextBatchThenStartsOver() {
        MainActivity a = openHome();
        View root = a.getWindow().getDecorView();
        changeOf(root, "精选课程").performClick();
        waitUntil(() -> "换一换成功".equals(lastToast()));
        List<String> t = texts(root);
        assertTrue(t.contains("发动机原理入门"));
        assertTrue(t.contains("新能源高压系统"));
        assertFalse(t.contains("自动变速箱拆装"));

        // after the last batch the first comes again
        assertEquals("换一换成功", change(root, "精选课程"));
        waitUntil(() -> texts(root).contains("自动变速箱拆装") && !texts(root).contains("发动机原理入门"));

        // the case sections swap in the same way
        changeOf(root, "热门案例").performClick();
        waitUntil(() -> "换一换成功".equals(lastToast()) && texts(root).contains("宝来怠速抖动"));
    }

    @Test
    public void popupAdShowsWithinCommentTimeAndJumps() {
        SharedHelper.putLong(RuntimeEnvironment.getApplication(), "jump_market", System.currentTimeMillis() - 60_000);
        openHome();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue("the ad takes the dialog's width", d.findViewById(R.id.iv_ad).getWidth() > d.getWindow().getDecorView().getWidth() / 2);
        d.findViewById(R.id.iv_ad).performClick();
        assertFalse(d.isShowing());
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/index/index/vip", h5.getStringExtra("url"));
    }

    @Test
    public void ratePromptFollowsCommentTime() {
        // first open: the time is only recorded; no dialog, no popup ad
        int logStart = server.log().size();
        openHome();
        assertTrue(SharedHelper.getLong(RuntimeEnvironment.getApplication(), "jump_market") > 0);
        assertNull(ShadowDialog.getLatestDialog());
        ShadowDialog.reset();
        assertFalse(server.log().subList(logStart, server.log().size()).contains("POST /index/indexadlist -> 200"));

        // past comment_time (60 min): the praise dialog shows and the clock restarts
        long old = System.currentTimeMillis() - 61 * 60_000L;
        SharedHelper.putLong(RuntimeEnvironment.getApplication(), "jump_market", old);
        openHome();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d.findViewById(R.id.mBtnPraise));
        assertTrue(SharedHelper.getLong(RuntimeEnvironment.getApplication(), "jump_market") > old);
        d.findViewById(R.id.mBtnAdvice).performClick();
        assertFalse(d.isShowing());
        Intent next;
        do {
            next = nextStarted();
        } while (next != null && next.getComponent() == null);
        assertEquals(FeedBackListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bottomCardForLoggedInUsersAfterThreeSeconds() {
        loginAs("13800000001", "123456");
        MainActivity a = openHome();
        View card = a.findViewById(R.id.bottomAd);
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("开通VIP", ((TextView) card.findViewById(R.id.mTvSubTitle)).getText().toString());
        assertEquals("全部课程与资料畅享", ((TextView) card.findViewById(R.id.mTvTips)).getText().toString());
        card.findViewById(R.id.mLlSection).performClick();
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/index/index/vip", h5.getStringExtra("url"));
    }
}
