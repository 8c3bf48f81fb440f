/*
 * Loads native ads through WMNativeAd and turns each result into a view for express ads or a data
 * object for self-rendered ads. loadListAd first tries the cache, may answer the listener at once
 * with an empty result, and then calls loadAdFromPartner. That method fixes the request size,
 * reports the request and starts the SDK load. loadAdView then renders results, or caches them
 * when the load was a preload or the loader is destroyed. Produced views and data are tracked by
 * weak references, and onDestroy walks those references to release them.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdCacheManager;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.AdRequest;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.system.advertisement.config.AdContextUtil;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import logging.Logger2;
import adsmanager.BaseAdManager;
import ad.bidnative.ToBidNativeAd;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import nativead.ExpressNativeAdView;
import report.AdReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The SDK ad object is created on the first partner load and reused afterwards; the isDestroyed
 * flag is cleared again by each loadListAd call.
 */
public class NativeDataAd extends BaseAdLoader<WMNativeAdData> {
    private Context context;
    private Context appContext;
    private boolean isDestroyed = false;
    /**
     * Weak references let rendered items be garbage collected on their own, while still letting
     * onDestroy reach any that are still alive.
     */
    List<WeakReference<AdBaseView>> viewRefs = Collections.synchronizedList(new LinkedList<>());
    List<WeakReference<AdBaseData>> dataRefs = Collections.synchronizedList(new LinkedList<>());

    private WMNativeAd nativeAd;

    public NativeDataAd(Context context, BaseAdManager.AdKey key) {
        // The tag combines the context name, the ad id and this instance's hash, so log lines from
        // several loaders can be told apart.
        tag = String.format("ToBidNativeDataAd-Context(%s)-%s-%s", AdContextUtil.getName(key.getContext()), key.getAdId(), Integer.toHexString(hashCode()));
        Logger2.log(tag, "MyTTFeedAd");
        this.isDestroyed = false;
        this.appContext = context.getApplicationContext();
        this.context = context;
    }

    @Override
    public void onDestroy() {
        Logger2.log(tag, "onDestroy ->");
        isDestroyed = true;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if(!viewRefs.isEmpty()){
            for (WeakReference<AdBaseView> viewRef : viewRefs) {
                if(viewRef!= null) {
                    Logger2.log(tag, "onDestroy1111");
                    AdBaseView item = viewRef.get();
                    if (item != null) {
                        item.onDestroy();
                    }
                    // Clearing each reference and then the list means a second onDestroy finds
                    // empty lists and releases nothing twice.
                    viewRef.clear();
                }
            }
            viewRefs.clear();
        }
        if(!dataRefs.isEmpty()){
            for (WeakReference<AdBaseData> dataRef : dataRefs) {
                if(dataRef!= null) {
                    Logger2.log(tag, "onDestroy1111");
                    AdBaseData item = dataRef.get();
                    if (item != null) {
                        item.onDestory();
                    }
                    dataRef.clear();
                }
            }
            dataRefs.clear();
        }

        context = null;
    }

    @Override
    public void onPause() {
        Logger2.log(tag, "onPause ->");
    }

    @Override
    public void onResume() {
        Logger2.log(tag, "onResume ->");
    }

    @Override
    public void putCached(AdConfigData adConfigData, WMNativeAdData data) {
        Logger2.log(tag, "putCached..，放入缓存");
        // The cache entry is keyed by the partner position id and lives for getCacheTime(); on
        // expiry the SDK data is destroyed so it does not outlive its slot.
        AdCacheManager.putCache(new AdCacheManager.CacheAdTask<WMNativeAdData>(data, adConfigData.partnerPosId, getCacheTime()) {
            @Override
            public void onTimeout() {
                Logger2.log(NativeDataAd.this.tag, "缓存超时，清楚一个缓存数据");
                // A cache task whose data is already gone has nothing to release.
                if(getData() == null){
                    return;
                }
                if(getData() instanceof WMNativeAdData) {
                    Logger2.log(NativeDataAd.this.tag, "缓存超时，清楚一个缓存穿山甲数据");
                    ((WMNativeAdData) getData()).destroy();
                }
            }
        }, adConfigData);
    }

    public void loadListAd(Context context, String partnerParam, int count, AdConfigData adConfigData, final JJAdManager.AdLoadListener adloadListener, AdPosition adPosition) {
        Logger2.logFormat(tag, "loadListAd -> [%s]", adPosition.getReqId());
        // A new list request revives a loader that was destroyed earlier and replaces both
        // contexts with the caller's.
        isDestroyed = false;
        this.appContext = context.getApplicationContext();
        this.context = context;
        // A destroyed Activity gets an immediate failure callback with code "0" and reason
        // "isDestory", and no request is made.
        if (context instanceof Activity) {
            if (JJAdManager.isDestroy((Activity) context)) {
                if (adloadListener != null) {
                    adloadListener.onAdLoadResult(null, null, adConfigData, "0", "isDestory", 6);
                }
                return;
            }
        }

        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .setAdConfigData(adConfigData)
                .setAdPosition(adPosition)
                .setPartnerParam(partnerParam)
                .setAdLoadListener(adloadListener)
                .build();
        //1、先判断有没有缓存数据，如果有的话就直接上屏
        boolean result = loadFromCache(context, count, adConfigData, adRequest);
        // A cache hit has already delivered ads through adRequest, so no partner request is made
        // for this call.
        if (result) {
            Logger2.logFormat(tag, "loadListAd -> [%s] 有缓存数据", adPosition.getReqId());
            return;
        }
        //2、是否立即返回，如果是立即返回的话，就返回null
        if (adConfigData.isImmediateReturn() && adRequest.getAdLoadListener() != null) {

            // With immediate return on, the listener gets an empty result with code "50000" right
            // away; the partner load below still runs, and its results go through loadAdView with
            // isBind false.
            Logger2.logFormat(tag, "loadListAd -> [%s] 立即返回开，缓存无广告", adPosition.getReqId());

            adRequest.getAdLoadListener().onAdLoadResult(null, null, adConfigData, "50000", "There is no cache，immedidateReturn", 1);
        }

        Logger2.logFormat(tag, "loadListAd -> [%s] 从穿山甲拿广告", adPosition.getReqId());
        //3、请求新广告
        loadAdFromPartner(adRequest, context, count,false, false);
    }
    /**
     * Taking the smaller side gives the portrait width in either orientation; for example,
     * 2340x1080 px in landscape gives 1080.
     */
    private int getMinScreenWidth(Context context) {
        int minWidth = DisplayUtils.getScreenWidth(context);
        int minHeight = DisplayUtils.getScreenHeight(context);
        int min = Math.min(minWidth, minHeight);
        Logger2.log(tag, "min width = " + min);
        return min;
    }
    @Override
    public void loadAdFromPartner(AdRequest adRequest, Context context, int count, boolean isBind, boolean internalPreLoad) {
        //1、如果是界面销毁状态，直接返回
        if (context instanceof Activity && JJAdManager.isDestroy((Activity) context)) {
            return;
        }
        AdPosition adPosition = adRequest.getAdPosition();
        int width;
        // An explicit position width wins; a width of 0 falls back to the smaller screen side
        // converted from px to dp.
        if (adRequest.getAdPosition().getWidth() != 0) {
            width = adRequest.getAdPosition().getWidth();
        } else {
            width = DensityUtils.px2dp(appContext, getMinScreenWidth(appContext));
        }
        int height = adRequest.getAdPosition().getHeight();

        //重新设置一下宽高
        AdPosition newPosition = new AdPosition.Builder()
                .setWidth(width)
                .setHeight(height)
                .build();
        // The rebuilt position carries only width and height, so the request id is copied across
        // to keep logs and callbacks tied to the original request.
        newPosition.setReqId(adPosition.getReqId());
        adRequest.setAdPosition(newPosition);

        Logger2.logFormat(tag, "loadAdFromParterner [%s], w:%d, h:%d, adCount:%d, preLoadAd:%s, internalPreLoad:%s",
                adPosition.getReqId(),
                width,
                height,
                count,
                isBind,
                internalPreLoad);
        //如果是预加载或者是内部预加载
        if (isBind || internalPreLoad) {
            // The flag is only ever set here and never cleared in this method, so once set it
            // stays true for later loads by this loader.
            this.isPreLoad = true;
        }
        onLoadStart();

        // The request report type is 1 for a bind preload, 2 for an internal preload and 3 for a
        // normal load; isBind takes priority when both flags are set.
        if (isBind) {
            AdReporter.reportAdRequest(appContext, adRequest.getAdConfigData(), adRequest.getPartnerParam(), 1);
        } else if (internalPreLoad) {
            AdReporter.reportAdRequest(appContext, adRequest.getAdConfigData(), adRequest.getPartnerParam(), 2);
        } else {
            AdReporter.reportAdRequest(appContext, adRequest.getAdConfigData(), adRequest.getPartnerParam(), 3);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("ad_key_width", width);
        params.put("ad_key_height", 0);
        // The SDK object and its request (position id, count and size parameters) are fixed at the
        // first call; later calls reuse them with whatever values they were created with.
        if(nativeAd == null) {
            Logger2.log(tag, "loadAdFromParterner  init..windNativeUnifiedAd");
            nativeAd = new WMNativeAd(context, new WMNativeAdRequest(adRequest.getAdConfigData().partnerPosId, null, count, params));
        }
        nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
        });
    }

    @Override
    public void loadAdView(List<WMNativeAdData> nativeAds, Context context, AdRequest adRequest, boolean isBind, boolean prepareLoaded, boolean internalPreLoad) {
        AdPosition adPosition = adRequest.getAdPosition();
        Logger2.logFormat(tag,"loadAdView [%s], isBind[%s], prepareLoaded[%s], internalPreLoad[%s]", adPosition.getReqId(), isBind, prepareLoaded, internalPreLoad);
        List<AdBaseData> listAd = new ArrayList<>();
        List<AdBaseView> listViewAd = new ArrayList<>();
        Logger2.log(tag, "loadAdView success"+(context instanceof Activity));

        for (WMNativeAdData nativeAd : nativeAds) {
            //说明是缓存的数据，只需要缓存就OK，不需要render
            if (isDestroyed || prepareLoaded || internalPreLoad || context == null) {
                putCached(adRequest.getAdConfigData(), nativeAd);
                continue;
            }
            // Express ads are rendered by the SDK into an ExpressNativeAdView; a null result is
            // skipped without reporting a failure.
            if (nativeAd.isExpressAd()) {
                ExpressNativeAdView expressNativeAdView = new ExpressNativeAdView(context, adRequest.getAdConfigData(), adRequest.getPartnerParam(), false);
                AdBaseView adBaseView = expressNativeAdView.render(nativeAd, adRequest.getAdConfigData(), adRequest.getPartnerParam(), adRequest.getAdLoadListener(), adRequest.getAdPosition());
                if (adBaseView != null) {
                    Logger2.log(tag, "onFeedAdLoad success");
                    // Bound loads mark their items as not coming from the cache; all other loads
                    // mark them as cached.
                    if (isBind) {
                        adBaseView.setUseCache(false);
                    } else {
                        adBaseView.setUseCache(true);
                    }
                    listViewAd.add(adBaseView);
                    // Only successfully rendered views are tracked, so onDestroy can later release
                    // them.
                    viewRefs.add(new WeakReference<>(adBaseView));
                    Logger2.log(tag, "onFeedAdLoad successend");
                }
                continue;
            }

            ToBidNativeAd tobidAd = new ToBidNativeAd();
            tobidAd.setReqId(adPosition.getReqId());
            // Self-rendered ads are wrapped in ToBidNativeAd; when initAdData fails, the ad is
            // dropped and a failed result with code -1010 is reported instead.
            boolean result = tobidAd.initAdData(context, nativeAd, adRequest.getAdConfigData(), adRequest.getPartnerParam(), adRequest.getAdLoadListener());
            if (result) {
                if (isBind) {
                    tobidAd.setUseCache(false);
                }else{
                    tobidAd.setUseCache(true);
                }
                dataRefs.add(new WeakReference<>(tobidAd));
                listAd.add(tobidAd);
            } else {
                AdReporter.reportAdResult(appContext, adRequest.getAdConfigData(), adRequest.getPartnerParam(),
                        false, String.valueOf(-1010), "Unable to find correct service AsStyle ", getLoadTime(), true, 3);
            }
        }

        // All collected views and data go back in one notifyAdResult call; the last argument
        // depends on isBind, and for bound loads also on the immediate-return setting.
        if (isBind) {
            notifyAdResult(context, adRequest, prepareLoaded, listViewAd, listAd, internalPreLoad, isDestroyed, adRequest.getAdConfigData().isImmediateReturn() ? 2 : 4);
        } else {
            notifyAdResult(context, adRequest, prepareLoaded, listViewAd, listAd, internalPreLoad, isDestroyed, 0);
        }
    }
}
