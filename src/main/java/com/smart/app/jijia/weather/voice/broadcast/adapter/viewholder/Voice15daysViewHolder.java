/*
 * Holds the fifteen-day forecast card of the voice broadcast list. A full bind turns the
 * VoiceItem's day list into highest and lowest temperature texts and a spoken summary, stores that
 * summary back on the item as its speech text, rebinds the ad slot and syncs the play controls.
 * The buttons send the holder's layout position to the CallbackDispatcher singleton and report a
 * click event; stop cancels playback instead. Partial binds from the adapter only refresh the
 * controls through updatePlayState. Play state 1 means playing, 0 idle and 2 ready.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.HolderVoice15dayslayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import app.activeupload.EventReporter;
import app.speech.CallbackDispatcher;
import weather.broadcast.Forecast15DaySummary;

import voicemodule.VoiceItem;

import java.util.List;

public class Voice15daysViewHolder extends BaseViewHolder<VoiceItem> {

    final HolderVoice15dayslayoutBinding binding;
    private AdPlaceViewHolder2 iconHelper;

    public Voice15daysViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);

        binding = HolderVoice15dayslayoutBinding.bind(itemView);
        // The cast requires this holder to be created by VoiceModulesAdapter, so that every card's
        // ad helper uses that adapter's shared loader.
        iconHelper = new AdPlaceViewHolder2(getContext(), binding.adContainer, ((VoiceModulesAdapter) getAdapter()).getModulesState());
        binding.buttonView.setBtnText("播报未来15日");
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.OnButtonClickListener() {
            @Override
            public void onStopClick() {
                // Stop cancels whatever is being spoken, without a position.
                CallbackDispatcher.getInstance().dispatchCancel();
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", "stop").putString("modelName", "15DayWeather "));
            }

            @Override
            public void onNextClick() {
                // The next button asks the dispatcher to load by this card's current layout
                // position, not by its adapter position.
                CallbackDispatcher.getInstance().dispatchLoad(getLayoutPosition());
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click", new DataMap().putString("modelName", "15DayWeather "));
            }

            @Override
            public void onPrevClick() {
                // Previous and play both call togglePlay, so both restart playback of this card.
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
        // The action is read from the state before the dispatch takes effect. For example, state 0
        // reports "start" and states 1 or 2 report "replay".
        EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", getItem().getPlayState() == 0 ? "start" : "replay").putString("modelName", "15DayWeather "));
    }

    /**
     * Maps play state to the controls. For example, state 1 starts the text marquee and shows the
     * stop button. States 0 and 2 stop the marquee, and show the broadcast label or the ready
     * buttons. Any other value leaves the views unchanged.
     */
    private void updatePlayState(VoiceItem data) {
        if (data.getPlayState() == 1) {
            binding.playText.startMarquee();
            binding.buttonView.showStopped();
        } else if (data.getPlayState() == 0) {
            binding.playText.stopMarquee();
            binding.buttonView.showBroadcasting("播报未来15日");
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
        // An exposure event is sent on every attach, so scrolling the card back into view reports
        // it again.
        EventReporter.onEvent(WeatherApplication.getInstance(), "voive_model_exp", new DataMap().putString("modelName", "15DayWeather "));
        // In ready state the "play other" controls are visible, so their exposure is reported as
        // well.
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "15DayWeather "));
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
        DebugLogUtil.debug(logTag, "onViewRecycled");
        // The ad helper is released on recycle. The next full bind attaches it again through
        // rebindAd.
        if (iconHelper != null) {
            iconHelper.release();
        }
    }

    @Override
    public void onBindViewHolder(VoiceItem data, int position) {
        super.onBindViewHolder(data, position);

        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        List<Weather15DayBean> list = data.getDayList();
        // If the list is null or empty, the text views and the item's speech text keep whatever
        // values they held before.
        if (list != null && list.size() > 0) {
            Forecast15DaySummary summary = new Forecast15DaySummary(list);
            binding.todayDay.setText(summary.getHighTempText());
            binding.todayDayTitle.setText(summary.getHighTempDate());
            binding.tomDay.setText(summary.getLowTempText());
            binding.tomDayTitle.setText(summary.getLowTempDate());
            String summaryText = summary.buildSummary();
            binding.playText.setText(summaryText);
            // The speech text is produced here during binding. An item that has never been bound
            // has no summary stored from this card.
            data.setSpeechText(summaryText);

        }

        if (data.getAdLoader() != null) {
            // The ad slot is rebound only when the item carries a loader; otherwise the container
            // is left as it is.
            iconHelper.rebindAd(getContext(), binding.adContainer, data.getAdLoader(), -1);
        }

        updatePlayState(data);
    }

    @Override
    public void onPartialBind(VoiceItem data, int fromPosition, List<Object> payloads) {
        super.onPartialBind(data, fromPosition, payloads);
        updatePlayState(data);
        // A partial bind that leaves the card in ready state reports the "play other" exposure
        // again, just as an attach does.
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "15DayWeather "));
        }
    }
}
