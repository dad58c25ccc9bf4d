/*
 * Sends the app's login and password-change calls through its real request path to the test server
 * from AppTestBase, and checks both what goes on the wire and what comes back. The post helper
 * builds a fresh client for each call. ParamsInterceptor rewrites the form first, an optional
 * extra interceptor can alter the rewritten form, and a last interceptor records the body in sent.
 * Answers go through MyGsonResponseBodyConverter into a LoginBean, and a refusal surfaces there as
 * ServiceErrorException. Token outcomes go through DataManager and BaseObserver, and the Seen view
 * collects what reaches the view.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.http.retrofit.MyGsonResponseBodyConverter;
import com.talriria.tingche.baseLib.http.retrofit.ParamsInterceptor;
import com.talriria.tingche.baseLib.http.retrofit.ServiceErrorException;
import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.utils.DeviceIdUtil;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/** The wire protocol the account jobs rest on: signed, encrypted requests; encrypted answers; token codes. */
public class ProtocolTest extends AppTestBase {
    /**
     * Bodies recorded by post's last interceptor, in send order. JUnit makes a new instance for
     * each test method, so sent.get(0) is always this test's first request.
     */
    private final List<FormBody> sent = new ArrayList<>();

    @Before
    public void setUp() {
        loadConfig();
        // Clears the token Api keeps on its shared instance, so a value left by an earlier test in
        // the same process cannot change this one.
        Api.getInstance().newToken = null;
    }

    /**
     * Interceptors run in the order they are added. The recorder therefore stores exactly the form
     * handed to the network, after the signing step and any after step. pairs alternates names and
     * values, and an odd count throws on pairs[i + 1].
     */
    private Response post(String url, Interceptor after, String... pairs) throws Exception {
        OkHttpClient.Builder b = new OkHttpClient.Builder().addInterceptor(new ParamsInterceptor(TcApplication.getContxt()));
        if (after != null) {
            b.addInterceptor(after);
        }
        OkHttpClient client = b.addInterceptor(chain -> {
            // The cast holds because every request here posts a FormBody, either built below or
            // rebuilt by a forging interceptor.
            sent.add((FormBody) chain.request().body());
            return chain.proceed(chain.request());
        }).build();
        FormBody.Builder form = new FormBody.Builder();
        // Steps by two, so {"a","1","b","2"} becomes the fields a=1 and b=2.
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute();
    }

    private static LoginBean decode(Response r) throws Exception {
        Gson gson = new Gson();
        // Uses the app's own converter, so a refused call throws ServiceErrorException instead of
        // returning a bean, as badSignIsRefused expects.
        return new MyGsonResponseBodyConverter<>(gson, gson.getAdapter(LoginBean.class), true, LoginBean.class).convert(r.body());
    }

    @Test
    public void signedEncryptedRequestIsAcceptedAndItsAnswerDecodesIntoTheBean() throws Exception {
        Response r = post(Api.getInstance().getLoginByNumber(), null,
                "mobile", "13800000001", "password", "123456", "prefix_id", "86", "uuid", DeviceIdUtil.getDeviceId(TcApplication.getContxt()));
        FormBody body = sent.get(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < body.size(); i++) {
            names.add(body.name(i));
            // No field may carry the phone number in clear, whatever the field is called.
            assertFalse(body.value(i).contains("13800000001"));
        }
        // containsAll ignores order and extra fields, so this only requires these five names to be
        // present.
        assertTrue(names.containsAll(List.of("client", "sign", "aesiv", "data", "token_2")));
        assertFalse(names.contains("mobile") || names.contains("password"));
        LoginBean bean = decode(r);
        assertEquals("1", bean.getData().getUser_id());
        assertEquals("老王修车", bean.getData().getNickname());
        // Looks the returned token up in the server's store, proving it is the token the server
        // issued for user 1.
        assertEquals("1", server.store().userIdOf(bean.getData().getToken()));
    }

    @Test
    public void badSignIsRefused() throws Exception {
        // Copies the signed form field by field and replaces only the sign value. The data and
        // aesiv fields stay intact, so the signature is the only thing wrong. It runs after
        // ParamsInterceptor and before the recorder, so sent holds the forged form.
        Interceptor forge = chain -> {
            FormBody in = (FormBody) chain.request().body();
            FormBody.Builder out = new FormBody.Builder();
            for (int i = 0; i < in.size(); i++) {
                out.add(in.name(i), "sign".equals(in.name(i)) ? "0123456789abcdef0123456789abcdef" : in.value(i));
            }
            return chain.proceed(chain.request().newBuilder().post(out.build()).build());
        };
        Response r = post(Api.getInstance().getLoginByNumber(), forge,
                "mobile", "13800000001", "password", "123456", "prefix_id", "86", "uuid", DeviceIdUtil.getDeviceId(TcApplication.getContxt()));
        try {
            // decode must throw rather than return a bean, because the server refuses the body
            // with code 500 and its message.
            decode(r);
            fail("a forged sign was accepted");
        } catch (ServiceErrorException e) {
            assertEquals(500, e.getErrorCode());
            assertEquals("签名错误", e.getMsg());
        }
        // The server log shows the refusal came from the numberlogin endpoint, not from a local
        // failure.
        assertTrue(server.log().stream().anyMatch(l -> l.endsWith("numberlogin -> 500 签名错误")));
    }

    /** The app's one client sends requests at once: each answer stays with its request. */
    @Test
    public void requestsRunningAtOnceEachGetTheirOwnAnswer() throws Exception {
        // One ParamsInterceptor instance serves both logins on two threads. Any state it keeps for
        // each request is therefore shared between them.
        ParamsInterceptor shared = new ParamsInterceptor(TcApplication.getContxt());
        CountDownLatch firstRead = new CountDownLatch(1);
        CountDownLatch secondAnswered = new CountDownLatch(1);
        // the first answer's type is asked for (after its text is read) only once the second is answered
        Interceptor holdFirst = chain -> {
            Response r = chain.proceed(chain.request());
            ResponseBody body = r.body();
            // Counts contentType calls on this one answer. Only the second call releases firstRead
            // and then waits for the other login, which pauses the first decode partway through.
            AtomicInteger asked = new AtomicInteger();
            return r.newBuilder().body(new ResponseBody() {
                @Override
                public MediaType contentType() {
                    if (asked.incrementAndGet() == 2) {
                        firstRead.countDown();
                        try {
                            // The wait is bounded, so if the main thread fails before counting
                            // down, this thread carries on after 500 ms instead of hanging.
                            secondAnswered.await(500, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            throw new AssertionError(e);
                        }
                    }
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    return body.contentLength();
                }

                @Override
                public BufferedSource source() {
                    return body.source();
                }
            }).build();
        };
        ExecutorService other = Executors.newSingleThreadExecutor();
        // The first login runs on another thread with holdFirst. The main thread waits up to 10 s
        // for it to pause, sends the second login with no holder, and then releases the first.
        Future<LoginBean> first = other.submit(() -> decode(login(shared, holdFirst, "13800000001", "123456")));
        assertTrue(firstRead.await(10, TimeUnit.SECONDS));
        LoginBean second = decode(login(shared, null, "13800000002", "654321"));
        secondAnswered.countDown();
        // Each answer must name its own user: 2 for the second login and 1 for the paused first.
        // Answers crossed inside the shared interceptor would fail one of these checks.
        assertEquals("2", second.getData().getUser_id());
        assertEquals("1", first.get(10, TimeUnit.SECONDS).getData().getUser_id());
        other.shutdown();
    }

    /**
     * Like post, but the caller supplies the ParamsInterceptor and there is no recorder, so
     * concurrent calls leave sent untouched.
     */
    private static Response login(ParamsInterceptor params, Interceptor after, String tel, String password) throws Exception {
        OkHttpClient.Builder b = new OkHttpClient.Builder().addInterceptor(params);
        if (after != null) {
            b.addInterceptor(after);
        }
        FormBody form = new FormBody.Builder().add("mobile", tel).add("password", password).add("prefix_id", "86")
                .add("uuid", DeviceIdUtil.getDeviceId(TcApplication.getContxt())).build();
        return b.build().newCall(new Request.Builder().url(Api.getInstance().getLoginByNumber()).post(form).build()).execute();
    }

    /** Records what BaseObserver hands to the view. */
    static class Seen implements BaseView {
        /**
         * One entry per callback in call order, with the message appended where there is one, so a
         * test can compare the whole list at once.
         */
        final List<String> calls = new ArrayList<>();
        public void showErrorMsg(String msg) { calls.add("error " + msg); }
        public void showErrorToast(String msg) { calls.add("toast " + msg); }
        public void showKickOff() { calls.add("kickOff"); }
        public void showUserForbidden(String msg) { calls.add("forbidden " + msg); }
        public void badToken() { calls.add("badToken"); }
    }

    /**
     * Asks DataManager to change the password from its current value to a new one, with a
     * BaseObserver bound to a Seen view. Codes passed to onErrorParse are appended after the
     * view's calls as "code message". The list is read as soon as subscribe returns, so only
     * callbacks delivered before then are counted.
     */
    private List<String> changePassword() {
        Seen view = new Seen();
        List<String> parsed = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("password", "123456");
        map.put("passwordOne", "abc999");
        map.put("passwordTwo", "abc999");
        new DataManager(TcApplication.getContxt())
                .submitLoginPwdModification(map, Api.getInstance().getSubmitLoginPwdModification())
                .subscribe(new BaseObserver<Object>(view) {
                    @Override
                    public void onErrorParse(int code, String msg) {
                        parsed.add(code + " " + msg);
                    }
                });
        view.calls.addAll(parsed);
        return view.calls;
    }

    @Test
    public void badAndOldTokensReachTheViewAsLogoutAndKickOff() {
        SharedHelper.putString(TcApplication.getContxt(), "token", "not-a-token");
        SharedHelper.putString(TcApplication.getContxt(), "user_id", "1");
        // A stored token the server does not know must lead to a single badToken call and nothing
        // parsed.
        assertEquals(List.of("badToken"), changePassword());

        LoginBean.DataBean me = loginAs("13800000001", "123456");
        server.store().login("1"); // a later login elsewhere makes this token old
        assertTrue(server.store().isKicked(me.getToken()));
        // The old token now leads to a single kickOff call.
        assertEquals(List.of("kickOff"), changePassword());
        // The stored password is still the original, so the refused change altered nothing on the
        // server.
        assertEquals("123456", server.store().userById("1").get("password").getAsString());
    }
}
