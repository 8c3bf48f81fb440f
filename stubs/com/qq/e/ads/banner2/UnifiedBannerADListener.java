// Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain local substitute, no network, no revenue.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Events of a banner. */
public interface UnifiedBannerADListener {
    default void onNoAD(AdError error) {
    }

    default void onADReceive() {
    }

    default void onADExposure() {
    }

    default void onADClicked() {
    }

    default void onADLeftApplication() {
    }

    default void onADClosed() {
    }
}
