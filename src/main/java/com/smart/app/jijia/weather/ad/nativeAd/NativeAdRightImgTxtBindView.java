/*
 * Fills one layout from either a native ad or a news item, with a thumbnail box beside a title, an
 * author line, an action button and a logo. For an ad, fillAdData puts a video or a blurred-backed
 * image in the thumbnail and switches between app-download and plain layouts. It then adds the
 * logo and an optional swipe layer, and registers the views with the ad SDK as its final step.
 * onDownloadStatusChanged later rewrites the action texts as a download progresses. For news,
 * fillNewsData fills the same children and sends clicks to the inherited eventListener.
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
import com.smart.app.jijia.weather.databinding.NativeAdImgTxtBindView2Binding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;

// 右图文广告视图
public class NativeAdRightImgTxtBindView extends AbsNativeAdView {

    /**
     * Inflated with this view as parent, so every child the fill methods touch is a descendant of
     * this view.
     */
    private final NativeAdImgTxtBindView2Binding binding;

    public NativeAdRightImgTxtBindView(@NonNull Context context) {
        // With no padding given, the inner container gets zero padding on all four sides.
        this(context, 0, 0);
    }

    public NativeAdRightImgTxtBindView(@NonNull Context context, int padding) {
        // One value pads all four sides; for example, 12 gives 12 px left, top, right and bottom.
        this(context, padding, padding);
    }

    public NativeAdRightImgTxtBindView(@NonNull Context context, int paddingStartEnd, int paddingTopBottom) {
        super(context);
        // The hex hash keeps log lines from different instances apart; a hashCode of 255 gives the
        // tag "NativeAdImgTxtBindView-ff".
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(NativeAdRightImgTxtBindView.this.hashCode()));
        binding = NativeAdImgTxtBindView2Binding.inflate(LayoutInflater.from(context), this);
        // Padding goes on the inner container, not on this view, so the swipe layer and root
        // bounds are unaffected.
        binding.nativeAdContainer.setPadding(paddingStartEnd, paddingTopBottom, paddingStartEnd, paddingTopBottom);
    }

    @Override
    protected void onDownloadStatusChanged(AppDownStatus appDownStatus, int downloadProgress) {
        super.onDownloadStatusChanged(appDownStatus, downloadProgress);
        // Both button texts are written together so btnActionTop0, which startShimmer animates
        // alongside btnAction, always shows the same label.
        binding.btnAction.setText(AppDownStatus.getBtnText(appDownStatus, downloadProgress));
        binding.btnActionTop0.setText(AppDownStatus.getBtnText(appDownStatus, downloadProgress));
    }

    @Override
    public void stopAnimations() {
        super.stopAnimations();
    }

    @Override
    public void fillAdData(AdSdkNativeAd2 ad) {
        super.fillAdData(ad);
        binding.nativeAdContainer.setVisibility(View.VISIBLE);

        int renderLayoutStyle = ad.getAdStyleType();
        View videoView = ad.getVideoView();
        String mainImageUrl = CommonUtils2.getItem(ad.getImageUrls(), 0);
        boolean isAppDownload = ad.needsDownloadApp();
        String title = ad.getMainText();
        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s",
                renderLayoutStyle, mainImageUrl, videoView, isAppDownload, title);

        if (videoView != null) {
            binding.videoViewContainer.setVisibility(View.VISIBLE);
            // An Android view can have only one parent, so the video view is detached first;
            // addView would throw IllegalStateException if it were still attached elsewhere.
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            binding.ivThumb.setVisibility(View.VISIBLE);
            binding.videoViewContainer.setVisibility(View.GONE);

            // CENTER_INSIDE shows the whole image, possibly letterboxed, and the blurred copy
            // loaded next as background fills the empty margins.
            binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (!TextUtils.isEmpty(mainImageUrl)) {
                // 模糊图作背景
                Glide.with(getContext())
                        .load(mainImageUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.DEFAULT_RADIUS, BlurTransformation.DEFAULT_SAMPLING)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                binding.ivThumb.setBackground(resource);
                            }
                        });
                // The same URL is loaded a second time unblurred into the foreground; this target
                // sets CENTER_INSIDE again on arrival and ignores a null resource, keeping
                // whatever drawable was there.
                Glide.with(getContext())
                        .load(mainImageUrl)
                        .into(new ImageViewTarget<Drawable>(binding.ivThumb) {
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                if (resource != null) {
                                    resource.getIntrinsicHeight();
                                    resource.getIntrinsicWidth();
                                    DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight(), resource.getIntrinsicWidth());
                                    getView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    getView().setImageDrawable(resource);
                                }
                            }
                        });
            }
        }

        // The icon appears only for download ads with a non-empty icon URL; every other case hides
        // it.
        if (isAppDownload) {
            if (!TextUtils.isEmpty(ad.getIconUrl())) {
                binding.appIcon.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(ad.getIconUrl()).into(binding.appIcon);
            } else {
                binding.appIcon.setVisibility(View.GONE);
            }
        } else {
            binding.appIcon.setVisibility(View.GONE);
        }

        // Maps this layout's view ids onto the SDK's roles; the call-to-action id is added only in
        // the download branch below.
        JJAdNativeBaseViewBinder.Builder viewBuilder = new JJAdNativeBaseViewBinder.Builder(R.layout.native_ad_big_image_internal_title_bind_view)
                .mainImageId(binding.ivThumb.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        ArrayList<View> clickViews = new ArrayList<>();
        // btnAction is always a creative view, while clickViews is filled after the swipe-layer
        // check.
        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(binding.btnAction);

        if (isAppDownload) {
            // Download ads get a 109x61 dp thumbnail and others 142x80 dp, both close to 16:9; at
            // density 3 the first is 327x183 px.
            binding.thumbCntr.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 109), DensityUtils.dp2px(getContext(), 61)));

            AppDownStatus appDownStatus = ad.getDownloadStatus();
            int downloadProgress = ad.getDownloadProgress();
            binding.btnAction.setText(AppDownStatus.getBtnText(appDownStatus, downloadProgress));
            binding.btnActionTop0.setText(AppDownStatus.getBtnText(appDownStatus, downloadProgress));

            // For downloads the author line shows the brand name, and the detail row shows
            // developer and version with links to feature, permission and privacy pages.
            binding.comBoxAuthor.setText(ad.getBrandName());

            binding.comBoxDownDetail.setVisibility(View.VISIBLE);
            binding.tvAppPublisher.setText(ad.getDeveloperName());
            binding.tvVer.setText(ad.getAppVersion());

            binding.btnFunction.setOnClickListener(v -> openProductPage(ad, v));
            binding.btnPerms.setOnClickListener(v -> openPermissionPage(ad, v));
            binding.btnPrivacyPolicy.setOnClickListener(v -> openPrivacyPage(ad, v));

            viewBuilder.callToActionId(binding.btnAction.getId());
            // The title gets two lines while the download detail row is shown, and three when it
            // is hidden.
            binding.tvTitle.setMaxLines(2);
        } else {
            // This branch sets the same fields as the download branch, so each fill leaves size,
            // texts, detail row and line limit in a known state, whatever was shown before.
            binding.thumbCntr.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 142), DensityUtils.dp2px(getContext(), 80)));
            binding.btnAction.setText("查看详情");
            binding.btnActionTop0.setText("查看详情");

            binding.comBoxAuthor.setText(ad.getSubText());


            binding.comBoxDownDetail.setVisibility(View.GONE);
            binding.tvVer.setText(null);
            binding.tvTitle.setMaxLines(3);
        }

        // check ad style
        if (ad.getBaseData().isAnimStyle() || enabled) {
            // 设置抖动动画、渐变按钮动画
            startShakeAnimation(binding.thumbCntr);
            startShimmer(binding.btnAction, binding.btnActionTop1, binding.btnActionTop2,
                    binding.btnActionTop0, binding.btnActionContainer, new AccelerateInterpolator());

        }
        // Set after both branches, since only the line limit depends on the ad kind.
        binding.tvTitle.setText(title);

        // 显示logo
        Integer adlogoResId = ad.getAdMarkIcon();
        String logoUrl = ad.getAdLogoUrl();
        Bitmap adlogoBmp = ad.getAdLogo();
        View logoView = ad.getBaseData().getAdLogoView();
        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", logoUrl, adlogoBmp, adlogoResId);
        // Logo sources are tried in order: resource id, bitmap, URL, then an SDK-supplied view,
        // with a bundled mark as fallback. The container is made visible in every case.
        if (adlogoResId != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(adlogoResId);
        } else if (adlogoBmp != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageBitmap(adlogoBmp);
        } else if (!TextUtils.isEmpty(logoUrl)) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            Glide.with(getContext()).load(logoUrl).into(binding.ivAdLogo);
        } else if (logoView != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            // The SDK's own logo view replaces the image view, so the image view is hidden and the
            // foreign view is detached before being added.
            binding.ivAdLogo.setVisibility(GONE);
            CommonUtils2.removeFromParent(logoView);
            binding.adLogoContainer.addView(logoView);
        } else {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }

        boolean isSlideReady = ad.isInteractable();
        // For interactable ads the swipe layer is counted as shown and bound to touch. After a 10
        // ms delay it is made visible and brought to front so it sits over the other children. Its
        // content layout also becomes a click target.
        if (isSlideReady) {
            SwipeAdHelper.markSwipeAdShown();
            bindTouchView(binding.adSlidLayout.getRoot(), ad.isKuaishouAd());
            binding.adSlidLayout.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.adSlidLayout.getRoot().setVisibility(View.VISIBLE);
                    binding.adSlidLayout.getRoot().bringToFront();
                    binding.adSlidLayout.getRoot().invalidate();
                }
            }, 10);
            clickViews.add(binding.adSlidLayout.contentLayout);

        } else {
            // Non-interactable ads keep the swipe layer hidden so it cannot catch touches.
            binding.adSlidLayout.getRoot().setVisibility(View.GONE);
        }

        clickViews.add(binding.tvTitle);
        clickViews.add(binding.ivThumb);
        clickViews.add(binding.nativeAdContainer);
        // The whole view is a click target too, so taps outside the listed children still count.
        clickViews.add(this);
        // Registration comes last so the SDK sees the final texts, sizes and view ids.
        // getContext() must be an Activity, or this cast throws ClassCastException.
        ad.registerViewForInteraction((Activity) getContext(), this, clickViews, creativeViews, viewBuilder.build());
    }

    @Override
    public void fillNewsData(IBaseNews news) {
        super.fillNewsData(news);
        binding.nativeAdContainer.setVisibility(View.VISIBLE);
        String imageUrl = null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getItem(news.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);

        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.ivThumb);
        }
        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + news.getAuthorIconUrl());
        if (!TextUtils.isEmpty(news.getAuthorIconUrl())) {
            // The author icon is shown only when its URL is non-empty, otherwise hidden.
            binding.appIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(news.getAuthorIconUrl()).into(binding.appIcon);
        } else {
            binding.appIcon.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(news.getTitle());
        binding.comBoxAuthor.setText(news.getAuthor());
        binding.btnAction.setText("查看详情");

        setOnClickListener(v -> onNewsItemClick(news, v));
        binding.comBoxMisLike.setOnClickListener(v -> {
            onRemoveClicked(v);
        });
    }

    private void onNewsItemClick(IBaseNews news, View v) {
        // The news item handles its own click first; the listener is told afterwards, and only if
        // one is set.
        news.handleNewsClick(this);
        if (eventListener != null) {
            eventListener.onAdClick();
        }
    }

    private void onRemoveClicked(View v) {
        // Only forwards to the listener; this view does not remove itself.
        DebugLogUtil.debug(logTag, "点击删除");
        if (eventListener != null) {
            eventListener.onClickRemoved();
        }
    }

    /**
     * Opens the ad's feature-description URL in the in-app browser titled "产品功能". getContext()
     * must be an Activity, as in the permission and privacy pages below.
     */
    private void openProductPage(AdSdkNativeAd2 ad, View widget) {
        BrowserActivity.launch((Activity) getContext(),
                BrowserActivityParams.newInstance()
                        .setUrl(ad.getFunctionDescUrl())
                        .setTitle("产品功能"));
    }

    private void openPermissionPage(AdSdkNativeAd2 ad, View widget) {
        // Same browser launch as openProductPage, with the permission URL and title "权限列表".
        BrowserActivity.launch((Activity) getContext(),
                BrowserActivityParams.newInstance()
                        .setUrl(ad.getPermissionUrl())
                        .setTitle("权限列表"));
    }

    private void openPrivacyPage(AdSdkNativeAd2 ad, View widget) {
        // Same browser launch, with the privacy URL and title "隐私政策".
        BrowserActivity.launch((Activity) getContext(),
                BrowserActivityParams.newInstance()
                        .setUrl(ad.getPrivacyUrl())
                        .setTitle("隐私政策"));
    }
}
