/*
 * Renders one native ad for an interstitial dialog. fillAdData inflates the layout, either into a
 * container supplied by the ad SDK or directly into this view. It then fills video or image, icon,
 * title, and app-download details, starts a pulsing animation on the action button, and registers
 * the views with the SDK for clicks. destroy() only stops that animation. The dismiss control
 * relays to mAdViewEventListener.onClickRemoved, which the wrapper uses to close the dialog. The
 * binding exists only after fillAdData has run, so that call must come first.
 */
package com.smart.system.weather.ad;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoNativeInterstitialAdViewBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class NativeInterstitialAdView extends AbsNativeAdView {

    /**
     * Kept so destroy() can cancel the infinitely repeating animation; otherwise it would keep
     * running after the dialog closes.
     */
    private Animator pulseAnimator;

    /**
     * Null until inflate runs; every binding access in fillAdData depends on inflate having been
     * called first.
     */
    private SmartInfoNativeInterstitialAdViewBinding binding;

    public NativeInterstitialAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflates at most once; later calls keep the first binding even if given another container.
     * attachToRoot is true, so the layout lands inside the given container. The action button gets
     * a solid red background with 50dp corners, which rounds it into a pill.
     */
    private void inflate(ViewGroup container) {
        if (binding == null) {
            binding = SmartInfoNativeInterstitialAdViewBinding.inflate(LayoutInflater.from(getContext()), container, true);
            DrawableCreater.create(getContext()).setSolidColor(0xFFF34E4E).setCornerRadiusDp(50).applyTo(binding.btnAction);
        }
    }

    @Override
    public void destroy() {
        // Guards against destroy() before fillAdData or a second call, and clearing the field
        // makes a repeat call do nothing.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd adSdkAd) {
        super.fillAdData(adSdkAd);

        // When the SDK supplies its own container, the layout goes inside it and that container is
        // added here at full width and wrapped height. Otherwise the layout is inflated straight
        // into this view.
        ViewGroup adContainer = adSdkAd.getThirdParteAdContainer(getContext());
        if (adContainer != null) {
            inflate(adContainer);
            addView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            inflate(this);
        }
        int adStyleType = adSdkAd.getAdStyleType();
        View videoView = adSdkAd.getVideoView();
        String imageUrl = CommonUtils2.getSafely(adSdkAd.getImageUrlList(), 0);
        boolean isAppDownload = adSdkAd.isAppDownload();
        String showTitle = adSdkAd.getDisplayTitle();

        DebugLogUtil.d(TAG, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s"
                , adStyleType, imageUrl, videoView, isAppDownload, showTitle);

        // A video view takes priority over the image, and the thumbnail is hidden. -1 is
        // MATCH_PARENT for both dimensions.
        if (videoView != null) {
            binding.ivThumb.setVisibility(GONE);
            binding.videoViewContainer.setVisibility(VISIBLE);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(-1, -1));
        } else {
            binding.ivThumb.setVisibility(VISIBLE);
            binding.videoViewContainer.setVisibility(GONE);

            // Only the first image URL is used; with none, the thumbnail stays visible but nothing
            // is loaded into it.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(getContext())
                        .load(imageUrl)
                        .into(new ImageViewTarget<Drawable>(binding.ivThumb) {
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                // A null resource leaves the current image in place; otherwise the
                                // drawable is set after logging its intrinsic size.
                                if (resource != null) {
                                    resource.getIntrinsicHeight();
                                    resource.getIntrinsicWidth();
                                    DebugLogUtil.d(NativeInterstitialAdView.this.TAG, "fillAdData setResource h:%d w:%d "
                                            , resource.getIntrinsicHeight(), resource.getIntrinsicWidth());

                                    view.setImageDrawable(resource);
                                }
                            }
                        });
            }
        }

        // The icon is hidden entirely when the ad has no icon URL.
        if (!TextUtils.isEmpty(adSdkAd.getIconUrl())) {
            binding.icon.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(adSdkAd.getIconUrl())
                    .into(binding.icon);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(showTitle);

        // The binder tells the SDK which view ids in this layout play which role; a call-to-action
        // id is added only for app-download ads.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(com.smart.system.infostream.R.layout.smart_info_native_interstitial_ad_view)
                .mainImageId(binding.ivThumb.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        // Body, title and thumbnail are registered as ordinary click areas, and the action button
        // as the creative view.
        ArrayList<View> clickViews = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();
        clickViews.add(binding.adBody);
        clickViews.add(binding.tvTitle);
        clickViews.add(binding.ivThumb);
        creativeViews.add(binding.btnAction);

        // Download ads show button text derived from download status and progress, the app or
        // brand name, and the two app-info rows. Their function, permission and privacy links each
        // open in BrowserActivity.
        if (isAppDownload) {
            AppDownStatus downStatus = adSdkAd.getAppDownStatus();
            int downProgress = adSdkAd.getAppDownProgress();
            binding.btnAction.setText(AppDownStatus.getBtnText(downStatus, downProgress));
            binding.comBoxAuthor.setText(adSdkAd.getAppNameOrBrandName());

            binding.appInfo1.setVisibility(View.VISIBLE);
            binding.appInfo2.setVisibility(View.VISIBLE);
            binding.tvAppPublisher.setText(adSdkAd.getAppPublisher());
            binding.tvVer.setText(adSdkAd.getAppVersion());

            binding.btnFunction.setOnClickListener(v -> {
                // The cast requires that this view was built with an Activity context, as
                // InterstitialAdWrapper does.
                BrowserActivity.start((Activity) getContext(), BrowserActivityParams
                        .create()
                        .setUrl(adSdkAd.getAppFunctionUrl())
                        .setTitle("产品功能"));
            });
            binding.btnPerms.setOnClickListener(v -> {
                BrowserActivity.start((Activity) getContext(), BrowserActivityParams
                        .create()
                        .setUrl(adSdkAd.getAppPermissionUrl())
                        .setTitle("权限列表"));
            });
            binding.btnPrivacyPolicy.setOnClickListener(v -> {
                BrowserActivity.start((Activity) getContext(), BrowserActivityParams
                        .create()
                        .setUrl(adSdkAd.getAppPrivacyUrl())
                        .setTitle("隐私政策"));
            });

            builder.callToActionId(binding.btnAction.getId());
        } else {
            // Non-download ads get a fixed "view details" label, the source title as author,
            // hidden app rows and a cleared version text.
            binding.btnAction.setText("查看详情");
            binding.comBoxAuthor.setText(adSdkAd.getDisplaySourceTitle());
            binding.appInfo1.setVisibility(View.GONE);
            binding.appInfo2.setVisibility(View.GONE);
            binding.tvVer.setText(null);
        }

        //animation
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.btnAction,
                PropertyValuesHolder.ofFloat("scaleX", 1.015f, 0.985f),
                PropertyValuesHolder.ofFloat("scaleY", 1.015f, 0.985f));
        // Each half-cycle lasts 300ms and reverses forever, so the button swings between 101.5%
        // and 98.5% scale with a full cycle of 600ms.
        scaleAnimator.setDuration(300);
        scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnimator.start();

        pulseAnimator = scaleAnimator;

        Integer adLogoResId = adSdkAd.getAdLogoResId();
        String adLogoUrl = adSdkAd.getAdLogoUrl();
        Bitmap bmpLogo = adSdkAd.getAdLogo();
        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // Logo sources are tried in order: resource id, then bitmap, then URL. When none exists,
        // the logo container's id is handed to the binder as logoLayoutId.
        if (adLogoResId != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(adLogoUrl)
                    .into(binding.ivAdLogo);
        } else {
            builder.logoLayoutId(binding.adLogoCntr.getId());
        }

        // Registration comes last so the SDK sees the fully filled views and the completed binder.
        adSdkAd.registerViewForInteraction((Activity) getContext(), binding.getRoot(),
                clickViews, creativeViews, builder.build());

        binding.comBoxMisLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener attached after
                // fillAdData still receives the event; with none set, the click does nothing.
                if (mAdViewEventListener != null) {
                    mAdViewEventListener.onClickRemoved();
                }
            }
        });
    }
}
