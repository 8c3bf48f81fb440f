// Stand-in for Pangle/CSJ open ad SDK (com.bytedance.sdk.openadsdk): a plain local substitute for the closed SDK, no network, no revenue.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public static interface DrawFeedAdListener {
    }
    public static interface FeedAdListener {
    }
    public static interface FullScreenVideoAdListener {
    }
    public static interface NativeExpressAdListener {
    }
    public static interface RewardVideoAdListener {
    }
}
