package com.aldatec.xydd.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order string from the server with the Alipay SDK. The SDK blocks, so it runs on its own
 * thread; the result comes back on the main thread. Only the SDK's resultStatus "9000" is a
 * payment; every other status (6001 cancelled, 4000 failed, ...) goes to onFailure.
 */
public class AlipayUtil {

    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_FAILED = "4000";

    public interface AlipayCallback {
        void onSuccess();

        void onFailure(String resultStatus);
    }

    public static void pay(final Activity activity, final String orderString, final AlipayCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                    status = result == null ? null : result.get("resultStatus");
                } catch (Throwable e) {
                    // The SDK failing is a failed payment, never a paid one.
                    e.printStackTrace();
                    status = null;
                }
                final String resultStatus = status == null ? STATUS_FAILED : status;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (STATUS_SUCCESS.equals(resultStatus)) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure(resultStatus);
                        }
                    }
                });
            }
        }).start();
    }
}
