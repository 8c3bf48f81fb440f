// Stand-in for the Sigmob WindAd SDK (com.sigmob.windad): a plain local substitute, no network, no revenue;
// loads answer with placeholder ads built from the placement id.
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;

/** Events of a reward video, each with its placement id. */
public interface WindRewardedVideoAdListener {
    default void onRewardAdServerResponse(String placementId) {
    }

    default void onRewardedVideoPreLoadSuccess(String placementId) {
    }

    default void onRewardedVideoPreLoadFail(String placementId) {
    }

    default void onRewardedVideoLoadSuccess(String placementId) {
    }

    default void onRewardedVideoLoadFail(WindAdError error, String placementId) {
    }

    default void onRewardAdLoadError(WindAdError error, String placementId) {
    }

    default void onRewardedVideoAdPlayStart(String placementId) {
    }

    default void onRewardedVideoAdPlayClicked(String placementId) {
    }

    default void onRewardedVideoAdPlayEnd(String placementId) {
    }

    default void onRewardedVideoAdClosed(String placementId) {
    }

    default void onRewardAdShowError(WindAdError error, String placementId) {
    }
}
