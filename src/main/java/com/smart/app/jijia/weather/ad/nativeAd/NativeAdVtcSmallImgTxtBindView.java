package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.NativeAdVerticalSmaillImgTxtBindViewBinding;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;

/**
 * 广告view ---小图
 */
public class NativeAdVtcSmallImgTxtBindView extends AbsNativeAdView {

    private final NativeAdVerticalSmaillImgTxtBindViewBinding binding;

    public NativeAdVtcSmallImgTxtBindView(@NonNull Context context) {
        this(context, 0);
    }

    public NativeAdVtcSmallImgTxtBindView(@NonNull Context context, int padding) {
        this(context, padding, padding);
    }

    public NativeAdVtcSmallImgTxtBindView(@NonNull Context context, int paddingHor, int paddingVer) {
        super(context);
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(hashCode()));
        binding = NativeAdVerticalSmaillImgTxtBindViewBinding.inflate(LayoutInflater.from(context), this);
        binding.layoutContent.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
    }

    private void onNewsClick(IBaseNews item, View v) {
        item.handleNewsClick(this);
        if (eventListener != null) eventListener.onAdClick();
    }

    private void onDeleteClick(View v) {
        DebugLogUtil.debug(logTag, "点击删除");
        if (eventListener != null) eventListener.onClickRemoved();
    }

    private void openProductFunction(AdSdkNativeAd2 nativeAdDataRef, View v) {
        // The cast to Activity throws if this view was built with a non-Activity context.
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create()
                .setUrl(nativeAdDataRef.getFunctionDescUrl()).setTitle("产品功能"));
    }

    private void openPermissionList(AdSdkNativeAd2 nativeAdDataRef, View v) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create()
                .setUrl(nativeAdDataRef.getPermissionUrl()).setTitle("权限列表"));
    }

    private void openPrivacyPolicy(AdSdkNativeAd2 nativeAdDataRef, View v) {
        BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create()
                .setUrl(nativeAdDataRef.getPrivacyUrl()).setTitle("隐私政策"));
    }

    @Override
    public void stopAnimations() {
        super.stopAnimations();
    }

    @Override
    public void fillAdData(AdSdkNativeAd2 nativeAdDataRef) {
        super.fillAdData(nativeAdDataRef);

        binding.layoutContent.setVisibility(VISIBLE);

        //customize：自定义广告样式
        int imgAdStyle = nativeAdDataRef.getAdStyleType();
        View videoView = nativeAdDataRef.getVideoView();
        String imageUrl = CommonUtils2.getItem(nativeAdDataRef.getImageUrls(), 0);
        boolean isAppDownload = nativeAdDataRef.needsDownloadApp();
        String showTitle = nativeAdDataRef.getMainText();

        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s", imgAdStyle, imageUrl, videoView, isAppDownload, showTitle);

        // 1）图片或video
        ArrayList<View> receiveClickViews = new ArrayList<>();
        // Same media handling as the big-image view: the video fills layoutVideo, otherwise a
        // blurred background sits under a CENTER_INSIDE image.
        if (videoView != null) {
            binding.layoutVideo.setVisibility(VISIBLE);
            binding.layoutVideo.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {
            binding.ivMainImage.setVisibility(VISIBLE);
            binding.layoutVideo.setVisibility(GONE);
            binding.ivMainImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(getContext())
                        .load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                binding.ivMainImage.setBackground(resource);
                            }
                        });

                Glide.with(getContext())
                        .load(imageUrl)
                        .into(new ImageViewTarget<Drawable>(binding.ivMainImage) {
                            @Override
                            protected void setResource(@Nullable Drawable drawable) {
                                // A null drawable is skipped, so the view keeps its current image.
                                if (drawable != null) {
                                    drawable.getIntrinsicHeight();
                                    drawable.getIntrinsicWidth();
                                    DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
                                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    view.setImageDrawable(drawable);
                                }
                            }
                        });
            }
        }

        // 2)广告行为
        int layoutResId = R.layout.native_ad_big_image_internal_title_bind_view;
        JJAdNativeBaseViewBinder.Builder viewBinderBuilder = new JJAdNativeBaseViewBinder.Builder(layoutResId)
                .mainImageId(binding.ivMainImage.getId())
                .dislikeId(binding.ivDislike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.tvPermission.getId())
                .setPrivacyId(binding.tvPrivacy.getId())
                .setFunctionId(binding.tvFunction.getId())
                .setAppVersionId(binding.tvAppVersion.getId())
                .setAppDevelopId(binding.tvDeveloper.getId());

        ArrayList<View> receiveCtaViews = new ArrayList<>();
        receiveCtaViews.add(binding.tvCallToAction);

        //customize：验证可点击的区域
        receiveClickViews.add(NativeAdVtcSmallImgTxtBindView.this);

        // Download ads get status-based text on the button and its cover, the app info row, the
        // CTA id and a 2-line title. Plain ads get fixed text, the brand as source and a 3-line
        // title.
        if (isAppDownload) {
            //按钮
            AppDownStatus downloadStatus = nativeAdDataRef.getDownloadStatus();
            int downPercent = nativeAdDataRef.getDownloadProgress();
            binding.tvCallToAction.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));
            binding.tvCallToActionCover.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));

            //广告标签
            binding.tvSource.setText(nativeAdDataRef.getSubText());
            binding.layoutAppInfo.setVisibility(VISIBLE);

            // 开发者
            binding.tvDeveloper.setText(nativeAdDataRef.getDeveloperName());
            // 版本号
            binding.tvAppVersion.setText(nativeAdDataRef.getAppVersion());
            // 产品功能
            binding.tvFunction.setOnClickListener(v -> openProductFunction(nativeAdDataRef, v));
            // 权限列表
            binding.tvPermission.setOnClickListener(v -> openPermissionList(nativeAdDataRef, v));
            // 隐私政策
            binding.tvPrivacy.setOnClickListener(v -> openPrivacyPolicy(nativeAdDataRef, v));
            viewBinderBuilder.callToActionId(binding.tvCallToAction.getId());
            binding.tvTitle.setMaxLines(2);
        } else {
            binding.tvCallToAction.setText("查看详情");
            binding.tvCallToActionCover.setText("查看详情");

            binding.tvSource.setText(nativeAdDataRef.getBrandName());
            binding.layoutAppInfo.setVisibility(GONE);

            // Cleared so a reused view does not keep the previous ad's version text.
            binding.tvAppVersion.setText(null);
            // 主标题
            binding.tvTitle.setMaxLines(3);
        }

        // 3）开启动画
        if (nativeAdDataRef.getBaseData().isAnimStyle() || enabled) {
            startShakeAnimation(binding.layoutAnim);
            startShimmer(binding.tvCallToAction,
                    binding.shimmerView,
                    binding.shimmerLight,
                    binding.tvCallToActionCover,
                    binding.layoutCallToAction,
                    new AccelerateInterpolator()
            );
        }

        binding.tvTitle.setText(showTitle);

        Integer adMarkIcon = nativeAdDataRef.getAdMarkIcon();
        String adLogoUrl = nativeAdDataRef.getAdLogoUrl();
        Bitmap bmpLogo = nativeAdDataRef.getAdLogo();
        View adLogoView = nativeAdDataRef.getBaseData().getAdLogoView();

        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adMarkIcon);

        // Logo priority: resource id, bitmap, URL, SDK view, then the default ad_mark_uni.
        // layoutAdLogo is always visible.
        if (adMarkIcon != null) {
            binding.layoutAdLogo.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(adMarkIcon);
        } else if (bmpLogo != null) {
            binding.layoutAdLogo.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.layoutAdLogo.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(binding.ivAdLogo);
        } else if (adLogoView != null) {
            binding.layoutAdLogo.setVisibility(VISIBLE);
            // The SDK's logo view takes the place of the image, so ivAdLogo is hidden.
            this.binding.ivAdLogo.setVisibility(GONE);
            binding.layoutAdLogo.addView(adLogoView);
        } else {
            binding.layoutAdLogo.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }

        // Interactive ads mark a swipe ad as shown and bind the touch layer. The layer is shown
        // and raised above its siblings in a post 10 ms later, which runs after this method and
        // the SDK registration have returned. Its touch target joins the click views. Other ads
        // hide the layer.
        if (nativeAdDataRef.isInteractable()) {
            SwipeAdHelper.markSwipeAdShown();
            bindTouchView(binding.layoutTouch.getRoot(), nativeAdDataRef.isKuaishouAd());
            binding.layoutTouch.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.layoutTouch.getRoot().setVisibility(VISIBLE);
                    binding.layoutTouch.getRoot().bringToFront();
                    binding.layoutTouch.getRoot().invalidate();
                }
            }, 10);
            receiveClickViews.add(binding.layoutTouch.viewTouchTarget);
        } else {
            binding.layoutTouch.getRoot().setVisibility(GONE);
        }

        receiveClickViews.add(binding.tvTitle);
        receiveClickViews.add(binding.ivMainImage);
        receiveClickViews.add(binding.layoutContent);

        //customize：广告注册注册
        nativeAdDataRef.registerViewForInteraction((Activity) getContext(), NativeAdVtcSmallImgTxtBindView.this, receiveClickViews, receiveCtaViews, viewBinderBuilder.build());
    }

    @Override
    public void fillNewsData(IBaseNews item) {
        super.fillNewsData(item);

        binding.layoutContent.setVisibility(VISIBLE);

        String imageUrl = null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.getItem(item.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);
        binding.ivMainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.ivMainImage);
        }

        //customize：自定义广告样式
        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + item.getAuthorIconUrl());

        binding.tvTitle.setText(item.getTitle());
        binding.tvSource.setText(item.getAuthor());

        //customize：按钮
        binding.tvCallToAction.setText("查看详情");

        //customize：验证可点击的区域
        this.setOnClickListener(v -> onNewsClick(item, v));
        binding.ivDislike.setOnClickListener(v -> onDeleteClick(v));
    }

    @Override
    protected void onDownloadStatusChanged(AppDownStatus downloadStatus, int downPercent) {
        super.onDownloadStatusChanged(downloadStatus, downPercent);
        binding.tvCallToAction.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));
        binding.tvCallToActionCover.setText(AppDownStatus.getBtnText(downloadStatus, downPercent));
    }
}
