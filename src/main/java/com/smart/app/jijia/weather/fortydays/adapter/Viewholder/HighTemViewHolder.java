/*
 * Fills one row with a single day's date, weather icon, weather text and high/low temperature from
 * a WeatherData. The row always shows the day returned by getToday(). The adapter position passed
 * to bindTemperature does not choose the day. Child views are looked up on every bind rather than
 * cached.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.weather.data.WeatherData;
import weather.resources.WeatherIconMapper;

/**
 * @Description: 40天预报:单日天气条目
 */

public class HighTemViewHolder extends BaseViewHolder<WeatherData> {

    private final View itemView;

    public HighTemViewHolder(Context context, @NonNull View view, int pageId) {
        super(context, view, pageId);
        DebugLogUtil.d("HighTemViewHolder", "构造方法");
        this.itemView = view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.d("HighTemViewHolder", "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.d("HighTemViewHolder", "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(WeatherData data, int position) {
        super.onBindViewHolder(data, position);
        DebugLogUtil.d("HighTemViewHolder", "onBindViewHolder" + getItem().getNow());
        // Null data leaves the row with whatever it showed before, since nothing is cleared.
        if (data != null) {
            bindTemperature(data, position);
        }
    }

    //绑定温度数据
    private void bindTemperature(WeatherData data, int position) {
      // The day comes from getToday(); the position argument is not read anywhere in this method.
      Weather40DayBean weather = data.getToday();
        //日期
      String dateStr = weather.getDate();
      String weekStr   =  DateUtils.getRelativeDayName(dateStr);
      String monthStr =DateUtils.toSlashMonthDay(dateStr);
      String dateStrText = null;
      // The label is the slash-formatted month/day followed by a space and the relative day name
      // for the same date string.
      dateStrText = monthStr + " " + weekStr;
      TextView tv_date = (TextView) itemView.findViewById(R.id.tv_date);
      tv_date.setText(dateStrText);
      //天气图标
        ImageView  img_weather = (ImageView) itemView.findViewById(R.id.img_weather);
        // The icon is the dark variant chosen from the daytime weather code only, while the text
        // below combines day and night weather.
        img_weather.setImageResource(WeatherIconMapper.getDarkWeatherIcon(weather.getDayWeatherCode()));
        // 天气
        TextView tv_weather = (TextView) itemView.findViewById(R.id.tv_weather);
        tv_weather.setText(weather.getDayNightWeather());
        // Selecting the TextView is what lets a marquee-ellipsized label scroll; without it long
        // weather text stays truncated.
        tv_weather.setSelected(true);
        //温度高低
        String tempStr = getContext().getResources().getString(R.string.temperature_range, weather.getDayTemperature(), weather.getNightTemperature());
        TextView tv_tem = (TextView) itemView.findViewById(R.id.tv_tem);
        tv_tem.setText(tempStr);
    }



}
