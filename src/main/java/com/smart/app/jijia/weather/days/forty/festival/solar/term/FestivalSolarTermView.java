/*
 * Calendar feed card that lists CalendarDay entries in a vertical RecyclerView. Through
 * binding.setView it exposes openFestivalActivity to the layout. Data arrive via
 * setFestivalSolarTerms, normally from FestivalSolarTermViewHolder, and go straight to the adapter
 * created in initView.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.list.FestivalSolarTermsAdapter;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.List;

import app.activeupload.EventReporter;
import app.launch.MainTabs;
import calendar.CalendarDay;

public class FestivalSolarTermView extends RelativeLayout {
    private FortyViewFestivalSolarTermBinding binding;
    private FestivalSolarTermsAdapter adapter;

    public FestivalSolarTermView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.forty_view_festival_solar_term, this, true);
        binding.setView(this);
        // The adapter is created once here; later data only replace its items through
        // setFestivalSolarTerms.
        adapter = new FestivalSolarTermsAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        MainTabs.styleTitle(binding.titleView);
    }

    public void openFestivalActivity() {
        Context context = getContext();
        // With no context, the method returns before reporting or starting anything.
        if (context == null) {
            return;
        }

        // 数据上报
        EventReporter.onEvent("model_click", DataMap.create().putString("page", "calendar").putString("modelName", "festivalFragment"));

        Intent intent = new Intent(context, FestivalSolarTermActivity.class);
        context.startActivity(intent);
    }

    public void setFestivalSolarTerms(List<CalendarDay> festivalSolarTerms) {
        adapter.setItems(festivalSolarTerms);
    }
}
