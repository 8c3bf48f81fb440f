/*
 * List item holder typed on WeatherData that adds no behaviour of its own. Its binding is whatever
 * BaseViewHolder's onBindViewHolder does with the item.
 */
package com.smart.app.jijia.weather.days.forty.chinese.calendar;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.weather.data.WeatherData;

import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;

public class ChineseCalendarViewHolder extends BaseViewHolder<WeatherData> {

    public ChineseCalendarViewHolder(Context context, @NonNull View itemView, int tpPos) {
        super(context, itemView, tpPos);
    }
}
