/*
 * Decides when the app has met configured custom-activation conditions, then triggers
 * UploadActiveUtils uploads and analytics events through EventReporter. The conditions come from
 * the CommonConfigBean supplied by AppConfigManager: a splash-success count (type 1), an
 * ad-exposure count (type 2), and a launch count gated by a minimum ad exposure (type 3). Next-day
 * variants of types 2 and 3 apply only one day after the stored activation date. Static flags keep
 * each event from repeating, while launch counts and launch times persist in PrefsUtil. Both
 * launch-counting paths read and set the application's firstRunPending flag, so a launch is
 * counted at most once while that flag stays true.
 */
package app.activeupload;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.utils.DateUtils;

import app.launch.PreferenceHelper;
import app.launch.PrefsUtil;
import app.weather.ad.AppConfigManager;

import java.util.Date;

public class CustomActiveHelper {

    /**
     * Successful splash calls seen by countCustomActive; held only in this static field and never
     * persisted.
     */
    private static int activeCount;
    /**
     * Set once the type-1 event has been sent, so later calls past the threshold still upload but
     * send no event.
     */
    private static boolean firstCountActiveReported;
    /**
     * Shared by the ad-exposure, next-day and launch-count paths, so whichever sends its event
     * first suppresses the events of the others.
     */
    private static boolean activeReported;

    /**
     * Type 2: once the given count reaches adCustomActiveCount, uploadCustomActive(2) runs on
     * every call, and a negative threshold disables the check. Example: with threshold 3 and
     * counts 2, 3, 4, the second and third calls upload, but only the second sends the event.
     */
    public static void checkAdExposureActive(int adExposureCount) {
        CommonConfigBean commonConfig = AppConfigManager.getInstance().getConfig();
        if (commonConfig != null && commonConfig.adCustomActiveCount >= 0) {
            if (adExposureCount >= commonConfig.adCustomActiveCount) {
                UploadActiveUtils.getInstance().uploadCustomActive(2);
                if (!activeReported) {
                    EventReporter.onEvent(WeatherApplication.getInstance(), "meet_custom_active_cond", DataMap.create().putInt("detailCount", commonConfig.adCustomActiveCount).putInt("customtype", 2).putString("appChannel", WeatherApplication.getChannel()));
                    activeReported = true;
                }
            }
        }
    }

    /**
     * Runs only after the first activation was uploaded (upload_active is 1) and before the
     * next-day one (upload_active_next_day is not 1), and only if one of the next-day rules is
     * enabled. The exposure rule (type 2) is tried first and returns on success; otherwise the
     * launch rule (type 3) counts launches under its own prefs key.
     */
    public static void checkNextDayActive(int adExposureCount) {
        CommonConfigBean commonConfig = AppConfigManager.getInstance().getConfig();
        Long uploadNextDayActive = UploadActiveUtils.getInstance().getActiveStatus("upload_active_next_day");
        Long uploadActive = UploadActiveUtils.getInstance().getActiveStatus("upload_active");
        if (uploadActive == 1L && uploadNextDayActive != 1L && commonConfig != null && ((commonConfig.customActiveNextDay.launchCount > 0 && commonConfig.customActiveNextDay.effectiveAdExposureCount >= 0) || commonConfig.customActiveNextDay.adCustomActiveCount >= 0)) {
            Date curDate = new Date();
            // If the stored activation date is missing or cannot be parsed, diffDay stays 0 and
            // neither rule can fire.
            String dateStr = PreferenceHelper.getString2("upload_active_date", null);
            Date firstLaunchAppTime = DateUtils.parseDate(dateStr);
            int diffDay = 0;
            if (firstLaunchAppTime != null) {
                diffDay = DateUtils.daysBetween(firstLaunchAppTime, curDate);
            }
            DebugLogUtil.debug("CustomActiveHelper", "customActiveNextDay..." + commonConfig.customActiveNextDay.adCustomActiveCount + "adExposureCount:" + adExposureCount);
            // Both rules apply only when daysBetween reports exactly one day since the activation
            // date.
            if (diffDay == 1 && commonConfig.customActiveNextDay.adCustomActiveCount >= 0) {
                if (adExposureCount >= commonConfig.customActiveNextDay.adCustomActiveCount) {
                    UploadActiveUtils.getInstance().uploadCustomActiveNextDay(2);
                    if (!activeReported) {
                        EventReporter.onEvent(WeatherApplication.getInstance(), "meet_next_custom_active_cond", DataMap.create().putInt("detailCount", commonConfig.customActiveNextDay.adCustomActiveCount).putInt("customtype", 2).putString("appChannel", WeatherApplication.getChannel()));
                        activeReported = true;
                    }
                    return;
                }
            }
            if (commonConfig.customActiveNextDay.launchCount > 0 && commonConfig.customActiveNextDay.effectiveAdExposureCount >= 0 && diffDay == 1) {
                // When this flag is already true, the launch has been counted, so nothing more
                // happens here.
                boolean isRecoded = WeatherApplication.getInstance().firstRunPending;
                DebugLogUtil.debug("CustomActiveHelper", "customActiveNextDay...isRecodedEffectiveLaunchApp:" + isRecoded);
                if (!isRecoded) {
                    DebugLogUtil.debug("CustomActiveHelper", "customActiveNextDay..diffDay:" + diffDay);
                    if (adExposureCount >= commonConfig.customActiveNextDay.effectiveAdExposureCount) {
                        DebugLogUtil.debug("CustomActiveHelper", "LAUNCH_APP_COUNT..." + PrefsUtil.getInt("effective_launch_app_count_next_day", 0));
                        // Counts the current launch before storing it. For example, a stored 1
                        // with launchCount 2 gives 2, which meets the rule even though 2 is never
                        // written.
                        int launchAppCount = PrefsUtil.getInt("effective_launch_app_count_next_day", 0) + 1;
                        if (launchAppCount >= commonConfig.customActiveNextDay.launchCount) {
                            DebugLogUtil.debug("CustomActiveHelper", "uploadNextDayCustomActive...");
                            UploadActiveUtils.getInstance().uploadCustomActiveNextDay(3);
                            if (!activeReported) {
                                EventReporter.onEvent(WeatherApplication.getInstance(), "meet_next_custom_active_cond", DataMap.create().putString("detailCount", commonConfig.customActiveNextDay.launchCount + ":" + commonConfig.customActiveNextDay.effectiveAdExposureCount).putInt("customtype", 3).putString("appChannel", WeatherApplication.getChannel()));
                                activeReported = true;
                            }
                            return;
                        }
                        // Persists the incremented count and marks the launch counted, using the
                        // same flag that checkEffectiveLaunchApp reads.
                        if (!WeatherApplication.getInstance().firstRunPending) {
                            DebugLogUtil.debug("CustomActiveHelper", "put LAUNCH_APP_COUNT...to..Prefs");
                            PrefsUtil.putInt("effective_launch_app_count_next_day", launchAppCount);
                            WeatherApplication.getInstance().firstRunPending = true;
                        }
                    }
                }
            }
        }
    }

    //启动次数-->承载次数
    public static void countCustomActive(boolean isSplashSuccess) {
        // Only a successful splash advances the count, but the threshold check runs on every call.
        if (isSplashSuccess) {
            activeCount++;
        }
        DebugLogUtil.debug("CustomActiveHelper", "customActivie" + activeCount);
        CommonConfigBean commonConfig = AppConfigManager.getInstance().getConfig();
        if (commonConfig != null && commonConfig.customActiveCount >= 0) {
            // The type-1 upload repeats on each call at or above customActiveCount, and a negative
            // threshold disables it.
            if (activeCount >= commonConfig.customActiveCount) {
                UploadActiveUtils.getInstance().uploadCustomActive(1);
                if (!firstCountActiveReported) {
                    EventReporter.onEvent(WeatherApplication.getInstance(), "meet_custom_active_cond", DataMap.create().putInt("detailCount", commonConfig.customActiveCount).putInt("customtype", 1).putString("appChannel", WeatherApplication.getChannel()));
                    firstCountActiveReported = true;
                }
            }
        }
    }

    //有效启动app次数
    public static void checkEffectiveLaunchApp(int adExposureCount) {
        // Type 3 first-activation rule, active only while upload_active is not 1, launchCount is
        // positive, the exposure threshold is non-negative and this launch is uncounted. A launch
        // counts only if adExposureCount meets the threshold, and the upload fires when the last
        // launchCount launches fall within 24 hours.
        CommonConfigBean commonConfig = AppConfigManager.getInstance().getConfig();
        DebugLogUtil.debug("CustomActiveHelper", "effectiveLaunchAppCustom...." + (commonConfig == null ? "null" : commonConfig));
        Long uploadActive = UploadActiveUtils.getInstance().getActiveStatus("upload_active");
        if (uploadActive != 1 && commonConfig != null && commonConfig.launchAppCustomActive.launchCount > 0 && commonConfig.launchAppCustomActive.adExposureCount >= 0 && !WeatherApplication.getInstance().firstRunPending) {
            if (adExposureCount >= commonConfig.launchAppCustomActive.adExposureCount) {
                DebugLogUtil.debug("CustomActiveHelper", "LAUNCH_APP_COUNT..." + PrefsUtil.getInt("effective_launch_app_count", 0));
                // Includes the current launch, which has not been stored yet.
                int launchAppCount = PrefsUtil.getInt("effective_launch_app_count", 0) + 1;
                if (launchAppCount >= commonConfig.launchAppCustomActive.launchCount) {
                    long time = System.currentTimeMillis();
                    //如果需要启动4次,获取第1次到第4次的时间,判断前3次的间隔是否在24小时内,
                    long firstLaunchAppTime = PrefsUtil.getLong("effective_launch_app_time" + (launchAppCount - commonConfig.launchAppCustomActive.launchCount + 1), System.currentTimeMillis());
                    DebugLogUtil.debug("CustomActiveHelper", "effectiveLaunchAppCustom..." + launchAppCount);
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms, and the comparison is inclusive.
                    if ((time - firstLaunchAppTime) <= 24 * 60 * 60 * 1000) {
                        //达到配置的启动次数
                        DebugLogUtil.debug("CustomActiveHelper", "uploadCustomActive...");
                        UploadActiveUtils.getInstance().uploadCustomActive(3);
                        if (!activeReported) {
                            EventReporter.onEvent(WeatherApplication.getInstance(), "meet_custom_active_cond", DataMap.create().putString("detailCount", commonConfig.launchAppCustomActive.launchCount + ":" + commonConfig.launchAppCustomActive.adExposureCount).putInt("customtype", 3).putString("appChannel", WeatherApplication.getChannel()));
                            activeReported = true;
                        }
                        return;
                    } else {
                        //清除过期的启动时间记录
                        for (int i = 1; i <= launchAppCount - commonConfig.launchAppCustomActive.launchCount; i++) {
                            // Drops time entries older than the window; for example, a count of 5
                            // with launchCount 4 removes key 1.
                            PrefsUtil.remove("effective_launch_app_time" + i);
                        }
                    }
                }
                // Reached when the count is below the target or the window check failed. It stores
                // the new count and this launch's time under index launchAppCount, then marks the
                // launch counted so repeat calls do not advance it.
                if (!WeatherApplication.getInstance().firstRunPending) {
                    DebugLogUtil.debug("CustomActiveHelper", "put LAUNCH_APP_COUNT...to..Prefs");
                    PrefsUtil.putInt("effective_launch_app_count", launchAppCount);
                    //记录第n次启动时间
                    PrefsUtil.putLong("effective_launch_app_time" + launchAppCount, System.currentTimeMillis());
                    WeatherApplication.getInstance().firstRunPending = true;
                }
            }
        }
    }
}
