// Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the slot.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The mediation facts of a loaded ad. */
public class MediationBaseManager {
    private final boolean express;
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(boolean express, MediationAdEcpmInfo showEcpm) {
        this.express = express;
        this.showEcpm = showEcpm;
    }

    /** Whether the ad renders its own (template) view. */
    public boolean isExpress() {
        return express;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
