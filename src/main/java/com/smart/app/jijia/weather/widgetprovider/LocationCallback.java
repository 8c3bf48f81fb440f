package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;

import app.activeupload.EventReporter;

import app.location2.LocationService;

import region.RegionListManager;

/**
 * If locating fails, the stored region is fetched without a new location, so the widget still
 * updates.
 * For NowWeatherWidgetVivo it is the location step before fetching weather: success goes through
 * RegionListManager; failure falls back to the stored region.
 */
class LocationCallback implements LocationService.Listener {

    final RegionListCallback parent;
    final AddedRegion region;
    // The same parent under the name the NowWeatherWidgetVivo helpers read.
    final RegionListCallback outer;

    LocationCallback(RegionListCallback parent, AddedRegion region) {
        this.parent = parent;
        this.region = region;
        this.outer = parent;
    }

    @Override
    public void onLocated(AddedRegion locatedRegion) {
        if (parent.provider == NowWeatherWidgetVivo.class) {
            new RegionListManager().addRegionWithCallback(locatedRegion, new LocationWeatherCallback(this));
            return;
        }
        RegionListManager regionListManager = new RegionListManager();
        regionListManager.addRegionWithCallback(locatedRegion, new RegionWeatherCallback(this));
    }

    @Override
    public void onFailed(String code, String description) {
        // Logs the location failure, then still requests weather so the widget gets updated.
        EventReporter.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
        if (parent.provider == NowWeatherWidgetVivo.class) {
            NowWeatherWidgetVivo.requestWeather(region, outer.isfresh, outer.context, outer.remoteViews, outer.mAppWidgetManager, outer.appWidgetId);
            return;
        }
        NowWeatherWidget.requestWeather(region, parent.fresh, parent.context, parent.views, parent.manager, parent.widgetId);
    }
}
