// Stand-in for the Sigmob ToBid / WindMill ad SDK (com.windmill.sdk): a plain local substitute, no network,
// no revenue; loads answer with placeholder ads built from the placement id.
package com.windmill.sdk.interstitial;

import java.util.Map;

/** An interstitial request: placement, user and options. */
public class WMInterstitialAdRequest {
    final String placementId;
    final String userId;
    final Map<String, Object> options;

    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
