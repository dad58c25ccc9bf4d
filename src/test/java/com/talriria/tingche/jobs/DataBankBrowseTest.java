/*
 * Exercises the data bank against the test server: the home tab with its banner, picks, hot,
 * latest and column lists, brand and series picking down to folders and files, paging, keyword
 * search with its stored history, and the unlock purchase and points exchange. Tests seed extra
 * data rows through addData or by adding to the brands list; each is recorded in the shared added
 * list and taken out again by the @After method. waitUntil is replaced here so a timeout reports
 * the latest toast, dialog text and the last log lines. Navigation is checked through nextStarted
 * and started, which pop the intent each click queued.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.database.bean.VipConfig;
import com.talriria.tingche.kt.ui.activity.DataPayVipActivity;
import com.talriria.tingche.pay_android_sdk.alipay.Alipay;
import com.talriria.tingche.pay_android_sdk.weixin.WXPay;
import com.talriria.tingche.ui.activity.CarTroubleSearchActivity;
import com.talriria.tingche.ui.activity.DataBankClassifyActivity;
import com.talriria.tingche.ui.activity.DataBankDetailActivity;
import com.talriria.tingche.ui.activity.DatabankSearchIndexActivity;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.MoreDataBankActivity;
import com.talriria.tingche.ui.activity.SelectAttentionCarBrandActivity;
import com.talriria.tingche.ui.fragment.DataBankFragment;
import com.talriria.tingche.utils.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The data bank home, brand → series → folders, data search, unlocking data. */
public class DataBankBrowseTest extends QaBaseTest {

    /**
     * Every record a test puts into the data or brands lists, kept so dropAdded can take it out
     * after the test.
     */
    private static final List<JsonObject> added = new ArrayList<>();

    /** The server lives for the class: what a test added goes again. */
    @After
    public void dropAdded() {
        // Each record is removed from both lists, since a record may have been added to either
        // one.
        for (JsonObject o : added) {
            server.store().list("data").remove(o);
            server.store().list("brands").remove(o);
        }
        added.clear();
    }

    static JsonObject addData(String id, String title, String brandId, long browse, long time) {
        // A new data record starts as a deep copy of record 401, so the stored original is never
        // changed. Then its id, titles, brand, browse count and creation time are overwritten and
        // its brand name and keys are cleared. Browse and time are stored as strings, as in the
        // copied record.
        JsonObject d = server.store().find("data", "id", "401").deepCopy();
        d.addProperty("id", id);
        d.addProperty("item_name_chang", title);
        d.addProperty("memo_sum", title);
        d.addProperty("brand_id", brandId);
        d.addProperty("brandName", "");
        d.addProperty("keys", "");
        d.addProperty("browse", String.valueOf(browse));
        d.addProperty("create_time", String.valueOf(time));
        server.store().list("data").add(d);
        added.add(d);
        return d;
    }

    protected static void waitUntil(java.util.function.BooleanSupplier c) {
        try {
            com.talriria.tingche.AppTestBase.waitUntil(c);
        } catch (AssertionError e) {
            java.util.List<String> log = server.log();
            // Keeps the original failure as the cause and adds at most the last four log lines;
            // Math.max keeps the sublist start at 0 when the log is shorter.
            throw new AssertionError("toast " + toast() + " dialog " + DataBankTest.dialogText() + " log " + log.subList(Math.max(0, log.size() - 4), log.size()), e);
        }
    }

    static String started() {
        // Pops the next started intent and gives its class name, or null when no activity was
        // started.
        Intent i = nextStarted();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static View bankView() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The data bank tab is selected by clicking its menu item, after which its fragment is
        // looked up among the main activity's fragments.
        click(main.findViewById(R.id.menu_databank));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DataBankFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no data bank tab");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void homeShowsBannerColumnsListsAndChangesPicks() {
        // Two records for brand 1 with browse counts 5 and 4 and different times feed the hot and
        // latest lists and the second batch of picks.
        addData("405", "奥迪A4L保养手册", "1", 5, 1700600000);
        addData("406", "奔驰M274正时", "1", 4, 1700000000);
        loadConfig();
        View v = bankView();
        RecyclerView picks = v.findViewById(R.id.rv_choice_data);
        RecyclerView hot = v.findViewById(R.id.rv_hot_data);
        RecyclerView latest = v.findViewById(R.id.rv_latest_data);
        RecyclerView columns = v.findViewById(R.id.rv_module);
        waitUntil(() -> count(picks) == 6);  // header, 4 picks, the change footer
        // The picks list must start at the banner's bottom edge, with no gap in between.
        assertEquals("精选资料 right below the banner", top(v.findViewById(R.id.banner)) + v.findViewById(R.id.banner).getHeight(), top(picks));
        // the page scrolls as one: each list has its height, and a scroll brings the columns on screen
        for (RecyclerView list : List.of(hot, latest, columns)) {
            assertTrue(list.getHeight() > 0);
        }
        ((View) columns.getParent().getParent()).scrollTo(0, columns.getBottom());
        assertTrue(columns.getGlobalVisibleRect(new Rect()));
        assertTrue(texts(row(picks, 1)).contains("宝马N20发动机数据"));
        assertTrue(texts(row(picks, 1)).contains("VIP免费"));
        assertTrue(texts(row(hot, 1)).contains("宝马N20发动机数据"));
        assertTrue(texts(row(hot, 2)).containsAll(List.of("本田CVT维修手册", "免费")));
        assertTrue(texts(row(latest, 1)).contains("奥迪A4L保养手册"));
        assertEquals(3, count(columns));
        assertTrue(texts(row(columns, 0)).toString(), texts(row(columns, 0)).contains("故障码"));

        ViewPager pager = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        // The banner has one page, and that page is clicked below.
        assertEquals(1, pager.getAdapter().getCount());
        // The pager is measured at a fixed 1080 by 400 so its page view has a size before it is
        // clicked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        click(pager.getChildAt(0));
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());

        // 换一换: the next picks; after the last batch they start over
        click(row(picks, 5).findViewById(R.id.ll_change));
        waitUntil(() -> texts(row(picks, 1)).contains("宝来全车线路图"));
        assertTrue(texts(row(picks, 4)).contains("奔驰M274正时"));
        click(row(picks, 5).findViewById(R.id.ll_change));
        waitUntil(() -> texts(row(picks, 1)).contains("宝马N20发动机数据"));
        assertEquals(6, count(picks));

        click(row(columns, 0));
        assertEquals(CarTroubleSearchActivity.class.getName(), started());
        click(row(columns, 1));
        Intent brand = nextStarted();
        assertEquals(SelectAttentionCarBrandActivity.class.getName(), brand.getComponent().getClassName());
        // The second column opens the brand picker with From 3 and class id 41, the values this
        // screen sends for a data column.
        assertEquals(3, brand.getIntExtra("From", 0));
        assertEquals("41", brand.getStringExtra("classid"));
        click(row(hot, 0).findViewById(R.id.tv_header_more));
        Intent more = nextStarted();
        assertEquals(MoreDataBankActivity.class.getName(), more.getComponent().getClassName());
        // The hot list's header link opens the more screen with type 2.
        assertEquals(2, more.getIntExtra("type", 0));

        // a guest tapping an entry gets the login dialog, no detail
        click(row(picks, 1));
        // No intent is queued, so the tap on a pick did not open a detail screen for the guest.
        assertNull(nextStarted());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void brandSeriesThenFoldersAndFiles() {
        // A sub-brand with id 111 under series 11 becomes a folder inside that series' level.
        JsonObject sub = new JsonObject();
        sub.addProperty("id", "111");
        sub.addProperty("pid", "11");
        sub.addProperty("item_name", "宝来发动机");
        sub.addProperty("letter", "B");
        server.store().list("brands").add(sub);
        added.add(sub);
        loadConfig();
        // From 3 with a class id and column name is how the data bank opens the brand picker for a
        // column.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectAttentionCarBrandActivity.class)
                .putExtra("From", 3).putExtra("classid", "42").putExtra("columName", "电路图");
        Activity pick = start(SelectAttentionCarBrandActivity.class, i);
        RecyclerView brands = pick.findViewById(R.id.recView);
        // The picker is read as four rows and the brand is the row at index 2.
        waitUntil(() -> count(brands) == 4);
        assertTrue(texts(row(brands, 2)).contains("大众"));
        click(row(brands, 2));
        RecyclerView series = pick.findViewById(R.id.rv_car_type);
        waitUntil(() -> count(series) == 2);
        assertEquals("大众", ((TextView) pick.findViewById(R.id.tv_brank)).getText().toString());

        // As a guest the first tap only shows the login dialog; the same tap after logging in
        // opens the level.
        click(row(series, 0));  // a guest: the login dialog
        assertNull(nextStarted());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        loginAs("13800000001", "123456");
        click(row(series, 0));
        Intent list = nextStarted();
        assertEquals(DataBankClassifyActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("大众 宝来", list.getStringExtra("title"));
        assertEquals("11", list.getStringExtra("brandId"));
        // Opening a series leaves the brand picker running, so going back returns to it.
        assertFalse(pick.isFinishing());

        Activity level = start(DataBankClassifyActivity.class, list);
        RecyclerView rv = level.findViewById(R.id.rv_databank_filter);
        waitUntil(() -> count(rv) == 4);  // 资料文件夹, 宝来发动机, 资料文件, 宝来全车线路图 (not the 维修手册 of 宝来)
        // the page scrolls as one, each row in it, a header a line of its title; the level's ad loads from the server
        assertEquals(4, rv.getChildCount());
        // A header row is exactly as tall as its title view, so it takes one line.
        assertEquals(rv.getChildAt(0).findViewById(R.id.tv_header_title).getHeight(), rv.getChildAt(0).getHeight());
        // The level's banner image is set only after its ad has loaded from the server, so the
        // click on it below waits for this.
        waitUntil(() -> ((android.widget.ImageView) level.findViewById(R.id.mIvOurBanner)).getDrawable() != null);
        assertEquals("大众 宝来", ((TextView) level.findViewById(R.id.common_toolbar_title_tv)).getText().toString());
        assertTrue(texts(row(rv, 1)).contains("宝来发动机"));
        assertTrue(texts(row(rv, 3)).contains("宝来全车线路图"));
        click(level.findViewById(R.id.mIvOurBanner));  // the level's own ad
        assertEquals(H5Activity.class.getName(), started());
        click(row(rv, 3));
        Intent doc = nextStarted();
        assertEquals(DataBankDetailActivity.class.getName(), doc.getComponent().getClassName());
        // The detail screen gets the whole record as a JSON string in the data extra, and this one
        // carries id 407.
        assertTrue(doc.getStringExtra("data").contains("\"id\":\"407\""));

        click(row(rv, 1));
        Intent folder = nextStarted();
        // The folder row opens a deeper level titled by the folder, with the folder's own id 111
        // as its brand.
        assertEquals("宝来发动机", folder.getStringExtra("title"));
        assertEquals("111", folder.getStringExtra("brandId"));

        // an empty folder opens the "coming soon" document in its place and closes
        Activity empty = start(DataBankClassifyActivity.class, folder);
        waitUntil(empty::isFinishing);
        Intent soon = nextStarted();
        assertEquals(DataBankDetailActivity.class.getName(), soon.getComponent().getClassName());
        assertTrue(soon.getStringExtra("data").contains("资料库急速完善中..."));
    }

    @Test
    public void aLevelReloadedAfterAFailedFirstLoadKeepsItsFilters() {
        loginAs("13800000001", "123456");
        // The active network info is kept so it can be restored after the screen starts with no
        // network.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the level's first load fails and the screen offers its reload
        // button.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Activity level = start(DataBankClassifyActivity.class, new Intent().putExtra("title", "大众").putExtra("classId", "42")
                .putExtra("brandId", "1").putExtra("level", "2").putExtra("keys", "大众").putExtra("folder", "1").putExtra("classLineId", "1"));
        // The network is restored before the reload click, so only the first load fails.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        click(level.findViewById(R.id.btn_reload_activity_base));
        RecyclerView rv = level.findViewById(R.id.rv_databank_filter);
        waitUntil(() -> count(rv) > 1);
        click(row(rv, 1));  // a series opens with the level's filters, as the server gives them back
        // The series row passes on the keys filter the level was started with, as the server
        // returned it.
        assertEquals("大众", nextStarted().getStringExtra("keys"));
    }

    @Test
    public void classifyListPagesFilesUntilNoMore() {
        // Twelve records for brand 12 with creation times 1600000000 to 1600000011 fill one page
        // of ten and a second page of two.
        for (int n = 0; n < 12; n++) {
            addData(String.valueOf(420 + n), "迈腾资料" + n, "12", 1, 1600000000 + n);
        }
        loadConfig();
        Activity level = start(DataBankClassifyActivity.class,
                new Intent().putExtra("title", "大众 迈腾").putExtra("classId", "41").putExtra("brandId", "12"));
        RecyclerView rv = level.findViewById(R.id.rv_databank_filter);
        waitUntil(() -> count(rv) == 11);  // header and a page of 10
        swipeUp(level.findViewById(R.id.mRefreshlayout));
        // 13 rows are the header and all twelve records; the last row is record 0, the oldest, so
        // the level lists newest first.
        waitUntil(() -> count(rv) == 13);
        assertTrue(texts(row(rv, 12)).contains("迈腾资料0"));
        // an empty page ends the paging: the rows stay, the footer says so, and a further pull asks no more
        long asked = pages();
        swipeUp(level.findViewById(R.id.mRefreshlayout));
        waitUntil(() -> pages() == asked + 1);
        // The extra page came back empty, so the row count is still 13.
        assertEquals(13, count(rv));
        waitUntil(() -> "没有更多数据了".equals(HomeListsTest.footerText(level.findViewById(R.id.mRefreshlayout))));
        swipeUp(level.findViewById(R.id.mRefreshlayout));
        // After the no-more footer a further pull, even with a second of scheduler time, must send
        // no request.
        advance(1000);
        assertEquals(asked + 1, pages());
    }

    private static long pages() {
        // Counts the brand-list requests in the server log, one per page fetched.
        return server.log().stream().filter(l -> l.contains("/information/getbrandall")).count();
    }

    private static DatabankSearchIndexActivity openSearch() {
        loadConfig();
        DatabankSearchIndexActivity s = start(DatabankSearchIndexActivity.class, new Intent());
        ViewGroup hot = s.findViewById(R.id.tagFlowLayout);
        // At least two hot tags must be shown before the search screen is handed to a test.
        waitUntil(() -> hot.getChildCount() >= 2);
        return s;
    }

    private static void search(Activity s, String text) {
        ((EditText) s.findViewById(R.id.et_home_search)).setText(text);
        click(s.findViewById(R.id.tv_home_search));
    }

    @Test
    public void searchByHotTagAndTextKeepsHistory() {
        // the data bank's search entry shows and opens the search
        loadConfig();
        View entry = bankView().findViewById(R.id.tvSearch);
        waitUntil(() -> entry.isShown() && entry.getHeight() > 0);
        // The entry's top must be at or below 24 px, so it is not drawn under the status bar.
        assertTrue("below the 24 px status bar", top(entry) >= 24);
        click(entry);
        assertEquals(DatabankSearchIndexActivity.class.getName(), started());
        DatabankSearchIndexActivity s = openSearch();
        ViewGroup hot = s.findViewById(R.id.tagFlowLayout);
        assertEquals("大众", texts(hot.getChildAt(0)).get(0));
        // The results layout stays hidden until a search runs.
        assertEquals(View.GONE, s.findViewById(R.id.searchlayout).getVisibility());
        click(hot.getChildAt(0));
        RecyclerView rv = s.findViewById(R.id.rv_faq_list);
        assertEquals(View.VISIBLE, s.findViewById(R.id.searchlayout).getVisibility());
        // The hot tag gives a header row and two hits, the newest first.
        waitUntil(() -> count(rv) == 3);  // count header and two hits, the newest first
        assertTrue(texts(row(rv, 1)).contains("大众EA888正时图"));
        // The tap on the hot tag is checked against the server's count for that keyword.
        assertEquals("7", server.store().find("dataKeys", "title", "大众").get("count").getAsString());

        search(s, "手册");
        waitUntil(() -> count(rv) == 2 && texts(row(rv, 1)).contains("本田CVT维修手册"));
        // History is stored as a JSON array with the newest search first, so the text search comes
        // before the tag searched earlier.
        assertEquals("[\"手册\",\"大众\"]", SharedHelper.getString(TcApplication.getContxt(), "databank_search_history"));

        // Back from the results returns to the search start view instead of closing the screen.
        s.onBackPressed();
        assertEquals(View.VISIBLE, s.findViewById(R.id.unSearchLayout).getVisibility());
        ViewGroup history = s.findViewById(R.id.flowlayout_search_history);
        assertEquals("手册", texts(history.getChildAt(0)).get(0));
        click(history.getChildAt(1));
        waitUntil(() -> texts(row(rv, 1)).contains("大众EA888正时图"));
        // Searching an older history entry moves it to the front, so the two entries swap.
        assertEquals("[\"大众\",\"手册\"]", SharedHelper.getString(TcApplication.getContxt(), "databank_search_history"));

        // a new screen shows the kept history; clearing it empties the store
        DatabankSearchIndexActivity again = openSearch();
        // A newly opened search screen reads both stored entries back.
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.flowlayout_search_history)).getChildCount());
        click(again.findViewById(R.id.tv_clear_history));
        // Clearing leaves an empty JSON array in the store and no history views.
        assertEquals("[]", SharedHelper.getString(TcApplication.getContxt(), "databank_search_history"));
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.flowlayout_search_history)).getChildCount());
    }

    @Test
    public void searchRefusesEmptyPagesAndShowsNoMatch() {
        // Twelve records for brand 2 give the keyword search one full page of ten and a second
        // page of two.
        for (int n = 0; n < 12; n++) {
            addData(String.valueOf(440 + n), "变速箱资料" + n, "2", 1, 1600000000 + n);
        }
        DatabankSearchIndexActivity s = openSearch();
        // Clicking search with an empty field only shows a toast and keeps the start view.
        click(s.findViewById(R.id.tv_home_search));
        assertEquals("搜索内容不能为空", toast());
        assertEquals(View.VISIBLE, s.findViewById(R.id.unSearchLayout).getVisibility());

        search(s, "变速箱");
        RecyclerView rv = s.findViewById(R.id.rv_faq_list);
        waitUntil(() -> count(rv) == 11);
        // The header row's joined texts must contain the total hit count, 12.
        assertTrue(texts(row(rv, 0)).toString(), String.join("", texts(row(rv, 0))).contains("12"));
        swipeUp(s.findViewById(R.id.refreshlayout));
        waitUntil(() -> count(rv) == 13);
        assertTrue(texts(row(rv, 12)).contains("变速箱资料0"));

        search(s, "无此资料");
        // A search with no matches shows the no-results text instead of any rows.
        waitUntil(() -> row(rv, 0) != null && texts(rv).contains("客官，搜索不到哦！"));

        // after the empty result, a new search pages from its start again
        search(s, "变速箱");
        // The new search starts again at page one, header and ten rows, and the next pull again
        // reaches all twelve.
        waitUntil(() -> count(rv) == 11);
        swipeUp(s.findViewById(R.id.refreshlayout));
        waitUntil(() -> count(rv) == 13);
    }

    @Test
    public void payForDataPassStaysLockedUntilThePaymentServiceSaysPaid() {
        loginAs("13800000001", "123456");
        // WXPay is set up first because the WeChat pay path needs it before the pay screen is
        // used.
        WXPay.init(TcApplication.getContxt(), "YOUR_WECHAT_APP_ID");  // as the application does after the first open
        Activity a = start(DataPayVipActivity.class, new Intent());
        assertEquals("¥9.9", ((TextView) a.findViewById(R.id.mAmountTv)).getText().toString());
        assertEquals("开通VIP畅享全部资料", ((TextView) a.findViewById(R.id.mTipTv)).getText().toString());
        // as on 更换设备增值服务: the pay ways apart, 立即支付 a full-width button under them
        View alipay = a.findViewById(R.id.mAlipayTypeTv);
        // The two pay ways must sit on one row with at least 8 px between them.
        assertTrue(sameRow(a, R.id.mAlipayTypeTv, R.id.mWeixinTypeTv) && a.findViewById(R.id.mWeixinTypeTv).getLeft() >= alipay.getRight() + 8);
        TextView pay = a.findViewById(R.id.mPayBtn);
        // The pay button needs a background, must be wider than twice its label and must sit below
        // the pay ways.
        assertTrue(pay.getBackground() != null && pay.getWidth() > 2 * pay.getPaint().measureText("立即支付") && top(pay) > top(alipay));

        click(a.findViewById(R.id.mPayBtn));  // WeChat, preselected, is not installed
        // WeChat is the preselected way; with it not installed only a toast appears.
        assertEquals("尚未安装微信或者微信版本过低，请安装新版本微信", toast());

        click(a.findViewById(R.id.mAlipayTypeTv));
        assertNotNull("the picked pay way has its box", a.findViewById(R.id.mAlipayTypeTv).getBackground());
        click(a.findViewById(R.id.mPayBtn));
        // The failing Alipay attempt still creates an order on the server; the checks below find
        // it unpaid (status 0), with no pass requested and no pass_end on the user.
        waitUntil(() -> "支付失败，错误码：4000".equals(toast()));
        JsonObject order = server.store().find("orders", "order_title", "资料临时会员");
        assertNotNull(order);
        assertEquals("1", order.get("user_id").getAsString());
        assertEquals("9.90", order.get("order_amount").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertFalse(a.isFinishing());
        assertTrue(server.log().stream().noneMatch(l -> l.contains("temporary_vip")));
        assertFalse(server.store().userById("1").has("pass_end"));

        // paid: Alipay's notice reaches the server with the order the app paid; the app's check finds the pass
        Alipay.setPaidForTest(AppTestBase::alipayNotice);
        click(a.findViewById(R.id.mPayBtn));
        // The screen closes once the pass is found, while the stored order's status is still 0.
        waitUntil(a::isFinishing);
        assertEquals("0", order.get("status").getAsString());
        assertTrue(server.log().contains("POST /api/user/temporary_vip -> 200"));
        // pass_end is kept in seconds and must lie in the future.
        assertTrue(Long.parseLong(server.store().userById("1").get("pass_end").getAsString()) > System.currentTimeMillis() / 1000);
    }

    /** The points exchange sits in a dialog the app no longer opens; the test opens it as the page would. */
    @Test
    public void pointsBuyADayPassOrAreShort() throws Exception {
        loginAs("13800000001", "123456");
        // A data bank share time of now is stored before the detail screen opens.
        SharedHelper.putLong(TcApplication.getContxt(), "LAST_DATA_BANK_SHARE_TIME", System.currentTimeMillis());
        DataBankDetailActivity a = start(DataBankDetailActivity.class, DataBankTest.detail("403"));
        // showVipTipDialog is private, so it is reached by reflection and made accessible before
        // being invoked.
        Method tip = DataBankDetailActivity.class.getDeclaredMethod("showVipTipDialog", VipConfig.class);
        tip.setAccessible(true);

        // 320 points, 500 needed: 30012 and the "not enough points" dialog
        tip.invoke(a, AppUtil.getFreeVisitLimit());
        // The second dialog button asks to exchange points; the first attempt must be refused
        // without touching the balance of 320.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));
        waitUntil(() -> DataBankTest.dialogText().contains("积分不足"));
        assertEquals("320", server.store().userById("1").get("integral").getAsString());

        // The balance is raised to 800 and the log size noted, so the exchange request can be
        // looked for after this point.
        server.store().userById("1").addProperty("integral", "800");
        int mark = server.log().size();
        tip.invoke(a, AppUtil.getFreeVisitLimit());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));
        waitUntil(() -> server.log().subList(mark, server.log().size()).stream().anyMatch(l -> l.contains("getclickcount")));
        // 800 points less the 500 needed leaves 300, and the user now has a pass end.
        assertEquals("300", server.store().userById("1").get("integral").getAsString());
        assertTrue(server.store().userById("1").has("pass_end"));
    }
}
