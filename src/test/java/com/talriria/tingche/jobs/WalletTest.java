/*
 * Robolectric tests of the wallet screens (overview, ticket recharge, points and their tasks,
 * ticket records, and the card and coupon wallet) against the test server, logged in by default as
 * the seeded account 13800000001. The list helpers read RecyclerView rows: holder lays the list
 * out at a fixed size when the row has no holder yet, row returns that row's texts, and count
 * returns -1 until an adapter is set, so waits keep polling. Tests that change balances or points
 * use another user, either a newly added one or user 2, so that the seeded values other tests read
 * stay the same. Navigation is checked through nextStarted(), and server effects are checked by
 * reading the store's users, orders and logs.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.pay_android_sdk.alipay.Alipay;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.VipExchangeActivity;
import com.talriria.tingche.ui.activity.MessageCenterActivity;
import com.talriria.tingche.ui.activity.mine.CardVoucherPackageActivity;
import com.talriria.tingche.ui.activity.mine.IntegralDetailActivity;
import com.talriria.tingche.ui.activity.mine.MyIntegralActivity;
import com.talriria.tingche.ui.activity.mine.MyWalletActivity;
import com.talriria.tingche.ui.activity.mine.RechargeCarTicketActivity;
import com.talriria.tingche.ui.activity.mine.TradingRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Wallet overview, ticket recharge, points, transaction records, card & coupon wallet. */
public class WalletTest extends AppTestBase {

    /**
     * Runs before each test; tests that need another account log in again over this one.
     */
    @Before
    public void login() {
        loadConfig();
        loginAs("13800000001", "123456");
    }

    /**
     * The seeded user 1, which most tests here only read.
     */
    static JsonObject user1() {
        return server.store().userById("1");
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * -1 means no adapter yet, so a wait such as count == 3 stays false instead of throwing.
     */
    static int count(View v) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) v).getAdapter();
        return ad == null ? -1 : ad.getItemCount();
    }

    /** The texts of one laid-out row of a list (laid out first if the frame has not come yet). */
    static List<String> row(View list, int position) {
        return texts(holder(list, position).itemView);
    }

    /**
     * A row with no holder has not been laid out yet, for example before the first frame;
     * measuring at exactly 1080 by 4000 and laying out makes the visible rows, and a position
     * beyond what fits can still come back null.
     */
    static RecyclerView.ViewHolder holder(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
        }
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void walletShowsBalanceAndPointsAndLinks() {
        // 20.00 tickets and 320 points are the seeded values for user 1.
        MyWalletActivity a = start(MyWalletActivity.class, new Intent());
        waitUntil(() -> text(a, R.id.tv_ticket_num).length() > 0);
        assertEquals("20.00", text(a, R.id.tv_ticket_num));
        assertEquals("320", text(a, R.id.tv_score));
        assertTrue("a back icon to tap", ((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.common_toolbar)).getNavigationIcon() != null);
        // The clock moves on between clicks, as it does in the security tests' click helper.
        advance(1000);
        a.findViewById(R.id.btn_recharge_car_ticket).performClick();
        assertEquals(RechargeCarTicketActivity.class.getName(), nextStarted().getComponent().getClassName());
        advance(1000);
        a.findViewById(R.id.tv_trading_record).performClick();
        assertEquals(TradingRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Opens the pay dialog for the package picked by default, checks its amount, chooses Alipay
     * from the method list and pays.
     */
    private static void payByAlipay(RechargeCarTicketActivity a) {
        advance(1000);
        a.findViewById(R.id.btn_charge_pay).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("¥ 10.00", ((TextView) d.findViewById(R.id.tv_amount)).getText().toString());
        d.findViewById(R.id.rl_pay).performClick();
        d.findViewById(R.id.tv_way_ali).performClick();
        d.findViewById(R.id.btn_pay).performClick();
    }

    @Test
    public void rechargeByAlipayIsCreditedOnceThePaymentServiceSaysPaid() {
        // a new user, so that the seeded balances stay as the other tests read them
        JsonObject user = server.store().addUser("13800000010", "86", "123456");
        // The wallet below is this new user's, so its balance starts at 0.00.
        loginAs("13800000010", "123456");
        MyWalletActivity w = start(MyWalletActivity.class, new Intent());
        waitUntil(() -> "0.00".equals(text(w, R.id.tv_ticket_num)));
        advance(1000);
        w.findViewById(R.id.btn_recharge_car_ticket).performClick();
        Intent recharge = nextStarted();
        RechargeCarTicketActivity a = start(RechargeCarTicketActivity.class, recharge);
        // Three recharge packages, and the first is the 10-ticket one that payByAlipay pays for.
        waitUntil(() -> count(a.findViewById(R.id.rv_recharge)) == 3);
        assertTrue(row(a.findViewById(R.id.rv_recharge), 0).contains("10车票"));
        payByAlipay(a);
        // Without a stubbed payment the first attempt fails, yet it still leaves an unpaid order
        // of type 5 and credits nothing.
        waitUntil(() -> "支付失败,错误码：4000".equals(VipTest.toast()));
        List<JsonObject> orders = server.store().items("orders");
        // The most recent order is the one this attempt created.
        JsonObject o = orders.get(orders.size() - 1);
        assertEquals("5", o.get("order_type").getAsString());
        assertEquals("10.00", o.get("order_amount").getAsString());
        assertEquals("0", o.get("status").getAsString());
        assertFalse(user.has("money"));

        // paid: Alipay's notice reaches the server with the order the app paid, and the wallet shows the tickets
        Alipay.setPaidForTest(AppTestBase::alipayNotice);
        payByAlipay(a);
        waitUntil(a::isFinishing);
        assertEquals("支付成功", VipTest.toast());
        waitUntil(() -> "10.00".equals(text(w, R.id.tv_ticket_num)));
        orders = server.store().items("orders");
        // The paid order is a new, later one, while the failed order o stays at status 0, so a
        // retry opens a fresh order instead of reusing the old one.
        assertEquals("1", orders.get(orders.size() - 1).get("status").getAsString());
        assertEquals("0", o.get("status").getAsString());
        // The 10.00 credit appears both on the server and, through the wait above, on the open
        // wallet screen.
        assertEquals("10.00", user.get("money").getAsString());
        // 交易记录 names it as the recharge it is
        advance(1000);
        w.findViewById(R.id.tv_trading_record).performClick();
        View list = start(TradingRecordActivity.class, nextStarted()).findViewById(R.id.rv_car_ticket_trade_history);
        waitUntil(() -> count(list) == 1 && !row(list, 0).contains("暂无车票交易记录")); // the empty view is a row too
        assertTrue(row(list, 0).toString(), row(list, 0).containsAll(List.of("充值10车票", "+ 10.00")));
        // its message is a system notice (a coupon notice opens the coupon wallet)
        View msgs = start(MessageCenterActivity.class, new Intent()).findViewById(R.id.rv_message);
        // The waits on the message text, because the message list may first show other rows.
        waitUntil(() -> count(msgs) > 0 && row(msgs, 0).contains("订单已支付：充值10车票"));
        assertEquals("its type title, then its content", List.of("系统消息", "订单已支付：充值10车票"), row(msgs, 0).subList(0, 2));
    }

    @Test
    public void rechargeDialogOpensOnWeChatWhichIsPaid() {
        // Opened with no stubbed payment: the dialog starts on WeChat, and paying without WeChat
        // installed ends in its toast.
        RechargeCarTicketActivity a = start(RechargeCarTicketActivity.class, new Intent());
        RecyclerView packages = a.findViewById(R.id.rv_recharge);
        // Child views, not adapter items, so this waits until the three packages are laid out.
        waitUntil(() -> packages.getChildCount() == 3);
        assertTrue("the packages have their height", packages.getHeight() >= packages.getChildAt(0).getHeight());
        View picked = packages.getChildAt(0).findViewById(R.id.ll_root);
        assertTrue("the picked package has its box", picked.isSelected() && picked.getBackground() != null);
        a.findViewById(R.id.btn_charge_pay).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.findViewById(R.id.tv_wx_pay).isShown());
        assertFalse(d.findViewById(R.id.tv_ali_pay).isShown());
        d.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> "未安装微信，或者微信版本过低".equals(VipTest.toast()));
    }

    @Test
    public void rechargeWithNoPackagesOpensNoPayDialog() {
        // With recharge plans removed from the server the page has no package to pay for; the
        // finally block puts them back so that the other tests still find them, even when an
        // assertion fails.
        com.google.gson.JsonElement plans = server.store().root().remove("rechargePlans");
        try {
            RechargeCarTicketActivity a = start(RechargeCarTicketActivity.class, new Intent());
            // The tip fills in once the page has had its reply, so the click below happens after
            // loading.
            waitUntil(() -> text(a, R.id.tv_recharge_tip).length() > 0);
            advance(1000);
            a.findViewById(R.id.btn_charge_pay).performClick();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            server.store().root().add("rechargePlans", plans);
        }
    }

    /** Adds a row of user 1 to one of the server's logs (points or tickets). */
    private static void logFor1(String list, String idField, String content, String money, String type) {
        JsonObject l = new JsonObject();
        l.addProperty("user_id", "1");
        l.addProperty("content", content);
        l.addProperty("money", money);
        l.addProperty("type", type);
        server.store().add(list, idField, l);
    }

    @Test
    public void pointsPageAndDetail() {
        // points gained today; a third user with fewer points than user 1 (user 2 has more)
        logFor1("integralLog", "id", "回答被采纳", "15", "1");
        // With user 2 above user 1 and this new user below, user 1 beats one of the two others,
        // which the page shows as 50%.
        server.store().addUser("13800000009", "86", "");
        MyIntegralActivity a = start(MyIntegralActivity.class, new Intent());
        waitUntil(() -> text(a, R.id.tv_integral_num).length() > 0);
        assertEquals("320", text(a, R.id.tv_integral_num));
        assertEquals("今日已获取15积分", text(a, R.id.tv_integral_detail));
        assertEquals("打败了50%的听车用户", text(a, R.id.tv_beat));
        for (int id : new int[]{R.id.tv_integral_num, R.id.tv_integral_detail, R.id.tv_beat}) {
            assertTrue(a.findViewById(id).isShown() && a.findViewById(id).getHeight() > 0);
        }
        // the seeded user's profile is complete
        assertEquals("已完成", text(a, R.id.btn_complete_data));
        advance(1000);
        a.findViewById(R.id.btn_integral_detail).performClick();
        Intent next = nextStarted();
        assertEquals(IntegralDetailActivity.class.getName(), next.getComponent().getClassName());
        IntegralDetailActivity d = start(IntegralDetailActivity.class, next);
        // More than one row: row 0 is the log added above, and row 1 is the seeded registration
        // reward of 320.
        waitUntil(() -> count(d.findViewById(R.id.integral_record)) > 1);
        assertTrue(row(d.findViewById(R.id.integral_record), 1).containsAll(java.util.Arrays.asList("注册奖励", "+320")));

        // 去回答 brings the one main screen forward, on 问答
        ActivityController<MainActivity> main = build(MainActivity.class, new Intent()).setup();
        a.findViewById(R.id.btn_go_anser).performClick();
        Intent back = nextStarted();
        // singleTask is what makes the existing main screen come forward instead of a second one
        // being created.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().resolveActivity(back, 0).activityInfo.launchMode);
        assertTrue(ShellTest.shown(main.newIntent(back).get()) instanceof com.talriria.tingche.kt.ui.fragment.FaqsFragnet);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pointsTasksFollowSignInInvitesAndTodaysShares() {
        // user 2, whose points no other test here reads
        loginAs("13800000002", "654321");
        JsonObject user2 = server.store().userById("2");
        MyIntegralActivity a = start(MyIntegralActivity.class, new Intent().putExtra("jpush", false));
        waitUntil(() -> text(a, R.id.tv_integral_num).length() > 0);
        assertEquals("去完成", text(a, R.id.btn_sign_in));
        assertEquals("去完成", text(a, R.id.btn_invite_friends));
        assertEquals("去完成", text(a, R.id.btn_share_knowlodge));
        // The reward shown for each task: 3 for signing in, 10 for an invite, 5 for a share.
        assertEquals("+3积分", text(a, R.id.tv_sign_in_score));
        assertEquals("+10积分", text(a, R.id.tv_invite_friend_score));
        assertEquals("+5积分", text(a, R.id.tv_share_knowlodge_score));

        // signing in on the sign page (and user 1 having come by user 2's invitation); closing the page
        // refreshes the points page
        advance(1000);
        a.findViewById(R.id.btn_sign_in).performClick();
        Intent page = nextStarted();
        // The sign-in page URL ends with the logged-in user's id, here 2.
        assertTrue(page.getStringExtra("url").endsWith("/sign/userId/2"));
        ActivityController<H5Activity> h5 = build(H5Activity.class, page).setup();
        // Signs in as the web page would, and the pid of "2" on user 1 marks user 1 as invited by
        // user 2.
        MineTest.signIn();
        user1().addProperty("pid", "2");
        h5.pause().stop().destroy();
        waitUntil(() -> "已完成".equals(text(a, R.id.btn_sign_in)) && "已完成".equals(text(a, R.id.btn_invite_friends)));
        // 1203 is the total after sign-in, and the share loop below counts up from it.
        assertEquals("1203", user2.get("integral").getAsString());

        // shares as the share screens report them: each of the first three of the day gives points
        MainActivity main = start(MainActivity.class, new Intent());
        for (int i = 1; i <= 3; i++) {
            advance(2100);
            main.sendBroadcast(new Intent("ADD_INTEGRAL"));
            // Each share adds 5: 1208, 1213, then 1218, and only after the third does the button
            // read 已完成.
            String integral = String.valueOf(1203 + 5 * i), button = i < 3 ? "去完成" : "已完成";
            waitUntil(() -> integral.equals(user2.get("integral").getAsString()) && button.equals(text(a, R.id.btn_share_knowlodge)));
        }
        advance(2100);
        // A fourth share gives only the toast, so the total stays at 1218.
        main.sendBroadcast(new Intent("ADD_INTEGRAL"));
        waitUntil(() -> "今日分享积分已领取".equals(VipTest.toast()));
        assertEquals("1218", user2.get("integral").getAsString());
    }

    @Test
    public void ticketRecordsListNewestFirst() {
        // A ticket spend of 1.00 added to the single seeded record, so the list has two rows and
        // the new one has to come first.
        logFor1("moneyLog", "deposit_id", "购买课程", "1.00", "2");
        TradingRecordActivity a = start(TradingRecordActivity.class, new Intent());
        View list = a.findViewById(R.id.rv_car_ticket_trade_history);
        waitUntil(() -> count(list) == 2);
        List<String> first = row(list, 0);
        assertTrue(first.toString(), first.contains("购买课程") && first.contains("- 1.00"));
    }

    @Test
    public void cardAndCouponWallet() {
        // A VIP card owned by user 1; its row must show the end date, and a tap must pass its
        // number and password on to the exchange screen.
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", "VIP0100");
        card.addProperty("password", "1234");
        card.addProperty("days", "7");
        card.addProperty("owner", "1");
        card.addProperty("end_time", "1899979200");  // 2030-03-17 12:00 UTC
        server.store().list("vipCards").add(card);
        CardVoucherPackageActivity a = start(CardVoucherPackageActivity.class, new Intent());
        View cards = a.findViewById(R.id.rv_card);
        // the empty view ("暂无数据") counts as one row too until the cards arrive
        waitUntil(() -> count(cards) == 1 && row(cards, 0).contains("卡号：VIP0100"));
        assertTrue(row(cards, 0).toString(), row(cards, 0).containsAll(java.util.Arrays.asList("卡号：VIP0100", "有效期至：2030-03-17", "立即使用")));
        RecyclerView rv = (RecyclerView) cards;
        holder(rv, 0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(VipExchangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("VIP0100", next.getStringExtra("cardNum"));
        assertEquals("1234", next.getStringExtra("pwd"));

        // the coupon tab: all three coupons, newest first
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tablayout_card_voucher)).getTabAt(1).select();
        waitUntil(() -> a.findViewById(R.id.rv_coup) != null && count(a.findViewById(R.id.rv_coup)) == 3);
        // Of the three coupons, the newest is an expired one.
        assertTrue(row(a.findViewById(R.id.rv_coup), 0).containsAll(java.util.Arrays.asList("过期优惠券", "有效期至：2022-04-15")));
        // one coupon a row: amount over type at the left, beside name over date
        View coupon = holder(a.findViewById(R.id.rv_coup), 0).itemView;
        assertBeside(coupon.findViewById(R.id.ll_item_coup_left), coupon.findViewById(R.id.rl_item_coup_right));
        assertTrue(sameRow(coupon.findViewById(R.id.ll_item_coup_left), coupon.findViewById(R.id.rl_item_coup_right)));
        // the expired one bears the outdated stamp, the usable one none
        assertEquals(View.VISIBLE, holder(a.findViewById(R.id.rv_coup), 0).itemView.findViewById(R.id.iv_coup_state).getVisibility());
        assertTrue(row(a.findViewById(R.id.rv_coup), 2).contains("新人优惠券"));
        assertNotEquals(View.VISIBLE, holder(a.findViewById(R.id.rv_coup), 2).itemView.findViewById(R.id.iv_coup_state).getVisibility());
        // Expired and usable coupons have to show different drawables on their left part.
        assertNotSame(holder(a.findViewById(R.id.rv_coup), 0).itemView.findViewById(R.id.ll_item_coup_left).getBackground().getCurrent(),
                holder(a.findViewById(R.id.rv_coup), 2).itemView.findViewById(R.id.ll_item_coup_left).getBackground().getCurrent());
        // the expired coupon's row, reused for the usable one, takes its colours
        RecyclerView coups = a.findViewById(R.id.rv_coup);
        RecyclerView.ViewHolder reused = holder(coups, 0);
        // Binding row 0's holder to position 2 must give it the usable coupon's colour, not keep
        // the one from the expired coupon.
        coups.getAdapter().bindViewHolder(reused, 2);
        assertEquals(((TextView) holder(coups, 2).itemView.findViewById(R.id.tv_coup_amount)).getCurrentTextColor(),
                ((TextView) reused.itemView.findViewById(R.id.tv_coup_amount)).getCurrentTextColor());
        // it starts under the tabs as the cards do, with no empty toolbar band above it
        int[] cardAt = new int[2], coup = new int[2];
        cards.getLocationInWindow(cardAt);
        a.findViewById(R.id.rv_coup).getLocationInWindow(coup);
        // Equal tops in the window mean the coupon list sits exactly where the card list did.
        assertEquals(cardAt[1], coup[1]);
    }
}
