/*
 * Loads and shows a splash ad through WindSplashAD. Once the ad is done or has failed, it opens
 * the caller's main screen and may finish the splash activity. loadSplashAd stores the activity,
 * container, listener and config in fields that the SDK callbacks and lifecycle methods read.
 * Leaving the splash goes through goMainIfReady, which acts only on its second call: the
 * readyToGoMain flag, also driven by onPause and onResume, makes an ad event and the activity's
 * resume wait for each other. Any failure forces the splash activity to finish when the main
 * screen opens.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import adconfig.AdConfigCache;
import logging.Logger2;
import report.AdReporter;

public class SplashAdHandler extends BaseAdLoader {
    private static final String TAG = "a";

    private Activity activity;
    private ViewGroup adContainer;
    private JJAdManager.LoadSplashListener loadListener;
    private String posId;
    private AdConfigData adConfig;
    private boolean forceGoMain = false;
    private boolean unresponsive = false;
    /**
     * Whether the splash activity finishes when the main screen opens; set from loadSplashAd and
     * forced to true by any load or show failure.
     */
    private boolean finishOnLoad = true;
    private boolean autoShow = true;
    public boolean readyToGoMain = false;
    private WindSplashAD splashAd;

    public SplashAdHandler(Context context) {
    }

    /**
     * Does nothing unless both the listener and the activity are present and the listener supplies
     * a non-null intent; after onDestroy the listener is null, so no screen is started.
     */
    private void startMainActivity(Activity activity, JJAdManager.LoadSplashListener loadSplashListener) {
        Logger2.e(TAG, "startMainActivity");
        if (loadSplashListener != null && activity != null) {
            Intent intent = loadSplashListener.getSplashCloseIntent();
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * The first call only arms readyToGoMain and returns; the next call starts the main screen.
     * For example, if the ad closes while the activity is paused, onPause left the flag false, the
     * close sets it true, and onResume then calls this method and starts the main screen.
     */
    private void goMainIfReady() {
        if (readyToGoMain) {
            startMainActivity(activity, loadListener);
        } else {
            readyToGoMain = true;
            return;
        }
        // Finishing happens only on the call that starts the main screen, not on the arming call.
        if (null != activity) {
            // onDestroy does not clear activity, so finishing can still happen after it.
            if (finishOnLoad) {
                activity.finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        Logger2.e(TAG, "onDestroy -->");
        // onDestroy leaves activity and readyToGoMain as they are; it drops the listener and
        // empties the container.
        unresponsive = false;
        if (loadListener != null) {
            loadListener = null;
        }
        if (null != adContainer) {
            adContainer.removeAllViews();
            adContainer = null;
        }
    }

    @Override
    public void onPause() {
        Logger2.e(TAG, String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        forceGoMain = true;
        unresponsive = true;
        // Disarming here means any ad event during the pause only arms the flag, which leaves the
        // jump to onResume.
        readyToGoMain = false;
        Logger2.e(TAG, String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", true, true));
    }

    @Override
    public void onResume() {
        Logger2.e(TAG, String.format("onResume --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // If an ad event already armed the flag, resuming completes the jump; either way the flag
        // is left armed, so the next ad event goes straight to the main screen.
        if (readyToGoMain) {
            goMainIfReady();
        }
        readyToGoMain = true;
    }

    public void loadSplashAd(Activity activity, String posId, AdConfigData adConfig, ViewGroup adContainer, JJAdManager.LoadSplashListener loadListener, boolean finishOnLoad) {
        Logger2.e(TAG, "loadSplashAd ->" + AdConfigCache.fetchDelay);
        this.finishOnLoad = finishOnLoad;
        this.activity = activity;
        this.adContainer = adContainer;
        this.loadListener = loadListener;
        this.posId = posId;
        this.adConfig = adConfig;
        markRequestStart();
        WindSplashAdRequest request = new WindSplashAdRequest(adConfig.partnerPosId, null, null);
        // Auto-hide is disabled exactly when finishOnLoad is true.
        if (finishOnLoad) {
            request.setDisableAutoHideAd(true);
        } else {
            request.setDisableAutoHideAd(false);
        }

        // The fetch delay is the shared AdConfigCache value read at the time of this call.
        request.setFetchDelay(AdConfigCache.fetchDelay);

        splashAd = new WindSplashAD(activity, request, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String s) {
                Logger2.e(TAG, "onSplashAdLoadSuccess ->" + s);
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String s) {
                Logger2.e(TAG, "onSplashAdLoadFail ->" + windAdError + "; s=" + s);
                markRequestStart();
                // After a failure, the jump to the main screen finishes the splash activity, whatever
                // the caller passed.
                SplashAdHandler.this.finishOnLoad = true;
                AdReporter.reportEvent(activity,adConfig,posId,true,0,"onSplashAdLoadFail",getReportExtra());
                if (loadListener != null) {
                    loadListener.onError(adConfig, String.valueOf(windAdError.getErrorCode()), "onSplashAdLoadFail");
                }
                goMainIfReady();
            }

            // A successful show is only reported; leaving the splash waits for the close.
            @Override
            public void onSplashAdShowSuccess(String s) {
                Logger2.e(TAG, "onSplashAdShowSuccess ->" + s);
                markRequestStart();
                AdReporter.reportEvent(activity,adConfig,posId,false,0,"onSplashAdShowSuccess",getReportExtra());
            }

            @Override
            public void onSplashAdShowFail(WindAdError windAdError, String s) {
                Logger2.e(TAG, "onSplashAdShowFail ->" + windAdError + "; s=" + s);
                markRequestStart();
                SplashAdHandler.this.finishOnLoad = true;
                AdReporter.reportEvent(activity,adConfig,posId,true,0,"onSplashAdShowFail",getReportExtra());
                if (loadListener != null) {
                    loadListener.onError(adConfig, String.valueOf(windAdError.getErrorCode()), "onSplashAdShowFail");
                }
                goMainIfReady();

            }

            // Clicks are reported and passed to the listener but do not leave the splash.
            @Override
            public void onSplashAdClicked(String s) {
                Logger2.e(TAG, "onSplashAdClicked ->" + s);
                AdReporter.reportClick(activity,adConfig,posId,getReportExtra());
                if (loadListener != null) {
                    loadListener.onAdClicked(adConfig);
                }
            }

            // Close is the normal path to the main screen, taken after the result is reported and
            // the listener hears onClosed.
            @Override
            public void onSplashAdClosed(String s) {
                Logger2.e(TAG, "onSplashAdClosed ->" + s);

                AdReporter.reportResult(activity,adConfig,posId,false,0,"onSplashAdClosed",getReportExtra());
                if (loadListener != null) {
                    loadListener.onClosed(adConfig);
                }
                goMainIfReady();
            }

            // A skip is only logged; it does not call goMainIfReady.
            @Override
            public void onSplashAdSkip(String s) {
                Logger2.e(TAG, "onSplashAdSkip ->" + s);
            }
        });
        // autoShow is never changed here, so every loadSplashAd call starts loading and showing at
        // once.
        if (autoShow) {
            splashAd.loadAdAndShow(null);
        }
    }
}
