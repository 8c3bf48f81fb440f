/*
 * Holds the followed-region list and the edit-mode flag as LiveData for ManageCitiesActivity.
 * Loading, reordering and deleting each run as a background task on the shared TaskExecutor, with
 * RegionListManager writing its result into regionsLiveData. After a reorder or delete the list is
 * reloaded, so observers receive the updated data. Edit mode has no initial value and changes only
 * through toggleEditMode.
 */
package com.smart.app.jijia.weather.city.management;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import task.BackgroundTask;
import task.TaskExecutor;

import region.RegionListManager;

/**
 * 管理城市列表页表示层
 */
public class ManageCitiesViewModel extends ViewModel {
    private final MutableLiveData<List<AddedRegion>> regionsLiveData = new MutableLiveData<>();
    /**
     * Starts with no value, so its observer first fires on the first toggle.
     */
    private final MutableLiveData<Boolean> editModeLiveData = new MutableLiveData<>();
    private final RegionListManager repository = new RegionListManager();
    private final TaskExecutor executor = TaskExecutor.getInstance();

    /**
     * 切换编辑的状态（一开始是非编辑模式，点编辑按钮变为编辑模式，再次点击变为非编辑模式）
     */
    public void toggleEditMode() {
        boolean isInEdit = Boolean.TRUE.equals(editModeLiveData.getValue()); //Boolean.TRUE.equals() 用于防止编辑状态为空时的空指针异常
        // First call: null counts as false, so true is set; the next call sets false. setValue
        // must run on the main thread, which the activity's button handler provides.
        editModeLiveData.setValue(!isInEdit);   // 切换编辑模式状态
    }

    public LiveData<Boolean> getEditMode() {
        return editModeLiveData;
    }

    public LiveData<List<AddedRegion>> getRegions() {
        return regionsLiveData;
    }

    /**
     * // 保存用户调整后的地区顺序
     */
    public void saveRegionOrder(List<AddedRegion> regions) {
        executor.execute(new BackgroundTask() { //通过TaskExecutor提交后台线程异步任务
            @Override
            protected void doWork() {
                // Runs before the reload in the same task, so the reloaded list reflects the new
                // order.
                repository.reorder(regions); //更新地区顺序
                repository.loadRegions(regionsLiveData); //加载更新后的地区列表
            }
        });
    }

    /**
     *  通过TaskExecutor加载已添加了的地区列表
     */
    public void loadRegions() {
        executor.execute(new BackgroundTask() {
            @Override
            protected void doWork() {
                repository.loadAll(regionsLiveData);
            }
        });
    }

    /**
     * // 删除指定地区，并刷新列表
     */
    public void deleteRegion(AddedRegion region) {
        executor.execute(new BackgroundTask() {
            @Override
            protected void doWork() {
                // Delete and reload share one task, so the reload always sees the deletion.
                repository.delete(region);
                repository.loadRegions(regionsLiveData);
            }
        });
    }
}
