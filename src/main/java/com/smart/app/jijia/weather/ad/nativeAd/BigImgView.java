/*
 * Large-image ad slot. It shows a skeleton sized from the height/width ratio until content
 * arrives. Each fill method clears adViewContainer, adds exactly one content view and hides the
 * skeleton. The skeleton's visibility also controls whether onMeasure resizes the image
 * placeholder.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.WeatherAdViewBigImgBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.entity.IBaseNews;

/**
 * 大图广告位：内容到来前显示大图骨架（图片区按宽高比），之后在 adViewContainer 中放模板广告、
 * 自渲染广告或资讯。
 */
public class BigImgView extends BaseAdView {
    protected String tag = "BigImgView";
    private final WeatherAdViewBigImgBinding binding;

    public BigImgView(@NonNull Context context, boolean needLoading) {
        super(context);
        // The hex hashCode makes log lines from several slots on one page distinguishable.
        this.tag = String.format("BigImgView-%s", Integer.toHexString(hashCode()));
        binding = WeatherAdViewBigImgBinding.inflate(LayoutInflater.from(context), this);
        // needLoading decides whether the skeleton and its pulse start right away or the slot
        // stays blank until filled.
        setSkeletonVisible(needLoading);
    }

    @Override
    public void setAdPadding(int horizontal, int vertical) {
        super.setAdPadding(horizontal, vertical);
        // The padding is applied to the skeleton container; the base fields keep the values for
        // the width calculation in onMeasure.
        binding.nativeAdContainer.setPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public void fillAdView(AdBaseView view) {
        // The previous template ad is destroyed before it is replaced, so at most one live
        // template view belongs to the slot.
        AdBaseView preAdView = adView;
        if (preAdView != null) {
            preAdView.onDestroy();
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Clears the container so the new ad is its only child.
        DensityUtils.removeAllViews(binding.adViewContainer);
        binding.adViewContainer.addView(view, layoutParams);
        this.adView = view;
        setSkeletonVisible(false);
    }

    @Override
    public void fillAdData(AbsNativeAdView nativeAdView, AdSdkNativeAd2 ad) {
        // Ownership of ad passes to this view: it is destroyed on the next native fill or news
        // fill.
        releaseAd();
        DensityUtils.removeAllViews(binding.adViewContainer);
        this.nativeAd = ad;
        DebugLogUtil.debugFormat(tag, "fillAdData %s", ad);
        ViewGroup thirdPartyContainer = null;
        // The third-party wrapper is requested only when the context is an Activity; otherwise the
        // native view is added directly.
        if (getContext() instanceof Activity) {
            thirdPartyContainer = ad.getThirdAdLockContainer((Activity) getContext());
        }
        // When a wrapper is returned, the native view goes inside it and the wrapper goes into the
        // container.
        if (thirdPartyContainer != null) {
            thirdPartyContainer.addView(nativeAdView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            binding.adViewContainer.addView(thirdPartyContainer, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            binding.adViewContainer.addView(nativeAdView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The listener is attached before the data is bound, so events raised while filling
        // already reach it.
        nativeAdView.setAdViewEventListener(eventListener);
        nativeAdView.fillAdData(ad);
        // Hiding the skeleton also stops the pulse and resets alpha.
        setSkeletonVisible(false);
    }

    @Override
    public void fillNewsData(AbsNativeAdView nativeAdView, IBaseNews news) {
        // super releases any native ad and attaches the listener before the container is cleared.
        super.fillNewsData(nativeAdView, news);
        DensityUtils.removeAllViews(binding.adViewContainer);
        nativeAdView.fillNewsData(news);
        binding.adViewContainer.addView(nativeAdView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setSkeletonVisible(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 骨架的图片区高度 = 宽度 × 宽高比
        if (heightWidthRatio > 0 && binding.nativeAdContainer.getVisibility() == VISIBLE) {
            // Example: a 1080 px width spec with horizontalPadding 32 gives width 1016, and a
            // ratio of 0.5625 gives a placeholder height of 571.
            int width = MeasureSpec.getSize(widthMeasureSpec) - 2 * horizontalPadding;
            ViewGroup.LayoutParams lp = binding.thumbContainer.getLayoutParams();
            int height = (int) (width * heightWidthRatio);
            // Writes only when the height changes, so layout is not requested again on every pass;
            // a zero width (unspecified spec) leaves the placeholder alone.
            if (width > 0 && lp.height != height) {
                lp.height = height;
                binding.thumbContainer.setLayoutParams(lp);
            }
        }
        // Runs after the adjustment, so children are measured with the new placeholder height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** 显示/隐藏骨架占位（灰色块代替图标、按钮、作者）。 */
    protected void setSkeletonVisible(boolean visible) {
        // One color is shared by every placeholder block.
        int color = getResources().getColor(R.color.native_ad_skeleton_color);
        if (visible) {
            setLoading(true);
            binding.nativeAdContainer.setVisibility(VISIBLE);
            // Each view gets its own drawable built separately instead of sharing one instance.
            binding.thumbContainer.setBackground(DrawableCreater.create(getContext()).setSolidColor(color).build());
            binding.iconImage.setBackground(DrawableCreater.create(getContext()).setSolidColor(color).build());
            binding.actionText.setBackground(DrawableCreater.create(getContext()).setSolidColor(color).build());
            binding.actionText.setText(null);
            binding.misLikeImage.setVisibility(GONE);
            // A 108 dp minimum keeps the empty author text visible as a grey bar.
            binding.authorText.setMinimumWidth(DensityUtils.dp2px(getContext(), 108));
            binding.authorText.setBackground(DrawableCreater.create(getContext()).setSolidColor(color).build());
            binding.authorText.setText(null);
        } else {
            // Hiding undoes only the author and dislike changes; the other placeholder backgrounds
            // stay set because their container is gone.
            stopLoading();
            binding.nativeAdContainer.setVisibility(GONE);
            binding.misLikeImage.setVisibility(VISIBLE);
            binding.authorText.setBackground(null);
            binding.authorText.setMinimumWidth(0);
        }
    }
}
