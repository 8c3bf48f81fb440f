/*
 * Inflates a data-bound daily row and fills it from one DailyWeatherItem. The item is first handed
 * to the binding, then the icons, two degree texts, weekday, date and two rain tips are set by
 * hand. The day icon comes from windDirection through the dark icon mapper and the night icon from
 * windPower. The two temperature texts come from dayWeather and humidity.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.weather.model2.DailyWeatherItem;

import weather.resources.WeatherIconMapper;

public class WeatherView extends LinearLayout {

    private FifteenViewWeatherBinding binding;

    public WeatherView(Context context) {
        super(context);
        this.initView(context);
    }

    public WeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fifteen_view_weather, this, true);
    }

    public void setWeather(DailyWeatherItem weather) {
        DebugLogUtil.d("TodayWeatherActivity", "weather:" + weather);
        // weather must not be null, since its fields are read right after this line.
        binding.setWeather(weather);

        binding.ivDayIcon.setImageResource(WeatherIconMapper.getDarkWeatherIcon(weather.windDirection));
        binding.ivNightIcon.setImageResource(WeatherIconMapper.getWeatherIcon(weather.windPower));

        binding.tvDayTemperature.setText(weather.dayWeather + "°");
        binding.tvNightTemperature.setText(weather.humidity + "°");
        binding.tvWeekday.setText(weather.weekday);
        binding.tvDate.setText(weather.dateText);

        // Rows are only ever hidden here and never made visible again, so a view reused for
        // several items keeps a row GONE once it was hidden. Both tips show the same
        // getPrecipitation text.
        if (weather.shouldShowDayRainTip()) {
            binding.tvDayRain.setText(weather.getPrecipitation());
        } else {
            binding.layoutDayRain.setVisibility(GONE);
        }

        if (weather.shouldShowNightRainTip()) {
            binding.tvNightRain.setText(weather.getPrecipitation());
        } else {
            binding.layoutNightRain.setVisibility(GONE);
        }

    }
}
