// Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the slot.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

/** The app's privacy choices for the mediation SDK. */
public interface IMediationPrivacyConfig {
    default List<String> getCustomAppList() {
        return null;
    }

    default List<String> getCustomDevImeis() {
        return null;
    }

    default boolean isCanUseOaid() {
        return true;
    }

    default boolean isLimitPersonalAds() {
        return false;
    }

    default boolean isProgrammaticRecommend() {
        return true;
    }
}
