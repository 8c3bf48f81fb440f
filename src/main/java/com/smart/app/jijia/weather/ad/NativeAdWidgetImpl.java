/*
 * Implements NativeAdWidget over one BaseAdView that stays the returned view for the widget's
 * lifetime. refresh asks FeedAdWrapper for an ad with the stored ReqAdParams2. A template
 * AdBaseView is bound directly, while self-rendered data is wrapped in AdSdkNativeAd2 and given a
 * binding view picked by createAdView. When nothing loads before any success, the widget reports
 * onAdLoaded2 or, for fill-news params, binds a news item, and the now_weather position retries.
 * The refreshing flag blocks overlapping requests and is cleared as each request finishes.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.nativeAd.AbsNativeAdView;
import com.smart.app.jijia.weather.ad.nativeAd.AdSdkNativeAd2;
import com.smart.app.jijia.weather.ad.nativeAd.BaseAdView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdBigImgBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdBigTopImgBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdCardBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdFloatBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdImgTxtBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdInsideBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdLeftImgsTxtBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdRightImgTxtBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdRightImgsTxtBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdTopFloatBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdTopImgBottomTxtBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdVtcBigImgTxtBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdVtcBigImgTxtDdBindView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAdVtcSmallImgTxtBindView;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.List;
import java.util.Locale;

import ad.wrapper.NativeNewsManager;
import ad.wrapper.ReqAdParams2;

public class NativeAdWidgetImpl implements NativeAdWidget {
    private final Context context;
    private final ReqAdParams2 adParams;
    private final BaseAdView baseAdView;
    private boolean adLoaded = false;
    /**
     * Layout code from the constructor; createAdView compares it with 1, 4 and 5 for default-style
     * ads.
     */
    private int nativeAdLayout;

    /**
     * Built once in the constructor from this object's hash, ad id, size, position id and layout,
     * so log lines from several widgets can be told apart.
     */
    final String logTag;
    /**
     * Decremented only on failed loads for the now_weather position, so that position makes at
     * most four requests in a row before giving up.
     */
    int retryCount = 3;         // 广告失败重试次数

    /**
     * True from the start of a request until one of the completion paths clears it; while true,
     * refresh returns false.
     */
    private boolean refreshing = false;
    /**
     * Counts started requests, retries included, and is passed to the listener with each event.
     */
    private int refreshCount = 0;
    /**
     * When set, refresh is refused only while the current ad is a template view; self-rendered ads
     * can still be replaced.
     */
    private boolean disableRefresh = false;  // 是否禁止模板广告刷新

    @Nullable
    private AdViewFactory.Listener listener;

    /**
     * Holds the bound AdBaseView or the AdSdkNativeAd2 wrapper, depending on what the last
     * successful load returned; null before any success.
     */
    private Object currentAd;       // 当前广告

    /**
     * Padding is pushed into the container and view events are wired here; the inner class reads
     * the listener field when an event fires, so a listener set later through setListener still
     * receives clicks and close requests.
     */
    public NativeAdWidgetImpl(Context context, ReqAdParams2 adParams, @NonNull BaseAdView baseAdView, int nativeAdLayoutRes, boolean disableRefresh) {
        this.baseAdView = baseAdView;
        this.context = context;
        this.adParams = adParams;
        this.disableRefresh = disableRefresh;

        this.nativeAdLayout = nativeAdLayoutRes;
        this.logTag = String.format(Locale.getDefault(), "NativeAdWidgetImpl-%s-%s-[%d,%d]-%s-[%d]",
                Integer.toHexString(hashCode()),
                adParams.getAdId(),
                adParams.getWidthPx(),
                adParams.getHeightPx(),
                adParams.getPosId(),
                nativeAdLayoutRes);

        baseAdView.setAdPadding(adParams.getNativeAdPaddingHorizontal(), adParams.getNativeAdPaddingVertical());

        DebugLogUtil.logFormat(logTag, "new NativeAdWidgetImpl() BaseAdView:%s, nativeAdLayout:%d, params:%s, View 高度：%d",
                baseAdView, nativeAdLayoutRes, adParams, baseAdView.getMeasuredHeight());

        baseAdView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick(NativeAdWidgetImpl.this);
                }
            }

            @Override
            public void onClickRemoved() {
                if (listener != null) {
                    listener.onAdClose(NativeAdWidgetImpl.this);
                }
            }
        });
    }

    /**
     * 根据不同的广告类型或样式，创建不同的视图
     * 插播新闻时ad2为空
     * @param nativeAdLayoutRes 布局
     * @param ad2       广告
     */
    private AbsNativeAdView createAdView(Context context, int nativeAdLayoutRes, AdSdkNativeAd2 ad2, BaseAdView baseAdView) {
        // Checks run in a fixed order: missing ad, forced layout tag, default-style flag, then
        // primary and secondary style types; the first match wins, so a forced tag overrides the
        // SDK's style. Every branch sets the container's height-to-width ratio before returning.
        // It is 0.4222 for layout code 4, style types 1, 2 and 3 and secondary type 3 of style 6;
        // 0.8055 for style types 0 and 7; and 0.9055 elsewhere.
        AbsNativeAdView nativeAdView;

        // 插播新闻
        if (ad2 == null) {
            baseAdView.setHeightWidthRatio(0.9055F);
            return new NativeAdBigImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }

        // 处理浮窗广告视图
        if (ad2.getAdTag() != null && ad2.getAdTag() == "weather_float") {
            baseAdView.setHeightWidthRatio(0.9055F);
            return new NativeAdFloatBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }

        // 处理内嵌广告视图
        if (ad2.getAdTag() != null && ad2.getAdTag() == "weather_inside") {
            baseAdView.setHeightWidthRatio(0.9055F);
            return new NativeAdInsideBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }

        // 处理顶部浮窗广告视图
        if (ad2.getAdTag() != null && ad2.getAdTag() == "weather_top_float") {
            baseAdView.setHeightWidthRatio(0.9055F);
            return new NativeAdTopFloatBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical(), ad2.adPlateItem);
        }

        // 处理卡片广告视图
        if (ad2.getAdTag() != null && ad2.getAdTag() == "weather_card") {
            baseAdView.setHeightWidthRatio(0.9055F);
            return new NativeAdCardBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }

        // 处理退出弹窗广告视图
        if (ad2.getAdTag() != null && ad2.getAdTag() == "weather_ad_exit_dialog") {
            baseAdView.setHeightWidthRatio(0.9055F);
            return new NativeAdBigTopImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }

        // 处理默认样式广告视图
        if (ad2.getBaseData().isUseDefaultStyle()) {
            if (nativeAdLayoutRes == 4) {
                baseAdView.setHeightWidthRatio(0.4222F);
                nativeAdView = new NativeAdImgTxtBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            } else if (nativeAdLayoutRes == 1) {
                baseAdView.setHeightWidthRatio(0.9055F);
                nativeAdView = new NativeAdBigImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            } else if (nativeAdLayoutRes == 5) {
                baseAdView.setHeightWidthRatio(0.9055F);
                nativeAdView = new NativeAdBigTopImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            } else {
                baseAdView.setHeightWidthRatio(0.9055F);
                nativeAdView = new NativeAdBigImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            }
            return nativeAdView;
        }

        // 根据广告样式类型进行处理
        if (ad2.getAdStyleType() == 1) {
            baseAdView.setHeightWidthRatio(0.4222F);
            if ("1".equals(ad2.getBaseData().getAdStyleType2nd())) {
                nativeAdView = new NativeAdLeftImgsTxtBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            } else if ("2".equals(ad2.getBaseData().getAdStyleType2nd())) {
                nativeAdView = new NativeAdRightImgsTxtBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            } else {
                nativeAdView = new NativeAdLeftImgsTxtBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            }
        }
        else if(ad2.getAdStyleType() == 6) {        // 通过二级类型判断加载的视图
            if ("1".equals(ad2.getBaseData().getAdStyleType2nd())) {
                baseAdView.setHeightWidthRatio(0.9055F);
                nativeAdView = new NativeAdBigImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            }
            else if ("2".equals(ad2.getBaseData().getAdStyleType2nd())) {
                baseAdView.setHeightWidthRatio(0.9055F);
                // Under secondary type "2", ads that need an app download get their own view
                // variant at the same 0.9055 ratio.
                if (ad2.needsDownloadApp()) {   // 是下载应用
                    nativeAdView = new NativeAdVtcBigImgTxtDdBindView(context, adParams.getNativeAdPaddingHorizontal(),
                            adParams.getNativeAdPaddingVertical());
                }
                else {
                    nativeAdView = new NativeAdVtcBigImgTxtBindView(context, adParams.getNativeAdPaddingHorizontal(),
                            adParams.getNativeAdPaddingVertical());
                }
            }
            else if ("3".equals(ad2.getBaseData().getAdStyleType2nd())) {
                baseAdView.setHeightWidthRatio(0.4222F);
                nativeAdView = new NativeAdVtcSmallImgTxtBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            }
            else {
                baseAdView.setHeightWidthRatio(0.9055F);
                nativeAdView = new NativeAdBigImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                        adParams.getNativeAdPaddingVertical());
            }
        }
        else if (ad2.getAdStyleType() == 2) {
            baseAdView.setHeightWidthRatio(0.4222F);
            nativeAdView = new NativeAdImgTxtBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }
        else if(ad2.getAdStyleType() == 3) {
            baseAdView.setHeightWidthRatio(0.4222F);
            nativeAdView = new NativeAdRightImgTxtBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }
        else if(ad2.getAdStyleType() == 0) {      // 大图
            baseAdView.setHeightWidthRatio(0.8055F);
            nativeAdView = new NativeAdBigImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }
        else if(ad2.getAdStyleType() == 7) {      // 顶部大图
            baseAdView.setHeightWidthRatio(0.8055F);
            nativeAdView = new NativeAdBigTopImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }
        else {      // 默认视图
            baseAdView.setHeightWidthRatio(0.9055F);
            nativeAdView = new NativeAdBigImgBindView(context, adParams.getNativeAdPaddingHorizontal(),
                    adParams.getNativeAdPaddingVertical());
        }
        return nativeAdView;
    }

    /**
     * 填充广告数据
     */
    private void fillAdData(AdSdkNativeAd2 adSdkAd2) {
        // When CommonUtils2.isContextAlive reports the context gone, no view is created and the
        // container is left unchanged.
        if (!CommonUtils2.isContextAlive(context)) {
            return;
        }

        AbsNativeAdView adView = createAdView(context, nativeAdLayout, adSdkAd2, baseAdView);
        // The ad keeps a reference to its binding view before the container binds the two
        // together.
        adSdkAd2.setAdView(adView);
        // That view type with ad source 4 keeps left, top and right padding but gets no bottom
        // padding.
        if (adView instanceof NativeAdTopImgBottomTxtBindView && adSdkAd2.getAdSource() == 4) {
            adView.setPaddingRect(new Rect(adParams.getNativeAdPaddingHorizontal(), adParams.getNativeAdPaddingVertical(), adParams.getNativeAdPaddingHorizontal(), 0));
        }
        DebugLogUtil.logDebug("广告滑动动画", "fillAdData .getAdGesture()："+adSdkAd2.getPosition());
        baseAdView.fillAdData(adView, adSdkAd2);
    }

    /**
     * 绑定模板广告
     */
    private void bindFeedView(AdBaseView adView) {
        if (!CommonUtils2.isContextAlive(context)) {
            return;
        }
        // Template views are inserted as given; their remove request is reported to the listener
        // as onAdClose, the same as a close from a self-rendered view.
        baseAdView.fillAdView(adView);
        adView.setFeedViewOperateListener(new AdBaseView.FeedViewOperateListener() {
            @Override
            public void onRemoveView() {
                if (listener != null) {
                    listener.onAdClose(NativeAdWidgetImpl.this);
                }
            }
        });
    }

    /**
     * 绑定新闻
     */
    private void bindNewsView(IBaseNews baseNews) {
        if (!CommonUtils2.isContextAlive(context)) {
            return;
        }

        // News items reuse createAdView with no ad, which yields the big-image layout at ratio
        // 0.9055.
        AbsNativeAdView adView = createAdView(context, nativeAdLayout, null, baseAdView);

        baseAdView.fillNewsData(adView, baseNews);
    }

    @Override
    public boolean isAdLoaded() {
        return adLoaded;
    }

    @Override
    public void setListener(AdViewFactory.Listener listener) {
        this.listener = listener;
    }

    /**
     * 加载广告，同时更新视图
     */
    @Override
    public boolean refresh(AdPlateViewHolder.AdPlateBuilder refreshInfo) {
        // Overlapping requests are refused: while a load is in flight the call returns false
        // without touching the counter.
        if (refreshing) {
            DebugLogUtil.logFormat(logTag, "refresh 正在刷新... mRefreshCount[%d] return!!!", refreshCount);
            return false;
        }

        if (disableRefresh) {
            // Refusal applies only while the shown ad is a template view; a native ad or no ad
            // lets the request proceed.
            if (currentAd != null && currentAd instanceof AdBaseView) {
                DebugLogUtil.logFormat(logTag, "refresh 模版广告禁止刷新 mRefreshCount[%d] return!!!", refreshCount);
                return false;
            }
        }

        refreshing = true;
        refreshCount ++;

        // The listener's onAdError is called with the new count before each request is sent,
        // retries included.
        if (listener != null) {
            listener.onAdError(this, refreshCount);
        }

        // SwipeAdHelper decides from the builder's gesture whether to force this load. Retries
        // reuse the builder, and this line only ever sets the flag to true, so once forced it
        // stays forced for later calls with the same builder.
        if(SwipeAdHelper.rollSwipeAdChance(refreshInfo.getAdGesture())){
            refreshInfo.setForceRefresh(true);
        }

        DebugLogUtil.logFormat(logTag, "refresh <START> mRefreshCount[%d], mReqAdParams:%s", refreshCount, adParams);

        // A forced load requests the scene with a _float suffix, e.g. position now_weather becomes
        // now_weather_float, while the id and pixel size stay the same.
        FeedAdWrapper.loadFeedAd(context, refreshInfo.isForceRefresh() ?  adParams.getPosId() + "_float": adParams.getPosId(), adParams.getWidthPx(), adParams.getHeightPx(), adParams.getAdId(),
                new FeedAdWrapper.FeedAdListener() {
                    @Override
                    public void onLoadSuccess(List<AdBaseView> adViewList, List<AdBaseData> nativeAdList) {
                        DebugLogUtil.logFormat(logTag, "refresh <END> mRefreshCount[%d]", refreshCount);
                        DebugLogUtil.logFormat(logTag, "refresh.loadAdSuccess adViewList:%s, nativeAdList:%s", adViewList, nativeAdList);

                        // Only the first item of each list is used, and a template view takes
                        // precedence over native data when both are present.
                        AdBaseView adView = CommonUtils2.getItem(adViewList, 0);
                        AdBaseData nativeAd = CommonUtils2.getItem(nativeAdList, 0);

                        if (adView != null) {
                            bindFeedView(adView);

                            // State is updated before the callbacks run, so listeners see
                            // refreshing false and isAdLoaded true.
                            currentAd = adView;
                            refreshing = false;
                            adLoaded = true;
                            // 广告回调
                            if (listener != null) {
                                listener.onAdEvent(NativeAdWidgetImpl.this, adView, refreshCount);
                            }

                            if (refreshInfo.getAdLoadObserver() != null) {
                                refreshInfo.getAdLoadObserver().onAdLoaded(true);
                            }
                        } else if(nativeAd != null) {
                            // The native data is wrapped with the builder's observer, this widget,
                            // the forced layout id as tag, the gesture as position and the forced
                            // flag as interactable. All of this happens before fillAdData so that
                            // createAdView can read the tag and the top-float view receives the
                            // observer.
                            AdSdkNativeAd2 ad2 = new AdSdkNativeAd2(nativeAd);
                            ad2.adPlateItem = refreshInfo.getAdLoadObserver();
                            ad2.setNativeAdWidget(NativeAdWidgetImpl.this);
                            ad2.setAdTag(refreshInfo.getForceLayoutId());
                            DebugLogUtil.logDebug("广告滑动动画", ".setAsGesture(refreshInfo.getAdGesture()："+refreshInfo.getAdGesture());
                            ad2.setPosition(refreshInfo.getAdGesture());
                            ad2.setInteractable(refreshInfo.isForceRefresh());
                            fillAdData(ad2);
                            currentAd = ad2;
                            refreshing = false;
                            adLoaded = true;
                            // 广告回调
                            if (listener != null) {
                                listener.onAdEvent(NativeAdWidgetImpl.this, nativeAd, refreshCount);
                            }

                            if (refreshInfo.getAdLoadObserver() != null) {
                                refreshInfo.getAdLoadObserver().onAdLoaded(true);
                            }

                        } else { // 广告加载失败
                            // 广告回调
                            if (listener != null) {
                                // A failed load is still reported through onAdEvent with a null
                                // ad, so listeners see every finished request.
                                listener.onAdEvent(NativeAdWidgetImpl.this, null, refreshCount);
                            }

                            // If an earlier ad is already shown, a failure only ends the request
                            // and the old ad stays; the fallbacks below run only before the first
                            // success.
                            if (!adLoaded) {
                                if (!adParams.isFillNews()) {       // 非插播新闻
                                    if (listener != null) {
                                        listener.onAdLoaded2(NativeAdWidgetImpl.this);
                                    }
                                    refreshing = false;
                                } else {  // 插播新闻
                                    DebugLogUtil.logDebug(logTag, "请求信息流内容<start>");
                                    // For fill-news params, refreshing stays true until the news
                                    // callback runs; the callback binds the item or reports
                                    // onAdLoaded2, and a news fill does not set adLoaded.
                                    NativeNewsManager.getInstance().getNews(new ResultCallback<IBaseNews>() {
                                        @Override
                                        public void call(IBaseNews info) {
                                            DebugLogUtil.logFormat(logTag, "请求信息流内容<end> %s", info);
                                            if (info != null) {
                                                bindNewsView(info);
                                            } else {
                                                if (listener != null) {
                                                    listener.onAdLoaded2(NativeAdWidgetImpl.this);
                                                }
                                            }
                                            refreshing = false;
                                        }
                                    });
                                }
                            } else {
                                refreshing = false;
                            }

                            // 仍然没有广告，进入重试
                            if (!adLoaded && retryCount > 0) {
                                // Retries happen only for the now_weather position and call
                                // refresh again with the same builder; a retry gets past the
                                // refreshing guard only if refreshing was cleared above, as on the
                                // non-news path. Example: with retryCount at 3, consecutive
                                // failures retry at 3, 2 and 1, giving up to four requests.
                                if ("now_weather".equals(adParams.getPosId())) {
                                    retryCount--;
                                    refresh(refreshInfo);
                                }
                            }
                        }
                    }
                });

        // True means a request was started; its outcome comes through the listener callbacks and
        // the builder's observer.
        return true;
    }

    @Override
    public View getView() {
        // Always the same container, so a caller adds it once and each later bind fills it in
        // place.
        return baseAdView;
    }
}
