/*
 * Opens the main screen's Q&A tab and checks its three child pages against the seeded questions:
 * latest, rewarded and experts. Other tests cover paging, the ask entry and an expert's profile
 * with its 问答 tab. openFaqTab is the shared entry point: it loads the config, starts MainActivity,
 * taps the Q&A menu item and returns the hosted FaqsFragnet. page then reaches that fragment's
 * child pages by index. Some tests edit or add seeded questions and undo this in finally blocks.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talriria.tingche.R;
import com.talriria.tingche.kt.ui.activity.KtAskPublishActivity;
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity;
import com.talriria.tingche.kt.ui.fragment.FaqsFragnet;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.UserInfoActivity;

import org.junit.Test;

/** The Q&A tab of the main screen: 最新, 悬赏 and 大咖榜, paged, opening details and experts. */
public class QaFeedTest extends QaBaseTest {

    /**
     * Fails with an AssertionError when no FaqsFragnet is among the main screen's fragments after
     * the tap.
     */
    private Fragment openFaqTab() {
        loadConfig();
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.menu_faqs));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FaqsFragnet) {
                return f;
            }
        }
        throw new AssertionError("no Q&A tab");
    }

    /**
     * The index follows the child fragment manager's order. The tests use 0, 1 and 2 for the
     * latest, rewarded and experts pages, the same order as the tabs.
     */
    private static Fragment page(Fragment faq, int i) {
        return faq.getChildFragmentManager().getFragments().get(i);
    }

    @Test
    public void tabsShowLatestRewardAndExperts() {
        Fragment faq = openFaqTab();
        TabLayout tabs = faq.getView().findViewById(R.id.mTablayout);
        assertEquals("最新", tabs.getTabAt(0).getText().toString());
        assertEquals("大咖榜", tabs.getTabAt(2).getText().toString());
        // Each of the three top-row views must start at y 24 or lower, below the status bar.
        for (int id : new int[] {R.id.tv_data_search, R.id.mBtnMyFaq, R.id.mBtnPublishFaq}) {
            assertTrue("the top row below the 24 px status bar", top(faq.getView().findViewById(id)) >= 24);
        }

        RecyclerView latest = page(faq, 0).getView().findViewById(R.id.mLatestRv);
        // The three seeded questions fill the latest list, and tapping the second row must open
        // question 502.
        waitUntil(() -> count(latest) == 3);
        assertTrue(latest.getHeight() > faq.getView().getHeight() / 2);  // the list takes the page
        assertTrue(texts(row(latest, 0)).contains("凯美瑞变速箱顿挫"));
        assertTrue(texts(row(latest, 0)).contains("IP属地：广东"));
        // the asker's name first, beside the avatar
        View face = row(latest, 0).findViewById(R.id.awatarIv), name = row(latest, 0).findViewById(R.id.nickNameTv);
        assertBeside(face, name);
        assertTrue(top(name) <= top(face));
        click(row(latest, 1));
        Intent detail = nextStarted();
        assertEquals(KtFaqsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));

        // The store's 501 and 503 carry rewards (the finally below restores 30 and 50), so the
        // rewarded page shows two rows.
        click(tabs.getTabAt(1).view);
        RecyclerView reward = page(faq, 1).getView().findViewById(R.id.mRv);
        waitUntil(() -> count(reward) == 2);
        assertTrue(texts(row(reward, 0)).toString(), texts(row(reward, 0)).toString().contains("凯美瑞变速箱顿挫"));
        assertTrue(texts(row(reward, 1)).toString().contains("捷达冷车启动困难怎么办"));
        // neither has an adopted answer: no empty answer box
        assertEquals(View.GONE, row(reward, 0).findViewById(R.id.mLlComment).getVisibility());
        assertEquals(View.GONE, row(reward, 1).findViewById(R.id.mLlComment).getVisibility());
        // an answer adopted since shows its box in the reused row after a pull-to-refresh
        server.store().add("comments", "comment_id", JsonParser.parseString("{\"material_id\": \"503\", \"spid\": \"\", "
                + "\"user_id\": \"1\", \"content\": \"先换变速箱油\", \"is_adopt\": \"1\"}").getAsJsonObject());
        // The pull-down fetches the rewarded list again. Row 0, question 503's row, must now show
        // the adopted answer's text, and its box must be visible.
        swipeDown(page(faq, 1).getView().findViewById(R.id.mRefreshLayout));
        waitUntil(() -> "先换变速箱油".contentEquals(((TextView) row(reward, 0).findViewById(R.id.mTvAdoptContent)).getText()));
        assertEquals(View.VISIBLE, row(reward, 0).findViewById(R.id.mLlComment).getVisibility());
        // with no rewarded question left, a refresh shows only the empty view
        JsonObject q501 = server.store().find("questions", "question_id", "501");
        JsonObject q503 = server.store().find("questions", "question_id", "503");
        // With both rewards set to 0 no rewarded question is left. The finally puts back 30 and 50
        // even if the check fails.
        q501.addProperty("integral", "0");
        q503.addProperty("integral", "0");
        try {
            swipeDown(page(faq, 1).getView().findViewById(R.id.mRefreshLayout));
            waitUntil(() -> count(reward) == 1);
            // The one row left is the empty view, and its only text is 暂无内容.
            assertEquals(java.util.Collections.singletonList("暂无内容"), texts(row(reward, 0)));
        } finally {
            q501.addProperty("integral", "30");
            q503.addProperty("integral", "50");
        }

        click(tabs.getTabAt(2).view);
        RecyclerView masters = page(faq, 2).getView().findViewById(R.id.mRv);
        waitUntil(() -> count(masters) == 2);
        assertTrue(texts(row(masters, 0)).toString().contains("老王修车"));
        // Tapping the first expert must open the profile with uid 1.
        click(row(masters, 0));
        Intent user = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("1", user.getStringExtra("uid"));
        // the works under the profile take most of the page (the profile collapses above them)
        UserInfoActivity info = start(UserInfoActivity.class, user);
        RecyclerView works = info.findViewById(R.id.recyclerview);
        waitUntil(() -> works.getChildCount() > 0);
        assertTrue(works.getHeight() > info.getWindow().getDecorView().getHeight() / 2);
        // a course row: its section's label above it, and only the course's views
        View course = works.getChildAt(0);
        assertEquals("课程[6]", texts(course).get(0));
        // The course layout's root must end at the row's bottom, so the row holds nothing below
        // the course's views.
        assertEquals(course.findViewById(R.id.ll_root_item_frag_course).getBottom(), course.getHeight());
        assertBeside(course.findViewById(R.id.iv_cover_anchor_course), course.findViewById(R.id.tv_title));
        // the 问答 tab brings its rows: each asker's name beside the avatar
        click((View) ((TabLayout) info.findViewById(R.id.tablayout_selection)).getTabAt(2).getCustomView().getParent());
        View qa = row(works, count(works) - 1);
        assertBeside(qa.findViewById(R.id.headIcon), qa.findViewById(R.id.nickName));
        assertTrue("a back icon to tap", ((androidx.appcompat.widget.Toolbar) info.findViewById(R.id.toolbar)).getNavigationIcon() != null);
    }

    @Test
    public void latestPagesByFiveUntilNoMore() {
        for (int i = 0; i < 4; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("title", "新问题" + i);
            q.addProperty("content", "新问题" + i);
            q.addProperty("user_id", "2");
            q.addProperty("add_time", String.valueOf(1600000000 + i));
            server.store().add("questions", "question_id", q);
        }
        Fragment faq = openFaqTab();
        RecyclerView latest = page(faq, 0).getView().findViewById(R.id.mLatestRv);
        waitUntil(() -> count(latest) == 5);
        View refresh = page(faq, 0).getView().findViewById(R.id.mRefreshLayout);
        swipeUp(refresh);
        // The second page brings the last two rows (5 + 2 = 7). 新问题0, which has the smallest
        // add_time of the four, must be the last row.
        waitUntil(() -> count(latest) == 7);
        assertTrue(texts(row(latest, 6)).contains("新问题0"));
        swipeUp(refresh);
        // The third pull-up must reach the server, seen as a log line containing newquestion, yet
        // add no row. Advancing 500 ms more lets a late reply arrive before the count is checked
        // again.
        waitUntil(() -> server.log().stream().anyMatch(l -> l.contains("newquestion")) && count(latest) == 7);
        advance(500);
        assertEquals(7, count(latest));
    }

    @Test
    public void askNeedsLoginThenOffersOrdinaryQuestion() {
        Fragment faq = openFaqTab();
        click(faq.getView().findViewById(R.id.tv_ask));
        dialogWith(R.id.tv_sure).dismiss();

        loginAs("13800000001", "123456");
        click(faq.getView().findViewById(R.id.tv_ask));
        android.app.Dialog kind = dialogWith(R.id.tv_cancel_dialog_no_attention);
        assertTrue(texts(kind.getWindow().getDecorView()).contains("专业提问技师一对一指导回复解答！"));
        click(kind.findViewById(R.id.tv_cancel_dialog_no_attention));
        assertEquals(KtAskPublishActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void expertsQuestionShowsItsPictures() {
        JsonObject q = new JsonObject();
        q.addProperty("user_id", "1");
        q.addProperty("features", "速腾怠速高");
        q.addProperty("content", "速腾怠速高");
        q.addProperty("integral", "0");
        q.addProperty("tips", "1");
        q.addProperty("imgs", "[\"/Uploads/faq/1.png\",\"/Uploads/faq/2.png\"]");
        server.store().add("questions", "question_id", q);
        try {
            loadConfig();
            UserInfoActivity info = start(UserInfoActivity.class, new Intent().putExtra("uid", "1"));
            RecyclerView works = info.findViewById(R.id.recyclerview);
            waitUntil(() -> works.getChildCount() > 0);
            click((View) ((TabLayout) info.findViewById(R.id.tablayout_selection)).getTabAt(2).getCustomView().getParent());
            View qa = row(works, count(works) - 1);
            assertTrue(texts(qa).contains("速腾怠速高"));
            // getChildCount counts only the picture views that are laid out, so two children means
            // both images were bound.
            assertEquals(2, ((RecyclerView) qa.findViewById(R.id.rv_piclist)).getChildCount());
        } finally {
            server.store().list("questions").remove(q);
        }
    }
}
