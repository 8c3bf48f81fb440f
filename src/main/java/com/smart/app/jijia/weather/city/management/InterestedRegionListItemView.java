/*
 * Shows one followed region as a list row: its name, a location icon, and a temperature range and
 * weather icon parsed from the region's stored today-weather JSON. An inEdit flag switches the row
 * between showing weather info and showing a delete button plus a drag handle, and updateViewState
 * applies it once a region is set and on every mode change. The adapter supplies the region, edit
 * mode, position and callback on each bind. Tapping the row outside edit mode reports the region
 * and position to the callback, and deleting goes to the hosting ManageCitiesActivity.
 */
package com.smart.app.jijia.weather.city.management;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.CityViewInterestedRegionListItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

import weather.ActionCallback;

import weather.resources.WeatherIconMapper;

/**
 * 用户关注的地区列表项视图，用于显示地区天气摘要、编辑模式操作按钮
 */
public class InterestedRegionListItemView extends LinearLayout {
    private CityViewInterestedRegionListItemBinding binding;
    private AddedRegion region;
    /**
     * Starts false, so a new row shows weather info until setInEdit or enterEditMode changes it.
     */
    private boolean inEdit = false;
    private ActionCallback eventListener; //// 事件监听器（点击、编辑等事件）
    /**
     * Stored on each bind and passed back unchanged in the click callback; the row does not use it
     * otherwise.
     */
    private int position; //// 在列表中的位置索引

    public InterestedRegionListItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Does nothing until setRegion has run, so the call from initView has no effect; the adapter
     * calls setInEdit after setRegion, which applies the mode. The located region gets no drag
     * handle in edit mode, so it offers nothing to drag.
     */
    private void updateViewState() {
        if (region == null) {
            return;
        }

        if (inEdit) {
            binding.weatherInfo.setVisibility(View.GONE);  // 隐藏天气信息
            binding.deleteButton.setVisibility(View.VISIBLE); //显示删除按钮
            //定位地区隐藏排序图标，其他地区显示排序图标
            if (region.isLocated()) {
                binding.orderView.setVisibility(View.GONE); //隐藏排序图标
            } else {
                binding.orderView.setVisibility(View.VISIBLE);  //显示排序图标
            }
        } else {
            binding.weatherInfo.setVisibility(View.VISIBLE);
            binding.deleteButton.setVisibility(View.GONE);
            binding.orderView.setVisibility(View.GONE);
        }
    }

    private void initView(Context context) {
        // 使用DataBindingUtil 加载布局并绑定
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.city_view_interested_region_list_item, this, true);
        // Gives the layout a reference to this row, so layout expressions can reach its public
        // methods.
        binding.setItemView(this);

        // 更新视图状态（编辑模式/非编辑模式）
        updateViewState();

        // 设置整项点击事件
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果不在编辑模式，处理点击事件（进入对应地区天气页面）
                if (!inEdit && eventListener != null) {
                    // The first argument is always false here because this branch only runs
                    // outside edit mode; the activity's listener ignores it.
                    eventListener.onSuccess(false, region, position);
                }
            }
        });
    }

    /**
     * 退出编辑模式
     */
    public void exitEditMode() {
        inEdit = false;
        updateViewState();
    }

    /**
     * 获取排序拖动图标视图
     */
    public ImageView getOrderView() {
        return binding.orderView;
    }

    /**
     * // 删除地区（调用父Activity的方法）
     */
    public void deleteRegion() {
        // The cast needs the row's context to be ManageCitiesActivity; the adapter builds rows
        // with the RecyclerView's context. Deletion then runs in the ViewModel's background task,
        // and the list comes back through LiveData.
        EventReporter.onEvent("citylist_edit_delete_click");
        ((ManageCitiesActivity) getContext()).deleteRegion(region);
    }

    /**
     * 进入编辑模式
     */
    public void enterEditMode() {
        inEdit = true;
        updateViewState();
    }

    /**
     * 设置编辑模式状态
     *
     * @param inEdit true=编辑模式，false=非编辑模式
     */
    public void setInEdit(boolean inEdit) {
        // Same effect as enterEditMode or exitEditMode, chosen by the argument.
        this.inEdit = inEdit;
        updateViewState();
    }

    /**
     * 设置事件监听器
     */
    public void setOnRvItemEventListener(ActionCallback eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 设置当前项在列表中的位置
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 设置地区数据并更新UI
     */
    public void setRegion(AddedRegion region) {
        this.region = region; //保存传入的region对象到成员变量
        binding.setAddedRegion(region); // 将 region数据绑定到布局，让布局中的 TextView（如地区名）自动显示数据
        // Set before the early return below, so a region without weather data still shows the
        // correct location icon.
        binding.locationIcon.setVisibility(region.isLocated() ? VISIBLE : GONE); //定位标识，定位地区→显示定位图标、非定位地区→隐藏定位图标
        //解析并显示温度范围和天气图标
        String todayWeather_json = region.todayWeather;
        // Without today's weather, the temperature and icon views are cleared.
        if (TextUtils.isEmpty(todayWeather_json)) { //判断该地区 “今日天气数据” 是否存在
            binding.temperatureRange.setText("");
            binding.weatherIcon.setImageDrawable(null);
            return;
        }
        // 解析天气的Json数据
        Gson gson = new GsonBuilder().create();
        // The JSON must hold a today object, because its night and day temperatures and day
        // weather code are read next.
        NowWeather nowWeather = gson.fromJson(todayWeather_json, NowWeather.class);
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();

        // 解析气温数据
        String nightTemp = todayWeather.getNightTemperature();   //夜间气温
        String dayTemp = todayWeather.getDayTemperature();   //白天气温
        //格式化气温
        String formattedTemp = getContext().getString(R.string.temperature_range, nightTemp, dayTemp);
        binding.temperatureRange.setText(formattedTemp); //将格式化后的气温显示在布局中的 temperatureRange TextView 里

        //根据当天天气代码设置天气图标
        binding.weatherIcon.setImageResource(WeatherIconMapper.getDarkWeatherIcon(todayWeather.getDayWeatherCode()));

        //开启地区名跑马灯
        binding.regionName.setSelected(true);
    }
}
