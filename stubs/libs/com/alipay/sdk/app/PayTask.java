// Stand-in for the Alipay SDK's PayTask (billing). The served SDK waits for the Alipay app or its web
// page, which never answer here, so this stand-in answers at once and never pays: resultStatus 6001
// (cancelled). Only a test's own call to setResultStatusForTest may choose another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * This is static, so a status set by one test stays for every later PayTask until it is set
     * again.
     */
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "支付未完成");
        return result;
    }
}
