/*
 * Two-tab page that hosts fragments in a ViewPager2. onCreate sets the content view through
 * DataBindingUtil and then runs initView. initView creates the adapter, attaches a
 * TabLayoutMediator whose callback names each tab from adapter.getTitle, and registers a selection
 * listener that recolours tab titles. The adapter has to be set on the pager before the mediator
 * attaches, because the mediator builds its tabs from the adapter's items.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.FortyActivityFestivalSolarTermBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

public class FestivalSolarTermActivity extends BaseActivity {
    private FestivalSolarTermFragmentAdapter adapter;
    private FortyActivityFestivalSolarTermBinding binding;

    /**
     * Order matters: bindTabTitle reads the adapter field, so the field must be assigned before
     * attach() triggers the callback.
     */
    private void initView() {
        adapter = new FestivalSolarTermFragmentAdapter(this);
        binding.viewPager.setAdapter(adapter);

        // 将 TabLayout 与 ViewPager2 绑定
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> bindTabTitle(tab, position)).attach();

        // 添加页面选择监听器并设置自定义Tab视图样式
        setupTabListener();
    }

    private void setupTabListener() {
        // 添加页面选择监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 创建一个新的自定义视图，而不是依赖之前的视图
                tab.setCustomView(null); // 清除之前的视图
                FestivalSolarTermTabItemView customView = new FestivalSolarTermTabItemView(FestivalSolarTermActivity.this);
                customView.setTitle(tab.getText());
                customView.applySelectedStyle();
                tab.setCustomView(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 创建一个新的自定义视图，而不是依赖之前的视图
                tab.setCustomView(null); // 清除之前的视图
                FestivalSolarTermTabItemView customView = new FestivalSolarTermTabItemView(FestivalSolarTermActivity.this);
                customView.setTitle(tab.getText());
                customView.applyUnselectedStyle();
                tab.setCustomView(customView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Position 0 gets "节气" and position 1 gets "节假日", taken from the adapter's title list.
     */
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        String title = adapter.getTitle(position);
        tab.setText(title);
    }

    @Override
    protected ViewGroup getAdContainer() {
        return binding.rootLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();
        setLightStatusBar(false);
        // DataBindingUtil.setContentView both sets the layout and returns the binding that
        // initView and getAdContainer rely on.
        binding = DataBindingUtil.setContentView(this, R.layout.forty_activity_festival_solar_term);
        binding.setActivity(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page exposure is reported on every resume.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "festivalFragment"));
    }
}
