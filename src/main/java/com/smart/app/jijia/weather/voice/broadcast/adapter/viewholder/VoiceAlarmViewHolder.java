/*
 * Holds the weather alarm card of the voice broadcast list. A full bind takes the last entry of
 * the item's alarm list and shows its signal type and level as the title. That entry's issue
 * content becomes both the marquee text and the item's speech text. Buttons send the holder's
 * layout position to the CallbackDispatcher singleton and report events tagged "warning"; partial
 * binds only resync the controls through updatePlayState. pendingBind is true from creation or
 * recycling until a full bind completes.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderVoiceAlarmlayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import app.activeupload.EventReporter;
import app.speech.CallbackDispatcher;

import voicemodule.VoiceItem;

import java.util.List;

public class VoiceAlarmViewHolder extends BaseViewHolder<VoiceItem> {

    final HolderVoiceAlarmlayoutBinding binding;

    private AdPlaceViewHolder2 iconHelper;

    /**
     * Starts true and is set back to true on recycle. It only becomes false at the end of
     * onBindViewHolder.
     */
    private boolean pendingBind = true;

    public VoiceAlarmViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);

        binding = HolderVoiceAlarmlayoutBinding.bind(itemView);
        // This holder must be created by VoiceModulesAdapter, whose shared loader backs the ad
        // slot.
        iconHelper = new AdPlaceViewHolder2(getContext(), binding.adContainer, ((VoiceModulesAdapter) getAdapter()).getModulesState());
        binding.buttonView.setBtnText("播报天气预警");
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.OnButtonClickListener() {
            @Override
            public void onStopClick() {
                // Cancels any playback in progress; no position is needed for this.
                CallbackDispatcher.getInstance().dispatchCancel();
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", "stop").putString("modelName", "warning"));
            }

            @Override
            public void onNextClick() {
                // The next button requests the item at the current layout position.
                CallbackDispatcher.getInstance().dispatchLoad(getLayoutPosition());
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click", new DataMap().putString("modelName", "warning"));
            }

            @Override
            public void onPrevClick() {
                // Previous and play both restart this card through togglePlay.
                togglePlay();
            }

            @Override
            public void onPlayClick() {
                togglePlay();
            }
        });
    }

    private void togglePlay() {
        CallbackDispatcher.getInstance().dispatchRetry(getLayoutPosition());
        // Reads the state before the retry takes effect: 0 reports "start", anything else
        // "replay".
        EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", getItem().getPlayState() == 0 ? "start" : "replay").putString("modelName", "warning"));
    }

    /**
     * State 1 runs the marquee and shows the stop button. States 0 and 2 stop it and show the
     * broadcast label or the ready buttons. Unknown states leave the views alone.
     */
    private void updatePlayState(VoiceItem data) {
        if (data.getPlayState() == 1) {
            binding.playText.startMarquee();
            binding.buttonView.showStopped();
        } else if (data.getPlayState() == 0) {
            binding.playText.stopMarquee();
            binding.buttonView.showBroadcasting("播报天气预警");
        } else if (data.getPlayState() == 2) {
            binding.playText.stopMarquee();
            binding.buttonView.showReady();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
        // The model exposure is sent on every attach.
        EventReporter.onEvent(WeatherApplication.getInstance(), "voive_model_exp", new DataMap().putString("modelName", "warning"));
        // When the card is in ready state, the "play other" exposure is sent as well.
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "warning"));
        }
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // The ad helper is released here, and pendingBind is reset so the next full bind can clear
        // it.
        if (iconHelper != null) {
            iconHelper.release();
        }
        pendingBind = true;
        DebugLogUtil.debug(logTag, "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(VoiceItem data, int position) {
        super.onBindViewHolder(data, position);

        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        // With no alarms, the title, marquee and speech text keep their previous values.
        if (data != null && data.getNowWeather() != null && data.getNowWeather().getAlarmList() != null &&
                data.getNowWeather().getAlarmList().size() > 0) {
            // Only the last alarm in the list is shown. For example, with three alarms the entry
            // at index 2 is used.
            NowWeather.AlarmList warnObj = data.getNowWeather().getAlarmList().get(data.getNowWeather().getAlarmList().size() - 1);
            // The title is the signal type and level followed by "预警".
            binding.alarmTitle.setText(warnObj.getSignalType() + warnObj.getSignalLevel() + "预警");
            // The speech text is the issue content without the two leading spaces that the marquee
            // display adds.
            data.setSpeechText(warnObj.getIssueContent());
            binding.playText.setText("  " + warnObj.getIssueContent());
        }

        // The ad slot is rebound only when the item carries a loader.
        if (data.getAdLoader() != null) {
            iconHelper.rebindAd(getContext(), binding.adContainer, data.getAdLoader(), -1);
        }

        updatePlayState(data);
        // Cleared last, so it stays true if any earlier step of the bind throws.
        pendingBind = false;

    }

    @Override
    public void onPartialBind(VoiceItem data, int fromPosition, List<Object> payloads) {
        super.onPartialBind(data, fromPosition, payloads);
        updatePlayState(data);
        // A partial bind that leaves the card ready reports the "play other" exposure again.
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "warning"));
        }
    }
}
