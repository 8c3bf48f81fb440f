// Stand-in for the Sigmob WindAd SDK (com.sigmob.windad): a plain local substitute, no network, no revenue;
// loads answer with placeholder ads built from the placement id.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

/** Events of a splash, each with its placement id. */
public interface WindSplashADListener {
    default void onSplashAdLoadSuccess(String placementId) {
    }

    default void onSplashAdLoadFail(WindAdError error, String placementId) {
    }

    default void onSplashAdShowSuccess(String placementId) {
    }

    default void onSplashAdShowFail(WindAdError error, String placementId) {
    }

    default void onSplashAdClicked(String placementId) {
    }

    default void onSplashAdSkip(String placementId) {
    }

    default void onSplashAdClosed(String placementId) {
    }
}
