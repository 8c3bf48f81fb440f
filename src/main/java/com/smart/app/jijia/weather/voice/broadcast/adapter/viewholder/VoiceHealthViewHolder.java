/*
 * Renders the feels-like temperature card in the voice broadcast list and wires its buttons to the
 * shared speech dispatcher. A full bind fills the heat-index title, builds the spoken text from
 * the life index, stores that text on the item and lets an ad helper fill the ad container. The
 * item's play state then sets how the text and buttons look. Button taps send cancel, load or
 * retry requests keyed by the holder's layout position and report a click event. Attach and
 * partial rebinds report exposure events, and the ad helper lives for the holder's lifetime until
 * the view is recycled.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.databinding.HolderVoiceHealthlayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder2;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import app.activeupload.EventReporter;

import app.speech.CallbackDispatcher;

import java.util.List;

import voicedata.VoiceHolderData;

/**
 * 语音播报体感holder
 */
public class VoiceHealthViewHolder  extends BaseViewHolder<VoiceHolderData> {
    /**
     * Ad helper for the card's ad container; created once in the constructor, given the item's ad
     * on each full bind and released in onViewRecycled.
     */
    private AdPlaceViewHolder2 cardHelper;
    final HolderVoiceHealthlayoutBinding binding;

    public VoiceHealthViewHolder(Context context, @NonNull View itemView, int modulesState) {
        super(context, itemView, modulesState);

        binding = HolderVoiceHealthlayoutBinding.bind(itemView);
        // Previous and play both go through togglePlayback, so they send the same retry request;
        // stop cancels, and next asks the dispatcher to load using this row's layout position.
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.OnButtonClickListener() {
            @Override
            public void onStopClick() {
                CallbackDispatcher.getInstance().dispatchCancel();
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", "stop").putString("modelName", "feelTemp"));
            }

            @Override
            public void onNextClick() {
                CallbackDispatcher.getInstance().dispatchLoad(getLayoutPosition());
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click", new DataMap().putString("modelName", "feelTemp"));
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
        binding.buttonView.setBtnText("播报体感情况");

        // The cast requires this holder to sit in a VoiceModulesAdapter; any other adapter type
        // throws ClassCastException while the holder is being built.
        cardHelper = new AdPlaceViewHolder2(getContext(), binding.adContainer, ((VoiceModulesAdapter)getAdapter()).getModulesState());
    }

    /**
     * 构建播报文本
     */
    private String buildBroadcastText(LifeCondition lifeCondition) {
        // A missing life index yields an empty string, which is then both shown on screen and
        // stored as the broadcast text.
        if (lifeCondition == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Example: dress title "舒适", dress desc "A" and cold desc "B" give "  今日体感舒适，AB"; with no
        // dress the result is two spaces followed only by the cold description.
        if (lifeCondition.getDress() != null) {
            sb.append("  今日体感").append(lifeCondition.getDress().getTitle()).append("，").append(lifeCondition.getDress().getDesc());
        } else {
            sb.append("  ");
        }
        if (lifeCondition.getCold()!=null) {
            sb.append(lifeCondition.getCold().getDesc());
        }

        return sb.toString();
    }

    private void togglePlayback() {
        CallbackDispatcher.getInstance().dispatchRetry(getLayoutPosition());
        // The action is "start" only when the item's play state reads 0 at this point; any other
        // state is reported as "replay".
        EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().putString("action", getItem().getPlayState() == 0?"start":"replay").putString("modelName", "feelTemp"));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
        EventReporter.onEvent(WeatherApplication.getInstance(), "voive_model_exp", new DataMap().putString("modelName", "feelTemp"));
        // The next-item exposure is reported only when the item is in the finished state 2.
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "feelTemp"));
        }
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getWeather());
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
        // A null item stops the bind here, after the base bind, so the views keep the previous
        // item's content and play state.
        if (voiceHolderData == null) {
            DebugLogUtil.warn(logTag, "onBindViewHolder voiceHolderData is null");
            return;
        }

        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getWeather());
        if (voiceHolderData.getWeather() != null) {
            // getCurrent() is used without a check, so weather data must carry a current block;
            // the heat index is shown with a degree sign appended.
            binding.healthTitle.setText("当前体感温度 "+ voiceHolderData.getWeather().getCurrent().getHeatIndex() + "°");
            LifeCondition lifeIndex = voiceHolderData.getWeather().getLifeIndex();
            binding.playText.setText(buildBroadcastText(lifeIndex));
            // The same text that is displayed is stored on the item, so the displayed and stored
            // texts match.
            voiceHolderData.setBroadcastText(buildBroadcastText(lifeIndex));
        }

        if (voiceHolderData.getAd() != null) {
            // With no ad on the item the helper is not called, and the container is left as it
            // was.
            cardHelper.rebindAd(getContext(), binding.adContainer, voiceHolderData.getAd(), -1);
        }

        updatePlayState(voiceHolderData);
    }

    @Override
    public void onPartialBind(VoiceHolderData item, int position, List<Object> payloads) {
        super.onPartialBind(item, position, payloads);
        // A partial rebind refreshes only the play-state views, leaving title, text and ad as last
        // bound, then repeats the finished-state exposure report.
        updatePlayState(item);
        if (getItem().getPlayState() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().putString("modelName", "feelTemp"));
        }
    }

    // 播放状态: 0 未播放, 1 播放中, 2 已播放
    private void updatePlayState(VoiceHolderData item) {
        // A state other than 0, 1 or 2 changes nothing, so the views keep their previous look.
        if (item.getPlayState() == 1) {
            binding.playText.showPlaying();
            binding.buttonView.showStopped();
        } else if (item.getPlayState() == 0) {
            binding.playText.showIdle();
            binding.buttonView.showBroadcasting("播报体感情况");
        } else if (item.getPlayState() == 2) {
            binding.playText.showIdle();
            binding.buttonView.showReady();
        }
    }


}
