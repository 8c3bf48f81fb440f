/*
 * Singleton that decides whether the home interstitial appears. requestHomeAd records the
 * activity, checks the config, the ad-disable flag and the time since the stored timestamp. It
 * then gives priority to the desktop alert, the no-ad renew dialog, the wallpaper guide and the
 * no-ad lock before calling showHomeAd. showHomeAd hands the request to InterstitialAdWrapper2,
 * and its listener keeps the loading and showing flags and the stored timestamp current. When the
 * interval has not passed or loading fails, loadAd shows the notification settings dialog instead,
 * at most once until reset is called.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import android.content.Context;
import android.widget.Toast;

import app.dialog.NoAdRenewDialog;
import app.dialog3.DesktopAlertDialog;
import app.dialog3.WallpaperGuideDialog;
import app.launch.ActivityLifecycleManager;
import app.launch.PreferenceHelper;
import app.notification.NotificationSettings;
import ads.AdUtils;
import app.weather.ad.AppConfigManager;
import reward.NoAdManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.system.advertisement.AdBaseView;

public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    /**
     * Preference key holding epoch milliseconds. It is updated on exposure, on close and when a
     * request is absorbed because one is already in flight.
     */
    private static final String PREF_KEY_LAST_SHOW_HOME_INTERSTITIAL_AD_TIME = "last_show_home_inter_ad_time";

    /**
     * Set to true whenever this class shows any popup, and never set back to false here.
     */
    public boolean adShowing = false;

    /**
     * True from exposure until close or error.
     */
    private boolean intervalAdShowing = false;
    /**
     * True from the request until load, exposure, close or error. It blocks a second request while
     * the first is pending.
     */
    private boolean intervalAdLoading = false;
    /**
     * One-shot gate for loadAd. It is cleared on first use and restored only by reset.
     */
    private boolean canLoadAd = true;
    private boolean hasPendingShow = false;

    /**
     * The activity from the latest requestHomeAd. showInterstitial, loadAd and the error toast all
     * use it.
     */
    private BaseActivity currentActivity;

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }


    /**
     * Shows the notification settings dialog rather than an ad. It runs only while canLoadAd is
     * set and NotificationSettings says the dialog is due, and it clears canLoadAd so later calls
     * return early until reset.
     */
    private void loadAd() {
        if (!canLoadAd) {
            return;
        }
        if (!NotificationSettings.shouldShowSettingsDialog()) {
            return;
        }
        adShowing = true;
        canLoadAd = false;
        NotificationSettings.show(currentActivity, new NotificationSettings.OnSettingsDialogListener() {
            @Override
            public void onPositive(int reason) {

            }

            @Override
            public void onNegative() {

            }
        });
    }


    /**
     * Always returns true. With a null config, the id stays empty and the type stays 0, which
     * InterstitialAdWrapper2 turns into an immediate onError.
     */
    private boolean showHomeAd(CommonConfigBean config2) {
        String adId = "";
        int adType = 0;
        adShowing = true;
        if (null != config2) {
            adId = config2.homeInterAdId;
            adType = config2.inAdType;
        }
        DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd intervalAdShowing=" + intervalAdShowing + "intervalAdLoading=" + intervalAdLoading);

        // A request already loading or showing absorbs this one. Only the timestamp is refreshed,
        // and no second ad is requested.
        if (intervalAdShowing || intervalAdLoading) {
            DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd...intervalAdShowing or intervalAdLoading");
            PreferenceHelper.putLongAsync(PREF_KEY_LAST_SHOW_HOME_INTERSTITIAL_AD_TIME, System.currentTimeMillis());//更新时间
            return true;
        }

        // Set before the request so that a reentrant call during loading takes the absorb path
        // above.
        intervalAdLoading = true;

        DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd adId=" + adId);
        showInterstitial(adId, adType);
        return true;
    }

    private void showInterstitial(String adId, int adType) {

        // The adapter's onADExposure, onAdClick and onAdLoaded throw when not overridden, so all
        // three are overridden here.
        InterstitialAdWrapper2.showInterstitialAd(currentActivity, "home_inter_ad", adId, adType, new MoreInterstitialAdWrapper.InterstitialAdListenerAdapter() {
            @Override
            public void onADExposure(String s) {
                DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd.onADExposure");
                intervalAdShowing = true;
                intervalAdLoading = false;
                PreferenceHelper.putLongAsync(PREF_KEY_LAST_SHOW_HOME_INTERSTITIAL_AD_TIME, System.currentTimeMillis());//更新时间
            }

            @Override
            public void onAdClick() {

            }


            @Override
            public void onAdClose() {
                super.onAdClose();
                DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd.onAdClose");
                PreferenceHelper.putLongAsync(PREF_KEY_LAST_SHOW_HOME_INTERSTITIAL_AD_TIME, System.currentTimeMillis());//更新时间
                intervalAdShowing = false;
                intervalAdLoading = false;
                // After a close, the lifecycle manager's window visibility listener is replaced
                // with one that does nothing.
                ActivityLifecycleManager.getInstance().setVisibilityListener(new ActivityLifecycleManager.WindowVisibilityListener() {
                    @Override
                    public void onWindowVisibilityChanged(int visibility) {
                    }
                });
            }


            @Override
            public void onAdLoaded(AdBaseView adView) {
                DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd.onAdLoaded");
                intervalAdLoading = false;
            }

            @Override
            public void onError() {
                super.onError();
                showDebugToast(currentActivity, "不展示广告：广告加载失败");
                DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd.onError");
                intervalAdShowing = false;
                intervalAdLoading = false;
                // A failed ad falls back to the settings dialog through loadAd, which is still
                // subject to canLoadAd.
                loadAd();
            }
        });
    }


    private void showDebugToast(Context context, String msg) {
        if (DebugLogUtil.isDebug()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when the ad path is taken. Example: with an interval of 1800000 ms and a
     * last show 600000 ms ago, canLoad is false; if lastTime is 0, canLoad is true. A negative
     * configured interval always blocks. Math.abs means a stored time in the future counts by its
     * distance from now.
     */
    public boolean requestHomeAd(BaseActivity activity) {
        currentActivity = activity;
        boolean canLoad;

        long lastTime = PreferenceHelper.getLong3(PREF_KEY_LAST_SHOW_HOME_INTERSTITIAL_AD_TIME, 0);
        long curTime = System.currentTimeMillis();
        long intervalLong = Math.abs(lastTime - curTime);
        CommonConfigBean config2 = AppConfigManager.getInstance().getConfig();

        if (null == config2 || AdUtils.isAdDisabled()) {
            canLoad = false;
        } else {
            long showInterAdInterval = config2.getHomeInterAdShowInterval();
            canLoad = showInterAdInterval >= 0 && (0 == lastTime || intervalLong > showInterAdInterval);
            DebugLogUtil.debugFormat("InterstitialAdManager", "showHomeInterstitialAd canLoad[%s], lastShowTime[%d]-curTime[%d]=[%d], interval[%d]",
                    canLoad, lastTime, curTime, intervalLong, showInterAdInterval);
        }
        DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd canLoad=" + canLoad);

        /**
         * 桌面弹窗优先级最高，展示后本次不再展示插屏广告
         **/

        if (DesktopAlertDialog.shouldShowDialog(activity) && activity instanceof MainActivity) {
            new DesktopAlertDialog(activity, ((MainActivity) activity)).show();
            adShowing = true;
            return false;
        }

        if (NoAdRenewDialog.shouldRemindRenew(activity) && activity instanceof MainActivity) {
            new NoAdRenewDialog(activity, ((MainActivity) activity)).show();
            adShowing = true;
            return false;
        }

        if (WallpaperGuideDialog.shouldShowDialog(activity) && activity instanceof MainActivity) {
            ((MainActivity) activity).showInterstitialPopup();
            return false;
        }

        //加锁中：不展示插屏广告
        if (NoAdManager.getInstance().isNoAd()) {
            return false;
        }

        // The interval blocks the ad, so the debug toast is shown and the settings dialog fallback
        // is tried.
        if (canLoad) {
            return showHomeAd(config2);
        } else {
            showDebugToast(activity, "不请求广告：距离上次的间隔小于指定值");
            loadAd();
            return false;
        }
    }

    /**
     * Clears both ad flags and re-arms the loadAd fallback. adShowing and currentActivity are left
     * as they are.
     */
    public void reset() {
        intervalAdShowing = false;
        intervalAdLoading = false;
        canLoadAd = true;
    }

    public void markPending() {
        hasPendingShow = true;
    }
}
