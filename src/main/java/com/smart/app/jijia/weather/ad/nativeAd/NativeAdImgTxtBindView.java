/*
 * Shows a native ad or a news item as an image-and-text card. The card has a thumbnail or video, a
 * title, an optional app icon, and a call-to-action button drawn with overlay layers. App-download
 * ads also get a detail row with developer, version and links to function, permission and privacy
 * pages. fillAdData places the media, sizes the thumbnail by ad kind, sets the button text from
 * download status, may start shimmer and shake animations, picks a logo, and shows a swipe hint
 * for interactable ads. It then builds the SDK binder and registers the click and creative views.
 * onDownloadStatusChanged later rewrites both button labels as progress changes. fillNewsData is a
 * lighter path with plain listeners. The ad path and the link handlers cast getContext() to
 * Activity, so they need an Activity context.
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
import android.view.animation.LinearInterpolator;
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
import com.smart.app.jijia.weather.databinding.NativeAdImgTxtBindViewBinding;
import com.smart.app.jijia.weather.utils.DisplayUtils;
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
 * 原生广告/资讯图文视图：图片+标题+按钮，支持下载详情
 */
public class NativeAdImgTxtBindView extends AbsNativeAdView {
    /**
     * Created by inflating with this view as root; every child referenced in the fill methods
     * comes from it.
     */
    private final NativeAdImgTxtBindViewBinding binding;

    public NativeAdImgTxtBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdImgTxtBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    public NativeAdImgTxtBindView(@NonNull Context context, int left, int top) {
        super(context);
        // The hex hash suffix keeps log lines from different card instances apart.
        this.logTag = String.format("NativeAdImgTxtBindView-%s",  Integer.toHexString(hashCode()));
        binding = NativeAdImgTxtBindViewBinding.inflate(LayoutInflater.from(context), this);
        // left is used for both horizontal sides and top for both vertical ones, so the
        // one-argument form (ctx, 8) pads all four sides by 8.
        binding.nativeAdContainer.setPadding(left, top, left, top);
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
     * Only notifies the listener; the view is not removed or hidden here.
     */
    private void onDislikeClick(View v) {
        DebugLogUtil.logDebug(logTag, "点击删除");
        if (eventListener != null) {
            eventListener.onClickRemoved();
        }
    }

    /**
     * Opens the in-app browser on the ad's function-description URL. The permission and privacy
     * handlers below work the same way and differ only in the URL getter and the page title.
     */
    private void onProductClick(AdSdkNativeAd2 adSdkNativeAd, View v) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create()
                .setUrl(adSdkNativeAd.getFunctionDescUrl())
                .setTitle("产品功能"));
    }

    private void onPermissionClick(AdSdkNativeAd2 adSdkNativeAd, View v) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create()
                .setUrl(adSdkNativeAd.getPermissionUrl())
                .setTitle("权限列表"));
    }

    private void onPrivacyClick(AdSdkNativeAd2 adSdkNativeAd, View v) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create()
                .setUrl(adSdkNativeAd.getPrivacyUrl())
                .setTitle("隐私政策"));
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
            binding.videoViewContainer.setVisibility(View.VISIBLE);
            // Detached first because a View that already has a parent cannot be added to another
            // ViewGroup.
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // 图片
            binding.ivThumb.setVisibility(View.VISIBLE);
            binding.videoViewContainer.setVisibility(View.GONE);
            binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (!TextUtils.isEmpty(imageUrl)) {
                // 创建高斯模糊背景
                Glide.with(getContext())
                        .load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The blurred copy fills the background behind the CENTER_INSIDE
                                // foreground, so uncovered margins show a blurred version of the
                                // same image.
                                binding.ivThumb.setBackground(resource);
                            }
                        });

                // This is a second, unblurred load of the same URL. The custom target sets the
                // scale type again just as the drawable is applied.
                Glide.with(getContext())
                        .load(imageUrl)
                        .into(new ImageViewTarget<Drawable>(binding.ivThumb) {
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                // A null resource leaves the current drawable in place.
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

        // 应用图标
        if (isAppDownload) {
            // The icon is shown only for download ads with a non-empty icon URL. Every branch sets
            // visibility explicitly, so an icon from an earlier fill does not stay visible.
            if (!TextUtils.isEmpty(adData.getIconUrl())) {
                binding.icon.setVisibility(VISIBLE);
                Glide.with(getContext()).load(adData.getIconUrl()).into(binding.icon);
            } else {
                binding.icon.setVisibility(GONE);
            }
        } else {
            binding.icon.setVisibility(GONE);
        }

        // 注册点击事件
        JJAdNativeBaseViewBinder.Builder adViewBinder = new JJAdNativeBaseViewBinder.Builder(
                R.layout.native_ad_big_image_internal_title_bind_view
        ).mainImageId(binding.ivThumb.getId())
                .titleId(binding.tvTitle.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        ArrayList<View> views = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();
        // The action button is a creative view for every ad, whether or not it is an app download.
        creativeViews.add(binding.btnAction);

        // 下载区域显示
        if (isAppDownload) {
            // Download ads get a 109x61 dp thumbnail and other ads 142x80 dp. Both are close to
            // 16:9 (about 1.79 and 1.78).
            binding.thumbContainer.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 109), DisplayUtils.dpToPx(getContext(), 61)));

            // 按钮文案
            AppDownStatus downStatus = adData.getDownloadStatus();
            int progress = adData.getDownloadProgress();
            // The label comes from the current status and progress and is written to both the
            // button and its btnActionTop0 overlay, matching what onDownloadStatusChanged writes
            // later.
            String btnText = AppDownStatus.getBtnText(downStatus, progress);
            binding.btnAction.setText(btnText);
            binding.btnActionTop0.setText(btnText);

            binding.comBoxAuthor.setText(adData.getBrandName()); // 下载详情区域：广告主品牌名称
            binding.comBoxDownDetail.setVisibility(VISIBLE);
            binding.tvAppPublisher.setText(adData.getDeveloperName()); // 下载详情区域：开发者名称
            binding.tvVer.setText(adData.getAppVersion()); // 下载详情区域：App版本

            // Each lambda captures this fill's adData, so the links open that ad's pages until a
            // later fill replaces the listeners.
            binding.btnFunction.setOnClickListener(v -> onProductClick(adData, v)); // 产品功能
            binding.btnPerms.setOnClickListener(v -> onPermissionClick(adData, v)); // 权限列表
            binding.btnPrivacyPolicy.setOnClickListener(v -> onPrivacyClick(adData, v)); // 隐私政策

            // Only download ads register the action button as the SDK's call-to-action. That is
            // why the binder stays a Builder until registration at the end.
            adViewBinder.callToActionId(binding.btnAction.getId());
        } else {
            binding.thumbContainer.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 142), DisplayUtils.dpToPx(getContext(), 80)));

            // 按钮文案
            binding.btnAction.setText("查看详情");
            // Non-download ads get a fixed label, show the sub text in the author line, hide the
            // detail row and clear the version text.
            binding.btnActionTop0.setText("查看详情");
            // 下载详情区域
            binding.comBoxAuthor.setText(adData.getSubText()); // 下载详情区域
            binding.comBoxDownDetail.setVisibility(GONE); // 下载详情区域
            binding.tvVer.setText(null); // 下载详情区域
        }

        // 按钮动画
        if (adData.getBaseData().isAnimStyle() || enabled){
            // Runs when the ad asks for the animated style or the inherited enabled flag is set.
            // It runs a linear-interpolated shimmer across the button layers and shakes the
            // thumbnail container.
            startShimmer(binding.btnAction, binding.btnActionTop1, binding.btnActionTop2, binding.btnActionTop0, binding.btnActionLayout, new LinearInterpolator());
            startShakeAnimation(binding.thumbContainer);
        }

        // 广告标题
        binding.tvTitle.setText(showTitle);
        // Download ads, which also show the detail row, allow 2 title lines; other ads allow 3.
        binding.tvTitle.setMaxLines(isAppDownload ? 2 : 3);

        // 广告Logo显示
        Integer adLogoId = adData.getAdMarkIcon();
        String adLogoUrl = adData.getAdLogoUrl();
        Bitmap bmpLogo = adData.getAdLogo();
        View logoView = adData.getBaseData().getAdLogoView();
        DebugLogUtil.logDebugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoId);
        // Logo sources are tried in order: resource id, bitmap, URL, SDK-supplied view, then the
        // default mark. The first one present wins.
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
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }

        // 滑动提醒,如果可滑动显示和设置监听
        if (adData.isInteractable()){
            // Records that a swipe ad has been shown before the hint is bound and revealed.
            SwipeAdHelper.markSwipeAdShown();//标记已展示滑动广告
            // Sets up touch handling on the hint view and passes in the ad's source flag.
            bindTouchView(binding.adSlidLayout.getRoot(), adData.isKuaishouAd());
            // Reveals the hint after a 10 ms delay on the UI thread, then brings it in front of
            // its siblings and forces a redraw.
            binding.adSlidLayout.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.adSlidLayout.getRoot().setVisibility(View.VISIBLE);
                    binding.adSlidLayout.getRoot().bringToFront();
                    binding.adSlidLayout.getRoot().invalidate(); // 强制重绘
                }
            }, 10);
            // The hint's content layout becomes a click view only for interactable ads.
            views.add(binding.adSlidLayout.contentLayout);
        } else {
            //不可滑动设置滑动提醒View为隐藏
            binding.adSlidLayout.getRoot().setVisibility(View.GONE);
        }

        // 注册可点击View到广告SDK
        views.add(this);
        views.add(binding.tvTitle); // 广告标题
        views.add(binding.ivThumb); // 广告封面
        // These general click views are the card, title, cover and container; the hint content
        // comes before them when it is present.
        views.add(binding.nativeAdContainer); // 广告View

        // The binder is built only here, after callToActionId may have been added in the download
        // branch.
        adData.registerViewForInteraction((Activity) getContext(), this, views, creativeViews, adViewBinder.build());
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
        // News uses center-crop with no blurred background.
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.ivThumb);
        }
        // For news, the icon uses the author icon URL, and only when the item is an app download
        // with a non-empty URL.
        if (newsData.isAppDownload()) {
            DebugLogUtil.logDebug(logTag, "fillNewsData getIconUrl:" + newsData.getAuthorIconUrl());
            if (!TextUtils.isEmpty(newsData.getAuthorIconUrl())) {
                binding.icon.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(newsData.getAuthorIconUrl()).into(binding.icon);
            } else {
                binding.icon.setVisibility(View.GONE);
            }
        } else {
            binding.icon.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(newsData.getTitle());
        binding.comBoxAuthor.setText(newsData.getAuthor());
        binding.btnAction.setText("查看详情");

        // Plain listeners replace any earlier ones, so a refilled card acts on the new news item.
        setOnClickListener(v -> onNewsClick(newsData, v));
        binding.comBoxMisLike.setOnClickListener(v -> onDislikeClick(v));
    }

    @Override
    protected void onDownloadStatusChanged(AppDownStatus downStatus, int progress) {
        // Recomputes the label from the same status and progress for both the button and its
        // overlay, so the two stay identical.
        super.onDownloadStatusChanged(downStatus, progress);
        // 广告下载状态变化
        binding.btnAction.setText(AppDownStatus.getBtnText(downStatus, progress));
        binding.btnActionTop0.setText(AppDownStatus.getBtnText(downStatus, progress));
    }
}
