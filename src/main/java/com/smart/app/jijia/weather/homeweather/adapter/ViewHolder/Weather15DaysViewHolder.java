/*
 * Renders the 15-day forecast card. It builds one chart entry per day with temperatures, icons,
 * texts and a tag with a color for notable days, appends a trailing placeholder entry, and hands
 * the list to the line chart with the day and night temperature extremes. It also sums the 40-day
 * forecast into counts of cooling, warming, rain and snow days. Taps on a day, the header, the
 * rain and temperature rows, and the chart's jump link report a click event and then call
 * MainActivity. The first time scrolling stops, a slide event is reported.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.Region15daysWeatherBinding;
import com.smart.app.jijia.weather.ui.widget.LineChart15DaysWeatherView;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.ItemPosition;

import app.activeupload.EventReporter;
import weather.WeatherData;
import weather.resources.WeatherIconMapper;

import java.util.ArrayList;
import java.util.List;

public class Weather15DaysViewHolder extends BaseViewHolder<WeatherData>  implements LineChart15DaysWeatherView.ItemClickListener {
    /**
     * Per holder instance and never reset on rebind, so each holder reports at most one slide in
     * its lifetime.
     */
    private boolean hasReportedSlide = false;

    final Region15daysWeatherBinding binding;

    public Weather15DaysViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = Region15daysWeatherBinding.bind(itemView);
        binding.lineChart.setOnItemClickListener(this);
        binding.weather24Title.getPaint().setFakeBoldText(true);
        binding.moreButton.getPaint().setFakeBoldText(true);

        // Each of these listeners acts only when the context is a MainActivity; in any other host,
        // the tap does nothing.
        binding.lineChart.setOnJumpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventReporter.onEvent("model_click",
                            DataMap.create().putString("page","homeFragment").putString("modelName", "40DayWeather"));

                    ((MainActivity) context).applyWeatherCity("3");
                }
            }
        });

        // The header, rain row and temperature row share one event name and the same
        // refreshWeather call with an empty date.
        binding.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventReporter.onEvent("model_click",
                            DataMap.create().putString("page","homeFragment").putString("modelName", "15DayWeather"));

                    ((MainActivity) context).refreshWeather("", false);
                }
            }
        });

        binding.rainLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventReporter.onEvent("model_click",
                            DataMap.create().putString("page","homeFragment").putString("modelName", "15DayWeather"));

                    ((MainActivity) context).refreshWeather("", false);
                }
            }
        });

        binding.tempLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventReporter.onEvent("model_click",
                            DataMap.create().putString("page","homeFragment").putString("modelName", "15DayWeather"));

                    ((MainActivity) context).refreshWeather("", false);
                }
            }
        });

        // 首次滑动停止时上报一次
        binding.lineChart.addOnScrollListener(new EndlessRecyclerOnScrollListener(binding.lineChart) {
            @Override
            protected void onScrollStateIdle(ItemPosition firstItemPosition) {
                super.onScrollStateIdle(firstItemPosition);
                DebugLogUtil.debug(logTag, "onScrollStateIdle");
                if (!hasReportedSlide) {
                    EventReporter.onEvent("model_slide",
                            DataMap.create().putString("page","homeFragment")
                                    .putString("modelName", "15DayWeather"));
                    hasReportedSlide = true;
                }
            }
        });
    }

    @Override
    public void onItemClick2(LineChart15DaysWeatherView.DayData<?> dayData) {
        if (getContext() instanceof MainActivity) {
            // The payload is the Weather15DayBean stored during bind, and its date is what
            // refreshWeather receives.
            Weather15DayBean dayDetailBean = (Weather15DayBean) dayData.payload;

            EventReporter.onEvent("model_click",
                    DataMap.create().putString("page","homeFragment")
                            .putString("modelName", "15DayWeather"));

            MainActivity mainActivity = (MainActivity) getContext();
            DebugLogUtil.debug(logTag, "onClick：" + dayDetailBean.getDate());
            mainActivity.refreshWeather(dayDetailBean.getDate(), false);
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

    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        // The 15-day list must be non-null; an empty list still yields the single placeholder
        // entry.
        List<Weather15DayBean> list = item.getForecast15Days();
        List<LineChart15DaysWeatherView.DayData> list1 = new ArrayList<>();
        // The maxima start at 0 and take the first day's values. An empty forecast leaves both
        // maxima at 0 and both minima at Integer.MAX_VALUE.
        int minTmp = Integer.MAX_VALUE, maxTmp = 0, maxNightTmp = 0, minNightTmp = Integer.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            LineChart15DaysWeatherView.DayData dayData = new LineChart15DaysWeatherView.DayData<>();
            Weather15DayBean weather15DayBean = list.get(i);

            // CommonUtils2.parseInt is given 0 as its default, unlike the 40-day loop below, which
            // uses Integer.parseInt.
            int tmpUpper = CommonUtils2.parseInt(weather15DayBean.getDayTemperature(),0);
            int tmpUnder = CommonUtils2.parseInt(weather15DayBean.getNightTemperature(),0);

            dayData.payload = weather15DayBean;
            dayData.highTemp = tmpUpper;
            dayData.lowTemp = tmpUnder;

            // The i == 0 case lets all-negative highs work. Example: highs -5 and -8 give max -5,
            // where starting from 0 alone would leave 0.
            if (i == 0 || tmpUpper > maxTmp) {
                maxTmp = tmpUpper ;
            }
            if (tmpUpper < minTmp) {
                minTmp = tmpUpper;
            }
            if (i == 0 || tmpUnder > maxNightTmp) {
                maxNightTmp = tmpUnder;
            }
            if (tmpUnder < minNightTmp) {
                minNightTmp = tmpUnder;
            }

            dayData.weekLabel = DateUtils.getRelativeDayName(weather15DayBean.getDate());
            dayData.dateLabel = DateUtils.toSlashMonthDay(weather15DayBean.getDate());
            dayData.dayWeatherText = weather15DayBean.getDayWeather();
            dayData.dayIconRes = WeatherIconMapper.getDarkWeatherIcon(weather15DayBean.getDayWeatherCode());
            dayData.nightIconRes = WeatherIconMapper.getWeatherIcon(weather15DayBean.getNightWeatherCode());
            dayData.nightWeatherText = weather15DayBean.getNightWeather();
            dayData.windText = weather15DayBean.getDayWindDirection();
            dayData.extraText = weather15DayBean.getDayWindPower();
            dayData.precipChance = weather15DayBean.getRainProb();

            // The tags overwrite one another in order: a wide day-night range first, then rain or
            // snow, then the change from the previous day. Example: 28/12 with rain after a 20
            // high tags "升温", since 28 - 20 = 8.
            if(Math.abs(tmpUpper - tmpUnder) >= 15){
                dayData.dayTempColorHex = "昼夜温差大";
                dayData.textColorHex = "#FF9100";
            }

            if(weather15DayBean.getDayWeather().contains("雨") || weather15DayBean.getNightWeather().contains("雨")){
                dayData.dayTempColorHex = "降雨";
                dayData.textColorHex = "#007CC5";
            }else if(weather15DayBean.getDayWeather().contains("雪") || weather15DayBean.getNightWeather().contains("雪")){
                dayData.dayTempColorHex = "降雪";
                dayData.textColorHex = "#007CC5";
            }

            // Only highs are compared, and only against the previous day, so the first day never
            // gets a change tag.
            if(i > 0){
                Weather15DayBean yestDayBean = list.get(i-1);
                int offsetTmpUpper = CommonUtils2.parseInt(yestDayBean.getDayTemperature(),0);
                double offsetTmp = tmpUpper - offsetTmpUpper;

                // Bands are ≥10, ≤-10, 5 to under 10, and -5 to above -10; a change smaller than 5
                // either way keeps any earlier tag.
                if(offsetTmp >= 10){
                    dayData.dayTempColorHex = "大幅升温";
                    dayData.textColorHex = "#FC4B4B";

                }else if(offsetTmp <= -10){
                    dayData.dayTempColorHex = "大幅降温";
                    dayData.textColorHex = "#007CC5";

                }else if(offsetTmp >= 5 && offsetTmp < 10){
                    dayData.dayTempColorHex = "升温";
                    dayData.textColorHex = "#FC4B4B";

                }else if(offsetTmp <= -5 && offsetTmp > -10){
                    dayData.dayTempColorHex = "降温";
                    dayData.textColorHex = "#007CC5";

                }
            }

            list1.add(dayData);
        }

        // 添加最后的“占位”项
        LineChart15DaysWeatherView.DayData extDayData = new LineChart15DaysWeatherView.DayData<>();
        // Type -1 marks the placeholder. It has no payload or temperatures and is added after the
        // extremes are computed, so it never affects them.
        extDayData.itemType = -1;
        list1.add(extDayData);

        binding.lineChart.setData(list1, maxTmp, minTmp, maxNightTmp, minNightTmp);

        // The weather40Days list must be non-null. When it is empty, both trend texts keep whatever the
        // previous bind set.
        List<Weather40DayBean> list2 = item.getAddedRegion().weather40Days;
        if (list2.size() > 0) {

            int risingDays = 0;
            int fallingDays = 0;
            int rainDays = 0;
            int snowDays = 0;

            for (int index = 0; index < list2.size(); index++) {

                Weather40DayBean dayFcData = list2.get(index);

                if (WeatherTypeUtil.isRain(dayFcData.getDayWeatherCode()) || WeatherTypeUtil.isRain(dayFcData.getNightWeatherCode())) {
                    ++rainDays;
                }
                if (WeatherTypeUtil.isSnow(dayFcData.getDayWeatherCode()) || WeatherTypeUtil.isSnow(dayFcData.getNightWeatherCode())) {
                    ++snowDays;
                }

                Weather40DayBean nextDayFcData = null;
                // The last day has no following day, so N days give at most N - 1 comparisons.
                if (index < list2.size() - 1) {
                    nextDayFcData = list2.get(index + 1);
                }

                if (nextDayFcData != null) {
                    // A non-numeric temperature here throws NumberFormatException. One pair can
                    // count as rising or falling, but not both. Example: highs 20, 24, 21 give
                    // "1天降温、1天升温".
                    int diff = Integer.parseInt(nextDayFcData.getDayTemperature()) - Integer.parseInt(dayFcData.getDayTemperature());
                    if (diff >= 3) {
                        ++risingDays;
                    }

                    diff = Integer.parseInt(dayFcData.getDayTemperature()) - Integer.parseInt(nextDayFcData.getDayTemperature());
                    if (diff >= 3) {
                        ++fallingDays;
                    }
                }
            }

            binding.temperatureTrend.setText(fallingDays + "天降温、" + risingDays + "天升温");
            // The four branches cover each combination of zero and non-zero counts. A day with
            // both rain and snow codes counts toward both totals.
            if (rainDays == 0 && snowDays == 0) {
                binding.rainTrend.setText("无雨雪");
            } else if (rainDays != 0 && snowDays == 0) {
                binding.rainTrend.setText(rainDays + "天有雨");
            } else if (rainDays != 0 && snowDays != 0) {
                binding.rainTrend.setText(rainDays + "天有雨、" + snowDays + "天有雪");
            } else if (rainDays == 0 && snowDays != 0) {
                binding.rainTrend.setText(snowDays + "天有雪");
            }

            binding.temperatureTrend.getPaint().setFakeBoldText(true);
            binding.rainTrend.getPaint().setFakeBoldText(true);
        }
    }
}
