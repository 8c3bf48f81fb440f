// Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the slot.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/** The mediation part of a request: bidding notice, close button and extras per network. */
public class MediationAdSlot {
    private boolean bidNotify;
    private boolean allowShowCloseBtn;
    private boolean useSurfaceView;
    private MediationNativeToBannerListener nativeToBannerListener;
    private final Map<String, Object> extraObject = new HashMap<>();

    public boolean isBidNotify() {
        return bidNotify;
    }

    public boolean isAllowShowCloseBtn() {
        return allowShowCloseBtn;
    }

    public MediationNativeToBannerListener getMediationNativeToBannerListener() {
        return nativeToBannerListener;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            slot.allowShowCloseBtn = allow;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            slot.extraObject.put(key, value);
            return this;
        }

        public Builder setUseSurfaceView(boolean use) {
            slot.useSurfaceView = use;
            return this;
        }

        public Builder setMediationNativeToBannerListener(MediationNativeToBannerListener listener) {
            slot.nativeToBannerListener = listener;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
