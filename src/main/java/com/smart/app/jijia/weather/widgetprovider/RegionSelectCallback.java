/*
 * Listener given to RegionListManager after a location lookup succeeds. Only onRegionRemoved acts:
 * it loads weather for the reported region into the widget described by the
 * LocationLookupCallback's RegionListCallback. onRegionAdded and onRegionsCleared do nothing.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.weather.ad.RegionListener;

class RegionSelectCallback implements RegionListener {
    final LocationLookupCallback locationLookupCallback;

    RegionSelectCallback(LocationLookupCallback locationLookupCallback) {
        this.locationLookupCallback = locationLookupCallback;
    }

    @Override
    public void onRegionAdded(AddedRegion addedRegion) {

    }

    @Override
    public void onRegionRemoved(AddedRegion addedRegion) {
        NowWeatherWidget4_1.loadWeatherForRegion(
                addedRegion,
                locationLookupCallback.outer.fresh,
                locationLookupCallback.outer.context,
                locationLookupCallback.outer.views,
                locationLookupCallback.outer.manager,
                locationLookupCallback.outer.widgetId);
    }

    @Override
    public void onRegionsCleared() {

    }
}
