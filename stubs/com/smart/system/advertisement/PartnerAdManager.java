// Stand-in for the partner managers of the in-house ad SDK (com.smart.system.advertisement): the
// partner SDKs are not bundled, so every load is answered through the caller's listener with the
// base class's error report ("e102": not served); preloads and init do nothing.
package com.smart.system.advertisement;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.smart.system.advertisement.config.AdConfigData;

import adsmanager.BaseAdManager;

/** The common base of the partner managers the app's AdManagerFactory hands out. */
public class PartnerAdManager extends BaseAdManager {

    static final String NOT_SERVED = "e102";

    @Override
    public void loadSplashAd(Activity activity, String sceneId, ViewGroup rootContainer, AdConfigData config, JJAdManager.LoadSplashListener listener, boolean fullScreen, AdPosition adPosition) {
        reportSplashError(activity, listener, NOT_SERVED);
    }

    @Override
    public void initSdk(Context context, AdConfigData config) {
    }

    @Override
    public void preloadSplashAd(String sceneId, Context context) {
    }

    @Override
    public void loadFeedAd(Context context, String adSceneId, AdConfigData config, int width, boolean isExpressAd, JJAdManager.FeedAdListener listener, AdPosition adPosition) {
        reportFeedError(listener, NOT_SERVED, config);
    }

    @Override
    public void loadBannerAd(Context context, String adSceneId, AdConfigData config, JJAdManager.AdListener listener, AdPosition adPosition) {
        reportBannerError(listener, NOT_SERVED, config);
    }

    @Override
    public void loadRewardAd(Context context, String adSceneId, AdConfigData config, String userId, String data, JJAdManager.RewardAdListener listener, boolean isLandscape) {
        reportRewardError(listener, NOT_SERVED, config);
    }

    @Override
    public void loadInterstitialAd(Context context, String adSceneId, AdConfigData config, JJAdManager.AdListener listener, AdPosition adPosition) {
        reportInterstitialError(listener, NOT_SERVED, config);
    }

    @Override
    public void preloadRewardAd(String sceneId, Context context) {
    }

    @Override
    public void preloadInterstitialAd(String sceneId, Context context) {
    }
}
