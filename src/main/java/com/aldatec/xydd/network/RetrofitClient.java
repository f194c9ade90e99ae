/*
 * A single shared instance lazily builds two Retrofit services. The main service follows the base
 * URL set by switchBaseUrl, and the mall service always uses MALL_API_URL. Both services share the
 * same timeouts, Gson conversion and RxJava3 call adapter. Their interceptor adds the stored token
 * to every request as it is sent.
 */
package com.aldatec.xydd.network;

import android.text.TextUtils;

import com.aldatec.xydd.utils.SPHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the APIService of the environment in use; every request carries the saved token in the
 * "token" header.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    /**
     * Starts on the release address until switchBaseUrl changes it.
     */
    private String baseUrl = ApiConfig.RELEASE_API_URL;
    private APIService api;
    private APIService mallApi;

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * A service fetched before a switch keeps its old base URL, so callers must fetch again after
     * switching.
     */
    public synchronized APIService getApi() {
        if (api == null) {
            api = create(baseUrl);
        }
        return api;
    }

    public synchronized APIService getMallApi() {
        if (mallApi == null) {
            mallApi = create(ApiConfig.MALL_API_URL);
        }
        return mallApi;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public synchronized void switchBaseUrl(String url) {
        baseUrl = url;
        // Dropping the cached service makes the next getApi build one for the new URL; mallApi is
        // left as it is.
        api = null;
    }

    private APIService create(String url) {
        // Connect, read and write each time out after 15 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read for each request, not when the client is built, so a token
                    // saved at login or cleared at logout applies from the next request on.
                    String token = SPHelper.getToken();
                    // A null or empty token sends no "token" header at all.
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // Retrofit requires a base URL that ends in "/", which every ApiConfig address does.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }
}
