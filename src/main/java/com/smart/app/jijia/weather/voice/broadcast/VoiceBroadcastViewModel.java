/*
 * Holds the voice broadcast screen's region and loading flag as LiveData that outlives
 * configuration changes. Regions are queried in a background task, and loading is posted so any
 * thread can set it.
 */
package com.smart.app.jijia.weather.voice.broadcast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import task.TaskExecutor;
import task.BackgroundTask;

import region.RegionListManager;

//语音播报 activity 的 viewModel
public class VoiceBroadcastViewModel extends ViewModel {

    private final RegionListManager weatherRepository = new RegionListManager();

    private final MutableLiveData<AddedRegion> region = new MutableLiveData<>();
    /**
     * Starts as false, so an observer receives false as soon as it attaches.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final TaskExecutor taskExecutor = TaskExecutor.getInstance();

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void loadRegion(String locCode) {
        // queryById runs off the main thread and receives the region LiveData, which the activity
        // observes.
        taskExecutor.execute(new BackgroundTask() {
            @Override
            protected void runInBackground() {
                weatherRepository.queryById(locCode, region);
            }
        });
    }

    public LiveData<AddedRegion> getRegion() {
        return region;
    }

    public void setLoading(boolean value) {
        // postValue lets TTS callbacks set the flag from any thread. Observers see it later on the
        // main thread, and rapid calls may collapse to the last value.
        loading.postValue(value);
    }
}
