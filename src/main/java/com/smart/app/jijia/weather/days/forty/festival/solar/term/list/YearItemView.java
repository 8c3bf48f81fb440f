/*
 * Shows a year header row for the festival and solar-term list, filled through a data-bound layout
 * inflated into this GridLayout.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import calendar.CalendarDay;

import com.smart.app.jijia.weather.databinding.FortyViewYearListItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class YearItemView extends GridLayout {
    private FortyViewYearListItemBinding binding;

    public YearItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_year_list_item, this, true);
    }

    public void setSolarTerm(CalendarDay solarTerm) {
        // Only the item's year text reaches the layout; the other fields of the CalendarDay are
        // not shown.
        binding.setYearText(solarTerm.getYearText());
    }
}
