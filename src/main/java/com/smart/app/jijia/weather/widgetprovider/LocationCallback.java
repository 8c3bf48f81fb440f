package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;

import app.activeupload.EventReporter;

import app.location2.LocationService;

import region.RegionListManager;

/**
 * If locating fails, the stored region is fetched without a new location, so the widget still
 * updates.
 */
class LocationCallback implements LocationService.Listener {

    final RegionListCallback parent;
    final AddedRegion region;

    LocationCallback(RegionListCallback parent, AddedRegion region) {
        this.parent = parent;
        this.region = region;
    }

    @Override
    public void onLocated(AddedRegion locatedRegion) {
        RegionListManager regionListManager = new RegionListManager();
        regionListManager.refreshRegionWeather(locatedRegion, new RegionWeatherCallback(this));
    }

    @Override
    public void onFailed(String code, String description) {
        EventReporter.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
        NowWeatherWidget.requestWeather(region, parent.fresh, parent.context, parent.views, parent.manager, parent.widgetId);
    }
}
