/*
 * Drives the question-detail screen against the test server's store. Each test seeds or edits
 * questions and comments, logs in or stays a guest, and opens the detail through open. It then
 * taps views and checks both what the screen shows and what the store now holds. Tests that add
 * their own question and answers remove them again in a finally block. Every tap goes through the
 * base class's click, which waits out the double-click guard and finds a list row again after the
 * wait.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talriria.tingche.R;
import com.talriria.tingche.kt.ui.activity.KtFaqsAnswerActivity;
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity;
import com.talriria.tingche.kt.ui.activity.KtMoreMasterActivity;
import com.talriria.tingche.kt.ui.activity.LargeImageActivity;

import org.junit.Test;

/** A question's detail: answers, favourite, praise, adopt, report, images, experts, delete. */
public class QaDetailTest extends QaBaseTest {

    /**
     * Starts the detail with the question id and jpush set to false, then waits until the asker's
     * nickname is filled in. That text marks the question's data as bound, so callers read the
     * screen only after this returns.
     */
    private static KtFaqsDetailActivity open(String id) {
        KtFaqsDetailActivity d = start(KtFaqsDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("jpush", false));
        TextView nick = d.findViewById(R.id.nickNameTv);
        waitUntil(() -> nick.getText().length() > 0);
        return d;
    }

    @Test
    public void ownerReadsFavouritesPraisesAdoptsAndReports() {
        // Gives answer 4 one image so its image area is shown and can be tapped further down.
        server.store().find("comments", "comment_id", "4").addProperty("imgs", "[\"/Uploads/faq/3.png\"]");
        loginAs("13800000001", "123456");
        KtFaqsDetailActivity d = open("501");
        assertEquals("老王修车", ((TextView) d.findViewById(R.id.nickNameTv)).getText().toString());
        assertEquals("悬赏：30积分", ((TextView) d.findViewById(R.id.mScoreTv)).getText().toString());
        assertEquals("1个回答", ((TextView) d.findViewById(R.id.mTvAnswerNum)).getText().toString());
        RecyclerView answers = d.findViewById(R.id.mRvAnswer);
        assertTrue(answers.getHeight() > 0); // the page scrolls, the answers are not squeezed out
        assertTrue(texts(row(answers, 0)).contains("先查水温传感器，再看喷油嘴"));
        // a comment row: the name beside the avatar, the likes (icon and count) on its row; IP, 采纳 and reply on one row
        View a = row(answers, 0);
        TextView likes = a.findViewById(R.id.mTvPraiseNum);
        assertBeside(a.findViewById(R.id.answerAwatarIv), a.findViewById(R.id.answerNickNameTv));
        // Index 0 of getCompoundDrawables is the left drawable, so the like count must carry its
        // icon on its left.
        assertTrue(sameRow(a.findViewById(R.id.answerNickNameTv), likes) && likes.getCompoundDrawables()[0] != null);
        assertTrue(sameRow(a.findViewById(R.id.mTvIpAddress), a.findViewById(R.id.mTvIsAdopt))
                && sameRow(a.findViewById(R.id.mTvIsAdopt), a.findViewById(R.id.mIvComment)));
        assertTrue("the reply button shows", ((android.widget.ImageView) row(answers, 0).findViewById(R.id.mIvComment)).getDrawable() != null);
        View image = row(answers, 0).findViewById(R.id.mRlImage);
        assertTrue(image.isShown() && image.getHeight() > 0);
        // Tapping the answer's image starts the large-image viewer, whose selectedImg extra must
        // hold the path set at the top of the test.
        click(image);
        Intent large = nextStarted();
        assertEquals(LargeImageActivity.class.getName(), large.getComponent().getClassName());
        assertTrue(large.getStringExtra("selectedImg").contains("/Uploads/faq/3.png"));

        // The favourite is checked twice: the label turns to 已收藏 on screen, and the store holds
        // user 1's collect5 mark on question 501.
        click(d.findViewById(R.id.mTvCollect));
        waitUntil(() -> "已收藏".contentEquals(((TextView) d.findViewById(R.id.mTvCollect)).getText()));
        assertTrue(server.store().marked("1", "collect5", "501"));

        // Praising answer 4 shows the toast, records user 1's praise mark on it and sets its count
        // to 1.
        click(row(answers, 0).findViewById(R.id.praiseLl));
        waitToast("点赞成功");
        assertTrue(server.store().marked("1", "praise", "4"));
        assertEquals("1", ((TextView) row(answers, 0).findViewById(R.id.mTvPraiseNum)).getText().toString());

        TextView adopt = row(answers, 0).findViewById(R.id.mTvIsAdopt);
        assertEquals("采纳", adopt.getText().toString());
        // The asker adopts the answer. The check then reads user 2's integral, expected to be 1230
        // after the 30-point reward shown above, and the label must turn to 已采纳.
        click(adopt);
        waitToast("采纳成功");
        assertEquals("1230", server.store().userById("2").get("integral").getAsString());
        waitUntil(() -> "已采纳".contentEquals(((TextView) row(answers, 0).findViewById(R.id.mTvIsAdopt)).getText()));

        // A long press on the answer row opens the dialog with the report entry. The test does
        // this twice so that the second report also reaches the server.
        row(answers, 0).performLongClick();
        click(dialog().findViewById(R.id.mTvReport));
        waitToast("举报成功");
        assertTrue(server.store().marked("1", "report", "4"));
        row(answers, 0).performLongClick();
        click(dialog().findViewById(R.id.mTvReport));
        // the server refuses a second report with its reason
        waitToast("您已举报过");
        // Counting report marks on answer 4 without naming a user still finds one, so the refused
        // report stored nothing.
        assertEquals(1, server.store().marks(null, "report", "4").size());

        // 写回答 starts the answer editor for question 501, with is_show_img set to true.
        click(d.findViewById(R.id.mBtnAnser));
        Intent answer = nextStarted();
        assertEquals(KtFaqsAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("501", answer.getStringExtra("id"));
        assertTrue(answer.getBooleanExtra("is_show_img", false));
    }

    @Test
    public void imagesExpertsAndDeletingOwnQuestion() {
        // Question 503 gets tips 1 and two image paths, and user 2 gets an invite mark on it. The
        // test then expects two pictures and one expert on the screen.
        JsonObject q = server.store().find("questions", "question_id", "503");
        q.addProperty("tips", "1");
        q.addProperty("imgs", "[\"/Uploads/faq/1.png\",\"/Uploads/faq/2.png\"]");
        server.store().mark("2", "invite", "503");
        loginAs("13800000001", "123456");
        KtFaqsDetailActivity d = open("503");
        assertEquals("暂无回答", ((TextView) d.findViewById(R.id.mTvAnswerNum)).getText().toString());
        RecyclerView pics = d.findViewById(R.id.picListRv);
        assertEquals(View.VISIBLE, pics.getVisibility());
        // the asker's name beside the avatar; the question, its pictures, the answer count, the answers; 写回答 at the foot
        assertBeside(d.findViewById(R.id.awatarIv), d.findViewById(R.id.nickNameTv));
        // The tops must grow strictly in this order: description, pictures, answer count, answers.
        assertTrue(top(d, R.id.mFaultDescTv) < top(pics) && top(pics) < top(d, R.id.mTvAnswerNum)
                && top(d, R.id.mTvAnswerNum) < top(d, R.id.mRvAnswer));
        View page = d.findViewById(R.id.mRefreshLayout);
        assertTrue("写回答 at the foot, under the page that scrolls", top(d, R.id.mBtnAnser) >= top(page) + page.getHeight());
        assertEquals(2, count(pics));
        // Tapping the second picture passes its path, and index 1 as currentPosition, to the
        // viewer.
        click(row(pics, 1));
        Intent large = nextStarted();
        assertEquals(LargeImageActivity.class.getName(), large.getComponent().getClassName());
        assertTrue(large.getStringExtra("selectedImg").contains("/Uploads/faq/2.png"));
        assertEquals(1, large.getIntExtra("currentPosition", -1));

        assertEquals(1, count(d.findViewById(R.id.mMasterRv)));
        // The more-experts arrow starts the invited-experts screen. It is started here with the
        // same intent, and its list must load the one invited expert.
        click(d.findViewById(R.id.mIvMoreMaster));
        Intent more = nextStarted();
        assertEquals(KtMoreMasterActivity.class.getName(), more.getComponent().getClassName());
        KtMoreMasterActivity m = start(KtMoreMasterActivity.class, more);
        RecyclerView invited = m.findViewById(R.id.mActChooseMasterRv);
        waitUntil(() -> count(invited) == 1);
        assertTrue(texts(row(invited, 0)).contains("李技师"));

        // the app hides the delete entry on bind; its handler asks and deletes the own question
        click(d.findViewById(R.id.mTvDelete));
        // tv_sure_no_attention confirms the delete. Success shows the toast, removes 503 from the
        // store and finishes the detail.
        click(dialog().findViewById(R.id.tv_sure_no_attention));
        waitToast("删除成功");
        assertNull(server.store().find("questions", "question_id", "503"));
        assertTrue(d.isFinishing());
    }

    /**
     * Adds a question by user 1 with one answer by user 2, so its id comes from the store. The
     * test opens it first as a guest, then as user 2.
     */
    @Test
    public void guestsAndOthersMayNotActOnIt() {
        JsonObject q = new JsonObject();
        q.addProperty("user_id", "1");
        q.addProperty("content", "速腾异响");
        q.addProperty("integral", "0");
        String id = server.store().add("questions", "question_id", q).get("question_id").getAsString();
        JsonObject a = new JsonObject();
        a.addProperty("material_id", id);
        a.addProperty("spid", "");
        a.addProperty("user_id", "2");
        a.addProperty("content", "检查底盘");
        server.store().add("comments", "comment_id", a);
        KtFaqsDetailActivity d = open(id);
        RecyclerView answers = d.findViewById(R.id.mRvAnswer);
        // With no login, the adopt button on the answer stays hidden.
        assertEquals(View.GONE, row(answers, 0).findViewById(R.id.mTvIsAdopt).getVisibility());
        click(d.findViewById(R.id.mTvCollect));
        // The guest's favourite tap shows the dialog with tv_sure instead of saving, so no
        // collect5 mark is stored.
        assertTrue(dialog().findViewById(R.id.tv_sure) != null);
        assertFalse(server.store().marked("1", "collect5", id));

        // user 2 neither sees the adopt button on user 1's question nor may delete it
        loginAs("13800000002", "654321");
        KtFaqsDetailActivity other = open(id);
        assertEquals(View.GONE, row(other.findViewById(R.id.mRvAnswer), 0).findViewById(R.id.mTvIsAdopt).getVisibility());
        // For a user who does not own the question, the delete is still sent after confirming. The
        // server's refusal comes back as the toast, and the question stays in the store.
        click(other.findViewById(R.id.mTvDelete));
        click(dialog().findViewById(R.id.tv_sure_no_attention));
        waitToast("只能删除自己的问题");
        assertTrue(server.store().find("questions", "question_id", id) != null);
    }

    @Test
    public void answerPostedAfterPagingToTheEndShows() {
        JsonObject q = new JsonObject();
        q.addProperty("user_id", "1");
        q.addProperty("content", "速腾怠速高");
        q.addProperty("integral", "0");
        String id = server.store().add("questions", "question_id", q).get("question_id").getAsString();
        try {
            for (int i = 0; i < 11; i++) {
                JsonObject a = new JsonObject();
                a.addProperty("material_id", id);
                a.addProperty("spid", "");
                a.addProperty("user_id", "2");
                a.addProperty("content", "回答" + i);
                server.store().add("comments", "comment_id", a);
            }
            loginAs("13800000002", "654321");
            KtFaqsDetailActivity d = open(id);
            RecyclerView answers = d.findViewById(R.id.mRvAnswer);
            // The first page holds 10 of the 11 answers; the pull-up below loads the 11th.
            assertEquals(10, count(answers));
            swipeUp(d.findViewById(R.id.mRefreshLayout));
            waitUntil(() -> count(answers) == 11);

            // Starts the answer editor directly with the question id, an empty spid and user 1 as
            // the one being answered, while the detail above stays open.
            KtFaqsAnswerActivity a = start(KtFaqsAnswerActivity.class, new Intent().putExtra("id", id).putExtra("spid", "")
                    .putExtra("toUserName", "").putExtra("to_user_id", "1").putExtra("is_show_img", true));
            ((EditText) a.findViewById(R.id.mEtAnswerContent)).setText("先清洗节气门");
            click(a.findViewById(R.id.common_toolbar_right_tv));
            waitToast("提交回复成功！");
            // Posting makes the open detail reload. The header then reads 12 answers (11 + 1), and
            // the list goes back to a first page of 10 with the new answer on top.
            waitUntil(() -> count(answers) != 11);
            assertEquals("12个回答", ((TextView) d.findViewById(R.id.mTvAnswerNum)).getText().toString());
            assertEquals(10, count(answers));
            assertTrue(texts(row(answers, 0)).contains("先清洗节气门"));
        } finally {
            server.store().list("questions").remove(q);
            server.store().items("comments").stream().filter(c -> id.equals(c.get("material_id").getAsString()))
                    .forEach(server.store().list("comments")::remove);
        }
    }
}
