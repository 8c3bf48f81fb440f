/*
 * Shows a full-screen splash ad over a host container and closes it once. showAd inflates the
 * splash layout, adds it to the container, starts a staged progress bar and hands the ad slot to
 * JJAdManager with a listener whose callbacks drive the rest. A successful load runs the bar to
 * 100 and hides it. Errors and timeouts run the bar to 100 and then close, exposure starts a 15 s
 * auto-close, and dismiss, skip or close tear down at once. Every close path calls clearAd, which
 * releases views, animators and the timer, and then dispatchClose, which notifies the caller at
 * most once per showAd.
 */
package ad.wrapper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.widget.TopIndicidatorProgressBar;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;

import app.activeupload.EventReporter;
import weather.resources.ViewInsertHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashAdWrapper {

    /**
     * The caller's close listener: showAd sets it, and dispatchClose clears it after its first
     * call.
     */
    private CloseCallback closeCallback;
    private ViewGroup parentContainer;
    private ViewGroup adContainer;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Scene tag from the last showAd call; the countdown task passes it on to dispatchClose.
     */
    String scene;
    /**
     * True once the SDK reports exposure. startCountdown does nothing while this is false, and
     * clearAd resets it.
     */
    private boolean exposed = false;
    private TopIndicidatorProgressBar progressBar;
    private TextView infoText;
    /**
     * Single run to 100 built by finishProgress after a load result; how that run ends decides
     * between hiding the bar and closing the splash.
     */
    private ValueAnimator progressAnimator;
    /**
     * Staged four-segment loading animation from startProgressAnimation; it is cancelled when a
     * load result arrives or on teardown.
     */
    private AnimatorSet progressAnimatorSet;
    private AnimatorSet dismissAnimatorSet;

    public interface CloseCallback {
        void onClose(String scene);
    }

    /**
     * Nulling the callback after it runs makes any later close path a no-op, so onAdSkip followed
     * by onAdClose still calls onClose only once.
     */
    private void dispatchClose(String scene) {
        if (closeCallback != null) {
            closeCallback.onClose(scene);
            closeCallback = null;
        }
    }

    /**
     * Teardown entry point for the caller; it releases views, animators and the countdown but does
     * not call the close callback.
     */
    public void release() {
        clearAd();
    }


    /**
     * Every step null-checks a resource and then nulls it, so the several close paths may call
     * this more than once and in any order.
     */
    private void clearAd() {
        exposed = false;
        // Stops the 15 s auto-close so it cannot fire after teardown.
        this.cancelCountdown();
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // Nulling parentContainer also makes a countdown task that fires late skip its post,
        // because the task checks this field first.
        if (parentContainer != null) {
            parentContainer.removeView(adContainer);
            parentContainer = null;
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }

        // Cancelling the staged set stops it from writing progress to a bar that has already been
        // detached.
        if (dismissAnimatorSet != null){
            dismissAnimatorSet.cancel();
            dismissAnimatorSet = null;}
            if (progressAnimatorSet != null){
                progressAnimatorSet.cancel();
                progressAnimatorSet = null;
            }

    }


    /**
     * Inflates and adds views, so it runs on the UI thread. The host container receives the splash
     * layout sized MATCH_PARENT in both directions.
     */
    public void showAd(final Activity activity, ViewGroup viewGroup, String scene, String adId, CloseCallback closeCallback) {
        this.scene = scene;
        this.closeCallback = closeCallback;
        this.parentContainer = viewGroup;

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no root; the layout params are supplied by addViewSorted below.
        adContainer = (ViewGroup) inflater.inflate(R.layout.splash_view, null, false);
        ViewGroup splashAd = adContainer.findViewById(R.id.splash_ad);   //  涉及到广告相关
        infoText = adContainer.findViewById(com.kwad.sdk.R.id.info);
        ViewInsertHelper.addViewSorted(viewGroup, adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),1000);
        progressBar = adContainer.findViewById(R.id.pro_7);
        progressBar.reset();
        startProgressAnimation();

        // Setting any click listener makes the view clickable, so taps on the ad area are consumed
        // instead of reaching views underneath.
        splashAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  空实现，拦截点击
            }
        });

        DebugLogUtil.debug("SplashAdWrapper", "showAd:" + scene + ", adId:" + adId);

        EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event", "showSplashAd"));
        // The final argument asks for an ad sized to the full screen, converting the width and
        // height from pixels to dp.
        JJAdManager.getInstance().showSplashAd(activity, scene, splashAd, adId, new JJAdManager.LoadSplashListener() {

            @Override
            public void onAdLoaded() {
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onAdLoaded");
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event", "onAdLoaded"));
                // 0 marks success: the bar runs to 100 and is hidden while the ad stays on screen.
                finishProgress(0,scene);
            }

            @Override
            public void onError(String code, String message) {
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onError:" + message + ", code:" + code);
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event", "onError").putString("err", message));
                // 1 marks failure: once the bar reaches 100 the splash is torn down and the caller
                // is told to close.
                finishProgress(1,scene);
            }

            @Override
            public void onADExposure() {
                // Must be set before startCountdown, which returns without scheduling anything
                // while exposed is false.
                exposed = true;
                startCountdown();
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onADExposure");
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event","onADExposure"));
            }

            @Override
            public void onAdClick() {
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onAdClick");
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event", "onAdClick"));
            }

            @Override
            public void onADDismissed() {
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onADDismissed");
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event", "onADDismissed"));
                // Teardown runs before dispatchClose, so the container has already been removed by
                // the time onClose runs.
                clearAd();
                dispatchClose(scene);
            }

            @Override
            public void onAdSkip() {
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onAdSkip");
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event","onAdSkip"));
                clearAd();
                dispatchClose(scene);
            }

            @Override
            public void onAdClose() {
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onAdClose");
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event", "onAdClose"));
                clearAd();
                dispatchClose(scene);
            }

            @Override
            public void onTimeout() {
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onTimeout");
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event","onTimeout"));
                finishProgress(1,scene);
            }

            @Override
            public void onGlobalTimeout() {
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onGlobalTimeout");
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event", "onGlobalTimeout"));
                finishProgress(1,scene);
            }

            @Override
            public Intent getSplashCloseIntent() {
                return null;
            }

            @Override
            public void onTTAdClick() {
                DebugLogUtil.debug("SplashAdWrapper", "scene:" + scene + ", adId:" + adId + ", onTTAdClick");
                EventReporter.onEvent(activity, "splash_ad", DataMap.create().putString("scene", scene).putString("event", "onTTAdClick"));
            }
        },false,new AdPosition.Builder().setWidth(DensityUtils.pxToDp(activity, ScreenUtil.getScreenWidth(activity))).setHeight(DensityUtils.pxToDp(activity, ScreenUtil.getScreenHeight(activity))).build());


    }


    /**
     * Restarts the auto-close: any earlier timer is cancelled first, so repeated exposure reports
     * leave a single pending close 15 s after the latest one.
     */
    public void startCountdown() {
        if (exposed) {
            this.cancelCountdown();
            this.countdownTimer = new Timer();
            //  15s后自动关闭
            this.countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's background thread while clearAd changes views,
                    // so the close is posted to the container's UI thread; it is skipped once
                    // clearAd has nulled the container.
                    if(parentContainer!=null) {
                        parentContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                clearAd();
                                dispatchClose(scene);
                            }
                        });

                    }
                }
            };
            // One-shot delay of 15000 ms. Each call builds a fresh Timer because a cancelled Timer
            // rejects new tasks.
            this.countdownTimer.schedule(countdownTask, 15000L);
        }
    }

    /**
     * cancel drops the pending task and purge clears it from the queue. The field is then nulled,
     * so a second call does nothing.
     */
    public synchronized void cancelCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer.purge();
            this.countdownTimer = null;
        }
    }
    /**
     * Replaces the staged animation with an 800 ms run from the current progress to 100. For
     * example, a result that arrives at 70 animates 70 to 100. exposeError 0 then hides the bar,
     * and any other value closes the splash.
     */
    private void finishProgress(int exposeError,String scene) {
        if (progressAnimatorSet != null){
            progressAnimatorSet.cancel();
            progressAnimatorSet = null;
        }
        if (progressAnimatorSet != null){
            progressAnimatorSet.cancel();
            progressAnimatorSet = null;
        }

        // Starting from getProgress keeps the bar from jumping back when the staged animation is
        // cut off partway.
        progressAnimator = ValueAnimator.ofInt(progressBar.getProgress(),100);

        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                progressBar.setProgress(value);
                // The last frame of an ofInt animator reports its end value, so this runs when the
                // run completes. If the bar already stood at 100, every frame reports 100 and this
                // branch repeats; clearAd and dispatchClose tolerate the repeats.
                if (value == 100) {
                    if(exposeError==0) {
                        progressBar.setVisibility(View.GONE);
                    }else {
                        clearAd();
                        dispatchClose(scene);
                    }
                }
            }
        });
        progressAnimator.setDuration(800);
        progressAnimator.start();
    }

    /**
     * Loading bar that does not follow the real load. With segment durations of 2000, 2000, 1000
     * and 1000 ms it reaches 60 at 2 s, 80 at 4 s and 100 at 5 s, then holds for 1 s. Reaching 100
     * here neither hides nor closes anything; only finishProgress does.
     */
    private void  startProgressAnimation(){
        // 进度加载动画，分为四段，每段动画持续时间不一样
        // Progress loading animation is divided into four parts with different duration time for each part.

        // 第一段动画，从0到60
        // First tween, from 0 to 60.
        ValueAnimator animator1 = ValueAnimator.ofInt(0, 60);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                progressBar.setProgress(value);
            }
        });
        // Linear interpolation keeps the rate even within each segment, so the durations alone set
        // the pace.
        animator1.setInterpolator(new LinearInterpolator());

        // 第二段动画，从61到80
        // Second tween, from 61 to 80.
        ValueAnimator animator2 = ValueAnimator.ofInt(61, 80);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                progressBar.setProgress(value);
            }
        });
        animator2.setInterpolator(new LinearInterpolator());

        // 第三段动画，从81到100
        // Third tween, from 81 to 100.
        ValueAnimator animator3 = ValueAnimator.ofInt(81, 100);
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                progressBar.setProgress(value);
            }
        });
        animator3.setInterpolator(new LinearInterpolator());

        // 第四段动画，从100到120，不更新进度
        // Fourth tween, from 100 to 120, does not update the progress.
        ValueAnimator animator4 = ValueAnimator.ofInt(100, 120);
        animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        animator4.setInterpolator(new LinearInterpolator());


        // 把上面的四个动画放入progressAnimatorSet中，按照顺序播放

        progressAnimatorSet = new AnimatorSet();

        List<Animator> items = new ArrayList<>();
        items.add(animator1);
        items.add(animator2);
        items.add(animator3);
        items.add(animator4);

        // The index loop below assumes getChildAnimations lists the animators in the order they
        // were added.
        progressAnimatorSet.playSequentially(items);


        // 设置每一段动画持续时间
        for (int i = 0; i < progressAnimatorSet.getChildAnimations().size();i++) {
            if (i == 0) {
                progressAnimatorSet.getChildAnimations().get(i).setDuration(2000);
            }
            if (i == 1) {
                progressAnimatorSet.getChildAnimations().get(i).setDuration(2000);

            }
            if (i == 2) {
                progressAnimatorSet.getChildAnimations().get(i).setDuration(1000);

            }
            if (i == 3) {
                progressAnimatorSet.getChildAnimations().get(i).setDuration(1000);
            }
        }

        // Runs until finishProgress cancels it on the first load result, or until clearAd cancels
        // it.
        progressAnimatorSet.start();
    }


}
