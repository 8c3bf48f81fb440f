/*
 * Wraps JJAdManager's feed ad calls. loadFeedAd requests an ad for a scene and id, logs what came
 * back and passes template views and self-rendered ad data to a FeedAdListener. preloadFeedAd
 * warms the SDK for a position and reports only success or failure. Pixel sizes from callers are
 * converted to dp through the application instance before each AdPosition is built.
 * FeedAdListener's methods are empty by default, so callers override only what they use.
 */
package com.smart.app.jijia.weather.ad;

import android.app.Activity;
import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.CommonUtils2;

import java.util.List;

import app.launch.CallbackRunnable;
import debug.DebugLog;

/**
 * 定制加载信息流广告
 *
 */
public class FeedAdWrapper {
    /**
     * @param scene 广告代码块
     * @param reqWidthPx 广告宽度, 单位px
     * @param reqHeightPx 广告高度, 单位px
     * @param adId 广告id
     * @param listener 广告回调监听类
     */
     public static void loadFeedAd(Context context, String scene, int reqWidthPx, int reqHeightPx, String adId,
                              FeedAdListener listener) {
        // The readable DebugLog trace is printed only in debug mode; the logFormat line is always
        // called.
        DebugLogUtil.logFormat("FeedAdWrapper", "getFeedAd[%s][%s] start reqWidthPx:%d, reqHeightPx:%d", scene, adId, reqWidthPx, reqHeightPx);
        if (DebugLogUtil.isDebug()) {
            DebugLog.print("【信息流广告】[%s][%s] 开始请求... 宽度:%d", scene, adId, reqWidthPx);
        }
        JJAdManager.getInstance().getFeedAdView(context,
                scene,
                adId,
                1,
                false,
                new JJAdManager.ADNativeUnifiedListener() {
                    @Override
                    public void loadAdSuccess(List<AdBaseData> nativeAdList, List<AdBaseView> adViewList) {
                        DebugLogUtil.logFormat("FeedAdWrapper", "getFeedAd[%s][%s] loadAdSuccess %s %s", scene, adId, nativeAdList, adViewList);
                        if (DebugLogUtil.isDebug()) {
                            String text ;
                            // The debug label prefers self-rendered ads: a non-empty native list
                            // is reported as such even when template views also arrived.
                            if (!CommonUtils2.isEmpty(nativeAdList)) {
                                text = "返回自渲染广告";
                            } else if (!CommonUtils2.isEmpty(adViewList)) {
                                text = "返回模板广告";
                            } else {
                                text = "返回失败";
                            }
                            DebugLog.print("【信息流广告】[%s][%s] 请求完成：%s", scene, adId, text);
                        }

                        if (listener != null) {
                            listener.onLoadSuccess(adViewList, nativeAdList);
                        }
                    }

                    @Override
                    public void loadAdSuccess(List<AdBaseView> adViewList) {

                        DebugLogUtil.logFormat("FeedAdWrapper", "getFeedAd[%s][%s] loadAdSuccess %s", scene, adId, adViewList);
                        if (DebugLogUtil.isDebug()) {
                            String text ;
                            if (!CommonUtils2.isEmpty(adViewList)) {
                                text = "返回模板广告";
                            } else {
                                text = "返回失败";
                            }
                            DebugLog.print("【信息流广告】[%s][%s] 请求完成：%s", scene, adId, text);
                        }

                    }

                    @Override
                    public void removeView(AdBaseView feedView) {
                        if (listener != null) {
                            listener.onRemoveView(feedView);
                        }
                    }
                },
                new AdPosition.Builder()
                        .setWidth(DensityUtils.px2dp(WeatherApplication.getInstance(), reqWidthPx))
                        .setHeight(DensityUtils.px2dp(WeatherApplication.getInstance(), reqHeightPx))
                        .build());
    }

    /**
     * 预加载feed流广告
     */
    public static void preloadFeedAd(Activity context, String posId, int width,
                                     String adId, CallbackRunnable<Boolean> callback) {
        DebugLogUtil.logInfo("FeedAdWrapper", "preload ad : " + posId);
        // The preload position fixes height at 0; only the width comes from the caller, converted
        // from px to dp.
        JJAdManager.getInstance().preLoadFeedAd(context, posId, adId, 1,
                new JJAdManager.PreLoadAdEventListener() {
                    @Override
                    public void preLoadedAd(boolean isSuccess) {
                        CallbackRunnable.dispatch(callback, isSuccess);
                    }
                },
                new AdPosition.Builder()
                        .setWidth(DensityUtils.px2dp(WeatherApplication.getInstance(), width))
                        .setHeight(0)
                        .build());
    }

    /**
     * Listener base class with no-op defaults; NativeAdWidgetImpl overrides onLoadSuccess to bind
     * whichever list has a first item.
     */
    public static class FeedAdListener {
        /**
         *
         * @param adViewList 模板广告列表
         * @param nativeAdList 自渲染广告列表
         */
        public void onLoadSuccess(List<AdBaseView> adViewList, List<AdBaseData> nativeAdList) {

        }

        /**
         * 广告视图被移除时，触发该回调
         */
        public void onRemoveView(AdBaseView feedView) {

        }
    }
}
