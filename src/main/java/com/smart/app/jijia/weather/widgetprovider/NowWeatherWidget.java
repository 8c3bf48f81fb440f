/*
 * Runs a home-screen widget that shows today's and tomorrow's weather for the first saved region.
 * updateWidget builds the RemoteViews and asks RegionWeatherModel for the region list, handing the
 * views to RegionListCallback. That callback either draws cached JSON through bindWeatherViews or
 * starts a fetch whose result returns through WeatherResultCallback to onWeatherFetched.
 * onWeatherFetched stores the fetched data as JSON on the region and saves it before drawing, so
 * the cache and the display match. A one-shot 30-minute alarm, re-armed by every updateWidget, and
 * the refresh button both broadcast ALARM_UPDATE_WIDGET with fresh=true. The static lastFreshTime
 * and lastNotifyTime are shared with the callbacks to pace the spinner and launch notifications.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.home.WeatherFragmentHolder;
import com.smart.app.jijia.weather.launcher.WeatherFloatingManager;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppConfigUtils;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;
import app.activeupload.StatisticsHelper;

import app.launch.PreferenceHelper;

import weather.resources.WeatherIconMapper;

import app.weather.ad.RegionWeatherModel;

import app.weather.net.JsonResult2;

import app.notification.NotificationSettings;

import app.widget.notification.LaunchNotificationScheduler;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NowWeatherWidget extends AppWidgetProvider {
    /**
     * RegionListCallback and the static helpers also log under this tag.
     */
    public static String logTag = "NowWeatherWidget2";
    private PendingIntent pendingUpdateIntent = null;
    private boolean updating = false;
    /**
     * RegionListCallback sets this when an update with fresh=true starts. WeatherResultCallback
     * measures against it to keep the spinner visible for at least one second. It is static, so
     * every instance of this widget in the process shares it.
     */
    static long lastFreshTime = 0;
    /**
     * This is the time of the last launch notification from maybeLaunchNotification. It starts at
     * 0, so the first call in a process always shows one.
     */
    public static long lastNotifyTime = 0;

    public NowWeatherWidget() {
    }

    /**
     * For a recognised "from" code, reports an enter_app event and returns true. A null or
     * unrecognised code reports nothing and returns false. The "420" and "421" codes are the ones
     * buildActivityIntent puts on this widget's tap intents.
     */
    public static boolean reportEnterApp(String from) {
        if (from == null) {
            return false;
        }
        switch (from) {
            case "411":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanshengComponents4*1").putString("situation", "desktopComponentsVioce"));
                return true;
            case "410":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanshengComponents4*1").putString("situation", "desktopComponentsOther"));
                return true;
            case "431":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanshengComponents4*3").putString("situation", "desktopComponentsVioce"));
                return true;
            case "430":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanshengComponents4*3").putString("situation", "desktopComponentsOther"));
                return true;
            case "420":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanshengComponents4*2").putString("situation", "desktopComponentsOther"));
                return true;
            case "421c":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanshengComponentsTimely4*2").putString("situation", "desktopComponentsVioce"));
                return true;
            case "420c":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanshengComponentsTimely4*2").putString("situation", "desktopComponentsOther"));
                return true;
            case "421":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanshengComponents4*2").putString("situation", "desktopComponentsVioce"));
                return true;
            case "421y":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanziComponents4*2").putString("situation", "desktopComponentsVioce"));
                return true;
            case "420y":
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", "yuanziComponents4*2").putString("situation", "desktopComponentsOther"));
                return true;
            default:
                return false;
        }
    }


    /**
     * Builds a tap target by parsing uri as an intent URI. If the URI does not parse, it falls
     * back to an explicit MainActivity intent with the same flags and extras. requestCode keeps
     * PendingIntents apart: intents that differ only in extras would otherwise share one
     * PendingIntent, and FLAG_UPDATE_CURRENT would overwrite the earlier extras.
     */
    private static PendingIntent buildActivityIntent(Context context, int requestCode, String uri, boolean toVoice, boolean toCity, AddedRegion region) {
        Intent i;
        try {
            i = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            i = new Intent(context, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("showSplashAd", false);
        }
        // The "from" extra is 421 for the broadcast view and 420 for every other tap;
        // reportEnterApp handles both codes.
        if (toVoice) {
            i.putExtra("from", "421");
        } else {
            i.putExtra("from", "420");
        }
        // Only the alarm-label tap passes toCity=true, which carries the region along with "to"=2.
        if (toCity) {
            i.putExtra("to", 2);
            i.putExtra("city_info", region);
        }
        // From Android 12 (S), every PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there.
        return PendingIntent.getActivity(context, requestCode, i, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * One PendingIntent with request code 0 serves both the 30-minute alarm and the refresh button
     * that RegionListCallback sets. It always carries fresh=true, so both arrive in onReceive as a
     * manual-style refresh.
     */
    static PendingIntent buildAlarmIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidget.class);
        intent.setAction("com.smart.app.zhangzhong.listenPreciseWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);
        return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Starts a weather fetch for region. The result goes to a WeatherResultCallback that carries
     * this widget's views, manager, id and fresh flag, so the draw lands on the same instance.
     */
    static void requestWeather(AddedRegion region, boolean fresh, Context context, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int appWidgetId) {
        long current = System.currentTimeMillis();
        RegionWeatherModel.getInstance().requestBackgroundWeather(region,
                true,
                1,
                new WeatherResultCallback(fresh, context, remoteViews, appWidgetManager, appWidgetId, region),
                current,
                2);
    }

    /**
     * Returns true only when all of these hold: the user asked for the refresh, the region is the
     * located one, the device runs Android 10 (Q) or later, background location is granted, and
     * the SWITCH_LOCATE_BACKGROUD preference is on (default off). In every other case the stored
     * region is fetched without locating again.
     */
    public static boolean needBackgroundLocation(boolean refreshByUser, AddedRegion region) {
        if (refreshByUser && region.isLocated()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(WeatherApplication.getInstance(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false);
            }
        }
        return false;
    }

    /**
     * Reports desktop_dau at most once per local calendar day by comparing today's yyyy-MM-dd
     * string with the stored one. A second call on the same day finds them equal and does nothing.
     */
    public static void reportDau(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        String dauDate = PreferenceHelper.getString2("widget_dau_last_stats_date", "");
        if (!date.equals(dauDate)) {
            PreferenceHelper.putStringAsync("widget_dau_last_stats_date", date);
            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_dau", com.smart.system.commonlib.analysis.DataMap.create()
                    .putString("situation", "default")
                    .putString("sence", s));
        }
    }

    /**
     * Only the first alarm in the list is shown, as type + level + "预警"; a null or empty list
     * leaves the label hidden. The levels "红色", "橙色" and "黄色" each pick their matching drawable,
     * and any other level keeps the blue default.
     */
    public static void bindAlarm(RemoteViews remoteViews, NowWeather nowWeather) {
        List<NowWeather.AlarmList> alarmList = nowWeather.getAlarmList();
        // The label is hidden first, so an alarm drawn earlier on the same views disappears once
        // the list is empty.
        remoteViews.setViewVisibility(R.id.alarm_tv, View.GONE);
        if (alarmList != null && !alarmList.isEmpty()) {
            NowWeather.AlarmList alarm = alarmList.get(0);
            DebugLogUtil.d(logTag, "alarm.getSignalType():" + alarm.getSignalType());
            DebugLogUtil.d(logTag, "alarm.getSignalLevel():" + alarm.getSignalLevel());
            remoteViews.setTextViewText(R.id.alarm_tv, alarm.getSignalType() + alarm.getSignalLevel() + "预警");
            remoteViews.setViewVisibility(R.id.alarm_tv, View.VISIBLE);
            int bg = R.drawable.widget_radius_4_blue;
            switch (alarm.getSignalLevel()) {
                case "红色":
                    bg = R.drawable.widget_radius_4_red;
                    break;
                case "橙色":
                    bg = R.drawable.widget_radius_4_orange;
                    break;
                case "黄色":
                    bg = R.drawable.widget_radius_4_yellow;
                    break;
            }
            remoteViews.setInt(R.id.alarm_tv, "setBackgroundResource", bg);
        }
    }


    /**
     * Status 0 arms a one-shot RTC alarm 30 minutes (1,800,000 ms) ahead, and any other value
     * cancels it. buildAlarmIntent always returns the same PendingIntent, so re-arming replaces
     * the pending alarm instead of adding a second one. Each updateWidget call therefore pushes
     * the next update 30 minutes further out.
     */
    private static void scheduleUpdateAlarm(Context context, int status) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = buildAlarmIntent(context);
        if (status == 0) {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 30 * 60 * 1000, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * The location icon shows only when located equals 2; resource 0 means no drawable.
     */
    private static void bindCityName(RemoteViews remoteViews, AddedRegion addedRegion) {
        remoteViews.setTextViewText(R.id.city_name, addedRegion.location);
        remoteViews.setTextViewCompoundDrawables(R.id.city_name, 0, 0, (addedRegion.located == 2 ? R.drawable.ic_location_white : 0), 0);
    }

    /**
     * The temperature line is the day/night range formatted by the temperature_range string. When
     * day and night weather match, one description is shown and the rain-probability chip may
     * appear. Otherwise the two are joined with "转", for example "晴" and "雨" give "晴转雨", and the
     * chip stays hidden.
     */
    private static void bindTodayWeather(Context context, RemoteViews remoteViews, NowWeather nowWeather) {
        NowWeather.TodayWeather today = nowWeather.getToday();
        remoteViews.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range, today.getDayTemperature(), today.getNightTemperature()));
        remoteViews.setViewVisibility(R.id.dayRainPro, View.GONE);
        String weatherInfo;
        if (today.getNightWeather().equals(today.getDayWeather())) {
            if (today.showRainProb()) {
                remoteViews.setViewVisibility(R.id.dayRainPro, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tvDayRainPro, today.getRainProb());
            }
            weatherInfo = today.getDayWeather();
        } else {
            weatherInfo = today.getDayWeather() + "转" + today.getNightWeather();
        }
        remoteViews.setTextViewText(R.id.today_w_info, weatherInfo);
        remoteViews.setImageViewResource(R.id.today_day_weather, WeatherIconMapper.getDarkWeatherIcon(today.getDayWeatherCode()));
    }

    /**
     * Applies the same rules as bindTodayWeather to tomorrow's views.
     */
    private static void bindTomorrowWeather(Context context, RemoteViews remoteViews, NowWeather nowWeather) {
        NowWeather.TomorrowWeather tomorrow = nowWeather.getTomorrow();
        remoteViews.setTextViewText(R.id.tomorrow_temp, context.getString(R.string.temperature_range, tomorrow.getDayTemperature(), tomorrow.getNightTemperature()));
        remoteViews.setViewVisibility(R.id.tomRainPro, View.GONE);
        String weatherInfo;
        if (tomorrow.getNightWeather().equals(tomorrow.getDayWeather())) {
            if (tomorrow.showRainProb()) {
                remoteViews.setViewVisibility(R.id.tomRainPro, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tvTomRainPro, tomorrow.getRainProb());
            }
            weatherInfo = tomorrow.getDayWeather();
        } else {
            weatherInfo = tomorrow.getDayWeather() + "转" + tomorrow.getNightWeather();
        }
        remoteViews.setTextViewText(R.id.tomorrow_w_info, weatherInfo);
        remoteViews.setImageViewResource(R.id.tomorrow_day_weather, WeatherIconMapper.getDarkWeatherIcon(tomorrow.getDayWeatherCode()));
    }

    
    /**
     * Shows the launch notification at most once an hour per process. Math.abs also lets it fire
     * when the clock has moved back by an hour or more.
     */
    public static void maybeLaunchNotification(Context context, AddedRegion region) {
        long current = System.currentTimeMillis();
        long diff = current - lastNotifyTime;
        if (Math.abs(diff) >= 60 * 60 * 1000L) {
            AppLaunchNotificationHelper notificationHelper = new AppLaunchNotificationHelper(context);
            notificationHelper.showNotification(region);
            lastNotifyTime = current;
        }
    }

    /**
     * 距离 UpdateNotificationWorker 上次更新超过 80 分钟且有缓存天气时，
     * 刷新启动通知或启动 WidgetService。
     *
     * @param region addedRegion
     * @param context context
     */
    public static void updateIfStale(AddedRegion region, Context context) {
        long current = System.currentTimeMillis();
        long diff = current - UpdateNotificationWorker.lastUpdateTime;
        // Scheduling runs on every call, before the staleness check.
        LaunchNotificationScheduler.scheduleUpdate(context);
        // Weather counts as stale after more than 80 minutes (4,800,000 ms) since
        // UpdateNotificationWorker last ran, in either direction, and only if the region has
        // cached weather. If launch notifications are on and the system allows them, the
        // notification is refreshed (still capped at once an hour); otherwise WidgetService is
        // started.
        if (Math.abs(diff) > 80L * 60 * 1000L && !TextUtils.isEmpty(region.todayWeather)) {
            DebugLogUtil.d(NowWeatherWidget.logTag, "updateAppWidget.....2");

            boolean launchOn = PreferenceHelper.getBoolean2("notification_launch_is_on", true);
            if (launchOn && NotificationSettings.isSystemNotificationEnabled()) {
                NowWeatherWidget.maybeLaunchNotification(context, region);
            } else {
                WidgetService.startService(context, true);
            }
        }
    }


    /**
     * Handles one widget instance. It counts daily active use, builds new RemoteViews with date
     * labels and a tap target, and asks for the saved regions. RegionListCallback fills in the
     * weather on these same views and later draws it through bindWeatherViews.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean fresh) {
        reportDau("yuanshengComponentsTwodays4*2");
        DebugLogUtil.d(logTag, "updateAppWidget.....");

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_4_2);

        /* 获取已添加的城市列表后刷新天气内容 */
        RegionWeatherModel.getInstance().getAddedRegions(new RegionListCallback(remoteViews, context, fresh, appWidgetManager, appWidgetId), false);

        /* today widget setting */
        remoteViews.setTextViewText(R.id.today_day_t, "今天 " + DateUtils.getTodayMonthDayChinese() + " " + DateUtils.getWeekdayName(DateUtils.getTodayCompactDate()));
        /* tomorrow widget setting */
        remoteViews.setTextViewText(R.id.tomorrow_day_t, "明天 " + DateUtils.getTomorrowMonthDay(new Date()) + " " + DateUtils.getWeekdayName(DateUtils.getTomorrowCompact(new Date())));
        // The whole-widget tap opens the home screen, using appWidgetId as the request code so
        // each instance gets its own PendingIntent.
        remoteViews.setOnClickPendingIntent(R.id.nowweather_widget, buildActivityIntent(context, appWidgetId, AppConfigUtils.getConfigString(context, "scheme") + "internal://home/?from=widget", false, false, null));
        // Re-arms the 30-minute update alarm.
        scheduleUpdateAlarm(context, 0);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Stops the spinner first. If the result, its data or its current block is missing, it falls
     * back to the cached JSON; otherwise it writes the new data into the region and saves it
     * before drawing.
     */
    static void onWeatherFetched(Context context, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion region, JsonResult2<NowWeather> resultObject) {
        remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);

        if (resultObject == null || resultObject.data == null || resultObject.data.getCurrent() == null) {
            bindWeatherViews(context, appWidgetManager, appWidgetId, remoteViews, region);
            return;
        }

        // Both timestamps are set to now. RegionListCallback checks dbLastUpdateTime's date and
        // validity on the next update, so this stamp is what lets that update use the cache
        // instead of fetching.
        region.lastUpdateTime = System.currentTimeMillis();
        region.dbLastUpdateTime = System.currentTimeMillis();

        Type todayWeatherBeanType = new TypeToken<NowWeather>() {
        }.getType();
        Gson todayWeatherBeanGson = new GsonBuilder().create();
        String todayWeatherJson = todayWeatherBeanGson.toJson(resultObject.data, todayWeatherBeanType);
        DebugLogUtil.d(logTag, "getSelectedRegionWeather..." + todayWeatherJson);
        // The cache must be written first, because bindWeatherViews reads only region.todayWeather
        // and never resultObject.
        region.setTodayWeather(todayWeatherJson);


        // 刷新15 日天气预报
        Type fiftyWeatherBeanType = new TypeToken<List<Weather15DayBean>>() {
        }.getType();
        Gson fiftyWeatherBeanGson = new GsonBuilder().create();
        String fiftyWeatherJson = fiftyWeatherBeanGson.toJson(resultObject.data.getDay15List(), fiftyWeatherBeanType);
        DebugLogUtil.d(logTag, "SelectedRegion15DayWeather..." + fiftyWeatherJson);
        region.setFiftyWeather(fiftyWeatherJson);

        // The region is saved with the new JSON and timestamps so later updates find a current
        // cache.
        RegionWeatherModel regionWeatherModel = RegionWeatherModel.getInstance();
        regionWeatherModel.saveRegion(region, null);

        bindWeatherViews(context, appWidgetManager, appWidgetId, remoteViews, region);
    }

    /**
     * 用 region 中缓存的 json 格式天气数据刷新小部件
     */
    static void bindWeatherViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews remoteViews, AddedRegion region) {
        // Both the fetch path and the cache path end here, so the spinner is stopped either way.
        remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);

        // todayWeather holds the NowWeather JSON written by onWeatherFetched; when it is null or
        // empty, nothing is drawn.
        if (!TextUtils.isEmpty(region.todayWeather)) {
            Gson gson = new GsonBuilder().create();
            NowWeather nowWeather = gson.fromJson(region.todayWeather, NowWeather.class);

            bindAlarm(remoteViews, nowWeather);

            // appWidgetId + 781 gives the alarm tap its own request code. It shares the home URI
            // with the whole-widget tap and differs only in extras, so with the same code one
            // would overwrite the other's city extras.
            remoteViews.setOnClickPendingIntent(R.id.alarm_tv, buildActivityIntent(context, appWidgetId + 781, AppConfigUtils.getConfigString(context, "scheme") + "internal://home/?from=widget", false, true, region));

            remoteViews.setViewVisibility(R.id.broadcast_view, View.VISIBLE);

            bindCityName(remoteViews, region);

            bindTodayWeather(context, remoteViews, nowWeather);
            bindTomorrowWeather(context, remoteViews, nowWeather);

            // The broadcast tap opens voice broadcast for this region at position 0; voiceWidgetId
            // 421 matches the "from" code that toVoice=true sets.
            String deeplinkString = AppConfigUtils.getConfigString(context, "scheme") + "://internal/voicebroadcast?from=widget&voiceRegionId=" + region.getId()
                    + "&voicePlayingPosition=0&voiceWidgetId=421";
            DebugLogUtil.d(logTag, "deeplinkString:" + deeplinkString);
            remoteViews.setOnClickPendingIntent(R.id.broadcast_view, buildActivityIntent(context, appWidgetId, deeplinkString, true, false, null));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

            // After a successful draw, the launch notification may be refreshed, still at most
            // once an hour.
            maybeLaunchNotification(context, region);
        } else {
            // Without cached JSON only the broadcast view is hidden; the push clears the spinner.
            remoteViews.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        // Runs after both branches. With no cached weather its stale check fails, so only the
        // scheduler call takes effect.
        updateIfStale(region, context);
    }

    /**
     * Updates each id independently; an empty array does nothing.
     */
    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fresh) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, fresh);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive already routes APPWIDGET_UPDATE to onUpdate and the enable, disable and
        // delete actions to their callbacks; the branches below add to that.
        super.onReceive(context, intent);
        DebugLogUtil.d(logTag, "onReceive....i" + intent.getAction());
        if (intent.getAction().equals("com.smart.app.zhangzhong.listenPreciseWeather.PIN_APPWIDGET_RESULT")) {
            /* do nothing */
        } else if (intent.getAction().equals("com.smart.app.zhangzhong.listenPreciseWeather.ALARM_UPDATE_WIDGET")) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisWidget = new ComponentName(context, NowWeatherWidget.class);
            int[] allWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget);
            // Refreshes every instance of this provider. The alarm and refresh-button intent
            // carries fresh=true; a missing extra defaults to false.
            updateWidgets(context, appWidgetManager, allWidgetIds, intent.getBooleanExtra("fresh", false));
        } else if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            // On top of the onUpdate dispatch done by super.onReceive, a system update also starts
            // WidgetService.
            WidgetService.startService(context, true);
        } else if (intent.getAction().equals("cancel_rain_snow_ball")) {
            WeatherFloatingManager.getInstance().removeRainAndSnowBalls();
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance of this widget is placed.
        StatisticsHelper.onDesktopWidgetAdded();
        WeatherFragmentHolder.getInstance().finishMainActivity();
        LaunchNotificationScheduler.scheduleUpdate(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgets(context, appWidgetManager, appWidgetIds, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /* 当最后一个 widget 被移除时调用 */
    @Override
    public void onDisabled(Context context) {
        // The last instance was removed, so status 1 cancels the 30-minute alarm.
        scheduleUpdateAlarm(context, 1);
        LaunchNotificationScheduler.cancelIfNoWidgetsAndSwitchOff(context);
    }
}
