/*
 * Row view that inflates a data-bound AQI introduction item layout into itself and hands one
 * IndexItem to the binding, whose layout expressions render it.
 */
package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.weather.model.IndexItem;

import com.smart.app.jijia.weather.databinding.AirViewAqiIntroductionItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class AirQualityIndexIntroductionListItemView extends LinearLayout {

    private AirViewAqiIntroductionItemBinding binding;

    public AirQualityIndexIntroductionListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.air_view_aqi_introduction_item,
                this,
                true);
    }

    public void setAqiIntroduction(IndexItem aqiItem) {
        // Setting the binding variable schedules a rebind, so the row's views update on the
        // binding's next pass rather than during this call.
        binding.setAqiItem(aqiItem);
    }
}
