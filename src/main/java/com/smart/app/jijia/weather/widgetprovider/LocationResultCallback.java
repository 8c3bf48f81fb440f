/*
 * Handles the outcome of a location request started for one widget refresh. A located region is
 * handed to the region list, and RegionSyncCallback picks up from there.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;

import app.activeupload.EventReporter;

import app.location2.LocationService;

import region.RegionListManager;

class LocationResultCallback implements LocationService.Listener {
    final AddedRegion region;
    final RegionListUpdateCallback callback;

    LocationResultCallback(RegionListUpdateCallback callback, AddedRegion region) {
        this.callback = callback;
        this.region = region;
    }

    @Override
    public void onFailed(String code, String message) {
        EventReporter.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
        // Falls back to the region known before locating, reusing the views, widget id and fresh
        // flag kept in the originating RegionListUpdateCallback.
        NowWeatherWidgetChange4_2.requestWeather(region, callback.fresh, callback.context, callback.views, callback.manager, callback.appWidgetId);
    }

    @Override
    public void onLocated(AddedRegion locatedRegion) {
        new RegionListManager().addRegionWithCallback(locatedRegion, new RegionSyncCallback(this));
    }
}
