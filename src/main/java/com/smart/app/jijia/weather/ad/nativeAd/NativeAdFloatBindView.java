/*
 * Shows a native ad or a news item as a floating card made of a thumbnail, a text line, an ad logo
 * and a dislike button, all reached through a view binding that is inflated once in the
 * constructor. For an ad, fillAdData puts the ad's video view into the card, or else loads the
 * first image twice with Glide: once blurred as the thumbnail background and once as the centered
 * foreground. It then picks a logo source and passes the card, the thumbnail and the arrow to the
 * ad SDK through registerViewForInteraction. For news, fillNewsData loads the image with
 * center-crop and sets plain click and dislike listeners that report to the inherited
 * eventListener. Both fill paths call the superclass fill first, and the ad path casts
 * getContext() to Activity, so that path needs an Activity context.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.NativeAdFloatBindViewBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;

/**
 * 原生广告/资讯浮层视图：图片+作者+删除按钮
 */
public class NativeAdFloatBindView extends AbsNativeAdView {
    /**
     * Created by inflating with this view as root, so every child view used below is a field of
     * this binding.
     */
    private final NativeAdFloatBindViewBinding binding;

    public NativeAdFloatBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdFloatBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    public NativeAdFloatBindView(@NonNull Context context, int left, int top) {
        super(context);
        // The hex identity hash is appended so that logs from several cards can be told apart; for
        // example, a hash of 255 gives the suffix "ff".
        this.logTag = String.format("NativeAdImgTxtBindView-%s",  Integer.toHexString(hashCode()));
        // Passing this as the parent attaches the inflated layout directly under this view.
        binding = NativeAdFloatBindViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * The news item handles its own click with this view as the source, and then the listener, if
     * one is set, is told about the click.
     */
    private void onNewsClick(IBaseNews news, View view) {
        news.handleNewsClick(this);
        if (eventListener != null) {
            eventListener.onAdClick();
        }
    }

    /**
     * Only notifies the listener; this method does not remove or hide the view itself.
     */
    private void onDislikeClick(View v) {
        DebugLogUtil.logDebug(logTag, "点击删除");
        if (eventListener != null) {
            eventListener.onClickRemoved();
        }
    }

    @Override
    public void stopAnimations() {
        super.stopAnimations();
    }

    @Override
    public void fillAdData(AdSdkNativeAd2 adData) {
        super.fillAdData(adData);
        binding.nativeAdContainer.setVisibility(VISIBLE);

        // 广告主体数据
        int adStyle = adData.getAdStyleType();
        View videoView = adData.getVideoView();
        String imageUrl = CommonUtils2.getFirstElement(adData.getImageUrls(), 0);
        boolean isAppDownload = adData.needsDownloadApp();
        String showTitle = adData.getMainText();
        DebugLogUtil.logDebugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s",
                adStyle, imageUrl, videoView, isAppDownload, showTitle);

        // 视频或图片
        if (videoView != null) {
            // 视频
            binding.ivThumb.setVisibility(View.GONE);
            binding.videoViewContainer.setVisibility(View.VISIBLE);
            // The SDK's video view may already have a parent, and Android throws
            // IllegalStateException when a View that has a parent is added to another ViewGroup,
            // so it is detached first.
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // 图片
            binding.ivThumb.setVisibility(View.VISIBLE);
            binding.videoViewContainer.setVisibility(View.GONE);
            binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // With no image URL, the thumbnail stays visible but nothing is loaded into it here.
            if (!TextUtils.isEmpty(imageUrl)) {
                // 创建高斯模糊背景
                Glide.with(getContext())
                        .load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The blurred copy fills the thumbnail's whole background, so the
                                // area left uncovered by the CENTER_INSIDE foreground shows the
                                // same picture in blurred form.
                                binding.ivThumb.setBackground(resource);
                            }
                        });

                // This is a second, unblurred request for the same URL. A custom ImageViewTarget
                // sets the scale type again at the moment the drawable arrives.
                Glide.with(getContext())
                        .load(imageUrl)
                        .into(new ImageViewTarget<Drawable>(binding.ivThumb) {
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                // A null resource leaves the thumbnail's current drawable
                                // unchanged.
                                if (resource != null) {
                                    int height = resource.getIntrinsicHeight();
                                    int width = resource.getIntrinsicWidth();
                                    DebugLogUtil.logDebugFormat(logTag, "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight(), resource.getIntrinsicWidth());
                                    getView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    getView().setImageDrawable(resource);
                                }
                            }
                        });
            }
        }

        // 注册点击事件
        JJAdNativeBaseViewBinder adViewBinder = new JJAdNativeBaseViewBinder.Builder(
                R.layout.native_ad_big_image_internal_title_bind_view
        ).mainImageId(binding.ivThumb.getId())
        .dislikeId(binding.comBoxMisLike.getId())
        .build();

        // 开启滑动点击
        setSwipeClick(true);
        // The SDK gets two lists: general click views (the whole card and the thumbnail) and
        // creative views (only the right arrow).
        ArrayList<View> views = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();
        views.add(this);
        views.add(binding.ivThumb);
        creativeViews.add(binding.arrowRight);

        // 广告Logo显示
        binding.comBoxAuthor.setText(adData.getMainText());
        // Logo sources are tried in a fixed order: resource id, bitmap, URL, SDK-supplied view,
        // then the default mark. The first one present wins, so an ad with both a bitmap and a URL
        // shows the bitmap.
        Integer adLogoId = adData.getAdMarkIcon();
        String adLogoUrl = adData.getAdLogoUrl();
        Bitmap bmpLogo = adData.getAdLogo();
        View logoView = adData.getBaseData().getAdLogoView();
        DebugLogUtil.logDebugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoId);
        if (adLogoId != null) {
            // 有adLogoId，加载res图标
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageResource(adLogoId);
        } else if (bmpLogo != null) {
            // 有bmpLogo，加载Bitmap图标
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        }else if (!TextUtils.isEmpty(adLogoUrl)) {
            // 有adLogoUrl，加载网络图标
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(binding.ivAdLogo);
        } else if (logoView != null){
            // 有logoView，加载自定义的logo View
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            // 广告标签设置
            binding.ivAdLogo.setVisibility(View.GONE);
            // Detached before being added, for the same single-parent rule as the video view.
            CommonUtils2.removeFromParent(logoView);
            binding.adLogoContainer.addView(logoView);
        }else {
            // 没有AdLogo，加载默认图标（万能标签）
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            // The generic ad mark used when the ad supplies no logo of any kind.
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }

        // 注册可点击View到广告SDK
        adData.registerViewForInteraction((Activity) getContext(), this, views, creativeViews, adViewBinder);
    }

    @Override
    public void fillNewsData(IBaseNews newsData) {
        super.fillNewsData(newsData);
        binding.nativeAdContainer.setVisibility(VISIBLE);

        // imageUrl starts as null, so the news item's first image URL is always the one used.
        String imageUrl = null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getFirstElement(newsData.getImageUrls(), 0);
        }
        DebugLogUtil.logDebug(logTag, "fillNewsData imageUrl:" + imageUrl);
        // News uses center-crop with no blurred background, unlike the CENTER_INSIDE and blur pair
        // used for ads.
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.ivThumb);
        }
        DebugLogUtil.logDebug(logTag, "fillNewsData getIconUrl:" + newsData.getAuthorIconUrl());
        binding.comBoxAuthor.setText(newsData.getAuthor());


        // News clicks go through plain listeners rather than the ad SDK. Setting them again
        // replaces the previous ones, so a refilled card acts on the new item.
        setOnClickListener(v -> onNewsClick(newsData, v));
        binding.comBoxMisLike.setOnClickListener(v -> onDislikeClick(v));
    }

    /**
     * The float layout has no action button, so download-status changes are left entirely to the
     * superclass.
     */
    @Override
    protected void onDownloadStatusChanged(AppDownStatus downStatus, int progress) {
        super.onDownloadStatusChanged(downStatus, progress);
    }
}
