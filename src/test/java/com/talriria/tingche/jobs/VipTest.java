/*
 * Tests buying VIP with tickets, Alipay and WeChat Pay, the auto-renew plan, the my-VIP page and
 * redeeming a VIP card against the test server. Before each test user 1 is made non-VIP with no
 * end time, coupon 1 is made unused and the user is logged in; after each test Alipay's test flag
 * is set back to false. Helpers walk from the pay page to the order page, pick a pay way in its
 * dialog and wait for the password dialog; outcomes are read from toasts and from the user, coupon
 * and order rows in the store.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.pay_android_sdk.alipay.Alipay;
import com.talriria.tingche.ui.activity.BuySubmitActivity;
import com.talriria.tingche.ui.activity.ChooseCouponActivity;
import com.talriria.tingche.ui.activity.OpenVipActivity;
import com.talriria.tingche.ui.activity.PayVipActivity;
import com.talriria.tingche.ui.activity.VipExchangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buy/renew VIP (tickets, Alipay, WeChat Pay), my VIP status, redeem a VIP card. */
public class VipTest extends AppTestBase {

    @Before
    public void login() {
        loadConfig();
        user1().addProperty("is_vip", "0");
        user1().remove("vip_end_tma");
        // An empty use_time marks coupon 1 unused; the ticket purchase test expects it filled once
        // the coupon is spent.
        server.store().find("coupons", "id", "1").addProperty("use_time", "");
        loginAs("13800000001", "123456");
    }

    @After
    public void unpaid() {
        // Alipay.setPaidForTest goes back to false after every test.
        Alipay.setPaidForTest(false);
    }

    static JsonObject user1() {
        return server.store().userById("1");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast; a timeout tells the last toast and the server's last requests. */
    static void waitToast(String text) {
        try {
            waitUntil(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError(toast() + " " + server.log().subList(Math.max(0, server.log().size() - 4), server.log().size()));
        }
    }

    /** The pay page, then its pay button with the first plan: the order page BuySubmitActivity opens with it. */
    static BuySubmitActivity orderPage() {
        PayVipActivity pay = start(PayVipActivity.class, new Intent());
        View btn = pay.findViewById(R.id.btn_pay_act_pay_vip);
        waitUntil(btn::isEnabled);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("尚未开通VIP"));
        // the user's name and state at the top, above the plans
        assertTrue(top(pay, R.id.tv_vip_state_act_pay_vip) < top(pay, R.id.rv_choose_act_pay_vip));
        View plans = pay.findViewById(R.id.rv_choose_act_pay_vip);
        assertTrue(plans.isShown() && plans.getHeight() > 0);
        btn.performClick();
        Intent next = nextStarted();
        assertEquals(BuySubmitActivity.class.getName(), next.getComponent().getClassName());
        BuySubmitActivity order = start(BuySubmitActivity.class, next);
        TextView coupon = order.findViewById(R.id.tv_coupon_name_act_buy_submit);
        waitUntil(() -> coupon.getText().length() > 0);
        return order;
    }

    /** Picks a pay way in the order page's dialog. */
    static void payWay(Activity a, int id) {
        // The pay-way dialog opened by this click is taken as the latest dialog before the chosen
        // way is clicked.
        a.findViewById(R.id.ll_pay_way_act_buy_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    static Dialog passwordDialog() {
        // Waits for a dialog holding the password field, since the pay-way dialog may still be the
        // latest one until then.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_pay_pwd_ticket) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyVipWithTicketsAndCoupon() {
        // 100.00 in tickets covers the 25.00 due after the coupon, leaving 75.00.
        user1().addProperty("money", "100.00");
        BuySubmitActivity order = orderPage();
        // the usable coupon is applied to the first plan (30.00)
        assertEquals("新人优惠券", ((TextView) order.findViewById(R.id.tv_coupon_name_act_buy_submit)).getText().toString());
        assertEquals("25.00", ((TextView) order.findViewById(R.id.tv_order_price_act_buy_submit)).getText().toString());
        // 选择优惠券 shows it as one row: amount and type beside name and date
        order.findViewById(R.id.ll_coupon_act_buy_submit).performClick();
        // The coupon page is started from the intent recorded by the coupon row, and its first row
        // is checked.
        View coupon = WalletTest.holder(start(ChooseCouponActivity.class, nextStarted()).findViewById(R.id.rv_coup), 0).itemView;
        assertBeside(coupon.findViewById(R.id.ll_item_coup_left), coupon.findViewById(R.id.rl_item_coup_right));
        assertTrue(sameRow(coupon.findViewById(R.id.ll_item_coup_left), coupon.findViewById(R.id.rl_item_coup_right)));
        payWay(order, R.id.tv_way_ticket);
        assertEquals("车票支付", ((TextView) order.findViewById(R.id.tv_pay_way_act_buy_submit)).getText().toString());
        order.findViewById(R.id.btn_pay_act_buy_submit).performClick();
        Dialog dialog = passwordDialog();
        assertEquals("25.00", ((TextView) dialog.findViewById(R.id.tv_amount_dialog_pay_pwd_ticket)).getText().toString());
        ((EditText) dialog.findViewById(R.id.password_dialog_pay_pwd_ticket)).setText("666666");
        // Typing the six-digit password alone submits the payment; the order page finishes on
        // success.
        waitUntil(order::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals("1", user1().get("is_vip").getAsString());
        assertEquals("75.00", user1().get("money").getAsString());
        assertFalse(server.store().find("coupons", "id", "1").get("use_time").getAsString().isEmpty());
    }

    @Test
    public void unpaidAlipayOrWechatGrantsNoVip() {
        BuySubmitActivity order = orderPage();
        payWay(order, R.id.tv_way_ali);
        order.findViewById(R.id.btn_pay_act_buy_submit).performClick();
        waitUntil(() -> toast() != null && toast().startsWith("支付失败"));
        assertFalse(order.isFinishing());
        // The last order in the store is the one just placed, and it stays unpaid at status "0".
        JsonObject o = server.store().items("orders").get(server.store().items("orders").size() - 1);
        assertEquals("0", o.get("status").getAsString());
        assertEquals("0", user1().get("is_vip").getAsString());

        // WeChat Pay: the WeChat app is absent
        advance(1500);
        payWay(order, R.id.tv_way_wx);
        order.findViewById(R.id.btn_pay_act_buy_submit).performClick();
        // With no WeChat app on the test device the payment stops at a toast and no VIP is
        // granted.
        waitToast("未安装微信，或者微信版本过低");
        assertEquals("0", user1().get("is_vip").getAsString());
    }

    @Test
    public void ticketPaymentRefusals() {
        // wrong pay password: nothing paid
        user1().addProperty("money", "100.00");
        BuySubmitActivity order = orderPage();
        payWay(order, R.id.tv_way_ticket);
        order.findViewById(R.id.btn_pay_act_buy_submit).performClick();
        ((EditText) passwordDialog().findViewById(R.id.password_dialog_pay_pwd_ticket)).setText("123123");
        waitToast("支付密码错误");
        // After a wrong password the balance and VIP state are unchanged.
        assertEquals("100.00", user1().get("money").getAsString());
        assertEquals("0", user1().get("is_vip").getAsString());

        // too few tickets (6012): ticket pay is disabled and the pay-way dialog comes back
        user1().addProperty("money", "1.00");
        advance(1500);
        order.findViewById(R.id.btn_pay_act_buy_submit).performClick();
        ((EditText) passwordDialog().findViewById(R.id.password_dialog_pay_pwd_ticket)).setText("666666");
        waitToast("车票余额不足");
        Dialog ways = ShadowDialog.getLatestDialog();
        assertTrue(ways.isShowing());
        // The ticket way is disabled, so tapping it keeps the dialog open, while Alipay closes it
        // and becomes the shown pay way.
        ways.findViewById(R.id.tv_way_ticket).performClick();
        assertTrue(ways.isShowing());
        ways.findViewById(R.id.tv_way_ali).performClick();
        assertFalse(ways.isShowing());
        assertEquals("支付宝支付", ((TextView) order.findViewById(R.id.tv_pay_way_act_buy_submit)).getText().toString());
        assertEquals("0", user1().get("is_vip").getAsString());
    }

    @Test
    public void autoRenewPlanOpensItsPageWhenOffered() {
        // The flag is on while the config loads, which makes the auto-renew plan appear; it is set
        // back once the plan is shown.
        server.store().config().addProperty("is_huawei_pay", "1");
        loadConfig();
        PayVipActivity pay = start(PayVipActivity.class, new Intent());
        View plans = pay.findViewById(R.id.mRvAutoPay);
        waitUntil(() -> WalletTest.count(plans) == 1);
        assertTrue(plans.isShown() && plans.getHeight() > 0);
        server.store().config().addProperty("is_huawei_pay", "0");
        assertTrue(WalletTest.row(plans, 0).containsAll(java.util.List.of("连续包月", "25.00元")));
        WalletTest.holder(plans, 0).itemView.performClick();
        // Paying with the auto-renew plan selected opens an H5 page for plan 1 instead of the
        // order page.
        pay.findViewById(R.id.btn_pay_act_pay_vip).performClick();
        Intent h5 = nextStarted();
        assertEquals("连续包月", h5.getStringExtra("title"));
        assertEquals(server.baseUrl() + "/index/index/baoyue?plan=1", h5.getStringExtra("url"));
    }

    @Test
    public void myVipStatusShowsVipCases() {
        OpenVipActivity a = start(OpenVipActivity.class, new Intent().putExtra("jpush", false));
        TextView state = a.findViewById(R.id.tv_vip_state_act_open_vip);
        waitUntil(() -> state.getText().length() > 0);
        assertEquals("尚未开通VIP", state.getText().toString());
        assertEquals("立即开通", ((TextView) a.findViewById(R.id.tv_open_vip_act_open_vip)).getText().toString());
        androidx.recyclerview.widget.RecyclerView cases = a.findViewById(R.id.rv_case_act_open_vip);
        // The case list shows at most 10 VIP cases: 12 in the store give 10 rows, 3 give 3.
        long vipCases = server.store().items("cases").stream().filter(c -> "1".equals(c.get("is_vip").getAsString())).count();
        assertEquals(Math.min(10, vipCases), cases.getAdapter().getItemCount());
        // the header and its texts scroll with the cases, which have most of the page
        assertTrue(((View) cases.getParent().getParent()).getHeight() > a.getWindow().getDecorView().getHeight() / 2);
        // the eight privileges have their height below the cases, and a scroll brings them on screen
        androidx.recyclerview.widget.RecyclerView privileges = a.findViewById(R.id.rv_privilege_act_open_vip);
        // All eight privileges are laid out as children, even though they start below the cases.
        assertEquals(8, privileges.getChildCount());
        ((View) privileges.getParent().getParent()).scrollTo(0, privileges.getBottom());
        assertTrue(privileges.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void redeemVipCard() {
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", "VIP0001");
        card.addProperty("password", "8888");
        card.addProperty("days", "31");
        server.store().list("vipCards").add(card);
        VipExchangeActivity a = start(VipExchangeActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_vip_code_act_vip_exchange)).setText("VIP0001");
        ((EditText) a.findViewById(R.id.et_vip_pwd_act_vip_exchange)).setText("0000");
        assertTrue("立即兑换 stands below the card number and password",
                a.findViewById(R.id.btn_exchange_act_vip_exchange).getTop() > a.findViewById(R.id.et_vip_pwd_act_vip_exchange).getTop());
        a.findViewById(R.id.btn_exchange_act_vip_exchange).performClick();
        waitToast("卡号密码错误");
        assertEquals("0", user1().get("is_vip").getAsString());

        ((EditText) a.findViewById(R.id.et_vip_pwd_act_vip_exchange)).setText("8888");
        advance(1500);
        // The right password finishes the page, opens the my-VIP page and makes user 1 a VIP.
        a.findViewById(R.id.btn_exchange_act_vip_exchange).performClick();
        waitUntil(a::isFinishing);
        assertEquals("兑换成功", toast());
        assertEquals(OpenVipActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", user1().get("is_vip").getAsString());

        // a used card is refused
        loginAs("13800000002", "654321");
        VipExchangeActivity b = start(VipExchangeActivity.class, new Intent());
        ((EditText) b.findViewById(R.id.et_vip_code_act_vip_exchange)).setText("VIP0001");
        ((EditText) b.findViewById(R.id.et_vip_pwd_act_vip_exchange)).setText("8888");
        b.findViewById(R.id.btn_exchange_act_vip_exchange).performClick();
        waitToast("此卡已使用");
    }
}
