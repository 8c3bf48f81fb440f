/*
 * Banner page for one weather alarm. On bind it shows the region, a located marker, the signal
 * type and level, the issue and alarm times (each row hidden when its text is empty) and an icon
 * chosen for the alarm. It hands the data to a VoicePlaybackController built around this holder,
 * updates the play button text and rebinds the ad slot. When the page becomes selected it also
 * binds the ad.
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
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhAlarmBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;

import app.forecast.ViewHolderData;

import app.weather.warning.AlarmResourceUtils;

public class VoiceAlarmViewHolder extends BaseVoiceViewHolder<ViewHolderData<NowWeather.AlarmList>> {

    /**
     * Last bound data; a new bind is compared with it by reference to decide whether to redraw.
     */
    private ViewHolderData<NowWeather.AlarmList> data;
    private VoiceBroadcastVhAlarmBinding binding;
    /**
     * Built with this holder, so it reaches the views through the abstract getters; released in
     * onDestroy.
     */
    private VoicePlaybackController reporter;

    private AdPlaceViewHolder2 helper;

    public VoiceAlarmViewHolder(Context context, @NonNull VoiceBroadcastVhAlarmBinding binding, WeatherAdDataLoader weatherAdDataLoader) {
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

    public void onBindViewHolder(ViewHolderData<NowWeather.AlarmList> data, int position) {
        super.onBindViewHolder(data, position);
        //建立引用UI -> controller -> UI
        if (this.data != data) {
            this.data = data;
            reporter.bind(data, position);
            AddedRegion aRegion = data.getAddedRegion();
            data.getNowWeather();
            // With no region, the location text and marker keep whatever an earlier bind of this
            // reused holder left there.
            if (aRegion != null) {
                binding.tvLocation.setText(aRegion.getDisplayLocation());
                if (aRegion.isLocated()) {
                    binding.ivLoc.setVisibility(View.VISIBLE);
                } else {
                    binding.ivLoc.setVisibility(View.GONE);
                }

            }
            NowWeather.AlarmList bean = data.getData();
            // Signal type and level are joined with no separator, followed by the warning suffix.
            binding.alarmInfo.setText(bean.getSignalType() + bean.getSignalLevel() + "预警");
            // A null or empty issue time hides the row instead of showing a bare label.
            if (!TextUtils.isEmpty(bean.getIssueTime())) {
                binding.publishTime.setText("发布日期：" + bean.getIssueTime());
                binding.publishTime.setVisibility(View.VISIBLE);
            }else{
                binding.publishTime.setVisibility(View.GONE);
            }
            // The alarm time row follows the same rule as the issue time row.
            if (!TextUtils.isEmpty(bean.getAlarmTime())) {
                binding.earlyWarningTime.setText("预警日期：" + bean.getAlarmTime());
                binding.earlyWarningTime.setVisibility(View.VISIBLE);
            }else{
                binding.earlyWarningTime.setVisibility(View.GONE);
            }

            // The icon is chosen by AlarmResourceUtils from the whole alarm bean.
            int resourceId = AlarmResourceUtils.getAlarmIconRes(bean);
            binding.alarmIcon.setImageResource(resourceId);
        }

        // Runs on every bind, outside the change check.
        reporter.updatePlayButton(data, "播报天气预警");

        if (data.getAdPlace() != null) {
            // Bind uses rebindAd, while selection uses bindAd.
            helper.rebindAd(getContext(), binding.adViewContainer, data.getAdPlace(), -1);
        }
    }


}
