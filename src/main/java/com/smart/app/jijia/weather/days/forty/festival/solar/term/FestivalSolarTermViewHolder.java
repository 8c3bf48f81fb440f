/*
 * Feed holder that casts its itemView to FestivalSolarTermView, so it must be constructed with
 * that view type or the cast throws ClassCastException. On each bind, it hands the CalendarDay
 * list returned by weatherData.getHourlyForecasts() to the view, which replaces the list's items.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.weather.data.WeatherData;
import calendar.CalendarDay;

import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;

import java.util.List;

public class FestivalSolarTermViewHolder extends BaseViewHolder<WeatherData> {
    private final FestivalSolarTermView festivalView;

    public FestivalSolarTermViewHolder(Context context, @NonNull View itemView, int tpPos) {
        super(context, itemView, tpPos);
        festivalView = (FestivalSolarTermView) itemView;
    }

    @Override
    public void onBindViewHolder(WeatherData weatherData, int position) {
        // The base bind runs first, then the list is pushed into the view for this item.
        super.onBindViewHolder(weatherData, position);
        List<CalendarDay> festivalCalendarList = weatherData.getHourlyForecasts();
        festivalView.setFestivalSolarTerms(festivalCalendarList);
    }
}
