/*
 * Pads a quick manual refresh to about one second: it sleeps for whatever remains of that second
 * since the refresh started, then posts UpdateWidgetRunnable to the main looper to draw the held
 * result.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.os.Handler;
import android.os.Looper;

import com.smart.app.jijia.weather.bean.NowWeather;

import app.weather.net.JsonResult2;

import task.BackgroundTask;

class DelayedUpdateTask extends BackgroundTask {

    final WeatherResultCallback parent;
    final long elapsed;
    final JsonResult2<NowWeather> result;

    DelayedUpdateTask(WeatherResultCallback parent, long elapsed, JsonResult2<NowWeather> result) {
        this.parent = parent;
        this.elapsed = elapsed;
        this.result = result;
    }

    @Override
    protected void doInBackground() {
        try {
            // The caller only passes elapsed values up to 999, so the pause is at least 1 ms; for
            // example, elapsed 250 sleeps 750 ms.
            Thread.sleep(1000L - elapsed);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(new UpdateWidgetRunnable(this));
    }
}
