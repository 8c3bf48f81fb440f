/*
 * Loads one feed ad through FeedAdWrapper and shows it as an interstitial dialog. Ready-made SDK
 * views go into a fresh dialog, while raw ad data is bound into one of two inflated layouts inside
 * a dialog and root view that are reused between ads. The fields adId, adType and adScene keep the
 * last request, so a click handler can call loadAd again after the user returns from the ad.
 * lastDislikeTime is shared by both show paths: a close tap on a native ad holds back any new
 * dialog for 15 seconds.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.ad.nativeAd.AdSdkNativeAd2;
import com.smart.app.jijia.weather.ad.nativeAd.BlurTransformation;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.ui.dialog.CustomViewDialog;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.advertisement.JJComplianceInfo;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.ResultCallback;

import app.activeupload.EventReporter;
import app.launch.ActivityLifecycleManager;
import app.weather.ad.AppConfigManager;
import app.weather.ad.WeatherAdModel;
import ads.AdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the dialog, its root view and the third-party container across calls, so one instance
 * should serve one screen's interstitials; the inner click handler reaches back into it to reload.
 */
public class NativeInterstitialAdHelper {

    /**
     * Root view of the native dialog, inflated on the first showNativeAd call and kept for every
     * later native ad.
     */
    View dialogView;
    /**
     * Created once around dialogView; later native ads dismiss it, swap the container's content
     * and show it again.
     */
    Dialog dialog;
    /**
     * Set only when the ad asks for its own container; the layout listener and the dismiss
     * listener read it.
     */
    ViewGroup thirdAdContainer;
    /**
     * Kept in a field so the dismiss listener can unregister the same instance it added.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * adId, adType and adScene are written by loadAd and read back by DelayedRelaunchTask to
     * repeat the same request.
     */
    String adId;
    int adType;
    String adScene;

    /**
     * Wall-clock millis of the last close tap in fillAdData; 0 means never, which makes every
     * 15-second check pass at first.
     */
    private long lastDislikeTime = 0;


    /**
     * Binds one AdSdkNativeAd2 into an inflated layout: texts, images or video, logo and the no-ad
     * entry. It then registers the click areas with the SDK and wires the close button. The dialog
     * and listener passed in are the ones that close actions dismiss and notify.
     */
    private void fillAdData(View adView, AdViewHolder holder, AdSdkNativeAd2 ad,
                            Activity activity, Dialog mDialog,
                            @Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter adListener) {

        AdBaseData adBaseData = ad.getBaseData();
        // Compliance rows are shown or hidden first; developerText is filled there and is also
        // added as a click area below.
        bindComplianceInfo(activity, adBaseData, holder);
        // Taps on these views count as ad clicks through the SDK, while the action button alone is
        // passed as the creative view.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(holder.adBody);
        clickViews.add(holder.developerText);
        clickViews.add(holder.titleText);
        clickViews.add(holder.brandText);
        clickViews.add(holder.iconImage);
        clickViews.add(holder.mainImage);
        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.actionButton);
        DebugLogUtil.debug( "NativeInterstitialAd1", "ad.getDisplayTit：" + ad.getMainText());
        holder.titleText.setText(ad.getMainText());

        // Brand label preference: compliance app name, then base-data brand name, then a fixed
        // fallback label. The download branch below then replaces this text, so what stays shown
        // comes from ad.getBrandName() or ad.getSubText().
        JJComplianceInfo complianceInfo = adBaseData.getComplianceInfo();
        if (complianceInfo == null) {
            holder.brandText.setText(TextUtils.isEmpty(adBaseData.getBrandName())
                    ? "精选推荐" : adBaseData.getBrandName());
        } else {
            holder.brandText.setText(TextUtils.isEmpty(adBaseData.getComplianceInfo().getAppName())
                    ? (TextUtils.isEmpty(adBaseData.getBrandName()) ? "精选推荐" : adBaseData.getBrandName())
                    : adBaseData.getComplianceInfo().getAppName());
        }

        // Download ads get a download caption on the action button, and all others a view-details
        // caption.
        if (adBaseData.isNeedDownloadApp()) {
            holder.brandText.setText(ad.getBrandName());
            holder.actionButton.setText("立即下载");
        } else {
            holder.brandText.setText(ad.getSubText());
            holder.actionButton.setText("查看详情");
        }

        // When the no-ad entry is off, the button is hidden and no listener is set.
        if (AdUtils.isNoAdEntryEnabled()) {
            holder.noAdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.onEvent("no_ad_click", DataMap.create().putString("from", "adCorner"));
                    // With combos already cached the reward screen opens at once; otherwise they
                    // are requested first and the screen opens only if the callback leaves the
                    // cache filled.
                    if (AppConfigManager.getRegionCache().hasCombos()) {
                        UserRewardActivity.startFromAdCorner(activity);
                        return;
                    }
                    AppConfigManager.getRegionCache().requestCombos(new ResultCallback<List<ComboBean>>() {
                        @Override
                        public void call(List<ComboBean> regionListBean) {
                            if (AppConfigManager.getRegionCache().hasCombos()) {
                                UserRewardActivity.startFromAdCorner(activity);
                            }
                        }
                    });
                }
            });
        } else {
            holder.noAdButton.setVisibility(View.GONE);
        }

        // Endless pulse on the action button: scale swings between 1.015 and 0.985 over 300 ms and
        // reverses, so one full in-and-out cycle takes 600 ms.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(holder.actionButton, PropertyValuesHolder.ofFloat("scaleX", 1.015f, 0.985f),
                PropertyValuesHolder.ofFloat("scaleY", 1.015f, 0.985f)).setDuration(300);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();

        // A video view, if the ad has one, takes the media area and the static image is hidden;
        // otherwise the image is loaded from the ad's URL.
        if (ad.getVideoView() != null) {
            DebugLogUtil.debug( "NativeInterstitialAd1", "ad.getVideoView() != null");
            holder.mainImage.setVisibility(View.GONE);
            holder.videoContainer.setVisibility(View.VISIBLE);
            holder.videoContainer.addView(ad.getVideoView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {//没有视频
            holder.mainImage.setVisibility(View.VISIBLE);
            holder.videoContainer.setVisibility(View.GONE);

            DebugLogUtil.debug( "NativeInterstitialAd1", "ad.getAdImageUrl()=" + adBaseData.getAdImageUrl());
            if (!TextUtils.isEmpty(adBaseData.getAdImageUrl())) {
                // First load draws the full picture with CENTER_INSIDE, so it keeps its aspect
                // ratio and may leave empty bands inside the view.
                Glide.with(activity).load(adBaseData.getAdImageUrl()).into(new ImageViewTarget<Drawable>(holder.mainImage) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        if (resource != null) {
                            resource.getIntrinsicHeight();
                            resource.getIntrinsicWidth();

                            DebugLogUtil.debugFormat("NativeInterstitialAd1", "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight(),
                                    resource.getIntrinsicWidth());

                            getView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            getView().setImageDrawable(resource);
                        }
                    }
                });

                // Second load of the same URL is blurred and set as the ImageView background, so
                // the bands left by CENTER_INSIDE show a blurred copy instead of blank space.
                Glide.with(activity).load(adBaseData.getAdImageUrl()).apply(RequestOptions.bitmapTransform(
                        new BlurTransformation(activity, BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                holder.mainImage.setBackground(resource);
                            }
                        });
            }
        }


        // The icon is hidden when the ad has no icon URL.
        if (!TextUtils.isEmpty(ad.getIconUrl())) {
            holder.iconImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(ad.getIconUrl()).into(holder.iconImage);
        } else {
            holder.iconImage.setVisibility(View.GONE);
        }
        Integer adLogoResId = ad.getAdMarkIcon();
        String adLogoUrl = ad.getAdLogoUrl();
        Bitmap bmpLogo = adBaseData.getAdLog();
        DebugLogUtil.debugFormat( "NativeInterstitialAd1", "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s",
                adLogoUrl, bmpLogo, adLogoResId);
        // Logo source order: bundled resource id, then a ready bitmap, then a URL. With none of
        // them the SDK is told the logo container's id through the binder, so it can place its own
        // logo there.
        if (adLogoResId != null) {
            holder.logoContainer.setVisibility(View.VISIBLE);
            holder.logoImage.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            holder.logoContainer.setVisibility(View.VISIBLE);
            holder.logoImage.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            holder.logoContainer.setVisibility(View.VISIBLE);
            Glide.with(activity).load(adLogoUrl).into(holder.logoImage);
        } else {
            holder.binderBuilder.logoLayoutId(holder.logoContainer.getId());
        }

        // Neither layout branch in showNativeAd assigns marqueeText, so for those holders it stays
        // null and this block is skipped.
        if(holder.marqueeText != null){
            holder.marqueeText.setWidth(ScreenUtil.getScreenWidth(activity));
            holder.marqueeText.setSelected(true);
        }

        //注册视图，使广告按钮变成可点的状态
        adBaseData.registerViewForInteraction(activity, (ViewGroup) adView, clickViews, creativeViews,
                new AdInteractionHandler(this, activity, adListener, mDialog), holder.binderBuilder.build());
        // Closing records the time before dismissing, which makes showNativeAd and its show check
        // skip new ads for the next 15 seconds.
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLogUtil.debug( "NativeInterstitialAd1", "mDislike......click");
                lastDislikeTime = System.currentTimeMillis();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }
        });
    }

    /**
     * Opens the compliance function-description URL in the in-app browser; it is only bound when
     * the compliance info is non-null.
     */
    private static void openFunctionDescPage(Activity activity, AdBaseData adBaseData, View view) {
        BrowserActivity.start(activity, BrowserActivityParams.create()
                .setUrl(adBaseData.getComplianceInfo().getFunctionDescUrl()).setTitle("产品功能"));
    }

    /**
     * Same as above for the permission list URL.
     */
    private static void openPermissionPage(Activity activity, AdBaseData adBaseData, View view) {
        BrowserActivity.start(activity, BrowserActivityParams.create()
                .setUrl(adBaseData.getComplianceInfo().getPermissionUrl()).setTitle("权限列表"));
    }

    /**
     * Same as above for the privacy policy URL.
     */
    private static void openPrivacyPage(Activity activity, AdBaseData adBaseData, View view) {
        BrowserActivity.start(activity, BrowserActivityParams.create()
                .setUrl(adBaseData.getComplianceInfo().getPrivacyUr()).setTitle("隐私政策"));
    }

    /**
     * Shows the developer, version and link rows only for download ads that carry compliance info,
     * and hides them in every other case.
     */
    private static void bindComplianceInfo(Activity activity, AdBaseData adBaseData, AdViewHolder adViewHolder) {
        if (adViewHolder == null) {
            return;
        }
        if (adBaseData == null || adBaseData.getComplianceInfo() == null || !adBaseData.isNeedDownloadApp()) {
            adViewHolder.downloadInfoLayout.setVisibility(View.GONE);
            // appInfoLayout is looked up only for the big-image layout, so in the portrait holder
            // it is null and the check skips it.
            if (adViewHolder.appInfoLayout != null) {
                adViewHolder.appInfoLayout.setVisibility(View.GONE);
            }
        } else {//展示合规信息
            adViewHolder.downloadInfoLayout.setVisibility(View.VISIBLE);
            if (adViewHolder.appInfoLayout != null) {
                adViewHolder.appInfoLayout.setVisibility(View.VISIBLE);
            }

            adViewHolder.developerText.setText(adBaseData.getComplianceInfo().getDeveloperName());
            // The version text is left as inflated when the version is empty; otherwise it gets a
            // "v" prefix, for example "3.2" becomes "v3.2".
            if (!TextUtils.isEmpty(adBaseData.getComplianceInfo().getAppVersion())) {
                adViewHolder.appVersionText.setText("v" + adBaseData.getComplianceInfo().getAppVersion());
            }

            // Each lambda captures this adBaseData, so the pages read that ad's compliance URLs
            // when tapped.
            adViewHolder.functionButton.setOnClickListener(view -> openFunctionDescPage(activity, adBaseData, view));
            adViewHolder.permissionButton.setOnClickListener(view -> openPermissionPage(activity, adBaseData, view));
            adViewHolder.privacyButton.setOnClickListener(view -> openPrivacyPage(activity, adBaseData, view));
        }
    }

    /**
     * Plain holder for the views of one inflated ad layout plus the SDK binder builder;
     * showNativeAd creates a new one per ad.
     */
    static class AdViewHolder {
        /**
         * Built in showNativeAd with the layout's view ids, may get a logo id in fillAdData, and
         * is built at registration.
         */
        JJAdNativeBaseViewBinder.Builder binderBuilder = null;
        View adBody;
        ImageView iconImage = null;
        ImageView closeButton = null;
        TextView actionButton = null;
        TextView titleText = null;
        LinearLayout downloadInfoLayout = null;
        LinearLayout appInfoLayout = null;
        LinearLayout noAdButton = null;
        TextView brandText = null;
        TextView permissionButton = null;
        TextView privacyButton = null;
        TextView appVersionText = null;
        TextView developerText = null;
        TextView functionButton = null;
        TextView marqueeText = null;
        ImageView mainImage = null;
        FrameLayout videoContainer = null;
        FrameLayout logoContainer;
        ImageView logoImage;

        private AdViewHolder() {
        }
    }

    /**
     * SDK interaction callbacks for one shown native ad; it carries the helper, activity, listener
     * and dialog so a click can later trigger a reload.
     */
    class AdInteractionHandler extends AdBaseData.AdInteractionListener {

        final NativeInterstitialAdHelper helper;

        final Activity activity;
        final MoreInterstitialAdWrapper.InterstitialAdListenerAdapter adapter;
        final Dialog dialog;


        AdInteractionHandler(NativeInterstitialAdHelper form,
                             Activity activity,
                             MoreInterstitialAdWrapper.InterstitialAdListenerAdapter adapter,
                             Dialog dialog) {
            super();
            this.helper = form;
            this.activity = activity;
            this.adapter = adapter;
            this.dialog = dialog;
        }

        @Override
        public void onADStatusChanged() {
        }

        @Override
        public void onAdClick() {
            DebugLogUtil.debug( "NativeInterstitialAd1", "onAdClick......");
            // A click registers a window-visibility listener, so the next visibility change of the
            // window starts a delayed reload.
            ActivityLifecycleManager.getInstance().setVisibilityListener(
                    new WindowVisibilityHandler(this));
        }

        /**
         * The SDK closing the ad dismisses the shared dialog and reports the close, as the close
         * button does, but it does not touch lastDislikeTime.
         */
        @Override
        public void onAdClosed() {
            DebugLogUtil.debug( "NativeInterstitialAd1", "onAdClosed......");
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
            if (this.adapter != null) {
                this.adapter.onAdClose();
            }
        }

        @Override
        public void onAdExposure() {
            DebugLogUtil.debug( "NativeInterstitialAd1", "onAdExposure......");
        }

        /**
         * Ignores the visibility value: any change starts a new reload thread.
         */
        class WindowVisibilityHandler implements ActivityLifecycleManager.WindowVisibilityListener {
            final AdInteractionHandler interactionHandler;

            WindowVisibilityHandler(AdInteractionHandler adInteractionHandler) {
                this.interactionHandler = adInteractionHandler;
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {
                DebugLogUtil.debug( "NativeInterstitialAd1", " onWindowVisibilityChanged visibility：" + visibility);
                new Thread(new DelayedRelaunchTask(this)).start();
            }

            /**
             * Runs on a plain background thread; it waits 818 ms and then repeats the helper's
             * last request with the saved id, type and scene.
             */
            class DelayedRelaunchTask implements Runnable {
                final WindowVisibilityHandler windowHandler;

                DelayedRelaunchTask(WindowVisibilityHandler windowVisibilityHandler) {
                    windowHandler = windowVisibilityHandler;
                }

                @Override
                public void run() {
                    // Any exception, including an interrupt during the sleep, is swallowed and no
                    // reload happens.
                    try {
                        Thread.sleep(818L);
                        AdInteractionHandler handler = this.windowHandler.interactionHandler;
                        handler.helper.loadAd(handler.activity,
                                handler.helper.adId,
                                handler.helper.adType,
                                handler.helper.adScene,
                                handler.adapter);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Shows an SDK-rendered feed view in a new dialog with 30 dp side margins; this dialog is not
     * stored in the fields and is not reused.
     */
    private void showFeedDialog(Activity activity, AdBaseView adView,
                                @Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter adapter){
        View dView = activity.getLayoutInflater().inflate(R.layout.intertital_ad_use_feed_dialog, null);

        ViewGroup flContainer = dView.findViewById(R.id.ad_container);
        flContainer.addView(adView);
        Dialog feedDialog = new CustomViewDialog.Builder(activity)
                .setHorizontalMarginDp(30)
                .setContentView(dView)
                .create();
        // The SDK removing its view closes this dialog and reports the close, in the same way as
        // the close button below.
        adView.setFeedViewOperateListener(new AdBaseView.FeedViewOperateListener() {
            @Override
            public void onRemoveView() {
                if (feedDialog != null && feedDialog.isShowing()) {
                    feedDialog.dismiss();
                }
                if (adapter != null) {
                    adapter.onAdClose();
                }
            }
        });
        // Unlike fillAdData, this no-ad button opens the reward screen without checking or
        // requesting combos first.
        if(AdUtils.isNoAdEntryEnabled()){
            dView.findViewById(R.id.no_ad_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.onEvent("no_ad_click", DataMap.create().putString("from", "adCorner"));
                    UserRewardActivity.startFromAdCorner(activity);
                }
            });
        }else{
            dView.findViewById(R.id.no_ad_btn).setVisibility(View.GONE);
        }

        dView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedDialog != null && feedDialog.isShowing()) {
                    feedDialog.dismiss();
                }
                if (adapter != null) {
                    adapter.onAdClose();
                }
            }
        });
        DebugLogUtil.debug( "NativeInterstitialAd1", "disLikeClickTime：" + lastDislikeTime);

        // Shown and reported as exposed only when more than 15000 ms have passed since the last
        // native close tap; otherwise the dialog is built but never shown.
        if (System.currentTimeMillis() - lastDislikeTime > 15 * 1000) {
            feedDialog.show();
            if (adapter != null) {
                adapter.onADExposure("");
            }
        }
    }

    /**
     * Inflates the layout that fits the ad's style, places it in the reused dialog (directly or
     * inside a container supplied by the ad), binds the data and shows it. The dismiss listener is
     * set at each show.
     */
    private void showNativeAd(Activity activity, AdSdkNativeAd2 ad, @Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter adapter) {
        DebugLogUtil.debug( "NativeInterstitialAd1", "showNativeAd:" + ad.getAdStyleType());
        DebugLogUtil.debug( "NativeInterstitialAd1", "showNativeAd boolean:" + (System.currentTimeMillis() - lastDislikeTime < 15 * 1000));

        // Suppression window: with a close tap at 100000 ms, an ad arriving at 110000 ms (10000 ms
        // later) returns here, while one at 116000 ms goes on. At exactly 15000 ms this check
        // passes but the later one fails, so the dialog is filled but not shown.
        if (System.currentTimeMillis() - lastDislikeTime < 15 * 1000) {
            return;
        }
        // A still-visible previous ad is dismissed before its container content is replaced.
        if (dialog != null) {
            DebugLogUtil.debug( "NativeInterstitialAd1", "mDialog ！= null");
            dialog.dismiss();
        } else {
            DebugLogUtil.debug( "NativeInterstitialAd1", "mDialog == null");
        }
        AdViewHolder holder = new AdViewHolder();
        View adLayout;

        // Style type 111 uses the portrait card layout; every other value uses the big-image
        // layout. Both share the same view ids except appInfoLayout.
        if (ad.getAdStyleType() == 111) {//竖版卡片
            adLayout = activity.getLayoutInflater().inflate(R.layout.portrait_native_intertital_ad_dialog, null);
            holder.binderBuilder = new JJAdNativeBaseViewBinder.Builder(R.layout.portrait_native_intertital_ad_dialog)
                    .mainImageId(R.id.ivThumb)
                    .mediaViewIdId(R.id.videoViewContainer)
                    .dislikeId(R.id.close)
                    .titleId(R.id.tvTitle)
                    .callToActionId(R.id.btnAction)
                    .iconImageId(R.id.icon)
                    .setPermissonId(R.id.btnPerms)
                    .setPrivacyId(R.id.btnPrivacyPolicy)
                    .setFunctionId(R.id.btnFunction)
                    .setAppVersionId(R.id.app_version);

            holder.adBody = adLayout.findViewById(R.id.adBody);
            holder.noAdButton = adLayout.findViewById(R.id.no_ad_btn);
            holder.downloadInfoLayout = adLayout.findViewById(R.id.download_info);
            holder.mainImage = adLayout.findViewById(R.id.ivThumb);
            holder.closeButton = adLayout.findViewById(R.id.close);
            holder.titleText = adLayout.findViewById(R.id.tvTitle);
            holder.appVersionText = adLayout.findViewById(R.id.app_version);
            holder.brandText = adLayout.findViewById(R.id.brand_ad);
            holder.functionButton = adLayout.findViewById(R.id.btnFunction);
            holder.actionButton = adLayout.findViewById(R.id.btnAction);
            holder.iconImage = adLayout.findViewById(R.id.icon);
            holder.permissionButton = adLayout.findViewById(R.id.btnPerms);
            holder.privacyButton = adLayout.findViewById(R.id.btnPrivacyPolicy);
            holder.videoContainer = adLayout.findViewById(R.id.videoViewContainer);
            holder.developerText = adLayout.findViewById(R.id.comBoxAuthor);
            holder.logoContainer = adLayout.findViewById(R.id.adLogoCntr);
            holder.logoImage = adLayout.findViewById(R.id.ivAdLogo);
        } else {
            // Same ids as the portrait branch; only this branch also fills appInfoLayout.
            adLayout = activity.getLayoutInflater().inflate(R.layout.bigimg_native_intertital_ad_dialog, null);
            holder.binderBuilder = new JJAdNativeBaseViewBinder.Builder(R.layout.bigimg_native_intertital_ad_dialog)
                    .mainImageId(R.id.ivThumb)
                    .mediaViewIdId(R.id.videoViewContainer)
                    .dislikeId(R.id.close)
                    .titleId(R.id.tvTitle)
                    .callToActionId(R.id.btnAction)
                    .iconImageId(R.id.icon)
                    .setPermissonId(R.id.btnPerms)
                    .setPrivacyId(R.id.btnPrivacyPolicy)
                    .setFunctionId(R.id.btnFunction)
                    .setAppVersionId(R.id.app_version);

            holder.adBody = adLayout.findViewById(R.id.adBody);
            holder.noAdButton = adLayout.findViewById(R.id.no_ad_btn);
            holder.downloadInfoLayout = adLayout.findViewById(R.id.download_info);
            holder.appInfoLayout = adLayout.findViewById(R.id.app_info1);
            holder.mainImage = adLayout.findViewById(R.id.ivThumb);
            holder.closeButton = adLayout.findViewById(R.id.close);
            holder.titleText = adLayout.findViewById(R.id.tvTitle);
            holder.appVersionText = adLayout.findViewById(R.id.app_version);
            holder.brandText = adLayout.findViewById(R.id.brand_ad);
            holder.functionButton = adLayout.findViewById(R.id.btnFunction);
            holder.actionButton = adLayout.findViewById(R.id.btnAction);
            holder.iconImage = adLayout.findViewById(R.id.icon);
            holder.permissionButton = adLayout.findViewById(R.id.btnPerms);
            holder.privacyButton = adLayout.findViewById(R.id.btnPrivacyPolicy);
            holder.videoContainer = adLayout.findViewById(R.id.videoViewContainer);
            holder.developerText = adLayout.findViewById(R.id.comBoxAuthor);
            holder.logoContainer = adLayout.findViewById(R.id.adLogoCntr);
            holder.logoImage = adLayout.findViewById(R.id.ivAdLogo);
        }

        // The ad fills the container with 30 dp converted to pixels on the left and right and no
        // top or bottom margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int margin = DisplayUtil.dpToPx(activity, 30f);
        params.setMargins(margin, 0, margin, 0);

        // dialogView is inflated once and reused for every later ad. isNew marks the first
        // inflate, so the weather tip's slide-in animation is set up only then.
        boolean isNew = false;
        if (dialogView == null) {
            isNew = true;
            dialogView = activity.getLayoutInflater().inflate(R.layout.native_intertital_ad_dialog, null);
        }
        FrameLayout container = dialogView.findViewById(R.id.container);
        // dialog is null only on the first call, when the freshly inflated container is already
        // empty; later calls clear the previous ad first.
        if (dialog != null) {
            container.removeAllViews();
        }
        DebugLogUtil.debug( "NativeInterstitialAd1", "adBaseData.isNeedThirdAdContainer()：" + ad.needsThirdAdContainer());
        // Some ads need their own container around the layout, so that container is added to the
        // dialog and watched for changes.
        if (ad.needsThirdAdContainer()) {//用第三方自己的容器
            thirdAdContainer = ad.getThirdAdLockContainer(activity);
            thirdAdContainer.addView(adLayout, -1, -1);
            container.addView(thirdAdContainer, params);
            // Dismiss the dialog once the third-party container has been emptied or collapsed
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // An empty or zero-height container means the ad removed itself; the
                        // listener unregisters itself before dismissing, so it fires once.
                        if ((thirdAdContainer.getChildCount() == 0 || thirdAdContainer.getHeight() == 0) && dialog != null) {
                            EventReporter.onEvent("ad_removed", DataMap.create().putString("situation", "inter_ad"));
                            thirdAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            dialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                }
            };
            // Registered once per ad here and removed either by itself or by the dismiss listener.
            thirdAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } else {//用自己的容器
            container.addView(adLayout, params);
        }
        // Hidden first, then shown again only when a weather tip exists, with the tip's text set on
        // every show.
        dialogView.findViewById(R.id.container_tv_container).setVisibility(View.GONE);
        // buildWeatherTip is called twice, once for the empty test and again for the text.
        if (TextUtils.isEmpty(WeatherAdModel.getInstance().buildWeatherTip())) {
            dialogView.findViewById(R.id.container_tv_container).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.container_tv_container).setVisibility(View.VISIBLE);
            TextView tvText = dialogView.findViewById(R.id.container_tv);
            tvText.setText(WeatherAdModel.getInstance().buildWeatherTip());
            if (isNew) {
                // Slides the tip from 90% of its own width to the right almost to its resting
                // place over 10000 ms; a 400 px wide text starts 360 px right and ends about 0.8
                // px right.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.002f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                translateAnimation.setInterpolator(new LinearInterpolator());
                translateAnimation.setDuration(10000);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // One second after the slide ends the text switches to a marquee;
                        // selection is needed for a marquee to scroll.
                        tvText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                tvText.setSelected(true);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                tvText.startAnimation(translateAnimation);
            }
        }
        // Built once and reused for later ads with no side margin, so the 30 dp margins on the
        // ad's layout params alone set the inset.
        if (dialog == null) {
            dialog = new CustomViewDialog.Builder(activity)
                    .setHorizontalMarginDp(0)
                    .setContentView(dialogView)
                    .create();
        }
        // Runs after the dialog exists, so the close button and the interaction handler dismiss
        // the same dialog that is shown next.
        fillAdData(adLayout, holder, ad, activity, dialog, adapter);

        DebugLogUtil.debug( "NativeInterstitialAd1", "disLikeClickTime：" + lastDislikeTime);

        if (System.currentTimeMillis() - lastDislikeTime > 15 * 1000) {
            dialog.show();
            // Replaces any earlier dismiss listener; its removal call matches the layoutListener
            // field, which holds the listener registered for the current ad.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        if (ad.needsThirdAdContainer()) {
                            DebugLogUtil.debug( "NativeInterstitialAd1", "removeOnGlobalLayoutListener");
                            thirdAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                            DebugLogUtil.debug( "NativeInterstitialAd1", "removeOnGlobalLayoutListener ok");
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            if (adapter != null) {
                adapter.onADExposure("");
            }
        }
    }

    /**
     * Saves the request so a relaunch can repeat it, then loads one feed ad and shows the first
     * result. Ready-made views are preferred over raw data.
     */
    public void loadAd(Activity activity, String adId, int adPriceType,
                       String adScene, @Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter adapter) {
        this.adId = adId;
        this.adType = adPriceType;
        this.adScene = adScene;
        // The 0 passed here is forwarded to FeedAdWrapper unchanged.
        FeedAdWrapper.loadFeedAd(activity, adId, adPriceType, 0, adScene, new FeedAdWrapper.FeedAdListener() {
            @Override
            public void onLoadSuccess(List<AdBaseView> adBaseViewList, List<AdBaseData> adBaseDataList) {
                super.onLoadSuccess(adBaseViewList, adBaseDataList);
                DebugLogUtil.debug( "NativeInterstitialAd1", "showAd loadAdSuccess..." + adBaseViewList + ";nativeAdList:" + adBaseDataList);
                // A destroyed activity skips both show paths; if views came back but the activity
                // is gone, control falls through to the error report.
                if (adBaseViewList != null && adBaseViewList.size() > 0 && !activity.isDestroyed()) {
                    showFeedDialog(activity, adBaseViewList.get(0), adapter);
                } else if (adBaseDataList != null && adBaseDataList.size() > 0 && !activity.isDestroyed()) {
                    showNativeAd(activity, new AdSdkNativeAd2(adBaseDataList.get(0)), adapter);
                } else if (adapter != null) {
                    adapter.onError();
                }
            }
        });
    }

}
