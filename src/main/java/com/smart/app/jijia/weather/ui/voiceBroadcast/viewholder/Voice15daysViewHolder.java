/*
 * Banner page for the 15-day forecast. On bind it shows the highest and lowest temperatures with
 * their dates and a rain-or-snow summary, hands the data to a VoicePlaybackController built around
 * this holder, updates the play button text and rebinds the ad slot. When the page becomes
 * selected it also binds the ad.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVh15dayBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;

import app.forecast.ForecastVoiceBuilder;
import app.forecast.ViewHolderData;

public class Voice15daysViewHolder extends BaseVoiceViewHolder<ViewHolderData<ForecastVoiceBuilder>> {

    private VoiceBroadcastVh15dayBinding binding;
    /**
     * Last bound data; a new bind is compared with it by reference to decide whether to redraw.
     */
    public ViewHolderData<ForecastVoiceBuilder> data;
    /**
     * Built with this holder, so the controller can reach the views through the abstract getters;
     * released in onDestroy.
     */
    private VoicePlaybackController reporter;

    /**
     * Ad helper tied to adViewContainer.
     */
    private AdPlaceViewHolder2 helper;

    public Voice15daysViewHolder(Context context, @NonNull VoiceBroadcastVh15dayBinding binding, WeatherAdDataLoader weatherAdDataLoader) {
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

    /**
     * The views are redrawn only when a different data object arrives. Binding the same object
     * again, for example after setData with the same items, only refreshes the play button and the
     * ad.
     */
    public void onBindViewHolder(ViewHolderData<ForecastVoiceBuilder> data, int position) {
        super.onBindViewHolder(data, position);
        //建立引用UI -> controller -> UI
        if (this.data != data) {
            this.data = data;
            reporter.bind(data, position);

            ForecastVoiceBuilder bean = data.getData();
            binding.maxTempValue.setText("最高气温" + bean.getMaxTemp() + "°");
            binding.minTempValue.setText("最低气温" + bean.getMinTemp() + "°");
            binding.maxTempDate.setText(bean.getHighTempDate());
            binding.minTempDate.setText(bean.getLowTempDate());

            String spannableString = "";
            // Example: 3 precipitation days gives the "will see 3 days" text; 0 or fewer gives the
            // no-rain-or-snow text.
            if (bean.getPrecipDays() > 0) {
                spannableString = "将会出现" + bean.getPrecipDays() + "天雨雪天气";
            } else {
                spannableString = "无明显雨雪天气";
            }

            binding.summary.setText(spannableString);
        }

        // Runs on every bind, outside the change check.
        reporter.updatePlayButton(data, "播报未来15日");

        if (data.getAdPlace() != null) {
            // Bind uses rebindAd, while selection uses bindAd.
            helper.rebindAd(getContext(), binding.adViewContainer, data.getAdPlace(), -1);
        }
    }


}
