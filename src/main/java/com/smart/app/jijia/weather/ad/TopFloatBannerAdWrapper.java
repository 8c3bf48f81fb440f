/*
 * The wrapper holds the state for the whole loop: the two timers, the host container, the current
 * ad view and its reused wrapper frame. The call chain is show, then startShowTimer with
 * firstShowTime, then ShowTimerTask, ShowRunnable and loadAd. onLoaded attaches the banner and
 * calls scheduleHide. Hiding, closing, dismissal and load errors all re-enter startShowTimer with
 * intervalTime. onPause ends the loop, and onResume only sets a flag, so show must be called again
 * to restart.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.AdUtils;
import app.weather.ad.AppConfigManager;
import reward.NoAdManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.utils.StatusBarUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.CommonUtils2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a loop on a container: wait firstShowTime, load and show the banner, remove it after
 * hideTime, wait intervalTime, load again. Timers fire off the main thread, so every view change
 * is posted to the container.
 */
public class TopFloatBannerAdWrapper {

    /**
     * Package-private so that ShowTimerTask can read it on the Timer thread.
     */
    boolean isResumed = true;
    /**
     * Package-private because ShowTimerTask sets it to null when it fires.
     */
    Timer showTimer;
    private Timer hideTimer;
    ViewGroup container;
    private AdBaseView adView;
    private FrameLayout adContainer;
    /**
     * Becomes false once a loop starts, which makes further show calls do nothing until onPause
     * sets it back to true.
     */
    private boolean canShow = true;


    /**
     * Cancels any pending hide and the show timer, so at most one step of the loop is scheduled.
     * The delay is the config's hideTime in milliseconds, as Timer.schedule expects.
     */
    private void scheduleHide(Context context) {
        DebugLogUtil.debug(TAG, "hideTime");
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new Timer();
        if (showTimer != null) {
            showTimer.cancel();
        }

        TimerTask removeTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so the view removal below is posted to the container.
                hideTimer = null;
                try {
                    if (container != null) {
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                if (adView != null) {
                                    if (adContainer != null) {
                                        container.removeView(adContainer);
                                        adContainer.removeAllViews();
                                    }
                                    adView.onDestroy();
                                    adView = null;
                                }
                            }
                        });
                    }
                    // Runs on the Timer thread right after posting the removal. startShowTimer
                    // cancels hideTimer, which is this task's own timer; Timer.cancel lets the
                    // running task finish.
                    startShowTimer(context, AppConfigManager.getInstance().getConfig().topFloatBannerAd.intervalTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        hideTimer.schedule(removeTask, AppConfigManager.getInstance().getConfig().topFloatBannerAd.hideTime);
    }

    final void loadAd(Context context) {
        // The ad width is 90% of the screen minus 4dp of padding on each side, matching the frame
        // built in onLoaded. For example, a 1080 px screen at density 3 gives 972 - 24 = 948 px.
        BannerAdWrapper.loadBannerAd(context, "topFloatBanner", "F1122", (int) (ScreenUtil.getScreenWidth(context) * 0.9 - DensityUtils.dpToPx(context, 4) * 2), new BannerAdWrapper.BannerAdListener() {

            @Override
            public void onDismissed() {
                super.onDismissed();
                DebugLogUtil.debug(TAG, "onADDismissed");
                // Detaches and destroys the banner, then waits intervalTime before loading again.
                // onClose below does the same.
                if (adContainer != null && container != null) {
                    container.removeView(adContainer);
                    adContainer.removeAllViews();
                }
                if (TopFloatBannerAdWrapper.this.adView != null) {
                    TopFloatBannerAdWrapper.this.adView.onDestroy();
                    TopFloatBannerAdWrapper.this.adView = null;
                }
                startShowTimer(context, AppConfigManager.getInstance().getConfig().topFloatBannerAd.intervalTime);
            }

            @Override
            public void onClick() {
                super.onClick();
            }

            @Override
            public void onClose() {
                super.onClose();
                DebugLogUtil.debug(TAG, "onAdClose");
                if (adContainer != null && container != null) {
                    container.removeView(adContainer);
                    adContainer.removeAllViews();
                }
                if (TopFloatBannerAdWrapper.this.adView != null) {
                    TopFloatBannerAdWrapper.this.adView.onDestroy();
                    TopFloatBannerAdWrapper.this.adView = null;
                }
                startShowTimer(context, AppConfigManager.getInstance().getConfig().topFloatBannerAd.intervalTime);
            }

            @Override
            public void onLoaded(AdBaseView adView) {
                super.onLoaded(adView);
                // Detached from any previous parent first, because a view can have only one parent
                // when it is added.
                CommonUtils2.removeFromParent(adView);
                TopFloatBannerAdWrapper.this.adView = adView;
                if (container != null) {
                    // The centering rule only takes effect when container is a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(context) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    // The frame is created once and reused on later cycles. It is emptied and
                    // detached before being added again.
                    if (adContainer == null) {
                        adContainer = new FrameLayout(context);
                        adContainer.setBackgroundResource(R.drawable.rounded_rectangle_color_ffffff_corner_radius_12);
                        adContainer.setPadding(DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 3), DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 3));
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    CommonUtils2.removeFromParent(adContainer);
                    // The top margin equals the status bar height, which keeps the banner below
                    // the status bar.
                    layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(context);
                    container.addView(adContainer, layoutParams);
                }
                // Hiding is scheduled even when container is null, so the loop keeps cycling.
                scheduleHide(context);
            }

            @Override
            public void onError2() {
                super.onError2();
                // A failed load is retried after intervalTime.
                startShowTimer(context, AppConfigManager.getInstance().getConfig().topFloatBannerAd.intervalTime);
            }
        });
    }

    /**
     * The delay is a boxed Long in milliseconds, and a null value fails when it is unboxed. A
     * fresh Timer is made each time because a cancelled Timer cannot schedule again, and
     * cancelling hideTimer drops any pending hide.
     */
    private void startShowTimer(Context context, Long timer) {
        DebugLogUtil.debug(TAG, "startShowTime");
        if (showTimer != null) {
            showTimer.cancel();
        }
        showTimer = new Timer();
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        ShowTimerTask showTimerTask = new ShowTimerTask(this, context);
        showTimer.schedule(showTimerTask, timer);
    }

    /**
     * Drops the current banner and both timers. canShow goes back to true, so the next show()
     * restarts the loop from firstShowTime.
     */
    public void onPause() {
        DebugLogUtil.debug(TAG, "onPause");
        // With isResumed false, a ShowTimerTask that has already fired skips its post.
        isResumed = false;
        canShow = true;
        // The view is removed only when an ad view exists; the frame alone is left attached.
        if (adView != null && container != null) {
            container.removeView(adContainer);
            adContainer.removeAllViews();
            adView.onDestroy();
            adView = null;

        }
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (showTimer != null) {
            showTimer.cancel();
            showTimer = null;
        }
    }

    private static final String TAG = "TopFloatBannerAdWrapper";

    public void onResume() {
        DebugLogUtil.debug(TAG, "onResume");
        // Does not restart the timers.
        isResumed = true;
    }

    /**
     * Does nothing when ads are off, the config or topFloatBannerAd is missing, showFloatBanner is not 1, or a
     * loop has already started since the last onPause.
     */
    public void show(Context context, ViewGroup container) {
        if (NoAdManager.getInstance().isNoAd()) {
            return;
        }
        if (AppConfigManager.getInstance().getConfig() != null && !AdUtils.isAdDisabled() && canShow && AppConfigManager.getInstance().getConfig().topFloatBannerAd != null && AppConfigManager.getInstance().getConfig().topFloatBannerAd.showFloatBanner == 1) {
            // The container is stored before the timer starts, because ShowTimerTask and the load
            // callbacks read it.
            this.container = container;
            canShow = false;
            startShowTimer(context, AppConfigManager.getInstance().getConfig().topFloatBannerAd.firstShowTime);
        }
    }
}
