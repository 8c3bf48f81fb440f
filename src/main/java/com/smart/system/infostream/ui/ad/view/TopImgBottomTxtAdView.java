/*
 * Builds an Android native-ad card that shows the ad's image or video on top, with the title and
 * either a download box or a plain ad box below it. fillAdData is the entry point. It clears the
 * view, inflates the data-binding layout on the first call or reattaches it on later calls, and
 * fills in the title, media, logo and app-detail section. It then gives the views and a
 * JJAdNativeBaseViewBinder of their ids to the ad's registerViewForInteraction. The binding and
 * the thumbnail animator are created once and kept across fills. Every fill casts the context to
 * Activity, so the view must be created with one.
 */
package com.smart.system.infostream.ui.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoNativeAdTopImgBottomTxtBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.ViewAnimatorRunningHelper;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 主图在上，标题信息在下
 */
@Deprecated
public class TopImgBottomTxtAdView extends AbsNativeAdView{
    /**
     * Stays null until the first inflate. After that it is never replaced, so every later fill
     * writes into the same views.
     */
    private SmartInfoNativeAdTopImgBottomTxtBinding mBinding;
    /**
     * Scales the thumbnail container. It is created together with the binding and is started only
     * for ads whose isAnimStyle is true.
     */
    private ViewAnimatorRunningHelper mImgAnimatorHelper;

    public TopImgBottomTxtAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Defaults to true. It is only stored through its setter, which returns this so calls can be
     * chained.
     */
    private boolean mComboxDownButtonActionBgEnable = true;

    private boolean mComboxButtonActionBgEnable = true;

    private void inflate(ViewGroup img) {
        // Inflates only once per view. Later fillAdData calls reuse the first binding, so a
        // wrapper passed then is not inflated into but receives the layout, and mNewsCardParams
        // is applied only here.
        if(mBinding == null) {
            // With attachToParent set to true, the new root is added to img right away, either the
            // ad's container or this view.
            mBinding = SmartInfoNativeAdTopImgBottomTxtBinding.inflate(LayoutInflater.from(getContext()), img, true);

            // As an ARGB value, Integer.MIN_VALUE is 0x80000000, which is half-transparent black.
            // The detail strip gets a two-colour drawable that runs from that shade to
            // transparent.
            DrawableCreater.create(getContext())
                    .setColors(new int[]{Integer.MIN_VALUE, Color.TRANSPARENT})
                    .applyTo(mBinding.comBoxDownDetail);

            setComboxDownButtonActionBgEnable(mComboxDownButtonActionBgEnable);
            setComboxButtonActionBgEnable(mComboxButtonActionBgEnable);

            //图片动画
            mImgAnimatorHelper = new ViewAnimatorRunningHelper(mBinding.thumbCntr, Utils.buildScaleAnim(mBinding.thumbCntr));

            // Each card setting is applied only when it is present. Padding, corner radius and
            // colour must be non-null, and text size and max lines must be above zero. The text
            // size is in pixels, not sp.
            if (mNewsCardParams != null) {
                Rect adLayoutPadding = mNewsCardParams.getNewsLayoutPadding();
                if (adLayoutPadding != null) {
                    mBinding.adView.setPadding(adLayoutPadding.left, adLayoutPadding.top, adLayoutPadding.right, adLayoutPadding.bottom);
                }

                Integer cornerRadius = mNewsCardParams.getImageCornerRadius();
                if (cornerRadius != null) {
                    mBinding.thumbCntr.setCornerRadius(cornerRadius);
                }

                int textSize = mNewsCardParams.getTitleTextSize();
                if (textSize > 0) {
                    mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                Integer textColor = mNewsCardParams.getTitleTextColor();
                if (textColor != null) {
                    mBinding.tvTitle.setTextColor(textColor);
                }

                int maxline = mNewsCardParams.getTitleMaxLines();
                if (maxline > 0 && maxline != mBinding.tvTitle.getMaxLines()) {
                    mBinding.tvTitle.setMaxLines(maxline);
                }

                mBinding.comBoxDownload.refreshNewsCardParams(mNewsCardParams);
                mBinding.comBoxAdView.refreshNewsCardParams(mNewsCardParams);
            }

            // The debug button appears only when logcat logging is on. Tapping it logs the view
            // tree and the current ad.
            if (DebugLogUtil.isLogcatEnable()) {
                mBinding.btnDebug.setVisibility(VISIBLE);
                mBinding.btnDebug.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DensityUtils.printViewsTree(TAG, TopImgBottomTxtAdView.this);
                        DebugLogUtil.d(TAG, "返回元素广告：%s", mNativeAd);
                    }
                });
            }
        } else {
            // The root must be detached first, because ViewGroup.addView throws
            // IllegalStateException for a child that already has a parent. Its parent may be an
            // earlier ad's container.
            CommonUtils.removeFromParent(mBinding.getRoot());
            img.addView(mBinding.getRoot());
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd nativeAd) {
        super.fillAdData(nativeAd);

        // When the ad supplies its own container, the layout goes inside it and the container is
        // added to this view. Otherwise the layout is attached to this view directly. An earlier
        // fill's container or layout is removed first.
        ViewGroup imgWrapper = nativeAd.getThirdParteAdContainer(getContext());
        // This removes the previous fill's container or layout root. On the reuse path with no
        // container, the root is removed here and added back inside inflate.
        removeAllViews();
        if (imgWrapper != null) {
            inflate(imgWrapper);
            // The container fills the width and wraps its height. The layout inside it takes its
            // own size.
            addView(imgWrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            inflate(this);
        }

        // The id setters all point at views in this binding. The SDK uses them to find the title,
        // image and app-info views inside the registered root.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_ad_big_img)
                .mainImageId(mBinding.ivThumb.getId())
                .titleId(mBinding.tvTitle.getId())
                .setPermissonId(mBinding.btnPerms.getId())
                .setPrivacyId(mBinding.btnPrivacyPolicy.getId())
                .setFunctionId(mBinding.btnFunction.getId())
                .setAppVersionId(mBinding.tvAppVer.getId())
                .setAppDevelopId(mBinding.tvAppPublisher.getId());

        //设置广告标题
        mBinding.tvTitle.setText(getTitle(nativeAd));

        //视频区域
        View videoView = nativeAd.getVideoView();
        // A video replaces the thumbnail. The container is emptied, and the video is detached from
        // any earlier parent so that it can be added again after reuse.
        if (videoView != null) {
            mBinding.videoViewContainer.setVisibility(VISIBLE);
            mBinding.ivThumb.setVisibility(GONE);

            mBinding.videoViewContainer.removeAllViews();
            CommonUtils.removeFromParent(videoView);
            mBinding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mBinding.videoViewContainer.setVisibility(GONE);
            mBinding.ivThumb.setVisibility(VISIBLE);
            // Only the first image URL is used. When it is empty no load starts, so on a reused
            // binding ivThumb keeps the previous ad's image.
            String imageUrl = CommonUtils.getListIndex(nativeAd.getImageUrlList(), 0);
            DebugLogUtil.d(TAG, "fillAdData imageUrl:" + imageUrl);
            if(!TextUtils.isEmpty(imageUrl)){
                // The application context is used, so the load is not tied to this Activity's
                // lifecycle.
                Glide.with(SmartInfoStream.getAppCtx()).load(imageUrl).into(mBinding.ivThumb);
            }
        }

        //设置广告LOGO
        Integer adLogoResId = nativeAd.getAdLogoResId();
        String adLogoUrl = nativeAd.getAdLogoUrl();
        Bitmap bmpLogo = nativeAd.getAdLogo();
        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // The logo source is chosen by priority: resource id first, then bitmap, then URL. For
        // example, an ad with both a bitmap and a URL shows the bitmap. With none of the three,
        // the container id goes to the builder for the SDK's own logo, and the container's
        // visibility is left as it is.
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
            //自定义显示的ad logo位置
            builder.logoLayoutId(mBinding.adLogoCntr.getId());
        }

        // Download ads use the download box as the call-to-action and dislike target, and this
        // view receives its clicks. The detail strip then shows the publisher and version, and
        // three buttons that each open the ad's own URL in BrowserActivity.
        if (nativeAd.isAppDownload()) {
            mBinding.comBoxDownload.setVisibility(View.VISIBLE);
            mBinding.comBoxDownload.fillNativeAdData(nativeAd);
            mBinding.comBoxDownload.setOnComBoxDownloadClickListener(this);

            builder.callToActionId(mBinding.comBoxDownload.getBtnDownload().getId())
                    .setPermissonId(mBinding.btnPerms.getId())
                    .setFunctionId(mBinding.btnFunction.getId())
                    .setPrivacyId(mBinding.btnPrivacyPolicy.getId())
                    .setAppVersionId(mBinding.tvAppVer.getId())
                    .dislikeId(mBinding.comBoxDownload.getBtnMisLike().getId());

            mBinding.comBoxAdView.setVisibility(View.GONE);

            mBinding.comBoxDownDetail.setVisibility(View.VISIBLE);
            mBinding.tvAppPublisher.setText(nativeAd.getAppPublisher());
            mBinding.tvAppVer.setText(nativeAd.getAppVersion());
            mBinding.btnFunction.setOnClickListener(v -> {
                BrowserActivityParams params = BrowserActivityParams.create()
                        .setUrl(nativeAd.getAppFunctionUrl())
                        .setTitle("产品功能");
                BrowserActivity.launch((Activity) getContext(), params);
            });

            mBinding.btnPerms.setOnClickListener(v -> {
                BrowserActivityParams params = BrowserActivityParams.create()
                        .setUrl(nativeAd.getAppPermissionUrl())
                        .setTitle("权限列表");
                BrowserActivity.launch((Activity) getContext(), params);
            });
            mBinding.btnPrivacyPolicy.setOnClickListener(v -> {
                BrowserActivityParams params = BrowserActivityParams.create()
                        .setUrl(nativeAd.getAppPrivacyUrl())
                        .setTitle("隐私政策");
                BrowserActivity.launch((Activity) getContext(), params);
            });
        } else {
            // Non-download ads take their dislike button from the plain ad box. No call-to-action
            // id is set, and the detail strip is hidden.
            mBinding.comBoxDownload.setVisibility(View.GONE);
            mBinding.comBoxAdView.setVisibility(View.VISIBLE);
            mBinding.comBoxAdView.fillNativeAdData(nativeAd);
            builder.dislikeId(mBinding.comBoxAdView.getBtnMisLike().getId());
            mBinding.comBoxDownDetail.setVisibility(View.GONE);
        }

        // The download button is always listed as the creative view, even when its box is hidden
        // for non-download ads. The click list covers the whole card and its main parts.
        List<View> clickViewList = new ArrayList<>();
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(mBinding.comBoxDownload.getBtnDownload());

        clickViewList.add(this);
        clickViewList.add(mBinding.adView);
        clickViewList.add(mBinding.tvTitle);
        clickViewList.add(mBinding.ivThumb);
        clickViewList.add(mBinding.comBoxDownload);
        clickViewList.add(mBinding.comBoxAdView);

        //注册广告view交互，参数：1、activity  2、广告view  3、点击区域list  4、可点击创意view list 5、jj广告view包装整理对象
        nativeAd.registerViewForInteraction((Activity) getContext(), mBinding.getRoot(),
                clickViewList, creativeViewList, builder.build());

        // The helper is set in the first inflate, so after any fill it is non-null. The check
        // keeps the start call guarded anyway.
        if (nativeAd.isAnimStyle() && mImgAnimatorHelper != null) {
            mImgAnimatorHelper.start();
        }
    }

    public TopImgBottomTxtAdView setComboxDownButtonActionBgEnable(boolean enable) {
        mComboxDownButtonActionBgEnable = enable;
        return this;
    }

    /**
     * This stores the flag and returns this for chaining, the same as the other setter.
     */
    public TopImgBottomTxtAdView setComboxButtonActionBgEnable(boolean enable) {
        mComboxButtonActionBgEnable = enable;
        return this;
    }

    /**
     * On attach, this checks the parent's runtime class name against the named third-party
     * NativeAdContainer. The match is by exact class name, so a subclass of that container does
     * not match.
     */
    private final View.OnAttachStateChangeListener mOnAttachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewParent viewParent = v.getParent();
            if (viewParent != null && "com.qq.e.ads.nativ.widget.NativeAdContainer".equals(viewParent.getClass().getName())) {
                int left = mBinding.adView.getPaddingLeft();
                int top = mBinding.adView.getPaddingTop();
                int right = mBinding.adView.getPaddingRight();
                int bottom = mBinding.adView.getPaddingBottom();
                DebugLogUtil.d(TAG, "这是优量汇广告，刷新 adView paddingBottom, 解决优量汇广告标识问题");
                // The left, top and right padding are kept, and only the bottom is set to 20 dp in
                // pixels. For example, at a density of 3.0 that is 60 px, which leaves room at the
                // bottom for that container's ad label.
                mBinding.adView.setPadding(left, top, right, DensityUtils.dp2px(getContext(), 20));
                return;
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };
}
