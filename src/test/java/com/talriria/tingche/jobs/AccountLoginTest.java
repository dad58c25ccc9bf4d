package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.kt.ui.activity.ChangeDeviceActivity;
import com.talriria.tingche.mvp.presenter.LoginFragmentPresenter;
import com.talriria.tingche.pay_android_sdk.alipay.Alipay;
import com.talriria.tingche.service.CodeTimerService;
import com.talriria.tingche.ui.activity.GuidePageActivity;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.ui.activity.SplashActivity;
import com.talriria.tingche.ui.activity.mine.BindPhoneActivity;
import com.talriria.tingche.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Jobs 11-14 and 19: password, SMS-code, one-click and WeChat login, and the paid device change. */
public class AccountLoginTest extends AppTestBase {

    @Before
    public void setUp() {
        loadConfig();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        advance(1100);
        assertTrue(a.findViewById(id).performClick());
        advance(10);
    }

    private LoginActivity openLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.protocolCb);
        return login;
    }

    @Test
    public void passwordLoginSavesUserAndReturnsResult() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_activity_login, "13800000001");
        type(login, R.id.et_pwd_activity_login, "123456");
        click(login, R.id.btn_login_activity_login);
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("isLogin", false));
        assertTrue(AppUtil.isLogin());
        assertEquals("1", AppUtil.getUserInfo().getUser_id());
        assertEquals("1", SharedHelper.getString(login, "user_id"));
        assertEquals(server.store().userIdOf(SharedHelper.getString(login, "token")), "1");
    }

    @Test
    public void passwordLoginRefusesWrongPasswordAndShortPassword() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_activity_login, "13800000002");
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
        waitUntil(() -> server.smsCode("13900000003") != null && "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        Intent service = shadowOf(login.getApplication()).getNextStartedService();
        assertEquals(CodeTimerService.class.getName(), service.getComponent().getClassName());
        ServiceController<CodeTimerService> timer = Robolectric.buildService(CodeTimerService.class, service).create().startCommand(0, 1);
        TextView send = login.findViewById(R.id.tv_send_activity_login);
        advance(1000);
        assertTrue(send.getText().toString().matches("已发送\\(\\d+\\)"));
        assertFalse(send.isEnabled());
        advance(60_000);
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());
        timer.destroy();
        type(login, R.id.et_code_activity_login, server.smsCode("13900000003"));
        click(login, R.id.btn_login_activity_login);
        waitUntil(login::isFinishing);
        JsonObject user = server.store().userByTel("13900000003");
        assertNotNull(user);
        assertEquals(user.get("user_id").getAsString(), AppUtil.getUserInfo().getUser_id());
    }

    @Test
    public void oneClickLoginIsRefusedHereAndTheCarrierTokenLogsIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.mIvAutoPhone);
        assertEquals("请开启数据网络进行认证！", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_pwd_activity_login).getVisibility());
        assertTrue(login.findViewById(R.id.btn_login_activity_login).isShown());
        assertFalse(AppUtil.isLogin());
        // the server half, as the presenter runs it once JVerification answers 6000 with the carrier's token
        JsonObject token = new JsonObject();
        token.addProperty("token", "carrier-token-1");
        token.addProperty("tel", "13800000001");
        server.store().list("carrierTokens").add(token);
        presenter(login).autoLogin("carrier-token-1");
        waitUntil(login::isFinishing);
        assertEquals("1", AppUtil.getUserInfo().getUser_id());
    }

    @Test
    public void weChatLoginWithoutWeChatThenUnknownIdGoesToBindPhone() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.iv_wechat_activity_login);
        assertEquals("请先勾选用户协议、隐私协议！", ShadowToast.getTextOfLatestToast());
        click(login, R.id.protocolCb);
        click(login, R.id.iv_wechat_activity_login);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // the server half, as the presenter runs it once WeChat has answered
        presenter(login).wxloginBackground("wx-unknown-1", "微信车友", "");
        waitUntil(login::isFinishing);
        Intent next = nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-unknown-1", next.getStringExtra("userId"));
        assertEquals("登录成功，请绑定手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtil.isLogin());
    }

    @Test
    public void deviceChangeStaysLockedWhilePaymentIsUnpaid() {
        // the first session after install: the privacy terms are agreed to on the splash
        start(SplashActivity.class, new Intent());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShellTest.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        assertEquals(GuidePageActivity.class.getName(), nextStarted().getComponent().getClassName());
        server.store().userById("2").addProperty("uuid", "another-device");
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_activity_login, "13800000002");
        type(login, R.id.et_pwd_activity_login, "654321");
        click(login, R.id.btn_login_activity_login);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(ChangeDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("EXTRA_USER_ID"));
        assertFalse(AppUtil.isLogin());

        ChangeDeviceActivity change = start(ChangeDeviceActivity.class, next);
        assertTrue(texts(change.getWindow().getDecorView()).contains("¥" + Api.getInstance().getAppConfig().getExchange_money()));
        click(change, R.id.mPayBtn);  // WeChat, preselected, is not installed
        assertEquals("尚未安装微信或者微信版本过低，请安装新版本微信", ShadowToast.getTextOfLatestToast());
        Alipay.setPaidForTest(false);
        click(change, R.id.mAlipayTypeTv);
        click(change, R.id.mPayBtn);
        waitUntil(() -> "支付失败，错误码：4000".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.store().find("orders", "user_id", "2");
        assertEquals("10", order.get("order_type").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertEquals("another-device", server.store().userById("2").get("uuid").getAsString());
        assertFalse(change.isFinishing());
    }

    static LoginFragmentPresenter presenter(BaseActivity<?, ?> a) throws Exception {
        Field f = BaseActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        return (LoginFragmentPresenter) f.get(a);
    }
}
