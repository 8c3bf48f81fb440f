/*
 * Requests an interstitial from JJAdManager and passes each of its events on to an optional
 * adapter. Every forwarding step checks for null, so a null listener simply ignores the events,
 * while errors are still logged under a tag that includes the scene.
 */
package com.smart.sdk.weather.ad;

import android.app.Activity;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;

/**
 * The home interstitial of the SDK weather page, shown through the ad SDK.
 */
public class SDKInterstitialAdWrapper {

    /** Requests and shows the interstitial posId over the activity; events go to the listener. */
    public static void show(Activity activity, String scene, String appId, String posId, final InterstitialAdListenerAdapter listener) {
        // Including the scene in the log tag tells apart the calls from different scenes.
        final String tag = "SDKInterstitialAdWrapper-" + scene;
        WeatherLogger.debugFormat(tag, "show appId[%s] posId[%s]", appId, posId);
        JJAdManager.getInstance().getInterstitialAd(activity, scene, posId, new JJAdManager.AdEventListener() {
            @Override
            public void onAdLoaded(AdBaseView adView) {
                if (listener != null) {
                    listener.onAdLoaded(adView);
                }
            }

            @Override
            public void onADExposure(String adId) {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onError() {
                WeatherLogger.debug(tag, "onError");
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /** Empty listener; callers override the events they need. */
    public static class InterstitialAdListenerAdapter {
        public void onAdLoaded(AdBaseView adView) {
        }

        /** The interstitial has been shown. */
        public void onADExposure() {
        }

        public void onAdClick() {
        }

        public void onAdClose() {
        }

        public void onError() {
        }
    }
}
