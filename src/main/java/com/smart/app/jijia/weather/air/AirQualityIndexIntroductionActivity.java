/*
 * Reference screen that lists AQI bands. onCreate sets the binding, then initView attaches a
 * vertical list with the introductions adapter. loadIntroductions then builds one IndexItem per
 * entry from four parallel resource arrays and hands the list to that adapter. This order is
 * required, because the adapter only exists once initView has run.
 */
package com.smart.app.jijia.weather.air;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.AirActivityAqiIntrodcutionBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.launch.MainTabs;
import app.weather.model.IndexItem;

import java.util.ArrayList;
import java.util.List;

public class AirQualityIndexIntroductionActivity extends BaseActivity {
    private AirActivityAqiIntrodcutionBinding binding;
    private AirQualityIndexIntroductionsAdapter adapter;

    @Override
    protected ViewGroup getAdContainer() {
        // Reads binding, which is assigned only in onCreate.
        return binding.titleLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupSplashWindow();
        setLightStatusBar(false);

        binding = DataBindingUtil.setContentView(this, R.layout.air_activity_aqi_introdcution);
        binding.setActivity(this);
        initView();
        loadIntroductions();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AirQualityIndexIntroductionsAdapter();
        binding.recyclerView.setAdapter(adapter);
        MainTabs.styleTitle(binding.titleAqi);
        MainTabs.styleTitle(binding.titleAqiLevel);
    }

    private void loadIntroductions() {
        final Resources resources = getResources();
        int[] colors = resources.getIntArray(R.array.aqi_introduction_colors);
        String[] airLevels = resources.getStringArray(R.array.aqi_introduction_ranges);
        String[] levelDescriptions = resources.getStringArray(R.array.aqi_introduction_readable_levels);
        String[] suggestions = resources.getStringArray(R.array.aqi_introduction_details);
        List<IndexItem> items = new ArrayList<>();
        // The colour array sets the item count. The three string arrays are indexed in step and
        // must have at least as many entries, or the loop throws ArrayIndexOutOfBoundsException.
        // For example, index 0 pairs the first colour with the first range, level text and detail.
        for (int i = 0; i < colors.length; i++) {
            items.add(new IndexItem(colors[i], airLevels[i], levelDescriptions[i], suggestions[i]));
        }
        adapter.setItems(items);
    }
}
