/*
 * Renders one native item, either an SDK ad or a news entry, into a card with a large image on top
 * and text below. fillAdData fills the title, media, logo and app-download details. It then hands
 * the clickable and call-to-action views to the ad so the SDK handles clicks. fillNewsData fills
 * the same card from a news entry and wires click and dislike callbacks to the inherited event
 * listener. The binding is created once and reused across fills, so each fill sets visibility
 * explicitly instead of trusting layout defaults. Later download progress arrives through
 * onDownloadStatusChanged, which only rewrites the action button label.
 */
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

public class NativeAdTopImgBottomTxtBindView extends AbsNativeAdView {
    /**
     * Inflated once in the constructor with this view as parent; every fill and padding change
     * writes into these same child views.
     */
    private final NativeAdBigTopImageBindViewBinding binding;

    public NativeAdTopImgBottomTxtBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdTopImgBottomTxtBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    /**
     * The shorter constructors delegate here, so one padding value applies to both axes and the
     * default is zero; the hex hash in logTag tells the logs of several cards apart.
     */
    public NativeAdTopImgBottomTxtBindView(@NonNull Context context, int paddingH, int PaddingV) {
        super(context);
        logTag = String.format("NativeAdTopImgBottomTxtBindView-%s", Integer.toHexString(this.hashCode()));

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached directly under this view, so the padding below goes on the inner
        // container rather than on this view.
        binding = NativeAdBigTopImageBindViewBinding.inflate(inflater, this);
        // 设置内容间距
        binding.nativeAdContainer.setPadding(paddingH, PaddingV, paddingH, PaddingV);
    }

    /**
     * The news item handles its own click first, then the listener is told if one is set; with no
     * listener the click still opens the item.
     */
    private void onNewsClick(IBaseNews item, View view) {
        item.handleNewsClick(this);

        if (this.eventListener != null) {
            this.eventListener.onAdClick();
        }
    }

    /**
     * Only forwards the request to the listener; removing the card is left to whoever listens, and
     * nothing happens without a listener.
     */
    private void onDislikeClick(View view) {
        if (this.eventListener != null) {
            this.eventListener.onClickRemoved();
        }
    }

    /**
     * Each of these three helpers casts the context to Activity, so this view must be built with
     * an Activity context; each opens the in-app browser on one URL from the ad with a fixed page
     * title.
     */
    private void openProductFunctions(AdSdkNativeAd2 ad, View view) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().setUrl(ad.getFunctionDescUrl()).setTitle("产品功能"));
    }

    private void openPermissionList(AdSdkNativeAd2 ad, View view) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().setUrl(ad.getPermissionUrl()).setTitle("权限列表"));
    }

    private void openPrivacyPolicy(AdSdkNativeAd2 ad, View view) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().setUrl(ad.getPrivacyUrl()).setTitle("隐私政策"));
    }

    @Override
    protected NativeAdViewHolder getNativeAdViewBinder() {
        // Builds the holder from the bound child views, keyed by the big-image layout id; the
        // inline comments give each view's role.
        return AdViewHolderBuilder.create()
                .setStyleType(R.layout.native_ad_big_image_bind_view)
                .setTitleView(binding.tvTitle) // 标题
                .setRootView(binding.btnAction)    // 行动按钮
                .setContainer(binding.adLogoCntr)   // 广告标签容器
                .setIconView(binding.ivThumb)    // 图标或大图
                .setLogoView(binding.ivAdLogo)
                .setCloseView(binding.btnFunction)
                .setDownloadView(binding.btnPerms); // 权限
    }

    @Override
    public void stopAnimations() {
        super.stopAnimations();

        // 没有需要停止的动画
    }

    @Override
    public void fillAdData(AdSdkNativeAd2 ad) {
        super.fillAdData(ad);

        // Shown explicitly on every fill because the same binding is reused.
        binding.nativeAdContainer.setVisibility(View.VISIBLE);
        int styleType = ad.getAdStyleType();
        View videoView = ad.getVideoView();
        // Only the first image URL is used; an empty or null result skips image loading below.
        String imageUrl = CommonUtils2.getItem(ad.getImageUrls(), 0);
        boolean isAppDownload = ad.needsDownloadApp();
        String showTitle = ad.getMainText();

        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s"
                , styleType, imageUrl, videoView, isAppDownload, showTitle);

        // A video view from the SDK takes priority over the image; the container is cleared and
        // the video detached from any former parent first, since Android refuses to add a view
        // that already has a parent.
        if (videoView != null) {
            binding.videoViewContainer.setVisibility(View.VISIBLE);
            binding.videoViewContainer.removeAllViews();
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Without video the image view is shown and the video container collapsed.
            binding.ivThumb.setVisibility(View.VISIBLE);
            binding.videoViewContainer.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(imageUrl)) {
                // First request: the sharp image drawn centered inside the thumbnail without
                // cropping, so the whole creative stays visible.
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

                // Second request of the same URL: a blurred copy becomes the thumbnail background
                // and fills the space the centered foreground leaves empty; the two loads finish
                // independently, in either order.
                Glide.with(this.getContext()).load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                                        @Nullable Transition<? super Drawable> transition) {
                                binding.ivThumb.setBackground(resource);
                            }
                        });
            }
        }

        binding.tvTitle.setText(showTitle);

        // Tells the SDK which view ids play which role in the big-image layout; the call-to-action
        // id is added only for download ads further down.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.native_ad_big_image_bind_view)
                .mainImageId(binding.ivThumb.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        ArrayList<View> clickableViews = new ArrayList<>();
        ArrayList<View> callToActionViews = new ArrayList<>();
        // Interactable ads record that a swipe ad was shown, reveal the slide overlay and bind
        // touch handling to it with the ad's source flag; other ads hide the overlay so a reused
        // card does not keep it.
        if (ad.isInteractable()) {
            SwipeAdHelper.markSwipeAdShown();
            binding.adSlidLayout.getRoot().setVisibility(View.VISIBLE);
            bindTouchView(binding.adSlidLayout.getRoot(), ad.isKuaishouAd());
        } else {
            binding.adSlidLayout.getRoot().setVisibility(View.GONE);
        }

        // The card itself, the title, the image and the content container all count as general
        // click areas, while only the action button is a call-to-action view.
        clickableViews.add(this);
        clickableViews.add(binding.tvTitle);
        clickableViews.add(binding.ivThumb);
        clickableViews.add(binding.nativeAdContainer);

        callToActionViews.add(binding.btnAction);

        // Download ads show a label derived from download status and progress, the brand name, and
        // the developer and version row with links to the function, permission and privacy pages.
        if (isAppDownload) {
            AppDownStatus status = ad.getDownloadStatus();
            int progress = ad.getDownloadProgress();

            binding.btnAction.setText(AppDownStatus.getBtnText(status, progress));
            binding.comBoxAuthor.setText(ad.getBrandName());
            binding.comBoxDownDetail.setVisibility(VISIBLE);

            binding.tvAppPublisher.setText(ad.getDeveloperName());
            binding.tvVer.setText(ad.getAppVersion());

            binding.btnFunction.setOnClickListener(view -> {
                openProductFunctions(ad, view);
            });

            binding.btnPerms.setOnClickListener(view -> {
                openPermissionList(ad, view);
            });
            binding.btnPrivacyPolicy.setOnClickListener(view -> {
                openPrivacyPolicy(ad, view);
            });

            builder.callToActionId(binding.btnAction.getId());

        } else {
            // Non-download ads get a fixed label, show the sub text where the brand would go, hide
            // the download details row and clear the version text left by an earlier fill.
            binding.btnAction.setText("查看详情");
            binding.comBoxAuthor.setText(ad.getSubText());
            binding.comBoxDownDetail.setVisibility(GONE);
            binding.tvVer.setText(null);
        }


        // Logo sources are tried in a fixed order: mark resource id, bitmap, URL, then an SDK
        // view. The first one present wins, the bundled default mark is used when none is, and the
        // container is made visible in every branch.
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
            // An SDK logo view replaces the image logo: the image view is hidden and the logo view
            // detached from its old parent before it is added.
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setVisibility(View.GONE);
            CommonUtils2.removeFromParent(logoView);
            binding.adLogoCntr.addView(logoView);
        } else {
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }

        // Registration comes last so every listed view already holds its content; the cast again
        // requires an Activity context.
        ad.registerViewForInteraction((Activity) getContext(), this, clickableViews, callToActionViews, builder.build());
    }

    @Override
    public void fillNewsData(IBaseNews item) {
        super.fillNewsData(item);

        binding.nativeAdContainer.setVisibility(View.VISIBLE);
        // The news item's first image URL is used; when it is empty no load starts and the
        // thumbnail keeps whatever it showed before.
        String imageUrl = null;

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getItem(item.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData baseNews:" + item);
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);
        // News images are cropped to fill the thumbnail, unlike ad images, which sit centered over
        // a blurred background.
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.ivThumb);
        }
        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + item.getAuthorIconUrl());
        binding.tvTitle.setText(item.getTitle());
        binding.comBoxAuthor.setText(item.getAuthor());
        binding.btnAction.setText("查看详情");
        // The whole card opens the news item, while dislike is reachable only through the dislike
        // box.
        setOnClickListener(v -> onNewsClick(item, v));

        binding.comBoxMisLike.setOnClickListener(v -> onDislikeClick(v));
    }

    @Override
    protected void onDownloadStatusChanged(AppDownStatus status, int progress) {
        super.onDownloadStatusChanged(status, progress);

        binding.btnAction.setText(AppDownStatus.getBtnText(status, progress));
    }

    @Override
    public void setPaddingRect(Rect rect) {
        super.setPaddingRect(rect);
        // 设置内容间距
        binding.nativeAdContainer.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

}
