// Stand-in for the OceanEngine AppLog SDK's entry point (adsdk.AdSdkHelper, the SDK's AppLog facade under another
// name): init keeps the config in memory and writes it to the log; the SDK is never started and reports nothing.
package adsdk;

import android.content.Context;
import android.util.Log;

public class AdSdkHelper {

    private static final String TAG = "AdSdkHelper";
    private static boolean logEnabled;
    private static AdRequestConfig config;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, AdRequestConfig requestConfig) {
        config = requestConfig;
        if (logEnabled) {
            Log.d(TAG, "init " + requestConfig);
        }
    }
}
