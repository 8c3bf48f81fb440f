/*
 * Shows the 40-day forecast of one region as a RecyclerView of module items built from a
 * Weather40DayBean list, festival days and optional plate ads. The region comes from
 * MainViewModel's selected region or, when none is known, from the first added region. onResume,
 * and a region change while resumed, both run loadData. loadData reads the forecast cached as JSON
 * on the region and asks FortyDaysForecastViewModel for fresh weather when that forecast is
 * missing or older than five minutes, or for festivals when none are held. Results come back
 * through LiveData observers, which update weatherList and festivals and rebuild the list; a
 * pending entry scroll taken from MainViewModel's selected position is applied after the list is
 * set.
 */
package com.smart.app.jijia.weather.days.forty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import reward.NoAdManager;

import calendar.CalendarDay;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.InterstitialAd.InterstitialAdManager;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.FortyFragmentFortyDaysForecastBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.fortydays.FortydaysModulesAdapter;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.net.network.resp.Result;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.widget.ErrorPageView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdManager;

import ads.AdUtils;

import app.weather.ad.AppConfigManager;
import app.weather.ad.RegionWeatherModel;
import app.launch.CallbackRunnable;
import app.weather.data.WeatherData;

import app.ads2.AdItem;

import weather.ActionCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import region.RegionComparator;

/**
 * 40天预报
 */
public class FortyDaysForecastFragment extends BaseFragment {

    private static final String TAG = "FortyDaysForecastFragment";

    private FortyFragmentFortyDaysForecastBinding binding;
    private AddedRegion currentRegion;
    private FortydaysModulesAdapter adapter;
    private FortyDaysForecastViewModel forecastViewModel;
    private MainViewModel mainViewModel;

    /**
     * Days shared by the local cache load and by network results; every weather module item is
     * built from this list.
     */
    private final List<Weather40DayBean> weatherList = new ArrayList<>();
    /**
     * Code of the last weather result, 0 until one arrives. It picks the error page text and
     * reaches the status-2 module through setHourIndex.
     */
    private int serviceCode;

    private boolean adLoaded = false;
    private final List<CalendarDay> festivals = new ArrayList<>();
    /**
     * Starts true so the first loadData reads the local cache and scrolls the list to the top.
     */
    private boolean regionChanged = true;
    /**
     * Pending entry scroll from MainViewModel: 3 or 4 scroll once, after which the value goes back
     * to -1.
     */
    private int enterScrollType = -1;
    /**
     * True between onResume and onPause; a region change only starts a load while it is set.
     */
    private boolean resumed2 = false;
    /**
     * This and tempScrollPosition are computed by buildWeatherDataList and read by
     * scrollToEnterPosition.
     */
    private int scrollPosition = 0;
    private InterstitialAdManager adManager;
    private int tempScrollPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = InterstitialAdManager.getInstance();
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        binding = FortyFragmentFortyDaysForecastBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Collects the ad ids of configs whose plate id is one of the four listed and hands them,
        // with the activity, to JJAdManager on destroy.
        List<PlateAdConfigBean.PlateAdCofig> plateAdCofigs = getPlateAdConfigs();
        List<String> adList = new ArrayList<>();
        for (PlateAdConfigBean.PlateAdCofig cofig : plateAdCofigs) {
            if (cofig.getPlateId().equals("w40_calendar") || cofig.getPlateId().equals("w40_weather") || cofig.getPlateId().equals("w40_tem") || cofig.getPlateId().equals("w40_rain")) {
                adList.add(cofig.getAdId());
            }
        }
        DebugLogUtil.d(TAG, "destroy ad ->" + adList.size());
        JJAdManager.getInstance().onDestroy(adList, getActivity());

    }

    @Override
    public void onPause() {
        super.onPause();
        resumed2 = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed2 = true;
        // Every resume re-checks the data's freshness, so returning to the page can start a
        // reload.
        loadData();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();

        // Both models are scoped to the activity, so they are shared with its other fragments; the
        // selected region and position come from there.
        forecastViewModel = new ViewModelProvider(requireActivity()).get(FortyDaysForecastViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // The adapter is created first because the observer callbacks end in refreshView and
        // loadData, which both use it.
        observeViewModels();
    }

    /**
     * @param plateId 广告位id
     * @return 是否已添加广告项
     */
    private boolean addPlateAd(List<Object> weatherDataList, String plateId) {
        // Returns false without adding anything when ads are turned off or the manual renewal
        // status is set. Otherwise only the first config with a matching plate id adds one AdItem,
        // and the return value lets callers count inserted items for the scroll indices.
        boolean noAd = NoAdManager.getInstance().isNoAd();
        if (noAd) {
            return false;
        }

        boolean manualRenewalAdStatus = AdUtils.getManualRenewalAdStatus();
        if (manualRenewalAdStatus) {
            return false;
        }

        List<PlateAdConfigBean.PlateAdCofig> plateAdCofigs = getPlateAdConfigs();

        for (PlateAdConfigBean.PlateAdCofig cofig : plateAdCofigs) {
            if (cofig.getPlateId().equals(plateId)) {
                AdItem adItem = new AdItem(cofig.getAdId(), 2, plateId, cofig.getNativeAdLayout(), cofig.getAspectRatio());
                weatherDataList.add(adItem);
                return true;
            }
        }

        return false;
    }

    private void onRetryClick(View v) {
        // Retries with whatever region is current, which is null if none was ever set.
        forecastViewModel.loadWeather(currentRegion);
    }

    private void loadWeatherFromLocal() {
        DebugLogUtil.d(TAG, "onCreateView...currentRegion" + currentRegion);
        if (currentRegion == null) {
            return;
        }

        // Cleared first, so a region without cached forty-day JSON ends with an empty list.
        weatherList.clear();

        if (!TextUtils.isEmpty(currentRegion.fortyWeather)) {
            Gson gson = new GsonBuilder().create();
            Type listType = new TypeToken<List<Weather40DayBean>>() {
            }.getType();
            // Malformed JSON makes Gson throw here.
            List<Weather40DayBean> weather = gson.fromJson(currentRegion.fortyWeather, listType);
            DebugLogUtil.d(TAG, "loadWeatherFromLocal weather " + weather);
            weatherList.addAll(weather);
        }
    }

    /**
     * Never returns null: a missing config bean or a missing list both yield a new empty list.
     */
    private List<PlateAdConfigBean.PlateAdCofig> getPlateAdConfigs() {
        PlateAdConfigBean plateAdConfigBean = AppConfigManager.getInstance().getPlateAdConfig();
        if (plateAdConfigBean == null) {
            return new ArrayList<>();
        }
        List<PlateAdConfigBean.PlateAdCofig> configs = plateAdConfigBean.getWeather40DaysPlateAdCofigList();
        return configs == null ? new ArrayList<>() : configs;
    }

    private void refreshView(int serviceCode) {
        List<Object> weatherList = buildWeatherDataList();
        DebugLogUtil.d(TAG, "refreshView " + weatherList + ", serviceCode" + serviceCode);
        if (weatherList.isEmpty()) {
            showPageStateAbnormal(serviceCode);
        } else {
            showWeatherList(weatherList);
        }
    }

    private void scrollToEnterPosition() {
        DebugLogUtil.d(TAG, "scrollToPosition...." + (scrollPosition) + "enterScrollPosition" + enterScrollType);
        // Type 3 scrolls to the status-2 module and type 4 to tempScrollPosition, each 100 dp
        // below the top, and both cases check the item count against scrollPosition. Resetting the
        // type to -1 makes each scroll happen only once.
        if (enterScrollType == 3 && adapter.getData().size() > scrollPosition) {

            ((LinearLayoutManager) binding.weatherRecycler.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, DensityUtils.dp2px(getContext(), 100));
            enterScrollType = -1;

        }

        if (enterScrollType == 4 && adapter.getData().size() > scrollPosition) {

            ((LinearLayoutManager) binding.weatherRecycler.getLayoutManager()).scrollToPositionWithOffset(tempScrollPosition, DensityUtils.dp2px(getContext(), 100));
            enterScrollType = -1;

        }

    }

    private void showErrorPage(String text, int picRes) {
        binding.errorPage.show(text, picRes, this::onRetryClick);
    }

    private void showPageStateAbnormal(int serviceCode) {
        DebugLogUtil.d(TAG, "showPageStateAbnormal serviceCode " + serviceCode);
        // No network connection wins over any service code.
        if (NetworkUtils.getNetworkType(getContext()) == -1) {
            showErrorPage("网络未连接，请检查网络设置", R.drawable.ic_network_error);
            return;
        }

        // Code 0 is the value held before any result arrives and shows the loading page; 2001 gets
        // its own no-weather page, and any other code offers a retry.
        switch (serviceCode) {
            case 0:
                showErrorPage("努力加载中", R.drawable.ic_loading);
                break;
            case 2001:
                showErrorPage("暂时无法获取当前地区天气 ", R.drawable.ic_no_weather);
                break;
            default:
                showErrorPage("加载失败，点击重试 ", R.drawable.ic_loading_failed);
                break;
        }
    }

    private void showWeatherList(List<Object> weatherDataList) {
        // Reads item 0, so this must be given a non-empty list, as refreshView checks before
        // calling it.
        DebugLogUtil.d(TAG, "refreshView weatherList " + weatherDataList.size() + ", " + weatherDataList.get(0));

        binding.weatherRecycler.setAddedRegion(currentRegion);
        binding.errorPage.reset();

        adapter.setData(weatherDataList);

        // The pending entry scroll is tried only after the new items are set, so the target index
        // can exist.
        scrollToEnterPosition();

    }

    private void observeViewModels() {
        mainViewModel.getSelectedPosition().observe(getViewLifecycleOwner(), this::setEnterScrollType);
        mainViewModel.getSelectedRegion().observe(getViewLifecycleOwner(), this::onRegionChanged);
        forecastViewModel.getWeatherResult().observe(getViewLifecycleOwner(), this::onWeatherResult);
        forecastViewModel.getFestivals().observe(getViewLifecycleOwner(), this::onFestivalsChanged);
    }

    private void loadData() {
        if (currentRegion == null) {
            // With no region yet, the added regions are fetched asynchronously and loadData runs
            // again with the first one; an empty list leaves the fragment idle.
            RegionWeatherModel.getInstance().getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
                @Override
                public void call(@Nullable List<AddedRegion> addedRegions) {
                    if (addedRegions.size() > 0) {
                        currentRegion = addedRegions.get(0);
                        loadData();
                    }
                }
            }, false);
            return;
        }
        // The local cache is reread only when the region changed, so a plain resume keeps the days
        // from the last result.
        if (regionChanged) {
            loadWeatherFromLocal();
        }
        // Age in milliseconds of the region's last update; the limit below is 5 × 60 × 1000 =
        // 300000 ms.
        long time = System.currentTimeMillis() - currentRegion.lastWeatherUpdateTime;
        // The branches are exclusive. A reload takes priority, festivals are fetched only when the
        // weather is fresh, and a fresh, complete region is redrawn directly only after a change.
        if (weatherList.isEmpty() || TextUtils.isEmpty(currentRegion.fortyWeather) || time > 5 * 60 * 1000) { // 无数据，或超过5分钟
            forecastViewModel.loadWeather(currentRegion);
        } else if (festivals == null || festivals.size() == 0) {
            forecastViewModel.loadFestivals();
        } else if (regionChanged) {
            DebugLogUtil.d(TAG, "onResume......regionChanged");
            refreshView(serviceCode);
        }

        // Works on the adapter's current items. On a region change the list is first put back at
        // the top, then any pending entry scroll is tried.
        if (adapter.getData().size() > 0) {
            if (regionChanged) {
                binding.weatherRecycler.scrollToPosition(0);
            }

            scrollToEnterPosition();
        }

        // Cleared even when a load was only started; onWeatherResult also clears it if it finds it
        // still set.
        regionChanged = false;
    }

    private List<Object> buildWeatherDataList() {
        List<Object> weatherDataList = new ArrayList<>();
        // Item 0 is always this overview of the days, tagged with load status 1 and day index 0.
        WeatherData weatherData = new WeatherData();
        weatherData.setDailyForecasts(weatherList);
        weatherData.setDayIndex(0);
        weatherData.setLoadStatus(1);
        weatherDataList.add(weatherData);

        // Counts every item placed between item 0 and the status-2 module, including the festival
        // item itself, so the status-2 module sits at index adCount + 1.
        int adCount = 0;
        boolean result = addPlateAd(weatherDataList, "w40_calendar");
        if (result) {
            adCount++;
        }

        // The festival module and its ad appear only once festivals have been loaded.
        if (!festivals.isEmpty()) {
            WeatherData festival = new WeatherData();
            festival.setLoadStatus(10);
            festival.setHourlyForecasts(festivals);
            weatherDataList.add(festival);
            adCount++;
            if (addPlateAd(weatherDataList, "w40_festival")) {
                adCount++;
            }
        }

        WeatherData data = new WeatherData();
        data.setDailyForecasts(weatherList);
        data.setLastUpdateTime(currentRegion.lastWeatherUpdateTime);
        data.setLoadStatus(2);
        // The service code reaches this module through the hour index field.
        data.setHourIndex(serviceCode);
        weatherDataList.add(data);
        addPlateAd(weatherDataList, "w40_weather");

        if (weatherList.size() > 0) {
            WeatherData data3 = new WeatherData();
            data3.setDailyForecasts(weatherList);
            data3.setLastUpdateTime(currentRegion.lastWeatherUpdateTime);
            data3.setLoadStatus(3);
            weatherDataList.add(data3);

            // Example: a calendar ad, festivals and a festival ad give adCount 3, so
            // scrollPosition is 4 and tempScrollPosition is 5, or 6 when the w40_tem ad is added.
            scrollPosition = adCount + 1;
            tempScrollPosition = scrollPosition + 1;

            if (addPlateAd(weatherDataList, "w40_tem")) {
                tempScrollPosition++;
            }


        }

        if (weatherList.size() > 0) {
            // A further module built from the same days, tagged 4 and followed by the rain plate
            // ad.
            WeatherData data3 = new WeatherData();
            data3.setDailyForecasts(weatherList);
            data3.setLastUpdateTime(currentRegion.lastWeatherUpdateTime);
            data3.setLoadStatus(4);
            weatherDataList.add(data3);
            addPlateAd(weatherDataList, "w40_rain");
        }

        DebugLogUtil.d(TAG, "buildWeather...weatherDataList..." + weatherDataList);
        return weatherDataList;
    }


    /**
     * Stores the selected position as a pending entry scroll, applied by the next showWeatherList
     * or loadData.
     */
    private void setEnterScrollType(Integer integer) {
        enterScrollType = integer;

    }

    private void onWeatherResult(Result<List<Weather40DayBean>> result) {
        serviceCode = result.code;

        // After a region change the old days are dropped even if the new result carries none.
        if (regionChanged) {
            weatherList.clear();
            regionChanged = false;
        }
        // When the region is unchanged, an empty result keeps the previous days on screen.
        if (!result.data.isEmpty()) {
            List<Weather40DayBean> weatherData = result.data;
            weatherList.clear();
            weatherList.addAll(weatherData);

        }

        // Festivals are fetched before the first redraw; onFestivalsChanged then redraws with both
        // weather and festivals.
        if (festivals == null || festivals.size() == 0) {
            forecastViewModel.loadFestivals();
        } else {
            refreshView(serviceCode);
        }

    }

    private void onFestivalsChanged(List<CalendarDay> calendarDays) {
        // Empty festival updates are ignored, so the earlier list is kept and no redraw happens.
        if (calendarDays == null || calendarDays.isEmpty()) {
            return;
        }
        festivals.clear();
        festivals.addAll(calendarDays);
        refreshView(serviceCode);
    }

    private void onRegionChanged(AddedRegion region) {
        if (currentRegion != null) {
            // Compared with the previous region through RegionComparator; the first region always
            // counts as a change.
            regionChanged = !RegionComparator.isSame(currentRegion, region);
        } else {
            regionChanged = true;
        }

        // A null region leaves the current region and its displayed location untouched.
        if (region != null) {
            currentRegion = region;
            binding.setRegion(region);
            binding.location.setText(currentRegion.getDisplayLocation());
        }

        binding.location.setSelected(true);

        // When the fragment is not resumed, the next onResume picks up the change through
        // loadData.
        if (resumed2) {
            loadData();
        }

    }

    private void initRecyclerView() {
        adapter = new FortydaysModulesAdapter(getContext());
        adapter.setRecyclerView(binding.weatherRecycler);
        binding.weatherRecycler.setAdapter(adapter);
        binding.weatherRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setListener(new ActionCallback() {

            @Override
            public void onSuccess(boolean isRefreshing, Object args, int actionId) {
            }

            @Override
            public void onFailure(Object args, int actionId) {
            }

            @Override
            public void onViewAction(boolean isRefreshing, Object args, int actionId, View view) {
                // Tapping an error page shown inside the list reloads the weather for the current
                // region.
                if (view instanceof ErrorPageView) {
                    forecastViewModel.loadWeather(currentRegion);
                }
            }
        });
    }
}
