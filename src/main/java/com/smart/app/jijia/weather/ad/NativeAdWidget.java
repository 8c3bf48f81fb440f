/*
 * Contract for a view that loads and shows a native ad: callers set a listener, call refresh to
 * request an ad into the view from getView, and query isAdLoaded.
 */
package com.smart.app.jijia.weather.ad;

import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;

public interface NativeAdWidget {
    /**
     * 判断该组件是否已加载广告
     * @return true:有广告
     */
    boolean isAdLoaded();

    /**
     * 设置广告事件监听类
     */
    void setListener(AdViewFactory.Listener listener);

    /**
     * 发起一个广告请求并更新视图
     * @return 是否发起了请求
     */
    boolean refresh(AdPlateViewHolder.AdPlateBuilder builder);

    /**
     * 获取广告或者新闻视图
     */
    @NonNull
    View getView();
}
