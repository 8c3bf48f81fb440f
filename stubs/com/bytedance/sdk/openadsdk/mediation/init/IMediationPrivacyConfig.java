// Stand-in for Pangle/GroMore mediation (com.bytedance.sdk.openadsdk.mediation): a plain local substitute for the closed SDK, no network, no revenue.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
}
