/*
 * Shows one festival or solar-term row as a GridLayout filled from a data-bound layout, and turns
 * a tap on the row into a detail screen. setFestivalSolarTerm stores the CalendarDay and hands it
 * to the binding. A later tap reads that same stored item, reports a click event, then launches
 * FestivalDetailActivity or SolarTermDetailActivity with intent extras taken from it.
 * setBackgroudTint lets the adapter recolor the two background pieces.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.list;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import calendar.CalendarDay;

import app.activeupload.EventReporter;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermListItemBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail.FestivalDetailActivity;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail.SolarTermDetailActivity;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class FestivalSolarTermItemView extends GridLayout {
    /**
     * Created in initView during construction, so both public setters can use it right away.
     */
    private FortyViewFestivalSolarTermListItemBinding binding;

    private CalendarDay solarTerm;

    public FestivalSolarTermItemView(Context context) {
        super(context);
        initView(context);
    }

    private void handleClick() {
        // A tap that comes before any item has been bound does nothing.
        if (solarTerm == null) return;

        Context context = getContext();
        if (context == null) return;

        EventReporter.onEvent("model_click",
                DataMap.create()
                        .putString("page", "calendar")
                        .putString("modelName", "festivalFragment")
        );

        // The two mode checks are separate ifs, not else-if, so an item reporting both modes opens
        // both screens, and an item reporting neither opens nothing.
        if (solarTerm.isFullMode()) { // 节日
            openFestivalDetail(context);
        }
        if (solarTerm.isMonthDayMode()) {// 节气
            openSolarTermDetail(context);
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_festival_solar_term_list_item, this, true);
        // Exposes this view to the layout so its binding expressions can reach it.
        binding.setView(this);
        setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View v) {
        handleClick();
    }

    private void openFestivalDetail(Context context) {
        Intent intent = new Intent(context, FestivalDetailActivity.class);
        // The item's weekday field is what gets sent as the festival name.
        intent.putExtra("festivalName", solarTerm.weekday);
        context.startActivity(intent);
    }

    private void openSolarTermDetail(Context context) {
        Intent intent = new Intent(context, SolarTermDetailActivity.class);
        intent.putExtra("solarTermName", solarTerm.weekday);
        // The date text goes along so the detail screen can put it in place of its own
        // preciseDate.
        intent.putExtra("solarTermDate", solarTerm.getDateText());
        context.startActivity(intent);
    }

    public void setBackgroudTint(ColorStateList tint) {
        binding.backgroundStart.setBackgroundTintList(tint);
        binding.backgroundEnd.setBackgroundTintList(tint);
    }

    public void setFestivalSolarTerm(CalendarDay solarTerm) {
        this.solarTerm = solarTerm;
        binding.setFestivalSolarTerm(solarTerm);
    }
}
