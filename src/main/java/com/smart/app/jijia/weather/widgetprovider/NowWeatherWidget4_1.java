/*
 * Drives the home-screen weather widget built from the now_weather_widget_4_1 layout. updateWidget
 * creates a RemoteViews, asks RegionWeatherModel for the saved regions through a
 * RegionListCallback, sets a click that opens the home screen, arms a 30-minute alarm and pushes
 * the views. Weather arrives later through loadWeatherForRegion and WeatherLoadCallback, which
 * call onWeatherLoaded. That method stores the response as JSON on the region and calls
 * bindRegionViews, which renders from that stored JSON. The alarm broadcast returns to onReceive,
 * which updates every instance and so re-arms the alarm.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.home.WeatherFragmentHolder;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.CollectionUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.StatisticsHelper;

import app.widget.notification.LaunchNotificationScheduler;

import app.weather.ad.RegionWeatherModel;

import weather.resources.WeatherIconMapper;

import app.weather.net.JsonResult2;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.List;

public class NowWeatherWidget4_1 extends AppWidgetProvider {
    private PendingIntent pendingUpdateIntent = null;
    private boolean refreshing = false;
    /**
     * Timestamp in milliseconds that WeatherLoadCallback subtracts from the current time to decide
     * whether a manual refresh result must be held back until a full second has passed.
     */
    static long lastFreshTime = 0L;

    public NowWeatherWidget4_1() {
    }

    /**
     * Request code 0 and a fixed action give every call a matching PendingIntent, because extras
     * do not count when PendingIntents are compared. This lets setUpdateAlarm cancel the alarm it
     * set earlier. The fresh=true extra is what onReceive reads. From API 31 on, a mutability flag
     * is mandatory.
     */
    static PendingIntent createUpdatePendingIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidget4_1.class);
        intent.setAction("com.smart.app.zhangzhong.listenPreciseWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);
        return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                android.os.Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * The URI is parsed as an intent URI, and if parsing fails the intent falls back to an
     * explicit MainActivity intent carrying the same flags and extra. The request code keeps
     * intents apart under FLAG_UPDATE_CURRENT. For example, widget 12 uses code 12 for the home
     * click and code 793 for the alarm text. Both share the same URI, so without the offset the
     * second intent would overwrite the first one's to/city_info extras.
     */
    private static PendingIntent createActivityPendingIntent(
            Context context,
            int requestCode,
            String uriStr,
            boolean isDirectToTextBroadcast,
            boolean isDirectToRegionList,
            AddedRegion region) {
        Intent actionIntent;
        try {
            actionIntent = Intent.parseUri(uriStr, Intent.URI_INTENT_SCHEME);
            actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            actionIntent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            actionIntent = new Intent(context, MainActivity.class);
            actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            actionIntent.putExtra("showSplashAd", false);
        }
        if (isDirectToTextBroadcast) {
            actionIntent.putExtra("from", "411");
        } else {
            actionIntent.putExtra("from", "410");
        }
        if (isDirectToRegionList) {
            actionIntent.putExtra("to", 2);
            actionIntent.putExtra("city_info", region);
        }

        PendingIntent actionPendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                actionIntent,
                android.os.Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        return actionPendingIntent;
    }

    /**
     * A value of 0 arms a one-shot RTC alarm 1,800,000 ms (30 minutes) ahead, and any other value
     * cancels it. AlarmManager.set replaces an alarm that has a matching PendingIntent, so
     * repeated updates push the time forward instead of stacking alarms. RTC does not wake the
     * device, so the alarm may fire late.
     */
    private static void setUpdateAlarm(Context context, int enable) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingUpdateIntent = createUpdatePendingIntent(context);
        if (enable == 0) {
            long triggerTime = System.currentTimeMillis() + 1800000; // 30分钟后刷新
            am.set(AlarmManager.RTC, triggerTime, pendingUpdateIntent);
        } else {
            am.cancel(pendingUpdateIntent);
        }
    }

    /**
     * Only located == 2 gets the location icon at the end of the name. Resource id 0 clears any
     * icon.
     */
    private static void bindCityName(RemoteViews views, AddedRegion location) {
        views.setTextViewText(R.id.city_name, location.location);
        int drawable = 0;
        if (location.located == 2) {
            drawable = R.drawable.ic_location_white;
        }
        views.setTextViewCompoundDrawables(R.id.city_name, 0, 0, drawable, 0);
    }

    /**
     * The rain-probability block is hidden first and shown only when day and night weather match
     * and showRainProb allows it. Different values are joined with 转, so day "Sunny" and night
     * "Cloudy" give "Sunny转Cloudy". The icon always comes from the day weather code.
     */
    private static void bindTodayWeather(Context context, RemoteViews views, NowWeather currentWeather) {
        NowWeather.TodayWeather todayWeather = currentWeather.getToday();
        views.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range,
                todayWeather.getDayTemperature(), todayWeather.getNightTemperature()));

        views.setViewVisibility(R.id.rainPro, View.GONE);
        String desc = "";
        if (todayWeather.getNightWeather().equals(todayWeather.getDayWeather())) {
            desc = todayWeather.getDayWeather();
            if (todayWeather.showRainProb()) {
                views.setViewVisibility(R.id.rainPro, View.VISIBLE);
                views.setTextViewText(R.id.tvRainPro, todayWeather.getRainProb());
            }
        } else {
            desc = todayWeather.getDayWeather() + "转" + todayWeather.getNightWeather();
        }
        views.setTextViewText(R.id.today_w_info, desc);

        views.setImageViewResource(R.id.today_day_weather,
                WeatherIconMapper.getDarkWeatherIcon(todayWeather.getDayWeatherCode()));
    }

    public static void updateWidget(Context context,
                                    AppWidgetManager appWidgetManager,
                                    int appWidgetId,
                                    boolean fresh) {
        NowWeatherWidget.reportDau("yuanshengComponentsToday4*1");
        DebugLogUtil.log("NowWeatherWidget1", "updateAppWidget.....");
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_4_1);

        // The same views object goes into the RegionListCallback, so whatever that callback binds
        // later is pushed on the same RemoteViews that holds the click handler set below.
        RegionWeatherModel.getInstance().getAddedRegions(new RegionListCallback(NowWeatherWidget4_1.class, views, context, fresh, appWidgetManager, appWidgetId), false);


        views.setOnClickPendingIntent(R.id.nowweather_widget,
                createActivityPendingIntent(
                        context,
                        appWidgetId,
                        CollectionUtil.getMetaValue(context, "scheme") + "internal://home/?from=widget",
                        false,
                        false, null));
        // Every update re-arms the alarm, replacing any pending one, so the next alarm-driven
        // refresh is 30 minutes after the latest update.
        setUpdateAlarm(context, 0);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * The request time is taken before the call and passed along with it. WeatherLoadCallback
     * carries the widget id, views and region so the answer can be bound to the right widget.
     */
    static void loadWeatherForRegion(AddedRegion selectedLocation, boolean fresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        long requestTime = System.currentTimeMillis();

        RegionWeatherModel.getInstance().requestBackgroundWeather(selectedLocation,
                true,
                1,
                new WeatherLoadCallback(fresh, context, views, appWidgetManager, appWidgetId, selectedLocation),
                requestTime, 2);
    }

    static void onWeatherLoaded(Context context,
                                RemoteViews views,
                                AppWidgetManager appWidgetManager,
                                int appWidgetId, AddedRegion addedRegion, JsonResult2<NowWeather> weatherResult) {
        // The refresh button is restored before the result is checked, so the spinner stops
        // whether or not the request succeeded.
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);

        // A response counts only when the result, its data and the current conditions are all
        // non-null. Otherwise the region keeps its stored JSON, and bindRegionViews below renders
        // that older data.
        if (weatherResult != null && weatherResult.data != null && weatherResult.data.getCurrent() != null) {
            addedRegion.lastUpdateTime = System.currentTimeMillis();
            addedRegion.dbLastUpdateTime = System.currentTimeMillis();
            Type type = new TypeToken<NowWeather>() {
            }.getType();
            // The whole NowWeather is stored as JSON in todayWeather, and bindRegionViews parses
            // it back, so fresh and cached data go through the same rendering path.
            String data = new GsonBuilder().create().toJson(weatherResult.data, type);
            DebugLogUtil.log("NowWeatherWidget1", "getSelectedRegionWeather..." + data);
            addedRegion.setTodayWeather(data);

            Type type15Day = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            data = new GsonBuilder().create().toJson(weatherResult.data.getDay15List(), type15Day);
            DebugLogUtil.log("NowWeatherWidget1", "SelectedRegion15DayWeather..." + data);
            addedRegion.setFiftyWeather(data);

            // Saved with a null callback, so nothing waits for the save before binding.
            RegionWeatherModel.getInstance().saveRegion(addedRegion, null);
            bindRegionViews(context, appWidgetManager, appWidgetId, views, addedRegion);
        } else {
            bindRegionViews(context, appWidgetManager, appWidgetId, views, addedRegion);
        }

    }

    /**
     * Weather is bound only when the region holds stored today JSON; the views are pushed and
     * updateIfStale runs in both cases.
     */
    static void bindRegionViews(Context context,
                                AppWidgetManager appWidgetManager,
                                int appWidgetId,
                                RemoteViews views,
                                AddedRegion selectedLocation) {

        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        // An empty or null todayWeather means nothing was ever stored for this region, which leads
        // to the else branch that hides the broadcast area.
        if (!TextUtils.isEmpty(selectedLocation.todayWeather)) {
            NowWeather todayWeather = new GsonBuilder().create().fromJson(selectedLocation.todayWeather, NowWeather.class);

            NowWeatherWidget.bindAlarm(views, todayWeather);
            // The offset 781 keeps this PendingIntent apart from the home click that updateWidget
            // registers with the bare widget id and the same URI.
            views.setOnClickPendingIntent(R.id.alarm_tv,
                    createActivityPendingIntent(
                            context,
                            appWidgetId + 781,
                            CollectionUtil.getMetaValue(context, "scheme") + "internal://home/?from=widget",
                            false,
                            true,
                            selectedLocation));


            // 绑定天气数据
            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            bindCityName(views, selectedLocation);
            bindTodayWeather(context, views, todayWeather);

            // 点击卡片区域播放语音
            String deeplinkString = CollectionUtil.getMetaValue(context, "scheme") + "://internal/voicebroadcast?"
                    + "from=widget"
                    + "&voiceRegionId=" + selectedLocation.getId()
                    + "&voicePlayingPosition=0"
                    + "&voiceWidgetId=411";
            DebugLogUtil.log("NowWeatherWidget1", "deeplinkString:" + deeplinkString);
            // This uses the bare widget id like the home click, but the deeplink URI differs, so
            // the two PendingIntents stay distinct. The true flag marks the source as 411.
            views.setOnClickPendingIntent(R.id.broadcast_view,
                    createActivityPendingIntent(context, appWidgetId, deeplinkString, true, false, null));
            // The views are pushed before maybeLaunchNotification runs, so the widget shows the
            // data even if that step does something slow.
            appWidgetManager.updateAppWidget(appWidgetId, views);

            NowWeatherWidget.maybeLaunchNotification(context, selectedLocation);
        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        // Runs after both branches, including when nothing was stored, giving the region a chance
        // to be refreshed.
        NowWeatherWidget.updateIfStale(selectedLocation, context);
    }

    public static void updateAllWidgets(Context context,
                                        AppWidgetManager appWidgetManager,
                                        int[] appWidgetIds,
                                        boolean fresh) {

        // An empty id array updates nothing and arms no alarm.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, fresh);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // System-driven updates pass fresh=false, so WeatherLoadCallback never delays their
        // results.
        updateAllWidgets(context, appWidgetManager, appWidgetIds, false);
    }

    @Override
    public void onDeleted(Context context, int[] widgetIds) {
        super.onDeleted(context, widgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        StatisticsHelper.onDesktopWidgetAdded();
        LaunchNotificationScheduler.scheduleUpdate(context);

        WeatherFragmentHolder.getInstance().finishMainActivity();

    }


    @Override
    public void onDisabled(Context context) {
        // A value of 1 cancels the pending 30-minute alarm once the last instance is removed.
        setUpdateAlarm(context, 1);
        LaunchNotificationScheduler.cancelIfNoWidgetsAndSwitchOff(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first so the standard widget broadcasts still reach onUpdate, onEnabled and
        // the other callbacks.
        super.onReceive(context, intent);
        DebugLogUtil.log("NowWeatherWidget1", "onReceive....i" + intent.getAction());
        if (intent.getAction().equals("com.smart.app.zhangzhong.listenPreciseWeather.PIN_APPWIDGET_RESULT")) {

        } else if (intent.getAction().equals("com.smart.app.zhangzhong.listenPreciseWeather.ALARM_UPDATE_WIDGET")) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, NowWeatherWidget4_1.class);
            // Every instance of this provider is updated, not only the one that set the alarm.
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
            // This is true when the broadcast comes from createUpdatePendingIntent, which is what
            // lets WeatherLoadCallback hold the result back for at least one second.
            boolean fresh = intent.getBooleanExtra("fresh", false);
            updateAllWidgets(context, appWidgetManager, appWidgetIds, fresh);
        } else if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            // For this action super has already called onUpdate, and this additionally starts
            // WidgetService.
            WidgetService.startService(context, true);
        }
    }

}
