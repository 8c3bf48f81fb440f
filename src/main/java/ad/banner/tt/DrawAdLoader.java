/*
 * Loads vertical draw-feed ads through the ByteDance ad SDK and turns each one into a view, or
 * parks it in AdCacheManager. loadExpressAds checks the Activity, tries the cache, then calls
 * loadDrawAd, which builds a sized AdSlot with optional Baidu/GDT mediation extras and requests
 * ads. Results go to renderAds: express ads from the network are rendered first through
 * bindAdListener, and then every ad reaches handleDrawAd, which builds a view or caches the ad and
 * calls onViewReady. The callbacks share isLoading, activityDestroyed and currentPosId, and the
 * weak-reference lists let destroy2 release what was shown.
 */
package ad.banner.tt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.qq.e.ads.cfg.VideoOption;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdCacheManager;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.AdRequest;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;
import com.smart.system.advertisement.config.AdConfigData;

import app.ad.view.DrawAdView;
import app.ad.view.DrawFeedAdView;
import report.AdReporter;
import com.smart.system.commonlib.DensityUtils;
import adkit.AdConfigSwitch;
import adkit.ExpressAdTracker;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DrawAdLoader extends BaseAdLoader<TTDrawFeedAd> {

    private static final String TAG = "";
    /**
     * Created once in the constructor; loadDrawAd returns silently, with no listener call, when it
     * is null.
     */
    private TTAdNative ttAdNative;
    /**
     * 记录activity是否已经销毁， 默认未销毁
     */
    private boolean activityDestroyed = false;

    /**
     * Partner position id of the latest request. destroy2 removes cache entries under this key, so
     * only the most recent position's cache is cleared.
     */
    private String currentPosId = "";

    /**
     * 存储一个TTDrawFeedAd对象的弱引用集合
     */
    private List<WeakReference<TTDrawFeedAd>> drawAdRefs = Collections.synchronizedList(new LinkedList<WeakReference<TTDrawFeedAd>>());
    /**
     * Trackers built for non-express ads, held weakly so that destroy2 can call onDestory on any
     * tracker that is still reachable.
     */
    List<WeakReference<AdBaseData>> adDataRefs = Collections.synchronizedList(new LinkedList<WeakReference<AdBaseData>>());


    public DrawAdLoader(Context context) {
        this.ttAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    /**
     * Final step for every ad. It is cached instead of shown when the Activity is gone, when this
     * is a preload, or when the load was a cache refill; in those cases drawFeedAdView stays null
     * and onViewReady receives null. Otherwise express ads get a DrawFeedAdView and other ads get
     * a DrawAdView bound to a new ExpressAdTracker.
     */
    private void handleDrawAd(Context context, AdRequest adRequest, boolean fromNetwork, boolean isPreload, boolean fromCache, TTDrawFeedAd ad){
        AdBaseView drawFeedAdView = null;
        // The load has finished whichever branch runs, so the flag is cleared first.
        isLoading = false;
        if(activityDestroyed || isPreload || fromCache){
            cacheAd(adRequest.getConfig(), ad);
        }else {
            drawAdRefs.add(new WeakReference<>(ad));
            if (ad.getMediationManager().isExpress() ){
                drawFeedAdView = createExpressView(context, adRequest, ad);
            }else {
                ExpressAdTracker expressAdTracker = new ExpressAdTracker();
                expressAdTracker.setup(context, ad, adRequest.getConfig(), adRequest.getSceneId(),null);
                DrawAdView drawAdView = new DrawAdView(context, adRequest.getConfig(), adRequest.getSceneId());
                drawFeedAdView = drawAdView;
                drawAdView.bind(expressAdTracker, adRequest.getListener(), adRequest.getConfig(), adRequest.getSceneId());
                adDataRefs.add(new WeakReference<>(expressAdTracker));
            }
            if (drawFeedAdView != null) {
                // A network result is marked as not coming from cache; anything reaching here with
                // fromNetwork false is marked as cached.
                if(fromNetwork){
                    drawFeedAdView.setUseCache(false);
                }else {
                    drawFeedAdView.setUseCache(true);
                }
                Logger2.log(TAG, "on ExpFeedAdLoaded: successend");
            }
        }
        onViewReady(context, adRequest, isPreload, drawFeedAdView, fromCache, activityDestroyed);
    }

    /**
     * Used only for express ads fresh from the network. handleDrawAd runs only after
     * onRenderSuccess, and a render failure is reported like a load error. posId receives the
     * scene id from renderAds, and that id is what click and exposure reports carry.
     */
    private void bindAdListener(String posId, AdRequest adRequest, TTDrawFeedAd ad, Context context, boolean fromNetwork, boolean isPreload, boolean fromCache) {
        Logger2.log(TAG, "bindAdListener -->");
        ad.setCanInterruptVideoPlay(true);
        ad.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                AdReporter.reportClick(context.getApplicationContext(), adRequest.getConfig(), posId);
                if (adRequest.getListener() != null){
                    adRequest.getListener().onAdClick();
                }
            }

            @Override
            public void onAdShow() {
                AdReporter.reportExposure(context.getApplicationContext(), adRequest.getConfig(),  posId);
                if (adRequest.getListener() != null){
                    adRequest.getListener().onADExposure();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportLoadError(code, msg, context.getApplicationContext(), adRequest, isPreload, fromCache);
                isLoading = false;
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Logger2.log(TAG, "onRenderSuccess --");
                handleDrawAd(context, adRequest, fromNetwork, isPreload, fromCache, ad);
            }
        });
        // Rendering starts only after the listener is attached, so no render callback can be
        // missed.
        ad.render();
    }

    @Override
    public void destroy2() {
        if (!drawAdRefs.isEmpty()){
            for (WeakReference<TTDrawFeedAd> adWeakReference: drawAdRefs){
                if (adWeakReference != null){
                    Logger2.log(TAG, "onDestroy call");
                    TTDrawFeedAd ttNativeExpressAd = adWeakReference.get();
                    if (ttNativeExpressAd != null){
                        ttNativeExpressAd.destroy();
                    }
                    adWeakReference.clear();
                }
            }
            drawAdRefs.clear();
        }
        if (!adDataRefs.isEmpty()){
            for (WeakReference<AdBaseData> adDataWeakReference: adDataRefs){
                if (adDataWeakReference != null ){
                    Logger2.log(TAG, "onDestroy1111");
                    AdBaseData adBaseData = adDataWeakReference.get();
                    if (adBaseData != null){
                        adBaseData.onDestory();
                    }
                    adDataWeakReference.clear();
                }
            }
            adDataRefs.clear();
        }
        AdCacheManager.getInstance().removeCache(currentPosId);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void cacheAd(AdConfigData adInfo, TTDrawFeedAd ad) {
        Logger2.log(TAG, "");
        AdCacheManager.addCacheTask(new AdCacheManager.CacheAdTask<TTDrawFeedAd>(ad, adInfo.partnerPosId, getCacheTimeout()) {
            @Override
            public void onTimeout() {
                Logger2.log(TAG, "缓存超时，清楚一个缓存数据");
                if (getAd() != null && getAd() instanceof TTNativeExpressAd){
                    Logger2.log(TAG, "缓存超时，清楚一个缓存穿山甲数据");
                    getAd().destroy();
                }
            }
        }, adInfo);
    }

    /**
     * 加载draw广告
     */
    public void loadExpressAds(Context context, String sceneId, int adNum, AdConfigData adInfo, JJAdManager.DrawAdEventListener listener, AdPosition adPosition) {
        // A context that is not an Activity skips the destroyed check and always proceeds.
        Logger2.log(TAG, "loadExpressListAd ->"+context);

        if (context instanceof Activity){
            if (JJAdManager.isDestroy((Activity)context)){
                if (listener != null){
                    // A destroyed Activity ends the request at once with code "0", and nothing is
                    // reported or loaded.
                    listener.onError(adInfo, "0", "isDestory");
                }
                return;
            }
        }

        currentPosId = adInfo.partnerPosId;

        AdRequest adRequest = new AdRequest.AdRequestBuilder().setConfig(adInfo).setSceneId(sceneId).setPosition(adPosition).setListener(listener).build();
        // True means the cache already served this request, so no network load is made.
        if(loadFromCache(context, adNum, adInfo, adRequest)){
            return;
        }

        Logger2.log(TAG, "缓存没广告，从穿山甲拿广告 ");

        // A direct load (isPreload and fromCache both false): it is reported as type 3, and
        // failures reach listener.onError and onLoadFailed.
        loadDrawAd(adRequest, context, adNum, false, false);
    }




    public DrawFeedAdView createExpressView(Context context, AdRequest adRequest, TTDrawFeedAd ad){
        DrawFeedAdView drawFeedAdView = new DrawFeedAdView(context, adRequest.getConfig(), adRequest.getSceneId());
        drawFeedAdView.renderAd(ad);
        return drawFeedAdView;
    }

    @Override
    public void loadDrawAd(final AdRequest adRequest, final Context context, final int adNum, final boolean isPreload, final boolean fromCache){
        float drawW ;
        float drawH ;
        if (adRequest.getAdSize().getDrawWidth() != 0  ){
            drawW = adRequest.getAdSize().getDrawWidth();
        }else {
             drawW = DensityUtils.pxToDp(context, getMinWidth(context));
        }
        if (adRequest.getAdSize().getDrawHeight() != 0  ){
            drawH = adRequest.getAdSize().getDrawHeight();
        }else {
            drawH = DensityUtils.pxToDp(context, DisplayUtils.getScreenHeight(context));
        }
        Logger2.log(TAG, "loadDrawAdFromParterner 从穿山甲拿广告w="+ drawW+""+ drawH );
        currentPosId = adRequest.getConfig().partnerPosId;
        // Baidu request parameters and GDT video options are attached to the mediation slot only
        // when their switches are on.
        boolean useBaidu = AdConfigSwitch.getInstance().isBaiduEnabled();
        boolean useGdt = AdConfigSwitch.getInstance().isGdtEnabled();

        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adRequest.getConfig().partnerPosId)
                .setExpressViewAcceptedSize(drawW, drawH)
                .setImageAcceptedSize(DensityUtils.dpToPx(context, (int) drawW), DensityUtils.dpToPx(context, (int) drawH))
                .setAdCount(adNum);
        MediationAdSlot.Builder builder = new MediationAdSlot.Builder().setBidNotify(true);
        if (useBaidu) {
            builder.setExtraObject("key_baidu_request_parameters", new RequestParameters.Builder()
                    .setWidth(DensityUtils.dpToPx(context, (int) drawW))
                    .setHeight(DensityUtils.dpToPx(context, (int) drawH))
                    .downloadAppConfirmPolicy(1)
                    .build());
        }
        if (useGdt) {
            builder.setExtraObject("key_gdt_video_option",
                    new VideoOption.Builder().setAutoPlayMuted(false)
                            .setAutoPlayPolicy(1)
                            .build());
        }
        AdSlot adSlot = adSlotBuilder.setMediationAdSlot(builder.build()).build();
        if (ttAdNative == null) {
            Logger2.log(TAG, "mTTAdNative == null");
            return;
        }
        // Only background loads (preload or cache refill) set the flag; a direct load leaves it as
        // it was.
        if (isPreload || fromCache) {
            isLoading = true;
        }


        prepareLoad();
        // Load-start type codes: 1 for a preload, 2 for a cache refill, 3 for a direct load. A
        // load that is both preload and refill counts as a preload.
        if (isPreload){
            AdReporter.reportLoadStart(context, adRequest.getConfig(), adRequest.getSceneId(), 1);
        }else if (fromCache){
            AdReporter.reportLoadStart(context, adRequest.getConfig(), adRequest.getSceneId(), 2);
        }else {
            AdReporter.reportLoadStart(context, adRequest.getConfig(), adRequest.getSceneId(), 3);
        }

        ttAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int reponseCode, String message) {
                Logger2.log(TAG, "onError -> code= "+reponseCode+", msg= "+message);
                reportLoadError(reponseCode , message, context.getApplicationContext(), adRequest, isPreload, fromCache);
                isLoading = false;
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                Logger2.log(TAG, "onDrawFeedAdLoad ->");
                // A null or empty list is treated as a failure with code 0.
                if (ads == null || ads.isEmpty()) {
                    Logger2.log(TAG, "onNativeExpressAdLoad --> empty datas");
                    reportLoadError(0, "no data", context.getApplicationContext(), adRequest, isPreload, fromCache);
                    isLoading = false;
                    return;
                }
                // Checked again at delivery because the Activity may have closed during the
                // request. Nothing in this class resets the flag, so from then on every result is
                // reported with type 3 and every ad is cached.
                if (context != null && context instanceof Activity){
                    if (JJAdManager.isDestroy((Activity)context)){
                        activityDestroyed = true;
                    }
                }
                if (activityDestroyed){
                    AdReporter.reportLoadResultWithType(context.getApplicationContext(), adRequest.getConfig(), adRequest.getSceneId(), true, "0", "success", getAdSource(), true, 3);
                }else {
                    if (fromCache){
                        AdReporter.reportLoadResultWithType(context.getApplicationContext(), adRequest.getConfig(), adRequest.getSceneId(), true, "0", "success", getAdSource(), true, 2);
                    }else if (isPreload){
                        AdReporter.reportLoadResultWithType(context.getApplicationContext(), adRequest.getConfig(), adRequest.getSceneId(), true, "0", "success", getAdSource(), true, 1);
                    } else{
                        AdReporter.reportLoadResult(context.getApplicationContext(), adRequest.getConfig(), adRequest.getSceneId(), true, "0", "success", getAdSource());
                    }

                }
                // fromNetwork is always true here, which sends express ads through rendering
                // first.
                renderAds(ads, context, adRequest, true, isPreload, fromCache);
            }

        });
    }

    /**
     * Reporting priority: a destroyed Activity uses type 3, then a cache refill uses 2, then a
     * preload uses 1, and a direct load uses the plain result report. Note that a load that is
     * both preload and refill counts as a refill here but as a preload for load-start.
     */
    private void reportLoadError(int reponseCode, String message, Context context, AdRequest adRequest, boolean isPreload, boolean fromCache) {
        if (activityDestroyed){
            AdReporter.reportLoadResultWithType(context, adRequest.getConfig(), adRequest.getSceneId(), false, String.valueOf(reponseCode), message, getAdSource(), true, 3);
        }else {
            if (fromCache){
                AdReporter.reportLoadResultWithType(context, adRequest.getConfig(), adRequest.getSceneId(), false, String.valueOf(reponseCode), message, getAdSource(), true, 2);
            }else if (isPreload){
                AdReporter.reportLoadResultWithType(context, adRequest.getConfig(), adRequest.getSceneId(), false, String.valueOf(reponseCode), message, getAdSource(), true, 1);
            }else {
                AdReporter.reportLoadResult(context, adRequest.getConfig(), adRequest.getSceneId(), false, String.valueOf(reponseCode), message, getAdSource());
            }
        }

        if (isPreload || fromCache){
            isLoading = false;
        }
        // Listener routing: a preload gets preLoadedAd(false, ...); a direct load gets onError
        // and, while the Activity is alive, onLoadFailed; a cache refill notifies nobody.
        if (isPreload){
            if (adRequest.getListener() != null) {
                adRequest.getListener().preLoadedAd(false, adRequest.getConfig(), String.valueOf(reponseCode), message);
            }
        }else if (!fromCache ){
            if (adRequest.getListener() != null){
                adRequest.getListener().onError(adRequest.getConfig(), String.valueOf(reponseCode), message);
            }
            if (!activityDestroyed){
                // Receives isLoading as it stands. For a direct load that is its value from before
                // the request, because only background loads set it.
                onLoadFailed(context, adRequest, isLoading);
            }
        }
    }


    @Override
    public void renderAds(List<TTDrawFeedAd> ads, Context context, AdRequest adRequest, boolean fromNetwork, boolean isPreload, boolean fromCache) {
        for (TTDrawFeedAd ad : ads) {
            Logger2.log(TAG, "loadAdView...isExpress..." + ad.getMediationManager().isExpress());
            if (ad.getMediationManager().isExpress() && fromNetwork) {
                bindAdListener(adRequest.getSceneId(), adRequest, ad, context, fromNetwork, isPreload, fromCache);
            } else {
                handleDrawAd(context, adRequest, fromNetwork, isPreload, fromCache, ad);
            }
        }
    }

    /**
     * Returns the shorter screen side in px, so the default width fits the screen in either
     * orientation.
     */
    private int getMinWidth(Context context) {
        int min = Math.min(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context));
        Logger2.log(TAG, "min width = " + min);
        return min;
    }
}
