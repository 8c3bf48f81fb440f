/*
 * Shows the current air quality card: the pollution level text for the quality value followed by
 * the AQI number, the description, and an icon chosen from the AQI. A tap on the card shows the
 * exit dialog when hosted in ExperienceActivity. In MainActivity it reports a click and calls
 * applyWeatherData("backToHome"); other hosts ignore it.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderAirQualityBinding;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;

import app.activeupload.EventReporter;
import weather.resources.WeatherIconMapper;
import app.weather.warning.AlarmResourceUtils;
import weather.WeatherData;

public class WeatherAirQualityViewHolder extends BaseViewHolder<WeatherData> {
    final HolderAirQualityBinding binding;

    private boolean exposureReported = false;

    public WeatherAirQualityViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        this.binding = HolderAirQualityBinding.bind(itemView);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherAirQualityViewHolder.this.openAqiDetail();
            }
        });
    }

    /**
     * The ExperienceActivity check comes first and sends no event; only the MainActivity path
     * reports.
     */
    private void openAqiDetail() {
        Context context = getContext();
        if (context instanceof ExperienceActivity) {
            ((ExperienceActivity)getContext()).showExitDialog();
        } else if (context instanceof MainActivity) {
            EventReporter.onEvent("model_click", DataMap.create().putString("page", "homeFragment").putString("modelName", "nowWeatherAqi"));
            ((MainActivity)getContext()).applyWeatherData("backToHome");

        }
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
    public void onBindViewHolder(WeatherData addedCity, int modelIndex) {
        super.onBindViewHolder(addedCity, modelIndex);

        // AQI info is used without a null check, so the bound data must carry it.
        NowWeather.AQIInfo aqiInfo = addedCity.getNowWeather().getAqiInfo();

        // The level text comes from the quality field while the icon comes from the AQI value, so
        // the two are mapped separately.
        String pollutionLevelText = AlarmResourceUtils.getPollutionLevelText(aqiInfo.getQuality());
        binding.title.setText(pollutionLevelText +" "+aqiInfo.getAqi());
        binding.description.setText(aqiInfo.getDesc());
        binding.icon.setImageResource(WeatherIconMapper.getAqiIcon(aqiInfo.getAqi()));
    }

}
