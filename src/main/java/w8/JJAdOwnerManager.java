/*
 * Drives one ad SDK for banner and feed slots, keeping a list of AdKey entries built from a
 * partner position id and a Context, each holding a reusable loader. Banner and feed requests
 * initialise the SDK once, then find or create the loader for that position and context and ask it
 * to load. Interstitial, splash and reward requests only report an error. The preload methods walk
 * the configs AdConfigCache holds for a scene and release, pause or destroy matching loaders.
 */
package w8;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.smart.jjadsdk.JJADConfig;
import com.smart.jjadsdk.JJAdSDk;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import adsmanager.BaseAdManager;
import adconfig.AdConfigCache;
import logging.Logger2;
import report.AdReporter;

import java.util.ArrayList;
import java.util.List;

public class JJAdOwnerManager extends BaseAdManager {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile JJAdOwnerManager instance;
    /**
     * Entries are added only when a new loader is created, and removed only by preloadSplashAd.
     */
    private List<AdKey> loadedAds = new ArrayList<>();
    private boolean initialized = false;
    /**
     * Computed once when the singleton is built; when false, initSdk returns early and banner and
     * feed loads report a config error instead of loading.
     */
    private boolean supportsTTSdk = checkSdkSupport();

    private JJAdOwnerManager() {
        Logger2.log("JJOwneAdManager", "mIsSupportTTSdk = " + supportsTTSdk);
    }

    public static JJAdOwnerManager getInstance() {
        if (instance == null) {
            synchronized (JJAdOwnerManager.class) {
                if (instance == null) {
                    instance = new JJAdOwnerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the instance without creating it, so null means getInstance has not run yet.
     */
    public static JJAdOwnerManager peekInstance() {
        return instance;
    }

    @Override
    public void initSdk(Context context, AdConfigData adConfigData) {
        // Without SDK support nothing is initialised and nothing is logged.
        if (!supportsTTSdk) {
            return;
        }

        // The flag makes the SDK init run once for the singleton; later calls only log. The app id
        // comes from the first config passed in, and later configs do not change it.
        if (!initialized) {
            JJAdSDk.init(new JJADConfig.Builder().setAppId(adConfigData.partnerAppId).setShowWhenLocked(JJAdManager.getInstance().isShowWhenLocked()).build());
            initialized = true;
            Logger2.log("JJOwneAdManager", "initSdkIfNeed ");
        }

        Logger2.log("JJOwneAdManager", "initSdkIfNeed " + initialized);
    }

    @Override
    public void loadInterstitialAd(Context context, String adScene, AdConfigData adConfigData, JJAdManager.AdListener listener, AdPosition adPosition) {
        Logger2.log("JJOwneAdManager", "getInterstitialAdView -> TT");
        // No interstitial is loaded here; the listener gets an error at once.
        reportInterstitialError(listener, "", adConfigData);
    }

    @Override
    public void preloadInterstitialAd(String adScene, Context context) {
        Logger2.log("JJOwneAdManager", "" + adScene);
        // 准备广告配置信息
        List<AdConfigData> adConfigs = AdConfigCache.getAdConfigMap().get(adScene);

        // Expects AdConfigCache to hold a list for adScene, since the loop reads it directly.
        for (AdConfigData adConfigData : adConfigs) {
            AdKey adKey = new AdKey(adConfigData.partnerPosId, context);
            // Every stored key equal to one built from this config's position id and this context
            // has its loader released; the keys stay in loadedAds.
            for (AdKey key : loadedAds) {
                if (key.equals(adKey)) {
                    BaseAdLoader adLoader = key.getListener();
                    if (adLoader != null) {
                        Logger2.log("JJOwneAdManager", "onDestroy adConfigData.partnerPosId");
                        adLoader.release();
                    }
                }
            }
        }
    }

    @Override
    public void preloadRewardAd(String adScene, Context context) {
        Logger2.log("JJOwneAdManager", "" + adScene);
        // 准备广告配置信息
        List<AdConfigData> adConfigs = AdConfigCache.getAdConfigMap().get(adScene);

        for (AdConfigData adConfigData : adConfigs) {
            AdKey adKey = new AdKey(adConfigData.partnerPosId, context);
            for (AdKey key : loadedAds) {
                if (key.equals(adKey)) {
                    BaseAdLoader adLoader = key.getListener();
                    if (adLoader != null) {
                        Logger2.log("JJOwneAdManager", "onDestroy adConfigData.partnerPosId");
                        // Matching loaders are paused here rather than released or destroyed, and
                        // their keys stay in loadedAds.
                        adLoader.pause();
                    }
                }
            }
        }
    }


    @Override
    public void loadBannerAd(Context context, String adScene, AdConfigData adConfigData, JJAdManager.AdListener listener, AdPosition adPosition) {
        Logger2.log("JJOwneAdManager", "getBannerAdView -> TT");
        // A non-Activity context ends the request with an error before the SDK is touched.
        if (!(context instanceof Activity)) {
            reportBannerError(listener, "", adConfigData);
            return;
        }
        initSdk(context, adConfigData);

        Activity activity = (Activity) context;
        // isBannerAd comes from BaseAdManager; a non-banner config or a missing SDK is reported as
        // ERROR_CONFIG and then passed to the listener as an error.
        if (supportsTTSdk && isBannerAd(adConfigData)) {
            loadBannerInternal(activity, adConfigData, adScene, listener, adPosition, false);
        } else {
            AdReporter.reportError(context, adConfigData, adScene, false, 0, "ERROR_CONFIG", 0L);
            reportBannerError(listener, "", adConfigData);
        }
    }

    @Override
    public void loadFeedAd(Context context, String adScene, AdConfigData adConfigData, int adCount, boolean isWifi, JJAdManager.FeedAdListener listener, AdPosition adPosition) {
        Logger2.log("JJOwneAdManager", "getFeedAdView ->");
        initSdk(context, adConfigData);

        // Unlike banners, feed loads accept any Context and do not check the ad type.
        if (supportsTTSdk) {
            Logger2.log("JJOwneAdManager", "EXPRESS ->");
            loadFeedAdInternal(context, adConfigData, adScene, adConfigData.adId, adCount, isWifi, listener, adPosition);
        } else {
            AdReporter.reportError(context, adConfigData, adScene, false, 0, "ERROR_CONFIG", 0L);
            reportFeedError(listener, "", adConfigData);
        }
    }

    @Override
    public void loadSplashAd(Activity activity, String adScene, ViewGroup container, AdConfigData adConfigData, JJAdManager.LoadSplashListener loadListener, boolean isWifi, AdPosition adPosition) {
        // Splash ads fail straight away through the listener.
        reportSplashError(activity, loadListener, "");
    }

    @Override
    public void loadRewardAd(Context context, String adScene, AdConfigData adConfigData, String slotId, String rewardPoint, final JJAdManager.RewardAdListener rewardListener, boolean isWifi) {
        Logger2.log("JJOwneAdManager", "showRewardAd -> TT");
        // Reward ads fail straight away, without using slotId or rewardPoint.
        reportRewardError(rewardListener, "", adConfigData);
    }

    private void loadBannerInternal(final Activity activity, final AdConfigData adConfigData, final String adScene, final JJAdManager.AdListener listener, final AdPosition adPosition, final boolean isWifi) {
        // Reuses the loader stored for this position and activity when it is a banner loader.
        // Otherwise a new banner loader is attached to the key and the key is recorded.
        AdKey adKey = findOrCreateAdHolder(activity, adConfigData.partnerPosId);
        BaseAdLoader adLoader = adKey.getListener();
        JJExpressBannerAd jjAdLoader;
        if (adLoader != null && adLoader instanceof JJExpressBannerAd) {
            jjAdLoader = (JJExpressBannerAd) adLoader;
        } else {
            jjAdLoader = new JJExpressBannerAd();
            adKey.setListener(jjAdLoader);
            loadedAds.add(adKey);
        }
        // The count is fixed at 1, and isWifi is passed as false whatever the argument.
        jjAdLoader.loadExpressBannerAd(activity, adScene, 1, adConfigData, false, listener, adPosition);
    }

    private void loadFeedAdInternal(Context context, AdConfigData adConfigData, String adScene, String s, int adCount, boolean isWifi, JJAdManager.FeedAdListener listener, AdPosition adPosition) {
        // Same reuse rule as banners: an existing feed loader for this position and context is
        // kept, and any other loader on the key is replaced by a new feed loader.
        AdKey adKey = findOrCreateAdHolder(context, adConfigData.partnerPosId);
        BaseAdLoader adLoader = adKey.getListener();
        JJExpressFeedAd jjAdLoader;
        if (adLoader != null && adLoader instanceof JJExpressFeedAd) {
            jjAdLoader = (JJExpressFeedAd) adLoader;
        } else {
            jjAdLoader = new JJExpressFeedAd();
            adKey.setListener(jjAdLoader);
            loadedAds.add(adKey);
        }
        // 加载广告
        jjAdLoader.loadExpressFeedAd(context, adScene, adCount, adConfigData, isWifi, listener, adPosition);
    }

    /**
     * Support depends on whether Class.forName finds the named class: true on success, false after
     * printing the ClassNotFoundException.
     */
    private boolean checkSdkSupport() {
        try {
            Class.forName("");
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the stored key equal to a new one for this position and context, or else the new key
     * unregistered; callers add it to loadedAds themselves.
     */
    private AdKey findOrCreateAdHolder(Context context, String partnerPosId) {
        AdKey result = new AdKey(partnerPosId, context);
        for (AdKey adKey : loadedAds) {
            if (adKey.equals(result)) {
                return adKey;
            }
        }
        return result;
    }

    @Override
    public void preloadSplashAd(String adScene, Context context) {
        Logger2.log("JJOwneAdManager", "" + adScene);
        // 准备广告配置信息
        List<AdConfigData> adConfigs = AdConfigCache.getAdConfigMap().get(adScene);

        for (AdConfigData adConfigData : adConfigs) {
            // With an Application context, every loader in loadedAds is destroyed regardless of
            // position id, once per config entry. Later passes find only keys without loaders.
            if (context instanceof Application) {
                // 如果 Application 直接销毁
                List<AdKey> destroyAdKeys = new ArrayList<>();
                for (AdKey key : loadedAds) {
                    BaseAdLoader adLoader = key.getListener();
                    if (adLoader != null) {
                        Logger2.log("JJOwneAdManager", "onDestroy adConfigData.partnerPosId");
                        adLoader.destroy();
                        destroyAdKeys.add(key);
                    }
                }
                // Removal happens after the loop because removing from an ArrayList during
                // for-each iteration throws ConcurrentModificationException.
                for (AdKey key : destroyAdKeys) {
                    loadedAds.remove(key);
                }
            } else {
                // 否则只销毁对应 Context 的内容
                AdKey adKey = new AdKey(adConfigData.partnerPosId, context);
                Logger2.log("JJOwneAdManager", "onDestroy..." + adKey);
                List<AdKey> destroyAdKeys = new ArrayList<>();
                for (AdKey key : loadedAds) {
                    if (key.equals(adKey)) {
                        BaseAdLoader adLoader = key.getListener();
                        if (adLoader != null) {
                            Logger2.log("JJOwneAdManager", "onDestroy adConfigData.partnerPosId");
                            adLoader.destroy();
                            destroyAdKeys.add(key);
                        }
                    }
                }
                for (AdKey key : destroyAdKeys) {
                    loadedAds.remove(key);
                }
            }
        }
    }
}
