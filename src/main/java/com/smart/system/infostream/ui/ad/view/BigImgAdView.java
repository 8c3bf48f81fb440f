/*
 * Deprecated large-image native ad card: a title, a main image or an ad-supplied video, an ad
 * logo, and one of two bottom boxes chosen by whether the ad is an app download. fillAdData runs
 * the base binding, then inflates or moves the layout and fills the content. It gives the ad SDK a
 * binder of role ids plus click and creative view lists, and starts a scale animation for animated
 * ads. NewsCardParams styling is applied only when the layout is first inflated, so
 * setNewsCardParams must come before the first fill to take effect. Download-box link clicks come
 * back through the base class's combox callbacks.
 */
package com.smart.system.infostream.ui.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoNativeAdBigImgBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ViewAnimatorRunningHelper;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

@Deprecated
public class BigImgAdView extends AbsNativeAdView {

    private SmartInfoNativeAdBigImgBinding mBinding;
    /**
     * Created with the binding; drives the scale animation on the thumbnail container.
     */
    private ViewAnimatorRunningHelper mImgAnimatorHelper;

    public BigImgAdView(@NonNull Context context) {
        super(context);
    }


    private void inflate(ViewGroup parent) {
        if (mBinding != null) {
            // A later fill moves the layout into this fill's parent.
            CommonUtils.removeFromParent(mBinding.getRoot());
            parent.addView(mBinding.getRoot());
            return;
        }
        mBinding = SmartInfoNativeAdBigImgBinding.inflate(LayoutInflater.from(getContext()), parent, true);

        // Built once per binding, so repeated fills reuse the same animator on the same container.
        mImgAnimatorHelper = new ViewAnimatorRunningHelper(mBinding.thumbCntr, Utils.buildScaleAnim(mBinding.thumbCntr));


        // Card styling is read only here, on first inflation; later changes to mNewsCardParams do
        // not reach an existing layout.
        if (mNewsCardParams != null) {

            Rect padding = mNewsCardParams.getNewsLayoutPadding();
            if (padding != null) {
                mBinding.adView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            }

            int titleTextSize = mNewsCardParams.getTitleTextSize();
            // Zero or less keeps the layout's size; a positive value is taken in pixels.
            if (titleTextSize > 0) {
                mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            Integer titleTextColor = mNewsCardParams.getTitleTextColor();
            if (titleTextColor != null) {
                mBinding.tvTitle.setTextColor(titleTextColor);
            }

            int maxLines = mNewsCardParams.getTitleMaxLines();
            // Skips the call when the count is not positive or already matches.
            if (maxLines > 0 && maxLines != mBinding.tvTitle.getMaxLines()) {
                mBinding.tvTitle.setMaxLines(maxLines);
            }
            mBinding.comBoxDownload.refreshNewsCardParams(mNewsCardParams);
            mBinding.comBoxAdView.refreshNewsCardParams(mNewsCardParams);

            Integer imageCornerRadius = mNewsCardParams.getImageCornerRadius();
            if (imageCornerRadius != null) {
                mBinding.thumbCntr.setCornerRadius(imageCornerRadius);
            }
        }
        // When logcat logging is enabled, a button is shown that dumps this view tree and the ad
        // to the log.
        if (DebugLogUtil.isLogcatEnable()) {
            mBinding.btnDebug.setVisibility(VISIBLE);
            mBinding.btnDebug.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DensityUtils.printViewsTree(TAG, BigImgAdView.this);
                    DebugLogUtil.d(TAG, "返回元素广告：%s", mNativeAd);
                }
            });
        }
    }


    @Override
    public void fillAdData(AdSdkNativeAd nativeAd) {
        super.fillAdData(nativeAd);

        // The ad may supply its own container; null means the layout goes straight into this view.
        ViewGroup parent = nativeAd.getThirdParteAdContainer(getContext());
        // An earlier fill's container or layout is removed first.
        removeAllViews();
        if (parent == null) {
            inflate(this);
        } else {
            inflate(parent);
            // The supplied container fills the width and wraps its height.
            addView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Permission, privacy, function, version and publisher ids from the download box are
        // registered for every ad, even when that box ends up hidden.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_ad_big_img)
                .mainImageId(mBinding.ivThumb.getId())
                .titleId(mBinding.tvTitle.getId())
                .setPermissonId(mBinding.comBoxDownload.getBtnAppPermission().getId())
                .setPrivacyId(mBinding.comBoxDownload.getBtnAppPrivacy().getId())
                .setFunctionId(mBinding.comBoxDownload.getAppFunction().getId())
                .setAppVersionId(mBinding.comBoxDownload.getAppVersion().getId())
                .setAppDevelopId(mBinding.comBoxDownload.getTvAppPublisher().getId());

        //标题
        mBinding.tvTitle.setText(getTitle(nativeAd));

        View videoView = nativeAd.getVideoView();
        // A video from the ad replaces the thumbnail. It is first detached from any earlier
        // parent, because a view can have only one parent and addView throws otherwise.
        if (videoView != null) {
            mBinding.videoViewContainer.setVisibility(VISIBLE);
            mBinding.ivThumb.setVisibility(GONE);
            mBinding.videoViewContainer.removeAllViews();
            CommonUtils.removeFromParent(videoView);
            mBinding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mBinding.videoViewContainer.setVisibility(GONE);
            mBinding.ivThumb.setVisibility(VISIBLE);
            // Only the first image URL is used; an empty result starts no new load.
            String imageUrl = CommonUtils.getListIndex(nativeAd.getImageUrlList(), 0);
            DebugLogUtil.d(TAG, "fillAdData imageUrl:" + imageUrl);
            if (!TextUtils.isEmpty(imageUrl)) {
                // The thumbnail loads with the application context from SmartInfoStream rather
                // than this view's context.
                Glide.with(SmartInfoStream.getAppCtx())
                        .load(imageUrl)
                        .into(mBinding.ivThumb);
            }
        }


        //广告商标识
        Integer adLogoResId = nativeAd.getAdLogoResId();
        String adLogoUrl = nativeAd.getAdLogoUrl();
        Bitmap bmpLogo = nativeAd.getAdLogo();
        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        //优先资源logo
        if (adLogoResId != null) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            mBinding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            mBinding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(adLogoUrl)
                    .into(mBinding.ivAdLogo);
        } else {
            // With no logo from the ad, the container id goes to the binder instead of being
            // filled here.
            builder.logoLayoutId(mBinding.adLogoCntr.getId());
        }


        // Exactly one bottom box is visible. App ads get the download box, with its link clicks
        // routed to this view; other ads get the plain ad box.
        if (nativeAd.isAppDownload()) {
            mBinding.comBoxDownload.setVisibility(VISIBLE);
            mBinding.comBoxDownload.fillNativeAdData(nativeAd);
            mBinding.comBoxDownload.setOnComBoxDownloadClickListener(this);

            // Download ads add the download button as the call-to-action and use the box's dislike
            // button; the other ids repeat those set above.
            builder.callToActionId(mBinding.comBoxDownload.getBtnDownload().getId())
                    .setPermissonId(mBinding.comBoxDownload.getBtnAppPermission().getId())
                    .setFunctionId(mBinding.comBoxDownload.getAppFunction().getId())
                    .setPrivacyId(mBinding.comBoxDownload.getBtnAppPrivacy().getId())
                    .setAppVersionId(mBinding.comBoxDownload.getAppVersion().getId())
                    .dislikeId(mBinding.comBoxDownload.getBtnMisLike().getId());


            mBinding.comBoxAdView.setVisibility(GONE);
        } else {
            mBinding.comBoxDownload.setVisibility(GONE);
            mBinding.comBoxAdView.setVisibility(VISIBLE);
            mBinding.comBoxAdView.fillNativeAdData(nativeAd);

            // Non-download ads register only the plain box's dislike button; no call-to-action id
            // is set.
            builder.dislikeId(mBinding.comBoxAdView.getBtnMisLike().getId());
        }


        ArrayList<View> clickViews = new ArrayList<>();
        ArrayList<View> creativeViewList = new ArrayList<>();

        // The download button is the creative view even for non-download ads, where its box is
        // hidden.
        creativeViewList.add(mBinding.comBoxDownload.getBtnDownload());
        // 所有可点击的 view 集合，需要在这里添加上
        clickViews.add(this);
        clickViews.add(mBinding.adView);
        clickViews.add(mBinding.tvTitle);
        clickViews.add(mBinding.ivThumb);
        clickViews.add(mBinding.comBoxDownload);
        clickViews.add(mBinding.comBoxAdView);

        // Requires an Activity context; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) getContext();
        nativeAd.registerViewForInteraction(activity, mBinding.getRoot(), clickViews, creativeViewList, builder.build());

        // The animation starts only for animated ads; the helper exists once the layout has been
        // inflated above.
        if (nativeAd.isAnimStyle()) {//动画
            if (mImgAnimatorHelper != null) {
                mImgAnimatorHelper.start();
            }
        }
    }

    /**
     * On attach, if the parent's class name equals the literal container class, the ad view's
     * bottom padding becomes 20 dp and the other sides are kept. Any other parent, or no parent,
     * leaves padding alone. It reads mBinding, so the layout must already be inflated.
     */
    private View.OnAttachStateChangeListener mOnAttachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewParent parent = v.getParent();
            if (parent == null) {
                return;
            }
            if (!"com.qq.e.ads.nativ.widget.NativeAdContainer".equals(parent.getClass().getName())) {
                return;
            }

            int paddingLeft = mBinding.adView.getPaddingLeft();
            int paddingTop = mBinding.adView.getPaddingTop();
            int paddingRight = mBinding.adView.getPaddingRight();
            int paddingBottom = mBinding.adView.getPaddingBottom();
            DebugLogUtil.d(TAG, "这是优量汇广告，刷新 adView paddingBottom, 解决优量汇广告标识问题");
            mBinding.adView.setPadding(paddingLeft, paddingTop, paddingRight, DensityUtils.dp2px(getContext(), 20));
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };
}
