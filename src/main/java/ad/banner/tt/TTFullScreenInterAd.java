/*
 * Loads a full-screen video ad through the ad SDK's native loader, then either shows it at once in
 * the host Activity or stores it in the shared ad cache. loadAd first tries the cache, then either
 * reports a miss and preloads, or calls loadExpressAd. The SDK's load callback stores the ad, and
 * the video-cached callback passes it through onAdListLoaded into bindAdCallbacks, which wires
 * show, click, close and download listeners and then calls handleAdLoaded. Failures go through
 * reportLoadError, which picks a report kind and a listener callback from the isCache, hasCache
 * and destroyed flags. The context, listener, partnerPosId and fullScreenVideoAd fields are
 * overwritten by each load and cleared by onDestroy.
 */
package ad.banner.tt;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdCacheManager;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.AdRequest;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;
import com.smart.system.advertisement.config.AdConfigData;

import report.AdReporter;
import record.AdShowRecorder;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class TTFullScreenInterAd extends BaseAdLoader<TTFullScreenVideoAd>
{
    private static final String TAG = "";

    /**
     * Context of the latest load; SDK callbacks read this field, not their captured parameter, so
     * once onDestroy nulls it they skip reporting and delivery.
     */
    private Context context;

    /**
     * Created once in the constructor and nulled by onDestroy, so every load must happen before
     * onDestroy or the loadFullScreenVideoAd call has no loader.
     */
    private TTAdNative adNative;

    /**
     * Set when the SDK reports a loaded ad; the video-cached callback passes it on only while it
     * is non-null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    private JJAdManager.AdListener listener;

    /**
     * Application context kept for show, click and download reports, so they still have a context
     * after onDestroy clears the context field.
     */
    private Context appContext;

    private boolean adLoading = false;

    /**
     * Reset to false on each bind, set to true once a download finishes or the app is installed,
     * and set back to false on active, paused or failed downloads.
     */
    boolean appInstalled = false;

    /**
     * Download start, finish and install reports are sent only while this is true.
     */
    boolean downloadReportEnabled = false;

    /**
     * True means the next active-download event sends a start report; reportDownloadStart clears
     * it, and a pause or failure sets it again so a resumed download reports once more.
     */
    private boolean downloadPending = true;
    /**
     * Set by onDestroy, or when the host Activity is found destroyed after the video is cached. It
     * makes bindAdCallbacks cache the ad instead of showing it, and makes reportLoadError report
     * kind 3 and skip the retry preload.
     */
    private boolean destroyed;

    /**
     * Cache key for this loader; onDestroy removes the cache entry stored under the last value.
     */
    private String partnerPosId = "";

    /**
     * Keeps only the application context from the argument; the context field stays null until a
     * load sets it.
     */
    public TTFullScreenInterAd(Context ctx)
    {
        Logger2.e(TAG, "TTExpressInterAd");
        destroyed = false;
        adNative = TTAdManagerHolder.get().createAdNative(ctx);
        appContext = ctx.getApplicationContext();
    }

    @Override
    public void onDestroy()
    {
        Logger2.e(TAG, "onDestroy ->");
        destroyed = true;
        if (adNative != null) {
            adNative = null;
        }
        context = null;
        fullScreenVideoAd = null;
        listener = null;
        AdCacheManager.getInstance().removeCache(partnerPosId);
    }

    @Override
    public void onPause()
    {
        Logger2.e(TAG, "onPause ->");
    }

    @Override
    public void onResume()
    {
        Logger2.e(TAG, "onResume ->");
    }

    /**
     * 加载广告
     */
    public void loadAd(Context context, String scene, AdConfigData config, JJAdManager.AdListener listener, AdPosition position)
    {
        // A destroyed Activity cannot host the ad, so the failure is reported and the listener
        // gets code "0" before any state is stored.
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            if (JJAdManager.isDestroy(activity)) {
                AdReporter.reportLoadResult(context, config, scene, false, 0, "isDestory", getReportInfo());
                if (listener != null) {
                    listener.onError(config, "0", "isDestory");
                }
                return;
            }
        }

        this.context = context;
        this.partnerPosId = config.partnerPosId;
        this.listener = listener;
        AdRequest request = new AdRequest.AdRequestBuilder().setConfig(config).setScene(scene).setPosition(position).setListener(listener).build();
        // On a cache hit the cached ad serves this request and no SDK load starts.
        boolean hasCache = tryUseCache(context, 1, config, request);
        if (hasCache) {
            return;
        }
        // Immediate-return configs do not wait for a network load: the caller gets error 50000
        // now, and preloadAd fetches an ad for a later request.
        if (config.isImmediateReturn()) {
            reportLoadError(50000, "There is no cache，immedidateReturn", context, config, scene, listener, position, false, false);
            preloadAd(context, request, false);
            return;
        }
        loadExpressAd(context, scene, config, listener, position, false, false);

    }

    @Override
    public void loadAdFromRequest(AdRequest request, Context context, int msTimeInterval, boolean isCacheData, boolean hasCache)
    {
        loadExpressAd(context, request.getScene(), request.getConfig(), request.getListener(), request.getPosition(), isCacheData, hasCache);
    }

    /**
     * Only the first ad in the list is used. useCache is the inverse of isCacheData, so an ad
     * arriving from the video-cached callback, which passes true, gets false.
     */
    @Override
    public void onAdListLoaded(List<TTFullScreenVideoAd> list, Context context, AdRequest request, boolean isCacheData, boolean isCache, boolean hasCache)
    {
        if (context == null) {
            return;
        }
        bindAdCallbacks(list.get(0), request.getListener(), context, request.getScene(), request.getConfig(), request.getPosition(), isCache, hasCache, !isCacheData);
    }

    /**
     * isCache and hasCache are passed unchanged to every callback. They choose the request-report
     * type: 1 for isCache, 2 for hasCache, 3 otherwise.
     */
    private void loadExpressAd(Context context, String scene, AdConfigData config, JJAdManager.AdListener listener, AdPosition position, boolean isCache, boolean hasCache)
    {
        this.listener = listener;
        this.partnerPosId = config.partnerPosId;
        this.context = context;

        // With no size in the position, the width is 80% of the shorter screen side, passed
        // through dp2px. For a 1080×2340 screen that is 864 before conversion. The height defaults
        // to 1.5 times the width, e.g. 600 becomes 900.
        int width = position.getWidth() != 0 ? position.getWidth() : DensityUtils.dp2px(context, (float) (getMinSideSize(context) * 0.8));
        int height = position.getHeight() != 0 ? position.getHeight() : (int) (width * 1.5f);
        Logger2.e(TAG, "loadExpressInterAd ->w=" + width + "" + height);

        // The inherited preloading flag marks a cache-bound load in flight; reportLoadError clears
        // it again on failure.
        if (isCache || hasCache) {
            preloading = true;
        }

        if (isCache) {
            AdReporter.reportRequest(context, config, scene, 1);
        }
        else if (hasCache) {
            AdReporter.reportRequest(context, config, scene, 2);
        }
        else {
            AdReporter.reportRequest(context, config, scene, 3);

        }

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(config.getPartnerPosId())
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setExpressViewAcceptedSize(width, height)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setBidNotify(true)
                        .build())
                .build();

        beforeLoad();
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener()
        {
            @Override
            public void onError(int code, String message)
            {
                Logger2.e(TAG, "onError -> code= " + code + ", msg= " + message);
                // Passes the current context and listener fields, so a loader destroyed before
                // this callback returns from reportLoadError without reporting.
                reportLoadError(code, message, TTFullScreenInterAd.this.context, config, scene, TTFullScreenInterAd.this.listener, position, isCache, hasCache);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad)
            {
                // Success is reported as soon as the ad loads, but the ad reaches the listener
                // only later, when its video is cached.
                if (TTFullScreenInterAd.this.context != null) {
                    AdReporter.reportLoadResult(TTFullScreenInterAd.this.context, config, scene, true, 0, "success", TTFullScreenInterAd.this.getReportInfo());
                }

                TTFullScreenInterAd.this.fullScreenVideoAd = ad;
                TTFullScreenInterAd.this.adLoading = false;
            }

            @Override
            public void onFullScreenVideoCached()
            {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd)
            {
                // Rechecks the host Activity at cache time; marking the loader destroyed sends the
                // ad to the cache instead of showing it.
                if (TTFullScreenInterAd.this.context != null && TTFullScreenInterAd.this.context instanceof Activity) {
                    Activity activity = (Activity)TTFullScreenInterAd.this.context;
                    if (JJAdManager.isDestroy(activity)) {
                        destroyed = true;
                    }
                }

                AdRequest request = new AdRequest.AdRequestBuilder().setConfig(config).setScene(scene).setPosition(position).setListener(TTFullScreenInterAd.this.listener).build();
                List<TTFullScreenVideoAd> list = new ArrayList<TTFullScreenVideoAd>();
                // Nothing is delivered if the load callback has not stored an ad or the loader was
                // destroyed meanwhile.
                if (fullScreenVideoAd != null && TTFullScreenInterAd.this.context != null) {
                    list.add(fullScreenVideoAd);
                    onAdListLoaded(list, TTFullScreenInterAd.this.context, request, true, isCache, hasCache);
                }
            }
        });
    }

    /**
     * Report kind: destroyed gives cache-fail 3, hasCache gives 2, isCache gives 1, otherwise a
     * plain load failure. The listener then gets preLoadedAd(false) for isCache, nothing for
     * hasCache, and for a plain load onError followed by a preload when not destroyed.
     */
    private void reportLoadError(int code, String msg, Context context, AdConfigData config, String scene, JJAdManager.AdListener listener, AdPosition position, boolean isCache, boolean hasCache)
    {
        if (context == null) {
            return;
        }
        if (destroyed) {
            AdReporter.reportCacheLoadFail(context, config, scene, false, String.valueOf(code), msg, getReportInfo(), true, 3);
        }
        else {
            if (hasCache) {
                AdReporter.reportCacheLoadFail(context, config, scene, false, String.valueOf(code), msg, getReportInfo(), true, 2);
            }
            else if (isCache) {
                AdReporter.reportCacheLoadFail(context, config, scene, false, String.valueOf(code), msg, getReportInfo(), true, 1);
            }
            else {
                AdReporter.reportLoadFail(context, config, scene, false, String.valueOf(code), msg, getReportInfo());
            }
        }

        // Clears the preloading flag that loadExpressAd set for cache-bound loads.
        if (isCache || hasCache) {
            preloading = false;
        }

        if (isCache) {
            if (listener != null) {
                listener.preLoadedAd(false, config, String.valueOf(code), msg);
            }
        }
        else if (!hasCache) {
            if (listener != null) {
                listener.onError(config, String.valueOf(code), msg);
            }

            if (!destroyed) {
                AdRequest request = new AdRequest.AdRequestBuilder().setConfig(config).setScene(scene).setPosition(position).setListener(listener).build();
                preloadAd(context, request, preloading);
            }
        }
    }

    /**
     * The ad is shown only when the loader is not destroyed and neither cache flag is set;
     * otherwise it goes to cacheAd. A null ad in the show branch returns early, so handleAdLoaded
     * is not called for it.
     */
    private void bindAdCallbacks(final TTFullScreenVideoAd ad, final JJAdManager.AdListener listener, final Context context, final String scene, final AdConfigData data, AdPosition position, boolean isCache, final boolean hasCache, final boolean useCache)
    {

        this.appInstalled = false;
        if (!destroyed && !isCache && !hasCache) {
            if (ad == null) {
                return;
            }

            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Logger2.e(TAG,"Callback --> FullVideoAd show");

                    AdReporter.reportShow(appContext, data, scene);
                    // The exposure eCPM falls back to "0" when the mediation manager or its show
                    // info is missing.
                    MediationBaseManager manager = ad.getMediationManager();
                    String ecpm = "0";
                    if (manager != null) {
                        MediationAdEcpmInfo info = manager.getShowEcpm();
                        if (info != null) {
                            ecpm = info.getEcpm();
                        }
                    }
                    if (listener != null) {
                        listener.onADExposure(ecpm);
                    }
                    // Records the show under the ad id and position id from the config.
                    AdShowRecorder.getInstance(appContext).recordShow(data.adId, data.partnerPosId);
                }

                @Override
                public void onAdClose() {
                    Logger2.e(TAG,"Callback --> FullVideoAd close");
                    if (listener != null) {
                        listener.onADDismissed();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    Logger2.e(TAG,"Callback --> FullVideoAd bar click");
                    AdReporter.reportClick(appContext, data, scene);
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Logger2.e(TAG,"Callback --> FullVideoAd skipped");
                }

                @Override
                public void onVideoComplete() {
                    Logger2.e(TAG,"Callback --> FullVideoAd complete");
                }
            });

            final AdConfigData configData = data;
            ad.setDownloadListener(new TTAppDownloadListener() {
                private boolean bound = false;

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!isValid()) {
                        return;
                    }
                    appInstalled = false;
                    if (!bound) {
                        bound = true;
                    }
                    Logger2.e(TAG,"bindDownloadListener --> onDownloadActive");
                    // Sends the start report only once per run, because reportDownloadStart clears
                    // downloadPending.
                    if (downloadReportEnabled && downloadPending) {
                        reportDownloadStart(appName, context, scene, configData);
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!isValid()) {
                        return;
                    }
                    appInstalled = false;
                    Logger2.e(TAG,"bindDownloadListener --> onDownloadPaused");
                    downloadPending = true;
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!isValid()) {
                        return;
                    }
                    appInstalled = false;
                    Logger2.e(TAG,"bindDownloadListener --> onDownloadFailed");
                    downloadPending = true;
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if (!isValid()) {
                        return;
                    }
                    appInstalled = true;
                    Logger2.e(TAG,"bindDownloadListener --> onDownloadFinished");
                    if (downloadReportEnabled) {
                        // Download report type 2 is sent on finish, 3 on install, and 1 for the
                        // start in reportDownloadStart.
                        AdReporter.reportDownload(appContext, configData, scene, 2, appName);
                    }
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if (!isValid()) {
                        return;
                    }
                    appInstalled = true;
                    Logger2.e(TAG,"bindDownloadListener --> onInstalled");
                    if (downloadReportEnabled) {
                        AdReporter.reportDownload(appContext, configData, scene, 3, appName);
                    }
                }

                @Override
                public void onIdle() {
                    if (!isValid()) {
                        return;
                    }
                    Logger2.e(TAG,"bindDownloadListener --> onIdle");
                }

                private boolean isValid()
                {
                    return true;
                }
            });

            // The ad is shown only from an Activity context; with any other context the listeners
            // are attached but nothing is displayed.
            if (context != null && context instanceof Activity) {
                Activity hostActivity = (Activity)context;
                ad.showFullScreenVideoAd(hostActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        }
        else {
            cacheAd(data, ad);
        }

        // The view is built in both the show and the cache branch and passed to handleAdLoaded
        // together with the destroyed flag.
        AdBaseView adBaseView = new AdBaseView<>(context);
        adBaseView.setAdConfigData(data);
        adBaseView.setFromId(scene);
        adBaseView.setUseCache(useCache);
        // Uses the listener field rather than the parameter, so it carries whichever listener the
        // latest load stored.
        AdRequest request = new AdRequest.AdRequestBuilder().setConfig(data).setScene(scene).setPosition(position).setListener(this.listener).build();
        handleAdLoaded(context, request, isCache, adBaseView, ad, hasCache, destroyed);
    }

    /**
     * Stores the ad under its position id for getCacheTimeout(); when the timeout expires, the
     * task only logs.
     */
    @Override
    public void cacheAd(AdConfigData data, TTFullScreenVideoAd ad)
    {
        Logger2.e(TAG, "");
        AdCacheManager.addCache(new AdCacheManager.CacheAdTask<TTFullScreenVideoAd>(ad, data.partnerPosId, getCacheTimeout()) {
            @Override
            public void onTimeout()
            {
                Logger2.e(TAG, "缓存超时，清楚一个缓存数据");
                if (getAd() != null && getAd() instanceof TTFullScreenVideoAd) {
                    Logger2.e(TAG, "缓存超时，清楚一个缓存穿山甲数据");
                }
            }
        }, data);
    }

    /**
     * Clears downloadPending before reporting, so later active-download events skip the start
     * report until a pause or failure sets it again.
     */
    private void reportDownloadStart(String appName, Context context, String scene, AdConfigData configData)
    {
        downloadPending = false;
        AdReporter.reportDownload(context, configData, scene, 1, appName);
    }

    /**
     * Shorter screen side in pixels, used as the base for the default ad width.
     */
    private int getMinSideSize(Context context)
    {
        int w = DisplayUtils.getScreenWidth(context);
        int h = DisplayUtils.getScreenHeight(context);
        int minSize = Math.min(w, h);
        Logger2.e(TAG, "min width = " + minSize);
        return minSize;
    }
}
