/*
 * Shows one feed advert in a dialog, either as a ready-made express view or as a native view built
 * from raw ad data, and tells the caller when the user closes it. showAd first uses an advert
 * cached from an earlier canceled load; otherwise it starts a feed load and shows the first
 * results when they arrive. cancelLoadAd only sets a flag, so a load still in flight puts its
 * result in the cache for the next showAd instead of showing it. When the no-ad switch is on, no
 * dialog appears and the close callback fires after one second.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import reward.NoAdManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.ad.nativeAd.AbsNativeAdView;
import com.smart.app.jijia.weather.ad.nativeAd.AdSdkNativeAd2;
import com.smart.app.jijia.weather.ad.nativeAd.NativeInterstitialAdView;
import com.smart.app.jijia.weather.databinding.IntertitalAdUseFeedDialogBinding;
import com.smart.app.jijia.weather.ui.dialog.CustomViewDialog;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.CommonUtils2;

import app.weather.ad.WeatherAdModel;

import task.TaskExecutor;

import java.util.List;

public class InterstitialAdHelper {
    /**
     * Express advert kept from a load that finished after cancelLoadAd; the next showAd shows it
     * and clears it.
     */
    private AdBaseView adBaseView;
    /**
     * Native ad data kept the same way as adBaseView; when both are set, only the express view is
     * shown and this data stays cached for a later call.
     */
    private AdBaseData adData;
    /**
     * Set by cancelLoadAd and cleared at the start of each showAd; read when a load completes to
     * decide between showing and caching.
     */
    private boolean loadAdCanceled = false;
    /**
     * True from the start of a feed load until its success callback, so a second showAd in between
     * returns at once.
     */
    private boolean requestingAd = false;
    /**
     * Set when a dialog opens and cleared by each close route.
     */
    private boolean showing = false;

    public InterstitialAdHelper() {
    }

    public void cancelLoadAd() {
        DebugLogUtil.d("InterstitialAdHelper", "cancelLoadAd");
        loadAdCanceled = true;
    }

    public void showAd(final Activity activity, String feedId, int dialogWidth, String from, @Nullable final AdCloseListener listener) {
        // In no-ad mode the listener still gets a close callback, posted one second later, so
        // callers can go on as if an advert had been closed.
        if (NoAdManager.getInstance().isNoAd()) {
            TaskExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }
            }, 1000L);
        } else {

            DebugLogUtil.i("InterstitialAdHelper", "showAd mAdBaseView:%s, mAdData:%s, mIsRequestingAd(正在请求广告):%s, mLoadAdCanceled:%s, mIsShowing:%s",
                    adBaseView, adData, requestingAd, loadAdCanceled, showing);

            // Because the flag is cleared here, a showAd made after cancelLoadAd lets a load still
            // in flight show its result again.
            loadAdCanceled = false;

            if (adBaseView != null) {
                showExpressAd(activity, adBaseView, listener);
                adBaseView = null;
            } else if (adData != null) {
                showNativeAd(activity, adData, listener);
                adData = null;
            } else if (requestingAd) {
                // A load is already running for an earlier call, so this call shows nothing and
                // never calls its own listener; the running load uses the earlier call's activity
                // and listener.
                return;
            } else {

                requestingAd = true;
                FeedAdWrapper.loadFeedAd(activity, feedId, dialogWidth, 0, from, new FeedAdWrapper.FeedAdListener() {

                    @Override
                    public void onLoadSuccess(List<AdBaseView> allAdBaseViews, List<AdBaseData> allAdBaseDataList) {
                        super.onLoadSuccess(allAdBaseViews, allAdBaseDataList);
                        AdBaseView adBaseView1 = CommonUtils2.getItemOrNull(allAdBaseViews, 0);
                        AdBaseData adBaseData1 = CommonUtils2.getItemOrNull(allAdBaseDataList, 0);
                        DebugLogUtil.i("InterstitialAdHelper", "loadAdSuccess AdBaseView:%s, AdBaseData:%s, mLoadAdCanceled:%s", adBaseView1, adBaseData1, loadAdCanceled);
                        // Only the first entry of each list is used; after cancelLoadAd those
                        // entries are cached instead of shown, replacing any cached advert.
                        if (loadAdCanceled) {
                            adBaseView = adBaseView1;
                            adData = adBaseData1;
                        } else {
                            // The two checks are independent, so if the load returns both an
                            // express view and ad data, two dialogs open and each calls the
                            // listener when closed.
                            if (adBaseView1 != null) {
                                showExpressAd(activity, adBaseView1, listener);
                            }
                            if (adBaseData1 != null) {
                                showNativeAd(activity, adBaseData1, listener);
                            }
                        }
                        // Cleared only in the success callback, after the show or cache step.
                        requestingAd = false;
                    }
                });
            }
        }
    }

    /**
     * Wraps the SDK-rendered view in the dialog layout with 30 dp side margins. The dialog closes
     * either when the SDK asks to remove the view or when the close button is pressed, and both
     * routes dismiss it and call the listener.
     */
    private void showExpressAd(final Activity activity, final AdBaseView adView, @Nullable final AdCloseListener listener) {
        showing = true;
        final IntertitalAdUseFeedDialogBinding viewBinding = IntertitalAdUseFeedDialogBinding.inflate(LayoutInflater.from(activity), null, false);
        viewBinding.adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog adDialog = new CustomViewDialog.Builder(activity)
                .setHorizontalMarginDp(30)
                .setContentView(viewBinding.getRoot())
                .create();

        adView.setFeedViewOperateListener(new AdBaseView.FeedViewOperateListener() {

            @Override
            public void onRemoveView() {
                DebugLogUtil.i("InterstitialAdHelper", "showExpressAd %s 点击关闭广告", adView);
                showing = false;
                // Dismiss only if the dialog is still showing, since the other close route may
                // already have closed it.
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });

        viewBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLogUtil.i("InterstitialAdHelper", "showExpressAd %s 点击关闭广告弹框", adView);
                showing = false;
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        adDialog.show();
    }

    /**
     * Renders raw ad data through NativeInterstitialAdView in a full-width layout. The 30 dp
     * margins are set on the ad view itself, which is why the dialog margin is 0. Above the
     * advert, an optional weather tip line slides in and then becomes a marquee; the line is
     * hidden when the tip text is empty.
     */
    private void showNativeAd(final Activity activity, AdBaseData adBaseData, @Nullable final AdCloseListener listener) {
        showing = true;
        final AdSdkNativeAd2 nativeAd = new AdSdkNativeAd2(adBaseData);
        DebugLogUtil.i("InterstitialAdHelper", "showNativeAd %s", nativeAd);
        final AbsNativeAdView mNativeAdView = new NativeInterstitialAdView(activity);
        mNativeAdView.fillAdData(nativeAd);
        View view2 = activity.getLayoutInflater().inflate(R.layout.native_intertital_ad_dialog, null);
        final FrameLayout container = view2.findViewById(R.id.container);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The margin is given in dp and converted to pixels for this activity's density.
        int margin = DisplayUtil.dpToPx(activity, 30.0F);
        lp.setMargins(margin, 0, margin, 0);
        container.addView(mNativeAdView, lp);

        if (TextUtils.isEmpty(WeatherAdModel.getInstance().buildWeatherTip())) {
            view2.findViewById(R.id.container_tv_container).setVisibility(View.GONE);
        } else {
            view2.findViewById(R.id.container_tv_container).setVisibility(View.VISIBLE);
            final TextView tv = view2.findViewById(R.id.container_tv);
            tv.setText(WeatherAdModel.getInstance().buildWeatherTip());
            // Slides the tip in horizontally, from 90% of its own width to the right to 0.2% of
            // its width, with no vertical movement, over 10 seconds at constant speed.
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.90f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.002f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(10000);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // One second after the slide ends, the text switches to a marquee; a TextView
                    // runs a marquee only while it is selected, hence setSelected(true).
                    tv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            tv.setSelected(true);
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            tv.startAnimation(animation);
        }
        final Dialog adDialog = new CustomViewDialog.Builder(activity)
                .setHorizontalMarginDp(0)
                .setContentView(view2)
                .create();
        adDialog.show();
        // The close listener is attached after show(). Closing dismisses the dialog, stops the ad
        // view's animations and then calls the caller's listener.
        mNativeAdView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
            @Override
            public void onClickRemoved() {
                DebugLogUtil.i("InterstitialAdHelper", "showNativeAd %s 点击关闭广告", nativeAd);
                showing = false;
                adDialog.dismiss();
                mNativeAdView.stopAnimations();
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdClick() {
            }
        });
    }

    /**
     * Called when the user closes an advert dialog, or after the one-second delay in no-ad mode.
     */
    public interface AdCloseListener {
        void onAdClose();
    }
}
