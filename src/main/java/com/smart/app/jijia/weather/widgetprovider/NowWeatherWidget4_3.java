/*
 * Drives a 4x3 home-screen weather widget showing today's and tomorrow's weather, a four-day
 * forecast starting the day after tomorrow, a voice-broadcast button and a refresh button. Each
 * update comes from the system, from the 30-minute alarm or from the refresh button. It builds one
 * RemoteViews per widget id, sets the date labels, then loads the saved regions and works on the
 * first one. Cached weather from today that is still valid is drawn at once; otherwise the code
 * may locate the device first, then requests weather, saves it into the region and draws it. The
 * static lastFreshTime, set when the refresh animation starts, holds a refreshed result back until
 * the animation has shown for about one second.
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
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.home.WeatherFragmentHolder;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.CollectionUtil;
import com.smart.app.jijia.weather.utils.DateFormats;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.commonlib.CommonUtils2;

import app.launch.CallbackRunnable;
import executor.BackgroundExecutor;
import task.BackgroundTask;
import app.location2.LocationService;
import app.weather.net.JsonResult2;
import region.RegionListManager;
import app.activeupload.EventReporter;
import app.activeupload.StatisticsHelper;
import weather.resources.WeatherIconMapper;
import app.weather.ad.AppConfigManager;
import app.weather.ad.RegionListener;
import app.weather.ad.RegionWeatherModel;
import app.widget.notification.LaunchNotificationScheduler;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NowWeatherWidget4_3 extends AppWidgetProvider {

    /**
     * Time in epoch milliseconds when a refresh animation was last started. It is static, so one
     * value is shared by every widget id, and WeatherCallback compares against it to decide
     * whether to delay drawing.
     */
    static long lastFreshTime;

    private boolean isUpdating = false;
    private PendingIntent pendingUpdateIntent = null;

    /**
     * Called when the first instance of this widget is placed. It records the addition, schedules
     * the launch notification and finishes the main activity held by WeatherFragmentHolder.
     */
    @Override
    public void onEnabled(Context context) {
        StatisticsHelper.onDesktopWidgetAdded();
        LaunchNotificationScheduler.scheduleUpdate(context);
        WeatherFragmentHolder.getInstance().finishMainActivity();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Called when the last instance is removed; the scheduler decides whether the launch
     * notification should be cancelled.
     */
    @Override
    public void onDisabled(Context context) {
        LaunchNotificationScheduler.cancelIfNoWidgetsAndSwitchOff(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget actions, so an APPWIDGET_UPDATE broadcast
        // reaches onUpdate through it before the service is started below.
        super.onReceive(context, intent);
        DebugLogUtil.d("NowWeatherWidget3", "onReceive....i" + intent.getAction());
        if (intent.getAction().equals("com.smart.app.zhangzhong.listenPreciseWeather.PIN_APPWIDGET_RESULT")) {
            // pin results need no handling here
        } else {
            // Sent by the 30-minute alarm and by the refresh button. Both carry fresh=true, so
            // every placed instance of this provider is redrawn with the refresh animation.
            if (intent.getAction().equals("com.smart.app.zhangzhong.listenPreciseWeather.ALARM_UPDATE_WIDGET")) {
                updateAppWidgets(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidget4_3.class)), intent.getBooleanExtra("fresh", false));
            } else if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
                // Besides the onUpdate call made by super.onReceive, a system update request also
                // starts WidgetService.
                WidgetService.startService(context, true);
            }
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateAppWidgets(context, appWidgetManager, appWidgetIds,false);
    }

    /**
     * 更新界面
     *
     * @param isRefresh        true: 触发刷新动画，在失败后/拿到位置、天气数据再次进入后，应该停止刷新(false）
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean isRefresh) {
        // Builds the views for one widget id. The same RemoteViews object is handed to the region
        // and weather callbacks, so anything set on it here is also in every later push made by
        // those callbacks.
        NowWeatherWidget.reportDau("yuanshengComponentsFourdays4*3");

        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.now_weather_widget_4_3);
        DebugLogUtil.d("NowWeatherWidget3", "updateAppWidget.....");

        // 获取位置
        RegionWeatherModel.getInstance().getAddedRegions(new RegionsCallback(views, context, isRefresh, appWidgetManager, appWidgetId), false);

        // Labels are built from the current clock each time, so they only roll over to the next
        // day when an update runs.
        views.setTextViewText(R.id.today_day_t, "今天" + " " + DateFormats.getTodayMonthDayChinese() + " " + DateFormats.getWeekdayName(DateFormats.getTodayCompactDate()));
        views.setTextViewText(R.id.tomorrow_day_t, "明天" + " " + DateFormats.getTomorrowMonthDay(new Date()) + " " + DateFormats.getWeekdayName(DateFormats.getTomorrowCompact(new Date())));
        // The whole widget opens the home deeplink. The request code is the widget id, so each
        // placed widget keeps its own PendingIntent.
        views.setOnClickPendingIntent(R.id.nowweather_widget, buildLaunchIntent(context, appWidgetId, CollectionUtil.getString(context, "scheme") + "internal://home/?from=widget", false, false, null));

        // Passing 0 takes the branch that sets a one-shot alarm 30 minutes ahead. Since the alarm
        // PendingIntent is always the same, each update moves the pending alarm rather than adding
        // another.
        scheduleOrCancelAlarm(context, 0);

        // This first push shows the dates and the click target even before region or weather data
        // arrive.
        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    /**
     * 请求了天气，并根据更新
     */
    static class WeatherCallback extends CallbackRunnable<JsonResult2<NowWeather>> {
        /**
         * Receives the weather request's result. It decides whether to draw now or after the
         * refresh animation has run for about one second.
         */
        final boolean isRefresh;
        final Context context;
        final RemoteViews views;
        final AppWidgetManager appWidgetManager;
        final int appWidgetId;
        final AddedRegion region;

        WeatherCallback(boolean isRefresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion region) {
            this.isRefresh = isRefresh;
            this.context = context;
            this.views = views;
            this.appWidgetManager = appWidgetManager;
            this.appWidgetId = appWidgetId;
            this.region = region;
        }

        @Override
        public void call(@Nullable JsonResult2<NowWeather> result) {
            // Milliseconds since the last refresh animation started. For example, a result
            // arriving 300 ms after the refresh began gives intervalTime 300.
            long intervalTime = System.currentTimeMillis() - lastFreshTime;
            // A non-refresh result, or one arriving after 999 ms, is drawn at once. A faster
            // refreshed result goes to DelayedUpdateTask, which waits out the rest of the second.
            if (!isRefresh || intervalTime > 999) {
                DebugLogUtil.d("NowWeatherWidget3", "updateNewWidgetView:1");
                applyWeatherResult(context, views, appWidgetManager, appWidgetId, region, result);
            } else {
                BackgroundExecutor.getInstance().execute(new DelayedUpdateTask(this, intervalTime, result));
            }
        }
    }

    /**
     * Runs on a background executor so that sleeping does not block the caller; drawing is then
     * sent back to the main thread.
     */
    static class DelayedUpdateTask extends BackgroundTask {
        final WeatherCallback weatherCallback;
        final long intervalTime;
        final JsonResult2<NowWeather> result;

        DelayedUpdateTask(WeatherCallback weatherCallback, long intervalTime, JsonResult2<NowWeather> result) {
            this.weatherCallback = weatherCallback;
            this.intervalTime = intervalTime;
            this.result = result;
        }

        @Override
        protected void doInBackground() {
            try {
                // Sleeps for the remainder of one second: with intervalTime 300 it sleeps 700 ms.
                // An interrupt only ends the wait early, and the update is still posted.
                Thread.sleep(1000 - intervalTime);
            } catch (InterruptedException e) {
                // ignore
            }
            DebugLogUtil.d("NowWeatherWidget3", "updateNewWidgetView:3");
            // The RemoteViews work and widget push in applyWeatherResult run on the main looper.
            new Handler(Looper.getMainLooper()).post(new MainThreadUpdate(this));
        }
    }

    static class MainThreadUpdate implements Runnable {
        final DelayedUpdateTask delayedUpdateTask;

        MainThreadUpdate(DelayedUpdateTask delayedUpdateTask) {
            this.delayedUpdateTask = delayedUpdateTask;
        }

        @Override
        public void run() {
            // The views, widget id and region all come from the original WeatherCallback; only the
            // result is carried by the task.
            WeatherCallback weatherCallback = delayedUpdateTask.weatherCallback;
            applyWeatherResult(weatherCallback.context, weatherCallback.views, weatherCallback.appWidgetManager, weatherCallback.appWidgetId, weatherCallback.region, delayedUpdateTask.result);
        }
    }

    /**
     * 为小部件分配使用的位置
     */
    static class RegionsCallback extends CallbackRunnable<List<AddedRegion>> {
        /**
         * Receives the saved regions and chooses, for the first region, between drawing the cache,
         * locating the device, or requesting fresh weather.
         */
        final RemoteViews views;
        final Context context;
        final boolean isRefresh;
        final AppWidgetManager appWidgetManager;
        final int appWidgetId;

        RegionsCallback(RemoteViews views, Context context, boolean isRefresh, AppWidgetManager appWidgetManager, int appWidgetId) {
            this.views = views;
            this.context = context;
            this.isRefresh = isRefresh;
            this.appWidgetManager = appWidgetManager;
            this.appWidgetId = appWidgetId;
        }

        @Override
        public void call(@Nullable List<AddedRegion> regions) {
            // With no saved region only the broadcast button is hidden. This branch pushes nothing
            // further, so the widget keeps what updateAppWidget already pushed.
            if (regions.size() <= 0) {
                //没有地址
                views.setViewVisibility(R.id.broadcast_view, View.GONE);
            } else {
                // Only the first saved region is ever shown on this widget.
                AddedRegion region = regions.get(0);

                DebugLogUtil.d("NowWeatherWidget3", "updateAppWidget..region:" + region);

                String compactDate = DateFormats.getTodayCompact();
                // Converts the cache timestamp to the same compact date form as today, so the two
                // strings can be compared for a same-day check.
                String updateCompactDate = DateFormats.formatCompactDate(region.dbLastUpdateTime);

                // The refresh button fires the same broadcast as the 30-minute alarm, which
                // redraws with fresh=true.
                views.setOnClickPendingIntent(R.id.fresh, createAlarmPendingIntent(context));

                if (isRefresh) {
                    // Marks the start of the animation; WeatherCallback measures from here. The
                    // static button is swapped for the animated one until a result is drawn.
                    lastFreshTime = System.currentTimeMillis();
                    views.setViewVisibility(R.id.fresh, View.GONE);
                    views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.fresh, View.VISIBLE);
                    views.setViewVisibility(R.id.fresh_anim, View.GONE);
                }

                // Fresh data is fetched when refreshing, when there is no cached weather, when the
                // cache is from another day, or when the app config says it is no longer valid.
                // For example, a region last updated yesterday gives differing compact dates, so a
                // fetch happens even without a refresh.
                if (isRefresh || TextUtils.isEmpty(region.todayWeather) || !compactDate.equals(updateCompactDate) || !AppConfigManager.getInstance().isCacheValid(region.dbLastUpdateTime)) {
                    // Whether to run a location fix first is left to NowWeatherWidget, which is
                    // given the refresh flag and the region.
                    if (NowWeatherWidget.needBackgroundLocation(isRefresh, region)) {
                        new LocationService().start(new LocationCallback(this, region));
                    } else {
                        requestWeatherAndUpdate(region, isRefresh, context, views, appWidgetManager, appWidgetId);
                    }
                } else {
                    // The cache is fresh enough, so it is drawn without any network request.
                    renderWidget(context, appWidgetManager, appWidgetId, views, region);
                }
            }
        }
    }

    /**
     * Bridges a location attempt back into the weather request, keeping the RegionsCallback so its
     * views and widget id can be reused.
     */
    static class LocationCallback implements LocationService.Listener {
        final RegionsCallback regionsCallback;
        final AddedRegion region;

        LocationCallback(RegionsCallback regionsCallback, AddedRegion region) {
            this.regionsCallback = regionsCallback;
            this.region = region;
        }

        @Override
        public void onFailed(String errorId, String errorInfo) {
            // On failure the event is logged and weather is still requested for the stored region,
            // so the widget is not left waiting.
            EventReporter.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
            RegionsCallback regionsCallback = this.regionsCallback;
            requestWeatherAndUpdate(region, regionsCallback.isRefresh, regionsCallback.context, regionsCallback.views, regionsCallback.appWidgetManager, regionsCallback.appWidgetId);
        }

        @Override
        public void onLocated(AddedRegion region) {
            // The located region is added to the region list, and the chain continues from
            // RegionSelectCallback.
            RegionListManager manager = new RegionListManager();
            manager.addRegionWithCallback(region, new RegionSelectCallback(this));
        }
    }

    /**
     * Of the three listener methods, only onRegionRemoved continues the chain. It requests weather
     * for the region it is handed, using the settings kept by the RegionsCallback.
     */
    static class RegionSelectCallback implements RegionListener {
        final LocationCallback locationCallback;

        RegionSelectCallback(LocationCallback locationCallback) {
            this.locationCallback = locationCallback;
        }

        @Override
        public void onRegionAdded(AddedRegion addedRegion) {

        }

        @Override
        public void onRegionRemoved(AddedRegion addedRegion) {
            RegionsCallback regionsCallback = locationCallback.regionsCallback;

            requestWeatherAndUpdate(addedRegion, regionsCallback.isRefresh, regionsCallback.context, regionsCallback.views, regionsCallback.appWidgetManager, regionsCallback.appWidgetId);
        }

        @Override
        public void onRegionsCleared() {

        }
    }

    /**
     * The request start time is passed with the request; WeatherCallback receives the result and
     * decides when to draw it.
     */
    static void requestWeatherAndUpdate(AddedRegion region, boolean isRefresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        long requestApiStartTime = System.currentTimeMillis();
        // 更新数据

        RegionWeatherModel.getInstance().requestBackgroundWeather(region, true, 1, new NowWeatherWidget4_3.WeatherCallback(isRefresh, context, views, appWidgetManager, appWidgetId, region), requestApiStartTime, 2);
    }

    /**
     * Draws from the region's cached JSON and always clears the refresh animation. It is the
     * single point where region data reaches the widget, whether the data came from the cache or
     * from a fresh request.
     */
    static void renderWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, AddedRegion region) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        // Without cached weather only the broadcast button is hidden, and the views are still
        // pushed so the refresh animation is cleared.
        if (!TextUtils.isEmpty(region.todayWeather)) {
            // todayWeather holds the NowWeather JSON written by applyWeatherResult, so it is
            // parsed back into the same type.
            NowWeather weather = new GsonBuilder().create().fromJson(region.todayWeather, NowWeather.class);
            NowWeatherWidget.bindAlarm(views, weather);
            // The request code is offset from the widget id. Both this intent and the whole-widget
            // click intent come from the same URI, and with an equal request code they would share
            // one PendingIntent, which FLAG_UPDATE_CURRENT would overwrite with the other's
            // extras.
            views.setOnClickPendingIntent(R.id.alarm_tv, buildLaunchIntent(context, appWidgetId + 781, CollectionUtil.getString(context, "scheme") + "internal://home/?from=widget", false, true, region));
            // The forecast list is only filled from the parsed weather when it is empty, so a list
            // already loaded on the region is kept.
            if (region.weather15Days.isEmpty()) {
                region.weather15Days.addAll(weather.getDay15List());
            }
            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            fillCityName(views, region);

            fillTodayWeather(context, views, weather);
            fillTomorrowWeather(context, views, weather);
            fillForecastViews(context, views, region, weather);

            // 点击播报逻辑
            String deeplinkString = CollectionUtil.getString(context, "scheme") + "://internal/voicebroadcast?from=widget&voiceRegionId=" + region.getId() + "&voicePlayingPosition=0&voiceWidgetId=431";
            DebugLogUtil.d("NowWeatherWidget3", "deeplinkString:" + deeplinkString);
            views.setOnClickPendingIntent(R.id.broadcast_view, buildLaunchIntent(context, appWidgetId, deeplinkString, true, false, null));
            // Pushed only after all fields are set, so the widget never shows a half-filled state
            // from this pass.
            appWidgetManager.updateAppWidget(appWidgetId, views);

            NowWeatherWidget.maybeLaunchNotification(context, region);
        } else {  //无缓存或者无默认选中地址
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        // Runs in both branches, after the views are pushed.
        NowWeatherWidget.updateIfStale(region, context);
    }

    /**
     * Turns a weather response into saved region state, then draws through renderWidget.
     */
    static void applyWeatherResult(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion region, JsonResult2<NowWeather> jsonResult) {

        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);

        // A missing response, missing data or missing current conditions falls back to drawing
        // whatever the region already holds, which may be nothing.
        if (jsonResult == null || jsonResult.data == null || jsonResult.data.getCurrent() == null) {
            renderWidget(context, appWidgetManager, appWidgetId, views, region);
            return;
        } else {
            // Both timestamps are stamped now, so the next RegionsCallback sees a same-day cache.
            region.lastUpdateTime = System.currentTimeMillis();
            region.dbLastUpdateTime = System.currentTimeMillis();
            // The explicit TypeToken makes Gson serialize with the declared NowWeather type,
            // matching the class renderWidget parses back.
            Type type = new TypeToken<NowWeather>() {
            }.getType();
            String json = new GsonBuilder().create().toJson(jsonResult.data, type);
            DebugLogUtil.d("NowWeatherWidget3", "getSelectedRegionWeather..." + json);
            region.setTodayWeather(json);//更新的当前天气

            Type twwtype = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            String tw15jsom = new GsonBuilder().create().toJson(jsonResult.data.getDay15List(), twwtype);
            DebugLogUtil.d("NowWeatherWidget3", "SelectedRegion15DayWeather..." + tw15jsom);
            // The 15-day list is stored separately as its own JSON so the region keeps it
            // alongside today's weather.
            region.setFiftyWeather(tw15jsom);//更新未来15天天气

            // Saved before drawing; no callback is passed, so drawing does not wait for the save.
            RegionWeatherModel.getInstance().saveRegion(region, null);
            renderWidget(context, appWidgetManager, appWidgetId, views, region);
        }

    }

    //渲染从后天起的四天预报
    private static void fillForecastViews(Context context, RemoteViews views, AddedRegion region, NowWeather weather) {
        // Either null (no 15-day data) or a list holding at most four days.
        List<Weather15DayBean> hour24ListList = getDayAfterTomorrowForecast(region);
        DebugLogUtil.d("NowWeatherWidget3","hour24ListList:"+hour24ListList);
        if (hour24ListList == null) {
            return;
        }

        //如果天气数量不为4 return
        if (hour24ListList.size() != 4) return;

        views.setTextViewText(R.id.tvTime1, DateFormats.toMonthDayDash(hour24ListList.get(0).getDate()));
        views.setTextViewText(R.id.tvTime2, DateFormats.toMonthDayDash(hour24ListList.get(1).getDate()));
        views.setTextViewText(R.id.tvTime3, DateFormats.toMonthDayDash(hour24ListList.get(2).getDate()));
        views.setTextViewText(R.id.tvTime4, DateFormats.toMonthDayDash(hour24ListList.get(3).getDate()));

        // Shown as day/night, for example 25°/18°.
        views.setTextViewText(R.id.tvTemperature1, hour24ListList.get(0).getDayTemperature() + "°" + "/" + hour24ListList.get(0).getNightTemperature() + "°" );
        views.setTextViewText(R.id.tvTemperature2, hour24ListList.get(1).getDayTemperature() + "°"  +"/" + hour24ListList.get(1).getNightTemperature() + "°" );
        views.setTextViewText(R.id.tvTemperature3, hour24ListList.get(2).getDayTemperature() + "°"  +"/" + hour24ListList.get(2).getNightTemperature() + "°" );
        views.setTextViewText(R.id.tvTemperature4, hour24ListList.get(3).getDayTemperature() + "°"  +"/" + hour24ListList.get(3).getNightTemperature() + "°" );

        views.setImageViewResource(R.id.weatherIcon1, WeatherIconMapper.getDarkWeatherIcon(hour24ListList.get(0).getDayWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon2, WeatherIconMapper.getDarkWeatherIcon(hour24ListList.get(1).getDayWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon3, WeatherIconMapper.getDarkWeatherIcon(hour24ListList.get(2).getDayWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon4, WeatherIconMapper.getDarkWeatherIcon(hour24ListList.get(3).getDayWeatherCode()));

    }

    /**
     * Picks up to four consecutive entries starting at the day after tomorrow, or returns null
     * when the region has no 15-day data.
     */
    private static List<Weather15DayBean> getDayAfterTomorrowForecast(AddedRegion region) {
        List<Weather15DayBean> wather15DayBeans = region.weather15Days;

        List<Weather15DayBean> weather24HourBeans = new ArrayList<>();

        // Stays 0 if no entry matches. endIndex then also stays 0, so only the first entry is
        // collected and fillForecastViews skips the forecast.
        int startIndex = 0;

        if (!CommonUtils2.isEmpty(wather15DayBeans)) {

            int endIndex = 0;
            for (int i = 0; i < wather15DayBeans.size(); i++) {
                //找到后天所在的位置
                Weather15DayBean wather15DayBean = wather15DayBeans.get(i);
                DebugLogUtil.d("NowWeatherWidget3", "wather15DayBean:" + wather15DayBean);
                // For a list starting today, index 2 matches; startIndex becomes 2 and endIndex 5,
                // so indices 2 through 5 are kept.
                if (DateFormats.isDayAfterTomorrow(wather15DayBean.getDate())) {
                    DebugLogUtil.d("NowWeatherWidget3", "isDayAfterTomorrow:" + wather15DayBean.getDate());
                    DebugLogUtil.d("NowWeatherWidget3", "isDayAfterTomorrow:" + startIndex);
                    startIndex = i;
                    endIndex = startIndex + 3;
                    //跳出for循环
                    break;
                }
            }
            // Indices past the end of the list are simply never reached. A list of 5 with
            // startIndex 2 yields three days, which fillForecastViews then rejects.
            for (int i = 0; i < wather15DayBeans.size(); i++) {
                if (i >= startIndex && i <= endIndex) {
                    weather24HourBeans.add(wather15DayBeans.get(i));
                }
            }
        } else {
            weather24HourBeans = null;
        }
        return weather24HourBeans;
    }


    private static void fillCityName(RemoteViews views, AddedRegion region) {
        views.setTextViewText(R.id.city_name, region.location);
        views.setTextViewCompoundDrawables(
                R.id.city_name,
                0,
                0,
                region.located.intValue() == 2 ? R.drawable.ic_location_white : 0,
                0
        );
    }

    /**
     * Fills today's range, weather text and icon. The rain-probability view is hidden first so
     * that a previous value does not linger when it should not show.
     */
    private static void fillTodayWeather(Context context, RemoteViews views, NowWeather weatherData) {
        NowWeather.TodayWeather todayWeather = weatherData.getToday();
        views.setTextViewText(R.id.today_temp, "今 " +
                context.getString(R.string.temperature_range, todayWeather.getDayTemperature(), todayWeather.getNightTemperature()));
        views.setViewVisibility(R.id.rainPro,View.GONE);
        String weatherText;
        // When day and night weather match, a single word is shown and the rain probability may
        // appear. Otherwise both are joined, for example 晴 and 多云 give 晴转多云, and no rain
        // probability is shown.
        if (todayWeather.getNightWeather().equals(todayWeather.getDayWeather())) {
            if (todayWeather.showRainProb()) {
                views.setViewVisibility(R.id.rainPro,View.VISIBLE);
                views.setTextViewText(R.id.tvRainPro,todayWeather.getRainProb());
            }
            weatherText = todayWeather.getDayWeather();
        } else {
            weatherText = todayWeather.getDayWeather() + "转" + todayWeather.getNightWeather();
        }
        views.setTextViewText(R.id.today_w_info, weatherText);
        views.setImageViewResource(R.id.today_day_weather,
                WeatherIconMapper.getDarkWeatherIcon(todayWeather.getDayWeatherCode()));
    }

    /**
     * Tomorrow shows only its temperature range and day icon; no weather text is set here.
     */
    private static void fillTomorrowWeather(Context context, RemoteViews views, NowWeather weatherData) {

        NowWeather.TomorrowWeather tomorrowWeather = weatherData.getTomorrow();
        views.setTextViewText(R.id.tomorrow_temp, "明 " + context.getString(R.string.temperature_range, tomorrowWeather.getDayTemperature(), tomorrowWeather.getNightTemperature()));
        views.setImageViewResource(R.id.tomorrow_day_weather, WeatherIconMapper.getDarkWeatherIcon(tomorrowWeather.getDayWeatherCode()));

    }

    /**
     * Any nonzero argument cancels the alarm instead of setting it. RTC does not wake the device,
     * so a due alarm fires at the next wake-up.
     */
    private static void scheduleOrCancelAlarm(Context context, int hourOfDay) {
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createAlarmPendingIntent(context);
        if (hourOfDay == 0) {
            alarmManager.set(AlarmManager.RTC,
                    System.currentTimeMillis() + 30 * DateUtils.MINUTE_IN_MILLIS, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }


    /**
     * One shared PendingIntent for both the alarm and the refresh button. The request code is 0
     * and the component is explicit, so every call yields a matching intent, and
     * FLAG_UPDATE_CURRENT refreshes it in place. Android 12 and up require a mutability flag to be
     * stated.
     */
    static PendingIntent createAlarmPendingIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidget4_3.class);
        intent.setAction("com.smart.app.zhangzhong.listenPreciseWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);
        return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT
        );
    }


    /**
     * Runs the single-widget update for each id in turn; an empty array does nothing.
     */
    public static void updateAppWidgets( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds,boolean isRefresh){
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, isRefresh);
        }
    }

    /**
     * @param uriString   deeplink to open; MainActivity is opened when it can't be parsed
     * @param isVoice     true when opened from the voice broadcast button
     * @param hasCityData true to pass the region as city_info
     * @return the PendingIntent
     */
    private static PendingIntent buildLaunchIntent(Context context, int requestCode, String uriString, boolean isVoice, boolean hasCityData, AddedRegion region) {
        // Parses the deeplink into an intent. CLEAR_TOP with SINGLE_TOP reuses a running target
        // activity instead of stacking a new one, and the splash ad is turned off for widget
        // launches.
        Intent tmpIntent = null;
        try {
            tmpIntent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME);
            tmpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            tmpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            tmpIntent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            // launch the home by default
            tmpIntent = new Intent(context, MainActivity.class);
            tmpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            tmpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            tmpIntent.putExtra("showSplashAd", false);
        }
        // 431 marks the voice-broadcast button and 430 every other widget click.
        if (isVoice) {
            tmpIntent.putExtra("from", "431");
        } else {
            tmpIntent.putExtra("from", "430");
        }
        // Adding to=2 and the region lets the opened screen go to that city. The block below
        // repeats the same puts, which leaves the same values.
        if (hasCityData) {
            tmpIntent.putExtra("to", 2);
            tmpIntent.putExtra("city_info", region);
        }
        if (hasCityData) {
            tmpIntent.putExtra("to", 2);
            tmpIntent.putExtra("city_info", region);
        }
        // Launch intents are immutable on Android 12 and up. The request code, together with the
        // intent's URI, keeps each widget's click targets apart.
        return PendingIntent.getActivity(context, requestCode, tmpIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

}
