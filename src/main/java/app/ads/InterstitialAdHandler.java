/*
 * Loads one interstitial ad through the WindInterstitialAd SDK object and shows it as soon as its
 * preload succeeds, passing each SDK callback on to the caller's JJAdManager.AdListener and to
 * AdReporter. loadExpressInterAd is the entry point. It refuses to start while a request is
 * already running or once the activity is destroyed; otherwise it builds a fresh ad object and
 * starts loading it. The requesting flag is shared between that method and the listener callbacks,
 * which clear it when loading ends in success or failure. onDestroy releases the current ad
 * object, so a late preload success reports an error instead of showing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import logging.Logger2;
import report.AdReporter;

import java.util.HashMap;

public class InterstitialAdHandler extends BaseAdLoader {
    private static final String TAG = "c";
    boolean loaded = false;
    boolean clicked = false;
    /**
     * Replaced by a new SDK object on every accepted load; onDestroy destroys it and sets it to
     * null.
     */
    private WindInterstitialAd interstitialAd;
    private boolean canLoad = true;
    /**
     * True from the moment a load is accepted until preload success, preload failure or load error
     * arrives; while it is true, new load calls return without any callback.
     */
    private boolean requesting = false;
    private boolean destroyed;

    public InterstitialAdHandler(Context context) {
        Logger2.e(TAG, "TTExpressInterAd");
        destroyed = false;
    }

    @Override
    public void onResume() {
        Logger2.e(TAG, "onResume ->");
    }

    @Override
    public void onPause() {
        Logger2.e(TAG, "onPause ->");
    }

    @Override
    public void onDestroy() {
        Logger2.e(TAG, "onDestroy ->");
        destroyed = true;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    public void loadExpressInterAd(final Activity activity, final String posId, final AdConfigData adConfig, JJAdManager.AdListener listener, AdPosition adPosition) {
        Logger2.e(TAG, "loadExpressInterAd ->");
        // A duplicate call is dropped silently: nothing is reported and the listener is not told.
        if (requesting) {
            Logger2.e(TAG, "ad is requesting.");
            return;
        }
        // A destroyed activity is reported as a failed result with error code "0" before any SDK
        // object is created, so requesting stays false.
        if (JJAdManager.isDestroy(activity)) {
            AdReporter.reportResult(activity, adConfig, posId, false, 0, "isDestory", getReportExtra());
            if (listener != null) {
                listener.onError(adConfig, "0", "isDestory");
            }
            return;
        }
        requesting = true;
        markRequestStart();

        HashMap mutableMap = new HashMap();
        // The request carries only the partner position id from the config plus an empty extra
        // map; posId is used only for reporting.
        this.interstitialAd = new WindInterstitialAd(activity, new WindInterstitialAdRequest(adConfig.partnerPosId, null, mutableMap));
        this.interstitialAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
            // Preload success does not wait for a separate show call: the listener hears onLoaded
            // and then the ad is shown at once.
            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                Logger2.e(TAG, "onInterstitialAdPreLoadSuccess ->");
                markRequestStart();
                requesting = false;
                if (activity != null) {
                    AdReporter.reportEvent(activity, adConfig, posId, false, 0, "onInterstitialAdPreLoadSuccess", getReportExtra());
                }
                if (listener != null) {

                    listener.onLoaded(adConfig);
                }
                // interstitialAd is null here only if onDestroy ran after the load began; the
                // listener then gets onLoaded followed by onError "-1".
                if (interstitialAd == null) {
                    Logger2.e(TAG, "showInterstitialAdIfNeed failed.");
                    if (listener != null) {
                        listener.onError(adConfig, "-1", "interstitialAd is null");
                    }
                } else {
                    interstitialAd.show();
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                Logger2.e(TAG, "onInterstitialAdPreLoadFail ->");
                requesting = false;
                markRequestStart();
                if (activity != null) {
                    AdReporter.reportEvent(activity, adConfig, posId, true, 0, "onInterstitialAdPreLoadFail", getReportExtra());
                }
                if (listener != null) {
                    listener.onError(adConfig, "0", "onInterstitialAdPreLoadFail");
                }
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                Logger2.e(TAG, "onInterstitialAdLoadSuccess ->");
            }

            // The SDK's numeric error code is passed on as a string, so code 600 becomes "600";
            // the message argument names the callback.
            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                Logger2.e(TAG, "onInterstitialAdLoadError ->");
                requesting = false;
                markRequestStart();
                if (activity != null) {
                    AdReporter.reportEvent(activity, adConfig, posId, true, 0, "onInterstitialAdLoadError", getReportExtra());
                }
                if (listener != null) {
                    listener.onError(adConfig, windAdError.getErrorCode() + "", "onInterstitialAdLoadError");
                }
            }

            // The caller hears onAdShowSuccess when playback starts, not when the preload
            // succeeds.
            @Override
            public void onInterstitialAdPlayStart(String s) {
                Logger2.e(TAG, "onInterstitialAdPlayStart ->");
                AdReporter.reportEvent(activity, adConfig, posId, false, 0, "onInterstitialAdPlayStart", getReportExtra());
                if (listener != null) {
                    listener.onAdShowSuccess(adConfig);
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {
                Logger2.e(TAG, "onInterstitialAdPlayEnd ->");
            }

            // Unlike the load failures, this neither clears requesting nor calls markRequestStart;
            // it only reports the error and passes on the SDK code.
            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
                Logger2.e(TAG, "onInterstitialAdPlayError ->");
                AdReporter.reportEvent(activity, adConfig, posId, true, 0, "onInterstitialAdPlayError", getReportExtra());
                if (listener != null) {
                    listener.onError(adConfig, windAdError.getErrorCode() + "", "onInterstitialAdPlayError");
                }

            }

            @Override
            public void onInterstitialAdClicked(String s) {
                Logger2.e(TAG, "onInterstitialAdClicked ->");
                AdReporter.reportClick(activity, adConfig, posId, getReportExtra());
                if (listener != null) {
                    listener.onAdClick(adConfig);
                }
            }

            // A close is reported through reportResult rather than reportEvent, the same call used
            // for the destroyed-activity failure at the start of a load.
            @Override
            public void onInterstitialAdClosed(String s) {
                Logger2.e(TAG, "onInterstitialAdClosed ->");
                AdReporter.reportResult(activity, adConfig, posId, false, 0, "onInterstitialAdClosed", getReportExtra());
                if (listener != null) {
                    listener.onClosed(adConfig);
                }

            }
        });
        // Loading starts only after the listener is attached, so every load callback reaches it.
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }
}
