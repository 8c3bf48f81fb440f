/*
 * Renders one list card in a left-thumbnail, right-text layout, bound either to an SDK native ad
 * through fillAdData or to a news item through fillNewsData. For an ad it shows either the ad's
 * video or up to three images cycled by a ViewFlipper. It then fills download or detail texts,
 * picks an ad mark from several sources and optionally shows a swipe layer. Last, it registers the
 * click and creative views with the ad. The flipping flag and flipRunnable tie the image rotation
 * to window attachment: fillAdData stops it, startImageFlipper arms it, detaching cancels the
 * pending flip and reattaching restarts it.
 */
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.NativeAdLeftImgsTxtBindViewBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;
import java.util.List;

/**
 * The click handlers and ad registration cast getContext() to Activity, so the card must be built
 * with an Activity context or those casts throw ClassCastException.
 */
public class NativeAdLeftImgsTxtBindView extends AbsNativeAdView {
    private final NativeAdLeftImgsTxtBindViewBinding binding;
    /**
     * True while image rotation is wanted for the bound ad; unlike the posted callback it survives
     * detaching, which lets onAttachedToWindow resume the rotation.
     */
    private boolean flipping;
    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            // showNext wraps from the last child back to the first, so with three thumbnails the
            // order runs 0, 1, 2, 0 and so on.
            binding.ivThumbFlipper.showNext();
            // Posting this runnable again is what makes the flipping repeat every 3 seconds.
            binding.ivThumbFlipper.postDelayed(this, 3000);
        }
    };

    public NativeAdLeftImgsTxtBindView(@NonNull Context context) {
        // No padding: delegates with 0 for both directions.
        this(context, 0);
    }

    public NativeAdLeftImgsTxtBindView(@NonNull Context context, int padding) {
        // The same padding is applied horizontally and vertically.
        this(context, padding, padding);
    }

    public NativeAdLeftImgsTxtBindView(@NonNull Context context, int paddingHorizontal, int paddingVertical) {
        super(context);
        // The hex hash code keeps log lines from different card instances apart.
        logTag = String.format("NativeAdImgTxtBindView-%s", Integer.toHexString(this.hashCode()));

        // Passing this as the parent attaches the inflated layout as this view's content, so every
        // binding field lives inside this card.
        binding = NativeAdLeftImgsTxtBindViewBinding.inflate(LayoutInflater.from(context), this);
        binding.nativeAdContainer.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    /**
     * Opens the ad's privacy policy URL in the in-app browser titled 隐私政策; it is wired to
     * btnPrivacyPolicy only for download ads.
     */
    private void onPrivacyClick(AdSdkNativeAd2 adBean, View v) {
        BrowserActivityParams params = BrowserActivityParams.create()
                .setUrl(adBean.getPrivacyUrl())
                .setTitle("隐私政策");
        BrowserActivity.launch((Activity) getContext(), params);
    }

    /**
     * The news item handles its own click with this view as the source, then the listener, if set,
     * is told an ad click happened.
     */
    private void onNewsClick(IBaseNews news, View v) {
        news.handleNewsClick(NativeAdLeftImgsTxtBindView.this);
        if (eventListener != null) {
            eventListener.onAdClick();
        }
    }

    /**
     * Only notifies the listener that the user asked to remove the card; nothing is removed here.
     */
    private void onDislikeClick(View v) {
        DebugLogUtil.debug(logTag, "点击删除");
        if (eventListener != null) {
            eventListener.onClickRemoved();
        }
    }

    // Flips to the next thumbnail every 3 seconds, rescheduling itself each time
    private void startImageFlipper() {
        // Each call replaces any pending flip with one that runs showNext on the main thread
        // after 3000 ms, because the ViewFlipper may only be touched on the main thread.
        flipping = true;
        binding.ivThumbFlipper.removeCallbacks(flipRunnable);
        binding.ivThumbFlipper.postDelayed(flipRunnable, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes rotation only if fillAdData had started it for the bound ad, since the pending
        // callback was dropped on detach.
        if (flipping) {
            startImageFlipper();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending flip so the runnable stops re-posting itself while the card is off
        // screen; flipping stays as it was for the next attach.
        binding.ivThumbFlipper.removeCallbacks(flipRunnable);
    }

    /**
     * Opens the ad's function description page titled 产品功能, wired only for download ads.
     */
    private void onProductClick(AdSdkNativeAd2 adBean, View v) {
        BrowserActivityParams params = BrowserActivityParams.create()
                .setUrl(adBean.getFunctionDescUrl())
                .setTitle("产品功能");
        BrowserActivity.launch((Activity) getContext(), params);
    }

    /**
     * Opens the ad's permission list page titled 权限列表, wired only for download ads.
     */
    private void onPermissionClick(AdSdkNativeAd2 adBean, View v) {
        BrowserActivityParams params = BrowserActivityParams.create()
                .setUrl(adBean.getPermissionUrl())
                .setTitle("权限列表");
        BrowserActivity.launch((Activity) getContext(), params);
    }

    @Override
    public void fillAdData(AdSdkNativeAd2 adBean) {
        super.fillAdData(adBean);
        // A reused card may still have a flip pending from its previous ad, so the flip is
        // cancelled and the flag cleared before rebinding; only the image branch below turns it
        // back on.
        binding.ivThumbFlipper.removeCallbacks(flipRunnable);
        flipping = false;
        binding.nativeAdContainer.setVisibility(VISIBLE);

        int adStyleType = adBean.getAdStyleType();
        @Nullable View videoView = adBean.getVideoView();
        // First image URL; whether it is empty decides if thumbnails load at all, and it is also
        // the source of every blurred background below.
        String imageUrl = CommonUtils2.safeGet(adBean.getImageUrls(), 0);
        boolean isAppDownload = adBean.needsDownloadApp();
        String showTitle = adBean.getMainText();
        DebugLogUtil.debugFormat(logTag, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s",
                adStyleType, imageUrl, videoView, isAppDownload, showTitle);

        ArrayList<View> clickViews = new ArrayList<>();
        //如果有视频，则加入到container中显示
        if (videoView != null) {
            binding.videoViewContainer.setVisibility(VISIBLE);
            // A View can have only one parent, so the SDK's video view is detached from any
            // earlier container before it is added here at full size.
            CommonUtils2.removeFromParent(videoView);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            binding.ivThumbFlipper.setVisibility(VISIBLE);
            binding.videoViewContainer.setVisibility(View.GONE);
            binding.ivThumb0.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (!TextUtils.isEmpty(imageUrl)) {
                binding.ivThumbFlipper.setInAnimation(getContext(), R.anim.fragment_slide_in_from_right);
                binding.ivThumbFlipper.setOutAnimation(getContext(), R.anim.fragment_slide_out_to_left);

                List<String> imageUrls = adBean.getImageUrls();
                // The flipper's three children map to imageUrls 0 to 2, and surplus children are
                // removed so showNext cycles only loaded images. Removal goes from the highest
                // index down: with one URL, removing index 2 then 1 leaves child 0, whereas
                // removing 1 first would shift the old child 2 to index 1 and leave no index 2.
                if (imageUrls.size() == 1) {
                    clickViews.add(binding.ivThumb0);
                    binding.ivThumbFlipper.removeViewAt(2);
                    binding.ivThumbFlipper.removeViewAt(1);
                }
                if (imageUrls.size() == 2) {
                    clickViews.add(binding.ivThumb0);
                    clickViews.add(binding.ivThumb1);
                    binding.ivThumbFlipper.removeViewAt(2);
                }
                if (imageUrls.size() == 3) {
                    clickViews.add(binding.ivThumb0);
                    clickViews.add(binding.ivThumb1);
                    clickViews.add(binding.ivThumb2);
                }
                // Each thumbnail shows its own image centred without cropping, and once that image
                // arrives its background is set to a blurred copy of the first image. For example,
                // with three URLs ivThumb2 shows URL 2 over a blur of URL 0.
                Glide.with(getContext())
                        .load(imageUrls.get(0))
                        .into(new ImageViewTarget<Drawable>(binding.ivThumb0) {
                                  @Override
                                  protected void setResource(@Nullable Drawable resource) {
                                      if (resource != null) {
                                          int intrinsicHeight = resource.getIntrinsicHeight();
                                          int intrinsicWidth = resource.getIntrinsicWidth();
                                          DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", intrinsicHeight, intrinsicWidth);
                                          view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                          view.setImageDrawable(resource);
                                          Glide.with(getContext())
                                                  .load(imageUrl)
                                                  .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                                                  .into(new SimpleTarget<Drawable>() {
                                                      @Override
                                                      public void onResourceReady(@NonNull Drawable imageDrawable, @Nullable Transition<? super Drawable> transition) {
                                                          binding.ivThumb0.setBackground(imageDrawable);
                                                      }
                                                  });
                                      }
                                  }
                              }
                        );
                // The second and third loads follow the same pattern, guarded by the list size so
                // get(1) and get(2) stay in range.
                if (imageUrls.size() > 1)
                    Glide.with(getContext())
                            .load(imageUrls.get(1))
                            .into(new ImageViewTarget<Drawable>(binding.ivThumb1) {
                                      @Override
                                      protected void setResource(@Nullable Drawable resource) {
                                          if (resource != null) {
                                              int intrinsicHeight = resource.getIntrinsicHeight();
                                              int intrinsicWidth = resource.getIntrinsicWidth();
                                              DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", intrinsicHeight, intrinsicWidth);
                                              view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                              view.setImageDrawable(resource);
                                              Glide.with(getContext())
                                                      .load(imageUrl)
                                                      .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                                                      .into(new SimpleTarget<Drawable>() {
                                                          @Override
                                                          public void onResourceReady(@NonNull Drawable imageDrawable, @Nullable Transition<? super Drawable> transition) {
                                                              binding.ivThumb1.setBackground(imageDrawable);
                                                          }
                                                      });
                                          }
                                      }
                                  }
                            );
                if (imageUrls.size() > 2)
                    Glide.with(getContext())
                            .load(imageUrls.get(2))
                            .into(new ImageViewTarget<Drawable>(binding.ivThumb2) {
                                      @Override
                                      protected void setResource(@Nullable Drawable resource) {
                                          if (resource != null) {
                                              int intrinsicHeight = resource.getIntrinsicHeight();
                                              int intrinsicWidth = resource.getIntrinsicWidth();
                                              DebugLogUtil.debugFormat(logTag, "fillAdData setResource h:%d w:%d ", intrinsicHeight, intrinsicWidth);
                                              view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                              view.setImageDrawable(resource);
                                              Glide.with(getContext())
                                                      .load(imageUrl)
                                                      .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                                                      .into(new SimpleTarget<Drawable>() {
                                                          @Override
                                                          public void onResourceReady(@NonNull Drawable imageDrawable, @Nullable Transition<? super Drawable> transition) {
                                                              binding.ivThumb2.setBackground(imageDrawable);
                                                          }
                                                      });
                                          }
                                      }
                                  }
                            );
                // Started even for a single image; showNext then wraps back to the only child.
                startImageFlipper();
            }
        }

        // The icon is hidden when the ad has no icon URL, so a reused card shows no stale icon.
        if (!TextUtils.isEmpty(adBean.getIconUrl())) {
            binding.icon.setVisibility(VISIBLE);
            Glide.with(getContext()).load(adBean.getIconUrl()).into(binding.icon);
        } else {
            binding.icon.setVisibility(GONE);
        }

        // Tells the SDK which view ids in this card play which role; callToActionId is added only
        // for download ads further down.
        JJAdNativeBaseViewBinder.Builder jjAdViewBinderBuilder = new JJAdNativeBaseViewBinder.Builder(R.layout.native_ad_big_image_internal_title_bind_view)
                .mainImageId(binding.ivThumb0.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        // btnAction is always a creative view and is passed to registerViewForInteraction
        // separately from the click views.
        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(binding.btnAction);
        if (isAppDownload) {
            // Download ads get a smaller thumbnail box, 109 by 61 dp, against 142 by 80 dp
            // otherwise; both are close to 16:9 (142 / 80 = 1.775) and are converted to pixels for
            // the current density.
            binding.thumbContainer.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 109),
                    DensityUtils.dip2px(getContext(), 61)));
            AppDownStatus status = adBean.getDownloadStatus();
            int progress = adBean.getDownloadProgress();
            // The same label goes on btnAction and btnActionTop0 so both show the same text;
            // onDownloadStatusChanged keeps them aligned afterwards.
            binding.btnAction.setText(AppDownStatus.getBtnText(status, progress));
            binding.btnActionTop0.setText(AppDownStatus.getBtnText(status, progress));

            binding.comBoxAuthor.setText(adBean.getBrandName());
            binding.comBoxDownDetail.setVisibility(VISIBLE);

            binding.tvAppPublisher.setText(adBean.getDeveloperName());
            binding.tvVer.setText(adBean.getAppVersion());

            // The three info buttons get their page handlers only in this branch, each capturing
            // the current adBean.
            binding.btnFunction.setOnClickListener(v -> onProductClick(adBean, v));
            binding.btnPerms.setOnClickListener(v -> onPermissionClick(adBean, v));
            binding.btnPrivacyPolicy.setOnClickListener(v -> onPrivacyClick(adBean, v));

            jjAdViewBinderBuilder.callToActionId(binding.btnAction.getId());
            // Two title lines leave room for the download detail row made visible above;
            // non-download ads allow three lines.
            binding.tvTitle.setMaxLines(2);
        } else {
            binding.thumbContainer.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 142),
                    DensityUtils.dip2px(getContext(), 80)));
            binding.btnAction.setText("查看详情");
            binding.btnActionTop0.setText("查看详情");
            binding.comBoxAuthor.setText(adBean.getSubText());
            binding.comBoxDownDetail.setVisibility(GONE);

            // Clears any version text left from a download ad shown earlier on this card.
            binding.tvVer.setText(null);
            binding.tvTitle.setMaxLines(3);
        }

        // 开启按钮动画
        if (adBean.getBaseData().isAnimStyle() || enabled) {
            startShimmer(binding.btnAction, binding.btnActionTop1, binding.btnActionTop2, binding.btnActionTop0, binding.btnActionLayout, new AccelerateInterpolator());
        }

        binding.tvTitle.setText(showTitle);

        Integer adLogoResId = adBean.getAdMarkIcon();
        String adLogoUrl = adBean.getAdLogoUrl();
        Bitmap bmpLogo = adBean.getAdLogo();
        View adLogoV = adBean.getBaseData().getAdLogoView();
        DebugLogUtil.debugFormat(logTag, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // Ad mark sources in priority order: resource id, bitmap, URL, SDK-supplied view, then the
        // bundled default, so the mark container ends up visible in every case.
        if (adLogoResId != null) {
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(adLogoUrl).into(binding.ivAdLogo);
        } else if (adLogoV != null) {
            binding.adLogoContainer.setVisibility(VISIBLE);
            // The SDK's own logo view replaces the image view; it is detached from any previous
            // parent first, because a view can have only one parent.
            binding.ivAdLogo.setVisibility(GONE);
            CommonUtils2.removeFromParent(adLogoV);
            binding.adLogoContainer.addView(adLogoV);
        } else {
            binding.adLogoContainer.setVisibility(View.VISIBLE);
            binding.ivAdLogo.setImageResource(R.drawable.ad_mark_uni);
        }

        // For interactable ads the swipe layer is recorded as shown and given touch handling, with
        // the ad's locked state passed along.
        if (adBean.isInteractable()) {
            SwipeAdHelper.markSwipeAdShown();
            bindTouchView(binding.adSlidLayout.getRoot(), adBean.isLocked());
            // Shown 10 ms later through the root's message queue, then raised above its siblings
            // and redrawn so it overlays the card.
            binding.adSlidLayout.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.adSlidLayout.getRoot().setVisibility(View.VISIBLE);
                    binding.adSlidLayout.getRoot().bringToFront();
                    binding.adSlidLayout.getRoot().invalidate();
                }
            }, 10);
            // With the swipe layer visible, its content layout joins the title as a clickable
            // view.
            clickViews.add(binding.tvTitle);
            clickViews.add(binding.adSlidLayout.contentLayout);
        } else {
            binding.adSlidLayout.getRoot().setVisibility(View.GONE);
            clickViews.add(binding.tvTitle);
        }
        // The container and the card itself are always clickable, in addition to any thumbnails
        // and the title added above.
        clickViews.add(binding.nativeAdContainer);
        clickViews.add(this);

        // Registration comes last, after the click list, creative list and binder are complete.
        adBean.registerViewForInteraction((Activity) getContext(), NativeAdLeftImgsTxtBindView.this, clickViews, creativeViews, jjAdViewBinderBuilder.build());
    }

    @Override
    public void fillNewsData(IBaseNews newsBean) {
        super.fillNewsData(newsBean);
        binding.nativeAdContainer.setVisibility(VISIBLE);

        // imageUrl starts as null, so the check below always falls through to the news item's
        // first image URL.
        String imageUrl = null;

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = CommonUtils2.safeGet(newsBean.getImageUrls(), 0);
        }
        DebugLogUtil.debug(logTag, "fillNewsData imageUrl:" + imageUrl);
        // News thumbnails fill the box with CENTER_CROP, unlike ad thumbnails, which are centred
        // over a blurred background.
        binding.ivThumb0.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(binding.ivThumb0);
        }

        DebugLogUtil.debug(logTag, "fillNewsData getIconUrl:" + newsBean.getAuthorIconUrl());
        if (!TextUtils.isEmpty(newsBean.getAuthorIconUrl())) {
            binding.icon.setVisibility(VISIBLE);
            Glide.with(getContext()).load(newsBean.getAuthorIconUrl()).into(binding.icon);
        } else {
            binding.icon.setVisibility(GONE);
        }

        binding.tvTitle.setText(newsBean.getTitle());
        binding.comBoxAuthor.setText(newsBean.getAuthor());
        binding.btnAction.setText("查看详情");
        // A news card takes clicks on the whole view through onNewsClick, while an ad card relies
        // on registerViewForInteraction instead.
        setOnClickListener(v -> onNewsClick(newsBean, v));
        // The dislike button is wired only for news; it forwards to the listener's removal
        // callback.
        binding.comBoxMisLike.setOnClickListener(v -> onDislikeClick(v));
    }

    @Override
    protected void onDownloadStatusChanged(AppDownStatus status, int progress) {
        super.onDownloadStatusChanged(status, progress);
        // Both action labels are recomputed from the new status and progress, matching how
        // fillAdData set them initially.
        binding.btnAction.setText(AppDownStatus.getBtnText(status, progress));
        binding.btnActionTop0.setText(AppDownStatus.getBtnText(status, progress));
    }
}
