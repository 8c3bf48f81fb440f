/*
 * Drives a 4x2 home-screen weather widget. updateAppWidget builds the views, sets the date labels
 * and the whole-widget click, schedules a 30-minute alarm and asks RegionWeatherModel for the
 * added regions. RegionListUpdateCallback then renders cached weather, locates first, or calls
 * requestWeather; fetched results end in applyWeatherResult, which stores the weather as JSON on
 * the region and draws through renderCachedWeather. The alarm and the refresh button send
 * ALARM_UPDATE_WIDGET back to onReceive, which redoes every widget of this provider with fresh
 * set. Static state shared by these paths throttles the launch notification to once an hour.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.home.WeatherFragmentHolder;
import com.smart.app.jijia.weather.launcher.WeatherFloatingManager;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.CollectionUtil;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.commonlib.analysis.DataMap;

import app.activeupload.EventReporter;
import app.activeupload.StatisticsHelper;

import weather.resources.WeatherIconMapper;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.weather.ad.RegionWeatherModel;

import app.weather.net.JsonResult2;

import app.notification.NotificationSettings;

import app.launch.PreferenceHelper;

import app.widget.notification.LaunchNotificationScheduler;

public class NowWeatherWidgetChange4_2 extends AppWidgetProvider {
    /**
     * Also used as the log tag by the other classes of this package.
     */
    public static String logTag = "NowWeatherWidget2";
    /**
     * Stamped by RegionListUpdateCallback each time a refresh with fresh set begins.
     */
    static long lastFreshTime;
    /**
     * Time the launch notification was last shown; being static, the one-hour throttle in
     * showLaunchNotification holds across provider instances and all widget ids.
     */
    public static long lastLaunchNotifyTime;
    private boolean paused;
    private PendingIntent refreshIntent = null;

    public NowWeatherWidgetChange4_2() {
        this.paused = false;
    }

    /**
     * Intents that differ only in extras share one PendingIntent, and FLAG_UPDATE_CURRENT
     * overwrites its extras, so callers pass distinct request codes for distinct targets.
     * fromBroadcast picks the "from" tag. withRegion adds "to" = 2 and the region as city_info.
     */
    private static PendingIntent createActivityPendingIntent(Context context, int requestCode, String uri,
                                                            boolean fromBroadcast, boolean withRegion, AddedRegion region) {
        Intent intent;
        try {
            // The URI uses the intent scheme; if it cannot be parsed, the catch block builds an
            // explicit MainActivity intent with the same flags and extra.
            intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        }
        if (fromBroadcast) {
            intent.putExtra("from", "421c");
        } else {
            intent.putExtra("from", "420c");
        }
        if (withRegion) {
            intent.putExtra("to", 2);
            intent.putExtra("city_info", region);
        }
        // FLAG_IMMUTABLE is added on Android 12 and later, where a PendingIntent must declare its
        // mutability.
        return PendingIntent.getActivity(context, requestCode, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Fixed request code 0 and a fixed action make every call return the same PendingIntent, so
     * the alarm set in scheduleAlarm can be replaced or cancelled, and the refresh button shares
     * it. The fresh extra is read back in onReceive.
     */
    static PendingIntent createAlarmPendingIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidgetChange4_2.class);
        intent.setAction("com.smart.app.zhangzhong.listenPreciseWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);
        return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The weather arrives in WeatherResultCallback, which draws into the given views for this
     * widget id. The start time now is passed along with the request.
     */
    static void requestWeather(AddedRegion region, boolean fresh, Context context, final RemoteViews views, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        long now = System.currentTimeMillis();
        RegionWeatherModel.getInstance().requestBackgroundWeather(region, true, 1, new WeatherResultCallback(NowWeatherWidgetChange4_2.class, fresh,context,views,appWidgetManager,appWidgetId,region), now, 2);
    }

    public static void reportDailyActive() {
        // The date of the last report is kept as a yyyy-MM-dd string; later calls on the same
        // calendar day find it equal and report nothing.
        String dateStringWithFormat = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String str = PreferenceHelper.getString2("widget_dau_last_stats_date", "");
        if (!dateStringWithFormat.equals(str)) {
            PreferenceHelper.putStringAsync("widget_dau_last_stats_date", dateStringWithFormat);
            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_dau", DataMap.create().putString("situation", "default").putString("sence", "yuanshengComponentsTimely4*2"));
        }
    }

    // 0 schedules a refresh in 30 minutes, any other value cancels it
    private static void scheduleAlarm(Context context, int mode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createAlarmPendingIntent(context);
        if (mode == 0) {
            // RTC alarms do not wake the device. Because the PendingIntent is always the same one,
            // setting it again replaces the earlier alarm, so each update pushes the next refresh
            // 1,800,000 ms (30 minutes) out.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1800000L, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }

    private static void bindRegionHeader(RemoteViews views, AddedRegion region) {
        views.setTextViewText(R.id.city_name, region.location);
        long updateTime = region.lastUpdateTime;
        // When lastUpdateTime is unset (0), the header shows dbLastUpdateTime, which
        // applyWeatherResult also stamps when it saves.
        if (region.lastUpdateTime == 0L) {
            updateTime = region.dbLastUpdateTime;
        }
        views.setTextViewText(R.id.update_time, DateUtils.formatHourMinute(updateTime) + "更新");
        int locationIcon;
        // Only regions with located == 2 get the location icon, placed in the end (right) slot; 0
        // clears any icon left from earlier.
        if (region.located == 2) {
            locationIcon = R.drawable.ic_location_white;
        } else {
            locationIcon = 0;
        }
        views.setTextViewCompoundDrawables(R.id.city_name,
                0, 0, locationIcon, 0);
    }

    private static void bindTodayWeather(Context context, RemoteViews views, NowWeather result) {
        NowWeather.TodayWeather todayWeather = result.getToday();
        views.setTextViewText(R.id.today_temp, "今 " + context.getString(R.string.temperature_range,
                todayWeather.getDayTemperature(), todayWeather.getNightTemperature()));
        NowWeather.Current current = result.getCurrent();
        // Without current conditions, the weather text, current temperature and background are
        // left as they are.
        if (current != null) {
            views.setTextViewText(R.id.today_w_info, current.getWeather());
            views.setTextViewText(R.id.today_w_temp, current.getTemperature() + "°");
            // Any failure in mapping the weather text to a background is swallowed, keeping the
            // previous background.
            try {
                int res = WeatherIconMapper.getWeatherBackground(current.getWeather());
                views.setInt(R.id.nowweather_widget, "setBackgroundResource", res);
            } catch (Exception e) {
            }
        }
        // The rain text is written as empty when not shown, so the slot does not keep text from an
        // earlier bind.
        if (todayWeather.showDayRainProb()) {
            views.setTextViewText(R.id.tvToday_day_weather, todayWeather.getRainProb());
        } else {
            views.setTextViewText(R.id.tvToday_day_weather, "");
        }
        views.setImageViewResource(R.id.today_day_weather, WeatherIconMapper.getDarkWeatherIcon(todayWeather.getDayWeatherCode()));
    }

    private static void bindTomorrowWeather(Context context, RemoteViews views, NowWeather result) {
        NowWeather.TomorrowWeather tomorrowWeather = result.getTomorrow();
        views.setTextViewText(R.id.tomorrow_temp, "明 " + context.getString(R.string.temperature_range,
                tomorrowWeather.getDayTemperature(), tomorrowWeather.getNightTemperature()));
        // The night rain flag decides whether the rain probability text appears under tomorrow's
        // day icon.
        if (tomorrowWeather.showNightRainProb()) {
            views.setTextViewText(R.id.tvTomorrow_day_weather, tomorrowWeather.getRainProb());
        } else {
            views.setTextViewText(R.id.tvTomorrow_day_weather, "");
        }
        views.setImageViewResource(R.id.tomorrow_day_weather, WeatherIconMapper.getDarkWeatherIcon(tomorrowWeather.getDayWeatherCode()));
    }

    public static void showLaunchNotification(Context context, AddedRegion region) {
        long now = System.currentTimeMillis();
        // Math.abs also lets a call through when the clock has moved back by an hour or more.
        // Example: last shown at 0 ms, a call at 3,599,999 ms is skipped and one at 3,600,000 ms
        // shows the notification.
        if (Math.abs(now - lastLaunchNotifyTime) >= 3600000L) {
            AppLaunchNotificationHelper appLaunchNotificationHelper = new AppLaunchNotificationHelper(context);
            appLaunchNotificationHelper.showNotification(region);
            lastLaunchNotifyTime = now;
        }
    }

    public static void startWidgetServiceIfStale(AddedRegion region, Context context) {
        long now = System.currentTimeMillis();
        // Acts only when more than 4,800,000 ms (80 minutes) have passed since
        // UpdateNotificationWorker last updated and the region has cached weather JSON.
        if (Math.abs(now - UpdateNotificationWorker.lastUpdateTime) > 4800000L &&
                !TextUtils.isEmpty(region.todayWeather)) {
            DebugLogUtil.debug(logTag, "updateAppWidget.....2");
            // With the launch notification setting on (default true) and system notifications
            // allowed, the throttled notification is shown; otherwise WidgetService is started.
            // The update is rescheduled in both cases.
            if (PreferenceHelper.getBoolean2("notification_launch_is_on", true) && NotificationSettings.isSystemNotificationEnabled()) {
                showLaunchNotification(context, region);
            } else {
                WidgetService.startService(context, true);
            }
            LaunchNotificationScheduler.scheduleUpdate(context);
        }
    }

    public static void updateAppWidget(Context context, final AppWidgetManager appWidgetManager, final int appWidgetId, boolean fresh) {
        reportDailyActive();
        DebugLogUtil.debug(logTag, "updateAppWidget.....");
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_change_4_2);
        // The region list arrives in RegionListUpdateCallback, which shares this views object:
        // settings made here and there collect in the same object, and each push sends everything
        // set on it by then.
        RegionWeatherModel.getInstance().getAddedRegions(new RegionListUpdateCallback(views,context,fresh,appWidgetManager,appWidgetId), false);
        views.setTextViewText(R.id.today_day_t, "今天" + " " + DateUtils.getTodayMonthDayChinese() + " " + DateUtils.getWeekdayName(DateUtils.getTodayCompactDate()));
        views.setTextViewText(R.id.tomorrow_day_t, "明天" + " " + DateUtils.getTomorrowMonthDay(new Date()) + " " + DateUtils.getWeekdayName(DateUtils.getTomorrowCompact(new Date())));
        String schemeString = CollectionUtil.getMetaData(context, "scheme");
        schemeString = schemeString + "internal://home/?from=widget";
        // The widget id is the request code, so each widget keeps its own click intent.
        PendingIntent weatherIntent = createActivityPendingIntent(context, appWidgetId, schemeString, false, false, null);
        views.setOnClickPendingIntent(R.id.nowweather_widget, weatherIntent);
        // Rescheduled on every update, so the 30-minute alarm keeps rolling forward while widgets
        // exist.
        scheduleAlarm(context, 0);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    static void applyWeatherResult(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion region, JsonResult2<NowWeather> result) {
        // The refresh button comes back and the spinner hides whether or not the request
        // succeeded.
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        // A result counts only when its data and current conditions are present; anything else
        // keeps the region's old cache.
        if (result != null && result.data != null && result.data.getCurrent() != null) {
            region.lastUpdateTime = System.currentTimeMillis();
            region.dbLastUpdateTime = System.currentTimeMillis();
            // Both the current weather and the 15-day list are stored as JSON on the region and
            // saved, so this path and the cached path in RegionListUpdateCallback both draw from
            // the same cache.
            Type type = new TypeToken<NowWeather>() {
            }.getType();
            String str1 = new GsonBuilder().create().toJson(result.data, type);
            DebugLogUtil.debug(logTag, "getSelectedRegionWeather..." + str1);
            region.setTodayWeather(str1);
            type = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            str1 = new GsonBuilder().create().toJson(result.data.getDay15List(), type);
            DebugLogUtil.debug(logTag, "SelectedRegion15DayWeather..." + str1);
            region.setFiftyWeather(str1);
            RegionWeatherModel.getInstance().saveRegion(region, null);
            renderCachedWeather(context, appWidgetManager, appWidgetId, views, region);
        } else {
            renderCachedWeather(context, appWidgetManager, appWidgetId, views, region);
        }
    }

    /**
     * Draws from the JSON cached in region.todayWeather. Without it, only the broadcast view is
     * hidden, and the views are still pushed. The staleness check at the end runs in both cases.
     */
    static void renderCachedWeather(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, AddedRegion region) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (!TextUtils.isEmpty(region.todayWeather)) {
            Gson jsg = new GsonBuilder().create();
            // The cached JSON is turned back into NowWeather; bindAlarm and the bind methods below
            // read from it.
            NowWeather nowWeather = jsg.fromJson(region.todayWeather, NowWeather.class);
            NowWeatherWidget.bindAlarm(views, nowWeather);
            String defautlSchemeString = CollectionUtil.getMetaData(context, "scheme");
            defautlSchemeString = defautlSchemeString + "internal://home/?from=widget";
            // Offsetting the request code by 781 keeps the alarm text's PendingIntent apart from
            // the whole-widget one that uses appWidgetId; this one also carries the region.
            PendingIntent weatherIntent2 = createActivityPendingIntent(context, appWidgetId + 781, defautlSchemeString, false, true, region);
            views.setOnClickPendingIntent(R.id.alarm_tv, weatherIntent2);
            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            bindRegionHeader(views, region);
            bindTodayWeather(context, views, nowWeather);
            bindTomorrowWeather(context, views, nowWeather);
            // The voice broadcast link names this region's id and a fixed start position of 0.
            String str2 = CollectionUtil.getMetaData(context, "scheme") + "://internal/voicebroadcast?from=widget&" + "voiceRegionId=" + region.getId() + "&voicePlayingPosition=0&voiceWidgetId=421";
            DebugLogUtil.debug(logTag, "deeplinkString:" + str2);
            PendingIntent weatherIntent3 = createActivityPendingIntent(context, appWidgetId, str2, true, false, null);
            views.setOnClickPendingIntent(R.id.broadcast_view, weatherIntent3);
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // Shown only after the push, and limited to once an hour by showLaunchNotification.
            showLaunchNotification(context, region);
        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        // Runs after either branch; it does nothing when the region has no cached weather.
        startWidgetServiceIfStale(region, context);
    }

    public static void updateAppWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fresh) {
        for (int i : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, i, fresh);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        // Mode 1 cancels the shared refresh alarm once the last widget of this provider is
        // removed.
        scheduleAlarm(context, 1);
        LaunchNotificationScheduler.cancelIfNoWidgetsAndSwitchOff(context);
    }

    @Override
    public void onEnabled(Context context) {
        // Runs when the first widget of this provider is placed: it counts the addition, finishes
        // the main activity and schedules the notification update.
        StatisticsHelper.onDesktopWidgetAdded();
        WeatherFragmentHolder.getInstance().finishMainActivity();
        LaunchNotificationScheduler.scheduleUpdate(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class runs first, so APPWIDGET_UPDATE still reaches onUpdate before the extra
        // handling below.
        super.onReceive(context, intent);
        DebugLogUtil.debug(logTag, "onReceive....i" + intent.getAction());
        // A pin result needs nothing beyond the base handling.
        if (intent.getAction().equals("com.smart.app.zhangzhong.listenPreciseWeather.PIN_APPWIDGET_RESULT")) {
            return;
        }
        if (intent.getAction().equals("com.smart.app.zhangzhong.listenPreciseWeather.ALARM_UPDATE_WIDGET")) {
            // Alarm and refresh-button broadcasts refresh every widget id of this provider, with
            // fresh taken from the extra (true from createAlarmPendingIntent).
            updateAppWidgets(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidgetChange4_2.class)), intent.getBooleanExtra("fresh", false));
        } else if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            // A system update also starts WidgetService, on top of the onUpdate pass the base
            // class triggered.
            WidgetService.startService(context, true);
        } else if (intent.getAction().equals("cancel_rain_snow_ball")) {
            WeatherFloatingManager.getInstance().removeRainAndSnowBalls();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // A fresh value of false lets RegionListUpdateCallback use today's valid cache instead of
        // fetching.
        updateAppWidgets(context, appWidgetManager, appWidgetIds, false);
    }

}
