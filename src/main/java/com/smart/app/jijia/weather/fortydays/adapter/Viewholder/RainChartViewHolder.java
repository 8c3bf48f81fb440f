/*
 * Shows a bar chart with one full-height bar per forecast day, drawn by a WeatherImageBarRenderer
 * that gets two bitmaps and the day list, plus counts of days with rain or snow. The constructor
 * sets up axes and touch behaviour once. Each onBindViewHolder stores days, installs a new
 * renderer, recounts, rewires the more button and replaces the bar data. The fields days and
 * beanShown link binding to selection: once the user has selected a bar, later binds keep the
 * selected day's summary instead of resetting to the first day.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.HolderRainchartItemBinding;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysRainSnowDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.weather.data.WeatherData;

import app.launch.MainTabs;

import app.weatherchart.WeatherImageBarRenderer;

public class RainChartViewHolder extends BaseViewHolder<WeatherData> implements OnChartGestureListener, OnChartValueSelectedListener {
    /**
     * Written on each bind and read by the x-axis formatter, the click listener and
     * onValueSelected.
     */
    private List<Weather40DayBean> days;
    final HolderRainchartItemBinding binding;
    private final BarChart chart;
    private final int[] barColors = {
            ColorTemplate.rgb("#fc8e43"),
            ColorTemplate.rgb("#2aa6fc")
    };

    /**
     * All chart configuration happens here, once per holder, and does not depend on bound data.
     */
    public RainChartViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);

        binding = HolderRainchartItemBinding.bind(itemView);
        chart = binding.chart;
        MainTabs.styleTitle(binding.weather24Title);

        setupChart();
    }

    private void setupChart() {
        // The value-selected listener is the only chart listener registered; the gesture callbacks
        // below are never attached here.
        chart.setOnChartValueSelectedListener(this);

        chart.setAutoScaleMinMaxEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);

        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);

        chart.setExtraBottomOffset(6);

        chart.setExtraLeftOffset(20);
        chart.setExtraRightOffset(20);

        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(true);

        chart.getAxisLeft().setTextSize(DensityUtils.dp2px(getContext(), 4));

        chart.getAxisRight().setEnabled(false);
        // The left axis is hidden, but its maximum is fixed at 80 so that bars of value 80 fill
        // the full plot height.
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setAxisMaximum(80);

        if (MainTabs.isNavVisibleOnStart()) {
            chart.getXAxis().setTextColor(Color.WHITE);
            chart.getAxisLeft().setTextColor(Color.WHITE);
            // On a visible navigation bar the chart background is cleared so the parent background
            // shows through.
            chart.setBackgroundColor(Color.TRANSPARENT);
            chart.setBackground(null);
        }


        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setLabelCount(6, true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTextSize(DensityUtils.dp2px(getContext(), 5));
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Unlike the line chart formatter, this one also returns an empty label when days
                // is null, since labels can be requested before any bind.
                if (days == null || days.isEmpty())
                    return "";
                DebugLogUtil.debug("LineChartViewHolder", "getFormattedValue+" + value);
                String dateStr = days.get((int) value).getDate();
                String month = dateStr.substring(4, 6);
                String date = dateStr.substring(6, 8);
                return month + "/" + date;
            }
        });


        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return ((int) value) + "°";
            }
        });
    }

    /**
     * Same summary text as the line chart holder: month-day, weather and a day/night temperature
     * range from a string resource.
     */
    private void showBeanInfo(Weather40DayBean bean) {
        String dateStr = DateUtils.toChineseMonthDay(bean.getDate());
        String weather = bean.getDayNightWeather();
        String nightTemperature = bean.getNightTemperature();
        String dayTemperature = bean.getDayTemperature();

        String temperatureRange = getContext().getString(R.string.temperature_range, dayTemperature, nightTemperature);

        binding.select.setText(dateStr + " " + weather + " " + temperatureRange);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    private int rainCount = 0; // 统计有雨天数
    private int snowCount = 0; // 统计有雪天数
    /**
     * Set once the user has selected a bar; it stops later binds from overwriting that selection
     * with the first day's summary.
     */
    boolean beanShown = false;
    private boolean slideTracked = false;

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        notifyItemAttached();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();

        DebugLogUtil.debug("LineChartViewHolder", "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        DebugLogUtil.debug("LineChartViewHolder", "onViewRecycled");
    }

    /**
     * Rebinds the chart for new forecast data, and returns early on a null or empty list, leaving
     * the views as the previous bind set them.
     */
    @Override
    public void onBindViewHolder(WeatherData weatherData, int position) {
        super.onBindViewHolder(weatherData, position);

        DebugLogUtil.debug("LineChartViewHolder", "onBindViewHolder" + getItem().getNow());

        // Clears leftover touch tracking before the data is swapped.
        chart.resetTracking();
        days = weatherData.getDailyForecasts();

        if (days == null || days.size() <= 0) {
            return;
        }

        // Both bitmaps are decoded and a new renderer is built on every bind, because the renderer
        // holds the current days list.
        Bitmap bm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.line_norain);
        Bitmap bm2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.line_rain);
        WeatherImageBarRenderer renderer = new WeatherImageBarRenderer(chart, chart.getAnimator(), chart.getViewPortHandler(), bm, bm2, days);
        chart.setRenderer(renderer);

        // The counts are reset so that rebinding does not add to the totals from the previous
        // item.
        rainCount = 0; // 统计有雨天数
        snowCount = 0; // 统计有雪天数

        if (days.size() > 0) {
            for (int i = 0; i < days.size(); ++i) {
                Weather40DayBean bean = days.get(i);

                // A day counts as rainy if its day or night code is rain, and a day can count
                // toward both rain and snow. Example: rain/sun, snow/rain and sun/sun give rain 2
                // and snow 1.
                if (WeatherTypeUtil.isRain(bean.getDayWeatherCode()) || WeatherTypeUtil.isRain(bean.getNightWeatherCode())) {
                    ++rainCount;
                }

                if (WeatherTypeUtil.isSnow(bean.getDayWeatherCode()) || WeatherTypeUtil.isSnow(bean.getNightWeatherCode())) {
                    ++snowCount;
                }
            }

            Weather40DayBean bean = days.get(0);
            // Shows the first day only if the user has not selected a bar yet on this holder.
            if (!beanShown) {
                showBeanInfo(bean);
            }
        }

        // 统计结果设置
        binding.increaseDay.setText(rainCount + "");
        binding.decreaseDay.setText(snowCount + "");

        // Each count and its description hide when that count is zero.
        binding.increaseDay.setVisibility((rainCount == 0) ? View.GONE : View.VISIBLE);
        binding.increaseDesc.setVisibility((rainCount == 0) ? View.GONE : View.VISIBLE);

        binding.decreaseDay.setVisibility((snowCount == 0) ? View.GONE : View.VISIBLE);
        binding.decreaseDesc.setVisibility((snowCount == 0) ? View.GONE : View.VISIBLE);

        // The stats row and the more button hide together only when there are no rain days and no
        // snow days.
        binding.llRoot.setVisibility((snowCount == 0 && rainCount == 0) ? View.GONE : View.VISIBLE);
        binding.moreButton.setVisibility((snowCount == 0 && rainCount == 0) ? View.GONE : View.VISIBLE);

        // The listener is replaced on each bind; it reads days at click time, and the cast needs a
        // Serializable list or it throws ClassCastException.
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLogUtil.debug("LineChartViewHolder", "onClickMoreButton");
                app.activeupload.EventReporter.onEvent("model_click", DataMap.create().putString("page", "calendar").putString("modelName", "40DayRainTrend"));
                Intent intent = new Intent(getContext(), FortydaysRainSnowDateActivity.class);
                intent.putExtra("fortyRainSnowData", (Serializable) days);
                getContext().startActivity(intent);
            }
        });

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < days.size(); i++) {
            // Every bar gets the same value of 80, matching the axis maximum, so the bars carry no
            // magnitude; day-specific visuals come from the renderer.
            values.add(new BarEntry(i, 80f));
        }

        BarDataSet dataSet = new BarDataSet(values, "Data Set");
        dataSet.setColors(new int[]{ColorTemplate.rgb("#ffffff")});
        dataSet.setDrawValues(false);
        dataSet.setHighLightColor(getContext().getResources().getColor(R.color.forty_primary_color));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData data = new BarData(dataSets);

        chart.setData(data);
        // setFitBars is called after setData so the x range is padded to fit whole bars at both
        // ends.
        chart.setFitBars(true);

        chart.invalidate();
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        DebugLogUtil.debug("LineChartViewHolder", "onValueSelected.." + e + ".." + h);

        // Entry x is the day index, so it selects the matching bean; beanShown is then set so
        // rebinds keep this selection.
        if (days.size() > 0) {
            Weather40DayBean bean = days.get((int) e.getX());
            showBeanInfo(bean);

            if (!slideTracked) {
                app.activeupload.EventReporter.onEvent("model_slide", DataMap.create().putString("page", "calendar").putString("modelName", "40DayRainTrend"));
                slideTracked = true;
            }
            beanShown = true;
        }
    }

    /**
     * Clearing a selection only logs; the summary keeps the last selected day.
     */
    @Override
    public void onNothingSelected() {
        DebugLogUtil.debug("LineChartViewHolder", "onNothingSelected..");
    }
}
