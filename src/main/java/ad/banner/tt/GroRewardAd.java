/*
 * Loads and plays a rewarded video through the mediation SDK's TTAdNative, passing its events on
 * to a JJAdManager.RewardAdListener and to AdReporter. A caller enters through showRewardAd, which
 * stores the context, config and listener, resets the per-show flags and calls fetchRewardAd. That
 * method either plays an ad that is already cached or builds an AdSlot and starts a load; the load
 * callbacks set rewardVideoAd and the requesting and cached flags, then attach the interaction and
 * download listeners. showAd plays only after caching has been reported and schedules a delayed
 * custom view on the main-thread handler. That view is cancelled when the ad shows, the load fails
 * or the loader is destroyed.
 */
package ad.banner.tt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.RewardBundleModel;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.config.AdConfigData;

import com.smart.app.jijia.weather.utils.NetworkUtils;
import report.AdReporter;
import customview.CustomViewManager;
import logging.Logger2;

import java.util.Locale;

public class GroRewardAd extends BaseAdLoader {

    /**
     * Set by onAdClose and read by onVideoComplete; together with videoComplete it ensures that,
     * when both callbacks fire, only the first of them sends a video-finish report.
     */
    private boolean closed = false;
    private boolean videoComplete = false;
    /**
     * True while a load is in flight; fetchRewardAd returns early while it is set, so overlapping
     * calls do not start a second load.
     */
    private boolean requesting = false;
    /**
     * Set only by the cache callbacks and cleared when a new ad finishes loading, so showAd
     * refuses to play an ad whose video has not been cached yet.
     */
    private boolean cached = false;
    /**
     * Makes the download-start report and listener call happen once per download; onIdle clears it
     * so that a later download reports again.
     */
    private boolean downloadActiveShown = false;
    /**
     * Set by onDestroy and cleared by showRewardAd; while it is true, showAd never plays the ad,
     * even when a cache callback arrives after destruction.
     */
    private boolean destroyed = false;
    private TTAdNative adNative;
    private TTRewardVideoAd rewardVideoAd;

    private Context context;
    private AdConfigData config;
    private String scene;
    private JJAdManager.RewardAdListener listener;
    /**
     * Both start as empty strings and are overwritten by showRewardAd; a null userId is turned
     * back into an empty string before the request is built.
     */
    private String extra = "";
    private String userId = "";
    /**
     * Bound to the main looper, so the custom view is shown on the UI thread even if the delayed
     * message was posted from an SDK callback thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 1000 is the only one used; showCustomView posts it with a 10 s delay and
            // removeCustomView cancels it.
            if (msg.what == 1000){
                Logger2.e("TTGroRewardAd","MSG_SHOW_CUSTOM_VIEW ->");
                CustomViewManager.getInstance().show(context);
            }
        }
    };
    /**
     * The constructor only creates adNative and does not keep the context; the context field stays
     * unset until showRewardAd stores one.
     */
    public GroRewardAd(Context context) {
        adNative = TTAdManagerHolder.get().createAdNative(context);
    }

    /**
     * Drops the ad, the loader and the listener, which stops every later listener callback. It
     * also cancels a pending custom view, and onDestroy can be undone by a later showRewardAd,
     * which clears destroyed and recreates adNative.
     */
    @Override
    public void onDestroy() {
        Logger2.e("TTGroRewardAd", "onDestroy ->");
        destroyed = true;
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        adNative = null;
        listener = null;
        removeCustomView();
    }

    @Override
    public void onPause() {
        Logger2.e("TTGroRewardAd", "onPause ->");
    }

    @Override
    public void onResume() {
        Logger2.e("TTGroRewardAd", "onResume ->");
    }

    /**
     * Public entry point; it resets closed and videoComplete, so each new show is reported fresh.
     * isShowQuikcly chooses between "play as soon as cached" and "preload only" in fetchRewardAd.
     */
    public void showRewardAd(Activity context, String systemCode, AdConfigData config, String extra, String userId, JJAdManager.RewardAdListener listener, boolean isShowQuikcly) {
        Logger2.e("TTGroRewardAd", "showRewardAd ->"+"isShowQuikcly"+isShowQuikcly);
        this.context = context;
        this.scene = systemCode;
        this.config = config;
        this.listener = listener;
        closed = false;
        videoComplete = false;
        destroyed = false;
        // adNative is null after onDestroy, so it is rebuilt here before fetchRewardAd uses it.
        if (adNative == null) {
            adNative = TTAdManagerHolder.get().createAdNative(context);
        }
        this.extra = extra;
        this.userId = userId;
        fetchRewardAd(context, config, isShowQuikcly);
    }


    /**
     * Called right after showRewardVideoAd; if onAdShow does not arrive within 10 s, the handler
     * shows the custom view.
     */
    private void showCustomView() {
        Logger2.e("TTGroRewardAd", "showCustomViewIfNeed ->");
        // 10s 后展示自定义控件
        handler.sendEmptyMessageDelayed(1000,10 * 1000);
    }
    /**
     * Safe to call repeatedly: removing the pending message and removing the view both work
     * whether or not either is present.
     */
    private void removeCustomView() {
        Logger2.e("TTGroRewardAd", "removeCustomViewIfNeed ->");
        handler.removeMessages(1000);
        CustomViewManager.getInstance().remove(context);
    }


    /**
     * Returns true only when the loader is alive, an ad has been loaded and its video is cached.
     * On false, fetchRewardAd goes on to request a fresh ad.
     */
    private boolean showAd(Activity context) {
        Logger2.e("TTGroRewardAd", "showAd ->"+destroyed);
        if(destroyed){
            return false;
        }
        if (rewardVideoAd != null && cached) {
            rewardVideoAd.showRewardVideoAd((Activity) context);
            showCustomView();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The checks run in order: network, in-flight request, destroyed activity, then the quick-show
     * shortcut. Only after all four does the method mark requesting and start a load, so a cached
     * ad is reused without another request.
     */
    private void fetchRewardAd(Activity activity, AdConfigData adConfig, boolean showImmediately) {
        Logger2.e("TTGroRewardAd", "fetchRewardAd ->"+showImmediately);
        // A missing network is reported to the listener with code 0 and no request report is sent.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Logger2.e("TTGroRewardAd", "fetchRewardAd -> net disconnect");
            if (listener != null) {
                listener.onLoadFailed(0, "network disconnect!", adConfig);
            }
            return;
        }
        // This return calls no listener method, so the caller only hears the outcome of the load
        // that is already in flight.
        if (requesting) {
            Logger2.e("TTGroRewardAd", "ad is requesting.");
            return;
        }
        if (JJAdManager.isDestroy(activity)) {
            if (listener != null) {
                listener.onLoadFailed(0, "isDestory", adConfig);
            }
            return;
        }
        // With an ad already cached, the show happens here and no new request is made or reported.
        if (showImmediately) {
            if (showAd(activity)) {
                return;
            }
        }
        // Set before the load starts. onError, both onRewardVideoCached variants and
        // onRewardVideoAdLoad clear it again.
        requesting = true;

        if (userId == null) {
            userId = "";
        }
        // The partner position id from the config becomes the SDK code id; the server-side reward
        // callback receives extra through the gromoreExtra key.
        String adCode = adConfig.partnerPosId;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adCode)
                .setUserID(userId)
                .setExpressViewAcceptedSize(500, 500)
                //期望个性化模板广告view的size,单位dp
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_baidu_appsid", "")
                        // 跳过后展示活动弹窗, true, 展示, false, 不展示
                        .setExtraObject("key_baidu_show_dialog_on_skip", true)
                        .setExtraObject("key_baidu_use_reward_countdown", false)
                        //透传服务器回调的 extra 信息
                        .setExtraObject("gromoreExtra", extra)
                        .setUseSurfaceView(false)
                        //开启gromore sdk 竞胜机制
                        .setBidNotify(true)
                        .build())
                .build();
        //请求广告
        onRequestStart();
        // The last argument tells the request report apart: 1 for a plain preload, 3 for a quick
        // show requested with showImmediately.
        if (!showImmediately) {
            AdReporter.reportRequest(activity, adConfig, scene, 1);
        } else {
            AdReporter.reportRequest(activity, adConfig, scene, 3);
        }

        // All callbacks below capture activity, adConfig and showImmediately from this call, but
        // also read the fields context, config, scene and listener. A later showRewardAd can
        // change those fields before an older load finishes.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            // On failure the flag is cleared so a retry can start. The result goes to the same
            // preload or quick-load report family as the request, and any scheduled custom view is
            // cancelled.
            @Override
            public void onError(int code, String message) {
                Logger2.e("TTGroRewardAd", String.format("onError -> code= %d, msg= %s", code, message));
                requesting = false;
                if (listener != null) {
                    listener.onLoadFailed(code, message, config);
                }
                if (!showImmediately) {
                    AdReporter.reportLoadResult(activity, adConfig, scene, false, String.valueOf(code), message, getRequestTime(), true, 1);
                } else {
                    AdReporter.reportQuickLoadFailure(activity, adConfig, scene, false, String.valueOf(code), message, getRequestTime());
                }
                removeCustomView();
            }

            //视频广告加载后，视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                // This callback and the overload below do the same thing: mark the ad playable
                // and, for a quick show, play it at once through showAd.
                Logger2.e("TTGroRewardAd", "onRewardVideoCached ->"+showImmediately);
                cached = true;
                requesting = false;
                //广告缓存成功后立即展示
                if (showImmediately) {
                    Logger2.e("TTGroRewardAd", "onRewardVideoCached ->showAd");
                    showAd(activity);
                }

            }

            // This overload ignores its ad argument and plays the rewardVideoAd stored by
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Logger2.e("TTGroRewardAd", "onRewardVideoCached ->"+showImmediately);
                cached = true;
                requesting = false;
                //广告缓存成功后立即展示
                if (showImmediately) {
                    Logger2.e("TTGroRewardAd", "onRewardVideoCached ->showAd");
                    showAd(activity);
                }
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A newly loaded ad replaces the previous one and clears cached, so it cannot be
                // played until one of the cache callbacks runs.
                requesting = false;
                cached = false;
                Logger2.e("TTGroRewardAd", "onRewardVideoAdLoad -> 广告类型：" + describeAdType(ad.getRewardVideoAdType()));
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // On the first real impression the view timer is no longer needed. The ecpm is
                    // read defensively: any null step or exception leaves it as an empty string,
                    // and listener.onShowed still runs.
                    @Override
                    public void onAdShow() {
                        Logger2.e("TTGroRewardAd", "onAdShow ->");
                        AdReporter.markAdShown();
                        AdReporter.reportShow(context,config, scene);
                        if (listener != null) {
                            String ecpm = "";
                            try {
                                if (rewardVideoAd != null
                                        && rewardVideoAd.getMediationManager() != null
                                        && rewardVideoAd.getMediationManager().getShowEcpm() != null) {
                                    ecpm = rewardVideoAd.getMediationManager().getShowEcpm().getEcpm();
                                }
                            } catch (Exception ignored) {
                            }
                            listener.onShowed(ecpm);
                        }
                        removeCustomView();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.e("TTGroRewardAd", "onAdVideoBarClick ->");
                        AdReporter.reportClick(context,config, scene);
                        if (listener != null) {
                            listener.onClicked();
                        }
                    }

                    // Always tells the listener. It skips the "closed" finish report (2) when
                    // completion was already reported and drops the ad reference, so a later
                    // showAd cannot replay it.
                    @Override
                    public void onAdClose() {
                        Logger2.e("TTGroRewardAd", "onAdClose ->");
                        closed = true;
                        if (listener != null) {
                            listener.onClosed();
                        }
                        if (videoComplete) {
                            Logger2.e("TTGroRewardAd", "no statistical 1");
                            return;
                        }
                        // 关闭了
                        rewardVideoAd = null;
                        AdReporter.reportVideoFinish(context,config, scene, 2);
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        // The finish report with type 1 is sent only when the ad has not already
                        // been closed. If completion comes first, the close handler sees
                        // videoComplete and skips its report.
                        Logger2.e("TTGroRewardAd", "onVideoComplete ->");
                        videoComplete = true;
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                        if (closed) {
                            Logger2.e("TTGroRewardAd", "no statistical 2");
                            return;
                        }
                        AdReporter.reportVideoFinish(context,config, scene, 1);
                    }

                    @Override
                    public void onVideoError() {
                        Logger2.e("TTGroRewardAd", "onVideoError ->");
                    }

                    //视频广告奖励回调
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Builds the reward details for the listener. Server-side verification
                        // fields are copied only when the Bundle marks the reward as verified by
                        // the mediation server; otherwise the model carries just the flag.
                        RewardBundleModel rewardBundleModel = new RewardBundleModel();
                        boolean isGromoreSSV = extraInfo.getBoolean("isGroMoreServerSideVerify");
                        rewardBundleModel.setServerSideVerify(isGromoreSSV);
                        if (isGromoreSSV) {
                            // Bundle.getInt gives 0 when the key is absent, so the reason is
                            // recorded whenever server-side verification is on.
                            Integer rewardReason = extraInfo.getInt("reason");
                            if (rewardReason != null) {
                                rewardBundleModel.setRewardReason(rewardReason);
                                Logger2.e("TTGroRewardAd", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空");
                            }
                            // errorCode is read with get, so it stays null when absent and the
                            // error fields are then left unset.
                            Integer errorCode = (Integer) extraInfo.get("errorCode");
                            if (errorCode != null) {
                                String errorMsg = (String) extraInfo.get("errorMsg");
                                rewardBundleModel.setServerErrorCode(errorCode);
                                rewardBundleModel.setServerErrorMsg(errorMsg);
                                Logger2.e("TTGroRewardAd", "onRewardArrived, " +
                                        "gromore服务端验证异常时的错误信息，未发生异常时为0或20000：" +
                                        "errorCode:" + errorCode + ", errMsg: " + errorMsg);
                            }
                            String extra = (String) extraInfo.get("gromoreExtra");
                            Logger2.e("TTGroRewardAd", "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。" +
                                    "开发者不传时为空，extra:" + extra);
                            String transId = (String) extraInfo.get("transId");
                            Logger2.e("TTGroRewardAd", "rewardItem, gromore" +
                                    "服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);
                            rewardBundleModel.setExtraInfo(extra);
                            rewardBundleModel.setTransId(transId);
                        }

                        Logger2.e("TTGroRewardAd", "onRewardArrived -> 奖励是否有效：" + isRewardValid + ", 奖励类型：" + rewardType+"rewardBundleModel:"+rewardBundleModel);
                        // Same defensive ecpm lookup as in onAdShow; it must run before
                        // rewardVideoAd is cleared below, or the value would always be empty.
                        String ecpm = "";
                        try {
                            if (rewardVideoAd != null
                                    && rewardVideoAd.getMediationManager() != null
                                    && rewardVideoAd.getMediationManager().getShowEcpm() != null) {
                                ecpm = rewardVideoAd.getMediationManager().getShowEcpm().getEcpm();
                            }
                        } catch (Exception ignored) {
                        }
                        if (listener != null) {
                            listener.onRewardedArrived(isRewardValid, ecpm,rewardBundleModel);
                        }
                        // Clearing the reference after the reward means this ad cannot be shown
                        // again; the next fetchRewardAd must load a new one.
                        rewardVideoAd = null;

                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger2.e("TTGroRewardAd", "onSkippedVideo ->");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Logger2.e("TTGroRewardAd", "onRewardVerify -> rewardVerify= " + rewardVerify);
                    }
                });

                //再看一次的回调监听
                rewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger2.e("TTGroRewardAd", "onAdShow ->");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        Logger2.e("TTGroRewardAd", "onAdClose ->");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Logger2.e("TTGroRewardAd", "onVideoComplete ->");
                    }

                    @Override
                    public void onVideoError() {
                        Logger2.e("TTGroRewardAd", "onVideoError ->");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger2.e("TTGroRewardAd", "onSkippedVideo ->");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String msg = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Logger2.e("TTGroRewardAd", "onRewardVerify -> rewardVerify= " + msg);
                    }
                });
                // Download events are reported as AdReporter type 1 for started, 2 for finished
                // and 3 for installed. Pause and failure are only logged.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloadActiveShown = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger2.e("TTGroRewardAd", String.format(Locale.US, "onDownloadActive -> total= %d, cur= %d, fileName= %s, appName= %s", totalBytes, currBytes, fileName, appName));
                        Logger2.e("TTGroRewardAd", "mHasShowDownloadActive= " + downloadActiveShown);
                        // Example: a run of onDownloadActive progress callbacks sends one
                        // "started" report, and the flag stays set until onIdle resets it.
                        if (!downloadActiveShown) {
                            downloadActiveShown = true;
                            AdReporter.reportDownload(context,config, scene, 1, appName);
                            if (listener != null) {
                                listener.onDownloadStarted(appName);
                            }
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger2.e("TTGroRewardAd", String.format(Locale.US, "onDownloadPaused -> total= %d, cur= %d, fileName= %s, appName= %s", totalBytes, currBytes, fileName, appName));
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger2.e("TTGroRewardAd", String.format(Locale.US, "onDownloadFailed -> total= %d, cur= %d, fileName= %s, appName= %s", totalBytes, currBytes, fileName, appName));
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger2.e("TTGroRewardAd", String.format(Locale.US, "onDownloadFinished -> total= %d, fileName= %s, appName= %s", totalBytes, fileName, appName));
                        AdReporter.reportDownload(context,config, scene, 2, appName);
                        if (listener != null) {
                            listener.onDownloadFinished(appName, fileName);
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger2.e("TTGroRewardAd", String.format(Locale.US, "onInstalled -> fileName= %s, appName= %s", fileName, appName));
                        AdReporter.reportDownload(context,config, scene, 3, appName);
                        if (listener != null) {
                            listener.onInstalled(appName, fileName);
                        }
                    }
                });
                // Success is reported in the same family as the request: a preload (request type
                // 1) gets reportLoadResult and a quick show gets reportQuickLoadSuccess.
                if (!showImmediately) {
                    AdReporter.reportLoadResult(context, config, scene, true, "0", "success", getRequestTime(), true, 1);
                } else {
                    AdReporter.reportQuickLoadSuccess(context, config, scene, true, 0, "success", getRequestTime());
                }
                // onLoaded is called when the ad object arrives, before caching; for a quick show,
                // playback starts only later from a cache callback.
                if (listener != null) {
                    listener.onLoaded(adConfig);
                }

            }
        });
        Logger2.e("TTGroRewardAd", "tt load ->");

    }

    /**
     * Used only for the load log message: it maps the SDK's reward type 0, 1 and 2 to a readable
     * label and marks any other value as unknown, keeping the raw number in every case.
     */
    private String describeAdType(int adType) {
        String message;
        switch (adType) {
            case 0:
                message = "普通激励视频，type=" + adType;
                break;
            case 1:
                message = "Playable激励视频，type=" + adType;
                break;
            case 2:
                message = "纯Playable，type=" + adType;
                break;
            default:
                message = "未知类型+type=" + adType;
        }
        return message;
    }
}
