/*
 * Binds the home page's current-weather card: dates, temperature, a rotating alarm banner, the
 * location-permission prompt and a voice-broadcast toggle. onBindViewHolder drives every refresh.
 * It skips all work when the item or its now-weather is null, and otherwise registers VoicePlayer
 * and TTS listeners keyed by the item's summary. Those listener callbacks then switch the play and
 * stop icons. The alarm Timer starts from updateAlarms and onResume and is cancelled in onPause,
 * onViewRecycled and onDestroy, so at most one holder-owned Timer exists at a time. Taps open the
 * warning page, the detail page or toggle the broadcast.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.homeweather.LocationStateView;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoicePlayer;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.weatherwarn.WeatherWarningActivity;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.dialog2.AutoPlayDialog;
import app.tts.SpeakItem;
import app.tts.TextToSpeechManager;
import com.nlf.calendar.Lunar;
import broadcast.BroadcastChecker;
import app.activeupload.EventReporter;
import weather.WeatherData;

public class WeatherViewHolder extends BaseViewHolder<WeatherData> {

    ViewModel viewModel;
    /**
     * Because it is static, this map is shared by every holder for the life of the process.
     */
    public static HashMap<String, NowWeather.AQIInfo> aqiCache = new HashMap<>();
    private final HolderWeatherBinding binding;
    private final BroadcastChecker broadcastChecker;

    /**
     * Set to false in onPause and true in onResume.
     */
    private boolean resumed = true;
    private Timer alarmTimer;
    private LocationStateView.PermissionListener locationListener;

    public WeatherViewHolder(Context context, @NonNull View view, int adapterPosition,ViewModel viewModel) {
        super(context, view,  adapterPosition);
        this.viewModel = viewModel;
        binding = HolderWeatherBinding.bind(view);
        broadcastChecker = new BroadcastChecker();

        // The voice button starts visible or hidden based on BroadcastChecker. Later binds set it
        // again from the playback state.
        updateVoiceButton();
        binding.voiceBroadcastBtnLayout.setOnClickListener(this);

        // The font is loaded from assets once per holder and is used for both the temperature and
        // its symbol.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/RobotoLight.ttf");
        binding.temperatureText.setTypeface(typeface);
        binding.symbol.setTypeface(typeface);
        if (context instanceof ExperienceActivity) {
            binding.voiceBroadcastButton.setVisibility(View.GONE);
        }

        binding.weatherAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 当前天气-天气预警 点击事件
                EventReporter.onEvent("model_click", DataMap.create()
                        .putString("page", "homeFragment")
                        .putString("modelName", "nowWeatherWarning"));

                // getItem() is read at click time, so the page opens for the item bound most
                // recently.
                WeatherWarningActivity.start(getContext(), getItem().getAddedRegion());
            }
        });

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openDetail runs first (exit dialog or click event), then the detail page is
                // started in every context but ExperienceActivity, which keeps its exit dialog.
                openDetail();
                if (getContext() instanceof ExperienceActivity) {
                    return;
                }
                TodayWeatherActivity.start(getContext(), getItem().getAddedRegion());
            }
        });
    }

    private void resetState() {
    }

    private void refreshWeather() {
        ((MainViewModel)viewModel).setCloseAtVoice(true);
    }

    private void updateLocationState() {
        // The permission prompt is shown only when located equals 2. Any other value hides it.
        if (getItem().getAddedRegion().located.intValue() == 2) {
            // The listener is created once and reused on later binds. Both callbacks report the
            // same view action with the current layout position and the location-state view as the
            // anchor.
            if (locationListener == null) {
                locationListener = new LocationStateView.PermissionListener() {
                    @Override
                    public void onGpsSettingsOpening() {
                        if (getListener() != null) {
                            getListener().onViewAction(true, getItem(), getLayoutPosition(), binding.locationState);
                        }
                    }

                    @Override
                    public void requestPermission() {
                        if (getListener() != null) {
                            getListener().onViewAction(true, getItem(), getLayoutPosition(), binding.locationState);
                        }
                    }
                };
            }
            binding.locationState.setOnRequestPermissionListener(locationListener);
            binding.locationState.refresh();
        } else {
            binding.locationState.hide();
        }
    }

    private void updateAlarms() {
        List<NowWeather.AlarmList> alarmLists = getItem().getNowWeather().getAlarmList();
        // A null or empty list hides the banner. With one or more entries, the banner is filled
        // and the Timer is (re)started, though it only schedules rotation for two or more.
        if (alarmLists == null || alarmLists.isEmpty()) {
            binding.weatherAlarm.setVisibility(View.GONE);
        } else {
            binding.weatherAlarm.setVisibility(View.VISIBLE);
            binding.weatherAlarm.setWarnings(getItem().getAddedRegion(),getItem().getNowWeather().getAlarmList());

            startAlarmTimer();
        }
    }

    private void updateHeader() {
        bindCurrentWeather(getItem());
        updateFooter();
    }

    private void startAlarmTimer() {
        // Cancelling first stops repeated binds from stacking several timers on the same banner.
        if (alarmTimer != null) {
            alarmTimer.cancel();
            alarmTimer = null;
        }
        // Rotation needs at least two alarms. With three alarms, ticks at 0, 2000 and 4000 ms show
        // indexes 1, 2 and 0, because showNextWarning advances before drawing.
        if(getItem().getNowWeather().getAlarmList()!=null&&getItem().getNowWeather().getAlarmList().size()>1) {
            // Any previous Timer is cancelled above, so only one repeating task runs. cancel() in
            // onPause, onViewRecycled or onDestroy also stops it.
            if (alarmTimer == null) {
                alarmTimer = new Timer();
            }
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    DebugLogUtil.debug("warning", "TimerTask....");
                    // TimerTask runs on the Timer's background thread, so the view update is
                    // posted to the UI thread through the root view.
                    binding.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            binding.weatherAlarm.showNextWarning();
                        }
                    });
                }
            };
            alarmTimer.schedule(task, 0, 2000);
        }
    }

    private void openDetail() {
        // 点击打开详情页
        Context context = getContext();
        if (context instanceof ExperienceActivity) {
            ((ExperienceActivity) getContext()).showExitDialog();
        } else if (context instanceof MainActivity) {
            // 当前天气点击事件
            EventReporter.onEvent("model_click", DataMap.create().putString("page", "homeFragment").putString("modelName", "nowWeather"));
        }
    }


    private void startVoiceBroadcast() {
        Context context = getContext();
        if (!(context instanceof MainActivity)) {
            return;
        }

        // 点击事件
        EventReporter.onEvent("model_click", DataMap.create().putString("page", "homeFragment")
                .putString("modelName", "nowWeatherVoiceBroadcast"));

        ((MainActivity) context).reloadWeatherFragment();
    }

    private void updateFooter() {
    }

    private void bindCurrentWeather(WeatherData weatherData) {
        // The Gregorian line always shows the device's current date, not the item's update time.
        binding.gregorianText.setText(DateUtils.formatCurrentTime("yyyy年MM月dd日"));
        String lunar;
        Lunar lunarCalendar = new Lunar();

        // The lunar text is built as "农历", then the month in Chinese, then "月", then the day in
        // Chinese.
        lunar = "农历" + lunarCalendar.getMonthInChinese() + "月";
        lunar += lunarCalendar.getDayInChinese();
        binding.lunarText.setText(lunar.trim());

        NowWeather.Current now = weatherData.getNowWeather().getCurrent();
        // When there is no current reading, the temperature and description keep whatever text
        // this recycled view showed before.
        if (now == null) {
            return;
        }

        binding.temperatureText.setText(now.getTemperature());
        binding.infoText.setText(now.getWeather());
    }


    private void updateVoiceButton() {
        if (!broadcastChecker.isAvailable()) {
            binding.voiceBroadcastButton.setVisibility(View.GONE);
        } else {
            binding.voiceBroadcastButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        WeatherData weatherData = getItem();
        if (view == binding.voiceBroadcastBtnLayout) {
            // Playback is matched by the item's summary used as a path. A match stops both the
            // audio and the "auto" TTS channel, and the dialog may offer refreshWeather. Without a
            // match, a new broadcast is requested.
            if (VoicePlayer.getInstance().isPlayingPath(weatherData.getSummary())) {
                VoicePlayer.getInstance().stopPath(weatherData.getSummary());
                TextToSpeechControlManager.getInstance().stop("auto");

                EventReporter.onEvent("voice_home_stop_broadcast_click");
                if (AutoPlayDialog.shouldShow()) {
                    new AutoPlayDialog(getContext(), this::refreshWeather).show();
                }

            } else {
                startVoiceBroadcast();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (alarmTimer != null) {
            alarmTimer.cancel();
            alarmTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

        // Any TTS utterance for this item's summary stops with end reason "other" when the page
        // pauses.
        TextToSpeechManager.getInstance().stopByUtteranceId(getItem().getSummary(), StatsParams.create().withEndReason("other"));

        if (alarmTimer != null) {
            alarmTimer.cancel();
            alarmTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // On resume, startAlarmTimer reschedules only if the current item still has two or more
        // alarms.
        if (alarmTimer == null) {
            startAlarmTimer();
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        // Removal uses the same summary keys that onBindViewHolder registered with. If the item
        // changed without a rebind, these calls target a different key.
        TextToSpeechManager.getInstance().removeListenerByScene(getItem().getSummary(), ttsListener);
        VoicePlayer.getInstance().removeListener(getItem().getSummary(), voicePlayListener);

        binding.locationState.setOnRequestPermissionListener(null);
        if(alarmTimer!=null){
            alarmTimer.cancel();
            alarmTimer = null;
        }
    }

    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);

        DebugLogUtil.debug(logTag,"onBindViewHolder" + getItem().getNowWeather());

        // A null item or null now-weather leaves the whole view, and its listeners, unchanged.
        if(item == null || item.getNowWeather() == null) return;

        // The header is drawn first, then the alarms and then the location prompt, each reading
        // getItem().
        updateHeader();
        updateAlarms();
        resetState();
        updateLocationState();

        // Listeners are keyed by the summary, so this holder only gets callbacks for its own
        // broadcast text.
        TextToSpeechManager.getInstance().addListenerByScene(item.getSummary(), ttsListener);
        VoicePlayer.getInstance().addListener(item.getSummary(), voicePlayListener);
        DebugLogUtil.debug("Mp3VoicePlayListener", "Mp3Mg.getInstance().isPlaying():" + VoicePlayer.getInstance().isPlaying());
        // The initial icon state uses VoicePlayer's global isPlaying, not a check for this item's
        // summary.
        if (VoicePlayer.getInstance().isPlaying()) {
            binding.voiceBroadcastButton.setVisibility(View.GONE);
            binding.voiceBtnStopImg.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.playAnimation();
            binding.voiceDescription.setText("停止播报");
        } else {
            binding.voiceBroadcastButton.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.setVisibility(View.GONE);
            binding.voiceDescription.setText("语音播报");
        }

        // While the item is refreshing, the location-state line shows an error with the last
        // update time. A network type of -1 selects the not-connected message, and any other value
        // selects the pull-to-refresh message.
        if (item.refreshing) {
            if (NetworkUtils.getNetworkType(getContext()) == -1) {
                binding.locationState.setText("网络未连接，请连网重试，上次更新" + (DateUtils.formatSmartTime(getItem().getUpdateTime())));
            } else {
                binding.locationState.setText("网络异常，请下拉刷新重试，上次更新" + (DateUtils.formatSmartTime(getItem().getUpdateTime())));
            }
        }
    }

    /**
     * Only onStart and onStop change the UI. They swap the play button and the animated stop icon
     * and set the label. Pause and per-item events are ignored.
     */
    private final VoicePlayer.PlayListener voicePlayListener = new VoicePlayer.PlayListener() {
        @Override
        public void onPause(int index) {

        }

        @Override
        public void onStart(String path) {
            DebugLogUtil.debug("Mp3VoicePlayListener", "onStart");
            binding.voiceBroadcastButton.setVisibility(View.GONE);
            binding.voiceBtnStopImg.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.playAnimation();
            binding.voiceDescription.setText("停止播报");
        }

        @Override
        public void onStop(boolean normal, String path) {
            DebugLogUtil.debug("Mp3VoicePlayListener", "onAllEnd");
            binding.voiceBroadcastButton.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.setVisibility(View.GONE);

            binding.voiceDescription.setText("语音播报");
        }

        @Override
        public void onItemStart(int index) {

        }
    };

    /**
     * TTS start and done swap the icons like the VoicePlayer listener, but they leave the label
     * text as it is.
     */
    private final OnTTSProgressListenerAdapter ttsListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull SpeakItem cmd, boolean isSuccess) {
            super.onDone(cmd, isSuccess);
            binding.voiceBroadcastButton.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.setVisibility(View.GONE);
        }

        @Override
        public void onStart(@NonNull SpeakItem cmd) {
            super.onStart(cmd);
            binding.voiceBroadcastButton.setVisibility(View.GONE);
            binding.voiceBtnStopImg.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.playAnimation();
        }
    };
}
