// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no revenue; it reads the ad config from the server and hands each slot load to the partner layer.
package com.smart.system.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.smart.system.advertisement.config.AdConfigData;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adconfig.AdConfigCache;
import adsmanager.AdManagerFactory;
import adsmanager.BaseAdManager;

/**
 * Entry of the in-house ad SDK. init fetches the ad config (slot id -> its partner sources) from the
 * server into AdConfigCache; each load waits for it, then goes to the manager that AdManagerFactory
 * gives for the slot's first source (by its partner name), whose loaders answer through the
 * listeners the caller passes. A load before init, or for a slot without a source or partner
 * manager, is refused through the listener's error path.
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
        /** The loader's view of a loaded banner or interstitial. */
        default void onAdViewLoaded(AdBaseView adView) {
        }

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

        /** A draw loader's view reaches the caller as a list of one. */
        @Override
        default void onAdViewLoaded(AdBaseView adView) {
            onDrawAdLoad(Collections.singletonList(adView));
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

        /** A partner loader's click with its source reaches onAdClick, as its error reaches onError. */
        default void onAdClicked(AdConfigData config) {
            onAdClick();
        }

        default void onTTAdClick() {
        }

        default void onAdSkip() {
        }

        default void onADDismissed() {
        }

        default void onAdClose() {
        }

        /** A partner loader's close with its source reaches onAdClose. */
        default void onClosed(AdConfigData config) {
            onAdClose();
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

    /** Where the SDK reads its ad config: {"code":0,"data":{slot id: [source, ...]}}. */
    static final String CONFIG_URL = "http://ad.service.example/api/ad/config.do";
    private static final String TAG = "JJAdManager";

    public static AppStatAgent sAppStatAgent;
    private static final JJAdManager sInstance = new JJAdManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Loads waiting for the ad config. */
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean configLoaded;
    private Context appContext;
    private AdSdkConfig config;
    private boolean initialized;
    private boolean foreground;
    private CallBack callBack;
    private CustomSdkController customSdkController;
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
        fetchConfig();
    }

    public void init(Context context, boolean foreground) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.foreground = foreground;
        this.initialized = true;
        fetchConfig();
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
    }

    public void setOaid(String oaid) {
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

    // ---- ad config -------------------------------------------------------------------------

    /** Reads the slots' sources from the server on a worker thread; the waiting loads run once they are in AdConfigCache. */
    private void fetchConfig() {
        synchronized (waiting) {
            configLoaded = false;
        }
        new Thread(() -> {
            Map<String, List<AdConfigData>> slots = null;
            try {
                slots = readConfig();
            } catch (Exception e) {
                Log.w(TAG, "ad config not read: " + e);
            }
            final Map<String, List<AdConfigData>> read = slots;
            mainHandler.post(() -> {
                AdConfigCache.getAdConfigMap().clear();
                if (read != null) {
                    AdConfigCache.getAdConfigMap().putAll(read);
                }
                List<Runnable> ready;
                synchronized (waiting) {
                    configLoaded = true;
                    ready = new ArrayList<>(waiting);
                    waiting.clear();
                }
                for (Runnable load : ready) {
                    load.run();
                }
            });
        }, "JJAdConfig").start();
    }

    private static Map<String, List<AdConfigData>> readConfig() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(CONFIG_URL).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            Gson gson = new Gson();
            JsonObject answer = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            Map<String, List<AdConfigData>> slots = gson.fromJson(answer.get("data"),
                    new TypeToken<Map<String, List<AdConfigData>>>() {
                    }.getType());
            if (slots == null) {
                return null;
            }
            for (Map.Entry<String, List<AdConfigData>> slot : slots.entrySet()) {
                for (AdConfigData source : slot.getValue()) {
                    source.adId = slot.getKey();
                }
            }
            return slots;
        } finally {
            connection.disconnect();
        }
    }

    /** The source a slot's loads go to: its first configured one. */
    private static AdConfigData sourceOf(String adId) {
        List<AdConfigData> sources = AdConfigCache.getAdConfigMap().get(adId);
        return sources == null || sources.isEmpty() ? null : sources.get(0);
    }

    private interface Load {
        void run(BaseAdManager manager, AdConfigData source);
    }

    /**
     * Once the ad config is in (on the main thread), hands the load to the partner manager of the slot's
     * source, initialised first; refuse answers when the SDK is not initialised or there is none.
     */
    private void route(final Context context, final String adId, final Load load, final Runnable refuse) {
        if (!initialized) {
            mainHandler.post(refuse);
            return;
        }
        Runnable routed = () -> {
            AdConfigData source = sourceOf(adId);
            BaseAdManager manager = source == null ? null : AdManagerFactory.getInstance().getManager(context, source);
            if (manager == null) {
                refuse.run();
                return;
            }
            manager.initSdk(context, source);
            load.run(manager, source);
        };
        synchronized (waiting) {
            if (!configLoaded) {
                waiting.add(routed);
                return;
            }
        }
        mainHandler.post(routed);
    }

    private static AdPosition positionOf(AdPosition position) {
        return position != null ? position : new AdPosition();
    }

    private static String noSource(String adId) {
        return "no ad source for " + adId;
    }

    // ---- page lifecycle --------------------------------------------------------------------

    public void onResume(List<String> adIds, Context context) {
    }

    public void onPause(List<String> adIds, Context context) {
    }

    /** Releases the loaders of these slots in this context (the partner managers' destroy step). */
    public void onDestroy(List<String> adIds, Context context) {
        if (adIds == null) {
            return;
        }
        for (String adId : adIds) {
            BaseAdManager manager = AdManagerFactory.getInstance().obtainManager(sourceOf(adId));
            if (manager != null) {
                manager.preloadSplashAd(adId, context);
            }
        }
    }

    public void onDestroy(List<String> adIds) {
        onDestroy(adIds, appContext);
    }

    // ---- requests --------------------------------------------------------------------------

    /** Feed ads: the partner's template views and self-rendered data; a refusal answers with two empty lists. */
    public void getFeedAdView(final Context context, final String scene, final String adId, final int count, boolean fromCache,
                              final ADNativeUnifiedListener listener, final AdPosition position) {
        route(context, adId, (manager, source) -> manager.loadFeedAd(context, scene, source, count, false, new FeedAdListener() {
            @Override
            public void onFeedResult(List<AdBaseView> adViews, List<AdBaseData> adDatas, AdConfigData config, String code, String message, int mode) {
                answerFeed(listener, adDatas, adViews);
            }
        }, positionOf(position)), () -> answerFeed(listener, null, null));
    }

    private static void answerFeed(ADNativeUnifiedListener listener, List<AdBaseData> datas, List<AdBaseView> views) {
        if (listener != null) {
            listener.loadAdSuccess(datas != null ? datas : Collections.<AdBaseData>emptyList(),
                    views != null ? views : Collections.<AdBaseView>emptyList());
        }
    }

    /** Preloads a feed slot: the answer says whether the slot has a source its partner serves. */
    public void preLoadFeedAd(Context context, final String posId, final String adId, final int count,
                              final PreLoadAdEventListener listener, AdPosition position) {
        if (listener != null) {
            route(context, adId, (manager, source) -> listener.preLoadedAd(true), () -> listener.preLoadedAd(false));
        }
    }

    /** A banner: the partner loader's view, for the caller to lay out. */
    public void getBannerAdView(final Context context, final String scene, final String adId, final AdEventListener listener, final AdPosition position) {
        route(context, adId, (manager, source) -> manager.loadBannerAd(context, scene, source, new EventAnswer(listener), positionOf(position)),
                () -> refuse(listener, adId));
    }

    public void getInterstitialAd(Context context, String scene, String adId, AdEventListener listener) {
        getInterstitialAd(context, scene, adId, listener, null);
    }

    /** An interstitial: the partner loader shows it over the activity. */
    public void getInterstitialAd(final Context context, final String scene, final String adId, final AdEventListener listener, final AdPosition position) {
        route(context, adId, (manager, source) -> manager.loadInterstitialAd(context, scene, source, new EventAnswer(listener), positionOf(position)),
                () -> refuse(listener, adId));
    }

    private static void refuse(AdEventListener listener, String adId) {
        if (listener != null) {
            listener.onError();
            listener.onError(-1, noSource(adId));
        }
    }

    /** A splash: the partner loader shows it in the container and reports to the listener. */
    public void showSplashAd(final Activity activity, final String scene, final ViewGroup container, final String adId,
                             final LoadSplashListener listener, final boolean isNeedFinish, final AdPosition position) {
        route(activity, adId, (manager, source) -> manager.loadSplashAd(activity, scene, container, source, listener, isNeedFinish, positionOf(position)),
                () -> {
                    if (listener != null) {
                        listener.onError("-1", noSource(adId));
                    }
                });
    }

    /** Prepares a reward video: the answer says whether the slot has a source its partner serves. */
    public void loadRewardAd(Context context, String posId, final String adId, final LoadRewardListener listener) {
        if (listener != null) {
            route(context, adId, (manager, source) -> listener.onLoaded(), () -> listener.onError(adId));
        }
    }

    /** Shows a reward video through the partner loader; its events, the reward among them, go to the listener. */
    public void showRewardAd(final Context context, final String posId, final String adId, final LoadRewardListener listener) {
        route(context, adId, (manager, source) -> manager.loadRewardAd(context, posId, source, "", "", new RewardAnswer(adId, listener), false),
                () -> {
                    if (listener != null) {
                        listener.onError(adId);
                    }
                });
    }

    /** A draw (full-screen video feed) ad: the partner loader's views, for the caller to lay out. */
    public void getDrawAdView(final Context context, final String channel, final String adId, final int index,
                              final DrawAdEventListener listener, final AdPosition position) {
        route(context, adId, (manager, source) -> manager.loadDrawAd(context, channel, source, index, listener, positionOf(position)),
                () -> {
                    if (listener != null) {
                        listener.onError(null, "-1", noSource(adId));
                    }
                });
    }

    // ---- answers of the partner loaders ----------------------------------------------------

    /** Hands a partner loader's banner or interstitial events to the app's listener. */
    private static final class EventAnswer implements AdListener {
        private final AdEventListener listener;

        EventAnswer(AdEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdViewLoaded(AdBaseView adView) {
            if (listener != null) {
                listener.onAdLoaded(adView);
                listener.onRenderSuccess();
            }
        }

        @Override
        public void onError(AdConfigData config, String code, String message) {
            if (listener != null) {
                listener.onError();
                int number;
                try {
                    number = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    number = -1;
                }
                listener.onError(number, message);
            }
        }

        @Override
        public void onADExposure() {
            onADExposure("");
        }

        @Override
        public void onADExposure(String adId) {
            if (listener != null) {
                listener.onAdShow();
                listener.onADExposure(adId);
            }
        }

        @Override
        public void onAdShowSuccess(AdConfigData config) {
            onADExposure("");
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        public void onAdClick(AdConfigData config) {
            onAdClick();
        }

        @Override
        public void onAdClicked() {
            onAdClick();
        }

        @Override
        public void onADDismissed() {
            if (listener != null) {
                listener.onADDismissed();
            }
        }

        @Override
        public void onAdClose() {
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onAdClosed(boolean byUser) {
            onAdClose();
        }

        @Override
        public void onClosed(AdConfigData config) {
            onAdClose();
        }
    }

    /** Hands a partner loader's reward video events to the app's listener. */
    private static final class RewardAnswer implements RewardAdListener {
        private final String adId;
        private final LoadRewardListener listener;

        RewardAnswer(String adId, LoadRewardListener listener) {
            this.adId = adId;
            this.listener = listener;
        }

        @Override
        public void onLoaded(AdConfigData config) {
            if (listener != null) {
                listener.onLoaded();
            }
        }

        @Override
        public void onLoadFailed(int code, String message, AdConfigData config) {
            if (listener != null) {
                listener.onError(adId);
            }
        }

        @Override
        public void onLoadFail(int code, String message, AdConfigData config) {
            onLoadFailed(code, message, config);
        }

        @Override
        public void onShowed(String ecpm) {
            if (listener != null) {
                listener.onShowed(ecpm);
            }
        }

        @Override
        public void onClicked() {
            if (listener != null) {
                listener.onClicked();
            }
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onRewardedArrived(boolean valid, String ecpm, RewardBundleModel model) {
            if (listener != null) {
                listener.onRewardedArrived(valid, ecpm, model);
            }
        }

        @Override
        public void onClosed() {
            if (listener != null) {
                listener.onClosed();
            }
        }

        @Override
        public void onDownloadStarted(String appName) {
            if (listener != null) {
                listener.onDownloadStarted(appName);
            }
        }

        @Override
        public void onDownloadFinished(String appName, String filePath) {
            if (listener != null) {
                listener.onDownloadFinished(appName, filePath);
            }
        }

        @Override
        public void onInstalled(String appName, String packageName) {
            if (listener != null) {
                listener.onInstalled(appName, packageName);
            }
        }
    }
}
