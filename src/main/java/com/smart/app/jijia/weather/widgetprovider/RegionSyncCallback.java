/*
 * Listens to the region list after a located region is added, and requests weather for the region
 * it reports, using the widget settings reached through the LocationResultCallback.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import app.weather.ad.RegionListener;

class RegionSyncCallback implements RegionListener {
    final LocationResultCallback locationCallback;

    RegionSyncCallback(LocationResultCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void onRegionAdded(AddedRegion region) {

    }

    /**
     * Only this event triggers a request; the added and cleared events do nothing.
     */
    @Override
    public void onRegionRemoved(AddedRegion region) {
        DebugLogUtil.debug(NowWeatherWidgetChange4_2.logTag, "111updateAppWidget..region:" + region);
        NowWeatherWidgetChange4_2.requestWeather(region, locationCallback.callback.fresh, locationCallback.callback.context, locationCallback.callback.views, locationCallback.callback.manager, locationCallback.callback.appWidgetId);
    }

    @Override
    public void onRegionsCleared() {

    }
}
