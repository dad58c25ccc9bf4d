/*
 * Drives two screens through Robolectric against a test server store: the author page reached from
 * a video, and the audio player. A @Before step puts each test on Wi-Fi, and mobileData switches
 * to mobile data partway through a test that needs it. openAudio binds a real AudioPlayService
 * into the app before opening the player, so TcApplication.mService can be asked whether audio is
 * playing. The tests check the profile's layout and scrolling, following the author, reopening the
 * held audio from other screens, episode navigation, comments, the mobile-data prompt, and buying
 * a paid case with tickets and a pay password.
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
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.kt.ui.activity.UserWorkActivity;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.service.AudioPlayService;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.ui.activity.AudioRecordActivity;
import com.talriria.tingche.ui.activity.mine.FeedBackActivity;
import com.talriria.tingche.utils.TcDialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The author page, reached from the video's author row, and the audio, bought with tickets + pay password. */
public class MediaAuthorAudioTest extends AppTestBase {

    @Before
    public void guards() {
        // Each test starts from VideoPlayTest's onWifi state, and a test calls mobileData itself
        // when it needs the other network.
        new VideoPlayTest().onWifi();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's real text sizes: the works list shows under the profile
    public void authorPageFromVideoShowsProfileAndFollows() {
        loginAs("13800000001", "123456");
        // Video 202's author is user 2, 李技师 from 浙江, whom user 1 follows at the end of this test.
        VideoPlayActivity v = VideoPlayTest.open("202", "202", "1", "卡罗拉空调不制冷");
        v.findViewById(R.id.mLlAuthor).performClick();
        Intent page = nextStarted();
        assertEquals(UserWorkActivity.class.getName(), page.getComponent().getClassName());
        UserWorkActivity u = start(UserWorkActivity.class, page);
        TextView name = u.findViewById(R.id.mTvName);
        waitUntil(() -> "李技师".equals(name.getText().toString()));
        assertEquals("IP属地：浙江", ((TextView) u.findViewById(R.id.mTvIpAddress)).getText().toString());
        assertNotNull("a back icon to tap", ((Toolbar) u.findViewById(R.id.toolbar)).getNavigationIcon());
        // The toolbar's top must sit at or below the status bar's bottom edge, so the back icon is
        // not covered.
        assertTrue("the back row below the status bar", top(u, R.id.toolbar) >= top(u, R.id.status_bar_view) + u.findViewById(R.id.status_bar_view).getHeight());
        // the works under the profile take most of the page (the profile scrolls away above them)
        RecyclerView works = u.findViewById(R.id.mRvCourse);
        waitUntil(() -> works.getChildCount() > 0);
        assertTrue(u.findViewById(R.id.mViewPager).getHeight() > u.getWindow().getDecorView().getHeight() / 2);
        // a swipe up over the works scrolls the profile away first, with no next page asked meanwhile
        advance(500);
        // The name's position and the count of works requests are taken before the swipe. The
        // assertions afterwards then show that the profile moved and that no further page was
        // requested.
        int nameTop = top(name), asked = works();
        long t = SystemClock.uptimeMillis();
        View root = u.getWindow().getDecorView();
        int y = top(works) + 10;
        // The synthetic swipe goes down at 10px into the works list, then makes five moves of 20px
        // up at 10ms steps, and lifts at t+60. That is a 100px drag upward in 60ms.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, y, 0));
        for (int i = 1; i <= 5; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 160, y - 20 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 160, y - 100, 0));
        advance(500);
        assertTrue("the profile scrolled up", top(name) < nameTop);
        assertNull("no load-more", HomeListsTest.footerText(u.findViewById(R.id.mRefreshLayout)));
        assertEquals(asked, works());
        assertEquals("0", ((TextView) u.findViewById(R.id.mTvFans)).getText().toString());
        TextView follow = u.findViewById(R.id.mBtnAttention);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitUntil(() -> server.store().marked("1", "follow", "2"));
        // the author's fans are counted from the follows
        UserWorkActivity again = start(UserWorkActivity.class, page);
        TextView fans = again.findViewById(R.id.mTvFans);
        waitUntil(() -> "1".equals(fans.getText().toString()));
    }

    private static int works() {
        // Counts the server log lines for /video/getnewlist, that is, every works-list request
        // made so far in the test.
        return (int) server.log().stream().filter(l -> l.contains("/video/getnewlist")).count();
    }

    private AudioPlayActivity openAudio(String id, String title) {
        // A lone case uses its own id as productionId with type "1". Album episodes pass the album
        // id and type "4" instead.
        return openAudio(id, id, "1", title);
    }

    private AudioPlayActivity openAudio(String id, String productionId, String type, String title) {
        // The service is created and its binder registered before the player starts, so any
        // bindService call for AudioPlayService in the app receives this instance.
        AudioPlayService service = serve(AudioPlayService.class, null).create().get();
        IBinder binder = service.onBind(new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioPlayService.class), binder);
        AudioPlayActivity.startActivity(start(Activity.class, null), id, productionId, type, title, false);
        AudioPlayActivity a = start(AudioPlayActivity.class, nextStarted());
        // The wait ends once the title text appears anywhere in the page, which shows the case has
        // loaded.
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains(title));
        advance(1000);
        return a;
    }

    /** Robolectric's own network, mobile data, which Android tells a connectivity receiver as it registers. */
    private static void mobileData() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks mobile data as the active, connected network. The broadcast is sticky, so a
        // receiver registered later still gets it on registering.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static boolean playing() {
        try {
            // Returns false while no service is bound. The RemoteException is rethrown unchecked,
            // so the method can serve as a method reference inside waitUntil.
            return TcApplication.mService != null && TcApplication.mService.isPlaying();
        } catch (android.os.RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void freeAudioPlaysInTheBoundService() throws Exception {
        loginAs("13800000001", "123456");
        openAudio("205", "轩逸起步闯车");
        waitUntil(MediaAuthorAudioTest::playing);
        assertEquals("205", TcApplication.mService.getAudioId());

        // The mini play button of another screen reopens the held audio from the service.
        FeedBackActivity other = start(FeedBackActivity.class, new Intent());
        // ShellTest.tap is used on the mini play button of an unrelated screen. The intent it
        // starts carries isFrom true, and the player uses that intent to reopen the audio held in
        // the service.
        ShellTest.tap(other, other.findViewById(R.id.iv_play_activity_base));
        Intent reopen = nextStarted();
        assertTrue(reopen.getBooleanExtra("isFrom", false));
        AudioPlayActivity back = start(AudioPlayActivity.class, reopen);
        waitUntil(() -> texts(back.getWindow().getDecorView()).contains("轩逸起步闯车"));

        // the recorder stops the audio; reopened, 播放 plays it again
        start(AudioRecordActivity.class, new Intent());
        assertFalse(playing());
        ShellTest.tap(other, other.findViewById(R.id.iv_play_activity_base));
        AudioPlayActivity stopped = start(AudioPlayActivity.class, nextStarted());
        waitUntil(() -> texts(stopped.getWindow().getDecorView()).contains("轩逸起步闯车"));
        advance(1000);
        stopped.findViewById(R.id.imageBtn_play_act_audio_play).performClick();
        waitUntil(MediaAuthorAudioTest::playing);

        // on mobile data a video stops the audio; the button then opens it paused, and 播放 plays it on 继续播放
        mobileData();
        VideoPlayActivity video = VideoPlayTest.open("202", "202", "1", "卡罗拉空调不制冷");
        assertFalse(playing());
        ShellTest.tap(video, video.findViewById(R.id.iv_play_activity_base));
        AudioPlayActivity paused = start(AudioPlayActivity.class, nextStarted());
        waitUntil(() -> texts(paused.getWindow().getDecorView()).contains("轩逸起步闯车"));
        ImageButton play = paused.findViewById(R.id.imageBtn_play_act_audio_play);
        // After a video stops the audio on mobile data, the reopened player shows the iv_play
        // icon, meaning it opened paused.
        assertEquals(R.drawable.iv_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        advance(1000);
        play.performClick();
        // On mobile data, play first raises the app's network dialog. Its tv_to_pay button
        // confirms playing over data, and only then does the service report playing.
        TcDialogUtil.sNetDialog.getView(R.id.tv_to_pay_dialog_exit_login).performClick();
        waitUntil(MediaAuthorAudioTest::playing);
    }

    @Test
    public void albumNextAfterNoPreviousOpensTheSecondEpisode() {
        loginAs("13800000002", "654321"); // a VIP: the audio album 102 plays
        AudioPlayActivity a = openAudio("1021", "102", "4", "第1讲 变速箱结构");
        // On the first episode, 上一集 has nothing to go back to and only shows a toast. 下一集 then
        // moves to the second episode.
        a.findViewById(R.id.imageBtn_last_act_audio_play).performClick();
        VipTest.waitToast("没有上一集啦>_<!");
        advance(1000);
        a.findViewById(R.id.imageBtn_next_act_audio_play).performClick();
        TextView title = a.findViewById(R.id.tv_title_act_video_play);
        waitUntil(() -> "第2讲 换挡逻辑".equals(title.getText().toString()));
    }

    @Test
    public void audioCommentIsAddedWithItsIpRegion() {
        loginAs("13800000001", "123456");
        AudioPlayActivity a = openAudio("205", "轩逸起步闯车");
        assertTrue("the level and 粉丝 apart", MediaAlbumTest.gap(a, R.id.tv_rank_act_video_play, R.id.tv_fans_num_act_video_play) >= 8);
        assertTrue("the play count, collection count and 热评 apart", MediaAlbumTest.gap(a, R.id.tv_play_num_act_video_play, R.id.tv_collection_num_act_video_play) >= 8
                && MediaAlbumTest.gap(a, R.id.tv_collection_num_act_video_play, R.id.tv_hot_num_act_video_play) >= 8);
        assertTrue("收藏 and 分享 apart", MediaAlbumTest.gap(a, R.id.tv_collection_act_video_play, R.id.tv_share_act_video_play) >= 8);
        assertTrue("the bottom bar's 收藏 and 分享 apart", MediaAlbumTest.gap(a, R.id.tv_collection_bottom_act_video_play, R.id.tv_share_bottom_act_video_play) >= 8);
        MediaAlbumTest.writeComment(a, a.findViewById(R.id.tv_comment_act_video_play), "先查节气门");
        assertEquals("205", server.store().find("comments", "content", "先查节气门").get("material_id").getAsString());
        View added = MediaAlbumTest.row(a.getWindow().getDecorView(), R.id.rv_comment_act_video_play, 0);
        assertTrue(texts(added).contains("先查节气门"));
        assertTrue(texts(added).contains("IP属地：广东"));
        // a reply counts too, and the page opened again shows the count it showed
        MediaAlbumTest.writeComment(a, added.findViewById(R.id.tv_reply_item_comment), "同问");
        String hot = ((TextView) a.findViewById(R.id.tv_hot_num_act_video_play)).getText().toString();
        AudioPlayActivity again = openAudio("205", "轩逸起步闯车");
        assertEquals(hot, ((TextView) again.findViewById(R.id.tv_hot_num_act_video_play)).getText().toString());
    }

    @Test
    public void freeAudioOnMobileDataShowsNoBuyBadge() {
        loginAs("13800000001", "123456");
        // Mobile data is set before opening, so the free case asks about using data as it opens.
        // The buy badge must stay hidden both before and after that prompt is cancelled.
        mobileData();
        AudioPlayActivity a = openAudio("205", "轩逸起步闯车");
        View badge = a.findViewById(R.id.tv_pay_state_act_video_play);
        assertFalse("no 立即购买 on a free case", badge.isShown());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("当前为非WIFI环境，是否用流量播放！"));
        d.findViewById(R.id.tv_cancel_dialog_exit_login).performClick();
        assertFalse("nor after 暂停播放", badge.isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's real text sizes: where 立即购买 lies on open
    public void paidAudioIsBoughtWithTicketsAndPayPassword() {
        loginAs("13800000001", "123456");
        // Setting is_vip to "2" turns free case 208 into a paid, unbought case for this test.
        server.store().find("cases", "video_id", "208").addProperty("is_vip", "2");
        AudioPlayActivity a = openAudio("208", "奥迪A4L机油消耗");
        assertTrue("立即购买 on an unbought paid case", a.findViewById(R.id.tv_pay_state_act_video_play).isShown());
        ShellTest.tap(a, a.findViewById(R.id.tv_pay_state_act_video_play));  // a finger reaches it, not the mini play button
        // The tap must open the pay dialog and start no activity, so nextStarted has nothing to
        // return.
        assertNull("no other audio page", nextStarted());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.btn_pay_dialog_pay_by_ticket).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_pay_pwd_ticket) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_pay_pwd_ticket)).setText("111111");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("20.00", server.store().userById("1").get("money").getAsString());
        assertEquals("0", server.store().find("orders", "pid", "208").get("status").getAsString());

        advance(1000);
        // The dialog showing now is kept so that the wait below holds out for the new pay dialog
        // the second tap opens.
        Dialog again = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.tv_pay_state_act_video_play).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_dialog_pay_by_ticket) != null);
        Dialog pay2 = ShadowDialog.getLatestDialog();
        pay2.findViewById(R.id.btn_pay_dialog_pay_by_ticket).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_pay_pwd_ticket) != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入支付密码"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_pay_pwd_ticket)).setText("666666");
        // The second password, 666666, pays: 20.00 drops to 10.10, so case 208 costs 9.90 in
        // tickets, and the store marks it bought.
        waitUntil(() -> "10.10".equals(server.store().userById("1").get("money").getAsString()));
        assertTrue(server.store().marked("1", "bought", "208"));
        // the only sign on this page that the purchase went through
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("购买成功"));
    }
}
