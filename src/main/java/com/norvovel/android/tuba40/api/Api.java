package com.norvovel.android.tuba40.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance of the app and the {@link ApiService} built from it. Models
 * call {@code Api.getInstance().service.x(...)} and pass the result through RxHelper.
 *
 * <p>The relative paths of ApiService are joined to {@link ApiService#BASE_HOST}. The system
 * property {@value #BASE_URL_PROPERTY} replaces that address (for example with a local stand-in
 * server in runs and tests); when it is set, requests to absolute addresses written in ApiService
 * are sent to the same host as well, keeping their path, so no other host is called. When the
 * property changes, the next getInstance() builds the instance anew.
 */
public class Api {

    public static final String BASE_URL_PROPERTY = "tuba40.api.base";

    /**
     * The limit applies separately to connecting, reading and writing, so one request can take
     * longer than 30 seconds in all.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Volatile so a thread outside the lock sees only a fully built instance.
     */
    private static volatile Api instance;

    public final ApiService service;

    private final String override;

    private Api() {
        override = System.getProperty(BASE_URL_PROPERTY);
        // An empty property counts as unset, so the default host is used.
        boolean overridden = override != null && !override.isEmpty();
        String baseUrl = overridden ? override : ApiService.BASE_HOST;
        // Retrofit requires the base address to end with "/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Without an override no interceptor is added, and absolute addresses in ApiService go to
        // their own hosts.
        if (overridden) {
            client.addInterceptor(new SameHostInterceptor(HttpUrl.get(baseUrl)));
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static Api getInstance() {
        // Rechecking the property on each call lets runs and tests switch servers; the second
        // check under the lock keeps two threads from both building.
        if (instance == null || !sameOverride(instance)) {
            synchronized (Api.class) {
                if (instance == null || !sameOverride(instance)) {
                    instance = new Api();
                }
            }
        }
        return instance;
    }

    /**
     * The server address that requests go to: the override setting, else ApiService.BASE_HOST,
     * ending with "/". For the few requests that are made without Retrofit.
     */
    public static String baseUrl() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            base = ApiService.BASE_HOST;
        }
        // Same ending rule as the Retrofit base, so callers can append a relative path directly.
        return base.endsWith("/") ? base : base + "/";
    }

    private static boolean sameOverride(Api api) {
        String now = System.getProperty(BASE_URL_PROPERTY);
        // Compares the raw property, so switching between "" and unset rebuilds the instance even
        // though both mean the default host.
        return now == null ? api.override == null : now.equals(api.override);
    }

    /**
     * Sends every request to the scheme, host and port of the overriding base address.
     */
    private static final class SameHostInterceptor implements Interceptor {

        private final HttpUrl base;

        SameHostInterceptor(HttpUrl base) {
            this.base = base;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            // Host and port alone decide; the scheme is not compared.
            if (url.host().equals(base.host()) && url.port() == base.port()) {
                return chain.proceed(request);
            }
            // Only scheme, host and port change; a request for another host's /a/b?x=1 goes to the
            // base host and port at /a/b?x=1.
            HttpUrl redirected = url.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            return chain.proceed(request.newBuilder().url(redirected).build());
        }
    }
}
