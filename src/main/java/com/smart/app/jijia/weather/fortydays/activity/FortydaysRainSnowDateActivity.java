/*
 * Shows the rainy and snowy days from the 40-day forecast as a vertical list, with an optional
 * plate ad at the end. onCreate inflates the binding, parseIntent reads the forecast list from the
 * intent, and initView builds the list through buildWeatherList and hands it to a
 * FortydaysModulesAdapter. The plate id "w40_rain_2" is matched against the app's ad config in
 * three places: building the list, getAdIds, and onDestroy.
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
import androidx.recyclerview.widget.RecyclerView;

import app.activeupload.EventReporter;
import app.weather.ad.AppConfigManager;
import app.weather.data.WeatherData;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.ActivityRainSnowTempBinding;
import com.smart.app.jijia.weather.fortydays.FortydaysModulesAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;
import com.smart.system.advertisement.JJAdManager;

import app.ads2.AdItem;

import reward.NoAdManager;

import java.util.ArrayList;
import java.util.List;

public class FortydaysRainSnowDateActivity extends BaseActivity {
    /**
     * Replaced in parseIntent by the intent extra; it becomes null when the extra is missing, and
     * buildWeatherList checks for that.
     */
    private List<Weather40DayBean> weather40DayList = new ArrayList<>();//四十日预报趋势数据

    /**
     * Inflated first in onCreate, because initView and getAdContainer both read views from it.
     */
    private ActivityRainSnowTempBinding rainSnowBinding;
    /**
     * Must run after parseIntent, since the list handed to the adapter is built from
     * weather40DayList.
     */
    private void initView() {
        rainSnowBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // 设置RecyclerView的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rainSnowBinding.recyclerView.setLayoutManager(layoutManager);

        BaseMultiItemAdapter adapter = new FortydaysModulesAdapter(this);
        adapter.setRecyclerView(rainSnowBinding.recyclerView);
        rainSnowBinding.recyclerView.setAdapter(adapter);
        rainSnowBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<Object> objectList = buildWeatherList(true);
        // If nothing was built, the adapter gets no data at all; otherwise the list is reset to
        // its first row.
        if(objectList.size()>0){
            DebugLogUtil.log("FortydaysHighTemDateAct", "refreshView..." + "weatherList.." + objectList.size() + "..." + objectList.get(0));
            adapter.setData(objectList);
            rainSnowBinding.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * A null intent leaves the field at its initial empty list, so the screen opens with no rows.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            weather40DayList= (List<Weather40DayBean>)intent.getSerializableExtra("fortyRainSnowData");
        }

        DebugLogUtil.log("FortydaysHighTemDateAct", "mWeather40DayBeanList--" +weather40DayList);
    }

    private void initExtra() {

    }

    /**
     * Adds one AdItem for each config entry whose plate id matches and whose ad id is non-empty,
     * so duplicate config entries give duplicate ads. A missing config adds nothing.
     */
    private void addPlateAd(List<Object> homeWeatherList, String plateId) {
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> adCofigList = AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig adCofig : adCofigList) {
                if (adCofig.getPlateId().equals(plateId) && !TextUtils.isEmpty(adCofig.getAdId())) {
                    AdItem item = new AdItem(adCofig.getAdId(), 2, plateId, adCofig.getNativeAdLayout(), adCofig.getAspectRatio());
                    item.plateAd = true;
                    homeWeatherList.add(item);
                }
            }
        }
    }

    /**
     * Wraps each qualifying day in its own WeatherData with load status 7 and returns those items
     * in forecast order. For example, 40 days with 3 rainy ones and one matching ad config entry
     * give 4 items, with the ad last.
     */
    private List<Object> buildWeatherList(boolean showAd) {
        List<Object> weatherDataList = new ArrayList<>();
        // 添加天气数据
        if (weather40DayList != null &&weather40DayList.size()>0) {
            for (int i = 0; i <  weather40DayList.size(); i++) {
                DebugLogUtil.log("FortydaysHighTemDateAct", "mWeather40DayBeanList.get(i).getDayTemperature()" + weather40DayList.get(i).getDayTemperature());
                // A day qualifies when either its day code or its night code counts as rain or
                // snow.
                if(WeatherTypeUtil.isRainOrSnowCode(weather40DayList.get(i).getDayWeatherCode())||WeatherTypeUtil.isRainOrSnowCode(weather40DayList.get(i).getNightWeatherCode())){
                    WeatherData data = new WeatherData();
                    data.setToday(weather40DayList.get(i));
                    data.setLoadStatus(7);
                    weatherDataList.add(data);
                }

            }

            // The ad is appended after all days, and only when the source list was non-empty. With
            // no rainy days but a non-empty forecast, the result is the ad alone.
            if (!NoAdManager.getInstance().isNoAd()) {
                addPlateAd(weatherDataList, "w40_rain_2");
            }
        }
        DebugLogUtil.log("FortydaysHighTemDateAct", "rebuiltNowData..." + "weatherDataList..." + weatherDataList.size());
        return weatherDataList;
    }

    /**
     * Collects ad ids for the "w40_rain_2" plate from the same config that addPlateAd reads.
     */
    @Override
    protected List<String> getAdIds() {
        List<String> adIDList = new ArrayList<>();
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> adCofigList = AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig adCofig : adCofigList) {
                if (adCofig.getPlateId().equals("w40_rain_2")) {
                    adIDList.add(adCofig.getAdId());
                }
            }
        }
        DebugLogUtil.log("FortydaysHighTemDateAct", "adIDList" + adIDList.size());
        return adIDList;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return rainSnowBinding.contentRoot;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();
        setLightStatusBar(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        // Inflating and setting the content view must precede parseIntent and initView, which need
        // both the binding and the data.
        rainSnowBinding = ActivityRainSnowTempBinding.inflate(getLayoutInflater());
        setContentView(rainSnowBinding.getRoot());
        parseIntent(getIntent());
        initView();
        initExtra();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gathers the same plate ad ids as getAdIds and passes them with this activity to
        // JJAdManager.onDestroy after the base teardown.
        List<String> adIDList = new ArrayList<>();
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> adCofigList = AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig adCofig : adCofigList) {
                if (adCofig.getPlateId().equals("w40_rain_2")) {
                    adIDList.add(adCofig.getAdId());
                }
            }
        }
        DebugLogUtil.log("FortydaysHighTemDateAct", "adIDList" + adIDList.size());
        JJAdManager.getInstance().onDestroy(adIDList, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, so returning to this screen counts as another exposure.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "rainSnowDates"));
    }
}
