// Stand-in for the Sigmob WindAd SDK (com.sigmob.windad): a plain local substitute, no network, no revenue;
// loads answer with placeholder ads built from the placement id.
package com.sigmob.windad.interstitial;

import java.util.Map;

/** An interstitial request: placement, user and options. */
public class WindInterstitialAdRequest {
    final String placementId;
    final String userId;
    final Map<String, Object> options;

    public WindInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
