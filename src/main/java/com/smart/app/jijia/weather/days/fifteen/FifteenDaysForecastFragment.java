/*
 * Shows the fifteen-day forecast as a pager of day pages under a row of date tabs. After
 * onViewCreated takes the activity-scoped view model, three observers form a chain. A selected
 * region starts the weather loads; the fifteen-day list builds the pager adapter and asks for a
 * starting position; an observed position installs the adapter, builds the tabs on the first pass
 * and moves pager and tabs to it. Tab clicks and page changes keep the two in step. The trailing
 * tab and a left pull at the row's right end both finish the activity and switch the weather
 * fragment's tab.
 */
package com.smart.app.jijia.weather.days.fifteen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.FifteenFragmentFifteenDaysForecastBinding;
import com.smart.app.jijia.weather.home.WeatherFragmentHolder;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;
import app.launch.AppConfig;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 15天预报页：顶部日期标签与按天分页
 */
public class FifteenDaysForecastFragment extends BaseFragment {
    private FifteenFragmentFifteenDaysForecastBinding binding;
    private MainViewModel viewModel;
    private FifteenDaysFragmentAdapter pagerAdapter;
    /**
     * Reset to -1 in onViewCreated and not changed elsewhere in this class, so in
     * selectTargetPosition only the non-negative check filters.
     */
    private int selectedPosition = -1;
    private boolean pagerInitialized = false; // 标记Pager是否已初始化
    /**
     * Set by updateForecast and read by formatTabTitle and buildDateTabs, so the list must arrive
     * before the starting position does.
     */
    List<Weather15DayBean> days;

    private void onAdapterReady() {

    }

    /**
     * 核心功能：刷新Tabs的选中状态并滚动到中心
     *
     * @param position 目标选中项的位置
     */
    private void selectTab(int position) {
        // Only sets selected, whereas the page listener in buildDateTabs also sets activated.
        for (int i = 0; i < binding.topBar.getChildCount(); i++) {
            if (i == position) {
                binding.topBar.getChildAt(position).setSelected(true);
            } else {
                binding.topBar.getChildAt(i).setSelected(false);
            }
        }
        // 布局完成后滚动，使目标Tab居中
        // 计算逻辑：目标Tab的左边距 - (ScrollView可见宽度 - 目标Tab宽度) / 2
        binding.topBarScrollView.post(() -> {
            // Runs after layout so the widths are real. Example: a tab with left 600 and width 150
            // in a 1080-wide scroll view gives 600 - 465 = 135.
            View selectedTab = binding.topBar.getChildAt(position);
            if (selectedTab != null) {
                int scrollX = selectedTab.getLeft() - (binding.topBarScrollView.getWidth() - selectedTab.getWidth()) / 2;
                binding.topBarScrollView.smoothScrollTo(scrollX, 0);
            }
        });
    }

    private void onTabsReady() {

    }

    public String formatTabTitle(int position) {
        // The newline is the separator that buildDateTabs splits on to fill its two text views;
        // the adapter builds page titles the same way.
        String date = days.get(position).getDate();
        return DateUtils.getRelativeDayName(date) + "\n" + DateUtils.toSlashMonthDay(date);
    }

    private void updateForecast(List<Weather15DayBean> days) {
        // 创建适配器并计算初始位置
        pagerAdapter = new FifteenDaysFragmentAdapter(getChildFragmentManager(), days);
        this.days = days;
        // Does not touch the pager; the pager changes only once an initial position is observed.
        viewModel.findInitialPosition(days);
    }

    private void handleSelectedRegionChanged(AddedRegion regionInfo) {
        DebugLogUtil.d("FifteenDaysForecastFragment", "handleSelectedRegionChanged...");
        // A null region only reports an event and shows a toast; no weather is loaded.
        if (regionInfo == null) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "weather exception");
            ToastUtils.showToast(getContext(), "未获取到天气情况，请稍后再试", Toast.LENGTH_SHORT);
        } else {
            binding.setRegion(regionInfo);
            binding.titleText.setSelected(true);
            viewModel.loadWeather15(regionInfo);
            viewModel.loadDetail(regionInfo);
            viewModel.loadHourly(regionInfo);
            viewModel.loadNowWeather(regionInfo);
        }

    }

    private void selectTargetPosition(Integer initPosition) {
        // The check below unboxes initPosition, so it must be non-null; a negative value leaves
        // pager and tabs untouched.
        DebugLogUtil.d("FifteenDaysForecastFragment", "selectTargetPosition start..." + initPosition);
        DebugLogUtil.d("FifteenDaysForecastFragment", "lastSelectedItemPosition=" + selectedPosition);
        // 已经选中当前位置，忽略
        if (initPosition >= 0 && selectedPosition != initPosition) {
            if (!pagerInitialized) {
                // 首次初始化
                setDefaultItem(initPosition);
                // Because the current item was written just above, the pager populates around the
                // target page when the adapter arrives, instead of around page 0.
                binding.dayPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                // 避免状态恢复
                binding.dayPager.setSaveEnabled(false);
                onAdapterReady();
                // Tabs are built only on this first pass, so a later list keeps the tabs built
                // from the first one.
                buildDateTabs();
            } else {
                // 后续更新数据时直接更新适配器
                binding.dayPager.setAdapter(pagerAdapter);
            }
            pagerInitialized = true;
            binding.dayPager.setCurrentItem(initPosition, false);
            onTabsReady();
            selectTab(initPosition);
        }
    }

    /**
     * Writes the pager's private current-item field by reflection, first through the legacy
     * support-library class looked up by name, then through the androidx class. Each failure is
     * logged and ignored, so a missing class or field leaves the pager at its default item.
     */
    private void setDefaultItem(int position) {
        try {
            Class<?> clazz = Class.forName("android.support.v4.view.ViewPager");
            Field field = clazz.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(binding.dayPager, position);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogUtil.d("FifteenDaysForecastFragment", "setDefaultItem" + e.getLocalizedMessage());
        }

        try {
            int idleState = ViewPager.SCROLL_STATE_IDLE;

            Field field = ViewPager.class.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(binding.dayPager, position);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogUtil.d("FifteenDaysForecastFragment", "setDefaultItem" + e.getLocalizedMessage());
        }
    }

    private void buildDateTabs() {
        HorizontalScrollView topBarScrollView = binding.topBarScrollView;
        LinearLayout topBar = binding.topBar;
        // 创建Tab
        for (int i = 0; i < days.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fifteen_view_dates_tab_item, topBar, false);
            TextView title = view.findViewById(R.id.title);
            TextView date = view.findViewById(R.id.date);
            // Tab i matches page i because the adapter was built from the same days list.
            String s = formatTabTitle(i);

            try {
                String[] split = s.split("\n");
                title.setText(split[0]);
                date.setText(split[1]);
            } catch (Exception e) {

            }

            // Copied to a final local so each click listener keeps its own index.
            int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.dayPager.setCurrentItem(index, false);
                }
            });
            topBar.addView(view);
        }


        // The trailing tab sits at index days.size(), past the last page, so onPageSelected never
        // marks it as current.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fifteen_view_dates_tab_item_end, topBar, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes first and then asks the held weather fragment to switch tab; the
                // right-edge pull below does the same.
                getActivity().finish();
                WeatherFragmentHolder.getInstance().getWeatherFragment().jumpToCalendarTab("3");
            }
        });
        topBar.addView(view);


        binding.dayPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets activated and selected together on every child, including the trailing tab,
                // which is always cleared.
                for (int j = 0; j < topBar.getChildCount(); j++) {
                    topBar.getChildAt(j).setActivated(j == position);
                    topBar.getChildAt(j).setSelected(j == position);
                }

                View selectedTab = topBar.getChildAt(position);
                if (selectedTab != null) {
                    // Same centring as selectTab, but run directly instead of posted.
                    int scrollX = selectedTab.getLeft() - (topBarScrollView.getWidth() - selectedTab.getWidth()) / 2;
                    topBarScrollView.smoothScrollTo(scrollX, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each qualifying move event calls this, so several calls can arrive during one drag.
        binding.topBarScrollView.setOnRightEdgePullListener(new ElasticHorizontalScrollView.OnRightEdgePullListener() {
            @Override
            public void onOverScroll(float overScrollDistance) {
                getActivity().finish();
                WeatherFragmentHolder.getInstance().getWeatherFragment().jumpToCalendarTab("3");
            }
        });

    }

    /**
     * Observers are tied to the view lifecycle, so they detach when the view is destroyed and a
     * recreated view registers fresh ones.
     */
    private void observeViewModel() {
        // 观察选中地区并加载天气数据
        viewModel.getSelectedRegion().observe(this.getViewLifecycleOwner(), this::handleSelectedRegionChanged);

        // 观察15天天气列表并更新适配器
        viewModel.getWeatherList().observe(this.getViewLifecycleOwner(), this::updateForecast);

        // 根据位置初始化Pager
        viewModel.getInitialPosition().observe(this.getViewLifecycleOwner(), this::selectTargetPosition);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.d("FifteenDaysForecastFragment", "onCreateView...");

        // Cleared here and again in onViewCreated so that a recreated view builds its tabs again.
        pagerInitialized = false;
        // 初始化UI组件
        binding = FifteenFragmentFifteenDaysForecastBinding.inflate(inflater, container, false);
        // Otherwise the icon keeps whatever visibility the layout gives it.
        if (AppConfig.channelIndex == 1) {
            binding.backIcon.setVisibility(View.VISIBLE);
            binding.backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLogUtil.d("FifteenDaysForecastFragment", "onViewCreated...");
        // Reset before the observers are registered, because LiveData hands them its latest values
        // once the view is started.
        pagerInitialized = false;
        selectedPosition = -1;
        // 获取ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // 绑定数据刷新
        observeViewModel();
    }
}
