/*
 * Decides whether the unique periodic WorkManager job "updateLaunchNotification" runs. The inputs
 * are the "notification_launch_is_on" and "switch_launcher_float" preferences, whether any
 * instances of several home-screen widget providers exist, and whether the wallpaper service is
 * active. Scheduling enqueues UpdateNotificationWorker every 15 minutes with REPLACE, so repeated
 * calls restart the one job instead of adding more. Cancelling removes that job and stops
 * WidgetService. The public delay field is read each time the work is built.
 */
package app.widget.notification;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.system.commonlib.CommonLibPlatformUtils;

import java.util.concurrent.TimeUnit;

import app.launch.PreferenceHelper;

/**
 * 启动通知
 * 工具类##更新天气WorkManager
 */
public class LaunchNotificationScheduler {
    /**
     * 延迟 900秒再执行第一次
     */
    public static int UPDATE_DELAY_SECONDS = 15 * 60;

    /**
     * 智能检测发现没桌面小组件就停止这个通知
     *
     * @param context
     */
    public static void cancelIfNoWidgetsAndSwitchOff(Context context) {
        // The switch counts as on when it was never stored; while it is on, this method changes
        // nothing.
        boolean isOn = PreferenceHelper.getBoolean2("notification_launch_is_on", true);
        if (!isOn) {
            int[] ids1 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                    new ComponentName(context, NowWeatherWidget.class));
            // Each empty branch means a widget of that provider exists, and the method ends
            // without cancelling.
            if (ids1 != null && ids1.length > 0) {
            } else {
                int[] ids2 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, NowWeatherWidgetChange4_2.class));
                if (ids2 != null && ids2.length > 0) {

                } else {
                    // The Vivo-only provider is checked only on Vivo devices; a widget there
                    // returns early and keeps the work.
                    if (CommonLibPlatformUtils.isVivo()) {
                        int[] ids3 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                                new ComponentName(context, NowWeatherWidgetVivo.class));
                        if (ids3 != null && ids3.length > 0) {
                            return;
                        }
                    }
                    int[] ids3 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                            new ComponentName(context, NowWeatherWidget4_1.class));
                    if (ids3 != null && ids3.length > 0) {

                    } else {
                        int[] ids4 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                                new ComponentName(context, NowWeatherWidget4_3.class));
                        if (ids4 != null && ids4.length > 0) {

                        } else {
                            // An active wallpaper service also keeps the work, even with no
                            // widgets placed.
                            if (WallpagerService.isWallpaperActive(context)) {
                                return;
                            }
                            // Reached only when the switch is off, no checked provider has a
                            // widget and no wallpaper is active; both the job and the service are
                            // stopped.
                            WorkManager.getInstance(context).cancelUniqueWork("updateLaunchNotification");
                            WidgetService.stopService(context);
                        }
                    }
                }
            }
        }
    }

    /**
     * 智能检测发现没桌面小组件就停止这个通知
     *
     * @param context
     */
    public static void cancelIfNoWidgets(Context context) {
        // Same chain as cancelIfNoWidgetsAndSwitchOff, but it ignores the preference and never
        // checks the Vivo provider, so a Vivo widget alone does not prevent cancelling.
        int[] ids1 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context, NowWeatherWidget.class));
        if (ids1 != null && ids1.length > 0) {
        } else {
            int[] ids2 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                    new ComponentName(context, NowWeatherWidgetChange4_2.class));
            if (ids2 != null && ids2.length > 0) {

            } else {
                int[] ids3 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, NowWeatherWidget4_1.class));
                if (ids3 != null && ids3.length > 0) {

                } else {
                    int[] ids4 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                            new ComponentName(context, NowWeatherWidget4_3.class));
                    if (ids4 != null && ids4.length > 0) {

                    } else {
                        if (WallpagerService.isWallpaperActive(context)) {
                            return;
                        }
                        WorkManager.getInstance(context).cancelUniqueWork("updateLaunchNotification");
                        WidgetService.stopService(context);
                    }
                }
            }
        }
    }

    /**
     * 智能检测发现有桌面小组件就开启这个通知
     *
     * @param context
     */
    public static void scheduleIfWidgetsPresent(Context context) {
        // Schedules when the notification switch is on. Otherwise it schedules when the
        // float-launcher switch is on, which also defaults to true. Otherwise it schedules if any
        // widget or the wallpaper is present, and cancels if not.
        boolean isOn = PreferenceHelper.getBoolean2("notification_launch_is_on", true);
        if (isOn) {
            new LaunchNotificationScheduler().scheduleUpdateWork(context);
        } else {
            boolean isFloatLauncher = PreferenceHelper.getBoolean2("switch_launcher_float", true);
            if (isFloatLauncher) {
                new LaunchNotificationScheduler().scheduleUpdateWork(context);
            } else {
                int[] ids1 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, NowWeatherWidget.class));
                if (ids1 != null && ids1.length > 0) {
                    new LaunchNotificationScheduler().scheduleUpdateWork(context);
                } else {
                    // Here the Vivo provider is checked before the 4_2 provider; any found widget
                    // schedules and returns.
                    if (CommonLibPlatformUtils.isVivo()) {
                        int[] idss = AppWidgetManager.getInstance(context).getAppWidgetIds(
                                new ComponentName(context, NowWeatherWidgetVivo.class));
                        if (idss != null && idss.length > 0) {
                            new LaunchNotificationScheduler().scheduleUpdateWork(context);
                            return;
                        }
                    }
                    int[] idsc = AppWidgetManager.getInstance(context).getAppWidgetIds(
                            new ComponentName(context, NowWeatherWidgetChange4_2.class));
                    if (idsc != null && idsc.length > 0) {
                        new LaunchNotificationScheduler().scheduleUpdateWork(context);
                        return;
                    }
                    int[] ids2 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                            new ComponentName(context, NowWeatherWidget4_1.class));
                    if (ids2 != null && ids2.length > 0) {
                        new LaunchNotificationScheduler().scheduleUpdateWork(context);
                    } else {
                        int[] ids3 = AppWidgetManager.getInstance(context).getAppWidgetIds(
                                new ComponentName(context, NowWeatherWidget4_3.class));
                        if (ids3 != null && ids3.length > 0) {
                            new LaunchNotificationScheduler().scheduleUpdateWork(context);
                        } else {
                            if (WallpagerService.isWallpaperActive(context)) {
                                new LaunchNotificationScheduler().scheduleUpdateWork(context);
                                return;
                            }
                            // For example, with both switches off, no widgets and no active
                            // wallpaper, the job is cancelled and WidgetService is stopped.
                            WorkManager.getInstance(context).cancelUniqueWork("updateLaunchNotification");
                            WidgetService.stopService(context);
                        }
                    }
                }
            }
        }
    }

    /**
     * 开启这个通知
     *
     * @param context
     */
    public static void scheduleUpdate(Context context) {
        // Schedules unconditionally, without any preference or widget check.
        new LaunchNotificationScheduler().scheduleUpdateWork(context);
    }

    /**
     * 设置WorkManager 定期更新代码
     *
     * @param context
     */
    public void scheduleUpdateWork(Context context) {
        // Each call rebuilds the request, and REPLACE cancels any existing job, so the first run
        // is pushed UPDATE_DELAY_SECONDS (900 s) after the latest call.
        DebugLogUtil.debug("UpdateLaunchNotificationHelper", "scheduleUpdateNotificationWork");
        try {
            //Constraints: 约束条件
            Constraints constraints = new Constraints.Builder()
                    .setRequiresBatteryNotLow(true) //不在低电量的时候执行
                    .build();
            // Fifteen minutes is WorkManager's minimum periodic interval; the job also waits while
            // the battery is low.
            PeriodicWorkRequest updateWork =
                    new PeriodicWorkRequest.Builder(UpdateNotificationWorker.class, 15, TimeUnit.MINUTES)
                            .setInitialDelay(UPDATE_DELAY_SECONDS, TimeUnit.SECONDS)
                            .setConstraints(constraints)
                            .build();
            //enqueueUniquePeriodicWork: 定期工作。（间隔，灵活间隔）
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("updateLaunchNotification",
                    ExistingPeriodicWorkPolicy.REPLACE, updateWork);
        } catch (Exception e) {
            // Failures are only logged, so callers get no signal that scheduling did not happen.
            DebugLogUtil.error("UpdateLaunchNotificationHelper", "scheduleUpdateNotificationWork", e);
        }
    }
}
