/*
 * Drives the app's login screens against the stub server: password, SMS code with its countdown
 * service, one-click with a carrier token, WeChat through WXEntryActivity, and the paid device
 * change. Each test starts with the server config loaded into Api, and most open LoginActivity
 * through openLogin, which ticks the protocol box first. Typing sets field text directly, and
 * every tap goes through click, which moves the looper clock before and after the tap. The test
 * stands in for the outside apps: weChatAnswers sends WeChat's reply the way its SDK does, and
 * Alipay.setPaidForTest chooses whether a payment fails or posts the server notice.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.kt.ui.activity.ChangeDeviceActivity;
import com.talriria.tingche.pay_android_sdk.alipay.Alipay;
import com.talriria.tingche.service.CodeTimerService;
import com.talriria.tingche.ui.activity.GuidePageActivity;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.ui.activity.SplashActivity;
import com.talriria.tingche.ui.activity.mine.BindPhoneActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.DeviceIdUtil;
import com.talriria.tingche.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password, SMS-code, one-click and WeChat login, and the paid device change. */
public class AccountLoginTest extends AppTestBase {

    @Before
    public void setUp() {
        // Api needs the config before any screen opens, because the login URLs such as
        // getLoginByNumber come from it.
        loadConfig();
    }

    /**
     * setText skips key events, but TextWatchers on the field still fire.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The field shows dots for what is typed. */
    static void click(Activity a, int id) {
        // The looper clock moves on before each tap so that taps in one test are spaced apart for
        // the app's click guards.
        advance(1100);
        // performClick returns false when the view has no click listener, so a tap on an inert
        // view fails the test here.
        assertTrue(a.findViewById(id).performClick());
        // This lets work that the tap posted run before the test reads the screen.
        advance(10);
    }

    private LoginActivity openLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Without the tick, the WeChat button only shows a toast, as the first part of the WeChat
        // test checks.
        click(login, R.id.protocolCb);
        return login;
    }

    @Test
    public void passwordLoginSavesUserAndReturnsResult() {
        LoginActivity login = openLogin();
        assertNotNull("the password eye shows", ((android.widget.ImageView) login.findViewById(R.id.iv_show_pwd_activity_login)).getDrawable());
        type(login, R.id.et_phone_activity_login, "13800000001");
        type(login, R.id.et_pwd_activity_login, "123456");
        click(login, R.id.btn_login_activity_login);
        // The request runs on network threads, so the test waits for the screen to finish rather
        // than for a fixed time.
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("isLogin", false));
        assertTrue(AppUtil.isLogin());
        assertEquals("1", AppUtil.getUserInfo().getUser_id());
        assertEquals("1", SharedHelper.getString(login, "user_id"));
        // The token stored on the device must map to user 1 in the server's store, not merely be
        // present.
        assertEquals(server.store().userIdOf(SharedHelper.getString(login, "token")), "1");
    }

    @Test
    public void passwordLoginRefusesWrongPasswordAndShortPassword() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_activity_login, "13800000002");
        // 12345 has 5 characters, under the 6-18 rule, so it is refused on the device with no
        // request. 999999 passes that rule and reaches the server.
        type(login, R.id.et_pwd_activity_login, "12345");
        click(login, R.id.btn_login_activity_login);
        assertEquals("密码由6-18位字母、数字组成", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd_activity_login, "999999");
        click(login, R.id.btn_login_activity_login);
        // the server's reason, not BaseObserver's fixed text for a server fault
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(AppUtil.isLogin());
    }

    @Test
    public void smsLoginCountsDownOnTheScreenThenLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_exchange_way_activity_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code_activity_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_pwd_activity_login).getVisibility());
        type(login, R.id.et_phone_activity_login, "13900000003");
        click(login, R.id.tv_send_activity_login);
        // Both must hold: the server has issued a code, and the app has shown its success toast.
        waitUntil(() -> server.smsCode("13900000003") != null && "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        Intent service = shadowOf(login.getApplication()).getNextStartedService();
        assertEquals(CodeTimerService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records startService, so the test builds the service from the recorded
        // intent. serve also registers it to be destroyed when the test ends.
        ServiceController<CodeTimerService> timer = serve(CodeTimerService.class, service).create().startCommand(0, 1);
        TextView send = login.findViewById(R.id.tv_send_activity_login);
        advance(1000);
        assertTrue(send.getText().toString().matches("已发送\\(\\d+\\)"));
        assertFalse(send.isEnabled());
        // After another 60 s the countdown has ended, and the label is back to 重新发送 and enabled.
        advance(60_000);
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());
        // Destroying the service stops its ticks before login. If closeStarted's later destroy
        // throws, closeStarted swallows it.
        timer.destroy();
        type(login, R.id.et_code_activity_login, server.smsCode("13900000003"));
        click(login, R.id.btn_login_activity_login);
        waitUntil(login::isFinishing);
        JsonObject user = server.store().userByTel("13900000003");
        assertNotNull(user);
        assertEquals(user.get("user_id").getAsString(), AppUtil.getUserInfo().getUser_id());
    }

    @Test
    public void oneClickLoginIsRefusedWithoutSimAndLogsInWithTheCarriersToken() {
        LoginActivity login = openLogin();
        // The base setup resets the carrier token to null, so this first tap is refused and the
        // password form stays.
        click(login, R.id.mIvAutoPhone);
        assertEquals("请开启数据网络进行认证！", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_pwd_activity_login).getVisibility());
        assertTrue(login.findViewById(R.id.btn_login_activity_login).isShown());
        assertFalse(AppUtil.isLogin());
        // a SIM (the test's own call) whose carrier hands a token for user 1's number
        JVerificationInterface.setTokenForTest(server.carrierToken("13800000001"));
        click(login, R.id.mIvAutoPhone);
        waitUntil(login::isFinishing);
        assertEquals("1", AppUtil.getUserInfo().getUser_id());
        assertEquals(server.store().userIdOf(SharedHelper.getString(login, "token")), "1");
    }

    /** The test stands in for the WeChat app: WeChat hands WXEntryActivity the user's answer (the auth code if agreed) as its SDK does. */
    private static WXEntryActivity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "tc_wx_login";
        return weChatAnswers(resp);
    }

    /**
     * The reply is written into a bundle the same way the SDK sends it to the app's package. The
     * activity this starts is read back with nextStarted and started as WXEntryActivity.
     */
    static WXEntryActivity weChatAnswers(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = TcApplication.getContxt().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.content = "weixin://sendresp";
        assertTrue(MMessageActV2.send(TcApplication.getContxt(), args));
        return start(WXEntryActivity.class, nextStarted());
    }

    private LoginActivity weChatLogin(String code) {
        LoginActivity login = openLogin();
        click(login, R.id.iv_wechat_activity_login);
        // With no WeChat app installed the button toasts 未安装微信. The test then answers as WeChat
        // would.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, code);
        assertTrue(entry.isFinishing());
        waitUntil(login::isFinishing);
        return login;
    }

    @Test
    public void weChatLoginAsksWeChatThenBindsAnUnknownIdOrLogsInABoundOne() {
        // The token and user-info requests go to the stub server instead of WeChat's public
        // endpoints.
        Api.getInstance().WX_ACCESS_TOKEN = server.baseUrl() + "/sns/oauth2/access_token?";
        Api.getInstance().WX_USER_INFO = server.baseUrl() + "/sns/userinfo?";
        LoginActivity first = start(LoginActivity.class, new Intent());
        click(first, R.id.iv_wechat_activity_login);
        assertEquals("请先勾选用户协议、隐私协议！", ShadowToast.getTextOfLatestToast());
        // the tick shows its state, and the page scrolls to the one-click sign-in
        android.widget.CheckedTextView tick = first.findViewById(R.id.protocolCb);
        // getCurrent gives the drawable state shown now. Ticking the box must change it.
        Object unticked = tick.getCompoundDrawables()[0].getCurrent();
        click(first, R.id.protocolCb);
        assertNotSame(unticked, tick.getCompoundDrawables()[0].getCurrent());
        View auto = first.findViewById(R.id.mIvAutoPhone);
        // With immediate set to true the page scrolls at once. The check then requires the
        // button's foot to fit within the window's height.
        auto.requestRectangleOnScreen(new android.graphics.Rect(0, 0, auto.getWidth(), auto.getHeight()), true);
        int[] at = new int[2];
        auto.getLocationInWindow(at);
        assertTrue(at[1] + auto.getHeight() <= first.getWindow().getDecorView().getHeight());
        first.finish();

        // refused in WeChat: the refusal is told and WeChat's page closes, back on the login page
        LoginActivity refused = openLogin();
        click(refused, R.id.iv_wechat_activity_login);
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null).isFinishing());
        assertEquals("您已拒绝授权", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        refused.finish();

        weChatLogin("wx-code-1");
        Intent next = nextStarted();
        // No user is bound to this unionid yet, so the app opens BindPhoneActivity with the WeChat
        // profile in extras and stays logged out.
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        String unionid = next.getStringExtra("userId");
        assertTrue(unionid, unionid.length() > 20);
        assertTrue(next.getStringExtra("wxNickName").startsWith("微信用户"));
        assertTrue(next.getStringExtra("wxImg").startsWith(server.baseUrl()));
        assertEquals("登录成功，请绑定手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtil.isLogin());

        // the same WeChat user, once bound to user 2's phone, logs in as user 2
        server.store().userById("2").addProperty("unionid", unionid);
        // The same code now resolves to the unionid that was just added to user 2, so WeChat login
        // returns RESULT_OK as user 2.
        LoginActivity login = weChatLogin("wx-code-1");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("2", AppUtil.getUserInfo().getUser_id());
    }

    @Test
    public void deviceChangeStaysLockedUntilThePaymentServiceSaysPaid() {
        // the first session after install: the privacy terms are agreed to on the splash
        start(SplashActivity.class, new Intent());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShellTest.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        assertEquals(GuidePageActivity.class.getName(), nextStarted().getComponent().getClassName());
        // User 2 is recorded on another device, so a correct password login is diverted to
        // ChangeDeviceActivity instead of logging in.
        server.store().userById("2").addProperty("uuid", "another-device");
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_activity_login, "13800000002");
        type(login, R.id.et_pwd_activity_login, "654321");
        click(login, R.id.btn_login_activity_login);
        // peekNextStartedActivity leaves the intent in place, and nextStarted then consumes it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(ChangeDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("EXTRA_USER_ID"));
        assertFalse(AppUtil.isLogin());

        ChangeDeviceActivity change = start(ChangeDeviceActivity.class, next);
        assertTrue(texts(change.getWindow().getDecorView()).contains("¥" + Api.getInstance().getAppConfig().getExchange_money()));
        // 立即支付 comes after both pay ways
        assertTrue(top(change, R.id.mPayBtn) > top(change, R.id.mAlipayTypeTv) && top(change, R.id.mPayBtn) > top(change, R.id.mWeixinTypeTv));
        TextView pay = change.findViewById(R.id.mPayBtn);
        assertTrue("立即支付 looks as the page's button", pay.getBackground() != null && pay.getWidth() > 2 * pay.getPaint().measureText("立即支付"));
        // WeChat is the preselected way, and no WeChat app is installed, so paying only toasts.
        click(change, R.id.mPayBtn);  // WeChat, preselected, is not installed
        assertEquals("尚未安装微信或者微信版本过低，请安装新版本微信", ShadowToast.getTextOfLatestToast());
        Alipay.setPaidForTest(false);
        click(change, R.id.mAlipayTypeTv);
        click(change, R.id.mPayBtn);
        // With setPaidForTest(false) the payment ends in failure code 4000. The server order
        // exists with type 10 and status 0, and the user stays on the other device.
        waitUntil(() -> "支付失败，错误码：4000".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.store().find("orders", "user_id", "2");
        assertEquals("10", order.get("order_type").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertEquals("another-device", server.store().userById("2").get("uuid").getAsString());
        assertFalse(change.isFinishing());

        // paid: Alipay's notice reaches the server with the order the app paid; the account moves to this device
        Alipay.setPaidForTest(AppTestBase::alipayNotice);
        // alipayNotice posts the order's out_trade_no and total_amount to its notify_url. The
        // screen finishes once the app sees the payment.
        click(change, R.id.mPayBtn);
        waitUntil(change::isFinishing);
        assertEquals("0", order.get("status").getAsString());
        String device = DeviceIdUtil.getDeviceId(TcApplication.getContxt());
        // The server now records this device's id for user 2, so the next password login below
        // goes through.
        assertEquals(device, server.store().userById("2").get("uuid").getAsString());
        LoginActivity again = openLogin();
        type(again, R.id.et_phone_activity_login, "13800000002");
        type(again, R.id.et_pwd_activity_login, "654321");
        click(again, R.id.btn_login_activity_login);
        waitUntil(again::isFinishing);
        assertEquals("2", AppUtil.getUserInfo().getUser_id());
        // 我的 counts under 已购 what 已购 lists, courses and cases: the device change is neither
        TextView bought = MineTest.openMineTab().findViewById(R.id.tv_buy_num_fragment_mine);
        // The count arrives by request, so the test waits until the label is a number before
        // reading it.
        waitUntil(() -> bought.getText().toString().matches("\\d+"));
        assertEquals("0", bought.getText().toString());
    }
}
