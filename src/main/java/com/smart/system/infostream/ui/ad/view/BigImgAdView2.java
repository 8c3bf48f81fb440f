/*
 * Shows a native ad as a large-image news card. fillAdData places the layout either inside the ad
 * SDK's own container or directly in this view, then fills in the title, the video or image, and
 * the ad logo. It then shows either an app-download box or a plain ad box, and finally registers
 * the click views and a view binder with the ad. inflate builds the binding on the first call and
 * reuses it afterwards. The two combo-button setters store a flag and apply it once the binding
 * exists, so they work before or after the first fill.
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
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.adless.AdlessHelper;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.data.InfoDataModel;
import com.smart.system.infostream.databinding.SmartInfoNativeAdBigImg2Binding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ViewAnimatorRunningHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述：新闻广告-大图
 */

public class BigImgAdView2 extends AbsNativeAdView {
    /**
     * Null until the first fillAdData calls inflate; the two setters check for null, but the other
     * code assumes a fill has already happened.
     */
    private SmartInfoNativeAdBigImg2Binding mBinding;
    /**
     * Kept so that a value set before the layout exists is still applied, because inflate passes
     * both flags back through their setters.
     */
    private boolean mComboxDownButtonActionBgEnable = true;
    private boolean mComboxButtonActionBgEnable = true;
    /**
     * Created in inflate around the thumbnail container; fillAdData starts it only for ads with
     * the anim style.
     */
    private ViewAnimatorRunningHelper mImgAnimatorHelper;
    /**
     * When attached to a parent whose class name equals the given SDK container, keeps the left,
     * top and right padding and sets the bottom padding to 20dp. Going by the log text, this makes
     * room for that SDK's ad mark. The match is on the class name string, so no type from that SDK
     * is needed here.
     */
    private View.OnAttachStateChangeListener mOnAttachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewParent parent = v.getParent();
            if (parent != null && "com.qq.e.ads.nativ.widget.NativeAdContainer".equals(parent.getClass().getName())) {
                int paddingLeft = mBinding.adView.getPaddingLeft();
                int paddingTop = mBinding.adView.getPaddingTop();
                int paddingRight = mBinding.adView.getPaddingRight();
                int paddingBottom = mBinding.adView.getPaddingBottom();
                DebugLogUtil.d(TAG, "这是优量汇广告，刷新 adView paddingBottom, 解决优量汇广告标识问题");
                mBinding.adView.setPadding(paddingLeft, paddingTop, paddingRight, DensityUtils.dp2px(getContext(), 20));
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    public BigImgAdView2(@NonNull Context context) {
        super(context);
    }

    /**
     * fillAdData calls this with either the SDK container or this view. With attachToParent set to
     * true, the inflated root is added to rootView directly.
     */
    private void inflate(ViewGroup rootView) {
        // The layout is inflated only once. Later calls keep the first binding and move it into
        // the rootView passed in. The view and card params are also read only at this point.
        if (mBinding == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            mBinding = SmartInfoNativeAdBigImg2Binding.inflate(inflater, rootView, true);

            // Draws a gradient from half-transparent black to fully transparent behind the
            // download detail strip.
            DrawableCreater.create(getContext())
                    .setColors(new int[]{0x80000000, 0x00000000})
                    .applyTo(mBinding.comBoxDownDetail);

            // Gives the ad-free button a 7dp rounded fill of half-transparent black with a 1dp
            // half-white stroke.
            DrawableCreater.create(getContext())
                    .setCornerRadiusDp(7)
                    .setSolidColor(0x80000000)
                    .setStrokeColor(0x80FFFFFF)
                    .setStrokeWidth(DensityUtils.dp2px(getContext(), 1))
                    .applyTo(mBinding.btnAdless);

            mBinding.btnAdless.setOnClickListener(this);
            // The ad-free button appears only if the settings support it, debug mode is off, and
            // the combo model is not empty.
            boolean showAdless = SmartInfoStream.getInfoGlobalSettings().isSupportAdlessFunction() && !CommonLibConfig.isDebugEnabled() && !InfoDataModel.getComboModel().isEmptyCombo();
            mBinding.btnAdless.setVisibility(showAdless ? View.VISIBLE : View.GONE);
            // Applies flags that callers stored before the binding existed.
            setComboxDownButtonActionBgEnable(mComboxDownButtonActionBgEnable);
            setComboxButtonActionBgEnable(mComboxButtonActionBgEnable);

            // Builds the scale animation now; it is not started until fillAdData decides it is
            // needed.
            mImgAnimatorHelper = new ViewAnimatorRunningHelper(mBinding.thumbCntr, Utils.buildScaleAnim(mBinding.thumbCntr));

            // 应用广告View参数
            if (mNativeNewsAdViewParams != null) {
                // Ad view params are given to the combo boxes first, so the news card params below
                // reach them afterwards.
                mBinding.comBoxDownload.refreshNewsCardParams(mNativeNewsAdViewParams);
                mBinding.comBoxAdView.refreshNewsCardParams(mNativeNewsAdViewParams);
            }

            // 应用新闻卡片布局参数
            if (mNewsCardParams != null) {
                Rect padding = mNewsCardParams.getNewsLayoutPadding();
                if (padding != null) {
                    mBinding.adView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                }
                // Text size is in pixels, and a value of 0 or less leaves the layout's size as it
                // is.
                int textSize = mNewsCardParams.getTitleTextSize();
                if (textSize > 0) {
                    mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                Integer textColor = mNewsCardParams.getTitleTextColor();
                if (textColor != null) {
                    mBinding.tvTitle.setTextColor(textColor);
                }
                int maxLines = mNewsCardParams.getTitleMaxLines();
                // Sets max lines only when the value is positive and differs from the current one,
                // so a value of 0 keeps the layout default.
                if (maxLines > 0 && maxLines != mBinding.tvTitle.getMaxLines()) {
                    mBinding.tvTitle.setMaxLines(maxLines);
                }

                mBinding.comBoxDownload.refreshNewsCardParams(mNewsCardParams);
                mBinding.comBoxAdView.refreshNewsCardParams(mNewsCardParams);

                // 处理图片圆角
                Integer cornerRadius = mNewsCardParams.getImageCornerRadius();
                if (cornerRadius != null) {
                    mBinding.thumbCntr.setCornerRadius(cornerRadius);
                }

            }

            // Only with logcat enabled, a debug button prints the view tree and the current ad
            // when tapped.
            if (DebugLogUtil.isLogcatEnable()) {
                mBinding.btnDebug.setVisibility(View.VISIBLE);
                mBinding.btnDebug.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DensityUtils.printViewsTree(TAG, BigImgAdView2.this);
                        DebugLogUtil.d(TAG, "返回元素广告：%s", mNativeAd);
                    }
                });
            }
        } else {
            // A view that still has a parent cannot be added to another, and Android would throw,
            // so the root is detached first.
            CommonUtils.removeFromParent(mBinding.getRoot());
            rootView.addView(mBinding.getRoot());
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd nativeAd) {
        // After the superclass stores the ad, every fill rebuilds the view hierarchy and
        // re-registers the ad. The casts to Activity here require the context to be an Activity.
        super.fillAdData(nativeAd);

        // 取得第三方广告容器
        ViewGroup adContainer = nativeAd.getThirdParteAdContainer(getContext());
        // With a third-party container, the layout goes inside it and the container is added to
        // this view. Child clipping is turned off on the container. An earlier fill's container or
        // layout is removed first.
        removeAllViews();
        if (adContainer != null) {
            adContainer.setClipChildren(false);
            // 在第三方广告容器中加载布局
            inflate(adContainer);
            // The container fills the width and wraps its content in height.
            addView(adContainer, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            inflate(this);
        }

        // The binder starts with a layout resource and the ids of the shown views. The download
        // branch below sets some of the same ids again, with the same values.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_ad_big_img)
                .mainImageId(mBinding.ivThumb.getId())
                .titleId(mBinding.tvTitle.getId())
                .setPermissonId(mBinding.btnPerms.getId())
                .setPrivacyId(mBinding.btnPrivacyPolicy.getId())
                .setFunctionId(mBinding.btnFunction.getId())
                .setAppVersionId(mBinding.tvAppVer.getId())
                .setAppDevelopId(mBinding.tvAppPublisher.getId());

        // 标题
        mBinding.tvTitle.setText(getTitle(nativeAd));

        // 视频
        View videoView = nativeAd.getVideoView();
        // A video replaces the thumbnail. The container is cleared and the video is detached from
        // any old parent, so a video view reused across fills can be added without error.
        if (videoView != null) {
            mBinding.videoViewContainer.setVisibility(VISIBLE);
            mBinding.ivThumb.setVisibility(GONE);
            ViewGroup.LayoutParams videoParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mBinding.videoViewContainer.removeAllViews();
            CommonUtils.removeFromParent(videoView);
            mBinding.videoViewContainer.addView(videoView, videoParams);
        } else {
            mBinding.videoViewContainer.setVisibility(GONE);
            mBinding.ivThumb.setVisibility(VISIBLE);

            // 图片
            List<String> mediaImage = nativeAd.getImageUrlList();
            // Only the first URL in the list is used.
            String imageUrl = CommonUtils.getListIndex(mediaImage, 0);
            DebugLogUtil.d(TAG, "fillAdData imageUrl:%s", imageUrl);
            Utils.fillImage(TAG, imageUrl, mBinding.ivThumb, mBinding.ivThumbBlur, new float[]{0f, 0.99f});
        }

        // 广告标识
        Integer adLogoResId = nativeAd.getAdLogoResId();
        String adLogoUrl = nativeAd.getAdLogoUrl();
        Bitmap bmpLogo = nativeAd.getAdLogo();
        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // Logo priority is resource id, then bitmap, then URL. Only when all three are missing is
        // the logo container's id handed to the binder instead; that branch does not change the
        // container's visibility.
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
            builder.logoLayoutId(mBinding.adLogoCntr.getId());
        }

        // 下载信息
        if (nativeAd.isAppDownload()) {
            mBinding.comBoxDownload.setVisibility(VISIBLE);
            mBinding.comBoxDownload.fillNativeAdData(nativeAd);
            mBinding.comBoxDownload.setOnComBoxDownloadClickListener(this);
            builder.callToActionId(mBinding.comBoxDownload.getBtnDownload().getId())
                    .setPermissonId(mBinding.btnPerms.getId())
                    .setFunctionId(mBinding.btnFunction.getId())
                    .setPrivacyId(mBinding.btnPrivacyPolicy.getId())
                    .setAppVersionId(mBinding.tvAppVer.getId())
                    .dislikeId(mBinding.comBoxDownload.getBtnMisLike().getId());

            mBinding.comBoxAdView.setVisibility(GONE);
            mBinding.comBoxDownDetail.setVisibility(VISIBLE);
            mBinding.tvAppPublisher.setText(nativeAd.getAppPublisher());
            mBinding.tvAppVer.setText(nativeAd.getAppVersion());
            mBinding.btnFunction.setOnClickListener(v -> {
                BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().url(nativeAd.getAppFunctionUrl()).title("产品功能"));
            });
            mBinding.btnPerms.setOnClickListener(v -> {
                BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().url(nativeAd.getAppPermissionUrl()).title("权限列表"));
            });
            mBinding.btnPrivacyPolicy.setOnClickListener(v -> {
                BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().url(nativeAd.getAppPrivacyUrl()).title("隐私政策"));
            });

        } else {
            // For other ads only the plain box is shown, and the binder gets no call-to-action id.
            mBinding.comBoxDownload.setVisibility(GONE);
            mBinding.comBoxAdView.setVisibility(VISIBLE);
            mBinding.comBoxAdView.fillNativeAdData(nativeAd);
            builder.dislikeId(mBinding.comBoxAdView.getBtnMisLike().getId());

            mBinding.comBoxDownDetail.setVisibility(GONE);
        }

        // The creative list always holds the download button, even when the download box is
        // hidden. Clicks are taken on this view, the card root, the title, the image, both boxes
        // and the video click stub.
        ArrayList<View> clickViewList = new ArrayList<>();
        ArrayList<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(mBinding.comBoxDownload.getBtnDownload());
        clickViewList.add(BigImgAdView2.this);
        clickViewList.add(mBinding.adView);
        clickViewList.add(mBinding.tvTitle);
        clickViewList.add(mBinding.ivThumb);
        clickViewList.add(mBinding.comBoxDownload);
        clickViewList.add(mBinding.comBoxAdView);
        clickViewList.add(mBinding.videoViewClickStub);
        // Registers with the binding root, which may sit inside the SDK container rather than
        // directly in this view.
        nativeAd.registerViewForInteraction((Activity) getContext(), mBinding.getRoot(), clickViewList, creativeViewList, builder.build());

        // The helper exists after any inflate, so in practice the ad's anim style decides whether
        // the animation starts.
        if (nativeAd.isAnimStyle() && mImgAnimatorHelper != null) {
            mImgAnimatorHelper.start();
        }
    }

    /**
     * The superclass handles the click first; a tap on the ad-free button then also opens its
     * dialog with the source tag "adCorner".
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.btnAdless) {
            AdlessHelper.showDialogWhenClickBtnAdless(getContext(), "adCorner");
        }
    }

    /**
     * Returns this for chaining. The value is stored and applied to the plain ad box now if it
     * exists, or else in inflate.
     */
    @Deprecated
    public BigImgAdView2 setComboxButtonActionBgEnable(boolean comboxButtonActionBgEnable) {
        mComboxButtonActionBgEnable = comboxButtonActionBgEnable;
        if (mBinding != null) {
            mBinding.comBoxAdView.setBtnActionBgEnable(mComboxButtonActionBgEnable);
        }
        return this;
    }

    /**
     * Same pattern as above, applied to the download box's action button.
     */
    @Deprecated
    public BigImgAdView2 setComboxDownButtonActionBgEnable(boolean comboxDownButtonActionBgEnable) {
        mComboxDownButtonActionBgEnable = comboxDownButtonActionBgEnable;
        if (mBinding != null) {
            mBinding.comBoxDownload.setBtnActionBgEnable(mComboxDownButtonActionBgEnable);
        }
        return this;
    }
}
