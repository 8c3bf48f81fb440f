/*
 * Banner page for current air quality. On bind it shows PM2.5, PM10, NO2, an icon picked from the
 * AQI value and the quality text, hands the data to a VoicePlaybackController built around this
 * holder, updates the play button text and rebinds the ad slot. When the page becomes selected it
 * also binds the ad. The NO2 label with a smaller "2" is built once in the constructor.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhAirBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;

import app.forecast.ViewHolderData;

import weather.resources.WeatherIconMapper;

public class VoiceAirViewHolder extends BaseVoiceViewHolder<ViewHolderData<NowWeather>> {
    private VoiceBroadcastVhAirBinding binding;
    /**
     * Last bound data; a new bind is compared with it by reference to decide whether to redraw.
     */
    ViewHolderData<NowWeather> data;


    /**
     * Built with this holder, so it reaches the views through the abstract getters; released in
     * onDestroy.
     */
    private VoicePlaybackController reporter;

    private AdPlaceViewHolder2 helper;

    public VoiceAirViewHolder(Context context, @NonNull VoiceBroadcastVhAirBinding binding, WeatherAdDataLoader weatherAdDataLoader) {
        super(context, binding.getRoot());
        this.binding = binding;
        reporter = new VoicePlaybackController(this);
        helper = new AdPlaceViewHolder2(context, tag2, binding.adViewContainer, weatherAdDataLoader);

        // 创建 RelativeSizeSpan，用于把 "2" 设置为 70% 的字体大小
        RelativeSizeSpan sizeSpanTwo = new RelativeSizeSpan(0.7f);

        // 创建 SpannableString 对象并设置初始文本
        SpannableString spannableString = new SpannableString("NO2");
        // 设置样式
        spannableString.setSpan(sizeSpanTwo, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // 应用到 TextView
        this.binding.labelNO2.setText(spannableString);
    }

    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
        // Deselection does nothing; only becoming selected binds the ad.
        if (selected) {
            //数据未供给
            if (this.data != null && this.data.getAdPlace() != null) {
                helper.bindAd(getContext(), binding.adViewContainer, this.data.getAdPlace(), -1);
            }
        }
    }

    @Override
    View getHeaderView() {
        return binding.btnEndBroadcast;
    }

    @Override
    LottieAnimationView getIconView() {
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
        reporter.release();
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

    public void onBindViewHolder(ViewHolderData<NowWeather> data, int position) {
        super.onBindViewHolder(data, position);
        // Redrawing is skipped when the same object is bound again.
        if (data != this.data) {
            this.data = data;
            reporter.bind(data, position);
            // No null check on the weather or its AQI info, so both must be present.
            NowWeather.AQIInfo aqiInfo = data.getNowWeather().getAqiInfo();
            DebugLogUtil.logFormat(tag2, "onBindViewHolder %s", aqiInfo);
            binding.airPM25Value.setText(aqiInfo.getPm2p5());
            binding.airPM10Value.setText(aqiInfo.getPm10());
            binding.airNo2Value.setText(aqiInfo.getNo2());
            // The icon resource is chosen from the AQI value by WeatherIconMapper.
            binding.airIcon.setImageResource(WeatherIconMapper.getAirIcon(aqiInfo.getAqi()));
            binding.airLevel.setText(aqiInfo.getQuality());
        }

        // Runs on every bind, outside the change check.
        reporter.updatePlayButton(data, "播报空气质量");

        if (data.getAdPlace() != null) {
            // Bind uses rebindAd, while selection uses bindAd.
            helper.rebindAd(getContext(), binding.adViewContainer, data.getAdPlace(), -1);
        }
    }


}
