// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

import com.smart.system.advertisement.config.AdConfigData;

/** One ad request: the configured source, the slot and scene, the size and the listeners to answer. */
public class AdRequest {
    private AdConfigData config;
    private String posId;
    private String sceneId;
    private String scene;
    private String fromId;
    private String partnerParam;
    private AdPosition position;
    private JJAdManager.AdListener listener;
    private JJAdManager.AdListener adListener;
    private JJAdManager.LoadCallback callback;
    private JJAdManager.AdLoadListener adLoadListener;
    private JJAdManager.FeedAdListener feedListener;
    private JJAdManager.RewardAdListener rewardListener;

    public AdConfigData getConfig() {
        return config;
    }

    public AdConfigData getAdConfig() {
        return config;
    }

    public AdConfigData getAdConfigData() {
        return config;
    }

    /** The configuration the request was made for. */
    public AdConfigData getAdId() {
        return config;
    }

    public String getPosId() {
        return posId;
    }

    public String getSceneId() {
        return sceneId != null ? sceneId : posId;
    }

    public String getScene() {
        return scene != null ? scene : getSceneId();
    }

    public String getFromId() {
        return fromId;
    }

    public String getPartnerParam() {
        return partnerParam;
    }

    public AdPosition getPosition() {
        return position;
    }

    public AdPosition getAdPosition() {
        return position;
    }

    public AdPosition getAdSize() {
        return position != null ? position : new AdPosition();
    }

    public void setPosition(AdPosition position) {
        this.position = position;
    }

    public void setAdPosition(AdPosition position) {
        this.position = position;
    }

    public JJAdManager.AdListener getListener() {
        return listener;
    }

    public JJAdManager.AdListener getAdListener() {
        return adListener != null ? adListener : listener;
    }

    public void setAdListener(JJAdManager.AdListener adListener) {
        this.adListener = adListener;
    }

    public JJAdManager.AdListener getInterstitialListener() {
        return getAdListener();
    }

    public JJAdManager.LoadCallback getCallback() {
        return callback;
    }

    public JJAdManager.AdLoadListener getAdLoadListener() {
        return adLoadListener;
    }

    public JJAdManager.FeedAdListener getFeedListener() {
        return feedListener;
    }

    public JJAdManager.RewardAdListener getRewardListener() {
        return rewardListener;
    }

    public static class AdRequestBuilder {
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder setConfig(AdConfigData config) {
            request.config = config;
            return this;
        }

        public AdRequestBuilder setAdConfig(AdConfigData config) {
            request.config = config;
            return this;
        }

        public AdRequestBuilder setAdConfigData(AdConfigData config) {
            request.config = config;
            return this;
        }

        public AdRequestBuilder setPosId(String posId) {
            request.posId = posId;
            return this;
        }

        public AdRequestBuilder setSceneId(String sceneId) {
            request.sceneId = sceneId;
            return this;
        }

        public AdRequestBuilder setScene(String scene) {
            request.scene = scene;
            return this;
        }

        public AdRequestBuilder setFromId(String fromId) {
            request.fromId = fromId;
            return this;
        }

        public AdRequestBuilder setPartnerParam(String partnerParam) {
            request.partnerParam = partnerParam;
            return this;
        }

        public AdRequestBuilder setPosition(AdPosition position) {
            request.position = position;
            return this;
        }

        public AdRequestBuilder setAdPosition(AdPosition position) {
            request.position = position;
            return this;
        }

        public AdRequestBuilder setListener(JJAdManager.AdListener listener) {
            request.listener = listener;
            return this;
        }

        public AdRequestBuilder setAdListener(JJAdManager.AdListener listener) {
            request.adListener = listener;
            return this;
        }

        public AdRequestBuilder setCallback(JJAdManager.LoadCallback callback) {
            request.callback = callback;
            return this;
        }

        public AdRequestBuilder setAdLoadListener(JJAdManager.AdLoadListener listener) {
            request.adLoadListener = listener;
            return this;
        }



        public AdRequest build() {
            return request;
        }
    }
}
