/*
 * Decides whether an exit reward ad may be shown, and shows it. The constructor takes the display
 * mode and a duration threshold from the shared configuration. shouldLoadRewardAd checks, in
 * order, that threshold, whether this instance already showed an ad, the launch count and the
 * tracked usage time. loadAd then requests the ad and marks it shown, so callers check
 * shouldLoadRewardAd first.
 */
package app.calronia;

import android.content.Context;
import android.widget.Toast;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.CommonConfigBean;

import ad.wrapper.RewardAdWrapper;

import app.analytics.UsageDurationTracker;
import app.launch.PreferenceHelper;
import app.weather.ad.AppConfigManager;

import ads.AdUtils;

public class ApplicationExitHelper {
    /**
     * When no configuration is available, the defaults are mode 1 and a threshold of -1, so the
     * exit ad stays off until a threshold of zero or more is configured.
     */
    private int displayMode = 1;
    private long durationThreshold = -1;
    private boolean adShown = false;

    public ApplicationExitHelper() {
        CommonConfigBean commonConfigBean = AppConfigManager.getInstance().getConfig();
        if (commonConfigBean != null) {
           this.displayMode = commonConfigBean.exitAction;
           this.durationThreshold = commonConfigBean.calroNiaThreshold;
        }
    }

    /**
     * The launch counter reads 1 only during the first run; a missing value reads as 0, which does
     * not count as a first launch.
     */
    private boolean isFirstLaunch() {
        int launchTimes = PreferenceHelper.getInt3("app_launch_times", 0);
        return launchTimes == 1;
    }

    /**
     * In release builds these messages are dropped, and only the log lines remain.
     */
    private void showToast(Context context, String message) {
        if (DebugLogUtil.isDebugMode()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isCalroNiaDisabled() {
        if (AdUtils.isForceEnabled()) {
            return false;
        }

        return displayMode == 2;
    }

    /**
     * Any mode other than 2, including unknown values, counts as enabled; the force flag overrides
     * every mode.
     */
    public boolean isCalroNiaEnabled() {
        if (AdUtils.isForceEnabled()) {
            return true;
        }

        if (displayMode == 1) {
            return true;
        }

        if (displayMode == 2) {
            return false;
        }
        return true;
    }

    public void loadAd(Context context) {
        DebugLogUtil.info("ApplicationExitHelper", "load ad");

        showToast(context, "加载广告");
        // Set before the request, so a failed or closed ad still blocks a second attempt from this
        // instance.
        adShown = true;

        RewardAdWrapper.showRewardAd("exit_while_first_running", context, "J1123", new RewardAdWrapper.RewardCallback() {

            @Override
            public void onError(String msg) {
                showToast(context, "广告加载失败");
            }

            @Override
            public void onRewarded() {

            }

            @Override
            public void onClosed2(boolean rewarded) {

            }
        });
    }

    public boolean shouldLoadRewardAd(Context context) {
        if (this.durationThreshold < 0) {
            showToast(context, "禁用退出广告，展示广告的时长阈值小于0");
            DebugLogUtil.info("ApplicationExitHelper", "shouldLoadRewardAd() false, disable display ad");
            return false;
        }

        if (adShown) {
            DebugLogUtil.info("ApplicationExitHelper", "shouldLoadRewardAd() false, already display ad");
            return false;
        }

        if (!isFirstLaunch()) {
            showToast(context, "禁用退出广告，非初次运行");
            DebugLogUtil.info("ApplicationExitHelper", "shouldLoadRewardAd() false, is not first running");
            return false;
        }

        long usageDuration = UsageDurationTracker.getUsageDuration();

        // Example: with a threshold of 60000 and a tracked usage of 30000 the check passes; usage
        // equal to the threshold does not.
        boolean should = usageDuration < this.durationThreshold;
        if (!should) {
            showToast(context, "无需展示广告，使用时长大于展示广告的时长阈值");
            DebugLogUtil.info("ApplicationExitHelper", "shouldLoadRewardAd() false, usage duration > threshold");
        }

        return should;
    }
}
