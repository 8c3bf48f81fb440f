/*
 * Hands a delayed weather result back to the widget: when run, it takes the widget state stored in
 * the task's WeatherCallback and the task's result and passes both to handleWeatherResponse.
 */
package com.smart.app.jijia.weather.widgetprovider;

class DelayedWeatherRunnable implements Runnable {
    final DelayedWeatherTask task;

    DelayedWeatherRunnable(DelayedWeatherTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DelayedWeatherTask t = task;
        WeatherCallback cb = t.weatherCallback;
        NowWeatherWidgetVivo.handleWeatherResponse(cb.context, cb.remoteViews, cb.mAppWidgetManager, cb.appWidgetId, cb.region, t.result);
    }
}
