/*
 * Summarises the region's 40-day forecast on the home screen in two lines. One line counts how
 * many times the day temperature rises or falls by at least 3 degrees between consecutive days;
 * the other counts the days with rain or snow. The more button and the temperature area pass "3"
 * to MainActivity.applyWeatherCity and the rain area passes "4", each after reporting the same
 * click event. In any other host context a tap does nothing, not even the report.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.HolderWeather40daysBinding;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;

import app.activeupload.EventReporter;
import weather.WeatherData;

import java.util.List;

public class Weather40DaysViewHolder extends BaseViewHolder<WeatherData> {
    final HolderWeather40daysBinding binding;

    private boolean exposureReported = false;

    public Weather40DaysViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        this.binding = HolderWeather40daysBinding.bind(itemView);
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create().putString("page", "homeFragment").putString("modelName", "40DayWeather"));
                    ((MainActivity)context).applyWeatherCity("3");
                }
            }
        });

        binding.temperatureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create().putString("page", "homeFragment").putString("modelName", "40DayWeather"));
                    ((MainActivity)context).applyWeatherCity("3");
                }
            }
        });

        binding.rainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create().putString("page", "homeFragment").putString("modelName", "40DayWeather"));
                    ((MainActivity)context).applyWeatherCity("4");
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(WeatherData addedCity, int modelIndex) {
        super.onBindViewHolder(addedCity, modelIndex);

        // An empty list skips the whole bind, leaving both text views as they were.
        List<Weather40DayBean> weather40List = addedCity.getAddedRegion().weather40Days;
        if (weather40List.size() > 0) {
            int rainyDaysCount = 0; // 雨天
            int snowyDaysCount = 0; // 雪天
            int tempDownDaysCount = 0; // 降温次数
            int tempUpDaysCount = 0; // 升温次数
            for (int i = 0; i < weather40List.size(); i++) {
                Weather40DayBean hItem = weather40List.get(i);
                // Rain and snow are counted independently, from either the day or the night code,
                // so one day can add to both counts.
                if (WeatherTypeUtil.isRain(hItem.getDayWeatherCode())
                || WeatherTypeUtil.isRain(hItem.getNightWeatherCode())) { // 40天天气状况是雨天
                    rainyDaysCount ++;
                }
                if (WeatherTypeUtil.isSnow(hItem.getDayWeatherCode())
                        || WeatherTypeUtil.isSnow(hItem.getNightWeatherCode())) { // 40天天气状况是雪天
                    snowyDaysCount ++;
                }

                // Each adjacent pair is compared once, so n days give n-1 comparisons. A change of
                // 3 or more degrees counts as warming or cooling and smaller changes as neither,
                // e.g. 20 to 24 is warming and 24 to 22 is neither.
                Weather40DayBean hNextItem = null;
                if (i < weather40List.size() - 1) {
                    hNextItem = weather40List.get(i + 1);
                }
                if (hNextItem != null) {
                    // Integer.parseInt throws NumberFormatException on a non-integer day
                    // temperature, which ends the bind before either text is set.
                    final int tempDiff = Integer.parseInt(hNextItem.getDayTemperature()) -
                            Integer.parseInt(hItem.getDayTemperature());
                    if (tempDiff >= 3) { // 升温
                        tempUpDaysCount ++;
                    }
                    final int tempDiff2 = Integer.parseInt(hItem.getDayTemperature()) -
                            Integer.parseInt(hNextItem.getDayTemperature());
                    if (tempDiff2 >= 3) { // 降温
                        tempDownDaysCount ++;
                    }
                }
            }

            // The cooling count is written first, then the warming count.
            binding.temperatureTrend.setText(tempDownDaysCount + "\u5929" + "降温" + "/" + tempUpDaysCount + "\u5929" + "升温");
            // The four branches cover every zero/non-zero combination of the two counts, so
            // exactly one of them sets the rain text.
            if (rainyDaysCount == 0 && snowyDaysCount == 0) {
                binding.rainTrend.setText("无雨雪");
            } else if (rainyDaysCount != 0 && snowyDaysCount == 0) {
                binding.rainTrend.setText(rainyDaysCount + "\u5929" + "有雨");
            } else if (rainyDaysCount != 0 && snowyDaysCount != 0) {
                binding.rainTrend.setText(rainyDaysCount + "\u5929" + "有雨" + "/" + snowyDaysCount + "\u5929" + "有雪");
            } else if (rainyDaysCount == 0 && snowyDaysCount != 0) {
                binding.rainTrend.setText(snowyDaysCount + "\u5929" + "有雪");
            }

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // notifyItemAttached runs on every attach, and the log line reads getItem(), so it relies
        // on the holder having been bound first.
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

}
