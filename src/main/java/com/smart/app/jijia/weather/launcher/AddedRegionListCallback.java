/*
 * Receives the list of regions the user has added and, from the first region's stored update time,
 * either fetches fresh weather through NowWeatherCallback or goes straight to
 * WeatherNotifyManager.showFloatNotify. Both fields are read later by NowWeatherCallback, which
 * calls showFloatNotify in its finally block.
 */
package com.smart.app.jijia.weather.launcher;

import android.content.Context;

import androidx.annotation.Nullable;

import app.launch.CallbackRunnable;
import app.weather.ad.RegionWeatherModel;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

class AddedRegionListCallback extends CallbackRunnable<List<AddedRegion>> {
    final WeatherNotifyManager manager;
    final Context context;

    AddedRegionListCallback(WeatherNotifyManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void call(@Nullable List<AddedRegion> lists) {
        // An empty list ends here, so no floating notification is shown on this path.
        if(lists.size() == 0) {
            return;
        }
        AddedRegion region = lists.get(0);
        DebugLogUtil.debug(manager.TAG, "updateAppWidget..region:" + region);

        // Only the first region is checked; needsUpdate holds the one-hour rule.
        boolean needUpdate = manager.needsUpdate(region.dbLastUpdateTime);
        if (needUpdate) {
            long updateDmTime = System.currentTimeMillis();
            RegionWeatherModel.getInstance().requestBackgroundWeather(region, true, 1, new NowWeatherCallback(this, region), updateDmTime, 2);

        } else {
            manager.showFloatNotify(context);

        }
    }
}
