/*
 * Builds and shows an ongoing status-bar notification with the current weather of a region.
 * showNotification stores the region and returns early if the "notification_launch_is_on"
 * preference (default true) is off. Otherwise it posts notification id 1 with a custom view from
 * buildRemoteViews. If CommonLibPlatformUtils reports notifications unsupported, it instead
 * registers itself with WidgetService and asks it to update. buildRemoteViews reads the stored
 * region, so showNotification must set it first. bindWeather parses the region's todayWeather JSON
 * and fills in weather text, temperature, icon, range and air quality in that order, stopping at
 * the first missing part.
 */
package com.smart.app.jijia.weather.notification.launch;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.launcher.WeatherNotifyManager;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.commonlib.CommonLibPlatformUtils;

import weather.resources.WeatherIconMapper;

import app.notification.NotificationSettings;

import app.launch.PreferenceHelper;

/**
 * 应用状态栏的提示
 */
public class AppLaunchNotificationHelper {
    private final NotificationManagerCompat notificationManager;
    private final Context context;
    /**
     * Region that every bind method reads; only showNotification assigns it, so it stays null
     * until that call.
     */
    private AddedRegion region;

    /**
     * Tap action that opens MainActivity in a fresh task with extra from=permanentNotice and
     * request code 0, built the same way as the intent inside showNotification.
     */
    public static PendingIntent createMainActivityIntent (Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "permanentNotice");
        PendingIntent mainActivityIntent = PendingIntent.getActivity(context, 0, intent, 0);
        return mainActivityIntent;
    }

    public AppLaunchNotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * 绑定空气质量
     * @param rvMain RemoteViews
     * @param aqi AQIInfo
     */
    private void bindAirQuality(RemoteViews rvMain, NowWeather.AQIInfo aqi) {
        // Without AQI data the whole air-level row is hidden, not left showing stale values.
        if (aqi == null) {
            rvMain.setViewVisibility(R.id.notification_ll_air_level, View.GONE);
            return;
        }

        rvMain.setViewVisibility(R.id.notification_ll_air_level, View.VISIBLE);

        // Colour and icon both come from WeatherIconMapper using the numeric AQI, while the label
        // shows the quality text.
        int color = WeatherIconMapper.getAqiColor(aqi.getAqi());
        rvMain.setTextColor(R.id.notification_tv_air_level, context.getResources().getColor(color));
        rvMain.setTextViewText(R.id.notification_tv_air_level, aqi.getQuality());
        int icAirLevelRes = WeatherIconMapper.getAirIcon(aqi.getAqi());
        rvMain.setImageViewResource(R.id.notification_iv_air_level, icAirLevelRes);
    }

    /**
     * 绑定定位图标
     * @param rvMain RemoteViews
     */
    private void bindRegion(RemoteViews rvMain) {
        int locatedIconVisibility;
        // Both branches set the same display-location text; only the located marker icon differs
        // between them.
        if (region.isLocated()) {
            rvMain.setTextViewText(R.id.notification_tv_region, region.getDisplayLocation());
            locatedIconVisibility = View.VISIBLE;
        } else {
            rvMain.setTextViewText(R.id.notification_tv_region, region.getDisplayLocation());
            locatedIconVisibility = View.GONE;
        }
        rvMain.setViewVisibility(R.id.notification_iv_region_located, locatedIconVisibility);
    }

    private void bindTemperatureRange(RemoteViews rvMain, NowWeather.TodayWeather today) {
        String ntemp = today.getNightTemperature();
        String dtemp = today.getDayTemperature();
        // The format string receives the day temperature as its first argument and the night
        // temperature as its second.
        rvMain.setTextViewText(R.id.notification_tv_temperature_range
                , context.getString(R.string.temperature_range, dtemp, ntemp));
    }

    /**
     * 绑定天气
     * @param rvMain RemoteViews
     */
    private void bindWeather(RemoteViews rvMain) {
        // Weather is stored on the region as JSON and parsed again on every build; an empty string
        // leaves the weather views as the layout defines them.
        String todayWeatherJson = region.todayWeather;
        if (TextUtils.isEmpty(todayWeatherJson)) {
            return;
        }

        Gson gson = new GsonBuilder()
                .create();
        NowWeather nowWeather = gson.fromJson(todayWeatherJson, NowWeather.class);
        if (nowWeather == null) {
            return;
        }

        NowWeather.Current current = nowWeather.getCurrent();
        if (current == null) {
            return;
        }

        rvMain.setTextViewText(R.id.notification_tv_weather, current.getWeather());
        rvMain.setTextViewText(R.id.notification_tv_temperature, context.getString(R.string.temperature, current.getTemperature()));

        // When today's block is missing, the weather text and temperature set above stay, but the
        // icon, temperature range and air quality are not bound.
        NowWeather.TodayWeather today = nowWeather.getToday();
        if (today == null) {
            return;
        }
        //天气图标
        bindWeatherIcon(rvMain, current, today);
        // 设置最高最低温度
        bindTemperatureRange(rvMain, today);
        // 空气质量
        bindAirQuality(rvMain, nowWeather.getAqiInfo());
    }

    private void bindWeatherIcon(RemoteViews rvMain, NowWeather.Current current, NowWeather.TodayWeather today) {
        // Fallback sunrise of 06:00 and sunset of 18:00 are used only when today's values are
        // empty.
        String sunup = "06:00";
        String sunset = "18:00";
        int weatherIconHolderId = R.id.notification_iv_weather;

        if (!TextUtils.isEmpty(today.getSunup())) {
            sunup = today.getSunup();
        }
        if (!TextUtils.isEmpty(today.getSunset())) {
            sunset = today.getSunset();
        }

        String cTime = DateUtils.getCurrentHourString();
        int weatherIconResId;
        // If the current hour string falls inside the night range from sunset to sunrise,
        // getWeatherIcon is used; otherwise getDarkWeatherIcon is used.
        if (DateUtils.isNightTimeRange(sunset, sunup, cTime)) {
            weatherIconResId = WeatherIconMapper.getWeatherIcon(current.getWeatherCode());
        } else {
            weatherIconResId = WeatherIconMapper.getDarkWeatherIcon(current.getWeatherCode());
        }
        rvMain.setImageViewResource(weatherIconHolderId, weatherIconResId);
    }

    /**
     * Each call builds a new RemoteViews from scratch. Region binding comes before weather
     * binding, and the footer shows the app name and the current hour followed by "更新".
     */
    public RemoteViews buildRemoteViews() {
        String packageName = this.context.getPackageName();
        RemoteViews rvMain = new RemoteViews(packageName, R.layout.notification_view_app_start);
        bindRegion(rvMain);
        bindWeather(rvMain);
        rvMain.setTextViewText(R.id.notification_tv_publish_app, context.getString(R.string.jijia_app_name));
        rvMain.setTextViewText(R.id.notification_tv_publish_time, DateUtils.getCurrentHourString() + "更新");
        return rvMain;
    }

    /**
     * Where notifications are supported, this removes id 1, the id that showNotification posts
     * with. Otherwise it registers this helper with WidgetService and requests an update only if
     * system notifications are enabled.
     */
    public void cancelNotification() {
        if (CommonLibPlatformUtils.isNotificationSupported()) {
            notificationManager.cancel(1);
        } else {
            WidgetService.launchNotificationHelper = this;
            if (NotificationSettings.isSystemNotificationEnabled()) {
                WidgetService.startUpdate(this.context, false);
            }
        }
    }

    public void showNotification(AddedRegion region){
        DebugLogUtil.debug("AppLaunchNotificationHelper", "showNotification  " + "region:" + region);
        DebugLogUtil.debug("AppLaunchNotificationHelper", "showNotification  " + "region.mNowWeather:" + region.nowWeather);
        // The region goes to WeatherNotifyManager only when it already carries parsed weather, and
        // this happens even if the preference check below turns the notification off.
        if (region.nowWeather != null){
            DebugLogUtil.debug("AppLaunchNotificationHelper", "showNotification  " + "setNowWeather");
            WeatherNotifyManager.getInstance().setNowWeather(region);
        }
        // The region is stored before the preference check, so this helper holds the latest region
        // even when nothing is shown.
        this.region = region;
        if (!PreferenceHelper.getBoolean2("notification_launch_is_on", true)) {
            return;
        }

        if (CommonLibPlatformUtils.isNotificationSupported()) {
            DebugLogUtil.info("AppLaunchNotificationHelper", "showNotification:" + region);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "permanentNotice");
            PendingIntent mainActivityIntent = PendingIntent.getActivity(context, 0, intent, 0);
            // Low priority and setOngoing keep this a persistent, unobtrusive entry; because the
            // id is always 1, each call replaces the previous notification.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.smart.app.zhangzhong.listenPreciseWeather")
                    .setSmallIcon(com.ssui.appupgrade.sdk.R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.ssui.appupgrade.sdk.R.drawable.ic_launcher))
                    .setCustomContentView(this.buildRemoteViews())
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setContentIntent(mainActivityIntent)
                    .setOngoing(true);
            notificationManager.notify(1, builder.build());
        } else {
            // This fallback matches cancelNotification: WidgetService gets this helper, and it is
            // asked to update only when system notifications are enabled.
            WidgetService.launchNotificationHelper = this;
            if (NotificationSettings.isSystemNotificationEnabled()) {
                WidgetService.startUpdate(this.context, false);
            }
        }
    }
}
