/*
 * Compact weather card that shows current conditions, air quality and a detail line, with loading
 * and error states and a spoken report. Callers switch its state with showLoading, showError,
 * setWeather and showRefreshTime. setWeather stores the bean, and the other methods test it to
 * decide whether data is present. Speech can start from the button through toggleBroadcast or from
 * code through startBroadcast. Both paths keep the active utterance id in the button's view tag,
 * so both paths and the TTS callbacks see the same playing or idle state.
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
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.infostream.databinding.SmartInfoWeatherWidget2Binding;
import com.smart.system.weather.WeatherText;
import com.smart.system.weather.bean.WeatherBean;

import app.stats2.WeatherEventReporter;

import app.tts.SpeakItem;
import app.tts.SpeakParams;
import app.tts.TextToSpeechManager;

import weatherutil.TimeUtils2;
import weather.resources.WeatherIconMapper;

public class WeatherWidget2 extends RelativeLayout implements View.OnClickListener {

    private SmartInfoWeatherWidget2Binding binding;
    private String entryId = "weather_entry";
    private WeatherBean weather;

    public WeatherWidget2(Context context) {
        this(context, null);
    }

    public WeatherWidget2(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DensityUtils.dp2px(context, 10);
        this.setPadding(0, padding, 0, padding);
        binding = SmartInfoWeatherWidget2Binding.inflate(LayoutInflater.from(context), this);
        binding.btnBroadcast.setOnClickListener(this);
        // The largest int is passed as the corner radius, so the radius is never smaller than half
        // of either view's height.
        DrawableCreater.create(context).setCornerRadius(Integer.MAX_VALUE).setSolidColor(0xffffffff).applyTo(binding.aqiContent);
        DrawableCreater.create(context).setCornerRadius(Integer.MAX_VALUE).setSolidColor(0x17000000).applyTo(binding.tvOther);
    }

    /**
     * A non-null tag means a report is playing. The click stops it with the click-cancel reason
     * and resets the button at once.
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
                // Click-started reports pass false here and to withAction, force the request and
                // may open settings on error. startBroadcast passes true and does neither of
                // those.
                WeatherEventReporter.reportBroadcastStart(entryId, false);
                String speakStr = WeatherText.buildSpeakText(weather, false);
                // A non-null return switches the button to the speaking state at once; onStart
                // later sets the same state with the speech item's id.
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
                                // Both done and error return the button to idle, so the next click
                                // or startBroadcast can start a new report.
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

    /**
     * Leaves the loading state only when data exists. Without a bean, the progress bar and the
     * hidden refresh label stay as showLoading left them.
     */
    public void showRefreshTime() {
        if (weather != null) {
            binding.refreshProgressBar.setVisibility(GONE);
            binding.tvRefreshTime.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces the message with a retry prompt whose click goes to the given listener. The refresh
     * label is not changed, so after showLoading it stays invisible.
     */
    public void showError(OnClickListener l) {
        binding.tvError.setVisibility(VISIBLE);
        binding.tvError.setText("加载失败，点击重试");
        binding.tvError.setOnClickListener(l);
        binding.refreshProgressBar.setVisibility(GONE);
    }

    /**
     * With no data yet, the error view is used as a loading message; with data, it is hidden so
     * the old weather stays visible. The refresh label becomes INVISIBLE rather than GONE, so it
     * keeps its space while the progress bar shows.
     */
    public void showLoading() {
        if (weather == null) {
            binding.tvError.setVisibility(VISIBLE);
            binding.tvError.setText("正在获取天气...");
        } else {
            binding.tvError.setVisibility(GONE);
        }
        binding.tvRefreshTime.setVisibility(INVISIBLE);
        binding.refreshProgressBar.setVisibility(VISIBLE);
    }

    /**
     * Starts a report only when none is playing and data is loaded. Unlike a click, it never stops
     * a running report.
     */
    public void startBroadcast() {
        View view = binding.btnBroadcast;
        String utteranceId = (String) view.getTag();
        if (utteranceId == null) {
            if (weather != null) {
                // The true flag, together with withAction(true) below, marks this start as not
                // coming from the button. The request is not forced and errors do not open
                // settings.
                WeatherEventReporter.reportBroadcastStart(entryId, true);
                String speakStr = WeatherText.buildSpeakText(weather, false);
                String speakUtteranceId = TextToSpeechManager.getInstance().startWithInit(getContext(),
                        SpeakParams.create()
                                .setSpeakStr(speakStr)
                                .setScene(entryId)
                                .setReqId("req_id_weather")
                                .setGoSettingsWhenError(false)
                                .addStatsParams(StatsParams.create().withAction(true)),
                        new OnTTSProgressListenerAdapter() {
                            @Override
                            public void onDone(@NonNull SpeakItem speakItem, boolean interrupted) {
                                // Same reset as on the click path, so the button shows idle
                                // whichever way the report started.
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
     * weather and getCurrent must not be null, because both are used without checks.
     */
    @SuppressLint("SetTextI18n")
    public void setWeather(WeatherBean weather) {
        this.weather = weather;
        WeatherBean.CurrentBean currentBean = weather.getCurrent();
        binding.tvWeather.setText(currentBean.getWeather());
        binding.tvTemperature.setText(currentBean.getTemperature() + "°");
        WeatherBean.AqiInfoBean aqiInfoBean = weather.getAqiInfo();
        // When AQI data is missing, the AQI text, color and icon keep whatever they showed before.
        if (aqiInfoBean != null) {
            binding.aqiDescription.setText(aqiInfoBean.getQuality() + " " + aqiInfoBean.getAqi());
            // Both the text color and the icon are chosen by the mapper from the numeric AQI
            // value.
            binding.aqiDescription.setTextColor(getContext().getResources().getColor(WeatherIconMapper.getAqiColor(aqiInfoBean.getAqi())));
            binding.aqiImg.setImageResource(WeatherIconMapper.getAqiIcon(aqiInfoBean.getAqi()));
        }
        binding.tvOther.setText("体感 " + currentBean.getHeatIndex() + "°  " + currentBean.getWindDirection() + currentBean.getWindPower() + "  湿度 " + currentBean.getHumidity() + "  >");

        WeatherBean.TodayBean todayBean = weather.getToday();
        String sunup = "06:00";
        String sunset = "18:00";
        // Sunrise and sunset fall back to fixed times. They are replaced together only when
        // today's data has a non-empty sunrise.
        if (todayBean != null && !TextUtils.isEmpty(todayBean.getSunup())) {
            sunup = todayBean.getSunup();
            sunset = todayBean.getSunset();
        }
        TimeUtils2.isNight(sunset, sunup, TimeUtils2.now());

        // The refresh label shows the time of this call, not a time from the data.
        long currentTime = System.currentTimeMillis();
        String refreshTime = DateUtils.TIME_FORMAT.get().format(DateUtils.toDate(currentTime));
        binding.tvRefreshTime.setText("上次更新 " + refreshTime);
        binding.tvRefreshTime.setVisibility(VISIBLE);

        // Loaded data ends both the loading and error states and shows the broadcast button.
        binding.tvError.setVisibility(GONE);
        binding.refreshProgressBar.setVisibility(GONE);
        binding.btnBroadcast.setVisibility(VISIBLE);
    }
}
