/*
 * Loads banner express ads through the TT ad SDK, serving them either to the caller as a view or
 * into a shared ad cache. A load goes from loadExpressAd through loadBanner to loadAdFromTT, which
 * builds the slot size and sends the request. The SDK callback then goes to onExpressAdsLoaded or
 * onLoadFailed, and from there to createFeedAd and renderAd or to cacheAd. The destroyed flag,
 * which onDestroy sets, decides whether a result that arrives late is shown or cached. Views
 * handed to callers are held weakly in viewRefs so that onDestroy can tear them down.
 */
package ad.banner.tt;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.StyleParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.AdRequest;
import com.smart.system.advertisement.AdCacheManager;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;
import com.smart.system.advertisement.config.AdConfigData;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import report.AdReporter;
import com.smart.system.commonlib.DensityUtils;
import j.ExpressFeedAd;
import adkit.AdConfigSwitch;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import logging.Logger2;

public class TTGroExpressBanner extends BaseAdLoader<TTNativeExpressAd>
{
    private static final String TAG = "";
    /**
     * Ad loader from the SDK holder; onDestroy nulls it and loadExpressAd recreates it, while
     * loadBanner quietly does nothing while it is null.
     */
    private TTAdNative adNative;
    /**
     * Application context kept for click and show reports, because those callbacks can fire after
     * the Activity passed to a load is gone.
     */
    private Context appContext;
    /**
     * Once true, results are routed to the cache instead of the caller; loadExpressAd resets it
     * and a destroyed Activity seen in a load callback sets it.
     */
    boolean destroyed = false;

    /**
     * Caller's cache flag from the last loadExpressAd, passed on to ExpressFeedAd.prepare.
     */
    private boolean cacheEnabled = false;

    /**
     * Weak references to views given to callers, so holding them does not keep views alive; the
     * list is synchronized because SDK callbacks add to it.
     */
    List<WeakReference<AdBaseView>> viewRefs = Collections.synchronizedList(new LinkedList<>());

    public TTGroExpressBanner(Context context){
        Logger2.e(TAG, "TTGroExpressBanner ->");
        adNative = TTAdManagerHolder.get().createAdNative(context);
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void onDestroy() {
        Logger2.e(TAG, "onDestroy ->");
        // Set before the cleanup so any load callback still in flight sees destroyed and caches
        // its ad instead of building a view.
        destroyed = true;
        if (adNative != null)
        {
            adNative = null;
        }
        if (!viewRefs.isEmpty())
        {
            for(WeakReference<AdBaseView> item: viewRefs)
            {
                if (item != null)
                {
                    Logger2.e(TAG, "onDestroy call");
                    AdBaseView v = item.get();
                    if (v != null)
                    {
                        v.onDestroy();
                    }
                    // Each reference is cleared and the list emptied, so a second onDestroy finds
                    // nothing to destroy.
                    item.clear();
                }
            }
            viewRefs.clear();
        }

    }

    @Override
    public void onPause() {
        Logger2.e(TAG, "onPause ->");
    }

    @Override
    public void onResume() {
        Logger2.e(TAG, "onResume ->");
    }

    /**
     * 默认1个banner
     */
    public void loadExpressAd(Context context, String globalPosId, AdConfigData partnerConfig, JJAdManager.AdListener adListener, AdPosition adPosition, boolean bCacheEnable){
        Logger2.e(TAG, "loadExpressAd ->");
        // A new load revives a loader that onDestroy stopped, so results are shown again instead
        // of cached.
        this.destroyed = false;
        this.cacheEnabled = bCacheEnable;
        if (adNative == null)
        {
            adNative = TTAdManagerHolder.get().createAdNative(context);
        }
        int loadCount = 1;
        AdRequest adRequest = new AdRequest.AdRequestBuilder().setAdConfig(partnerConfig).setPosId(globalPosId).setAdPosition(adPosition).setAdListener(adListener).build();
        if (context instanceof Activity)
        {
            // A destroyed Activity gets an onError with code "0" and no request is made.
            boolean isDestroyed = JJAdManager.isDestroy((Activity) context);
            if (isDestroyed)
            {
                if (adRequest.getAdListener() != null)
                {
                    adRequest.getAdListener().onError(partnerConfig, "0", "isDestory");
                }
                return ;
            }
        }
        // 如果缓存命中则返回
        if (loadFromCache(context, 1, partnerConfig, adRequest))
        {
            return;
        }
        Logger2.e(TAG, "缓存没广告，从穿山甲拿广告 ");
        // loadCount is 1, and both bPreLoad and fromCache are false, so the result takes the
        // show-to-caller path.
        loadBanner(adRequest, context, loadCount, false, false);
    }

    @Override
    public void loadBanner(AdRequest adRequest, Context context, int loadCount, boolean bPreLoad, boolean fromCache)
    {
        if (adNative == null)
        {
            Logger2.e(TAG, "mTTAdNative == null");
            return;
        }
        if (bPreLoad)
        {
            // isPreloading is only set here; onLoadFailed clears it for cache and preload
            // failures.
            isPreloading = true;
        }
        // Each iteration sends its own single-ad request, so loadCount requests give up to
        // loadCount separate callbacks.
        for (int i = 0; i<loadCount; i++)
        {
            loadAdFromTT(adRequest, context, bPreLoad, fromCache);
        }
    }

    private void loadAdFromTT(AdRequest adRequest, Context context, boolean bPreLoad, boolean fromCache){
        // Base width in dp is the screen's shorter side, so it stays the same when the device
        // rotates. For example, a 1080x2340 px screen at density 3 gives 360 dp.
        int density_dpi = DensityUtils.px2dp(context, getAdWidth(context));
        int width = density_dpi;
        // A positive width or height on AdPosition overrides the derived value; otherwise height
        // is width times banner_ratio. For example, 360 dp with ratio 0.15 gives 54 dp.
        if(adRequest.getAdPosition().getWidth() > 0) {
            width = adRequest.getAdPosition().getWidth();
        }
        int height = (int) (width * adRequest.getAdConfig().getBanner_ratio());
        if (adRequest.getAdPosition().getHeight() > 0)
        {
            height = adRequest.getAdPosition().getHeight();
        }
        Logger2.e(TAG, "loadAdFromTT....w:" + width + "" + height);

        AdSlot adSlot;
        // Both branches build the same slot in dp and px; the switch only adds Baidu request
        // parameters, in px, and style parameters as mediation extras.
        if (AdConfigSwitch.getInstance().isBaiduExtraEnabled()) {
            RequestParameters parameters = new RequestParameters.Builder().setWidth(DensityUtils.dp2px(context, width)).setHeight(DensityUtils.dp2px(context, height)).build();
            StyleParams styleParams = new StyleParams.Builder().build();
            adSlot = new AdSlot.Builder()
                    .setCodeId(adRequest.getAdConfig().getPartnerPosId()) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量
                    .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                    .setImageAcceptedSize(DensityUtils.dp2px(context, width), DensityUtils.dp2px(context, height))    // 期望大图的size, 单位px
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setExtraObject("key_baidu_request_parameters", parameters)
                            .setExtraObject("key_baidu_native_smart_opt_style_params", styleParams)
                            .setAllowShowCloseBtn(true)
                            .setBidNotify(true)
                            .setMediationNativeToBannerListener(new MediationNativeToBannerListener() {
                                @Override
                                public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo mediationNativeAdInfo) {
                                    return super.getMediationBannerViewFromNativeAd(mediationNativeAdInfo);
                                }
                            })
                            .build())
                    .build();
        }else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adRequest.getAdConfig().getPartnerPosId()) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量
                    .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                    .setImageAcceptedSize(DensityUtils.dp2px(context, width), DensityUtils.dp2px(context, height))    // 期望大图的size, 单位px
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setAllowShowCloseBtn(true)
                            .setBidNotify(true)
                            .setMediationNativeToBannerListener(new MediationNativeToBannerListener() {
                                @Override
                                public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo mediationNativeAdInfo) {
                                    return super.getMediationBannerViewFromNativeAd(mediationNativeAdInfo);
                                }
                            })
                            .build())
                    .build();
        }

        // Only this path sends the request: preload reports request type 1, a cache refill reports
        // 2, and a direct load reports 3.
        onRequestStart();
        if (bPreLoad)
        {
            AdReporter.reportRequest(context, adRequest.getAdConfig(), adRequest.getPosId(), 1);
        }
        else if (fromCache)
        {
            AdReporter.reportRequest(context, adRequest.getAdConfig(), adRequest.getPosId(), 2);
        }
        else
        {
            AdReporter.reportRequest(context, adRequest.getAdConfig(), adRequest.getPosId(), 3);
        }

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger2.e(TAG, "onError code= " + code + ", msg= " + msg);
                onLoadFailed(code, msg, context, adRequest, bPreLoad, fromCache);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Logger2.e(TAG, "onNativeExpressAdLoad ->");
                // An empty or null list is treated as a failure with code 0 and "no data".
                if(list != null && list.size()!=0) {
                    if (context instanceof Activity)
                    {
                        // If the Activity died while the request was in flight, the loader is
                        // marked destroyed so the ad is cached instead of shown.
                        boolean isDestroyed = JJAdManager.isDestroy((Activity) context);
                        if (isDestroyed)
                        {
                            destroyed = true;
                        }
                    }

                    // Cached results report type 3 when destroyed, 2 for a cache refill and 1 for
                    // a preload, checked in that order; a direct load is reported as an ordinary
                    // load result.
                    if (destroyed)
                    {
                        AdReporter.reportCachedLoadResult(context, adRequest.getAdConfig(), adRequest.getPosId(), true, "0", "success", TTGroExpressBanner.this.getAdType(), true, 3);
                    }
                    else if (fromCache)
                    {
                        AdReporter.reportCachedLoadResult(context, adRequest.getAdConfig(), adRequest.getPosId(), true, "0", "success", TTGroExpressBanner.this.getAdType(), true, 2);
                    }
                    else if (bPreLoad)
                    {
                        AdReporter.reportCachedLoadResult(context, adRequest.getAdConfig(), adRequest.getPosId(), true, "0", "success", TTGroExpressBanner.this.getAdType(), true, 1);
                    }
                    else
                    {
                        AdReporter.reportLoadResult(context, adRequest.getAdConfig(), adRequest.getPosId(), true, "0", "success", TTGroExpressBanner.this.getAdType());
                    }
                    onExpressAdsLoaded(list, context, adRequest, true, bPreLoad, fromCache);
                } else {
                    onLoadFailed(0, "no data", context, adRequest, bPreLoad, fromCache);
                }
            }
        });
    }

    private void onLoadFailed(int code, String msg, Context context, AdRequest adRequest, boolean bPreLoad, boolean fromCache)
    {
        if (destroyed)
        {
            AdReporter.reportCachedLoadResult(context, adRequest.getAdConfig(), adRequest.getPosId(), false, String.valueOf(code), msg, TTGroExpressBanner.this.getAdType(), true, 3);
        }
        else if (fromCache)
        {
            AdReporter.reportCachedLoadResult(context, adRequest.getAdConfig(), adRequest.getPosId(), false, String.valueOf(code), msg, TTGroExpressBanner.this.getAdType(), true, 2);
        }
        else if (bPreLoad)
        {
            AdReporter.reportCachedLoadResult(context, adRequest.getAdConfig(), adRequest.getPosId(), false, String.valueOf(code), msg, TTGroExpressBanner.this.getAdType(), true, 1);
        }
        else
        {
            AdReporter.reportLoadResult(context, adRequest.getAdConfig(), adRequest.getPosId(), false, String.valueOf(code), msg, TTGroExpressBanner.this.getAdType());
        }
        // A failed cache or preload request ends the preload state so another one can start.
        if (fromCache || bPreLoad)
        {
            isPreloading = false;
        }
        // Preload failures go only to preLoadedAd(false). Direct failures get onError and then
        // retryWithFallback while the loader is alive. A failed cache refill calls no listener at
        // all.
        if (bPreLoad)
        {
            if (adRequest.getAdListener() != null)
            {
                adRequest.getAdListener().preLoadedAd(false, adRequest.getAdConfig(), String.valueOf(code), msg);
            }
        }
        else if (!fromCache)
        {
            if (adRequest.getAdListener() != null)
            {
                adRequest.getAdListener().onError(adRequest.getAdConfig(), String.valueOf(code), msg);
            }
            if (!destroyed)
            {
                retryWithFallback(context, adRequest, isPreloading);
            }
        }
    }

    @Override
    public void onExpressAdsLoaded(List<TTNativeExpressAd> expressFeedAdList, Context context, AdRequest adRequest, boolean bReport, boolean bPreLoad, boolean fromCache) {
        ExpressFeedAd expAd = createFeedAd(context, adRequest, expressFeedAdList.get(0), bReport, bPreLoad, fromCache);
        // Background, preload or destroyed results keep the raw ad in the cache and drop the
        // listener, so the stored request cannot call back into the caller. Only direct loads
        // record a view for onDestroy.
        if (destroyed || fromCache || bPreLoad)
        {
            cacheAd(adRequest.getAdConfig(), expressFeedAdList.get(0));
            adRequest.setAdListener((JJAdManager.AdListener) null);
        }
        else if (expAd != null)
        {
            viewRefs.add(new WeakReference<AdBaseView>(expAd));
            Logger2.e(TAG, "on ExpFeedAdLoaded: successend");
        }
        // Runs on every path, with destroyed passed through so the shared notify logic can tell a
        // cached late result from a shown one.
        notifyAdLoaded(context, adRequest, bPreLoad, expAd, expressFeedAdList.get(0), fromCache, destroyed);
    }

    /**
     * Renders the ad and sets its listeners when bReport is true. It builds a caller-facing view
     * only for a direct load on a live loader, and returns null otherwise or when prepare fails.
     */
    public ExpressFeedAd createFeedAd(Context context, AdRequest adRequest, TTNativeExpressAd expressFeedAd, boolean bReport, boolean bPreLoad, boolean fromCache){
        if (bReport)
        {
            renderAd(context, expressFeedAd, adRequest, cacheEnabled, bPreLoad, fromCache);
        }
        ExpressFeedAd expAd = null;
        if (!fromCache && !bPreLoad && !destroyed)
        {
            expAd = new ExpressFeedAd(context, adRequest.getAdConfig(), adRequest.getPosId());
            boolean bRet = expAd.prepare(cacheEnabled, expressFeedAd, adRequest.getAdListener());
            if (!bRet)
            {
                expAd = null;
            }
        }
        // bReport true means the ad came fresh from the SDK and was rendered here, so the view is
        // marked as not coming from the cache.
        if (expAd != null)
        {
            if (bReport)
            {
                expAd.setUseCache(false);
            }
            else
            {
                expAd.setUseCache(true);
            }
        }
        if (destroyed || fromCache || bPreLoad)
        {
            expAd = null;
        }
        return expAd;
    }

    private void renderAd(Context context, TTNativeExpressAd expAd, AdRequest adRequest, boolean cacheEnable, boolean bPreLoad, boolean fromCache){
        // A rotation time of -1 leaves the slide interval as the SDK sets it; any other value is
        // passed through.
        if (adRequest.getAdConfig().getBanner_rotation_time() != -1)
        {
            expAd.setSlideIntervalTime(adRequest.getAdConfig().getBanner_rotation_time());
        }
        expAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
        {
            @Override
            @TargetApi(Build.VERSION_CODES.O)
            public void onAdClicked(View view, int i) {
                Logger2.e(TAG, "onAdClicked -> ");
                AdReporter.reportClick(appContext, adRequest.getAdConfig(), adRequest.getPosId());
            }

            @Override
            public void onAdShow(View view, int i) {
                Logger2.e(TAG, "");
                AdReporter.reportShow(appContext, adRequest.getAdConfig(), adRequest.getPosId());
            }

            @Override
            public void onRenderFail(View view, String s, int code) {
                Logger2.e(TAG, "onRenderFail: code= " + code + ", msg= " + s);
            }
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Logger2.e(TAG, "onRenderSuccess :");
            }
        });

        // render is called after the interaction listener is set, so render and show callbacks
        // reach that listener.
        expAd.render();
    }

    @Override
    public void cacheAd(AdConfigData adPlaces, TTNativeExpressAd unifiedBannerADData)
    {
        Logger2.e(TAG, "");
        AdCacheManager.addCacheTask(new AdCacheManager.CacheAdTask<TTNativeExpressAd>(unifiedBannerADData, adPlaces.partnerPosId, getCacheExpireTime())
        {
            @Override
            public void onTimeout() {
                Logger2.e(TAG, "缓存超时，清楚一个缓存数据");
                if (getAd() != null)
                {
                    getAd().destroy();
                }
            }
        }, adPlaces);
    }

    /**
     * Returns the shorter screen side in px, which loadAdFromTT turns into dp as the base banner
     * width.
     */
    private int getAdWidth(Context context)
    {
        int width = Math.min(DisplayUtils.getScreenWidth(context),DisplayUtils.getScreenHeight(context));
        Logger2.e(TAG, "min width = " + width);
        return width;
    }

}
