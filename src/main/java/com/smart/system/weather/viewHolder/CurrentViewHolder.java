/*
 * Binds the current-conditions card: the whole WeatherBean and the item's "speakContent" extra go
 * to curWeather. Also provides a static helper that turns today's and tomorrow's daytime
 * temperatures into a one-sentence comparison, which WeatherTodayTomorrowViewHolder uses.
 */
package com.smart.system.weather.viewHolder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvItemCurWeatherBinding;
import com.smart.system.weather.bean.WeatherBean;

import app.weather2.ListItem;

public class CurrentViewHolder extends BaseViewHolder<ListItem<WeatherBean>> {
    private SmartInfoWeatherRvItemCurWeatherBinding binding;

    public CurrentViewHolder(Context context, @NonNull SmartInfoWeatherRvItemCurWeatherBinding binding) {
        super(context, binding.getRoot());
        this.binding = binding;

        // The scene is set once here, not on each bind.
        binding.curWeather.setScene("weather_detail");
    }


    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    @Override
    public void onPause() {
    }

    /**
     * 今日与明日气温对比
     *
     * @param today    今日
     * @param tomorrow 明日
     * @return 空代表不能比
     */
    @Nullable
    public static String getContrastText(@Nullable WeatherBean.TodayBean today,
                                         @Nullable WeatherBean.TomorrowBean tomorrow) {
        // A missing bean on either side means no comparison can be made.
        if (today == null || tomorrow == null) return null;
        int todayTem = CommonUtils2.parseInt(today.getDayTemperature(), 0);
        // parseInt falls back to 0, so an unparseable value and a real 0° are treated alike as
        // "cannot compare".
        if (todayTem == 0) return null;
        int tomorrowTem = CommonUtils2.parseInt(tomorrow.getDayTemperature(), 0);
        if (tomorrowTem == 0) return null;

        // A positive difference means tomorrow is cooler. The wording is then chosen by tomorrow's
        // temperature in bands: below 10, below 25, below 35, and 35 or above. For example, today
        // 20 and tomorrow 12 give 8, and 12 falls in the below-25 band, so the text says it gets
        // cooler and feels fresh.
        int tmpTem = todayTem - tomorrowTem;
        if (tmpTem == 0) {
           return "明天气温和今天没有明显变化，请继续关注未来天气。";
        } else if (tmpTem > 0) {
            if (tomorrowTem < 10) {
                return "明天气温比今天有所降低，" +
                        "感觉更加寒冷。";
            } else if (tomorrowTem < 25) {
                return "明天气温比今天有所降低，" +
                        "温度相对清凉。";
            } else if (tomorrowTem < 35) {
                return "明天气温比今天有所降低，" +
                        "相对比较凉爽。";
            } else {
                return "明天气温比今天有所降低，" +
                        "感觉相对炎热。";
            }
        } else {
            // Tomorrow is warmer. The same bands are used with warming wording; for example, 18
            // then 28 gives the below-35 text about feeling muggy.
            if (tomorrowTem < 10) {
                return "明天气温比今天有所升高，" +
                        "早晚仍需保暖。";
            } else if (tomorrowTem < 25) {
                return "明天气温比今天有所升高，" +
                        "温度相对舒适。";
            } else if (tomorrowTem < 35) {
                return "明天气温比今天有所升高，" +
                        "相对比较闷热。";
            } else {
                return "明天气温比今天有所升高，" +
                        "感觉相对酷热。";
            }
        }
    }

    @Override
    public void onBindViewHolder(ListItem<WeatherBean> adItemListItem, int position) {
        super.onBindViewHolder(adItemListItem, position);
        WeatherBean weatherBean = adItemListItem.getData();
        weatherBean.getCurrent();

        // All current-condition fields are drawn by curWeather. The holder only supplies the bean
        // and the spoken text.
        binding.curWeather.bindWeather(weatherBean, (String) adItemListItem.getExtra("speakContent"));//更新实况相关内容

        weatherBean.getAqiInfo();

    }


}
