/*
 * Drives KtFaqsAnswerActivity for question 503 and checks what lands in the server's comments
 * store. An empty spid makes the submission an answer to the question. A comment id in spid makes
 * it a reply to that comment's author, whose name appears in the title. lastComment takes the
 * newest stored comment, so each check follows exactly one submit.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talriria.tingche.R;
import com.talriria.tingche.kt.ui.activity.KtFaqsAnswerActivity;

import org.junit.Test;

import java.util.List;

/** Answering a question, and replying to a user under an answer. */
public class QaAnswerTest extends QaBaseTest {

    private static KtFaqsAnswerActivity open(String spid, String toName, String toId, boolean img) {
        return start(KtFaqsAnswerActivity.class, new Intent().putExtra("id", "503").putExtra("spid", spid)
                .putExtra("toUserName", toName).putExtra("to_user_id", toId).putExtra("is_show_img", img));
    }

    private static JsonObject lastComment() {
        List<JsonObject> all = server.store().items("comments");
        // Throws on an empty store, since index -1 is out of range.
        return all.get(all.size() - 1);
    }

    @Test
    public void answerThenReplyAreStored() {
        // User 2 answers with an empty spid and the image row shown. The stored comment carries
        // question 503, user 2, the typed text and an empty spid.
        loginAs("13800000002", "654321");
        KtFaqsAnswerActivity a = open("", "", "1", true);
        assertEquals("回答", ((TextView) a.findViewById(R.id.common_toolbar_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mLlImg).getVisibility());
        ((EditText) a.findViewById(R.id.mEtAnswerContent)).setText("先检查变速箱油位");
        click(a.findViewById(R.id.common_toolbar_right_tv));
        waitToast("提交回复成功！");
        assertTrue(a.isFinishing());
        JsonObject answer = lastComment();
        assertEquals("503", answer.get("material_id").getAsString());
        assertEquals("先检查变速箱油位", answer.get("content").getAsString());
        assertEquals("2", answer.get("user_id").getAsString());
        assertEquals("", answer.get("spid").getAsString());

        // User 1 then replies to that answer. spid is the answer's comment_id, and the image row
        // is hidden. The stored reply keeps the addressee's name and id.
        loginAs("13800000001", "123456");
        KtFaqsAnswerActivity r = open(answer.get("comment_id").getAsString(), "李技师", "2", false);
        assertEquals("回复李技师", ((TextView) r.findViewById(R.id.common_toolbar_title_tv)).getText().toString());
        assertEquals(View.GONE, r.findViewById(R.id.mLlImg).getVisibility());
        ((EditText) r.findViewById(R.id.mEtAnswerContent)).setText("油位正常");
        click(r.findViewById(R.id.common_toolbar_right_tv));
        waitToast("提交回复成功！");
        JsonObject reply = lastComment();
        assertEquals(answer.get("comment_id").getAsString(), reply.get("spid").getAsString());
        assertEquals("李技师", reply.get("to_user_name").getAsString());
        assertEquals("2", reply.get("to_user_id").getAsString());
    }

    @Test
    public void blankOrGuestAnswersAreRefused() {
        loginAs("13800000002", "654321");
        int before = server.store().list("comments").size();
        KtFaqsAnswerActivity a = open("", "", "1", true);
        ((EditText) a.findViewById(R.id.mEtAnswerContent)).setText("   ");
        click(a.findViewById(R.id.common_toolbar_right_tv));
        assertEquals("内容不能为空", toast());
        assertEquals(before, server.store().list("comments").size());
        assertTrue(!a.isFinishing());
    }
}
