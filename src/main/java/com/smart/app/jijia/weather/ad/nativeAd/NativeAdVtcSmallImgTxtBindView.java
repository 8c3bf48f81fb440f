/*
 * Renders one native ad, or one news item, into an inflated small-image card and registers its
 * views with the ad SDK. fillAdData picks the SDK video view or a thumbnail drawn over a blurred
 * copy, then fills download-app details or brand text. It starts a shake and shimmer animation
 * when enabled and picks a single ad-logo source. For interactable ads it also shows a swipe
 * overlay and counts that overlay as a click area. Only then does it call
 * registerViewForInteraction with the collected views. fillNewsData fills the same views from a
 * news item and handles clicks itself, and addedAdLogoView carries the SDK logo view between fills
 * so reuse can remove it.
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
import com.smart.app.jijia.weather.databinding.NativeAdVerticalSmaillImgTxtBindViewBinding;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;

/**
 * 广告view ---小图
 */
public class NativeAdVtcSmallImgTxtBindView extends AbsNativeAdView {

    /**
     * Inflated in the constructor with this view as parent; all child views are reached through
     * it.
     */
    private final NativeAdVerticalSmaillImgTxtBindViewBinding binding;
    /**
     * The SDK logo view added to adLogoContainer by the last fill, or null; it is removed at the
     * start of the next fill.
     */
    private View addedAdLogoView;

    /**
     * The constructors chain: no argument means zero padding, and one argument is used for both
     * axes.
     */
    public NativeAdVtcSmallImgTxtBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdVtcSmallImgTxtBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    public NativeAdVtcSmallImgTxtBindView(@NonNull Context context, int paddingHor, int paddingVer) {
        super(context);
        // The hex identity hash tells log lines of different card instances apart.
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(hashCode()));
        binding = NativeAdVerticalSmaillImgTxtBindViewBinding.inflate(LayoutInflater.from(context), this);
        // Padding is applied to the inner container, not to this view.
        binding.nativeAdContainer.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
    }

    /**
     * News clicks go to the item, then the listener, which may be unset.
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
     * getContext() is cast to Activity, so the card needs an Activity context or these handlers
     * throw ClassCastException.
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

    @Override
    public void stopAnimations() {
        super.stopAnimations();
    }

    @Override
    public void fillAdData(AdSdkNativeAd2 nativeAdDataRef) {
        super.fillAdData(nativeAdDataRef);

        binding.nativeAdContainer.setVisibility(VISIBLE);

        //customize：自定义广告样式
        int imgAdStyle = nativeAdDataRef.getAdStyleType();
        View videoView = nativeAdDataRef.getVideoView();
        String imageUrl = CommonUtils2.getItem(nativeAdDataRef.getImageUrls(), 0);
        boolean isAppDownload = nativeAdDataRef.needsDownloadApp();
        String showTitle = nativeAdDataRef.getMainText();

        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", imgAdStyle, imageUrl, videoView, isAppDownload, showTitle);

        // 1）图片或video
        ArrayList<View> receiveClickViews = new ArrayList<>();
        // A non-null video view takes precedence, and the image URL is then not loaded.
        if (videoView != null) {
            binding.videoViewContainer.setVisibility(VISIBLE);
            binding.videoViewContainer.removeAllViews();
            // The video view may still be attached elsewhere, and Android refuses to add a view
            // that already has a parent.
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {
            binding.ivThumb.setVisibility(VISIBLE);
            binding.videoViewContainer.setVisibility(GONE);
            binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (!TextUtils.isEmpty(imageUrl)) {
                // Same URL loaded twice: the blurred copy becomes the background behind the
                // CENTER_INSIDE image loaded next.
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
                                // A null drawable, as passed when the request is cleared, keeps
                                // the current image.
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

        // 2)广告行为
        int layoutResId = R.layout.native_ad_big_image_internal_title_bind_view;
        // The builder tells the SDK which ids in this binding are the image, dislike, title and
        // app-info views; the layout id passed is the big-image one.
        JJAdNativeBaseViewBinder.Builder viewBinderBuilder = new JJAdNativeBaseViewBinder.Builder(layoutResId)
                .mainImageId(binding.ivThumb.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        // btnAction is reported as the call-to-action, separately from the plain click views.
        ArrayList<View> receiveCtaViews = new ArrayList<>();
        receiveCtaViews.add(binding.btnAction);

        //customize：验证可点击的区域
        receiveClickViews.add(NativeAdVtcSmallImgTxtBindView.this);

        // Download ads show status, developer, version and info links, and register btnAction as
        // the call-to-action id; other ads show brand text and a fixed label.
        if (isAppDownload) {
            //按钮
            AppDownStatus downloadStatus = nativeAdDataRef.getDownloadStatus();
            int downPercent = nativeAdDataRef.getDownloadProgress();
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
            viewBinderBuilder.callToActionId(binding.btnAction.getId());
            // The title is capped at two lines when the download-detail row is visible, and at
            // three when that row is hidden.
            binding.tvTitle.setMaxLines(2);
        } else {
            binding.btnAction.setText("查看详情");
            binding.btnActionTop0.setText("查看详情");

            binding.comBoxAuthor.setText(nativeAdDataRef.getBrandName());
            binding.comBoxDownDetail.setVisibility(GONE);

            // Clearing the version stops stale text from a previous download ad on a reused card.
            binding.tvVer.setText(null);
            // 主标题
            binding.tvTitle.setMaxLines(3);
        }

        // 3）开启动画
        if (nativeAdDataRef.getBaseData().isAnimStyle() || enabled) {
            // This card shakes the button layout, where the big-image card scales it; both also
            // run the shimmer over the same button layers.
            startShakeAnimation(binding.btnActionLayout);
            startShimmer(binding.btnAction,
                    binding.btnActionTop1,
                    binding.btnActionTop2,
                    binding.btnActionTop0,
                    binding.btnActionLayout,
                    new AccelerateInterpolator()
            );
        }

        binding.tvTitle.setText(showTitle);

        Integer adMarkIcon = nativeAdDataRef.getAdMarkIcon();
        String adLogoUrl = nativeAdDataRef.getAdLogoUrl();
        Bitmap bmpLogo = nativeAdDataRef.getAdLogo();
        View adLogoView = nativeAdDataRef.getBaseData().getAdLogoView();

        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adMarkIcon);
        // The previous SDK logo view is removed before choosing a new source, so logos never
        // stack.
        if (addedAdLogoView != null) {
            binding.adLogoContainer.removeView(addedAdLogoView);
            addedAdLogoView = null;
        }

        // The logo source priority is resource id, then bitmap, then URL, then an SDK view, then
        // the bundled default mark.
        if (adMarkIcon != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(adMarkIcon);
        } else if (bmpLogo != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(binding.ivAdLogo);
        } else if (adLogoView != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            this.binding.ivAdLogo.setVisibility(GONE);
            CommonUtils2.removeFromParent(adLogoView);
            binding.adLogoContainer.addView(adLogoView);
            // Remembered so the next fill can remove it from the container.
            addedAdLogoView = adLogoView;
        } else {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }

        // Interactable ads record that a swipe ad was shown, bind touch handling on the slide
        // overlay using the ad's isKuaishouAd flag, and add the overlay's content to the click
        // views.
        if (nativeAdDataRef.isInteractable()) {
            SwipeAdHelper.markSwipeAdShown();
            bindTouchView(binding.adSlidLayout.getRoot(), nativeAdDataRef.isKuaishouAd());
            // Showing the overlay is posted with a 10 ms delay. It is then made visible, raised
            // above its siblings and redrawn, after the rest of this fill has run.
            binding.adSlidLayout.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.adSlidLayout.getRoot().setVisibility(VISIBLE);
                    binding.adSlidLayout.getRoot().bringToFront();
                    binding.adSlidLayout.getRoot().invalidate();
                }
            }, 10);
            receiveClickViews.add(binding.adSlidLayout.contentLayout);
        } else {
            // Non-interactable ads hide the overlay, which matters when a reused card last held an
            // interactable ad.
            binding.adSlidLayout.getRoot().setVisibility(GONE);
        }

        // The remaining click views are added after the optional overlay, giving the order card,
        // overlay content, title, thumbnail and container.
        receiveClickViews.add(binding.tvTitle);
        receiveClickViews.add(binding.ivThumb);
        receiveClickViews.add(binding.nativeAdContainer);

        //customize：广告注册注册
        nativeAdDataRef.registerViewForInteraction((Activity) getContext(), NativeAdVtcSmallImgTxtBindView.this, receiveClickViews, receiveCtaViews, viewBinderBuilder.build());
    }

    /**
     * News items bypass SDK registration; click and dislike are wired directly.
     */
    @Override
    public void fillNewsData(IBaseNews item) {
        super.fillNewsData(item);

        binding.nativeAdContainer.setVisibility(VISIBLE);

        // imageUrl starts null, so the item's first image URL is always the one loaded.
        String imageUrl = null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getItem(item.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);
        // News thumbnails use CENTER_CROP with no blurred background.
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.ivThumb);
        }

        //customize：自定义广告样式
        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + item.getAuthorIconUrl());

        // The author icon URL is only logged above; the icon view is left as the layout or an
        // earlier fill set it.
        binding.tvTitle.setText(item.getTitle());
        binding.comBoxAuthor.setText(item.getAuthor());

        //customize：按钮
        binding.btnAction.setText("查看详情");

        //customize：验证可点击的区域
        this.setOnClickListener(v -> onNewsClick(item, v));
        // For news the dislike button is wired here, while for ads its id goes to the SDK binder.
        binding.comBoxMisLike.setOnClickListener(v -> onDeleteClick(v));
    }

    /**
     * Both labels are recomputed from status and percent so the button and its shimmer layer show
     * the same text.
     */
    @Override
    protected void onDownloadStatusChanged(AppDownStatus downloadStatus, int downPercent) {
        super.onDownloadStatusChanged(downloadStatus, downPercent);
        binding.btnAction.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));
        binding.btnActionTop0.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));
    }
}
