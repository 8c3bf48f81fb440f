/*
 * Binds the home list's weather interpretation section by treating the holder's root view as a
 * WeatherInterpretationView. On each bind it passes the whole WeatherData to bindForecast and then
 * calls setHostFragment(1).
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;

import weather.WeatherData;

public class WeatherInterpretationViewHolder extends BaseViewHolder<WeatherData> {
    private final WeatherInterpretationView interpretationView;

    public WeatherInterpretationViewHolder(Context context, @NonNull View view, int viewType) {
        super(context, view, viewType);
        // The layout root itself must be a WeatherInterpretationView, or this cast throws
        // ClassCastException when the holder is created.
        WeatherInterpretationView interpretationView = (WeatherInterpretationView) view;
        this.interpretationView = interpretationView;
    }

    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
        interpretationView.bindForecast(item);
        interpretationView.setHostFragment(1);
    }
}
