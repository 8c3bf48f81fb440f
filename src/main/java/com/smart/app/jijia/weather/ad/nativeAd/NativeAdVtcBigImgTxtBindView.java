/*
 * Renders one native item, either an SDK ad or a news entry, into a vertical big-image card.
 * fillAdData places a video or a blurred-background image, an optional icon, a title, an action
 * button and an ad logo, then registers the click areas with the ad. For animated ads, or when the
 * inherited enabled flag is set, it also starts a scale animation and a shimmer over the button
 * layers. A corner button can lead to the reward screen, loading the reward combos first when none
 * are cached. The action label is written to both btnAction and btnActionTop0, both on fill and on
 * download updates.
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
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.NativeAdVerticalBigImgTxtBindViewBinding;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import app.activeupload.EventReporter;
import app.weather.ad.AppConfigManager;
import ads.AdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖版大图
 */
public class NativeAdVtcBigImgTxtBindView extends AbsNativeAdView {
    /**
     * Inflated once in the constructor and reused by every fill, so each fill resets the
     * visibility and text it depends on.
     */
    private final NativeAdVerticalBigImgTxtBindViewBinding binding;

    public NativeAdVtcBigImgTxtBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdVtcBigImgTxtBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    /**
     * The shorter constructors delegate here, giving equal padding on both axes and zero by
     * default; logTag carries the hex hash to tell cards apart in logs.
     */
    public NativeAdVtcBigImgTxtBindView(@NonNull Context context, int paddingH, int PaddingV) {
        super(context);
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(this.hashCode()));

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = NativeAdVerticalBigImgTxtBindViewBinding.inflate(inflater, this);
        // 设置内容间距
        binding.nativeAdContainer.setPadding(paddingH, PaddingV, paddingH, PaddingV);
    }

    /**
     * The news item handles its own click, then the listener is told if one is set.
     */
    private void onNewsClick(IBaseNews item, View view) {
        item.handleNewsClick(this);

        if (this.eventListener != null) {
            this.eventListener.onAdClick();
        }
    }

    /**
     * Logs the tap and forwards removal to the listener; without a listener the tap has no effect
     * beyond the log.
     */
    private void onDislikeClick(View view) {
        DebugLogUtil.debug(logTag, "点击删除");
        if (this.eventListener != null) {
            this.eventListener.onClickRemoved();
        }
    }

    @Override
    public void stopAnimations() {
        super.stopAnimations();
    }

    @Override
    public void fillAdData(AdSdkNativeAd2 ad) {
        super.fillAdData(ad);

        // Shown explicitly because the same binding serves many fills.
        binding.nativeAdContainer.setVisibility(View.VISIBLE);
        int styleType = ad.getAdStyleType();
        View videoView = ad.getVideoView();
        String imageUrl = CommonUtils2.getItem(ad.getImageUrls(), 0);
        boolean isAppDownload = ad.needsDownloadApp();
        String showTitle = ad.getMainText();

        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s"
                , styleType, imageUrl, videoView, isAppDownload, showTitle);

        // A video view wins over the image; it is detached from any previous parent before being
        // added, since Android refuses to add a view that already has a parent.
        if (videoView != null) {
            binding.videoViewContainer.setVisibility(View.VISIBLE);
            binding.videoViewContainer.removeAllViews();
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            binding.ivThumb.setVisibility(View.VISIBLE);
            binding.videoViewContainer.setVisibility(View.GONE);
            // The scale type is set before either request, so the centered-inside layout holds
            // even before the sharp image arrives.
            binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (!TextUtils.isEmpty(imageUrl)) {
                // The blurred copy becomes the background, and the sharp image from the second
                // request sits centered on top of it without cropping.
                Glide.with(this.getContext()).load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                                        @Nullable Transition<? super Drawable> transition) {
                                binding.ivThumb.setBackground(resource);
                            }
                        });

                Glide.with(this.getContext()).load(imageUrl).into(new ImageViewTarget<Drawable>(binding.ivThumb) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        if (resource != null) {
                            int height = resource.getIntrinsicHeight(); //图片原来真实高度
                            int width = resource.getIntrinsicWidth(); //图片原来真实宽度
                            DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight(), resource.getIntrinsicWidth());
                            this.view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            this.view.setImageDrawable(resource);
                        }
                    }
                });
            }
        }


        // The icon is hidden when the ad has no icon URL, so a reused card does not show a stale
        // icon.
        if (!TextUtils.isEmpty(ad.getIconUrl()))  {
            binding.icon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ad.getIconUrl()).into(binding.icon);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        // View ids are registered against a different layout id than the inflated binding's name
        // suggests; the call-to-action id is added only for download ads.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.native_ad_big_image_internal_title_bind_view)
                .mainImageId(binding.ivThumb.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId());

        ArrayList<View> clickableViews = new ArrayList<>();
        ArrayList<View> callToActionViews = new ArrayList<>();

        // The card, the title, the image and the content container are general click areas; only
        // btnAction is a call-to-action view.
        clickableViews.add(this);
        clickableViews.add(binding.tvTitle);
        clickableViews.add(binding.ivThumb);
        clickableViews.add(binding.nativeAdContainer);

        callToActionViews.add(binding.btnAction);

        // Download ads use a status-based label and the brand name, and allow two title lines;
        // other ads use a fixed label, the sub text and three lines.
        if (isAppDownload) {
            AppDownStatus status = ad.getDownloadStatus();
            int progress = ad.getDownloadProgress();

            binding.btnAction.setText(AppDownStatus.getBtnText(status, progress));
            // btnActionTop0 mirrors btnAction because the shimmer layers the button views over
            // each other.
            binding.btnActionTop0.setText(AppDownStatus.getBtnText(status, progress));
            binding.comBoxAuthor.setText(ad.getBrandName());

            builder.callToActionId(binding.btnAction.getId());

            binding.tvTitle.setMaxLines(2);
        } else {
            binding.btnAction.setText("查看详情");
            binding.btnActionTop0.setText("查看详情");
            binding.comBoxAuthor.setText(ad.getSubText());

            binding.tvTitle.setMaxLines(3);
        }

        // 动画广告
        boolean isAnimStyle = ad.getBaseData().isAnimStyle();
        // Runs when the ad data asks for animation or when the inherited enabled flag is set.
        if (isAnimStyle || this.enabled) {
            startScaleAnimation(binding.btnActionLl);
            startShimmer(binding.btnAction, binding.btnActionTop1, binding.btnActionTop2, binding.btnActionTop0, binding.btnActionLl, new AccelerateInterpolator());
        }

        // When the no-ad corner is enabled, a tap reports a click event and opens the reward
        // screen; otherwise the button is hidden.
        if (AdUtils.isNoAdCornerEnabled()) {
            binding.noAdBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.onEvent("no_ad_click", DataMap.create().putString("from", "adCorner"));
                    if (AppConfigManager.getRegionCache().hasCombos()) {
                        UserRewardActivity.startFromAdCorner(getContext());
                    } else {
                        // With no cached combos, they are loaded first and the screen opens only
                        // if the load leaves combos cached; an empty result opens nothing.
                        AppConfigManager.getRegionCache().loadCombos(new ResultCallback<List<ComboBean>>() {
                            @Override
                            public void call(List<ComboBean> value) {
                                if (AppConfigManager.getRegionCache().hasCombos()) {
                                    UserRewardActivity.startFromAdCorner(getContext());
                                }
                            }
                        });
                    }
                }
            });
        } else {
            binding.noAdBtn.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(showTitle);

        // Same logo priority as the other card: mark resource id, bitmap, URL, SDK view, then the
        // bundled default, and the container is visible in every branch.
        Integer resId = ad.getAdMarkIcon();
        String urlLogo = ad.getAdLogoUrl();
        Bitmap bmpLogo = ad.getAdLogo();
        View logoView = ad.getBaseData().getAdLogoView();
        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", urlLogo, bmpLogo, resId);
        if (resId != null) {
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageResource(resId);
        } else if (bmpLogo != null) {
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(urlLogo)) {
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(urlLogo).into(binding.ivAdLogo);
        } else if (logoView != null) {
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            // The SDK logo view replaces the image logo and is detached from its old parent before
            // being added.
            binding.ivAdLogo.setVisibility(View.GONE);
            CommonUtils2.removeFromParent(logoView);
            binding.adLogoCntr.addView(logoView);
        } else {
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }

        // Registered last so all listed views are filled; the cast requires an Activity context.
        ad.registerViewForInteraction((Activity) getContext(), this, clickableViews, callToActionViews, builder.build());
    }

    @Override
    public void fillNewsData(IBaseNews item) {
        super.fillNewsData(item);

        binding.nativeAdContainer.setVisibility(View.VISIBLE);
        // The news item's first image URL is used; when it is empty no load starts and the
        // thumbnail keeps its previous content.
        String imageUrl = null;

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getItem(item.getImageUrls(), 0);
        }

        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);
        // News images are cropped to fill the thumbnail, unlike ads, which use centered-inside
        // display.
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.ivThumb);
        }
        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + item.getAuthorIconUrl());
        binding.tvTitle.setText(item.getTitle());
        binding.comBoxAuthor.setText(item.getAuthor());
        binding.btnAction.setText("查看详情");
        // The whole card opens the news item, while dislike is handled by the dislike box alone.
        setOnClickListener(v -> onNewsClick(item, v));

        binding.comBoxMisLike.setOnClickListener(v -> onDislikeClick(v));
    }

    @Override
    protected void onDownloadStatusChanged(AppDownStatus status, int progress) {
        super.onDownloadStatusChanged(status, progress);

        binding.btnAction.setText(AppDownStatus.getBtnText(status, progress));
        binding.btnActionTop0.setText(AppDownStatus.getBtnText(status, progress));
    }
}
