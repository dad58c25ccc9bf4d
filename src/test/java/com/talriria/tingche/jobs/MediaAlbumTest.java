/*
 * Drives the album detail screen, and the comment screens it opens, through Robolectric. Each test
 * checks what the screen shows against a test server's store and what each tap starts. The open
 * helper launches the album page the way the app does and waits for its hot-comment label before
 * any test reads the page. The row and gap helpers lay out lists and measure spacing, so
 * assertions see real positions. The tests cover playing an episode, the author link, sharing to
 * WeChat for points, subscribing, following, buying with tickets, and reading, liking and writing
 * comments.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.kt.ui.activity.UserWorkActivity;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.ui.activity.CommentActivity;
import com.talriria.tingche.ui.activity.CommentDetailActivity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.PayVipActivity;
import com.talriria.tingche.ui.activity.mine.MyIntegralActivity;
import com.talriria.tingche.ui.activity.mine.RechargeCarTicketActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** AlbumDetailActivity and CommentActivity. */
public class MediaAlbumTest extends AppTestBase {

    /**
     * Launches the page through AlbumDetailActivity.launch from a bare Activity, then starts the
     * intent that call produced, so the page receives the same extras the app would give it.
     */
    static AlbumDetailActivity open(String id) {
        AlbumDetailActivity.launch(start(Activity.class, null), id, false);
        AlbumDetailActivity a = start(AlbumDetailActivity.class, nextStarted());
        TextView hot = a.findViewById(R.id.tv_hot_comment_num_act_album_detail);
        // The hot-comment label ends in 热评 once the page shows loaded data, so callers that read
        // titles or counts after this see the server's album rather than layout defaults.
        waitUntil(() -> hot.getText().toString().endsWith("热评"));
        advance(1000);
        return a;
    }

    static String text(Activity a, int id) {
        // The cast requires the id to name a TextView; an id absent from the page makes
        // findViewById return null and this line throw.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row view of a laid-out list. */
    static View row(View parent, int listId, int i) {
        RecyclerView rv = parent.findViewById(listId);
        // Exact 1080 by 4000 specs force a full measure and layout without a real window. The tall
        // height lets several rows exist at once, for example all three episodes of album 101.
        // getChildAt returns null when row i was not created, and allRepliesOfACommentOpen waits
        // on that null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getChildAt(i);
    }

    /** The room between two texts of a row. */
    static int gap(Activity a, int one, int next) {
        // getLeft and getRight are relative to each view's parent, so the difference is a pixel
        // gap only when both texts share a parent. A negative result means the two texts overlap,
        // and the callers require at least 8.
        return a.findViewById(next).getLeft() - a.findViewById(one).getRight();
    }

    @Test
    public void albumDetailShowsEpisodesAndPlaysOne() {
        // User 1 is the author of album 101 (uid "1" below), so this run also sees the page as the
        // album's owner.
        loginAs("13800000001", "123456");
        AlbumDetailActivity a = open("101");
        assertEquals("发动机原理入门", text(a, R.id.tv_title_act_album_detail));
        assertEquals("课程列表[3]", text(a, R.id.tv_course_num_act_album_detail));
        assertEquals("老王修车", text(a, R.id.tv_nick_name_act_video_play));
        assertTrue("作者 and 更新时间 apart", gap(a, R.id.tv_author_act_album_detail, R.id.tv_time_act_album_detail) >= 8);
        assertTrue("订阅 and 分享 apart", gap(a, R.id.tv_subscribe_act_album_detail, R.id.tv_share_act_album_detail) >= 8);
        assertTrue("the level and 粉丝 apart", gap(a, R.id.tv_rank_act_video_play, R.id.tv_fans_num_act_video_play) >= 8);
        RecyclerView episodes = a.findViewById(R.id.rvCourse_act_album_detail);
        assertTrue(episodes.isShown() && episodes.getHeight() > 0 && episodes.getChildCount() == 3);
        // Row index 1 is the second episode, and its tap must start the video player with that
        // episode's videoId "1012" and type "4".
        row(a.getWindow().getDecorView(), R.id.rvCourse_act_album_detail, 1).performClick();
        Intent play = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1012", play.getStringExtra("videoId"));
        assertEquals("4", play.getStringExtra("type"));
        a.findViewById(R.id.tv_nick_name_act_video_play).performClick();
        Intent author = nextStarted();
        assertEquals(UserWorkActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("1", author.getStringExtra("uid"));

        // For user 1, album 102 is offered only through VIP, so its buy button reads 购买VIP and
        // leads to PayVipActivity instead of a ticket payment.
        AlbumDetailActivity audio = open("102");
        assertEquals("购买VIP", text(audio, R.id.tv_buy_act_album_detail));
        assertTrue("VIP专享 and the comment count apart", gap(audio, R.id.tv_pay_type_act_album_detail, R.id.tv_hot_comment_num_act_album_detail) >= 8);
        audio.findViewById(R.id.tv_buy_act_album_detail).performClick();
        assertEquals(PayVipActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** WeChat as its SDK finds it installed (its package signed as the SDK checks, at a level that shares), taking a share. */
    static void weChatInstalled() throws java.io.IOException {
        // The SDK's compiled class is read as ISO-8859-1 so that each byte becomes exactly one
        // char and the regex can scan the raw bytes. The first hex run with the fixed prefix
        // becomes the fake package's signature, so the SDK's own signature check accepts it. The
        // assertTrue fails at once if the class holds no such run.
        String sdk = new String(MediaAlbumTest.class.getClassLoader().getResourceAsStream(
                "com/tencent/mm/opensdk/openapi/WXApiImplComm.class").readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher cert = java.util.regex.Pattern.compile("308202eb[0-9a-f]+").matcher(sdk);
        assertTrue(cert.find());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(cert.group())};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(wx);
        // Without a resolve entry, an ACTION_SEND text/plain intent aimed at the package would
        // match no activity, and the share would not start.
        ResolveInfo send = new ResolveInfo();
        send.activityInfo = new ActivityInfo();
        send.activityInfo.packageName = wx.packageName;
        send.activityInfo.name = "ShareToTimeLineUI";
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(wx.packageName), send);
    }

    /** WeChat's answer to a share, handed to the app as WeChat does. */
    static void weChatAnswersShare(int errCode) {
        // Builds the reply the app's WeChat callback receives. errCode 0 is the success case that
        // sharedAlbumGivesItsPoints uses. The activity returned by AccountLoginTest.weChatAnswers
        // must be finishing, which shows the response was consumed.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        assertTrue(AccountLoginTest.weChatAnswers(resp).isFinishing());
    }

    @Test
    public void sharedAlbumGivesItsPoints() throws Exception {
        loginAs("13800000001", "123456");
        weChatInstalled();
        build(MainActivity.class, new Intent()).setup();  // the main screen, which turns ADD_INTEGRAL into points
        // The points are read from the store before sharing, so the check below works from any
        // starting balance.
        int before = Integer.parseInt(server.store().userById("1").get("integral").getAsString());
        AlbumDetailActivity a = open("103");
        a.findViewById(R.id.tv_share_act_album_detail).performClick();
        android.app.AlertDialog panel = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the share panel's list is 微信, and the click below uses the same position.
        assertEquals("微信", panel.getListView().getAdapter().getItem(1));
        shadowOf(panel.getListView()).performItemClick(1);
        assertEquals("com.tencent.mm", nextStarted().getPackage());
        advance(2100);
        weChatAnswersShare(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享成功"));  // then the points answer's 分享成功，积分+5
        // The expected value is computed as a string, for example 120 becomes "125", because the
        // store holds integral as text and is compared with equals.
        String after = String.valueOf(before + 5);
        waitUntil(() -> after.equals(server.store().userById("1").get("integral").getAsString()));
        MyIntegralActivity points = start(MyIntegralActivity.class, new Intent().putExtra("jpush", false));
        waitUntil(() -> after.equals(text(points, R.id.tv_integral_num)));
    }

    @Test
    public void subscribeAlbumTogglesAndIsStored() {
        loginAs("13800000001", "123456");
        AlbumDetailActivity a = open("103");
        assertEquals("订阅", text(a, R.id.tv_subscribe_act_album_detail));
        assertTrue(a.findViewById(R.id.tv_no_comment_data_act_album_detail).isShown());
        assertEquals("暂无评论", text(a, R.id.tv_no_comment_data_act_album_detail));
        a.findViewById(R.id.tv_subscribe_act_album_detail).performClick();
        waitUntil(() -> "已订阅".equals(text(a, R.id.tv_subscribe_act_album_detail)));
        assertTrue(server.store().marked("1", "subscribe", "103"));
        a.findViewById(R.id.tv_subscribe_bottom_act_album_detail).performClick();
        waitUntil(() -> "订阅".equals(text(a, R.id.tv_subscribe_act_album_detail)));
        assertFalse(server.store().marked("1", "subscribe", "103"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's real text sizes: where 已关注 lies on open
    public void followAuthorAndUnfollowWithConfirmation() {
        // The first half runs as user 1 on their own album 101. There the attention button is
        // INVISIBLE, not GONE, and no self-follow reaches the store.
        loginAs("13800000001", "123456");
        AlbumDetailActivity own = open("101");
        // 自己不能关注自己: the button is hidden on one's own album
        assertEquals(View.INVISIBLE, own.findViewById(R.id.tv_attention_act_video_play).getVisibility());
        assertFalse(server.store().marked("1", "follow", "1"));

        // As user 2, the page opens already showing 已关注, so the store starts with user 2 following
        // user 1. Unfollowing goes through a confirmation dialog, whose tv_sure_no_attention
        // button sends the change.
        loginAs("13800000002", "654321");
        AlbumDetailActivity a = open("101");
        assertEquals("已关注", text(a, R.id.tv_attention_act_video_play));
        ShellTest.tap(a, a.findViewById(R.id.tv_attention_act_video_play));  // a finger reaches it, not the mini play button
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure_no_attention).performClick();
        waitUntil(() -> "关注".equals(text(a, R.id.tv_attention_act_video_play)));
        assertFalse(server.store().marked("2", "follow", "1"));

    }

    @Test
    public void buyAlbumWithTicketsAndLowBalance() {
        // With 1.00 in money, a ticket payment for album 105 fails with 车票余额不足. It offers the
        // recharge dialog, and tapping its pay button opens RechargeCarTicketActivity without
        // charging anything.
        loginAs("13800000001", "123456");
        server.store().userById("1").addProperty("money", "1.00");
        AlbumDetailActivity poor = open("105");
        poor.findViewById(R.id.tv_buy_act_album_detail).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_dialog_pay_by_ticket).performClick();
        waitUntil(() -> "车票余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertButtonsApart(recharge, R.id.tv_cancel_dialog_exit_login, R.id.tv_to_pay_dialog_exit_login);
        recharge.findViewById(R.id.tv_to_pay_dialog_exit_login).performClick();
        assertEquals(RechargeCarTicketActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1.00", server.store().userById("1").get("money").getAsString());

        // With 20.00 the same purchase goes through and leaves 0.10, so album 105 costs 19.90
        // (20.00 − 19.90 = 0.10), and the store records an order of type 8.
        server.store().userById("1").addProperty("money", "20.00");
        AlbumDetailActivity a = open("105");
        assertEquals("立即购买", text(a, R.id.tv_buy_act_album_detail));
        a.findViewById(R.id.tv_buy_act_album_detail).performClick();
        // ShadowDialog.getLatestDialog can still return the earlier recharge dialog, so the wait
        // rejects it explicitly and holds out for the newly shown pay dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != recharge
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_dialog_pay_by_ticket).performClick();
        waitUntil(() -> "已购买".equals(text(a, R.id.tv_buy_act_album_detail)));
        assertEquals("0.10", server.store().userById("1").get("money").getAsString());
        assertEquals("8", server.store().find("orders", "pid", "105").get("order_type").getAsString());
    }

    @Test
    public void commentsAreReadLikedAndWritten() {
        // Row 0 of album 101's comment list is comment 3, 这个专辑很实用, which the like below marks in
        // the store as praise "3".
        loginAs("13800000001", "123456");
        AlbumDetailActivity a = open("101");
        View first = row(a.getWindow().getDecorView(), R.id.rvComment_act_album_detail, 0);
        assertTrue(texts(first).contains("这个专辑很实用"));
        assertTrue("the commenter's name above what was said",
                top(first.findViewById(R.id.tv_name_item_comment)) < top(first.findViewById(R.id.tv_comment_content_item_comment)));
        Drawable unliked = ((TextView) first.findViewById(R.id.tv_zan_item_comment)).getCompoundDrawables()[0];
        assertNotNull("the likes carry a like icon", unliked);
        // The drawable's current state is captured before the click, so the later assertNotSame
        // compares what was drawn before and after selection rather than the same container
        // object.
        unliked = unliked.getCurrent();
        first.findViewById(R.id.tv_zan_item_comment).performClick();
        waitUntil(() -> "点赞成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.store().marked("1", "praise", "3"));
        // The row is fetched again after the like, so the check reads the view as laid out after
        // the screen updated it.
        TextView liked = row(a.getWindow().getDecorView(), R.id.rvComment_act_album_detail, 0).findViewById(R.id.tv_zan_item_comment);
        assertTrue(liked.isSelected());
        assertNotSame("a liked comment's likes look liked", unliked, liked.getCompoundDrawables()[0].getCurrent());

        // Album 101 has no further comment page, so asking for more ends in the 没有更多数据了>_<! toast.
        a.findViewById(R.id.tv_more_comment_act_album_detail).performClick();
        waitUntil(() -> "没有更多数据了>_<!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        advance(1000);
        writeComment(a, a.findViewById(R.id.tv_comment_act_album_detail), "第二讲讲得好");
        assertNotNull(server.store().find("comments", "content", "第二讲讲得好"));
        assertEquals("101", server.store().find("comments", "content", "第二讲讲得好").get("material_id").getAsString());
        // the screen adds the new comment itself, with the region the server gave it
        View added = row(a.getWindow().getDecorView(), R.id.rvComment_act_album_detail, 0);
        assertTrue(texts(added).contains("第二讲讲得好"));
        assertTrue(texts(added).contains("IP属地：广东"));
    }

    /** Writes a comment in the CommentActivity that the tap opens and hands its result back to the screen, as Android does. */
    static void writeComment(Activity screen, View tap, String text) {
        tap.performClick();
        Intent write = nextStarted();
        assertEquals(CommentActivity.class.getName(), write.getComponent().getClassName());
        CommentActivity c = start(CommentActivity.class, write);
        ((TextView) c.findViewById(R.id.et_comment_act_comment)).setText(text);
        c.findViewById(R.id.btn_commit_act_comment).performClick();
        waitUntil(c::isFinishing);
        shadowOf(screen).receiveResult(write, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    @Test
    public void aLikeSentAgainFromAnOlderListKeepsTheLike() {
        loginAs("13800000001", "123456");
        // Seeds a top-level comment on album 106 by user 2, then a reply by user 1 whose spid is
        // the new comment's id. The detail page therefore has one head comment and one reply.
        String id = server.store().add("comments", "comment_id", JsonParser.parseString("{\"material_id\": \"106\", \"spid\": \"\", "
                + "\"user_id\": \"2\", \"content\": \"清码前先记下冻结帧\", \"ipName\": \"浙江\", \"add_time\": \"1700500300\"}").getAsJsonObject())
                .get("comment_id").getAsString();
        server.store().add("comments", "comment_id", JsonParser.parseString("{\"material_id\": \"106\", \"spid\": \"" + id + "\", "
                + "\"user_id\": \"1\", \"content\": \"同意\", \"ipName\": \"广东\", \"add_time\": \"1700500400\"}").getAsJsonObject());
        AlbumDetailActivity a = open("106");
        View first = row(a.getWindow().getDecorView(), R.id.rvComment_act_album_detail, 0);
        assertTrue(texts(first).contains("清码前先记下冻结帧"));
        first.findViewById(R.id.tv_total_item_comment).performClick();
        CommentDetailActivity d = start(CommentDetailActivity.class, nextStarted());
        waitUntil(() -> row(d.getWindow().getDecorView(), R.id.rvContent_act_comment_detail, 0) != null
                && texts(d.findViewById(R.id.rvContent_act_comment_detail)).contains("同意"));
        // Row 0 of the detail list is the head comment itself, so this like marks the head comment
        // id, the same id the album page's row shows.
        row(d.getWindow().getDecorView(), R.id.rvContent_act_comment_detail, 0).findViewById(R.id.tv_zan_item_comment_detail).performClick();
        waitUntil(() -> "点赞成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.store().marked("1", "praise", id));

        // back on the album page, which still shows the comment as not liked
        ShadowToast.reset();
        // The album page's row still holds the unliked state from before. Liking again from it
        // must still answer 点赞成功 and leave the mark set, not clear it.
        first.findViewById(R.id.tv_zan_item_comment).performClick();
        waitUntil(() -> "点赞成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.store().marked("1", "praise", id));
    }

    @Test
    public void allRepliesOfACommentOpen() {
        loginAs("13800000001", "123456");
        // Three replies with spid "3" go under comment 3, so its row should read 查看全部3条回复.
        for (String reply : new String[]{"同意", "学到了", "多谢"}) {
            server.store().add("comments", "comment_id", JsonParser.parseString("{\"material_id\": \"101\", \"spid\": \"3\", "
                    + "\"user_id\": \"1\", \"content\": \"" + reply + "\", \"ipName\": \"广东\", \"add_time\": \"1700500300\"}").getAsJsonObject());
        }
        AlbumDetailActivity a = open("101");
        View first = row(a.getWindow().getDecorView(), R.id.rvComment_act_album_detail, 0);
        // Rows are scanned from index 1 until one shows 这个专辑很实用, because the order of album 101's
        // comments is not fixed by this test.
        for (int i = 1; !texts(first).contains("这个专辑很实用"); i++) {
            first = row(a.getWindow().getDecorView(), R.id.rvComment_act_album_detail, i);
        }
        TextView all = first.findViewById(R.id.tv_total_item_comment);
        assertEquals("查看全部3条回复", all.getText().toString());
        all.performClick();
        CommentDetailActivity d = start(CommentDetailActivity.class, nextStarted());
        View replies = d.findViewById(R.id.rvContent_act_comment_detail);
        waitUntil(() -> row(d.getWindow().getDecorView(), R.id.rvContent_act_comment_detail, 0) != null && texts(replies).contains("多谢"));
        // Row 0 of the detail list is the head comment, whose region is 浙江, unlike the three
        // replies, which are all 广东.
        assertTrue(texts(row(d.getWindow().getDecorView(), R.id.rvContent_act_comment_detail, 0)).contains("IP属地：浙江"));
        // the commenter's name above what was said
        View reply = row(d.getWindow().getDecorView(), R.id.rvContent_act_comment_detail, 0);
        assertTrue(top(reply.findViewById(R.id.tv_name_item_comment_detail)) < top(reply.findViewById(R.id.tv_comment_content_item_comment_detail)));

        // a reply written here is added under the comment, with the region the server gave it
        writeComment(d, d.findViewById(R.id.tv_comment_act_comment_detail), "我也遇到过");
        // A reply written from the detail page lands at row 1, directly under the head comment.
        View added = row(d.getWindow().getDecorView(), R.id.rvContent_act_comment_detail, 1);
        assertTrue(texts(added).contains("我也遇到过"));
        assertTrue(texts(added).contains("IP属地：广东"));
    }
}
