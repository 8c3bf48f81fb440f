/*
 * Draws a cubic line chart of the day and night temperatures from the bound WeatherData's daily
 * forecasts, and shows counts of sharp day-to-day warming and cooling. The constructor configures
 * the chart once and wires the more button. Each onBindViewHolder then stores the forecast list in
 * days, rebuilds both line data sets, recomputes the counts and shows the first day's summary. The
 * x-axis label formatter, the value-selection callback and the button click all read days, so they
 * see the most recently bound list. Touching or dragging over a point goes through
 * onValueSelected, which updates the summary text.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.HolderLinechartItemBinding;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysInDecreaseTemDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.weather.data.WeatherData;

import app.launch.MainTabs;

public class LineChartViewHolder extends BaseViewHolder<WeatherData> implements OnChartGestureListener, OnChartValueSelectedListener {
    private final Context context;
    /**
     * Set on every bind and read by the x-axis formatter, onValueSelected and the more-button
     * click; it is null until the first bind.
     */
    private List<Weather40DayBean> days;
    /**
     * Once set to true it is never cleared here, so the slide event is reported at most once per
     * holder instance, even across rebinds.
     */
    private boolean slideTracked = false;
    final HolderLinechartItemBinding binding;
    private final LineChart chart;
    /**
     * Index 0 colours the daytime line with the tab colour and index 1 colours the night line; the
     * bind loop picks a colour by data-set index.
     */
    private final int[] lineColors = {
            ColorTemplate.rgb(MainTabs.getTabColor()),
            ColorTemplate.rgb("#2aa6fc")
    };

    /**
     * Chart setup runs here only once per holder, because it depends only on the view and app-wide
     * MainTabs settings, not on bound data.
     */
    public LineChartViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        this.context = context;

        binding = HolderLinechartItemBinding.bind(itemView);
        chart = binding.chart;
        chart.setOnChartValueSelectedListener(this);
        setupChart();

        MainTabs.styleTitle(binding.weather24Title);

        // The listener reads the days field when it is clicked, not when it is created, so it
        // always sends the list from the latest bind.
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLogUtil.debug("LineChartViewHolder", "onClickMoreButton");
                app.activeupload.EventReporter.onEvent("model_click", DataMap.create().putString("page", "calendar").putString("modelName", "40DayTempTrend"));
                Intent intent = new Intent(getContext(), FortydaysInDecreaseTemDateActivity.class);
                // The cast requires the runtime list to implement Serializable; otherwise it
                // throws ClassCastException at click time.
                intent.putExtra("fortyInDecreaseTempData", (Serializable) days);
                getContext().startActivity(intent);
            }
        });
    }

    private void initAxes() {
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisLeft().setTextSize(DensityUtils.dp2px(getContext(), 4));
        chart.getAxisRight().setEnabled(false);

        // When the navigation is visible on start, axis labels switch to white and the x-axis grid
        // gets a resource colour.
        if (MainTabs.isNavVisibleOnStart()) {
            chart.getXAxis().setTextColor(Color.WHITE);
            chart.getAxisLeft().setTextColor(Color.WHITE);
            chart.getXAxis().setGridColor(ContextCompat.getColor(context, R.color.city_weather_dress_detail));
        }

        setupXAxis();
        setupLeftAxisLabels();
    }

    private void setupXAxis() {
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        // Forcing exactly 6 labels spreads them evenly across the x range, whatever the number of
        // days.
        chart.getXAxis().setLabelCount(6, true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTextSize(DensityUtils.dp2px(getContext(), 5));
        // Entry x values are list indices, so the formatter casts the axis value back to an index
        // into days.
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (days.isEmpty())
                    return "";
                DebugLogUtil.debug("LineChartViewHolder", "getFormattedValue+" + value);
                String dateStr = days.get((int) value).getDate();
                // Expects a date string of at least eight characters: characters 4–5 become the
                // month and 6–7 the day, joined as month/day.
                String month = dateStr.substring(4, 6);
                String date = dateStr.substring(6, 8);
                return month + "/" + date;
            }
        });
    }

    private void setupLeftAxisLabels() {
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates toward zero, so 12.7 becomes "12°" and -3.5 becomes "-3°".
                return ((int) value) + "°";
            }
        });
    }

    private void setupChart() {
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);

        // Scaling and pinch zoom are off while dragging highlights values, so a finger sweep moves
        // the selection instead of zooming.
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);

        chart.setExtraBottomOffset(6);

        // Extra side offsets keep the first and last x labels from being cut off at the chart
        // edges.
        chart.setExtraLeftOffset(20);
        chart.setExtraRightOffset(20);

        initAxes();
    }

    /**
     * Builds the one-line summary of month-day, weather and a temperature range formatted from a
     * string resource with day and night temperatures.
     */
    private void showBeanInfo(Weather40DayBean bean) {
        String dateStr = DateUtils.toChineseMonthDay(bean.getDate());
        String weather = bean.getDayNightWeather();
        String dayTemperature = bean.getDayTemperature();
        String nightTemperature = bean.getNightTemperature();

        String temperatureRange = context.getString(R.string.temperature_range, dayTemperature, nightTemperature);

        binding.tvSelect.setText(dateStr + " " + weather + " " + temperatureRange);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        notifyItemAttached();
    }

    /**
     * Rebuilds all chart data from scratch on each bind; resetTracking first clears touch state
     * left over from a previous item.
     */
    @Override
    public void onBindViewHolder(WeatherData weatherData, int position) {
        super.onBindViewHolder(weatherData, position);
        DebugLogUtil.debug("LineChartViewHolder", "onBindViewHolder" + getItem().getNow());
        chart.resetTracking();
        days = weatherData.getDailyForecasts();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Pass 0 builds the daytime line and pass 1 the night line; each temperature string must
        // parse as an integer or parseInt throws NumberFormatException.
        for (int i = 0; i < 2; i++) {
            ArrayList<Entry> values = new ArrayList<>();
            if (days.size() > 0) {
                for (int j = 0; j < days.size(); j++) {
                    Weather40DayBean b = days.get(j);

                    if (i == 0) {
                        values.add(new Entry(j, Integer.parseInt(b.getDayTemperature())));
                    } else {
                        values.add(new Entry(j, Integer.parseInt(b.getNightTemperature())));
                    }
                }
            }

            LineDataSet d1 = new LineDataSet(values, "");
            d1.setLineWidth(2.5f);
            d1.setDrawCircles(false);
            d1.setDrawHorizontalHighlightIndicator(false);
            // The highlight line colour depends on the same navigation flag that sets the axis
            // text colours.
            if (MainTabs.isNavVisibleOnStart()) {
                d1.setHighLightColor(context.getResources().getColor(R.color.color_33000000));
            } else {
                d1.setHighLightColor(context.getResources().getColor(R.color.forty_primary_color));
            }
            d1.setHighlightLineWidth(DensityUtils.dp2px(context, 1));
            d1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            int color = lineColors[i];
            d1.setColor(color);
            d1.setCircleColor(color);
            d1.setDrawValues(false);
            dataSets.add(d1);

            // Counts compare daytime temperatures of consecutive days; the last day has no
            // successor and is skipped. Example: 20, 24, 22, 18 gives +4 (one rise), -2 (neither)
            // and -4 (one drop).
            int inCreaseDays = 0;
            int decreaseDays = 0;
            if (days.size() > 0) {
                for (int j = 0; j < days.size(); ++j) {
                    Weather40DayBean bean = days.get(j);
                    Weather40DayBean nextBean = null;

                    if (j < (days.size() - 1)) {
                        nextBean = days.get(j + 1);
                    }

                    if (nextBean != null) {
                        if (Integer.parseInt(nextBean.getDayTemperature()) - Integer.parseInt(bean.getDayTemperature()) >= 3) {
                            ++inCreaseDays;
                        }

                        if (Integer.parseInt(bean.getDayTemperature()) - Integer.parseInt(nextBean.getDayTemperature()) >= 3) {
                            ++decreaseDays;
                        }
                    }
                }

                // Resets the summary to the first day on every bind, replacing any earlier
                // selection.
                showBeanInfo(days.get(0));
            }

            // 统计结果设置
            binding.tvIncreaseDay.setText("有" + inCreaseDays + "天");
            binding.tvDecreaseDay.setText("有" + decreaseDays + "天");

            // Each count and its label hide when the count is zero.
            binding.tvIncreaseDay.setVisibility((inCreaseDays == 0) ? View.GONE : View.VISIBLE);
            binding.tvIncreaseDesc.setVisibility((inCreaseDays == 0) ? View.GONE : View.VISIBLE);

            binding.tvDecreaseDay.setVisibility((decreaseDays == 0) ? View.GONE : View.VISIBLE);
            binding.tvDecreaseDesc.setVisibility((decreaseDays == 0) ? View.GONE : View.VISIBLE);

            // The stats row and the more button disappear together only when there are no rises
            // and no drops.
            binding.llRoot.setVisibility((decreaseDays == 0 && inCreaseDays == 0) ? View.GONE : View.VISIBLE);
            binding.moreButton.setVisibility((decreaseDays == 0 && inCreaseDays == 0) ? View.GONE : View.VISIBLE);
        }

        // With an empty forecast list, both data sets are still added, only with no entries.
        LineData data = new LineData(dataSets);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * The gesture callbacks do nothing; selection is handled only in onValueSelected.
     */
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
    public void onValueSelected(Entry entry, Highlight highlight) {
        DebugLogUtil.debug("LineChartViewHolder", "onValueSelected.." + entry + ".." + highlight);
        if (days.size() > 0) {
            // Entry x is the day index set in onBindViewHolder, so it maps straight back to the
            // bean.
            Weather40DayBean bean = days.get((int) entry.getX());
            if (!slideTracked) {
                app.activeupload.EventReporter.onEvent("model_slide", DataMap.create().putString("page", "calendar").putString("modelName", "40DayTempTrend"));
                slideTracked = true;
            }
            showBeanInfo(bean);
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
