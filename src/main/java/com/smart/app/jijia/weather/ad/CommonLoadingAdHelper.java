/*
 * Places a native ad into a caller's container. loadAd stops on examination mode, an empty ad id
 * or a null context. It then picks the request width from the container or from the screen width
 * and navigation mode, and hands off to addAdView. addAdView builds a NativeAdWidget through
 * AdViewFactory, swaps its view into the container and starts the load with refresh. The container
 * is hidden while the widget is built, shown once its view is added, and emptied and hidden again
 * on onAdLoaded2 or onAdClose.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.system.advertisement.JJAdManager;

import java.util.ArrayList;
import java.util.List;

import ad.wrapper.ReqAdParams2;
import app.launch.MainTabs;
import ads.AdUtils;

public class CommonLoadingAdHelper {

    private void addAdView(Context context, final ViewGroup group, AdLoading adLoading, int reqWidthPx,
                           int nativeAdPaddingLeftPx, int nativeAdPaddingRightPx, String layoutId) {

        DebugLogUtil.logFormat("CommonLoadingAdHelper", "load ad start, width:%d, paddingHorizontalPx:%d, paddingVerticalPx:%d, %s",
                reqWidthPx, nativeAdPaddingLeftPx, nativeAdPaddingRightPx, adLoading);

        // Kept GONE until the ad view is attached, so the empty container takes no layout space
        // meanwhile.
        group.setVisibility(View.GONE);

        // 创建
        NativeAdWidget adWidget = AdViewFactory.createWrapper(
                context,
                new ReqAdParams2()
                        .setPosId(adLoading.scene)
                        .setAdId(adLoading.adId)
                        .setWidthPx(reqWidthPx)
                        .setHeightPx(0)
                        .setAspectRatio(adLoading.getWidth())
                        .setNativeAdPaddingHorizontal(nativeAdPaddingLeftPx)
                        .setNativeAdPaddingVertical(nativeAdPaddingRightPx),
                adLoading.nativeAdLayout);
        // The listener is set before refresh is called so that callbacks from the first request
        // reach it; both handlers clear and hide the container.
        adWidget.setListener(new AdViewFactory.ListenerAdapter() {
            @Override
            public void onAdLoaded2(@NonNull NativeAdWidget adWidget) {
                super.onAdLoaded2(adWidget);
                DebugLogUtil.logInfo("CommonLoadingAdHelper", "loading ad error, remove view");
                group.removeAllViews();
                group.setVisibility(View.GONE);
            }

            @Override
            public void onAdClose(@NonNull NativeAdWidget adWidget) {
                super.onAdClose(adWidget);
                DebugLogUtil.logInfo("CommonLoadingAdHelper", "ad click close, remove view");
                group.removeAllViews();
                group.setVisibility(View.GONE);
            }
        });

        View adView = adWidget.getView();

        DebugLogUtil.logInfo("CommonLoadingAdHelper", "add view");
        group.setVisibility(View.VISIBLE);
        // Old children are removed so the container holds only this widget's view.
        group.removeAllViews();

        if (group instanceof FrameLayout) {
            group.addView(adView);
        }
        else {
            group.addView(adView);
        }

        // The observer from AdLoading and the forced layout id travel in the builder;
        // NativeAdWidgetImpl.refresh stores the forced layout id as the ad tag that createAdView
        // matches against fixed layouts.
        AdPlateViewHolder.AdPlateBuilder builder = new AdPlateViewHolder.AdPlateBuilder();
        builder.setAdLoadObserver(adLoading.listener);
        builder.setForceLayoutId(layoutId);
        adWidget.refresh(builder);
    }

    /**
     * @param nativeAdContainer 广告容器
     * @param layoutId  指定布局id
     */
    public void loadAd(Context context, ViewGroup nativeAdContainer, AdLoading adLoading, int nativeAdPaddingLeftPx, int nativeAdPaddingRightPx, String layoutId, boolean needUseGroupWidth) {
        // In examination mode the container is emptied and hidden; the two checks after this
        // return without touching the container, so any earlier content stays.
        if (AdUtils.isExaminationMode()) {
            DebugLogUtil.logInfo("CommonLoadingAdHelper", "loading ad interrupted, running in examination mode");
            nativeAdContainer.removeAllViews();
            nativeAdContainer.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(adLoading.adId)) {
            DebugLogUtil.logInfo("CommonLoadingAdHelper", "loading ad interrupted, adId is invalid");
            return;
        }

        if (context == null) {
            DebugLogUtil.logInfo("CommonLoadingAdHelper", "loading ad interrupted, context is null");
            return;
        }

        // 广告宽度
        int reqWidthPx = nativeAdContainer.getWidth();

        // The padding arguments are treated as dp here and converted to pixels before the request.
        int nativeAdPaddingLeftPx2 = DensityUtils.dp2px(context, nativeAdPaddingLeftPx);
        int nativeAdPaddingRightPx2 = DensityUtils.dp2px(context, nativeAdPaddingRightPx);
        // 如果是定制广告宽度的情况, 根据导航栏情况传入不同的宽度
        if (!needUseGroupWidth) {
            // Only when the container width is not required: a hidden navigation bar uses the full
            // screen width, and a compact or locked one subtracts 8 dp per side, e.g. 1080 - 2 ×
            // 24 = 1032 px where 8 dp is 24 px. Any other case keeps the container width, which is
            // 0 if the container has not been laid out yet.
            if (MainTabs.isNavHidden()) {
                reqWidthPx = ScreenUtil.getScreenWidth(context);
            }
            else if (MainTabs.isNavCompact() || MainTabs.isNavLocked()) {
                reqWidthPx = ScreenUtil.getScreenWidth(context) - DisplayUtil.dpToPx(context, 8.0F) * 2;
            }
        }

        addAdView(context, nativeAdContainer, adLoading, reqWidthPx, nativeAdPaddingLeftPx2, nativeAdPaddingRightPx2, layoutId);
    }

    /**
     * 加载退出弹窗广告
     *
     */
    public void loadExitDialogAd(Context context, ViewGroup nativeAdContainer, AdLoading adLoading,
                                 int nativeAdPadding, boolean needUseGroupWidth) {

        loadAd(context, nativeAdContainer, adLoading,
                nativeAdPadding, nativeAdPadding, "weather_ad_exit_dialog", needUseGroupWidth);
    }


    /**
     * The single id is wrapped in a list because JJAdManager.onDestroy takes a list.
     */
    public void destroyAd(Context context, String adId) {
        List<String> adIdList = new ArrayList<>();
        adIdList.add(adId);
        JJAdManager.getInstance().onDestroy(adIdList, context);
    }
}
