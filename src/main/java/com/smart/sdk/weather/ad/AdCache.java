/*
 * Keeps loaded banner views in a least-recently-used map keyed by each item's tag. loadAd returns
 * a cached view directly, or asks JJAdManager for a new one. The callback's answer decides whether
 * the view is kept, and release drops it. The callback is never called on error, only logged.
 */
package com.smart.sdk.weather.ad;

import android.content.Context;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ad views of the SDK weather list, kept per item (its tag) so a row that is bound again shows the
 * same ad without a new request. At most maxSize views are kept; the oldest is dropped first.
 */
public class AdCache {
    private static final String TAG = "AdCache";

    private final int maxSize;
    private final LinkedHashMap<Object, AdBaseView> cache;

    public AdCache(int maxSize) {
        this.maxSize = maxSize;
        // The third argument, true, orders entries by access, so get marks an entry as recent.
        // After each put, removeEldestEntry drops the least recent entry once the size passes
        // maxSize. With maxSize 2: put A, put B, get A, put C drops B.
        this.cache = new LinkedHashMap<Object, AdBaseView>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, AdBaseView> eldest) {
                return size() > AdCache.this.maxSize;
            }
        };
    }

    /**
     * Gives the cached view of tag to the callback, else requests the ad placeId and gives the
     * loaded view. A view the callback declines (returns false) is not kept.
     */
    public void loadAd(Context context, String posId, String channelId, final String placeId, int adType,
                       final Object tag, int width, int height, final AdCacheCallback callback) {
        // A hit also marks the entry as most recently used.
        AdBaseView cached = cache.get(tag);
        if (cached != null) {
            WeatherLogger.debug(TAG, "loadAd from cache " + tag);
            callback.onAdReady(cached);
            return;
        }
        WeatherLogger.debugFormat(TAG, "loadAd placeId[%s] adType[%d] width[%d]", placeId, adType, width);
        JJAdManager.getInstance().getBannerAdView(context, posId, placeId, new JJAdManager.AdEventListener() {
            @Override
            public void onAdLoaded(AdBaseView adView) {
                // A view the callback declines is neither cached nor shown again later. A new
                // request for the same tag loads a fresh view.
                if (adView != null && callback.onAdReady(adView)) {
                    cache.put(tag, adView);
                }
            }

            @Override
            public void onError() {
                WeatherLogger.debug(TAG, "loadAd onError " + placeId);
            }
        }, null);
    }

    /** Drops the cached view of tag. */
    public void release(Object tag) {
        // After this, the next loadAd for the tag sends a new request.
        cache.remove(tag);
    }

    public abstract static class AdCacheCallback {
        /** Returns true when the view was taken for display. */
        public abstract boolean onAdReady(AdBaseView adView);
    }
}
