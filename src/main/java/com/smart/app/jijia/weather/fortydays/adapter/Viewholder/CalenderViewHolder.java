/*
 * Binds a month calendar inside a list row to a 40-day forecast. onBindViewHolder copies the
 * item's daily forecasts into weatherList, marks each forecast day on the calendar in
 * updateSchemes, and shows today's weather and lunar date. Selecting a date in the calendar, or
 * confirming one in the date picker, updates the title, the lunar view and the weather panel for
 * that date through updateWeatherForDate. selectedDate holds the last shown date so the picker can
 * open on it.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.activeupload.EventReporter;
import app.forecast2.DayForecast;
import app.weather.data.WeatherData;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.ChineseCalendarView;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.HuangliActivity;
import com.smart.app.jijia.weather.fortydays.adapter.view.FortydaysWeatherView;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.ui.dialog.DatePickerHelper;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import weather.ActionCallback;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 子类ViewHolder，继承自BaseViewHolder
public class CalenderViewHolder extends BaseViewHolder<WeatherData> {
    private final View rootView;

    CalendarView calendarView;
    FortydaysWeatherView weatherView;
    private TextView titleDate;
    private ChineseCalendarView chineseCalendarView;
    private FortydaysWeatherView dailyWeatherView;

    /**
     * The holder's own copy of the forecasts; both updateSchemes and updateWeatherForDate read it,
     * so it must be filled before they run.
     */
    private List<Weather40DayBean> weatherList = new ArrayList<>();
    /**
     * Only ever set to true, so the slide event is sent at most once per holder instance.
     */
    private boolean monthSlideLogged = false;   // 是否已经上报过一次月份切换事件
    /**
     * Set to today on bind and replaced on each calendar selection; it is the picker's starting
     * date.
     */
    private Solar selectedDate;

    private boolean loaded = false;

    /**
     * Looks up the views and wires the click and calendar listeners once; the data arrives later
     * through onBindViewHolder.
     */
    public CalenderViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        // 初始化子类特有的View
        DebugLogUtil.log("CalenderViewHolder", "构造方法");
        rootView = itemView;
        weatherView = itemView.findViewById(R.id.weatherView);
        calendarView = itemView.findViewById(R.id.calendarView);
        titleDate = itemView.findViewById(R.id.title_date);
        dailyWeatherView = itemView.findViewById(R.id.weatherView);
        chineseCalendarView = itemView.findViewById(R.id.chinese_calendar);

        // 日期区域点击弹出日期选择器
        titleDate.setOnClickListener(v -> showDatePicker());
        itemView.findViewById(R.id.title_date_iv).setOnClickListener(v -> showDatePicker());

        chineseCalendarView.setOnClickListener(v -> {
            EventReporter.onEvent("model_click", DataMap.create().putString("page", "calendar").putString("modelName", "lifeServicesAlmanac"));
            // Sends the click event before opening the almanac screen with the holder's context.
            HuangliActivity.start(context);
        });
        itemView.findViewById(R.id.current_date) .setOnClickListener(v -> {
            calendarView.m();
        });

        // Each selection refreshes the title, the lunar view and the weather panel, and records
        // the date so the next picker opens on it.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                titleDate.setText(calendar.o() + "年" + calendar.h() + "月");

                // 设置农历日期显示
                chineseCalendarView.setLunarDate(calendar.g().o(), calendar.g().h(), calendar.g().e());

                updateWeatherForDate(calendar.o(), calendar.h(), calendar.e());
                selectedDate= new Solar(calendar.o(), calendar.h(), calendar.e());
            }


            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });

        // The page-change callback only reports the first month slide; later slides do nothing.
        calendarView.setOnPageChangeListener(new CalendarView.n_2() {
            @Override
            public void a() {
                if (!monthSlideLogged) {
                    EventReporter.onEvent("model_slide",
                            DataMap.create().putString("page", "calendar")
                                    .putString("modelName", "CalendarChangeMonth"));
                    monthSlideLogged = true;
                }
            }
        });

    }



    /**
     * Passes year, month, day, color and text into a new Calendar and adds one empty Scheme.
     * updateSchemes uses the result both as a map value and, through toString, as its key.
     */
    private Calendar createCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.M(year);
        calendar.E(month);
        calendar.y(day);

        calendar.G(color); // 设置颜色
        calendar.F(text); // 设置文本

        calendar.addScheme(new Calendar.Scheme());

        return calendar;
    }

    /**
     * Builds one mark per forecast day and replaces the calendar's whole mark set, so days no
     * longer in weatherList lose their marks.
     */
    private void  updateSchemes(WeatherData data) {
        DebugLogUtil.log("CalenderViewHolder", "initCalendarView.." + weatherList.size());

        Map<String, Calendar> schemes = new HashMap<>();
        for (Weather40DayBean weather : weatherList) {
            // Each date is converted from the compact format to the short format so it can be
            // split on dashes into year, month and day.
            String resultDate = DateUtils.convertDateFormat(weather.getDate(), DateUtils.compactDateFormat.get(), DateUtils.shortDateFormat.get());
            String[] dateParts = resultDate.split("-");

            int year = Integer.parseInt(dateParts[0]);
            // Dates with fewer than three parts produce no mark.
            if (dateParts.length >= 3) {
                int month = Integer.parseInt(dateParts[1]);
                int day = Integer.parseInt(dateParts[2]);

                // The current hour is tested against that day's sunset and sunrise, so each mark
                // shows either the night or the day weather text.
                boolean isNightTime = DateUtils.isNightTimeRange(weather.getSunset(), weather.getSunup(), DateUtils.getCurrentHourString());

                if (isNightTime) {
                    schemes.put(createCalendar(year, month, day, 0xFF40DB25, weather.getNightWeather()).toString(), createCalendar(year, month, day, 0xFF40DB25, weather.getNightWeather()));

                } else {
                    schemes.put(createCalendar(year, month, day, 0xFF40DB25, weather.getDayWeather()).toString(), createCalendar(year, month, day, 0xFF40DB25, weather.getDayWeather()));

                }
            }
        }

        calendarView.setSchemeDate(schemes);
        calendarView.m();
    }

    /**
     * Finds the forecast whose date equals the selected day and shows it; the panel is hidden when
     * there is no match or weatherList is empty.
     */
    private void updateWeatherForDate(int year, int month, int day) {
        // Month and day are unpadded here, so the comparison relies on parsing to millisecond
        // values rather than on string equality.
        Date selectDate = DateUtils.parseWithFormat(year + "-" + month + "-" + day, DateUtils.shortDateFormat.get());
        long targetMillis = selectDate.getTime();

        FortydaysWeatherView currentWeatherView = dailyWeatherView; // 不需要类型转换

        boolean hasData = false;
        DebugLogUtil.log("CalenderViewHolder", "onCalendarSelect.." + weatherList.size());
        if (weatherList.size() > 0) {
            for (Weather40DayBean weather : weatherList) {
                long weatherMillis = DateUtils.parseCompactDate(weather.getDate()).getTime(); // 统一日期格式后比较
                DebugLogUtil.log("CalenderViewHolder", "onCalendarSelect.." + targetMillis + "date:" + weatherMillis);

                // The loop does not stop at the first match, so if two entries share a date the
                // later one is displayed.
                if (weatherMillis == targetMillis) {
                    DayForecast dailyForecast = new DayForecast(weather);
                    currentWeatherView.setWeather(dailyForecast);
                    hasData = true;
                }
            }
        } else {
            CalenderViewHolder.this.dailyWeatherView.setVisibility(View.GONE);
        }

        // 处理空数据显示
        if (!hasData && currentWeatherView.getVisibility() == View.VISIBLE) {
            currentWeatherView.setVisibility(View.GONE);
        } else if (hasData && currentWeatherView.getVisibility() == View.GONE) {
            currentWeatherView.setVisibility(View.VISIBLE);
        }
    }




    @Override
    public void setListener(ActionCallback callback) {
        super.setListener(callback);
    }
    /**
     * 绑定视图点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
    }

    /**
     * 当前ViewHolder从窗口分离时调用
     */
    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.log("CalenderViewHolder", "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.log("CalenderViewHolder", "onViewRecycled");
    }

    /**
     * 设置列表项数据时调用
     */
    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.log("CalenderViewHolder", "onBindViewHolder" + getItem().getNow());
        if (item != null) {

            // The forecasts are copied only when the list differs, and a null list keeps the
            // previous copy.
            if (item.getDailyForecasts() != null&&!weatherList.equals(item.getDailyForecasts())) {
               weatherList.clear();
               weatherList.addAll(item.getDailyForecasts()) ;
            }

            // 初始化日历视图
            titleDate.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
            // Seeds the picker with today, matching the title and weather shown below.
            selectedDate = new Solar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());

            // 初始化日历视图
            updateSchemes(item);
            // 绑定当前日期的农历信息
            chineseCalendarView.bindTodayLunar();

            // 初始化天气视图为当前日期的数据
            updateWeatherForDate(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());

        }


    }


    /**
     * getContext() must be an Activity, otherwise the cast throws. Confirming scrolls the calendar
     * to the chosen date.
     */
    public void showDatePicker() {
        new DatePickerHelper().showDatePicker(
                (Activity) getContext(),
                selectedDate,
                new DatePickerHelper.DatePickerCallback() {
                    @Override
                    public void onConfirm(Solar date) {
                        // 处理选择结果
                        calendarView.scrollToCalendar(date.getYear(),date.getMonth(), date.getDay(), true);
                    }

                    @Override
                    public void onCancel() {
                        // 处理取消事件
                    }
                }
        );
    }

}
