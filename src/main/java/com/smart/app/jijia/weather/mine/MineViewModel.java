/*
 * Holds the home and favorite regions as LiveData for the screen to observe, and adds new regions
 * to the store. Each load call hands RegionListManager.loadFirst the matching MutableLiveData
 * inside a TaskExecutor background task. The screen therefore sees the results only by observing
 * getHomeRegion() or getFavoriteRegion(), never as a return value.
 */
package com.smart.app.jijia.weather.mine;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import task.BackgroundTask;
import task.TaskExecutor;
import region.RegionListManager;

import store.RegionStore;

public class MineViewModel extends ViewModel {
    private final MutableLiveData<AddedRegion> homeRegion = new MutableLiveData<>();
    private final MutableLiveData<AddedRegion> favoriteRegion = new MutableLiveData<>();
    private final RegionStore regionStore = new RegionStore();
    private final RegionListManager regionLoader = new RegionListManager();
    /**
     * Shared executor instance; both load methods run their work here rather than on the calling
     * thread.
     */
    private final TaskExecutor executor = TaskExecutor.getInstance();

    public LiveData<AddedRegion> getHomeRegion() {
        return homeRegion;
    }

    public void loadHomeRegion() {
        executor.execute(new BackgroundTask() {
            @Override
            protected void doWork() {
                regionLoader.loadFirst(homeRegion);
            }
        });
    }

    public void loadFavoriteRegion() {
        executor.execute(new BackgroundTask() {
            @Override
            protected void doWork() {
                regionLoader.loadFirst(favoriteRegion);
            }
        });
    }

    public LiveData<AddedRegion> getFavoriteRegion() {
        return favoriteRegion;
    }

    public void addRegion(String country, String province,
                          int type, String city, boolean isUseGps) {
        // Country and province are required. If either is null or empty, the call returns without
        // touching the store, while city may still be empty.
        if (TextUtils.isEmpty(country) || TextUtils.isEmpty(province)) {
            return;
        }
        regionStore.addRegion(country, province, type, city, isUseGps);
    }
}
