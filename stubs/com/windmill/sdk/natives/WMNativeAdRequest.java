// Stand-in for the Sigmob ToBid / WindMill ad SDK (com.windmill.sdk): a plain local substitute, no network,
// no revenue; loads answer with placeholder ads built from the placement id.
package com.windmill.sdk.natives;

import java.util.Map;

/** A native ad request: placement, user, count and options. */
public class WMNativeAdRequest {
    final String placementId;
    final String userId;
    final int adCount;
    final Map<String, Object> options;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.adCount = adCount;
        this.options = options;
    }
}
