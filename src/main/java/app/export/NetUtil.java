package app.export;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The shared HTTP client. The code names a placeholder host for its music API; requests to it go
 * to the server in the system property yzsjjds.api.base, by default this machine's stand-in
 * (stubs/server/MusicApiServer, port 8765).
 */
public final class NetUtil {
    public static final String API_BASE_PROPERTY = "yzsjjds.api.base";
    public static final String PLACEHOLDER_HOST = "api.example";

    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl base = HttpUrl.parse(System.getProperty(API_BASE_PROPERTY, "http://127.0.0.1:8765"));
                // Only the placeholder host is redirected; scheme, host and port come from the
                // setting, path and query stay.
                if (base != null && PLACEHOLDER_HOST.equals(request.url().host())) {
                    HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            })
            .build();

    private NetUtil() {
    }
}
