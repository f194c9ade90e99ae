// Stand-in for okhttputils' OkHttpUtils (com.zhy.http.okhttp), which is not served; it hands requests on to OkHttp 4.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: builds requests over one shared OkHttpClient and delivers callbacks on the main thread.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    /**
     * The client is always a default one, while okhttputils lets the app pass its own through
     * initClient.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
