/*
 * Holds the region list as LiveData and fills it on a background task. RegionListManager writes
 * into the LiveData it is given, and each publish reaches the activity's observer.
 */
package com.smart.app.jijia.weather.experience.mode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import region.RegionListManager;
import task.BackgroundTask;
import task.TaskExecutor;

public class ExperienceViewModel extends ViewModel {
    private final MutableLiveData<List<AddedRegion>> regionsLiveData = new MutableLiveData<>();
    private final RegionListManager repository = new RegionListManager();
    private final TaskExecutor loader = TaskExecutor.getInstance();

    /**
     * Exposed as read-only LiveData, so only this ViewModel can publish.
     */
    public LiveData<List<AddedRegion>> getRegions() {
        return regionsLiveData;
    }

    /**
     * Each call queues a new background load. Repeated calls simply publish again.
     */
    public void loadRegions() {
        loader.execute(new BackgroundTask() {
            @Override
            protected void doWork() {
                repository.loadAll(regionsLiveData);
            }
        });
    }
}
