/*
 * Background task that holds back a finished weather result until a full second has passed, then
 * hands it to the main thread, where WeatherResultPostRunnable applies it to the widget.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.os.Handler;
import android.os.Looper;

import com.smart.app.jijia.weather.bean.NowWeather;

import app.weather.net.JsonResult2;

import task.BackgroundTask;

class MinDelayWeatherTask extends BackgroundTask {
    final WeatherResultCallback callback;
    final long elapsed;
    final JsonResult2<NowWeather> result;

    MinDelayWeatherTask(WeatherResultCallback callback, long elapsed, JsonResult2<NowWeather> result) {
        this.callback = callback;
        this.elapsed = elapsed;
        this.result = result;
    }

    @Override
    protected void execute() {
        try {
            // Sleeps only the remainder of one second: an elapsed of 300 ms gives a 700 ms wait.
            Thread.sleep(1000L - this.elapsed);
        } catch (InterruptedException interruptedException) {
            RuntimeException runtimeException = new RuntimeException(interruptedException);
            throw runtimeException;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new WeatherResultPostRunnable(this));
    }

}
