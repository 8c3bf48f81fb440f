/*
 * Tab label view that inflates its own layout. The festival activity's tab listener builds a new
 * instance on every selection change, sets its title and then applies one of the two colour
 * styles.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermTabItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * 一个自定义的LinearLayout组件，继承自安卓系统提供的LinearLayout类。
 * 用于在应用程序中显示节气节假日Tab的条目信息
 * 自定义标题输入（setTitle方法）并选择状态样式应用（applySelectedStyle方法）
 */
public class FestivalSolarTermTabItemView extends LinearLayout {
    private FortyViewFestivalSolarTermTabItemBinding binding;

    public FestivalSolarTermTabItemView(Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_festival_solar_term_tab_item, this, true);
    }

    public void applyUnselectedStyle() {
        // Both styles change only the title text colour and no other state is kept, so a view
        // shows whichever style was applied last.
        int titleTextColor = getResources().getColor(R.color.black);
        binding.titleView.setTextColor(titleTextColor);
    }

    public void applySelectedStyle() {
        int titleTextColor = getResources().getColor(R.color.colorAccent);
        binding.titleView.setTextColor(titleTextColor);
    }

    public void setTitle(String title) {
        binding.setTitle(title);
    }

    public void setTitle(CharSequence charSequence) {
        // A null CharSequence becomes "", so the binding never receives null, for example when a
        // tab has no text.
        String title = charSequence != null ? charSequence.toString() : "";
        binding.setTitle(title);
    }
}
