/*
 * Reads and changes the user's added regions and posts the results to LiveData. Asynchronous reads
 * and adds go through RegionWeatherModel; deletes, id queries, position updates and sorted reloads
 * go straight to AddedRegionDao. A dirty flag shared by delete, reorder, loadRegions and
 * notifyRegionsUpdated records that stored regions changed: loadRegions and the notification do
 * nothing until it is set, and the notification clears it. Adds ignore the flag and notify every
 * registered RegionListener directly.
 */
package region;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;
import app.weather.ad.RegionListener;
import app.weather.ad.RegionWeatherModel;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.homeweather.HomeWeatherDaoProvider;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegionListManager {


    /**
     * Set by delete and by any reorder that changes a position; cleared only after
     * notifyRegionsUpdated has told the listeners.
     */
    private boolean dirty = false;
    private final RegionWeatherModel regionManager;
    private final AddedRegionDao regionDao;

    public RegionListManager() {
        regionManager = RegionWeatherModel.getInstance();
        regionDao = HomeWeatherDaoProvider.getDaoSession().getAddedRegionDao();
    }

    /**
     * Ascending by position using subtraction; e.g. positions 3 and 1 give 2, so the second region
     * sorts first.
     */
    private static int compareByOrder(AddedRegion ar1, AddedRegion ar2) {
        return ar1.position - ar2.position;
    }

    private void notifyRegionsUpdated() {
        // Listeners get onRegionsCleared only when something changed since the last notification.
        if (!dirty) {
            return;
        }
        for (RegionListener callback : RegionWeatherModel.getCallbacks()) {
            DebugLogUtil.debug("jiating", "notifyRegionsUpdated..." + callback);
            callback.onRegionsCleared();
        }
        dirty = false;
    }

    private void sortRegions(List<AddedRegion> regions) {
        Collections.sort(regions, (ar1, ar2) -> {
            return compareByOrder(ar1, ar2);
        });
    }

    /**
     * Posts true when the model returns null or an empty list, false otherwise.
     */
    public void checkEmpty(MutableLiveData<Boolean> result) {

        regionManager.getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> regions) {
                if (regions == null) {
                    result.postValue(true);
                    return;
                }
                if (regions.isEmpty()) {
                    result.postValue(true);
                    return;
                }
                result.postValue(false);
            }
        }, true);


    }

    /**
     * Deletes at once through the DAO but only marks the flag. Listeners hear of it when reorder
     * next calls notifyRegionsUpdated, and loadRegions will then reload.
     */
    public void delete(AddedRegion ar) {
        regionDao.delete(ar);
        dirty = true;
    }

    /**
     * Posts the first region in the model's order; on a null or empty list or a null first entry
     * nothing is posted, so observers keep their old value.
     */
    public void loadFirst(MutableLiveData<AddedRegion> result) {
        regionManager.getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> regions) {
                if (regions == null) {
                    return;
                }

                if (regions.isEmpty()) {
                    return;
                }
                AddedRegion region = regions.get(0);

                if (region == null)
                    return;

                result.postValue(region);
            }
        }, true);
    }

    /**
     * 加载所有关注区域
     *
     * @param result
     */
    public void loadAll(MutableLiveData<List<AddedRegion>> result) {
        regionManager.getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> regions) {
                // A null list becomes an empty list, so observers never receive null here.
                if (regions == null) {
                    result.postValue(new ArrayList<>());
                    return;
                }
                result.postValue(regions);
            }
        }, true);
    }

    /**
     * Reloads from the DAO and sorts by position only while dirty; it does not clear the flag, so
     * repeated calls keep reloading until notifyRegionsUpdated runs.
     */
    public void loadRegions(MutableLiveData<List<AddedRegion>> data) {
        if (!dirty) {
            return;
        }
        {
            List<AddedRegion> regions = regionDao.loadAll();
            sortRegions(regions);
            data.postValue(regions);
        }

    }

    /**
     * greenDAO's unique returns null when no row has this id, and that null is posted; it throws
     * if more than one row matches.
     */
    public void queryById(String id, MutableLiveData<AddedRegion> data) {
        AddedRegion region = regionDao.queryBuilder()
                .where(AddedRegionDao.Properties.Id.eq(id))
                .build().unique();
        data.postValue(region);
    }

    /**
     * After the model finishes adding, the empty-list preference is stored as false, every
     * registered listener gets onRegionRemoved with the new region, and true is posted.
     */
    public void addRegion(AddedRegion region, MutableLiveData<Boolean> result) {
        regionManager.addRegion(region, new CallbackRunnable<Void>() {
            @Override
            public void call(@Nullable Void v) {
                PreferenceHelper.putBooleanAsync("interested_region_list_is_empty", false);
                for (RegionListener callback : RegionWeatherModel.getCallbacks()) {
                    callback.onRegionRemoved(region);
                }
                result.postValue(true);
            }
        });
    }

    /**
     * Same steps as addRegion, but the given callback is called last instead of posting a result.
     * If that callback is also registered in the model, it is called twice.
     */
    public void addRegionWithCallback(AddedRegion region, RegionListener callback) {
        regionManager.addRegion(region, new CallbackRunnable<Void>() {
            @Override
            public void call(@Nullable Void v) {
                PreferenceHelper.putBooleanAsync("interested_region_list_is_empty", false);
                for (RegionListener callBack : RegionWeatherModel.getCallbacks()) {
                    callBack.onRegionRemoved(region);
                }
                callback.onRegionRemoved(region);
            }
        });
    }

    /**
     * Sets each region's position to its list index and updates only rows whose position changed;
     * e.g. stored positions 0, 2, 1 update the last two. The closing notification also delivers
     * any pending delete.
     */
    public void reorder(List<AddedRegion> regions) {
        for (int i = 0; i < regions.size(); i++) {
            final AddedRegion region = regions.get(i);
            if (region.getPosition() != i) {
                region.setPosition(i);
                regionDao.update(region);
                dirty = true;
            }
        }
        notifyRegionsUpdated();
    }

}
