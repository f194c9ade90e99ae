// Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp), which is not served; it runs the request with OkHttp 4.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request with optional timeouts (ms); execute() runs it on OkHttp's threads and
 * delivers the outcome to the callback on the main thread.
 */
public class RequestCall {
    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        OkHttpClient client = utils.getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        // Every callback gets id 0, whereas okhttputils passes on the id set on the builder.
        final int id = 0;
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                utils.getMainHandler().post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // Success is judged by isSuccessful alone, whereas okhttputils asks the
                    // callback to validate the response through a hook a subclass may override.
                    if (!r.isSuccessful()) {
                        IOException e = new IOException("request failed, response code: " + r.code());
                        utils.getMainHandler().post(() -> callback.onError(call, e, id));
                        return;
                    }
                    T result = callback.parseNetworkResponse(r, id);
                    utils.getMainHandler().post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.getMainHandler().post(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
