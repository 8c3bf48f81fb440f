/*
 * Shows one ad slot in adViewContainer, filled either with a ready-made AdBaseView through
 * fillAdView or with an AbsNativeAdView carrying ad or news data. Until something is filled,
 * setSkeletonVisible(true) shows nativeAdContainer as a placeholder made of solid-color blocks,
 * and each fill path switches it off. When fillAdView replaces an earlier AdBaseView, the old one
 * is made invisible, and its removal and onDestroy wait until the new view's height has changed,
 * through handler and pendingRemoval.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.WeatherAdViewImgTxtBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.entity.IBaseNews;

public class ImgTxtAdView extends BaseAdView {
    protected String tag = "ImgTxtAdView";
    private final WeatherAdViewImgTxtBinding binding;
    /**
     * Listener attached to the newest template view; replaced on each fillAdView that has a
     * previous view to retire.
     */
    private OnLayoutChangeListener layoutChangeListener;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The delayed removal currently posted on handler, kept so that a newer height change can
     * cancel it before it runs.
     */
    private Runnable pendingRemoval;

    public ImgTxtAdView(@NonNull Context context, boolean needLoading) {
        super(context);
        // The instance hash in the tag keeps log lines from several instances apart.
        this.tag = String.format("ImgTxtAdView-%s", Integer.toHexString(hashCode()));
        binding = WeatherAdViewImgTxtBinding.inflate(LayoutInflater.from(context), this);

        this.skeletonMode = needLoading;
        setSkeletonVisible(skeletonMode);
        if (DebugLogUtil.isDebug()) {
            binding.debugButton.setVisibility(VISIBLE);
            binding.debugButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLogUtil.debugFormat(tag, "广告: %s", nativeAd);
                    DensityUtils.printViewsTree(tag, ImgTxtAdView.this);
                }
            });
        }
    }

    /**
     * Set from needLoading in the constructor; only the initial skeleton state reads it.
     */
    private boolean skeletonMode;

    @Override
    public void setHeightWidthRatio(float ratio) {
        // 忽略宽高比设置
    }

    /**
     * Runs from pendingRemoval: detaches the listener from the new view so it stops rescheduling,
     * then takes the old view out and destroys it.
     */
    private void removePreviousAdView(AdBaseView adView, AdBaseView preAdView) {
        DebugLogUtil.debug(tag, "fillAdView 移除上一个 模版广告View");
        adView.removeOnLayoutChangeListener(layoutChangeListener);
        binding.adViewContainer.removeView(preAdView);
        preAdView.onDestroy();
    }

    private void onAdLayoutChanged(AdBaseView adView, AdBaseView preAdView, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only height changes count: a first layout from 0 to 200 px tall schedules removal, while
        // a horizontal shift with equal height does not. Each qualifying change cancels the
        // pending runnable and reposts it, so removal happens one second after the last height
        // change.
        if ((oldBottom - oldTop) != (bottom - top)) {
            CommonUtils2.removeCallbacks(handler, pendingRemoval);
            handler.postDelayed(pendingRemoval = () -> removePreviousAdView(adView, preAdView), 1000);
        }
    }

    @Override
    public void fillAdView(AdBaseView view) {
        // Captured before the field is overwritten, so the lambdas below still refer to the view
        // being replaced.
        AdBaseView preAdView = adView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The container is cleared before the new view is added, so it holds only that view.
        DensityUtils.removeAllViews(binding.adViewContainer);
        binding.adViewContainer.addView(view, layoutParams);
        this.adView = view;

        // 加载新广告View，在加载完成之前保留上一个广告View
        if (preAdView != null) {
            preAdView.setVisibility(View.INVISIBLE);
            layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                onAdLayoutChanged(view, preAdView, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            };
            // The listener goes on the new view, whose layout passes decide when the old one is
            // destroyed.
            view.addOnLayoutChangeListener(layoutChangeListener);
        }

        setSkeletonVisible(false);
    }

    @Override
    public void setAdPadding(int horizontal, int vertical) {
        super.setAdPadding(horizontal, vertical);

        binding.nativeAdContainer.setPadding(horizontal, vertical, horizontal, vertical);
    }

    /** 隐藏自定义渲染视图，在 adViewContainer 中显示广告视图 */
    @Override
    public void fillAdData(AbsNativeAdView nativeAdView, AdSdkNativeAd2 ad) {
        releaseAd();// 先解绑，再清除以前的
        DensityUtils.removeAllViews(binding.adViewContainer);
        this.nativeAd = ad;
        DebugLogUtil.debugFormat(tag, "fillAdData %s", nativeAdView.getParent());

        // A third-party lock container is requested only when the context is an Activity; if none
        // is returned, the ad view is added directly.
        ViewGroup thirdPartyContainer = null;
        if (getContext() instanceof Activity) {
            thirdPartyContainer = ad.getThirdAdLockContainer((Activity) getContext());
        }
        if (thirdPartyContainer != null) {
            thirdPartyContainer.addView(nativeAdView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            binding.adViewContainer.addView(thirdPartyContainer, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            binding.adViewContainer.addView(nativeAdView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        // The event listener is attached before filling, so it is already in place while
        // nativeAdView fills itself with the ad.
        nativeAdView.setAdViewEventListener(eventListener);
        nativeAdView.fillAdData(ad);

        binding.nativeAdContainer.setVisibility(GONE);
        setSkeletonVisible(false);
    }

    /** 隐藏自定义渲染视图，在 adViewContainer 中显示资讯视图 */
    @Override
    public void fillNewsData(AbsNativeAdView nativeAdView, IBaseNews baseNews) {
        // Unlike fillAdData, the news view is filled before it is added to the container.
        super.fillNewsData(nativeAdView, baseNews);
        DensityUtils.removeAllViews(binding.adViewContainer);

        nativeAdView.fillNewsData(baseNews);
        binding.adViewContainer.addView(nativeAdView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        binding.nativeAdContainer.setVisibility(GONE);
        setSkeletonVisible(false);
    }

    /**
     * true paints the icon, action text and author text with the skeleton color, blanks their
     * content and hides the dislike image. false stops loading and restores the normal
     * backgrounds, but leaves the blanked text for the next fill to set.
     */
    protected void setSkeletonVisible(boolean visible) {
        if (visible) {
            // 显示骨架占位
            setLoading(true);
            binding.nativeAdContainer.setVisibility(VISIBLE);
            int color = getResources().getColor(R.color.native_ad_skeleton_color);
            binding.iconImage.setBackground(DrawableCreater.create(getContext())
                    .setSolidColor(color).build());
            binding.iconImage.setImageDrawable(null);
            binding.actionText.setBackground(DrawableCreater.create(getContext())
                    .setSolidColor(color).build());
            binding.actionText.setText(null);
            binding.misLikeImage.setVisibility(GONE);
            // A 108 dp minimum width keeps the empty author field visible as a placeholder bar.
            binding.authorText.setMinimumWidth(DensityUtils.dp2px(getContext(), 108));
            binding.authorText.setBackground(DrawableCreater.create(getContext())
                    .setSolidColor(color).build());
            binding.authorText.setText(null);
        } else {
            // 恢复正常样式
            stopLoading();
            binding.nativeAdContainer.setVisibility(GONE);
            binding.iconImage.setBackground(null);
            binding.actionText.setBackground(DrawableCreater.create(getContext())
                    .setCornerRadius(Integer.MAX_VALUE).
                            setSolidColor(0xFFFF672D).build());
            binding.misLikeImage.setVisibility(VISIBLE);
            binding.authorText.setBackground(null);
            binding.authorText.setMinimumWidth(0);
        }
    }
}
