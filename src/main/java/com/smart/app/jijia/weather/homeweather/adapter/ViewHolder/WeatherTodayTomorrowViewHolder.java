/*
 * Shows a card with one line comparing tomorrow's day temperature with today's for one WeatherData
 * item. onBindViewHolder calls bindTemperatureDifference, which checks that today's and tomorrow's
 * data exist and hands them to bindTodayTomorrowDifference. That method parses both day
 * temperatures and picks a rise, fall or no-change label with a temperature-band suffix, hiding
 * the content when either value is unusable. Tapping the card, when the holder's context is a
 * MainActivity, reports a click event and asks it to refresh the weather.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.TodayTomorrowWeatherBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

import weather.WeatherData;

public class WeatherTodayTomorrowViewHolder extends BaseViewHolder<WeatherData> {
    final TodayTomorrowWeatherBinding binding;

    public WeatherTodayTomorrowViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        binding = TodayTomorrowWeatherBinding.bind(itemView);
        binding.contrastText.setSelected(true);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create()
                            .putString("page", "homeFragment")
                            .putString("modelName", "15DayWeather")
                    );
                    ((MainActivity) context).refreshWeather("", false);
                }
            }
        });
    }

    /**
     * Returns without changes when the context, the now-weather, or either day's data is missing,
     * so the card keeps whatever an earlier bind showed.
     */
    private void bindTemperatureDifference() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        NowWeather nowWeather = getItem().getNowWeather();
        if (nowWeather == null) {
            return;
        }
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        NowWeather.TomorrowWeather tomorrowWeather = nowWeather.getTomorrow();
        if (todayWeather != null && tomorrowWeather != null) {
            bindTodayTomorrowDifference(todayWeather, tomorrowWeather);
        }
    }

    /**
     * Today minus tomorrow decides the label: zero means no change, positive a fall, negative a
     * rise. Example: today 18 and tomorrow 27 give -9, a rise, with the warm_raise suffix since 27
     * lies in 25 to 34. Unlike the chart card's version, this one changes no colours.
     */
    private String differenceText(int todayTemperature, int tomorrowTemperature) {
        Context context = getContext();
        if (context == null) {
            return "";
        }

        int d = todayTemperature - tomorrowTemperature;
        String differenceText;
        if (d == 0) {
            differenceText = context.getString(R.string.temperature_no_difference);
        } else if (d > 0) {
            differenceText = context.getString(R.string.temperature_fall) + fallText(context, tomorrowTemperature);
        } else {
            differenceText = context.getString(R.string.temperature_raise) + raiseText(context, tomorrowTemperature);
        }
        return differenceText;
    }

    /**
     * Suffix bands by tomorrow's temperature: below 10, 10 to 24, 25 to 34, and 35 or more.
     */
    private String fallText(Context context, int t) {
        if (t < 10) {
            return context.getString(R.string.temperature_cold_fall);
        } else if (t < 25) {
            return context.getString(R.string.temperature_cool_fall);
        } else if (t < 35) {
            return context.getString(R.string.temperature_warm_fall);
        } else {
            return context.getString(R.string.temperature_hot_fall);
        }
    }

    private String raiseText(Context context, int t) {
        if (t < 10) {
            return context.getString(R.string.temperature_cold_raise);
        } else if (t < 25) {
            return context.getString(R.string.temperature_cool_raise);
        } else if (t < 35) {
            return context.getString(R.string.temperature_warm_raise);
        } else {
            return context.getString(R.string.temperature_hot_raise);
        }
    }

    /**
     * Null or non-numeric text yields Integer.MIN_VALUE, which the caller treats as no value.
     */
    private int parseTemperature(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    private void bindTodayTomorrowDifference(NowWeather.TodayWeather todayWeather, NowWeather.TomorrowWeather tomorrowWeather) {
        String todayTemperatureString = todayWeather.getDayTemperature();
        String tomorrowTemperatureString =  tomorrowWeather.getDayTemperature();
        int todayTemperature = parseTemperature(todayTemperatureString);
        int tomorrowTemperature = parseTemperature(tomorrowTemperatureString);
        // Either day failing to parse hides the whole content layout rather than showing a stale
        // label.
        if (todayTemperature == Integer.MIN_VALUE || tomorrowTemperature == Integer.MIN_VALUE) {
            binding.contentLayout.setVisibility(View.GONE);
            return;
        }

        String text = differenceText(todayTemperature, tomorrowTemperature);
            if (text.isEmpty()){
                return;
            }
        // Made visible again here because an earlier bind of this holder may have hidden it.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.contrastText.setText(text);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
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

    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        // Only binds when the item and its now-weather exist; otherwise the card keeps its earlier
        // content.
        if (item != null && item.getNowWeather() != null) {
            bindTemperatureDifference();
        }
    }
}
