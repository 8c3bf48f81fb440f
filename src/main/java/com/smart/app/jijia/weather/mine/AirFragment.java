/*
 * Shows air quality for the region selected in the activity-scoped MainViewModel and loads up to
 * three ad plates into the page. onViewCreated decides whether ads are needed, subscribes to the
 * selected region and styles the title. onResume loads the plates once and reports a page
 * exposure. Each region update renders AQI from the region's cached today-weather JSON. When that
 * JSON has no AQI, it fetches current weather, writes it back into the region and renders from the
 * response.
 */
package com.smart.app.jijia.weather.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.air.AirQualityIndexIntroductionActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.AirFragmentAirQualityBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.system.advertisement.JJAdManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.activeupload.EventReporter;
import app.launch.CallbackRunnable;
import app.launch.MainTabs;
import app.weather.ad.AppConfigManager;
import app.weather.ad.RegionWeatherModel;
import app.weather.model.AqiData;
import app.weather.net.JsonResult2;
import reward.NoAdManager;

public class AirFragment extends BaseFragment {
    private AirFragmentAirQualityBinding binding;

    private MainViewModel viewModel;

    /**
     * onViewCreated sets this again for each new view, to false in no-ad mode and true otherwise.
     * onResume, which runs later, loads the plates and then clears it.
     */
    private boolean needsPlateAdLoad = true;
    private CommonLoadingAdHelper adLoader;
    /**
     * Ids of the plates requested so far, handed to JJAdManager on every resume. loadPlateAds
     * appends to this list without clearing it.
     */
    List<String> adIds = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One helper per fragment instance, reused when the view is recreated.
        adLoader = new CommonLoadingAdHelper();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AirFragmentAirQualityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.debug("AirQualityActivity", "onResume");
        // After the first load only the exposure report and the ad manager's resume run on later
        // resumes.
        if(needsPlateAdLoad){
            loadPlateAds();
            needsPlateAdLoad = false;
        }
        EventReporter.onEvent("page_exp", DataMap.create().putString("page","airQuality"));
        JJAdManager.getInstance().onResume(adIds, getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(NoAdManager.getInstance().isNoAd()){
            needsPlateAdLoad = false;
        } else {
            needsPlateAdLoad = true;
        }
        binding.setFragment(this);

        // Scoped to the host activity, so the selected region is shared with the activity's other
        // fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        observeRegion();
        onSetupLayout();
        MainTabs.styleTitle(binding.titleView);
    }

    private void onSetupLayout() {

    }

    /**
     * Reports a click tagged with the page and model name, then opens the AQI introduction screen.
     */
    public void onModelClick(){
        EventReporter.onEvent("model_click", DataMap.create().putString("page","airquality").putString("modelName", "nowWeatherAqi"));
        startActivity(new Intent(getActivity(), AirQualityIndexIntroductionActivity.class));
    }

    public void observeRegion(){
        // Observing with the view's lifecycle owner stops updates when the view is destroyed; a
        // new view receives the latest region again.
        viewModel.getSelectedRegion().observe(getViewLifecycleOwner(), region -> loadAirQuality(region));
    }

    /**
     * The same AqiData feeds the binding variable, the detail view (with its top part hidden) and
     * the dashboard gauge.
     */
    private void showAirQuality(AqiData data) {
        binding.setAirInfo(data);
        //指数附近-空气质量
        binding.airDetailView.setAirQuality(data);
        binding.airDetailView.setTopVisiblity(View.GONE);
        //指数附近-空气质量-图形
        binding.dashboardView.setAir(data);
    }

    private void loadAirQuality(AddedRegion region){
        // A null region reports an exception event, shows a retry-later toast and renders nothing.
        if (region == null){
            EventReporter.onEvent("weather exception");
            ToastUtils.showToast(getActivity(), "未获取到天气情况，请稍后再试", Toast.LENGTH_SHORT);
            return;
        }
        binding.setRegion(region);
        binding.regionName.setSelected(true);

        // Gson returns null for a null JSON string, so a region with no cached weather takes the
        // fetch path, just as one without AQI does.
        NowWeather nowWeather = new Gson().fromJson(region.getTodayWeather(), NowWeather.class);
        NowWeather.AQIInfo aqiInfo = nowWeather == null ? null : nowWeather.getAqiInfo();
        if(aqiInfo == null){
            RegionWeatherModel.getInstance().requestCurrentWeatherAfterInit(region, new CallbackRunnable<JsonResult2<NowWeather>>() {
                @Override
                public void call(@Nullable JsonResult2<NowWeather> rs) {
                    // Only a response with data and a current block is used; anything else leaves
                    // the view unchanged.
                    if (rs != null && rs.data != null && rs.data.getCurrent() != null) {
                        // Both timestamps, the in-memory weather and the serialized todayWeather
                        // are updated and saved. A later visit to this region can then render from
                        // the cache without fetching.
                        region.lastUpdateTime = System.currentTimeMillis();
                        region.dbLastUpdateTime = System.currentTimeMillis();
                        region.nowWeather = rs.data;
                        Type type = new TypeToken<NowWeather>() {
                        }.getType();
                        Gson g = new GsonBuilder().create();
                        String json = g.toJson(rs.data, type);

                        DebugLogUtil.debug("AirQualityActivity", "getSelectedRegionWeather..." + json);

                        region.setTodayWeather(json);
                        RegionWeatherModel.getInstance().saveRegion(region, null);

                        NowWeather.AQIInfo aqiInfo = region.nowWeather.getAqiInfo();
                        // The region has already been saved at this point, even when the fresh
                        // weather has no AQI; in that case nothing is rendered.
                        if (aqiInfo == null) {
                            return;
                        }
                        final AqiData airQuality = new AqiData();
                        airQuality.aqiInfo = aqiInfo;
                        airQuality.setText(aqiInfo.getDesc());
                        airQuality.setValue(aqiInfo.getAqi());

                        showAirQuality(airQuality);
                    }
                }
            });
        } else {
            final AqiData airQuality = new AqiData();
            airQuality.aqiInfo = aqiInfo;
            airQuality.setText(aqiInfo.getDesc());
            airQuality.setValue(aqiInfo.getAqi());
            showAirQuality(airQuality);
        }
    }

    /**
     * Plates with no ad id are skipped. Otherwise the id, tag, layout and aspect ratio go into an
     * AdLoading that loads into the given container.
     */
    private void loadPlateAd(String adId, String layout, Float ratio, ViewGroup container, String tag) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }

        AdLoading adLoading = new AdLoading(adId, tag, layout, ratio);
        adLoader.loadAd(getActivity(), container, adLoading, 12, 15, null, false);
    }

    /**
     * Returns early when there is no plate config or the AQI list is empty. Plate ids aqi_p1,
     * aqi_p2 and aqi_p3 each go to their own container and have their ad id recorded; other plate
     * ids are ignored.
     */
    private void loadPlateAds() {
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        if (appConfigManager.getPlateAdConfig() == null) {
            return;
        }

        List<PlateAdConfigBean.PlateAdCofig> configList = appConfigManager.getPlateAdConfig().getAqiPlateAdCofigList();
        DebugLogUtil.debug("AirQualityActivity", "loadPlateAdIfNeed" + configList);
        if (configList.isEmpty()) {
            return;
        }

        for (PlateAdConfigBean.PlateAdCofig config : configList) {
            if (config.getPlateId().equals("aqi_p1")) {
                adIds.add(config.adId);
                loadPlateAd(config.adId, config.getNativeAdLayout(), config.getAspectRatio(), binding.aqiAdContainer, config.getPlateId());
            } else if (config.getPlateId().equals("aqi_p2")) {
                adIds.add(config.adId);
                loadPlateAd(config.adId, config.getNativeAdLayout(), config.getAspectRatio(), binding.adContainer, config.getPlateId());
            } else if (config.getPlateId().equals("aqi_p3")) {
                adIds.add(config.adId);
                loadPlateAd(config.adId, config.getNativeAdLayout(), config.getAspectRatio(), binding.suggestAdContainer, config.getPlateId());
            }
        }
    }
}
