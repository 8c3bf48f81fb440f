/*
 * Fills the current-conditions card from a WeatherState: temperature, description, feels-like
 * value, wind, humidity, a day or night icon, air-quality text and colours, and the last update
 * time. bind stores the state and runs bindCurrent and bindUpdateTime only when the state has a
 * NowWeather. Within bindCurrent, the current and AQI parts are each skipped when their source
 * object is null. Every time the card is attached, it reports its item to the listener through
 * notifyItemAction.
 */
package com.smart.sdk.weather.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.sdk.weathere.R;

import util.WeatherDateUtils;
import app.util.WeatherIconUtils;
import app.weather3.WeatherState;

public class CurrentWeatherHolder extends BaseViewHolder2<WeatherState> {
    private TextView temperatureText;
    private TextView infoText;
    private TextView heatIndexText;
    private TextView windText;
    private TextView humidityText;
    private ImageView aqiIcon;
    private TextView aqiLevel;
    private TextView aqiValue;
    private LinearLayout aqiContent;
    private TextView updateTime;
    private ImageView weatherIcon;
    public CurrentWeatherHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        aqiContent = itemView.findViewById(R.id.aqi_content);
        temperatureText = itemView.findViewById(R.id.tv_temperature);
        infoText = itemView.findViewById(R.id.tv_info);
        heatIndexText = itemView.findViewById(R.id.heat_index);
        windText = itemView.findViewById(R.id.wind_power);
        humidityText = itemView.findViewById(R.id.humidity);
        aqiIcon = itemView.findViewById(R.id.aqi_img);
        aqiLevel = itemView.findViewById(R.id.aqi_level);
        aqiValue = itemView.findViewById(R.id.aqi_value);
        updateTime = itemView.findViewById(R.id.last_update_time);
        weatherIcon = itemView.findViewById(R.id.weather_img);
    }

    private void bindCurrent() {
        NowWeather.Current current = getData().getNowWeather().getCurrent();
        if (current != null) {
            temperatureText.setText(current.getTemperature() + "°");
            infoText.setText(current.getWeather());
            heatIndexText.setText("体感  " + current.getHeatIndex() + "°");
            // Direction and power are joined with no separator between them.
            windText.setText(current.getWindDirection() + current.getWindPower());
            humidityText.setText("湿度  " + current.getHumidity());

            // Defaults for when today's sun times are missing; both are replaced only when today's
            // data has a non-empty sunrise time.
            String nightStartTime = "18:00", sunUpTime = "06:00";
            if (getData().getNowWeather().getToday() != null && !TextUtils.isEmpty(getData().getNowWeather().getToday().getSunup())) {
                nightStartTime = getData().getNowWeather().getToday().getSunset();
                sunUpTime = getData().getNowWeather().getToday().getSunup();
            }
            // The helper receives the span from sunset (or 18:00) to sunrise (or 06:00) and the
            // current time; a true result selects the night icon for the weather code, and false
            // selects the day icon.
            boolean isOutSideDaytime = WeatherDateUtils.isOutsideTimeRange(nightStartTime, sunUpTime, WeatherDateUtils.getNowTime());
            weatherIcon.setImageResource(isOutSideDaytime ? WeatherIconUtils.getNightIconRes(current.getWeatherCode()) : WeatherIconUtils.getDayIconRes(current.getWeatherCode()));
        }

        NowWeather.AQIInfo aqiInfo = getData().getNowWeather().getAqiInfo();
        if (aqiInfo != null) {
            aqiLevel.setText(aqiInfo.getQuality());
            aqiValue.setText(aqiInfo.getAqi());
            // Level and value share one colour chosen from the AQI string, and the icon is chosen
            // from the same string.
            aqiLevel.setTextColor(getContext().getResources().getColor(WeatherIconUtils.getAqiColorRes(aqiInfo.getAqi())));
            aqiValue.setTextColor(getContext().getResources().getColor(WeatherIconUtils.getAqiColorRes(aqiInfo.getAqi())));
            aqiIcon.setImageResource(WeatherIconUtils.getAqiIconRes(aqiInfo.getAqi()));
        }
    }

    private void bindUpdateTime() {
        // A time of zero means no update was recorded, so the label is hidden instead of showing a
        // formatted epoch.
        if (getData().getTimeMillis() != 0) {
            updateTime.setVisibility(View.VISIBLE);
            updateTime.setText("上次更新" + WeatherDateUtils.formatTime(getData().getTimeMillis()));
        } else {
            // INVISIBLE hides the label but keeps its space, so the rest of the card does not
            // shift.
            updateTime.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Runs on each attach, so the listener hears about this item again whenever it scrolls
        // back on screen.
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
            bindCurrent();
            bindUpdateTime();
        }
    }
}
