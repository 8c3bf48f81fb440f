/*
 * Draws a sunrise/sunset card from a WeatherData item. On each bind it reads the item's
 * NowWeather, copies today's sunrise and sunset plus the current time into a SunTimes, and passes
 * the sunView a marker time chosen from those three values. The title font is applied once at
 * construction, while its fake-bold flag is set again on every bind.
 */
package com.smart.app.jijia.weather.today;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderHomeSunupSetItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.TimeUtils;

import weather.WeatherData;

import appstyle.StyleUtil;

import app.weather.model2.SunTimes;

/**
 * Sunrise/sunset card bound from a WeatherData. Tapping it opens the today page for that
 * item's region.
 */
public class WeatherHomeSunupSetHolder extends BaseViewHolder<WeatherData> {
    final HolderHomeSunupSetItemBinding binding;

    public WeatherHomeSunupSetHolder(Context context, @NonNull View convertView, int adapterPosition) {
        super(context, convertView, adapterPosition);
        binding = HolderHomeSunupSetItemBinding.bind(convertView);
        StyleUtil.applyFont(binding.title);

        // Opens today's weather page for this item's region
        binding.getRoot().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is installed once in the constructor, not per bind, so it reads the
                // holder's item at the moment of the click.
                TodayWeatherActivity.start(getContext(), getItem().getAddedRegion());
            }
        });

    }

    @Override
    public void onBindViewHolder(WeatherData infoBean, int layoutId) {
        super.onBindViewHolder(infoBean, layoutId);
        // A fresh SunTimes is built on every bind; the item's now-weather and its today block
        // must be non-null.
        NowWeather weatherInfo = infoBean.getNowWeather();
        SunTimes item = new SunTimes();
        item.setSunset(weatherInfo.getToday().getSunset());
        item.setSunrise(weatherInfo.getToday().getSunup());
        item.setCurrentTime(TimeUtils.getCurrentTime());
        // If any of the three values is missing, the sunView is not updated, so a recycled holder
        // keeps the previous item's times. Otherwise the marker is the sunset time after sunset,
        // the current time text during the day, and the sunrise time in every other case.
        if (item.getCurrentTime() != null && !TextUtils.isEmpty(item.getSunrise()) && !TextUtils.isEmpty(item.getSunset())) {
            // isAfterSunset is tested first, so a time that both tests accept is treated as after
            // sunset.
            if (TimeUtils.isAfterSunset(item.getCurrentTime())) {
                binding.sunView.setSunTimes(item.getSunrise(), item.getSunset(), item.getSunset());
            } else if (TimeUtils.isDaytime(item.getCurrentTime())) {
                binding.sunView.setSunTimes(item.getSunrise(), item.getSunset(), TimeUtils.getCurrentTimeText());
            } else {
                binding.sunView.setSunTimes(item.getSunrise(), item.getSunset(), item.getSunrise());
            }
        }
        binding.title.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // notifyItemAttached runs after the base attach handling; detach and recycle below only
        // add a debug log.
        notifyItemAttached();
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

}
