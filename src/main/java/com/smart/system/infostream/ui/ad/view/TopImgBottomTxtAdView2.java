/*
 * Renders a native ad as a card with a large image or video on top and the title and an action box
 * below, then hands the layout to the ad for click handling. fillAdData drives everything: it
 * clears this view and inflates the layout once, into the ad's own container when the ad supplies
 * one and otherwise into this view. It then fills the title, media, logo and either the download
 * box or the generic box, collects child ids in a view binder, and calls
 * registerViewForInteraction. Styling from mNativeNewsAdViewParams and mNewsCardParams is applied
 * only at first inflation, so both must be set before the first fill. The two action-background
 * flags live in fields so that a setter called before inflation still takes effect.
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
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.infostream.R;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoNativeAdTopImgBottomTxt2Binding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ViewAnimatorRunningHelper;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class TopImgBottomTxtAdView2 extends AbsNativeAdView {

    /**
     * Null until the first fill. After that the same binding is reused by every fill, which only
     * re-parents its root and refills its child views.
     */
    private SmartInfoNativeAdTopImgBottomTxt2Binding mBinding;
    /**
     * Scale animation on the thumbnail container. It is created together with the binding and
     * started only for ads that report an animated style.
     */
    private ViewAnimatorRunningHelper mImgAnimatorHelper;

    /**
     * Both flags default to true and are stored so that values set before inflation can be
     * replayed once the binding exists.
     */
    private boolean mComboxDownButtonActionBgEnable = true;
    private boolean mComboxButtonActionBgEnable = true;

    public TopImgBottomTxtAdView2(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflates only while mBinding is null; later calls move the layout under the parent they
     * pass. The layout is attached to parent directly.
     */
    private void inflate(ViewGroup parent) {
        if (mBinding == null) {
            // attachToParent is true, so the new root is added to parent right away. The else
            // branch below has to re-add it by hand instead.
            mBinding = SmartInfoNativeAdTopImgBottomTxt2Binding.inflate(LayoutInflater.from(getContext()), parent, true);

            // Vertical gradient behind the download detail strip, from half-transparent black to
            // fully transparent (ARGB values).
            DrawableCreater.create(getContext())
                    .setColors(new int[]{0x80000000, 0x00000000})
                    .applyTo(mBinding.comBoxDownDetail);

            // Replays the stored flags, because the setters skip the views while mBinding is still
            // null.
            setComboxDownButtonActionBgEnable(mComboxDownButtonActionBgEnable);
            setComboxButtonActionBgEnable(mComboxButtonActionBgEnable);

            mImgAnimatorHelper = new ViewAnimatorRunningHelper(mBinding.thumbCntr, Utils.buildScaleAnim(mBinding.thumbCntr));

            // Ad-view params go to both action boxes first, and the card params below are passed
            // to the same two boxes afterwards.
            if (mNativeNewsAdViewParams != null) {
                mBinding.comBoxDownload.refreshNewsCardParams(mNativeNewsAdViewParams);
                mBinding.comBoxAdView.refreshNewsCardParams(mNativeNewsAdViewParams);
            }

            if (mNewsCardParams != null) {
                Rect newsLayoutPadding = mNewsCardParams.getNewsLayoutPadding();
                if (newsLayoutPadding != null) {
                    mBinding.adView.setPadding(
                            newsLayoutPadding.left,
                            newsLayoutPadding.top,
                            newsLayoutPadding.right,
                            newsLayoutPadding.bottom);
                }
                Integer imageCornerRadius = mNewsCardParams.getImageCornerRadius();
                if (imageCornerRadius != null) {
                    mBinding.thumbCntr.setCornerRadius(imageCornerRadius);
                }
                int titleTextSize = mNewsCardParams.getTitleTextSize();
                // A value of zero or less means unset. The size is applied as raw pixels, not as
                // sp.
                if (titleTextSize > 0) {
                    mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                }
                Integer titleTextColor = mNewsCardParams.getTitleTextColor();
                if (titleTextColor != null) {
                    mBinding.tvTitle.setTextColor(titleTextColor);
                }

                int titleMaxLines = mNewsCardParams.getTitleMaxLines();
                // Max lines change only when the value is positive and differs from the layout's
                // current value.
                if (titleMaxLines > 0 && titleMaxLines != mBinding.tvTitle.getMaxLines()) {
                    mBinding.tvTitle.setMaxLines(titleMaxLines);
                }

                mBinding.comBoxDownload.refreshNewsCardParams(mNewsCardParams);
                mBinding.comBoxAdView.refreshNewsCardParams(mNewsCardParams);
            }

            // The debug button is shown only when logcat logging is on. Tapping it logs this
            // view's tree and the current ad.
            if (DebugLogUtil.isLogcatEnable()) {
                mBinding.btnDebug.setVisibility(VISIBLE);
                mBinding.btnDebug.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DensityUtils.printViewsTree(TAG, TopImgBottomTxtAdView2.this);
                        DebugLogUtil.d(TAG, "返回元素广告：%s", mNativeAd);
                    }
                });
            }
        } else {
            // The reused root is detached from its previous parent first, because Android refuses
            // to add a view that still has a parent.
            CommonUtils.removeFromParent(mBinding.getRoot());
            parent.addView(mBinding.getRoot());
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd ad) {
        super.fillAdData(ad);

        // A container from the ad holds the layout and becomes a child of this view at full width.
        // An earlier fill's container or layout is removed first.
        ViewGroup thirdParteAdContainer = ad.getThirdParteAdContainer(getContext());
        // This also drops the root that inflate(this) attached on an earlier fill, which is why
        // inflate's else branch can safely re-add it.
        removeAllViews();
        if (thirdParteAdContainer != null) {
            // 三方广告数据使用三方容器
            inflate(thirdParteAdContainer);
            addView(thirdParteAdContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            inflate(this);
        }


        // Holds the ids for the title, image and app-info views. The branches below add the logo,
        // call-to-action and dislike ids depending on the ad.
        JJAdNativeBaseViewBinder.Builder binderBuilder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_ad_big_img)
                .mainImageId(mBinding.ivThumb.getId())
                .titleId(mBinding.tvTitle.getId())
                .setPermissonId(mBinding.btnPerms.getId())
                .setPrivacyId(mBinding.btnPrivacyPolicy.getId())
                .setFunctionId(mBinding.btnFunction.getId())
                .setAppVersionId(mBinding.tvAppVer.getId())
                .setAppDevelopId(mBinding.tvAppPublisher.getId())
                ;

        // 填充广告数据


        // 广告标题
        mBinding.tvTitle.setText(getTitle(ad));

        // 广告封面图
        View videoView = ad.getVideoView();
        // A video replaces the thumbnail. The container is emptied and the video is detached from
        // any old parent, then added to fill the container.
        if (videoView != null) {
            mBinding.videoViewContainer.setVisibility(VISIBLE);
            mBinding.ivThumb.setVisibility(GONE);
            mBinding.videoViewContainer.removeAllViews();
            CommonUtils.removeFromParent(videoView);
            mBinding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mBinding.videoViewContainer.setVisibility(GONE);
            mBinding.ivThumb.setVisibility(VISIBLE);
            // Only the first image URL is used. It is passed to fillImage together with the blur
            // view and a two-value float array.
            String imageUrl = CommonUtils.getListIndex(ad.getImageUrlList(), 0);
            DebugLogUtil.d(TAG, "fillAdData imageUrl:%s", imageUrl);

            Utils.fillImage(TAG, imageUrl, mBinding.ivThumb, mBinding.ivThumbBlur, new float[]{0.0F, 0.99F});
        }

        // 广告LOGO 支持网络图片、Bitmap和资源ID三种
        Integer adLogoResId = ad.getAdLogoResId();
        String adLogoUrl = ad.getAdLogoUrl();
        Bitmap bmpLogo = ad.getAdLogo();
        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // Logo sources are tried in the order resource id, bitmap, URL, and the first one present
        // wins. For example, an ad with both a bitmap and a URL shows the bitmap. When none is
        // present, the container's visibility is left unchanged and its id goes to the binder
        // instead.
        if (adLogoResId != null) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            mBinding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            mBinding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(mBinding.ivAdLogo);
        } else {
            binderBuilder.logoLayoutId(mBinding.adLogoCntr.getId());
        }

        // 广告行为按钮
        if (ad.isAppDownload()) {
            mBinding.comBoxDownload.setVisibility(VISIBLE);
            mBinding.comBoxDownload.fillNativeAdData(ad);
            mBinding.comBoxDownload.setOnComBoxDownloadClickListener(this);
            binderBuilder.callToActionId(mBinding.comBoxDownload.getBtnDownload().getId())
                    .setPermissonId(mBinding.btnPerms.getId())
                    .setFunctionId(mBinding.btnFunction.getId())
                    .setPrivacyId(mBinding.btnPrivacyPolicy.getId())
                    .setAppVersionId(mBinding.tvAppVer.getId())
                    .dislikeId(mBinding.comBoxDownload.getBtnMisLike().getId())
            ;

            mBinding.comBoxAdView.setVisibility(GONE);

            mBinding.comBoxDownDetail.setVisibility(VISIBLE);
            mBinding.tvAppPublisher.setText(ad.getAppPublisher());
            mBinding.tvAppVer.setText(ad.getAppVersion());
            // Each link button opens the in-app browser with its own URL and title. The context is
            // cast to Activity, so this view must be built with an Activity context.
            mBinding.btnFunction.setOnClickListener(v -> {
                Activity activity = (Activity)getContext();
                BrowserActivityParams params = BrowserActivityParams
                        .create()
                        .setUrl(ad.getAppFunctionUrl())
                        .setTitle("产品功能");
                BrowserActivity.start(activity, params);
            });
            mBinding.btnPerms.setOnClickListener(v -> {
                Activity activity = (Activity)getContext();
                BrowserActivityParams params = BrowserActivityParams
                        .create()
                        .setUrl(ad.getAppPermissionUrl())
                        .setTitle("权限列表");
                BrowserActivity.start(activity, params);
            });
            mBinding.btnPrivacyPolicy.setOnClickListener(v -> {
                Activity activity = (Activity)getContext();
                BrowserActivityParams params = BrowserActivityParams
                        .create()
                        .setUrl(ad.getAppPrivacyUrl())
                        .setTitle("隐私政策");
                BrowserActivity.start(activity, params);
            });
        } else {
            mBinding.comBoxDownload.setVisibility(GONE);
            mBinding.comBoxAdView.setVisibility(VISIBLE);
            mBinding.comBoxAdView.fillNativeAdData(ad);
            binderBuilder.dislikeId(mBinding.comBoxAdView.getBtnMisLike().getId());

            mBinding.comBoxDownDetail.setVisibility(GONE);
        }

        // The download button is always listed as a creative view, including for non-download ads
        // whose download box is hidden.
        ArrayList<View> clickViewList = new ArrayList<>();
        ArrayList<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(mBinding.comBoxDownload.getBtnDownload());

        // The whole card, the inner ad view, the title, the image, both action boxes and the video
        // click stub are all registered as click areas.
        clickViewList.add(this);
        clickViewList.add(mBinding.adView);
        clickViewList.add(mBinding.tvTitle);
        clickViewList.add(mBinding.ivThumb);
        clickViewList.add(mBinding.comBoxDownload);
        clickViewList.add(mBinding.comBoxAdView);
        clickViewList.add(mBinding.videoViewClickStub);
        // 设置可点击的区域
        ad.registerViewForInteraction((Activity) getContext(), mBinding.getRoot(), clickViewList, creativeViewList, binderBuilder.build());

        // The null check guards the helper, which only exists once inflate has created the
        // binding.
        if (ad.isAnimStyle()) {
            if (mImgAnimatorHelper != null) {
                mImgAnimatorHelper.start();
            }
        }
    }


    /**
     * On attach, if the parent's class name equals the fixed container name, the inner ad view's
     * bottom padding is set to 20dp. Left, top and right padding are kept as they are.
     */
    private OnAttachStateChangeListener mOnAttachStateChangeListener = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewParent viewParent = v.getParent();
            if (viewParent != null) {
                String className = viewParent.getClass().getName();
                // 优量汇广告
                if ("com.qq.e.ads.nativ.widget.NativeAdContainer".equals(className)) {
                    int paddingLeft = mBinding.adView.getPaddingLeft();
                    int paddingTop = mBinding.adView.getPaddingTop();
                    int paddingRight = mBinding.adView.getPaddingRight();
                    int paddingBottom = mBinding.adView.getPaddingBottom();
                    DebugLogUtil.d(TAG, "这是优量汇广告，刷新 adView paddingBottom, 解决优量汇广告标识问题");
                    mBinding.adView.setPadding(paddingLeft, paddingTop, paddingRight, DensityUtils.dp2px(getContext(),20));
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    /**
     * Stores the flag and applies it to the download box at once if the binding exists. Returns
     * this for chaining.
     */
    public TopImgBottomTxtAdView2 setComboxDownButtonActionBgEnable(boolean enable) {
        mComboxDownButtonActionBgEnable = enable;
        if (mBinding != null) {
            mBinding.comBoxDownload.setBtnActionBgEnable(enable);
        }
        return this;
    }

    /**
     * Same as the setter above, but for the generic action box.
     */
    public TopImgBottomTxtAdView2 setComboxButtonActionBgEnable(boolean enable) {
        mComboxButtonActionBgEnable = enable;
        if (mBinding != null) {
            mBinding.comBoxAdView.setBtnActionBgEnable(enable);
        }
        return this;
    }
}
