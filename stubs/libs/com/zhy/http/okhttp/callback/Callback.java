// Stand-in for okhttputils' Callback (com.zhy.http.okhttp), which is not served.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Turns a successful response into T (on a background thread); onError/onResponse run on the main thread.
 */
public abstract class Callback<T> {
    /**
     * okhttputils' onBefore, onAfter and inProgress hooks are not here.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
