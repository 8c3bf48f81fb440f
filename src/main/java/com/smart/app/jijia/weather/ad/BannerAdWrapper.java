/*
 * Requests a banner view from JJAdManager and relays each SDK event to an optional
 * BannerAdListener, converting the caller's pixel width to dp for the AdPosition. BannerAdListener
 * has empty default methods, so callers subclass it and override only the events they need.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;

import com.smart.system.commonlib.DensityUtils;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;

/**
 * 定制加载banner广告
 */
public class BannerAdWrapper {
    /**
     * @param scene 广告场景
     * @param adId ad id
     * @param width 广告宽度
     * @param listener 广告回调监听类
     */
    public static void loadBannerAd(Context context, String scene, String adId, int width, BannerAdListener listener) {
        // Every callback checks listener for null, so passing null still issues the request but
        // drops all of its results.
        JJAdManager.getInstance().getBannerAdView(context, scene, adId, new JJAdManager.AdEventListener() {
            @Override
            public void onAdLoaded(AdBaseView adView) {
                if (listener != null) {
                    listener.onLoaded(adView);
                }
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onError2();
                }
            }

            // The adFrom argument is not forwarded; onExposure takes no parameters.
            @Override
            public void onADExposure(String adFrom) {
                if (listener != null) {
                    listener.onExposure();
                }
            }

            @Override
            public void onADDismissed() {
                if (listener != null) {
                    listener.onDismissed();
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }
        }, new AdPosition.Builder()
                .setWidth(DensityUtils.px2dp(context, width))
                .build());
    }

    /**
     * Base callback class with no-op bodies; the SDK's onError is routed to onError2 here.
     */
    public static class BannerAdListener {
        public void onLoaded(AdBaseView adView) {

        }

        public void onError2() {

        }

        public void onExposure() {

        }

        public void onDismissed() {

        }

        public void onClick() {

        }

        public void onClose() {

        }
    }
}
