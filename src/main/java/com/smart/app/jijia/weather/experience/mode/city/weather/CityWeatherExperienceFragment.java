/*
 * Shows the weather for one saved region in a pull-to-refresh list. The region comes in as a
 * parcelable argument, and its cached JSON for today's weather and the 15-day forecast is parsed
 * and drawn at once. A network refresh runs when the cache is older than five minutes, on
 * pull-down, or on retry. The refresh chains two requests, current weather first and then the
 * 15-day forecast, and only the second callback rebuilds the list modules and chooses between the
 * list and the error page. Each successful response is written back into the region as JSON and
 * saved through RegionWeatherModel, so the next launch can draw it from cache.
 */
package com.smart.app.jijia.weather.experience.mode.city.weather;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.ExperienceFragmentCityWeatherBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.CityWeatherFragment;
import com.smart.app.jijia.weather.homeweather.adapter.HomeWeatherModulesAdapter;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.umeng.message.PushAgent;

import app.activeupload.EventReporter;
import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;
import app.weather.ad.RegionWeatherModel;
import app.weather.net.JsonResult2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import weather.ActionCallback;
import weather.WeatherData;

public class CityWeatherExperienceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OuterRecyclerViewDispatchTouch.OuterScrollChangeListener, OuterRecyclerViewDispatchTouch.TouchMoveListener {
    private static final String TAG = "CityWeatherExperienceFragment";

    /**
     * Created in onCreateView, so every method that touches views must run after it.
     */
    private ExperienceFragmentCityWeatherBinding binding;
    /**
     * Filled from the fragment arguments, then updated by both fetch callbacks with timestamps,
     * JSON and the forecast list before each save.
     */
    private AddedRegion region;

    private HomeWeatherModulesAdapter adapter;
    private MainViewModel viewModel;
    /**
     * Stays null until a cached or fetched weather is parsed; while it is null,
     * buildWeatherModules returns null and no list is drawn.
     */
    private NowWeather weather = null;
    /**
     * Replaced only when a non-empty list arrives, so an empty or failed response keeps the
     * previous forecast.
     */
    private final List<Weather15DayBean> dayWeatherList = new ArrayList<>();
    /**
     * Ensures that the "Page_sliding" event is reported at most once per fragment instance.
     */
    private boolean pendingSlideEvent = true;
    private CityWeatherFragment.CityWeatherCallback callback;

    /**
     * Draws the cached state without any network call; refreshView is passed fail=false, so a
     * region with no cached weather shows neither a list nor an error page.
     */
    private void loadArguments() {
        if (getArguments() == null) {
            return;
        }

        // The key must match the one written in newInstance.
        region = getArguments().getParcelable("argumennt_parcel_region");
        DebugLogUtil.log(TAG, "onCreateView...currentRegion" + region.location + "city=" + this);
        DebugLogUtil.log(TAG, "onCreateView...currentRegion" + region);
        if (region == null) {
            return;
        }
        // region 的数据库天气信息
        if (!TextUtils.isEmpty(region.todayWeather)) {
            weather = new GsonBuilder().create().fromJson(region.todayWeather, NowWeather.class);
        }
        // region 的数据库未来天气信息
        if (!TextUtils.isEmpty(region.fiftyWeather)) {
            final Gson create = new GsonBuilder().create();
            Type type = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            List<Weather15DayBean> weather15DayBeanList = create.fromJson(region.fiftyWeather, type);
            DebugLogUtil.log(TAG, "initData....weather15DayBeanList=" + weather15DayBeanList);
            // An empty cached list leaves dayWeatherList as it was.
            if (weather15DayBeanList.size() > 0) {
                dayWeatherList.clear();
                dayWeatherList.addAll(weather15DayBeanList);
            }
        }
        // Stops any spinner left over, because this path only draws cached data.
        binding.swipeRefreshLayout.setRefreshing(false);
        List<Object> weatherModuleList = buildWeatherModules();
        refreshView(weatherModuleList, false, 0);
        updateFirstRegionCode();
    }

    /**
     * Connects the list, the refresh gesture and the scroll and touch listeners to this fragment;
     * it must run before loadArguments, which draws through the adapter.
     */
    private void initViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new HomeWeatherModulesAdapter(getContext());
        adapter.setRecyclerView(binding.cityWeatherList);
        binding.cityWeatherList.setAdapter(adapter);
        binding.cityWeatherList.setLayoutManager(mLayoutManager);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.cityWeatherList.setOuterRecyclerViewScrollChange(this);
        binding.cityWeatherList.setTouchMoveListener(this);
        adapter.setListener(new ActionCallback() {
            @Override
            public void onSuccess(boolean success, Object data, int pos) {
            }

            @Override
            public void onFailure(Object data, int pos) {
                // Only WeatherData failures are reported, tagged with the module's mode; other
                // payloads are ignored.
                if (data instanceof WeatherData) {
                    EventReporter.onEvent(WeatherApplication.getInstance(), "home_weather_exp",
                            new DataMap().putString("model", "" + ((WeatherData) data).getMode()));
                }
            }

            @Override
            public void onViewAction(boolean success, Object data, int pos, View view) {
            }
        });
    }

    /**
     * The error page's retry runs the full two-request chain, the same as a pull-down.
     */
    private void onRetryClick(View view) {
        fetchNowWeather();
    }

    /**
     * Stores the region under the key that loadArguments reads back.
     */
    public static CityWeatherExperienceFragment newInstance(AddedRegion region) {
        CityWeatherExperienceFragment fragment = new CityWeatherExperienceFragment();
        Bundle args = new Bundle();
        args.putParcelable("argumennt_parcel_region", region);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * With a non-empty list, shows it, clears the error page, replaces the adapter data, scrolls
     * to the top and tells the callback. With null or empty models, an error is shown only when
     * fail is true.
     */
    private void refreshView(List<Object> models, boolean fail, int serivceCode) {
        if (models != null && models.size() > 0) { // 加载成功
            binding.cityWeatherList.setVisibility(View.VISIBLE);
            binding.cityWeatherList.setAddedRegion(region);
            binding.errorPageView.reset();
            adapter.setData(models);
            binding.cityWeatherList.scrollToPosition(0);
            if (callback != null) {
                callback.onWeatherRefreshed(region, 0);
            }
        } else {
            DebugLogUtil.log(TAG, "refreshView.." + fail + "serivceCode" + serivceCode);
            if (fail) {
                // With no network (-1), the not-connected message takes priority over any service
                // code.
                if (NetworkUtils.getNetworkType(getContext()) == -1) {
                    showMessage("网络未连接，请检查网络设置", R.drawable.ic_network_error);
                } else {
                    // Code 2001 gets the "no weather for this area" message. Any other code,
                    // including the 10000 passed for a null result, gets "load failed, tap to
                    // retry".
                    if (serivceCode == 2001) {
                        showMessage("暂时无法获取当前地区天气 ", R.drawable.ic_no_weather);
                    } else {
                        showMessage("加载失败，点击重试 ", R.drawable.ic_loading_failed);
                    }
                }
            }
        }
    }

    /**
     * 进入app，加载上次数据，如果超过5分钟，再刷新一次
     */
    private void reloadIfStale() {
        if (region == null) {
            return;
        }

        DebugLogUtil.logInfo(TAG, "reloadDataFromNetIfNeed...lastUpdateTime=" + region.lastUpdateTime);
        // 5*60*1000 = 300000 ms. For example, a region updated 200000 ms ago is left alone, while
        // one updated 400000 ms ago is fetched again; a detached fragment skips the fetch.
        if (getContext() != null && System.currentTimeMillis() - region.lastUpdateTime > 5 * 60 * 1000) {//超过5分钟就刷新
            fetchNowWeather();
        }
    }


    /**
     * 显示错误条
     */
    private void showMessage(String msg, int drawableId) {
        // Hides the list so that only the error view is visible; its retry is bound to
        // onRetryClick.
        binding.cityWeatherList.setVisibility(View.GONE);
        binding.errorPageView.show(msg, drawableId, this::onRetryClick);
    }

    private void showLaunchNotification() {
        // Only the first region (position 0) shows the launch notification, and only once it has
        // saved weather for today.
        if (region.position != 0 || TextUtils.isEmpty(region.todayWeather)) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        AppLaunchNotificationHelper notificationHelper = new AppLaunchNotificationHelper(context);
        notificationHelper.showNotification(region);
    }


    // 上传第一个地区的 code
    private void updateFirstRegionCode() {
        if (region == null) {
            return;
        }

        // Only the first region's code is reported.
        if (region.position != 0 || TextUtils.isEmpty(region.code)) {
            return;
        }

        String newCode = region.code;
        // The code last sent is kept in preferences, so the same code is reported once, until the
        // first region's code changes.
        String lastCode = PreferenceHelper.getString2("last_first_region_code", "");
        if (lastCode.equals(newCode)) {
            return;
        }

        // The push registration id identifies the device alongside the code, the located flag and
        // the county.
        String deviceToken = PushAgent.getInstance(getContext()).getRegistrationId();
        viewModel.updateRegion(deviceToken, newCode, region.located, region.getCounty());

        // Saved right after updateRegion returns, without waiting for any result.
        PreferenceHelper.putStringApplied("last_first_region_code", newCode);
        DebugLogUtil.logDebug(TAG, "update last " + lastCode + ", new " + newCode);
    }


    /**
     * Builds up to two modules from the same weather, region, forecast list and update time: mode
     * 14 when current data exists and mode 2 when today's data exists. If weather has neither, the
     * list is empty, which refreshView treats like null.
     */
    private List<Object> buildWeatherModules() {
        if (weather == null) {
            return null;
        }
        final List<Object> weatherModuleList = new ArrayList<>();

        if (weather != null && weather.getCurrent() != null) {
            WeatherData weatherData = new WeatherData();
            weatherData.setNowWeather(weather);
            weatherData.setAddedRegion(region);
            weatherData.setForecast15Days(dayWeatherList);
            weatherData.setUpdateTime(region.dbLastUpdateTime);
            weatherData.setMode(14);
            weatherModuleList.add(weatherData);
        }
        if (weather != null && weather.getToday() != null) {
            WeatherData weatherData = new WeatherData();
            weatherData.setNowWeather(weather);
            weatherData.setAddedRegion(region);
            weatherData.setForecast15Days(dayWeatherList);
            weatherData.setUpdateTime(region.dbLastUpdateTime);
            weatherData.setMode(2);
            weatherModuleList.add(weatherData);
        }
        return weatherModuleList;
    }

    /**
     * 获取当前天气
     */
    private void fetchNowWeather() {
        // The spinner is stopped only by fetch15DayWeather's delayed runnable.
        binding.swipeRefreshLayout.setRefreshing(true);
        RegionWeatherModel.getInstance().requestCurrentWeather(region, new CallbackRunnable<JsonResult2<NowWeather>>() {
            @Override
            public void call(@Nullable JsonResult2<NowWeather> result) {
                // Only a result with current data replaces weather. Any other outcome still goes
                // on to the forecast request, so the chain always ends in fetch15DayWeather.
                if (result != null && result.data != null && result.data.getCurrent() != null) {
                    //获取数据成功，更新时间
                    region.lastUpdateTime = System.currentTimeMillis();
                    region.dbLastUpdateTime = System.currentTimeMillis();
                    weather = result.data;


                    Type type1 = new TypeToken<NowWeather>() {
                    }.getType();
                    // Serialized in the same form that loadArguments parses from todayWeather on
                    // the next start.
                    String todayWeather = new GsonBuilder().create().toJson(result.data, type1);
                    DebugLogUtil.log(TAG, "getSelectedRegionWeather..." + todayWeather);
                    region.setTodayWeather(todayWeather);
                    RegionWeatherModel.getInstance().saveRegion(region, null);
                }

                fetch15DayWeather();
            }
        });
    }

    /**
     * 获取15天天气
     */
    private void fetch15DayWeather() {


        // Ends the refresh chain: it rebuilds the view from whatever weather and forecast are held
        // now, whether or not either request succeeded.
        RegionWeatherModel.getInstance().request15DayWeather(region, new CallbackRunnable<JsonResult2<List<Weather15DayBean>>>() {
            @Override
            public void call(@Nullable JsonResult2<List<Weather15DayBean>> result) {

                // A null or empty forecast keeps the earlier list and skips the save.
                if (result != null && result.data != null && !result.data.isEmpty()) {
                    dayWeatherList.clear();
                    dayWeatherList.addAll(result.data);

                    Type type1 = new TypeToken<List<Weather15DayBean>>() {
                    }.getType();
                    String selectedRegion15DayWeather = new GsonBuilder().create().toJson(result.data, type1);
                    DebugLogUtil.log(TAG, "SelectedRegion15DayWeather..." + selectedRegion15DayWeather);
                    region.setFiftyWeather(selectedRegion15DayWeather);
                    region.weather15Days = dayWeatherList;
                    DebugLogUtil.log(TAG, " currentRegion.mWeather15DayBeanList..."
                            + region.weather15Days);
                    RegionWeatherModel.getInstance().saveRegion(region, null);
                }

                List<Object> weatherModules = buildWeatherModules();
                // fail=true here, so if no modules can be built the error page appears. A null
                // result passes 10000, which shows the generic retry message.
                refreshView(weatherModules, true, result == null ? 10000 : result.code);
                Runnable stopRunnable = this::stopRefreshing;
                // Stops the spinner 500 ms after the view is redrawn.
                binding.swipeRefreshLayout.postDelayed(stopRunnable, 500);
                // The notification and the region-code report run after every refresh, successful
                // or not, and each checks for the first region itself.
                showLaunchNotification();
                updateFirstRegionCode();

            }

            private void stopRefreshing() {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * The callback gets onWeatherRefreshed after each non-empty redraw and onRegionChanged for
     * top-margin changes.
     */
    public void setCallback(CityWeatherFragment.CityWeatherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTopMarginChanged(AddedRegion region, int margin) {
        if (callback != null) {
            callback.onRegionChanged(region, margin);
        }
    }

    @Override
    public void onDirectionChanged(int direction) {
        // Only direction 1 is reported.
        if (pendingSlideEvent && direction == 1) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "Page_sliding");
            pendingSlideEvent = false;
        }
    }

    @Override
    public void onInChildZoneChanged(boolean isIn) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.log(TAG, "onCreateView..." + this.hashCode());
        binding = ExperienceFragmentCityWeatherBinding.inflate(inflater, container, false);
        // Scoped to the activity, so this ViewModel instance is shared with other fragments of the
        // same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // initViews must run first, because loadArguments draws through the adapter it creates.
        initViews();
        loadArguments();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLogUtil.log(TAG, "onDestroy..." + "region" + this.hashCode() + region.location);
        // Removes this fragment from the list's scroll and touch listeners.
        binding.cityWeatherList.setOuterRecyclerViewScrollChange(null);
        binding.cityWeatherList.setTouchMoveListener(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Pull-down runs the same chain as retry.
        DebugLogUtil.log(TAG, "onRefresh..." + this.hashCode());
        fetchNowWeather();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Staleness is checked on every resume, not only on the first one.
        reloadIfStale();
        DebugLogUtil.log(TAG, "onResume...currentRegion" + this.hashCode() + region.location + "city=" + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLogUtil.log(TAG, "onStop...currentRegion" + this.hashCode() + region.location + "city=" + this);
    }

}
