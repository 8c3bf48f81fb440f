/*
 * Measures foreground time from static timestamps that the app lifecycle calls update. onAppLaunch
 * resets the counters and increments the stored "app_launch_times". onEnterForeground opens a
 * slice, and onEnterBackground closes it into totalForeground. The two reporting paths send an
 * event only while the stored count is exactly 1. onEnterBackground reports the slice just closed,
 * and onAppExit reports the running total.
 */
package app.analytics;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;

import app.activeupload.EventReporter;
import app.launch.PreferenceHelper;

/**
 * 统计应用使用时长，仅在第一次启动时上报
 */
public class UsageDurationTracker {

    /**
     * Start of the current foreground slice in epoch milliseconds; onAppLaunch and
     * onEnterForeground set it.
     */
    private static long foregroundStart = 0L;
    /**
     * Sum of the closed foreground slices since the last onAppLaunch, in milliseconds.
     */
    private static long totalForeground = 0L;

    private static boolean hasTrackedLaunch = false;

    private static boolean isFirstLaunch() {
        int launchCount = PreferenceHelper.getInt3("app_launch_times", 0);
        // True for every count except 1, so both report methods return early unless this is the
        // first recorded launch.
        return launchCount != 1;
    }

    private static void reportFirstLaunchDuration() {
        if (isFirstLaunch()) {
            DebugLogUtil.info("UsageDurationFirstLaunchUtil", "attemptReport() is not first running");
            return;
        }
        final long currentTime = System.currentTimeMillis();
        // Closes the current slice into the total before sending, so the reported value includes
        // time since the last foreground start.
        totalForeground += (currentTime - foregroundStart);

        String secondStr = formatSeconds(totalForeground);
        EventReporter.onEvent("app_start_time",
                DataMap.create().putString("second", secondStr)
        );
    }

    private static void reportBackgroundDuration(final long duration) {
        // 只有触发过 onAppLaunch 后才上报
        if (!hasTrackedLaunch) {
            return;
        }

        if (isFirstLaunch()) {
            DebugLogUtil.info("UsageDurationFirstLaunchUtil", "attemptReportSwitchToBackground() is not first running");
            return;
        }

        String secondStr = formatSeconds(duration);
        EventReporter.onEvent("app_exit_home_time",
                DataMap.create().putString("second", secondStr)
        );
    }

    /**
     * 毫秒转为秒数字符串，超过60秒记为 "60+"
     */
    private static String formatSeconds(final long duration) {
        // Integer division floors the value: 60999 ms gives 60 and is sent as "60", while 61000 ms
        // gives 61 and is sent as "60+".
        final long seconds = duration / 1000;
        return seconds > 60 ? "60+" : String.valueOf(seconds);
    }

    /**
     * 获取使用时长
     * @return 使用时长
     */
    public static long getUsageDuration() {
        // Adds the time since foregroundStart to the closed slices, so the current slice counts as
        // if it were still open.
        return System.currentTimeMillis() - foregroundStart + totalForeground;
    }

    /**
     * 结束前尝试进行第一次启动的时长上报
     */
    public static void onAppExit() {
        reportFirstLaunchDuration();
        hasTrackedLaunch = false;
    }

    /**
     * 进入后台，尝试上报时长并累计前台时长
     */
    public static void onEnterBackground() {
        final long currentTime = System.currentTimeMillis();
        long appUseDuration = currentTime - foregroundStart;

        // The report sends only this slice's length; the accumulated total is updated afterwards.
        reportBackgroundDuration(appUseDuration);

        totalForeground += appUseDuration;
        DebugLogUtil.info("UsageDurationFirstLaunchUtil", "app is in background, duration (s) " + (totalForeground / 1000));
    }

    public static void onEnterForeground() {

        DebugLogUtil.info("UsageDurationFirstLaunchUtil", "app is in foreground");

        foregroundStart = System.currentTimeMillis();
    }

    /**
     * 每次启动时重置计时，并将启动次数累加后记录到SP
     */
    public static void onAppLaunch() {
        hasTrackedLaunch = true;

        final long currentTime = System.currentTimeMillis();
        foregroundStart = currentTime;
        totalForeground = 0;

        // app 每次启动次数进行累加，并记录到SP
        int launchCount = PreferenceHelper.getInt3("app_launch_times", 0);
        launchCount += 1;

        // The write is asynchronous, and the next launch reads the incremented value back through
        // getInt3.
        PreferenceHelper.putIntAsync("app_launch_times", launchCount);
        DebugLogUtil.info("UsageDurationFirstLaunchUtil", "on app launch " + launchCount);

    }

    /**
     * 撤销一次启动次数的累加
     */
    public static void revertLaunchCount() {
        int launchCount = PreferenceHelper.getInt3("app_launch_times", 0);
        // Starting from a stored 0, this stores -1.
        launchCount--;

        PreferenceHelper.putIntAsync("app_launch_times", launchCount);
    }

}
