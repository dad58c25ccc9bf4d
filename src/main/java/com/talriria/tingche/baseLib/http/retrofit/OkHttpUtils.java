/*
 * Builds OkHttp clients through a lazily created singleton. Each getOkHttpClient call assembles a
 * new client with an in-memory cookie jar, 30-second connect, read and write timeouts, and retry
 * on connection failure. When a TLS socket factory can be built, it also sets the HTTPS socket
 * factory, hostname checking through the platform default verifier, and HTTP/1.1 only. If building
 * the factory fails, the client keeps OkHttp's default TLS settings.
 */
package com.talriria.tingche.baseLib.http.retrofit;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class OkHttpUtils {

    /**
     * All three timeouts are 30000 ms, that is 30 seconds each.
     */
    public static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 30000;
    public static final long DEFAULT_READ_TIMEOUT_MILLIS = 30000;
    public static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 30000;

    /**
     * 设置https访问
     */
    protected static SSLSocketFactory getSSLSocketFactory() {
        // Returns null instead of throwing when the TLS setup fails, so callers must check the
        // result for null.
        SSLContext sslContext = null;
        SSLSocketFactory ssf = null;
        try {
            // validate server certificates against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            ssf = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            ssf = null;
        }
        return ssf;
    }

    private static volatile OkHttpUtils instance = null;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads from both creating one.
     */
    public static OkHttpUtils initialized() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    private OkHttpUtils() {
    }

    public OkHttpClient getOkHttpClient(Map<String, String> cookies) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (cookies == null) {
            new HashMap<>();
        }

        // Each call makes a fresh CookieManager with a null store, so it uses the default
        // in-memory store. Cookies therefore last only as long as this client and are not shared
        // with clients from other calls.
        builder.cookieJar(new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ALL)));

        SSLSocketFactory sslSocketFactory = getSSLSocketFactory();
        // The three TLS-related settings are applied only together; without a factory, none of
        // them is set.
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, new MyX509TrustManager());
            builder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        }

        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

        return builder.build();
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
