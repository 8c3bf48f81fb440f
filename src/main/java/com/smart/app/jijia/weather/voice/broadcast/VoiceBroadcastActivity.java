/*
 * Plays a region's weather as a list of spoken cards. A region id from the launching intent is
 * loaded through the view model, turned into broadcast items, shown in a RecyclerView and then
 * auto-played from a card chosen by the intent. Playback goes through the shared
 * CallbackDispatcher: clicks and retries dispatch load, retry or cancel requests, and this
 * activity, registered as its listener in onResume, answers in onLoad, onRetry and onCancel by
 * speaking an item's text. TTS callbacks mark items as playing or stopped and flip the view
 * model's loading flag. When that flag falls back to false, the next item of a full sequence is
 * played.
 */
package com.smart.app.jijia.weather.voice.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.ad.InterstitialAd.InterstitialAdManager;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.VoiceActivityVoiceBroadcastBinding;
import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ad.wrapper.RewardAdWrapper;
import app.activeupload.EventReporter;
import app.speech.CallbackDispatcher;
import app.speech.CallbackListener;
import app.speech.TextToSpeechHelper;
import app.weather.ad.AppConfigManager;
import app.ads2.AdItem;
import broadcast.BroadcastItem;
import weather.broadcast.WeatherContentHelper;

/**
 * 全部播报
 */
public class VoiceBroadcastActivity extends BaseActivity implements CallbackListener {
    private static final String TAG = "VoiceBroadcastActivity";

    /**
     * Holds the cards currently shown, rebuilt on every region change. Indexes here match adapter
     * positions, which scrolling and state refreshes rely on.
     */
    private final List<Object> items = new ArrayList<>();

    /**
     * True only while a full sequence started by playSequence is running. onRetry and onCancel
     * clear it, and then continuePlayback stops chaining.
     */
    private boolean playing = false;
    /**
     * Index where the current sequence began, or -1 when none is active. At -1, onLoad offers the
     * reward ad first, and continuePlayback resets it to -1 once the last item has played.
     */
    private int startPosition = -1;
    /**
     * Set once a sequence reaches the last list index, so the next loading-false event ends the
     * sequence instead of loading another item.
     */
    private boolean reachedEnd = false;
    /**
     * Starts as the raw intent value (only 0 and 2 map to a card in findPlayingIndex, -1 when
     * absent). retryAutoPlay replaces it with the list index it finds.
     */
    private int playingPosition = -1;

    private VoiceActivityVoiceBroadcastBinding binding;
    private VoiceBroadcastViewModel viewModel;
    private InterstitialAdManager interstitialAdManager;
    private TextToSpeechHelper speechEngine;
    private TextToSpeechHelper.SpeechListener speechListener;
    private CallbackDispatcher broadcastManager;
    private VoiceModulesAdapter adapter;
    private BackgroundMusicPlayer backgroundMusicPlayer;

    /**
     * Observers are attached before readIntentExtras starts the region load, so a loaded region
     * reaches handleRegionChanged. The engine is created before auto-play polls isReady.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupSplashWindow();
        setLightStatusBar(false);

        binding = DataBindingUtil.setContentView(this, R.layout.voice_activity_voice_broadcast);
        binding.setActivity(this);

        viewModel = new ViewModelProvider(this).get(VoiceBroadcastViewModel.class);
        observeViewModel();

        readIntentExtras(getIntent());

        broadcastManager = CallbackDispatcher.getInstance();
        startTts();

        initView();

        interstitialAdManager = InterstitialAdManager.getInstance();
        interstitialAdManager.requestHomeAd(this);

        backgroundMusicPlayer = new BackgroundMusicPlayer(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The TTS engine is shut down, and the reward ad code used in showRewardAdThenPlay is
        // passed to the ad manager's onDestroy.
        speechEngine.shutdown();

        List<String> adCodes = new ArrayList<>();

        adCodes.add("J1123");

        JJAdManager.getInstance().onDestroy(adCodes, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses this instance: the position and region are read again, and a
        // reloaded region rebuilds the list and restarts auto-play.
        readIntentExtras(intent);
    }

    @Override
    public void onPause() {
        super.onPause();

        // 当前 Activity 切换到后台时, 停止播放语音
        broadcastManager.dispatchCancel();
        // onResume sets this activity as the dispatcher's listener again after this clear.
        broadcastManager.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "voiceBroadcast"));

        broadcastManager.setListener(this);

        // An engine that is not ready is shut down and replaced by a new one, with a new listener,
        // each time the activity resumes.
        if (!speechEngine.isReady()) {
            speechEngine.shutdown();
            startTts();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player follows onStart and onStop, while the TTS callbacks call its play and stop
        // around each utterance.
        backgroundMusicPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundMusicPlayer.release();
    }

    /**
     * Auto-play entry point. It jumps without animation to playingPosition, then posts
     * playAfterPrepare so the dispatcher retry happens on a later main-loop turn.
     */
    private void playFromPlayingPosition() {
        currentIndex = playingPosition;
        scrollToPlaying(false);

        binding.getRoot().post(this::playAfterPrepare);
    }

    /**
     * Parses the region's JSON into one BroadcastItem per card, in the order today (type 1), alarm
     * (2), health (3), air quality (5), 15-day (4). Each card shares the same NowWeather and
     * 15-day list and gets its own plate ad. Example: today data, no alarms, incomplete AQI and a
     * 15-day list give types 1, 3, 4 at indexes 0, 1, 2.
     */
    private List<Object> buildItems(AddedRegion region) {
        List<Object> items = new ArrayList<>();

        List<Weather15DayBean> weather15DayBeanList = new ArrayList<>();
        NowWeather nowWeather = null;
        if (!TextUtils.isEmpty(region.todayWeather)) {
            nowWeather = new GsonBuilder().create().fromJson(region.todayWeather, NowWeather.class);
        }
        // Without current weather no card is built, and the list stays empty.
        if (nowWeather == null) {
            return items;
        }

        if (!TextUtils.isEmpty(region.fiftyWeather)) {
            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            List<Weather15DayBean> weather15Days = gson.fromJson(region.fiftyWeather, type);

            DebugLogUtil.debug(TAG, "initData....weather15DayBeanList=" + weather15Days);
            if (weather15Days.size() > 0) weather15DayBeanList.addAll(weather15Days);
        }

        if (nowWeather.getToday() != null) {
            BroadcastItem broadcastItem = new BroadcastItem();
            broadcastItem.setWeather(nowWeather);
            broadcastItem.setWeather15Days(weather15DayBeanList);
            broadcastItem.setRegion(region);
            broadcastItem.setAd(createPlateAd("today"));
            // State 0 means neither playing (1) nor stopped (2). The type number is what
            // findPlayingIndex searches for.
            broadcastItem.setState(0);
            broadcastItem.setType(1);
            items.add(broadcastItem);
        }

        if (nowWeather.getAlarmList() != null && nowWeather.getAlarmList().size() > 0) {
            BroadcastItem broadcastItem = new BroadcastItem();
            broadcastItem.setWeather(nowWeather);
            broadcastItem.setWeather15Days(weather15DayBeanList);
            broadcastItem.setRegion(region);
            broadcastItem.setAd(createPlateAd("alarm"));
            broadcastItem.setState(0);
            broadcastItem.setType(2);
            items.add(broadcastItem);
        }

        // The health card is added whenever current weather parsed, so any non-empty list contains
        // it.
        BroadcastItem broadcastItem = new BroadcastItem();
        broadcastItem.setWeather(nowWeather);
        broadcastItem.setWeather15Days(weather15DayBeanList);
        broadcastItem.setRegion(region);
        broadcastItem.setAd(createPlateAd("health"));
        broadcastItem.setState(0);
        broadcastItem.setType(3);
        items.add(broadcastItem);

        if (nowWeather.getAqiInfo() != null && WeatherContentHelper.hasCompleteAqi(nowWeather.getAqiInfo())) {
            BroadcastItem airQualityItem = new BroadcastItem();
            airQualityItem.setWeather(nowWeather);
            airQualityItem.setWeather15Days(weather15DayBeanList);
            airQualityItem.setRegion(region);
            airQualityItem.setAd(createPlateAd("air"));
            airQualityItem.setState(0);
            airQualityItem.setType(5);
            items.add(airQualityItem);
        }

        // The 15-day card goes last; findPlayingIndex finds it by type 4 when the intent position
        // is 2.
        if (!weather15DayBeanList.isEmpty()) {
            BroadcastItem weatherItem = new BroadcastItem();
            weatherItem.setWeather(nowWeather);
            weatherItem.setWeather15Days(weather15DayBeanList);
            weatherItem.setRegion(region);
            weatherItem.setAd(createPlateAd("day15"));
            weatherItem.setState(0);
            weatherItem.setType(4);
            items.add(weatherItem);
        }

        return items;
    }

    //开始播放时检测音量
    private void checkVolume() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Only a music-stream volume of exactly zero triggers the toast; any other level passes
        // silently.
        boolean volumeSmall = curVolume == 0;
        if (volumeSmall) {
            EventReporter.onEvent("voice_toast_exp");
            Toast.makeText(this, "\u97f3\u91cf\u8fc7\u5c0f\uff0c\u8bf7\u8c03\u5927\u5230\u5408\u9002\u7684\u97f3\u91cf", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the intent position to a list index. 0 means the first item and 2 means the 15-day
     * card. Any other value searches for type -1, which no built card has, so it returns -1 and
     * auto-play is skipped. Example: with types 1, 3, 5, 4, position 2 returns 3. After
     * retryAutoPlay stores that 3 in playingPosition, a later call searches with 3 instead.
     */
    private int findPlayingIndex() {
        if (playingPosition == 0) return 0;

        int typeToSearch = -1;

        if (playingPosition == 2) {
            typeToSearch = 4;
        }

        for (int i = 0; i < items.size(); i++) {
            BroadcastItem broadcastItem = (BroadcastItem) items.get(i);
            if (broadcastItem.getType() == typeToSearch) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns an ad for the first voice plate config whose plate id equals plateId and whose ad id
     * is non-empty. Without config, list or match it returns null, and the card carries no ad.
     */
    private AdItem createPlateAd(String plateId) {

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getVoicePlateAdList() != null) {
            for (PlateAdConfigBean.PlateAdCofig plateAdCofig : AppConfigManager.getInstance().getPlateAdConfig().getVoicePlateAdList()) {
                String localPlateId = plateAdCofig.getPlateId();//板块ID

                if (localPlateId.equals(plateId) && !TextUtils.isEmpty(plateAdCofig.getAdId())) {
                    return new AdItem(plateAdCofig.getAdId(), 2, plateId, plateAdCofig.getNativeAdLayout(), plateAdCofig.getAspectRatio());
                }
            }
        }
        return null;
    }

    /**
     * Runs on each loading-false event. Within a running sequence it dispatches a load at
     * currentIndex; onLoad passes that index to playSequence, which plays the item after it. After
     * the last item, startPosition returns to -1, so the next play-all starts fresh.
     */
    private void continuePlayback() {
        if (!playing) return;

        if (reachedEnd) {
            startPosition = -1;
            return;
        }

        broadcastManager.dispatchLoad(currentIndex);
    }

    /**
     * Error codes 1 and 2 open the TTS engine chooser dialog. Any other code marks the current
     * item stopped, which also clears loading and may continue a running sequence.
     */
    private void handlePrepareError(int errorCode) {
        EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_error "+errorCode);
        if(errorCode == 1 || errorCode ==2){
            new ChooseTextToSpeechEngineDialog(this).show();
        }else{
            binding.getRoot().post(refreshPlayingStateTask);
        }
    }

    /**
     * Marks only the item at currentIndex as stopped (state 2) and refreshes just that item.
     * Clearing loading reaches handleLoadingChanged, which continues a running sequence.
     */
    private final Runnable refreshPlayingStateTask = new Runnable() {
        @Override
        public void run() {
            viewModel.setLoading(false);
            int count = items.size();
            List<Object> changedItems = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                if (i == currentIndex) {
                    ((BroadcastItem) items.get(i)).setState(2);
                    changedItems.add(items.get(i));
                }
            }
            adapter.refreshItems(changedItems);
        }
    };

    /**
     * A null region shows a toast and leaves the current list unchanged. Otherwise the list is
     * rebuilt and handed to the adapter.
     */
    private void handleRegionChanged(AddedRegion region) {

        DebugLogUtil.info(TAG, "handleSelectedRegionChanged()");

        if (region == null) {
            Toast.makeText(this, "\u672a\u83b7\u53d6\u5230\u5929\u6c14\u60c5\u51b5\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
            return;
        }

        List<Object> changedItems = buildItems(region);
        items.clear();
        items.addAll(changedItems);

        adapter.setData(changedItems);
        // Auto-play restarts on every region change, including one loaded after onNewIntent, with
        // up to three delayed engine checks.
        scheduleAutoPlay(3);
    }

    /**
     * True means speech has started, so the volume is checked. False covers the initial value and
     * every stop, done or error refresh, and gives continuePlayback its chance to play the next
     * item.
     */
    private void handleLoadingChanged(Boolean loading) {
        if (loading) {
            checkVolume();
        } else {
            continuePlayback();
        }
    }

    /**
     * Each call makes a new listener and a new engine; onResume relies on this to replace an
     * engine that is not ready.
     */
    private void startTts() {
        createTtsListener();
        speechEngine = new TextToSpeechHelper();
        speechEngine.initialize(this, speechListener);
    }

    private void createTtsListener() {
        speechListener = new TextToSpeechHelper.SpeechListener() {

            @Override
            public void onStart(String utteranceId) {
                //语音播放启动
                EventReporter.onEvent(WeatherApplication.getInstance(), "play_start");
                viewModel.setLoading(true);
                // The item state change is posted to the main thread, where the adapter is
                // updated.
                binding.getRoot().post(this::updatePlayingState);
                backgroundMusicPlayer.play();
                DebugLogUtil.debug(TAG, "voice..onStart");
            }

            @Override
            public void onDone(String utteranceId) {
                //语音播放完成
                EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_done");
                // The 2000 ms delay leaves a pause before the stopped state and loading false move
                // a sequence on to the next item.
                binding.getRoot().postDelayed(refreshPlayingStateTask, 2000);
                backgroundMusicPlayer.stop();
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                //语音播放被停止
                EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_stop");
                // The refresh runs at once. When the stop came from onCancel, playing is already
                // false, so no further item starts.
                binding.getRoot().post(refreshPlayingStateTask);
                backgroundMusicPlayer.stop();
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                handlePrepareError(errorCode);
            }

            // 状态 1: 播放中, 2: 已停止
            private void updatePlayingState() {
                // Sets the current item to playing and demotes any other playing item to stopped,
                // refreshing only the items that changed.
                int count = items.size();
                List<Object> changedItems = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    if (i == currentIndex) {
                        ((BroadcastItem) items.get(i)).setState(1);
                        changedItems.add(items.get(i));
                    } else if (((BroadcastItem) items.get(i)).getState() == 1) {
                        ((BroadcastItem) items.get(i)).setState(2);
                        changedItems.add(items.get(i));
                    }
                }
                adapter.refreshItems(changedItems);
            }
        };
    }

    private void playAfterPrepare() {
        // Dispatches a single-item play of playingPosition, which onRetry handles without
        // chaining, and schedules a smooth scroll 2 s later.
        broadcastManager.dispatchRetry(playingPosition);
        scheduleScroll();
    }

    private void retryAutoPlay(int retryCount) {
        // If the engine is ready, the target index is resolved and played. Otherwise another
        // delayed check is scheduled with the count it was given, which is already decremented.
        if (speechEngine.isReady()) {
            playingPosition = findPlayingIndex();
            playFromPlayingPosition();
        } else {
            DebugLogUtil.info(TAG, "schedule , last retry count " + retryCount);
            scheduleAutoPlay(retryCount);
        }
    }

    private void scrollToPlayingSmooth() {
        scrollToPlaying(true);
    }

    /**
     * Returns without scheduling when the count is used up or the intent position maps to no item,
     * so auto-play is skipped rather than retried.
     */
    private void scheduleAutoPlay(int retryCount) {
        DebugLogUtil.info(TAG, "scheduleAutoPlayingBroadcastTask() ");
        // 重试播报语音
        if (retryCount == 0) {
            return;
        }

        // findPlayingIndex reads playingPosition, which keeps the intent value until the engine is
        // ready and retryAutoPlay replaces it with the found list index.
        int index = findPlayingIndex();

        if (index < 0) {
            return;
        }

        int lastRetryCount = retryCount - 1;

        // The lambda captures the decremented count, which retryAutoPlay hands back here. Starting
        // from 3, checks run at counts 2, 1 and 0, and the call with 0 stops.
        binding.getRoot().postDelayed(() -> retryAutoPlay(lastRetryCount), 1000);
    }

    private void scheduleScroll() {
        binding.getRoot().postDelayed(this::scrollToPlayingSmooth, 2000);
    }

    /**
     * Does nothing when there is no layout manager, when currentIndex is outside the list, or when
     * the item is already first visible. Otherwise it jumps or animates to the item.
     */
    private void scrollToPlaying(boolean smoothly) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.voiceRv.getLayoutManager();
        if (layoutManager == null) return;

        if (currentIndex < 0 || currentIndex >= items.size()) {
            DebugLogUtil.warn(TAG, "onStartPlayingSingleBroadcast() invalid position" + "data list size " + items.size() + " position " + currentIndex);
            return;
        }

        // This is the first visible position, which may be only partly shown.
        int firstCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition();

        DebugLogUtil.debug(TAG, "firstVisiblePosition" + firstCompletelyVisiblePosition + ", playingPosition " + currentIndex);

        if (currentIndex == firstCompletelyVisiblePosition) {
            DebugLogUtil.debug(TAG, "playing position is firstVisiblePosition");
            return;
        }

        if (smoothly) {
            binding.voiceRv.smoothScrollToPosition(currentIndex);
        } else {
            binding.voiceRv.scrollToPosition(currentIndex);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows the reward ad under code J1123. Only a close that reports a reward starts playSequence
     * from position; other closes and errors show a toast and play nothing.
     */
    private void showRewardAdThenPlay(int position) {
        RewardAdWrapper.showRewardAd("voice_broadcast_reward_ad", this, "J1123", new RewardAdWrapper.RewardCallback() {
            @Override
            public void onRewarded() {
                DebugLogUtil.info(TAG, "onRewarded()");
            }

            @Override
            public void onClosed2(boolean isRewarded) {
                DebugLogUtil.info(TAG, "onClosed() " + isRewarded);
                if (isRewarded) {
                    playSequence(position);
                } else {
                    showToast("\u672a\u89c2\u770b\u5b8c\u89c6\u9891\uff0c\u65e0\u6cd5\u64ad\u62a5\u5168\u90e8\u5185\u5bb9");
                }
            }

            @Override
            public void onError(String s2) {

                showToast("\u6ca1\u6709\u5408\u9002\u7684\u89c6\u9891\u5185\u5bb9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
        });
    }


    /**
     * Reads the region id and position from extras, then lets the data URI's query parameters
     * override each one. A missing or non-numeric parameter throws, the exception is ignored, and
     * the extra's value is kept. Example: extras give position 0 and the URI has
     * voicePlayingPosition=2, so the position becomes 2. A region id of -1 loads nothing.
     */
    private void readIntentExtras(Intent intent) {
        if (intent == null) return;

        long regionId = intent.getLongExtra("voiceRegionId", -1);
        playingPosition = intent.getIntExtra("voicePlayingPosition", -1);
        Uri uri = intent.getData();
        if (uri != null) {
            try {
                regionId = Long.parseLong(uri.getQueryParameter("voiceRegionId"));
            } catch (Exception ignored) {
            }
            try {
                playingPosition = Integer.parseInt(uri.getQueryParameter("voicePlayingPosition"));
            } catch (Exception ignored) {
            }
        }
        if(regionId != -1) viewModel.loadRegion(String.valueOf(regionId));
    }

    /**
     * Index of the item being spoken or last spoken. playSequence, onRetry and
     * playFromPlayingPosition set it; the state refreshes, scrolling and continuePlayback read it.
     */
    private int currentIndex = 0;

    /**
     * Plays the item after position. A new sequence (startPosition < 0) clears reachedEnd, wraps
     * past the end to 0 and records its start; reaching lastIndex sets reachedEnd. Example with 4
     * items: play-all passes -1, so index 0 plays, continuePlayback then moves to 1, 2 and 3, and
     * reachedEnd ends the run after 3.
     */
    private void playSequence(int position) {

        if (items.isEmpty()) {
            DebugLogUtil.info(TAG, "onStartPlayingMultipleBroadcast() data list is empty");
            return;
        }

        int lastIndex = items.size() - 1;

        int nextPosition = position + 1;

        if (startPosition < 0) {
            reachedEnd = false;
            // Wrapping happens only when a sequence starts; for example, a load from the last item
            // starts a new run at 0.
            if (nextPosition > lastIndex) {
                nextPosition = 0;
            }
            startPosition = nextPosition;
        }

        if (nextPosition == lastIndex) {
            reachedEnd = true;
        }

        currentIndex = nextPosition;
        DebugLogUtil.info(TAG, "\u4ece " + nextPosition + " \u5f00\u59cb\u64ad\u653e\u5230\u6700\u540e\u4e00\u4e2a\u8bed\u97f3");

        // 设置播报状态为播报中
        Object o = items.get(nextPosition);
        if (!(o instanceof BroadcastItem)) return;
        playing = true;

        String ttsText = ((BroadcastItem) o).getBroadcastText();
        if (TextUtils.isEmpty(ttsText)) {
            Toast.makeText(this, "\u672a\u83b7\u53d6\u5230\u5f53\u524d\u5929\u6c14\u4fe1\u606f", Toast.LENGTH_SHORT).show();
            return;
        }

        // 播报语音
        EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_play");
        // Every item uses the same utterance id; the callbacks find the item through currentIndex,
        // not through the id.
        speechEngine.speak("weatherUtterance", ttsText);
        DebugLogUtil.debug(TAG, "binding.." + binding.voiceRv.getHeight());
        scrollToPlaying(true);
    }

    /**
     * Items are spaced 20 dp apart, and the adapter also receives the RecyclerView.
     */
    private void initView() {
        SpacesItemDecoration decoration = new SpacesItemDecoration(DisplayUtils.dpToPx(this, 20));
        binding.voiceRv.addItemDecoration(decoration);
        binding.voiceRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VoiceModulesAdapter(this);
        binding.voiceRv.setAdapter(adapter);
        adapter.setRecyclerView(binding.voiceRv);

        binding.voiceRv.smoothScrollBy(0, 0);
    }

    public void onPlayAllClick() {
        EventReporter.onEvent("voice_playall_click");
        // Speech in progress is cancelled first; the load at -1 then makes playSequence, reached
        // through onLoad, start at item 0.
        if (Boolean.TRUE.equals(viewModel.getLoading().getValue())) {
            broadcastManager.dispatchCancel();
        }
        broadcastManager.dispatchLoad(-1);
    }

    /**
     * Gives every item a top gap of spaceSize pixels and the last item an extra bottom gap of the
     * same size.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int spaceSize;

        public SpacesItemDecoration(int space) {
            this.spaceSize = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (adapter == null) return;
            if (parent.getChildAdapterPosition(view) != adapter.getItemCount() - 1) {
                outRect.top = spaceSize;
            } else {
                outRect.top = spaceSize;
                outRect.bottom = spaceSize;
            }
        }
    }

    /**
     * With no sequence running, the reward ad is shown first when a common config exists and its
     * isAmam is false. Otherwise, or once a sequence is running, the item plays directly.
     */
    @Override
    public void onLoad(int position) {
        CommonConfigBean commonConfigBean = AppConfigManager.getInstance().getConfig();
        if (startPosition < 0 && commonConfigBean != null && !commonConfigBean.isAmam()) {
            showRewardAdThenPlay(position);
        } else {
            playSequence(position);
        }
    }

    /**
     * Plays one item without chaining: playing false makes continuePlayback ignore the next
     * loading-false event. currentIndex is set before the bounds check, so an out-of-range
     * position still moves it.
     */
    @Override
    public void onRetry(int position) {
        currentIndex = position;

        if (position < 0 || position >= items.size()) {
            DebugLogUtil.warn(TAG, "onStartPlayingSingleBroadcast() invalid position" + "data list size " + items.size() + " position " + currentIndex);
            return;
        }

        // 播报语音
        DebugLogUtil.info(TAG, "\u5f00\u59cb\u64ad\u653e\u5355\u6761\u8bed\u97f3 " + position);
        Object o = items.get(position);
        if (!(o instanceof BroadcastItem)) return;
        playing = false;

        String ttsText = ((BroadcastItem) o).getBroadcastText();
        if (TextUtils.isEmpty(ttsText)) {
            Toast.makeText(this, "\u672a\u83b7\u53d6\u5230\u5f53\u524d\u5929\u6c14\u4fe1\u606f", Toast.LENGTH_SHORT).show();
            return;
        }

        EventReporter.onEvent(WeatherApplication.getInstance(), "prepare_play");
        speechEngine.speak("weatherUtterance", ttsText);
    }

    /**
     * startPosition is left unchanged, so a following play-all continues within that sequence and
     * onLoad skips the reward ad.
     */
    @Override
    public void onCancel() {
        DebugLogUtil.info(TAG, "\u505c\u6b62\u64ad\u653e\u8bed\u97f3");
        speechEngine.stop();
        playing = false;
        reachedEnd = false;
    }

    /**
     * Region changes rebuild the list; loading changes drive the volume check and sequence
     * continuation.
     */
    public void observeViewModel() {

        viewModel.getRegion().observe(this, this::handleRegionChanged);

        viewModel.getLoading().observe(this, this::handleLoadingChanged);
    }
}
