/*
 * Drives the my-creations screen under Robolectric against the test server. Each test loads
 * config, logs in, starts MyCreationActivity, and waits with settle until a list has loaded. It
 * then clicks row or toolbar controls and checks both the rendered rows and the entries in
 * server.store(). The static helpers settle, rows, row and toast are also imported by
 * WorksMediaTest. Two tests remove store entries and put them back in a finally block, so the
 * restore runs even when an assertion fails.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.ui.activity.EditUpdateInfoActivity;
import com.talriria.tingche.ui.activity.MyCreationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My creations, the case tab (server works: offline, delete) and the question tab. */
public class WorksCreationTest extends AppTestBase {

    /** Waits for the network and lets the clock move, so posted frames and delays run too. */
    static void settle(java.util.function.BooleanSupplier cond) {
        // Every poll first moves the clock forward with advance(20) and only then evaluates the
        // condition, so work the screen posted with a delay gets a chance to run between checks.
        try {
            waitUntil(() -> {
                advance(20);
                return cond.getAsBoolean();
            });
        } catch (AssertionError e) {
            // On timeout the message adds the latest toast text and the server's request log, with
            // the original failure kept as the cause, so it shows whether the screen reported an
            // error or the expected request never arrived.
            throw new AssertionError("timed out; toast " + toast() + "; server " + server.log(), e);
        }
    }

    /** The rows of a list, laid out at a height that holds them all (the default screen is small). */
    static List<View> rows(RecyclerView rv) {
        // Measuring with exact 320 by 6000 specs and laying out at that size makes the
        // RecyclerView bind every item of these short lists as a child. With a short viewport only
        // the visible rows would exist, and getChildCount would undercount.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 6000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /** The row of a list that shows a text. */
    static View row(RecyclerView rv, String text) {
        // Walks the laid-out rows from the top and returns the first one whose texts() contain the
        // string, so a title shared by two rows resolves to the upper one.
        for (View r : rows(rv)) {
            if (texts(r).contains(text)) {
                return r;
            }
        }
        // Throws instead of returning null, so a missing row fails with a message naming the text
        // rather than with a later NullPointerException.
        throw new AssertionError("no row shows " + text);
    }

    /** The visible TextView under a view that shows a text, or null. */
    static View withText(View root, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so text inside a hidden container
        // is never matched even if the child itself is marked visible.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters against whatever CharSequence the TextView holds, so
        // styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Depth-first search, returning the first match in child order.
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The separators shown in a case row's options row. */
    static int bars(View row) {
        ViewGroup options = row.findViewById(R.id.ll_options_item_frag_creation_case);
        int n = 0;
        for (int i = 0; i < options.getChildCount(); i++) {
            // Counts only visible children that are not TextViews. In an options row reading 下线 |
            // 删除, the two labels are TextViews and only the visible divider between them counts,
            // giving 1.
            n += options.getChildAt(i) instanceof TextView || options.getChildAt(i).getVisibility() != View.VISIBLE ? 0 : 1;
        }
        return n;
    }

    static String toast() {
        // String.valueOf turns a missing toast into the string "null", so conditions can call
        // equals on the result without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCasesListTakeOfflineAndDelete() {
        loadConfig();
        loginAs("13800000001", "123456");
        Activity a = start(MyCreationActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_case);
        // Waits for exactly four items so that the rows read below come from the loaded list, not
        // from an empty adapter.
        settle(() -> rv.getAdapter().getItemCount() == 4);
        View live = row(rv, "宝来怠速抖动");
        assertFalse(texts(live).contains("上传中"));
        assertBeside(live.findViewById(R.id.iv_item_cover), live.findViewById(R.id.tv_title));
        assertEquals("下线 | 删除: one separator", 1, bars(live));
        // The same online/offline toggle view takes the work offline; afterwards the store's
        // is_status for video 201 must read 0.
        live.findViewById(R.id.tv_online_item_frag_creation_case).performClick();
        settle(() -> toast().equals("下线成功"));
        assertEquals("0", server.store().find("cases", "video_id", "201").get("is_status").getAsString());
        // Looks the row up again instead of reusing live, since RecyclerView can rebind or replace
        // row views after a change.
        View offline = row(rv, "宝来怠速抖动");
        assertTrue(texts(offline).contains("已下线"));
        assertTrue(texts(offline).contains("上线"));
        assertEquals("上线 | 删除: one separator", 1, bars(offline));

        row(rv, "宝来怠速抖动").findViewById(R.id.tv_del_item_frag_creation_case).performClick();
        settle(() -> toast().equals("删除成功"));
        assertNull(server.store().find("cases", "video_id", "201"));
        // The adapter removes the deleted row itself: the count drops from 4 to 3 without
        // reopening the screen.
        assertEquals(3, rv.getAdapter().getItemCount());
        for (View r : rows(rv)) {
            assertFalse(texts(r).contains("宝来怠速抖动"));
        }
    }

    @Test
    public void aFailedTakeOfflineKeepsTheListShown() {
        loadConfig();
        loginAs("13800000001", "123456");
        Activity a = start(MyCreationActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_case);
        settle(() -> rv.getAdapter().getItemCount() > 0);
        // Takes this user's first case (author_id 1) and removes it from the store after the list
        // has shown it, so the screen holds a row the server no longer has.
        JsonObject gone = server.store().items("cases").stream()
                .filter(w -> "1".equals(w.get("author_id").getAsString())).findFirst().get();
        server.store().list("cases").remove(gone);
        try {
            row(rv, gone.get("item_name_chang").getAsString()).findViewById(R.id.tv_online_item_frag_creation_case).performClick();
            // The server's failure appears as a toast; the list must still be shown afterwards.
            settle(() -> toast().equals("作品不存在"));
            assertTrue(rv.isShown());
        } finally {
            // Re-added in finally so the entry returns to the store even when an assertion above
            // fails.
            server.store().list("cases").add(gone);
        }
    }

    @Test
    public void rejectedWorkReopensForEditingWithItsColumn() {
        loadConfig();
        loginAs("13800000001", "123456");
        // Sets au_status 2 on video 205 before the screen opens, so the first load already shows
        // that row as 审核失败.
        server.store().find("cases", "video_id", "205").addProperty("au_status", "2");
        Activity a = start(MyCreationActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_case);
        settle(() -> rv.getAdapter().getItemCount() > 0);
        View rejected = row(rv, "轩逸起步闯车");
        assertTrue(texts(rejected).contains("审核失败"));
        rejected.findViewById(R.id.tv_edit_item_frag_creation_case).performClick();
        // Opens the edit screen with the intent that the row's edit click started.
        Activity edit = start(EditUpdateInfoActivity.class, nextStarted());
        TextView column = edit.findViewById(R.id.tv_choose_classify_act_edit_update_info);
        // The column text is filled in after the screen loads, so the test waits for it to become
        // 案例.
        settle(() -> "案例".contentEquals(column.getText()));
        assertEquals("免费观看", ((TextView) edit.findViewById(R.id.tv_choose_permission_act_edit_update_info)).getText().toString());

        // recommitted, the work goes back to review
        edit.findViewById(R.id.btn_update_act_edit_update_info).performClick();
        // Confirms the recommit in the dialog that the update button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle(edit::isFinishing);
        // When it finishes, the edit screen starts the creation list again; that intent opens a
        // fresh list, whose row must now read 审核中.
        Activity again = start(MyCreationActivity.class, nextStarted());
        RecyclerView list = again.findViewById(R.id.rv_case);
        settle(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(list, "轩逸起步闯车")).contains("审核中"));
    }

    @Test
    public void aUserWithoutWorksIsToldWhatIsEmpty() {
        loadConfig();
        server.store().addUser("13900000032", "86", "123456");
        loginAs("13900000032", "123456");
        Activity a = start(MyCreationActivity.class, new Intent().putExtra("pos", 1));
        // Opened with pos 1; both empty messages must be found in the one decor view, one for
        // cases and one for questions.
        settle(() -> withText(a.getWindow().getDecorView(), "你还没有上传过案例") != null
                && withText(a.getWindow().getDecorView(), "你还没有提过问题") != null);
    }

    @Test
    public void myQuestionsListAndDeleteByLongPress() {
        loadConfig();
        loginAs("13800000001", "123456");
        Intent intent = new Intent();
        intent.putExtra("pos", 1);
        Activity a = start(MyCreationActivity.class, intent);
        RecyclerView rv = a.findViewById(R.id.rv_content_frag_ask);
        // This user's question list must hold exactly two items before the long press.
        settle(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, "凯美瑞变速箱顿挫").performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts must be exactly these three, in this order.
        assertEquals(java.util.Arrays.asList("是否删除该条问答？", "取消", "确定"), texts(dialog.getWindow().getDecorView()));
        advance(10); // lets the dialog lay out
        assertButtonsApart(dialog, R.id.tv_cancel_dialog_exit_login, R.id.tv_sure_dialog_exit_login);
        dialog.findViewById(R.id.tv_sure_dialog_exit_login).performClick();
        settle(() -> toast().equals("删除成功") && rv.getAdapter().getItemCount() == 1);
        // Only the long-pressed question, 503, is gone from the store; 501 remains.
        assertNull(server.store().find("questions", "question_id", "503"));
        assertNotNull(server.store().find("questions", "question_id", "501"));
    }

    @Test
    public void editSelectAllDeletesEveryQuestion() {
        loadConfig();
        loginAs("13800000001", "123456");
        // Copies the store's questions and keeps only user_id 1's, so both the expected count and
        // the deletion checks cover just this user's questions.
        List<JsonObject> mine = new ArrayList<>(server.store().items("questions"));
        mine.removeIf(q -> !"1".equals(q.get("user_id").getAsString()));
        try {
            Activity a = start(MyCreationActivity.class, new Intent().putExtra("pos", 1));
            RecyclerView rv = a.findViewById(R.id.rv_content_frag_ask);
            settle(() -> rv.getAdapter().getItemCount() == mine.size());
            // The toolbar's right text view switches the list into selection mode.
            View edit = a.findViewById(R.id.common_toolbar_right_tv);
            assertTrue(edit.isShown());
            edit.performClick();
            // Select all, then delete, must remove every one of this user's questions in the
            // store.
            a.findViewById(R.id.tv_select_all_act_my_creation).performClick();
            a.findViewById(R.id.tv_del_act_my_creation).performClick();
            settle(() -> toast().equals("删除成功"));
            for (JsonObject q : mine) {
                assertNull(server.store().find("questions", "question_id", q.get("question_id").getAsString()));
            }
            // After the deletion the bottom selection bar is hidden.
            assertFalse(a.findViewById(R.id.ll_bottom_act_my_creation).isShown());
        } finally {
            // Re-adds only the entries that are no longer in the store, so a run that fails before
            // deleting does not duplicate questions.
            mine.stream().filter(q -> !server.store().list("questions").contains(q)).forEach(server.store().list("questions")::add);
        }
    }
}
