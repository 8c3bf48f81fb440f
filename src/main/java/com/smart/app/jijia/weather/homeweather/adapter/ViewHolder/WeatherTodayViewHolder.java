/*
 * Shows today's forecast card: a title with today's month and day, day and night temperatures,
 * weather texts, icons, and sunrise and sunset times. onBindViewHolder runs bindHeader only when
 * the item has now-weather, and bindHeader sets the title, then today's details, then reads the
 * first 15-day forecast entry. A tap on a MainActivity context reports a click event and,
 * depending on MainTabs.isNavCompact(), either opens TodayWeatherActivity for the item's region or
 * refreshes MainActivity for today.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.HolderTodayWeatherItemBinding;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.utils.DateUtils;

import app.activeupload.EventReporter;
import app.launch.MainTabs;

import java.util.List;

import weather.resources.WeatherIconMapper;
import weather.WeatherData;

public class WeatherTodayViewHolder extends BaseViewHolder<WeatherData> {

    final HolderTodayWeatherItemBinding binding;

    public WeatherTodayViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        binding = HolderTodayWeatherItemBinding.bind(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On any other context the tap does nothing, including the event report.
                if (getContext() instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create()
                            .putString("page", "homeFragment")
                            .putString("modelName", "today_item")
                    );
                    if (MainTabs.isNavCompact()) {
                        Context context = getContext();
                        TodayWeatherActivity.start(context, getItem().getAddedRegion());
                    } else ((MainActivity) getContext()).refreshWeather(DateUtils.getTodayCompact(), false);
                }
            }
        });
        binding.todayInfo.setSelected(true);
        binding.todayDayT.setSelected(true);
        binding.todayNightT.setSelected(true);
        binding.sunriseText.setSelected(true);
        binding.sunsetText.setSelected(true);
        binding.todayNightInfo.setSelected(true);
    }

    /**
     * The title is set before the today check inside bindTodayWeather, so it updates even when
     * today's data is missing.
     */
    private void bindHeader() {
        binding.todayWeatherTitle.setText("今天" + DateUtils.getTodayMonthDayChinese() + "天气预报");

        bindTodayWeather();

        bindForecastList();
    }

    /**
     * Returns before any detail view is set when today's data is null, so those views keep values
     * from an earlier bind.
     */
    private void bindTodayWeather() {
        if (getItem().getNowWeather().getToday() == null) return;
        NowWeather.TodayWeather todayWeather = getItem().getNowWeather().getToday();
        binding.todayDayT.setText("白天 " + todayWeather.getDayTemperature() + "°");
        binding.sunriseText.setText(todayWeather.getSunup());
        binding.todayInfo.setText(todayWeather.getDayWeather());
        // The day icon comes from getDarkWeatherIcon and the night icon from getWeatherIcon, the
        // same day and night split the hourly chart uses.
        binding.todayDayWeather.setImageResource(WeatherIconMapper.getDarkWeatherIcon(todayWeather.getDayWeatherCode()));
        binding.todayNightT.setText("夜间 " + todayWeather.getNightTemperature() + "°");
        binding.sunsetText.setText(todayWeather.getSunset());
        binding.todayNightInfo.setText(todayWeather.getNightWeather());
        binding.todayNightWeather.setImageResource(WeatherIconMapper.getWeatherIcon(todayWeather.getNightWeatherCode()));
    }

    /**
     * Stops when the 15-day list is null or empty or its first entry is null.
     */
    private void bindForecastList() {
        WeatherData item = getItem();
        List<Weather15DayBean> value = item.getForecast15Days();
        // 空处理
        if (value == null || value.isEmpty()) {
            return;
        }

        Weather15DayBean bean = value.get(0);

        if (bean == null) {
            return;
        }
        bean.getDayWindDirection();
        bean.getDayWindPower();
        bean.getNightWindDirection();
        bean.getNightWindPower();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.debug(logTag, "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        // This check lets bindTodayWeather call getNowWeather().getToday() without its own null
        // test on the now-weather.
        if (item != null && item.getNowWeather() != null) {
            bindHeader();
        }
    }
}
