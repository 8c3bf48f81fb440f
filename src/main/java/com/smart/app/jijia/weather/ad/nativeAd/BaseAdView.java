/*
 * Base for one weather-page ad slot. The slot's frame shows one of three things: a template ad
 * view, a self-rendered native ad with its data, or a news item. Subclasses decide where content
 * goes by implementing fillAdData and fillAdView. The padding, ratio and listener setters only
 * store values that subclasses read when they lay out or fill the slot. The loading pulse animates
 * this view's alpha, and stopLoading or leaving the window ends it, so a detached slot never keeps
 * an endless animator running.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseView;
import com.smart.system.infostream.entity.IBaseNews;

/**
 * 天气页一个广告位的外层视图：里面放模板广告（AdBaseView）、自渲染广告（AbsNativeAdView）
 * 或插播资讯；加载前可显示骨架占位（loading 时整体呼吸闪烁）。
 */
public abstract class BaseAdView extends FrameLayout {

    /** 当前的自渲染广告（模板广告和资讯时为 null）。 */
    @Nullable
    protected AdSdkNativeAd2 nativeAd;

    /** 当前的模板广告视图。 */
    @Nullable
    protected AdBaseView adView;

    /**
     * Handed to each inner native ad view at fill time, so changing it later affects only the next
     * fill.
     */
    @Nullable
    protected AbsNativeAdView.AdViewEventListener eventListener;

    /** 高/宽，0 表示高度随内容。 */
    protected float heightWidthRatio;

    protected int horizontalPadding;
    protected int verticalPadding;
    /** 广告内容底部留白（部分广告来源使用）。 */
    protected int bottomPadding;

    private ObjectAnimator loadingAnimator;

    public BaseAdView(@NonNull Context context) {
        super(context);
    }

    public void setHeightWidthRatio(float ratio) {
        this.heightWidthRatio = ratio;
    }

    /** 广告内容的左右、上下内边距。 */
    public void setAdPadding(int horizontal, int vertical) {
        this.horizontalPadding = horizontal;
        this.verticalPadding = vertical;
        // bottomPadding always follows the vertical value here, so a different bottom gap must be
        // set after this call.
        this.bottomPadding = vertical;
    }

    public void setAdViewEventListener(@Nullable AbsNativeAdView.AdViewEventListener listener) {
        this.eventListener = listener;
    }

    /** 放入自渲染广告视图并绑定广告数据。 */
    public abstract void fillAdData(AbsNativeAdView nativeAdView, AdSdkNativeAd2 ad);

    /** 放入模板广告视图。 */
    public abstract void fillAdView(AdBaseView view);

    /** 放入资讯：之前的广告先释放。 */
    public void fillNewsData(AbsNativeAdView nativeAdView, IBaseNews news) {
        // Releases the previous native ad before news is shown, so nativeAd is null while news is
        // displayed.
        releaseAd();
        nativeAdView.setAdViewEventListener(eventListener);
    }

    /** 释放当前的自渲染广告。 */
    protected void releaseAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    protected void setLoading(boolean loading) {
        if (!loading) {
            stopLoading();
            return;
        }
        // Only one animator exists at a time; repeated setLoading(true) calls leave the running
        // pulse alone instead of restarting it.
        if (loadingAnimator == null) {
            // Fades 1 → 0.5 → 1 over 1200 ms and repeats until it is cancelled.
            loadingAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.5f, 1f);
            loadingAnimator.setDuration(1200);
            loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimator.start();
        }
    }

    protected void stopLoading() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
        // cancel leaves alpha wherever the pulse stopped (for example 0.7), so full opacity is
        // restored explicitly.
        setAlpha(1f);
    }

    protected void clearLoading() {
        stopLoading();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the endless animator on detach; a later setLoading(true) builds a fresh one.
        stopLoading();
    }
}
