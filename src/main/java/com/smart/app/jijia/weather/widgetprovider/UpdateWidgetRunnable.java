/*
 * Runs on the main thread after DelayedUpdateTask's pause and passes the held result to
 * NowWeatherWidget.onWeatherFetched with the originating widget's views, manager, id and region.
 */
package com.smart.app.jijia.weather.widgetprovider;

class UpdateWidgetRunnable implements Runnable {

    final DelayedUpdateTask parent;

    UpdateWidgetRunnable(DelayedUpdateTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        NowWeatherWidget.onWeatherFetched(parent.parent.context, parent.parent.views, parent.parent.manager, parent.parent.widgetId, parent.parent.region, parent.result);
    }
}
