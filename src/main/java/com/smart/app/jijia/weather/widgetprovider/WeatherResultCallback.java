/*
 * Receives the weather fetch result for one widget instance and draws it, either at once or after
 * a short wait. The provider selects the drawing code: NowWeatherWidgetChange4_2 goes to its own
 * applyWeatherResult, and any other provider goes to NowWeatherWidget.onWeatherFetched. When a
 * manual refresh returns within 999 ms of the recorded refresh time, drawing moves to a background
 * task that waits out the rest of one second. This keeps the spinner visible at least that long.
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

/**
 * For NowWeatherWidgetChange4_2, result may be null. applyWeatherResult then draws the previously
 * cached weather.
 */
class WeatherResultCallback extends CallbackRunnable<JsonResult2<NowWeather>> {
    final Context context;
    final RemoteViews views;
    final AppWidgetManager manager;
    final int widgetId;
    final AddedRegion region;
    /**
     * True for a manual refresh; only then can the one-second wait apply.
     */
    final boolean fresh;
    // The same id under the name the NowWeatherWidgetChange4_2 helpers read.
    final int appWidgetId;
    /** The provider drawn: NowWeatherWidget or NowWeatherWidgetChange4_2. */
    final Class<?> provider;

    WeatherResultCallback(boolean fresh, Context context, RemoteViews views, AppWidgetManager manager, int widgetId, AddedRegion region) {
        this(NowWeatherWidget.class, fresh, context, views, manager, widgetId, region);
    }

    WeatherResultCallback(Class<?> provider, boolean fresh, Context context, RemoteViews views, AppWidgetManager manager, int widgetId, AddedRegion region) {
        this.provider = provider;
        // appWidgetId and widgetId always hold the same value.
        this.appWidgetId = widgetId;
        this.fresh = fresh;
        this.context = context;
        this.views = views;
        this.manager = manager;
        this.widgetId = widgetId;
        this.region = region;
    }

    @Override
    public void call(@Nullable JsonResult2<NowWeather> resultObject) {
        if (provider == NowWeatherWidgetChange4_2.class) {
            callChange4_2(resultObject);
            return;
        }
        final long current = System.currentTimeMillis();
        final long diff = current - NowWeatherWidget.lastFreshTime;
        // For example, a refresh at t=10,000 whose result arrives at 10,300 gives diff 300, so
        // DelayedUpdateTask sleeps 700 ms and then posts the draw. A result at 11,200 gives diff
        // 1,200 and is drawn at once.
        if (this.fresh && diff <= 999) {
            // 距点击刷新不足 1 秒时，延迟到满 1 秒后再更新小部件
            BackgroundExecutor.getInstance().execute(new DelayedUpdateTask(this, diff, resultObject));
        } else {
            NowWeatherWidget.onWeatherFetched(context, views, manager, widgetId, region, resultObject);
        }
    }

    private void callChange4_2(@Nullable JsonResult2<NowWeather> result) {
        // Applies the same rule against NowWeatherWidgetChange4_2's own lastFreshTime, with
        // MinDelayWeatherTask doing the wait.
        long elapsed = System.currentTimeMillis() - NowWeatherWidgetChange4_2.lastFreshTime;
        // a manual refresh keeps its animation visible for about one second
        if ((this.fresh) && (elapsed <= 999L)) {
            BackgroundExecutor.getInstance().execute(new MinDelayWeatherTask(this,elapsed,result));
        } else {
            NowWeatherWidgetChange4_2.applyWeatherResult(context, views, manager, appWidgetId, this.region, result);
        }
    }
}
