/*
 * Receives the weather response for one widget and region and decides when to render it. A manual
 * refresh that answers within 999 ms of NowWeatherWidget4_1.lastFreshTime goes to a
 * DelayedWeatherTask on the background executor, which sleeps out the rest of the second and then
 * renders on the main thread. Any other response goes straight to onWeatherLoaded.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import app.launch.CallbackRunnable;

import app.weather.net.JsonResult2;

import executor.BackgroundExecutor;

class WeatherLoadCallback extends CallbackRunnable<JsonResult2<NowWeather>> {
    final boolean fresh;
    final Context context;
    final RemoteViews views;
    final AppWidgetManager manager;
    final int widgetId;
    final AddedRegion region;

    WeatherLoadCallback(boolean fresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion selectedLocation) {
        this.fresh = fresh;
        this.context = context;
        this.views = views;
        this.manager = appWidgetManager;
        this.widgetId = appWidgetId;
        this.region = selectedLocation;
    }

    @Override
    public void call(@Nullable JsonResult2<NowWeather> value) {
        // 手动刷新至少延迟1秒
        long elapsed = System.currentTimeMillis() - NowWeatherWidget4_1.lastFreshTime;
        // For example, lastFreshTime 10,000 and now 10,300 give elapsed 300, so the task sleeps
        // 700 ms. If lastFreshTime is 0, elapsed is huge and the result is rendered at once.
        if (fresh && elapsed <= 999) {
            BackgroundExecutor.getInstance().submit(new DelayedWeatherTask(this, elapsed, value));
        } else {
            NowWeatherWidget4_1.onWeatherLoaded(
                    context,
                    views,
                    manager,
                    widgetId, region, value);
        }
    }
}
