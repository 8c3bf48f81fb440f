/*
 * Binds the weather for a single forecast day to a FortydaysWeatherView. The view is found once in
 * the constructor. Each bind picks the day at the data's dayIndex and wraps it in a DayForecast.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.fortydays.adapter.view.FortydaysWeatherView;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.forecast2.DayForecast;
import app.weather.data.WeatherData;

/**
 * @Description: 40天预报:40天天气
 */

public class FortydaysWeatherViewHolder  extends BaseViewHolder<WeatherData> {

    private FortydaysWeatherView weatherView;

    @Override
    public void onBindViewHolder(WeatherData data, int position) {
        super.onBindViewHolder(data, position);
        // Only a non-empty daily list is used. The entry at getDayIndex() is selected, so that
        // index must fall inside the list or get() throws IndexOutOfBoundsException.
        if(data!=null&&data.getDailyForecasts().size()>0){
           weatherView.setWeather(new DayForecast(data.getDailyForecasts().get(data.getDayIndex())));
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
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.d(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.d(logTag, "onViewRecycled");
    }

    public FortydaysWeatherViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        // The view is looked up once here and reused on every bind.
        weatherView = itemView.findViewById(R.id.weatherView);
    }
}
