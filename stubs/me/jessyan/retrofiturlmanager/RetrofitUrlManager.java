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
    private HttpUrl baseUrl;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    /** The base URL that Retrofit's paths are relative to; its path is replaced by the domain's. */
    public void setGlobalDomain(String url) {
        baseUrl = HttpUrl.get(url);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        HttpUrl domain = name == null ? null : fetchDomain(name);
        if (domain == null) return request;
        HttpUrl url = request.url();
        String path = url.encodedPath();
        String basePath = baseUrl == null ? "/" : baseUrl.encodedPath();
        if (path.startsWith(basePath)) path = path.substring(basePath.length());
        else if (path.startsWith("/")) path = path.substring(1);
        String domainPath = domain.encodedPath().endsWith("/") ? domain.encodedPath() : domain.encodedPath() + "/";
        HttpUrl newUrl = url.newBuilder()
                .scheme(domain.scheme()).host(domain.host()).port(domain.port())
                .encodedPath(domainPath + path)
                .build();
        return request.newBuilder().removeHeader(DOMAIN_NAME).url(newUrl).build();
    }
}
