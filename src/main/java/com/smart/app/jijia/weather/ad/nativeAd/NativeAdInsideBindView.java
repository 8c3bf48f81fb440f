/*
 * Shows a native ad or a news item as a compact inline card with a text line, an ad logo and a
 * dislike button; no image or video is displayed. fillAdData shows the ad's main text and builds
 * an SDK binder that knows only the dislike view. It registers the card and its container as click
 * views with no creative views. It picks a logo in the same order as the other cards, using a
 * light-blue mark for both the resource icon and the default. fillNewsData sets the author text
 * and wires plain click and dislike listeners to the inherited eventListener. The ad path casts
 * getContext() to Activity, so it needs an Activity context.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.NativeAdInsideBindViewBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;

/**
 * 原生广告/资讯内嵌视图：作者+删除按钮
 */
public class NativeAdInsideBindView extends AbsNativeAdView {
    /**
     * Log tag for this class; the constructor replaces it with a value that ends in the instance's
     * hex hash.
     */
    protected String tag = "NativeAdInsideBindView";
    private final NativeAdInsideBindViewBinding binding;

    public NativeAdInsideBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdInsideBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    public NativeAdInsideBindView(@NonNull Context context, int left, int top) {
        super(context);
        // The hex identity hash separates log lines from different instances.
        this.tag = String.format("NativeAdImgTxtBindView-%s",  Integer.toHexString(hashCode()));
        binding = NativeAdInsideBindViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * The news item handles its own click with this view as the source, and then the listener, if
     * one is set, is told.
     */
    private void onNewsClick(IBaseNews news, View view) {
        news.handleNewsClick(this);
        if (eventListener != null) {
            eventListener.onAdClick();
        }
    }

    /**
     * Only notifies the listener; the view is not removed here.
     */
    private void onDislikeClick(View v) {
        DebugLogUtil.logDebug(tag, "点击删除");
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
        // Only the main text is displayed, in the author line below; the video view, image URL,
        // download flag and style are read just for the debug log.
        View videoView = adData.getVideoView();
        String imageUrl = CommonUtils2.getFirstElement(adData.getImageUrls(), 0);
        boolean isAppDownload = adData.needsDownloadApp();
        String showTitle = adData.getMainText();
        DebugLogUtil.logDebugFormat(tag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s",
                adStyle, imageUrl, videoView, isAppDownload, showTitle);

        // 注册点击事件
        JJAdNativeBaseViewBinder adViewBinder = new JJAdNativeBaseViewBinder.Builder(
                R.layout.native_ad_big_image_internal_title_bind_view
        )
        .dislikeId(binding.comBoxMisLike.getId())
        .build();

        // creativeViews is left empty, and the whole card and its container are the click views.
        ArrayList<View> views = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();
        views.add(this);
        views.add(binding.nativeAdContainer);

        // 广告Logo显示
        binding.comBoxAuthor.setText(adData.getMainText());
        // Uses the light-blue variant of the mark icon, which matches the light-blue default at
        // the end of the chain.
        Integer adLogoId = adData.getAdMarkLightBlueIcon();
        String adLogoUrl = adData.getAdLogoUrl();
        Bitmap bmpLogo = adData.getAdLogo();
        View logoView = adData.getBaseData().getAdLogoView();
        DebugLogUtil.logDebugFormat(tag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoId);
        // The first logo source present wins, in the order resource id, bitmap, URL, SDK view,
        // default.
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
            // Detached first because a View that has a parent cannot be added to another
            // ViewGroup.
            CommonUtils2.removeFromParent(logoView);
            binding.adLogoContainer.addView(logoView);
        }else {
            // 没有AdLogo，加载默认图标（万能标签）
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni_lightblue);
        }

        // 注册可点击View到广告SDK
        adData.registerViewForInteraction((Activity) getContext(), this, views, creativeViews, adViewBinder);
    }

    @Override
    public void fillNewsData(IBaseNews newsData) {
        super.fillNewsData(newsData);
        binding.nativeAdContainer.setVisibility(VISIBLE);

        // imageUrl starts as null, so it always takes the first news image URL; here it is only
        // logged.
        String imageUrl = null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getFirstElement(newsData.getImageUrls(), 0);
        }
        DebugLogUtil.logDebug(tag, "fillNewsData imageUrl:" + imageUrl);
        DebugLogUtil.logDebug(tag, "fillNewsData getIconUrl:" + newsData.getAuthorIconUrl());
        binding.comBoxAuthor.setText(newsData.getAuthor());


        // Plain listeners replace any earlier ones, so a refilled card acts on the new item.
        setOnClickListener(v -> onNewsClick(newsData, v));
        binding.comBoxMisLike.setOnClickListener(v -> onDislikeClick(v));
    }

    /**
     * This layout has no action button, so download-status changes go only to the superclass.
     */
    @Override
    protected void onDownloadStatusChanged(AppDownStatus downStatus, int progress) {
        super.onDownloadStatusChanged(downStatus, progress);
    }
}
