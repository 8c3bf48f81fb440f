/*
 * Turns the bound city's hourly forecast into points for the LineChart24View scroller on the home
 * screen: one point per hour, the current clock hour flagged, and an extra sunrise or sunset point
 * placed right after the hour it falls in. The constructor wires the listeners. The first idle
 * after scrolling reports a slide event once per holder, and a tap on the card or on any hour
 * reports a click and opens TodayWeatherActivity for the bound item's region. onBindViewHolder
 * does all the data work in one pass and hands the points plus the temperature range to the chart.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.Today24WeatherBinding;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.ui.widget.LineChart24View;
import com.smart.app.jijia.weather.ui.widget.LineChart24View.HourData;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.TimeFormatUtils;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.ItemPosition;

import app.activeupload.EventReporter;
import weather.resources.WeatherIconMapper;
import weather.WeatherData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Weather24HViewHolder extends BaseViewHolder<WeatherData> {
    final Today24WeatherBinding binding;

    /**
     * Set on the first scroll idle and never cleared, not even on rebind or recycle, so each
     * holder instance reports at most one slide event for its lifetime.
     */
    private boolean slideEventSent = false;

    /**
     * Shared scratch Calendar for the current time, each hourly time and the sunrise/sunset
     * strings; every field read comes right after its own setTime or setTimeInMillis, so nothing
     * carries over between steps.
     */
    private Calendar calendar;

    public Weather24HViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        this.binding = Today24WeatherBinding.bind(itemView);

        calendar = Calendar.getInstance();

        RecyclerView lineChart = binding.lineChart;
        lineChart.addOnScrollListener(new EndlessRecyclerOnScrollListener(lineChart) {
            @Override
            protected void onScrollStateIdle(ItemPosition itemPosVisible) {
                // The base listener's idle handling runs before the report, so the one-time check
                // does not skip it.
                super.onScrollStateIdle(itemPosVisible);
                DebugLogUtil.debug(logTag, "onScrollStateIdle");
                // 滑动事件只上报一次
                if (!slideEventSent) {
                    EventReporter.onEvent("model_slide", DataMap.create().putString("page", "homeFragment").putString("modelName", "24HWeather"));
                    slideEventSent = true;
                }
            }
        });

        // The card root and each hour point send the same event and open the same page; getItem()
        // is the item from the latest bind, so the region follows the current data.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("model_click", DataMap.create().putString("page", "homeFragment").putString("modelName", "24HourWeather"));
                TodayWeatherActivity.start(getContext(), getItem().getAddedRegion());
            }
        });

        binding.lineChart.setOnRvItemEventListener(new LineChart24View.HourClickListener() {
            @Override
            public void onHourClick(LineChart24View.HourData hourData) {
                EventReporter.onEvent("model_click", DataMap.create().putString("page", "homeFragment").putString("modelName", "24HourWeather"));
                TodayWeatherActivity.start(getContext(), getItem().getAddedRegion());
            }
        });
    }

    /**
     * Returns null rather than throwing when the string does not match the
     * TimeFormatUtils.TIME_FORMAT pattern. Hourly times and the sunrise/sunset strings, including
     * the 18:00 and 06:00 defaults, all go through it, and callers only read hour and minute from
     * the result.
     */
    private Date parseDate(String hours) {
        // 时间转换
        Date timeDate = null;
        try {
            timeDate = TimeFormatUtils.TIME_FORMAT.get().parse(hours);
        } catch (ParseException ignore) {
        }
        return timeDate;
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

    /**
     * Returns early without touching the chart when the hourly list is empty, so a reused holder
     * keeps its previous chart. Every point, inserted ones included, carries its hour's
     * temperature, so the min/max found over the hourly entries is the range of the whole list.
     */
    @Override
    public void onBindViewHolder(WeatherData addedCity, int modelIndex) {
        super.onBindViewHolder(addedCity, modelIndex);
        NowWeather weather = addedCity.getNowWeather();

        final List<NowWeather.Hour24List> hour24Lists = weather.getHour24List();
        if (CommonUtils2.isEmpty(hour24Lists)) {
            return;
        }

        String sunset = null, sunup = null;
        NowWeather.TodayWeather today = weather.getToday();
        // Sunset and sunrise are taken only as a pair: if either is missing or empty, both fall
        // back to 18:00 and 06:00.
        if (today != null && !TextUtils.isEmpty(today.getSunset()) && !TextUtils.isEmpty(today.getSunup())) {
            sunset = today.getSunset();
            sunup = today.getSunup();
        } else {
            sunset = "18:00";
            sunup = "06:00";
        }

        // Sentinels replaced by the first entry; the list is non-empty here, so they never reach
        // the chart.
        int maxTemp = Integer.MIN_VALUE;
        int minTemp = Integer.MAX_VALUE;

        // 在日出、日落所在的小时之后插入一个日出或日落点
        List<HourData> items = new ArrayList<>();
        // The current hour is read once before the loop and matched by clock hour only, so at
        // 14:37 the entry timed 14:00 is flagged, and so would every entry with hour 14.
        final long nowMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(nowMillis);
        final int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Turns true at the first current-hour entry and stays true, so for each entry it
        // separates "before now" (false) from "now or later" (true) in list order.
        boolean foundNow = false;
        for (int i = 0; i < hour24Lists.size(); i++) {
            HourData hourData = new HourData();
            final NowWeather.Hour24List item = hour24Lists.get(i);
            // A missing or non-numeric temperature uses the fallback 0 passed here, which also
            // takes part in min/max.
            int temperatureInt = CommonUtils2.parseInt(item.getTemperature(), 0); // 温度

            Date timeDate = parseDate(item.getTime());  // 时间转换
            hourData.temperature = temperatureInt;
            hourData.weather = item.getWeather(); // 天气景象
            hourData.weatherIcon = DateUtils.isNightTimeRange(sunset, sunup, item.getTime()) ?
                    WeatherIconMapper.getWeatherIcon(item.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(item.getWeatherCode()); // 天气ICON
            hourData.time = item.getTime();               // 时间
            // At most one extra point follows each entry; if sunset and sunrise share this hour,
            // the sunrise block runs second and replaces the sunset point.
            HourData hourDataExt = null;
            // An entry whose time does not parse is still added, but gets no current-hour flag and
            // no sunrise/sunset point.
            if (timeDate != null) {
                calendar.setTime(timeDate);
                final int hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (nowHour == hour) {
                    hourData.isNow = true;
                    foundNow = true;
                }

                // 找出日落时间落在该小时内的数据，在此节点作日落标识
                timeDate = parseDate(sunset);  // 日落时间转换
                if (timeDate != null) {
                    calendar.setTime(timeDate);
                    // Matched on hour only: sunset 18:47 belongs to the 18:00 entry.
                    if (calendar.get(Calendar.HOUR_OF_DAY) == hour) {
                        {
                            hourDataExt = new HourData();
                            // Three cases, each giving a point timed at the sunset string with
                            // this entry's temperature. An entry after the current hour copies its
                            // own weather and icon. The current-hour entry copies too unless
                            // sunset is past minute 30, when the next entry's weather text is
                            // used. An entry before the current hour takes the next entry's
                            // weather text. Example: at 17:10 with sunset 17:45 the 17:00 entry is
                            // current and 45 > 30, so the sunset point shows the 18:00 entry's
                            // weather.
                            if (foundNow) {
                                if (!hourData.isNow) {
                                    hourDataExt = new HourData();
                                    hourDataExt.isSunset = true; // 日落时刻
                                    hourDataExt.weather = hourData.weather;
                                    hourDataExt.time = sunset;
                                    hourDataExt.temperature = hourData.temperature;
                                    hourDataExt.weatherIcon = hourData.weatherIcon;
                                } else if (calendar.get(Calendar.MINUTE) > 30) {
                                    // 日落在当前小时的后半段时，取下一小时的天气
                                    if (i < hour24Lists.size() - 1) {
                                        // With a next entry, the icon set is chosen from the next
                                        // entry's time but the icon code comes from this entry.
                                        NowWeather.Hour24List itemNext = hour24Lists.get(i + 1);
                                        hourDataExt.isSunset = true; // 日落时刻
                                        hourDataExt.weather = itemNext.getWeather();
                                        hourDataExt.weatherIcon = DateUtils.isNightTimeRange(sunset, sunup, itemNext.getTime()) ?
                                                WeatherIconMapper.getWeatherIcon(item.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(item.getWeatherCode());
                                        hourDataExt.time = sunset;
                                        hourDataExt.temperature = CommonUtils2.parseInt(item.getTemperature(), 0);
                                    } else {
                                        hourDataExt = new HourData();
                                        hourDataExt.isSunset = true; // 日落时刻
                                        hourDataExt.weather = hourData.weather;
                                        hourDataExt.time = sunset;
                                        hourDataExt.temperature = hourData.temperature;
                                        hourDataExt.weatherIcon = hourData.weatherIcon;
                                    }
                                } else {
                                    hourDataExt = new HourData();
                                    hourDataExt.isSunset = true; // 日落时刻
                                    hourDataExt.weather = hourData.weather;
                                    hourDataExt.time = sunset;
                                    hourDataExt.temperature = hourData.temperature;
                                    hourDataExt.weatherIcon = hourData.weatherIcon;
                                }
                            } else {
                                // Before the current hour the minute is not checked: the next
                                // entry is used whenever one exists, and the last entry falls back
                                // to copying itself.
                                if (i < hour24Lists.size() - 1) {
                                    NowWeather.Hour24List itemNext = hour24Lists.get(i + 1);
                                    hourDataExt.isSunset = true; // 日落时刻
                                    hourDataExt.weather = itemNext.getWeather();
                                    hourDataExt.weatherIcon = DateUtils.isNightTimeRange(sunset, sunup, itemNext.getTime()) ?
                                            WeatherIconMapper.getWeatherIcon(item.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(item.getWeatherCode());
                                    hourDataExt.time = sunset;
                                    hourDataExt.temperature = CommonUtils2.parseInt(item.getTemperature(), 0);
                                } else {
                                    hourDataExt = new HourData();
                                    hourDataExt.isSunset = true; // 日落时刻
                                    hourDataExt.weather = hourData.weather;
                                    hourDataExt.time = sunset;
                                    hourDataExt.temperature = hourData.temperature;
                                    hourDataExt.weatherIcon = hourData.weatherIcon;
                                }
                            }
                        }
                    }
                }

                // 找出日出时间落在该小时内的数据，在此节点作日出标识
                timeDate = parseDate(sunup);  // 日出时间转换
                if (timeDate != null) {
                    calendar.setTime(timeDate);
                    // Sunrise uses the same hour-only match, e.g. sunrise 05:52 attaches to the
                    // 05:00 entry.
                    if (calendar.get(Calendar.HOUR_OF_DAY) == hour) {
                        {
                            hourDataExt = new HourData();
                            // Same three cases as sunset, with sunup as the time. Later entries
                            // copy themselves, the current-hour entry takes the next entry's
                            // weather only when sunrise is past minute 30, and earlier entries
                            // take the next entry's weather whenever one exists. Example: at 05:20
                            // with sunrise 05:40 the 05:00 entry is current and 40 > 30, so the
                            // sunrise point shows the 06:00 entry's weather.
                            if (foundNow) {
                                if (hourData.isNow) {
                                    // 日出在当前小时的后半段时，取下一小时的天气
                                    if (calendar.get(Calendar.MINUTE) > 30) {
                                        if (i < hour24Lists.size() - 1) {
                                            NowWeather.Hour24List itemNext = hour24Lists.get(i + 1);
                                            hourDataExt.isSunrise = true; // 日出时刻
                                            hourDataExt.weather = itemNext.getWeather();
                                            hourDataExt.weatherIcon = DateUtils.isNightTimeRange(sunset, sunup, itemNext.getTime()) ?
                                                    WeatherIconMapper.getWeatherIcon(item.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(item.getWeatherCode());
                                            hourDataExt.time = sunup;
                                            hourDataExt.temperature = CommonUtils2.parseInt(item.getTemperature(), 0);
                                        } else {
                                            hourDataExt = new HourData();
                                            hourDataExt.isSunrise = true; // 日出时刻
                                            hourDataExt.weather = hourData.weather;
                                            hourDataExt.time = sunup;
                                            hourDataExt.temperature = hourData.temperature;
                                            hourDataExt.weatherIcon = hourData.weatherIcon;
                                        }
                                    } else {
                                        hourDataExt = new HourData();
                                        hourDataExt.isSunrise = true; // 日出时刻
                                        hourDataExt.weather = hourData.weather;
                                        hourDataExt.time = sunup;
                                        hourDataExt.temperature = hourData.temperature;
                                        hourDataExt.weatherIcon = hourData.weatherIcon;
                                    }
                                } else {
                                    hourDataExt = new HourData();
                                    hourDataExt.isSunrise = true; // 日出时刻
                                    hourDataExt.weather = hourData.weather;
                                    hourDataExt.time = sunup;
                                    hourDataExt.temperature = hourData.temperature;
                                    hourDataExt.weatherIcon = hourData.weatherIcon;
                                }
                            } else {
                                if (i < hour24Lists.size() - 1) {
                                    NowWeather.Hour24List itemNext = hour24Lists.get(i + 1);
                                    hourDataExt.isSunrise = true; // 日出时刻
                                    hourDataExt.weather = itemNext.getWeather();
                                    hourDataExt.weatherIcon = DateUtils.isNightTimeRange(sunset, sunup, itemNext.getTime()) ?
                                            WeatherIconMapper.getWeatherIcon(item.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(item.getWeatherCode());
                                    hourDataExt.time = sunup;
                                    hourDataExt.temperature = CommonUtils2.parseInt(item.getTemperature(), 0);
                                } else {
                                    hourDataExt = new HourData();
                                    hourDataExt.isSunrise = true; // 日出时刻
                                    hourDataExt.weather = hourData.weather;
                                    hourDataExt.time = sunup;
                                    hourDataExt.temperature = hourData.temperature;
                                    hourDataExt.weatherIcon = hourData.weatherIcon;
                                }
                            }
                        }
                    }
                }
            }
            // Every entry counts toward the range, including ones whose time failed to parse.
            if (temperatureInt > maxTemp) {
                maxTemp = temperatureInt;
            }
            if (temperatureInt < minTemp) {
                minTemp = temperatureInt;
            }
            // The marker goes directly after its hour, so the chart sees hour then marker, e.g.
            // 18:00, sunset 18:47, 19:00.
            items.add(hourData);
            if (hourDataExt != null) {
                items.add(hourDataExt);
            }
        }

        // The chart receives the range computed from the entries, e.g. temperatures 12, 15, 9 give
        // max 15 and min 9.
        binding.lineChart.setHourData(items, maxTemp, minTemp); // 图表控件数据设置
    }

}
