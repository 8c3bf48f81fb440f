// Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the slot.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

/** Events of an express ad's rendering and use. */
public interface MediationExpressRenderListener {
    default void onRenderSuccess(View view, float width, float height, boolean isExpress) {
    }

    default void onRenderFail(View view, String msg, int code) {
    }

    default void onAdShow() {
    }

    default void onAdClick() {
    }
}
