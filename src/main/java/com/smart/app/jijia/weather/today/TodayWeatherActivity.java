/*
 * Shows one region's weather for today as a scrolling list of cards. start packs an AddedRegion
 * into the launch intent. onCreate sets up the binding and a TodayWeatherViewAdapter, then
 * parseIntent reads the region back and rebuildData turns its stored JSON into card models with
 * plate ads between them. The region field is shared state: rebuildData reads it, and the
 * air-quality action handler uses its id to open AirQualityActivity. The lifecycle hooks that talk
 * to JJAdManager each build the same list of ad ids from the today plate config, and onResume also
 * reports a page exposure event.
 */
package com.smart.app.jijia.weather.today;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.ActivityTodayWeatherBinding;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.weather.widget.nestedrecycler.NestedLinearLayoutManager;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ads.AdUtils;
import reward.NoAdManager;
import app.ads2.AdItem;
import app.weather.model.AqiData;
import appstyle.StyleUtil;
import app.weather.ad.AppConfigManager;
import weather.ActionCallback;
import analytics.StatsAgent;
import app.weather.model2.DailyWeatherWrapper;
import app.weather.model2.HourlyForecastHolder;
import app.weather.model2.SunTimes;
import app.weather.model2.DailyWeatherItem;

public class TodayWeatherActivity extends BaseActivity {
    private static final String TAG = "TodayWeatherActivity";
    /**
     * Key under which start stores the region parcelable and parseIntent reads it back; both sides
     * must use this one constant.
     */
    private static final String EXTRA_REGION = "days_weather_info";
    private ActivityTodayWeatherBinding binding;
    /**
     * Null until parseIntent runs, and it stays null if the intent has no such extra; rebuildData
     * then never calls setData, so the list stays empty.
     */
    private AddedRegion region;
    private TodayWeatherViewAdapter todayWeatherViewAdapter;

    // Appends the ads configured for the given plate to the item list
    private void addPlateAd(List<Object> list, String plateId) {
        // Either switch turns off every ad slot, so the page then shows only the five weather
        // cards.
        if (NoAdManager.getInstance().isNoAd()) {
            return;
        }
        if (AdUtils.isAdDisabled()) {
            return;
        }
        // A missing config adds nothing. A plate id may match several configs, and each one with a
        // non-empty ad id adds its own AdItem, so one slot can hold zero, one or more ad rows; for
        // example, two configs for "24h_weather" put two ad rows after the hourly card.
        if (AppConfigManager.getInstance().getPlateAdConfig() != null
                && AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig cofig : AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList()) {
                if (cofig.getPlateId().equals(plateId) && !TextUtils.isEmpty(cofig.getAdId())) {
                    // The 2 passed here does not set the row type; the adapter maps every
                    // AdItem to view type 6.
                    list.add(new AdItem(cofig.getAdId(), 2, plateId, cofig.getNativeAdLayout(), cofig.getAspectRatio()));
                }
            }
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            region = (AddedRegion) intent.getParcelableExtra(EXTRA_REGION);
        }
    }

    /**
     * Rebuilds the whole card list from the region's JSON strings and hands it to the adapter in
     * one setData call. Nothing is shown unless the now-weather JSON parsed, carries AQI info, and
     * a today entry was found or synthesized.
     */
    private void rebuildData() {
        List<Object> list = new ArrayList<>();
        DebugLogUtil.debug(TAG, "rebuildData..." + region);
        if (region != null) {
            binding.setRegion(region);
            binding.cityName.setSelected(true);
        }
        NowWeather weather = null;
        if (region != null && !TextUtils.isEmpty(region.todayWeather)) {
            // todayWeather holds a single NowWeather object as JSON.
            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<NowWeather>() {
            }.getType();
            weather = gson.fromJson(region.todayWeather, type);
        }
        Weather15DayBean bean = null;
        if (region != null && !TextUtils.isEmpty(region.fiftyWeather)) {
            Gson gson = new GsonBuilder().create();
            // fiftyWeather holds a JSON array of day entries. Only the entry whose date string
            // equals TimeUtils.getTodayDate() is kept, and the first match wins if the same date
            // appears twice.
            Type type = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            List<Weather15DayBean> days = gson.fromJson(region.fiftyWeather, type);
            String today = TimeUtils.getTodayDate();
            for (Weather15DayBean day : days) {
                if (day.getDate().equals(today)) {
                    bean = day;
                    break;
                }
            }
        }
        // No entry for today in the 15-day data: build one from the current weather
        if (bean == null && weather != null) {
            // Every getter chained here must return non-null once weather has parsed: today,
            // current, and lifeIndex with its ultraviolet entry.
            bean = new Weather15DayBean();
            bean.setDayTemperature(weather.getToday().getDayTemperature());
            bean.setDayWeatherCode(weather.getToday().getDayWeatherCode());
            bean.setDayWeather(weather.getToday().getDayWeather());
            bean.setNightTemperature(weather.getToday().getNightTemperature());
            bean.setNightWeatherCode(weather.getToday().getNightWeatherCode());
            bean.setNightWeather(weather.getToday().getNightWeather());
            bean.setRainProb(weather.getToday().getRainProb());
            bean.setDayWindPower(weather.getCurrent().getWindPower());
            bean.setDayWindDirection(weather.getCurrent().getWindDirection());
            bean.setUltraviolet(weather.getLifeIndex().getUltraviolet().getTitle());
            bean.setSunup(weather.getToday().getSunup());
            bean.setSunset(weather.getToday().getSunset());
        }
        // The order of additions is the order of rows: today card, hourly, all-day index, air
        // quality, sunrise/sunset, each followed by its plate's ads. With ads off this gives five
        // items; with one ad configured per plate it gives ten.
        if (weather != null && bean != null && weather.getAqiInfo() != null) {
            list.add(new DailyWeatherItem(bean));
            addPlateAd(list, "current_weather");
            HourlyForecastHolder hourlyWeather = new HourlyForecastHolder(weather.getHour24List(), bean);
            hourlyWeather.emptyText = "nowWeather";
            list.add(hourlyWeather);
            addPlateAd(list, "24h_weather");
            list.add(new DailyWeatherWrapper(bean));
            addPlateAd(list, "all_index");
            AqiData airQuality = new AqiData();
            airQuality.aqiInfo = weather.getAqiInfo();
            airQuality.setValue(weather.getAqiInfo().getAqi());
            airQuality.setText(weather.getAqiInfo().getDesc());
            list.add(airQuality);
            addPlateAd(list, "air_quality");
            SunTimes weatherSunupSetBean = new SunTimes();
            weatherSunupSetBean.setSunset(weather.getToday().getSunset());
            weatherSunupSetBean.setSunrise(weather.getToday().getSunup());
            // The current time is captured once per rebuild, and WeatherSunupSetHolder chooses its
            // marker branch from this stored value rather than from the time of binding.
            weatherSunupSetBean.setCurrentTime(TimeUtils.getCurrentTime());
            list.add(weatherSunupSetBean);
            addPlateAd(list, "sun_up_set");
            DebugLogUtil.debug(TAG, "todayDataList..." + list.size());
            todayWeatherViewAdapter.setData(list);
        }
    }

    /**
     * Also reached from WeatherHomeSunupSetHolder's click. NEW_TASK lets a non-activity context
     * start the page, and CLEAR_TOP closes any activities stacked above an existing instance in
     * the task.
     */
    public static void start(Context context, AddedRegion region) {
        Intent intent = new Intent(context, TodayWeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_REGION, region);
        context.startActivity(intent);
    }

    @Override
    protected List<String> getAdIds() {
        // Lists every configured ad id for the today page, empty ones included, unlike addPlateAd,
        // which skips them; an absent config yields an empty list.
        List<String> list = new ArrayList<>();
        if (AppConfigManager.getInstance().getPlateAdConfig() != null
                && AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig cofig : AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList()) {
                list.add(cofig.getAdId());
            }
        }
        return list;
    }

    @Override
    protected ViewGroup getAdContainer() {
        // getAdContainer and getContentRootView both hand the base class the same adContainer
        // view.
        return binding.adContainer;
    }

    @Override
    protected ViewGroup getContentRootView() {
        return binding.adContainer;
    }

    @Override
    protected boolean needsWallpaperGuide() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setupStatusBar();
        setLightStatusBar(false);
        // Autofill settings exist only from API 26 (O); here the whole decor view tree is excluded
        // from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        binding = ActivityTodayWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (StyleUtil.useDefaultBackground()) {
            binding.rootLayout.setBackgroundResource(R.drawable.weather_bg_default);
        }
        NestedLinearLayoutManager manager = new NestedLinearLayoutManager(this, 1, false);
        todayWeatherViewAdapter = new TodayWeatherViewAdapter(this);
        todayWeatherViewAdapter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(todayWeatherViewAdapter);
        binding.recyclerView.setLayoutManager(manager);
        // Only onViewAction does anything. The adapter passes this callback to each AirQualityView
        // it binds, and an action reported by such a view opens AirQualityActivity for the current
        // region's id.
        todayWeatherViewAdapter.setOnRvItemEventListener(new ActionCallback() {
            @Override
            public void onSuccess(boolean isSuccess, Object data, int msgId) {
            }

            @Override
            public void onFailure(Object data, int msgId) {
            }

            @Override
            public void onViewAction(boolean isSuccess, Object data, int msgId, View view) {
                if (view instanceof AirQualityView) {
                    TodayWeatherActivity activity = TodayWeatherActivity.this;
                    AirQualityActivity.start(activity, activity.region.getId());
                }
            }
        });
        // These steps must stay last: rebuildData needs the adapter created above and the region
        // that parseIntent reads, and the listener is already in place before any row binds.
        binding.setActivity(this);
        parseIntent();
        rebuildData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        List<String> list = new ArrayList<>();
        if (AppConfigManager.getInstance().getPlateAdConfig() != null
                && AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig cofig : AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList()) {
                list.add(cofig.getAdId());
            }
        }
        // Same id list as getAdIds, so the ad manager is told about every ad this page may have
        // loaded.
        JJAdManager.getInstance().onDestroy(list, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        List<String> list = new ArrayList<>();
        if (AppConfigManager.getInstance().getPlateAdConfig() != null
                && AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig cofig : AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList()) {
                list.add(cofig.getAdId());
            }
        }
        // Pause and resume forward the same configured id list to the matching JJAdManager call.
        JJAdManager.getInstance().onPause(list, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so coming back to the page reports another exposure.
        StatsAgent.onEvent("page_exp", DataMap.create().putString("page", "nowWeather"));
        List<String> list = new ArrayList<>();
        if (AppConfigManager.getInstance().getPlateAdConfig() != null
                && AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig cofig : AppConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList()) {
                list.add(cofig.getAdId());
            }
        }
        JJAdManager.getInstance().onResume(list, this);
    }

    /**
     * Finishes the activity; no state needs saving, since onCreate rebuilds everything from the
     * intent.
     */
    public void onBackClick() {
        finish();
    }
}
