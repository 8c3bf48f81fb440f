/*
 * Reacts to a location lookup started for one widget. On failure it logs an event and loads
 * weather for the region it was built with, using the widget state held by the RegionListCallback.
 * On success it passes the located region to RegionListManager, and RegionSelectCallback handles
 * what follows.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;

import app.activeupload.EventReporter;

import app.location2.LocationService;

import region.RegionListManager;

class LocationLookupCallback implements LocationService.Listener {
    AddedRegion region;
    final RegionListCallback outer;

    LocationLookupCallback(RegionListCallback regionListCallback, AddedRegion region) {
        this.outer = regionListCallback;
        this.region = region;
    }

    @Override
    public void onFailed(String code, String msg) {
        EventReporter.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
        NowWeatherWidget4_1.loadWeatherForRegion(
                region,
                outer.fresh, outer.context, outer.views, outer.manager, outer.widgetId);
    }

    @Override
    public void onLocated(AddedRegion addedRegion) {
        new RegionListManager().addRegionWithCallback(addedRegion, new RegionSelectCallback(this));
    }
}
