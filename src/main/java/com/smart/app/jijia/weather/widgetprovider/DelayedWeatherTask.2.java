package com.smart.app.jijia.weather.widgetprovider;

import android.os.Handler;
import android.os.Looper;

import com.smart.app.jijia.weather.bean.NowWeather;

import app.weather.net.JsonResult2;
import executor.BackgroundTask;

/**
 * Sleeps on a background thread, then returns to the main thread to handle the weather response.
 */
class DelayedWeatherTask extends BackgroundTask {
    final WeatherCallback outer;
    final long elapsed;
    final JsonResult2<NowWeather> result;

    DelayedWeatherTask(WeatherCallback outer, long elapsed, JsonResult2<NowWeather> result) {
        this.outer = outer;
        this.elapsed = elapsed;
        this.result = result;
    }

    @Override
    protected void doWork() {
        try {
            // elapsed is at most 999 here, so the wait is at least 1 ms.
            Thread.sleep(1000L - elapsed);
        } catch (InterruptedException e) {
            // An interrupt ends the task with an exception, so the response is never posted.
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(new DelayedWeatherRunnable(this));
    }
}
