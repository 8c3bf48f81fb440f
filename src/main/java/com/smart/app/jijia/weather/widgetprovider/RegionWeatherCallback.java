/*
 * Listens to RegionListManager after a located region is added. Only onRegionRemoved acts: it
 * requests weather for the region it receives, using the originating widget's fresh flag, views,
 * manager and id. Added and cleared events are ignored.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.weather.ad.RegionListener;

class RegionWeatherCallback implements RegionListener {
    final LocationCallback parent;

    RegionWeatherCallback(LocationCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRegionAdded(AddedRegion region) {

    }

    @Override
    public void onRegionRemoved(AddedRegion region) {
        NowWeatherWidget.requestWeather(region, parent.parent.fresh, parent.parent.context, parent.parent.views, parent.parent.manager, parent.parent.widgetId);
    }

    @Override
    public void onRegionsCleared() {

    }
}
