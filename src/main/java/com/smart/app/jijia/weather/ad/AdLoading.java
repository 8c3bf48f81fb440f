/*
 * Bundles the inputs of one native ad load (ad id, scene, forced layout name, a Float width and a
 * load observer), which CommonLoadingAdHelper reads to build its request.
 */
package com.smart.app.jijia.weather.ad;

import ad.wrapper.AdLoadListener;

/**
 * 广告加载
 */
public class AdLoading {

    /**
     * 广告id
     */
    public String adId;

    /**
     * 广告场景
     */
    public String scene;

    public AdLoadListener listener;

    /**
     * 广告视图布局
     */
    String nativeAdLayout;
    private Float width;

    /**
     * strokeWidth is stored as width, and CommonLoadingAdHelper sends getWidth() as the request's
     * aspect ratio.
     */
    public AdLoading(String adId, String scene, String nativeAdLayout, Float strokeWidth) {
        this.adId = adId;
        this.scene = scene;
        this.nativeAdLayout = nativeAdLayout;
        this.width = strokeWidth;
    }

    public Float getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "AdLoading{" +
                "id='" + adId + '\'' +
                ", scene='" + scene + '\'' +
                ", nativeAdLayout='" + nativeAdLayout + '\'' +
                '}';
    }
}
