/*
 * Places one native ad in a container as part of a list. bindAd returns early when NoAdManager
 * reports ads are off. Otherwise it builds request parameters from the AdItem and the screen
 * width, gets a widget from the WeatherAdDataLoader, and registers this holder as the widget's
 * listener. It then puts the widget's view into the container passed to bindAd and refreshes the
 * widget. The onAdLoaded2 and onAdClick callbacks clear and hide the container held since
 * construction.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import reward.NoAdManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdViewFactory;
import com.smart.app.jijia.weather.ad.NativeAdWidget;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.commonlib.DensityUtils;
import app.ads2.AdItem;
import ad.wrapper.ReqAdParams2;

public class AdPlaceViewHolder2 implements AdViewFactory.Listener {
    private final String tag;
    private ViewGroup container;
    private AdItem adConfig;
    private NativeAdWidget ad;
    private int adWidth;
    private int adHeight;
    private final Context context;
    private final WeatherAdDataLoader adProvider;

    public AdPlaceViewHolder2(Context context, ViewGroup container, WeatherAdDataLoader adProvider) {
        this(context, null, container, adProvider);
    }

    public AdPlaceViewHolder2(Context context, String tag, ViewGroup containerView, WeatherAdDataLoader adProvider) {
        // The tag combines the caller's tag with this object's hash in hex, so each holder's logs
        // stay apart. A null tag from the short constructor becomes the text "null", as in
        // "null-AdPlaceViewHolder-1b6d3586".
        this.tag = tag + "-AdPlaceViewHolder-" + Integer.toHexString(hashCode());
        this.context = context;
        this.adProvider = adProvider;
        container = containerView;
        // The request width is the full screen width in pixels.
        adWidth = ScreenUtil.getScreenWidth(context);
        adHeight = context.getResources().getDimensionPixelSize(R.dimen.native_ad_imgtxt_view_height);
    }

    public void bindAd(Context context, ViewGroup container, AdItem adConfig, int position) {
        NoAdManager noAdManager = NoAdManager.getInstance();
        // Returning here leaves the container's children and visibility exactly as they were.
        if (noAdManager.isNoAd()) {
            return;
        }
        this.adConfig = adConfig;

        ReqAdParams2 adParams = new ReqAdParams2()
                .setAdId(adConfig.getAdId())
                .setPosId(adConfig.getPosId())
                .setWidthPx(adWidth)
                .setHeightPx(0)
                .setAspectRatio(adConfig.getAspectRatio())
                .setNativeAdPaddingHorizontal(DensityUtils.dp2px(context, 12))
                .setNativeAdPaddingVertical(DensityUtils.dp2px(context, 15))
                .setNativeAdLayout(adConfig.getNativeAdLayout());
        // The listener is set again on every bind because the loader may return a different widget
        // each time.
        ad = adProvider.getData(context, adParams, adConfig);
        ad.setListener(this);

        View adView = ad.getView();
        // The container is made visible again because an earlier callback may have set it to GONE.
        container.setVisibility(View.VISIBLE);
        // When the view is already this container's child, a rebind skips the remove-and-add.
        // Otherwise any old children are cleared, and the view is detached from any previous
        // parent, since Android's addView throws IllegalStateException for a child that already
        // has a parent.
        if (!DensityUtils.isChildView(container, adView)) {
            DensityUtils.removeAllViews(container);
            DensityUtils.removeFromParent(adView); // 保险起见，先移除ad
            container.addView(adView);
        }

        AdPlateViewHolder.AdPlateBuilder config = new AdPlateViewHolder.AdPlateBuilder();
        // The widget is refreshed with a default-constructed builder, whatever the position.
        ad.refresh(config);
    }

    public void rebindAd(Context context, ViewGroup container, AdItem adConfig, int position) {
        // A rebind repeats the whole bind, including the ad-off check and a new loader call.
        bindAd(context, container, adConfig, position);
    }

    public void release() {
    }

    @Override
    public void onAdLoaded2(@NonNull NativeAdWidget adView) {
        DebugLogUtil.info(tag, "loading ad error, remove view");
        DensityUtils.removeAllViews(container);
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdClick(@NonNull NativeAdWidget adView) {
        // 关闭广告后，移除广告视图节省内存
        DebugLogUtil.info(tag, "ad click close, remove view");
        DensityUtils.removeAllViews(container);
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdError(@NonNull NativeAdWidget adView, int code) {

    }

    @Override
    public void onAdEvent(@NonNull NativeAdWidget adView, Object subAdNative, int adEvent) {
    }

    @Override
    public void onAdClose(@NonNull NativeAdWidget adView) {

    }
}
