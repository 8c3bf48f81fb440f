/*
 * Shows one native ad inside a plate of the home list. onBindViewHolder builds a request from the
 * bound AdItem, takes a NativeAdWidget from the shared WeatherAdDataLoader, registers itself as
 * that widget's listener and calls refresh with an AdPlateBuilder carrying a load observer and the
 * item's gesture value. The widget's view goes into adContainer either at once (immediate items or
 * an already loaded ad) or later from onAdEvent. onAdLoaded2 and onAdClick tear the plate down,
 * and onViewRecycled detaches the listener. A successful load at the "now_weather" slot can start
 * feed-ad preloading, guarded by the static preLoaded flag.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdViewFactory;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.ad.NativeAdWidget;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.databinding.HomePlateAdContainerBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.commonlib.DensityUtils;

import java.util.List;
import java.util.Locale;

import app.ads2.AdItem;
import ad.wrapper.AdLoadListener;
import ad.wrapper.ReqAdParams2;
import app.weather.ad.AppConfigManager;
import ads.AdUtils;

public class AdPlateViewHolder extends BaseViewHolder<AdItem> implements AdViewFactory.Listener {
    /**
     * Shared loader that hands out an ad widget for an item and takes the item back through
     * recycle when the plate is removed.
     */
    private WeatherAdDataLoader adManager;
    private HomePlateAdContainerBinding binding;
    /**
     * Widget currently bound to this holder; null after recycling so onAdEvent cannot show a stale
     * ad.
     */
    private NativeAdWidget adView;
    /**
     * Item from the last bind, read by onAdEvent to decide whether an ad that arrives later still
     * has to be attached.
     */
    private AdItem item2;
    /**
     * Kept so the preload observer can check that the holder lives in an Activity, which
     * FeedAdWrapper.preloadFeedAd takes as its first argument.
     */
    private Context context4;
    /**
     * Static, so every instance shares it: once any holder starts preloading, later successful
     * loads skip it.
     */
    public static boolean preLoaded;

    /**
     * Width sent with each ad request and preload: the full screen width, or a narrower value in
     * the margin constructor.
     */
    private int adWidthPx;

    public AdPlateViewHolder(Context context, @NonNull View view, int i, WeatherAdDataLoader adManager) {
        super(context, view, i);
        binding = HomePlateAdContainerBinding.bind(view);
        this.adManager = adManager;
        adWidthPx = ScreenUtil.getScreenWidth(getContext());

        context4 = context;
    }

    @Override
    public void onAdLoaded2(@NonNull NativeAdWidget widget) {
        // Clears and hides the whole plate, so the list row collapses to nothing instead of
        // leaving an empty card.
        DebugLogUtil.info(logTag, "loading ad error, remove view");
        DensityUtils.removeAllViews(binding.adContainer);
        itemView.setVisibility(View.GONE);
        binding.adContainer.setVisibility(View.GONE);
    }

    /**
     * Makes the plate visible and attaches the widget's view, skipping the re-add when it is
     * already the container's child so a rebind does not rebuild the view.
     */
    private void showAdView(NativeAdWidget adView) {
        binding.adContainer.setVisibility(View.VISIBLE);
        itemView.setVisibility(View.VISIBLE);
        View view = adView.getView();
        if (!DensityUtils.isChildView(binding.adContainer, view)) {
            DensityUtils.removeAllViews(binding.adContainer);
            // A View can have only one parent, and adding one that still has a parent throws, so
            // it is detached from wherever it was shown before.
            DensityUtils.removeFromParent(view);
            binding.adContainer.addView(view);
        }
    }

    @Override
    public void onAdError(@NonNull NativeAdWidget widget, int reason) {

    }

    @Override
    public void onAdClose(@NonNull NativeAdWidget widget) {

    }

    @Override
    public void onAdClick(@NonNull NativeAdWidget widget) {

        // Removes this ad row from the adapter and returns the item to the loader, so the slot
        // disappears from the list.
        DebugLogUtil.info(logTag, "ad click close, remove view");
        BaseMultiItemAdapter adapter = getAdapter();
        adapter.removeItem(getItem());
        adManager.recycle(getItem());
    }

    @Override
    public void onAdEvent(@NonNull NativeAdWidget widget, Object event, int state) {
        // Debug-only log of the request attempt number (state) and whether an event arrived, where
        // non-null counts as success.
        if (DebugLogUtil.isDebug()) {
            String eventText = String.format(Locale.getDefault(), "第%d次请求广告%s", state, (event != null ? "成功" : "失败"));
            DebugLogUtil.debug(logTag, eventText);
        }
        // Immediate items were already shown in onBindViewHolder, so only deferred items are
        // attached here, once a non-null event arrives.
        if (adView != null && event != null && item2 != null) {
            if (!item2.isImmediately()) {
                showAdView(adView);
            }
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Unhooks the listener before dropping the widget so its later callbacks cannot reach this
        // holder after it is rebound to another item.
        if (adView != null) {
            adView.setListener(null);
            adView = null;
        }
        binding.adContainer.setVisibility(View.GONE);
        itemView.setVisibility(View.GONE);

    }

    @Override
    public void onBindViewHolder(AdItem item, int pos) {
        super.onBindViewHolder(item, pos);

        item2 = item;
        // In audit mode no request is made and the row is collapsed.
        if (AdUtils.isAuditMode()) {
            binding.adContainer.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
            DebugLogUtil.debug(logTag, "onBindViewHolder 是审核模式 return!!!");
            return;
        }

        // Height 0 goes out together with the item's aspect ratio; padding is 12dp horizontally
        // and 15dp vertically, converted to pixels for this context.
        ReqAdParams2 reqAdParams2 = new ReqAdParams2().setAdId(item.getAdId())
                .setPosId(item.getPosId())
                .setWidthPx(adWidthPx)
                .setHeightPx(0)
                .setNativeAdPaddingHorizontal(DensityUtils.dp2px(getContext(), 12))
                .setNativeAdPaddingVertical(DensityUtils.dp2px(getContext(), 15))
                .setNativeAdLayout(item.getNativeAdLayout())
                .setFillNews(false)
                .setAspectRatio(item.getAspectRatio());



        DebugLogUtil.debug(logTag, "mAdWidthPx:"+adWidthPx);
        // The isAdLoaded check below lets an ad that the returned widget already holds show
        // without waiting for onAdEvent.
        adView = adManager.getData(getContext(), reqAdParams2, item);

        // Registered before refresh so no event from this request is missed.
        adView.setListener(this);
        if (item.isImmediately() || adView.isAdLoaded()) {//立即展示或广告已加载时直接展示
            showAdView(adView);
        }

        // Runs after the widget's load and only drives preloading of other ad ids; it never
        // changes this plate.
        AdLoadListener adLoadListener = new AdLoadListener() {
            @Override
            public void onAdLoaded(boolean status) {

                CommonConfigBean config = AppConfigManager.getInstance().getConfig();
                DebugLogUtil.debug(logTag, "getPreLoadAdList():"+ (config != null ? config.getPreLoadAd() : null));
                DebugLogUtil.debug(logTag, "PreLoaded:"+ preLoaded);

                // Skips when a preload already ran and this load succeeded; a failed load (status
                // false) falls through, so preloading can run again.
                if (preLoaded && status) {
                    return;
                }

                // Preloading is tied to the "now_weather" position; every other slot returns here.
                if(!"now_weather".equals(item.getPosId())){
                    return;
                }

                if (AppConfigManager.getInstance().getConfig() == null){
                    return;
                }
                List<String> preLoadAdList = AppConfigManager.getInstance().getConfig().getPreLoadAd();
                if (preLoadAdList == null){
                    return;
                }

                // Each configured ad id is preloaded at this plate's width; with a non-Activity
                // context nothing is preloaded and preLoaded stays unchanged.
                for (String adId: preLoadAdList) {
                    // 预加载广告逻辑
                    if (context4 instanceof Activity){
                        preLoaded = true;
                        FeedAdWrapper.preloadFeedAd((Activity) context4,
                                "", adWidthPx , adId,
                                null);
                    }
                }
            }
        };

        // Carries the observer and the item's gesture value into the widget's refresh;
        // forceLayoutId and forceRefresh keep their defaults, null and false.
        AdPlateBuilder refreshInfo = new AdPlateBuilder();
        refreshInfo.setAdLoadObserver(adLoadListener);
        refreshInfo.setAdGesture(item.getAdGesture());
        DebugLogUtil.debug("广告滑动动画","item.getAdGesture()："+ item.getAdGesture());
        adView.refresh(refreshInfo);
    }

    /**
     * Variant that also sets the row's margins. With fullWidth the row uses the whole screen with
     * no margin. Otherwise 8dp is taken off each side of the ad width: if dpToPx gives 24 on a
     * 1080px screen, the request width is 1080 - 48 = 1032.
     */
    public AdPlateViewHolder(Context context, @NonNull View view, int i, WeatherAdDataLoader adManager, boolean fullWidth) {
        super(context, view, i);
        binding = HomePlateAdContainerBinding.bind(view);
        this.adManager = adManager;
        context4 = context;


        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        if (fullWidth) {
            adWidthPx = ScreenUtil.getScreenWidth(getContext());
            params.setMargins(0, 0, 0, 0);
            binding.getRoot().setLayoutParams(params);
            binding.adContainer.setBackgroundResource(R.drawable.weather_plate_common_background2);
        } else {
            int margin = DisplayUtil.dpToPx(getContext(), 8.0F);
            adWidthPx = ScreenUtil.getScreenWidth(getContext()) - margin * 2;
            params.setMargins(margin, 0, margin, 0);
            binding.getRoot().setLayoutParams(params);
            binding.adContainer.setBackgroundResource(R.drawable.weather_plate_common_background);
            binding.adContainer.setRadius(25);

        }

    }

    /**
     * Parameter holder passed to NativeAdWidget.refresh: the load observer, a gesture value, an
     * optional forced layout id and a force-refresh flag.
     */
    public static class AdPlateBuilder {
        private AdLoadListener adLoadObserver;
        private String forceLayoutId;
        boolean forceRefresh = false;

        public int getAdGesture() {
            return adGesture;
        }

        private int adGesture;

        public AdLoadListener getAdLoadObserver() {
            return adLoadObserver;
        }

        public String getForceLayoutId() {
            return forceLayoutId;
        }

        public boolean isForceRefresh() {
            return forceRefresh;
        }

        public void setAdGesture(int adGesture) {
            this.adGesture = adGesture;
        }

        public void setAdLoadObserver(AdLoadListener adLoadObserver) {
            this.adLoadObserver = adLoadObserver;
        }

        public void setForceLayoutId(String forceLayoutId) {
            this.forceLayoutId = forceLayoutId;
        }

        public void setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }

        @Override
        public String toString() {
            return "RefreshInfo{" +
                    "adLoadObserver=" + adLoadObserver +
                    ", forceLayoutId='" + forceLayoutId + '\'' +
                    ", adGesture=" + adGesture +
                    '}';
        }
    }

}
