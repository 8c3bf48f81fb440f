// Stand-in for the Pangrowth DP content SDK (com.bytedance.sdk.dp): one item of content (title only here).
package com.bytedance.sdk.dp;

public interface IDPNativeData {

    String getTitle();
}
