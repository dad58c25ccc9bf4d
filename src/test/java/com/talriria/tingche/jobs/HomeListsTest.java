/*
 * Drives the app's list screens (the news list, the column page with its brand tabs, and the
 * "more" lists) and checks what each tab's page shows and how paging stops. The helpers find the
 * page a ViewPager shows now from its visible fragment. They read that page's rows by binding each
 * adapter position into a fresh view holder, so a test can poll with waitUntil until the expected
 * rows appear. Paging tests mark the server log's size before pulling up and count only the
 * requests logged after that mark.
 */
package com.talriria.tingche.jobs;

import static com.talriria.tingche.jobs.HomeRecommendTest.pullUp;
import static com.talriria.tingche.jobs.HomeRecommendTest.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.ui.activity.MoreActivity;
import com.talriria.tingche.ui.activity.SubActivity;
import com.talriria.tingche.ui.activity.SubNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The news list pages, the column page with its brand tabs and the "more" lists; their paging rules. */
public class HomeListsTest extends AppTestBase {

    @Before
    public void freshInstall() {
        // reset runs before loadConfig, so each test starts with cleared preferences, no stored
        // user and ClickUtil's last-click time at zero.
        HomeRecommendTest.reset();
        loadConfig();
    }

    /** The page a ViewPager shows now: the view of the fragment its adapter marked visible, or null before one is. */
    static View currentPage(ViewPager pager) {
        // Only the activity's top-level fragments are searched, not nested ones, and the pager's
        // context must be a FragmentActivity or the cast fails.
        for (Fragment f : ((FragmentActivity) pager.getContext()).getSupportFragmentManager().getFragments()) {
            // Pages the adapter keeps off screen can also have views, so the user-visible hint is
            // what picks the selected page; the first match wins.
            if (f instanceof BaseFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        // This is null until a page is marked visible; rows turns null into an empty list, so a
        // waitUntil predicate keeps polling instead of throwing.
        return null;
    }

    /** The texts of every row of the page's list, each row bound by the list's own adapter as it scrolls into view. */
    @SuppressWarnings("unchecked")
    static List<String> rows(View page) {
        List<String> out = new ArrayList<>();
        if (page == null) {
            return out;
        }
        RecyclerView rv = page.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // Every position is bound, not only the rows laid out on screen, so rows below the fold
        // count too. A list with no adapter yet yields an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            out.addAll(texts(h.itemView));
        }
        return out;
    }

    static void selectTab(Activity a, int tabLayoutId, int index) {
        ((TabLayout) a.findViewById(tabLayoutId)).getTabAt(index).view.performClick();
        // Advances the clock after the click so the work the click posted can run before the
        // caller checks the page.
        advance(1000);
    }

    static String footerText(SmartRefreshLayout l) {
        View footer = footer(l);
        // Returns null while no footer shows, so an equals test inside waitUntil simply stays
        // false.
        return footer == null ? null : ((TextView) footer).getText().toString();
    }

    static View footer(SmartRefreshLayout l) {
        // Only the layout's direct children are checked, and only a ClassicsFooter that is visible
        // counts.
        for (int i = 0; i < l.getChildCount(); i++) {
            if (l.getChildAt(i) instanceof ClassicsFooter && l.getChildAt(i).getVisibility() == View.VISIBLE) {
                return l.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void newsListPagesShowLatestAndHotNews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubNewsActivity.class).putExtra("type", SubNewsActivity.TYPE_LATEST);
        SubNewsActivity a = start(SubNewsActivity.class, intent);
        assertTrue("a back icon to tap", ((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getNavigationIcon() != null);
        ViewPager pager = a.findViewById(R.id.vp_content);
        waitUntil(() -> rows(currentPage(pager)).contains("国六排放新规解读"));
        List<String> latest = rows(currentPage(pager));
        // Rows come back in list order, so comparing their indexes checks that 机油标号怎么选 is listed
        // above 国六排放新规解读.
        assertTrue(latest.indexOf("机油标号怎么选") < latest.indexOf("国六排放新规解读"));

        selectTab(a, R.id.tablayout, 1);
        // Checking getCurrentItem as well keeps rows still bound on the first page from satisfying
        // the wait.
        waitUntil(() -> pager.getCurrentItem() == 1 && rows(currentPage(pager)).contains("冬季轮胎选购指南"));
        List<String> hot = rows(currentPage(pager));
        assertTrue(hot.indexOf("变速箱油多久换一次") < hot.indexOf("混动车型常见故障"));
        assertTrue(hot.indexOf("混动车型常见故障") < hot.indexOf("冬季轮胎选购指南"));
    }

    @Test
    public void columnPageShowsBrandTabsAndFiltersByBrand() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubActivity.class)
                .putExtra("title", "案例").putExtra("classid", "2").putExtra("type", "1");
        SubActivity a = start(SubActivity.class, intent);
        ViewPager pager = a.findViewById(R.id.viewpager);
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // The wait needs five tabs, 全部 at index 0 plus four brands, and the first page's rows
        // before any assertion reads them.
        waitUntil(() -> tabs.getTabCount() == 5 && rows(currentPage(pager)).contains("宝来怠速抖动"));
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertTrue("the add-brand button shows", ((android.widget.ImageView) a.findViewById(R.id.iv_add_item)).getDrawable() != null);
        assertEquals("大众", tabs.getTabAt(1).getText().toString());
        assertTrue(rows(currentPage(pager)).containsAll(List.of("奥迪A4L机油消耗", "卡罗拉空调不制冷")));
        // the brands are kept as the user's tabs
        assertTrue(SharedHelper.getString(RuntimeEnvironment.getApplication(), "BRANDLIST").contains("丰田"));

        selectTab(a, R.id.tablayout, 1);
        waitUntil(() -> pager.getCurrentItem() == 1 && rows(currentPage(pager)).contains("朗逸ABS灯常亮"));
        // The 大众 tab keeps 宝来怠速抖动 and drops 卡罗拉空调不制冷, which the 全部 tab showed.
        List<String> vw = rows(currentPage(pager));
        assertTrue(vw.contains("宝来怠速抖动"));
        assertFalse(vw.contains("卡罗拉空调不制冷"));

        // the add button opens the brand picker for a result
        a.findViewById(R.id.iv_add_item).performClick();
        Intent pick = nextStarted();
        // getIntExtra defaults to 0, so a value of 1 shows that the picker intent sets From
        // itself.
        assertEquals(1, pick.getIntExtra("From", 0));
    }

    @Test
    public void moreListsSplitByKind() {
        // The extra keys are spelled as the home screen's 更多 intents carry them (postion_id,
        // isAlbumn).
        Intent intent = new Intent().putExtra("title", "热门案例").putExtra("isVip", false).putExtra("isAlbumn", false).putExtra("postion_id", 3);
        MoreActivity a = start(MoreActivity.class, intent);
        ViewPager pager = a.findViewById(R.id.vp_content);
        waitUntil(() -> rows(currentPage(pager)).contains("卡罗拉空调不制冷"));
        // The title and the tab labels are read from the whole window because they are not rows of
        // any page.
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(List.of("热门案例", "免费案例", "VIP专享", "付费案例")));
        assertFalse(rows(currentPage(pager)).contains("奔驰C级仪表故障灯"));

        selectTab(a, R.id.tablayout, 1);
        waitUntil(() -> pager.getCurrentItem() == 1 && rows(currentPage(pager)).contains("奔驰C级仪表故障灯"));
        // Each tab lists only its own kind: 奔驰C级仪表故障灯 shows on tab 1 alone, and 卡罗拉空调不制冷 shows on
        // tab 0 alone.
        assertFalse(rows(currentPage(pager)).contains("卡罗拉空调不制冷"));

        // the paid cases, labelled 付费
        selectTab(a, R.id.tablayout, 2);
        waitUntil(() -> pager.getCurrentItem() == 2 && rows(currentPage(pager)).contains("宝马3系冷却液报警"));
        assertTrue(rows(currentPage(pager)).contains("付费"));
        assertFalse(rows(currentPage(pager)).contains("奔驰C级仪表故障灯"));
    }

    /** The "more" of 高端车型 and of VIP专享 (positions 5 and 7, as the app numbers them) list those sections' items. */
    @Test
    public void highEndAndVipMoreListTheirSections() {
        View root = HomeRecommendTest.openHome().getWindow().getDecorView();
        ((View) HomeRecommendTest.find(root, "高端车型").getParent()).findViewById(R.id.tv_more).performClick();
        Intent highEnd = nextStarted();
        // Moves the clock between the two taps; ClickUtil keeps a last-click time, which reset
        // also clears.
        advance(1000);
        ((View) HomeRecommendTest.find(root, "VIP专享").getParent()).findViewById(R.id.tv_more).performClick();
        Intent vip = nextStarted();

        MoreActivity a = start(MoreActivity.class, highEnd);
        ViewPager pager = a.findViewById(R.id.vp_content);
        // The high-end list is checked on its second tab and the VIP list on its first.
        selectTab(a, R.id.tablayout, 1);
        waitUntil(() -> pager.getCurrentItem() == 1 && rows(currentPage(pager)).contains("新能源高压系统"));
        MoreActivity b = start(MoreActivity.class, vip);
        ViewPager vipPager = b.findViewById(R.id.vp_content);
        waitUntil(() -> rows(currentPage(vipPager)).contains("奔驰C级仪表故障灯"));
    }

    /** Paging: load-more asks the next page number; an empty page ends paging, so a further pull asks nothing. */
    @Test
    public void emptyPageEndsPaging() {
        // news list: 7 news on page 0 of 8
        SubNewsActivity news = start(SubNewsActivity.class, new Intent().putExtra("type", SubNewsActivity.TYPE_LATEST));
        ViewPager pager = news.findViewById(R.id.vp_content);
        waitUntil(() -> rows(currentPage(pager)).contains("国六排放新规解读"));
        SmartRefreshLayout refresh = currentPage(pager).findViewById(R.id.refreshlayout);
        // This is the log's size before the pull; requests counts only the entries logged after
        // this mark.
        int mark = server.log().size();
        pullUp(refresh);
        // The first pull gets an empty page back, so the footer switches to its end text.
        waitUntil(() -> "没有更多数据了".equals(footerText(refresh)));
        // Lets the layout settle before the row and the footer are measured.
        advance(100);
        // the last row stays whole above the footer
        RecyclerView list = currentPage(pager).findViewById(R.id.recyclerview);
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        // The last row's bottom may not pass the footer's top. findViewByPosition gives null when
        // that row is not laid out, which also fails the check.
        assertTrue("last row above the footer", last != null && top(last) + last.getHeight() <= top(footer(refresh)));
        pullUp(refresh);
        advance(500);
        // One request in all: the first pull asked for the next page, and the second pull, made
        // after paging ended, asked for nothing.
        assertEquals(1, requests(mark, "/video/morecase"));

        // column page: 8 cases fill page 0; page 1 is empty
        Intent intent = new Intent().putExtra("title", "案例").putExtra("classid", "2").putExtra("type", "1");
        SubActivity sub = start(SubActivity.class, intent);
        ViewPager subPager = sub.findViewById(R.id.viewpager);
        waitUntil(() -> rows(currentPage(subPager)).contains("宝来怠速抖动"));
        SmartRefreshLayout subRefresh = currentPage(subPager).findViewById(R.id.refreshlayout);
        mark = server.log().size();
        pullUp(subRefresh);
        waitUntil(() -> "没有更多数据了".equals(footerText(subRefresh)));
        pullUp(subRefresh);
        advance(500);
        // The column page follows the same rule on its own route.
        assertEquals(1, requests(mark, "/column/index"));
        // The empty page appended nothing, so a first-page row is still listed exactly once.
        assertEquals(1, rows(currentPage(subPager)).stream().filter("宝来怠速抖动"::equals).count());
    }
}
