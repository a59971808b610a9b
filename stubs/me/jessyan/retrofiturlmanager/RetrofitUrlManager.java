/* Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager, not served): sends a request whose
 * "Domain-Name" header names a domain to that domain's address. */
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new HashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        HttpUrl domain = name == null ? null : fetchDomain(name);
        if (domain == null) return request;
        HttpUrl url = request.url();
        // Retrofit's base URL has the root path, so the request's path is relative to the domain's
        String path = url.encodedPath().substring(1);
        String domainPath = domain.encodedPath().endsWith("/") ? domain.encodedPath() : domain.encodedPath() + "/";
        HttpUrl newUrl = url.newBuilder()
                .scheme(domain.scheme()).host(domain.host()).port(domain.port())
                .encodedPath(domainPath + path)
                .build();
        return request.newBuilder().removeHeader(DOMAIN_NAME).url(newUrl).build();
    }
}
