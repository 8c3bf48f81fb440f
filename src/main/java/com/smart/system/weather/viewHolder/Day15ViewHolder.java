/*
 * Draws the 15-day forecast row. Bind turns each Weather15DayBean into one chart point, using its
 * day and night temperatures, week and date text, weather names, day and night icons from the
 * weather codes, and day wind. It also tracks the range of both temperature series and passes the
 * points and four bounds to lineChart in one call. The constructor paints a gradient on the title
 * line and reports the first horizontal slide as "15d".
 */
package com.smart.system.weather.viewHolder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.ItemPosition;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvItemDay15Binding;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.system.weather.ui.LineChart15DaysWeatherView;

import java.util.ArrayList;
import java.util.List;

import app.stats2.WeatherEventReporter;

import app.weather2.ListItem;

import weatherutil.TimeUtils2;
import weather.resources.WeatherIconMapper;

public class Day15ViewHolder extends BaseViewHolder<ListItem<List<Weather15DayBean>>> {
    private SmartInfoWeatherRvItemDay15Binding binding;
    /**
     * Never reset, so only the first slide during this holder's lifetime is reported, even across
     * rebinds.
     */
    private boolean reported = false;

    public Day15ViewHolder(Context context, @NonNull SmartInfoWeatherRvItemDay15Binding binding) {
        super(context, binding.getRoot());
        this.binding = binding;

        DrawableCreater.create(context).setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            .setColors(new int[]{0xFFFCC19B, 0x00FFFFFF})
            .applyTo(binding.titleLine);

        RecyclerView rv = binding.lineChart;
        rv.addOnScrollListener(new EndlessRecyclerOnScrollListener(rv){
            @Override
            protected void onScrollStateIdle(ItemPosition edge) {
                super.onScrollStateIdle(edge);
                DebugLogUtil.d(TAG, "onScrollStateIdle");

                // 只上报第一次滑动
                if (!reported){
                    WeatherEventReporter.reportModuleSlide("15d");
                    reported = true;
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(ListItem<List<Weather15DayBean>> adItemListItem, int position) {
        super.onBindViewHolder(adItemListItem, position);
        List<Weather15DayBean> weatherBeans = adItemListItem.getData();
        // Points keep the list order, one per day.
        final List<LineChart15DaysWeatherView.DayWeatherData> lineDataList = new ArrayList<>();

        // Maxima start at 0 and take the first day's values, so every day at -5 passes -5. Minima
        // start at MAX_VALUE and stay there for an empty list. Unparseable temperatures count as
        // 0.
        int maxHighTemp = 0;
        int maxLowTemp = 0;
        int minHighTemp = Integer.MAX_VALUE;
        int minLowTemp = Integer.MAX_VALUE;

        for (int i = 0; i < weatherBeans.size(); i++) {
            LineChart15DaysWeatherView.DayWeatherData lineData = new LineChart15DaysWeatherView.DayWeatherData();
            Weather15DayBean currentDayData = weatherBeans.get(i);
            int dayTemperature = CommonUtils2.parseInt(currentDayData.getDayTemperature(), 0);
            int nightTemperature = CommonUtils2.parseInt(currentDayData.getNightTemperature(), 0);
            lineData.maxTemp = dayTemperature;
            lineData.minTemp = nightTemperature;

            // The i == 0 check makes the first day seed both maxima. After that a day replaces a
            // maximum only when strictly greater.
            if (i == 0 || dayTemperature > maxHighTemp) {
                maxHighTemp = dayTemperature;
            }
            if (dayTemperature < minHighTemp) {
                minHighTemp = dayTemperature;
            }
            if (i == 0 || nightTemperature > maxLowTemp) {
                maxLowTemp = nightTemperature;
            }
            if (nightTemperature < minLowTemp) {
                minLowTemp = nightTemperature;
            }
            // Week and date labels both come from the same date string.
            lineData.week = TimeUtils2.getWeek(currentDayData.getDate());
            lineData.date = TimeUtils2.getDateText(currentDayData.getDate());
            lineData.dayWeather = currentDayData.getDayWeather();
            // Each point gets both a day icon and a night icon from its own weather codes.
            lineData.dayIcon = WeatherIconMapper.getDayIcon(currentDayData.getDayWeatherCode());
            lineData.nightIcon = WeatherIconMapper.getNightIcon(currentDayData.getNightWeatherCode());
            lineData.nightWeather = currentDayData.getNightWeather();
            lineData.wind = currentDayData.getDayWindDirection();
            lineData.windPower = currentDayData.getDayWindPower();
            lineDataList.add(lineData);
        }

        // Argument order is max day, min day, max night, min night. For example, day temperatures
        // 20, 25, 18 and night temperatures 10, 12, 8 give 25, 18, 12, 8.
        binding.lineChart.setData(lineDataList, maxHighTemp, minHighTemp, maxLowTemp, minLowTemp);
    }
}
