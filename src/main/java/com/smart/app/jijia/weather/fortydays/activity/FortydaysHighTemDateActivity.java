/*
 * Shows the days of a forty-day forecast whose day temperature is 35 or more as a vertical list,
 * followed by plate ads. The day list arrives as a serializable intent extra, which onCreate reads
 * before initView filters it in buildWeatherList. Each kept day is wrapped in a WeatherData of
 * view type 7 and handed to FortydaysModulesAdapter. Ad ids for the plate "w40_tem_high_2" are
 * looked up in the app config, both to add ad rows and, on destroy, to release those ads through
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
import com.smart.app.jijia.weather.databinding.ActivityHighTempBinding;
import com.smart.app.jijia.weather.fortydays.FortydaysModulesAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;
import com.smart.system.advertisement.JJAdManager;
import app.activeupload.EventReporter;
import app.weather.ad.AppConfigManager;
import app.weather.data.WeatherData;
import app.ads2.AdItem;
import reward.NoAdManager;

import java.util.ArrayList;
import java.util.List;

public class FortydaysHighTemDateActivity extends BaseActivity {
    /**
     * Set in onCreate before initView runs, and every view access goes through it.
     */
    private ActivityHighTempBinding binding;
    private MyGridAdapter gridAdapter = null;
    private int selectedIndex = 0;
    /**
     * Starts empty, so with no intent it stays empty rather than null; parseIntent can still
     * replace it with null when the extra is missing.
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
        // If the forecast has days but none reaches 35, the list holds only the ad rows. If
        // nothing was built, setData is not called and the list stays blank.
        if (newItemList.size() > 0) {
            DebugLogUtil.debug("FortydaysHighTemDateAct", "refreshView...weatherList.." + newItemList.size() + "..." + newItemList.get(0));
            modulesAdapter.setData(newItemList);
            binding.recyclerView.scrollToPosition(0);
        }
    }

    private void setupDefaults() {
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            // An absent extra yields null here, and buildWeatherList treats null like an empty
            // list.
            weatherList = (List<Weather40DayBean>) intent.getSerializableExtra("fortyHighTempData");
        }
        DebugLogUtil.debug("FortydaysHighTemDateAct", "mWeather40DayBeanList--" + weatherList);
    }

    //构建平铺广告视图
    private void addPlateAds(List<Object> list, String plateId) {
        // Nothing is added when the config or its forty-day plate list is missing.
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                // Every config entry with this plate id and a non-empty ad id adds its own row, so
                // two matching entries give two ad rows.
                if (item.getPlateId().equals(plateId)) {
                    if (!TextUtils.isEmpty(item.getAdId())) {
                        AdItem ma = new AdItem(item.getAdId(), 2, plateId, item.getNativeAdLayout(), item.getAspectRatio());
                        // Marking the ad as lower half makes the adapter give it view type 11 and
                        // the holder created for that type.
                        ma.lowerHalf = true;
                        list.add(ma);
                    }
                }
            }
        }
    }

    private List<Object> buildWeatherList(boolean refresh) {
        List<Object> weatherDataList = new ArrayList<>();
        // Ads are added only when there is at least one forecast day, so an empty or missing list
        // produces no rows at all.
        if (weatherList != null && weatherList.size() > 0) {
            for (int i = 0; i < weatherList.size(); i++) {
                DebugLogUtil.debug("FortydaysHighTemDateAct", "mWeather40DayBeanList.get(i).getDayTemperature()" + weatherList.get(i).getDayTemperature());
                // The bound is inclusive: "35" is kept and "34" is skipped. A temperature string
                // that is not an integer makes parseInt throw NumberFormatException.
                if (Integer.parseInt(weatherList.get(i).getDayTemperature()) >= 35) {
                    WeatherData data1 = new WeatherData();
                    data1.setToday(weatherList.get(i));
                    // Load status 7 is the view type the adapter maps to HighTemViewHolder.
                    data1.setLoadStatus(7);
                    weatherDataList.add(data1);
                }
            }

            // Ad rows are left out when the no-ad state is on.
            if (!NoAdManager.getInstance().isNoAd()) {
                addPlateAds(weatherDataList, "w40_tem_high_2");//构建下半部分平铺广告
            }
        }
        DebugLogUtil.debug("FortydaysHighTemDateAct", "rebuiltNowData...weatherDataList..." + weatherDataList.size());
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
                if (item.getPlateId().equals("w40_tem_high_2")) {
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
        binding = ActivityHighTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // parseIntent has to run before initView, which builds the rows from weatherList.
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
                if (item.getPlateId().equals("w40_tem_high_2")) {
                    ids.add(item.getAdId());
                }
            }
        }
        JJAdManager.getInstance().onDestroy(ids, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view on every resume, not only when the page is first created.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "highTempDate"));
    }
}
