// Stand-in for the Alipay SDK (com.alipay.sdk): billing. No payment can be made here, so payV2 answers the SDK's
// "cancelled by the user" result (resultStatus 6001). Only a test's own call to setNextResultForTest may make one
// call answer something else.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static String nextResultForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the resultStatus of the next payV2 call (then back to cancelled). */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResultForTest = resultStatus;
    }

    private static synchronized String takeResult() {
        String status = nextResultForTest != null ? nextResultForTest : CANCELLED;
        nextResultForTest = null;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeResult();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户中途取消" : "");
        Log.d("PayTask", "payV2 -> " + result);
        return result;
    }
}
