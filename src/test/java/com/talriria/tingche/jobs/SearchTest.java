/*
 * Drives the global search page under Robolectric against the test server's store. open loads the
 * config, starts the page and waits for its hot tags. tab finds a result tab's fragment by its
 * class, and search types a word and taps the search label. The first test walks hot tags, result
 * tabs and the author list, then checks back navigation and the stored history. The second covers
 * the empty-word toast, recommendations when nothing matches, paging, and row views rebound from
 * earlier results. Both tests share the page's one search box, so each tab switch is followed by a
 * fresh search and by waits on the list expected.
 */
package com.talriria.tingche.jobs;

import static com.talriria.tingche.jobs.HomeRecommendTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.kt.ui.fragment.SearchFaqListFragment;
import com.talriria.tingche.ui.activity.HomeSearchPageActivity;
import com.talriria.tingche.ui.fragment.search.SearchAuthorListFragment;
import com.talriria.tingche.ui.fragment.search.SearchCaseListFragment;
import com.talriria.tingche.ui.fragment.search.SearchCourseListFragment;
import com.talriria.tingche.ui.fragment.search.SearchNewsListFragment;
import com.talriria.tingche.kt.ui.activity.UserWorkActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The global search: hot tags, history, tabs of results, recommendations, authors. */
public class SearchTest extends QaBaseTest {

    /**
     * loadConfig runs before the page starts. Waiting for at least three hot-tag children means
     * callers can click child 1 or compare children 0 and 1 on views that are really there.
     */
    private static HomeSearchPageActivity open() {
        loadConfig();
        HomeSearchPageActivity s = start(HomeSearchPageActivity.class, new Intent());
        ViewGroup hot = s.findViewById(R.id.tagFlowLayout);
        waitUntil(() -> hot.getChildCount() >= 3);
        return s;
    }

    /**
     * Maps an index to a fragment class: 0 news, 1 cases, 2 courses, 3 FAQ, and any other index
     * authors. It returns the first fragment of that class the activity's manager holds. If there
     * is none, it throws an AssertionError naming the index, so tab(s, 3) fails with "no tab 3".
     */
    private static Fragment tab(HomeSearchPageActivity s, int i) {
        Class<?> kind = i == 0 ? SearchNewsListFragment.class : i == 1 ? SearchCaseListFragment.class : i == 2 ? SearchCourseListFragment.class : i == 3 ? SearchFaqListFragment.class : SearchAuthorListFragment.class;
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + i);
    }

    /**
     * Sets the box text directly and clicks the search label, so the word runs on whichever tab is
     * selected. Callers then wait for the list they expect rather than for the request.
     */
    private static void search(HomeSearchPageActivity s, String text) {
        ((EditText) s.findViewById(R.id.et_home_search)).setText(text);
        click(s.findViewById(R.id.tv_home_search));
    }

    /**
     * Every word searched here is pushed into the stored history, which the end of the test checks
     * newest first.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs' real text widths
    public void hotTagsHistoryTabsAndAuthors() {
        HomeSearchPageActivity s = open();
        EditText box = s.findViewById(R.id.et_home_search);
        assertEquals("怠速抖动", box.getHint().toString());
        ViewGroup hot = s.findViewById(R.id.tagFlowLayout);
        // Passing texts(hot) as the message prints every tag label when the expected tag is
        // missing.
        assertTrue(texts(hot).toString(), texts(hot).contains("正时"));
        // it opens idle: no result tabs, no load of an empty word
        assertEquals(View.GONE, s.findViewById(R.id.searchlayout).getVisibility());
        assertNull(toast());
        // The back button's parent row must have a top above 0, that is, below the status bar and
        // not under it.
        assertTrue("the search row below the status bar", top((View) s.findViewById(R.id.iv_back).getParent()) > 0);
        // each tag stands apart: a gap between one tag's text and the next one's
        TextView t0 = hot.getChildAt(0).findViewById(R.id.tv_tag_name), t1 = hot.getChildAt(1).findViewById(R.id.tv_tag_name);
        // Tag 1's text start minus tag 0's text start, minus tag 0's measured text width, is the
        // blank between the two words. It must exceed 16dp scaled by the display density, for
        // example more than 32 pixels at density 2.
        assertTrue(hot.getChildAt(1).getLeft() + t1.getTotalPaddingLeft() - hot.getChildAt(0).getLeft() - t0.getTotalPaddingLeft()
                - t0.getPaint().measureText(t0.getText().toString()) > 16 * s.getResources().getDisplayMetrics().density);

        // Clicking a hot tag fills the box and shows the result layout. The store's count for that
        // tag reaching 9 shows the click was reported to the server.
        click(hot.getChildAt(1));
        assertEquals("正时", box.getText().toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.searchlayout).getVisibility());
        waitUntil(() -> "9".equals(server.store().find("hotKeys", "title", "正时").get("count").getAsString()));

        search(s, "捷达");
        TabLayout tabs = s.findViewById(R.id.tablayout);
        // The TextView children of every tab must each lay out on one line, which relies on the
        // native graphics mode measuring real text.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ViewGroup tab = tabs.getTabAt(i).view;
            for (int j = 0; j < tab.getChildCount(); j++) {
                if (tab.getChildAt(j) instanceof TextView) {
                    assertEquals("each tab's word on one line", 1, ((TextView) tab.getChildAt(j)).getLineCount());
                }
            }
        }
        // Tab 3 holds the FAQ fragment. Its view is read after selection, and the list must settle
        // at exactly one row for the word.
        click(tabs.getTabAt(3).view);
        RecyclerView faqs = tab(s, 3).getView().findViewById(R.id.mRvList);
        waitUntil(() -> count(faqs) == 1);
        assertTrue(texts(row(faqs, 0)).toString().contains("捷达冷车启动困难怎么办"));
        assertEquals("the asker first, then the question", "老王修车", texts(row(faqs, 0)).get(0));
        // a course row's title stands first, beside its cover
        click(tabs.getTabAt(2).view);
        MineTest.quiet(); // the tab's own re-run of the word is answered first
        search(s, "发动机");
        RecyclerView courses = tab(s, 2).getView().findViewById(R.id.rv_content);
        waitUntil(() -> find(courses, "发动机原理入门") != null);
        // The course is read from row 1, so the matching course is expected second in the adapter.
        View course = row(courses, 1);
        assertEquals("发动机原理入门", texts(course).get(0));
        assertBeside(course.findViewById(R.id.iv_item_cover), course.findViewById(R.id.tv_title));

        click(tabs.getTabAt(4).view);
        search(s, "李技师");
        RecyclerView authors = tab(s, 4).getView().findViewById(R.id.rv_content);
        // The author list is awaited at two rows, and the searched author is read from row 1.
        waitUntil(() -> count(authors) == 2);
        assertTrue(texts(row(authors, 1)).contains("李技师"));
        click(row(authors, 1));
        // Clicking the author row must start the user's work page with the uid extra "2".
        Intent work = nextStarted();
        assertEquals(UserWorkActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("2", work.getStringExtra("uid"));

        // Back from the results returns to the idle layout and leaves the page open.
        s.onBackPressed();
        assertEquals(View.VISIBLE, s.findViewById(R.id.unSearchLayout).getVisibility());
        String history = SharedHelper.getString(TcApplication.getContxt(), "search_history");
        // The history is a JSON array stored newest first, so the four words of this test appear
        // in the reverse of the order they were searched.
        assertTrue(history, history.startsWith("[\"李技师\",\"发动机\",\"捷达\",\"正时\""));
        assertTrue(texts(s.findViewById(R.id.flowlayout_search_history)).contains("捷达"));
        // Clearing stores the empty array "[]" under the same key.
        click(s.findViewById(R.id.tv_clear_history));
        assertEquals("[]", SharedHelper.getString(TcApplication.getContxt(), "search_history"));
        HomeSearchPageActivity idle = open(); // back from the page as it opens leaves it
        idle.onBackPressed();
        assertTrue(idle.isFinishing());
    }

    /**
     * An empty word only toasts. Words with no match fall back to recommendations, and paging and
     * rebound rows are checked on the news, author and case tabs.
     */
    @Test
    public void emptyQueryRefusedAndNoMatchRecommends() {
        HomeSearchPageActivity s = open();
        // Searching with an empty box must toast and keep the idle layout visible.
        click(s.findViewById(R.id.tv_home_search));
        assertEquals("搜索内容不能为空", toast());
        assertEquals(View.VISIBLE, s.findViewById(R.id.unSearchLayout).getVisibility());

        // the news tab recommends the most clicked news; a row without a picture shows no cover block
        JsonObject bare = new JsonObject();
        bare.addProperty("item_name_chang", "无图资讯");
        bare.addProperty("material_pic_path", "");
        bare.addProperty("click", "200");
        // The news item has an empty picture path and a click count of 200, so it ranks among the
        // most-clicked recommendations. "material_id" names the key field for the new entry.
        server.store().add("news", "material_id", bare);
        search(s, "无此作者");
        View news = tab(s, 0).getView().findViewById(R.id.rv_recommend);
        // Both conditions are awaited together: the recommend list is visible because nothing
        // matched, and the added item is bound into it.
        waitUntil(() -> news.getVisibility() == View.VISIBLE && find(news, "无图资讯") != null);
        assertEquals(View.GONE, HomeTabsTest.coverOf(find(news, "无图资讯")));
        ((RecyclerView) news).scrollToPosition(2);
        // Scrolling to position 2 binds rows further down, so a row with a picture is checked for
        // a visible cover after one without a picture.
        waitUntil(() -> find(news, "变速箱油多久换一次") != null);
        assertEquals(View.VISIBLE, HomeTabsTest.coverOf(find(news, "变速箱油多久换一次")));
        // a pull-up under the recommendations brings the next ones, none of the shown ones again
        SmartRefreshLayout more = tab(s, 0).getView().findViewById(R.id.refreshlayout);
        // swipeUp pulls the refresh layout to load the next page. The footer reading 没有更多数据了 marks
        // the end.
        swipeUp(more);
        waitUntil(() -> "没有更多数据了".equals(HomeListsTest.footerText(more)));
        // Set.add returns false for a repeat, so any recommendation shown twice across pages
        // fails, with its texts as the message.
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < count((RecyclerView) news); i++) {
            assertTrue(texts(row((RecyclerView) news, i)).toString(), shown.add(texts(row((RecyclerView) news, i)).toString()));
        }
        // results: a row without a picture hides its cover, and a row bound so before shows it for a result with one
        JsonObject hybrid = new JsonObject();
        hybrid.addProperty("item_name_chang", "混动无图资讯");
        hybrid.addProperty("material_pic_path", "");
        // The title contains both 混动 and 无图, so this item appears in both of the searches that
        // follow.
        server.store().add("news", "material_id", hybrid);
        RecyclerView results = tab(s, 0).getView().findViewById(R.id.rv_content);
        search(s, "无图");
        // Three rows are awaited for 无图 before searching 混动. The row views are then already bound
        // to picture-less data when the new results rebind them.
        waitUntil(() -> results.getVisibility() == View.VISIBLE && count(results) == 3);
        search(s, "混动");
        waitUntil(() -> find(row(results, 1), "混动车型常见故障") != null);
        // Row 1 now holds a result with a picture and must show its cover, while row 2 must still
        // hide its cover.
        assertEquals(View.VISIBLE, row(results, 1).findViewById(R.id.iv_item_cover).getVisibility());
        assertEquals(View.GONE, row(results, 2).findViewById(R.id.iv_item_cover).getVisibility());
        search(s, "无此作者"); // the author tab re-runs the box's word when selected: one no author has

        click(((TabLayout) s.findViewById(R.id.tablayout)).getTabAt(4).view);
        search(s, "无此作者");
        RecyclerView recommend = tab(s, 4).getView().findViewById(R.id.rv_recommend);
        View content = tab(s, 4).getView().findViewById(R.id.rv_content);
        // A word no author matches hides the results list and shows the recommend list, which must
        // hold at least one entry.
        waitUntil(() -> recommend.getVisibility() == View.VISIBLE && content.getVisibility() == View.GONE);
        assertTrue(count(recommend) > 0);
        MineTest.quiet(); // the tab's own re-run of the word is answered too

        // a user's name finds the user (content rows name authors by it)
        search(s, "王师傅");
        // content was looked up as a View; it is the author results list, cast here so its rows
        // can be counted.
        RecyclerView authors = (RecyclerView) content;
        // Searching a user's name gives two rows, and row 1 shows that user's display name, not
        // the searched word.
        waitUntil(() -> content.getVisibility() == View.VISIBLE && count(authors) == 2);
        assertTrue(texts(row(authors, 1)).contains("老王修车"));

        // 视频案例: a case's title beside its cover, and an audio case's media icon apart from a video's
        click(((TabLayout) s.findViewById(R.id.tablayout)).getTabAt(1).view);
        search(s, "王师傅");
        RecyclerView cases = tab(s, 1).getView().findViewById(R.id.rv_content);
        // More than four rows are awaited so that rows 1 and 3 exist for the video and audio
        // comparison.
        waitUntil(() -> count(cases) > 4);
        View video = row(cases, 1), audio = row(cases, 3);
        assertEquals("轩逸起步闯车", texts(audio).get(0));
        assertBeside(audio.findViewById(R.id.iv_item_cover), audio.findViewById(R.id.tv_title));
        // mediaIcon reduces each row's icon to a colour, so different colours show that the audio
        // and video rows use different icons.
        assertNotEquals(mediaIcon(audio), mediaIcon(video));

        // after one search's list has ended, a new search pages from its start: 维修案例 (11 cases) loads its 11th
        JsonObject[] added = new JsonObject[3];
        for (int n = 0; n < added.length; n++) {
            // Three deep copies of case 201 are added to the cases list. The finally block removes
            // these same objects even when an assertion fails.
            added[n] = server.store().add("cases", "material_id", server.store().find("cases", "material_id", "201").deepCopy());
        }
        try {
            SmartRefreshLayout refresh = tab(s, 1).getView().findViewById(R.id.refreshlayout);
            // base is the row count before paging. The new search's first page is expected at base
            // + 6 rows and its next page adds one: with base 4, the list reads 10 rows and then
            // 11.
            int base = count(cases);
            swipeUp(refresh);
            waitUntil(() -> "没有更多数据了".equals(HomeListsTest.footerText(refresh)));
            cases.scrollBy(0, 10000); // a drag to the list's end brings its last row whole above the footer
            // The last adapter position is looked up after the scroll. A null result means the row
            // is not laid out, and the assertion rejects that too.
            View last = cases.getLayoutManager().findViewByPosition(cases.getAdapter().getItemCount() - 1);
            assertTrue("last row above the footer", last != null && top(last) + last.getHeight() <= top(HomeListsTest.footer(refresh)));
            search(s, "维修案例");
            waitUntil(() -> count(cases) == base + 6);
            // A null footer text shows the end-of-list state was reset by the new search.
            assertNull(HomeListsTest.footerText(refresh));
            swipeUp(refresh);
            waitUntil(() -> count(cases) == base + 7);
        } finally {
            for (JsonObject o : added) {
                server.store().list("cases").remove(o);
            }
        }
    }

    /**
     * Returns the colour of the icon's current drawable state, cast to GradientDrawable, or 0 when
     * the ImageView has no drawable. The value only serves to compare two rows.
     */
    private static int mediaIcon(View row) {
        android.graphics.drawable.Drawable icon = ((ImageView) row.findViewById(R.id.iv_media_type_item_frag_case)).getDrawable();
        return icon == null ? 0 : ((android.graphics.drawable.GradientDrawable) icon.getCurrent()).getColor().getDefaultColor();
    }
}
