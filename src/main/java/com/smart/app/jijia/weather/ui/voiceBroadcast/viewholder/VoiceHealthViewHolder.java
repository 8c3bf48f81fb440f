/*
 * Banner page for how the weather feels. On bind it shows the feels-like temperature, dress index
 * entries and a cold index, hands the data to a VoicePlaybackController built around this holder,
 * updates the play button text and rebinds the ad slot. When the page becomes selected it also
 * binds the ad.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhHealthBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;

import app.forecast.ViewHolderData;

public class VoiceHealthViewHolder extends BaseVoiceViewHolder<ViewHolderData<NowWeather>> {
    /**
     * Last bound data; a new bind is compared with it by reference to decide whether to redraw.
     */
    private ViewHolderData<NowWeather> data;
    private VoiceBroadcastVhHealthBinding binding;
    /**
     * Built with this holder, so it reaches the views through the abstract getters; released in
     * onDestroy.
     */
    private VoicePlaybackController reporter;

    private AdPlaceViewHolder2 helper;

    public VoiceHealthViewHolder(Context context, @NonNull VoiceBroadcastVhHealthBinding binding, WeatherAdDataLoader weatherAdDataLoader) {
        super(context, binding.getRoot());
        this.binding = binding;
        reporter = new VoicePlaybackController(this);
        helper = new AdPlaceViewHolder2(context, tag2, binding.adViewContainer, weatherAdDataLoader);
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
        return binding.alarmIcon;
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
        return binding.tips;
    }

    public void onBindViewHolder(ViewHolderData<NowWeather> data, int position) {
        super.onBindViewHolder(data, position);
        //建立引用UI -> controller -> UI
        if (this.data != data) {
            this.data = data;
            reporter.bind(data, position);
            NowWeather nowWeather = data.getNowWeather();
            // The weather, life index and current entries are all expected to be non-null; a
            // missing dress or cold entry leaves its labels as they are.
            LifeCondition lifeIndex = nowWeather.getLifeIndex();
            // Shows the current entry's heat index as the feels-like temperature.
            binding.sensoryTemperature.setText("体感温度：" + nowWeather.getCurrent().getHeatIndex() + "°");
            if (lifeIndex.getDress() != null) {
                binding.coldLabel.setText("人体感觉：" + lifeIndex.getDress().getTitle());
                binding.dressLabel.setText("穿衣指数：" + lifeIndex.getDress().getDesc());
            }
            if (lifeIndex.getCold() != null) binding.coldIndex.setText("感冒指数：" + lifeIndex.getCold().getDesc());
            // Called on every data change, whether or not the cold text was just set.
            binding.coldIndex.refreshText();
        }

        // Runs on every bind, outside the change check.
        reporter.updatePlayButton(data, "播报体感情况");

        if (data.getAdPlace() != null) {
            // Bind uses rebindAd, while selection uses bindAd.
            helper.rebindAd(getContext(), binding.adViewContainer, data.getAdPlace(), -1);
        }
    }


}
