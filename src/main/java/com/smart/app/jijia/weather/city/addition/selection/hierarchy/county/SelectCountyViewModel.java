/*
 * Runs the county screen's data work on background tasks and reports results through LiveData.
 * loadCounties gives the province, city and counties LiveData to RegionRepository, checkAdded
 * gives checkResult to RegionListManager.checkEmpty, and saveRegion gives the region and
 * saveResult to RegionListManager.addRegion. All three share one TaskExecutor instance, so the
 * results arrive through the LiveData fields that the activity observes.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import region.RegionRepository;
import region.CountyItem;

import task.TaskExecutor;
import task.BackgroundTask;

import region.RegionListManager;

public class SelectCountyViewModel extends ViewModel {
    private final MutableLiveData<List<CountyItem>> counties = new MutableLiveData<>();
    /**
     * Filled by checkEmpty and read once with getValue after a save; the activity does not observe
     * it.
     */
    private final MutableLiveData<Boolean> checkResult = new MutableLiveData<>();
    /**
     * Observed by the activity, and true leads to RegionSaver.onRegionSaved while false shows a
     * save-failed toast.
     */
    private final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();

    private final RegionRepository repository = new RegionRepository();
    private final RegionListManager store = new RegionListManager();

    /**
     * Fetched once here and used for every task this model queues.
     */
    private final TaskExecutor taskExecutor = TaskExecutor.getInstance();

    /**
     * Does not wait for or depend on loadCounties, so the order of the two results is not fixed.
     */
    public void checkAdded() {
        taskExecutor.execute(new BackgroundTask() {
            @Override
            protected void onExecute() {
                store.checkEmpty(checkResult);
            }
        });
    }

    public LiveData<List<CountyItem>> getCounties() {
        return this.counties;
    }

    public LiveData<Boolean> getCheckResult() {
        return this.checkResult;
    }

    public void loadCounties(String province, String city) {
        taskExecutor.execute(new BackgroundTask() {
            @Override
            protected void onExecute() {
                repository.queryCounties(province, city, counties);
            }
        });
    }

    /**
     * A new task is queued on each call, so two quick taps on a county matching its city queue two
     * saves.
     */
    public void saveRegion(AddedRegion region) {
        taskExecutor.execute(new BackgroundTask() {
            @Override
            protected void onExecute() {
                store.addRegion(region, saveResult);
            }
        });
    }

    public LiveData<Boolean> getSaveResult() {
        return this.saveResult;
    }
}
