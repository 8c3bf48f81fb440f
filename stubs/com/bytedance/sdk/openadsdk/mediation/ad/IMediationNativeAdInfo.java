// Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the slot.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** A self-rendered ad handed to the app to turn into a banner view. */
public interface IMediationNativeAdInfo {
}
