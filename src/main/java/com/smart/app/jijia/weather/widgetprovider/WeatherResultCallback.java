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

class WeatherResultCallback extends CallbackRunnable<JsonResult2<NowWeather>> {
    final Context context;
    final RemoteViews views;
    final AppWidgetManager manager;
    final int widgetId;
    final AddedRegion region;
    final boolean fresh;

    WeatherResultCallback(boolean fresh, Context context, RemoteViews views, AppWidgetManager manager, int widgetId, AddedRegion region) {
        this.fresh = fresh;
        this.context = context;
        this.views = views;
        this.manager = manager;
        this.widgetId = widgetId;
        this.region = region;
    }

    @Override
    public void call(@Nullable JsonResult2<NowWeather> resultObject) {
        final long current = System.currentTimeMillis();
        final long diff = current - NowWeatherWidget.lastFreshTime;
        // For a user refresh whose result arrives within 999 ms of the tap, drawing is delayed
        // until one second has passed. For example, a result after 300 ms waits 700 ms more. Other
        // updates draw at once.
        if (this.fresh && diff <= 999) {
            // 距点击刷新不足 1 秒时，延迟到满 1 秒后再更新小部件
            BackgroundExecutor.getInstance().execute(new DelayedUpdateTask(this, diff, resultObject));
        } else {
            NowWeatherWidget.onWeatherFetched(context, views, manager, widgetId, region, resultObject);
        }
    }
}
