/*
 * Carries one widget's RemoteViews, manager, id and region through an asynchronous weather request
 * and receives its result. When the request was marked fresh and at most 999 ms have passed since
 * NowWeatherWidgetVivo.lastFreshTime, the result goes to a DelayedWeatherTask on
 * BackgroundExecutor together with the elapsed time; otherwise handleWeatherResponse runs directly
 * on the calling thread.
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

class WeatherCallback extends CallbackRunnable<JsonResult2<NowWeather>> {
    final boolean isfresh;
    final Context context;
    final RemoteViews remoteViews;
    final AppWidgetManager mAppWidgetManager;
    final int appWidgetId;
    final AddedRegion region;
    WeatherCallback(boolean isfresh, Context context, RemoteViews remoteViews, AppWidgetManager mAppWidgetManager, int appWidgetId, AddedRegion region){

        this.isfresh = isfresh;
        this.context = context;

        this.remoteViews = remoteViews;
        this.mAppWidgetManager = mAppWidgetManager;
        this.appWidgetId = appWidgetId;
        this.region = region;
    }
    @Override
    public void call(@Nullable JsonResult2<NowWeather> result) {
        long elapsed = System.currentTimeMillis() - NowWeatherWidgetVivo.lastFreshTime;
        // Example: isfresh true with 300 ms elapsed goes to the delayed task; 1000 ms elapsed, or
        // isfresh false, binds at once.
        if (isfresh && elapsed <= 999) {
            BackgroundExecutor.getInstance().execute(new DelayedWeatherTask(this, elapsed, result));
        } else {
            NowWeatherWidgetVivo.handleWeatherResponse(context, remoteViews, mAppWidgetManager, appWidgetId, region, result);
        }
    }
}
