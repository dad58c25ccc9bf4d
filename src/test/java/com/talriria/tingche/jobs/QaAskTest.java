/*
 * Walks user 1, whose balance line first shows 320, through asking a question in
 * KtAskPublishActivity. The flow then invites an expert in KtChooseMasterActivity and checks the
 * question in KtFaqsDetailActivity. openAsk logs in and waits for the balance to load. fill picks
 * a brand by feeding the page a result instead of running the picker, then types the model and the
 * fault. Refusals are checked on the page against the balance it loaded and on the server after
 * its balance is changed under the page. In each refusal the stored question count stays the same.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talriria.tingche.R;
import com.talriria.tingche.kt.ui.activity.KtAskPublishActivity;
import com.talriria.tingche.kt.ui.activity.KtChooseMasterActivity;
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity;
import com.talriria.tingche.service.UpLoadFileService;
import com.talriria.tingche.ui.activity.SelectAttentionCarBrandActivity;

import org.junit.Test;

/** Asking a question with a points reward, then inviting experts to it. */
public class QaAskTest extends QaBaseTest {

    private KtAskPublishActivity openAsk() {
        loginAs("13800000001", "123456");
        KtAskPublishActivity ask = start(KtAskPublishActivity.class, new Intent());
        TextView balance = ask.findViewById(R.id.mTvScoreReword);
        // The balance line is filled by a request, so waiting for its prefix means later reward
        // checks see loaded points.
        waitUntil(() -> balance.getText().toString().startsWith("剩余积分"));
        return ask;
    }

    private static void fill(KtAskPublishActivity ask) {
        click(ask.findViewById(R.id.mTvChooseCarTypeActAskPublish));
        Intent brand = nextStarted();
        assertEquals(SelectAttentionCarBrandActivity.class.getName(), brand.getComponent().getClassName());
        // Hands the page the result the brand picker would return: brand id 7 and its name.
        shadowOf(ask).receiveResult(brand, Activity.RESULT_OK,
                new Intent().putExtra("BRAND_ID", "7").putExtra("BRAND_NAME", "宝来"));
        ((EditText) ask.findViewById(R.id.carTypeActAskPublishEt)).setText("12年 1.6L 手动");
        ((EditText) ask.findViewById(R.id.phenomenalDescriptionActAskPublishEt)).setText("热车后怠速抖动");
    }

    private static JsonObject user(String id) {
        return server.store().userById(id);
    }

    @Test
    public void askWithRewardTakesPointsThenInvitesExperts() throws Exception {
        KtAskPublishActivity ask = openAsk();
        assertTrue(((TextView) ask.findViewById(R.id.mTvScoreReword)).getText().toString().contains("320"));
        assertTrue("请选择车型 above 请输入具体车型", top(ask, R.id.mTvChooseCarTypeActAskPublish) < top(ask, R.id.carTypeActAskPublishEt));
        fill(ask);
        // Attaches one picture through WorksMediaTest's helpers; it is the single picture later
        // counted on the detail page.
        WorksMediaTest.pick(ask, 2, WorksMediaTest.file("noise.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 4}));
        RecyclerView rewards = ask.findViewById(R.id.scoreActAskPublishRv);
        assertEquals(3, count(rewards));
        // Of the three reward rows, row 2 is worth 50 points: the stored question has 50 and the
        // balance drops from 320 to 270.
        click(row(rewards, 2));
        assertNotNull("the picked reward has its box", row(rewards, 2).findViewById(R.id.tv_video_course_item).getBackground());
        click(ask.findViewById(R.id.common_toolbar_right_tv));
        waitUntil(() -> "发布成功".equals(toast()));
        Intent choose = nextStarted();
        assertEquals(KtChooseMasterActivity.class.getName(), choose.getComponent().getClassName());
        // The new question's id reaches the expert list in the questionId extra and is used to
        // find the stored question.
        String id = choose.getStringExtra("questionId");
        JsonObject q = server.store().find("questions", "question_id", id);
        assertEquals("宝来", q.get("category_name").getAsString());
        assertEquals("热车后怠速抖动", q.get("content").getAsString());
        assertEquals("50", q.get("integral").getAsString());
        assertEquals("270", user("1").get("integral").getAsString());

        KtChooseMasterActivity masters = start(KtChooseMasterActivity.class, choose);
        assertEquals("a title row with no arrow keeps the standard height", 56, masters.findViewById(R.id.common_toolbar).getHeight());
        RecyclerView list = masters.findViewById(R.id.mActChooseMasterRv);
        waitUntil(() -> count(list) > 0);
        assertTrue(texts(row(list, 0)).contains("李技师"));
        assertBeside(row(list, 0).findViewById(R.id.headerItemChooseMasterCiv), row(list, 0).findViewById(R.id.nickNameItemChooseMasterTv));
        // a finger low in the title row, under 确认邀请's text, reaches it
        android.view.View confirm = masters.findViewById(R.id.common_toolbar_right_tv);
        int[] at = new int[2];
        confirm.getLocationOnScreen(at);
        advance(1000);
        // Taps at the button's horizontal centre but 52 px below the toolbar top, under the label
        // text. With no expert selected, the refusal toast shows the tap reached the button.
        ShellTest.tap(masters, at[0] + confirm.getWidth() / 2f, top(masters, R.id.common_toolbar) + 52);
        assertEquals("请先选择需要邀请的大咖！", toast());
        // Selecting the first expert and confirming marks user 2 as invited to this question, then
        // opens its detail with the same id.
        click(row(list, 0));
        click(masters.findViewById(R.id.common_toolbar_right_tv));
        waitToast("邀请成功");
        assertTrue(server.store().marked("2", "invite", id));
        Intent detail = nextStarted();
        assertEquals(KtFaqsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
        // the new question's picture shows in its detail
        KtFaqsDetailActivity d = start(KtFaqsDetailActivity.class, detail);
        RecyclerView pics = d.findViewById(R.id.picListRv);
        waitUntil(() -> count(pics) == 1);
        assertEquals(android.view.View.VISIBLE, pics.getVisibility());
    }

    @Test
    public void askIsRefusedWithoutBrandOrEnoughPoints() {
        KtAskPublishActivity ask = openAsk();
        int before = server.store().list("questions").size();
        // With nothing filled in, the brand check refuses first; after fill, an emptied fault
        // description is refused next.
        click(ask.findViewById(R.id.common_toolbar_right_tv));
        assertEquals("请先选择车型", toast());

        fill(ask);
        ((EditText) ask.findViewById(R.id.phenomenalDescriptionActAskPublishEt)).setText("");
        click(ask.findViewById(R.id.common_toolbar_right_tv));
        assertEquals("请先填写故障描述", toast());

        // the server's balance fell after the page loaded: it refuses with 30012 and takes nothing
        ((EditText) ask.findViewById(R.id.phenomenalDescriptionActAskPublishEt)).setText("热车后怠速抖动");
        user("1").addProperty("integral", "5");
        // Row 1 is picked while the page still shows 320 but the server holds 5. No screen opens,
        // and both the question count and the 5 points stay as they were.
        click(row(ask.findViewById(R.id.scoreActAskPublishRv), 1));
        click(ask.findViewById(R.id.common_toolbar_right_tv));
        waitToast("积分不足");
        assertNull(nextStarted());
        assertEquals(before, server.store().list("questions").size());
        assertEquals("5", user("1").get("integral").getAsString());

        // the page itself refuses a reward above the balance it was given
        user("1").addProperty("integral", "20");
        // A freshly started page loads the 20-point balance. Picking row 1 is refused on the page
        // with a dialog, and the question count is unchanged.
        KtAskPublishActivity again = start(KtAskPublishActivity.class, new Intent());
        waitUntil(() -> ((TextView) again.findViewById(R.id.mTvScoreReword)).getText().toString().contains("20"));
        fill(again);
        click(row(again.findViewById(R.id.scoreActAskPublishRv), 1));
        click(again.findViewById(R.id.common_toolbar_right_tv));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("积分数量不够！"));
        assertEquals(before, server.store().list("questions").size());
    }

    @Test
    public void askWithoutThePointsAnswerToastsAndReloads() {
        loginAs("13800000001", "123456");
        JsonArray rewards = server.store().list("rewards");
        // Empties the rewards list only while the page loads and restores it in finally. The
        // page's points request, found in the log after the earlier entries, therefore gets no
        // reward data.
        server.store().root().add("rewards", new JsonArray());
        int logged = server.log().size();
        KtAskPublishActivity ask;
        try {
            ask = start(KtAskPublishActivity.class, new Intent());
            waitUntil(() -> server.log().stream().skip(logged).anyMatch(l -> l.contains("/getintegral")));
            fill(ask);
        } finally {
            server.store().root().add("rewards", rewards);
        }
        int before = server.store().list("questions").size();
        // Submitting without reward data gives a load-failure toast and the page asks again. The
        // balance line refills now that rewards are back, and no question is stored.
        click(ask.findViewById(R.id.common_toolbar_right_tv));
        assertEquals("积分信息加载失败，请稍后重试", toast());
        TextView balance = ask.findViewById(R.id.mTvScoreReword);
        waitUntil(() -> balance.getText().toString().startsWith("剩余积分"));
        assertEquals(before, server.store().list("questions").size());
    }

    @Test
    public void askPageToastsWhenTheUploadServiceLosesTheNetwork() {
        KtAskPublishActivity ask = openAsk();
        // The upload service is created and started, then the active network is removed and a
        // connectivity broadcast is sent. Ten ms later the ask page shows the network error toast.
        serve(UpLoadFileService.class, new Intent()).create().startCommand(0, 1);
        ConnectivityManager cm = (ConnectivityManager) ask.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ask.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        advance(10);
        assertEquals("网络连接异常，请先检查网络是否连接", toast());
    }
}
