/*
 * Holds the township screen's data and runs its queries and saves off the main thread. Each action
 * wraps a repository call in a BackgroundTask on the shared TaskExecutor and hands the repository
 * the MutableLiveData to fill. The activity observes those streams through read-only LiveData
 * getters. Three streams are exposed: the township list, the save outcome and the result of
 * checking whether the saved-region list is empty.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.ArrayList;
import java.util.List;

import region.RegionRepository;

import task.TaskExecutor;
import task.BackgroundTask;

import region.RegionListManager;

import town.Township;

public class SelectTownshipViewModel extends ViewModel {
    private final MutableLiveData<List<Township>> townships = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checkResult = new MutableLiveData<>();
    private final TaskExecutor taskExecutor = TaskExecutor.getInstance();
    private final RegionRepository countyRepository = new RegionRepository();
    private final RegionListManager saveRepository = new RegionListManager();

    /**
     * Code, province, city, county and location must all be non-empty. TextUtils.isEmpty treats
     * null and "" alike, and the first empty field rejects the region.
     */
    private boolean isValidRegion(final AddedRegion region) {
        if (TextUtils.isEmpty(region.code)) {
            return false;
        }

        if (TextUtils.isEmpty(region.province)) {
            return false;
        }

        if (TextUtils.isEmpty(region.city)) {
            return false;
        }

        if (TextUtils.isEmpty(region.county)) {
            return false;
        }

        if (TextUtils.isEmpty(region.location)) {
            return false;
        }

        return true;
    }

    /**
     * The repository fills checkResult. The activity reads its current value only after a save
     * succeeds.
     */
    public void checkState() {
        taskExecutor.execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                saveRepository.checkEmpty(checkResult);
            }
        });
    }

    public void loadTownships(final String countyCode) {
        // A null or empty code skips the query and posts an empty list, which the activity turns
        // into its "not found" toast.
        if (TextUtils.isEmpty(countyCode)) {
            townships.postValue(new ArrayList<>());
            return;
        }

        taskExecutor.execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                countyRepository.queryTownships(countyCode, townships);
            }
        });
    }

    public void saveRegion(final AddedRegion region) {
        // An invalid region fails at once with FALSE and no background work, which leads the
        // activity to show its "save failed" toast.
        if (!isValidRegion(region)) {
            saveResult.postValue(Boolean.FALSE);
            return;
        }
        
        taskExecutor.execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                saveRepository.addRegion(region, saveResult);
            }
        });
    }

    public LiveData<Boolean> getCheckResult() {
        return checkResult;
    }

    public LiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    public LiveData<List<Township>> getTownships() {
        return townships;
    }
}
