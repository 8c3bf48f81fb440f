/*
 * Renders one native ad, or one news item, into an inflated big-image card and hands its views to
 * the ad SDK for click tracking. fillAdData chooses between the SDK's video view and a
 * blurred-background thumbnail, then fills either download-app details or brand text. It starts
 * the button animations when enabled, wires the remove-ad corner, and picks a single ad-logo
 * source. Its last step is registerViewForInteraction, which receives the click and call-to-action
 * lists it built. fillNewsData fills the same views from a news item and handles clicks itself,
 * and onDownloadStatusChanged keeps both button labels in step with download progress.
 * addedAdLogoView is the only state carried between fills, so a reused card can drop the previous
 * SDK logo view.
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
import com.smart.app.jijia.weather.databinding.NativeAdVerticalBigImgTxtDownloadBindViewBinding;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import ads.AdUtils;
import app.weather.ad.AppConfigManager;
import app.activeupload.EventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告view ---大图
 */
public class NativeAdVtcBigImgTxtDdBindView extends AbsNativeAdView {
    /**
     * Inflated in the constructor with this view as parent; every child view is reached through
     * it.
     */
    private final NativeAdVerticalBigImgTxtDownloadBindViewBinding binding;

    /** SDK logo view currently attached to adLogoCntr, if any. */
    private View addedAdLogoView;

    /**
     * The constructors chain down to the three-argument form: no argument means zero padding, and
     * one argument is used for both axes.
     */
    public NativeAdVtcBigImgTxtDdBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdVtcBigImgTxtDdBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    public NativeAdVtcBigImgTxtDdBindView(@NonNull Context context, int paddingHor, int paddingVer) {
        super(context);
        // The hex identity hash lets log lines from several cards on screen be told apart.
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(hashCode()));
        binding = NativeAdVerticalBigImgTxtDownloadBindViewBinding.inflate(LayoutInflater.from(context), this);
        // Padding goes on the inner container, not on this view, so the card's own bounds stay as
        // the parent lays them out.
        binding.nativeAdContainer.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
    }

    /**
     * News items route the click to the item itself, then notify the listener; the listener may be
     * unset, hence the null check.
     */
    private void onNewsClick(IBaseNews item, View v) {
        item.handleNewsClick(this);
        if (eventListener != null) eventListener.onAdClick();
    }

    private void onDeleteClick(View v) {
        DebugLogUtil.debug(logTag, "点击删除");
        if (eventListener != null) eventListener.onClickRemoved();
    }

    /**
     * getContext() is cast to Activity, so the card must be created with an Activity context or
     * these handlers throw ClassCastException.
     */
    private void openProductFunction(AdSdkNativeAd2 nativeAdDataRef, View v) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create()
                .setUrl(nativeAdDataRef.getFunctionDescUrl()).setTitle("产品功能"));
    }

    private void openPermissionList(AdSdkNativeAd2 nativeAdDataRef, View v) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create()
                .setUrl(nativeAdDataRef.getPermissionUrl()).setTitle("权限列表"));
    }

    private void openPrivacyPolicy(AdSdkNativeAd2 nativeAdDataRef, View v) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create()
                .setUrl(nativeAdDataRef.getPrivacyUrl()).setTitle("隐私政策"));
    }

    /**
     * Only delegates; this card keeps no animation state of its own beyond what the parent class
     * starts.
     */
    @Override
    public void stopAnimations() {
        super.stopAnimations();
    }

    /**
     * The order inside matters: the views are filled and the click and CTA lists collected first,
     * and only then registered with the SDK as the final statement.
     */
    @Override
    public void fillAdData(AdSdkNativeAd2 nativeAdDataRef) {
        super.fillAdData(nativeAdDataRef);

        binding.nativeAdContainer.setVisibility(VISIBLE);

        //customize：自定义广告样式
        int imgAdStyle = nativeAdDataRef.getAdStyleType();
        // A non-null video view selects the video branch, and the image URL is then not loaded at
        // all.
        View videoView = nativeAdDataRef.getVideoView();
        // Only the first image URL is used, even when the ad supplies several.
        String imageUrl = CommonUtils2.getItem(nativeAdDataRef.getImageUrls(), 0);
        boolean isAppDownload = nativeAdDataRef.needsDownloadApp();
        String showTitle = nativeAdDataRef.getMainText();

        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", imgAdStyle, imageUrl, videoView, isAppDownload, showTitle);

        if (videoView != null) {
            //video ad
            binding.videoViewContainer.setVisibility(VISIBLE);
            // Clearing the container drops the video left from a previous fill when the card is
            // reused.
            binding.videoViewContainer.removeAllViews();
            // The SDK's video view may still belong to another parent, and Android throws
            // IllegalStateException when adding a view that already has one.
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            binding.ivThumb.setVisibility(VISIBLE);
            binding.videoViewContainer.setVisibility(GONE);
            // CENTER_INSIDE keeps the whole creative visible; the gaps around it are filled by the
            // blurred copy set as background below.
            binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (!TextUtils.isEmpty(imageUrl)) {
                // Two requests for the same URL: this one is blurred and becomes the thumbnail's
                // background, and the next one draws the sharp image on top.
                Glide.with(getContext())
                        .load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                binding.ivThumb.setBackground(resource);
                            }
                        });

                Glide.with(getContext())
                        .load(imageUrl)
                        .into(new ImageViewTarget<Drawable>(binding.ivThumb) {
                            @Override
                            protected void setResource(@Nullable Drawable drawable) {
                                // A null drawable, as Glide passes when a request is cleared,
                                // leaves the current image in place instead of blanking it.
                                if (drawable != null) {
                                    drawable.getIntrinsicHeight();
                                    drawable.getIntrinsicWidth();
                                    DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
                                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    view.setImageDrawable(drawable);
                                }
                            }
                        });
            }
        }

        //icon
        if (!TextUtils.isEmpty(nativeAdDataRef.getIconUrl())) {
            // The icon is shown only when the ad has an icon URL, so no empty slot remains.
            binding.icon.setVisibility(VISIBLE);
            Glide.with(getContext()).load(nativeAdDataRef.getIconUrl()).into(binding.icon);
        } else {
            binding.icon.setVisibility(GONE);
        }

        // The SDK receives this layout id together with the ids of views in this binding, telling
        // it which views play the image, dislike, title and app-info roles.
        int layoutResId = R.layout.native_ad_big_image_internal_title_bind_view;
        JJAdNativeBaseViewBinder.Builder viewBinderBuilder = new JJAdNativeBaseViewBinder.Builder(layoutResId)
                .mainImageId(binding.ivThumb.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());
        // Taps on the whole card, title, thumbnail or container count as ad clicks, while
        // btnAction is reported separately as the call-to-action.
        ArrayList<View> receiveClickViews = new ArrayList<>();
        ArrayList<View> receiveCtaViews = new ArrayList<>();
        //customize：验证可点击的区域
        receiveClickViews.add(NativeAdVtcBigImgTxtDdBindView.this);
        receiveClickViews.add(binding.tvTitle);
        receiveClickViews.add(binding.ivThumb);
        receiveClickViews.add(binding.nativeAdContainer);

        receiveCtaViews.add(binding.btnAction);

        // Download ads show the download status, developer, version and the three info links,
        // while other ads show brand text and a fixed "view details" label.
        if (isAppDownload) {
            //按钮
            AppDownStatus downloadStatus = nativeAdDataRef.getDownloadStatus();
            int downPercent = nativeAdDataRef.getDownloadProgress();
            // btnActionTop0 is passed to startShimmer along with btnAction, so both get the same
            // label here and again in onDownloadStatusChanged.
            binding.btnAction.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));
            binding.btnActionTop0.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));

            //广告标签
            binding.comBoxAuthor.setText(nativeAdDataRef.getSubText());
            binding.comBoxDownDetail.setVisibility(VISIBLE);

            // 开发者
            binding.tvAppPublisher.setText(nativeAdDataRef.getDeveloperName());
            // 版本号
            binding.tvVer.setText(nativeAdDataRef.getAppVersion());
            // 产品功能
            binding.btnFunction.setOnClickListener(v -> openProductFunction(nativeAdDataRef, v));
            // 权限列表
            binding.btnPerms.setOnClickListener(v -> openPermissionList(nativeAdDataRef, v));
            // 隐私政策
            binding.btnPrivacyPolicy.setOnClickListener(v -> openPrivacyPolicy(nativeAdDataRef, v));

            // The call-to-action id is registered with the SDK only for download ads.
            viewBinderBuilder.callToActionId(binding.btnAction.getId());
            // The title is capped at two lines when the download-detail row is visible, and at
            // three lines when that row is hidden.
            binding.tvTitle.setMaxLines(2);
        } else {
            binding.btnAction.setText("查看详情");
            binding.btnActionTop0.setText("查看详情");

            binding.comBoxAuthor.setText(nativeAdDataRef.getBrandName());
            binding.comBoxDownDetail.setVisibility(GONE);

            // Clearing the version stops text from an earlier download ad lingering on a reused
            // card.
            binding.tvVer.setText(null);
            binding.tvTitle.setMaxLines(3);
        }
        // 3）开启动画
        if (nativeAdDataRef.getBaseData().isAnimStyle() || enabled) {
            // The animations run when the ad's base data asks for the animated style or when the
            // inherited enabled flag is set.
            startScaleAnimation(binding.btnActionLl);
            startShimmer(binding.btnAction,
                    binding.btnActionTop1,
                    binding.btnActionTop2,
                    binding.btnActionTop0,
                    binding.btnActionLl,
                    new AccelerateInterpolator()
            );
        }
        // corner entry leading to the reward page
        if (AdUtils.isRemoveAdEnabled()) {
            // The corner button reports a no_ad_click event first. With cached combos it opens the
            // reward page at once; otherwise it loads them and opens the page only if the cache
            // holds combos after loading, so a failed load does nothing visible.
            binding.noAdBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.onEvent(
                            "no_ad_click",
                            DataMap.create()
                                    .putString("from", "adCorner")
                    );
                    if (AppConfigManager.getRegionCache().hasCombos()) {
                        UserRewardActivity.startFromAdCorner(getContext());
                    } else {
                        AppConfigManager.getRegionCache().loadCombos(new ResultCallback<List<ComboBean>>() {
                            @Override
                            public void call(List<ComboBean> result) {
                                if (AppConfigManager.getRegionCache().hasCombos()) {
                                    UserRewardActivity.startFromAdCorner(getContext());
                                }
                            }
                        });

                    }
                }
            });
        } else {
            // When remove-ad is disabled the corner button is hidden.
            binding.noAdBtn.setVisibility(GONE);
        }
        binding.tvTitle.setText(showTitle);

        // The logo source is picked in this priority: resource id, then bitmap, then URL, then an
        // SDK-supplied view, then the default mark.
        Integer adMarkIcon = nativeAdDataRef.getAdMarkIcon();
        String adLogoUrl = nativeAdDataRef.getAdLogoUrl();
        Bitmap bmpLogo = nativeAdDataRef.getAdLogo();
        View adLogoView = nativeAdDataRef.getBaseData().getAdLogoView();

        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adMarkIcon);

        // Any SDK logo view added by a previous fill is removed first, so reused cards never stack
        // two logos.
        if (addedAdLogoView != null) {
            binding.adLogoCntr.removeView(addedAdLogoView);
            addedAdLogoView = null;
        }
        // The SDK-view branch hides ivAdLogo, so it is made visible again before the other
        // branches draw into it.
        binding.ivAdLogo.setVisibility(VISIBLE);
        if (adMarkIcon != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(adMarkIcon);
        } else if (bmpLogo != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(binding.ivAdLogo);
        } else if (adLogoView != null) {
            // The SDK's own logo view replaces the image, and it is remembered so the next fill
            // can remove it.
            binding.adLogoCntr.setVisibility(VISIBLE);
            this.binding.ivAdLogo.setVisibility(GONE);
            CommonUtils2.removeFromParent(adLogoView);
            binding.adLogoCntr.addView(adLogoView);
            addedAdLogoView = adLogoView;
        } else {
            // With no source at all, the bundled generic ad mark is shown.
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }

        //customize：广告注册注册
        nativeAdDataRef.registerViewForInteraction((Activity) getContext(), NativeAdVtcBigImgTxtDdBindView.this, receiveClickViews, receiveCtaViews, viewBinderBuilder.build());
    }

    /**
     * News items take no part in SDK registration; clicks and dislike are wired directly on the
     * views.
     */
    @Override
    public void fillNewsData(IBaseNews item) {
        super.fillNewsData(item);

        binding.nativeAdContainer.setVisibility(VISIBLE);

        // imageUrl starts null, so the check always passes and the item's first image URL is used.
        String imageUrl = null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getItem(item.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);
        // News thumbnails use CENTER_CROP with no blurred background, unlike ad images.
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.ivThumb);
        }

        //customize：自定义广告样式
        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + item.getAuthorIconUrl());
        // The author icon is shown only when the item has an icon URL.
        if (!TextUtils.isEmpty(item.getAuthorIconUrl())) {
            binding.icon.setVisibility(VISIBLE);
            Glide.with(getContext()).load(item.getAuthorIconUrl()).into(binding.icon);
        } else {
            binding.icon.setVisibility(GONE);
        }

        binding.tvTitle.setText(item.getTitle());
        binding.comBoxAuthor.setText(item.getAuthor());

        //customize：按钮
        binding.btnAction.setText("查看详情");

        //customize：验证可点击的区域
        this.setOnClickListener(v -> onNewsClick(item, v));
        // For news the dislike button is wired here, whereas for ads its id is handed to the SDK
        // binder.
        binding.comBoxMisLike.setOnClickListener(v -> onDeleteClick(v));
    }

    /**
     * Called as the download progresses; both labels are recomputed so the shimmer layer and the
     * button keep showing the same text.
     */
    @Override
    protected void onDownloadStatusChanged(AppDownStatus downloadStatus, int downPercent) {
        super.onDownloadStatusChanged(downloadStatus, downPercent);
        binding.btnAction.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));
        binding.btnActionTop0.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));
    }
}
