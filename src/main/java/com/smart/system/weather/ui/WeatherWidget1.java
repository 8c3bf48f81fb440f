/*
 * Shows current conditions, today's temperature range and a day or night icon, and lets the user
 * start and stop a spoken weather report. setWeather fills the views and keeps the bean. A click
 * on the broadcast button goes to toggleBroadcast, which reads that bean to build the spoken text.
 * The button's view tag holds the utterance id of the report in progress: non-null means speaking.
 * The TTS callbacks set the tag back to null and restore the label and the horn animation at the
 * same time.
 */
package com.smart.system.weather.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.DateUtils;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.infostream.databinding.SmartInfoWeatherWidget1Binding;
import com.smart.system.weather.WeatherText;
import com.smart.system.weather.bean.WeatherBean;

import app.stats2.WeatherEventReporter;

import app.tts.SpeakItem;
import app.tts.SpeakParams;
import app.tts.TextToSpeechManager;

import weatherutil.TimeUtils2;
import weather.resources.WeatherIconMapper;

public class WeatherWidget1 extends RelativeLayout implements View.OnClickListener {

    private SmartInfoWeatherWidget1Binding binding;
    /**
     * Scene name passed to the speech request and to both the start and end stat events.
     */
    private String entryId = "weather_entry";
    /**
     * Null until setWeather runs; until then, clicking the broadcast button starts nothing.
     */
    private WeatherBean weather;

    public WeatherWidget1(Context context) {
        this(context, null);
    }

    public WeatherWidget1(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SmartInfoWeatherWidget1Binding.inflate(LayoutInflater.from(context), this);
        binding.btnBroadcast.setOnClickListener(this);
    }

    /**
     * A set tag means a report is playing. The click then stops that utterance with the
     * click-cancel reason and resets the UI right away, without waiting for a callback.
     */
    public void toggleBroadcast(View view) {
        String utteranceId = (String) view.getTag();
        if (utteranceId != null) {
            TextToSpeechManager.getInstance().stopByUtteranceId(utteranceId, StatsParams.create().withEndReason("clickCancel"));
            view.setTag(null);
            binding.tvTextSpeech.setText("语音播报");
            binding.hornView.cancelAnimation();
        } else {
            if (weather != null) {
                WeatherEventReporter.reportBroadcastStart(entryId, false);
                String speakStr = WeatherText.buildSpeakText(weather, false);
                // A non-null return switches the UI to the speaking state at once. onStart later
                // sets the same state using the speech item's id, so the tag ends up set either
                // way.
                String speakUtteranceId = TextToSpeechManager.getInstance().startWithInit(getContext(),
                        SpeakParams.create()
                                .setSpeakStr(speakStr)
                                .setScene(entryId)
                                .setForce(true)
                                .setGoSettingsWhenError(true)
                                .setReqId("req_id_weather")
                                .addStatsParams(StatsParams.create().withAction(false)),
                        new OnTTSProgressListenerAdapter() {
                            @Override
                            public void onDone(@NonNull SpeakItem speakItem, boolean interrupted) {
                                // Done and error both return the button to idle so a later click
                                // starts a new report. The end event records whether speech
                                // finished, was interrupted or failed.
                                view.setTag(null);
                                binding.tvTextSpeech.setText("语音播报");
                                binding.hornView.cancelAnimation();
                                WeatherEventReporter.reportBroadcastEnd(entryId, true, interrupted ? "interrupted" : "done", null);
                            }

                            @Override
                            public void onError(@NonNull SpeakItem speakItem, int tts_internal_error) {
                                view.setTag(null);
                                binding.tvTextSpeech.setText("语音播报");
                                binding.hornView.cancelAnimation();
                                WeatherEventReporter.reportBroadcastEnd(entryId, true, "error", tts_internal_error);
                            }

                            @Override
                            public void onStart(@NonNull SpeakItem speakItem) {
                                view.setTag(speakItem.getUtteranceId());
                                binding.tvTextSpeech.setText("停止播报");
                                binding.hornView.playAnimation();
                            }
                        });
                if (speakUtteranceId != null) {
                    view.setTag(speakUtteranceId);
                    binding.tvTextSpeech.setText("停止播报");
                    binding.hornView.playAnimation();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnBroadcast) {
            toggleBroadcast(view);
        }
    }

    /**
     * weather and its current conditions must not be null, because both are used without a check.
     */
    @SuppressLint("SetTextI18n")
    public void setWeather(WeatherBean weather) {
        this.weather = weather;
        WeatherBean.CurrentBean currentBean = weather.getCurrent();
        binding.tvWeather.setText(currentBean.getWeather());
        binding.tvTemperature.setText(currentBean.getTemperature() + "°");
        binding.tvWindPower.setText(currentBean.getWindDirection() + currentBean.getWindPower());
        WeatherBean.TodayBean todayBean = weather.getToday();
        // Fallback times for when today's data is missing or has no sunrise. Sunset is taken from
        // the data together with sunrise, but only sunrise is checked.
        String sunup = "06:00";
        String sunset = "18:00";
        if (todayBean != null) {
            binding.tvTemperatureRange.setText(todayBean.getNightTemperature() + "°" + "~" + todayBean.getDayTemperature() + "°");
            if (!TextUtils.isEmpty(todayBean.getSunup())) {
                sunup = todayBean.getSunup();
                sunset = todayBean.getSunset();
            }
        }
        // Compares the current time with sunrise and sunset to choose between the night and day
        // icon for the same weather code.
        boolean isNight = TimeUtils2.isNight(sunset, sunup, TimeUtils2.now());
        binding.iconWeather.setImageResource(isNight ? WeatherIconMapper.getNightIcon(currentBean.getWeatherCode()) : WeatherIconMapper.getDayIcon(currentBean.getWeatherCode()));

        // The refresh label shows when this method ran, not a time taken from the weather data.
        long currentTime = System.currentTimeMillis();
        String refreshTime = DateUtils.TIME_FORMAT.get().format(DateUtils.toDate(currentTime));
        binding.tvRefreshTime.setText("上次更新 " + refreshTime);
        binding.tvRefreshTime.setVisibility(VISIBLE);

        // Binding data clears the error and progress states and makes the broadcast button
        // available.
        binding.tvError.setVisibility(GONE);
        binding.refreshProgressBar.setVisibility(GONE);
        binding.btnBroadcast.setVisibility(VISIBLE);
    }
}
