/*
 * Renders a home-screen card with today's and tomorrow's summary weather and a scrollable 24-hour
 * temperature chart for one WeatherData item. onBindViewHolder first fills the summary through
 * bindCurrentWeather, which also fills the day-temperature comparison through
 * bindTemperatureDifference. It then turns the hourly list into chart items, marks the current
 * hour, and inserts an extra sunrise or sunset item after the matching hour, reusing the shared
 * calendar field for every time lookup in that pass. Tapping the card or a chart point opens
 * TodayWeatherActivity for the item's region, tapping the today or tomorrow block asks
 * MainActivity to refresh for that date, and the first idle scroll of the chart sends one
 * analytics event.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderTodayTmo24ViewBinding;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.ui.widget.LineChart24View2;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DateFormats;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.ItemPosition;

import app.activeupload.EventReporter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import weather.resources.WeatherIconMapper;
import weather.WeatherData;

public class WeatherTodayTomorrow24ViewHolder extends BaseViewHolder<WeatherData> {

    final HolderTodayTmo24ViewBinding binding;
    /**
     * Set after the first slide event is sent and never cleared in this class, so each holder
     * instance reports at most one slide, even when it is rebound to other items.
     */
    private boolean slideReported = false;
    /**
     * One Calendar reused for the current hour, each hourly entry, and the sunrise and sunset
     * times during a bind; its fields only mean something right after the setTime call that
     * precedes them.
     */
    private Calendar calendar;

    public WeatherTodayTomorrow24ViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        binding = HolderTodayTmo24ViewBinding.bind(itemView);
        binding.tomorrowContrast.setSelected(true);
        calendar = Calendar.getInstance();

        // Reports on scroll idle rather than on every scroll step, so one drag leads to at most
        // one check of slideReported.
        binding.lineChart.addOnScrollListener(new EndlessRecyclerOnScrollListener((RecyclerView) binding.lineChart) {
            @Override
            protected void onScrollStateIdle(ItemPosition p) {
                super.onScrollStateIdle(p);
                DebugLogUtil.debug(logTag, "onScrollStateIdle");
                if (!slideReported) {
                    EventReporter.onEvent("model_slide", DataMap.create()
                            .putString("page", "homeFragment")
                            .putString("modelName", "24HWeather")
                    );
                    slideReported = true;
                }
            }
        });

        // This listener and the chart item listener below send the same event and open the same
        // screen, so a tap on the card or on a chart point behaves the same.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("model_click", DataMap.create()
                        .putString("page", "homeFragment")
                        .putString("modelName", "24HourWeather")
                );
                Context context = getContext();
                TodayWeatherActivity.start(context, getItem().getAddedRegion());
            }
        });

        // The cast assumes the holder's context is a MainActivity; the today block refreshes for
        // the current compact date and the tomorrow block for the next day's compact date.
        binding.todayContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getContext()).refreshWeather(DateUtils.getNowCompactDate(), false);
            }
        });

        binding.tomorrowContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getContext()).refreshWeather(DateUtils.getTomorrowCompactFromNow(), false);
            }
        });

        binding.lineChart.setOnRvItemEventListener(new LineChart24View2.OnChartItemClickListener() {
            @Override
            public void onItemClick3(LineChart24View2.WeatherItem item) {
                EventReporter.onEvent("model_click", DataMap.create()
                        .putString("page", "homeFragment")
                        .putString("modelName", "24HourWeather")
                );
                Context context = getContext();
                TodayWeatherActivity.start(context, getItem().getAddedRegion());
            }
        });
        binding.todayInfo.setSelected(true);
        binding.tomInfo.setSelected(true);
    }

    /**
     * Returns without touching any view when the context, the now-weather or today's data is
     * missing, so the views keep whatever an earlier bind left; tomorrow's block is skipped the
     * same way when tomorrow's data is missing.
     */
    private void bindCurrentWeather() {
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
        if (todayWeather == null) {
            return;
        }
        // Hidden first so the rain-probability badge shows for this bind only when the branch
        // below turns it on; a recycled holder would otherwise keep an earlier item's badge.
        binding.dayRainPro.setVisibility(View.GONE);
        String todayInfo;
        DebugLogUtil.debug("bindCurrentWeather", "todayWeather=" + todayWeather.getDayWeather() + " " + todayWeather.getNightWeather());
        DebugLogUtil.debug("bindCurrentWeather", "todayWeather.getRainProb()=" + todayWeather.getRainProb());

        // One weather text when day and night match, which is also the only case where rain
        // probability can show; otherwise day and night are joined with "转", so day "晴" and night
        // "多云" give "晴转多云".
        if (todayWeather.getNightWeather().equals(todayWeather.getDayWeather())) {
            DebugLogUtil.debug("bindCurrentWeather", "todayWeather.showRainProb():" + todayWeather.showRainProb());
            if (todayWeather.showRainProb()){
                DebugLogUtil.debug("bindCurrentWeather", "2");
                binding.dayRainPro.setVisibility(View.VISIBLE);
                binding.tvDayRainPro.setText(todayWeather.getRainProb());
            }
            todayInfo = todayWeather.getDayWeather();
        } else {
            todayInfo = todayWeather.getDayWeather() + "转" + todayWeather.getNightWeather();
        }
        binding.todayInfo.setText(todayInfo);
        binding.todayInfo.getPaint().setFakeBoldText(true);
        // Fills the temperature_range string with the day temperature as the first argument and
        // the night temperature as the second.
        String todayT = context.getString(R.string.temperature_range, todayWeather.getDayTemperature(), todayWeather.getNightTemperature());
        binding.todayT.setText(todayT);

        // The comparison needs both days; when tomorrow is missing the comparison chip keeps its
        // earlier text.
        if (tomorrowWeather != null) {
            bindTemperatureDifference(todayWeather, tomorrowWeather);
        }

        if (tomorrowWeather == null) {
            return;
        }
        String tomInfo;
        // Same reset-then-show rule as today's rain badge.
        binding.tomRainPro.setVisibility(View.GONE);
        if (tomorrowWeather.getNightWeather().equals(tomorrowWeather.getDayWeather())) {
            if (tomorrowWeather.showRainProb()){
                binding.tomRainPro.setVisibility(View.VISIBLE);
                binding.tvTomRainPro.setText(tomorrowWeather.getRainProb());
            }
            tomInfo = tomorrowWeather.getDayWeather();
        } else {
            tomInfo = tomorrowWeather.getDayWeather() + "转" + tomorrowWeather.getNightWeather();
        }
        binding.tomInfo.setText(tomInfo);
        binding.tomInfo.getPaint().setFakeBoldText(true);
        String tomT = context.getString(R.string.temperature_range, tomorrowWeather.getDayTemperature(), tomorrowWeather.getNightTemperature());
        binding.tomT.setText(tomT);
    }

    /**
     * Builds a label from today's minus tomorrow's day temperature and restyles the comparison
     * chip as a side effect; the empty string on a missing context tells the caller to leave the
     * chip alone. Example: today 20 and tomorrow 15 give d = 5, the fall branch, and since 15 is
     * below 25 the cool_fall suffix is appended. Only the zero and fall branches set a background
     * and text colour; the raise branch leaves them as they were.
     */
    private String temperatureDifferenceText(int todayTemperature, int tomorrowTemperature) {
        Context context = getContext();
        if (context == null) {
            return "";
        }

        int d = todayTemperature - tomorrowTemperature;
        String differenceText;
        if (d == 0) {
            binding.tomorrowContrastLl.setBackgroundResource(R.drawable.rounded_corner_radius_8_color_e9e9e9);
            binding.tomorrowContrast.setTextColor(context.getResources().getColor(R.color.color_666666));
            differenceText = context.getString(R.string.temperature_no_difference);
        } else if (d > 0) {
            binding.tomorrowContrastLl.setBackgroundResource(R.drawable.rounded_corner_radius_8_gradient_color_blue);
            binding.tomorrowContrast.setTextColor(context.getResources().getColor(R.color.color_007CC5));
            differenceText = context.getString(R.string.temperature_fall) + fallText(context, tomorrowTemperature);
        } else {
            differenceText = context.getString(R.string.temperature_raise) + raiseText(context, tomorrowTemperature);
        }
        return differenceText;
    }

    /**
     * Chooses the suffix by tomorrow's temperature in four bands: below 10, 10 to 24, 25 to 34,
     * and 35 or more.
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

    /**
     * Uses the same four bands as fallText.
     */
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
     * Returns Integer.MIN_VALUE as a marker for null or non-numeric text; callers test for it, so
     * a real value equal to Integer.MIN_VALUE is also read as invalid.
     */
    private int parseTemperature(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Parses with the shared TIME_FORMAT pattern and returns null on a parse failure, so callers
     * must null-check the result before using it.
     */
    private Date parseTime(String timeString) {
        Date date = null;
        try {
            DateFormat sdf = DateFormats.TIME_FORMAT.get();
            date = sdf.parse(timeString);
        } catch (ParseException ignored) {
        }
        return date;
    }

    /**
     * Compares day temperatures only, and updates the chip only when both parse and a label was
     * produced; otherwise the chip keeps its previous text.
     */
    private void bindTemperatureDifference(NowWeather.TodayWeather todayWeather, NowWeather.TomorrowWeather tomorrowWeather) {
        String todayTemperatureString = todayWeather.getDayTemperature();
        String tomorrowTemperatureString =  tomorrowWeather.getDayTemperature();
        int todayTemperature = parseTemperature(todayTemperatureString);
        int tomorrowTemperature = parseTemperature(tomorrowTemperatureString);
        if (todayTemperature != Integer.MIN_VALUE && tomorrowTemperature != Integer.MIN_VALUE) {
            String text = temperatureDifferenceText(todayTemperature, tomorrowTemperature);
            if (text.isEmpty()){
                return;
            }
            binding.tomorrowContrast.setText(text);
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
     * Binds the summary first, then builds the chart; the chart step stops when there is no
     * now-weather or the hourly list is empty, leaving the chart with its earlier data.
     */
    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        if (item != null && item.getNowWeather() != null) {
            bindCurrentWeather();
        }
        NowWeather nowWeather = item.getNowWeather();
        if (nowWeather == null) {
            return;
        }
        List<NowWeather.Hour24List> hour24List = nowWeather.getHour24List();
        if (CommonUtils2.isEmpty(hour24List)) {
            return;
        }
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        String sunset;
        String sunup;
        // Sunrise and sunset come from today's data only when both are present; otherwise fixed
        // 18:00 and 06:00 are used both for the night test and for the extra marker items.
        if (todayWeather != null && !TextUtils.isEmpty(todayWeather.getSunset()) && !TextUtils.isEmpty(todayWeather.getSunup())) {
            sunset = todayWeather.getSunset();
            sunup = todayWeather.getSunup();
        } else {
            sunset = "18:00";
            sunup = "06:00";
        }

        List<LineChart24View2.WeatherItem> data2 = new ArrayList<>();
        // The current hour is read before the loop because the same calendar is overwritten by
        // each entry's time below.
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);// 当前小时
        // The max starts at 0 and takes the first hour's value, so it can be below 0 when every
        // hour is below zero.
        int maxTemperature = 0;
        // Starts at the largest int so the first hourly temperature always becomes the minimum.
        int minTemperature = Integer.MAX_VALUE;
        boolean hasNow = false;
        for (int i = 0; i < hour24List.size(); i++) {
            LineChart24View2.WeatherItem weatherItem1 = new LineChart24View2.WeatherItem();
            NowWeather.Hour24List l = hour24List.get(i);
            // An unparsable temperature counts as 0, both in the chart and in the max and min
            // bounds.
            int temperature = CommonUtils2.parseInt(l.getTemperature(), 0);
            boolean isNight;
            // A time that fails to parse leaves d null, so that entry can neither be marked as now
            // nor get a sunrise or sunset item after it.
            Date d = parseTime(l.getTime());
            weatherItem1.temperature = temperature;
            weatherItem1.weather = l.getWeather();
            isNight = DateUtils.isNightTimeRange(sunset, sunup, l.getTime());
            // Hours inside the sunset-to-sunrise range take their icon from getWeatherIcon, and
            // all other hours take it from getDarkWeatherIcon.
            weatherItem1.icon = isNight ? WeatherIconMapper.getWeatherIcon(l.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(l.getWeatherCode());
            weatherItem1.time = l.getTime();
            LineChart24View2.WeatherItem weatherItem2 = null;
            if (d != null) {
                calendar.setTime(d);
                int hour1 = calendar.get(Calendar.HOUR_OF_DAY);

                // Matching uses HOUR_OF_DAY only, so any entry whose hour equals the current hour
                // is marked now; once set, hasNow stays true for every later entry in the loop.
                if (hour == hour1) {
                    weatherItem1.isNow = true;// 当前时间
                    hasNow = true;
                }

                // When the sunset hour equals this entry's hour, an extra item flagged isSunset is
                // added right after it, labelled with the sunset time.
                Date dateSunset = parseTime(sunset);
                if (dateSunset != null) {
                    calendar.setTime(dateSunset);
                    int hourSunset = calendar.get(Calendar.HOUR_OF_DAY);
                    if (hourSunset == hour1) {
                        weatherItem2 = new LineChart24View2.WeatherItem();
                        weatherItem2.isSunset = true;// sunset time

                        boolean pastend = false;// 是否过去了
                        if (hasNow) {
                            if (weatherItem1.isNow) {// 今天的日出日落，需要看一下当前时间： 过去了
                                // 比较时间：如果当前日出日落时间处于 00：30
                                int minute = calendar.get(Calendar.MINUTE);
                                // Here this entry is the current hour and the calendar holds the
                                // sunset time, so the minute is sunset's. Example: with sunset at
                                // 18:45 and the current hour 18, 45 > 30, so the marker takes its
                                // weather and night test from the next hour's entry, with this
                                // entry's weather code and temperature; when this is the last
                                // entry it copies this hour's item instead.
                                if (minute > 30) {// 获取当前日出日落时间的分钟：小于等于30分，时间戳忽略分钟，大于30分时间戳取下一小时的
                                    if (i < hour24List.size() - 1) {
                                        NowWeather.Hour24List hour24List1 = hour24List.get(i + 1);
                                        weatherItem2.weather = hour24List1.getWeather();
                                        weatherItem2.icon = DateUtils.isNightTimeRange(sunset, sunup, hour24List1.getTime()) ? WeatherIconMapper.getWeatherIcon(l.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(l.getWeatherCode());
                                        weatherItem2.time = sunset;
                                        weatherItem2.temperature = CommonUtils2.parseInt(l.getTemperature(), 0);
                                    } else {
                                        weatherItem2.weather = weatherItem1.weather;
                                        weatherItem2.time = sunset;
                                        weatherItem2.temperature = weatherItem1.temperature;
                                        weatherItem2.icon = weatherItem1.icon;
                                    }
                                    pastend = true;
                                }
                            }
                        }
                        // Reached when this entry is not the current hour, or when sunset's minute
                        // is 30 or less. Before the current hour has been seen, and if a next
                        // entry exists, that next entry supplies the weather and night test; from
                        // the current hour onward, the marker copies this hour's item.
                        if (!pastend) {// 还没有过日出日落
                            if (!hasNow && i < hour24List.size() - 1) {
                                NowWeather.Hour24List hour24List1 = hour24List.get(i + 1);
                                weatherItem2.weather = hour24List1.getWeather();
                                weatherItem2.icon = DateUtils.isNightTimeRange(sunset, sunup, hour24List1.getTime()) ? WeatherIconMapper.getWeatherIcon(l.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(l.getWeatherCode());
                                weatherItem2.time = sunset;
                                weatherItem2.temperature = CommonUtils2.parseInt(l.getTemperature(), 0);
                            } else {
                                weatherItem2.weather = weatherItem1.weather;
                                weatherItem2.time = sunset;
                                weatherItem2.temperature = weatherItem1.temperature;
                                weatherItem2.icon = weatherItem1.icon;
                            }
                        }
                    }
                }


                // Applies the same rules to sunrise, producing an item flagged isSunup; if sunrise
                // and sunset fall in the same hour, this assignment replaces the sunset item, so
                // only the sunrise marker is added.
                Date dateSunup = parseTime(sunup);
                if (dateSunup != null) {
                    calendar.setTime(dateSunup);
                    int hourSunup = calendar.get(Calendar.HOUR_OF_DAY);
                    if (hourSunup == hour1) {
                        weatherItem2 = new LineChart24View2.WeatherItem();
                        weatherItem2.isSunup = true;// sunup time

                        boolean pastend = false;// 是否过去了
                        if (hasNow) {
                            if (weatherItem1.isNow) {// 今天的日出日落，需要看一下当前时间： 过去了
                                // 比较时间：如果当前日出日落时间处于 00：30
                                int minute = calendar.get(Calendar.MINUTE);
                                if (minute > 30) {// 获取当前日出日落时间的分钟：小于等于30分，时间戳忽略分钟，大于30分时间戳取下一小时的
                                    if (i < hour24List.size() - 1) {
                                        NowWeather.Hour24List hour24List1 = hour24List.get(i + 1);
                                        weatherItem2.weather = hour24List1.getWeather();
                                        weatherItem2.icon = DateUtils.isNightTimeRange(sunset, sunup, hour24List1.getTime()) ? WeatherIconMapper.getWeatherIcon(l.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(l.getWeatherCode());
                                        weatherItem2.time = sunup;
                                        weatherItem2.temperature = CommonUtils2.parseInt(l.getTemperature(), 0);
                                    } else {
                                        weatherItem2.weather = weatherItem1.weather;
                                        weatherItem2.icon = weatherItem1.icon;
                                        weatherItem2.time = sunup;
                                        weatherItem2.temperature = weatherItem1.temperature;
                                    }
                                    pastend = true;
                                }
                            }
                        }
                        if (!pastend) {// 还没有过日出日落
                            if (!hasNow && i < hour24List.size() - 1) {
                                NowWeather.Hour24List hour24List1 = hour24List.get(i + 1);
                                weatherItem2.weather = hour24List1.getWeather();
                                weatherItem2.icon = DateUtils.isNightTimeRange(sunset, sunup, hour24List1.getTime()) ? WeatherIconMapper.getWeatherIcon(l.getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(l.getWeatherCode());
                                weatherItem2.time = sunup;
                                weatherItem2.temperature = CommonUtils2.parseInt(l.getTemperature(), 0);
                            } else {
                                weatherItem2.weather = weatherItem1.weather;
                                weatherItem2.time = sunup;
                                weatherItem2.temperature = weatherItem1.temperature;
                                weatherItem2.icon = weatherItem1.icon;
                            }
                        }
                    }
                }

            }
            if (hasNow && "00:00".equals(l.getTime())) {
                boolean isNow = weatherItem1.isNow;
            }

            if (hasNow && "00:00".equals(l.getTime())) {
                boolean isNow = weatherItem1.isNow;
            }
            // Bounds are taken over hourly entries only; sunrise and sunset markers reuse an
            // hour's temperature, so they cannot move either bound.
            if (i == 0 || temperature > maxTemperature) {
                l.getTime();
                maxTemperature = temperature;
            }
            if (temperature < minTemperature) {
                l.getTime();
                minTemperature = temperature;
            }

            // Each hour's item is added before its marker, so a marker sits between its hour and
            // the next one.
            data2.add(weatherItem1);
            if (weatherItem2 != null) {
                data2.add(weatherItem2);
            }

        }


        // Index of the first item marked now in the merged list, or 0 when no item is marked.
        int si = 0;
        for (int i = 0; i < data2.size(); i++) {
            LineChart24View2.WeatherItem i2 = data2.get(i);
            if (i2.isNow) {
                si = i;
                break;
            }
        }

        List<LineChart24View2.WeatherItem> data;
        // The chart starts one item before the current hour when that item is not first and the
        // merged list has more than 18 items; shorter lists are shown whole. Example: 24 hours
        // plus two markers give 26 items, and with now at index 10 the chart gets items 9 to 25,
        // 17 in all. subList returns a view backed by data2.
        if (si != 0 && data2.size() > 18) {
            data = data2.subList(si - 1, data2.size());// 如果不是 00:00 就从 当前小时的前一个时间开始
        } else {
            data = data2;
        }
        // The bounds passed here were computed over all hours, including hours cut off by the
        // slice above.
        binding.lineChart.setChartData(data, maxTemperature, minTemperature);
    }
}
