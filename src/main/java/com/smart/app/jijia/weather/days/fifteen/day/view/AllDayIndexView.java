/*
 * Shows a day's weather indices as a two-column grid of icon cards that does not scroll. setIndex
 * turns one DailyWeatherWrapper into a list of WeatherCardStyle entries and hands the list to
 * DayAdapter. Wind direction and wind power are always included. Pressure, rain probability, UV
 * and sunrise/sunset are added only when at least one of the first three has text. Missing values
 * display as "--/--".
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.FifteenViewAllDayIndexBinding;
import com.smart.app.jijia.weather.days.fifteen.day.DayAdapter;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.launch.MainTabs;
import app.weather.model2.DailyWeatherWrapper;
import app.weather.model2.WeatherCardStyle;
import weather.ActionCallback;

import java.util.ArrayList;
import java.util.List;

public class AllDayIndexView extends GridLayout {

    private FifteenViewAllDayIndexBinding binding;
    private DayAdapter adapter = null;

    public AllDayIndexView(Context context) {
        super(context);
        initView(context);

    }

    /**
     * Inflates the index layout into this view, wires a two-span grid with its adapter, and
     * applies the shared title style.
     */
    private void initView(Context context) {
        binding = (FifteenViewAllDayIndexBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_all_day_index, this, true);

        // Vertical scrolling is disabled so the grid sizes to its content inside the outer scroll.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        adapter = new DayAdapter(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new MyItemDecorator());
        binding.recyclerView.setAdapter(adapter);
        // Empty listener, so card taps trigger nothing from this view.
        adapter.setListener(new ActionCallback() {
            @Override
            public void onSuccess(boolean isCacheData, Object data, int position) {
            }

            @Override
            public void onFailure(Object data, int position) {

            }

            @Override
            public void onViewAction(boolean isCacheData, Object data, int actionFlag, View view) {


            }
        });

        MainTabs.styleTitle(binding.lifeServiceText);
    }

    /**
     * Two-column gutter: even positions get 5dp on the right and odd positions 5dp on the left, so
     * cells sit 10dp apart with no outer padding.
     */
    public static class MyItemDecorator extends RecyclerView.ItemDecoration {
        /**
         * Must equal the grid span count of 2.
         */
        int spanCount = 2;
        int left = 15;
        int right = 100;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int column = parent.getChildAdapterPosition(view);
            // A 5dp gutter, converted to pixels for the current display density.
            int left = DensityUtils.dpToPx(parent.getContext(), 5);

            if (column % spanCount == 0) {
                outRect.left = 0;
                outRect.right = left;
            }
            if (column % spanCount == 1) {
                outRect.left = left;
                outRect.right = 0;
            }
        }
    }

    /**
     * Rebuilds the whole card list on each call, and index.getWeatherBean() must be non-null. It
     * yields 2 cards when air pressure, rain probability and UV are all empty, otherwise 6.
     */
    public void setIndex(DailyWeatherWrapper index) {
        List<WeatherCardStyle> indexItems = new ArrayList<>();

        WeatherCardStyle item0 = new WeatherCardStyle();
        Weather15DayBean weatherBean = index.getWeatherBean();
        item0.subtitle = TextUtils.isEmpty(weatherBean.getDayWindDirection()) ? "--/--" : weatherBean.getDayWindDirection();
        item0.title = "风向";
        item0.dayIconRes = R.drawable.fifteen_index_wind_direction;
        indexItems.add(item0);

        WeatherCardStyle item1 = new WeatherCardStyle();
        item1.subtitle = TextUtils.isEmpty(weatherBean.getDayWindPower()) ? "--/--" : weatherBean.getDayWindPower();
        item1.title = "风力";
        item1.dayIconRes = R.drawable.fifteen_index_wind_power;
        indexItems.add(item1);

        // Example: with only rain probability set, the cards show pressure "--/--", the rain
        // value, UV "--/--", then sunrise/sunset.
        if (!TextUtils.isEmpty(weatherBean.getAirPass()) || !TextUtils.isEmpty(weatherBean.getRainProb()) || !TextUtils.isEmpty(weatherBean.getUltraviolet())) {
            WeatherCardStyle item2 = new WeatherCardStyle();
            item2.subtitle = TextUtils.isEmpty(weatherBean.getAirPass()) ? "--/--" : weatherBean.getAirPass();
            item2.title = "大气压";
            item2.dayIconRes = R.drawable.fifteen_index_pressure;
            indexItems.add(item2);

            WeatherCardStyle item3 = new WeatherCardStyle();
            item3.subtitle = TextUtils.isEmpty(weatherBean.getRainProb()) ? "--/--" : weatherBean.getRainProb();
            item3.title = "降水概率";
            item3.dayIconRes = R.drawable.fifteen_index_rain;
            indexItems.add(item3);

            WeatherCardStyle item4 = new WeatherCardStyle();
            item4.subtitle = TextUtils.isEmpty(weatherBean.getUltraviolet()) ? "--/--" : weatherBean.getUltraviolet();
            item4.title = "紫外线";
            item4.dayIconRes = R.drawable.fifteen_index_ultraviolet;
            indexItems.add(item4);

            WeatherCardStyle item5 = new WeatherCardStyle();
            // Joins sunup and sunset with a slash, for example "06:10/18:30"; the placeholder is
            // chosen by sunup alone.
            item5.subtitle = TextUtils.isEmpty(weatherBean.getSunup()) ? "--/--" : weatherBean.getSunup() + "/" + weatherBean.getSunset();
            item5.title = "日出日落";
            item5.dayIconRes = R.drawable.fifteen_index_sunrise;
            indexItems.add(item5);
        }
        // Replaces the adapter's data with the freshly built list.
        adapter.setData(indexItems);
    }

    public AllDayIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
