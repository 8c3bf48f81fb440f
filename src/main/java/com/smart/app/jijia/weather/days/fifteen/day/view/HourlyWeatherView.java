/*
 * Shows a 24-hour temperature line chart and an optional ad. setWeather(HourlyForecastHolder)
 * stores the holder and the sunrise/sunset text. It then converts each hourly entry into a chart
 * item with its temperature, icon and time, plus an isNow flag when the entry's hour matches the
 * device clock. It tracks min and max temperature across all entries, and for long lists it trims
 * the chart to start one hour before now. A scroll listener reports the first time the chart comes
 * to rest after a scroll.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.FifteenViewHourlyWeatherBinding;
import com.smart.app.jijia.weather.ui.widget.LineChart24View2;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DateFormats;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.ItemPosition;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.activeupload.EventReporter;
import app.launch.MainTabs;
import app.weather.model2.HourlyForecastHolder;
import reward.NoAdManager;
import weather.resources.WeatherIconMapper;

public class HourlyWeatherView extends LinearLayout {

    private FifteenViewHourlyWeatherBinding binding;
    private HourlyForecastHolder weather;

    /**
     * Each holds the last non-empty value; empty input leaves the previous value in place.
     */
    private String sunrise = "";
    private String sunset = "";
    private Calendar calendar;
    private boolean showAd = false;
    private CommonLoadingAdHelper adHelper = new CommonLoadingAdHelper();
    /**
     * Makes the slide event fire at most once per view instance.
     */
    private boolean scrolled = false;

    public HourlyWeatherView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_hourly_weather, this, true);

        RecyclerView mRecyclerView = binding.lineChart;
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mRecyclerView) {
            @Override
            protected void onScrollStateIdle(ItemPosition itemPosition) {
                super.onScrollStateIdle(itemPosition);
                // report the first slide only
                if (!scrolled) {
                    EventReporter.onEvent("model_slide",
                            DataMap.create().putString("page", weather != null ? weather.emptyText : "15dayweather").putString("modelName", "24HWeather"));
                    scrolled = true;
                }
            }
        });
        MainTabs.styleTitle(binding.titleText);
        // showAd is still false here, so this call returns without loading; ads load once
        // setShowAd(true) runs.
        loadAd(binding.adContainer);
    }

    private void loadAd(ViewGroup adContainer) {
        if (!showAd || NoAdManager.getInstance().isNoAd()) {
            return;
        }
        AdLoading param = new AdLoading(MainTabs.getTabSourceName(), "", null, null);
        adHelper.loadAd(getContext(), adContainer, param,
                12, 15, "weather_inside", false);
    }

    public HourlyWeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    /**
     * Parses with the shared TIME_FORMAT and returns null on failure, so the caller skips the now
     * check for that entry.
     */
    private Date parseTime(String time) {
        try {
            Date date = DateFormats.TIME_FORMAT.get().parse(time);
            return date;
        } catch (ParseException ignore) {
            return null;
        }
    }

    private void setSunrise(String sunrise) {
        if (TextUtils.isEmpty(sunrise)) {
            return;
        }
        this.sunrise = sunrise;
    }

    private void setSunset(String sunset) {
        if (TextUtils.isEmpty(sunset)) {
            return;
        }
        this.sunset = sunset;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
        loadAd(binding.adContainer);
    }

    /**
     * Makes the view visible on every call; weather and its hourlyList must be non-null.
     */
    public void setWeather(HourlyForecastHolder weather) {
        this.weather = weather;
        setVisibility(VISIBLE);
        setSunrise(weather.sunset);
        setSunset(weather.sunrise);
        setWeather(weather.hourlyList);
    }

    private void setWeather(List<NowWeather.Hour24List> hourlyList) {
        // A fresh Calendar reads the current hour first and is then reused to read each entry's
        // hour.
        calendar = Calendar.getInstance();
        List<LineChart24View2.WeatherItem> items = new ArrayList<>();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nowIndex = 0;
        int minTemperature = Integer.MAX_VALUE;
        // Max starts at 0 but is overwritten by the first entry (i == 0), so a list that is
        // entirely negative still gets a correct max; for example, -5 and -3 give a max of -3.
        int maxTemperature = 0;
        for (int i = 0; i < hourlyList.size(); i++) {
            LineChart24View2.WeatherItem item = new LineChart24View2.WeatherItem();
            NowWeather.Hour24List hourList = hourlyList.get(i);
            DebugLogUtil.log("changwy", "NowWeather.Hour24List:" + hourList);
            // Temperatures that can't be parsed count as 0 and still take part in the min/max.
            int temperature = CommonUtils2.parseInt(hourList.getTemperature(), 0);
            Date time = parseTime(hourList.getTime());
            if (time != null) {
                calendar.setTime(time);
                // Only the hour is compared, so every entry at the current hour is flagged; the
                // loop below uses the first one.
                if (currentHour == calendar.get(Calendar.HOUR_OF_DAY)) {
                    item.isNow = true;
                }
            }
            item.temperature = temperature;
            if (i == 0 || temperature > maxTemperature) {
                maxTemperature = temperature;
            }

            if (temperature < minTemperature) {
                minTemperature = temperature;
            }
            item.weather = hourList.getWeather();
            // The icon variant is chosen by whether the entry's time falls within 18:00–06:00.
            item.icon = DateUtils.isNightTimeRange("18:00", "06:00", hourList.getTime()) ? WeatherIconMapper.getWeatherIcon(hourList.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(hourList.getWeatherCode());
            item.time = hourList.getTime();
            items.add(item);
        }
        // nowIndex stays 0 when no entry is flagged.
        for (int i = 0; i < items.size(); i++) {
            LineChart24View2.WeatherItem item = items.get(i);
            if (item.isNow) {
                nowIndex = i;
                break;
            }
        }
        // start one hour before the current hour when the list is long enough
        List<LineChart24View2.WeatherItem> subItems = items;
        // Example: 24 entries with now at index 5 give a 20-entry chart starting at index 4. With
        // 18 or fewer entries, or with now at index 0, the full list is drawn.
        if (nowIndex != 0) {
            if (items.size() > 18) {
                subItems = items.subList(nowIndex - 1, items.size());
            }
        }
        // Min and max come from all entries, including trimmed ones, so the chart scale matches
        // the full list.
        binding.lineChart.setChartData(subItems, maxTemperature, minTemperature);
    }
}
