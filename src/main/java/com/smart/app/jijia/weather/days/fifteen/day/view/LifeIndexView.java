/*
 * Shows a grid of life indices bound from CurrentWeatherInfo and opens LifeIndexActivity for the
 * index that is tapped. setLifeCondition stores the data and hides the grid when it is empty. Each
 * onClickIndex handler passes its fixed index to openLifeIndex, which logs a click and starts the
 * activity with that index and the current weather.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.FifteenViewLifeIndexBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;
import app.weather.model2.CurrentWeatherInfo;

public class LifeIndexView extends GridLayout {

    private FifteenViewLifeIndexBinding binding;
    private CurrentWeatherInfo lifeCondition;

    public LifeIndexView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        binding = (FifteenViewLifeIndexBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_life_index, this, true);
        // Gives the layout a reference to this view so it can reach the click handlers.
        binding.setLifeIndexView(this);
    }

    /**
     * Each handler passes a fixed index from 0 to 5, which is sent to the activity as the selected
     * entry.
     */
    public void onClickIndex4() {
        openLifeIndex(4);
    }

    public void onClickIndex1() {
        openLifeIndex(1);
    }

    public void onClickIndex0() {
        openLifeIndex(0);
    }

    public void onClickIndex3() {
        openLifeIndex(3);
    }

    public void onClickIndex2() {
        openLifeIndex(2);
    }

    public void onClickIndex5() {
        openLifeIndex(5);
    }

    public LifeIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * lifeIndex must be non-null, and an empty one hides the whole grid. The data is stored either
     * way, so later taps see the latest value.
     */
    public void setLifeCondition(CurrentWeatherInfo lifeIndex) {
        lifeCondition = lifeIndex;

        if (lifeIndex.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            binding.setLifeIndexItem(lifeIndex);
        }
    }

    /**
     * Does nothing until setLifeCondition has supplied data with a non-null nowWeather. Otherwise
     * it logs the click and starts LifeIndexActivity with the index and the weather object as
     * extras.
     */
    private void openLifeIndex(int whichLife) {
        if (lifeCondition == null) {
            return;
        }
        if (lifeCondition.nowWeather == null) {
            return;
        }
        EventReporter.onEvent("model_click",DataMap.create().putString("page", "15dayweather").putString("modelName", "lifeServiceIndex"));
        Context context = getContext();
        Intent intent = new Intent(context, LifeIndexActivity.class);
        intent.putExtra("intent_erxtal_data_which_life", whichLife);
        intent.putExtra("intent_erxtal_data_weather", lifeCondition.nowWeather);
        // Started from the view's own context.
        context.startActivity(intent);
    }
}
