/*
 * Binds one native ad, or a news item, into a compact layout: icon, one-line title, author text,
 * ad-mark logo, and either app-download details or a button row. fillAdData registers only this
 * view and the title as click views, with no call-to-action views. Its dislike tap goes to the
 * AdLoadListener from the four-argument constructor, called with onAdLoaded(false). addedLogoView
 * tracks any SDK logo view placed in the logo slot, so each bind removes the previous one first.
 * fillNewsData binds news text and icon and wires clicks directly.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.NativeAdTopFloatBindViewBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import ad.wrapper.AdLoadListener;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;
import java.util.List;

public class NativeAdTopFloatBindView extends AbsNativeAdView {

    private final NativeAdTopFloatBindViewBinding binding;

    /**
     * Set only by the four-argument constructor; null for the other constructors.
     */
    private AdLoadListener adListener2;

    /**
     * The SDK logo view currently inside adLogoContainer, or null; the next fillAdData uses it to
     * remove that view.
     */
    private View addedLogoView;


    public NativeAdTopFloatBindView(@NonNull Context context) {
        // Delegates with zero padding on every side.
        this(context, 0);
    }

    public NativeAdTopFloatBindView(@NonNull Context context, int padding) {
        // Uses one value for both axes of the inner container's padding.
        this(context, padding, padding);
    }

    public NativeAdTopFloatBindView(@NonNull Context context, int paddingHorizontal, int paddingVertical) {
        super(context);
        // The hex identity hash tells apart the log lines of several live instances.
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(hashCode()));

        // This binding's inflate(inflater, parent) form attaches the layout's views to this view.
        this.binding = NativeAdTopFloatBindViewBinding.inflate(LayoutInflater.from(context), this);

        binding.nativeAdContainer.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    /**
     * Same as the three-argument constructor, but also keeps the listener that the dislike button
     * reports to.
     */
    public NativeAdTopFloatBindView(@NonNull Context context, int paddingHorizontal, int paddingVertical, AdLoadListener adLoadListener) {
        super(context);
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(hashCode()));
        this.adListener2 = adLoadListener;

        this.binding = NativeAdTopFloatBindViewBinding.inflate(LayoutInflater.from(context), this);

        binding.nativeAdContainer.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    /**
     * The binder maps the title and the download-link ids but no main image, dislike or
     * call-to-action id. The final registration therefore covers only the views collected here.
     */
    @Override
    public void fillAdData(AdSdkNativeAd2 adData) {
        super.fillAdData(adData);

        binding.nativeAdContainer.setVisibility(VISIBLE);

        int adStyleType = adData.getAdStyleType();
        View videoView = adData.getVideoView();
        String imageUrl = CommonUtils2.getSafely(adData.getImageUrls(), 0);
        boolean isAppDownload = adData.needsDownloadApp();
        String showTitle = adData.getMainText();

        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", adStyleType, imageUrl, videoView, isAppDownload, showTitle);
        // The same message is logged again under the fixed tag devtester.
        DebugLogUtil.debugFormat("devtester", "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", adStyleType, imageUrl, videoView, isAppDownload, showTitle);


        if (!TextUtils.isEmpty(adData.getIconUrl())) {
            binding.iconView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adData.getIconUrl()).into(binding.iconView);
        } else {
            binding.iconView.setVisibility(GONE);
        }

        // 广告点击Binder
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.native_ad_big_image_internal_title_bind_view)
                .titleId(binding.titleView.getId())
                .setPermissonId(binding.permsButton.getId())
                .setPrivacyId(binding.privacyPolicyButton.getId())
                .setFunctionId(binding.functionButton.getId())
                .setAppVersionId(binding.versionView.getId())
                .setAppDevelopId(binding.appPublisherView.getId());
        // Only this view and the title are click views; callToActionViews stays empty.
        List<View> clickViews = new ArrayList<>();
        List<View> callToActionViews = new ArrayList<>();

        clickViews.add(this);
        clickViews.add(binding.titleView);

        // The dislike tap reports through adListener2.onAdLoaded(false), not eventListener. When
        // no listener was given, adListener2 is null, the NullPointerException is caught, and the
        // tap has no effect.
        binding.misLikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    adListener2.onAdLoaded(false);
                } catch (Exception e) {

                    // 禁止闪退

                }

            }
        });

        // Download ads show the developer, version and link row and hide buttonLayout; other ads
        // do the reverse. The title is one line either way.
        if (isAppDownload) {
            AppDownStatus status = adData.getDownloadStatus();
            int downloadProgress = adData.getDownloadProgress();
            binding.authorView.setText(adData.getBrandName());
            binding.downDetailLayout.setVisibility(VISIBLE);
            binding.buttonLayout.setVisibility(GONE);
            binding.appPublisherView.setText(adData.getDeveloperName());
            binding.versionView.setText(adData.getAppVersion());
            binding.functionButton.setOnClickListener(v -> openProductFunction(adData, v));
            binding.permsButton.setOnClickListener(v -> openPermissionList(adData, v));
            binding.privacyPolicyButton.setOnClickListener(v -> openPrivacyPolicy(adData, v));

            binding.titleView.setMaxLines(1);
        } else {
            binding.authorView.setText(adData.getSubText());
            binding.downDetailLayout.setVisibility(GONE);
            binding.buttonLayout.setVisibility(VISIBLE);
            // Clearing the version stops a previous download ad's version from staying on a reused
            // view.
            binding.versionView.setText(null);
            binding.titleView.setMaxLines(1);
        }


        binding.titleView.setText(showTitle);

        Integer adLogoResId = adData.getAdMarkIcon();
        String adLogoUrl = adData.getAdLogoUrl();
        Bitmap bmpLogo = adData.getAdLogo();
        View vwLogo = adData.getBaseData().getAdLogoView();
        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // Removing the previous SDK logo view and re-showing adLogoView keeps a reused view from
        // stacking logo views or leaving the image slot hidden.
        if (addedLogoView != null) {
            binding.adLogoContainer.removeView(addedLogoView);
            addedLogoView = null;
        }
        binding.adLogoView.setVisibility(VISIBLE);
        // The first available source wins: resource id, bitmap, non-empty URL, SDK view, then the
        // bundled ad_mark_uni drawable.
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
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.adLogoView.setVisibility(GONE);
            CommonUtils2.removeFromParent(vwLogo);
            binding.adLogoContainer.addView(vwLogo);
            // Remembered so the next bind can remove it.
            addedLogoView = vwLogo;
        } else {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.adLogoView.setImageResource(R.drawable.ad_mark_uni);
        }


        // The Activity cast throws ClassCastException unless this view was created with an
        // Activity context.
        adData.registerViewForInteraction((Activity) getContext(), this, clickViews, callToActionViews, builder.build());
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
     * Non-ad path: the first image URL is only logged, not loaded; title, author, icon and click
     * handlers are bound directly.
     */
    @Override
    public void fillNewsData(IBaseNews newsData) {
        super.fillNewsData(newsData);

        binding.nativeAdContainer.setVisibility(VISIBLE);

        String imageUrl = null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getSafely(newsData.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);

        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + newsData.getAuthorIconUrl());

        if (!TextUtils.isEmpty(newsData.getAuthorIconUrl())) {
            binding.iconView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(newsData.getAuthorIconUrl()).into(binding.iconView);
        } else {
            binding.iconView.setVisibility(GONE);
        }


        binding.titleView.setText(newsData.getTitle());
        binding.authorView.setText(newsData.getAuthor());

        // For news, the whole view is the click target.
        setOnClickListener((v) -> onNewsClick(newsData, v));

        binding.misLikeView.setOnClickListener((v) -> onDislikeClick(v));
    }

    /**
     * Only the base-class handling runs; no label in this view is updated here.
     */
    @Override
    protected void onDownloadStatusChanged(AppDownStatus status, int progress) {
        super.onDownloadStatusChanged(status, progress);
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

    /**
     * Opens the ad's privacy-policy URL in BrowserActivity with the title 隐私政策.
     */
    private void openPrivacyPolicy(AdSdkNativeAd2 adData, View v) {
        BrowserActivity.start((Activity) getContext(),
                BrowserActivityParams.create()
                        .setUrl(adData.getPrivacyUrl())
                        .setTitle("隐私政策"));
    }
}
