/*
 * Shows one native ad or one news item as a card with a large top image, a title, an icon, two
 * action-button labels and an ad-logo corner. fillAdData reads an AdSdkNativeAd2 and fills the
 * bound views from it, choosing between video and image and setting up the download-detail links,
 * the swipe layer, the shimmer animation and the no-ad button. Its last step passes the click
 * list, the creative list and a view binder to the ad's registerViewForInteraction. fillNewsData
 * fills the same views from an IBaseNews and reports clicks to the inherited eventListener.
 * onDownloadStatusChanged keeps both button labels in step with download progress, and
 * addedAdLogoView is the only state this class carries from one fill to the next.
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
import com.smart.app.jijia.weather.databinding.NativeAdBigTopImageBindViewBinding;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import ads.AdUtils;
import app.weather.ad.AppConfigManager;
import app.activeupload.EventReporter;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBigTopImgBindView extends AbsNativeAdView {

    /**
     * View binding inflated into this view by the three-argument constructor; every fill method
     * reads and writes its child views, so nothing here may run before that constructor finishes.
     */
    private final NativeAdBigTopImageBindViewBinding binding;

    /**
     * Ad-supplied logo view that the previous fillAdData added to adLogoCntr, kept so the next
     * fill can take it out before choosing a logo; null whenever the logo is shown through
     * ivAdLogo.
     */
    private View addedAdLogoView;

    /**
     * Passes zero padding on, so construction always ends in the three-argument constructor.
     */
    public NativeAdBigTopImgBindView(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Tells the base class which bound views take each role. The root role goes to btnAction and
     * the close role to btnFunction, so renaming those layout views changes what the base class
     * treats as root and close.
     */
    @Override
    protected NativeAdViewHolder getNativeAdViewBinder() {
        return AdViewHolderBuilder.create()
                .setStyleType(com.smart.app.zhangzhong.listenPreciseWeather.R.layout.native_ad_big_image_bind_view)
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

    /**
     * Fills every ad-dependent view first, then registers the view with the ad as the final call,
     * because the binder and both view lists are only complete at that point.
     */
    @Override
    public void fillAdData(AdSdkNativeAd2 ad) {
        super.fillAdData(ad);
        ad.getBaseData().isAnimStyle();
        binding.nativeAdContainer.setVisibility(VISIBLE);

        int adStyleType = ad.getAdStyleType();
        View videoView = ad.getVideoView();
        String imgUrl = CommonUtils2.safeGet(ad.getImageUrls(), 0);
        boolean isAppDownload = ad.needsDownloadApp();
        String showTitle = ad.getMainText();
        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", adStyleType,
                imgUrl, videoView, isAppDownload, showTitle);

        // The ad's video view replaces whatever the container held. It is detached from any
        // earlier parent first, because Android throws when a view that already has a parent is
        // added again.
        if(videoView != null) {
            binding.videoViewContainer.setVisibility(VISIBLE);
            binding.videoViewContainer.removeAllViews();
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Without video, the thumbnail is shown, and two independent Glide requests load the
            // same URL; when the first image URL is empty or missing, neither request is made.
            binding.ivThumb.setVisibility(VISIBLE);
            binding.videoViewContainer.setVisibility(GONE);
            if(!TextUtils.isEmpty(imgUrl)) {
                // blurred copy as background, the unscaled image on top of it
                Glide.with(getContext())
                        .load(imgUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                binding.ivThumb.setBackground(resource);
                            }
                        });

                // The ImageViewTarget lets setResource switch to CENTER_INSIDE before drawing, so
                // the whole image fits inside the view over the blurred background. The two
                // requests finish in either order.
                Glide.with(getContext()).load(imgUrl).into(new ImageViewTarget<Drawable>(binding.ivThumb) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // A null resource is skipped, so the view keeps the drawable it already
                        // had.
                        if(resource != null) {
                            int h = resource.getIntrinsicHeight();
                            int w = resource.getIntrinsicWidth();
                            DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight(), resource.getIntrinsicWidth());

                            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            view.setImageDrawable(resource);
                        }
                    }
                });
            }
        }

        String iconUrl = ad.getIconUrl();
        DebugLogUtil.debug(logTag, "fillAdData iconUrl:" + iconUrl);
        if(!TextUtils.isEmpty(iconUrl)) {
            binding.icon.setVisibility(VISIBLE);
            // The icon URL is rewritten from https: to http: before loading; String.replace
            // changes every occurrence of that text, not just the scheme.
            String iconUrl2 = ad.getIconUrl().replace("https:", "http:");
            Glide.with(getContext()).load(iconUrl2).into(binding.icon);
        } else {
            binding.icon.setVisibility(GONE);
        }
        binding.tvTitle.setText(showTitle);

        // Maps bound view ids to the roles the SDK binder knows: main image, dislike, title,
        // permissions, privacy, function, version and developer. callToActionId is added later,
        // and only for download ads.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(com.smart.app.zhangzhong.listenPreciseWeather.R.layout.native_ad_big_image_bind_view)
                .mainImageId(binding.ivThumb.getId()).dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        // Both lists go to registerViewForInteraction; in this card btnAction is the only creative
        // view.
        ArrayList<View> clickViews = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();

        // Interactive ads show the swipe layer and record through SwipeAdHelper that a swipe ad
        // was shown. bindTouchView receives the ad-source flag read just before it.
        if (ad.isInteractable()) {//互动广告
            SwipeAdHelper.markSwipeAdShown();
            binding.adSlidLayout.getRoot().setVisibility(VISIBLE);

            boolean isKuaiShouSwipeAd = ad.isKuaishouAd();
            bindTouchView(binding.adSlidLayout.getRoot(), isKuaiShouSwipeAd);
        } else {
            binding.adSlidLayout.getRoot().setVisibility(GONE);
        }

        clickViews.add(this);
        clickViews.add(binding.tvTitle);
        clickViews.add(binding.ivThumb);
        clickViews.add(binding.nativeAdContainer);

        creativeViews.add(binding.btnAction);

        // btnAction and btnActionTop0 get the same label from AppDownStatus.getBtnText, which is
        // the same pair onDownloadStatusChanged updates later. The three detail buttons each open
        // an in-app browser page.
        if(isAppDownload) {
            AppDownStatus status = ad.getDownloadStatus();
            int appDownloadProgress = ad.getDownloadProgress();
            binding.btnAction.setText(AppDownStatus.getBtnText(status, appDownloadProgress));
            binding.btnActionTop0.setText(AppDownStatus.getBtnText(status, appDownloadProgress));

            binding.comBoxAuthor.setText(ad.getBrandName());

            binding.comBoxDownDetail.setVisibility(VISIBLE);
            binding.tvAppPublisher.setText(ad.getDeveloperName());
            binding.tvVer.setText(ad.getAppVersion());

            binding.btnFunction.setOnClickListener(v -> openProductFunctions(ad, v));
            binding.btnPerms.setOnClickListener(v -> openPermissionList(ad, v));
            binding.btnPrivacyPolicy.setOnClickListener(v -> openPrivacyPolicy(ad, v));

            builder.callToActionId(binding.btnAction.getId());
        } else {
            binding.btnAction.setText("查看详情");
            binding.btnActionTop0.setText("查看详情");

            binding.comBoxAuthor.setText(ad.getDesc());

            binding.comBoxDownDetail.setVisibility(GONE);
            binding.tvVer.setText(null);
        }

        // Animations start when the ad's base data asks for the animated style or when the
        // inherited enabled flag is set.
        if (ad.getBaseData().isAnimStyle() || enabled) {
            startScaleAnimation(binding.thumbCntr);
            startShimmer(binding.btnAction, binding.btnActionTop1, binding.btnActionTop2,
                    binding.btnActionTop0, binding.btnActionLl, new AccelerateInterpolator());
        }

        // A tap reports no_ad_click with from=adCorner. If the region cache already has combos, it
        // opens the reward screen at once. Otherwise it loads combos and opens the screen only
        // when the cache has combos after loading, so a region that still has none gets no screen.
        if (AdUtils.isNoAdButtonEnabled()) {
            binding.noAdBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.onEvent("no_ad_click", DataMap.create().putString("from", "adCorner"));
                    if (AppConfigManager.getRegionCache().hasCombos()) {//本地判断是否是开放地区
                        UserRewardActivity.startFromAdCorner(getContext());
                    } else {
                        AppConfigManager.getRegionCache().loadCombos(new ResultCallback<List<ComboBean>>() {
                            @Override
                            public void call(List<ComboBean> bean) {//接口中判断是否是开放地区
                                if (AppConfigManager.getRegionCache().hasCombos()) {
                                    UserRewardActivity.startFromAdCorner(getContext());
                                }
                            }
                        });
                    }
                }
            });

        } else {
            // With the feature off, the no-ad button is hidden.
            binding.noAdBtn.setVisibility(GONE);
        }

        Integer adLogoResId = ad.getAdMarkIcon();
        String adLogoUrl = ad.getAdLogoUrl();
        Bitmap bmpLogo = ad.getAdLogo();
        View adLogoView = ad.getBaseData().getAdLogoView();
        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // The logo view added by the previous fill is taken out first, and ivAdLogo is made
        // visible again, because only the view branch below hides it.
        if (addedAdLogoView != null) {
            binding.adLogoCntr.removeView(addedAdLogoView);
            addedAdLogoView = null;
        }
        binding.ivAdLogo.setVisibility(VISIBLE);
        // The first available source wins, in this order: resource id, bitmap, URL, SDK-supplied
        // view, then the bundled default mark. For example, an ad with both a bitmap and a URL
        // shows the bitmap, and the URL is never loaded.
        if (adLogoResId != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(binding.ivAdLogo);
        } else if(adLogoView != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setVisibility(GONE);
            CommonUtils2.removeFromParent(adLogoView);
            binding.adLogoCntr.addView(adLogoView);
            addedAdLogoView = adLogoView;
        } else {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ad_mark_uni);
        }

        // getContext() is cast to Activity, so this view must be built with an Activity context.
        ad.registerViewForInteraction((Activity) getContext(), this, clickViews, creativeViews, builder.build());
    }

    /**
     * Fills the shared views from a news item instead of an ad; no SDK registration takes place
     * here.
     */
    @Override
    public void fillNewsData(IBaseNews news) {
        super.fillNewsData(news);
        binding.nativeAdContainer.setVisibility(VISIBLE);

        String imgUrl = null;
        if(TextUtils.isEmpty(imgUrl)) {
            imgUrl = CommonUtils2.safeGet(news.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData baseNews:" + news);
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imgUrl);
        // News images are center-cropped, while ad images use CENTER_INSIDE over a blurred
        // background.
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(!TextUtils.isEmpty(imgUrl)) {
            String iconUrl2 = imgUrl;
            Glide.with(getContext()).load(iconUrl2).into(binding.ivThumb);
        }

        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + news.getAuthorIconUrl());
        if(!TextUtils.isEmpty(news.getAuthorIconUrl())) {
            binding.icon.setVisibility(VISIBLE);
            Glide.with(getContext()).load(news.getAuthorIconUrl()).into(binding.icon);
        } else {
            binding.icon.setVisibility(GONE);
        }

        binding.tvTitle.setText(news.getTitle());
        binding.comBoxAuthor.setText(news.getAuthor());

        binding.btnAction.setText("查看详情");

        // A tap anywhere on the card goes to onNewsClicked, and the dislike box goes to
        // onDislikeClicked.
        setOnClickListener(v -> onNewsClicked(news, v));
        binding.comBoxMisLike.setOnClickListener(v-> onDislikeClicked(v));
    }

    /**
     * Called as download status changes; both button labels are refreshed so they match what
     * fillAdData set for download ads.
     */
    @Override
    protected void onDownloadStatusChanged(AppDownStatus downloadStatus, int progress) {
        super.onDownloadStatusChanged(downloadStatus, progress);
        binding.btnAction.setText(AppDownStatus.getBtnText(downloadStatus, progress));
        binding.btnActionTop0.setText(AppDownStatus.getBtnText(downloadStatus, progress));
    }

    /**
     * The news item handles the click against this view first. The listener field is read once
     * into a local, so the null check and the call use the same reference.
     */
    private void onNewsClicked(IBaseNews news, View v) {
        news.handleNewsClick(this);
        AdViewEventListener listener = eventListener;
        if(listener != null) {
            listener.onAdClick();
        }
    }

    /**
     * Reports the removal request to the listener; nothing happens when no listener is set.
     */
    private void onDislikeClicked(View v) {
        AdViewEventListener listener = eventListener;
        if(listener != null) {
            listener.onClickRemoved();
        }
    }

    /**
     * Opens the in-app browser at the ad's function-description URL with a fixed title; the
     * product-function, permission and privacy methods all follow this pattern.
     */
    private void openProductFunctions(AdSdkNativeAd2 ad2, View view) {
        BrowserActivity.start((Activity) this.getContext(),
                BrowserActivityParams.create()
                        .setUrl(ad2.getFunctionDescUrl())
                        .setTitle("产品功能"));
    }

    private void openPermissionList(AdSdkNativeAd2 ad2, View view) {
        BrowserActivity.start((Activity) this.getContext(),
                BrowserActivityParams.create()
                        .setUrl(ad2.getPermissionUrl())
                        .setTitle("权限列表"));
    }

    private void openPrivacyPolicy(AdSdkNativeAd2 ad2, View view) {
        BrowserActivity.start((Activity) this.getContext(),
                BrowserActivityParams.create()
                        .setUrl(ad2.getPrivacyUrl())
                        .setTitle("隐私政策"));
    }

    /**
     * Uses the same padding horizontally and vertically.
     */
    public NativeAdBigTopImgBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    /**
     * logTag includes the hash code in hex so that log lines from separate instances can be told
     * apart. The binding is inflated with this view as its parent, and the padding goes on
     * nativeAdContainer, not on this view.
     */
    public NativeAdBigTopImgBindView(@NonNull Context context, int paddingHor, int paddingVer) {
        super(context);
        logTag = String.format("NativeAdBigImgBindView-%s", Integer.toHexString(hashCode()));

        binding = NativeAdBigTopImageBindViewBinding.inflate(LayoutInflater.from(context), this);
        binding.nativeAdContainer.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
    }
}
