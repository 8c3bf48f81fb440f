/*
 * Loads the cities of a province away from the main thread for SelectCityActivity. loadCities
 * hands the province and the cities LiveData to RegionRepository.queryCities inside a background
 * task, and the activity observes the same LiveData through getCities.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import region.RegionRepository;
import region.CityItem;

import task.TaskExecutor;
import task.BackgroundTask;

public class SelectCityViewModel extends ViewModel {
    private final MutableLiveData<List<CityItem>> cities = new MutableLiveData<>();
    private final RegionRepository repository = new RegionRepository();

    public LiveData<List<CityItem>> getCities() {
        return this.cities;
    }

    public void loadCities(String province) {
        // Each call queues a new task; the repository is given the MutableLiveData itself, so the
        // result reaches observers through it and not as a return value.
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void onExecute() {
                repository.queryCities(province, cities);
            }
        });
    }
}
