/*
 * Keeps a started service alive to refresh home-screen widgets and a launch notification. The
 * static helpers start it with plain startService when isVivo() is true or below Android O, and
 * with startForegroundService otherwise. They stop it once no preference, placed widget or
 * wallpaper needs it. onCreate and update() post foreground notification 3002, and update() also
 * arms a handler loop that rebuilds the notification after two hours. startTracking registers
 * WidgetReceiver for ACTION_USER_PRESENT; the static isRunning flag prevents a second
 * registration, and onDestroy clears it.
 */
package com.smart.app.jijia.weather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.launcher.WeatherNotifyManager;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.system.commonlib.CommonLibPlatformUtils;
import com.ssui.appupgrade.sdk.R;

import app.launch.MainTabs;
import app.launch.PreferenceHelper;
import app.widget.notification.LaunchNotificationScheduler;

public class WidgetService extends Service {
    private final static String TAG = "WidgetService";

    /**
     * Static, so static callers and new instances see it. It is true from startTracking until
     * onDestroy, and both callers check it before startTracking, so the receiver is registered at
     * most once per service life.
     */
    public static boolean isRunning = false;
    private WidgetReceiver widgetReceiver;
    /**
     * Never assigned in this class. While it is null, update() shows the generic notification
     * instead of the custom view.
     */
    public static AppLaunchNotificationHelper launchNotificationHelper;

    /**
     * Bound to the looper of the thread that constructs the service, which for services is the
     * main thread, so periodicCheckTask runs there.
     */
    private final Handler handler = new Handler();
    /**
     * Ends when the launch switch is off, because it returns before re-posting itself; only
     * startPeriodicCheck arms it again. Otherwise it re-posts every 70 minutes.
     */
    private final Runnable periodicCheckTask = new Runnable() {
        @Override
        public void run() {

            boolean showLaunch = PreferenceHelper.getBoolean2("notification_launch_is_on",true);

            if (!showLaunch) {
                return;
            }
            // Check if 2 hours have passed since the last update
            if (Math.abs(System.currentTimeMillis() - UpdateNotificationWorker.lastUpdateTime) > (2 * 60 * 60 * 1000)) {
                // The rebuild runs on a new thread, so it does not hold the handler's main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateNotificationWorker.updateNotification(null);
                    }
                }).start();
                LaunchNotificationScheduler.cancelIfNoWidgetsAndSwitchOff(WeatherApplication.getInstance().getApplicationContext());
                LaunchNotificationScheduler.scheduleUpdate(WeatherApplication.getInstance().getApplicationContext());
            }

            // Schedule the next check
            handler.postDelayed(this, 70 * 60 * 1000);
        }
    };

    /**
     * The receiver must exist before registerWidgetReceiver uses the field. isRunning becomes true
     * even if registration failed, because that method swallows its exceptions.
     */
    private void startTracking() {
        widgetReceiver = new WidgetReceiver();
        registerWidgetReceiver();
        isRunning = true;
    }

    /**
     * Posts the generic foreground notification under id 3002, the same id update() uses, so each
     * replaces the other. Does nothing when isVivo() is true, matching the plain startService used
     * there. Any failure stops the service.
     */
    private void showForegroundNotification() {
        if (CommonLibPlatformUtils.isVivo()) {
            return;
        }

        try {

            Notification notification = null;
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelID = "com.smart.app.zhangzhong.listenPreciseWeather";
                String channelName = "天气通知";
                NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(true);
                channel.setShowBadge(true);
                // Creating a channel with an id that already exists keeps that channel's current
                // settings, so repeated calls do not reset it.
                manager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(this, channelID); // 通知渠道的id,8.0 后必须添加渠道通知
            } else {
                builder = new NotificationCompat.Builder(this);
            }

            builder
                    .setContentTitle(getString(com.smart.app.zhangzhong.listenPreciseWeather.R.string.build_app_name) + "快速提供最新的天气信息")
                    .setContentText("字大、清晰，为你提供实时的天气预报")
                    .setPriority(NotificationCompat.PRIORITY_MAX) //通知的重要程度,优先级
                    .setShowWhen(true) //通知产生的时间，会在通知信息里自动显示
                    .setContentIntent(AppLaunchNotificationHelper.createMainActivityIntent(getApplicationContext()))
                    .setGroup("one")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher)     //供本身APP图标
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));


            notification = builder.build();

            // A service started with startForegroundService must call startForeground soon after,
            // or the system reports an error and ends the app.
            startForeground(3002, notification);

        } catch (Exception e) {
            stopService(getApplicationContext());
        }
    }

    private void startForegroundNotification() {
        DebugLogUtil.debug(TAG, "WidgetService....startSerForeground");

        if (CommonLibPlatformUtils.isVivo()) {
            return;
        }

        showForegroundNotification();
    }



    @Override
    public void onCreate() {
        super.onCreate();

        DebugLogUtil.debug(TAG, "WidgetService....onCreate");
        // Posting the notification here, before onStartCommand runs, meets the foreground deadline
        // as early as possible.
        startForegroundNotification();
    }

    /**
     * Same as startService but also sets the IsUpdate extra. Any exception from starting is only
     * logged.
     */
    public static void startUpdate(Context context, boolean isWidget) {

        try {
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra("IsWidget", isWidget);
            intent.putExtra("IsUpdate", true);

            // Devices where isVivo() is true get a plain start, because showForegroundNotification
            // and update() never call startForeground there.
            if (CommonLibPlatformUtils.isVivo() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                context.startForegroundService(intent);
            }
        } catch (Exception e) {
            DebugLogUtil.debug("WidgetService", "onUpdate.startService.exception" + e.toString());
        }
    }

    /**
     * The floating switch wins and starts the service with IsWidget true, so the unlock receiver
     * gets registered. Otherwise the launch notification switch, defaulting to
     * MainTabs.isTabEnabled(), starts it with IsWidget false.
     */
    public static void startIfEnabled(Context context) {
        // 如果开启了桌面悬浮
        if (PreferenceHelper.getBoolean2("switch_launcher_float", false)) {
            WidgetService.startService(context, true);
            return;
        }

        // 如果开启了应用启动通知
        if (PreferenceHelper.getBoolean2("notification_launch_is_on", MainTabs.isTabEnabled())) {
            WidgetService.startService(context, false);
        }
    }

    /**
     * Stops the service only when every keep reason fails. The reasons are the launch notification
     * switch on (default true), forceKeep true, or forceKeep null with the floating switch on
     * (default true here, unlike the false in startIfEnabled). Any placed widget of the listed
     * providers, the isVivo() provider on those devices, or an active wallpaper also keeps it.
     */
    public static void stopIfNoWidgets(Context context, Boolean forceKeep) {
        if (PreferenceHelper.getBoolean2("notification_launch_is_on", true))  {
            return;
        }

        if (forceKeep == null) {
            if (PreferenceHelper.getBoolean2("switch_launcher_float", true)) {
                return;
            }
        } else {
            // 如果要求保留，则需要保留
            if (forceKeep) {
                return;
            }
        }

        // Each provider's ids come from AppWidgetManager, and a non-empty array means a placed
        // widget still needs updates.
        int[] appWidgetIdsNowWeather = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidget.class));
        if (null != appWidgetIdsNowWeather && appWidgetIdsNowWeather.length > 0) {
            return;
        }

        int[] appWidgetIdsNowWeatherChange = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidgetChange4_2.class));
        if (null != appWidgetIdsNowWeatherChange && appWidgetIdsNowWeatherChange.length > 0) {
            return;
        }

        if (CommonLibPlatformUtils.isVivo()) {
            int[] appWidgetIdsNowWeatherVivo = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidgetVivo.class));
            if (null != appWidgetIdsNowWeatherVivo && appWidgetIdsNowWeatherVivo.length > 0) {
                return;
            }
        }

        int[] appWidgetIdsNowWeather41 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidget4_1.class));
        if (null != appWidgetIdsNowWeather41 && appWidgetIdsNowWeather41.length > 0) {
            return;
        }

        int[] appWidgetIdsNowWeather43 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidget4_3.class));
        if (null != appWidgetIdsNowWeather43 && appWidgetIdsNowWeather43.length > 0) {
            return;
        }

        if (WallpagerService.isWallpaperActive(context)) {
            return;
        }

        try {
            context.stopService(new Intent(context, WidgetService.class));
        } catch (Exception e) {
            DebugLogUtil.debug("WidgetService", "onUpdate.startService.exception" + e.toString());
        }
    }

    /**
     * onDestroy calls this even when startTracking never ran. unregisterReceiver then throws for a
     * receiver that was not registered, so the exception is caught and printed.
     */
    private void unregisterWidgetReceiver() {
        try {
            unregisterReceiver(widgetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes each widget provider from the application context, with the isVivo() provider only
     * on those devices. Each call first fetches the provider's current ids from AppWidgetManager.
     */
    public static void updateAllWidgets() {
        NowWeatherWidget.updateWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()).getAppWidgetIds(
                        new ComponentName(WeatherApplication.getInstance(), NowWeatherWidget.class)), false);


        NowWeatherWidgetChange4_2.updateAppWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()).getAppWidgetIds(
                        new ComponentName(WeatherApplication.getInstance(), NowWeatherWidgetChange4_2.class)), false);

        if (CommonLibPlatformUtils.isVivo()) {
            NowWeatherWidgetVivo.updateAppWidgets(WeatherApplication.getInstance(),
                    AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                    AppWidgetManager.getInstance(WeatherApplication.getInstance()).getAppWidgetIds(
                            new ComponentName(WeatherApplication.getInstance(), NowWeatherWidgetVivo.class)), false);
        }

        NowWeatherWidget4_1.updateAllWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()).getAppWidgetIds(
                        new ComponentName(WeatherApplication.getInstance(), NowWeatherWidget4_1.class)), false);

        NowWeatherWidget4_3.updateAppWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()).getAppWidgetIds(
                        new ComponentName(WeatherApplication.getInstance(), NowWeatherWidget4_3.class)), false);
    }

    /**
     * Starts without the IsUpdate extra, using the same start rule as startUpdate.
     */
    public static void startService(Context context, boolean isWidget) {
        try {
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra("IsWidget", isWidget);

            if (CommonLibPlatformUtils.isVivo() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                context.startForegroundService(intent);
            }
        } catch (Exception e) {
            DebugLogUtil.debug("WidgetService", "onUpdate.startService.exception" + e.toString());
        }
    }

    public static void stopService(Context context) {
        try {
            context.stopService(new Intent(context, WidgetService.class));
        } catch (Exception e) {
            DebugLogUtil.debug("WidgetService", "onUpdate.startService.exception" + e.toString());
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * With the launch switch off, it stops the periodic loop, keeps the service in the foreground
     * with the generic notification and calls the scheduler's cancel. With the switch on, it
     * returns at once on isVivo() devices. Otherwise it re-arms the loop and posts the custom-view
     * notification, falling back to the generic one when launchNotificationHelper is null.
     */
    private void update() {
        boolean showLaunch = PreferenceHelper.getBoolean2("notification_launch_is_on",true);

        if (!showLaunch) {
            stopPeriodicCheck();
            showForegroundNotification();
            LaunchNotificationScheduler.cancelIfNoWidgetsAndSwitchOff(getApplicationContext());
            return;
        }


        DebugLogUtil.debug(TAG, "WidgetService....startSerForeground");

        if (CommonLibPlatformUtils.isVivo()) {
            return;
        }

        startPeriodicCheck();

        Notification notification = null;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelID = "com.smart.app.zhangzhong.listenPreciseWeather";
            String channelName = "天气通知";
            NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, channelID); // 通知渠道的id,8.0 后必须添加渠道通知
        } else {
            builder = new NotificationCompat.Builder(this);
        }

        // Without the helper there is no custom view to show, so the generic notification keeps
        // the service in the foreground.
        if (launchNotificationHelper == null) {
            showForegroundNotification();

            return;
        }

        builder
                .setPriority(NotificationCompat.PRIORITY_MAX) //通知的重要程度,优先级
                .setShowWhen(true) //通知产生的时间，会在通知信息里自动显示
                .setCustomContentView(launchNotificationHelper.buildRemoteViews())
                .setContentIntent(AppLaunchNotificationHelper.createMainActivityIntent(getApplicationContext()))
                .setWhen(System.currentTimeMillis())
                .setGroup("one")
                .setSmallIcon(R.drawable.ic_launcher)     //供本身APP图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));


        notification = builder.build();

        // Uses the same id as showForegroundNotification, so this replaces the generic
        // notification in place.
        startForeground(3002, notification);

        DebugLogUtil.debug(TAG, "startForeground(3002, notification.build())");
    }

    /**
     * The base onStartCommand returns START_STICKY, so after the system kills the process it may
     * restart the service with a null intent, which the first branch handles.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null-intent restart: the extras are lost, so it posts the notification first and then
        // rebuilds state from placed widgets. Any widget restarts unlock tracking, and either a
        // widget or the launch switch leads to LaunchNotificationScheduler.scheduleUpdate.
        if (null == intent) {
            try {
                startForegroundNotification();

                int[] appWidgetIdsNowWeather = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget.class));
                boolean hasWidget = false;
                if (null != appWidgetIdsNowWeather && appWidgetIdsNowWeather.length > 0) {
                    hasWidget = true;
                }

                if (CommonLibPlatformUtils.isVivo()) {
                    int[] appWidgetIdsBoxWeatherVivo = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidgetVivo.class));
                    if (null != appWidgetIdsBoxWeatherVivo && appWidgetIdsBoxWeatherVivo.length > 0) {
                        hasWidget = true;
                    }
                }

                int[] appWidgetIdsNowWeather41 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_1.class));
                if (null != appWidgetIdsNowWeather41 && appWidgetIdsNowWeather41.length > 0) {
                    hasWidget = true;
                }

                int[] appWidgetIdsNowWeather43 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_3.class));
                if (null != appWidgetIdsNowWeather43 && appWidgetIdsNowWeather43.length > 0) {
                    hasWidget = true;
                }

                if (hasWidget && !isRunning) {
                    startTracking();
                }
                boolean show = PreferenceHelper.getBoolean2("notification_launch_is_on", true);
                if (hasWidget || show) {
                    LaunchNotificationScheduler.scheduleUpdate(this);
                }
            } catch (Exception e) {
                return super.onStartCommand(intent, flags, startId);
            }
            return super.onStartCommand(intent, flags, startId);
        }

        // Missing extras read as false, so only a start with IsWidget true begins unlock tracking.
        boolean isWidget = intent.getBooleanExtra("IsWidget", false);
        boolean isUpdate = intent.getBooleanExtra("IsUpdate", false);

        if (isWidget && !isRunning) {
            startTracking();
        }


        // Any failure while posting the notification stops the service.
        try {
            update();
        } catch (Exception e) {
            stopService(getApplicationContext());
        }


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Clearing isRunning lets the next instance register its receiver again.
        super.onDestroy();
        unregisterWidgetReceiver();
        isRunning = false;
    }

    /**
     * An inner class rather than a static one, so it can pass WidgetService.this to
     * refreshWeather. On each ACTION_USER_PRESENT it refreshes the weather first, then the widget
     * providers.
     */
    class WidgetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            DebugLogUtil.debug("WidgetReceiver", "intentReceiver.." + intent.getAction());
            WeatherNotifyManager.getInstance().refreshWeather(WidgetService.this);


            NowWeatherWidget.updateWidgets(context, AppWidgetManager.getInstance(context),
                    AppWidgetManager.getInstance(context).getAppWidgetIds(
                            new ComponentName(context, NowWeatherWidget.class)), false);

            NowWeatherWidgetChange4_2.updateAppWidgets(WeatherApplication.getInstance(), AppWidgetManager.getInstance(WeatherApplication.getInstance()), AppWidgetManager.getInstance(WeatherApplication.getInstance()).getAppWidgetIds(
                    new ComponentName(context, NowWeatherWidgetChange4_2.class)), false);

            NowWeatherWidget4_1.updateAllWidgets(context, AppWidgetManager.getInstance(context),
                    AppWidgetManager.getInstance(context).getAppWidgetIds(
                            new ComponentName(context, NowWeatherWidget4_1.class)), false);

            NowWeatherWidget4_3.updateAppWidgets(context, AppWidgetManager.getInstance(context),
                    AppWidgetManager.getInstance(context).getAppWidgetIds(
                            new ComponentName(context, NowWeatherWidget4_3.class)), false);
        }
    }

    /**
     * Registered at runtime on the service, so unlock events arrive only while the service lives.
     * Failures are only printed.
     */
    protected void registerWidgetReceiver() {
        try {
            DebugLogUtil.debug("WidgetReceiver", "registerWidgetReceiver");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(widgetReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing first keeps a single pending task, so repeated update() calls do not stack loops.
     * The first run comes 60 minutes later.
     */
    public void startPeriodicCheck() {
        DebugLogUtil.debug("startPeriodicCheck", "startPeriodicCheck");
        try {
            handler.removeCallbacks(periodicCheckTask);
        } catch (Exception e) {

        }
        handler.postDelayed(periodicCheckTask, 60 * 60 * 1000); // 60 minutes
    }

    /**
     * update() calls this when the launch switch is off.
     */
    public void stopPeriodicCheck() {
        DebugLogUtil.debug("startPeriodicCheck", "stopPeriodicCheck");
        try {
            handler.removeCallbacks(periodicCheckTask);
        } catch (Exception e) {

        }
    }
}
