/*
 * Bridges an H5 page in a web view to native ads and a per-channel high score. The page calls the
 * JavascriptInterface methods to check whether ads are configured, play reward or interstitial
 * ads, show or hide banners in screen slots, and read or submit scores. Each call is validated or
 * throttled first, then its work is posted to the web view, and the result returns to the page by
 * evaluating a window.dk callback with a status code. Ad ids are read lazily from WebPlusPrefs,
 * and every requested or destroyed ad id is gathered so the owner can collect them through
 * getAidsToDestroy.
 */
package com.smart.system.webview.view;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.RewardBundleModel;
import com.smart.system.webview.WebPlusPrefs;
import com.smart.system.webview.callback.AdPlacementListener;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * JS交互相关处理，回调通过mWebView.post切换到UI线程执行
 */
@Keep
public class NanfengJavascriptInterface {

    /**
     * Type codes the page passes to checkAd and playAd; any other value matches no case and is
     * ignored without a callback.
     */
    private static final int AD_VIDEO = 0;
    private static final int AD_FULLSCREEN = 1;
    private static final int AD_INTERSTITIAL = 2;
    /**
     * Status codes sent to the reward and interstitial callbacks; the error code -1 is the same
     * value as STATUS_BANNER_AD_ERROR.
     */
    private static final int STATUS_AD_ERROR = -1;
    private static final int STATUS_AD_START = 10000;
    private static final int STATUS_AD_END = 10001;
    private static final int STATUS_AD_ABORT = 10002;
    private static final int STATUS_AD_END_WITH_CLICK = 10003;
    private static final int STATUS_BANNER_AD_ERROR = -1;
    private static final int USER_ACTION_START = 1;
    private static final int STATUS_BANNER_AD_SUCCESS = 1;

    private static final String TAG = "NanfengJavascriptInterface";
    /**
     * Wrapped web view: post() queues work on its thread and evaluateJavascript delivers results
     * to the page.
     */
    private final IWebView<? extends View> mWebView;
    private String mPositionId;
    private String mChannelId;

    private AdPlacementListener mAdPlacementListener;
    /**
     * Ids of banner and interstitial ads whose view was destroyed; the list only grows and is
     * handed out by getAidsToDestroy.
     */
    private final List<String> mClosedAds = new ArrayList<>();

    /**
     * Minimum milliseconds between accepted showInterstitialAd calls, replaced through
     * setInterstitialAdCoolDown.
     */
    private long showInterstitialAd_coolDown = 1000L;
    private long showInterstitialAd_lastCalledTime = 0L;
    /**
     * Zero means this instance has not preloaded yet; preloadRewardAd sets it once and never
     * resets it, so each instance issues at most one preload.
     */
    private long loadRewardAd_lastCalledTime = 0L;
    private long showRewardAd_lastCalledTime = 0L;
    /**
     * Reward ad ids from preload and show; as a set, repeated shows of the same id are stored
     * once.
     */
    private final Set<String> rewardAdIds = new HashSet<>();
    /**
     * Reset before every reward show, set from listener callbacks, and read in onClosed to choose
     * the status.
     */
    private boolean rewardAdClicked;
    private boolean rewardAdRewarded;

    /**
     * Id of the active interstitial: set before the request, cleared on close or error; onAdLoaded
     * keeps the view only while this is non-empty.
     */
    private String currentInterId;
    private AdBaseView currentInterView;

    /**
     * Static, so once any instance has started a preload, later constructors and checkAd calls in
     * every instance skip it.
     */
    private static boolean mPreloaded;
    /**
     * Cached ad ids; while a cache is empty, its getter reads prefs again.
     */
    private String mInterAid;
    private String mRewardAid;

    private String mBannerAid;
    /**
     * Values of zero or less count as not loaded and are read again from prefs.
     */
    private int mBannerAspectRatio;

    /**
     * Banner state keyed by slot type (4, 16 or 128 from showBannerAd). The id is put when a
     * request starts and the view only after it loads, so a slot can hold an id with no view.
     */
    private final SparseArray<AdBaseView> type2ViewArray = new SparseArray<>();
    private final SparseArray<String> type2AidArray = new SparseArray<>();

    public NanfengJavascriptInterface(IWebView<? extends View> webView,
                                      AdPlacementListener adPlacementListener) {
        mWebView = webView;
        mAdPlacementListener = adPlacementListener;

        // Preloads only when a reward id is configured; the position string is built inside the
        // task preloadRewardAd posts, not here.
        if (!mPreloaded && !TextUtils.isEmpty(getRewardAid())) {
            preloadRewardAd();
            mPreloaded = true;
        }
    }

    /**
     * Removes both entries first so the slot reads as empty, then tells the listener even when no
     * view exists yet. For a slot 4 request still loading, the listener gets onAdClosed(null, 4)
     * and nothing is destroyed or recorded.
     */
    private void closeBannerAdInternal(int type) {
        String adId = type2AidArray.get(type);
        AdBaseView adView = type2ViewArray.get(type);
        type2AidArray.remove(type);
        type2ViewArray.remove(type);
        if (mAdPlacementListener != null) {
            mAdPlacementListener.onAdClosed(adView, type);
        }
        if (adView != null) {
            adView.onDestroy();
            mClosedAds.add(adId);
        }
    }

    /**
     * Clears both fields even without a view, so an id whose load never finished is dropped
     * without being added to mClosedAds.
     */
    private void closeInterstitialAdInternal() {
        if (currentInterView != null) {
            currentInterView.onDestroy();
            mClosedAds.add(currentInterId);
        }
        currentInterId = null;
        currentInterView = null;
    }

    /**
     * Answers whether an ad id is configured, not whether an ad is loaded; video and fullscreen
     * both rely on the reward id and may start the one-time preload.
     */
    @JavascriptInterface
    public void checkAd(int type) {
        DebugLogUtil.d(TAG, "checkAd: type=" + type);
        switch (type) {
            case NanfengJavascriptInterface.AD_VIDEO: {
                boolean hasAd = !TextUtils.isEmpty(getRewardAid());
                if (!mPreloaded && hasAd) {
                    preloadRewardAd();
                    mPreloaded = true;
                }
                // JavascriptInterface methods run off the UI thread, so the reply is posted before
                // evaluateJavascript is called.
                mWebView.post(() -> mWebView.evaluateJavascript(
                        String.format("javascript:window.dk.checkAd.videoCallback(%b)", hasAd), null));
                break;
            }
            case NanfengJavascriptInterface.AD_FULLSCREEN: {
                boolean hasAd = !TextUtils.isEmpty(getRewardAid());
                if (!mPreloaded && hasAd) {
                    preloadRewardAd();
                    mPreloaded = true;
                }
                mWebView.post(() -> mWebView.evaluateJavascript(
                        String.format("javascript:window.dk.checkAd.fullscreenCallback(%b)", hasAd), null));
                break;
            }
            case NanfengJavascriptInterface.AD_INTERSTITIAL: {
                boolean hasAd = !TextUtils.isEmpty(getInterAid());
                mWebView.post(() -> mWebView.evaluateJavascript(
                        String.format("javascript:window.dk.checkAd.interstitialCallback(%b)", hasAd), null));
                break;
            }
        }
    }

    /**
     * Collects active banner ids, the current interstitial id (added even when null), reward ids
     * and closed ids; the result can hold nulls and duplicates.
     */
    public List<String> getAidsToDestroy() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < type2AidArray.size(); i++) {
            list.add(type2AidArray.get(type2AidArray.keyAt(i)));
        }
        list.add(currentInterId);
        list.addAll(rewardAdIds);
        list.addAll(mClosedAds);
        return list;
    }

    public String getBannerAid() {
        if (TextUtils.isEmpty(mBannerAid)) {
            // With an empty default, a missing key leaves the cache empty and prefs are read again
            // on every call.
            mBannerAid = WebPlusPrefs.getStringPrefs("nanfeng_banner_aid", "");
        }
        return mBannerAid;
    }

    public int getBannerAspectRatio() {
        // 配置值为宽高比，例如4:1，3:1，1:1等
        if (mBannerAspectRatio <= 0) {
            // A default of 0 makes showBannerAdInternal fall back to a ratio of 4.
            mBannerAspectRatio = WebPlusPrefs.getIntPrefs("nanfeng_banner_aspect_ratio", 0);
        }
        return mBannerAspectRatio;
    }

    @JavascriptInterface
    public void getHighScore() {
        DebugLogUtil.d(TAG, "getHighScore");
        // Scores are stored as strings per channel key; "0" is returned when none is saved.
        String score = WebPlusPrefs.getStringPrefs("nanfeng_score_" + mChannelId, "0");
        // %s inserts the stored string unquoted, so the page receives it as a number literal; the
        // second argument is fixed at 9999.
        mWebView.post(() -> mWebView.evaluateJavascript(
                String.format("javascript:window.dk.getHighScore.nativeCallback(%s, %d)", score, 9999), null));
    }

    public String getInterAid() {
        if (TextUtils.isEmpty(mInterAid)) {
            mInterAid = WebPlusPrefs.getStringPrefs("nanfeng_inter_aid", "");
        }
        return mInterAid;
    }

    public String getRewardAid() {
        if (TextUtils.isEmpty(mRewardAid)) {
            mRewardAid = WebPlusPrefs.getStringPrefs("nanfeng_reward_aid", "");
        }
        return mRewardAid;
    }

    public String getmChannelId() {
        return mChannelId;
    }

    public String getmPositionId() {
        return mPositionId;
    }

    @JavascriptInterface
    public void hideBannerAd() {
        // Keys are copied first because closeBannerAdInternal removes entries from type2AidArray,
        // which would shift indexes during the loop.
        mWebView.post(() -> {
            List<Integer> ads = new ArrayList<>();
            for (int i = 0; i < type2AidArray.size(); i++) {
                ads.add(type2AidArray.keyAt(i));
            }
            for (int type : ads) {
                closeBannerAdInternal(type);
            }
        });
    }

    public void onDestroy() {
        // Only drops the listener; later callbacks skip listener calls, and showRewardAd returns
        // early because it requires a listener.
        mAdPlacementListener = null;
    }

    @JavascriptInterface
    public void playAd(int type) {
        DebugLogUtil.d(TAG, "playAd: type=" + type);
        // Types 0 and 1 go to the reward ad and 2 to the interstitial, each only when its id is
        // configured; with no id the page gets no callback.
        switch (type) {
            case NanfengJavascriptInterface.AD_VIDEO:
            case NanfengJavascriptInterface.AD_FULLSCREEN: {
                if (!TextUtils.isEmpty(getRewardAid())) {
                    showRewardAd(type);
                }
                break;
            }
            case NanfengJavascriptInterface.AD_INTERSTITIAL: {
                if (!TextUtils.isEmpty(getInterAid())) {
                    showInterstitialAd(type);
                }
                break;
            }
        }
    }

    @JavascriptInterface
    public void preloadRewardAd() {
        // All listener callbacks below are empty, so the load result is never reported to the
        // page.
        String adId = getRewardAid();
        DebugLogUtil.d(TAG, "preloadRewardAd: adId=" + adId);

        long now = System.currentTimeMillis();
        // The first call stores its time and loads; every later call on this instance does
        // nothing.
        if (loadRewardAd_lastCalledTime == 0) {
            loadRewardAd_lastCalledTime = now;
            rewardAdIds.add(adId);
            mWebView.post(() -> {
                JJAdManager.getInstance().loadRewardAd(
                        mWebView.getContext(),
                        mPositionId + "/" + mChannelId,
                        adId,
                        new JJAdManager.LoadRewardListener() {

                            @Override
                            public void onClicked() {
                            }

                            @Override
                            public void onClosed() {
                            }

                            @Override
                            public void onDownloadFinished(String adId, String filePath) {
                            }

                            @Override
                            public void onDownloadStarted(String adId) {
                            }

                            @Override
                            public void onError(String adId) {
                            }

                            @Override
                            public void onInstalled(String adId, String packageName) {
                            }

                            @Override
                            public void onLoaded() {
                            }

                            @Override
                            public void onRewardedArrived(boolean b, String adId, RewardBundleModel rewardBundleModel) {
                            }

                            @Override
                            public void onShowed(String adId) {
                            }

                            @Override
                            public void onVideoComplete() {
                            }
                        });
            });
        }
    }

    public void setInterstitialAdCoolDown(long coolDown) {
        showInterstitialAd_coolDown = coolDown;
    }

    public void setmChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    public void setmPositionId(String mPositionId) {
        this.mPositionId = mPositionId;
    }

    @JavascriptInterface
    public void showBannerAd(String json) {
        // Malformed or empty JSON falls back to default params whose y is "", which matches no
        // case and keeps type 4.
        DebugLogUtil.d(TAG, "showBannerAd: params=" + json);
        BannerParams params;
        try {
            Gson gson = new Gson();
            params = gson.fromJson(json, BannerParams.class);
            if (params == null) {
                params = new BannerParams();
            }
        } catch (Exception e) {
            e.printStackTrace();
            params = new BannerParams();
        }

        // 根据y坐标判断是哪个槽位的广告
        int type = 4;
        // Maps y to a slot: "1" gives 128, "0" gives 4, "0.5" gives 16; any other value, such as
        // "0.3", stays 4.
        switch (params.y) {
            // 屏幕正上方
            case "1":
                type = 128;
                break;
            // 屏幕正下方
            case "0":
                type = 4;
                break;
            case "0.5":
                type = 16;
                break;
        }
        showBannerAdInternal(type);
    }

    /**
     * @param type 广告类型
     */
    @JavascriptInterface
    public void showBannerAdInternal(int type) {
        // Banner height is the web view width in dp divided by the ratio with integer division:
        // 360 dp at ratio 4 gives 90, at ratio 3 gives 120.
        DebugLogUtil.d(TAG, "showBannerAdInternal");
        DebugLogUtil.d(TAG, String.valueOf(type));
        String adId = getBannerAid();
        DebugLogUtil.d(TAG, adId);
        int ratio = getBannerAspectRatio();
        if (ratio <= 0) {
            // A missing or non-positive configured ratio becomes 4.
            ratio = 4;
        }
        DebugLogUtil.d(TAG, String.valueOf(ratio));
        int width = DeviceUtils.px2dp(mWebView.getContext(), mWebView.getWebView().getWidth());
        int height = width / ratio;
        int finalType = type;

        long now = System.currentTimeMillis();

        // One throttle is shared by every slot, so a second request within 1000 ms is dropped even
        // for a different slot; Math.abs also lets a call through when the clock moves backward.
        if (Math.abs(now - showBannerOrFeedAd_lastCalledTime) > 1000) {
            showBannerOrFeedAd_lastCalledTime = now;

            mWebView.post(() -> {
                // 关闭旧广告
                closeBannerAdInternal(finalType);
                // The id is stored before the request so onAdLoaded can tell whether the slot is
                // still wanted.
                type2AidArray.put(finalType, adId);

                JJAdManager.getInstance().getBannerAdView(
                        mWebView.getContext(),
                        mPositionId + "/" + mChannelId,
                        adId,
                        new JJAdManager.AdEventListener() {
                            @Override
                            public void onADDismissed() {
                            }

                            @Override
                            public void onADExposure(String adId) {
                            }

                            @Override
                            public void onAdClick() {
                            }

                            @Override
                            public void onAdClose() {
                                // Posted because closeBannerAdInternal touches the slot arrays,
                                // which the other steps change on the web view thread.
                                mWebView.post(() -> closeBannerAdInternal(finalType));
                            }

                            @Override
                            public void onError() {
                                mWebView.post(() -> {
                                    // Removing the id keeps a late view out of the slot; the page
                                    // then receives -1.
                                    type2AidArray.remove(finalType);
                                    if (mAdPlacementListener != null) {
                                        mAdPlacementListener.onAdResponseFailed(finalType);
                                    }
                                    // 回显到H5
                                    mWebView.evaluateJavascript(String.format("javascript:window.dk.showBannerAd.bannerCallback(%d)", STATUS_BANNER_AD_ERROR), null);
                                });
                            }

                            @Override
                            public void onAdLoaded(AdBaseView adBaseView) {
                                if (adBaseView == null) {
                                    // A null view is handled as a load error.
                                    onError();
                                } else {
                                    mWebView.post(() -> {
                                        // If the slot was closed meanwhile, for example by
                                        // hideBannerAd, its id is gone and the view is neither
                                        // stored nor reported, though the page still receives
                                        // success.
                                        if (type2AidArray.get(finalType) != null) {
                                            type2ViewArray.put(finalType, adBaseView);
                                            if (mAdPlacementListener != null) {
                                                mAdPlacementListener.onAdResponseSuccess(adBaseView, finalType, 0);
                                            }
                                        }
                                        mWebView.evaluateJavascript(String.format("javascript:window.dk.showBannerAd.bannerCallback(%d)", STATUS_BANNER_AD_SUCCESS), null);
                                    });
                                }
                            }
                        },
                        new AdPosition.Builder().setWidth(width).setHeight(height).build()
                );
            });
        }
    }

    /**
     * Last accepted banner request time, shared by all slots in showBannerAdInternal.
     */
    private long showBannerOrFeedAd_lastCalledTime = 0L;

    @JavascriptInterface
    public void showInterstitialAd(int type) {
        String adId = getInterAid();
        DebugLogUtil.d(TAG, "showInterstitialAd: adId=" + adId);

        long now = System.currentTimeMillis();
        // With the default 1000 ms cool-down, a call 800 ms after the last accepted one is
        // ignored, with no callback to the page.
        if (Math.abs(now - showInterstitialAd_lastCalledTime) > showInterstitialAd_coolDown) {
            showInterstitialAd_lastCalledTime = now;

            mWebView.post(() -> {
                // 先关闭旧广告
                closeInterstitialAdInternal();
                currentInterId = adId;

                JJAdManager.getInstance().getInterstitialAd(
                        mWebView.getContext(),
                        mPositionId + "/" + mChannelId,
                        adId,
                        new JJAdManager.AdEventListener() {
                            @Override
                            public void onADDismissed() {
                            }

                            @Override
                            public void onADExposure(String adId) {
                            }

                            @Override
                            public void onAdClick() {
                            }

                            @Override
                            public void onAdClose() {
                                mWebView.post(() -> {
                                    closeInterstitialAdInternal();
                                    mWebView.evaluateJavascript(String.format("javascript:window.dk.playAd.interstitialCallback(%d)", STATUS_AD_END), null);
                                });
                            }

                            @Override
                            public void onAdLoaded(AdBaseView adBaseView) {
                                mWebView.post(() -> {
                                    // If the ad was closed or failed meanwhile, the view is not
                                    // kept, but the page still receives the start status.
                                    if (!TextUtils.isEmpty(currentInterId)) {
                                        currentInterView = adBaseView;
                                    }
                                    mWebView.evaluateJavascript(String.format("javascript:window.dk.playAd.interstitialCallback(%d)", STATUS_AD_START), null);
                                });
                            }

                            @Override
                            public void onError() {
                                // Runs on the listener's thread without posting; the page hears of
                                // the error only when a placement listener is set, and failure is
                                // reported for slot 16.
                                currentInterId = null;
                                if (mAdPlacementListener != null) {
                                    mAdPlacementListener.onAdResponseFailed(16);
                                    mWebView.post(() -> mWebView.evaluateJavascript(String.format("javascript:window.dk.playAd.interstitialCallback(%d)", STATUS_AD_ERROR), null));
                                }
                            }
                        },
                        new AdPosition.Builder().setWidth(DeviceUtils.px2dp(mWebView.getContext(), mWebView.getWebView().getWidth()) - 120).setHeight(0).build()
                );
            });
        }
    }

    @JavascriptInterface
    public void showRanking() {
        DebugLogUtil.d(TAG, "showRanking");
        // Only shows a toast; nothing is sent back to the page.
        mWebView.post(() -> Toast.makeText(mWebView.getWebView().getContext(), "开发中，敬请期待", Toast.LENGTH_SHORT).show());
    }

    @JavascriptInterface
    public void showRewardAd(int type) {
        String adId = getRewardAid();
        DebugLogUtil.d(TAG, "showRewardAd: adId=" + adId);

        long now = System.currentTimeMillis();
        // Two gates: at least 1000 ms since the last accepted show, and a listener, which must be
        // an AdWebView, that has no loading view showing. Rejected calls give the page no
        // callback.
        if (Math.abs(now - showRewardAd_lastCalledTime) > 1000) {
            if (mAdPlacementListener != null && !((AdWebView) mAdPlacementListener).isLoadingViewShown()) {
                // The time is stored only after both gates pass, so a call refused because loading
                // is shown does not restart the throttle.
                showRewardAd_lastCalledTime = now;
                rewardAdIds.add(adId);

                mWebView.post(() -> {
                    ((AdWebView) mAdPlacementListener).showLoading();
                    // Flags are reset on the web view thread, where the listener callbacks also
                    // set them, before the ad is requested.
                    rewardAdRewarded = false;
                    rewardAdClicked = false;
                    String callback;
                    // Any type other than AD_FULLSCREEN answers through the video callback.
                    if (type == AD_FULLSCREEN) {
                        callback = "javascript:window.dk.playAd.fullscreenCallback(%d)";
                    } else {
                        callback = "javascript:window.dk.playAd.videoCallback(%d)";
                    }

                    JJAdManager.getInstance().showRewardAd(
                            mWebView.getContext(),
                            mPositionId + "/" + mChannelId,
                            adId,
                            new JJAdManager.LoadRewardListener() {

                                @Override
                                public void onClicked() {
                                    mWebView.post(() -> rewardAdClicked = true);
                                }

                                @Override
                                public void onClosed() {
                                    mWebView.post(() -> {
                                        // A click outranks a reward: clicked and rewarded gives
                                        // 10003, rewarded only gives 10001, neither gives 10002.
                                        int status = STATUS_AD_ABORT;
                                        if (rewardAdClicked) {
                                            status = STATUS_AD_END_WITH_CLICK;
                                        } else if (rewardAdRewarded) {
                                            status = STATUS_AD_END;
                                        }
                                        mWebView.evaluateJavascript(String.format(callback, status), null);
                                    });
                                }

                                @Override
                                public void onDownloadFinished(String adId, String filePath) {
                                }

                                @Override
                                public void onDownloadStarted(String adId) {
                                }

                                @Override
                                public void onError(String adId) {
                                    mWebView.post(() -> {
                                        // The nested post sends the error callback after
                                        // hideLoading and the toast have run.
                                        mWebView.post(() -> mWebView.evaluateJavascript(
                                                String.format(callback, STATUS_AD_ERROR), null));
                                        if (mAdPlacementListener != null) {
                                            ((AdWebView) mAdPlacementListener).hideLoading();
                                        }
                                        Toast.makeText(mWebView.getWebView().getContext(), "获取视频失败，请重试", Toast.LENGTH_SHORT).show();
                                    });
                                }

                                @Override
                                public void onInstalled(String adId, String packageName) {
                                }

                                @Override
                                public void onLoaded() {
                                }

                                @Override
                                public void onRewardedArrived(boolean b, String adId, RewardBundleModel rewardBundleModel) {
                                    // Posted so the flag changes on the same thread that reads it
                                    // in onClosed.
                                    mWebView.post(() -> rewardAdRewarded = true);
                                }

                                @Override
                                public void onShowed(String adId) {
                                    mWebView.post(() -> {
                                        // Loading is hidden once the ad shows, then the start
                                        // status goes to the page in a further post.
                                        if (mAdPlacementListener != null) {
                                            ((AdWebView) mAdPlacementListener).hideLoading();
                                        }
                                        mWebView.post(() -> mWebView.evaluateJavascript(
                                                String.format(callback, STATUS_AD_START), null));
                                    });
                                }

                                @Override
                                public void onVideoComplete() {
                                }
                            });
                });
            }
        }
    }

    @JavascriptInterface
    public void submitRanking(String score) {
        DebugLogUtil.d(TAG, "submitRanking: score=" + score);

        try {
            Float localScore = Float.parseFloat(score);
            float remoteScore = Float.parseFloat(WebPlusPrefs.getStringPrefs("nanfeng_score_" + mChannelId, "0"));
            if (localScore > remoteScore) {
                WebPlusPrefs.setStringPrefs("nanfeng_score_" + mChannelId, score);
            }
            mWebView.post(() -> mWebView.evaluateJavascript(
                    String.format("javascript:window.dk.submitRanking.nativeCallback(%d)", 0), null));
        } catch (Exception e) {
            DebugLogUtil.e(TAG, "submitRanking error", e);
            mWebView.post(() -> mWebView.evaluateJavascript(
                    String.format("javascript:window.dk.submitRanking.nativeCallback(%d)", -1), null));
        }
    }

    @JavascriptInterface
    public void submitUserAction(int type) {
        DebugLogUtil.d(TAG, "submitUserAction: type=" + type);
        mWebView.post(() -> mWebView.evaluateJavascript(
                String.format("javascript:window.dk.submitUserAction.nativeCallback(%d)", 0), null));
    }

    /**
     * Gson target for showBannerAd; only y is read, and fields missing from the JSON keep their ""
     * default.
     */
    public static class BannerParams {
        private String width = "";
        private String height = "";
        private String x = "";
        private String y = "";
    }
}
