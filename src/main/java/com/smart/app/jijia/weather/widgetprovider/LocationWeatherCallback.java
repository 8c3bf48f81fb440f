/*
 * Region listener that starts a widget weather request only when a region is removed. The removed
 * region and the widget state held by the outer RegionListCallback go to requestWeather; add and
 * clear events do nothing.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.weather.ad.RegionListener;

class LocationWeatherCallback implements RegionListener {
    final LocationCallback locationCallback;

    LocationWeatherCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void onRegionAdded(AddedRegion region) {
    }

    @Override
    public void onRegionRemoved(AddedRegion region) {
        RegionListCallback cb = locationCallback.outer;
        NowWeatherWidgetVivo.requestWeather(region, cb.isfresh, cb.context, cb.remoteViews, cb.mAppWidgetManager, cb.appWidgetId);
    }

    @Override
    public void onRegionsCleared() {
    }
}
