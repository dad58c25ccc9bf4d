/*
 * Drives the user's personal list screens (watch history, favourites, purchases, subscriptions and
 * following) against the in-process test server, checking what they show, how they are laid out
 * and what their edit modes delete. Tests seed the server store with marks or orders, start a
 * screen, then poll with waitUntil until the list shows the expected rows. Edit-mode tests then
 * tap the toolbar's right-hand text, tick rows or select all, press delete and check both the
 * store and the list. Tests that add many records remove them in a finally block. The static
 * helpers at the end (editBar, rowOf, firstList, lastList, lists, shadowOf) are shared views onto
 * the Robolectric UI.
 */
package com.talriria.tingche.jobs;

import static com.talriria.tingche.jobs.MineTest.rows;
import static com.talriria.tingche.jobs.MineTest.shows;
import static com.talriria.tingche.jobs.MineTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.ui.activity.AttentionActivity;
import com.talriria.tingche.ui.activity.BuyHistoryActivity;
import com.talriria.tingche.ui.activity.CollectionActivity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.SubscribeActivity;
import com.talriria.tingche.ui.activity.ViewHistoryActivity;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Favourites, purchases, watch history, subscriptions, following and fans. */
public class CollectionsTest extends AppTestBase {

    /**
     * Adds a watch-history mark for user 1 on the given video id and fills in its material and
     * type fields; the JsonObject itself is returned so a caller can later remove exactly that
     * record from the store.
     */
    static JsonObject history(String vid, String material, String type, String types) {
        JsonObject h = server.store().mark("1", "history", vid);
        h.addProperty("material_id", material);
        h.addProperty("type", type);
        h.addProperty("types", types);
        return h;
    }

    @Test
    public void watchHistoryListsDeletesAndReopens() {
        loginAs("13800000001", "123456");
        // Opening this episode in the player is how the album episode row checked further down
        // gets into the history; the two cases added next give the list its case rows.
        VideoPlayTest.open("1012", "101", "4", "第2讲 配气机构");
        history("201", "201", "1", "2");
        history("202", "202", "1", "2");
        ViewHistoryActivity a = start(ViewHistoryActivity.class, new Intent());
        // The toolbar is found as the title view's parent, so this checks that the title sits in
        // the same toolbar that carries the back arrow.
        assertNotNull("the title stands beside the arrow", ((Toolbar) a.findViewById(R.id.commonToolbarTitleTv).getParent()).getNavigationIcon());
        RecyclerView list = a.findViewById(R.id.rv_content_act_view_history);
        waitUntil(() -> rows(list).contains("宝来怠速抖动") && rows(list).contains("卡罗拉空调不制冷"));
        // The first child is tapped before any edit mode, so the tap opens the video player
        // instead of ticking a box.
        tap(list.getChildAt(0));
        // getNextStartedActivity pops the intent queued by the tap, so this is the player launch
        // and not an earlier start.
        Intent play = shadowOf().getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());

        // a case row: the title first, beside the cover
        View cover = rowOf(list, "宝来怠速抖动").findViewById(R.id.rl_cover_item_view_history);
        View title = rowOf(list, "宝来怠速抖动").findViewById(R.id.tv_case_title_item_view_history);
        assertBeside(cover, title);
        // A smaller top means higher on screen, so the title's top may not lie below the cover's
        // top.
        assertTrue(top(title) <= top(cover));
        assertTrue("the first row shows its day above it", list.getChildAt(0).findViewById(R.id.tv_play_time_item_view_history).isShown());
        assertTrue("watched today", texts(list.getChildAt(0)).contains("今天"));
        assertTrue("the episode watched, under its album", texts(rowOf(list, "第2讲 配气机构")).contains("所属专辑：发动机原理入门"));
        // The toolbar height is taken before edit mode so the tap on the right-hand text can be
        // shown not to change it.
        int bar = a.findViewById(R.id.commonToolbar).getHeight();
        tap(a.findViewById(R.id.commonToolbarRightTv));
        assertEquals("the header keeps its height in edit mode", bar, a.findViewById(R.id.commonToolbar).getHeight());
        editBar(a, R.id.tv_select_all_act_view_history, R.id.tv_del_act_view_history);
        // rows is called again after the edit-mode switch so the list has rebound its rows and the
        // checkbox below is read in its edit state.
        rows(list);
        CheckBox first = list.getChildAt(0).findViewById(R.id.cb_case_item_view_history);
        assertEquals(View.VISIBLE, first.getVisibility());
        tap(first);
        rows(list);
        tap(a.findViewById(R.id.tv_del_act_view_history));
        // The delete succeeded on the server once user 1's history mark count falls to two.
        waitUntil(() -> server.store().marks("1", "history", null).size() == 2);
        // rows(list).size() > 0 keeps the wait from passing on an empty list that is still
        // reloading.
        waitUntil(() -> rows(list).size() > 0 && !rows(list).contains("卡罗拉空调不制冷"));
        assertTrue(rows(list).contains("宝来怠速抖动"));
    }

    @Test
    public void deletingEveryLoadedHistoryRowShowsTheOlderOnes() {
        loginAs("13800000001", "123456");
        // The expected count after the delete is the marks already present plus two of the twelve
        // added below. With N marks before, the store goes from N + 12 to N + 2, so ten marks are
        // removed by deleting every loaded row.
        int left = server.store().marks("1", "history", null).size() + 2;
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        for (int n = 0; n < 12; n++) {
            // Ids 9100 to 9111 all point at the same case material, so the list gets twelve rows
            // with the same case title.
            added.add(history(String.valueOf(9100 + n), "201", "1", "2"));
        }
        try {
            ViewHistoryActivity a = start(ViewHistoryActivity.class, new Intent());
            RecyclerView list = a.findViewById(R.id.rv_content_act_view_history);
            waitUntil(() -> rows(list).contains("宝来怠速抖动"));
            tap(a.findViewById(R.id.commonToolbarRightTv));
            tap(a.findViewById(R.id.tv_select_all_act_view_history));
            rows(list);
            tap(a.findViewById(R.id.tv_del_act_view_history));
            // Waiting on the store count, not the UI, makes sure the delete request has been
            // answered before the empty-view check.
            waitUntil(() -> server.store().marks("1", "history", null).size() == left);
            // MineTest.quiet is called before the visibility checks so pending work has settled
            // and the empty view cannot still change.
            MineTest.quiet();
            assertEquals("older history is left", View.GONE, a.findViewById(R.id.ll_no_data_act_view_history).getVisibility());
            assertTrue(list.isShown() && rows(list).contains("宝来怠速抖动"));
        } finally {
            // The twelve added marks are removed even if an assertion failed, so later tests see
            // the store as it was.
            added.forEach(server.store().list("marks")::remove);
        }
    }

    /** The edit bar's 全选 and 删除 stand on one row, each a control a finger finds. */
    static void editBar(android.app.Activity a, int all, int del) {
        // sameRow checks the two controls share one row; the loop then checks each control's size.
        assertTrue(sameRow(a, all, del));
        for (int id : new int[]{all, del}) {
            android.widget.TextView b = a.findViewById(id);
            // The control must be at least 44 px tall and wider than twice its measured text. For
            // example, a label that measures 30 px needs a width above 60 px.
            assertTrue(b.getHeight() >= 44 && b.getWidth() > 2 * b.getPaint().measureText(b.getText().toString()));
        }
    }

    @Test
    public void favouritesListTheUsersMarks() {
        loginAs("13800000001", "123456");
        // Two kinds of favourite are seeded, a case under collect1 and a data item under collect2,
        // so both tabs have a row.
        server.store().mark("1", "collect1", "202");
        server.store().mark("1", "collect2", "403");
        CollectionActivity a = start(CollectionActivity.class, new Intent());
        waitUntil(() -> {
            // firstList can return null before the pager's fragments have inflated their lists, so
            // the null check keeps the poll from throwing.
            RecyclerView rv = firstList(a.getWindow().getDecorView());
            return rv != null && rows(rv).contains("卡罗拉空调不制冷");
        });
        // gapBelow measures the space between the toolbar's bottom and the tab strip's top; at
        // most 1 px is allowed.
        assertTrue("the tabs right below the title bar", gapBelow(a, R.id.common_toolbar, R.id.tab_title_act_collection) <= 1);
        // the row carries the item's state: online, so not 已下线
        assertFalse(texts(rowOf(firstList(a.getWindow().getDecorView()), "卡罗拉空调不制冷")).contains("已下线"));
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager_act_collection)).setCurrentItem(1);
        java.util.List<RecyclerView> all = new java.util.ArrayList<>();
        waitUntil(() -> {
            // The list is cleared on each poll so lists from earlier attempts do not pile up.
            all.clear();
            lists(a.getWindow().getDecorView(), all);
            return all.stream().anyMatch(rv -> rows(rv).contains("本田CVT维修手册"));
        });
        // deleting every data favourite leaves the favourites words (once the tab's second first-page answer is in)
        MineTest.quiet();
        tap(a.findViewById(R.id.common_toolbar_right_tv));
        tap(a.findViewById(R.id.tv_select_all_act_collection));
        tap(a.findViewById(R.id.tv_del_act_collection));
        waitUntil(() -> a.findViewById(R.id.ll_no_data_frag_collection_data).isShown());
        assertTrue(shows(a, "你还没有收藏过资料"));
        // the deleted rows are not selected again
        tap(a.findViewById(R.id.common_toolbar_right_tv));
        tap(a.findViewById(R.id.tv_select_all_act_collection));
        assertFalse(a.findViewById(R.id.tv_del_act_collection).isEnabled());
    }

    @Test
    public void emptyDataFavouritesLeadToTheHomePage() {
        loginAs("13800000002", "654321");
        org.robolectric.android.controller.ActivityController<MainActivity> main = build(MainActivity.class, new Intent()).setup();
        // Selecting the mine tab first makes the later check meaningful: the empty-favourites
        // button must bring the home tab forward, not leave the user on the tab they came from.
        main.get().<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_bottom).setSelectedItemId(R.id.menu_mine);
        CollectionActivity a = start(CollectionActivity.class, new Intent());
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager_act_collection)).setCurrentItem(1);
        View go = a.findViewById(R.id.btn_view_other_frag_collection_data);
        waitUntil(() -> go.isShown() && shows(a, "你还没有收藏过资料"));
        // Drains every queued start intent so the next nextStarted returns only the one launched
        // by the tap.
        while (nextStarted() != null) { }
        tap(go);
        // the one main screen comes forward on 听车, not on 我的 that the user left
        assertTrue(ShellTest.shown(main.newIntent(nextStarted()).get()) instanceof com.talriria.tingche.ui.fragment.main.MainFragment);
    }

    /** User 1's favourites screen, listing two favourite cases. */
    private static CollectionActivity twoFavouriteCases() {
        loginAs("13800000001", "123456");
        server.store().mark("1", "collect1", "201");
        server.store().mark("1", "collect1", "202");
        // Two case favourites, 201 and 202, are seeded so an edit test can delete one and keep the
        // other.
        CollectionActivity a = start(CollectionActivity.class, new Intent());
        // The helper returns only once both case titles are on screen, so callers can act on the
        // rows at once.
        waitUntil(() -> {
            RecyclerView rv = firstList(a.getWindow().getDecorView());
            return rv != null && rows(rv).contains("宝来怠速抖动") && rows(rv).contains("卡罗拉空调不制冷");
        });
        return a;
    }

    @Test
    public void favouritesTickedInEditModeAreDeleted() {
        CollectionActivity a = twoFavouriteCases();
        RecyclerView list = firstList(a.getWindow().getDecorView());
        int bar = a.findViewById(R.id.common_toolbar).getHeight();
        tap(a.findViewById(R.id.common_toolbar_right_tv));
        // The toolbar height is compared before and after the tap, so a layout change in edit mode
        // fails here.
        assertEquals("the title row keeps its height in edit mode", bar, a.findViewById(R.id.common_toolbar).getHeight());
        assertEquals("完成", ((android.widget.TextView) a.findViewById(R.id.common_toolbar_right_tv)).getText().toString());
        editBar(a, R.id.tv_select_all_act_collection, R.id.tv_del_act_collection);
        // Only the second case's checkbox is ticked, so exactly one of the two favourites must go.
        tap(rowOf(list, "卡罗拉空调不制冷").findViewById(R.id.cb_item_frag_collection_case));
        tap(a.findViewById(R.id.tv_del_act_collection));
        // One collect1 mark left means the server received the delete for the ticked row only; the
        // next line confirms the survivor is 201.
        waitUntil(() -> server.store().marks("1", "collect1", null).size() == 1);
        waitUntil(() -> !rows(list).contains("卡罗拉空调不制冷"));
        assertTrue(server.store().marked("1", "collect1", "201"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(list).contains("宝来怠速抖动"));
        // After the delete the bottom edit bar is hidden again.
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom_act_collection).getVisibility());
    }

    @Test
    public void favouritesAllSelectedInEditModeAreDeleted() {
        CollectionActivity a = twoFavouriteCases();
        RecyclerView list = firstList(a.getWindow().getDecorView());
        assertTrue(list.isShown());
        assertFalse(a.findViewById(R.id.ll_no_data_frag_collection_case).isShown());
        tap(a.findViewById(R.id.common_toolbar_right_tv));
        tap(a.findViewById(R.id.tv_select_all_act_collection));
        tap(a.findViewById(R.id.tv_del_act_collection));
        // Select all deletes both case favourites, so user 1's collect1 marks end empty.
        waitUntil(() -> server.store().marks("1", "collect1", null).isEmpty());
        waitUntil(() -> a.findViewById(R.id.ll_no_data_frag_collection_case).isShown());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // With no rows left the list itself is hidden and the empty view takes its place.
        assertFalse(list.isShown());
    }

    @Test
    public void purchasesListPaidOrders() {
        loginAs("13800000001", "123456");
        // An order is built by hand with status 1 and order type 8 and stored with an order_id
        // key, so the purchase list has one paid course to show.
        JsonObject o = new JsonObject();
        o.addProperty("user_id", "1");
        o.addProperty("order_type", "8");
        o.addProperty("pid", "102");
        o.addProperty("order_title", "自动变速箱拆装");
        o.addProperty("order_amount", "9.90");
        o.addProperty("status", "1");
        server.store().add("orders", "order_id", o);
        BuyHistoryActivity a = start(BuyHistoryActivity.class, new Intent());
        waitUntil(() -> {
            RecyclerView rv = firstList(a.getWindow().getDecorView());
            return rv != null && rows(rv).contains("自动变速箱拆装");
        });
    }

    @Test
    public void purchasesAllSelectedInEditModeAreDeleted() {
        loginAs("13800000001", "123456");
        // Two paid orders for albums 101 and 102 give the list two rows for select-all to remove.
        for (String pid : new String[]{"101", "102"}) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", "1");
            o.addProperty("order_type", "8");
            o.addProperty("pid", pid);
            o.addProperty("order_amount", "9.90");
            o.addProperty("status", "1");
            server.store().add("orders", "order_id", o);
        }
        BuyHistoryActivity a = start(BuyHistoryActivity.class, new Intent());
        waitUntil(() -> {
            RecyclerView rv = firstList(a.getWindow().getDecorView());
            return rv != null && rows(rv).contains("发动机原理入门") && rows(rv).contains("自动变速箱拆装");
        });
        RecyclerView list = firstList(a.getWindow().getDecorView());
        tap(a.findViewById(R.id.common_toolbar_right_tv));
        editBar(a, R.id.tv_select_all_act_buy, R.id.tv_del_act_buy);
        tap(a.findViewById(R.id.tv_select_all_act_buy));
        tap(a.findViewById(R.id.tv_del_act_buy));
        // Deleting purchases asks for confirmation in a dialog first; the latest dialog must be
        // showing before its confirm button is tapped.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        tap(d.findViewById(R.id.tv_sure));
        // The wait ends when no order of user 1 lacks the deleted flag, so the server soft-deletes
        // orders rather than removing them.
        waitUntil(() -> server.store().items("orders").stream()
                .noneMatch(o -> "1".equals(o.get("user_id").getAsString()) && !o.has("deleted")));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(shows(a, "你还没有购买过课程"));
    }

    @Test
    public void listsReadEmptyOnlyWhenTheServerAnswersSo() {
        // A fresh user with no history is registered, so the first history screen shows the real
        // empty state from a server answer.
        server.store().addUser("13900000031", "86", "123456");
        loginAs("13900000031", "123456");
        ViewHistoryActivity empty = start(ViewHistoryActivity.class, new Intent());
        waitUntil(() -> shows(empty, "你还没有观看记录"));
        // with the network down no list reads empty (nor shows its edit divider)
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1");
        ViewHistoryActivity h = start(ViewHistoryActivity.class, new Intent());
        SubscribeActivity s = start(SubscribeActivity.class, new Intent());
        AttentionActivity f = start(AttentionActivity.class, new Intent());
        CollectionActivity c = start(CollectionActivity.class, new Intent());
        BuyHistoryActivity b = start(BuyHistoryActivity.class, new Intent());
        // The toast is the sign that the failed requests have come back before the empty views are
        // inspected.
        waitUntil(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
        // Each of these views would show an empty list or the subscription edit divider; with
        // failed loads every one must stay gone.
        for (View v : new View[]{h.findViewById(R.id.ll_no_data_act_view_history), s.findViewById(R.id.tv_no_data_act_subscribe),
                s.findViewById(R.id.view_divider_act_subscribe), f.findViewById(R.id.ll_no_data_frag_attention),
                c.findViewById(R.id.ll_no_data_frag_collection_data), c.findViewById(R.id.llNoDataFragCollectionAsk),
                b.findViewById(R.id.ll_no_data_frag_collection_course)}) {
            assertEquals(View.GONE, v.getVisibility());
        }
    }

    @Test
    public void subscriptionsListTheUsersAlbums() {
        loginAs("13800000001", "123456");
        SubscribeActivity a = start(SubscribeActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.rv_content_act_subscribe);
        waitUntil(() -> rows(list).contains("发动机原理入门"));
        // The subscribed album is online, so its row must not carry the offline label.
        assertFalse(texts(rowOf(list, "发动机原理入门")).contains("已下线"));
        // the title first, beside the cover
        View cover = rowOf(list, "发动机原理入门").findViewById(R.id.iv_cover_item_subscribe);
        View title = rowOf(list, "发动机原理入门").findViewById(R.id.tv_title_item_subscribe);
        assertBeside(cover, title);
        assertTrue(top(title) <= top(cover));
    }

    @Test
    public void subscriptionTickedInEditModeIsCancelled() {
        loginAs("13800000001", "123456");
        // Album 102 is subscribed in addition to 101 so that one can be cancelled and the other
        // kept.
        server.store().mark("1", "subscribe", "102");
        SubscribeActivity a = start(SubscribeActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.rv_content_act_subscribe);
        waitUntil(() -> rows(list).contains("发动机原理入门") && rows(list).contains("自动变速箱拆装"));
        tap(a.findViewById(R.id.common_toolbar_right_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom_act_subscribe).getVisibility());
        editBar(a, R.id.tv_select_all_act_subscribe, R.id.tv_del_act_subscribe);
        tap(rowOf(list, "自动变速箱拆装").findViewById(R.id.cb_item_subscribe));
        tap(a.findViewById(R.id.tv_del_act_subscribe));
        // The success toast is the signal that the cancel request has completed before the store
        // is read.
        waitUntil(() -> "取消订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().marks("1", "subscribe", null).size());
        assertTrue(server.store().marked("1", "subscribe", "101"));
        assertTrue(rows(list).contains("发动机原理入门"));
        assertTrue(!rows(list).contains("自动变速箱拆装"));
    }

    @Test
    public void subscriptionTickedThenScrolledIsTheOneCancelled() {
        loginAs("13800000001", "123456");
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        // Four copies of course 103 are stored under new material ids, to give the list more rows
        // than fit on screen.
        for (int n = 0; n < 4; n++) {
            added.add(server.store().add("courses", "material_id", server.store().find("courses", "material_id", "103").deepCopy()));
        }
        java.util.List<String> albums = new java.util.ArrayList<>();
        added.forEach(c -> albums.add(c.get("material_id").getAsString()));
        albums.addAll(java.util.Arrays.asList("103", "104", "105", "106", "102"));
        // The four copies plus five listed albums give nine subscriptions; with the one user 1
        // already has, the list holds ten rows.
        albums.forEach(id -> server.store().mark("1", "subscribe", id));
        try {
            SubscribeActivity a = start(SubscribeActivity.class, new Intent());
            RecyclerView list = a.findViewById(R.id.rv_content_act_subscribe);
            waitUntil(() -> list.getAdapter().getItemCount() == 10);
            tap(a.findViewById(R.id.common_toolbar_right_tv));
            // Advancing 600 ms lets the edit-mode layout settle at the screen's height before the
            // first child is read.
            advance(600); // laid out at the screen's height
            View first = list.getChildAt(0);
            // The first child is album 102, the one subscribed last, so the list puts the newest
            // subscription on top.
            assertTrue(texts(first).contains("自动变速箱拆装"));
            tap(first.findViewById(R.id.cb_item_subscribe));
            // the rows scroll out of sight and back, bound anew
            list.scrollBy(0, 5000);
            list.scrollBy(0, -5000);
            tap(a.findViewById(R.id.tv_del_act_subscribe));
            MineTest.quiet();
            assertFalse(server.store().marked("1", "subscribe", "102"));
            // Ten subscriptions less the cancelled 102 leaves nine.
            assertEquals(9, server.store().marks("1", "subscribe", null).size());
        } finally {
            // Every mark and course the test added is removed in the finally block so the store
            // keeps its original subscriptions and courses.
            albums.forEach(id -> server.store().unmark("1", "subscribe", id));
            added.forEach(server.store().list("courses")::remove);
        }
    }

    @Test
    public void unfollowFromTheFollowingListAfterTheDialog() {
        loginAs("13800000001", "123456");
        server.store().mark("1", "follow", "2");
        AttentionActivity a = start(AttentionActivity.class, new Intent());
        waitUntil(() -> {
            RecyclerView rv = firstList(a.getWindow().getDecorView());
            return rv != null && rows(rv).contains("李技师");
        });
        RecyclerView list = firstList(a.getWindow().getDecorView());
        // The follow button in the row asks for confirmation in a dialog instead of unfollowing at
        // once.
        tap(rowOf(list, "李技师").findViewById(R.id.btn_attention_item_attention));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        // The dialog's texts are read in layout order, so the order of the title, message and two
        // buttons is checked too.
        assertEquals(java.util.Arrays.asList("提示", "确定不再关注？", "取消", "确定"), texts(d.getWindow().getDecorView()));
        assertButtonsApart(d, R.id.tv_cancel_dialog_no_attention, R.id.tv_sure_no_attention);
        // The log size is recorded so that only requests made after the confirmation are counted
        // below.
        int mark = server.log().size();
        tap(d.findViewById(R.id.tv_sure_no_attention));
        waitUntil(() -> !server.store().marked("1", "follow", "2"));
        waitUntil(() -> a.findViewById(R.id.ll_no_data_frag_attention).isShown());
        // the two lists reload a few times, then stop
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            advance(20);
        }
        // At most five following-list requests may follow the unfollow; more would mean the lists
        // keep reloading each other.
        assertTrue(HomeRecommendTest.requests(mark, "/api/user/attentionlist") <= 5);
        // Only user 1's follow of user 2 is removed; user 2's follow of user 1 stays.
        assertTrue(server.store().marked("2", "follow", "1"));
    }

    @Test
    public void followingListsFollowedUsers() {
        loginAs("13800000001", "123456");
        server.store().mark("1", "follow", "2");
        AttentionActivity a = start(AttentionActivity.class, new Intent());
        waitUntil(() -> {
            RecyclerView rv = firstList(a.getWindow().getDecorView());
            return rv != null && rows(rv).contains("李技师");
        });
    }

    /**
     * Returns the Robolectric shadow of the application, whose getNextStartedActivity pops intents
     * in the order they were started.
     */
    static org.robolectric.shadows.ShadowApplication shadowOf() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** The laid-out row of a list that shows a text. */
    static View rowOf(RecyclerView rv, String text) {
        // rows is called first, as the tests do before touching children; only the list's attached
        // children are searched, so a row scrolled out of view is not found and the assertion
        // error is thrown.
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Returns the first RecyclerView in depth-first order under v, or null when there is none yet;
     * the wait lambdas rely on the null.
     */
    static RecyclerView firstList(View v) {
        java.util.List<RecyclerView> all = new java.util.ArrayList<>();
        lists(v, all);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Same walk as firstList but takes the last list found in depth-first order, or null.
     */
    static RecyclerView lastList(View v) {
        java.util.List<RecyclerView> all = new java.util.ArrayList<>();
        lists(v, all);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /**
     * Depth-first walk that collects each RecyclerView but does not descend into it, so lists
     * nested inside a list are not collected.
     */
    static void lists(View v, java.util.List<RecyclerView> out) {
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                lists(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
