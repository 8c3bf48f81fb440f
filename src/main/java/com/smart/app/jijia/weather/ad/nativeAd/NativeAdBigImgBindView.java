/*
 * Renders one large-image card inside an AbsNativeAdView, either for an SDK ad (fillAdData) or for
 * a news item (fillNewsData), using a generated view binding. For ads it chooses video or image,
 * sets title, brand and download details, picks an ad mark from several sources, may start shimmer
 * and scale animations, and finally registers click and creative views with the ad SDK. For news
 * it loads image, icon and text, and routes clicks and dislikes to eventListener. Later download
 * updates arrive through onDownloadStatusChanged and rewrite the button labels.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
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
import com.smart.app.jijia.weather.databinding.NativeAdBigImageBindViewBinding;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import app.activeupload.EventReporter;
import ads.AdUtils;
import app.weather.ad.AppConfigManager;
import app.launch.MainTabs;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图组件
 */
public class NativeAdBigImgBindView extends AbsNativeAdView {
    private boolean firstFill = true;
    private final NativeAdBigImageBindViewBinding binding;

    public NativeAdBigImgBindView(@NonNull Context context) {
        // No padding: delegates with 0 for every side.
        this(context, 0);
    }

    public NativeAdBigImgBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    /**
     * paddingSides goes to the left and right of nativeAdContainer, and paddingTopAndBottom to its
     * top and bottom.
     */
    public NativeAdBigImgBindView(@NonNull Context context, int paddingSides, int paddingTopAndBottom) {
        super(context);
        // The instance hash in the tag keeps logs of several cards apart.
        logTag = String.format("NativeAdBigImgBindView-%s", Integer.toHexString(hashCode()));
        binding = NativeAdBigImageBindViewBinding.inflate(LayoutInflater.from(context), this);

        binding.nativeAdContainer.setPadding(paddingSides, paddingTopAndBottom, paddingSides, paddingTopAndBottom);
        // The title underline depends on the main tab navigation mode. Hidden and compact modes
        // each get a left-to-right gradient fading to transparent, with a different start color;
        // any other mode shows no line at all.
        if (MainTabs.isNavHidden()) {
            DrawableCreater.create(context)
                    .setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                    .setColors(new int[]{ 0xFFFCC19B, 0x00FFFFFF })
                    .applyTo(binding.titleLine);
        } else if (MainTabs.isNavCompact()) {
            DrawableCreater.create(context)
                    .setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                    .setColors(new int[]{0x99198DF3, 0x00FFFFFF })
                    .applyTo(binding.titleLine);
        } else {
            binding.titleLine.setVisibility(GONE);
        }
    }

    @Override
    protected NativeAdViewHolder getNativeAdViewBinder() {
        // Maps layout children onto the holder's slots as named here, for example btnAction as the
        // root view, btnFunction as the close view and btnPerms as the download view.
        return AdViewHolderBuilder.create()
                .setStyleType(R.layout.native_ad_big_image_bind_view)
                .setTitleView(binding.tvTitle)
                .setRootView(binding.btnAction)
                .setContainer(binding.adLogoCntr)
                .setIconView(binding.ivThumb)
                .setLogoView(binding.icon)
                .setCloseView(binding.btnFunction)
                .setDownloadView(binding.btnPerms);
    }

    @Override
    public void stopAnimations() {
        super.stopAnimations();
    }

    @Override
    public void fillAdData(AdSdkNativeAd2 nativeAd) {
        super.fillAdData(nativeAd);
        binding.nativeAdContainer.setVisibility(VISIBLE);

        // Everything the layout choice depends on is read once up front and logged; the image URL
        // is the first entry of getImageUrls, or null.
        int adMaterialStyleType = nativeAd.getAdStyleType();
        View videoView = nativeAd.getVideoView();
        String imageUrl = CommonUtils2.getOrNull(nativeAd.getImageUrls(), 0);
        boolean isAppDownload = nativeAd.needsDownloadApp();
        String showTitle = nativeAd.getMainText();
        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", adMaterialStyleType, imageUrl, videoView, isAppDownload, showTitle);

        if (videoView != null) {
            binding.videoViewContainer.setVisibility(VISIBLE);
            // A View can have only one parent, so the SDK's video view is detached from any
            // earlier parent before it is added here.
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Image path: the thumbnail shows the whole picture with CENTER_INSIDE, and a blurred
            // copy from the same URL becomes its background, filling any space left around it.
            binding.ivThumb.setVisibility(VISIBLE);
            binding.videoViewContainer.setVisibility(GONE);

            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(getContext())
                        .load(imageUrl)
                        .into(new ImageViewTarget<Drawable>(binding.ivThumb){
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                if (resource != null) {
                                    int hs = resource.getIntrinsicHeight();
                                    int hw = resource.getIntrinsicWidth();
                                    DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight(), resource.getIntrinsicWidth());
                                    // The scale type is set only once a drawable arrives; a null
                                    // resource leaves the view unchanged.
                                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    view.setImageDrawable(resource);
                                }

                            }
                        });
                // 模糊后的图片作为背景
                Glide.with(getContext())
                        .load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                binding.ivThumb.setBackground(resource);
                            }
                        });
            }
        }

        String iconUrl = nativeAd.getIconUrl();
        DebugLogUtil.debug(logTag, "fillNewsData iconUrl:" + iconUrl);
        if (!TextUtils.isEmpty(iconUrl)) {
            binding.icon.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(nativeAd.getIconUrl().replace("https:", "http:"))
                    .into(binding.icon);
        } else {
            binding.icon.setVisibility(GONE);
        }
        binding.tvTitle.setText(showTitle);
        // The builder tells the SDK which child ids play which role; the call-to-action id is
        // added only for download ads further down.
        JJAdNativeBaseViewBinder.Builder binder = new JJAdNativeBaseViewBinder.Builder(R.layout.native_ad_big_image_bind_view)
                .mainImageId(binding.ivThumb.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId())
                ;

        // clickViews and creativeViews are handed to registerViewForInteraction; btnAction is the
        // only creative view, and the rest are ordinary click targets.
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        // Interactable ads show the swipe layout, record that a swipe ad was shown, and bind touch
        // handling on it, passing the result of isKuaishouAd.
        if (nativeAd.isInteractable()) {
            SwipeAdHelper.markSwipeAdShown();

            binding.adSlidLayout.getRoot().setVisibility(View.VISIBLE);
            bindTouchView(binding.adSlidLayout.getRoot(), nativeAd.isKuaishouAd());
        } else {
            binding.adSlidLayout.getRoot().setVisibility(View.GONE);
        }
        clickViews.add(this);
        clickViews.add(binding.tvTitle);
        clickViews.add(binding.ivThumb);
        clickViews.add(binding.nativeAdContainer);
        creativeViews.add(binding.btnAction);
        // Download ads show the status text for the current progress on both btnAction and
        // btnActionTop0, along with brand name, developer, version and links to the function,
        // permission and privacy pages. Other ads use a fixed 查看详情 label and the subtitle.
        if (isAppDownload) {
            AppDownStatus status = nativeAd.getDownloadStatus();
            int progress = nativeAd.getDownloadProgress();
            binding.noAdBtn.setVisibility(VISIBLE);
            binding.btnAction.setText(AppDownStatus.getBtnText(status, progress));
            binding.btnActionTop0.setText(AppDownStatus.getBtnText(status, progress));
            binding.comBoxAuthor.setText(nativeAd.getBrandName());
            binding.comBoxDownDetail.setVisibility(VISIBLE);
            binding.tvAppPublisher.setText(nativeAd.getDeveloperName());
            binding.tvVer.setText(nativeAd.getAppVersion());
            binding.btnFunction.setOnClickListener(view -> openProductFunctions(nativeAd, view));
            binding.btnPerms.setOnClickListener(view -> openPermissionList(nativeAd, view));
            binding.btnPrivacyPolicy.setOnClickListener(view -> openPrivacyPolicy(nativeAd, view));
            binder.callToActionId(binding.btnAction.getId());
        } else {
            binding.noAdBtn.setVisibility(VISIBLE);
            binding.btnAction.setText("查看详情");
            binding.btnActionTop0.setText("查看详情");
            binding.comBoxAuthor.setText(nativeAd.getSubText());
            binding.comBoxDownDetail.setVisibility(GONE);
            // Clears any version text set by an earlier download-ad fill of this view.
            binding.tvVer.setText(null);
        }

        // noAdBtn is made visible in both branches above and hidden here when the no-ad entry is
        // off. When it is on, a click reports no_ad_click, then opens the reward screen at once if
        // combos are cached. Otherwise it loads them first and opens the screen only if the load
        // left combos in the cache.
        if (AdUtils.isNoAdEntryEnabled()) {
            binding.noAdBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.onEvent("no_ad_click", DataMap.create().putString("from", "adCorner"));
                    if (AppConfigManager.getRegionCache().hasCombos()) {
                        UserRewardActivity.startFromAdCorner(getContext());
                    } else {
                        AppConfigManager.getRegionCache().loadCombos(new ResultCallback<List<ComboBean>>() {
                            @Override
                            public void call(List<ComboBean> data) {
                                if (AppConfigManager.getRegionCache().hasCombos()) {
                                    UserRewardActivity.startFromAdCorner(getContext());
                                }
                            }
                        });
                    }
                }
            });
        } else {
            binding.noAdBtn.setVisibility(GONE);
        }

        // Animations start when the ad data asks for the animated style or when enabled is set;
        // the shimmer runs across the layered btnAction views with a linear interpolator.
        if (nativeAd.getBaseData().isAnimStyle() || enabled) {
            startShimmer(binding.btnAction, binding.btnActionTop1, binding.btnActionTop2, binding.btnActionTop0, binding.btnActionLl, new LinearInterpolator());
            startScaleAnimation(binding.thumbCntr);
        }

        // The ad mark comes from the first source present, in this order: resource id, bitmap,
        // URL, an SDK-supplied view, and finally the bundled ad_mark_uni drawable. The container
        // is made visible in each case.
        Integer adMarkIcon = nativeAd.getAdMarkIcon();
        String adLogoUrl = nativeAd.getAdLogoUrl();
        Bitmap adLogo = nativeAd.getAdLogo();
        View adLogoView = nativeAd.getBaseData().getAdLogoView();

        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, adLogo, adMarkIcon);
        if (adMarkIcon != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(adMarkIcon);
        } else if (adLogo != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageBitmap(adLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(binding.ivAdLogo);
        } else if (adLogoView != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setVisibility(GONE);
            // Detached first for the same single-parent reason as the video view.
            CommonUtils2.removeFromParent(adLogoView);
            binding.adLogoCntr.addView(adLogoView);
        } else {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }
        // Registration is the last step, so every view and id above is set up before it. The
        // context must be an Activity, or this cast throws ClassCastException.
        nativeAd.registerViewForInteraction((Activity) getContext(), this, clickViews, creativeViews, binder.build());
    }

    /**
     * Each of these three openers launches BrowserActivity with one URL from the ad and a fixed
     * title, and needs an Activity context for the cast.
     */
    private void openProductFunctions(AdSdkNativeAd2 nativeAd, View v) {
        BrowserActivityParams params = BrowserActivityParams.create()
                .setUrl(nativeAd.getFunctionDescUrl())
                .setTitle("产品功能");
        BrowserActivity.start((Activity) getContext(), params);
    }

    private void openPermissionList(AdSdkNativeAd2 nativeAd, View v) {
        BrowserActivityParams params = BrowserActivityParams.create()
                .setUrl(nativeAd.getPermissionUrl())
                .setTitle("权限列表");
        BrowserActivity.start((Activity) getContext(), params);
    }

    private void openPrivacyPolicy(AdSdkNativeAd2 nativeAd, View view) {
        BrowserActivityParams params = BrowserActivityParams.create()
                .setUrl(nativeAd.getPrivacyUrl())
                .setTitle("隐私政策");
        BrowserActivity.start((Activity) getContext(), params);
    }

    @Override
    public void fillNewsData(IBaseNews baseNews) {
        super.fillNewsData(baseNews);
        binding.nativeAdContainer.setVisibility(VISIBLE);

        // imageUrl ends up as the first news image URL, or null when there is none, in which case
        // no image is loaded.
        String imageUrl = null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getOrNull(baseNews.getImageUrls(), 0);
        }

        DebugLogUtil.debug(logTag, "fillNewsData baseNews:" + baseNews);
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);
        // News images fill the frame with CENTER_CROP, unlike the CENTER_INSIDE used for ad
        // images.
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext())
                    .load(imageUrl)
                    .into(binding.ivThumb);
        }

        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + baseNews.getAuthorIconUrl());
        if (!TextUtils.isEmpty(baseNews.getAuthorIconUrl())) {
            binding.icon.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(baseNews.getAuthorIconUrl())
                    .into(binding.icon);
        } else {
            binding.icon.setVisibility(GONE);
        }

        binding.tvTitle.setText(baseNews.getTitle());
        binding.comBoxAuthor.setText(baseNews.getAuthor());
        binding.btnAction.setText("查看详情");
        // The whole card is the news click target here, instead of the SDK registration used for
        // ads.
        setOnClickListener(view -> onNewsClicked(baseNews, view));
        binding.comBoxMisLike.setOnClickListener(this::onDislikeClicked);
    }

    /**
     * Lets the news item handle its own click first, then reports it through
     * eventListener.onAdClick, if a listener is set, the same way as an ad click.
     */
    private void onNewsClicked(IBaseNews baseNews, View v) {
        baseNews.handleNewsClick(this);
        if (eventListener != null) {
            eventListener.onAdClick();
        }
    }

    /**
     * A dislike tap asks eventListener to remove this card; without a listener it does nothing.
     */
    private void onDislikeClicked(View v) {
        if (eventListener != null) {
            eventListener.onClickRemoved();
        }
    }

    /**
     * Keeps both button labels in step with the latest download state; for example, a new progress
     * value gives a new getBtnText label.
     */
    @Override
    protected void onDownloadStatusChanged(AppDownStatus state, int progress) {
        super.onDownloadStatusChanged(state, progress);
        binding.btnAction.setText(AppDownStatus.getBtnText(state, progress));
        binding.btnActionTop0.setText(AppDownStatus.getBtnText(state, progress));
    }
}
