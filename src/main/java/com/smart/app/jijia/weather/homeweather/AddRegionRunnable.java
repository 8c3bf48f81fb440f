/*
 * Runs on the main thread. It replaces the fragment's region list with the loaded one and reports
 * the new count. Only while the fragment still has a context does it rebuild the pages, using the
 * stored region to pick the selected page.
 */
package com.smart.app.jijia.weather.homeweather;

import java.util.List;

class AddRegionRunnable implements Runnable {
    final AddRegionCallback callback;
    final List list;

    AddRegionRunnable(AddRegionCallback addRegionCallback, List list2) {
        this.callback = addRegionCallback;
        this.list = list2;
    }

    @Override
    public void run() {
        this.callback.homeFragment.regions.clear();
        this.callback.homeFragment.regions.addAll(this.list);
        HomeFragment.reportRegionCount(this.callback.homeFragment.regions);
        if (this.callback.homeFragment.getContext() != null) {
            AddRegionCallback addRegionCallback = this.callback;
            addRegionCallback.homeFragment.reRefreshView(addRegionCallback.region);
        }
    }
}
