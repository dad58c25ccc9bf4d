// Stand-in for RetrofitUrlManager 1.4.x (not served by Maven Central): an OkHttp interceptor that rewrites each
// request's scheme/host/port: to the domain put for its "Domain-Name" header, else to the global domain if set.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public Request processRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        String name = request.header(DOMAIN_NAME);
        HttpUrl target = null;
        if (name != null) {
            builder.removeHeader(DOMAIN_NAME);
            target = domains.get(name);
        }
        if (target == null) {
            target = globalDomain;
        }
        if (target != null) {
            builder.url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build());
        }
        return builder.build();
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public void setGlobalDomain(String globalDomain) {
        // A null argument clears the global domain in this stub, unlike RetrofitUrlManager, which
        // rejects null with an exception and clears it through a separate removal method.
        this.globalDomain = globalDomain == null ? null : HttpUrl.get(globalDomain);
    }

    public HttpUrl getGlobalDomain() {
        return globalDomain;
    }
}
