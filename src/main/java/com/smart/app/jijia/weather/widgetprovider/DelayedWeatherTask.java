package com.smart.app.jijia.weather.widgetprovider;

import android.os.Handler;
import android.os.Looper;

import com.smart.app.jijia.weather.bean.NowWeather;

import app.weather.net.JsonResult2;

import task.BackgroundTask;

/**
 * Holds back a manual refresh result so the spinner shows for at least one second.
 * For NowWeatherWidgetVivo (built from a WeatherCallback) it sleeps on a background thread, then
 * returns to the main thread to handle the weather response.
 */
class DelayedWeatherTask extends BackgroundTask {
    final WeatherLoadCallback outer;
    final long elapsed;
    final JsonResult2<NowWeather> result;
    /** Set instead of outer when the task serves NowWeatherWidgetVivo. */
    final WeatherCallback weatherCallback;

    DelayedWeatherTask(WeatherLoadCallback weatherLoadCallback, long elapsed, JsonResult2<NowWeather> result) {
        this.outer = weatherLoadCallback;
        this.weatherCallback = null;
        this.elapsed = elapsed;
        this.result = result;
    }

    DelayedWeatherTask(WeatherCallback outer, long elapsed, JsonResult2<NowWeather> result) {
        this.outer = null;
        this.weatherCallback = outer;
        this.elapsed = elapsed;
        this.result = result;
    }

    @Override
    protected void execute() {
        try {
            // Tops the wait up to one second: elapsed 300 sleeps 700. elapsed is at most 999 here,
            // so the argument is at least 1.
            Thread.sleep(1000 - elapsed);
        } catch (InterruptedException e) {
            // Interruption is rethrown unchecked.
            throw new RuntimeException(e);
        }
        if (weatherCallback != null) {
            new Handler(Looper.getMainLooper()).post(new DelayedWeatherRunnable(this));
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new WeatherRenderRunnable(this));
    }
}
