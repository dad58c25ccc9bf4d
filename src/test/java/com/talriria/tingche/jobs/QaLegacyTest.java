/*
 * Starts the older Q&A screens straight from intents and checks them against the same server store
 * as the newer tests. The detail must show question 501 and its answer. The home fragment is
 * hosted in a bare FragmentActivity, and a question asked from it is then answered. The search
 * screen is checked for results, pull-to-refresh, and history kept from one start to the next.
 * searches counts the search requests in the server log, so the test can see that a refresh calls
 * the server again.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talriria.tingche.R;
import com.talriria.tingche.ui.activity.FaqAnswerActivity;
import com.talriria.tingche.ui.activity.FaqAskActivity;
import com.talriria.tingche.ui.activity.FaqSearchActivity;
import com.talriria.tingche.ui.activity.FaqsDetailActivity;
import com.talriria.tingche.ui.fragment.FaqFragment;

import org.junit.Test;

/** The legacy Q&A module, which nothing opens any more: its home, detail, ask, answer and search screens by intent. */
public class QaLegacyTest extends QaBaseTest {

    @Test
    public void legacyDetailShowsQuestionAndAnswers() {
        loadConfig();
        FaqsDetailActivity d = start(FaqsDetailActivity.class, new Intent().putExtra("id", "501"));
        TextView title = d.findViewById(R.id.tv_faqs_title);
        waitUntil(() -> title.getText().length() > 0);
        assertTrue(title.getText().toString().contains("捷达冷车启动困难怎么办"));
        assertTrue(texts(d.findViewById(R.id.tv_name)).contains("老王修车"));
        RecyclerView answers = d.findViewById(R.id.recyclerview);
        // In this list row 0 holds the answer count and row 1 the first answer.
        assertTrue(texts(row(answers, 0)).contains("1个回答"));
        assertTrue(texts(row(answers, 1)).toString(), texts(row(answers, 1)).contains("先查水温传感器，再看喷油嘴"));
    }

    @Test
    public void legacyHomeListsAndTheAskedQuestionIsAnswered() {
        loginAs("13800000002", "654321");
        // The fragment is added to android.R.id.content with commitNow, so its view exists right
        // away. Its child pages attach later, hence the wait below.
        FragmentActivity host = start(FragmentActivity.class, null);
        FaqFragment home = FaqFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView latest = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content);
        waitUntil(() -> count(latest) == 3);
        assertTrue(texts(row(latest, 0)).contains("凯美瑞变速箱顿挫"));

        click(home.getView().findViewById(R.id.tv_ask));
        FaqAskActivity ask = start(FaqAskActivity.class, nextStarted());
        ((EditText) ask.findViewById(R.id.et_faq_title)).setText("迈腾怠速抖动");
        ((EditText) ask.findViewById(R.id.et_faq_desc)).setText("冷车怠速抖动明显");
        click(ask.findViewById(R.id.tv_faq_brand));
        // Returns the brand picker's result by hand, as RESULT_OK with brand id 12 and name 迈腾.
        // The store must later hold 迈腾 as the question's category_name.
        shadowOf(ask).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("BRAND_ID", "12").putExtra("BRAND_NAME", "迈腾"));
        click(ask.findViewById(R.id.common_toolbar_right_tv));
        // Submitting finishes the ask screen and starts the new question's detail, whose id extra
        // must match the id of the stored question.
        waitUntil(ask::isFinishing);
        Intent detail = nextStarted();
        JsonObject q = server.store().find("questions", "title", "迈腾怠速抖动");
        assertEquals(q.get("question_id").getAsString(), detail.getStringExtra("id"));
        assertEquals("迈腾", q.get("category_name").getAsString());

        // Answering by intent with that id must store a comment whose material_id is the
        // question's id.
        FaqAnswerActivity answer = start(FaqAnswerActivity.class, new Intent().putExtra("id", detail.getStringExtra("id")));
        ((EditText) answer.findViewById(R.id.et_content)).setText("先清洗节气门");
        click(answer.findViewById(R.id.common_toolbar_right_tv));
        waitToast("回复成功！");
        assertEquals(detail.getStringExtra("id"), server.store().find("comments", "content", "先清洗节气门").get("material_id").getAsString());
    }

    @Test
    public void legacySearchFindsQuestionsAndKeepsAndClearsHistory() {
        loginAs("13800000001", "123456");
        FaqSearchActivity s = start(FaqSearchActivity.class, new Intent());
        // The searchlayout starts hidden, before any search.
        assertEquals(View.GONE, s.findViewById(R.id.searchlayout).getVisibility());
        ((EditText) s.findViewById(R.id.et_home_search)).setText("刹车");
        click(s.findViewById(R.id.tv_home_search));
        RecyclerView list = s.findViewById(R.id.rv_faq_list);
        waitUntil(() -> count(list) == 2);
        assertTrue(texts(row(list, 1)).contains("思域刹车异响"));
        // an empty result turns pull-down off; the next search turns it back on
        ((EditText) s.findViewById(R.id.et_home_search)).setText("无此问题");
        click(s.findViewById(R.id.tv_home_search));
        waitUntil(() -> count(list) < 2);
        ((EditText) s.findViewById(R.id.et_home_search)).setText("刹车");
        click(s.findViewById(R.id.tv_home_search));
        waitUntil(() -> count(list) == 2);
        // Takes the request count just before the pull-down, so the wait below proves the refresh
        // sent at least one more search.
        int searches = searches();
        swipeDown(s.findViewById(R.id.refreshlayout));
        waitUntil(() -> searches() > searches);

        // A second, fresh search screen must show 刹车 from the kept history in both flows. Clearing
        // it must then leave user 1 with no fsearch marks.
        FaqSearchActivity again = start(FaqSearchActivity.class, new Intent());
        waitUntil(() -> texts(again.findViewById(R.id.tagFlowLayout)).contains("刹车"));
        assertTrue(texts(again.findViewById(R.id.flowlayout_search_history)).contains("刹车"));
        click(again.findViewById(R.id.tv_clear_history));
        waitToast("清空了搜索历史！");
        assertTrue(server.store().marks("1", "fsearch", null).isEmpty());
    }

    /**
     * Counts the server log lines that hold the legacy search path.
     */
    private static int searches() {
        return (int) server.log().stream().filter(l -> l.contains("/question_and_answer/searchresult")).count();
    }
}
