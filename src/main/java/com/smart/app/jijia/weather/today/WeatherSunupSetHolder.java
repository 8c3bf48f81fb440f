/*
 * Renders the today page's sunrise/sunset row from a SunTimes that
 * TodayWeatherActivity.rebuildData prepared, and picks which time to mark on the sunView. Binding
 * tolerates missing data: with no item, no stored time, or an empty sunrise or sunset, the view is
 * left as it was.
 */
package com.smart.app.jijia.weather.today;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.HolderSunupSetItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.TimeUtils;

import appstyle.StyleUtil;

import app.weather.model2.SunTimes;

/**
 * Sunrise/sunset card on the today page. It is fed a prebuilt SunTimes and uses setSunTimes,
 * with the same marker rules as WeatherHomeSunupSetHolder.
 */
public class WeatherSunupSetHolder extends BaseViewHolder<SunTimes> {
    final HolderSunupSetItemBinding binding;
    public WeatherSunupSetHolder(Context context, @NonNull View convertView, int adapterPosition) {
        super(context, convertView, adapterPosition);
        binding = HolderSunupSetItemBinding.bind(convertView);
        StyleUtil.applyFont(binding.title);
    }

    @Override
    public void onBindViewHolder(SunTimes sunupSet, int layoutId) {
        super.onBindViewHolder(sunupSet, layoutId);
        // The branch is picked from the time stored when the list was built, but the daytime
        // marker text is read fresh from TimeUtils.getCurrentTimeText(). A page left open
        // therefore keeps its branch until the list is rebuilt, while the daytime marker follows
        // the time of each bind.
        if (sunupSet != null && sunupSet.getCurrentTime() != null && !TextUtils.isEmpty(sunupSet.getSunrise()) && !TextUtils.isEmpty(sunupSet.getSunset())) {
            if (TimeUtils.isAfterSunset(sunupSet.getCurrentTime())) {
                binding.sunView.setSunTimes(sunupSet.getSunrise(), sunupSet.getSunset(), sunupSet.getSunset());
            } else if (TimeUtils.isDaytime(sunupSet.getCurrentTime())) {
                binding.sunView.setSunTimes(sunupSet.getSunrise(), sunupSet.getSunset(), TimeUtils.getCurrentTimeText());
            } else {
                binding.sunView.setSunTimes(sunupSet.getSunrise(), sunupSet.getSunset(), sunupSet.getSunrise());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // notifyItemAttached runs after the base attach handling; detach and recycle below only
        // log.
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
