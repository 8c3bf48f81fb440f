/*
 * Shows air quality for one saved region whose id arrives as an intent extra. onCreate sets up
 * data binding, subscribes to the view model's region LiveData and then asks it to load the
 * region. Each region it emits is parsed from its cached today-weather JSON, and its AQI is either
 * shown at once or fetched first. Plate ads load once, on the first resume, unless no-ad mode is
 * on. Their ids are collected in adIds and passed to the ad manager on resume, pause and destroy.
 */
package com.smart.app.jijia.weather.air;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.AirActivityAirQualityBinding;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdManager;

import app.activeupload.EventReporter;
import app.launch.CallbackRunnable;
import app.launch.MainTabs;
import app.weather.ad.AppConfigManager;
import app.weather.ad.RegionWeatherModel;
import app.weather.model.AqiData;
import app.weather.net.JsonResult2;
import reward.NoAdManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AirQualityActivity extends BaseActivity {
    private AirActivityAirQualityBinding binding;
    private AirQualityViewModel viewModel;
    private CommonLoadingAdHelper adLoader;
    private static final String TAG = "AirQualityActivity";
    private boolean shouldLoadPlateAd = true;
    /**
     * Filled only in loadPlateAds; the same list goes to the ad manager's resume, pause and
     * destroy calls.
     */
    List<String> adIds = new ArrayList<>();

    private void requestRegionFromIntent() {
        // A value of -1 means the extra is absent, and then no region is requested from this path.
        final long airRegionId = getIntent().getLongExtra("airRegionId", -1);
        if (airRegionId != -1) {
            viewModel.loadRegion(String.valueOf(airRegionId));
        }
    }

    /**
     * Launch helper. The id travels as the "airRegionId" long extra, which requestRegionFromIntent
     * reads back and turns into a string for the view model.
     */
    public static void start(Context context, long regionId) {
        final Intent intent = new Intent(context, AirQualityActivity.class);
        intent.putExtra("airRegionId", regionId);
        context.startActivity(intent);
    }

    /**
     * Sends one AQI value to the bound layout, to the air-quality view with its top part hidden,
     * and to the dashboard.
     */
    private void showAirQuality(AqiData airQuality) {
        binding.setAirData(airQuality);
        binding.airQualityView.setAirQuality(airQuality);
        binding.airQualityView.setTopVisiblity(View.GONE);
        binding.dashboardView.setAir(airQuality);
    }

    private void updateAirQuality(AddedRegion region) {
        // A null region reports an event and shows a toast, and the current bindings stay as they
        // are.
        if (region == null) {
            EventReporter.onEvent("weather exception");
            ToastUtils.showToast(this, "未获取到天气情况，请稍后再试", Toast.LENGTH_SHORT);
            return;
        }
        binding.setRegion(region);
        binding.regionName.setSelected(true);

        // The region caches today's weather as JSON. If Gson yields null, the code takes the same
        // path as a missing AQI block and fetches current weather.
        NowWeather todayWeather = new Gson().fromJson(region.getTodayWeather(), NowWeather.class);
        NowWeather.AQIInfo aqi = todayWeather == null ? null : todayWeather.getAqiInfo();
        if (aqi == null) {
            // No cached AQI: fetch the current weather, save it to the region and show its AQI
            RegionWeatherModel.getInstance().requestCurrentWeatherAfterInit(region, new CallbackRunnable<JsonResult2<NowWeather>>() {
                @Override
                public void call(@Nullable JsonResult2<NowWeather> nowWeatherJsonResult) {
                    // Only a response that carries current conditions is applied. Any other
                    // result, including a null callback argument, leaves the screen without an
                    // AQI.
                    if (nowWeatherJsonResult != null && nowWeatherJsonResult.data != null
                            && nowWeatherJsonResult.data.getCurrent() != null) {
                        // Both timestamps are set to now, so the region is recorded as freshly
                        // updated.
                        region.lastUpdateTime = System.currentTimeMillis();
                        region.dbLastUpdateTime = System.currentTimeMillis();
                        region.nowWeather = nowWeatherJsonResult.data;

                        // The fetched weather is serialised back into the region's JSON before
                        // saving, so a later parse of getTodayWeather finds this AQI without a
                        // request.
                        Type nowWeatherType = new TypeToken<NowWeather>() {
                        }.getType();
                        Gson requestedGson = new GsonBuilder().create();
                        String result = requestedGson.toJson(nowWeatherJsonResult.data, nowWeatherType);
                        DebugLogUtil.log(TAG, "getSelectedRegionWeather..." + result);
                        region.setTodayWeather(result);
                        RegionWeatherModel.getInstance().saveRegion(region, null);

                        NowWeather.AQIInfo todayAqi = region.nowWeather.getAqiInfo();
                        // Weather with no AQI block is still saved, but nothing is shown.
                        if (todayAqi == null) {
                            return;
                        }
                        AqiData data = new AqiData();
                        data.aqiInfo = todayAqi;
                        data.setText(todayAqi.getDesc());
                        data.setValue(todayAqi.getAqi());
                        showAirQuality(data);
                    }
                }
            });
        }else{
            // Cached branch: the AQI is wrapped with its description text and numeric value, and
            // no network call is made.
            AqiData data = new AqiData();
            data.aqiInfo = aqi;
            data.setText(aqi.getDesc());
            data.setValue(aqi.getAqi());

            showAirQuality(data);
        }
    }

    private void loadPlateAd(String adId, String layout, Float aspectRatio, ViewGroup adContainer, String plateId) {
        // A blank ad id means the plate has no ad configured, so no loader call is made for it.
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        AdLoading loading = new AdLoading(adId, plateId, layout, aspectRatio);
        adLoader.loadAd(this, adContainer, loading, 12, 15, null, false);
    }

    private void loadPlateAds() {
        AppConfigManager configManager = AppConfigManager.getInstance();
        // With no plate config, no ads load and adIds stays empty, so the lifecycle calls receive
        // an empty list.
        if (configManager.getPlateAdConfig() == null) {
            return;
        }
        List<PlateAdConfigBean.PlateAdCofig> aqiPlateAdCofigList = configManager.getPlateAdConfig().getAqiPlateAdCofigList();
        DebugLogUtil.log(TAG, "loadPlateAdIfNeed" + aqiPlateAdCofigList);
        if (aqiPlateAdCofigList.isEmpty()) return;
        // The plate id picks the container: aqi_p1 goes to the AQI ad slot, aqi_p2 to the root
        // layout and aqi_p3 to the suggestion slot. Any other id is neither loaded nor tracked.
        // Two configs with the same plate id each get their own load call into the same container.
        for (PlateAdConfigBean.PlateAdCofig config : aqiPlateAdCofigList) {
            if (config.getPlateId().equals("aqi_p1")) {
                adIds.add(config.adId);
                loadPlateAd(config.adId, config.getNativeAdLayout(), config.getAspectRatio(), binding.aqiAdContainer, config.getPlateId());
            }else if (config.getPlateId().equals("aqi_p2")) {
                adIds.add(config.adId);
                loadPlateAd(config.adId, config.getNativeAdLayout(), config.getAspectRatio(), binding.rootLayout, config.getPlateId());
            }else if (config.getPlateId().equals("aqi_p3")) {
                adIds.add(config.adId);
                loadPlateAd(config.adId, config.getNativeAdLayout(), config.getAspectRatio(), binding.suggestAdContainer, config.getPlateId());
            }
        }
    }

    public void openIntroduction() {
        // Records a click on the AQI module of this page, then opens the index introduction
        // screen.
        EventReporter.onEvent("model_click", DataMap.create().putString("page", "airquality").putString("modelName", "nowWeatherAqi"));
        final Intent intent = new Intent(this, AirQualityIndexIntroductionActivity.class);
        startActivity(intent);
    }

    public void observeRegion() {
        // The observer is bound to this activity's lifecycle, so LiveData delivers values only
        // while the activity is at least started and removes the observer on destroy.
        viewModel.getRegionLiveData().observe(this, region -> {
            updateAirQuality(region);
        });
    }

    @Override
    protected ViewGroup getContentRootView() {
        // The title layout serves as both the content root and the ad container for the base
        // activity.
        return binding.titleLayout;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return binding.titleLayout;
    }

    @Override
    protected boolean shouldControlTts() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupSplashWindow();
        setLightStatusBar(false);
        adLoader = new CommonLoadingAdHelper();

        binding = DataBindingUtil.setContentView(this, R.layout.air_activity_air_quality);
        // The no-ad flag is read once, here. shouldLoadPlateAd then allows only a single load in
        // onResume.
        if (NoAdManager.getInstance().isNoAd()) {
            shouldLoadPlateAd = false;
        } else {
            shouldLoadPlateAd = true;
        }
        binding.setActivity(this);
        // ViewModelProvider keeps one view model across configuration changes. After a recreation
        // the observer is registered again and the region is queried again from the intent.
        viewModel = new ViewModelProvider(this).get(AirQualityViewModel.class);
        observeRegion();
        requestRegionFromIntent();
        MainTabs.styleTitle(binding.titleView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ads for every id tracked on this screen.
        JJAdManager.getInstance().onDestroy(adIds, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JJAdManager.getInstance().onPause(adIds, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.log(TAG, "onResume");
        // The flag is cleared right after loading, so later resumes do not request the plates
        // again; only the ad manager's resume call repeats.
        if (shouldLoadPlateAd) {
            loadPlateAds();
            shouldLoadPlateAd = false;
        }
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "airQuality"));
        JJAdManager.getInstance().onResume(adIds, this);
    }
}
