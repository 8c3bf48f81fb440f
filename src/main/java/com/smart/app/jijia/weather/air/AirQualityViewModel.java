/*
 * Holds the region shown on the air-quality screen. loadRegion runs the lookup by id as a
 * background task, and the region list manager writes the result into regionLiveData. The activity
 * observes that result through the read-only LiveData returned by getRegionLiveData.
 */
package com.smart.app.jijia.weather.air;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.weather.model.AirDetailInfo;
import task.BackgroundTask;
import task.TaskExecutor;
import region.RegionListManager;
import store.RegionStore;

public class AirQualityViewModel extends ViewModel {
    private final MutableLiveData<AddedRegion> regionLiveData = new MutableLiveData<>();
    private final MutableLiveData<AirDetailInfo> aqiStateLiveData = new MutableLiveData<>();
    private final TaskExecutor adManager = TaskExecutor.getInstance();
    private final RegionListManager regionLoader = new RegionListManager();
    private final RegionStore weatherCache = new RegionStore();

    public void loadRegion(final String regionId) {
        adManager.execute(new BackgroundTask() {
            @Override
            protected void doWork() {
                // The LiveData itself is passed in, so the query result goes straight into it.
                regionLoader.queryById(regionId, regionLiveData);
            }
        });
    }

    public LiveData<AddedRegion> getRegionLiveData() {
        return regionLiveData;
    }
}
