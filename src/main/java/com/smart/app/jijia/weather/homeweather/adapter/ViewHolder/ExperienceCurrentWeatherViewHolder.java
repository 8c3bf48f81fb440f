/*
 * Shows the current-weather card in the experience mode list: temperature, weather text, alarm
 * banner and location state from the bound WeatherData. Binding fills these and registers a
 * text-to-speech listener keyed by the item's summary. Recycling removes that listener, the
 * permission listener and any alarm timer. While the host is resumed and there are at least two
 * alarms, a Timer posts showNextWarning to the UI thread every two seconds. onPause, onDestroy and
 * onViewRecycled cancel that Timer, and onResume starts a new one. Tapping the card inside
 * ExperienceActivity opens its exit dialog.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherBinding;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.homeweather.LocationStateView;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import broadcast.BroadcastChecker;

import app.tts.SpeakItem;
import app.tts.TextToSpeechManager;
import weather.WeatherData;

public class ExperienceCurrentWeatherViewHolder extends BaseViewHolder<WeatherData> {

    /**
     * Drives the alarm rotation; null whenever no rotation is running, which onResume checks
     * before starting one.
     */
    private Timer timer;

    private final HolderWeatherBinding binding;

    private LocationStateView.PermissionListener permissionListener;

    /**
     * Decides at construction whether the voice broadcast button is shown.
     */
    private final BroadcastChecker displayConfig;
    private boolean resumed = true;

    /**
     * Registered with TextToSpeechManager under the item summary in onBindViewHolder and removed
     * in onViewRecycled.
     */
    private OnTTSProgressListenerAdapter ttsListener = new OnTTSProgressListenerAdapter() {


        @Override
        public void onStart(@NonNull SpeakItem speakItem) {
            super.onStart(speakItem);
        }

        @Override
        public void onDone(@NonNull SpeakItem speakItem, boolean isError) {
            super.onDone(speakItem, isError);
        }
    };

    public ExperienceCurrentWeatherViewHolder(Context context, @NonNull View view, int i) {
        super(context, view, i);

        binding = HolderWeatherBinding.bind(view);
        displayConfig = new BroadcastChecker();

        updateSettingsVisibility();
        // Root taps go to onItemClicked instead of the base click handling, while the voice button
        // uses this holder's onClick.
        view.setOnClickListener(this::onItemClicked);
        binding.voiceBroadcastButton.setOnClickListener(this);

        // Loaded from the app's assets for each new holder and applied to the temperature and
        // symbol texts.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/RobotoLight.ttf");
        binding.temperatureText.setTypeface(typeface);
        binding.symbol.setTypeface(typeface);


        // Runs after updateSettingsVisibility, so inside ExperienceActivity the voice button stays
        // hidden whatever the broadcast setting says.
        if (context instanceof ExperienceActivity) {
            binding.voiceBroadcastButton.setVisibility(View.GONE);
        }

        binding.bottom2Layout.setVisibility(View.GONE);
    }



    private void bindLocationState() {
        // Only a located value of 2 shows the location state view; any other value hides it.
        if (getItem().getAddedRegion().located.intValue() == 2) {
            // The permission listener is created once per holder and reused on later binds.
            if (permissionListener == null) {
                // Both callbacks send the same main view action, carrying the location state view
                // and the current layout position.
                permissionListener = new LocationStateView.PermissionListener() {
                    @Override
                    public void requestPermission() {
                        if (getListener() != null) {
                            getListener().onViewAction(true, getItem(), getLayoutPosition(), binding.locationState);
                        }
                    }

                    @Override
                    public void onGpsSettingsOpening() {
                        if (getListener() != null) {
                            getListener().onViewAction(true, getItem(), getLayoutPosition(), binding.locationState);
                        }
                    }
                };
            }
            binding.locationState.setOnRequestPermissionListener(permissionListener);

            binding.locationState.refresh();
        }else{
            binding.locationState.hide();
        }
    }

    private void bindAlarms(){

        List<NowWeather.AlarmList> alarmList = getItem().getNowWeather().getAlarmList();

        // With no alarms the banner is hidden; otherwise the region and the full list are handed
        // to it.
        if (alarmList == null || alarmList.isEmpty()){
            binding.weatherAlarm.setVisibility(View.GONE);
            return;
        }else{

            binding.weatherAlarm.setWarnings(getItem().getAddedRegion(), getItem().getNowWeather().getAlarmList());
        }
    }

    private void bindCurrentWeather() {

        bindTemperature();
        bindAqi();
    }

    /**
     * Called only from onResume. A null alarm list is skipped, and ticking needs more than one
     * alarm.
     */
    private void startAlarmTicker() {

        List<NowWeather.AlarmList> alarmList = getItem().getNowWeather().getAlarmList();
        // With at most one alarm there is nothing to rotate, so no Timer is created.
        if (alarmList == null || alarmList.size() <= 1) {
            return;
        }

        if(timer==null) {
            timer = new Timer();
        }
        // A TimerTask runs on the Timer's background thread, so the view update is posted to the
        // root view to run on the UI thread.
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                DebugLogUtil.debug("warning","TimerTask....");
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        binding.weatherAlarm.showNextWarning();
                    }
                });

            }
        };
        // No initial delay, then one step every 2000 ms.
        timer.schedule(tt,0L,2000L);
    }

    private void openExperience(){
        if (getContext() instanceof ExperienceActivity){
            ((ExperienceActivity) getContext()).showExitDialog();
        }
    }

    private void onItemClicked(View v){

        openExperience();
    }

    private void bindAqi() {

        getItem().getNowWeather().getAqiInfo();
    }

    private void bindTemperature() {
        NowWeather.Current current = getItem().getNowWeather().getCurrent();
        if (current == null) {
            return;
        }
        binding.temperatureText.setText(current.getTemperature());
        binding.infoText.setText(current.getWeather());
    }


    private void updateSettingsVisibility() {

        if (displayConfig.isBroadcastEnabled()) {
            binding.voiceBroadcastButton.setVisibility(View.VISIBLE);
        } else {
            binding.voiceBroadcastButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        WeatherData weatherData = getItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the rotation when the host is destroyed.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the speech whose id is this item's summary, giving "other" as the end reason.
        TextToSpeechManager.getInstance().stopByUtteranceId(getItem().getSummary(), StatsParams.create().withEndReason("other"));
        resumed = false;
        // A cancelled Timer rejects new tasks, so the field is cleared and startAlarmTicker
        // creates a new Timer on the next resume.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The null check keeps a second resume from scheduling a duplicate ticker.
        if(timer==null) {
            startAlarmTicker();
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

        // Undoes the listener registration made in onBindViewHolder, using the same summary key.
        TextToSpeechManager.getInstance().removeListenerByScene(getItem().getSummary(), ttsListener);
        binding.locationState.setOnRequestPermissionListener(null);
        if(timer!=null) {
            timer.cancel();
            timer = null;
        }


    }

    @Override
    public void onBindViewHolder(WeatherData item, int pos) {
        super.onBindViewHolder(item, pos);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        // Nothing is bound without NowWeather, so the views keep their earlier content.
        if (item != null && getItem().getNowWeather() != null) {

            bindCurrentWeather();
            bindAlarms();

            bindEmpty();

            bindLocationState();

            TextToSpeechManager.getInstance().addListenerByScene(item.getSummary(), ttsListener);
            TextToSpeechManager.getInstance().isCurrentReqId(item.getSummary());

        }
    }

    private void bindEmpty() {

    }
}
