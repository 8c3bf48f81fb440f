/*
 * Routes ad requests for one ad source through a lazily created singleton. Only splash ads are
 * actually loaded; banner, feed and interstitial requests are answered at once with an error
 * through the caller's listener. The constructor checks by reflection whether the SDK classes are
 * present and, if so, forwards the SDK's statistics events to the agent JJAdManager holds.
 * loadSplashAd initializes the SDK on first use, then reuses or creates a ZhitouSplashAd per
 * partner position id, cached in a weak map. The three preload methods act on those cached
 * loaders, destroying, resuming or pausing them.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adsmanager.BaseAdManager;

import com.smart.sdk.zhitouadvertise.JJZhitouAdConfig;
import com.smart.sdk.zhitouadvertise.JJZhitouAdSDK;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import adconfig.AdConfigCache;

import splash.ZhitouSplashAd;

import logging.Logger2;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ZhitouAdManager extends BaseAdManager {

    /**
     * volatile is required by the double-checked locking in getInstance, so another thread never
     * sees a half-constructed instance.
     */
    private static volatile ZhitouAdManager instance;
    /**
     * Set once in the constructor from isSdkPresent; when false, every SDK call is skipped and
     * splash loads fail.
     */
    private boolean supportsSdk;
    /**
     * Becomes true after the first initAdSDK call, so later initSdk calls do nothing; access is
     * not synchronized.
     */
    private boolean sdkInitialized;
    /**
     * Keyed by AdConfigData.partnerPosId; as a WeakHashMap, an entry can disappear once its key
     * string is no longer strongly referenced, and the next lookup then builds a new loader.
     */
    private Map<String, BaseAdLoader> adInstances;

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from each building one.
     */
    public static ZhitouAdManager getInstance() {
        if (instance == null) {
            synchronized (ZhitouAdManager.class) {
                if (instance == null) {
                    instance = new ZhitouAdManager();
                }
            }
        }

        return instance;
    }

    @Override
    public void loadBannerAd(Context context, String posId, AdConfigData adConfig, JJAdManager.AdListener listener, AdPosition adPosition) {
        // Fails immediately with an empty message, since this manager loads no banner ads.
        reportBannerError(listener, "", adConfig);
    }

    @Override
    public void loadFeedAd(Context context, String posId, AdConfigData adConfig, int adCount, boolean expressAd, JJAdManager.FeedAdListener listener, AdPosition adPosition) {
        // Fails immediately with an empty message, since this manager loads no feed ads.
        reportFeedError(listener, "", adConfig);
    }

    @Override
    public void loadRewardAd(Context context, String posId, AdConfigData adConfig, String title, String des, JJAdManager.RewardAdListener listener, boolean muteFromAssembly) {

    }

    @Override
    public void loadInterstitialAd(Context context, String posId, AdConfigData adConfig, JJAdManager.AdListener listener, AdPosition adPosition) {
        // Fails immediately with an empty message, since this manager loads no interstitial ads.
        reportInterstitialError(listener, "", adConfig);
    }

    /**
     * 加载开屏广告
     */
    @Override
    public void loadSplashAd(Activity activity, String posId, ViewGroup viewGroup, AdConfigData adConfigData, JJAdManager.LoadSplashListener listener, boolean useLunchImg, AdPosition adPosition) {
        // The config must be a splash config and the cached app list, which initSdk also hands to
        // the SDK, must be non-null and non-empty; otherwise the error is reported before the SDK
        // is touched.
        if (!isSplashAd(adConfigData) || AdConfigCache.getZhitouNeedAppList() == null || AdConfigCache.getZhitouNeedAppList().size() <= 0) {
            reportSplashError(activity, listener, "");
            return;
        }
        // initSdk guards itself with sdkInitialized, so calling it on every load costs nothing
        // after the first.
        if (supportsSdk) {
            initSdk(activity, adConfigData);
        } else {
            reportSplashError(activity, listener, "");
            return;
        }
        // A cached entry is reused only if it is a ZhitouSplashAd; any other loader under the same
        // key is replaced. A reused loader keeps the activity it was built with.
        BaseAdLoader adLoader = adInstances.get(adConfigData.partnerPosId);
        if (adLoader == null || !(adLoader instanceof ZhitouSplashAd)) {
            adLoader = new ZhitouSplashAd(activity);
            adInstances.put(adConfigData.partnerPosId, adLoader);
        }
        ZhitouSplashAd splashAd = (ZhitouSplashAd) adLoader;
        splashAd.loadSplashAd(activity, posId, adConfigData, viewGroup, listener, useLunchImg, adPosition);
    }

    @Override
    public void preloadSplashAd(String customPosId, Context context) {
        Logger2.e("JJZhitouAdManager", customPosId + "");
        List<AdConfigData> list = AdConfigCache.getAdConfigMap().get(customPosId);
        // Each config for the custom position id names a partnerPosId, which is the key into
        // adInstances.
        for (AdConfigData adConfig : list) {
            String adkey = adConfig.partnerPosId;
            BaseAdLoader adLoader = adInstances.get(adkey);
            if (adLoader != null) {
                // Destroying and evicting means the next loadSplashAd for this key constructs a
                // fresh ZhitouSplashAd.
                adLoader.destroy();
                adInstances.remove(adkey);
            }
        }
    }

    @Override
    public void preloadRewardAd(String customPosId, Context context) {
        Logger2.e("JJZhitouAdManager", customPosId + "");
        List<AdConfigData> list = AdConfigCache.getAdConfigMap().get(customPosId);
        for (AdConfigData adConfig : list) {
            String adkey = adConfig.partnerPosId;
            BaseAdLoader adLoader = adInstances.get(adkey);
            if (adLoader != null) {
                // Cached loaders are resumed in place; keys with no cached loader are skipped.
                adLoader.resume();
            }
        }
    }

    @Override
    public void preloadInterstitialAd(String customPosId, Context context) {
        Logger2.e("JJZhitouAdManager", customPosId + "");
        List<AdConfigData> list = AdConfigCache.getAdConfigMap().get(customPosId);
        for (AdConfigData adConfig : list) {
            String adkey = adConfig.partnerPosId;
            BaseAdLoader adLoader = adInstances.get(adkey);
            if (adLoader != null) {
                // Cached loaders are paused in place, not removed, so a later load can reuse them.
                adLoader.pause();
            }
        }
    }

    @Override
    public void initSdk(Context context, AdConfigData adConfigData) {
        if (supportsSdk && !sdkInitialized) {
            // Channel and app list are read at this moment; later changes to the cached list do
            // not reach the SDK.
            JJZhitouAdSDK.initAdSDK(new JJZhitouAdConfig.Builder()
                .setChannel(JJAdManager.getInstance().getSmartLibsChannel())
                .setZhitouAdNeedAppList(AdConfigCache.getZhitouNeedAppList())
                .build());
            sdkInitialized = true;
        }
    }

    /**
     * 检测sdk是否存在
     */
    public static boolean isSdkPresent() {
        try {
            // Looking the class up by name makes an absent SDK show as a caught
            // ClassNotFoundException and a false result.
            Class.forName("com.smart.sdk.zhitouadvertise.JJZhitouAdSDK");
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private ZhitouAdManager() {
        adInstances = new WeakHashMap<String, BaseAdLoader>();
        supportsSdk = isSdkPresent();
        Logger2.e("JJZhitouAdManager", "mIsSupportTTSdk = " + supportsSdk);
        if (supportsSdk) {
            // The agent is fetched on every event rather than captured here, so one set on
            // JJAdManager after construction still receives events; with no agent the event is
            // dropped.
            JJZhitouAdSDK.setAppStatAgent(new JJZhitouAdSDK.AppStatAgent() {
                @Override
                public void onEvent(Context context, String eventId) {
                    JJAdManager.AppStatAgent agent = JJAdManager.getAppStatAgent();
                    if (agent != null) {
                        agent.onEvent(context, eventId);
                    }
                }

                @Override
                public void onEvent(Context context, String eventId, String value) {
                    JJAdManager.AppStatAgent agent = JJAdManager.getAppStatAgent();
                    if (agent != null) {
                        agent.onEvent(context, eventId, value);
                    }
                }

                @Override
                public void onEvent(Context context, String eventId, Map<String, String> extMap) {
                    JJAdManager.AppStatAgent agent = JJAdManager.getAppStatAgent();
                    if (agent != null) {
                        agent.onEvent(context, eventId, extMap);
                    }
                }
            });
        }
    }

    /**
     * Returns the instance without creating it, so it is null until getInstance has run.
     */
    public static ZhitouAdManager peekInstance() {
        return instance;
    }
}
