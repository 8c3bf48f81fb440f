package com.smart.app.jijia.weather.ad.nativeAd;

/**
 * 原生广告视图持有者的标记接口
 */
public interface NativeAdViewHolder {
}
