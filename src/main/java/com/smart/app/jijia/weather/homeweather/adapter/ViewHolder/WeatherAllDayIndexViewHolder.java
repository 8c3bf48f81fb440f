/*
 * Renders today's weather indexes as a horizontally paged strip of cards with a dot indicator
 * under it. onBindViewHolder picks today's entry from the 15-day forecast, or builds one from
 * current-weather fields when that entry is missing or has no day wind power. It hands the entry
 * to bindIndexData, which groups the values into pages of two cards for AllDayIndexViewAdapter. A
 * PagerSnapHelper makes each page snap into place, and a scroll listener moves the indicator once
 * scrolling stops. Card clicks and the more button both go through openTodayWeather, which reports
 * a click event and opens the today-weather screen for the bound region.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.activeupload.EventReporter;
import app.weather.model2.WeatherCardStyle;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.HolderWeatherAllDayIndexBinding;
import com.smart.app.jijia.weather.homeweather.adapter.AllDayIndexViewAdapter;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import weather.WeatherData;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日天气指数viewholder
 */
public class WeatherAllDayIndexViewHolder extends BaseViewHolder<WeatherData> {
    /**
     * View binding for the holder layout; its recyclerView hosts the pages and its indicator
     * container hosts the OvalIndicator.
     */
    final HolderWeatherAllDayIndexBinding binding;
    /**
     * Adapter holding the pages; each element it receives is one page, a list of two
     * WeatherCardStyle cards.
     */
    AllDayIndexViewAdapter adapter4;
    /**
     * Replaced by addIndicator; the scroll listener writes the page now shown into it.
     */
    private OvalIndicator indicator;
    private boolean indicatorShown = false;

    /**
     * Wires the pager once per holder: layout, snapping, indicator and click routes are set here,
     * so onBindViewHolder only has to replace the data.
     */
    public WeatherAllDayIndexViewHolder(Context context, @NonNull View view, int viewType) {
        super(context, view, viewType);
        binding = HolderWeatherAllDayIndexBinding.bind(view);
        RecyclerView allWeatherIndexRecyclerView = binding.recyclerView;
        allWeatherIndexRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter4 = new AllDayIndexViewAdapter(context);
        allWeatherIndexRecyclerView.setAdapter(adapter4);
        // With no item animator, setData swaps pages without change animations.
        allWeatherIndexRecyclerView.setItemAnimator(null);
        // PagerSnapHelper settles each scroll on a single item, so each page of two cards behaves
        // like a pager page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(allWeatherIndexRecyclerView);
        addIndicator(context);
        // The page count is fixed at 3, the most pages bindIndexData can build, and the first page
        // is marked before any data is bound.
        indicator.setTotalIndex(3);
        indicator.setCurrentIndex(0);
        allWeatherIndexRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当停止滚动时才更新指示器
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // Read only once scrolling is idle, after the snap has settled, so the
                        // first visible position is the page now shown; after swiping forward
                        // twice it reads 2. It is -1 when the list has no items.
                        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // 更新指示器的当前位置
                        indicator.setCurrentIndex(firstVisibleItemPosition);
                    }
                }
            }
        });

        // A tap on any card, whatever its position, opens the same screen as the more button.
        adapter4.setOnItemClickListener(new AllDayIndexViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openTodayWeather();
            }
        });
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTodayWeather();
            }
        });
    }

    /**
     * Builds a new blue OvalIndicator centred horizontally in the indicator container. Any earlier
     * instance is removed first, so repeated calls do not stack indicators. In the constructor
     * indicator is still null and nothing is removed.
     */
    private void addIndicator(Context context) {
        if (indicator != null) {
            binding.indicator.removeView(indicator);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        indicator = new OvalIndicator(Color.BLUE, context);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicator.setLayoutParams(layoutParams);
        binding.indicator.addView(indicator);
    }


    /**
     * Reports the click under page homeFragment and model timelyIndex, then starts
     * TodayWeatherActivity with the region of the bound item, so it needs onBindViewHolder to have
     * run.
     */
    private void openTodayWeather() {
        EventReporter.onEvent("model_click", DataMap.create()
                .putString("page", "homeFragment")
                .putString("modelName", "timelyIndex"));
        TodayWeatherActivity.start(getContext(), getItem().getAddedRegion());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();

        // The log line reads the bound item, so attaching expects a bind to have happened first.
        DebugLogUtil.d(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();

        DebugLogUtil.d(logTag, "onViewDetachedFromWindow");
    }

    /**
     * viewholder被复用时
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.d(logTag, "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
        // Any exception while reading the forecast, such as a null forecast list or a missing
        // today summary, is logged, and the pager keeps its previous pages.
        try {
            Weather15DayBean weather15DayBean = null;
            List<Weather15DayBean> weatherData15DayList = item.getForecast15Days();
            // Takes the first forecast entry whose date DateUtils names as 今天 (today); later
            // entries are not examined once it is found.
            for (Weather15DayBean weather15DayItem : weatherData15DayList) {
                String date = weather15DayItem.getDate();
                String relativeDayName = DateUtils.getRelativeDayName(date);
                if ("今天".equals(relativeDayName)) {
                    weather15DayBean = weather15DayItem;
                    break;
                }
            }

            // The forecast entry is used only when it exists and carries a day wind power;
            // otherwise a replacement is filled from current data.
            if (weather15DayBean != null && !TextUtils.isEmpty(weather15DayBean.getDayWindPower())) {
                bindIndexData(weather15DayBean);
            } else {
                // The fallback copies temperatures, weather codes and texts, rain probability,
                // sunrise and sunset from today's summary. Wind comes from the current reading and
                // the UV title from the life index. Air pressure is not copied.
                Weather15DayBean weatherData15Today = new Weather15DayBean();
                weatherData15Today.setDayTemperature(item.getNowWeather().getToday().getDayTemperature());
                weatherData15Today.setDayWeatherCode(item.getNowWeather().getToday().getDayWeatherCode());
                weatherData15Today.setDayWeather(item.getNowWeather().getToday().getDayWeather());

                weatherData15Today.setNightTemperature(item.getNowWeather().getToday().getNightTemperature());
                weatherData15Today.setNightWeatherCode(item.getNowWeather().getToday().getNightWeatherCode());
                weatherData15Today.setNightWeather(item.getNowWeather().getToday().getNightWeather());

                weatherData15Today.setRainProb(item.getNowWeather().getToday().getRainProb());
                weatherData15Today.setDayWindPower(item.getNowWeather().getCurrent().getWindPower());
                weatherData15Today.setDayWindDirection(item.getNowWeather().getCurrent().getWindDirection());

                weatherData15Today.setUltraviolet(item.getNowWeather().getLifeIndex().getUltraviolet().getTitle());
                weatherData15Today.setSunup(item.getNowWeather().getToday().getSunup());
                weatherData15Today.setSunset(item.getNowWeather().getToday().getSunset());

                bindIndexData(weatherData15Today);
            }
        } catch (Exception e) {
            DebugLogUtil.e("devtag", "onBindViewHolder", e);
        }
    }

    /**
     * Turns one day's values into pages of two cards. The first page, wind direction and wind
     * power, is always present. The second page (pressure and rain probability) and the third (UV
     * and sunrise/sunset) are added together, and only when pressure, rain probability or UV has a
     * value. The adapter therefore gets one or three pages, or none for a null day, and any empty
     * value shows as --/--.
     */
    public void bindIndexData(Weather15DayBean dayItem) {
        List<List<WeatherCardStyle>> lists = new ArrayList<>();
        List<WeatherCardStyle> list = new ArrayList<>();
        if (dayItem == null) {
            adapter4.setData(lists);
            return;
        }

        // 风向
        WeatherCardStyle cardStyle = new WeatherCardStyle();
        cardStyle.subtitle = TextUtils.isEmpty(dayItem.getDayWindDirection()) ? "--/--" : dayItem.getDayWindDirection();
        cardStyle.title = "风向";
        cardStyle.dayIconRes = R.drawable.fifteen_index_wind_direction;
        cardStyle.nightIconRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_ffbbe8fd_ffdaf3ff;
        list.add(cardStyle);

        // 风力
        WeatherCardStyle cardStyle2 = new WeatherCardStyle();
        cardStyle2.subtitle = TextUtils.isEmpty(dayItem.getDayWindPower()) ? "--/--" : dayItem.getDayWindPower();
        cardStyle2.title = "风力";
        cardStyle2.dayIconRes = R.drawable.fifteen_index_wind_power;
        cardStyle2.nightIconRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_fffae7c3_ffeefd2;
        list.add(cardStyle2);
        // The wind page is added even when both wind values are empty, showing two --/-- cards.
        lists.add(list);

        // 大气压 降水概率 紫外线 日出日落
        if (!TextUtils.isEmpty(dayItem.getAirPass()) || !TextUtils.isEmpty(dayItem.getRainProb()) ||
                !TextUtils.isEmpty(dayItem.getUltraviolet())) {
            List<WeatherCardStyle> list2 = new ArrayList<>();
            // 大气压
            WeatherCardStyle cardStyle3 = new WeatherCardStyle();
            cardStyle3.subtitle = TextUtils.isEmpty(dayItem.getAirPass()) ? "--/--" : dayItem.getAirPass();
            cardStyle3.title = "大气压";
            cardStyle3.dayIconRes = R.drawable.fifteen_index_pressure;
            cardStyle3.nightIconRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_ffcde0fe_ffe5effe;
            list2.add(cardStyle3);

            //降水概率
            WeatherCardStyle cardStyle4 = new WeatherCardStyle();
            cardStyle4.subtitle = TextUtils.isEmpty(dayItem.getRainProb()) ? "--/--" : dayItem.getRainProb();
            cardStyle4.title = "降水概率";
            cardStyle4.dayIconRes = R.drawable.fifteen_index_rain;
            cardStyle4.nightIconRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_ff94f2e0_ffe4fdfa;
            list2.add(cardStyle4);
            lists.add(list2);

            List<WeatherCardStyle> list3 = new ArrayList<>();
            //紫外线
            WeatherCardStyle cardStyle5 = new WeatherCardStyle();
            cardStyle5.subtitle = TextUtils.isEmpty(dayItem.getUltraviolet()) ? "--/--" : dayItem.getUltraviolet();
            cardStyle5.title = "紫外线";
            cardStyle5.dayIconRes = R.drawable.fifteen_index_ultraviolet;
            cardStyle5.nightIconRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_ffebd5f9_fff8efff;
            list3.add(cardStyle5);

            //日出日落
            WeatherCardStyle cardStyle6 = new WeatherCardStyle();
            // Sunrise decides the whole subtitle: sunup 06:12 with sunset 18:40 gives 06:12/18:40,
            // and an empty sunup gives --/-- whatever the sunset holds.
            cardStyle6.subtitle = TextUtils.isEmpty(dayItem.getSunup()) ? "--/--" : dayItem.getSunup() + "/" + dayItem.getSunset();
            cardStyle6.title = "日出日落";
            cardStyle6.dayIconRes = R.drawable.fifteen_index_sunrise;
            cardStyle6.nightIconRes = R.drawable.rounded_corner_radius_19_40_19_19_gradient_color_fffdbbcb_fffff5f8;
            list3.add(cardStyle6);
            lists.add(list3);
        }
        // Replaces all pages in one call; the indicator total set in the constructor is not
        // changed here.
        adapter4.setData(lists);
    }

    /**
     * LinearLayoutManager whose smooth scroll runs at a fixed, slower pace and always moves toward
     * higher positions.
     */
    public class ViewPagerLayoutManager extends LinearLayoutManager {
        protected ViewPagerLayoutManager() {
            super(null);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(
                    recyclerView.getContext()) {

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: 50 divided by density dpi, twice the
                    // LinearSmoothScroller default of 25. At 480 dpi that is about 0.104 ms per
                    // pixel.
                    return 50f / displayMetrics.densityDpi;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // The vector (1, 0) points right for every target, so the scroller only looks
                    // for the target by moving forward.
                    return new PointF(1, 0);
                }
            };

            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }


    }

}
