/*
 * Runs on the main thread after MinDelayWeatherTask's wait and applies the held result to the
 * widget named by its WeatherResultCallback.
 */
package com.smart.app.jijia.weather.widgetprovider;

class WeatherResultPostRunnable implements Runnable {
    final MinDelayWeatherTask task;

    WeatherResultPostRunnable(MinDelayWeatherTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeatherResultCallback callback = task.callback;
        NowWeatherWidgetChange4_2.applyWeatherResult(callback.context, callback.views, callback.manager, callback.appWidgetId, callback.region, task.result);
    }
}
