/*
 * Inflates a data-bound dashboard layout and shows one AqiData reading on its progress bar: the
 * AQI value as the first text and as the progress, the quality label as the second text, and a
 * published-time line as the third.
 */
package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.weather.model.AqiData;

import com.smart.app.jijia.weather.databinding.AirViewAirQualityDashboardBinding;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class AirQualityDashboardView extends FrameLayout {

    private AirViewAirQualityDashboardBinding binding;

    public AirQualityDashboardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AirQualityDashboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.air_view_air_quality_dashboard,
                this,
                true);
    }

    public void setAir(AqiData air) {
        binding.progressBar.setFirstText(air.aqiInfo.getAqi());
        binding.progressBar.setSecondText(air.aqiInfo.getQuality());
        // The same AQI text is parsed with Float.parseFloat, so it must be numeric: "75" sets
        // progress 75.0, and non-numeric text throws NumberFormatException.
        binding.progressBar.setProgress(Float.parseFloat(air.aqiInfo.getAqi()));
        // The time shown is the current hour from DateUtils formatted into the air_published_time
        // string, not a time carried in air.
        String publishedTime = getResources().getString(R.string.air_published_time, DateUtils.getCurrentHourString());
        binding.progressBar.setThirdText(publishedTime);
    }
}
