/*
 * Keeps the state of the fifteen-day weather screen as LiveData, and the activity and its day
 * fragments share one instance. The fragments in this package fetch it through
 * ViewModelProvider(requireActivity()). The load methods each hand one of the LiveData fields to
 * RegionStore, which fills it. The 40-day forecast goes through ForecastLoader on a TaskExecutor
 * background task, and its result lands in a MutableResult. The selected date and
 * findInitialPosition work together: set the date first, then pass the 15-day list so the starting
 * page index is published.
 */
package com.smart.app.jijia.weather.days.fifteen;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.net.network.resp.Result;
import com.smart.app.jijia.weather.utils.DateUtils;

import app.weather.model.AirDetailInfo;
import app.weather.model.AqiData;

import task.BackgroundTask;
import task.TaskExecutor;

import store.RegionStore;

import forecast.ForecastLoader;

import java.util.List;

public class MainViewModel extends ViewModel {

    private final MutableLiveData<Boolean> enterInfoStream = new MutableLiveData<>();
    private final MutableLiveData<Boolean> closeAtVoice = new MutableLiveData<>();//是否关闭语音播报按钮;
    private final MutableLiveData<AddedRegion> selectedRegion = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    private final MutableLiveData<List<Weather15DayBean>> weatherList = new MutableLiveData<>();
    private final MutableLiveData<Integer> initialPosition = new MutableLiveData<>();
    private final MutableLiveData<AqiData> detailInfo = new MutableLiveData<>();
    private final MutableLiveData<List<NowWeather.Hour24List>> hourlyList = new MutableLiveData<>();
    private final MutableLiveData<AirDetailInfo> extraInfo = new MutableLiveData<>();
    private final MutableLiveData<NowWeather> nowWeather = new MutableLiveData<>();

    /**
     * Filled by ForecastLoader from the background task in loadForecast40, so values arrive off
     * the main thread rather than as a return value.
     */
    private final MutableResult<Result<List<Weather40DayBean>>> dayForecastResult = new MutableResult<>();

    /**
     * Compared by equals against Weather15DayBean.getDate() in findInitialPosition; null or empty
     * means "use today".
     */
    private String selectedDate;

    private boolean pendingRefresh = false;

    /**
     * Plain field, not LiveData: setReady changes nothing that observers could see, and it is only
     * read back through isReady.
     */
    private boolean ready = false;

    private MutableLiveData<Boolean> stateFlag = new MutableLiveData<>();

    private final RegionStore repository;

    private final TaskExecutor taskRunner;
    private final ForecastLoader weatherLoader;

    /**
     * The no-argument constructor lets ViewModelProvider's default factory build this class;
     * TaskExecutor comes from its shared getInstance, while RegionStore and ForecastLoader are new
     * per ViewModel.
     */
    public MainViewModel() {
        this.repository = new RegionStore();
        this.taskRunner = TaskExecutor.getInstance();
        this.weatherLoader = new ForecastLoader();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing city or province silently
     * skips the save; district and the permission flag are passed through unchecked.
     */
    public void saveRegion(String locatedCity, String province, int isLocationPermission, String district) {
        if (TextUtils.isEmpty(locatedCity) || TextUtils.isEmpty(province)) {
            return;
        }
        repository.saveRegion(locatedCity, province, isLocationPermission, district);
    }

    /**
     * Uses the same city and province guard as saveRegion before delegating the update to
     * RegionStore.
     */
    public void updateRegion(String locatedCity, String province, int isLocationPermission, String district) {
        if (TextUtils.isEmpty(locatedCity) || TextUtils.isEmpty(province)) {
            return;
        }
        repository.updateRegion(locatedCity, province, isLocationPermission, district);
    }

    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    public LiveData<List<Weather15DayBean>> getWeatherList() {
        return weatherList;
    }

    public LiveData<Boolean> getCloseAtVoice() {
        return closeAtVoice;
    }

    public LiveData<Boolean> getEnterInfoStream() {
        return enterInfoStream;
    }

    /**
     * Returns at once; ForecastLoader runs inside BackgroundTask.doInBackground, and callers must
     * observe dayForecastResult for the outcome.
     */
    public void loadForecast40(AddedRegion selectedItem) {
        taskRunner.execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                weatherLoader.loadForecast(selectedItem, dayForecastResult);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Like the other load methods below, this passes the target LiveData to RegionStore, which
     * decides how and when to fill it.
     */
    public void loadDetail(AddedRegion selectedItem) {

        repository.loadDetail(selectedItem, detailInfo);
    }

    public void loadWeather15(AddedRegion selectedItem) {
        repository.loadWeather15(selectedItem, weatherList);
    }

    public void loadHourly(AddedRegion selectedItem) {
        repository.loadHourly(selectedItem, hourlyList);
    }

    public void loadNowWeather(AddedRegion selectedItem) {
        repository.loadNowWeather(selectedItem, nowWeather);
    }

    // Falls back to today's date when no date has been selected
    public void findInitialPosition(List<Weather15DayBean> data) {
        // A local copy, so the today fallback never overwrites the stored field.
        String selectedDate = this.selectedDate;
        if (selectedDate == null || selectedDate.isEmpty()) {
            selectedDate = DateUtils.getTodayCompact();
        }
        // Stays 0 when nothing matches or the list is empty; for example, a selected date missing
        // from the list opens the first page.
        int position = 0;
        for (int i = 0; i < data.size(); i++) {
            // Calling equals on the date string means a bean whose getDate() is null does not
            // throw; the first matching index wins.
            if (selectedDate.equals(data.get(i).getDate())) {
                position = i;
                break;
            }
        }
        // setValue must run on the main thread, so this method must be called there.
        initialPosition.setValue(position);
    }

    public LiveData<AddedRegion> getSelectedRegion() {
        return selectedRegion;
    }

    /**
     * setValue publishes synchronously to active observers and must run on the main thread; the
     * other setters below follow the same rule.
     */
    public void setSelectedPosition(int position) {
        selectedPosition.setValue(position);
    }

    public void setCloseAtVoice(boolean closeFlag) {
        DebugLogUtil.info("MainViewModel", "closeAtVoice()");
        closeAtVoice.setValue(closeFlag);
    }

    public void setEnterInfoStream(boolean enterInfoStreamFlag) {
        DebugLogUtil.info("MainViewModel", "setenterInfoStream()");
        enterInfoStream.setValue(enterInfoStreamFlag);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Does not recompute initialPosition; call findInitialPosition afterwards for the new date to
     * take effect.
     */
    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setSelectedRegion(AddedRegion region) {
        DebugLogUtil.info("MainViewModel", "setSelectedRegion()");
        selectedRegion.setValue(region);
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public LiveData<Integer> getInitialPosition() {
        return initialPosition;
    }
}
