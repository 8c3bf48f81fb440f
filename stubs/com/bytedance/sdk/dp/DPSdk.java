// Stand-in for the Pangrowth DP content SDK (com.bytedance.sdk.dp): no content account here, so the SDK never
// starts and the app drops or skips its content channels.
package com.bytedance.sdk.dp;

public class DPSdk {

    public static boolean isStartSuccess() {
        return false;
    }
}
