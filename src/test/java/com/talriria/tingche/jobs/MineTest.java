/*
 * Robolectric tests that drive the app's "mine" tab and the screens reached from it against a test
 * server whose store the tests seed, change and read back. Each test logs in or loads the config,
 * starts an activity, then acts through the helpers here: find a view by its text, tap it with the
 * clock moved on, wait for the server to go quiet, or lay a list out tall. Results are checked on
 * views, on the intents the app starts (read one by one through nextStarted), on toasts and
 * dialogs, and on the server store and the local UserInfo table. The server store is shared state:
 * tests change user rows in place before the app asks for them.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.kt.ui.activity.FeedBackListActivity;
import com.talriria.tingche.kt.ui.activity.MyInviteFriendActivity;
import com.talriria.tingche.ui.activity.ChooseAddressActivity;
import com.talriria.tingche.ui.activity.ChooseAddressNextActivity;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.MessageCenterActivity;
import com.talriria.tingche.ui.activity.ModifyNickNameActivity;
import com.talriria.tingche.ui.activity.PersonalInfoActivity;
import com.talriria.tingche.ui.activity.PhotoViewActivity;
import com.talriria.tingche.ui.activity.SettingsActivity;
import com.talriria.tingche.ui.activity.ViewHistoryActivity;
import com.talriria.tingche.ui.activity.mine.AboutAppActivity;
import com.talriria.tingche.ui.activity.mine.CardVoucherPackageActivity;
import com.talriria.tingche.ui.activity.mine.FeedBackActivity;
import com.talriria.tingche.ui.activity.mine.HelpAndFeedBackActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine page, profile editing, messages, help and feedback, settings, about, invites. */
public class MineTest extends AppTestBase {

    /** The view showing a text (or its nearest clickable parent), clicked as a user would. */
    static void click(View root, String text) {
        // find returns the first visible match in depth-first order, so with two equal texts the
        // one earlier in the tree is used; the assertion names the missing text.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // A row's label usually has no listener of its own and its item view has one, so the walk
        // climbs to that. It stops at the decor view, whose parent is not a View, so it ends even
        // if no ancestor listens; the topmost view is tapped then.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** A tap as a user makes it: apart from the last one (the app drops fast repeats), then the looper runs. */
    static void tap(View v) {
        advance(600);
        v.performClick();
        // The 10 ms after the click lets posted work run, so a started intent, toast or dialog is
        // already there when the caller checks.
        advance(10);
    }

    /**
     * A view that is not VISIBLE (INVISIBLE or GONE) hides its whole subtree, even children that
     * are visible themselves. Returns null when nothing matches.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact on the whole text, with no trimming; String.valueOf turns a null text
        // into "null", so a null label never matches a real text.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Waits until the server has had no request for 300 ms, and the app has taken its answers. */
    static void quiet() {
        // One-element arrays because the lambda may only capture effectively final locals; seen
        // starts at -1 so the first poll always counts as a change and sets since.
        int[] seen = {-1};
        long[] since = {0};
        waitUntil(() -> {
            // Each change in the log size restarts the window: with 5 requests seen at t and a
            // sixth at t+200, the wait ends only after t+500.
            if (server.log().size() != seen[0]) {
                seen[0] = server.log().size();
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 300;
        });
        // After the last request the app still has to run the answers' callbacks on the main
        // looper, which this short advance allows.
        advance(10);
    }

    static boolean shows(Activity a, String text) {
        // The whole window tree is searched for an exact text, so text in a dialog's own window is
        // not seen here.
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The texts of a list's rows, laid out at a size that shows them all (the test screen is small). */
    static List<String> rows(RecyclerView rv) {
        // The RecyclerView binds only rows that fit its height, so a tall exact measure and a
        // layout make it bind every row that fits in 4000 px; without the layout call no children
        // are created.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return texts(rv);
    }

    static JsonObject user(String id) {
        // Tests change the returned object in place and expect the server's later answers to carry
        // those changes.
        return server.store().userById(id);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static MainActivity openMineTab() {
        // Selects mine, leaves for the listen tab and selects mine again, 10 ms apart. There is no
        // advance after the last select, so callers wait for what the page loads.
        MainActivity main = start(MainActivity.class, new Intent());
        BottomNavigationView nav = main.findViewById(R.id.nav_bottom);
        nav.setSelectedItemId(R.id.menu_mine);
        advance(10);
        nav.setSelectedItemId(R.id.menu_listencar);
        advance(10);
        nav.setSelectedItemId(R.id.menu_mine);
        return main;
    }

    @Test
    public void minePageShowsProfileCountersAndServerMenu() {
        loginAs("13800000001", "123456");
        // User 1 follows user 2, which is why both the page's follow counter and the stored row's
        // follow number read "1".
        server.store().mark("1", "follow", "2");
        MainActivity main = openMineTab();
        // Waits for a text from the profile the server answers, so the counters below have been
        // filled in.
        waitUntil(() -> shows(main, "十年修车经验"));
        TextView nick = main.findViewById(R.id.tv_nick_fragment_mine);
        assertEquals(user("1").get("nickname").getAsString(), nick.getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_attention_num_fragment_mine)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_subscribe_num_fragment_mine)).getText().toString());
        assertEquals("Lv1", ((TextView) main.findViewById(R.id.tv_rank_fragment_mine)).getText().toString());
        assertNotNull("the message button shows", ((android.widget.ImageView) main.findViewById(R.id.iv_message)).getDrawable());
        assertTrue(main.findViewById(R.id.mRvMenu).getHeight() > 0); // the page scrolls, the menu is not squeezed out
        assertTrue(rows(main.findViewById(R.id.mRvMenu)).containsAll(java.util.Arrays.asList("观看历史", "帮助与反馈", "设置")));
        // Index 1 of getCompoundDrawables is the top drawable (left, top, right, bottom order); it
        // is set once the row's icon has loaded.
        waitUntil(() -> ((TextView) HomeRecommendTest.find(main.findViewById(R.id.mRvMenu), "新手攻略")).getCompoundDrawables()[1] != null);
        UserInfo row = SQLite.select().from(UserInfo.class).querySingle();
        String city = user("1").get("city").getAsString();
        // City code "201" is stored in the local row as the name 杭州; any other city value is
        // expected as it stands.
        assertEquals("201".equals(city) ? "杭州" : city, row.getCityName());
        assertEquals("1", row.getFollow_number());
        // Drains the intents started so far, so the next nextStarted comes from the click below.
        while (nextStarted() != null) { }
        // Laying the menu out again after the answers means the clicked row belongs to the current
        // adapter contents.
        quiet(); // each later answer refreshes the menu: it is laid out again once they are in
        rows(main.findViewById(R.id.mRvMenu));
        click(main.findViewById(R.id.mRvMenu), "观看历史");
        assertEquals(ViewHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(main.findViewById(R.id.iv_message));
        assertEquals(MessageCenterActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertTrue(nick.isShown());
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        // At most 1 px between the toolbar and the first settings row.
        assertTrue("the rows right below the title bar", gapBelow(settings, R.id.common_toolbar, R.id.mTvChangePhoneNum) <= 1);
        tap(settings.findViewById(R.id.btn_exit_account));
        // Confirming logout in the dialog; the still-running main activity must then switch its
        // page to the logged-out layout.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertFalse(nick.isShown() || main.findViewById(R.id.tv_sign_fragment_mine).isShown());
        assertTrue(main.findViewById(R.id.rl_user_not_login_fragment_mine).getHeight() > 0);
    }

    /**
     * Signs the logged-in user in as the sign page does: that page (a web page of the service, not run here)
     * posts the user's sign-in with the user's token, as the app's own userSign request does.
     */
    static void signIn() {
        // blockingFirst waits for the first answer, so the server has the sign-in before the test
        // goes on; an error from the request throws here and fails the test.
        new DataManager(TcApplication.getContxt()).userSign(Api.getInstance().getUserSign(), new HashMap<>()).blockingFirst();
    }

    @Test
    public void minePageOffersSignInUntilTheUserHasSignedInToday() {
        loginAs("13800000001", "123456");
        MainActivity main = openMineTab();
        waitUntil(() -> shows(main, "十年修车经验"));
        TextView sign = main.findViewById(R.id.tv_sign_in_fragment_mine);
        assertEquals("签到领积分", sign.getText().toString());
        while (nextStarted() != null) { }
        tap(sign);
        Intent page = nextStarted();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The sign page URL ends with the logged-in user's id, 1.
        assertTrue(page.getStringExtra("url").endsWith("/sign/userId/1"));
        signIn();
        // back on the main screen, the mine page asks again when it shows
        BottomNavigationView nav = main.findViewById(R.id.nav_bottom);
        // Leaving and reselecting the tab makes the page show again, when it asks for today's
        // sign-in state.
        nav.setSelectedItemId(R.id.menu_listencar);
        advance(10);
        nav.setSelectedItemId(R.id.menu_mine);
        waitUntil(() -> "今日已签到".equals(sign.getText().toString()));
    }

    /**
     * Checks every dialog shown so far but only those still showing; returns the first whose
     * window holds msg exactly, else null.
     */
    private static Dialog occupationDialog(String msg) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(msg)) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void minePageGatesGuestsAndAsksForAMissingOccupationOrRegion() {
        // No login here: the config is loaded so MainActivity can start as a guest.
        loadConfig(); // MainActivity reads it, as after the splash
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.nav_bottom)).setSelectedItemId(R.id.menu_mine);
        // The EXIT_LOGIN broadcast puts the page in guest state, where counters show a dash
        // instead of a number.
        main.sendBroadcast(new Intent("EXIT_LOGIN"));
        advance(100);
        assertEquals("——", ((TextView) main.findViewById(R.id.tv_attention_num_fragment_mine)).getText().toString());
        while (nextStarted() != null) { }
        // A guest tap on the collection entry leads to LoginActivity instead of the collection.
        tap(main.findViewById(R.id.ll_collection_fragment_mine));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // User 2's occupation is emptied before login, so the login answer lacks it and the page
        // asks for it.
        user("2").addProperty("occupation", "");
        loginAs("13800000002", "654321");
        // The action_login broadcast makes the already-running page load the profile again.
        main.sendBroadcast(new Intent("action_login"));
        waitUntil(() -> occupationDialog("完善职业信息可得积分") != null);
        Dialog d = occupationDialog("完善职业信息可得积分");
        tap(d.findViewById(R.id.tv_sure));
        assertEquals(PersonalInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        // with an occupation but no region it asks for the region
        user("2").addProperty("occupation", "店长");
        // Occupation filled but city empty: the region dialog is expected instead of the
        // occupation one.
        user("2").addProperty("city", "");
        main.sendBroadcast(new Intent("action_login"));
        waitUntil(() -> occupationDialog("完善地区信息可得积分") != null);
        user("2").addProperty("city", "杭州");
    }

    @Test
    public void editProfileSavesNicknameAndRegion() {
        loginAs("13800000001", "123456");
        PersonalInfoActivity info = start(PersonalInfoActivity.class, new Intent());
        waitUntil(() -> shows(info, "资料已完善"));
        assertEquals("老王修车", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        assertTrue("a back icon to tap", ((androidx.appcompat.widget.Toolbar) info.findViewById(R.id.toolbar)).getNavigationIcon() != null);
        // The age row shows the label for the user's stored age code.
        assertEquals("进击90后", ((TextView) info.findViewById(R.id.tv_age_num)).getText().toString());
        // the age picker ticks the user's age (code 5 is the list's fifth row; a pick sends its row + 1)
        tap(info.findViewById(R.id.rl_age));
        Dialog ages = ShadowDialog.getLatestDialog();
        assertEquals("选择年龄", texts(ages.getWindow().getDecorView()).get(0)); // its title comes first
        // Code 5 maps to the fifth row, index 4 (code minus 1), which carries the tick; the row
        // before it, index 3, has its tick hidden.
        View ticked = WalletTest.holder(ages.findViewById(R.id.rv_age), 4).itemView;
        assertEquals(java.util.Arrays.asList("进击90后", "✓"), texts(ticked));
        assertFalse(WalletTest.holder(ages.findViewById(R.id.rv_age), 3).itemView.findViewById(R.id.tv_arrow).isShown());
        // Dismissed so that later getLatestDialog calls do not return this picker.
        ages.dismiss();
        tap(info.findViewById(R.id.rl_nickname));
        Intent edit = nextStarted();
        // The current nickname travels to the edit screen as the "nick_name" extra.
        assertEquals("老王修车", edit.getStringExtra("nick_name"));
        // The edit screen is started with that same intent, as the system would start it.
        ModifyNickNameActivity nickScreen = start(ModifyNickNameActivity.class, edit);
        ((EditText) nickScreen.findViewById(R.id.et_nickname)).setText("王工");
        tap(nickScreen.findViewById(R.id.common_toolbar_right_tv));
        waitUntil(nickScreen::isFinishing);
        assertEquals("王工", user("1").get("nickname").getAsString());
        assertEquals("王工", SQLite.select().from(UserInfo.class).querySingle().getNickname());
        // The new nickname also goes back to the caller as the NICKNAME result extra.
        assertEquals("王工", shadowOf(nickScreen).getResultIntent().getStringExtra("NICKNAME"));

        ChooseAddressActivity provinces = start(ChooseAddressActivity.class, new Intent());
        waitUntil(() -> shows(provinces, "浙江"));
        // Picking a province starts the city list with the province in its intent; picking 杭州
        // saves province "2" and city "201" on the server.
        click(provinces.findViewById(R.id.rv_area_act_choose_address), "浙江");
        Intent next = nextStarted();
        assertEquals(ChooseAddressNextActivity.class.getName(), next.getComponent().getClassName());
        ChooseAddressNextActivity cities = start(ChooseAddressNextActivity.class, next);
        waitUntil(() -> shows(cities, "杭州"));
        click(cities.findViewById(R.id.rv_content_act_choose_address_next), "杭州");
        waitUntil(cities::isFinishing);
        assertEquals("2", user("1").get("province").getAsString());
        assertEquals("201", user("1").get("city").getAsString());
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        tap(info.findViewById(R.id.ll_avatar));
        Intent photo = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // The avatar tap hands the user's stored avatar path to the photo viewer as LARGEIMAGE.
        assertEquals("/Uploads/avatar/1.png", photo.getStringExtra("LARGEIMAGE"));
    }

    @Test
    public void editProfileRefusesAnEmptyNicknameAndSavesTheAge() {
        loginAs("13800000002", "654321");
        Intent edit = new Intent().putExtra("nick_name", "李技师");
        ModifyNickNameActivity nickScreen = start(ModifyNickNameActivity.class, edit);
        // The delete button empties the field, so saving sends an empty nickname, which is refused
        // with a toast while the screen stays open and the server keeps the old name.
        tap(nickScreen.findViewById(R.id.iv_del_activity_modify_nick_name));
        tap(nickScreen.findViewById(R.id.common_toolbar_right_tv));
        waitUntil(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nickScreen.isFinishing());
        assertEquals("李技师", user("2").get("nickname").getAsString());

        // With the introduction emptied the profile stays incomplete, so the completeness label
        // offers a reward.
        user("2").addProperty("introduction", "");
        // Points before the age is saved, to show that saving an age gives none.
        String before = user("2").get("integral").getAsString();
        PersonalInfoActivity info = start(PersonalInfoActivity.class, new Intent());
        waitUntil(() -> ((TextView) info.findViewById(R.id.tv_userData_complete)).getText().toString().startsWith("完善即可领"));
        tap(info.findViewById(R.id.rl_intro));
        assertEquals("com.talriria.tingche.ui.activity.ModifyIntroActivity", nextStarted().getComponent().getClassName());
        tap(info.findViewById(R.id.rl_age));
        Dialog ages = ShadowDialog.getLatestDialog();
        // A pick sends its row + 1, so 稳重70后, saved as age "3", is the third row (index 2).
        click(ages.getWindow().getDecorView(), "稳重70后");
        waitUntil(() -> "3".equals(user("2").get("age").getAsString()));
        assertEquals(before, user("2").get("integral").getAsString());
        // saving an age already given leaves the profile as incomplete as it was
        waitUntil(() -> shadowOf(info.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "UPDATE_USER_INFO".equals(i.getAction())));
        String complete = ((TextView) info.findViewById(R.id.tv_userData_complete)).getText().toString();
        assertTrue(complete, complete.startsWith("完善即可领"));
        // the saved age reads as it was picked when the page opens again
        PersonalInfoActivity again = start(PersonalInfoActivity.class, new Intent());
        // A non-empty completeness label shows the new page has taken the profile answer before
        // the age label is read.
        waitUntil(() -> ((TextView) again.findViewById(R.id.tv_userData_complete)).getText().length() > 0);
        assertEquals("稳重70后", ((TextView) again.findViewById(R.id.tv_age_num)).getText().toString());
    }

    @Test
    public void messagesListAndOpenTheirTarget() {
        loginAs("13800000001", "123456");
        MessageCenterActivity a = start(MessageCenterActivity.class, new Intent());
        waitUntil(() -> shows(a, "您获得一张新人优惠券"));
        // This message's row opens the card and voucher package.
        click(a.findViewById(R.id.rv_message), "您获得一张新人优惠券");
        assertEquals(CardVoucherPackageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void helpListsQuestionsAndFeedbackIsStored() {
        loginAs("13800000001", "123456");
        HelpAndFeedBackActivity help = start(HelpAndFeedBackActivity.class, new Intent());
        waitUntil(() -> shows(help, "如何购买VIP？"));
        tap(help.findViewById(R.id.tv_advice_feedback));
        assertEquals(FeedBackListActivity.class.getName(), nextStarted().getComponent().getClassName());

        FeedBackListActivity list = start(FeedBackListActivity.class, new Intent());
        waitUntil(() -> shows(list, "已优化线路，感谢反馈"));
        tap(list.findViewById(R.id.common_toolbar_right_iv));
        assertEquals(FeedBackActivity.class.getName(), nextStarted().getComponent().getClassName());

        FeedBackActivity fb = start(FeedBackActivity.class, new Intent());
        ((EditText) fb.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        tap(fb.findViewById(R.id.common_toolbar_right_tv));
        waitUntil(fb::isFinishing);
        assertEquals("我们已收到您的意见反馈，感谢您的支持", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> shows(list, "希望增加夜间模式"));
        // The new feedback is read at index 1 of the store's feedback items, so the store must
        // already hold an item before it.
        assertEquals("希望增加夜间模式", server.store().items("feedback").get(1).get("describe").getAsString());
    }

    @Test
    public void settingsSwitchesAreStoredAndCacheClears() throws Exception {
        loadConfig();
        SettingsActivity s = start(SettingsActivity.class, new Intent());
        // Without a login the exit button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, s.findViewById(R.id.btn_exit_account).getVisibility());
        assertTrue("a back icon to tap", ((androidx.appcompat.widget.Toolbar) s.findViewById(R.id.common_toolbar)).getNavigationIcon() != null);
        tap(s.findViewById(R.id.tv_switch_listen_state));
        // Each switch stores its state in shared preferences, LISTEN_STATE and PLAY_WITHOUT_WIFI,
        // both read with false as default.
        assertTrue(SharedHelper.getBoolean(s, "LISTEN_STATE", false));
        tap(s.findViewById(R.id.tv_switch_net_state));
        assertTrue(SharedHelper.getBoolean(s, "PLAY_WITHOUT_WIFI", false));
        java.io.File junk = new java.io.File(s.getCacheDir(), "junk.bin");
        // 200,000 zero bytes in the cache directory give the next settings screen a non-empty
        // cache size to show.
        java.nio.file.Files.write(junk.toPath(), new byte[200_000]);
        // A fresh screen reads the cache size and the stored switch state on start.
        SettingsActivity again = start(SettingsActivity.class, new Intent());
        String size = ((TextView) again.findViewById(R.id.tv_cache_num)).getText().toString();
        assertTrue(((android.widget.CheckedTextView) again.findViewById(R.id.tv_switch_listen_state)).isChecked());
        tap(again.findViewById(R.id.rl_clear_cache));
        // Both the file being gone and the size label changing from the earlier reading are
        // needed.
        waitUntil(() -> !junk.exists() && !size.equals(((TextView) again.findViewById(R.id.tv_cache_num)).getText().toString()));
        // A second clear finds nothing and only shows the empty-cache toast.
        tap(again.findViewById(R.id.rl_clear_cache));
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
        tap(again.findViewById(R.id.tv_set_login_pwd));
        // Intents without a component are skipped; if no LoginActivity intent comes, nextStarted
        // returns null and assertNotNull fails instead of looping forever.
        while (true) {
            Intent i = nextStarted();
            assertNotNull(i);
            if (i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) {
                break;
            }
        }
        tap(again.findViewById(R.id.tv_aboutapp));
        assertEquals(AboutAppActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndTheServersText() {
        loginAs("13800000001", "123456");
        AboutAppActivity a = start(AboutAppActivity.class, new Intent());
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("汽修课程、案例、资料库与问答的学习平台。"));
        assertTrue(((TextView) a.findViewById(R.id.tv_version)).getText().length() > 0);
        tap(a.findViewById(R.id.tv_agreement));
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        tap(a.findViewById(R.id.tv_delete));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("是否注销账号？"));
        // Confirming account deletion opens a web page and finishes the About screen.
        tap(d.findViewById(R.id.mTvSure));
        assertEquals(H5Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void inviteFriendsShowsCountsAndLists() {
        loginAs("13800000001", "123456");
        // Both new users have pid 1, so both count as user 1's invites; the first has is_first "0"
        // and the second keeps what addUser gives, and the page shows one activated and one not.
        JsonObject active = server.store().addUser("13900000011", "86", "123456");
        active.addProperty("pid", "1");
        active.addProperty("is_first", "0");
        active.addProperty("nickname", "小李");
        server.store().addUser("13900000012", "86", "123456").addProperty("pid", "1");
        ActivityController<MyInviteFriendActivity> c = build(MyInviteFriendActivity.class,
                new Intent().putExtra("jpush", false)).setup();
        MyInviteFriendActivity a = c.get();
        assertTrue("the toolbar below the status bar", top(a, R.id.common_toolbar) > 0);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitUntil(() -> rows(list).contains("小李"));
        // a user the server makes is a plain member of the first grade
        assertTrue(rows(list).contains("Lv1"));
        assertTrue(shows(a, "已激活[1]"));
        assertTrue(shows(a, "未激活[1]"));
        assertTrue(shows(a, "活动规则"));

        // the invite link shared to QQ carries the register page and the user's id
        ResolveInfo qq = new ResolveInfo();
        // A fake QQ activity registered for text/plain ACTION_SEND to the QQ package lets the
        // share intent resolve.
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "QQShare";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mobileqq"), qq);
        // performClick directly, without tap's clock advance, so the started intent is read at
        // once.
        a.findViewById(R.id.mTvShareQQ).performClick();
        Intent toQq = nextStarted();
        // The shared text ends with the configured wap address plus the register path and user id
        // 1.
        assertTrue(toQq.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                Api.getInstance().getAppConfig().getWap_h5_url() + "/index/index/register?user_id=1"));
        // QQ answers as an activity result, which the page hands to the share's listener
        shadowOf(a).receiveResult(toQq, android.app.Activity.RESULT_OK, null);
        assertEquals("分享成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // the poster goes through the share panel, which names the platforms in the app's words
        View poster = a.findViewById(R.id.mTvSharePoster);
        waitUntil(() -> {
            // Clicks again on every poll until an AlertDialog shows, since the poster address
            // arrives only after a request.
            poster.performClick();  // nothing until the poster's address has come; the app lets one tap a second through
            return ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog;
        });
        android.widget.ListAdapter panel = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        // The first three items name the platforms in this order: WeChat, QQ, Moments.
        assertEquals(List.of("微信", "QQ", "朋友圈"), List.of(panel.getItem(0), panel.getItem(1), panel.getItem(2)));
    }
}
