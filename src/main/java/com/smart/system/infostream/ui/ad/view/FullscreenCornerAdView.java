/*
 * Renders a small corner ad with a thumbnail, a title, a logo, a close button and an action button
 * whose text follows the download state. Each fill places the layout (inflated once) into either
 * the ad's third-party container or this view. The fill then sets the content, attaches the status
 * listener and registers the views with the ad. Download progress reaches the button through
 * updateDownloadStatus, which needs the binding, so it only works after the first fill. destroy
 * detaches the status listener from the current ad.
 */
package com.smart.system.infostream.ui.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoFullscreenBottomCornerAdBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.commonlib.ViewUtils;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * 全屏视频播放时的右下角广告样式。
 */
public class FullscreenCornerAdView extends AbsNativeAdView {
	/**
	 * 广告View的宽度。
	 */
	public static final int AD_WIDTH_DP = 78;

	/**
	 * Created on the first fill and reused afterwards; updateDownloadStatus depends on it being
	 * non-null.
	 */
	private SmartInfoFullscreenBottomCornerAdBinding mBinding;

	public FullscreenCornerAdView(@NonNull Context context) {
		super(context);

		// 5dp of padding on every side, set once here; fills never change it.
		int padding = ViewUtils.dip2px(context, 5.0F);
		setPadding(padding, padding, padding, padding);
	}

	private void inflate(ViewGroup target) {
        // Inflates the binding only once. Later fills reuse the same views, moved into target.
        if (mBinding == null) {
            mBinding = SmartInfoFullscreenBottomCornerAdBinding.inflate(LayoutInflater.from(getContext()), target, true);
        } else {
            CommonUtils.removeFromParent(mBinding.getRoot());
            target.addView(mBinding.getRoot());
        }
	}


	@Override
    public void destroy() {
		// Clears only the status listener on the current ad; the views and the binding are kept.
		if (mNativeAd != null) {
			mNativeAd.setNewsStatusListener(null);
		}
	}

	@Override
    public void fillAdData(AdSdkNativeAd ad) {
        super.fillAdData(ad);

        // An earlier container or layout is removed before inflate reparents the existing root, so
        // each fill leaves exactly one layout child.
        ViewGroup viewGroup = ad.getThirdParteAdContainer(getContext());
        // An earlier fill's container or layout is removed first.
        removeAllViews();
        if (viewGroup != null) {
            inflate(viewGroup);
            addView(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            inflate(this);
        }

        String imageUrl = CommonUtils.getListIndex(ad.getImageUrlList(), 0);
		DebugLogUtil.d(TAG, "fillAdData imageUrl:"+imageUrl);
	    if(!TextUtils.isEmpty(imageUrl)) {
	        mBinding.ivThumb.setVisibility(View.VISIBLE);
	        Glide.with(SmartInfoStream.getAppCtx()).load(imageUrl).into(mBinding.ivThumb);
        } else {
			// With no first image URL, the thumbnail is hidden until a later fill brings one.
			mBinding.ivThumb.setVisibility(View.GONE);
		}

		mBinding.tvTitle.setText(getTitle(ad));

	    // Download ads show the button text for their current status and progress right away;
	    // other ads get a fixed "view details" label.
	    if (ad.isAppDownload()) {
			AppDownStatus status = ad.getAppDownStatus();
			int progress = ad.getAppDownProgress();
	        updateDownloadStatus(status, progress);
		} else {
			mBinding.btnAction.setText("查看详情");
		}

		// The listener is attached on every fill, including non-download ads, so status changes
		// reported later by the ad reach this view.
		ad.setNewsStatusListener(mOnStatusListener);

		ArrayList<View> clickableViews = new ArrayList<View>(); // 可以点击的View
		ArrayList<View> creativeViews = new ArrayList<View>(); // 创意View：触发下载、安装、激活。
		// Only the action button triggers download, install or activation; the view itself, the
		// title and the thumbnail group are plain click areas.
		creativeViews.add(mBinding.btnAction);

		clickableViews.add(this);
		clickableViews.add(mBinding.tvTitle);
		clickableViews.add(mBinding.vgThumb);
		// Close acts as the dislike control, and the action button is the call-to-action for the
		// binder.
		JJAdNativeBaseViewBinder.Builder binderBuilder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_fullscreen_bottom_corner_ad)
			.mainImageId(mBinding.ivThumb.getId())
			.dislikeId(mBinding.btnClose.getId())
			.titleId(mBinding.tvTitle.getId())
			.callToActionId(mBinding.btnAction.getId());

        Integer adLogoResId = ad.getAdLogoResId();
		String adLogoUrl = ad.getAdLogoUrl();
		Bitmap bmpLogo = ad.getAdLogo();
		DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);

		// Same logo priority as the portrait card: resource id, then bitmap, then URL, and
		// otherwise the container id goes to the binder.
		if(adLogoResId != null) {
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

        // Casts the context to Activity, so this view must be created with an Activity context.
        ad.registerViewForInteraction((Activity) getContext(), mBinding.getRoot(), clickableViews, creativeViews, binderBuilder.build());
    }

	@Override
	protected void updateDownloadStatus(AppDownStatus status, int progress) {
		// The label comes from the status and progress together, so a progress change with the
		// same status can still update the text.
		String btnText = AppDownStatus.getBtnText(status, progress);
		mBinding.btnAction.setText(btnText);
	}

}
