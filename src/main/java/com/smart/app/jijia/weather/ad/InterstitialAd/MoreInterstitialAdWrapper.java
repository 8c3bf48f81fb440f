/*
 * Shows an interstitial in one of three ways, chosen by adType. Type 0 is an SDK interstitial from
 * JJAdManager, type 1 is a feed ad placed inside a CustomViewDialog, and type 2 is handled by
 * NativeInterstitialAdHelper. Results flow back through InterstitialAdListenerAdapter. Its
 * exposure, click and loaded defaults throw, so callers must override those three.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.launch.CallbackRunnable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.ui.dialog.CustomViewDialog;
import com.smart.app.jijia.weather.utils.AppInfoUtil;
import com.smart.app.jijia.weather.utils.DeviceUtils2;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;

import java.util.List;

import ads.AdUtils;

public class MoreInterstitialAdWrapper {

    /**
     * The load runs after the preload whatever preloadSuccess holds. The ad width is the screen
     * width minus 30dp on each side, matching the dialog's 30dp horizontal margin. For example, on
     * a 1080 px screen at density 3 that is 1080 - 90 * 2 = 900 px.
     */
    private static void showFeedAd(Activity activity, String scene, String adId, @Nullable InterstitialAdListenerAdapter listener) {
        final InterstitialAdListenerAdapter listener1 = listener;
        FeedAdWrapper.preloadFeedAd(activity, scene, ScreenUtil.getScreenWidth(activity) - DeviceUtils2.dpToPx(activity, 30) * 2, adId, new CallbackRunnable<Boolean>() {
            @Override
            public void call(@Nullable Boolean preloadSuccess) {
                FeedAdWrapper.loadFeedAd(activity, scene, ScreenUtil.getScreenWidth(activity) - DeviceUtils2.dpToPx(activity, 30) * 2, 0, adId, new FeedAdWrapper.FeedAdListener() {
                    @Override
                    public void onLoadSuccess(List<AdBaseView> adViews, List<AdBaseData> adDataList) {
                        super.onLoadSuccess(adViews, adDataList);

                        // An empty or null list, or a destroyed activity, is reported as onError,
                        // and no dialog is built.
                        if (adViews != null && adViews.size() > 0 && !activity.isDestroyed()) {
                            View dialogView = activity.getLayoutInflater().inflate(R.layout.intertital_ad_use_feed_dialog, null);
                            // The container id comes from com.ssui.appupgrade.sdk.R rather than
                            // the app's own R. It must match the id used in
                            // intertital_ad_use_feed_dialog, or findViewById returns null.
                            ViewGroup adContainer = dialogView.findViewById(com.ssui.appupgrade.sdk.R.id.ad_container);
                            // Only the first returned view is shown.
                            adContainer.addView(adViews.get(0));

                            Dialog dialog = new CustomViewDialog.Builder(activity)
                                    .setHorizontalMarginDp(30)
                                    .setContentView(dialogView)
                                    .create();

                            // Both the ad removing itself and the close button dismiss the dialog
                            // if it is showing and then report onAdClose.
                            adViews.get(0).setFeedViewOperateListener(new AdBaseView.FeedViewOperateListener() {
                                @Override
                                public void onRemoveView() {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    if (listener1 != null) {
                                        listener1.onAdClose();
                                    }
                                }
                            });
                            dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    if (listener1 != null) {
                                        listener1.onAdClose();
                                    }
                                }
                            });
                            // Exposure is reported as soon as the dialog is shown, with an empty
                            // string argument.
                            dialog.show();
                            if (listener1 != null) {
                                listener1.onADExposure("");
                            }
                        } else {
                            if (listener1 != null) {
                                listener1.onError();
                            }
                        }
                    }

                    @Override
                    public void onRemoveView(AdBaseView adView) {
                        super.onRemoveView(adView);
                    }
                });
            }
        });

    }

    /**
     * @param adType      0=sdk广告，1=信息流广告
     */
    public static void showInterstitialAd(Activity activity, String scene, int adType, String adId, @Nullable InterstitialAdListenerAdapter listener) {
        // Repeats the guards of InterstitialAdWrapper2 because this method is public. A failed
        // guard calls onError only when a listener is given. An adType other than 0, 1 or 2 passes
        // the guards but shows nothing and calls no listener method.
        DebugLogUtil.debug("SDKInterstitialAdWrapper", "getInterstitialAd adId:" + adId + "adType=" + adType);
        if (!TextUtils.isEmpty(adId) && !AppInfoUtil.isActivityInvalid(activity) && !AdUtils.isAdDisabled()) {
            if (adType == 0) {
                showSdkAd(activity, scene, adId, listener);
            } else if (adType == 1) {
                showFeedAd(activity, scene, adId, listener);
            } else if (adType == 2) {
                // A new helper is created per request, using the same 30dp-per-side width as the
                // feed path.
                NativeInterstitialAdHelper interstitialAdHelper = new NativeInterstitialAdHelper();
                interstitialAdHelper.loadAd(activity, scene, ScreenUtil.getScreenWidth(activity) - DeviceUtils2.dpToPx(activity, 30) * 2, adId, listener);
            }
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Forwards each SDK event to the listener when one is given. Both onADDismissed and onAdClose
     * from the SDK arrive as listener.onAdClose.
     */
    private static void showSdkAd(Activity activity, String scene, String adId, @Nullable InterstitialAdListenerAdapter listener) {
        JJAdManager.getInstance().getInterstitialAd(activity, scene, adId, new JJAdManager.AdEventListener() {
            @Override
            public void onADDismissed() {
                DebugLogUtil.debug("SDKInterstitialAdWrapper", "getInterstitialAd onADDismissed:" + adId);
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onADExposure(String s) {
                DebugLogUtil.debug("SDKInterstitialAdWrapper", "getInterstitialAd onADExposure:" + adId);
                if (listener != null) {
                    listener.onADExposure(s);
                }
            }

            @Override
            public void onAdClick() {
                DebugLogUtil.debug("SDKInterstitialAdWrapper", "getInterstitialAd onAdClick:" + adId);
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                DebugLogUtil.debug("SDKInterstitialAdWrapper", "getInterstitialAd onAdClose:" + adId);
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdLoaded(AdBaseView adView) {
                DebugLogUtil.debug("SDKInterstitialAdWrapper", "getInterstitialAd onAdLoaded:" + adId);
                if (listener != null) {
                    listener.onAdLoaded(adView);
                }
            }

            @Override
            public void onError() {
                DebugLogUtil.debug("SDKInterstitialAdWrapper", "getInterstitialAd onError:" + adId);
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * onADDismissed, onAdClose and onError default to doing nothing. onADExposure, onAdClick and
     * onAdLoaded throw a NullPointerException through throw null, so subclasses must override
     * those three.
     */
    public static class InterstitialAdListenerAdapter implements JJAdManager.AdEventListener {
        @Override
        public void onADDismissed() {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onADExposure(String s) {
            throw null;
        }

        @Override
        public void onAdClick() {
            throw null;
        }

        @Override
        public void onAdLoaded(AdBaseView adView) {
            throw null;
        }
    }
}
