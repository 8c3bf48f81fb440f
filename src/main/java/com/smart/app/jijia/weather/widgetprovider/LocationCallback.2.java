package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;

import app.activeupload.EventReporter;
import app.location2.LocationService;
import region.RegionListManager;

/**
 * Location step before fetching weather. Success goes through RegionListManager; failure falls
 * back to the stored region.
 */
class LocationCallback implements LocationService.Listener {
    final RegionListCallback outer;
    final AddedRegion region;

    LocationCallback(RegionListCallback outer, AddedRegion region) {
        this.outer = outer;
        this.region = region;
    }

    @Override
    public void onLocated(AddedRegion addedRegion) {
        new RegionListManager().addRegionWithListener(addedRegion, new LocationWeatherCallback(this));
    }

    @Override
    public void onFailed(String code, String msg) {
        // Logs the location failure, then still requests weather so the widget gets updated.
        EventReporter.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
        NowWeatherWidgetVivo.requestWeather(region, outer.isfresh, outer.context, outer.remoteViews, outer.mAppWidgetManager, outer.appWidgetId);
    }
}
