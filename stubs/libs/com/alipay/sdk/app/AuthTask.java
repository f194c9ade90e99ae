// Stand-in for the Alipay SDK's AuthTask (a sign-in service). The served SDK waits for the Alipay app,
// which is not here, so this stand-in answers at once that the authorisation was not given (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    /**
     * The activity is ignored; the real AuthTask uses it to open Alipay sign-in.
     */
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "授权未完成");
        return result;
    }
}
