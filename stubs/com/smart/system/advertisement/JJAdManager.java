// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smart.system.advertisement.config.AdConfigData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry of the in-house ad SDK. The stand-in serves every slot itself with a placeholder ad built
 * from the request (slot id as title, a plain description, a solid colour), answering through the
 * listeners the caller passes, on the main thread. A request before init or with an empty slot id
 * is refused through the listener's error path. Shown, clicked and closed placeholders report
 * those events; a reward is reported only after its placeholder was shown and then closed.
 */
public class JJAdManager {

    // ---- listeners -------------------------------------------------------------------------

    /** Events of a banner, interstitial or template ad. */
    public interface AdEventListener {
        default void onAdLoaded(AdBaseView adView) {
        }

        default void onError() {
        }

        default void onError(int code, String message) {
        }

        default void onADExposure(String adId) {
        }

        default void onAdShow() {
        }

        default void onAdClick() {
        }

        default void onAdClose() {
        }

        default void onADDismissed() {
        }

        default void onRenderSuccess() {
        }

        default void onVideoLoad(AdBaseView adView) {
        }

        default void onVideoStart() {
        }

        default void onVideoPause() {
        }

        default void onVideoResume() {
        }

        default void onVideoEnd() {
        }

        default void onVideoError(int code, String message) {
        }

        default void onDislikeShow() {
        }

        default void onDislikeSelected(int position, String value, boolean enforce) {
        }

        default void onDislikeCancel() {
        }
    }

    /** Events of an ad loaded by a partner loader. */
    public interface AdListener {
        default void onLoaded(AdConfigData config) {
        }

        default void onError(AdConfigData config, String code, String message) {
        }

        default void preLoadedAd(boolean success, AdConfigData config, String code, String message) {
        }

        default void onADExposure() {
        }

        default void onADExposure(String adId) {
        }

        default void onAdShowSuccess(AdConfigData config) {
        }

        default void onAdClick() {
        }

        default void onAdClick(AdConfigData config) {
        }

        default void onAdClicked() {
        }

        default void onADDismissed() {
        }

        default void onAdClose() {
        }

        default void onAdClosed(boolean byUser) {
        }

        default void onClosed(AdConfigData config) {
        }
    }

    /** Answer of a draw (full-screen video feed) ad request. */
    public interface DrawAdEventListener extends AdListener {
        default void onDrawAdLoad(List<AdBaseView> adViews) {
        }
    }

    /** Answer of a partner's list load: its template views and self-rendered data. */
    public interface AdLoadListener extends AdEventListener {
        default void onAdLoadResult(List<AdBaseView> adViews, List<AdBaseData> adDatas, AdConfigData config, String code, String message, int mode) {
        }
    }

    /** A load answer of an ad task. */
    public interface AdLoadCallback extends AdListener {
    }

    /** Answer of a feed ad load by a partner loader. */
    public interface FeedAdListener {
        default void onFeedResult(List<AdBaseView> adViews, List<AdBaseData> adDatas, AdConfigData config, String code, String message, int mode) {
        }

        default void onError(List<AdBaseView> adViews, List<AdBaseData> adDatas, AdConfigData config, String code, String message, int mode) {
        }

        default void preLoadedAd(boolean success, AdConfigData config, String code, String message) {
        }
    }

    /** Answer of a partner loader's request. */
    public interface LoadCallback {
        default void onSuccess(List<AdBaseView> adViews, List<AdBaseData> adDatas, AdConfigData config, String code, String message, int mode) {
        }

        default void onFail(List<AdBaseView> adViews, List<AdBaseData> adDatas, AdConfigData config, String code, String message, int mode) {
        }

        default void preLoadedAd(boolean success, AdConfigData config, String code, String message) {
        }
    }

    /** Told when an ad closes. */
    public interface LoadListener {
        default void onAdClose() {
        }
    }

    /** Answer of a feed ad request: self-rendered data and template views. */
    public interface ADNativeUnifiedListener {
        default void loadAdSuccess(List<AdBaseData> nativeAdList, List<AdBaseView> adViewList) {
        }

        default void loadAdSuccess(List<AdBaseView> adViewList) {
        }

        default void removeView(AdBaseView adView) {
        }
    }

    /** Answer of a preload. */
    public interface PreLoadAdEventListener {
        default void preLoadedAd(boolean success) {
        }
    }

    /** Events of a reward video shown through JJAdManager. */
    public interface LoadRewardListener {
        default void onLoaded() {
        }

        default void onError(String adId) {
        }

        default void onShowed(String adId) {
        }

        default void onClicked() {
        }

        default void onVideoComplete() {
        }

        default void onRewardedArrived(boolean valid, String adId, RewardBundleModel model) {
        }

        default void onClosed() {
        }

        default void onDownloadStarted(String adId) {
        }

        default void onDownloadFinished(String adId, String filePath) {
        }

        default void onInstalled(String adId, String packageName) {
        }
    }

    /** Events of a reward video in a partner loader. */
    public interface RewardAdListener {
        default void onLoaded(AdConfigData config) {
        }

        default void onLoadFailed(int code, String message, AdConfigData config) {
        }

        default void onLoadFail(int code, String message, AdConfigData config) {
        }

        default void preLoadedAd(boolean success, AdConfigData config, String code, String message) {
        }

        default void onShowed(String adId) {
        }

        default void onClicked() {
        }

        default void onVideoComplete() {
        }

        default void onRewardedArrived(boolean valid, String adId, RewardBundleModel model) {
        }

        default void onClosed() {
        }

        default void onDownloadStarted(String adId) {
        }

        default void onDownloadFinished(String adId, String filePath) {
        }

        default void onInstalled(String adId, String packageName) {
        }
    }

    /** Events of a reward video in a partner handler. */
    public interface RewardListener {
        default void onError(int code, String message, AdConfigData config) {
        }

        default void onAdShow(AdConfigData config) {
        }

        default void onReward() {
        }

        default void onAdClose() {
        }
    }

    /** Events of a splash ad. */
    public interface LoadSplashListener {
        default void onAdLoaded() {
        }

        default void onError(String code, String message) {
        }

        default void onError(AdConfigData config, String code, String message) {
            onError(code, message);
        }

        default void onADExposure() {
        }

        default void onAdClick() {
        }

        default void onAdClicked(AdConfigData config) {
        }

        default void onTTAdClick() {
        }

        default void onAdSkip() {
        }

        default void onADDismissed() {
        }

        default void onAdClose() {
        }

        default void onClosed(AdConfigData config) {
        }

        default void onTimeout() {
        }

        default void onGlobalTimeout() {
        }

        /** Where to go when the splash ends; null to stay. */
        default Intent getSplashCloseIntent() {
            return null;
        }
    }

    /** Receives the SDK's statistics events. */
    public interface AppStatAgent {
        default void onEvent(Context context, String eventId) {
        }

        default void onEvent(Context context, String eventId, String value) {
        }

        default void onEvent(Context context, String eventId, Map<String, String> extra) {
        }
    }

    /** Told of the running total of exposures. */
    public interface CallBack {
        default void adTotalExposuredCount(int count) {
        }
    }

    // ---- state -----------------------------------------------------------------------------

    /** Splash placeholders end by themselves this long after they were shown. */
    static final long SPLASH_SHOW_MS = 5000;

    public static AppStatAgent sAppStatAgent;
    private static final JJAdManager sInstance = new JJAdManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<AdBaseView>> viewsByAdId = new HashMap<>();
    private final Map<String, Integer> preloaded = new HashMap<>();
    private Context appContext;
    private AdSdkConfig config;
    private boolean initialized;
    private boolean foreground;
    private CallBack callBack;
    private CustomSdkController customSdkController;
    private BaiduSdkPermissionController baiduSdkPermController;
    private String oaid;
    private int totalExposureCount;

    public static JJAdManager getInstance() {
        return sInstance;
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static void setAppStatAgent(AppStatAgent agent) {
        sAppStatAgent = agent;
    }

    public static AppStatAgent getAppStatAgent() {
        return sAppStatAgent;
    }

    /** Reports the click on an ad of a configured source to the statistics agent. */
    public static void onAdClick(AdConfigData config) {
        AppStatAgent agent = sAppStatAgent;
        Context context = sInstance.appContext;
        if (agent != null && context != null && config != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("adId", String.valueOf(config.adId));
            extra.put("partner", String.valueOf(config.partnerName));
            agent.onEvent(context, "ad_click", extra);
        }
    }

    // ---- init and settings -----------------------------------------------------------------

    public void init(Context context, AdSdkConfig config) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.initialized = true;
    }

    public void init(Context context, boolean foreground) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.foreground = foreground;
        this.initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void start(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public String getSmartLibsChannel() {
        return config != null ? config.getSmartLibsChannel() : null;
    }

    /** Whether ads may show over the lock screen; the app sets no such option. */
    public boolean isShowWhenLocked() {
        return false;
    }

    public void setCustomSdkController(CustomSdkController controller) {
        this.customSdkController = controller;
    }

    public CustomSdkController getCustomSdkController() {
        return customSdkController;
    }

    public void setBaiduSdkPermController(BaiduSdkPermissionController controller) {
        this.baiduSdkPermController = controller;
    }

    public BaiduSdkPermissionController getBaiduSdkPermController() {
        return baiduSdkPermController;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }

    public synchronized int getTotalExposureCount() {
        return totalExposureCount;
    }

    public synchronized void autoincreamentTotalExposureCount() {
        totalExposureCount++;
    }

    public synchronized void clearTotalExposureCount() {
        totalExposureCount = 0;
    }

    // ---- page lifecycle --------------------------------------------------------------------

    public void onResume(List<String> adIds, Context context) {
    }

    public void onPause(List<String> adIds, Context context) {
    }

    /** Destroys the placeholders of these slots. */
    public void onDestroy(List<String> adIds, Context context) {
        onDestroy(adIds);
    }

    public void onDestroy(List<String> adIds) {
        if (adIds == null) {
            return;
        }
        for (String adId : adIds) {
            List<AdBaseView> views;
            synchronized (viewsByAdId) {
                views = viewsByAdId.remove(adId);
            }
            if (views != null) {
                for (AdBaseView view : views) {
                    view.onDestroy();
                }
            }
        }
    }

    // ---- requests --------------------------------------------------------------------------

    private boolean refused(String adId) {
        return !initialized || TextUtils.isEmpty(adId);
    }

    private static String refusal(String adId) {
        return TextUtils.isEmpty(adId) ? "empty ad id" : "ad sdk not initialized";
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private void exposed(String adId) {
        autoincreamentTotalExposureCount();
        CallBack cb = callBack;
        if (cb != null) {
            cb.adTotalExposuredCount(getTotalExposureCount());
        }
        AppStatAgent agent = sAppStatAgent;
        if (agent != null && appContext != null) {
            agent.onEvent(appContext, "ad_exposure", adId);
        }
    }

    private void keep(String adId, AdBaseView view) {
        synchronized (viewsByAdId) {
            List<AdBaseView> list = viewsByAdId.get(adId);
            if (list == null) {
                list = new ArrayList<>();
                viewsByAdId.put(adId, list);
            }
            list.add(view);
        }
    }

    private static AdConfigData configOf(String adId) {
        return new AdConfigData(adId, adId);
    }

    /** Feed ads: count self-rendered placeholders (at least one). A refusal answers with two empty lists. */
    public void getFeedAdView(final Context context, final String scene, final String adId, final int count, boolean fromCache,
                              final ADNativeUnifiedListener listener, final AdPosition position) {
        final boolean refused = refused(adId);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<AdBaseData> datas = new ArrayList<>();
                if (!refused) {
                    for (int i = 0; i < Math.max(1, count); i++) {
                        final PlaceholderAdData data = new PlaceholderAdData(adId, configOf(adId));
                        datas.add(data);
                    }
                    synchronized (preloaded) {
                        preloaded.remove(adId);
                    }
                }
                listener.loadAdSuccess(datas, Collections.<AdBaseView>emptyList());
            }
        });
    }

    /** Preloads a feed slot; the answer says whether a placeholder is ready. */
    public void preLoadFeedAd(Context context, final String posId, final String adId, final int count,
                              final PreLoadAdEventListener listener, AdPosition position) {
        final boolean refused = refused(adId);
        if (!refused) {
            synchronized (preloaded) {
                preloaded.put(adId, Math.max(1, count));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.preLoadedAd(!refused);
                }
            }
        });
    }

    /** A banner: a placeholder view the caller lays out. */
    public void getBannerAdView(final Context context, String scene, final String adId, final AdEventListener listener, AdPosition position) {
        final boolean refused = refused(adId);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (refused) {
                    listener.onError();
                    listener.onError(-1, refusal(adId));
                    return;
                }
                PlaceholderAdView view = new PlaceholderAdView(context, adId, configOf(adId), new PlaceholderAdView.Events() {
                    @Override
                    public void onShown(PlaceholderAdView v) {
                        exposed(adId);
                        listener.onAdShow();
                        listener.onADExposure(adId);
                    }

                    @Override
                    public void onClicked(PlaceholderAdView v) {
                        listener.onAdClick();
                    }

                    @Override
                    public void onClosed(PlaceholderAdView v) {
                        listener.onAdClose();
                        listener.onADDismissed();
                    }
                });
                keep(adId, view);
                listener.onAdLoaded(view);
                listener.onRenderSuccess();
            }
        });
    }

    public void getInterstitialAd(Context context, String scene, String adId, AdEventListener listener) {
        getInterstitialAd(context, scene, adId, listener, null);
    }

    /** An interstitial: the placeholder is shown over the activity in a dialog with a close button. */
    public void getInterstitialAd(final Context context, String scene, final String adId, final AdEventListener listener, AdPosition position) {
        final boolean refused = refused(adId) || !(context instanceof Activity);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (refused || isDestroy((Activity) context)) {
                    listener.onError();
                    listener.onError(-1, refused(adId) ? refusal(adId) : "no activity to show on");
                    return;
                }
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
                PlaceholderAdView view = new PlaceholderAdView(context, adId, configOf(adId), new PlaceholderAdView.Events() {
                    @Override
                    public void onShown(PlaceholderAdView v) {
                        exposed(adId);
                        listener.onAdShow();
                        listener.onADExposure(adId);
                    }

                    @Override
                    public void onClicked(PlaceholderAdView v) {
                        listener.onAdClick();
                    }

                    @Override
                    public void onClosed(PlaceholderAdView v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        listener.onAdClose();
                        listener.onADDismissed();
                    }
                });
                keep(adId, view);
                listener.onAdLoaded(view);
                listener.onRenderSuccess();
                int size = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                FrameLayout root = new FrameLayout(context);
                root.addView(view, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
                dialog.setContentView(root);
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    /** A splash: the placeholder fills the container; skip, click and its end are reported. */
    public void showSplashAd(final Activity activity, String scene, final ViewGroup container, final String adId,
                             final LoadSplashListener listener, boolean isNeedFinish, AdPosition position) {
        final boolean refused = refused(adId) || container == null;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (refused || isDestroy(activity)) {
                    listener.onError("-1", refused(adId) ? refusal(adId) : "no container");
                    return;
                }
                final AdConfigData cfg = configOf(adId);
                final boolean[] ended = {false};
                final PlaceholderAdView[] holder = new PlaceholderAdView[1];
                final Runnable end = new Runnable() {
                    @Override
                    public void run() {
                        if (!ended[0]) {
                            ended[0] = true;
                            container.removeView(holder[0]);
                            listener.onADDismissed();
                            listener.onClosed(cfg);
                        }
                    }
                };
                holder[0] = new PlaceholderAdView(activity, adId, cfg, new PlaceholderAdView.Events() {
                    @Override
                    public void onShown(PlaceholderAdView v) {
                        exposed(adId);
                        listener.onADExposure();
                        mainHandler.postDelayed(end, SPLASH_SHOW_MS);
                    }

                    @Override
                    public void onClicked(PlaceholderAdView v) {
                        listener.onAdClick();
                        listener.onAdClicked(cfg);
                    }

                    @Override
                    public void onClosed(PlaceholderAdView v) {
                        if (!ended[0]) {
                            ended[0] = true;
                            mainHandler.removeCallbacks(end);
                            listener.onAdSkip();
                        }
                    }
                });
                holder[0].closeButton.setText("跳过");
                keep(adId, holder[0]);
                container.addView(holder[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdLoaded();
            }
        });
    }

    /** Loads a reward video; its placeholder shows on showRewardAd. */
    public void loadRewardAd(Context context, String posId, final String adId, final LoadRewardListener listener) {
        final boolean refused = refused(adId);
        if (!refused) {
            synchronized (preloaded) {
                preloaded.put(adId, 1);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (refused) {
                    listener.onError(adId);
                } else {
                    listener.onLoaded();
                }
            }
        });
    }

    /**
     * Shows a reward video: a full-screen placeholder with a close button. Shown, clicked and closed
     * are reported; the reward arrives only when the shown placeholder is closed, before onClosed.
     */
    public void showRewardAd(final Context context, String posId, final String adId, final LoadRewardListener listener) {
        final boolean refused = refused(adId) || !(context instanceof Activity);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (refused || isDestroy((Activity) context)) {
                    listener.onError(adId);
                    return;
                }
                synchronized (preloaded) {
                    preloaded.remove(adId);
                }
                listener.onLoaded();
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                final boolean[] shown = {false};
                PlaceholderAdView view = new PlaceholderAdView(context, adId, configOf(adId), new PlaceholderAdView.Events() {
                    @Override
                    public void onShown(PlaceholderAdView v) {
                        shown[0] = true;
                        exposed(adId);
                        listener.onShowed(adId);
                    }

                    @Override
                    public void onClicked(PlaceholderAdView v) {
                        listener.onClicked();
                    }

                    @Override
                    public void onClosed(PlaceholderAdView v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (shown[0]) {
                            listener.onVideoComplete();
                            RewardBundleModel model = new RewardBundleModel();
                            model.setServerSideVerify(false);
                            model.setTransId(adId + "-" + System.currentTimeMillis());
                            listener.onRewardedArrived(true, adId, model);
                        }
                        listener.onClosed();
                    }
                });
                keep(adId, view);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    /** A draw (full-screen video feed) ad: a placeholder view for the caller to lay out. */
    public void getDrawAdView(final Context context, String channel, final String adId, int index,
                              final DrawAdEventListener listener, AdPosition position) {
        final boolean refused = refused(adId);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                final AdConfigData cfg = configOf(adId);
                if (refused) {
                    listener.onError(cfg, "-1", refusal(adId));
                    return;
                }
                PlaceholderAdView view = new PlaceholderAdView(context, adId, cfg, new PlaceholderAdView.Events() {
                    @Override
                    public void onShown(PlaceholderAdView v) {
                        exposed(adId);
                        listener.onADExposure();
                        listener.onADExposure(adId);
                    }

                    @Override
                    public void onClicked(PlaceholderAdView v) {
                        listener.onAdClick();
                        listener.onAdClick(cfg);
                    }

                    @Override
                    public void onClosed(PlaceholderAdView v) {
                        listener.onAdClose();
                        listener.onClosed(cfg);
                    }
                });
                keep(adId, view);
                listener.onLoaded(cfg);
                List<AdBaseView> views = new ArrayList<>();
                views.add(view);
                listener.onDrawAdLoad(views);
            }
        });
    }
}
