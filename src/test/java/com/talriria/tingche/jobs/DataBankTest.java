/*
 * Robolectric tests that drive the data-bank screens against a test server, reading what the
 * server stored (`server.store()`) and which requests it received (`server.log()`). The tests
 * cover several paths. A logged-in user opens a document, which downloads the PDF, collects it and
 * offers the upload page. Each gate that refuses the open is checked in turn: guest, VIP-only,
 * free-view limit and must-share, with the share failing or succeeding. Further tests report a
 * data error, look up fault codes, and page the hot list. `detail`, `served` and `dialogText`
 * build the start intent and read the server log and the dialogs.
 */
package com.talriria.tingche.jobs;

import static com.talriria.tingche.jobs.WorksCreationTest.row;
import static com.talriria.tingche.jobs.WorksCreationTest.rows;
import static com.talriria.tingche.jobs.WorksCreationTest.settle;
import static com.talriria.tingche.jobs.WorksCreationTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.ui.activity.CarTroubleSearchActivity;
import com.talriria.tingche.ui.activity.DataBankDetailActivity;
import com.talriria.tingche.ui.activity.DataFindFaultActivity;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.MoreDataBankActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Lists, fault codes, a data document behind its gates, collect, report, H5. */
public class DataBankTest extends AppTestBase {

    /**
     * Puts the server store's record for this id, as JSON text, into the "data" extra, so the
     * screen opens the same document the server knows.
     */
    static Intent detail(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DataBankDetailActivity.class);
        i.putExtra("data", server.store().find("data", "id", id).toString());
        return i;
    }

    static boolean served(String path) {
        // A prefix match on "GET " plus the path, so a request with a query string after the path
        // still counts.
        return server.log().stream().anyMatch(l -> l.startsWith("GET " + path));
    }

    /** The texts of the dialogs on screen (answers may come in any order, so not only the latest). */
    static String dialogText() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shown list, so they are skipped; otherwise a closed
            // loading dialog's "加载中" would keep matching.
            if (d.isShowing()) {
                // Each dialog's texts end with '|', so `contains` can match a message in any
                // showing dialog without runs joining across dialogs.
                out.append(String.join("|", texts(d.getWindow().getDecorView()))).append('|');
            }
        }
        return out.toString();
    }

    @Test
    public void openDocumentDownloadsPdfCollectAndAskForData() {
        loadConfig();
        loginAs("13800000001", "123456");
        // A share time of now keeps the must-share gate (tested with time 0 below) from showing,
        // so the download starts at once.
        SharedHelper.putLong(TcApplication.getContxt(), "LAST_DATA_BANK_SHARE_TIME", System.currentTimeMillis());
        Activity a = start(DataBankDetailActivity.class, detail("403"));
        assertEquals("no ad band before an ad", View.GONE, a.findViewById(R.id.rl_ad).getVisibility());
        TextView collect = a.findViewById(R.id.tv_collect);
        // All three conditions are waited on together: the PDF was fetched, the collect label read
        // from the server shows "not collected", and no loading dialog remains.
        settle(() -> served("/Uploads/data/403.pdf") && "收藏".contentEquals(collect.getText()) && !dialogText().contains("加载中"));
        assertFalse(collect.isSelected());
        // the bar tells the download's progress, and the document takes most of the page
        ProgressBar bar = a.findViewById(R.id.progressbar);
        // Progress equal to max, on a determinate bar, means the download finished.
        assertTrue(!bar.isIndeterminate() && bar.isShown() && bar.getProgress() == bar.getMax());
        assertTrue(a.findViewById(R.id.pdfView).getHeight() > a.findViewById(android.R.id.content).getHeight() / 2);

        collect.performClick();
        settle(() -> "已收藏".contentEquals(collect.getText()));
        // The server store now holds a "collect2" mark from user "1" for document 403.
        assertTrue(server.store().marked("1", "collect2", "403"));

        a.findViewById(R.id.mTvUploadData).performClick();
        // The intent the upload button started must target H5Activity with `Api.uploadDataUrl` as
        // its url.
        Intent h5 = nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(Api.uploadDataUrl, h5.getStringExtra("url"));
    }

    @Test
    public void documentGatesRefuseTheOpen() throws Exception {
        // a guest gets the login dialog and no page
        int start = server.log().size();
        // Config loaded but nobody logged in, so this is the guest case.
        loadConfig();
        DataBankDetailActivity.launch(RuntimeEnvironment.getApplication(), server.store().find("data", "id", "403").toString(), false, "", "");
        // No activity was started for the guest; the only result is the dialog checked next.
        assertNull(nextStarted());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // VIP-only entry, user not VIP: the VIP dialog, no download
        server.store().config().getAsJsonObject("vipConfigXf").addProperty("countNumber", 0);
        loadConfig();
        loadConfig();
        loginAs("13800000001", "123456");
        // The share gate is kept shut here so that only the VIP gate is seen.
        SharedHelper.putLong(TcApplication.getContxt(), "LAST_DATA_BANK_SHARE_TIME", System.currentTimeMillis());
        start(DataBankDetailActivity.class, detail("402"));
        assertTrue(dialogText().contains("购买会员"));

        // free-view limit used up (limit 0): the pay dialog, no download
        start(DataBankDetailActivity.class, detail("401"));
        // `countNumber` was set to 0 above, so the first free view is already over the limit.
        settle(() -> dialogText().contains("今日免费查看次数已用完"));
        // The slice from `start` covers all requests of the guest, VIP and limit cases, and none
        // of them fetched a PDF.
        assertTrue(server.log().subList(start, server.log().size()).stream().noneMatch(l -> l.contains(".pdf")));
        // its 开通VIP opens the configured page with the user's id added to the query
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvCancel).performClick();
        // The expected url is the server base, the configured path, "from=data" and then
        // "user_id=1" for the logged-in user.
        assertEquals(server.baseUrl() + "/index/index/vip?from=data&user_id=1", nextStarted().getStringExtra("url"));

        // no share within 48 h: the must-share dialog; leaving it closes the page
        server.store().config().getAsJsonObject("vipConfigXf").addProperty("countNumber", 3);
        // With `countNumber` back at 3, free views are allowed again, which isolates the share
        // gate.
        loadConfig();
        int mark = server.log().size();
        // A share time of 0 lies far more than 48 h in the past.
        SharedHelper.putLong(TcApplication.getContxt(), "LAST_DATA_BANK_SHARE_TIME", 0L);
        // The controller is kept so the test can check `isFinishing` and then drive the rest of
        // the lifecycle by hand.
        ActivityController<DataBankDetailActivity> free = build(DataBankDetailActivity.class, detail("403")).setup();
        // Only the share dialog has `mTvKnow`, so its presence tells that this dialog is the one
        // on screen.
        settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mTvKnow) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertButtonsApart(share, R.id.tv_cancel, R.id.mTvKnow);
        share.findViewById(R.id.tv_cancel).performClick();
        assertTrue(free.get().isFinishing());
        free.pause().stop().destroy();
        advance(500);
        // The check comes after the page is destroyed and time has advanced 500 ms, so a download
        // started late would still show in the log.
        assertTrue(server.log().subList(mark, server.log().size()).stream().noneMatch(l -> l.contains(".pdf")));

        // sharing from it, with WeChat absent: the failure in the app's words, and the page closes
        SharedHelper.putLong(TcApplication.getContxt(), "LAST_DATA_BANK_SHARE_TIME", 0L);
        ActivityController<DataBankDetailActivity> again = build(DataBankDetailActivity.class, detail("403")).setup();
        // The first share dialog also has `mTvKnow`, so the wait asks for a different dialog;
        // otherwise it would pass at once on the closed one.
        settle(() -> ShadowDialog.getLatestDialog() != share && ShadowDialog.getLatestDialog().findViewById(R.id.mTvKnow) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvKnow).performClick();
        settle(() -> toast().equals("分享失败:未安装微信"));
        assertTrue(again.get().isFinishing());
        again.pause().stop().destroy();

        // sharing with WeChat, which answers it shared: the file comes once, though 我的 has never been shown
        MediaAlbumTest.weChatInstalled();
        start(MainActivity.class, new Intent());
        SharedHelper.putLong(TcApplication.getContxt(), "LAST_DATA_BANK_SHARE_TIME", 0L);
        // The current latest dialog is kept so the wait below can ask for a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        Activity shared = start(DataBankDetailActivity.class, detail("403"));
        settle(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.mTvKnow) != null);
        // The log is marked before the click, so the download counted below is only the one the
        // share triggered.
        int asked = server.log().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvKnow).performClick();
        // The click must start an intent addressed to the package `com.tencent.mm`.
        assertEquals("com.tencent.mm", nextStarted().getPackage());
        MediaAlbumTest.weChatAnswersShare(0);
        settle(() -> server.log().subList(asked, server.log().size()).stream().anyMatch(l -> l.contains("/Uploads/data/403.pdf")));
        settle(() -> !dialogText().contains("加载中"));
        // Time advances 2 s before counting, so a second, later download of the file would be
        // caught by the count of 1.
        advance(2000);
        assertEquals(100, ((ProgressBar) shared.findViewById(R.id.progressbar)).getProgress());
        assertEquals(1, server.log().subList(asked, server.log().size()).stream().filter(l -> l.contains("/Uploads/data/403.pdf")).count());
        // After a successful share the page stays open, unlike the two refused cases.
        assertFalse(shared.isFinishing());
    }

    @Test
    public void reportDataError() {
        loadConfig();
        loginAs("13800000001", "123456");
        Activity a = start(DataFindFaultActivity.class, new Intent().putExtra("id", "402"));
        TextView send = a.findViewById(R.id.common_toolbar_right_tv);
        // Sending with an empty description only produces the toast and posts nothing.
        send.performClick();
        settle(() -> toast().equals("您还未输入问题描述..."));
        a.findViewById(R.id.ctv_fault_content).performClick();
        // A non-null background is the sign that this fault type is the one picked.
        assertTrue("the picked fault type has its box", a.findViewById(R.id.ctv_fault_content).getBackground() != null);
        ((EditText) a.findViewById(R.id.et_content)).setText("第3页线色标错");
        advance(1000);
        send.performClick();
        settle(() -> toast().equals("提交成功"));
        assertTrue(a.isFinishing());
        // Picking `ctv_fault_content` sends type_class "2", stored under information_id 402 in
        // "dataErrors".
        assertEquals("2", server.store().find("dataErrors", "information_id", "402").get("type_class").getAsString());
    }

    @Test
    public void faultCodeLookupShowsDetail() {
        loadConfig();
        Activity a = start(CarTroubleSearchActivity.class, new Intent());
        a.findViewById(R.id.btn_search).performClick();
        // An empty search is refused with a toast before any request.
        settle(() -> toast().equals("搜索内容不能为空"));
        ((EditText) a.findViewById(R.id.et_car_trouble_search)).setText("p030");
        // The lowercase "p030" still finds the uppercase codes P0300 and P0301.
        a.findViewById(R.id.btn_search).performClick();
        RecyclerView rv = a.findViewById(R.id.rv_car);
        settle(() -> rv.getAdapter().getItemCount() > 0);
        // rows name the cars a code applies to, and the code where several match
        List<String> cars = new ArrayList<>();
        rows(rv).forEach(r -> cars.addAll(texts(r)));
        // Three rows in this order: two cars for P0300, then one for P0301.
        assertEquals(List.of("P0300 通用", "P0300 宝马", "P0301 大众"), cars);
        rows(rv).get(0).performClick();
        assertEquals("检测到随机/多缸失火", ((TextView) a.findViewById(R.id.tv_definition)).getText().toString());
        assertTrue(a.findViewById(R.id.tv_definition).isShown());

        ((EditText) a.findViewById(R.id.et_car_trouble_search)).setText("x999");
        a.findViewById(R.id.btn_search).performClick();
        // A code with no match shows the empty view and hides both the definition and the list.
        settle(() -> a.findViewById(R.id.tv_empty_str).isShown());
        assertEquals("找不到您要得内容", ((TextView) a.findViewById(R.id.tv_empty_str)).getText().toString());
        assertFalse(a.findViewById(R.id.tv_definition).isShown() || rv.isShown());
    }

    @Test
    public void hotListIsSortedByViews() {
        loadConfig();
        // The screen is started with type 2, the list this test checks.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MoreDataBankActivity.class).putExtra("type", 2);
        Activity a = start(MoreDataBankActivity.class, i);
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        settle(() -> rv.getAdapter().getItemCount() == 6);
        // The first row must be the document sorted highest by views.
        assertTrue(texts(rows(rv).get(0)).contains("宝马N20发动机数据"));

        // at the end the footer says so; after five new documents a pull-down refresh pages on again
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        QaBaseTest.swipeUp(refresh);
        // The footer reads "没有更多数据了" once the load-more after the sixth item finds nothing
        // further.
        settle(() -> "没有更多数据了".equals(HomeListsTest.footerText(refresh)));
        List<JsonObject> added = new ArrayList<>();
        for (int n = 0; n < 5; n++) {
            added.add(server.store().find("data", "id", "401").deepCopy());
            // The five copies of document 401 get ids 440 to 444, which brings the list to 6 + 5 =
            // 11 items.
            added.get(n).addProperty("id", String.valueOf(440 + n));
            server.store().list("data").add(added.get(n));
        }
        try {
            QaBaseTest.swipeDown(refresh);
            // Refresh reloads the first page, 10 of the 11 items; pulling up again fetches the
            // 11th, and the footer then shows no end text.
            settle(() -> rv.getAdapter().getItemCount() == 10);
            QaBaseTest.swipeUp(refresh);
            settle(() -> rv.getAdapter().getItemCount() == 11);
            assertNull(HomeListsTest.footerText(refresh));
        } finally {
            // The copies are removed even if an assertion fails, by the same objects that were
            // added, so later tests see the original six.
            added.forEach(server.store().list("data")::remove);
        }
    }
}
