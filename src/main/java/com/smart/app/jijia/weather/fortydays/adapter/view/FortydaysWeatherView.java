/*
 * Vertical LinearLayout that inflates the forty-day weather layout into itself and fills it from
 * one DayForecast. Each constructor runs init, so the binding exists before any setWeather call.
 * setWeather hands the forecast to the binding, then writes the icon, temperature and text of the
 * day row and the night row directly.
 */
package com.smart.app.jijia.weather.fortydays.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FortyViewWeatherBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.forecast2.DayForecast;
import weather.resources.WeatherIconMapper;

/**
 * 40天日历下方选中日的天气：白天与夜间各一行（图标、温度、天气）。
 * DayForecast 的字段沿用其构造处的取值：date/tempMax/icon 为白天的天气、代码、温度，
 * weather/wind/tempMin 为夜间的天气、代码、温度。
 */
public class FortydaysWeatherView extends LinearLayout {
    private FortyViewWeatherBinding binding;

    public FortydaysWeatherView(Context context) {
        super(context);
        init(context);
    }

    public FortydaysWeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // With attachToRoot true the inflated layout becomes a child of this view, so no further
        // addView is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.forty_view_weather, this, true);
    }

    /**
     * weather must not be null, because its fields are read right after the binding receives it.
     * Temperatures get a degree sign appended, so a value of 25 shows as "25°".
     */
    public void setWeather(DayForecast weather) {
        binding.setWeatherData(weather);
        binding.todayWeatherImg.setImageResource(WeatherIconMapper.getDarkWeatherIcon(weather.tempMax));
        binding.todayT.setText(weather.icon + "°");
        binding.todayInfo.setText(weather.date);
        binding.tomWeatherImg.setImageResource(WeatherIconMapper.getDarkWeatherIcon(weather.wind));
        binding.tomT.setText(weather.tempMin + "°");
        binding.tomInfo.setText(weather.weather);
    }
}
