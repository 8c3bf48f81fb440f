/*
 * Shows a feed ad for an AdPlace item inside a rounded container. bind hides the whole row and
 * asks the shared AdCache to load an ad; the callback attaches the returned view and reveals the
 * row only if this holder still shows the same AdPlace. onRecycle hands the AdPlace back to the
 * cache and empties the container so the holder can be reused.
 */
package com.smart.sdk.weather.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.sdk.weather.ad.AdCache;
import com.smart.sdk.weather.widget.RoundViewContainer;
import com.smart.sdk.weathere.R;
import com.smart.system.advertisement.AdBaseView;

import app.util.DeviceUtils2;
import app.util.ViewUtils2;
import w6.AdPlace;

public class AdViewHolder extends BaseViewHolder2<AdPlace> {

    private RoundViewContainer adContainer;
    private View placeholderView;
    private AdCache adCache;
    private int adWidth;

    @Nullable
    private AdBaseView adView;
    private AdBaseView.FeedViewOperateListener operateListener;

    public AdViewHolder(Context context, @NonNull View itemView, int viewType, AdCache adCache) {
        super(context, itemView, viewType);
        this.adCache = adCache;
        adContainer = itemView.findViewById(R.id.ad_container);
        placeholderView = itemView.findViewById(R.id.placeholder_view);
        // Measured once per holder; bind subtracts 16dp on each side of this to get the requested
        // ad width.
        adWidth = DeviceUtils2.getScreenWidth(context);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        WeatherLogger.debug(logTag, "onViewAttachedToWindow position:" + position + ", item:" + getData());
    }

    @Override
    public void onRecycle() {
        // super.onRecycle runs first and marks the holder recycled, so an ad load still in flight
        // is turned away by onAdReady's check.
        super.onRecycle();
        adCache.release(getData());
        if (adView != null) {
            adView.setFeedViewOperateListener(null);
            adView = null;
        }
        itemView.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);
        // Removing the ad view frees it from this container, so it can later be attached to
        // another parent.
        adContainer.removeAllViews();

    }

    @Override
    public void bind(AdPlace ad, int position) {
        super.bind(ad, position);
        // The row starts hidden, so a reused holder shows no stale ad and takes no space until a
        // new ad is ready.
        itemView.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);
        /**
         * 加载广告信息
         */
        WeatherLogger.debugFormat(logTag, "onBindViewHolder 请求广告 [%s]", getData());

        // The requested width is the screen width minus two 16dp margins; for a 1080px screen
        // where 16dp is 48px, that is 1080 - 96 = 984.
        adCache.loadAd(getContext(), "pos_id", "channel_id", ad.getPlaceId(),ad.getAdType(), ad,
                adWidth - DeviceUtils2.dpToPx(getContext(), 16) * 2,
                0, new AdCache.AdCacheCallback() {

                    @Override
                    public boolean onAdReady(AdBaseView adView) {
                        // The identity check turns away a late callback once the holder was
                        // recycled or rebound to another AdPlace; returning false reports that the
                        // view was not shown here.
                        if (isRecycled() || ad != getData()) {
                            return false;
                        }

                        WeatherLogger.debugFormat(logTag, "onBindViewHolder 展示广告 [%s]", getData());
                        adView.setFeedViewOperateListener(operateListener);

                        // A View can have only one parent, so an ad view still attached elsewhere
                        // is detached before it is added; if it already sits in this container, it
                        // is left in place.
                        if (adView.getParent() != adContainer) {
                            ViewUtils2.detachFromParent(adView);
                            adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else {
                            WeatherLogger.debug(logTag, "onBindViewHolder 广告父View就是 adViewCntr" + adView);
                        }

                        adContainer.setVisibility(View.VISIBLE);
                        placeholderView.setVisibility(View.VISIBLE);
                        itemView.setVisibility(View.VISIBLE);
                        AdViewHolder.this.adView = adView;
                        return true;
                    }
                });
    }


}
