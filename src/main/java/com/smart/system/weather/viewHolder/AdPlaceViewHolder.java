/*
 * Shows one ad slot in the weather list. On bind it asks reusableHelper for an ad, using the
 * item's label as the position id, its title as the ad id and widthDp as the width. The callback
 * may deliver a template view, which goes to bindAdView with priority 1, or a native ad, which
 * goes to bindNativeAd with priority 2. Either one is placed alone in adViewContainer. Both paths
 * first check that the holder still shows the same item and is not recycled. A removal from either
 * ad listener runs the same teardown as recycling and then sends a "mis_like" custom event.
 */
package com.smart.system.weather.viewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.module.rv.DataCallback;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvItemAdPlaceBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ad.INativeAdRender;
import com.smart.system.infostream.ui.ad.ReqAdParams;
import com.smart.system.infostream.ui.ad.ResponseAdObject;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.imgTxtDetail.AdViewReusableHelper;

import app.nativead.NativeAdItem;

import app.weather2.ListItem;

public class AdPlaceViewHolder extends BaseViewHolder<ListItem<NativeAdItem>> {
    private SmartInfoWeatherRvItemAdPlaceBinding binding;
    private int widthDp;
    private Drawable shadowDrawable;
    private AdViewReusableHelper reusableHelper;

    private AdSdkNativeAd nativeAd;
    private AdBaseView adView;
    private INativeAdRender nativeAdRender;

    public AdPlaceViewHolder(Context context,
                             @NonNull SmartInfoWeatherRvItemAdPlaceBinding binding,
                             NewsCardParams newsCardParams,
                             AdViewReusableHelper reusableHelper,
                             INativeAdRender nativeAdRender) {
        super(context, binding.getRoot());
        this.binding = binding;
        this.reusableHelper = reusableHelper;
        this.nativeAdRender = nativeAdRender;
        // Screen width from DataCache, passed through px2dp once per holder. Bind uses it as the
        // requested ad width and as the item's display order.
        widthDp = DensityUtils.px2dp(getContext(), DataCache.getScreenWidth(getContext()));
        shadowDrawable = context.getDrawable(com.smart.system.infostream.R.drawable.smart_info_shadow);
        cardParams = newsCardParams;
    }

    /**
     * Handed to nativeAdRender only when a native ad has no cached view yet.
     */
    NewsCardParams cardParams;
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        handleViewRecycled();
    }

    /**
     * Shared teardown for recycling and for ad removal. It hides the row, empties the container
     * and hands the item back to reusableHelper. It then detaches this holder's listeners, so an
     * ad view later shown by another holder no longer reports into this one. Only adView is
     * cleared; nativeAd keeps its last value.
     */
    private void handleViewRecycled() {
        itemView.setVisibility(View.GONE);
        binding.adViewContainer.setVisibility(View.GONE);
        DensityUtils.removeAllViews(binding.adViewContainer);
        reusableHelper.recycle(getItem());

        // 解除事件监听
        if (nativeAd != null) {
            AbsNativeAdView adView = nativeAd.getNativeAdView();
            if (adView != null) {
                adView.setAdViewEventListener(null);
            }
        }

        if (this.adView != null) {
            this.adView.setFeedViewOperateListener(null);
            this.adView = null;
        }
    }

    /**
     * Set on template views in bindAdView. A removal from the ad hides this row the same way
     * recycling does.
     */
    private AdBaseView.FeedViewOperateListener feedViewListener = new AdBaseView.FeedViewOperateListener() {
        @Override
        public void onRemoveView() {
            DebugLogUtil.d(TAG, "[模版广告]AdBaseView.FeedViewOperateListener.onRemoveView");
            handleViewRecycled();
            notifyCustomEvent("mis_like", null);
        }
    };

    private AbsNativeAdView.AdViewEventListener adViewListener = new AbsNativeAdView.AdViewEventListener() {
        @Override
        public void onAdClick() {
            DebugLogUtil.d(TAG, "[返回元素]AbsNativeAdView.AdViewEventListener.onAdClick");
            notifyItemClick(new CustomMap().append("click_area", "itemView"));
        }

        @Override
        public void onClickRemoved() {
            DebugLogUtil.d(TAG, "[返回元素]AbsNativeAdView.AdViewEventListener.onClickRemoved");
            handleViewRecycled();
            notifyCustomEvent("mis_like", null);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private boolean bindAdView(NativeAdItem adItem, AdBaseView adView, int position) {
        // The request callback can run after the holder was recycled or rebound to another item.
        // The identity check against the current item's data drops such stale results.
        final boolean isBinding = adItem != null && getItem()!=null && adItem == getItem().getData() && !isViewRecycled();

        if (!isBinding) return false;

        // The same view delivered again is already attached. Returning here avoids re-adding it
        // and reporting exposure a second time.
        if (binding.adViewContainer.indexOfChild(adView)!=-1){
            return true;
        }

        DebugLogUtil.d(TAG, "onBindViewHolder[%d] 请求广告[%s]<END> isBinding[%s], adView:%s", position, adItem, isBinding, adView);

        // 设置广告来源优先级：1代表模版，2代表原生渲染
        adItem.setPriority(1);

        adView.setFeedViewOperateListener(feedViewListener);
        adView.setShowedOnScreen(true);// 设置广告初始可见

        // A View can have only one parent, so it is detached from any earlier container before
        // addView.
        CommonUtils2.removeFromParent(adView);// 从父View移除

        DensityUtils.removeAllViews(binding.adViewContainer);
        binding.adViewContainer.addView(adView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.adViewContainer.setVisibility(View.VISIBLE);

        itemView.setVisibility(View.VISIBLE);

        // Kept so handleViewRecycled can clear the operate listener later.
        this.adView = adView;
        notifyItemExposure(null);


        // 仅打印抬起事件，不消费触摸
        adView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DebugLogUtil.d(TAG, "AdBaseView ACTION_UP");
                }
                // Returning false leaves the touch unconsumed, so the ad view still handles its
                // own clicks.
                return false;
            }
        });

        return true;

    }

    /**
     * Unlike bindAdView, this does not return early when the view is already in the container.
     * Each call re-adds the view and reports exposure again.
     */
    private boolean bindNativeAd(NativeAdItem adItem,AdSdkNativeAd nativeAd, int position) {
        boolean isBinding = adItem != null && getItem()!= null && adItem == getItem().getData() && !isViewRecycled();

        if (!isBinding) return false;

        // 设置绑定对象
        adItem.setNativeAd(nativeAd);

        adItem.setPriority(2);

        this.nativeAd = nativeAd; // 保存，后续会用到

        // 取缓存的原生广告View，没有则新建
        AbsNativeAdView nativeAdView = nativeAd.getNativeAdView();
        // The rendered view is cached on the nativeAd object, so a later bind of the same ad
        // reuses it instead of rendering again.
        if (nativeAdView == null) {
            nativeAdView = nativeAdRender.render(getContext(), nativeAd,cardParams);
            nativeAd.setNativeAdView(nativeAdView);
            DebugLogUtil.d(TAG, "onBindViewHolder 新建NativeAdView:%s", nativeAdView);
        } else {
            DebugLogUtil.d(TAG, "onBindViewHolder 缓存里有:%s", nativeAdView);
        }

        CommonUtils.removeFromParent(nativeAdView);// 去掉当前父View

        DensityUtils.removeAllViews(binding.adViewContainer);
        binding.adViewContainer.addView(nativeAdView, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.adViewContainer.setVisibility(View.VISIBLE);


        // Clicks become item clicks with click_area "itemView". A removal click tears the row down
        // as on recycle.
        nativeAdView.setAdViewEventListener(adViewListener);
        nativeAdView.setVisibility(View.VISIBLE);

        itemView.setVisibility(View.VISIBLE);
        notifyItemExposure(null);
        return true;
    }

    @Override
    public void onBindViewHolder(ListItem<NativeAdItem> adItemListItem, int position) {
        super.onBindViewHolder(adItemListItem, position);
        NativeAdItem adItem = adItemListItem.getData();
        DebugLogUtil.d(TAG, "onBindViewHolder[%d] 请求广告[%s]<START>", position, adItem.getTitle());

        adItem.setDisplayOrder(widthDp);

        // Height is passed as 0 together with the width in dp.
        reusableHelper.getData(getContext(), new ReqAdParams()
                .setPosId(adItem.getLabel())
                .setAdId(adItem.getTitle())
                .setWidthDp(widthDp)
                .setHeightDp(0), adItemListItem, new DataCallback<ResponseAdObject>() {
            @Override
            public boolean call(Object data, ResponseAdObject responseAdObject) {
                // Both results can be present. The template view is bound first, then the native
                // ad empties the container and replaces it, so the native ad ends up shown.
                if (responseAdObject != null) {
                    if (responseAdObject.getAdView() != null){
                        bindAdView(adItem, responseAdObject.getAdView(), position);
                    }
                    if (responseAdObject.getNativeAd() != null){
                        bindNativeAd(adItem, responseAdObject.getNativeAd(), position);
                    }
                }
                return false;
            }
        });
    }
}
