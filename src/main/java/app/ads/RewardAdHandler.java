/*
 * Loads a rewarded video through WindRewardedVideoAd, shows it as soon as its preload succeeds,
 * and turns the SDK's callbacks into JJAdManager.RewardListener calls and AdReporter events.
 * showRewardAd is the entry point. It stores the context, position, config and listener in fields,
 * resets every per-show flag, and then calls fetchRewardAd, which checks the network, any
 * in-flight request and the activity before creating the ad object. The listener callbacks share
 * the flags shown, rewarded and completed to decide whether a close earns onReward, and to deliver
 * the close only once. While the video plays, a delayed main-thread message shows a custom view
 * through CustomViewManager; removeCustomView cancels that message and removes the view.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import customview.CustomViewManager;
import logging.Logger2;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import report.AdReporter;

import java.util.HashMap;

public class RewardAdHandler extends BaseAdLoader {
    private static final String TAG = "d";

    private WindRewardedVideoAd rewardedVideoAd;

    private AdConfigData adConfig;
    /**
     * Set by showRewardAd and cleared by onDestroy, so callbacks that arrive after destruction
     * find it null and notify no one.
     */
    private JJAdManager.RewardListener listener;
    private String posId;
    /**
     * The context passed to CustomViewManager both when the custom view is shown and when it is
     * removed; it is the activity given to showRewardAd.
     */
    private Context context;

    private boolean loaded = false;
    /**
     * Set when playback starts and cleared on a show error; it blocks a second show on a repeated
     * preload success and gates the reward on close.
     */
    private boolean shown = false;
    /**
     * Cleared by preload success and by every load or show failure; while it is set, fetchRewardAd
     * returns without notifying anyone.
     */
    private boolean requesting = false;
    /**
     * Set when playback reaches its end; a close without it gives no reward.
     */
    private boolean rewarded = false;
    /**
     * Set once onReward has been delivered; any later close callback then returns early, without
     * calling onAdClose again.
     */
    private boolean completed = false;
    private boolean destroyed = false;

    public RewardAdHandler(Context context) {
    }

    /**
     * Bound to the main looper, so the custom view is shown on the main thread whichever thread
     * posts the message.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Message 1000 is posted 1500 ms after playback starts and removed by
                // removeCustomView; other message codes are ignored.
                case 1000:
                    Logger2.e(TAG, "MSG_SHOW_CUSTOM_VIEW ->");
                    CustomViewManager.getInstance().showCustomView(context);
                    break;
            }
        }
    };


    /**
     * 加载激励广告
     */
    private void fetchRewardAd(final Activity activity, final AdConfigData adConfig, final boolean fromCache) {
        Logger2.e(TAG, "fetchRewardAd ->");
        // The network is checked before the in-flight guard, so a call made while disconnected
        // reports an error even if a request is already running.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Logger2.e(TAG, "fetchRewardAd -> net disconnect");
            if (null != listener) {
                listener.onError(0, "network disconnect!", adConfig);
            }
            return;
        }

        // A second request made while one is running is dropped with no callback.
        if (requesting) {
            Logger2.e(TAG, "ad is requesting.");
            return;
        }

        if (JJAdManager.isDestroy(activity)) {
            if (listener != null) {
                listener.onError(0, "isDestory", adConfig);
            }
            return;
        }
        requesting = true;
        markRequestStart();

        HashMap mutableMap = new HashMap();
        AdReporter.reportRequest(activity, adConfig, posId, 3);
        // Every accepted call builds a fresh SDK object from the partner position id and an empty
        // extra map, replacing any earlier one.
        rewardedVideoAd = new WindRewardedVideoAd(activity, new WindRewardAdRequest(adConfig.partnerPosId, null, mutableMap));
        rewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onRewardedVideoPreLoadSuccess(String s) {
                Logger2.e(TAG, "onRewardedVideoPreLoadSuccess ->");
                requesting = false;
                markRequestStart();
                if (activity != null) {
                    AdReporter.reportEvent(activity, adConfig, posId, false, 0, "onRewardedVideoPreLoadSuccess", getReportExtra());
                }
                // A preload success that arrives after playback has begun must not show the video
                // again.
                if (shown) {
                    Logger2.e(TAG, "onRewardedVideoPreLoadSuccess -> ad has shown, return!");
                    return;
                }
                // Null here means onDestroy released the ad object after this load started.
                if (rewardedVideoAd == null || JJAdManager.isDestroy(activity)) {
                    if (listener != null) {
                        listener.onError(0, "isDestory", adConfig);
                    }
                    return;
                }
                // destroyed is set by onDestroy and reset by showRewardAd; while it is set, the
                // loaded video is left unshown.
                if (destroyed) {
                    Logger2.e(TAG, "rewardAdHandler destroyed!");
                } else if (rewardedVideoAd != null && rewardedVideoAd.isReady()) {
                    // Any pending custom-view message and view are cleared before show; the view
                    // is scheduled again once playback starts.
                    removeCustomView();
                    rewardedVideoAd.show();
                }
            }

            @Override
            public void onRewardedVideoPreLoadFail(String s) {
                Logger2.e(TAG, "onRewardedVideoPreLoadFail ->");
                requesting = false;
                markRequestStart();
                if (activity != null) {
                    AdReporter.reportEvent(activity, adConfig, posId, true, 0, "onRewardedVideoPreLoadFail", getReportExtra());
                }
                if (listener != null) {
                    // The SDK's message string becomes the listener's message, and the code is
                    // always 0.
                    listener.onError(0, s, adConfig);
                }
            }

            @Override
            public void onRewardedVideoLoadSuccess(String s) {
                Logger2.e(TAG, "onRewardedVideoLoadSuccess ->");
            }

            @Override
            public void onRewardedVideoLoadFail(WindAdError windAdError, String s) {
                Logger2.e(TAG, "onRewardedVideoLoadFail ->");
                requesting = false;
                markRequestStart();
                if (activity != null) {
                    AdReporter.reportEvent(activity, adConfig, posId, true, 0, "onRewardedVideoLoadFail", getReportExtra());
                }
                if (listener != null) {
                    // The SDK's numeric code becomes a string message with code 0, so SDK code 500
                    // arrives as onError(0, "500", adConfig).
                    listener.onError(0, windAdError.getErrorCode() + "", adConfig);
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(String s) {
                Logger2.e(TAG, "onRewardedVideoAdPlayStart ->");
                Logger2.e(TAG, "onAdShow -->");
                if (activity != null) {
                    AdReporter.reportEvent(activity, adConfig, posId, false, 0, "onRewardedVideoAdPlayStart", getReportExtra());
                }
                if (listener != null) {
                    listener.onAdShow(adConfig);
                }
                shown = true;
                // Schedules the custom view 1.5 seconds into playback; a show error, a later
                // preload success or onDestroy cancels it through removeCustomView.
                messageHandler.sendEmptyMessageDelayed(1000, 1500);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(String s) {
                Logger2.e(TAG, "onRewardedVideoAdPlayEnd ->");
                rewarded = true;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(String s) {
                Logger2.e(TAG, "onRewardedVideoAdPlayClicked ->");
                AdReporter.reportClick(activity, adConfig, posId, getReportExtra());
                JJAdManager.onAdClick(adConfig);
                // A click does not mark the video completed, so the later close still delivers
                // onReward and onAdClose.
            }

            @Override
            public void onRewardedVideoAdClosed(String s) {
                Logger2.e(TAG, "onRewardedVideoAdClosed ->");

                AdReporter.reportResult(activity, adConfig, posId, false, 0, "onAdClose", getReportExtra());
                // completed guards against a second close: once onReward has been sent, a repeated
                // close is still reported but reaches no listener.
                if (completed) {
                    Logger2.e(TAG, "onAdClose -> video completed.");
                    return;
                }
                // A reward needs both flags. For example, if the video is closed before its end,
                // shown is true but rewarded is false, so the listener gets onAdClose alone.
                if (shown) {
                    if (rewarded && !completed) {
                        completed = true;
                        if (listener != null) {
                            listener.onReward();
                        }
                    }
                }
                if (listener != null) {
                    listener.onAdClose();
                }

            }

            @Override
            public void onRewardAdShowError(WindAdError windAdError, String s) {
                Logger2.e(TAG, "onRewardAdShowError ->");
                // A show failure ends the request, clears shown, and removes any scheduled or
                // visible custom view before the listener hears the error.
                requesting = false;
                shown = false;
                markRequestStart();
                if (activity != null) {
                    AdReporter.reportEvent(activity, adConfig, posId, true, 0, "onRewardAdShowError", getReportExtra());
                }
                shown = false;
                removeCustomView();

                if (listener != null) {
                    listener.onError(0, windAdError.getErrorCode() + "", adConfig);
                }

            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String s) {
                Logger2.e(TAG, "onRewardAdLoadError ->");
                requesting = false;
                shown = false;
                markRequestStart();
                if (activity != null) {
                    AdReporter.reportEvent(activity, adConfig, posId, true, 0, "onRewardAdLoadError", getReportExtra());
                }
                if (listener != null) {
                    listener.onError(0, windAdError.getErrorCode() + "", adConfig);
                }

            }

            @Override
            public void onRewardAdServerResponse(String s) {
                Logger2.e(TAG, "onRewardAdServerResponse ->");
            }
        });

        if (rewardedVideoAd != null) {
            rewardedVideoAd.loadAd();
        }
        Logger2.e(TAG, " load ->");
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

        // Setting destroyed stops a later preload success from showing; dropping the listener
        // silences the remaining listener calls.
        destroyed = true;
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        listener = null;

        removeCustomView();
    }

    /**
     * Cancels the delayed show message before removing the view, so a view that has not yet
     * appeared will not appear afterwards.
     */
    private void removeCustomView() {
        Logger2.e(TAG, "removeCustomViewIfNeed ->");
        messageHandler.removeMessages(1000);
        CustomViewManager.getInstance().removeCustomView(context);
    }

    /**
     * Resets all per-show flags, so this instance can run another show after a close or after
     * onDestroy. A call made while a request is in flight still overwrites the stored listener and
     * flags before fetchRewardAd drops it.
     */
    public void showRewardAd(final Activity activity, String posId, final AdConfigData adConfig, JJAdManager.RewardListener rewardListener, boolean fromCache) {
        Logger2.e(TAG, "showRewardAd ->");
        this.context = activity;
        this.posId = posId;
        this.adConfig = adConfig;
        this.listener = rewardListener;
        this.loaded = false;
        this.shown = false;
        this.rewarded = false;
        this.completed = false;
        this.destroyed = false;
        fetchRewardAd(activity, adConfig, fromCache);
    }
}
