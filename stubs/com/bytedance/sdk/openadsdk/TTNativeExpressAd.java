// Stand-in for Pangle/CSJ open ad SDK (com.bytedance.sdk.openadsdk): a plain local substitute for the closed SDK, no network, no revenue.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
    public static interface ExpressAdInteractionListener {
    }
}
