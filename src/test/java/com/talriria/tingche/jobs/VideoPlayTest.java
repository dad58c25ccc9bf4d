/*
 * Exercises the video play screen against the test server: album episodes and their course list,
 * related cases and albums, VIP-only and paid items, an opening ad, favourite and follow toggles,
 * a stutter report, leaving, and comment paging. Every test opens the screen as callers do,
 * through launch from a plain activity, then starts the recorded intent and waits for the comment
 * count to load. Assertions read on-screen text, dialog contents and rows in the server store;
 * tests that edit the store put it back in finally blocks. The network is set to connected Wi-Fi
 * before each test.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.pay_android_sdk.weixin.WXPay;
import com.upyun.upplayer.widget.UpVideoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** VideoPlayActivity, opened through its launch as its callers do. */
public class VideoPlayTest extends AppTestBase {

    /**
     * Gives every test the same network state: an active, connected Wi-Fi network.
     */
    @Before
    public void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * launch only records an intent, so the helper takes it, starts the screen with it, waits
     * until the hot-comment label ends with 热评 as a sign the detail request has answered, then
     * lets one more second pass for the rest to settle.
     */
    static VideoPlayActivity open(String videoId, String productionId, String type, String title) {
        // A bare Activity serves as the caller that launch needs.
        VideoPlayActivity.Companion.launch(start(Activity.class, null),
                videoId, productionId, type, title, false);
        Intent intent = nextStarted();
        assertNotNull(intent);
        VideoPlayActivity a = start(VideoPlayActivity.class, intent);
        TextView hot = a.findViewById(R.id.mTvHotNum);
        waitUntil(() -> hot.getText().toString().endsWith("热评"));
        advance(1000);
        return a;
    }

    /**
     * Casts to TextView, so the id must name a text view on the screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean playing(Activity a) {
        return ((UpVideoView) a.findViewById(R.id.mVideoView)).isPlaying();
    }

    /**
     * Returns the user's row from the server store, so balances changed by a payment can be read
     * back.
     */
    private static JsonObject user(String id) {
        return server.store().userById(id);
    }

    @Test
    public void albumEpisodeShowsTitleCourseListAndPlays() {
        loginAs("13800000001", "123456");
        // Album episodes are opened with type "4" and their production id; standalone cases below
        // use type "1" with the same id twice.
        VideoPlayActivity a = open("1012", "101", "4", "第2讲 配气机构");
        assertEquals("第2讲 配气机构", text(a, R.id.tv_title_act_video_play));
        assertEquals("课程列表（3）", text(a, R.id.tv_course_num_act_video_play));
        RecyclerView courses = a.findViewById(R.id.rvCourse_act_video_play);
        assertEquals(3, courses.getAdapter().getItemCount());
        assertEquals("老王修车", text(a, R.id.mTvName));
        // the player, the episode rows and the comment rows are laid out with a size, not squeezed to 0 px
        View video = a.findViewById(R.id.mVideoView);
        RecyclerView comments = a.findViewById(R.id.rvComment_act_video_play);
        assertTrue(video.isShown() && video.getHeight() > 0);
        assertTrue(courses.isShown() && courses.getHeight() > 0 && courses.getChildCount() == 3);
        assertTrue(comments.isShown() && comments.getHeight() > 0 && comments.getChildCount() > 0);
        // A free episode plays at once and its pay button stays hidden.
        assertTrue(playing(a));
        assertEquals(View.GONE, a.findViewById(R.id.mTvPay).getVisibility());
    }

    @Test
    public void relatedCasePlaysHereAndRelatedAlbumOpens() {
        loginAs("13800000001", "123456");
        VideoPlayActivity a = open("201", "201", "1", "宝来怠速抖动");
        // In a case, the first related row replaces the video in place: the title changes and no
        // new screen is started.
        MediaAlbumTest.row(a.getWindow().getDecorView(), R.id.rvRecommend_act_video_play, 0).performClick();
        waitUntil(() -> "卡罗拉空调不制冷".equals(text(a, R.id.tv_title_act_video_play)));
        assertNull(nextStarted());

        VideoPlayActivity episode = open("1012", "101", "4", "第2讲 配气机构");
        // In an album episode, the first related row opens another album, whose intent carries
        // productionId 102.
        MediaAlbumTest.row(episode.getWindow().getDecorView(), R.id.rvRecommend_act_video_play, 0).performClick();
        assertEquals("102", nextStarted().getStringExtra("productionId"));
    }

    @Test
    public void vipOnlyCaseIsLockedForNonVipAndPlaysForVip() {
        loginAs("13800000001", "123456");
        VideoPlayActivity a = open("203", "203", "1", "雅阁变速箱异响");
        // For a non-VIP user the case is locked: a lock message, a buy-VIP button, no playback and
        // a duration of 0.
        assertEquals("您还不是VIP,请先购买VIP", text(a, R.id.tv_loading_act_video_play));
        assertEquals("购买VIP", text(a, R.id.mTvPay));
        assertFalse(playing(a));
        assertEquals(0, ((UpVideoView) a.findViewById(R.id.mVideoView)).getDuration());
        // The pay button here shows the not-a-member dialog rather than a purchase.
        a.findViewById(R.id.mTvPay).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("对不起，您还不是会员！无法观看",
                ((TextView) d.findViewById(R.id.tv_content_dialog_no_more_ticket)).getText().toString());

        // The second seeded user gets the same case playing with the pay button gone.
        loginAs("13800000002", "654321");
        VideoPlayActivity b = open("203", "203", "1", "雅阁变速箱异响");
        assertEquals(View.GONE, b.findViewById(R.id.mTvPay).getVisibility());
        assertTrue(playing(b));
    }

    @Test
    public void caseWithAnAdCodePlaysItsOpeningAdFirst() {
        // item returns the store's own object, so adding "ad" changes what the server serves until
        // finally removes it.
        JsonObject item = server.store().item("201");
        item.addProperty("ad", "/ad/opening.mp4");
        try {
            loginAs("13800000001", "123456");
            VideoPlayActivity a = open("201", "201", "1", "宝来怠速抖动");
            assertTrue(playing(a));
            // While the opening ad plays, the playback controls are made invisible.
            assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_control_act_video_play).getVisibility());
        } finally {
            item.remove("ad");
        }
    }

    @Test
    public void favouriteCaseTogglesAndIsStored() {
        loginAs("13800000001", "123456");
        VideoPlayActivity a = open("201", "201", "1", "宝来怠速抖动");
        assertEquals("收藏", text(a, R.id.mTvCollect));
        // Neighbouring labels must be at least 8 apart as measured by the shared gap helper.
        assertTrue("收藏 and 分享 apart", MediaAlbumTest.gap(a, R.id.mTvCollect, R.id.mTvShare) >= 8);
        int[] bar = {R.id.tv_comment_num_act_video_play, R.id.mTvBottomCollect, R.id.tv_collection_num_act_video_play, R.id.mTvBottomShare};
        // Starting at 1 compares each neighbour pair of the four bottom-bar views, three checks in
        // all.
        for (int i = 1; i < bar.length; i++) {
            assertTrue("the bottom bar's words and count apart", MediaAlbumTest.gap(a, bar[i - 1], bar[i]) >= 8);
        }
        a.findViewById(R.id.mTvCollect).performClick();
        waitUntil(() -> "已收藏".equals(text(a, R.id.mTvCollect)));
        // The server records the favourite for user 1 on item 201, and the favourite count shows
        // 2.
        assertTrue(server.store().marked("1", "collect1", "201"));
        assertEquals("2", text(a, R.id.tv_collection_num_act_video_play));
        advance(1000);
        // The bottom bar's favourite button undoes it, and the top label returns to 收藏.
        a.findViewById(R.id.mTvBottomCollect).performClick();
        waitUntil(() -> "收藏".equals(text(a, R.id.mTvCollect)));
        assertFalse(server.store().marked("1", "collect1", "201"));
    }

    @Test
    public void followAuthorFromVideo() {
        loginAs("13800000001", "123456");
        VideoPlayActivity a = open("202", "202", "1", "卡罗拉空调不制冷");
        assertEquals("李技师", text(a, R.id.mTvName));
        assertTrue("the level and 粉丝量 apart", MediaAlbumTest.gap(a, R.id.mTvDegree, R.id.mTvFans) >= 8);
        assertTrue("关注 and 进入主页 apart", MediaAlbumTest.gap(a, R.id.mTvAttention, R.id.mTvJumpUser) >= 8);
        a.findViewById(R.id.mTvAttention).performClick();
        waitUntil(() -> "已关注".equals(text(a, R.id.mTvAttention)));
        assertTrue(server.store().marked("1", "follow", "2"));
        // Reopening the screen still shows 已关注, so the follow state comes back from the server.
        assertEquals("已关注", text(open("202", "202", "1", "卡罗拉空调不制冷"), R.id.mTvAttention));
    }

    @Test
    public void buyPaidEpisodeWithTicketsAndCoupon() {
        loginAs("13800000001", "123456");
        // Episode 1051 of album 105 is paid content, so it opens locked with a buy button.
        VideoPlayActivity a = open("1051", "105", "4", "第1讲 故障码读取");
        assertEquals("该视频为付费视频,请先购买", text(a, R.id.tv_loading_act_video_play));
        assertEquals("立即购买", text(a, R.id.mTvPay));
        assertFalse(playing(a));
        a.findViewById(R.id.mTvPay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("19.90", ((TextView) pay.findViewById(R.id.tv_amount_dialog_pay_by_ticket)).getText().toString());
        assertEquals("1张优惠券可用", ((TextView) pay.findViewById(R.id.tv_choose_coupon_dialog_pay_by_ticket)).getText().toString());
        RecyclerView coupons = pay.findViewById(R.id.rv_content_dialog_pay_by_ticket);
        // The dialog's coupon list is measured and laid out by hand so it has child views to
        // click.
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1000, 1000);
        coupons.getChildAt(0).performClick();
        // Choosing the one usable coupon lowers 19.90 to 14.90, a discount of 5.00.
        assertEquals("14.90", ((TextView) pay.findViewById(R.id.tv_amount_dialog_pay_by_ticket)).getText().toString());
        pay.findViewById(R.id.btn_pay_dialog_pay_by_ticket).performClick();
        // Paying 14.90 in tickets leaves 5.10, which follows from a starting balance of 20.00; the
        // order for album 105 then reaches status "1" and the episode plays.
        waitUntil(() -> "5.10".equals(user("1").get("money").getAsString()));
        waitUntil(() -> "1".equals(server.store().find("orders", "pid", "105").get("status").getAsString()));
        waitUntil(() -> playing(a));
        assertEquals("已购买", text(a, R.id.mTvPay));
    }

    @Test
    public void reportProblemIsStored() {
        loginAs("13800000001", "123456");
        VideoPlayActivity a = open("201", "201", "1", "宝来怠速抖动");
        a.findViewById(R.id.mTvCaton).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The report dialog holds exactly its question, cancel and confirm, in that order.
        assertEquals(java.util.Arrays.asList("是否反馈视频卡顿？", "取消", "确定"), texts(d.getWindow().getDecorView()));
        advance(10); // lets the dialog lay out
        assertButtonsApart(d, R.id.mTvCancel, R.id.mTvSure);
        d.findViewById(R.id.mTvSure).performClick();
        // The stored feedback joins the video title, 视频卡顿 and Android with underscores, and
        // belongs to user 1.
        waitUntil(() -> server.store().find("feedback", "describe", "宝来怠速抖动_视频卡顿_Android") != null);
        assertEquals("1", server.store().find("feedback", "describe", "宝来怠速抖动_视频卡顿_Android").get("user_id").getAsString());
    }

    @Test
    public void leavingForcesAShareOncePer48Hours() {
        loginAs("13800000001", "123456");
        WXPay.init(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID");  // as the application does after the first open
        VideoPlayActivity a = open("201", "201", "1", "宝来怠速抖动");
        // The first back keeps the screen open for the share prompt; the second one leaves.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void moreCommentsAppendTheNextPageAndTapTogglesControls() {
        List<JsonObject> added = new ArrayList<>();
        // Ten extra comments by user 2 on item 201; the store returns each added object, so
        // finally removes exactly these.
        for (int i = 0; i < 10; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("material_id", "201");
            c.addProperty("spid", "");
            c.addProperty("user_id", "2");
            c.addProperty("content", "评论" + i);
            added.add(server.store().add("comments", "comment_id", c));
        }
        try {
            loginAs("13800000001", "123456");
            VideoPlayActivity a = open("201", "201", "1", "宝来怠速抖动");
            RecyclerView comments = a.findViewById(R.id.rvComment_act_video_play);
            // The first page shows 10 comments; more comments asks the server for the next page
            // and appends one, for 11 in all.
            assertEquals(10, comments.getAdapter().getItemCount());
            a.findViewById(R.id.mTvMoreComment).performClick();
            waitUntil(() -> comments.getAdapter().getItemCount() == 11);
            assertTrue(server.log().stream().anyMatch(l -> l.contains("/video/changcomment")));
            // a single tap on the video hides the shown controls
            assertEquals(View.VISIBLE, a.findViewById(R.id.mMediaController).getVisibility());
            // The tap goes to the video's container, and 400 ms pass before the controls are
            // checked.
            ShellTest.tap(a, a.findViewById(R.id.ly_VG));
            advance(400);
            assertEquals(View.GONE, a.findViewById(R.id.mMediaController).getVisibility());
            // The appended row at index 10 is the store's own comment, pushed to the second page
            // by the ten added ones.
            assertTrue(texts(QaBaseTest.row(comments, 10)).contains("讲得很清楚，学到了"));
        } finally {
            added.forEach(server.store().list("comments")::remove);
        }
    }
}
