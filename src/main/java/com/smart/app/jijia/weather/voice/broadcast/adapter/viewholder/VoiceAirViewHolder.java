/*
 * Holds the air quality card of the voice broadcast list. A full bind reads the AQI block of the
 * item's current weather into three pollutant values, an icon and a quality label. It also builds
 * a spoken summary that is stored on the item as its speech text. Button clicks send the layout
 * position to the CallbackDispatcher singleton and report an event tagged "airQuality"; stop
 * cancels playback. Partial binds only call updatePlayState, where play state 1 means playing, 0
 * idle and 2 ready.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderVoiceAirlayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import app.activeupload.EventReporter;
import app.speech.CallbackDispatcher;
import weather.resources.WeatherIconMapper;

import voicemodule.VoiceItem;

import java.util.List;

public class VoiceAirViewHolder extends BaseViewHolder<VoiceItem> {

    final HolderVoiceAirlayoutBinding binding;
    private AdPlaceViewHolder2 iconHelper;

    public VoiceAirViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);

        binding = HolderVoiceAirlayoutBinding.bind(itemView);
        // Casting getAdapter() ties this holder to VoiceModulesAdapter, whose shared loader backs
        // the ad slot.
        iconHelper = new AdPlaceViewHolder2(getContext(), binding.adContainer, ((VoiceModulesAdapter) getAdapter()).getModulesState());
        binding.buttonView.setBtnText("播报空气质量");
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.OnButtonClickListener() {
            @Override
            public void onStopClick() {
                // Stop cancels the current playback for the whole list, not for a particular
                // position.
                CallbackDispatcher.getInstance().dispatchCancel();
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", "stop").putString("modelName", "airQuality"));
            }

            @Override
            public void onNextClick() {
                // Loads the item at this holder's layout position.
                CallbackDispatcher.getInstance().dispatchLoad(getLayoutPosition());
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click", new DataMap().putString("modelName", "airQuality"));
            }

            @Override
            public void onPrevClick() {
                // Previous and play share togglePlay, so both restart this card's broadcast.
                togglePlay();
            }

            @Override
            public void onPlayClick() {
                togglePlay();
            }
        });
    }

    /**
     * Example: aqi "56", pm2p5 "30", pm10 "45", so2 "8" gives "
     * 今日空气指数56，PM2.5每立方米30微克，PM10每立方米45微克，二氧化硫每立方米8微克，" followed by the three description strings.
     */
    private String buildAirSummary(NowWeather.AQIInfo info) {
        StringBuilder builder = new StringBuilder();
        // The same string is shown in the marquee and stored as speech text. The two leading
        // spaces are therefore part of both.
        builder.append("  今日空气指数" + info.getAqi() + "，");
        builder.append("PM2.5每立方米" + info.getPm2p5() + "微克，");
        builder.append("PM10每立方米" + info.getPm10() + "微克，");
        builder.append("二氧化硫每立方米" + info.getSo2() + "微克，");
        // The three descriptions are appended back to back with no separator between them.
        builder.append(info.getJkDesc() + info.getCsDesc() + info.getKcDesc());
        return builder.toString();
    }


    private void togglePlay() {
        CallbackDispatcher.getInstance().dispatchRetry(getLayoutPosition());
        // The action depends on the state before the dispatch: 0 gives "start", and any other
        // state gives "replay".
        EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", getItem().getPlayState() == 0 ? "start" : "replay").putString("modelName", "airQuality"));
    }

    /**
     * State 1 starts the marquee and shows the stop button. States 0 and 2 stop the marquee and
     * show the broadcast label or the ready buttons. Other values change nothing.
     */
    private void updatePlayState(VoiceItem data) {
        if (data.getPlayState() == 1) {
            binding.playText.startMarquee();
            binding.buttonView.showStopped();
        } else if (data.getPlayState() == 0) {
            binding.playText.stopMarquee();
            binding.buttonView.showBroadcasting("播报空气质量");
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
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
        // Reports one model exposure on each attach to the window.
        EventReporter.onEvent(WeatherApplication.getInstance(), "voive_model_exp", new DataMap().putString("modelName", "airQuality"));
        // The ready state shows the "play other" option, so its exposure is reported too.
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "airQuality"));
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
        DebugLogUtil.debug(logTag, "onViewRecycled");
        // Frees the ad helper when the holder is recycled. The next full bind with a loader
        // rebinds it.
        if (iconHelper != null) {
            iconHelper.release();
        }
    }

    @Override
    public void onBindViewHolder(VoiceItem data, int position) {
        super.onBindViewHolder(data, position);

        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        NowWeather nowWeather = data.getNowWeather();
        // If the current weather or its AQI block is null, the texts, icon and speech text are
        // left as they were before.
        if (nowWeather != null) {
            NowWeather.AQIInfo aqiInfo = nowWeather.getAqiInfo();
            if (aqiInfo != null) {
                binding.airOne.setText(aqiInfo.getPm2p5());
                binding.airTwo.setText(aqiInfo.getPm10());
                binding.airThree.setText(aqiInfo.getSo2());
                // The icon is chosen from the raw AQI string by WeatherIconMapper.
                binding.airImage.setImageResource(WeatherIconMapper.getAirIcon(aqiInfo.getAqi()));
                binding.airLevel.setText(aqiInfo.getQuality());
                String summaryText = buildAirSummary(aqiInfo);
                binding.playText.setText(summaryText);
                data.setSpeechText(summaryText);

            }
        }
        // The ad slot is rebound only when the item has an ad loader.
        if (data.getAdLoader() != null) {
            iconHelper.rebindAd(getContext(), binding.adContainer, data.getAdLoader(), -1);
        }
        updatePlayState(data);
    }

    @Override
    public void onPartialBind(VoiceItem data, int fromPosition, List<Object> payloads) {
        super.onPartialBind(data, fromPosition, payloads);
        updatePlayState(data);
        // Each partial bind that ends in ready state reports the "play other" exposure again.
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "airQuality"));
        }
    }
}
