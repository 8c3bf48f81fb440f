/*
 * Fills the two-column summary of today's and tomorrow's forecast from a WeatherState: a
 * temperature range, the daytime description and a daytime icon for each day. bind stores the
 * state and calls bindWeather only when a NowWeather is present. Each day's column is filled on
 * its own, so a missing tomorrow does not stop today from being shown. The card notifies the
 * listener each time it is attached.
 */
package com.smart.sdk.weather.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.sdk.weathere.R;

import app.util.WeatherIconUtils;
import app.weather3.WeatherState;

public class TodayTomorrowHolder extends BaseViewHolder2<WeatherState> {
    private TextView todayTemp;
    private TextView todayInfo;
    private ImageView todayIcon;

    private TextView tomorrowTemp;
    private TextView tomorrowInfo;
    private ImageView tomorrowIcon;
    public TodayTomorrowHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        todayTemp = itemView.findViewById(R.id.today_t);
        todayInfo = itemView.findViewById(R.id.today_info);
        todayIcon = itemView.findViewById(R.id.today_weather_img);
        tomorrowTemp = itemView.findViewById(R.id.tom_t);
        tomorrowInfo = itemView.findViewById(R.id.tom_info);
        tomorrowIcon = itemView.findViewById(R.id.tom_weather_img);
    }

    private void bindWeather() {
        if (getData().getNowWeather().getToday() != null) {
            NowWeather.TodayWeather todayWeather = getData().getNowWeather().getToday();
            // The range is written low to high with the night temperature first; a night value of
            // 12 and a day value of 20 give "12°~20°".
            todayTemp.setText(todayWeather.getNightTemperature() + "°~" + todayWeather.getDayTemperature() + "°");
            todayInfo.setText(todayWeather.getDayWeather());
            // The icon always uses the daytime weather code, whatever the current time.
            todayIcon.setImageResource(WeatherIconUtils.getDayIconRes(todayWeather.getDayWeatherCode()));
        }

        if (getData().getNowWeather().getTomorrow() != null) {
            NowWeather.TomorrowWeather tomorrowWeather = getData().getNowWeather().getTomorrow();
            // Same format as today's range, built from tomorrow's night and day values.
            tomorrowTemp.setText(tomorrowWeather.getNightTemperature() + "°~" + tomorrowWeather.getDayTemperature() + "°");
            tomorrowInfo.setText(tomorrowWeather.getDayWeather());
            tomorrowIcon.setImageResource(WeatherIconUtils.getDayIconRes(tomorrowWeather.getDayWeatherCode()));
        }
    }


    @Override
    public void onAttach() {
        super.onAttach();
        // Fires on every attach, so re-showing the card reports the item again.
        notifyItemAction();
        WeatherLogger.debug(logTag, "onViewAttachedToWindow" + getData().getNowWeather());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        WeatherLogger.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        WeatherLogger.debug(logTag, "onViewRecycled");
    }

    @Override
    public void bind(WeatherState data, int position) {
        super.bind(data, position);
        WeatherLogger.debug(logTag, "onBindViewHolder" + getData().getNowWeather());

        if (data != null && data.getNowWeather() != null) {
            bindWeather();
        }
    }
}
