package com.talriria.tingche.jobs;

import static com.talriria.tingche.jobs.HomeRecommendTest.assertBadgeOnCover;
import static com.talriria.tingche.jobs.HomeRecommendTest.assertHeaderRow;
import static com.talriria.tingche.jobs.HomeRecommendTest.assertMarkBeside;
import static com.talriria.tingche.jobs.HomeRecommendTest.assertMenuFits;
import static com.talriria.tingche.jobs.HomeRecommendTest.change;
import static com.talriria.tingche.jobs.HomeRecommendTest.changeOf;
import static com.talriria.tingche.jobs.HomeRecommendTest.clickRow;
import static com.talriria.tingche.jobs.HomeRecommendTest.find;
import static com.talriria.tingche.jobs.HomeRecommendTest.lastToast;
import static com.talriria.tingche.jobs.HomeRecommendTest.openHome;
import static com.talriria.tingche.jobs.HomeRecommendTest.pullUp;
import static com.talriria.tingche.jobs.HomeRecommendTest.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.MoreActivity;
import com.talriria.tingche.ui.activity.SubActivity;
import com.talriria.tingche.ui.activity.SubNewsActivity;
import com.talriria.tingche.ui.fragment.main.HomeCaseFragment;
import com.talriria.tingche.ui.fragment.main.HomeVipFragment;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The home tab's 案例, VIP and 资讯 tabs. */
public class HomeTabsTest extends AppTestBase {

    @Before
    public void freshInstall() {
        HomeRecommendTest.reset();
    }

    /** Opens the home tab and clicks one of its top tabs; answers the tab's page. */
    static View openTab(MainActivity a, int index) {
        TabLayout tabs = a.findViewById(R.id.tablayout);
        tabs.getTabAt(index).view.performClick();
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getCurrentItem() == index);
        return pager;
    }

    /** The view of the first fragment of that kind, in the activity or nested in its fragments. */
    static View pageOf(FragmentManager fm, Class<?> kind) {
        for (Fragment f : fm.getFragments()) {
            View v = kind.isInstance(f) ? f.getView() : pageOf(f.getChildFragmentManager(), kind);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps a column of a tab's menu and answers the list page of the column page it opens. */
    static ViewPager openColumn(MainActivity a, Class<?> tab, String name) {
        advance(1000);
        clickRow(find(pageOf(a.getSupportFragmentManager(), tab).findViewById(R.id.pagemenu), name));
        return start(SubActivity.class, nextStarted()).findViewById(R.id.viewpager);
    }

    /** The visibility of the cover block of the list row (the RecyclerView child) that holds the view. */
    static int coverOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(R.id.rl_bg).getVisibility();
    }

    /** A page as the web view gets it. */
    static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    @Test
    public void caseTabShowsLatestAndHotCasesAndPages() {
        MainActivity a = openHome();
        View root = a.getWindow().getDecorView();
        openTab(a, 1);
        waitUntil(() -> texts(root).contains("奥迪A4L机油消耗") && texts(root).contains("最热"));
        List<String> t = texts(root);
        assertTrue(t.containsAll(List.of("最新", "发动机", "变速箱", "朗逸ABS灯常亮", "宝马3系冷却液报警", "轩逸起步闯车")));
        assertFalse(t.contains("宝来怠速抖动"));
        View page = pageOf(a.getSupportFragmentManager(), HomeCaseFragment.class);
        assertMenuFits(page, "发动机");
        assertBadgeOnCover(find(page, "朗逸ABS灯常亮"));

        // load-more asks page 1 of the latest cases; past the end the page is empty
        SmartRefreshLayout refresh = a.findViewById(R.id.mRefreshlayout);
        int mark = server.log().size();
        pullUp(refresh);
        waitUntil(() -> texts(root).contains("宝来怠速抖动"));
        assertTrue(texts(root).containsAll(List.of("奥迪A4L机油消耗", "雅阁变速箱异响")));
        pullUp(refresh);
        waitUntil(() -> "没有更多了...".equals(lastToast()));
        assertEquals(2, requests(mark, "/index/changecagelist"));

        // 最热 shows the hot list instead
        TabLayout caseTabs = a.findViewById(R.id.mTablayout);
        caseTabs.getTabAt(1).view.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.rv_latest).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_hot).getVisibility());

        // a column of the menu lists its own cases
        ViewPager engine = openColumn(a, HomeCaseFragment.class, "发动机");
        waitUntil(() -> HomeListsTest.rows(HomeListsTest.currentPage(engine)).contains("宝来怠速抖动"));
        assertFalse(HomeListsTest.rows(HomeListsTest.currentPage(engine)).contains("卡罗拉空调不制冷"));
    }

    @Test
    public void vipTabShowsVipSectionsAndMore() {
        MainActivity a = openHome();
        View root = a.getWindow().getDecorView();
        openTab(a, 2);
        waitUntil(() -> texts(root).contains("VIP精选课程") && texts(root).contains("雅阁变速箱异响"));
        assertTrue(texts(root).containsAll(List.of("VIP课程", "VIP案例", "VIP精选案例", "奔驰C级仪表故障灯")));
        View page = pageOf(a.getSupportFragmentManager(), HomeVipFragment.class);
        assertMenuFits(page, "VIP课程");
        assertHeaderRow(page, "VIP精选案例");
        assertMarkBeside(changeOf(page, "VIP精选案例"));
        assertBadgeOnCover(find(page, "雅阁变速箱异响"));

        // every VIP course is in the first batch, so a change brings that batch again
        assertEquals("换一换成功", change(root, "VIP精选课程"));
        assertTrue(texts(root).containsAll(List.of("新能源高压系统", "自动变速箱拆装")));

        // 高端车型 lists its VIP courses, as its change and its 更多 do
        View cars = a.findViewById(R.id.mRvVipHignCar);
        assertTrue(texts(cars).contains("新能源高压系统") && !texts(cars).contains("豪华车空气悬架"));
        assertEquals("换一换成功", change(cars, "高端车型"));
        assertTrue(texts(cars).contains("新能源高压系统") && !texts(cars).contains("豪华车空气悬架"));
        ((View) find(cars, "高端车型").getParent()).findViewById(R.id.tv_more).performClick();
        ViewPager carMore = start(MoreActivity.class, nextStarted()).findViewById(R.id.vp_content);
        waitUntil(() -> HomeListsTest.rows(HomeListsTest.currentPage(carMore)).contains("新能源高压系统"));
        assertFalse(HomeListsTest.rows(HomeListsTest.currentPage(carMore)).contains("豪华车空气悬架"));
        advance(1000);

        View header = find(root, "VIP精选案例");
        ((View) header.getParent()).findViewById(R.id.tv_more).performClick();
        Intent more = nextStarted();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(more.getBooleanExtra("isVip", false));
        assertEquals(7, more.getIntExtra("postion_id", 0));

        // a column of the menu lists its own courses
        ViewPager courses = openColumn(a, HomeVipFragment.class, "VIP课程");
        waitUntil(() -> HomeListsTest.rows(HomeListsTest.currentPage(courses)).contains("自动变速箱拆装"));
        assertFalse(HomeListsTest.rows(HomeListsTest.currentPage(courses)).contains("发动机原理入门"));
    }

    @Test
    public void newsTabShowsNewsSwapsBatchesAndOpensDetail() {
        MainActivity a = openHome();
        View root = a.getWindow().getDecorView();
        openTab(a, 3);
        waitUntil(() -> texts(root).contains("热门资讯") && texts(root).contains("变速箱油多久换一次"));
        assertTrue(texts(root).containsAll(List.of("最新资讯", "机油标号怎么选", "混动车型常见故障", "电动车电池保养要点")));
        assertHeaderRow(root, "最新资讯");
        assertMarkBeside(changeOf(root, "最新资讯"));
        // a news item without a picture comes in the next latest batch and first in the hot list
        JsonObject bare = new JsonObject();
        bare.addProperty("item_name_chang", "无图资讯");
        bare.addProperty("memo_sum", "无图资讯");
        bare.addProperty("material_pic_path", "");
        bare.addProperty("create_time", "1700330000");
        bare.addProperty("click", "200");
        bare.addProperty("browse", "2000");
        server.store().add("news", "material_id", bare);
        // the 推荐 tab's 文本案例 lists the same position; its change leaves this section's place
        openTab(a, 0);
        assertEquals("换一换成功", change(root, "文本案例"));
        openTab(a, 3);
        MineTest.quiet();

        // the latest section's change brings its next batch
        changeOf(root, "最新资讯").performClick();
        waitUntil(() -> texts(a.findViewById(R.id.mRvLatestNews)).contains("冬季轮胎选购指南"));
        assertFalse(texts(a.findViewById(R.id.mRvLatestNews)).contains("机油标号怎么选"));
        // a row without a picture shows no cover block; one with a picture shows it
        assertEquals(View.GONE, coverOf(find(root, "无图资讯")));
        assertEquals(View.VISIBLE, coverOf(find(root, "冬季轮胎选购指南")));

        clickRow(find(root, "冬季轮胎选购指南"));
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/index/index/h5_news_detail?material_id=304", h5.getStringExtra("url"));
        // the page it loads is that article
        WebView web = (WebView) ShellTest.first(start(H5Activity.class, h5).getWindow().getDecorView(), WebView.class);
        String page = fetch(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("<h1>冬季轮胎选购指南</h1>") && page.contains("雪地胎"));
        // the link its share hands on (H5Activity's sharePage address) opens the same article
        page = fetch(h5.getStringExtra("url").replace("index/index/h5_news_detail", "web_news_detail"));
        assertTrue(page, page.contains("<h1>冬季轮胎选购指南</h1>") && page.contains("雪地胎"));

        View header = find(root, "热门资讯");
        ((View) header.getParent()).findViewById(R.id.tv_more).performClick();
        Intent sub = nextStarted();
        assertEquals(SubNewsActivity.class.getName(), sub.getComponent().getClassName());
        // it opens on its hot tab, whose rows show covers the same way
        ViewPager hot = start(SubNewsActivity.class, sub).findViewById(R.id.vp_content);
        assertEquals(1, hot.getCurrentItem());
        waitUntil(() -> HomeListsTest.currentPage(hot) != null && find(HomeListsTest.currentPage(hot), "变速箱油多久换一次") != null);
        assertEquals(View.GONE, coverOf(find(HomeListsTest.currentPage(hot), "无图资讯")));
        assertEquals(View.VISIBLE, coverOf(find(HomeListsTest.currentPage(hot), "变速箱油多久换一次")));

        // the latest section's last batch, then its first again
        assertEquals("换一换成功", change(root, "最新资讯"));
        assertEquals("换一换成功", change(root, "最新资讯"));
        waitUntil(() -> texts(a.findViewById(R.id.mRvLatestNews)).contains("机油标号怎么选"));
    }
}
