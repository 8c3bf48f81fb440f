/*
 * Builds native ad widgets. A style string becomes a numeric subtype, and the subtype picks which
 * BaseAdView subclass is created. When the request carries an aspect ratio, the ratio overrides
 * the subtype. The view and the request params are then wrapped in NativeAdWidgetImpl. The file
 * also declares the Listener callback interface and an adapter whose methods do nothing.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.wrapper.ReqAdParams2;

import com.smart.app.jijia.weather.ad.nativeAd.BaseAdView;
import com.smart.app.jijia.weather.ad.nativeAd.BigImgView;
import com.smart.app.jijia.weather.ad.nativeAd.ImgTxtAdView;
import com.smart.app.jijia.weather.ad.nativeAd.TopImgBottomTxtAdView;

public class AdViewFactory {

    private static NativeAdWidget createWrapper(Context context, ReqAdParams2 adParams, int adFmtSubType) {
        NativeAdWidgetImpl wrapper;
        // needRateLayout is true exactly when the request has an aspect ratio, and the same ratio
        // is passed on so createAdView can override the subtype.
        wrapper = new NativeAdWidgetImpl(context, adParams, createAdView(context, adParams.getAdId(), adFmtSubType, adParams.getAspectRatio() != null, adParams.getAspectRatio()),
                adFmtSubType, false);
        return wrapper;
    }

    public static NativeAdWidget createWrapper(Context context, ReqAdParams2 adParams, String type) {
        int adFmtSubType = getAdType(type);
        // The string is resolved first, so an unknown or null type reaches the private overload as
        // subtype 1.
        NativeAdWidget wrapper = createWrapper(context, adParams, adFmtSubType);
        return wrapper;
    }

    private static BaseAdView createAdView(Context context, String adId, int adFmtSubType, boolean needRateLayout, Float aspectRatio) {
        // A present ratio replaces both the subtype and the ratio itself. Anything above 0.7
        // becomes subtype 1 with 0.9055, and anything else becomes subtype 4 with 0.4222. For
        // example, a request ratio of 0.5 yields ImgTxtAdView with ratio 0.4222.
        if (null != aspectRatio) {
            if (aspectRatio > 0.7) {
                adFmtSubType = 1;
                aspectRatio = 0.9055f;
            } else {
                adFmtSubType = 4;
                aspectRatio = 0.4222f;
            }
        }
        final BaseAdView adView;
        // 按照不同的广告展示样式，创建广告对象
        if (adFmtSubType == 1) {
            adView = new BigImgView(context, needRateLayout);
            if (null != aspectRatio) {
                adView.setHeightWidthRatio(aspectRatio);
            }
        } else if (adFmtSubType == 4) {
            adView = new ImgTxtAdView(context, needRateLayout);
            if (null != aspectRatio) {
                adView.setHeightWidthRatio(aspectRatio);
            }
        } else if (adFmtSubType == 5) {
            // This branch is reached only when aspectRatio is null, because the override above
            // sets only 1 or 4. That is why no ratio is applied here.
            adView = new TopImgBottomTxtAdView(context, needRateLayout);
        } else {
            // The fallback covers subtype 2 and any other value, so "big_img_internal_title" is
            // rendered as a plain BigImgView.
            adView = new BigImgView(context, needRateLayout);
            if (null != aspectRatio) {
                adView.setHeightWidthRatio(aspectRatio);
            }
        }
        return adView;
    }

    /**
     * Maps the style names to 4, 1, 2 and 5. Any other string, including null, falls back to 1,
     * because equals is called on the literal and never on the argument.
     */
    public static int getAdType(String type) {
        int adType;
        if ("img_txt".equals(type)) {
            adType = 4;
        } else if ("big_img".equals(type)) {
            adType = 1;
        } else if ("big_img_internal_title".equals(type)) {
            adType = 2;
        } else if ("top_img_bottom_txt".equals(type)) {
            adType = 5;
        } else {
            adType = 1;
        }
        return adType;
    }

    /**
     * The methods are empty so callers can subclass it and override only the callbacks they need.
     */
    public static class ListenerAdapter implements Listener {

        @Override
        public void onAdLoaded2(@NonNull NativeAdWidget nativeAdWidget) {

        }

        @Override
        public void onAdEvent(@NonNull NativeAdWidget nativeAdWidget, Object data, int event) {

        }

        @Override
        public void onAdClick(@NonNull NativeAdWidget nativeAdWidget) {

        }

        @Override
        public void onAdClose(@NonNull NativeAdWidget nativeAdWidget) {

        }

        @Override
        public void onAdError(@NonNull NativeAdWidget nativeAdWidget, int retryCount) {

        }

    }

    public interface Listener {
        void onAdLoaded2(@NonNull NativeAdWidget nativeAdWidget);

        void onAdEvent(@NonNull NativeAdWidget nativeAdWidget, Object data, int event);

        void onAdClick(@NonNull NativeAdWidget nativeAdWidget);

        void onAdClose(@NonNull NativeAdWidget nativeAdWidget);

        void onAdError(@NonNull NativeAdWidget nativeAdWidget, int retryCount);
    }
}
