/*
 * Shows a SolarTermDetail through a data-bound layout. Both constructors, the code one and the
 * XML-inflation one that takes an AttributeSet, run the same setup: it inflates the layout and
 * applies MainTabs.styleTitle to the title, date and content views.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FortyViewSolarTermDetailBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.solarterm.SolarTermDetail;

import app.launch.MainTabs;

public class SolarTermDetailView extends LinearLayout {
    private FortyViewSolarTermDetailBinding binding;

    public SolarTermDetailView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_solar_term_detail, this, true);
        MainTabs.styleTitle(binding.titleView);
        MainTabs.styleTitle(binding.dateView);
        MainTabs.styleTitle(binding.contentView);
    }

    public void setSolarTermDetail(SolarTermDetail detail) {
        // The binding takes the whole detail object, so the layout decides which fields appear;
        // the activity calls this after it has adjusted preciseDate.
        binding.setSolarTermDetail(detail);
    }

    public SolarTermDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
