/*
 * Shows the forecast days whose day temperature is 0 or below as a vertical list, followed by
 * plate ads. onCreate reads the day list from a serializable intent extra, then initView filters
 * it in buildWeatherList and passes WeatherData rows of view type 7 to FortydaysModulesAdapter.
 * That is the same row type the high-temperature page uses. Ad ids for the plate "w40_tem_low_2"
 * are read from the app config for the ad rows and again on destroy to release them through
 * JJAdManager.
 */
package com.smart.app.jijia.weather.fortydays.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.ActivityLowTempBinding;
import com.smart.app.jijia.weather.fortydays.FortydaysModulesAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.system.advertisement.JJAdManager;
import app.activeupload.EventReporter;
import app.weather.ad.AppConfigManager;
import app.weather.data.WeatherData;
import app.ads2.AdItem;
import reward.NoAdManager;

import java.util.ArrayList;
import java.util.List;

public class FortydaysLowTemDateActivity extends BaseActivity {

    /**
     * Assigned in onCreate before parseIntent and initView, which both rely on views or data set
     * up there.
     */
    private ActivityLowTempBinding binding;
    /**
     * Default empty list, replaced by the intent extra, which may be null when the extra is
     * absent.
     */
    private List<Weather40DayBean> weatherList = new ArrayList<Weather40DayBean>();

    private void initView() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(llm);
        BaseMultiItemAdapter modulesAdapter = new FortydaysModulesAdapter(this);
        modulesAdapter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(modulesAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<Object> newItemList = buildWeatherList(true);
        // When no day is at or below 0, only ad rows are shown; with nothing built, setData is not
        // called.
        if (newItemList.size() > 0) {
            DebugLogUtil.debug("FortydaysLowTemDateActivity", "refreshView...weatherList.." + newItemList.size() + "..." + newItemList.get(0));
            modulesAdapter.setData(newItemList);
            binding.recyclerView.scrollToPosition(0);
        }
    }

    private void setupDefaults() {
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            // A missing extra makes this null, and buildWeatherList returns an empty list for
            // null.
            weatherList = (List<Weather40DayBean>) intent.getSerializableExtra("fortyLowTempData");
        }
        DebugLogUtil.debug("FortydaysLowTemDateActivity", "mWeather40DayBeanList--" + weatherList);
    }

    //构建平铺广告视图
    private void addPlateAds(List<Object> list, String plateId) {
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                // Every config entry with this plate id and a non-empty ad id becomes its own ad
                // row.
                if (item.getPlateId().equals(plateId)) {
                    if (!TextUtils.isEmpty(item.getAdId())) {
                        AdItem ma = new AdItem(item.getAdId(), 2, plateId, item.getNativeAdLayout(), item.getAspectRatio());
                        // Lower-half ads become view type 11 in the adapter.
                        ma.lowerHalf = true;
                        list.add(ma);
                    }
                }
            }
        }
    }

    private List<Object> buildWeatherList(boolean refresh) {
        List<Object> weatherDataList = new ArrayList<>();
        // No forecast days means no ad rows either.
        if (weatherList != null && weatherList.size() > 0) {
            for (int i = 0; i < weatherList.size(); i++) {
                DebugLogUtil.debug("FortydaysLowTemDateActivity", "mWeather40DayBeanList.get(i).getDayTemperature()" + weatherList.get(i).getDayTemperature());
                // The bound is inclusive: "0" is kept and "1" is skipped; "-3" is kept. A
                // temperature that is not an integer string makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(weatherList.get(i).getDayTemperature()) <= 0) {
                    WeatherData data1 = new WeatherData();
                    data1.setToday(weatherList.get(i));
                    // Reuses load status 7, so cold days are drawn by the same HighTemViewHolder
                    // as hot days.
                    data1.setLoadStatus(7);
                    weatherDataList.add(data1);
                }
            }

            // Ad rows are left out when the no-ad state is on.
            if (!NoAdManager.getInstance().isNoAd()) {
                addPlateAds(weatherDataList, "w40_tem_low_2");//构建下半部分平铺广告
            }
        }
        DebugLogUtil.debug("FortydaysLowTemDateActivity", "rebuiltNowData...weatherDataList..." + weatherDataList.size());
        return weatherDataList;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return binding.container;
    }

    @Override
    protected List<String> getAdIds() {
        // Unlike addPlateAds, this also keeps entries whose ad id is empty.
        List<String> adIds = new ArrayList<>();

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                if (item.getPlateId().equals("w40_tem_low_2")) {
                    adIds.add(item.getAdId());
                }
            }
        }
        return adIds;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();
        setLightStatusBar(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        binding = ActivityLowTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must precede initView, which builds the rows from weatherList.
        parseIntent(getIntent());
        initView();
        setupDefaults();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Gathers the same plate's ad ids as getAdIds and passes them with this activity to the ad
        // manager's onDestroy.
        List<String> ids = new ArrayList<>();

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                if (item.getPlateId().equals("w40_tem_low_2")) {
                    ids.add(item.getAdId());
                }
            }
        }
        JJAdManager.getInstance().onDestroy(ids, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view each time the page resumes.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "lowTempDate"));
    }


}
