/*
 * Binds the 24-hour forecast card: each hourly entry of the WeatherState becomes a chart point,
 * and the points go to LineChart24View together with sunset and sunrise times, while today's
 * sunrise and sunset labels are shown as text. bind draws only when the state has a NowWeather,
 * and the chart is drawn only when an hourly list exists. Like the other weather holders, it
 * notifies the listener on every attach.
 */
package com.smart.sdk.weather.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.sdk.weather.widget.HorizontalScrollViewInterTouch;
import com.smart.sdk.weather.widget.LineChart24View;
import com.smart.sdk.weathere.R;

import java.util.ArrayList;
import java.util.List;

import app.weather3.WeatherState;

public class Today24Holder extends BaseViewHolder2<WeatherState> {
    private boolean initialized = false;
    private HorizontalScrollViewInterTouch scrollView;
    private LineChart24View chart;
    private TextView sunriseText;
    private TextView sunsetText;
    public Today24Holder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        scrollView  = itemView.findViewById(R.id.horizonntal_scrollview);
        sunriseText = itemView.findViewById(R.id.sunrise_text);
        sunsetText  = itemView.findViewById(R.id.sunset_text);

        chart       = itemView.findViewById(R.id.line_chart_view);
    }

    private void bindChart() {
        if (getData().getNowWeather().getHour24List() != null) {
            List<NowWeather.Hour24List> hour24Lists = getData().getNowWeather().getHour24List();
            // Expects at least one entry and integer temperature strings; otherwise get(0) or
            // Integer.parseInt throws.
            int maxTemp = Integer.parseInt(hour24Lists.get(0).getTemperature()), minTemp = maxTemp;
            for (int i = 0; i < hour24Lists.size(); i++) {
                int val = Integer.parseInt(hour24Lists.get(i).getTemperature());
                minTemp = Math.min(val, minTemp);
                maxTemp = Math.max(val, maxTemp);
            }

            List<LineChart24View.HourItem> hourItems = new ArrayList<>();
            // One chart item per hourly entry, kept in the list's order.
            for (NowWeather.Hour24List hour24List : hour24Lists) {
                hourItems.add(new LineChart24View.HourItem(hour24List));
            }
            String sunup;
            String sunset;
            // With no today data, the chart gets an 18:00 sunset and a 06:00 sunrise, and the two
            // labels are left untouched, keeping whatever text they last showed.
            if (getData().getNowWeather().getToday() != null) {
                sunset = getData().getNowWeather().getToday().getSunset();
                sunup = getData().getNowWeather().getToday().getSunup();
                sunriseText.setText(getData().getNowWeather().getToday().getSunup());
                sunsetText.setText(getData().getNowWeather().getToday().getSunset());
            } else {
                sunset = "18:00";
                sunup = "06:00";
            }

            // Sunset is passed before sunrise in this call.
            chart.setData(hourItems, sunset, sunup);
        }
    }


    @Override
    public void onAttach() {
        super.onAttach();
        // Fires on every attach, not only after the first bind.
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
            bindChart();
        }
    }
}
