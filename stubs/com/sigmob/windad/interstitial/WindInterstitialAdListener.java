// Stand-in for the Sigmob WindAd SDK (com.sigmob.windad): a plain local substitute, no network, no revenue;
// loads answer with placeholder ads built from the placement id.
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;

/** Events of an interstitial, each with its placement id. */
public interface WindInterstitialAdListener {
    default void onInterstitialAdLoadSuccess(String placementId) {
    }

    default void onInterstitialAdLoadError(WindAdError error, String placementId) {
    }

    default void onInterstitialAdPreLoadSuccess(String placementId) {
    }

    default void onInterstitialAdPreLoadFail(String placementId) {
    }

    default void onInterstitialAdPlayStart(String placementId) {
    }

    default void onInterstitialAdPlayEnd(String placementId) {
    }

    default void onInterstitialAdClicked(String placementId) {
    }

    default void onInterstitialAdClosed(String placementId) {
    }

    default void onInterstitialAdPlayError(WindAdError error, String placementId) {
    }
}
