/*
 * Holds the add-city screen's data as LiveData. Each load or add method wraps its work in a
 * BackgroundTask on the shared TaskExecutor and hands the matching MutableLiveData to a repository
 * or list manager, which posts the result. The activity observes only the read-only LiveData
 * getters, so results from the worker reach the UI through these fields.
 */
package com.smart.app.jijia.weather.city.addition;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import area.Area;
import area.ProvinceInfo;
import region.RegionRepository;

import app.location2.IpLocationHelper;

import region.RegionListManager;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * ViewModel for AddCityActivity.
 * 管理城市添加界面的数据
 */
public class AddCityViewModel extends ViewModel {
    private final MutableLiveData<List<ProvinceInfo>> cityListLiveData = new MutableLiveData<>();
    private final MutableLiveData<AddedRegion> addedRegionLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Area>> suggestionsLiveData = new MutableLiveData<>();//地区搜索
    private final MutableLiveData<List<AddedRegion>> addedRegionsLiveData =
            new MutableLiveData<>();
    private final RegionRepository cityRepository = new RegionRepository();
    private final IpLocationHelper regionRepository = new IpLocationHelper();
    private final RegionListManager regionDataSource = new RegionListManager();
    private final TaskExecutor executor = TaskExecutor.getInstance();

    private final MutableLiveData<Boolean> addRegionResultLiveData = new MutableLiveData<>();

    public LiveData<List<AddedRegion>> getAddedRegions() {
        return addedRegionsLiveData;
    }

    public LiveData<AddedRegion> getAddedRegion() {
        return addedRegionLiveData;
    }

    public LiveData<List<ProvinceInfo>> getCityList() {
        return cityListLiveData;
    }

    /**
     * The lookup result lands in addedRegionLiveData, and AddCityActivity rejects a region whose
     * county is empty.
     */
    public void addCity(String cityName) {
        executor.execute(new BackgroundTask() {
            @Override
            protected void runInBackground() {
                cityRepository.findRegionByCity(cityName, addedRegionLiveData);
            }

        });
    }

    /**
     * The stored region list is posted to addedRegionsLiveData, and the activity takes the first
     * entry's city to centre its search.
     */
    public void loadAddedRegions() {
        executor.execute(new BackgroundTask() {
            @Override
            protected void runInBackground() {
                regionDataSource.loadAll(addedRegionsLiveData);
            }
        });

    }

    public void loadCityList() {
        executor.execute(new BackgroundTask() {
            @Override
            protected void runInBackground() {
                cityRepository.loadProvinces(cityListLiveData);
            }

        });
    }

    /**
     * The Boolean posted to addRegionResultLiveData decides navigation: true moves on, and false
     * keeps the screen.
     */
    public void addRegion(AddedRegion region) {
        executor.execute(new BackgroundTask() {
            @Override
            protected void runInBackground() {
                regionDataSource.addRegion(region, addRegionResultLiveData);
            }

        });
    }

    public LiveData<Boolean> getAddRegionResult() {
        return addRegionResultLiveData;
    }

    public LiveData<List<Area>> getSuggestions() {
        return suggestionsLiveData;
    }
}
