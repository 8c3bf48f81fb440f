package com.smart.app.jijia.weather.widgetprovider;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import app.weather.net.JsonResult2;

import app.launch.CallbackRunnable;

import executor.BackgroundExecutor;

/**
 * result may be null. applyWeatherResult then draws the previously cached weather.
 */
class WeatherResultCallback extends CallbackRunnable<JsonResult2<NowWeather>> {
    final boolean fresh;
    final Context context;
    final RemoteViews views;
    final AppWidgetManager manager;
    final int appWidgetId;
    final AddedRegion region;

    WeatherResultCallback(boolean fresh, Context context, RemoteViews views, AppWidgetManager manager, int appWidgetId, AddedRegion region) {
        this.fresh = fresh;
        this.context = context;
        this.views = views;
        this.manager = manager;
        this.appWidgetId = appWidgetId;
        this.region = region;
    }

    @Override
    public void call(@Nullable JsonResult2<NowWeather> result) {
        // Example: a fresh result after 300 ms waits 700 ms more on a background thread. A result
        // after 999 ms or later, or a non-fresh one, is drawn at once.
        long l = System.currentTimeMillis() - NowWeatherWidgetChange4_2.lastFreshTime;
        // a manual refresh keeps its animation visible for about one second
        if ((this.fresh) && (l <= 999L)) {
            BackgroundExecutor.getInstance().execute(new MinDelayWeatherTask(this,l,result));
        } else {
            NowWeatherWidgetChange4_2.applyWeatherResult(context, views, manager, appWidgetId, this.region, result);
        }
    }

}
