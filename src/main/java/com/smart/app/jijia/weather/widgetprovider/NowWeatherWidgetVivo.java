/*
 * Drives a 4x2 home-screen weather widget. Updates arrive through onUpdate or through onReceive
 * (the system update action or this class's own alarm action) and end in updateWidget.
 * updateWidget shows either an authorized layout, which passes its RemoteViews to
 * RegionWeatherModel inside a RegionListCallback and re-arms a 30-minute one-shot alarm, or an
 * unauthorized prompt. Weather results come back through WeatherCallback to handleWeatherResponse,
 * which caches the JSON on the region, saves it, and calls bindWeatherViews to fill the today and
 * tomorrow views and push them. The static fields lastFreshTime and lastNotifyTime are shared
 * across calls to time and throttle this work.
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
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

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
import app.launch.PreferenceHelper;
import app.notification.NotificationSettings;
import app.weather.ad.RegionWeatherModel;
import app.weather.net.JsonResult2;
import app.widget.notification.LaunchNotificationScheduler;
import weather.resources.WeatherIconMapper;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 实况天气小部件
 */
public class NowWeatherWidgetVivo extends AppWidgetProvider {
    /**
     * Custom action carried by the alarm PendingIntent; onReceive handles it the same way as
     * ACTION_APPWIDGET_UPDATE.
     */
    private static final String ALARM_UPDATE_WIDGET = "com.smart.app.zhangzhong.listenPreciseWeather.ALARM_UPDATE_WIDGET";
    private static final String PIN_APPWIDGET_RESULT = "com.smart.app.zhangzhong.listenPreciseWeather.PIN_APPWIDGET_RESULT";

    public static String logTag = "NowWeatherWidget2";
    private PendingIntent pendingUpdateIntent = null;

    private boolean updating = false;
    /**
     * Millisecond timestamp that WeatherCallback subtracts from the current time to decide whether
     * a fresh result came back within 999 ms.
     */
    static long lastFreshTime;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateAppWidgets(context, appWidgetManager, appWidgetIds, false);
    }

    @Override
    public void onReceive(Context context, Intent i) {
        // AppWidgetProvider.onReceive dispatches the standard widget actions to onUpdate,
        // onDeleted, onEnabled and onDisabled, so an ACTION_APPWIDGET_UPDATE reaches onUpdate
        // before the branches below run.
        super.onReceive(context, i);
        DebugLogUtil.debug(logTag, "onReceive....i"+ i.getAction() );
        if (i.getAction().equals(PIN_APPWIDGET_RESULT)) {
            // 固定小部件的结果无需处理
        } else if (i.getAction().equals(ALARM_UPDATE_WIDGET)||i.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // Updates every placed instance of this provider, not only the ids carried by the
            // intent; "fresh" is true for intents built by buildAlarmIntent and defaults to false
            // otherwise.
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            ComponentName componentName = new ComponentName(context, NowWeatherWidgetVivo.class);

            // 获取所有该组件的实例ID
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            updateAppWidgets(context, appWidgetManager, appWidgetIds, i.getBooleanExtra("fresh", false));
        } else if (i.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            WidgetService.startService(context, true);

        } else if (i.getAction().equals("cancel_rain_snow_ball")) {
            // This branch matches a plain string action, not one of the constants above.
            WeatherFloatingManager.getInstance().removeRainAndSnowBalls();
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds){
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        // A non-zero argument makes scheduleUpdateAlarm cancel the pending 30-minute alarm once
        // the last instance is gone; the scheduler then decides about launch notifications.
        scheduleUpdateAlarm(context, 1);
        LaunchNotificationScheduler.cancelIfNoWidgetsAndSwitchOff(context);
    }

    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance is placed: records the statistic, finishes the main
        // activity through WeatherFragmentHolder and schedules notification updates.
        StatisticsHelper.onDesktopWidgetAdded();
        WeatherFragmentHolder.getInstance().finishMainActivity();
        LaunchNotificationScheduler.scheduleUpdate(context);
    }

    public static void updateAppWidgets(Context context, AppWidgetManager appWidgetManager,
                                      int[] appWidgetIds, boolean isFresh) {
        Log.e(logTag, "updateWidgets");
        // Each id is updated in turn with the same isFresh flag; an empty array does nothing.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, isFresh);
        }
    }

    static PendingIntent buildAlarmIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidgetVivo.class);
        intent.setAction(ALARM_UPDATE_WIDGET);
        intent.putExtra("fresh", true);
        // Request code 0 plus the fixed component and action give every call the same
        // PendingIntent identity (extras don't count), so a later set replaces the earlier alarm
        // and cancel finds it. Android 12 (S) and above require a mutability flag, and MUTABLE is
        // given there.
        return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT>=Build.VERSION_CODES.S?PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT:PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds a new RemoteViews for one instance and pushes it at the end. In the authorized branch
     * the same RemoteViews object goes through the callbacks to bindWeatherViews, which fills in
     * the weather and pushes it again.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean isfresh) {

        // Reports the daily active event at most once per calendar day; see reportDau.
        reportDau();
        Log.e("devtag", "updateAppWidget:" + isfresh);
        DebugLogUtil.debug(logTag, "updateAppWidget.....");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_4_2_vivo);
        // The "user_auth" preference picks the layout; when it is unset the default false shows
        // the unauthorized prompt.
        boolean hasAuth = PreferenceHelper.getBoolean2("user_auth", false);
        if (hasAuth) {
            remoteViews.setViewVisibility(R.id.auth_content, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.auth_title, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.unauth_title, View.GONE);
            remoteViews.setViewVisibility(R.id.unauth_des, View.GONE);
            remoteViews.setViewVisibility(R.id.unauth_btn, View.GONE);
            RegionWeatherModel.getInstance().getAddedRegions(new RegionListCallback(NowWeatherWidgetVivo.class, remoteViews, context, isfresh, appWidgetManager, appWidgetId), false);
            // The whole widget opens the home deep link. Using appWidgetId as the request code
            // gives each instance its own PendingIntent.
            remoteViews.setOnClickPendingIntent(R.id.nowweather_widget, buildActivityIntent(context, appWidgetId,
                    CollectionUtil.getString(context, "scheme") + "internal://home/?from=widget",false));
            // Each authorized update re-arms a one-shot alarm 30 minutes ahead. Its broadcast
            // comes back through onReceive to this method, so the chain continues only while
            // updates keep succeeding. RTC does not wake a sleeping device.
            scheduleUpdateAlarm(context, 0);
            remoteViews.setTextViewText(R.id.today_day_t, "今天 " + DateUtils.getTodayMonthDayChinese() + " " + DateUtils.getWeekdayName (DateUtils.getTodayCompactDate()));
            remoteViews.setTextViewText(R.id.tomorrow_day_t, "明天 " + DateUtils.getTomorrowMonthDay (new Date()) + " " + DateUtils.getWeekdayName(DateUtils.getTomorrowCompact(new Date())));

        } else {
            Log.e("devtag", "BBBBB");
            remoteViews.setViewVisibility(R.id.auth_content, View.GONE);
            remoteViews.setViewVisibility(R.id.auth_title, View.GONE);
            remoteViews.setViewVisibility(R.id.unauth_title, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.unauth_des, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.unauth_btn, View.VISIBLE);
            remoteViews.setTextViewText(R.id.app_name, context.getString(R.string.jijia_app_name));
            // In the unauthorized state only the button carries a click action, and it opens the
            // same home link.
            remoteViews.setOnClickPendingIntent(R.id.unauth_btn, buildActivityIntent(context, appWidgetId,
                    CollectionUtil.getString(context, "scheme") + "internal://home/?from=widget",false));
            Log.e("devtag", "cccccc");

        }
        // In the unauthorized branch this is the only push; in the authorized branch it shows the
        // date labels before the weather arrives.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        Log.e("devtag", "ddddd");

    }

    private static void scheduleUpdateAlarm(Context context, int i) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = buildAlarmIntent(context);

        // 0 sets the alarm and any other value cancels it; 30 * 60 * 1000 = 1,800,000 ms.
        if (i == 0) {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 30 * 60 * 1000, alarmIntent);
        } else {
            alarmManager.cancel(alarmIntent);
        }
    }

    /**
     * Kept in memory only, so after a process start it is 0 and the first call always shows a
     * notification.
     */
    public static long lastNotifyTime;

    /**
     * 系统通知栏弹窗
     *
     * @param context     Context
     * @param region      地区信息
     */
    public static void maybeLaunchNotification(Context context, AddedRegion region) {
        long current = System.currentTimeMillis();
        // Allows at most one notification per hour per process. Math.abs also lets a call through
        // when the clock moved back by an hour or more. Example: a call 59 min 59 s (3,599,000 ms)
        // after the last one is skipped; one at 60 min is shown.
        if (Math.abs(current - lastNotifyTime) >= 60 * 60 * 1000) {
            new AppLaunchNotificationHelper(context).showNotification(region);
            lastNotifyTime = current;
        }
    }

    public static void updateIfStale(final AddedRegion region, Context context) {
        final long now = System.currentTimeMillis();
        // Acts only when more than 80 minutes (4,800,000 ms) have passed since
        // UpdateNotificationWorker.lastUpdateTime and the region already holds cached weather.
        if (Math.abs(now - UpdateNotificationWorker.lastUpdateTime) > 80 * 60 * 1000 && !TextUtils.isEmpty(region.todayWeather)) {
            DebugLogUtil.debug(logTag, "updateAppWidget.....2");

            boolean launchNotificationOn = PreferenceHelper.getBoolean2("notification_launch_is_on", true);
            // The launch-notification switch defaults to on; when it or system notifications are
            // off, WidgetService is started instead.
            if (launchNotificationOn && NotificationSettings.isSystemNotificationEnabled()) {
                maybeLaunchNotification(context, region);
            } else {
                WidgetService.startService(context, true);
            }
        }

    }
    static void handleWeatherResponse(Context context, RemoteViews remoteViews, AppWidgetManager mAppWidgetManager, int appWidgetId, AddedRegion region, JsonResult2<NowWeather> result) {
        // Hides the prompt views and swaps the refresh animation back to the static icon whatever
        // the outcome.
        remoteViews.setViewVisibility(R.id.unauth_btn, View.GONE);

        remoteViews.setViewVisibility(R.id.unauth_title, View.GONE);
        remoteViews.setViewVisibility(R.id.unauth_des, View.GONE);
        remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);
        // The cache is rewritten only when result, data and current are all non-null. Every other
        // path still ends in bindWeatherViews, so a failed request rebinds from the region's
        // earlier todayWeather, or hides the broadcast view when that is empty.
        if (result != null && result.data != null) {
            NowWeather nowWeather = result.data;
            if (nowWeather.getCurrent() != null) {
                region.lastUpdateTime = System.currentTimeMillis();
                region.dbLastUpdateTime = System.currentTimeMillis();

                Type type = new TypeToken<NowWeather>() {
                }.getType();
                String todayJson = new GsonBuilder().create().toJson(result.data, type);
                DebugLogUtil.debug(logTag, "getSelectedRegionWeather..." + todayJson);
                region.setTodayWeather(todayJson);
                // An explicit generic TypeToken makes Gson serialize the 15-day list with its
                // declared element type.
                Type fiftyType = new TypeToken<List<Weather15DayBean>>() {
                }.getType();
                String fiftyJson = new GsonBuilder().create().toJson(result.data.getDay15List(), fiftyType);
                DebugLogUtil.debug(logTag, "SelectedRegion15DayWeather..." + fiftyJson);
                region.setFiftyWeather(fiftyJson);
                // Saves the updated timestamps and JSON; the null argument means no completion
                // callback is passed.
                RegionWeatherModel.getInstance().saveRegion(region, null);
                bindWeatherViews(context, mAppWidgetManager, appWidgetId, remoteViews, region);
                return;
            }
        }
        bindWeatherViews(context, mAppWidgetManager, appWidgetId, remoteViews, region);
    }

    private static PendingIntent buildActivityIntent(Context context, int requestCode, String schemeUri,boolean isVoice) {
        Intent intent;
        try {
            // Parses the scheme string as an intent URI. On a syntax error it falls back to an
            // explicit MainActivity intent with the same flags. CLEAR_TOP with SINGLE_TOP reuses
            // an existing MainActivity instead of stacking a new one.
            intent = Intent.parseUri(schemeUri, Intent.URI_INTENT_SCHEME);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        }
        // The "from" extra marks the source of the launch: "421y" for the voice broadcast button
        // and "420y" for the other entry points.
        if (isVoice){
            intent.putExtra("from", "421y");
        }else{
            intent.putExtra("from", "420y");
        }
        // Intents that differ only in extras share one PendingIntent for the same request code,
        // and FLAG_UPDATE_CURRENT overwrites its extras; on Android 12 and above the intent is
        // made immutable.
        return PendingIntent.getActivity(context, requestCode, intent,
                Build.VERSION.SDK_INT>=Build.VERSION_CODES.S?PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT:PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static void requestWeather(AddedRegion region, boolean isfresh, Context context, RemoteViews remoteViews, AppWidgetManager mAppWidgetManager, int appWidgetId) {
        long requestTime = System.currentTimeMillis();
        int version = 2;
        // The result arrives asynchronously in WeatherCallback, which keeps this widget's views,
        // id, region and fresh flag so it can bind them later.
        RegionWeatherModel.getInstance().requestBackgroundWeather(region, true, 1,
                new WeatherCallback(isfresh, context, remoteViews, mAppWidgetManager, appWidgetId, region), requestTime, version);
    }

    /**
     * The cached todayWeather must hold a NowWeather with non-null today and tomorrow. Only when
     * it is non-empty are views bound; the widget is pushed from here either way.
     */
    static void bindWeatherViews(Context context, AppWidgetManager mAppWidgetManager, int appWidgetId, RemoteViews remoteViews, AddedRegion region) {
        remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (!TextUtils.isEmpty(region.todayWeather)) {
            // Parses the cached JSON back into a NowWeather; the two bind methods that follow
            // dereference its today and tomorrow parts directly.
            NowWeather nowWeather = new GsonBuilder().create().fromJson(region.todayWeather, NowWeather.class);
            remoteViews.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            bindCityName(remoteViews, region);
            bindTodayWeather(context, remoteViews, nowWeather);
            bindTomorrowWeather(context, remoteViews, nowWeather);
            Long voiceRegionId = region.getId();
            // The voice deep link carries the region id, starts playback at position 0 and tags
            // the widget as 421.
            String schemeUri = CollectionUtil.getString(context, "scheme") +"://internal/voicebroadcast?from=widget&voiceRegionId="+voiceRegionId+"&voicePlayingPosition=0&voiceWidgetId=421";
            DebugLogUtil.debug(logTag, "deeplinkString:" + schemeUri);
            remoteViews.setOnClickPendingIntent(R.id.broadcast_view, buildActivityIntent(context, appWidgetId, schemeUri, true));
            mAppWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            // Tries the hourly-throttled notification only after the widget has been pushed with
            // data.
            maybeLaunchNotification(context, region);
        } else {
            // Without cached weather the voice button is hidden, so no broadcast link is built for
            // a region with no data.
            remoteViews.setViewVisibility(R.id.broadcast_view, View.GONE);
            mAppWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
        // Runs on both paths; updateIfStale does nothing itself when todayWeather is empty.
        updateIfStale(region,context);
    }

    private static void bindTodayWeather(Context context, RemoteViews remoteViews, NowWeather nowWeather) {
        final NowWeather.TodayWeather today = nowWeather.getToday();
        remoteViews.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range, today.getDayTemperature(), today.getNightTemperature()));
        // Hidden first so a rain badge from an earlier bind of the same RemoteViews does not
        // linger.
        remoteViews.setViewVisibility(R.id.dayRainPro, View.GONE);
        String weatherInfo;
        // The rain probability shows only when day and night weather match. Otherwise the two are
        // joined with "转", e.g. day "晴" and night "多云" give "晴转多云".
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
        // Only the daytime weather code picks the icon, from the dark icon set.
        int dayResId = WeatherIconMapper.getDarkWeatherIcon(today.getDayWeatherCode());
        remoteViews.setImageViewResource(R.id.today_day_weather, dayResId);
    }

    private static void bindTomorrowWeather(Context context, RemoteViews remoteViews, NowWeather nowWeather) {
        final NowWeather.TomorrowWeather tomorrow = nowWeather.getTomorrow();
        remoteViews.setTextViewText(R.id.tomorrow_temp, context.getString(R.string.temperature_range, tomorrow.getDayTemperature(), tomorrow.getNightTemperature()));
        // Mirrors bindTodayWeather for tomorrow's views, including the reset of the rain badge
        // before it is shown again.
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
        int dayResId = WeatherIconMapper.getDarkWeatherIcon(tomorrow.getDayWeatherCode());
        remoteViews.setImageViewResource(R.id.tomorrow_day_weather, dayResId);
    }

    private static void bindCityName(RemoteViews remoteViews, AddedRegion region) {
        remoteViews.setTextViewText(R.id.city_name, region.location);

        // Only located == 2 shows the location icon at the end of the city name; 0 clears any icon
        // left by an earlier bind.
        int resId = region.located == 2 ? R.drawable.ic_location_white : 0;

        remoteViews.setTextViewCompoundDrawables(R.id.city_name, 0, 0, resId, 0);
    }

    public static void reportDau(){
        // Uses the default locale and time zone, so the day changes at local midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String todayDate = simpleDateFormat.format(new Date());
        String DAU_LAST_STATS_DATE_KEY = "widget_dau_last_stats_date";
        String dauLastDate = PreferenceHelper.getString2(DAU_LAST_STATS_DATE_KEY, "");
        // The first call of a day finds a different stored date (or the empty default on the first
        // ever call), saves today's date and reports once; later calls that day match and skip.
        if (!todayDate.equals(dauLastDate)) {
            PreferenceHelper.putStringAsync(DAU_LAST_STATS_DATE_KEY, todayDate);
            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_dau", DataMap.create()
                    .putString("situation", "yuanzi")
                    .putString("sence", "yuanziComponents4*2"));
        }
    }
}
