package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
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
import com.smart.app.jijia.weather.databinding.NativeAdBigTopImageBindViewBinding;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;

/**
 * Card with a large media area on top and title, source and action button below. News items and
 * SDK ads share this layout.
 */
public class NativeAdTopImgBottomTxtBindView extends AbsNativeAdView {
    private final NativeAdBigTopImageBindViewBinding binding;

    public NativeAdTopImgBottomTxtBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdTopImgBottomTxtBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    /**
     * paddingH pads the left and right of contentLayout and PaddingV pads its top and bottom. This
     * view itself is not padded. The one-argument constructor passes 0 for all sides.
     */
    public NativeAdTopImgBottomTxtBindView(@NonNull Context context, int paddingH, int PaddingV) {
        super(context);
        logTag = String.format("NativeAdTopImgBottomTxtBindView-%s", Integer.toHexString(this.hashCode()));

        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding is inflated with this view as parent, so its views become children of this
        // view.
        binding = NativeAdBigTopImageBindViewBinding.inflate(inflater, this);
        // 设置内容间距
        binding.contentLayout.setPadding(paddingH, PaddingV, paddingH, PaddingV);
    }

    /**
     * The item handles its own click first. The listener is then told, if one is set.
     */
    private void onNewsClick(IBaseNews item, View view) {
        item.handleNewsClick(this);

        if (this.eventListener != null) {
            this.eventListener.onAdClick();
        }
    }

    /**
     * This only notifies the listener. Removing the card is up to the listener.
     */
    private void onDislikeClick(View view) {
        if (this.eventListener != null) {
            this.eventListener.onClickRemoved();
        }
    }

    /**
     * The context is cast to Activity, so this view must be built with an Activity context.
     * Otherwise the cast throws.
     */
    private void openProductFunctions(AdSdkNativeAd2 ad, View view) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().setUrl(ad.getFunctionUrl()).setTitle("产品功能"));
    }

    private void openPermissionList(AdSdkNativeAd2 ad, View view) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().setUrl(ad.getPermissionUrl()).setTitle("权限列表"));
    }

    private void openPrivacyPolicy(AdSdkNativeAd2 ad, View view) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().setUrl(ad.getPrivacyUrl()).setTitle("隐私政策"));
    }

    @Override
    protected NativeAdViewHolder getNativeAdViewBinder() {
        return AdViewHolderBuilder.create()
                .setStyleType(R.layout.native_ad_big_image_bind_view)
                .setTitleView(binding.titleText) // 标题
                .setRootView(binding.actionButton)    // 行动按钮
                .setContainer(binding.adLogoContainer)   // 广告标签容器
                .setIconView(binding.mainImage)    // 图标或大图
                .setLogoView(binding.adTagLayout)
                .setCloseView(binding.functionText)
                .setDownloadView(binding.permissionText); // 权限
    }

    @Override
    public void stopAnimations() {
        super.stopAnimations();

        // 没有需要停止的动画
    }

    /**
     * A video view takes precedence over the image. Without video, the same image is loaded twice:
     * once sharp in the foreground, and once blurred as the background of the same ImageView.
     */
    @Override
    public void fillAdData(AdSdkNativeAd2 ad) {
        super.fillAdData(ad);

        binding.contentLayout.setVisibility(View.VISIBLE);
        int styleType = ad.getStyleType();
        View videoView = ad.getVideoView();
        String imageUrl = CommonUtils2.getItem(ad.getImageUrls(), 0);
        boolean isAppDownload = ad.isAppDownload();
        String showTitle = ad.getShowTitle();

        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s"
                , styleType, imageUrl, videoView, isAppDownload, showTitle);

        // With a video, mainImage visibility is left as it is.
        if (videoView != null) {
            binding.videoContainer.setVisibility(View.VISIBLE);
            binding.videoContainer.addView(videoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            binding.mainImage.setVisibility(View.VISIBLE);
            binding.videoContainer.setVisibility(View.GONE);
            // If the first image URL is null or empty, no image is requested.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(this.getContext()).load(imageUrl).into(new ImageViewTarget<Drawable>(binding.mainImage) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        if (resource != null) {
                            int height = resource.getIntrinsicHeight(); //图片原来真实高度
                            int width = resource.getIntrinsicWidth(); //图片原来真实宽度
                            DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight(), resource.getIntrinsicWidth());
                            // CENTER_INSIDE shows the whole picture without cropping. Any space
                            // left around it shows the blurred copy set as background below.
                            this.view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            this.view.setImageDrawable(resource);
                        }
                    }
                });

                Glide.with(this.getContext()).load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                                        @Nullable Transition<? super Drawable> transition) {
                                binding.mainImage.setBackground(resource);
                            }
                        });
            }
        }

        binding.titleText.setText(showTitle);

        // Every id given to the builder belongs to this binding, and the layout id matches the one
        // in getNativeAdViewBinder.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.native_ad_big_image_bind_view)
                .mainImageId(binding.mainImage.getId())
                .dislikeId(binding.dislikeButton.getId())
                .titleId(binding.titleText.getId())
                .setPermissonId(binding.permissionText.getId())
                .setPrivacyId(binding.privacyText.getId())
                .setFunctionId(binding.functionText.getId())
                .setAppVersionId(binding.appVersionText.getId())
                .setAppDevelopId(binding.appDeveloperText.getId());

        ArrayList<View> clickableViews = new ArrayList<>();
        ArrayList<View> callToActionViews = new ArrayList<>();
        // Each time the guide is shown, SwipeAdHelper records it.
        if (ad.isShowSwipeGuide()) {
            SwipeAdHelper.markSwipeAdShown();
            binding.swipeGuide.getRoot().setVisibility(View.VISIBLE);
            bindTouchView(binding.swipeGuide.getRoot(), ad.getSwipeConfig());
        } else {
            binding.swipeGuide.getRoot().setVisibility(View.GONE);
        }

        // This view plus the title, image and content layout count as plain clicks. The action
        // button is registered separately as the call-to-action.
        clickableViews.add(this);
        clickableViews.add(binding.titleText);
        clickableViews.add(binding.mainImage);
        clickableViews.add(binding.contentLayout);

        callToActionViews.add(binding.actionButton);

        // For download ads, the button text follows the download status and progress. App info
        // links open in-app browser pages.
        if (isAppDownload) {
            AppDownStatus status = ad.getDownStatus();
            int progress = ad.getDownProgress();

            binding.actionButton.setText(AppDownStatus.getBtnText(status, progress));
            binding.sourceText.setText(ad.getAppName());
            binding.appInfoLayout.setVisibility(VISIBLE);

            binding.appDeveloperText.setText(ad.getAppDeveloper());
            binding.appVersionText.setText(ad.getAppVersion());

            binding.functionText.setOnClickListener(view -> {
                openProductFunctions(ad, view);
            });

            binding.permissionText.setOnClickListener(view -> {
                openPermissionList(ad, view);
            });
            binding.privacyText.setOnClickListener(view -> {
                openPrivacyPolicy(ad, view);
            });

            // The call-to-action id is only set for download ads.
            builder.callToActionId(binding.actionButton.getId());

        } else {
            // For other ads, app info is hidden and the version text is cleared.
            binding.actionButton.setText("查看详情");
            binding.sourceText.setText(ad.getSourceName());
            binding.appInfoLayout.setVisibility(GONE);
            binding.appVersionText.setText(null);
        }


        // Logo source priority: resource id, then bitmap, then URL, then the SDK's own view, then
        // the bundled default mark. The container is visible in every case.
        Integer resId = ad.getAdLogoResId();
        String urlLogo = ad.getAdLogoUrl();
        Bitmap bmpLogo = ad.getAdLogoBitmap();
        View logoView = ad.getAdData().getAdLogoView();
        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", urlLogo, bmpLogo, resId);
        if (resId != null) {
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.adLogoImage.setImageResource(resId);
        } else if (bmpLogo != null) {
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.adLogoImage.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(urlLogo)) {
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(urlLogo).into(binding.adLogoImage);
        } else if (logoView != null) {
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.adLogoImage.setVisibility(View.GONE);
            binding.adLogoContainer.addView(logoView);
        } else {
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.adLogoImage.setImageResource(R.drawable.ad_mark_uni);
        }

        // Registration comes last because the builder is only complete here: callToActionId
        // depends on the download branch above.
        ad.registerViewForInteraction((Activity) getContext(), this, clickableViews, callToActionViews, builder.build());
    }

    /**
     * imageUrl starts as null, so the item's first image URL is always used.
     */
    @Override
    public void fillNewsData(IBaseNews item) {
        super.fillNewsData(item);

        binding.contentLayout.setVisibility(View.VISIBLE);
        String imageUrl = null;

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getItem(item.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData baseNews:" + item);
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);
        // News images fill the frame with CENTER_CROP, unlike ad images, which are shown whole.
        binding.mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.mainImage);
        }
        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + item.getAuthorIconUrl());
        binding.titleText.setText(item.getTitle());
        binding.sourceText.setText(item.getAuthor());
        binding.actionButton.setText("查看详情");
        // A click anywhere on the card goes to the news item. The dislike button only notifies the
        // listener.
        setOnClickListener(v -> onNewsClick(item, v));

        binding.dislikeButton.setOnClickListener(v -> onDislikeClick(v));
    }

    /**
     * Keeps the button text in step with download progress while the card is shown.
     */
    @Override
    protected void onDownloadStatusChanged(AppDownStatus status, int progress) {
        super.onDownloadStatusChanged(status, progress);

        binding.actionButton.setText(AppDownStatus.getBtnText(status, progress));
    }

    /**
     * This replaces the content padding set in the constructor. The rect's sides map directly to
     * left, top, right and bottom.
     */
    @Override
    public void setPaddingRect(Rect rect) {
        super.setPaddingRect(rect);
        // 设置内容间距
        binding.contentLayout.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

}
