/*
 * Main-thread step of a delayed manual refresh. It renders the result held by a DelayedWeatherTask
 * through onWeatherLoaded, taking the widget and region from the task's WeatherLoadCallback.
 */
package com.smart.app.jijia.weather.widgetprovider;

class WeatherRenderRunnable implements Runnable {
    final DelayedWeatherTask delayedWeatherTask;

    WeatherRenderRunnable(DelayedWeatherTask delayedWeatherTask) {
        this.delayedWeatherTask = delayedWeatherTask;
    }

    @Override
    public void run() {
        NowWeatherWidget4_1.onWeatherLoaded(
                delayedWeatherTask.outer.context, delayedWeatherTask.outer.views,
                delayedWeatherTask.outer.manager, delayedWeatherTask.outer.widgetId,
                delayedWeatherTask.outer.region,
                delayedWeatherTask.result);
    }
}
