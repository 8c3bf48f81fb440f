/*
 * Manages a native ad banner that drops in from the top of the screen some time after the app is
 * resumed, then slides away by itself. onAppResume checks a flag, the ad config and a persisted
 * last-show time before showing. It then adds a hidden container and starts a one-shot showTimer
 * through scheduleShow. When that timer fires, ShowAdTask and ShowAdRunnable move to the UI thread
 * and call showAd, which loads the ad; the load listener then either slides the container in and
 * starts hideTimer, or removes it. onPause, hideAdImmediately and the slide-out each remove the
 * container and cancel both timers, and the static fields are shared by all instances.
 */
package ad.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.ad.nativeAd.CustomViewGroup;
import com.smart.app.jijia.weather.ui.layout.SwipeDismissFrameLayout;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.utils.StatusBarUtil;
import com.smart.app.jijia.weather.utils.SwipeAdHelper;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import ads.AdUtils;
import app.launch.ActivityLifecycleManager;
import app.launch.MainTabs;
import app.launch.PreferenceHelper;
import app.weather.ad.AppConfigManager;
import reward.NoAdManager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TopFloatNativeAdWrapper {


    /**
     * Static flag that onAppResume reads and then clears. When set, the resume counts as a return
     * from the background.
     */
    public static boolean justBackgrounded = false;
    /**
     * Package-private so that ShowAdTask can cancel and null it after its single run.
     */
    Timer showTimer;
    private Timer hideTimer;
    /**
     * Current ad container, or null when there is none. ShowAdTask and the hide task read it from
     * the Timer thread.
     */
    ViewGroup adView;
    private Context context;
    private ViewGroup parent;
    /**
     * Starts as true; onPause clears it and onAppResume sets it again. ShowAdTask shows nothing
     * while it is false.
     */
    boolean resumed = true;
    private boolean paused = true;
    /**
     * Set by markEnterApp and by onAppResume, cleared by loadAd. onAppResume only schedules a show
     * while it is true.
     */
    private static boolean needShow;
    /**
     * Start point for the first-show delay; markEnterApp resets it, and onAppResume resets it
     * after a return from the background.
     */
    private static long enterAppTime;
    /**
     * Time the last load started; this is separate from the persisted show time that onAppResume
     * reads.
     */
    private static long lastShowTime;


    /**
     * Receives the loader's result: success slides the ad in and arms the hide timer, failure
     * removes the container at once.
     */
    AdLoadListener adLoadListener = new AdLoadListener() {
        @Override
        public void onAdLoaded(boolean success) {//广告加载成功则展开，失败则立即隐藏
            if (success) {//加载成功
                onAdShown();
            } else {
                hideAdImmediately();
            }
        }
    };
    boolean hotStart = false;

    /**
     * Cancels a possibly null Timer but leaves the field pointing at it. scheduleShow and
     * scheduleHide create new Timers before scheduling, because a cancelled Timer rejects tasks.
     */
    private void cancelTimer(Timer timer) {
        if (timer != null){
            try {
                timer.cancel();
            }finally {

            }
        }


    }

    private CommonLoadingAdHelper adLoader = new CommonLoadingAdHelper();

    /**
     * Slides adView up by its own height over 200 ms. When the slide ends it detaches the view
     * from the host container, nulls adView and cancels both timers.
     */
    private void slideOutAndRemove(ViewGroup view) {

        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal errors are swallowed so that both timers are still cancelled afterwards.
                try {
                    if (adView != null) {
                        adView.removeAllViews();
                        if (parent != null && parent.indexOfChild(adView) >= 0) {
                            parent.removeView(adView);
                        }
                        adView.setVisibility(View.GONE);
                        adView = null;
                    }
                }catch (Exception e){

                }
                cancelTimer(hideTimer);
                cancelTimer(showTimer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (adView != null) {
            adView.startAnimation(animation);
        }

    }

    /**
     * Marks a new entry so that the next onAppResume may show the ad, and restarts the first-show
     * delay from now.
     */
    public static void markEnterApp() {
        needShow = true;
        DebugLogUtil.debug("TopFloatNativeAdWrapper", "enterApp  needShow1:" + needShow);
        enterAppTime = System.currentTimeMillis();
    }

    /**
     * Called on the UI thread through showAd. The ad result arrives later through adLoadListener.
     */
    private void loadAd(Context context, ViewGroup viewGroup) {
        // With the no-ad state set it returns before anything else, so needShow stays set and the
        // hidden container stays attached until it is removed.
        if (NoAdManager.getInstance().isNoAd()) return;
        // Only a SwipeDismissFrameLayout container accepts the listener. A CustomViewGroup fails
        // the cast, which is caught, so it gets no swipe-to-dismiss.
        try {
            ((SwipeDismissFrameLayout) viewGroup).setListener(new SwipeDismissFrameLayout.SwipeDismissListener() {
                @Override
                public void onDismissed(SwipeDismissFrameLayout layout) {
                    slideOutAndRemove(viewGroup);
                }
            });
        }catch (Exception e){
        }

        // Cleared here so that a later resume does not show again unless markEnterApp or the
        // background check sets it anew.
        needShow = false;

        DebugLogUtil.debug("TopFloatNativeAdWrapper", "loadAd  needShow:" + needShow);
        DebugLogUtil.debug("TopFloatNativeAdWrapper", "loadAd");

        // Replaces the params set in onAppResume: the width is 95% of the screen, so 1080 px gives
        // 1026 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(context) * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Top margin is the status bar height plus 8 dp, so the banner sits just below the status
        // bar.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(context) + DisplayUtil.dpToPx(context, 8.0F);
        viewGroup.setLayoutParams(layoutParams);
        // Uses the configured ad id when there is one, and falls back to MainTabs.getTabSourceId
        // when it is null.
        AdLoading adLoading = new AdLoading(AppConfigManager.getInstance().getConfig().topFloatNativeAd.adId == null ? MainTabs.getTabSourceId() : AppConfigManager.getInstance().getConfig().topFloatNativeAd.adId, "notice", null, null);
        adLoading.listener = adLoadListener;
        adLoader.loadAd(context, viewGroup, adLoading, 0, 0, "weather_top_float", false);

        lastShowTime = System.currentTimeMillis();
    }

    final void showAd(Context context) {
        if (adView != null) loadAd(context, adView);
    }

    /**
     * Schedules a single show after startShowTime ms, but only when the config exists, ads are not
     * disabled and showFloatBanner is 1.
     */
    private void scheduleShow(Context context, Long startShowTime) {
        if (AppConfigManager.getInstance().getConfig() != null && !AdUtils.isAdDisabled() && (AppConfigManager.getInstance().getConfig().topFloatNativeAd != null) && (AppConfigManager.getInstance().getConfig().topFloatNativeAd.showFloatBanner == 1)) {
            DebugLogUtil.debug("TopFloatNativeAdWrapper", "startShowTime:" + startShowTime + "毫秒后弹出通知广告");
            // Cancelling both timers leaves one pending show and stops a hide left over from an
            // earlier show.
            if (showTimer != null) showTimer.cancel();
            showTimer = new Timer();
            if (hideTimer != null) hideTimer.cancel();
            ShowAdTask showAdTask = new ShowAdTask(this, context);
            showTimer.schedule(showAdTask, startShowTime);
        }
    }

    /**
     * Removes the container at once, with no visible slide: the 1 ms animation starts and the view
     * is detached in the same call.
     */
    public void hideAdImmediately() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (adView != null) {
            adView.startAnimation(animation);
        }
        if (adView != null) {
            adView.removeAllViews();
            if (parent != null && parent.indexOfChild(adView) >= 0) {
                parent.removeView(adView);
            }
            adView.setVisibility(View.GONE);
            adView = null;
        }
        // Cancelling both timers stops a pending show or hide from acting on a container that is
        // already gone.
        cancelTimer(hideTimer);
        cancelTimer(showTimer);

    }

    /**
     * Fires hideTime + 2000 ms after the show, e.g. 5000 → 7000 ms. The task runs on the Timer
     * thread, so the slide-out is posted to the view.
     */
    public void scheduleHide(Context context) {
        DebugLogUtil.debug("TopFloatNativeAdWrapper", "hideTime");
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        // Built fresh each time because cancelled Timers cannot be reused. Cancelling showTimer
        // also keeps a pending show from reloading while this ad is up.
        hideTimer = new Timer();
        if (showTimer != null) showTimer.cancel();
        TimerTask hideTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Cleared on the Timer thread before any view work, which is posted to the UI
                // thread.
                hideTimer = null;
                try {
                    if (adView != null) {
                        adView.post(new Runnable() {
                            @Override
                            public void run() {
                                // adView is read when this runs, not when it was posted. If
                                // onPause already nulled it, slideOutAndRemove gets null and its
                                // own checks skip the animation.
                                slideOutAndRemove(adView);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        DebugLogUtil.debug("TopFloatNativeAdWrapper", "hideTimer:" + AppConfigManager.getInstance().getConfig().topFloatNativeAd.hideTime + "毫秒后关闭通知广告");

        hideTimer.schedule(hideTimerTask, AppConfigManager.getInstance().getConfig().topFloatNativeAd.hideTime+2000L);
    }


    /**
     * Runs on every resume. It decides whether to show the banner and, if so, adds a hidden
     * container and starts the show timer.
     */
    public void onAppResume(Context context, ViewGroup viewGroup) {
        // Drops any container and timers from before, so the container added below does not stack
        // on an old one.
        hideAdImmediately();
        DebugLogUtil.debug("TopFloatNativeAdWrapper", "onActivityResume ActivityLifecycleManager.isBackground：" + ActivityLifecycleManager.inBackground);
        // && binds tighter than ||, so this means hotStart, or a return from the background after
        // more than 30 s away. For example, 45000 ms away sets needShow, while 20000 ms away
        // leaves it as it was.
        if (hotStart || justBackgrounded && (System.currentTimeMillis() - ActivityLifecycleManager.lastActiveTime > 30000)) {
            needShow = true;
            DebugLogUtil.debug("TopFloatNativeAdWrapper", " needShow = true;");
        }
        boolean channelEnter = false;
        // The flag is used once: it restarts enterAppTime and makes the show wait the full
        // first-show delay.
        if (justBackgrounded) {
            channelEnter = true;
            enterAppTime = System.currentTimeMillis();
            justBackgrounded = false;
        }

        DebugLogUtil.debug("TopFloatNativeAdWrapper", " needShow:" + needShow);
        DebugLogUtil.debug("TopFloatNativeAdWrapper", " WeatherBaseConfigModel.getInstance().getConfigDataBean().topBannerAdConfig:" + AppConfigManager.getInstance().getConfig().topFloatNativeAd);
        // Set before any early return, so ShowAdTask's check holds even when no show is scheduled.
        resumed = true;
        if (needShow && AppConfigManager.getInstance().getConfig() != null && !AdUtils.isAdDisabled() && (AppConfigManager.getInstance().getConfig().topFloatNativeAd != null) && (AppConfigManager.getInstance().getConfig().topFloatNativeAd.showFloatBanner == 1)) {

            DebugLogUtil.debug("TopFloatNativeAdWrapper", "WeatherBaseConfigModel.getInstance().getConfigDataBean().topBannerAdConfig.showFloatBanner:" + AppConfigManager.getInstance().getConfig().topFloatNativeAd.showFloatBanner);
            DebugLogUtil.debug("TopFloatNativeAdWrapper", "WeatherBaseConfigModel.getInstance().getConfigDataBean().topBannerAdConfig.adid:" + AppConfigManager.getInstance().getConfig().topFloatNativeAd.adId);

            //  如果上次展示成功的时间距离现在不足展示间隔，则不展示
            long lastShowTime = PreferenceHelper.getLong3("top_float_native_ad_showed_time", 0L);
            // Skipped while the time since the last show plus firstShowTime is below
            // showInterval. For example, with interval 60000, delay 10000 and the last show 40000
            // ms ago, 50000 < 60000, so it is skipped. A stored time in the future does not block.
            // On hotStart the values 5000 and 10000 are used.
            long time = System.currentTimeMillis();
            long firstShowTime =  hotStart?5000L:AppConfigManager.getInstance().getConfig().topFloatNativeAd.firstShowTime;
            long showInterval = hotStart?10000L:AppConfigManager.getInstance().getConfig().topFloatNativeAd.intervalTime;
            if (time < lastShowTime) {
                DebugLogUtil.debug("TopFloatNativeAdWrapper", "time < lastShowTime or  hotEnter");
            } else if (time - lastShowTime + firstShowTime < showInterval) {
                DebugLogUtil.debug("TopFloatNativeAdWrapper", "return");
                return;
            }
            // Sets the field to the host container. The local parent declared next shadows it and
            // holds the new ad container, which later removal code detaches through the field.
            parent = viewGroup;
            ViewGroup parent;
            // Uses a swipe-dismiss container unless hotStart is set or SwipeAdHelper.rollChance
            // returns true for the configured adGesture; in those cases it uses a clickable
            // CustomViewGroup.
            if(!hotStart&&!SwipeAdHelper.rollChance(AppConfigManager.getInstance().getConfig().topFloatNativeAd.adGesture)){
                parent = new SwipeDismissFrameLayout(viewGroup.getContext());
            }else {
                parent = new CustomViewGroup(viewGroup.getContext());
                ((CustomViewGroup)parent).setClick(true);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding = DensityUtils.dpToPx(context, 20);
            layoutParams.setMargins(0, DensityUtils.dpToPx(context, 5), 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            parent.setLayoutParams(layoutParams);


            parent.setBackgroundResource(R.drawable.rounded_rectangle_btn_color_white_corner_radius_12);
            // Starts as GONE; slideIn makes it visible only after a successful load.
            parent.setVisibility(View.GONE);
            viewGroup.addView(parent);
            this.adView = parent;
            this.context = context;


            // Time since entry. With firstShowTime 8000, an entry 3000 ms ago waits 5000 ms more,
            // while an entry 9000 ms ago shows after 500 ms.
            long enterTime = System.currentTimeMillis() - enterAppTime;
            if (channelEnter) {
                scheduleShow(context,hotStart?5000L: AppConfigManager.getInstance().getConfig().topFloatNativeAd.firstShowTime);
            } else {
                if (enterTime >= AppConfigManager.getInstance().getConfig().topFloatNativeAd.firstShowTime) {
                    //  已超过首次展示延迟，立即显示
                    scheduleShow(context, 500L);
                } else {
                    //  未超过首次展示延迟，计算剩余时间
                    scheduleShow(context,hotStart?5000L: AppConfigManager.getInstance().getConfig().topFloatNativeAd.firstShowTime - enterTime);
                }
            }
        }
    }

    /**
     * Does nothing once the container has been removed, for example by onPause while the load was
     * still pending.
     */
    public void onAdShown() {
        if (adView != null) {
            adView.setBackgroundResource(R.drawable.card_shadow_light);
            // Persisted so that onAppResume can enforce the show interval across launches.
            PreferenceHelper.putLongAsync("top_float_native_ad_showed_time", System.currentTimeMillis());
            slideIn();
            // The context comes from the onAppResume that created the container.
            scheduleHide(context);
        }
    }


    /**
     * Removes the container and cancels both timers. Clearing resumed makes a show task that fires
     * afterwards post nothing.
     */
    public void onPause() {
        DebugLogUtil.debug("TopFloatNativeAdWrapper", "onPause");
        synchronized (this) {
            resumed = false;
            paused = true;
        }

        if (adView != null) {
            adView.removeAllViews();
            if (parent != null && parent.indexOfChild(adView) >= 0) {
                parent.removeView(adView);
            }
            adView.setVisibility(View.GONE);
            adView = null;
        }
        cancelTimer(hideTimer);
        cancelTimer(showTimer);

    }

    public TopFloatNativeAdWrapper() {
        new Random();
    }

    /**
     * While resumed is false, after onPause, this only refreshes the entry time and needShow and
     * leaves the show to a later onAppResume.
     */
    public void onActivityResume(Activity activity, ViewGroup viewGroup) {
        markEnterApp();
        if (resumed) {
            onAppResume(activity, viewGroup);
        }
    }

    /**
     * 执行通知广告的滑动展开动画
     */
    public void slideIn() {
        // Made visible before the slide, because the container is GONE until now.
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            // Mirror image of slideOutAndRemove: the view moves from one own height above its
            // place down to its place over 200 ms.
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(200);
            adView.startAnimation(animation);
        }
    }
}
