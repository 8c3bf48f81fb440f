/*
 * Lists the forecast days whose day temperature differs by 3 degrees or more from the day before,
 * each tagged with that change and followed by plate ads. The day list comes from a serializable
 * intent extra read in onCreate. buildWeatherList then compares each pair of neighbouring days,
 * wraps every qualifying later day in a WeatherData of view type 8 and hands the rows to
 * FortydaysModulesAdapter. Ad ids for the plate "w40_tem_indecrease_2" come from the app config,
 * both for the ad rows and for releasing them through JJAdManager on destroy.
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
import com.smart.app.jijia.weather.databinding.ActivityInDecreaseTempBinding;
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

//升温降温
public class FortydaysInDecreaseTemDateActivity extends BaseActivity {
    private ActivityInDecreaseTempBinding binding;
    /**
     * Starts empty, but parseIntent sets it to null when the extra is missing; buildWeatherList
     * handles both cases.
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
        // A forecast of a single day, or one with no large changes, leaves only the ad rows; with
        // nothing built, the adapter gets no data.
        if (newItemList.size() > 0) {
            DebugLogUtil.debug("FortydaysInDecreaseTemDateActivity", "refreshView...weatherList.." + newItemList.size() + "..." + newItemList.get(0));
            modulesAdapter.setData(newItemList);
            binding.recyclerView.scrollToPosition(0);
        }
    }

    private void setupDefaults() {
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            // An absent extra yields null here.
            weatherList = (List<Weather40DayBean>) intent.getSerializableExtra("fortyInDecreaseTempData");
        }
        DebugLogUtil.debug("FortydaysInDecreaseTemDateActivity", "mWeather40DayBeanList--" + weatherList);
    }

    //构建平铺广告视图
    private void addPlateAds(List<Object> list, String plateId) {
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                // Each matching config entry with a non-empty ad id adds one row, in config order.
                if (item.getPlateId().equals(plateId)) {
                    if (!TextUtils.isEmpty(item.getAdId())) {
                        AdItem ma = new AdItem(item.getAdId(), 2, plateId, item.getNativeAdLayout(), item.getAspectRatio());
                        // Lower-half ads get view type 11 in the adapter.
                        ma.lowerHalf = true;
                        list.add(ma);
                    }
                }
            }
        }
    }

    private List<Object> buildWeatherList(boolean refresh) {
        List<Object> weatherDataList = new ArrayList<>();
        // Ads are added only when there is at least one forecast day.
        if (weatherList != null && weatherList.size() > 0) {
            for (int i = 0; i < weatherList.size(); i++) {
                DebugLogUtil.debug("FortydaysInDecreaseTemDateActivity", "mWeather40DayBeanList.get(i).getDayTemperature()" + weatherList.get(i).getDayTemperature());
                Weather40DayBean bean = weatherList.get(i);
                Weather40DayBean bean1 = null;
                // The last day has no following day, so it never starts a comparison. The first
                // day is never listed, because a day appears only as the later side of a pair.
                if (i < weatherList.size() - 1) {
                    bean1 = weatherList.get(i + 1);
                }
                if (bean1 != null) {
                    // The difference is the later day minus the earlier one. Example: "20" then
                    // "24" gives 4 and is listed; "20" then "18" gives -2 and is skipped; "-1"
                    // then "-5" gives -4 and is listed. Non-integer strings make parseInt throw.
                    int temp = Integer.parseInt(bean1.getDayTemperature()) - Integer.parseInt(bean.getDayTemperature());
                    if (temp >= 3 || temp <= -3) {
                        WeatherData data1 = new WeatherData();
                        data1.setToday(weatherList.get(i + 1));
                        // The difference is stored on the bean taken from the intent list itself,
                        // so the later day carries the signed change from the day before.
                        data1.getToday().setCompareBeforeTem(temp);
                        // Load status 8 is the view type the adapter maps to
                        // InDecreaseTemViewHolder.
                        data1.setLoadStatus(8);
                        weatherDataList.add(data1);
                    }
                }
            }

            // Ad rows are skipped when the no-ad flag is set.
            if (!NoAdManager.getInstance().noAd) {
                addPlateAds(weatherDataList, "w40_tem_indecrease_2");//构建下半部分平铺广告
            }
        }
        DebugLogUtil.debug("FortydaysInDecreaseTemDateActivity", "rebuiltNowData...weatherDataList..." + weatherDataList.size());
        return weatherDataList;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return binding.container;
    }

    @Override
    protected List<String> getAdIds() {
        List<String> adIds = new ArrayList<>();
        // Unlike addPlateAds, this keeps entries whose ad id is empty.
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                if (item.getPlateId().equals("w40_tem_indecrease_2")) {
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
        binding = ActivityInDecreaseTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // weatherList must be filled before initView builds the rows from it.
        parseIntent(getIntent());
        initView();
        setupDefaults();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Collects the same plate's ad ids as getAdIds and passes them with this activity to the
        // ad manager's onDestroy.
        List<String> ids = new ArrayList<>();
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig item : AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                if (item.getPlateId().equals("w40_tem_indecrease_2")) {
                    ids.add(item.getAdId());
                }
            }
        }
        JJAdManager.getInstance().onDestroy(ids, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view on every resume.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "heatingCoolingDate"));
    }


}
