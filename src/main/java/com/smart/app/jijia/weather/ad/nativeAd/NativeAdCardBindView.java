/*
 * Shows a native ad or a news item as a compact text card: a title, an author or brand line, a
 * text button and an ad-logo corner, with no image loading. fillAdData fills these views and may
 * turn on swipe-click after a random roll. It then chooses between the download details and the
 * description, picks the ad logo, and registers the view with the ad as its final call.
 * fillNewsData fills the title and author and sends taps to the news item and the inherited
 * listener. addedAdLogoView carries an SDK logo view from one fill to the next so that it can be
 * removed.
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
import com.smart.app.jijia.weather.databinding.NativeAdCardBindViewBinding;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import ads.AdUtils;

import java.util.ArrayList;

public class NativeAdCardBindView extends AbsNativeAdView {
    /**
     * Inflated into this view by the three-argument constructor; every fill method depends on it.
     */
    private final NativeAdCardBindViewBinding binding;
    /**
     * SDK logo view added to adLogoContainer on the previous fill, or null when the logo is shown
     * through ivAdLogo.
     */
    private View addedAdLogoView;

    /**
     * Delegates with zero padding, which ends in the three-argument constructor.
     */
    public NativeAdCardBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdCardBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    /**
     * logTag carries the hex hash code to tell instances apart in logs. The padding is applied to
     * nativeAdContainer, not to this view.
     */
    public NativeAdCardBindView(@NonNull Context context, int paddingHor, int paddingVer) {
        super(context);
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(hashCode()));

        binding = NativeAdCardBindViewBinding.inflate(LayoutInflater.from(context), this);
        binding.nativeAdContainer.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
    }

    /**
     * Fills the views first and calls registerViewForInteraction last, once the binder and view
     * lists are complete.
     */
    @Override
    public void fillAdData(AdSdkNativeAd2 ad) {
        super.fillAdData(ad);
        binding.nativeAdContainer.setVisibility(VISIBLE);

        int adStyleType = ad.getAdStyleType();
        View videoView = ad.getVideoView();
        String imgUrl = CommonUtils2.safeGet(ad.getImageUrls(), 0);
        boolean isAppDownload = ad.needsDownloadApp();
        String showTitle = ad.getMainText();

        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", adStyleType,
                imgUrl, videoView, isAppDownload, showTitle);

        // Repeats the same line under the fixed tag "tester", so entries from every card share one
        // tag.
        DebugLogUtil.debugFormat("tester", "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", adStyleType,
                imgUrl, videoView, isAppDownload, showTitle);

        // Only the title id and the download-detail ids are mapped: no main image, dislike or
        // call-to-action id, unlike the big-image card.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.native_ad_big_image_internal_title_bind_view)
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        // The clickable views are the card and its title; creativeViews stays empty.
        ArrayList<View> clickViews = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();

        clickViews.add(this);
        clickViews.add(binding.tvTitle);

        // setSwipeClick(true) applies only when the roll against the configured swipe-click rate
        // succeeds. Nothing in this class sets it back to false, so it stays on across later fills
        // of this view.
        if (SwipeAdHelper.rollChance(AdUtils.getSwipeClickRate())) {
            setSwipeClick(true);
        }

        // Download ads show the brand, developer, version and three detail links, each opening an
        // in-app browser page. Both branches show btn with a fixed label and keep the title to one
        // line.
        if(isAppDownload) {
            AppDownStatus status = ad.getDownloadStatus();
            int appDownloadProgress = ad.getDownloadProgress();

            binding.comBoxAuthor.setText(ad.getBrandName());

            binding.comBoxDownDetail.setVisibility(VISIBLE);
            binding.btn.setVisibility(View.VISIBLE);
            binding.btn.setText("立即下载 >");
            binding.tvAppPublisher.setText(ad.getDeveloperName());
            binding.tvVer.setText(ad.getAppVersion());

            binding.btnFunction.setOnClickListener(v -> openProductFunction(ad, v));
            binding.btnPerms.setOnClickListener(v -> openPermissionList(ad, v));
            binding.btnPrivacyPolicy.setOnClickListener(v -> openPrivacyPolicy(ad, v));
            binding.tvTitle.setMaxLines(1);
        } else {
            binding.comBoxAuthor.setText(ad.getDesc());

            // tvVer is cleared so that a version from an earlier download ad shown in this view
            // does not remain.
            binding.comBoxDownDetail.setVisibility(GONE);
            binding.btn.setVisibility(View.VISIBLE);
            binding.btn.setText("查看详情 >");
            binding.tvVer.setText(null);
            binding.tvTitle.setMaxLines(1);
        }
        binding.tvTitle.setText(showTitle);

        // The first available logo source wins: resource id, bitmap, URL, SDK view, then the
        // bundled default mark.
        Integer adLogoResId = ad.getAdMarkIcon();
        String adLogoUrl = ad.getAdLogoUrl();
        Bitmap bmpLogo = ad.getAdLogo();
        View adLogoView = ad.getBaseData().getAdLogoView();
        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // Removes the SDK logo view left by the previous fill, and restores ivAdLogo's visibility,
        // which only the view branch hides.
        if (addedAdLogoView != null) {
            binding.adLogoContainer.removeView(addedAdLogoView);
            addedAdLogoView = null;
        }
        binding.ivAdLogo.setVisibility(VISIBLE);
        if (adLogoResId != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(binding.ivAdLogo);
        }else if(adLogoView != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setVisibility(GONE);
            CommonUtils2.removeFromParent(adLogoView);
            binding.adLogoContainer.addView(adLogoView);
            addedAdLogoView = adLogoView;
        } else {
            binding.adLogoContainer.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ad_mark_uni);
        }

        // The context is cast to Activity, so this card must be created with an Activity context.
        ad.registerViewForInteraction((Activity) getContext(), this, clickViews, creativeViews, builder.build());
    }

    /**
     * Only the title and author are filled; the image and icon URLs are logged but never loaded in
     * this card.
     */
    @Override
    public void fillNewsData(IBaseNews news) {
        super.fillNewsData(news);
        binding.nativeAdContainer.setVisibility(VISIBLE);

        String imgUrl = null;

        if(TextUtils.isEmpty(imgUrl)) {
            imgUrl = CommonUtils2.safeGet(news.getImageUrls(), 0);
        }

        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imgUrl);

        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + news.getAuthorIconUrl());

        binding.tvTitle.setText(news.getTitle());
        binding.comBoxAuthor.setText(news.getAuthor());

        // A tap on the card goes to onNewsClick; no dislike handler is set here.
        setOnClickListener(v -> onNewsClick(news, v));
    }

    /**
     * Adds nothing to the base behaviour; btn keeps the fixed label from fillAdData whatever the
     * progress.
     */
    @Override
    protected void onDownloadStatusChanged(AppDownStatus downloadStatus, int progress) {
        super.onDownloadStatusChanged(downloadStatus, progress);
    }

    /**
     * The news item handles the click first; the listener is read once into a local so that the
     * check and the call see the same object.
     */
    private void onNewsClick(IBaseNews news, View v) {
        news.handleNewsClick(this);
        AdViewEventListener listener = eventListener;
        if(listener != null) {
            listener.onAdClick();
        }
    }

    /**
     * Opens the in-app browser at the ad's function-description URL with a fixed title.
     */
    private void openProductFunction(AdSdkNativeAd2 ad2, View view) {
        BrowserActivity.start((Activity) this.getContext(),
                BrowserActivityParams.create()
                        .setUrl(ad2.getFunctionDescUrl())
                        .setTitle("产品功能"));
    }

    /**
     * Opens the in-app browser at the ad's permission-list URL.
     */
    private void openPermissionList(AdSdkNativeAd2 ad2, View view) {
        BrowserActivity.start((Activity) this.getContext(),
                BrowserActivityParams.create()
                        .setUrl(ad2.getPermissionUrl())
                        .setTitle("权限列表"));
    }

    /**
     * Opens the in-app browser at the ad's privacy-policy URL.
     */
    private void openPrivacyPolicy(AdSdkNativeAd2 ad2, View view) {
        BrowserActivity.start((Activity) this.getContext(),
                BrowserActivityParams.create()
                        .setUrl(ad2.getPrivacyUrl())
                        .setTitle("隐私政策"));
    }
}
