/*
 * Binds one WeatherCardStyle to an index card cell. The layout variables are set through data
 * binding, then the icon, title state, optional text color and clickability are set directly.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.FifteenViewAllDayItemHolderBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;

import java.util.List;

import app.launch.MainTabs;
import app.weather.model2.WeatherCardStyle;

public class AllDayItemVIew extends BaseViewHolder<WeatherCardStyle> {

    private FifteenViewAllDayItemHolderBinding binding;
    public AllDayItemVIew(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);

        // Binds to the item view that is already inflated rather than inflating a new one.
        binding = FifteenViewAllDayItemHolderBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(WeatherCardStyle item, int adapterPosition) {
        super.onBindViewHolder(item, adapterPosition);
        binding.setItem(item);
        // dayIconRes must be a valid drawable resource id.
        binding.iconView.setImageResource(item.dayIconRes);
        binding.titleView.setSelected(true);
        // Applies the color resource in item.textColor only when the nav bar isn't visible on
        // start; otherwise the layout's color stays.
        if (!MainTabs.isNavVisibleOnStart()) {
            binding.titleView.setTextColor(getContext().getResources().getColor(item.textColor));
        }
        // The card is clickable only when item.visible is true.
        binding.getRoot().setClickable(item.visible);
    }

    @Override
    public void onPartialBind(WeatherCardStyle item, int adapterPosition, List<Object> payloads) {
        super.onPartialBind(item, adapterPosition, payloads);
    }
}
