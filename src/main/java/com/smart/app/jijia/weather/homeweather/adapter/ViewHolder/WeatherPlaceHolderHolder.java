/*
 * Placeholder row for weather data: it binds the placeholder layout in its constructor and adds no
 * click handling or data binding of its own.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.HolderPlaceHolderBinding;

import weather.WeatherData;

public class WeatherPlaceHolderHolder extends BaseViewHolder<WeatherData> {
    HolderPlaceHolderBinding binding;
    public WeatherPlaceHolderHolder(Context context, @NonNull View itemView, int viewModelType) {
        super(context, itemView, viewModelType);
        binding = HolderPlaceHolderBinding.bind(itemView);
    }
}
