/*
 * Shows an interstitial ad on an Activity by one of two routes picked by the locPortraitPage flag,
 * and relays its events to an optional InterstitialAdListenerAdapter. The ad-manager route only
 * logs and forwards JJAdManager callbacks and builds no dialog of its own. The feed route loads a
 * feed ad and wraps it in a CustomViewDialog. If that ad comes back only as data, showNativeAd
 * builds a native view for it inside a dialog. Both dialog paths report exposure right after
 * show() and report onAdClose on every close route they wire up.
 */
package com.smart.system.weather.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.module.ad.FeedAdWrapper;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoWeatherInterstitialFeedAdBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.uikit.dialog.CustomViewDialog;

import java.util.List;

import logging.Logger2;

public class InterstitialAdWrapper {
    /**
     * Only a value of exactly 1 selects the feed route; any other value, such as 0 or 2, goes
     * through JJAdManager.
     */
    public static void showInterstitialAd(Activity activity, String pageType, int locPortraitPage, String channleId, @Nullable InterstitialAdWrapper.InterstitialAdListenerAdapter listener) {
        if (locPortraitPage == 1) {
            loadInterstitialFromFeed(activity, pageType, channleId, listener);
        } else {
        loadInterstitialFromAdManager(activity, pageType, channleId, listener);
        }
    }

    private static void loadInterstitialFromAdManager(Activity activity, String pageType, String channelId, @Nullable InterstitialAdListenerAdapter listener) {
        // With pageType "home" and channelId "c1" the log tag becomes
        // "InterstitialAdWrapper-home-c1", so log lines from different pages and channels can be
        // told apart.
        final String tag = String.format("%s-%s-%s", "InterstitialAdWrapper", pageType, channelId);
        // Each callback logs, then forwards to the caller only when a listener was given. A null
        // listener is allowed, so every forward is guarded.
        JJAdManager.getInstance().getInterstitialAd(activity, pageType, channelId, new JJAdManager.AdEventListener() {
            @Override
            public void onADDismissed() {
                DebugLogUtil.d(tag, "getInterstitialAd onADDismissed");
                if (listener != null) {
                    listener.onADDismissed();
                }
            }

            @Override
            public void onADExposure(String adID) {
                DebugLogUtil.d(tag, "getInterstitialAd onADExposure");
                if (listener != null) {
                    listener.onADExposure(adID);
                }
            }

            @Override
            public void onAdClick() {
                DebugLogUtil.d(tag, "getInterstitialAd onAdClick");
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                DebugLogUtil.d(tag, "getInterstitialAd onAdClose");
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdLoaded(AdBaseView adView) {
                DebugLogUtil.d(tag, "getInterstitialAd onAdLoaded");
                if (listener != null) {
                    listener.onAdLoaded(adView);
                }
            }

            @Override
            public void onError() {
                DebugLogUtil.d(tag, "getInterstitialAd onError");
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    public static void loadInterstitialFromFeed(Activity activity, String pageType, String channelId, @Nullable InterstitialAdListenerAdapter listener) {
        int screenWidth = DataCache.getScreenWidth(activity);
        // The dialog width leaves 30dp on each side of the screen. For example, a 1080px screen at
        // density 3 gives 1080 - 90*2 = 900px.
        int adWidth = screenWidth - DensityUtils.dp2px(activity, 30) * 2;
        final String tag = String.format("%s-%s-%s", "InterstitialAdWrapper", pageType, channelId);
        Logger2.debug(tag, "getInterstitialAdFromFeed <start> width:%d", adWidth);
        // The width is converted back to dp for the feed request, while the same pixel value sizes
        // the dialog below.
        FeedAdWrapper.loadFeedAd(activity, pageType, DensityUtils.px2dp(activity, adWidth), 0, channelId,new FeedAdWrapper.AdLoadListener() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> adDatas) {
                Logger2.debug(tag, "getInterstitialAdFromFeed <end> %s, %s", adViews, adDatas);

                // Loading is asynchronous, so the Activity may have finished by now. In that case
                // nothing is shown and the listener gets no callback at all.
                if (!CommonUtils2.isActivityAlive(activity)) return;

                // Only the first entry of each list is used. A ready-made view takes priority over
                // raw ad data, and raw data over reporting an error.
                AdBaseView willShowAdView = CommonUtils2.getSafely(adViews, 0);
                AdBaseData willShowAdData = CommonUtils2.getSafely(adDatas, 0);
                if (willShowAdView != null) {
                    SmartInfoWeatherInterstitialFeedAdBinding binding = SmartInfoWeatherInterstitialFeedAdBinding.inflate(LayoutInflater.from(activity), null, false);
                    binding.adContainer.addView(willShowAdView);
                    // The dialog is built non-cancelable, so the close button below is the
                    // intended exit. It calls dismiss() rather than cancel(), which does not run
                    // the cancel listener, so it reports onAdClose itself.
                    CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                            .setContentView(binding.getRoot())
                            .setCancelable(false)
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface d) {
                                    if (listener != null) {
                                        listener.onAdClose();
                                    }
                                }
                            })
                            .setWidth(adWidth)
                            .build();
                    dialog.show();
                    binding.btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onAdClose();
                            }
                        }
                    });
                    // Exposure is reported as soon as the dialog is showing. No ad id is available
                    // on this route, hence null.
                    if (listener != null) {
                        listener.onADExposure(null);
                    }

                } else if (willShowAdData != null) {
                    showNativeAd(activity, willShowAdData, listener);
                } else {
                    // Reached when both lists yield nothing at index 0, for example when both are
                    // empty.
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        });
    }

    /**
     * Renders raw ad data as a native view in a dialog. The style type picks both the view class
     * and the total horizontal margin.
     */
    private static void showNativeAd(Activity activity, AdBaseData adData, @Nullable InterstitialAdWrapper.InterstitialAdListenerAdapter listener) {
        AdSdkNativeAd ad = new AdSdkNativeAd(adData);
        DebugLogUtil.d("InterstitialAdWrapper", "showNativeAd %s", ad);
        AbsNativeAdView adView;
        int margin;
        // Style 6 gets NativePortraitInterstitialAdView with 50dp removed from the width; any
        // other style gets NativeInterstitialAdView with 30dp. On a 1080px screen at density 3
        // that is 930px or 990px, since the margin is subtracted once rather than per side.
        if (adData.getAdStyleType() == 6) {
            NativePortraitInterstitialAdView nativeView = new NativePortraitInterstitialAdView(activity);
            nativeView.fillAdData(ad);
            adView = nativeView;
            margin = 50;
        } else {
            NativeInterstitialAdView nativeView = new NativeInterstitialAdView(activity);
            nativeView.fillAdData(ad);
            adView = nativeView;
            margin = 30;
        }
        Dialog dialog = new CustomViewDialog.Builder(activity)
                .setWidth(com.smart.system.infostream.common.data.DataCache.getScreenWidth(activity) - DensityUtils.dp2px(activity, margin))
                .setContentView(adView)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Destroying the view stops its animation before the close is reported.
                    @Override
                    public void onCancel(DialogInterface d) {
                        adView.destroy();
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                })
                .build();
        dialog.show();
        // As on the feed route, exposure follows show() immediately with no ad id.
        if (listener != null) {
            listener.onADExposure(null);
        }
        AbsNativeAdView nativeView = adView;
        // The listener is attached after fillAdData, which is fine because the view reads the
        // listener field only when the dismiss control is clicked.
        nativeView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onClickRemoved() {
                DebugLogUtil.d("InterstitialAdWrapper", "showNativeAd %s 点击关闭广告", ad);
                dialog.dismiss();
                nativeView.destroy();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }

    /**
     * Every method is an empty default, so callers override only the events they need. The type
     * also serves directly as a JJAdManager.AdEventListener.
     */
    public static class InterstitialAdListenerAdapter implements JJAdManager.AdEventListener {

        /**
         * Only the JJAdManager route calls this; both dialog routes report closing through
         * onAdClose instead.
         */
        @Override
        public void onADDismissed() {

        }

        /**
         * 广告弹窗展现回调
         */
        @Override
        public void onADExposure(String adID) {

        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClose() {

        }

        /**
         * Only the JJAdManager route delivers a loaded view here.
         */
        @Override
        public void onAdLoaded(AdBaseView adView) {


        }

        @Override
        public void onError() {

        }
    }
}
