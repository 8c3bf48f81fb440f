/*
 * Shows a vertical pager of spoken weather cards for the selected region and drives their
 * playback. A region from the shared MainViewModel marks the data stale. onResume then reads the
 * region row on a background task, and VoiceListUpdater rebuilds the cards, which may start an
 * auto-play after a delay. startAutoPlaySpeech chains cards one by one, using VoicePlayer for the
 * first three list positions and TextToSpeechManager for the rest. The global listeners keep
 * background music in step and, when a card ends naturally outside a chain, show an interstitial
 * and then play the next card; reward ads gate the multi-card modes, and onPause stops all
 * playback.
 */
package com.smart.app.jijia.weather.days.forty;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import reward.NoAdManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.kwad.sdk.utils.bw;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.FragmentSmartVoiceBroadcastBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastSlideGuideBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.HomeWeatherDaoProvider;
import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceViewAdapter;
import com.smart.app.jijia.weather.ui.voiceBroadcast.InterstitialAdHelper;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoicePlayer;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.jijia.weather.utils.DeviceUtils2;
import com.smart.app.jijia.weather.voice.broadcast.BackgroundMusicPlayer;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.commonlib.BackgroundTaskRunner;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.DensityUtils;

import app.forecast.ViewHolderData;
import app.forecast.ForecastVoiceBuilder;
import app.event.NoOpCustomEventListener;
import app.activeupload.EventReporter;
import app.tts.TextToSpeechManager;
import app.tts.TtsListener;
import app.tts.SpeakItem;
import app.tts.SpeakParams;
import app.launch.PreferenceHelper;
import app.weather.ad.AppConfigManager;
import ad.wrapper.RewardAdWrapper;
import weather.broadcast.WeatherContentHelper;
import region.RegionComparator;
import app.ads2.AdItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 智能语音播报
 */
public class SmartVoiceBroadcastFragment extends BaseFragment implements NoAdManager.Listener {
    /**
     * Speak request ids given to the cards. The global listeners react only to playback whose id
     * is in this list, and onPause stops exactly these ids. buildVoiceItems takes positions 0, 4
     * and 3 for the today, 15-day and air cards.
     */
    static final List<String> broadcastItemIds = CommonUtils.toList(new String[]{
            "voice_broadcast_today_weather",
            "voice_broadcast_alarm",
            "voice_broadcast_health",
            "voice_broadcast_air",
            "voice_broadcast_15_days",
    });
    FragmentSmartVoiceBroadcastBinding binding;
    /**
     * Cards currently shown, in pager order. VoiceListUpdater replaces its contents, and every
     * index used by the playback code refers to this list.
     */
    List<ViewHolderData<?>> items = new ArrayList<>();
    VoiceViewAdapter voiceAdapter;
    /**
     * True only between onResume and onPause. startAutoPlaySpeech and showInterstitialThenPlayNext
     * check it so that nothing starts playing while the page is paused.
     */
    boolean resumed3;
    private AddedRegion currentRegion;
    private BackgroundMusicPlayer musicPlayer;
    private MainViewModel mainViewModel;
    /**
     * Set while a reward-gated multi-card chain runs. It stops the global listeners from inserting
     * an interstitial between chained cards, and it blocks a second one-click broadcast or an
     * auto-play on enter.
     */
    private boolean autoPlayRunning = false;
    Handler handler = new Handler(Looper.getMainLooper());
    private List<String> adIds = new ArrayList<>();
    private InterstitialAdHelper interstitialAd = new InterstitialAdHelper();
    /**
     * Static request to auto-play once the next card rebuild finishes; VoiceListUpdater reads it
     * and always resets it.
     */
    public static boolean pendingAutoPlay = false;
    /**
     * True when the last region received was the first one or differed from the stored one;
     * VoiceListUpdater uses it to auto-play after a region switch.
     */
    boolean regionChanged = true;
    /**
     * Raised when a region arrives and cleared by onResume as it starts the reload. A region
     * delivered while the page is already resumed is therefore loaded on the next resume or update
     * call.
     */
    boolean needRefresh = true;
    /**
     * Global VoicePlayer listener. For broadcast ids, background music runs while an item plays.
     * An uninterrupted end outside a running sequence leads to an interstitial and then the next
     * card.
     */
    private VoicePlayer.PlayListener speakListener = new VoicePlayer.PlayListener() {
        @Override
        public void onStart(String speakId) {
            boolean speakJumpAd = broadcastItemIds.contains(speakId);
            DebugLogUtil.debugFormat(logTag, "onStart speakItem:%s, contains:%s",
                    speakId, speakJumpAd);
            if (speakJumpAd) {
                // Music is started per broadcast item and stopped in onStop whether or not the
                // item was interrupted.
                musicPlayer.play();
            }
        }

        @Override
        public void onItemStart(int index) {
        }

        @Override
        public void onStop(boolean interrupted, String speakId) {
            boolean speakJumpAd = broadcastItemIds.contains(speakId);
            if (speakJumpAd) {
                musicPlayer.stop();
                if (!interrupted && !autoPlayRunning) {
                    // indexOfItem gives -1 for an id no longer in items, and
                    // showInterstitialThenPlayNext rejects that index.
                    int indexInList = indexOfItem(speakId);
                    DebugLogUtil.debugFormat(logTag, "%s 播报结束 interrupted[%s], indexInList[%d]", speakId, interrupted, indexInList);
                    showInterstitialThenPlayNext(indexInList);
                }
            }
        }

        @Override
        public void onPause(int index) {
        }
    };
    /**
     * Mirrors speakListener for the text-to-speech engine, keyed on the request id of the
     * SpeakItem, with the same music start and stop and the same interstitial-then-next step on a
     * natural end. Both listeners are needed because startAutoPlaySpeech may speak a card through
     * either player.
     */
    private TtsListener progressListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onStart(@NonNull SpeakItem item) {
            super.onStart(item);
            String speakId = item.getParams().getReqId();
            boolean speakJumpAd = broadcastItemIds.contains(speakId);
            DebugLogUtil.debugFormat(logTag, "onStart speakItem:%s, contains:%s",
                    item, speakJumpAd);
            if (speakJumpAd) {
                musicPlayer.play();
            }
        }

        @Override
        public void onDone(@NonNull SpeakItem item, boolean interrupted) {
            super.onDone(item, interrupted);
            String speakId = item.getParams().getReqId();
            boolean speakJumpAd = broadcastItemIds.contains(speakId);
            if (speakJumpAd) {
                musicPlayer.stop();
                if (!interrupted && !autoPlayRunning) {
                    int indexInList = indexOfItem(speakId);
                    DebugLogUtil.debugFormat(logTag, "%s 播报结束 interrupted[%s], indexInList[%d]", speakId, interrupted, indexInList);
                    showInterstitialThenPlayNext(indexInList);
                }
            }
        }
    };

    /**
     * Outcome of a playback chain. The no-arg form (both false) means it did not run or ended
     * early on pause, a missing activity, a sequence position past the end, or a TTS error.
     * (true,false) means every queued card finished, and (true,true) means a card was interrupted.
     */
    public static final class AutoPlayResult {
        boolean completed = false;
        boolean interrupted = false;

        public AutoPlayResult() {
        }

        public AutoPlayResult(boolean completed, boolean interrupted) {
            this.completed = completed;
            this.interrupted = interrupted;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSmartVoiceBroadcastBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireActivity();
        setupViews(context);
        // Scoped to the activity, so this fragment gets the same MainViewModel, and so the same
        // selected region, as anything else in that activity that asks for it.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        mainViewModel = viewModelProvider.get(MainViewModel.class);
        observeRegion();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance with the application context and released in
        // onDestroy.
        musicPlayer = new BackgroundMusicPlayer(WeatherApplication.getInstance().getApplicationContext());
        // Registered here and removed in onDestroy, so the listeners stay attached across view
        // recreation; each filters events by broadcastItemIds.
        TextToSpeechManager.getInstance().addGlobalListener(progressListener);
        VoicePlayer.getInstance().addGlobalListener(speakListener);
        NoAdManager.getInstance().addListener(this);
    }

    private void setupViews(Context context) {
        voiceAdapter = new VoiceViewAdapter(context);
        binding.bannerView.setAdapter(voiceAdapter);
        binding.bannerView.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // userScrolling separates user swipes from setCurrentItem calls made by the playback code.
        // It is set on drag and cleared only at idle, so a page selected while a swipe settles
        // still counts as manual.
        binding.bannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean userScrolling = false;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    userScrolling = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                DebugLogUtil.debugFormat(logTag, "onPageSelected %d", position);
                // A manual swipe cancels any pending interstitial and stops every card except the
                // newly selected one on both players, so a chain's current card is stopped when
                // the user swipes away from it.
                if (userScrolling) {
                    DebugLogUtil.info(logTag, "onPageSelected 手动切换");
                    interstitialAd.cancelLoadAd();
                    List<String> stopIds = new ArrayList<>();
                    for (int index = 0; index < items.size(); index++) {
                        if (index != position) {
                            stopIds.add(items.get(index).getSpeakReqId());
                        }
                    }
                    TextToSpeechManager.getInstance().stopByReqIds(stopIds, StatsParams.create().withEndReason("swipeAway"));
                    VoicePlayer.getInstance().stopPaths(stopIds);
                } else {
                    DebugLogUtil.info(logTag, "onPageSelected 代码切换");
                }
            }
        });
        binding.broadcastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOneClickVoiceBroadcast();
            }
        });
        voiceAdapter.setListener(new NoOpCustomEventListener() {
            @Override
            public void onCustomEvent(String event, Map<String, Object> args) {
                super.onCustomEvent(event, args);
                DebugLogUtil.debugFormat(logTag, "onCustomEvent %s, %s", event, args);
                // Events from the card views. "click_play_other" carries the tapped card index in
                // args, both end events may show the one-time swipe guide, and "not_support_speak"
                // opens the TTS engine picker.
                if ("click_play_other".equals(event)) {
                    handleClickPlayOther((Integer) args.get("index"));
                } else if ("end_voice_broadcast".equals(event)) {
                    showGuideIfNeed();
                } else if ("manual_play_end".equals(event)) {
                    showGuideIfNeed();
                } else if ("not_support_speak".equals(event)) {
                    showTtsEngineDialog();
                }
            }
        });
    }

    private void observeRegion() {
        mainViewModel.getSelectedRegion().observe(getViewLifecycleOwner(), new Observer<AddedRegion>() {
            @Override
            public void onChanged(AddedRegion region) {
                updateRegion(region);
            }
        });
    }

    private void updateRegion(AddedRegion region) {
        // regionChanged is true for the first region received or for one RegionComparator does not
        // treat as the same. A null region still goes through this check but is not stored.
        if (currentRegion == null || !RegionComparator.isSameRegion(currentRegion, region)) {
            regionChanged = true;
        } else {
            regionChanged = false;
        }
        // Storing the region and raising needRefresh defers the actual reload to onResume.
        if (region != null) {
            currentRegion = region;
            binding.setRegion(region);
            needRefresh = true;
        }
    }

    private void scheduleRegionLoad() {
        // Without a region there is no id to query.
        if (currentRegion == null) {
            return;
        }
        // The database read runs as a background task, and its result is handed on through
        // VoiceListUpdater.
        BackgroundTaskRunner.execute(this::loadRegionAndRefresh);
    }

    private void loadRegionAndRefresh() {
        // Re-reads the stored row by the current region's id, so the cards are built from the JSON
        // currently in the database and not from the object the observer delivered.
        AddedRegion region = HomeWeatherDaoProvider.getInstance().getAddedRegionDao()
                .queryBuilder().where(AddedRegionDao.Properties.Id.eq(String.valueOf(currentRegion.getId()))).build().unique();
        bw.runOnUiThread(new VoiceListUpdater(this, region));
    }

    /**
     * Builds up to three cards, in order: today (holder type 1), 15-day (4) and air quality (5).
     * Each carries the parsed weather, the daily list, the region, a speak id, display text lines
     * and voice lines. Positions are numbered only for cards that are added, so without a today
     * block the 15-day card becomes position 0. When addAd is true each card gets an ad slot from
     * buildAdPlaceBean, which may still be null.
     */
    final List<ViewHolderData<?>> buildVoiceItems(AddedRegion region, boolean addAd) {
        List<ViewHolderData<?>> items = new ArrayList<>();
        Gson gson = new GsonBuilder().create();
        // An empty todayWeather yields no cards at all, even when forecast data exists.
        NowWeather droid = !TextUtils.isEmpty(region.todayWeather)
                ? gson.fromJson(region.todayWeather, NowWeather.class)
                : null;
        if (droid == null) {
            return items;
        }
        List<Weather15DayBean> day15 = new ArrayList<>();
        // fiftyWeather holds the daily forecast list as JSON. An empty string leaves day15 empty,
        // which drops the 15-day card.
        if (!TextUtils.isEmpty(region.fiftyWeather)) {
            List<Weather15DayBean> weathers = gson.fromJson(region.fiftyWeather, new TypeToken<List<Weather15DayBean>>() {
            }.getType());
            if (weathers.size() > 0) {
                day15.addAll(weathers);
            }
        }
        int indexInList = 0;
        {
            NowWeather.TodayWeather todayWeather = droid.getToday();
            // Without a today block only this card is skipped; the other cards still use droid.
            if (todayWeather != null) {
                ViewHolderData<NowWeather> holderData;
                holderData = new ViewHolderData<>(droid, 1);
                holderData.setNowWeather(droid);
                holderData.setDailyForecast(day15);
                holderData.setAddedRegion(region);
                // indexInList is 0 here, so this card always takes broadcastItemIds[0].
                holderData.setSpeakReqId(broadcastItemIds.get(indexInList));
                List<String> texts = WeatherContentHelper.buildBroadcastTexts(region, droid);
                holderData.setTextLines(texts);
                List<String> voiceItems = WeatherContentHelper.buildVoicePlaylist(region, droid);
                holderData.setVoiceLines(voiceItems);
                if (addAd) {
                    holderData.setAdPlace(buildAdPlaceBean("today"));
                }
                holderData.setIndexInList(indexInList);
                indexInList += 1;
                items.add(holderData);
            }
        }

        {
            if (!CommonUtils.isEmpty(day15)) {
                ForecastVoiceBuilder voiceBuilder = new ForecastVoiceBuilder(day15);
                ViewHolderData<ForecastVoiceBuilder> holderData = new ViewHolderData<>(voiceBuilder, 4);
                // Post-increment: the card takes the current position and the counter moves on,
                // for example to 1 after the today card or to 0 without it.
                holderData.setIndexInList(indexInList++);
                holderData.setNowWeather(droid);
                holderData.setDailyForecast(day15);
                holderData.setAddedRegion(region);
                if (addAd) {
                    holderData.setAdPlace(buildAdPlaceBean("day15"));
                }
                // Uses the fixed id at position 4 no matter where the card lands in the list.
                holderData.setSpeakReqId(broadcastItemIds.get(4));
                holderData.setTextLines(voiceBuilder.getTextLines());
                holderData.setVoiceLines(voiceBuilder.getVoiceLines());
                items.add(holderData);
            }
        }
        {
            NowWeather.AQIInfo aqiInfo = droid.getAqiInfo();
            if (aqiInfo != null) {
                // The air card needs both an AQI block and a pass from hasCompleteAqi.
                if (WeatherContentHelper.hasCompleteAqi(aqiInfo)) {
                    ViewHolderData<NowWeather> holderData;
                    holderData = new ViewHolderData<>(droid, 5);
                    holderData.setIndexInList(indexInList++);
                    holderData.setNowWeather(droid);
                    holderData.setDailyForecast(day15);
                    holderData.setAddedRegion(region);
                    if (addAd) {
                        holderData.setAdPlace(buildAdPlaceBean("air"));
                    }
                    holderData.setSpeakReqId(broadcastItemIds.get(3));
                    List<String> aqiTexts = WeatherContentHelper.buildAqiTexts(aqiInfo);
                    holderData.setTextLines(aqiTexts);
                    List<String> aqiVoices = WeatherContentHelper.buildAqiVoices(aqiInfo);
                    holderData.setVoiceLines(aqiVoices);
                    items.add(holderData);
                }
            }
        }
        return items;
    }

    /**
     * Returns the ad slot for one card plate ("today", "day15" or "air"), and the first matching
     * entry wins. It returns null when the config is absent, isAmam is set, the plate config or
     * its voice list is missing, or no entry has that plate id.
     */
    private AdItem buildAdPlaceBean(String plate) {
        if (AppConfigManager.getInstance().getConfig() == null || AppConfigManager.getInstance().getConfig().isAmam()) {
            return null;
        }
        PlateAdConfigBean plateAdConfig = AppConfigManager.getInstance().getPlateAdConfig();
        if (plateAdConfig == null) {
            return null;
        }
        List<PlateAdConfigBean.PlateAdCofig> plateAdCofigList = plateAdConfig.getVoicePlateAdList();
        if (!CommonUtils.isEmpty(plateAdCofigList)) {
            DebugLogUtil.debugFormat(logTag, "buildAdPlaceBean plate[%s] %s", plate, plateAdCofigList);
            int phoneHeight = ScreenUtil.getScreenHeight(getActivity());
            int phoneWidth = ScreenUtil.getScreenWidth(getActivity());
            int aspectRatio = 18;
            int divisor = 9;
            boolean lessThan18 = false;
            // Screens shorter than 18:9 force the "img_txt" layout. For example, 1920 / 1080 ≈
            // 1.78 is below 2.0 and sets the flag, while 2340 / 1080 ≈ 2.17 keeps the configured
            // layout. The float casts matter, since integer division would give 1920 / 1080 = 1.
            if (((float) phoneHeight / phoneWidth) < ((float) aspectRatio / divisor)){
                lessThan18 = true;
            }
            DebugLogUtil.debugFormat(logTag, "buildAdPlaceBean screenHeight[%d], screenWidth[%d] 小于18:9:%s", phoneWidth, phoneHeight, lessThan18);

            for (PlateAdConfigBean.PlateAdCofig plateAdCofig : plateAdCofigList) {
                if (plate.equals(plateAdCofig.getPlateId())) {
                    // adIds records each ad id used, at most once.
                    CommonUtils.addIfAbsent(adIds, plateAdCofig.getAdId());
                    AdItem bean = new AdItem(
                            plateAdCofig.getAdId(), 2, plate,
                            lessThan18 ? "img_txt" : plateAdCofig.getNativeAdLayout(),
                            plateAdCofig.getAspectRatio()
                    );
                    return bean;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the load is scheduled, so the delayed auto-play started after the rebuild
        // sees the page as resumed.
        resumed3 = true;
        if (needRefresh) {
            needRefresh = false;
            scheduleRegionLoad();
        }
        // Page exposure is reported on every resume, whether or not the data reloads.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "voiceBroadcast"));
    }

    /**
     * Plays only the card at list position 0, once. It does nothing with no cards, an invalid
     * activity or while a chain runs. It leaves autoPlayRunning false, so the global listeners'
     * autoPlayRunning check does not exclude this card's end from the interstitial-then-next step.
     */
    final void autoPlayOnEnter() {
        if (items.isEmpty()) {
            return;
        }
        if (!CommonUtils.isActivityValid(getActivity())) {
            return;
        }
        if (autoPlayRunning) {
            DebugLogUtil.debug(logTag, "autoPlayWhenEnterPage 正在运行一键播报 return!!!");
            return;
        }
        // A one-element sequence, so startAutoPlaySpeech ends after card 0.
        List<Integer> oneSequence = CommonUtils.toList(new Integer[]{0});
        startAutoPlaySpeech("进入页面自动播报", oneSequence, 0, new ResultCallback<AutoPlayResult>() {
            @Override
            public void call(AutoPlayResult o) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed3 makes any chain or interstitial callback that fires later stop at its
        // check. After that, the interstitial load is cancelled, every broadcast id is stopped on
        // both players, and the VoicePlayer is released.
        resumed3 = false;
        interstitialAd.cancelLoadAd();
        VoicePlayer.getInstance().stopPaths(broadcastItemIds);
        VoicePlayer.getInstance().releasePlayer();
        TextToSpeechManager.getInstance().stopByReqIds(broadcastItemIds, new StatsParams().withEndReason("ActivityPause"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start of the fragment; per-item music is then toggled by play and stop in
        // the global listeners.
        musicPlayer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        voiceAdapter.onDestroy();
        // Unregisters exactly what onCreate registered, then releases the music player.
        TextToSpeechManager.getInstance().removeGlobalListener(progressListener);
        VoicePlayer.getInstance().removeGlobalListener(speakListener);
        NoAdManager.getInstance().removeListener(this);
        musicPlayer.release();
    }

    /**
     * Maps a speak request id to its position in items by linear search; returns -1 when no card
     * has it.
     */
    private int indexOfItem(String reqId) {
        for (int index = 0; index < items.size(); index++) {
            String speakReqId = items.get(index).getSpeakReqId();
            if (reqId.equals(speakReqId)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Plays the cards after the tapped one, wrapping to the front from the last card: with three
     * cards, tapping 1 plays [2] and tapping 2 plays [0, 1]. With a single card the sequence is
     * empty and nothing plays. The run waits for checkRewardAd, and unlike the one-click broadcast
     * it does not check autoPlayRunning first.
     */
    private void handleClickPlayOther(int position) {
        int size = CommonUtils.sizeOf(items);
        if (size == 0) {
            DebugLogUtil.debug(logTag, "handleClickPlayOther 暂无数据 return!!!");
            return;
        }
        checkRewardAd(new ResultCallback<Boolean>() {
            @Override
            public void call(Boolean allowed) {
                // The activity is re-checked because this callback arrives only after the ad
                // closes.
                if (allowed && CommonUtils.isActivityValid(getActivity())) {
                    List<Integer> startIndexes = new ArrayList<>();
                    if (position == size - 1) {
                        for (int index = 0; index < size - 1; index++) {
                            startIndexes.add(index);
                        }
                    } else {
                        for (int index = position + 1; index < size; index++) {
                            startIndexes.add(index);
                        }
                    }
                    if (startIndexes.isEmpty()) {
                        return;
                    }
                    // Jumps without animation to the first card of the sequence;
                    // startAutoPlaySpeech then also sets the page for each card it plays.
                    binding.bannerView.setCurrentItem(startIndexes.get(0), false);
                    DebugLogUtil.debugFormat(logTag, "handleClickPlayOther 点击【收听其它】播放序列:%s", startIndexes);
                    // Set before the chain starts and cleared only through its callback, so the
                    // global listeners skip interstitials between chained cards.
                    autoPlayRunning = true;
                    startAutoPlaySpeech("收听其它", startIndexes, 0, new ResultCallback<AutoPlayResult>() {
                        @Override
                        public void call(AutoPlayResult o) {
                            autoPlayRunning = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Plays every card from position 0 after the reward check. It refuses to start with no cards
     * or while another chain is marked running, and the click is reported before the ad check.
     */
    private void handleOneClickVoiceBroadcast() {
        if (CommonUtils.isEmpty(items)) {
            DebugLogUtil.debug(logTag, "handleOneClickVoiceBroadcast 暂无数据 return!!!");
            return;
        }
        if (autoPlayRunning) {
            DebugLogUtil.debug(logTag, "handleOneClickVoiceBroadcast 正在运行一键播报 return!!!");
            return;
        }
        EventReporter.onEvent("voice_playall_click");
        checkRewardAd(new ResultCallback<Boolean>() {
            @Override
            public void call(Boolean allowed) {
                if (allowed && CommonUtils.isActivityValid(getActivity())) {
                    List<Integer> startIndexes = new ArrayList<>();
                    for (int index = 0; index < items.size(); index++) {
                        startIndexes.add(index);
                    }
                    binding.bannerView.setCurrentItem(0, false);
                    autoPlayRunning = true;
                    startAutoPlaySpeech("一键播报", startIndexes, 0, new ResultCallback<AutoPlayResult>() {
                        @Override
                        public void call(AutoPlayResult o) {
                            autoPlayRunning = false;
                        }
                    });
                }
            }
        });
    }


    /**
     * The overlay is added on top of rootLayout and blocks input to the page until dismissed. The
     * done flag is written only by dismissGuide, so the guide keeps appearing on end events until
     * the user taps the button.
     */
    private void showGuideIfNeed() {
        boolean guideDone = PreferenceHelper.getBoolean2("voice_broadcast_slide_guide_done", false);
        DebugLogUtil.debugFormat(logTag, "showGuideIfNeed 引导完成[%s]", guideDone);
        if (guideDone) {
            return;
        }
        final VoiceBroadcastSlideGuideBinding guideBinding = VoiceBroadcastSlideGuideBinding.inflate(
                getLayoutInflater(), binding.rootLayout, true
        );
        guideBinding.container.setBlockInput(true);
        // Outlines the button with a 1 dp white stroke, a transparent fill and an
        // Integer.MAX_VALUE corner radius, which fully rounds the ends.
        DrawableCreater.create(getActivity())
                .setStrokeWidth(DensityUtils.dp2px(getActivity(), 1))
                .setStrokeColor(0xFFFFFFFF)
                .setSolidColor(Color.TRANSPARENT)
                .setCornerRadius(Integer.MAX_VALUE)
                .applyTo(guideBinding.btnIGot);
        guideBinding.btnIGot.setOnClickListener(v -> {
            dismissGuide(guideBinding, v);
        });
    }

    private static void dismissGuide(VoiceBroadcastSlideGuideBinding guideBinding, View v) {
        DensityUtils.removeFromParent(guideBinding.getRoot());
        guideBinding.animationView.cancelAnimation();
        // Written synchronously so that the next showGuideIfNeed read already sees it.
        PreferenceHelper.putBooleanSync("voice_broadcast_slide_guide_done", true);
    }

    private void showTtsEngineDialog() {
        new ChooseTextToSpeechEngineDialog(requireActivity()).show();
    }

    /**
     * Calls back TRUE at once when there is no config or isAmam is set. Otherwise it shows a
     * reward video and calls back with the rewarded flag on close, or FALSE on error, with a toast
     * for each failure. onRewarded only logs, so the decision rests on the flag passed to
     * onClosed2.
     */
    private void checkRewardAd(ResultCallback<Boolean> callback) {
        if (AppConfigManager.getInstance().getConfig() == null || AppConfigManager.getInstance().getConfig().isAmam()) {
            ResultCallback.call(callback, Boolean.TRUE);
            return;
        }
        RewardAdWrapper.showRewardAd("voice_broadcast_reward_ad", requireActivity(), "J1123", new RewardAdWrapper.RewardCallback() {
            @Override
            public void onRewarded() {
                DebugLogUtil.log(logTag, "onRewarded()");
            }

            @Override
            public void onClosed2(boolean rewarded) {
                DebugLogUtil.log(logTag, "onClosed() " + rewarded);
                ResultCallback.call(callback, Boolean.valueOf(rewarded));
                if (!rewarded) {
                    Toast.makeText(getActivity(), "未观看完视频，无法播报全部内容", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.showToast(getActivity(), "没有合适的视频内容，请稍后再试", Toast.LENGTH_SHORT);
                ResultCallback.call(callback, Boolean.FALSE);
            }
        });
    }

    /**
     * Plays indexInLists[indexInSequence], then recurses on the next position once that item ends
     * uninterrupted. When not resumed it finishes with a not-completed result.
     */
    private void startAutoPlaySpeech(String reason, List<Integer> indexInLists, int indexInSequence, ResultCallback<AutoPlayResult> callback) {
        // Each step re-checks the resumed state and the activity, because the recursion continues
        // from player callbacks that can arrive after the page paused or closed.
        if (!resumed3) {
            ResultCallback.call(callback, new AutoPlayResult());
            return;
        }
        if (!CommonUtils.isActivityValid(getActivity())) {
            ResultCallback.call(callback, new AutoPlayResult());
            return;
        }
        DebugLogUtil.debugFormat(logTag, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d",
                reason, indexInLists, indexInSequence);
        Integer indexInList;
        // getOrNull gives null past the end of the sequence, which ends the chain with a
        // not-completed result, for example when the sequence is empty.
        if ((indexInList = CommonUtils.getOrNull(indexInLists, indexInSequence)) == null) {
            ResultCallback.call(callback, new AutoPlayResult());
            return;
        }
        // This page change is animated, and since userScrolling is false the pager treats it as a
        // code switch and stops nothing.
        binding.bannerView.setCurrentItem(indexInList);
        ViewHolderData<?> holderData = items.get(indexInList);
        String reqId = holderData.getSpeakReqId();
        // List positions 0 to 2 play the card's prepared voice lines through VoicePlayer; later
        // positions are spoken by the TTS engine with the text lines as fallbacks.
        if (indexInList < 3) {
            VoicePlayer.getInstance().setSource(WeatherApplication.getInstance().getApplicationContext(), holderData.getVoiceLines())
                    .playWithListener(reqId, new VoicePlayer.PlayListener() {
                        @Override
                        public void onStart(String speakId) {

                        }

                        @Override
                        public void onItemStart(int index) {

                        }

                        @Override
                        public void onStop(boolean interrupted, String speakId) {
                            DebugLogUtil.debugFormat(logTag, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d [onAllEnd], interrupted[%s]",
                                    reason, indexInLists, indexInSequence, interrupted);
                            // A natural end either completes the chain at the last sequence slot
                            // or recurses one slot on, while an interruption ends the chain as
                            // completed and interrupted. For sequence [0,1,2], slot 0 ending
                            // starts slot 1, and slot 2 ending yields (true,false).
                            if (!interrupted) {
                                if (indexInSequence == indexInLists.size() - 1) {
                                    // 全部播完
                                    ResultCallback.call(callback, new AutoPlayResult(true, false));
                                } else {
                                    startAutoPlaySpeech(reason, indexInLists, indexInSequence + 1, callback);
                                }
                            } else {
                                ResultCallback.call(callback, new AutoPlayResult(true, true));
                            }
                        }

                        @Override
                        public void onPause(int index) {

                        }
                    });
        } else {
            // The request id doubles as the scene name.
            SpeakParams speakParams = SpeakParams.create().setReqId(reqId)
                    .setFallbacks(holderData.getTextLines())
                    .setScene(reqId);
            TextToSpeechManager.getInstance().startLegacy(speakParams, new OnTTSProgressListenerAdapter() {
                @Override
                public void onDone(@NonNull SpeakItem item, boolean interrupted) {
                    super.onDone(item, interrupted);
                    DebugLogUtil.debugFormat(logTag, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d [onDone], interrupted[%s]",
                            reason, indexInLists, indexInSequence, interrupted);
                    if (!interrupted) {
                        if (indexInSequence == indexInLists.size() - 1) {
                            // 全部播完
                            ResultCallback.call(callback, new AutoPlayResult(true, false));
                        } else {
                            startAutoPlaySpeech(reason, indexInLists, indexInSequence + 1, callback);
                        }
                    } else {
                        ResultCallback.call(callback, new AutoPlayResult(true, true));
                    }
                }

                @Override
                public void onError(@NonNull SpeakItem item, int errno) {
                    super.onError(item, errno);
                    // A TTS error ends the chain with a not-completed result, and error code 2
                    // also opens the engine picker.
                    ResultCallback.call(callback, new AutoPlayResult());
                    if (errno == 2) {
                        showTtsEngineDialog();
                    }
                }
            });
        }
    }

    /**
     * Shows one interstitial after the card at index ends and, once it is closed, plays only the
     * next card as a single-item sequence. For the last card the ad still shows but nothing
     * follows. It returns early when paused, when the config is missing, isAmam is set or no
     * interstitial id exists, and for an index outside items, including -1.
     */
    public void showInterstitialThenPlayNext(int index) {
        if (!resumed3) {
            return;
        }
        DebugLogUtil.debugFormat(logTag, "showInterstitialAdAndAutoPlayNext %d", index);
        CommonConfigBean config = AppConfigManager.getInstance().getConfig();
        if (config == null || config.isAmam() || TextUtils.isEmpty(config.getVoiceInterAdId())) {
            return;
        }
        int size = CommonUtils.sizeOf(items);
        if (index < 0 || index > size - 1) {
            return;
        }
        // Ad width is the screen width minus 30 dp of margin per side; for example 1080 px at
        // density 3 gives 1080 − 180 = 900 px.
        int adWidth = ScreenUtil.getScreenWidth(getActivity()) - DeviceUtils2.dpToPx(getActivity(), 30) * 2;
        interstitialAd.showAd(requireActivity(), "VoiceBroadcast", adWidth, config.getVoiceInterAdId(), new InterstitialAdHelper.AdCloseListener() {
            @Override
            public void onAdClose() {
                DebugLogUtil.debug(logTag, "showInterstitialAdAndAutoPlayNext.onAdClose");
                // size was captured before the ad showed, so getOrNull also guards against items
                // having changed while the ad was open.
                if (index < size - 1) {
                    int nextIndex = index + 1;
                    ViewHolderData<?> holderData = CommonUtils.getOrNull(items, nextIndex);
                    if (holderData != null) {
                        List<Integer> indexInList = CommonUtils.toList(new Integer[]{nextIndex});
                        startAutoPlaySpeech("关闭插屏自动播报下一个", indexInList, 0, new ResultCallback<AutoPlayResult>() {
                            @Override
                            public void call(AutoPlayResult o) {
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void update() {
        scheduleRegionLoad();
        voiceAdapter.notifyDataSetChanged();
    }
}
