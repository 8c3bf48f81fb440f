/*
 * Renders the today-weather card in the voice broadcast list: location, two weather half-cards,
 * the text to be read aloud and an ad slot, with buttons wired to the shared speech dispatcher. A
 * full bind keeps the item in a field and chooses between day and night layouts by comparing the
 * current hour with today's sunrise and sunset. A content helper builds the broadcast text; the
 * item stores the plain version, while the screen shows a prefixed one. The plain version is
 * rebuilt from the kept item right before each play or replay request. The item's play state sets
 * the look of the text and buttons, and events are reported on taps, attach and partial rebinds.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderVoiceTodaylayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import app.activeupload.EventReporter;

import app.speech.CallbackDispatcher;

import java.util.Date;
import java.util.List;

import voicedata.VoiceHolderData;

import weather.broadcast.WeatherContentHelper;

import weather.resources.WeatherIconMapper;

/**
 * 语音播报今日天气holder
 */
public class VoiceTodayViewHolder extends BaseViewHolder<VoiceHolderData> {
    final HolderVoiceTodaylayoutBinding binding;
    private AdPlaceViewHolder2 cardHelper;
    /**
     * Item from the latest full bind, read by updateBroadcastContent; a play tap before any bind
     * only logs a warning and sends the request without refreshing the text.
     */
    private VoiceHolderData data;
    /**
     * One helper per holder, used for both the stored plain text and the prefixed text shown on
     * screen.
     */
    private final WeatherContentHelper textBuilder = new WeatherContentHelper();

    public VoiceTodayViewHolder(Context context, @NonNull View itemView, int modulesState) {
        super(context, itemView, modulesState);

        binding = HolderVoiceTodaylayoutBinding.bind(itemView);
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.OnButtonClickListener() {
            @Override
            public void onStopClick() {
                CallbackDispatcher.getInstance().dispatchCancel();
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", "stop").putString("modelName", "todayWeather"));
            }

            @Override
            public void onNextClick() {
                CallbackDispatcher.getInstance().dispatchLoad(getLayoutPosition());
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click", new DataMap().putString("modelName", "todayWeather"));
            }

            @Override
            public void onPrevClick() {
                togglePlayback();
            }

            @Override
            public void onPlayClick() {
                togglePlayback();
            }
        });
        binding.buttonView.setBtnText("播报今日天气");

        // The cast requires this holder to sit in a VoiceModulesAdapter; any other adapter type
        // throws ClassCastException in the constructor.
        cardHelper = new AdPlaceViewHolder2(getContext(), binding.adContainer, ((VoiceModulesAdapter)getAdapter()).getModulesState());
    }

    /**
     * Rebuilding from the kept region and weather makes the stored text reflect those values at
     * tap time, not only at bind time.
     */
    private void updateBroadcastContent() {
        if (data == null) {
            DebugLogUtil.warn(logTag, "attemptUpdateBroadcastContent(), data is null");
            return;
        }
        String broadcastText = textBuilder.buildBroadcastText(data.getRegion(), data.getWeather());
        data.setBroadcastText(broadcastText);
    }

    private void togglePlayback() {
        //选中播放
        updateBroadcastContent();
        CallbackDispatcher.getInstance().dispatchRetry(getLayoutPosition());
        // The action is "start" only when the play state reads 0 here; every other state is
        // reported as "replay".
        EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", getItem().getPlayState() == 0?"start":"replay").putString("modelName", "todayWeather"));

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getWeather());
        EventReporter.onEvent(WeatherApplication.getInstance(), "voive_model_exp", new DataMap().putString("modelName", "todayWeather"));
        // The next-item exposure is reported only in the finished state 2.
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "todayWeather"));
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (cardHelper != null) {
            cardHelper.release();
        }
        DebugLogUtil.debug(logTag, "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(VoiceHolderData voiceHolderData, int position) {
        super.onBindViewHolder(voiceHolderData, position);

        this.data = voiceHolderData;
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getWeather());
        // Without a region, the location text and icon keep whatever the previously bound item
        // set.
        if (voiceHolderData.getRegion() != null) {
            binding.locationText.setText(voiceHolderData.getRegion().getDisplayLocation());
            // The location icon is visible only for a located region and is hidden otherwise.
            if (voiceHolderData.getRegion().isLocated()) {
                binding.ivLoc.setVisibility(View.VISIBLE);
            } else {
                binding.ivLoc.setVisibility(View.GONE);
            }
        }

        if (voiceHolderData.getWeather() != null) {
            // today and tomorrow are used without checks, so weather data must include both
            // blocks.
            NowWeather.TodayWeather today = getItem().getWeather().getToday();
            NowWeather.TomorrowWeather tomorrow = getItem().getWeather().getTomorrow();

            // An empty sunrise or sunset falls back to 06:00 and 18:00, so the day/night split
            // still has times to compare.
            String sunUpTime = TextUtils.isEmpty(today.getSunup()) ? "06:00" : today.getSunup();
            String sunDownTime = TextUtils.isEmpty(today.getSunset()) ? "18:00" : today.getSunset();

            // Arguments go in the order sunset, sunrise, current hour.
            boolean isNightPhase = DateUtils.isNightTimeRange(sunDownTime
                    , sunUpTime, DateUtils.getCurrentHourString());

            // At night the left half shows tonight and the right half shows tomorrow daytime; by
            // day the left shows today's daytime and the right shows tonight. In both branches
            // night conditions use getWeatherIcon and daytime conditions use getDarkWeatherIcon.
            if (isNightPhase) {
                // 今天: 夜晚
                // 今天 标题
                binding.todayDay.setText("今天夜间");
                binding.todayDayT.setText(DateUtils.getTodayMonthDayChinese());
                // 今天: 夜间天气
                binding.todayInfo.setText(today.getNightWeather());
                // 今天: 夜间天气图标
                binding.todayDayWeather.setImageResource(WeatherIconMapper.getWeatherIcon(today.getNightWeatherCode()));
                // 今天: 夜间天气温度
                binding.todayTem.setText("最低气温" + today.getNightTemperature() + "°");

                // 明天 标题
                binding.tomDay.setText("明天白天");
                // Tomorrow's date is computed from the current time at bind, so a card bound
                // before midnight keeps that date until it is rebound.
                binding.tomDayT.setText(DateUtils.getTomorrowMonthDay(new Date()));
                binding.tomInfo.setText(tomorrow.getDayWeather());
                // 明天: 白天天气图标
                binding.tomDayWeather.setImageResource(WeatherIconMapper.getDarkWeatherIcon(tomorrow.getDayWeatherCode()));
                // 明天: 白天天气温度
                binding.tomTem.setText("最高气温" + tomorrow.getDayTemperature() + "°");

            } else {
                // 今天: 白天天气
                // 今天 标题
                binding.todayDay.setText("今天白天");
                binding.todayDayT.setText(DateUtils.getTodayMonthDayChinese());
                // 今天: 白天天气
                binding.todayInfo.setText(today.getDayWeather());
                // 今天: 白天天气图标
                binding.todayDayWeather.setImageResource(WeatherIconMapper.getDarkWeatherIcon(today.getDayWeatherCode()));
                // 今天: 白天天气温度
                binding.todayTem.setText("最高气温" + today.getDayTemperature() + "°");

                // 今天: 夜晚
                // 夜间 标题
                binding.tomDay.setText("今天夜间");
                binding.tomDayT.setText(DateUtils.getTodayMonthDayChinese());
                binding.tomInfo.setText(today.getNightWeather());
                // 今天: 夜间天气图标
                binding.tomDayWeather.setImageResource(WeatherIconMapper.getWeatherIcon(today.getNightWeatherCode()));
                // 今天: 夜间天气温度
                binding.tomTem.setText("最低气温" + today.getNightTemperature() + "°");
            }
            // The two texts are built separately: the screen gets the prefixed version, and the
            // item keeps the version without the prefix.
            String broadcastText = textBuilder.buildBroadcastText(voiceHolderData.getRegion(), voiceHolderData.getWeather());
            binding.playTxt.setText(textBuilder.buildBroadcastTextWithPrefix(voiceHolderData.getRegion(), voiceHolderData.getWeather()));
            voiceHolderData.setBroadcastText(broadcastText);
        }

        // With no ad on the item the helper is not called, and the container is left as it was.
        if (voiceHolderData.getAd() != null) {
            cardHelper.rebindAd(getContext(), binding.adContainer, voiceHolderData.getAd(), -1);
        }
        // Play state is applied last and regardless of region or weather, so the buttons always
        // follow the item's current state.
        updatePlayState(voiceHolderData);
    }

    @Override
    public void onPartialBind(VoiceHolderData item, int position, List<Object> payloads) {
        super.onPartialBind(item, position, payloads);
        // A partial rebind refreshes only the play-state views, leaving location, weather cards,
        // text and ad as last bound.
        updatePlayState(item);
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "todayWeather"));
        }
    }

    // 播放状态: 0 未播放, 1 播放中, 2 已播放
    private void updatePlayState(VoiceHolderData item) {
        // A state other than 0, 1 or 2 leaves the text and buttons unchanged.
        if (item.getPlayState() == 1) {
            binding.playTxt.showPlaying();
            binding.buttonView.showStopped();
        } else if (item.getPlayState() == 0) {
            binding.playTxt.showIdle();
            binding.buttonView.showBroadcasting("播报今日天气");
        } else if (item.getPlayState() == 2) {
            binding.playTxt.showIdle();
            binding.buttonView.showReady();
        }
    }

}
