/*
 * Fills the today and tomorrow cards with a temperature range, a weather description and a day
 * icon each. Below them it shows the contrast sentence from CurrentViewHolder.getContrastText, or
 * hides that area when the helper returns null.
 */
package com.smart.system.weather.viewHolder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoWeatherTodayTomorrowBinding;
import com.smart.system.weather.bean.WeatherBean;

import app.weather2.ListItem;

import weather.resources.WeatherIconMapper;

public class WeatherTodayTomorrowViewHolder extends BaseViewHolder<ListItem<WeatherBean>> {
    private SmartInfoWeatherTodayTomorrowBinding binding;

    public WeatherTodayTomorrowViewHolder(Context context, @NonNull SmartInfoWeatherTodayTomorrowBinding binding) {
        super(context, binding.getRoot());
        this.binding = binding;

        // The gradient for the contrast area is built once per holder.
        DrawableCreater.create(context).setColors(new int[]{0xFFF9E8E8, 0xFFF5B16D}).setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            .applyTo(binding.areaTomorrowContrast);
    }

    @Override
    public void onBindViewHolder(ListItem<WeatherBean> adItemListItem, int position) {
        super.onBindViewHolder(adItemListItem, position);
        WeatherBean weatherBean = adItemListItem.getData();
        WeatherBean.TodayBean todayBean = weatherBean.getToday();
        WeatherBean.TomorrowBean tomorrowBean = weatherBean.getTomorrow();
        if (todayBean != null) {
            String todayBeanSign = todayBean.getNightTemperature();

            // Day temperature first, then night; day "25" and night "15" show as "25° ~ 15°".
            String tText = String.format("%s° ~ %s°", todayBean.getDayTemperature(), todayBeanSign);
            binding.todayT.setText(tText);
            // When day and night weather are equal, one name is shown. Otherwise they are joined
            // with 转, giving day weather 转 night weather.
            binding.todayInfo.setText(todayBean.getDayWeather().equals(todayBean.getNightWeather()) ? todayBean.getDayWeather() :  todayBean.getDayWeather() + "转" + todayBean.getNightWeather());

            binding.todayWeatherImg.setImageResource(WeatherIconMapper.getDayIcon(todayBean.getDayWeatherCode()));
            // The selected state is what a TextView needs for marquee scrolling, if its layout
            // enables it.
            binding.todayInfo.setSelected(true);
        }

        // When tomorrow is missing, its views keep whatever an earlier bind set.
        if (tomorrowBean != null) {
            String tomorrowSign = tomorrowBean.getNightTemperature();
            String tText = String.format("%s° ~ %s°", tomorrowBean.getDayTemperature(), tomorrowSign);
            binding.tomT.setText(tText);

            binding.tomInfo.setText(tomorrowBean.getDayWeather().equals(tomorrowBean.getNightWeather()) ? tomorrowBean.getDayWeather() :  tomorrowBean.getDayWeather() + "转" + tomorrowBean.getNightWeather());


            binding.tomWeatherImg.setImageResource(WeatherIconMapper.getDayIcon(tomorrowBean.getDayWeatherCode()));
            binding.tomInfo.setSelected(true);
        }

        // The area is shown only when both days have non-zero daytime temperatures; the helper
        // returns null otherwise.
        String contrastText = CurrentViewHolder.getContrastText(weatherBean.getToday(), weatherBean.getTomorrow());
        if (contrastText != null) {
            binding.tvTomorrowContrast.setText(contrastText);
            binding.areaTomorrowContrast.setVisibility(View.VISIBLE);
        } else {
            binding.areaTomorrowContrast.setVisibility(View.GONE);
        }
    }
}
