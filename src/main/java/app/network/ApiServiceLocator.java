/*
 * Lazily creates and caches a Retrofit service for FkConfigApi. The Retrofit instance lives in the
 * SharedObjects map under its base URL and is built once, behind a lock on SharedObjects. The
 * created service is stored in services under "FkConfigApi", so later calls return that instance
 * directly.
 */
package app.network;

import com.xiaozhou.gremorelib.outmanager.StepProcessor;
import com.xiaozhou.gremorelib.respository.api.FkConfigApi;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiServiceLocator {
    /**
     * Raw map keyed by service name; getFkConfigApi returns Object, so callers must cast to
     * FkConfigApi.
     */
    public static final ConcurrentHashMap services = new ConcurrentHashMap();

    public static Object getFkConfigApi() {
        if (services.containsKey("FkConfigApi")) {
            return services.get("FkConfigApi");
        }
        StepProcessor.isDebug();
        // Retrofit instances are cached by base URL
        ConcurrentHashMap retrofits = SharedObjects.objects;
        // The outer check skips the lock once the instance exists; the inner check stops a thread
        // that waited on the lock from building a second one.
        if (!retrofits.containsKey("https://config.example")) {
            synchronized (SharedObjects.class) {
                if (!retrofits.containsKey("https://config.example")) {
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    // The client uses a 20 s read timeout and a 15 s connect timeout plus an HTTP
                    // logging interceptor; Gson converts bodies and RxJava2 adapts calls.
                    retrofits.put("https://config.example", retrofitBuilder.client(new OkHttpClient.Builder().readTimeout(20000L, TimeUnit.MILLISECONDS).connectTimeout(15000L, TimeUnit.MILLISECONDS).addInterceptor(logging).build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("https://config.example").build());
                }
            }
        }
        Retrofit retrofit = (Retrofit) retrofits.get("https://config.example");
        Object serviceInstance = retrofit.create(FkConfigApi.class);
        services.put("FkConfigApi", serviceInstance);
        return serviceInstance;
    }
}
