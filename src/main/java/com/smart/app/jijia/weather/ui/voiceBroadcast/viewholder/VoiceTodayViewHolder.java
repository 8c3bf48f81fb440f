/*
 * Today's-weather card in the voice broadcast list. Its getters hand the binding's views to the
 * base holder, VoicePlaybackController drives start and stop from those views, and the card itself
 * fills a two-slot forecast and an ad slot. The binding is assigned before the controller is
 * created, because the controller's constructor reads those getters. A bind refreshes the text,
 * listeners and forecast only when a different item object arrives, while the play-button label
 * and the ad are refreshed on every bind. onDestroy releases the controller, so the shared players
 * drop this card's listeners.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhTodayWeatherBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;
import com.smart.app.jijia.weather.utils.DateUtils;

import app.forecast.ViewHolderData;

import weather.resources.WeatherIconMapper;

import java.util.Date;

public class VoiceTodayViewHolder extends BaseVoiceViewHolder<ViewHolderData<NowWeather>> {

    private VoiceBroadcastVhTodayWeatherBinding binding;
    private VoicePlaybackController playbackController;
    /**
     * Last item bound; it is compared by reference, so rebinding the same object skips the
     * controller and forecast setup.
     */
    public ViewHolderData<NowWeather> item3;
    private AdPlaceViewHolder2 weatherAdapter;

    public VoiceTodayViewHolder(Context context, @NonNull VoiceBroadcastVhTodayWeatherBinding binding, WeatherAdDataLoader adDataLoader) {
        super(context, binding.getRoot());
        this.binding=binding;
        playbackController = new VoicePlaybackController(this);
        weatherAdapter = new AdPlaceViewHolder2(context, tag2, binding.adViewContainer, adDataLoader);
    }

    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
        // The ad is bound only when the card becomes selected and an item with an ad place has
        // already been bound.
        if (selected) {
            final ViewHolderData<NowWeather> item = this.item3;
            if (item != null && item.getAdPlace() != null) {
                weatherAdapter.bindAd(getContext(),binding.adViewContainer, item.getAdPlace(), -1);
            }
        }

    }

    @Override
    View getHeaderView() {
        return binding.btnEndBroadcast;
    }

    @Override
    LottieAnimationView getIconView(){
        return binding.btnEndBroadcastAnim;
    }

    @Override
    View getContentView() {
        return binding.btnStartBroadcast;
    }

    @Override
    TextView getValueView() {
        return binding.btnStartBroadcastTxt;
    }

    @Override
    MyRecyclerView getListView() {
        return binding.rvSpeakTxt;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this card's listeners from the shared VoicePlayer and TextToSpeechManager.
        playbackController.release();
    }

    @Override
    View getFooterView() {
        return binding.speakPanel;
    }

    @Override
    String getTagName() {
        return tag2;
    }

    @Override
    View getActionView() {
        return binding.weatherPanel;
    }

    @Override
    public void onBindViewHolder(ViewHolderData<NowWeather> item, int position) {
        super.onBindViewHolder(item, position);

        if (item3 != item) {
            item3 = item;
            playbackController.bind(item, position);
            AddedRegion region = item.getAddedRegion();
            item.getNowWeather();

            // With no region, the location text and icon keep whatever the previous bind set.
            if (region != null) {
                binding.tvLocation.setText(region.getDisplayLocation());
                if (region.isLocated()) {
                    binding.locationIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.locationIcon.setVisibility(View.GONE);
                }
            }
            // Today's and tomorrow's data are both read without null checks, so the item's weather
            // must contain both.
            NowWeather.TodayWeather todayWeather = getItem().getNowWeather().getToday();
            NowWeather.TomorrowWeather tomorrowWeather = getItem().getNowWeather().getTomorrow();

            // 从今日天气数据中获取日出和日落时间，如果数据不存在则使用默认时间（06:00和18:00）
            String sunupTime = todayWeather.getSunup()==null||TextUtils.isEmpty(todayWeather.getSunup()) ? "06:00" : todayWeather.getSunup();
            String sunsetTime = todayWeather.getSunset()==null||TextUtils.isEmpty(todayWeather.getSunset()) ? "18:00" : todayWeather.getSunset();
            // 根据当前时间判断显示早晚天气
            String currentTime = DateUtils.getCurrentHourString();
            // 判断当前是否为晚上时间（日落后到次日日出前）
            boolean isNightTime = DateUtils.isNightTimeRange(sunsetTime, sunupTime, currentTime);

            // At night the slots show tonight's low and then tomorrow's daytime high; by day they
            // show today's high and then tonight's low. Night slots take their icon from
            // getWeatherIcon and day slots from getDarkWeatherIcon.
            if (isNightTime) {//晚上
                binding.firstTime.setText("今天夜间");
                binding.firstDate.setText(DateUtils.getTodayMonthDayChinese());
                binding.firstWeather.setText(todayWeather.getNightWeather());
                binding.firstWeatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(todayWeather.getNightWeatherCode()));
                binding.firstTem.setText("最低气温" + todayWeather.getNightTemperature() + "°");

                binding.secondTime.setText("明天白天");
                binding.secondDate.setText(DateUtils.getTomorrowMonthDay(new Date()));
                binding.secondWeather.setText(tomorrowWeather.getDayWeather());
                binding.secondWeatherIcon.setImageResource(WeatherIconMapper.getDarkWeatherIcon(tomorrowWeather.getDayWeatherCode()));
                binding.secondTem.setText("最高气温" + tomorrowWeather.getDayTemperature() + "°");
            } else {//白天
                binding.firstTime.setText("今天白天");
                binding.firstDate.setText(DateUtils.getTodayMonthDayChinese());
                binding.firstWeather.setText(todayWeather.getDayWeather());
                binding.firstWeatherIcon.setImageResource(WeatherIconMapper.getDarkWeatherIcon(todayWeather.getDayWeatherCode()));
                binding.firstTem.setText("最高气温" + todayWeather.getDayTemperature() + "°");

                binding.secondTime.setText("今天夜间");
                binding.secondDate.setText(DateUtils.getTodayMonthDayChinese());
                binding.secondWeather.setText(todayWeather.getNightWeather());
                binding.secondWeatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(todayWeather.getNightWeatherCode()));
                binding.secondTem.setText("最低气温" + todayWeather.getNightTemperature() + "°");
            }

        }

        // Runs on every bind, after controller.bind, so the label and the controller's stored
        // title follow the item's played flag even when the item object is unchanged.
        playbackController.updatePlayButton(item, "播报今日天气");

        // Each bind calls rebindAd, while becoming selected calls bindAd.
        if (item.getAdPlace() != null) {
            weatherAdapter.rebindAd(getContext(),binding.adViewContainer, item.getAdPlace(), -1);
        }
    }
}
