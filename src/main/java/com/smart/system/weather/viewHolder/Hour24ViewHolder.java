/*
 * Draws the 24-hour forecast row. Bind builds one chart point per hourly entry with its
 * temperature, weather text, time and icon. The icon is the night variant when the entry's time
 * falls between today's sunset and sunrise. A point is marked as now when its hour of day equals
 * the current hour. The temperature range is tracked across all entries and handed to lineChart
 * with the points. The shared calendar field serves first for the current hour and then for each
 * entry's parsed time.
 */
package com.smart.system.weather.viewHolder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DateUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.ItemPosition;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvItemHour24Binding;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.ui.LineChart24View;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.stats2.WeatherEventReporter;

import app.weather2.ListItem;

import weatherutil.TimeUtils2;
import weather.resources.WeatherIconMapper;

public class Hour24ViewHolder extends BaseViewHolder<ListItem<WeatherBean>> {
    private SmartInfoWeatherRvItemHour24Binding binding;
    private Calendar calendar;
    /**
     * Set after the first reported slide and never reset, so "24H" is sent once per holder.
     */
    private boolean reported = false;

    public Hour24ViewHolder(Context context, @NonNull SmartInfoWeatherRvItemHour24Binding binding) {
        super(context, binding.getRoot());
        this.binding = binding;
        calendar = Calendar.getInstance();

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
                    WeatherEventReporter.reportModuleSlide("24H");
                    reported = true;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ListItem<WeatherBean> adItemListItem, int position) {
        super.onBindViewHolder(adItemListItem, position);
        WeatherBean weatherBean = adItemListItem.getData();
        List<WeatherBean.Hour24ListBean> hour24List = weatherBean.getHour24List();
        // An empty or missing list leaves whatever the chart and sun labels showed before.
        if (CommonUtils2.isEmpty(hour24List)) return;

        String sunSetTime;
        String sunUpTime;

        WeatherBean.TodayBean todayBean = weatherBean.getToday();
        if (todayBean != null) {
            sunSetTime = todayBean.getSunset();
            sunUpTime = todayBean.getSunup();
            binding.sunriseText.setText(todayBean.getSunup());
            binding.sunsetText.setText(todayBean.getSunset());
        } else {
            sunSetTime = "18:00";
            sunUpTime = "06:00";
        }

        List<LineChart24View.HourlyItem> lineDataList = new ArrayList<>();
        // Max starts at MIN_VALUE and min at MAX_VALUE; unparseable temperatures
        // count as 0.
        int maxTemp = Integer.MIN_VALUE;
        int minTemp = Integer.MAX_VALUE;
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Read before the loop, because the loop overwrites calendar with each entry's time.
        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);

        for (int i = 0; i < hour24List.size(); i++) {
            LineChart24View.HourlyItem hourlyData = new LineChart24View.HourlyItem();
            WeatherBean.Hour24ListBean hour24ListBean = hour24List.get(i);
            int hourTemp = CommonUtils2.parseInt(hour24ListBean.getTemperature(), 0);
            Date date = parseTime(hour24ListBean.getTime());
            if (date != null) {
                calendar.setTime(date);
                int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                // Only the hour of day is compared, not the date. At 14:35, any entry whose time
                // parses to hour 14 is marked as now.
                if (nowHour == hourOfDay) {
                    hourlyData.isNow = true;
                }
            }
            hourlyData.temperature = hourTemp;

            // For entries at 3, -1 and 5, the bounds come out as max 5 and min -1.
            if (hourTemp > maxTemp) {
                maxTemp = hourTemp;
            }
            if (hourTemp < minTemp) {
                minTemp = hourTemp;
            }
            hourlyData.weather = hour24ListBean.getWeather();

            // Night is decided from the entry's raw time string against sunset and sunrise,
            // independently of the date parsed above.
            boolean night = TimeUtils2.isNight(
                    sunSetTime, sunUpTime, hour24ListBean.getTime());// 夜间
            hourlyData.iconRes = night
                    ? WeatherIconMapper.getNightIcon(hour24ListBean.getWeatherCode())
                    : WeatherIconMapper.getDayIcon(hour24ListBean.getWeatherCode());
            hourlyData.time = hour24ListBean.getTime();
            lineDataList.add(hourlyData);
        }
        binding.lineChart.setData(lineDataList, maxTemp, minTemp);
    }

    /**
     * Parses with the formatter from DateUtils.dateFormatHolder. It returns null when parsing
     * fails, and the caller then simply leaves isNow unset for that entry.
     */
    Date parseTime(String timeStr) {
        try {
            return DateUtils.dateFormatHolder.get().parse(timeStr);
        } catch (ParseException e) {
            // 解析失败返回 null
        }
        return null;
    }
}
