/*
 * Loads feed ads through the TTAdNative SDK, keeps them in a shared cache or wraps them in
 * AdBaseView instances, and reports each request, load, click and exposure through AdReporter. A
 * list request first tries the cache, then asks the partner SDK, and the result flows through
 * onFeedAdsLoaded to notifyAdsLoaded or into AdCacheManager. The destroyed flag and the inherited
 * isPreloading field decide whether loaded ads become views or go to the cache. Views are held
 * only by weak references so that click and show callbacks can find the view that wraps a given
 * TTFeedAd. onDestroy nulls the SDK handle, and loadListAd recreates it, so loadListAd is the
 * entry point that must run after a destroy.
 */
package ad.banner.tt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import adview.AdViewBuilder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdCacheManager;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.AdRequest;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;
import com.smart.system.advertisement.config.AdConfigData;

import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import logging.Logger2;
import report.AdReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Feed-ad loader for the TTFeedAd type, built on BaseAdLoader's cache and notification helpers.
 */
public class TtFeedAdLoader extends BaseAdLoader<TTFeedAd> {

    private final static String TAG = "";

    /**
     * SDK handle used by loadFromPartner; onDestroy sets it to null and loadListAd creates it
     * again when needed.
     */
    private TTAdNative adNative;
    private Context appContext;
    /**
     * Weak references to every view built by onFeedAdsLoaded, so the loader never keeps a view
     * alive; the render listener searches this list to route clicks and exposures to the matching
     * view.
     */
    List<WeakReference<AdBaseView>> adViews = Collections.synchronizedList(new LinkedList<WeakReference<AdBaseView>>());
    /**
     * Set by onDestroy and cleared by loadListAd; while true, loaded ads are cached instead of
     * turned into views, and load results are reported with mode 3.
     */
    private boolean destroyed = false;

    public TtFeedAdLoader(Context context) {
        Logger2.e(TAG, "");
        destroyed = false;
        // The application context is used so that the SDK handle does not hold on to an Activity
        // passed in as context.
        adNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());
        appContext = context.getApplicationContext();
    }

    @Override
    public void onDestroy() {
        Logger2.e(TAG, "onDestroy ->");
        // Raised before teardown so that SDK callbacks arriving later send their ads to the cache
        // instead of building views.
        destroyed = true;
        if (adNative != null) {
            adNative = null;
        }
        // Destroys each view that is still reachable and then empties the list, so later callbacks
        // find no views to notify.
        if (!adViews.isEmpty()) {
            for (WeakReference<AdBaseView> weakReference : adViews) {
                if (weakReference != null) {
                    Logger2.e(TAG, "onDestroy1111");
                    AdBaseView adBaseView = weakReference.get();
                    if (adBaseView != null) {
                        adBaseView.onDestroy();
                    }
                    weakReference.clear();
                }
            }
            adViews.clear();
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

    public void loadListAd(final Context context, final String posId, final int count,
                           final AdConfigData config, final boolean isImmediate,
                           final JJAdManager.LoadCallback callback, final AdPosition adPosition) {

        Logger2.e(TAG, "loadListAd ->");

        // A new list request revives a loader that was destroyed: it resets the flag and rebuilds
        // the SDK handle if onDestroy cleared it.
        destroyed = false;
        appContext = context.getApplicationContext();
        if (adNative == null) {
            adNative = TTAdManagerHolder.get().createAdNative(appContext);
        }

        // When the host Activity is already destroyed, the caller gets onFail with code "0" and
        // reason 6, and no request or report is made.
        if (context instanceof Activity && JJAdManager.isDestroy((Activity) context)) {
            if (callback != null) {
                callback.onFail(null, null, config, "0", "isDestory", 6);
            }
            return;
        }


        // 初始化请求对象
        final AdRequest request = new AdRequest.AdRequestBuilder()
                .setConfig(config)
                .setPosition(adPosition)
                .setPosId(posId)
                .setCallback(callback)
                .build();


        // 先看缓存中有没有广告
        if (loadCachedAd(context, count, config, request)) {
            // loadCachedAd returning true means the cache has already answered the callback, so no
            // partner request is made.
            return; //立即返回，走缓存中拿广告
        }

        // In immediate-return mode with nothing cached, the caller is told of the failure at once
        // with code "50000" and reason 1, yet the partner request below still goes out.
        if (config.isImmediateReturn() && request.getCallback() != null) {
            // 立即返回，并记录错误日志
            Logger2.e(TAG, "立即返回开Gromore模版拿广告，缓存没广告");
            request.getCallback().onFail(null, null, config, "50000", "There is no cache，immedidateReturn", 1);
        }

        // 从Partner拿广告
        Logger2.e(TAG, "缓存没广告，从穿山甲拿广告 ");
        // Both flags are false here, so a successful partner load is treated as a normal load and
        // builds views.
        loadFromPartner(request, context, count, false, false);
    }

    /**
     * Returns the shorter screen side in pixels, so the width is the same in portrait and
     * landscape; for a 1080 x 2340 screen it returns 1080.
     */
    private int minAdWidth(Context context) {
        int  minWidth = Math.min(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context));

        Logger2.e(TAG, "min width = "+ minWidth);

        return minWidth;
    }

    @Override
    public void loadFromPartner(final AdRequest request, final Context context,
                     final int count, final boolean isPreloading,
                     final boolean mImmediedate) {
        int expressWidth=0;
        AdPosition adPosition = request.getPosition();

        // 未指定宽度时，使用屏幕较短边换算成 dp
        if(adPosition.getWidth() != 0) {
            expressWidth = adPosition.getWidth();
        }else {
            expressWidth = DensityUtils.pxToDp(context,minAdWidth(context));
        }
        int expressHeight = adPosition.getHeight();
        // The request's position is replaced by a new one carrying only this width and height, and
        // later view building reads this replacement.
        AdPosition tmpAdPosition = new AdPosition.Builder()
                .setWidth(expressWidth)
                .setHeight(expressHeight).build();

        request.setPosition(tmpAdPosition);

        Logger2.e(TAG,"loadAdFromParterner..."+"w="+expressWidth+""+expressHeight);
        // The image size is passed in pixels, while the express view size stays in dp; count sets
        // how many ads the SDK may return.
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(request.getConfig().getPartnerPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(DensityUtils.dpToPx(context,expressWidth), DensityUtils.dpToPx(context,expressHeight))
                .setAdCount(count)
                .setExpressViewAcceptedSize(expressWidth,expressHeight)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setBidNotify(true)
                        .build())
                .build();

        // The inherited isPreloading field is raised for preload or immediate requests;
        // onLoadError lowers it again on failure.
        if (isPreloading || mImmediedate) {
            // 预加载或立即返回时要设置为 true
            this.isPreloading = true;
        }

        checkDestroyed();

        // The request report mode is 1 for preload, 2 for immediate, and 3 for a normal load.
        if (isPreloading) {
            AdReporter.reportRequest(context, request.getConfig(), request.getPosId(), 1);
        } else if (mImmediedate) {
            AdReporter.reportRequest(context, request.getConfig(), request.getPosId(), 2);
        } else {
            AdReporter.reportRequest(context, request.getConfig(), request.getPosId(), 3);
        }
        adNative.loadFeedAd(mAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.e(TAG, "onError -> code= " + code + "msg= " + message);
                onLoadError(code, message, context, request, isPreloading, mImmediedate);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Logger2.e(TAG, "onFeedAdLoad ->");
                // A null or empty result is handled like an SDK error with code 0 and message "no
                // data".
                if (list == null || list.isEmpty()) {
                    Logger2.e(TAG, "onFeedAdLoad ad is null!");
                    onLoadError(0, "no data", appContext, request, isPreloading, mImmediedate);
                    return;
                }

                TTFeedAd ad = list.get(0);
                // Only the first ad's style is checked; when it is not an express ad, the whole
                // batch is rejected with code 0.
                if (!ad.getMediationManager().isExpress()) {
                    Logger2.e(TAG, "onFeedAdLoad ad is null!");
                    onLoadError(0, "feed ad style is not express", appContext, request, isPreloading, mImmediedate);
                    return;
                }

                // Success is reported with mode 3 when destroyed, 2 when immediate, and 1 when
                // preloading, checked in that order; a normal load uses the plain report.
                if (destroyed) {
                    AdReporter.reportLoadResultWithMode(appContext, request.getConfig(), request.getPosId(), true, "0", "success", getCacheKey(), true, 3);
                } else if (mImmediedate) {
                    AdReporter.reportLoadResultWithMode(appContext, request.getConfig(), request.getPosId(), true, "0", "success", getCacheKey(), true, 2);
                } else if (isPreloading) {
                    AdReporter.reportLoadResultWithMode(appContext, request.getConfig(), request.getPosId(), true, "0", "success", getCacheKey(), true, 1);
                } else {
                    AdReporter.reportLoadResult(appContext, request.getConfig(), request.getPosId(), true, "0", "success", getCacheKey());
                }
                // The true argument marks these ads as fresh from the partner, not from the cache.
                onFeedAdsLoaded(list, context, request, true, isPreloading, mImmediedate);
            }

        });
    }

    /**
     * Reports the failure with the same mode order as a success, lowers isPreloading for preload
     * or immediate requests, and then tells the caller. A preload gets preLoadedAd(false), an
     * immediate request gets no callback here, and a normal load gets onFail before falling back
     * to the cache.
     */
    private void onLoadError(int code, String message, Context context, AdRequest request, boolean isPreloading, boolean mImmediedate) {
        if (destroyed) {
            AdReporter.reportLoadResultWithMode(appContext, request.getConfig(), request.getPosId(), false, String.valueOf(code), message, getCacheKey(), true, 3);
        } else if (mImmediedate) {
            AdReporter.reportLoadResultWithMode(appContext, request.getConfig(), request.getPosId(), false, String.valueOf(code), message, getCacheKey(), true, 2);
        } else if (isPreloading) {
            AdReporter.reportLoadResultWithMode(appContext, request.getConfig(), request.getPosId(), false, String.valueOf(code), message, getCacheKey(), true, 1);
        } else {
            AdReporter.reportLoadResult(appContext, request.getConfig(), request.getPosId(), false, String.valueOf(code), message, getCacheKey());
        }

        if (isPreloading || mImmediedate) {
            this.isPreloading = false;
        }

        if (isPreloading) {
            if (request.getCallback() != null) {
                request.getCallback().preLoadedAd(false, request.getConfig(), String.valueOf(code), message);
            }
        } else if (!mImmediedate) {
            if (request.getCallback() != null) {
                // The reason is 3 when the config is in immediate-return mode and 5 otherwise.
                request.getCallback().onFail(null, null, request.getConfig(), String.valueOf(code), message, request.getConfig().isImmediateReturn() ? 3 : 5);
            }
            if (!destroyed) {
                // The cache fallback is skipped once destroyed and receives the current value of
                // the isPreloading field, not the parameter.
                loadFromCache(context, request, this.isPreloading);
            }
        }
    }

    /**
     * Binds and renders each express ad when the ads are fresh, caches ads while destroyed,
     * preloading or immediate, and otherwise wraps each ad in a tracked AdBaseView before
     * notifying the caller through notifyAdsLoaded.
     */
    @Override
    public void onFeedAdsLoaded(final List<TTFeedAd> ads,
                                final Context context,
                                final AdRequest request,
                                boolean successful,
                                final boolean isPreloading,
                                final boolean isImmediedate) {
        List<AdBaseView> views = new ArrayList<>();
        // Nothing is added to this list in this method, so notifyAdsLoaded always receives it
        // empty from here.
        ArrayList<AdBaseData> datas = new ArrayList<>();
        Logger2.e(TAG, "loadAdView success" + (context instanceof Activity));
        for (TTFeedAd ad : ads) {
            if (ad.getMediationManager().isExpress()) {
                if (successful) {
                    // Binding also calls render, so fresh express ads are rendered even when they
                    // go straight to the cache.
                    bindExpressListener(request,ad,context);
                }
            }
            if (destroyed || isPreloading || isImmediedate) {
                // 已销毁、预加载或立即返回时，放入缓存
                cacheFeedAd(request.getConfig(), ad);
                continue;
            }

            // The ad type defaults to 0 when the request has no config.
            int adType = 0;
            if(request.getConfig()!= null) {
                adType = request.getConfig().adType;
            }
            AdBaseView view = new AdViewBuilder(context.getApplicationContext(), request.getConfig(), request.getPosId(), false)
                    .build(context, ad,
                            request.getCallback(),
                            adType,
                            request.getPosition());
            if (view != null) {
                Logger2.e(TAG, "onFeedAdLoad success");

                // A view is marked as using the cache exactly when the ads did not come fresh from
                // the partner.
                if (successful) {
                    // 不使用缓存
                    view.setUseCache(false);
                } else {
                    // 使用缓存
                    view.setUseCache(true);
                }
                views.add(view);
                // Registering the view here lets the render listener match its callbacks to this
                // view through getPartnerAd.
                adViews.add(new WeakReference<AdBaseView>(view));
                Logger2.e(TAG, "onFeedAdLoad successend");
            }
        }

        if (successful) {
            // Fresh loads notify with code 2 in immediate-return mode and 4 otherwise; ads from
            // the cache use 0.
            notifyAdsLoaded(context, request, isPreloading, views, datas, isImmediedate, destroyed, request.getConfig().isImmediateReturn() ? 2 : 4);
        } else {
            notifyAdsLoaded(context, request, isPreloading, views, datas, isImmediedate, destroyed, 0);
        }
    }


    /**
     * Stores one ad under the partner position id and this loader's cache tag; when the cache
     * entry times out, the SDK ad object is destroyed.
     */
    @Override
    public void cacheFeedAd(AdConfigData config, TTFeedAd ad) {

        Logger2.e(TAG,"");
        AdCacheManager.put(new AdCacheManager.CacheAdTask<TTFeedAd>(ad,
                config.partnerPosId,
                getCacheTag()) {
            @Override
            public void onTimeout() {
                Logger2.e(TAG, "缓存超时，清楚一个缓存数据");
                if (this.getCachedAd() != null && this.getCachedAd() instanceof TTFeedAd) {
                    Logger2.e(TAG, "缓存超时，清楚一个缓存穿山甲数据");
                    this.getCachedAd().destroy();
                }
            }
        },config);
    }

    /**
     * Attaches a render listener that turns SDK click and show events into reports and view
     * callbacks, then starts rendering.
     */
    private void bindExpressListener(final AdRequest request, TTFeedAd ad, final Context context) {
        Logger2.e(TAG, "bindAdListener -->");

        ad.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {

                Logger2.e(TAG, "onAdClicked -->");

                if (Logger2.isDebug()) {
                    Toast.makeText(appContext, "TTGro.....Express.......onADClicked", Toast.LENGTH_LONG).show();
                }
                AdReporter.reportClick(appContext, request.getConfig(), request.getPosId());

                // A click goes to every live tracked view whose partner ad is this same object
                // (identity, not equality), because the loop does not stop at the first match.
                if (!adViews.isEmpty()) {
                    for (WeakReference<AdBaseView> weakReference : adViews) {
                        if (weakReference == null) {
                            continue;
                        }
                        AdBaseView adBaseView = weakReference.get();
                        if (adBaseView == null) {
                            continue;
                        }
                        if (adBaseView.getPartnerAd() == ad) {
                            Logger2.e(TAG, "" + adBaseView.isExceptionAd());
                            // The view event is reported as 1 for an exception ad and 0 otherwise.
                            AdReporter.reportAdViewEvent(appContext, request.getConfig(), request.getPosId(), adBaseView.isExceptionAd() ? 1 : 0);

                            if (adBaseView.getFeedViewOperateListener() != null) {
                                adBaseView.getFeedViewOperateListener().onAdClick();
                            }
                        }
                    }
                }

            }

            @Override
            public void onAdShow() {
                Logger2.e(TAG, "TTGROMORE...feed onAdShow -->");

                if (Logger2.isDebug()) {
                    Toast.makeText(appContext, "", Toast.LENGTH_LONG).show();
                }

                // 累计总曝光次数并回调给SDK
                JJAdManager.getInstance().autoincreamentTotalExposureCount();
                if (JJAdManager.getInstance().getCallBack() != null) {
                    JJAdManager.getInstance().getCallBack().adTotalExposuredCount(JJAdManager.getInstance().getTotalExposureCount());
                }

                // Only the first matching live view receives the exposure, and the method then
                // returns.
                if (!adViews.isEmpty()) {
                    for (WeakReference<AdBaseView> weakReference : adViews) {
                        if (weakReference == null) {
                            continue;
                        }
                        AdBaseView adBaseView = weakReference.get();
                        if (adBaseView == null) {
                            continue;
                        }
                        if (adBaseView.getPartnerAd() == ad) {
                            Logger2.e(TAG, "" + adBaseView.isExceptionAd());
                            AdReporter.reportAdViewEvent(appContext, request.getConfig(), request.getPosId(), adBaseView.isExceptionAd() ? 1 : 0);

                            if (adBaseView.getFeedViewOperateListener() != null) {
                                adBaseView.getFeedViewOperateListener().onADExposure();
                            }
                            return;
                        }
                    }
                }

                // The plain exposure report is reached only when no tracked live view holds this
                // ad.
                AdReporter.reportExposure(appContext, request.getConfig(), request.getPosId());
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                // A failed render is only logged; the caller is not told of it here.
                Logger2.e(TAG, "onRenderFail --> code=" + i + ", msg= " + s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                Logger2.e(TAG, "onRenderSuccess -->");
            }
        });

        // 执行展现
        ad.render();
    }

}
