/*
 * Renders one native ad as a portrait-style big image card with a title, an image or the ad's own
 * video view, a logo, and a bottom box chosen by ad type. fillAdData drives everything. It first
 * puts the layout either into the ad's third-party container (which is then added to this view) or
 * straight into this view. It then fills the views, builds the view binder and registers clickable
 * and creative views with the ad. The layout is inflated only on the first fill, and the card
 * parameters and button-background flags are applied at that moment. Later fills reuse the same
 * binding and move its root into the new target.
 */
package com.smart.system.infostream.ui.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.adless.AdlessHelper;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.nativeAd.BlurTransformation;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.data.InfoDataModel;
import com.smart.system.infostream.databinding.SmartInfoNativeAdBigProtraitImgBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ViewAnimatorRunningHelper;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * 竖版大图广告样式。
 */
public class BigPortraitImgAdView extends AbsNativeAdView {

    /**
     * Null until the first fill; the two button-background setters check this before touching any
     * view.
     */
    private SmartInfoNativeAdBigProtraitImgBinding mBinding;
    /**
     * Scale animation on the thumbnail container. It is created once at first inflation and
     * started only for ads whose style is animated.
     */
    private ViewAnimatorRunningHelper mImgAnimatorHelper;
    /**
     * Stored so that a value set before the first fill is still applied when the layout is
     * inflated; the same holds for the next flag.
     */
    private boolean mComboxDownButtonActionBgEnable = true;
    private boolean mComboxButtonActionBgEnable = true;

    /**
     * When this view is attached directly under a container whose class name matches a specific
     * third-party class, the root's bottom padding is raised to leave room for that container's
     * own ad mark.
     */
    private OnAttachStateChangeListener mOnAttachStateChangeListener = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // 这是腾讯广告样式。
            ViewParent parent = v.getParent();
            if(parent != null && "com.qq.e.ads.nativ.widget.NativeAdContainer".equals(parent.getClass().getName())) {
                int left = mBinding.adView.getPaddingLeft();
                int top = mBinding.adView.getPaddingTop();
                int right = mBinding.adView.getPaddingRight();
                int bottom = mBinding.adView.getPaddingBottom();

                DebugLogUtil.d(TAG, "这是优量汇广告，刷新 adView paddingBottom, 解决优量汇广告标识问题");

                // Left, top and right padding are kept as they are; only the bottom becomes 20dp,
                // replacing any padding set from the card parameters.
                mBinding.adView.setPadding(left,  top, right, DensityUtils.dp2px(getContext(), 20));
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

	public BigPortraitImgAdView(@NonNull Context context) {
		super(context);
	}

	/**
	 * On the first call this inflates into target and applies all one-time styling, listeners and
	 * card parameters. Parameters that change after the first fill are therefore not reapplied
	 * here; a later call only reparents the existing root.
	 */
	private void inflate(ViewGroup target) {
        if (mBinding == null) {
            mBinding = SmartInfoNativeAdBigProtraitImgBinding.inflate(LayoutInflater.from(getContext()), target, true);
            // Two-color gradient background behind the download detail row, from half-transparent
            // black to fully transparent.
            DrawableCreater.create(getContext()).setColors(new int[]{0x80000000, 0x00000000}).applyTo(mBinding.comBoxDownDetail);
            DrawableCreater.create(getContext())
                .setCornerRadiusDp(7)
                .setSolidColor(0x80000000)
                .setStrokeColor(0x80ffffff)
                .setStrokeWidth(DensityUtils.dp2px(getContext(), 1))
                .applyTo(mBinding.btnAdless);
            mBinding.btnAdless.setOnClickListener(this);
            // The ad-removal button shows only if the global settings support it, debug mode is
            // off, and the combo model is not empty; otherwise it is GONE.
            mBinding.btnAdless.setVisibility(
                    (SmartInfoStream.getInfoGlobalSettings().isSupportAdlessFunction()
                            && !CommonLibConfig.isDebugEnabled()
                            && ! InfoDataModel.getComboModel().isEmptyCombo()) ? VISIBLE : GONE);

            // Pushes any flag values set before inflation down to the two bottom boxes, now that
            // they exist.
            setComboxDownButtonActionBgEnable(mComboxDownButtonActionBgEnable);
            setComboxButtonActionBgEnable(mComboxButtonActionBgEnable);

            mImgAnimatorHelper = new ViewAnimatorRunningHelper(mBinding.thumbCntr, Utils.buildScaleAnim(mBinding.thumbCntr));

            // Native ad view params are applied to both boxes before the news card params, so when
            // both are present the card params are refreshed last.
            if (mNativeNewsAdViewParams != null) {
                mBinding.comBoxDownload.refreshNewsCardParams(mNativeNewsAdViewParams);
                mBinding.comBoxAdView.refreshNewsCardParams(mNativeNewsAdViewParams);
            }

            if(mNewsCardParams != null) {
                // 设置内边距。
                Rect padding = mNewsCardParams.getNewsLayoutPadding();
                // Each card setting is applied only when present or positive; otherwise the
                // layout's own values stay. For example, a title size of 0 leaves the XML text
                // size in place.
                if(padding != null) {
                    int left = padding.left;
                    int top = padding.top;
                    int right = padding.right;
                    int bottom = padding.bottom;
                    mBinding.adView.setPadding(left, top, right, bottom);
                }

                // 【标题】大小
                int textSize = mNewsCardParams.getTitleTextSize();
                if (textSize > 0) {
                    mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }

                // 【标题】颜色
                Integer textColor = mNewsCardParams.getTitleTextColor();
                if (textColor != null) {
                    mBinding.tvTitle.setTextColor(textColor);
                }

                // 【标题】显示行数
                int titleMaxLines = mNewsCardParams.getTitleMaxLines();
                // setMaxLines is skipped when the value already matches, which avoids a needless
                // relayout.
                if (titleMaxLines > 0 && titleMaxLines != mBinding.tvTitle.getMaxLines()) {
                    mBinding.tvTitle.setMaxLines(titleMaxLines);
                }
                mBinding.comBoxDownload.refreshNewsCardParams(mNewsCardParams);
                mBinding.comBoxAdView.refreshNewsCardParams(mNewsCardParams);

                // 图片圆角
                Integer cornerRadius = mNewsCardParams.getImageCornerRadius();
                if(cornerRadius != null) {
                    mBinding.thumbCntr.setCornerRadius(cornerRadius);
                }
            }

            // The debug button exists only while logcat logging is on. It dumps this view's tree
            // and logs the current ad.
            if (DebugLogUtil.isLogcatEnable()) {
                mBinding.btnDebug.setVisibility(View.VISIBLE);
                mBinding.btnDebug.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DensityUtils.printViewsTree(TAG, BigPortraitImgAdView.this);
                        DebugLogUtil.d(TAG, "返回元素广告：%s", mNativeAd);
                    }
                });
            }
        } else {
            // A later fill moves the layout into this fill's target.
            CommonUtils.removeFromParent(mBinding.getRoot());
            target.addView(mBinding.getRoot());
        }
	}

	@Override
	public void fillAdData(AdSdkNativeAd ad) {
		super.fillAdData(ad);

		// With a third-party container, the binding is inflated into it and the container is added
		// to this view. Otherwise the binding goes straight into this view. An earlier fill's
		// container or layout is removed first.
		ViewGroup viewGroup = ad.getThirdParteAdContainer(getContext());
		removeAllViews();
		if (viewGroup != null) {
			// Lets the layout draw outside the container's bounds, so the scale animation on the
			// thumbnail is not cut off.
			viewGroup.setClipChildren(false);
			inflate(viewGroup);
			addView(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			inflate(this);
		}

		// Default view ids passed to the ad's binder. The download branch below overrides the
		// call-to-action and dislike ids; the other branch sets only the dislike id.
		JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_ad_big_img)
			.mainImageId(mBinding.ivThumb.getId())
			.titleId(mBinding.tvTitle.getId())
			.setPermissonId(mBinding.btnPerms.getId())
			.setPrivacyId(mBinding.btnPrivacyPolicy.getId())
			.setFunctionId(mBinding.btnFunction.getId())
			.setAppVersionId(mBinding.tvAppVer.getId())
			.setAppDevelopId(mBinding.tvAppPublisher.getId());

		// 【1】设置标题
		mBinding.tvTitle.setText(getTitle(ad));

        // 【2】设置主视频或图片； 如果广告自带 AdVideoView， 显示。否则显示图片。
        View videoArea = ad.getVideoView();
		// The video and the thumbnail are mutually exclusive. The visibility of both is set on
		// every fill, so a reused view never shows the previous ad's media.
		if(videoArea != null) {
		    mBinding.videoViewContainer.setVisibility(VISIBLE);
            mBinding.ivThumb.setVisibility(GONE);
            mBinding.videoViewContainer.removeAllViews();
            // The ad's video view may still be attached elsewhere; addView would throw if it kept
            // a parent.
            CommonUtils.removeFromParent(videoArea);
            mBinding.videoViewContainer.addView(videoArea, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mBinding.videoViewContainer.setVisibility(GONE);
            mBinding.ivThumb.setVisibility(VISIBLE);
            // Only the first image URL is used. An empty or null URL leaves ivThumb visible but
            // skips loading, so it keeps whatever image it already holds.
            String imageUrl = CommonUtils.getListIndex(ad.getImageUrlList(), 0);
            DebugLogUtil.d(TAG, "fillAdData imageUrl:"+imageUrl);
            if(!TextUtils.isEmpty(imageUrl)) {
                // The first request fills ivThumb. Only once that succeeds is a second, blurred
                // request for the same URL made to fill ivThumbBlur behind it.
                Glide.with(SmartInfoStream.getAppCtx()).load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            DebugLogUtil.d(TAG, "fillAdData onLoadFailed");
                            // Returning false lets Glide carry on with its normal failure handling
                            // on the target, while the blurred background is never requested.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            DebugLogUtil.d(TAG, "fillAdData onResourceReady");
                            Glide.with(getContext())
                                    .load(imageUrl)
                                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 16)))
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                            mBinding.ivThumbBlur.setImageDrawable(drawable);
                                        }
                                    });
                            // Returning false means the listener does not consume the result, so
                            // Glide still delivers the drawable to the ImageViewTarget below.
                            return false;
                        }
                    })
                    .into(new ImageViewTarget<Drawable>(mBinding.ivThumb) {
                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            // Null resources, which the target also receives on clear or
                            // placeholder, are ignored, so the last image stays on screen.
                            if(resource != null) {
                                DebugLogUtil.d(TAG, "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight(),resource.getIntrinsicWidth());
                                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                mBinding.ivThumb.setImageDrawable(resource);
                            }
                        }
                    });
            }
        }

        // 【3】 设置 logo。
		Integer adLogoResId = ad.getAdLogoResId();
		String adLogoUrl = ad.getAdLogoUrl();
		Bitmap bmpLogo = ad.getAdLogo();
		DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);

        // Logo priority is resource id, then bitmap, then URL. For example, an ad with both a
        // bitmap and a URL shows the bitmap and never loads the URL.
        if(adLogoResId != null) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            mBinding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            mBinding.ivAdLogo.setImageBitmap(bmpLogo);
		} else if(!TextUtils.isEmpty(adLogoUrl)) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
		    Glide.with(getContext()).load(adLogoUrl).into(mBinding.ivAdLogo);
		} else {
            // With no logo of its own, the logo container id is handed to the binder instead, and
            // the container's visibility is left untouched here.
            builder.logoLayoutId(mBinding.adLogoCntr.getId());
        }

		// 【4】根据广告类型，设置底部布局样式。
		if (ad.isAppDownload()) {
			mBinding.comBoxDownload.setVisibility(VISIBLE);
			mBinding.comBoxDownload.fillNativeAdData(ad);
			mBinding.comBoxDownload.setOnComBoxDownloadClickListener(this);
			builder.callToActionId(mBinding.comBoxDownload.getBtnDownload().getId())
                    .setPermissonId(mBinding.btnPerms.getId())
                    .setFunctionId(mBinding.btnFunction.getId())
                    .setPrivacyId(mBinding.btnPrivacyPolicy.getId())
                    .setAppVersionId(mBinding.tvAppVer.getId())
					.dislikeId(mBinding.comBoxDownload.getBtnMisLike().getId());
			mBinding.comBoxAdView.setVisibility(GONE);

            mBinding.comBoxDownDetail.setVisibility(VISIBLE);
            mBinding.tvAppPublisher.setText(ad.getAppPublisher());
            mBinding.tvAppVer.setText(ad.getAppVersion());
            // Each link opens in-app with a fixed title. These handlers cast the context to
            // Activity, as registerViewForInteraction does below, so this view must be created
            // with an Activity context.
            mBinding.btnFunction.setOnClickListener(v -> {
                BrowserActivity.start(
                        (Activity) getContext(),
                        BrowserActivityParams.create()
                                .url(ad.getAppFunctionUrl())
                                .title("产品功能"));
            });
            mBinding.btnPerms.setOnClickListener(v -> {
                BrowserActivity.start(
                        (Activity) getContext(),
                        BrowserActivityParams.create()
                                .url(ad.getAppPermissionUrl())
                                .title("权限列表"));
            });
            mBinding.btnPrivacyPolicy.setOnClickListener(v -> {
                BrowserActivity.start(
                        (Activity) getContext(),
                        BrowserActivityParams.create()
                                .url(ad.getAppPrivacyUrl())
                                .title("隐私政策"));
            });
		} else {
			mBinding.comBoxDownload.setVisibility(GONE);
			mBinding.comBoxAdView.setVisibility(VISIBLE);
			mBinding.comBoxAdView.fillNativeAdData(ad);
			builder.dislikeId(mBinding.comBoxAdView.getBtnMisLike().getId());
            mBinding.comBoxDownDetail.setVisibility(GONE);
		}

		// 【5】注册广告事件
		ArrayList<View> clickableViews = new ArrayList<View>();
		ArrayList<View> creativeViews = new ArrayList<View>();
		creativeViews.add(mBinding.comBoxDownload.getBtnDownload());

		// This view, the layout root, the title, the thumbnail, both bottom boxes and the video
		// click stub all count as ad clicks.
		clickableViews.add(this);
        clickableViews.add(mBinding.adView);
		clickableViews.add(mBinding.tvTitle);
		clickableViews.add(mBinding.ivThumb);
		clickableViews.add(mBinding.comBoxDownload);
		clickableViews.add(mBinding.comBoxAdView);
		clickableViews.add(mBinding.videoViewClickStub);
		ad.registerViewForInteraction((Activity)getContext(), mBinding.getRoot(), clickableViews, creativeViews, builder.build());

		// 如果是动画样式，则触发动画播放。
		if(ad.isAnimStyle()) {
		    if(mImgAnimatorHelper != null) {
		        mImgAnimatorHelper.start();
            }
        }
	}

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // super.onClick runs first for every click; this branch only adds the ad-removal dialog,
        // tagged with the "adCorner" source.
        if (v == mBinding.btnAdless) {
            AdlessHelper.showDialogWhenClickBtnAdless(getContext(), "adCorner");
        }
    }

    /**
     * 设置ComBox底下的操作按钮的背景是否可用。
     * @param enable 默认为 true.
     * @return
     */
    public BigPortraitImgAdView setComboxButtonActionBgEnable(boolean enable) {
        // Returns this so calls can be chained. Before inflation only the flag is stored, and
        // inflate applies it later.
        mComboxButtonActionBgEnable = enable;
        if (mBinding != null) {
            mBinding.comBoxAdView.setBtnActionBgEnable(enable);
        }
        return this;
    }

    /**
     * 设置下载样式的comBoxDownload底下的操作按钮的背景是否可用。
     * @param enable 默认为 true.
     * @return
     */
    public BigPortraitImgAdView setComboxDownButtonActionBgEnable(boolean enable) {
        // Same deferral as the setter above, but for the download box's action button.
        mComboxDownButtonActionBgEnable = enable;
        if (mBinding != null) {
            mBinding.comBoxDownload.setBtnActionBgEnable(enable);
        }
        return this;
    }
}
