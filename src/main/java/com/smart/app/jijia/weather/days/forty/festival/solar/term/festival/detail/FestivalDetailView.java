/*
 * Compound view that inflates the festival detail layout into itself and displays, through data
 * binding, whatever FestivalDetail it is given. Both constructors inflate, so the view works
 * whether it is created in code or from XML.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FortyViewFestivalDetailBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import model.FestivalDetail;

import app.launch.MainTabs;

public class FestivalDetailView extends LinearLayout {
    private FortyViewFestivalDetailBinding binding;

    public FestivalDetailView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public FestivalDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot set to true adds the inflated layout as a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_festival_detail, this, true);
        MainTabs.styleTitle(binding.descriptionText);
        MainTabs.styleTitle(binding.tagText);
    }

    public void setFestivalDetail(FestivalDetail festivalDetail) {
        // Data binding schedules the bound fields to refresh on the next frame rather than
        // immediately.
        binding.setFestivalDetail(festivalDetail);
    }
}
