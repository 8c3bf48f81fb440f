// Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the slot.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded splash ad: its view and the listener of its events. */
public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    /** Events of a shown splash; closeType 1 = skipped, 2 = time over. */
    interface SplashAdListener {
        default void onSplashAdShow(CSJSplashAd ad) {
        }

        default void onSplashAdClick(CSJSplashAd ad) {
        }

        default void onSplashAdClose(CSJSplashAd ad, int closeType) {
        }
    }
}
