/*
 * Binds one native ad, or a news item, into the inflated layout: thumbnail area, title, icon,
 * ad-mark logo, action button and app-download details. fillAdData does one of two things for
 * media. It either mounts the SDK's video view or loads up to three images into a ViewFlipper. It
 * then fills the text, picks the logo source and passes the collected click and call-to-action
 * views to registerViewForInteraction. The image rotation is kept alive by a self-reposting
 * Runnable. The flipping flag is shared by fillAdData, startImageFlipping and the attach/detach
 * callbacks, so rotation stops while detached and resumes on reattach. fillNewsData is a simpler
 * path that wires click handlers itself.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.NativeAdRightImgsTxtBindViewBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;
import java.util.List;

/**
 * Child views come from the generated binding inflated into this view. getContext() must be an
 * Activity, because fillAdData and the three browser links cast it.
 */
public class NativeAdRightImgsTxtBindView extends AbsNativeAdView {

    private final NativeAdRightImgsTxtBindViewBinding binding;

    /**
     * True once fillAdData has started image rotation for the current data. fillAdData clears it
     * before each bind, and onAttachedToWindow reads it to decide whether to restart.
     */
    private boolean flipping;

    /**
     * Advances the flipper one child and re-posts itself 3000 ms later, so a single post keeps
     * rotating until removeCallbacks runs. Since showNext wraps, three images cycle 0, 1, 2, 0
     * with one full turn every 9 s.
     */
    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            binding.thumbFlipper.showNext();
            binding.thumbFlipper.postDelayed(this, 3000);
        }
    };

    public NativeAdRightImgsTxtBindView(@NonNull Context context) {
        // Delegates with zero padding on every side.
        this(context, 0);
    }

    public NativeAdRightImgsTxtBindView(@NonNull Context context, int padding) {
        // Uses one value for both axes; 8 gives 8 px on all four sides of the inner container.
        this(context, padding, padding);
    }

    public NativeAdRightImgsTxtBindView(@NonNull Context context, int paddingHorizontal, int paddingVertical) {
        super(context);
        // The hex identity hash tells apart the log lines of several live instances.
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(hashCode()));

        // This binding's inflate(inflater, parent) form attaches the layout's views to this view,
        // so the binding fields point at this view's own children.
        this.binding = NativeAdRightImgsTxtBindViewBinding.inflate(LayoutInflater.from(context), this);

        // Padding is applied to the inner container, not to this view.
        binding.nativeAdContainer.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    /**
     * Binds in a fixed order: reset rotation, then media, icon, text and download details, logo,
     * and swipe layer. Click views are collected along the way and handed to the ad SDK in the
     * last step, so every view meant to count as an ad click must be added before that call.
     */
    @Override
    public void fillAdData(AdSdkNativeAd2 adData) {
        super.fillAdData(adData);
        // Cancels any rotation left from a previous bind first, so a reused view does not keep
        // flipping at the old pace.
        binding.thumbFlipper.removeCallbacks(flipRunnable);
        flipping = false;

        binding.nativeAdContainer.setVisibility(VISIBLE);

        int adStyleType = adData.getAdStyleType();
        View videoView = adData.getVideoView();
        // imageUrl, the first image URL, gates the image branch below. It is also the source of
        // every blurred background, whichever thumbnail that background sits behind.
        String imageUrl = CommonUtils2.getSafely(adData.getImageUrls(), 0);
        boolean isAppDownload = adData.needsDownloadApp();
        String showTitle = adData.getMainText();

        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", adStyleType, imageUrl, videoView, isAppDownload, showTitle);

        // Views whose taps are reported as ordinary ad clicks; thumbnails, title, slide content,
        // container and this view are added as the branches decide.
        List<View> clickViews = new ArrayList<>();

        // A video takes precedence over images: with a video view present, the flipper is neither
        // set up nor started.
        if (videoView != null) {
            binding.videoViewContainer.setVisibility(VISIBLE);
            // A View that still has a parent cannot be added to another ViewGroup
            // (IllegalStateException), so it is detached first.
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            binding.thumbFlipper.setVisibility(VISIBLE);
            binding.videoViewContainer.setVisibility(GONE);

            binding.thumbView0.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // With no first URL, the flipper is visible but no image is loaded and rotation does
            // not start.
            if (!TextUtils.isEmpty(imageUrl)) {
                binding.thumbFlipper.setInAnimation(getContext(), com.smart.app.zhangzhong.listenPreciseWeather.R.anim.fragment_slide_in_from_right);
                binding.thumbFlipper.setOutAnimation(getContext(), com.smart.app.zhangzhong.listenPreciseWeather.R.anim.fragment_slide_out_to_left);
                //imageView翻转动画效果

                List<String> urlList = adData.getImageUrls();
                // The flipper holds three children, and children beyond the URL count are removed
                // so rotation covers only loaded images. For one URL, index 2 must go before index
                // 1: removing index 1 first leaves two children, and removeViewAt(2) would then
                // fail.
                if (urlList.size() == 1) {
                    clickViews.add(binding.thumbView0);
                    binding.thumbFlipper.removeViewAt(2);
                    binding.thumbFlipper.removeViewAt(1);
                }
                if (urlList.size() == 2) {
                    clickViews.add(binding.thumbView0);
                    clickViews.add(binding.thumbView1);
                    binding.thumbFlipper.removeViewAt(2);
                }
                // More than three URLs match none of these branches, so no thumbnail joins
                // clickViews, although the first three images still load below.
                if (urlList.size() == 3) {
                    clickViews.add(binding.thumbView0);
                    clickViews.add(binding.thumbView1);
                    clickViews.add(binding.thumbView2);
                }

                // A custom target lets the scale type and blurred backdrop be set once the
                // drawable arrives. A null drawable, as for a placeholder or a clear, is ignored.
                Glide.with(getContext())
                .load(urlList.get(0))
                .into(new ImageViewTarget<Drawable>(binding.thumbView0) {
                @Override
                protected void setResource(@Nullable Drawable drawable) {
                    if (drawable != null) {
                        int imgHeight = drawable.getIntrinsicHeight();
                        int imgWidth = drawable.getIntrinsicWidth();
                        DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
                        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        view.setImageDrawable(drawable);

                        // A second request for the same URL with BlurTransformation becomes the
                        // view's background, so any space CENTER_INSIDE leaves around the image
                        // shows the blurred copy.
                        Glide.with(getContext()).load(imageUrl)
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        binding.thumbView0.setBackground(resource);
                                    }
                                });
                    }
                        }
                    });

                // 设置广告背景
                if (urlList.size() > 1) {
                    // The second image goes into thumbView1 the same way; its blurred background
                    // is still built from imageUrl, the first URL.
                    Glide.with(getContext())
                            .load(urlList.get(1))
                            .into(new ImageViewTarget<Drawable>(binding.thumbView1) {
                                @Override
                                protected void setResource(@Nullable Drawable drawable) {
                                    if (drawable != null) {
                                        int imgHeight = drawable.getIntrinsicHeight();
                                        int imgWidth = drawable.getIntrinsicWidth();
                                        DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
                                        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                        view.setImageDrawable(drawable);

                                        Glide.with(getContext()).load(imageUrl)
                                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        binding.thumbView1.setBackground(resource);
                                                    }
                                                });
                                    }
                                }
                            });
                }

                // 设置广告背景
                if (urlList.size() > 2) {
                    // The third image goes into thumbView2, again with a backdrop loaded from
                    // imageUrl.
                    Glide.with(getContext())
                            .load(urlList.get(2))
                            .into(new ImageViewTarget<Drawable>(binding.thumbView2) {
                                @Override
                                protected void setResource(@Nullable Drawable drawable) {
                                    if (drawable != null) {
                                        int imgHeight = drawable.getIntrinsicHeight();
                                        int imgWidth = drawable.getIntrinsicWidth();
                                        DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
                                        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                        view.setImageDrawable(drawable);

                                        Glide.with(getContext()).load(imageUrl)
                                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        binding.thumbView2.setBackground(resource);
                                                    }
                                                });
                                    }
                                }
                            });
                }

                // Rotation starts only on this image path, after the loads are queued.
                startImageFlipping();
            }
        }

        // The icon is shown only when a URL exists; GONE otherwise removes its space.
        if (!TextUtils.isEmpty(adData.getIconUrl())) {
            binding.iconView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adData.getIconUrl()).into(binding.iconView);
        } else {
            binding.iconView.setVisibility(GONE);
        }

        // 广告点击Binder
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(com.smart.app.zhangzhong.listenPreciseWeather.R.layout.native_ad_big_image_internal_title_bind_view)
                .mainImageId(binding.thumbView0.getId()).dislikeId(binding.misLikeView.getId())
                .titleId(binding.titleView.getId())
                .setPermissonId(binding.permsButton.getId())
                .setPrivacyId(binding.privacyPolicyButton.getId())
                .setFunctionId(binding.functionButton.getId())
                .setAppVersionId(binding.versionView.getId())
                .setAppDevelopId(binding.appPublisherView.getId());
        // actionButton is the only call-to-action view, and only download ads also register its id
        // in the binder.
        List<View> callToActionViews = new ArrayList<>();
        callToActionViews.add(binding.actionButton);
        // Download ads get a 109×61 dp thumbnail and a two-line title; other ads get 142×80 dp and
        // three lines. Both sizes are close to 16:9 (109/61 ≈ 1.79, 142/80 = 1.775).
        if (isAppDownload) {
            binding.thumbContainer.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(this.getContext(), 109), DensityUtils.dp2px(this.getContext(), 61)));

            AppDownStatus status = adData.getDownloadStatus();
            int downloadProgress = adData.getDownloadProgress();
            // The label derives from status and progress; onDownloadStatusChanged rewrites both
            // labels the same way as the download proceeds.
            binding.actionButton.setText(AppDownStatus.getBtnText(status, downloadProgress));
            binding.actionTopText0.setText(AppDownStatus.getBtnText(status, downloadProgress));
            binding.authorView.setText(adData.getBrandName());
            binding.downDetailLayout.setVisibility(VISIBLE);
            binding.appPublisherView.setText(adData.getDeveloperName());
            binding.versionView.setText(adData.getAppVersion());
            // Each link opens the in-app browser at a URL taken from adData.
            binding.functionButton.setOnClickListener(v -> openProductFunction(adData, v));
            binding.permsButton.setOnClickListener(v -> openPermissionList(adData, v));
            binding.privacyPolicyButton.setOnClickListener(v -> openPrivacyPolicy(adData, v));
            builder.callToActionId(binding.actionButton.getId());

            binding.titleView.setMaxLines(2);
        } else {
            binding.thumbContainer.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(this.getContext(), 142), DensityUtils.dp2px(this.getContext(), 80)));
            binding.actionButton.setText("查看详情");
            binding.actionTopText0.setText("查看详情");
            binding.authorView.setText(adData.getSubText());
            binding.downDetailLayout.setVisibility(GONE);
            // Clearing the version stops a previously bound download ad's version from staying on
            // a reused view.
            binding.versionView.setText(null);
            binding.titleView.setMaxLines(3);
        }

        // Shimmer runs when the ad's base data asks for an animated style or when this view's
        // enabled flag is set.
        if (adData.getBaseData().isAnimStyle() || this.enabled) {
            // 呼吸灯闪烁动效绑定
            startShimmer(binding.actionButton, binding.actionTopIcon1, binding.actionTopIcon2, binding.actionTopText0, binding.actionContainer, new AccelerateInterpolator());
        }

        binding.titleView.setText(showTitle);

        // The first available logo source wins: resource id, then bitmap, then non-empty URL, then
        // an SDK-supplied view, then the bundled ad_mark_uni drawable. The container is made
        // visible in every case.
        Integer adLogoResId = adData.getAdMarkIcon();
        String adLogoUrl = adData.getAdLogoUrl();
        Bitmap bmpLogo = adData.getAdLogo();
        View vwLogo = adData.getBaseData().getAdLogoView();
        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        if (adLogoResId != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.adLogoView.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.adLogoView.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(adLogoUrl)
                    .into(binding.adLogoView);
        } else if (vwLogo != null) {
            // The SDK's own logo view takes the ImageView's place: adLogoView is hidden, and the
            // logo view is detached from any old parent before being added.
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.adLogoView.setVisibility(GONE);
            CommonUtils2.removeFromParent(vwLogo);
            binding.adLogoContainer.addView(vwLogo);
        } else {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.adLogoView.setImageResource(com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ad_mark_uni);
        }


        // 广告可手势互动
        if (adData.isInteractable()) {
            // Records that a swipe ad was shown before the gesture layer is bound.
            SwipeAdHelper.markSwipeAdShown();

            // bindTouchView, from the base class, attaches gesture handling to the slide layout
            // root.
            bindTouchView(binding.adSlidLayout.getRoot(), adData.isKuaishouAd());
            // 确保滑动栏的z-order在广告的上层
            binding.adSlidLayout.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.adSlidLayout.getRoot().setVisibility(VISIBLE);
                    binding.adSlidLayout.getRoot().bringToFront();
                    binding.adSlidLayout.getRoot().invalidate();
                }
            }, 10);

            clickViews.add(binding.titleView);
            // Interactable ads also count taps on the slide layout's content as ad clicks.
            clickViews.add(binding.adSlidLayout.contentLayout);
        } else {
            binding.adSlidLayout.getRoot().setVisibility(GONE);
            clickViews.add(binding.titleView);
        }
        // Container and this view are added for every ad, so taps on the item outside the listed
        // children also count.
        clickViews.add(binding.nativeAdContainer);

        // 增加信息流自身的点击和展示事件
        clickViews.add(this);

        // Registration takes the views gathered above. The Activity cast throws ClassCastException
        // unless this view was created with an Activity context.
        adData.registerViewForInteraction((Activity) getContext(), this, clickViews, callToActionViews, builder.build());
    }

    /**
     * Opens the ad's privacy-policy URL in BrowserActivity with the title 隐私政策.
     */
    private void openPrivacyPolicy(AdSdkNativeAd2 adData, View v) {
        BrowserActivity.start((Activity) getContext(),
                BrowserActivityParams.create()
                        .setUrl(adData.getPrivacyUrl())
                        .setTitle("隐私政策"));
    }

    /**
     * Used by fillNewsData: the news item handles its own click, then the listener, if set, is
     * told an ad click happened.
     */
    private void onNewsClick(IBaseNews newsData, View v) {
        newsData.handleNewsClick(this);
        if (eventListener != null) {
            eventListener.onAdClick();
        }
    }

    /**
     * Dislike tap for news items: logs it and asks the listener, if set, to remove this item.
     */
    private void onDislikeClick(View view) {
        DebugLogUtil.debug(logTag, "点击删除");
        if (eventListener != null) {
            eventListener.onClickRemoved();
        }
    }

    /**
     * Non-ad path: binds title, author, first image and author icon, and sets click handlers
     * directly instead of registering with the ad SDK.
     */
    @Override
    public void fillNewsData(IBaseNews newsData) {
        super.fillNewsData(newsData);

        binding.nativeAdContainer.setVisibility(VISIBLE);

        // The first news image URL is used every time; if it is null or empty, thumbView0 gets no
        // new load.
        String imageUrl = null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getSafely(newsData.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);

        // CENTER_CROP fills the thumbnail and crops any overflow, unlike the CENTER_INSIDE used
        // for ads.
        binding.thumbView0.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.thumbView0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + newsData.getAuthorIconUrl());

        if (!TextUtils.isEmpty(newsData.getAuthorIconUrl())) {
            binding.iconView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(newsData.getAuthorIconUrl()).into(binding.iconView);
        } else {
            binding.iconView.setVisibility(GONE);
        }


        binding.titleView.setText(newsData.getTitle());
        binding.authorView.setText(newsData.getAuthor());
        binding.actionButton.setText("查看详情");

        // For news, the whole view is the click target.
        setOnClickListener((v) -> onNewsClick(newsData, v));

        binding.misLikeView.setOnClickListener((v) -> onDislikeClick(v));
    }

    @Override
    protected void onDownloadStatusChanged(AppDownStatus status, int progress) {
        super.onDownloadStatusChanged(status, progress);
        binding.actionButton.setText(AppDownStatus.getBtnText(status, progress));
        binding.actionTopText0.setText(AppDownStatus.getBtnText(status, progress));
    }

    /**
     * Posts showNext to the main thread after 3 s, because views may only change there. Each
     * flip schedules the next one, so images rotate about every 3 s.
     */
    private void startImageFlipping() {
        // Set before posting, so a detach and reattach in between restarts the chain.
        flipping = true;
        // Removing first keeps at most one pending runnable. Otherwise every reattach would add
        // another chain, and images would flip several times per 3 s.
        binding.thumbFlipper.removeCallbacks(flipRunnable);
        binding.thumbFlipper.postDelayed(flipRunnable, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if rotation was started for the current data; video ads and ads without
        // images leave flipping false.
        if (flipping) {
            startImageFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable while off-window; flipping stays true, so a later
        // attach resumes.
        binding.thumbFlipper.removeCallbacks(flipRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Opens the ad's product-function URL in BrowserActivity with the title 产品功能.
     */
    private void openProductFunction(AdSdkNativeAd2 adData, View v) {
        BrowserActivity.start((Activity) getContext(),
                BrowserActivityParams.create()
                        .setUrl(adData.getFunctionDescUrl())
                        .setTitle("产品功能"));
    }

    /**
     * Opens the ad's permission-list URL in BrowserActivity with the title 权限列表.
     */
    private void openPermissionList(AdSdkNativeAd2 adData, View v) {
        BrowserActivity.start((Activity) getContext(),
                BrowserActivityParams.create()
                        .setUrl(adData.getPermissionUrl())
                        .setTitle("权限列表"));
    }
}
