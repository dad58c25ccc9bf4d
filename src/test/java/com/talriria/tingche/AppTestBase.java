package com.talriria.tingche;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.http.retrofit.RetrofitHelper;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.DeviceIdUtil;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import tcserver.TcServer;

/** Runs the app's own classes under Robolectric against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static TcServer server;

    @BeforeClass
    public static void startServer() {
        server = TcServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws ReflectiveOperationException {
        RetrofitUrlManager.getInstance().setGlobalDomain(server.baseUrl());
        // Each Robolectric test gets a new application, but the app's statics outlive it (one process
        // on a device): the cached preferences, the activity list and the click guards start afresh.
        set(com.talriria.tingche.baseLib.utils.SharedHelper.class, "preferences", null);
        set(com.talriria.tingche.baseLib.utils.ClickUtil.class, "lastClickTime", 0L);
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        set(com.talriria.tingche.pay_android_sdk.weixin.WXPay.class, "instance", null);
        com.talriria.tingche.baseLib.utils.ActivityController c = com.talriria.tingche.baseLib.utils.ActivityController.getInstance();
        java.lang.reflect.Field f = c.getClass().getDeclaredField("activities");
        f.setAccessible(true);
        ((List<?>) f.get(c)).clear();
        Api.getInstance().newToken = null;
        TcApplication.mService = null;
        com.talriria.tingche.pay_android_sdk.alipay.Alipay.setPaidForTest(false);
        cn.jiguang.verifysdk.api.JVerificationInterface.setTokenForTest(null);
    }

    private static void set(Class<?> cls, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Loads the config from the server as SplashPresenter does, stores it and hands it to Api. */
    protected static AppConfig loadConfig() {
        Map<String, String> params = new HashMap<>();
        params.put("ThirdInterFace", "");
        AppConfig config = new DataManager(TcApplication.getContxt())
                .getAppConfig(params, "https://api.radio.example/Index/index/index/code/1").blockingFirst().getData();
        config.save();
        Api.getInstance().init(config);
        return config;
    }

    /** Logs a seeded user in through the app's own password-login request and AppUtil.saveUser. */
    protected static LoginBean.DataBean loginAs(String tel, String password) {
        loadConfig();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("password", password);
        map.put("prefix_id", "86");
        map.put("uuid", DeviceIdUtil.getDeviceId(TcApplication.getContxt()));
        LoginBean.DataBean data = new DataManager(TcApplication.getContxt())
                .loginPwd(Api.getInstance().getLoginByNumber(), map).blockingFirst().getData();
        AppUtil.saveUser(data);
        return data;
    }

    /**
     * Stands in for Alipay's notice to the app's server that the order the app paid is paid: posts
     * the order string's out_trade_no and total_amount to its notify_url (Alipay.setPaidForTest(AppTestBase::alipayNotice)).
     */
    protected static void alipayNotice(String orderInfo) {
        try {
            Map<String, String> info = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                info.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            }
            JsonObject biz = JsonParser.parseString(info.get("biz_content")).getAsJsonObject();
            String form = "trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(biz.get("out_trade_no").getAsString(), "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(biz.get("total_amount").getAsString(), "UTF-8");
            HttpURLConnection http = (HttpURLConnection) new URL(info.get("notify_url")).openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!"{}".equals(answer)) {
                throw new AssertionError("notice refused: " + answer);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the main looper and the network threads run until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                List<String> log = server.log();
                throw new AssertionError("timed out waiting; server log ends: " + log.subList(Math.max(0, log.size() - 15), log.size()));
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static final List<Runnable> started = new ArrayList<>();

    /** A screen that ends with the test, as start's do; the test drives it. */
    protected static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(() -> c.pause().stop().destroy());
        return c;
    }

    /** A service that ends with the test. */
    protected static <T extends Service> ServiceController<T> serve(Class<T> cls, Intent intent) {
        ServiceController<T> c = Robolectric.buildService(cls, intent);
        started.add(c::destroy);
        return c;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return build(cls, intent).setup().get();
    }

    /** Closes the test's screens, so that their timers and requests end with the test as they end with a screen. */
    @After
    public void closeStarted() throws ReflectiveOperationException, InterruptedException {
        for (Runnable close : started) {
            try {
                close.run();
            } catch (RuntimeException alreadyClosed) {
                // the test or the app closed it first
            }
        }
        started.clear();
        // A request cancelled just as it connected leaves its connection, socket closed, in the shared client's
        // pool; OkHttp 3.14 gives it to the next test's call unchecked and retries it for ever. Let the cancelled
        // requests end, then empty the pool.
        java.lang.reflect.Field f = RetrofitHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        Object helper = f.get(null);
        if (helper != null) {
            f = RetrofitHelper.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) ((retrofit2.Retrofit) f.get(helper)).callFactory();
            for (long end = System.currentTimeMillis() + 10_000; client.dispatcher().runningCallsCount() > 0
                    && System.currentTimeMillis() < end; ) {
                Thread.sleep(20); // not waitUntil: the closed screens' messages must not run
            }
            client.connectionPool().evictAll();
        }
    }

    /** The activity the app started last (by startActivity), or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Each of a dialog's buttons stands apart: wider than twice its text, not a bare word beside the next. */
    protected static void assertButtonsApart(android.app.Dialog dialog, int... ids) {
        for (int id : ids) {
            TextView b = dialog.findViewById(id);
            org.junit.Assert.assertTrue("each button stands apart", b.getWidth() > 2 * b.getPaint().measureText(b.getText().toString()));
        }
    }

    /** A view's top on the screen. */
    protected static int top(Activity a, int id) {
        return top(a.findViewById(id));
    }

    protected static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /** The px between one view's foot and the top of a view below it. */
    protected static int gapBelow(Activity a, int above, int below) {
        return top(a, below) - top(a, above) - a.findViewById(above).getHeight();
    }

    /** A row's text stands beside its picture: to its right, starting within its height. */
    protected static void assertBeside(View picture, View text) {
        int[] p = new int[2], t = new int[2];
        picture.getLocationOnScreen(p);
        text.getLocationOnScreen(t);
        org.junit.Assert.assertTrue("beside its picture", t[0] >= p[0] + picture.getWidth() && t[1] < p[1] + picture.getHeight());
    }

    /** Whether a text field shows its text as dots. */
    protected static boolean masked(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod;
    }

    /** Two views stand on one row: each starts above the other's foot. */
    protected static boolean sameRow(Activity a, int one, int other) {
        return sameRow(a.findViewById(one), a.findViewById(other));
    }

    protected static boolean sameRow(View one, View other) {
        return top(one) < top(other) + other.getHeight() && top(other) < top(one) + one.getHeight();
    }

    /** The texts of the visible TextViews under a view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
