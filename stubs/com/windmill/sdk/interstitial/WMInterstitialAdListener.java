// Stand-in for the Sigmob ToBid / WindMill ad SDK (com.windmill.sdk): a plain local substitute, no network,
// no revenue; loads answer with placeholder ads built from the placement id.
package com.windmill.sdk.interstitial;

import com.windmill.sdk.WindMillError;

/** Events of an interstitial. */
public interface WMInterstitialAdListener {
    default void onInterstitialAdLoadSuccess() {
    }

    default void onInterstitialAdLoadFail(WindMillError error) {
    }

    default void onInterstitialAdPlayStart() {
    }

    default void onInterstitialAdPlayEnd() {
    }

    default void onInterstitialAdClicked() {
    }

    default void onInterstitialAdClosed() {
    }

    default void onInterstitialAdPlayError(WindMillError error) {
    }
}
