/*
 * Receives the region list loaded after a region removal and posts it, together with the removed
 * region, to the fragment's main-thread handler as an AddRegionRunnable.
 */
package com.smart.app.jijia.weather.homeweather;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import app.launch.CallbackRunnable;

class AddRegionCallback extends CallbackRunnable<List<AddedRegion>> {
    final AddedRegion region;
    final HomeFragment homeFragment;

    AddRegionCallback(HomeFragment homeFragment, AddedRegion addedRegion) {
        this.homeFragment = homeFragment;
        this.region = addedRegion;
    }

    @Override
    public void call(@Nullable List<AddedRegion> list) {
        DebugLogUtil.debug("HomeFragment", "addRegion....111");
        this.homeFragment.handler.post(new AddRegionRunnable(this, list));
    }
}
