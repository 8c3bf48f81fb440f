/*
 * Deprecated card for a native ad, with the title on top and a small image below. fillAdData
 * clears this view and inflates the layout once, into the ad's container if it has one, otherwise
 * into this view. It then fills the title, media, logo and action box, and registers the click
 * areas and a binder of child ids with the ad. Unlike the large-image card, the permission,
 * privacy, function, version and publisher ids come from views inside the download box. The
 * thumbnail size can also come from the card params. updateDownloadStatus writes download progress
 * onto the download button text, and destroy clears the ad's status listener.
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
import com.smart.system.infostream.databinding.SmartInfoNativeAdTopTxtBottomSmallImgBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.newscard.ImageSize;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

@Deprecated
public class TopTxtBottomSmallImgAdView extends AbsNativeAdView {
    static final String TAG = "TopTxtBottomImgAdView";

    /**
     * Created on the first fill and reused afterwards. updateDownloadStatus reads it without a
     * check, so it relies on a fill having run first.
     */
    private SmartInfoNativeAdTopTxtBottomSmallImgBinding mBinding;

    /**
     * On attach, if the parent's class name equals the fixed container name, only the inner ad
     * view's bottom padding is replaced, with 20dp.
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

    public TopTxtBottomSmallImgAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflates and styles only while mBinding is null; later calls move the layout under parent.
     */
    private void inflate(ViewGroup parent) {
        if (mBinding == null) {
            // Card params are applied only in this branch, so changes made to them after the first
            // fill never reach the existing binding.
            mBinding = SmartInfoNativeAdTopTxtBottomSmallImgBinding.inflate(LayoutInflater.from(getContext()), parent, true);

            if (mNewsCardParams != null) {
                Rect newsLayoutPadding = mNewsCardParams.getNewsLayoutPadding();
                if (newsLayoutPadding != null) {
                    mBinding.adView.setPadding(
                            newsLayoutPadding.left,
                            newsLayoutPadding.top,
                            newsLayoutPadding.right,
                            newsLayoutPadding.bottom);
                }
                // Width and height are written straight into the thumbnail's existing layout
                // params object before its first layout pass.
                ImageSize imageSize = mNewsCardParams.getImageSize();
                if (imageSize != null) {
                    ViewGroup.LayoutParams layoutParams = mBinding.vgThumb.getLayoutParams();
                    layoutParams.width = imageSize.getWidth();
                    layoutParams.height = imageSize.getHeight();
                }
                Integer imageCornerRadius = mNewsCardParams.getImageCornerRadius();
                if (imageCornerRadius != null) {
                    mBinding.vgThumb.setCornerRadius(imageCornerRadius);
                }
                // A value of zero or less means unset. The size is applied in pixels.
                int titleTextSize = mNewsCardParams.getTitleTextSize();
                if (titleTextSize > 0) {
                    mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                }
                Integer titleTextColor = mNewsCardParams.getTitleTextColor();
                if (titleTextColor != null) {
                    mBinding.tvTitle.setTextColor(titleTextColor);
                }

                int titleMaxLines = mNewsCardParams.getTitleMaxLines();
                // Changes max lines only for a positive value that differs from the layout's
                // current value.
                if (titleMaxLines > 0 && titleMaxLines != mBinding.tvTitle.getMaxLines()) {
                    mBinding.tvTitle.setMaxLines(titleMaxLines);
                }

                mBinding.comBoxDownload.refreshNewsCardParams(mNewsCardParams);
                mBinding.comBoxAdView.refreshNewsCardParams(mNewsCardParams);
            }

            // The debug button appears only when logcat logging is enabled.
            if (DebugLogUtil.isLogcatEnable()) {
                mBinding.btnDebug.setVisibility(VISIBLE);
                mBinding.btnDebug.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DensityUtils.printViewsTree(TAG, TopTxtBottomSmallImgAdView.this);
                        DebugLogUtil.d(TAG, "返回元素广告：%s", mNativeAd);
                    }
                });
            }
        } else {
            // The root must leave its old parent before it can be added to the new one.
            CommonUtils.removeFromParent(mBinding.getRoot());
            parent.addView(mBinding.getRoot());
        }
    }

    @Override
    public void destroy() {
        // Only detaches the status listener from the current ad. The binding and views stay in
        // place.
        if (mNativeAd != null) {
            mNativeAd.setNewsStatusListener(null);
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd ad) {
        super.fillAdData(ad);

        // A container from the ad holds the layout and is added to this view at full width. An
        // earlier fill's container or layout is removed first.
        ViewGroup thirdParteAdContainer = ad.getThirdParteAdContainer(getContext());
        // This also removes the root attached directly to this view by an earlier fill.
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


        // The app-info ids point at views inside the download box, which this layout has instead
        // of a separate strip.
        JJAdNativeBaseViewBinder.Builder binderBuilder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_ad_img_txt)
                .mainImageId(mBinding.ivThumb.getId())
                .titleId(mBinding.tvTitle.getId())
                .setPermissonId(mBinding.comBoxDownload.getBtnAppPermission().getId())
                .setPrivacyId(mBinding.comBoxDownload.getBtnAppPrivacy().getId())
                .setFunctionId(mBinding.comBoxDownload.getAppFunction().getId())
                .setAppVersionId(mBinding.comBoxDownload.getAppVersion().getId())
                .setAppDevelopId(mBinding.comBoxDownload.getTvAppPublisher().getId())
                ;

        // 填充广告数据


        // 广告标题
        mBinding.tvTitle.setText(getTitle(ad));

        // 广告封面图
        View videoView = ad.getVideoView();
        // A video hides the thumbnail. It is detached from any old parent and added to fill the
        // emptied container.
        if (videoView != null) {
            mBinding.videoViewContainer.setVisibility(VISIBLE);
            mBinding.ivThumb.setVisibility(GONE);
            mBinding.videoViewContainer.removeAllViews();
            CommonUtils.removeFromParent(videoView);
            mBinding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mBinding.videoViewContainer.setVisibility(GONE);
            mBinding.ivThumb.setVisibility(VISIBLE);
            String imageUrl = CommonUtils.getListIndex(ad.getImageUrlList(), 0);
            DebugLogUtil.d(TAG, "fillAdData imageUrl:" + imageUrl);

            // Glide loads the image with the application context, so the request is not tied to
            // this view's or the activity's lifecycle. An empty URL starts no load at all.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(SmartInfoStream.getAppCtx()).load(imageUrl).into(mBinding.ivThumb);
            }
        }

        // 广告LOGO 支持网络图片、Bitmap和资源ID三种
        Integer adLogoResId = ad.getAdLogoResId();
        String adLogoUrl = ad.getAdLogoUrl();
        Bitmap bmpLogo = ad.getAdLogo();
        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // Resource id wins over bitmap, and bitmap wins over URL. With no logo at all, the
        // container id is handed to the binder instead.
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
                    .setPermissonId(mBinding.comBoxDownload.getBtnAppPermission().getId())
                    .setFunctionId(mBinding.comBoxDownload.getAppFunction().getId())
                    .setPrivacyId(mBinding.comBoxDownload.getBtnAppPrivacy().getId())
                    .setAppVersionId(mBinding.comBoxDownload.getAppVersion().getId())
                    .dislikeId(mBinding.comBoxDownload.getBtnMisLike().getId())
            ;

            mBinding.comBoxAdView.setVisibility(GONE);
        } else {
            mBinding.comBoxDownload.setVisibility(GONE);
            mBinding.comBoxAdView.setVisibility(VISIBLE);
            mBinding.comBoxAdView.fillNativeAdData(ad);
            binderBuilder.dislikeId(mBinding.comBoxAdView.getBtnMisLike().getId());
        }

        ArrayList<View> clickViewList = new ArrayList<>();
        ArrayList<View> creativeViewList = new ArrayList<>();
        // The download button is listed as a creative view whether or not its box is visible.
        creativeViewList.add(mBinding.comBoxDownload.getBtnDownload());

        clickViewList.add(this);
        clickViewList.add(mBinding.adView);
        clickViewList.add(mBinding.tvTitle);
        clickViewList.add(mBinding.ivThumb);
        clickViewList.add(mBinding.comBoxDownload);
        clickViewList.add(mBinding.comBoxAdView);
        clickViewList.add(mBinding.videoViewClickStub);
        // 设置可点击的区域
        ad.registerViewForInteraction((Activity) getContext(), mBinding.getRoot(), clickViewList, creativeViewList, binderBuilder.build());
    }

    @Override
    protected void updateDownloadStatus(AppDownStatus status, int progress) {
        // AppDownStatus.getBtnText turns the status and progress into the button label.
        // Non-download ads still update this hidden button.
        mBinding.comBoxDownload.getBtnDownload().setText(AppDownStatus.getBtnText(status, progress));
    }
}
