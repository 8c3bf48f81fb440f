/*
 * Binds one entry of the alarm list by putting its signal type in the alarm type view. Attaching
 * calls notifyItemAttached, while the click and recycle hooks add nothing beyond the base class.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherAlarmItemBinding;

public class WeatherAlarmItemHolder extends BaseViewHolder<NowWeather.AlarmList> {
    final HolderWeatherAlarmItemBinding binding;

    public WeatherAlarmItemHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        this.binding = HolderWeatherAlarmItemBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(NowWeather.AlarmList alarmItem, int modelIndex) {
        super.onBindViewHolder(alarmItem, modelIndex);

        // Only the signal type is shown; no other alarm field is read here.
        binding.alarmType.setText(alarmItem.getSignalType());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

}
