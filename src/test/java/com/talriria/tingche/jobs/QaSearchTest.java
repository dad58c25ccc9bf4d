/*
 * Checks the newer search screen against the seeded questions. A match must open its detail, and
 * an empty query is refused. After a load-more to the list's end, the next search must show only
 * its own rows, and a word that matches nothing must show recommendations. open loads the config
 * before starting the screen. Repeat taps on 搜索 go through clickAgain, which sleeps past the
 * button's one-second real-time throttle.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talriria.tingche.R;
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity;
import com.talriria.tingche.kt.ui.activity.SearchFaqActivity;

import org.junit.Test;

/** Searching questions; recommendations when nothing matches. */
public class QaSearchTest extends QaBaseTest {

    private static SearchFaqActivity open() {
        loadConfig();
        return start(SearchFaqActivity.class, new Intent());
    }

    @Test
    public void searchShowsMatchesAndOpensOne() {
        SearchFaqActivity s = open();
        // back, the field and 搜索 on one row at the top, the results below it
        assertTrue(sameRow(s, R.id.iv_back, R.id.et_home_search) && sameRow(s, R.id.et_home_search, R.id.tv_home_search));
        assertTrue(top(s, R.id.et_home_search) < top(s, R.id.mSearchFaqListFragment));
        ((EditText) s.findViewById(R.id.et_home_search)).setText("刹车");
        click(s.findViewById(R.id.tv_home_search));
        RecyclerView list = s.findViewById(R.id.mRvList);
        // 刹车 gives one row here, and that row must open question 502.
        waitUntil(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).toString(), texts(row(list, 0)).toString().contains("思域刹车异响"));
        assertEquals(View.GONE, s.findViewById(R.id.mRvRecommend).getVisibility());
        click(row(list, 0));
        Intent detail = nextStarted();
        assertEquals(KtFaqsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));
    }

    @Test
    public void emptyQueryIsRefusedAndNoMatchRecommends() {
        SearchFaqActivity s = open();
        // With the field empty, the tap must show the toast at once.
        click(s.findViewById(R.id.tv_home_search));
        assertEquals("搜索词不能为空！", toast());

        ((EditText) s.findViewById(R.id.et_home_search)).setText("刹车");
        clickAgain(s.findViewById(R.id.tv_home_search));
        RecyclerView list = s.findViewById(R.id.mRvList);
        waitUntil(() -> count(list) == 1);

        // after a load-more to the list's end, a new search shows only its own rows
        SmartRefreshLayout refresh = s.findViewById(R.id.refreshlayout);
        swipeUp(refresh);
        // The pull-up runs to the list's end, which the footer shows as its no-more text.
        waitUntil(() -> "没有更多数据了".equals(HomeListsTest.footerText(refresh)));
        ((EditText) s.findViewById(R.id.et_home_search)).setText("捷达");
        clickAgain(s.findViewById(R.id.tv_home_search));
        // The row is looked up again on every check, since a reload may replace it. The new search
        // must show its one 捷达 row and nothing else.
        waitUntil(() -> row(list, 0) != null && texts(row(list, 0)).toString().contains("捷达冷车启动困难怎么办"));
        assertEquals(1, count(list));

        // no match: the recommendations, and none of the previous search's rows
        ((EditText) s.findViewById(R.id.et_home_search)).setText("空调不制冷");
        clickAgain(s.findViewById(R.id.tv_home_search));
        RecyclerView recommend = s.findViewById(R.id.mRvRecommend);
        // 空调不制冷 matches nothing, so three recommended questions must show.
        waitUntil(() -> count(recommend) == 3);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        assertTrue(texts(row(recommend, 0)).toString().contains("凯美瑞变速箱顿挫"));
        // Lays the list out first, so that texts reads the list's current children.
        row(list, 0);
        assertFalse(texts(list).toString(), texts(list).toString().contains("思域刹车异响"));

        // a found word after the empty one shows its count again
        ((EditText) s.findViewById(R.id.et_home_search)).setText("刹车");
        clickAgain(s.findViewById(R.id.tv_home_search));
        waitUntil(() -> row(list, 0) != null && texts(row(list, 0)).toString().contains("思域刹车异响"));
        View header = s.findViewById(R.id.mSearchHeader);
        assertEquals(View.VISIBLE, header.getVisibility());
        // The header must come back and show the count for the one 刹车 match.
        assertTrue(texts(header).toString(), texts(header).contains("共找到1条结果"));
    }
}
