/*
 * Shows one native ad as a portrait interstitial and hands its views to the ad SDK for
 * interaction. fillAdData inflates the bound layout once, into the ad's own container when it
 * supplies one and otherwise into this view. It then fills the media (video or image), icon and
 * title, plus either app-download details or a generic details button. It starts an endless pulse
 * on the action button, chooses a logo source and registers the views with the ad last. destroy()
 * cancels the pulse that fillAdData started.
 */
package com.smart.system.weather.ad;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import com.smart.system.infostream.databinding.SmartInfoNativePortraitInterstitialAdViewBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class NativePortraitInterstitialAdView extends AbsNativeAdView {

    /**
     * Null until fillAdData first calls inflate; every fill step reads it, so fillAdData must run
     * before anything else touches the layout.
     */
    private SmartInfoNativePortraitInterstitialAdViewBinding binding;
    /**
     * Kept so destroy can cancel it; the animator repeats forever and would otherwise keep
     * running.
     */
    private Animator pulseAnimator;

    public NativePortraitInterstitialAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Only the first call inflates, and later calls keep that layout even if a different parent is
     * passed. It also gives the action button a solid red rounded background and the bottom area a
     * gradient between two translucent blacks, the second more opaque, running bottom-right to
     * top-left.
     */
    private void inflate(ViewGroup viewGroup) {
        if (binding == null) {
            binding = SmartInfoNativePortraitInterstitialAdViewBinding.inflate(LayoutInflater.from(getContext()), viewGroup, true);

            DrawableCreater.create(getContext())
                    .setSolidColor(0xFFF34E4E)
                    .setCornerRadius(50)
                    .applyTo(binding.btnAction);

            int[] colors = new int[]{0x1a000000, 0x8f000000};
            DrawableCreater.create(getContext())
                    .setColors(colors)
                    .setOrientation(GradientDrawable.Orientation.BR_TL)
                    .applyTo(binding.bottomArea);
        }
    }

    /**
     * Releases only the pulse animator; views, Glide loads and the ad registration are left alone.
     */
    @Override
    public void destroy() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    @Override
    public void fillAdData(final AdSdkNativeAd ad) {
        super.fillAdData(ad);

        // When the ad supplies its own container, the layout goes inside it and the container is
        // added here at full width and wrap-content height, so the ad's container wraps the
        // content.
        ViewGroup thirdParteAdContainer = ad.getThirdParteAdContainer(getContext());
        if (thirdParteAdContainer != null) {
            inflate(thirdParteAdContainer);
            addView(thirdParteAdContainer
                    , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            inflate(this);
        }

        final int adStyleType = ad.getAdStyleType();
        final View videoView  = ad.getVideoView();
        String imageUrl       = CommonUtils2.getItem(ad.getImageUrlList(), 0);
        final boolean isAppDownload = ad.isAppDownload();
        String showTitle      = ad.getDisplayTitle();

        DebugLogUtil.d(TAG
                , "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s"
                , adStyleType, imageUrl, videoView, isAppDownload, showTitle);

        // A video view takes precedence over any image URL; it fills its container and the
        // thumbnail is hidden.
        if (videoView != null) {
            binding.ivThumb       .setVisibility(View.GONE);
            binding.videoViewContainer .setVisibility(View.VISIBLE);
            binding.videoViewContainer .addView(videoView
                    ,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            binding.ivThumb       .setVisibility(View.VISIBLE);
            binding.videoViewContainer .setVisibility(View.GONE);

            // With no first image URL the thumbnail stays visible but gets no image.
            if (!TextUtils.isEmpty(imageUrl)) {
                // setResource skips null drawables, so a null result leaves whatever the thumbnail
                // already shows instead of clearing it.
                Glide.with(getContext()).load(imageUrl).into(new ImageViewTarget<Drawable>(binding.ivThumb) {
                    @Override
                    protected void setResource(@Nullable Drawable drawable) {
                        if (drawable != null) {
                            int h = drawable.getIntrinsicHeight();
                            int w = drawable.getIntrinsicWidth();
                            DebugLogUtil.d(TAG, "fillAdData setResource h:%d w:%d ", drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
                            view.setImageDrawable(drawable);
                        }
                    }
                });
            }
        }

        // An empty icon URL hides the icon rather than leaving a blank slot.
        if( !TextUtils.isEmpty(ad.getIconUrl()) ) {
            binding.icon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ad.getIconUrl()).into(binding.icon);
        } else {
            binding.icon.setVisibility(View.GONE);
        }
        binding.tvTitle      .setText(showTitle);

        // Maps this layout's view ids to the roles the ad SDK knows. The call-to-action id is
        // added only for download ads, and the logo layout id only when no logo source exists.
        final JJAdNativeBaseViewBinder.Builder binderBuilder = new JJAdNativeBaseViewBinder.Builder(com.smart.system.infostream.R.layout.smart_info_native_portrait_interstitial_ad_view)
                .mainImageId(binding.ivThumb.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        // The body, title and thumbnail are registered as non-click views; only the action button
        // goes in the click list.
        ArrayList<View> nonClickViews   = new ArrayList<>();
        final ArrayList<View> clickViews = new ArrayList<>();

        nonClickViews.add(binding.adBody);
        nonClickViews.add(binding.tvTitle);
        nonClickViews.add(binding.ivThumb);
        clickViews.add(binding.btnAction);

        // For download ads the button text comes from the download status and progress. The three
        // info buttons open a browser page with the ad's function, permission and privacy URLs.
        // The casts need this view to be built with an Activity context, or a click throws
        // ClassCastException.
        if (isAppDownload) {
            final AppDownStatus downStatus = ad.getAppDownStatus();
            int progress = ad.getAppDownProgress();
            binding.btnAction. setText(AppDownStatus.getBtnText(downStatus, progress));
            binding.comBoxAuthor. setText(ad.getAppNameOrBrandName());
            binding.appInfo2 .setVisibility(VISIBLE);
            binding.tvAppPublisher.setText(ad.getAppPublisher());
            binding.tvVer.setText(ad.getAppVersion());
            binding.btnFunction.setOnClickListener(v -> BrowserActivity.start((Activity)getContext()
                    , BrowserActivityParams.create().url(ad.getAppFunctionUrl()).title("产品功能")));
            binding.btnPerms.setOnClickListener(v -> BrowserActivity.start((Activity)getContext()
                    , BrowserActivityParams.create().url(ad.getAppPermissionUrl()).title("权限列表")));
            binding.btnPrivacyPolicy.setOnClickListener(v -> BrowserActivity.start((Activity)getContext()
                    , BrowserActivityParams.create().url(ad.getAppPrivacyUrl()).title("隐私政策")));
            binderBuilder.callToActionId(binding.btnAction.getId());
        } else {
            // Non-download ads show a fixed details label and the source title, hide the app info
            // row and clear the version text.
            binding.btnAction.setText("查看详情");
            binding.comBoxAuthor.setText(ad.getDisplaySourceTitle());
            binding.appInfo2   .setVisibility(View.GONE);
            binding.tvVer   .setText(null);
        }

        // 添加放大缩小动画
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat( "scaleX", 1.015f, 0.985f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat( "scaleY", 1.015f, 0.985f );
        // Scales the button between 1.015 and 0.985 over 300 ms. REVERSE with INFINITE repeats
        // makes each grow-and-shrink cycle take 600 ms, with no end.
        ObjectAnimator pulse = ObjectAnimator
                .ofPropertyValuesHolder(binding.btnAction, pvh1, pvh2)
                .setDuration(300);
        pulse.setRepeatCount(ObjectAnimator.INFINITE);
        pulse.setRepeatMode(ObjectAnimator.REVERSE);
        pulse.start();
        this.pulseAnimator = pulse;

        Integer adLogoResId = ad.getAdLogoResId();
        String adLogoUrl    = ad.getAdLogoUrl();
        Bitmap bmpLogo      = ad.getAdLogo();

        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);

        // Logo sources are tried in a fixed order: resource id, then bitmap, then URL. When none
        // exists the container stays as it is and its id goes to the binder as the logo layout.
        if (adLogoResId != null) {
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoCntr.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(binding.ivAdLogo);
        } else {
            binderBuilder.logoLayoutId(binding.adLogoCntr.getId());
        }
        // Runs last so the binder ids and both view lists are complete; it also needs an Activity
        // context for the cast.
        ad.registerViewForInteraction((Activity) getContext(), binding.getRoot(),
                nonClickViews, clickViews, binderBuilder.build());

        // The dislike button only tells the listener, if one is set; this view removes nothing
        // itself.
        binding.comBoxMisLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdViewEventListener != null) {
                    mAdViewEventListener.onClickRemoved();
                }
            }
        });
    }
}
