/*
 * Shows a vertical pager of weather broadcast cards for one saved region and reads them aloud.
 * onCreate parses the region id from the intent, wires the pager and listeners, then queries the
 * region off the main thread; LoadCardsRunnable fills items through buildCards and triggers
 * autoPlayOnEnterPage. Playback goes through startAutoPlaySpeech, which walks a list of item
 * indexes one at a time using recorded voice lines or TTS, and advances from each finish callback.
 * The shared autoPlaying flag separates full sequences from single-card plays. Full sequences come
 * from one-click and play-other and are gated by a reward ad. When a single-card play finishes,
 * the global listeners turn that finish into an interstitial ad followed by the next card.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.ActivitySmartVoiceBroadcastBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastSlideGuideBinding;
import com.smart.app.jijia.weather.homeweather.HomeWeatherDaoProvider;
import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;
import com.smart.app.jijia.weather.utils.DeviceUtils2;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.voice.broadcast.BackgroundMusicPlayer;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.BackgroundTaskRunner;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.commonlib.util.DrawableCreater;

import ad.wrapper.RewardAdWrapper;
import app.activeupload.EventReporter;
import app.event.NoOpCustomEventListener;
import app.forecast.ForecastVoiceBuilder;
import app.forecast.ViewHolderData;
import app.launch.PreferenceHelper;
import app.tts.SpeakItem;
import app.tts.SpeakParams;
import app.tts.TextToSpeechManager;
import app.tts.TtsListener;
import app.weather.ad.AppConfigManager;
import app.ads2.AdItem;
import reward.NoAdManager;
import weather.broadcast.WeatherContentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SmartVoiceBroadcastActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before initView; LoadCardsRunnable also reaches the pager through it,
     * so it must be set before the region load completes.
     */
    ActivitySmartVoiceBroadcastBinding binding;
    VoiceViewAdapter adapter;
    // 数据源
    List<ViewHolderData<?>> items = new ArrayList<>();
    private BackgroundMusicPlayer musicPlayer;
    private IntentParams mIntentParams;
    /**
     * 是否正在自动播放中
     */
    private boolean autoPlaying = false;

    /**
     * Main-looper handler; LoadCardsRunnable posts the one-second delayed entry auto-play through
     * it.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 进入页面自动播报
     */
    final void autoPlayOnEnterPage() {
        // Nothing to play when buildCards produced no cards (for example a region with empty
        // todayWeather) or when the activity is already finishing.
        if (items.isEmpty() || !CommonUtils2.isActivityAlive(getActivity())) {
            return;
        }
        if (autoPlaying) {// 正在运行一键播报
            DebugLogUtil.log(TAG, "autoPlayWhenEnterPage 正在运行一键播报 return!!!");
            return;
        }
        // Plays only the first card. autoPlaying stays false here, so when that card finishes
        // uninterrupted the global listeners offer the interstitial and then play card 1,
        // continuing card by card.
        Integer startSpeechIndex = 0;
        List<Integer> autoPlayLists = CommonUtils2.asList(new Integer[]{startSpeechIndex});

        MainActivity.voiceInProgress = true;
        startAutoPlaySpeech("进入页面自动播报", autoPlayLists, 0, new ResultCallback<PlayResult>() {
            @Override
            public void call(PlayResult result) {
            }
        });
    }

    /**
     * Speak request ids in a fixed order; buildCards assigns entries 0, 4 and 3 to the today,
     * 15-day and air cards. The global listeners use the whole list to decide which requests drive
     * background music, and onPause stops every id in it.
     */
    static final List<String> SPEAK_ITEMS = CommonUtils2.asList(new String[]{
            "voice_broadcast_today_weather",
            "voice_broadcast_alarm",
            "voice_broadcast_health",
            "voice_broadcast_air",
            "voice_broadcast_15_days",
    });

    /**
     * Linear search over the current cards by speak request id. It returns -1 when no card uses
     * the id, and showInterstitialThenPlayNext treats -1 as out of range and does nothing.
     */
    private int indexOfSpeakItem(String speakItem) {
        for (int i = 0; i < items.size(); i++) {
            ViewHolderData<?> item = items.get(i);
            if (speakItem.equals(item.getSpeakReqId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ad ids handed out by buildAdPlace; onPause, onResume and onDestroy pass this list to
     * JJAdManager so those ads follow the page lifecycle.
     */
    private List<String> adIds = new ArrayList<>();

    /**
     * Returns the native ad slot for one card, or null (no ad on that card). It returns null when
     * NoAdManager's noAd is set, the config is missing or its isAmam() flag is set, no plate
     * config or voice plate list exists, or no entry matches plate. The first voice-plate entry
     * whose plate id equals plate wins.
     */
    private AdItem buildAdPlace(String plate) {
        if (!NoAdManager.getInstance().noAd) {
            if (AppConfigManager.getInstance().getConfig() != null && !AppConfigManager.getInstance().getConfig().isAmam()) {
                PlateAdConfigBean plateAdConfigBean = AppConfigManager.getInstance().getPlateAdConfig();
                if (plateAdConfigBean != null) {
                    List<PlateAdConfigBean.PlateAdCofig> voicePlateAdList = plateAdConfigBean.getVoicePlateAdList();
                    if (!CommonUtils2.isEmpty(voicePlateAdList)) {
                        DebugLogUtil.logf(TAG, "buildAdPlaceBean plate[%s] %s", plate, voicePlateAdList);
                        boolean narrowScreen = false;
                        int screenHeight = ScreenUtil.getScreenHeight(getActivity());
                        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
                        // A height-to-width ratio below 2 forces the img_txt layout. For example,
                        // 1920x1080 gives 1.78 and counts as narrow, while 2340x1080 gives 2.17
                        // and keeps the configured layout.
                        if (screenHeight/(float)screenWidth < 18/9f) {
                            narrowScreen = true;
                        }
                        DebugLogUtil.logf(TAG, "buildAdPlaceBean screenHeight[%d], screenWidth[%d] 小于18:9:%s", screenWidth, screenHeight, narrowScreen);
                        for (PlateAdConfigBean.PlateAdCofig cofig : voicePlateAdList) {
                            if (plate.equals(cofig.getPlateId())) {
                                // Recorded before returning so the lifecycle calls on adIds also
                                // cover this ad.
                                CommonUtils2.add(adIds, cofig.getAdId());
                                return new AdItem(cofig.getAdId(), 2, plate, narrowScreen ? "img_txt" : cofig.getNativeAdLayout(), cofig.getAspectRatio());
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parses the region's stored JSON into at most three cards in this order: today (type 1),
     * 15-day forecast (type 4), air quality (type 5). An empty todayWeather string, or JSON that
     * parses to null, yields an empty list, leaving the page with nothing to play.
     */
    final List<ViewHolderData<?>> buildCards(AddedRegion addedRegion) {
        List<ViewHolderData<?>> list = new ArrayList<>();

        Gson gson = new GsonBuilder().create();

        NowWeather nowWeather = null;
        if (!TextUtils.isEmpty(addedRegion.todayWeather)) {
            nowWeather = gson.fromJson(addedRegion.todayWeather, NowWeather.class);
        }
        if (nowWeather == null) {
            return list;
        }
        // Stays empty when fiftyWeather is empty. The 15-day card is then skipped, while the today
        // and air cards still receive this empty list as their daily forecast.
        List<Weather15DayBean> daysWeatherList = new ArrayList<>();
        if (!TextUtils.isEmpty(addedRegion.fiftyWeather)) {
            List<Weather15DayBean> temp = gson.fromJson(addedRegion.fiftyWeather, new TypeToken<List<Weather15DayBean>>() {
            }.getType());
            if (temp.size() > 0) {
                daysWeatherList.addAll(temp);
            }
        }

        // Position each card records in the list. It advances only after a card is added, so
        // without today data the forecast card takes index 0 and the air card index 1.
        int listIndex = 0;
        if (nowWeather.getToday() != null) {
            ViewHolderData<?> item = new ViewHolderData<>(nowWeather, 1);
            item.setNowWeather(nowWeather);
            item.setDailyForecast(daysWeatherList);
            item.setAddedRegion(addedRegion);
            item.setSpeakReqId(SPEAK_ITEMS.get(0));
            // The today card carries display text lines plus recorded voice lines.
            // startAutoPlaySpeech plays indexes below 3 from the voice lines and speaks higher
            // ones from the text lines.
            item.setTextLines(WeatherContentHelper.buildBroadcastTexts(addedRegion, nowWeather));
            item.setVoiceLines(WeatherContentHelper.buildVoicePlaylist(addedRegion, nowWeather));
            AdItem adPlaceBean = buildAdPlace("today");
            item.setAdPlace(adPlaceBean);
            item.setIndexInList(listIndex);
            list.add(item);

            listIndex++;
        }

        if (!CommonUtils2.isEmpty(daysWeatherList)) {
            ForecastVoiceBuilder forecastVoiceBuilder = new ForecastVoiceBuilder(daysWeatherList);
            ViewHolderData<?> item = new ViewHolderData<>(forecastVoiceBuilder, 4);
            item.setIndexInList(listIndex);
            item.setNowWeather(nowWeather);
            item.setDailyForecast(daysWeatherList);
            item.setAddedRegion(addedRegion);
            AdItem adPlaceBean = buildAdPlace("day15");
            item.setAdPlace(adPlaceBean);
            item.setSpeakReqId(SPEAK_ITEMS.get(4));
            item.setTextLines(forecastVoiceBuilder.getTextLines());
            item.setVoiceLines(forecastVoiceBuilder.getVoiceLines());
            list.add(item);

            listIndex++;
        }

        // The air card needs AQI info that WeatherContentHelper.hasCompleteAqi accepts. It is
        // always added last, so listIndex is not advanced after it.
        if (nowWeather.getAqiInfo() != null && WeatherContentHelper.hasCompleteAqi(nowWeather.getAqiInfo())) {
            ViewHolderData<?> item = new ViewHolderData<>(nowWeather, 5);
            item.setIndexInList(listIndex);
            item.setNowWeather(nowWeather);
            item.setDailyForecast(daysWeatherList);
            item.setAddedRegion(addedRegion);
            AdItem adPlaceBean = buildAdPlace("air");
            item.setAdPlace(adPlaceBean);
            item.setSpeakReqId(SPEAK_ITEMS.get(3));
            item.setTextLines(WeatherContentHelper.buildAqiTexts(nowWeather.getAqiInfo()));
            item.setVoiceLines(WeatherContentHelper.buildAqiVoices(nowWeather.getAqiInfo()));
            list.add(item);
        }

        return list;
    }

    /**
     * 插屏广告
     */
    private InterstitialAdHelper interstitialHelper = new InterstitialAdHelper();
    /**
     * Called by the global finish listeners after a single card ends. It shows the voice
     * interstitial only when the config exists, its isAmam() flag is off, an interstitial ad id is
     * set, and the index lies inside items. After the ad closes, the following card plays; after
     * the last card nothing follows.
     */
    public void showInterstitialThenPlayNext(final int currentIndexInItems) {
        DebugLogUtil.logf(TAG, "showInterstitialAdAndAutoPlayNext %d", currentIndexInItems);

        CommonConfigBean commonConfigBean = AppConfigManager.getInstance().getConfig();
        if (commonConfigBean != null && !commonConfigBean.isAmam()) {
            final String adId = commonConfigBean.getVoiceInterAdId();
            if (!TextUtils.isEmpty(adId)) {
                // The count is captured now; the close callback compares against this value, not
                // against the list size at the moment the ad closes.
                final int itemsCount = CommonUtils2.size(items);
                if (currentIndexInItems >= 0 && currentIndexInItems <= itemsCount - 1) {
                    // The ad width is the screen width less 30dp on each side. For example, a
                    // 1080px screen at density 3 gives 1080 - 2 * 90 = 900px.
                    int containerWidth = ScreenUtil.getScreenWidth(getActivity()) - DeviceUtils2.dpToPx(getActivity(), 30)*2;

                    this.interstitialHelper.showAd(this, "VoiceBroadcast", containerWidth, adId, new InterstitialAdHelper.AdCloseListener() {
                        @Override
                        public void onAdClose() {
                            DebugLogUtil.log(TAG,  "showInterstitialAdAndAutoPlayNext.onAdClose");

                            if (currentIndexInItems < itemsCount - 1) {
                                // 还有下一项
                                int nextItemIndex = currentIndexInItems + 1;
                                ViewHolderData<?> viewHolderData = CommonUtils2.getOrNull(items, nextItemIndex);
                                if (viewHolderData != null) {
                                    // A one-element sequence leaves autoPlaying false. That card's
                                    // finish therefore passes through this method again, chaining
                                    // card to card with an interstitial between each.
                                    List<Integer> autoPlayLists = CommonUtils2.asList(new Integer[]{nextItemIndex});
                                    startAutoPlaySpeech("关闭插屏自动播报下一个", autoPlayLists, 0, new ResultCallback<PlayResult>() {
                                        @Override
                                        public void call(PlayResult result) {
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Overlays the swipe guide on the root layout until its button is tapped. The preference flag
     * stops it from appearing again on later visits. The adapter's end_voice_broadcast and
     * manual_play_end events trigger it.
     */
    private void showGuideIfNeeded() {
        boolean voiceBroadcastSlideGuideDone = PreferenceHelper.getBoolean("voice_broadcast_slide_guide_done", false);
        DebugLogUtil.logf(TAG, "showGuideIfNeed 引导完成[%s]", voiceBroadcastSlideGuideDone);
        if (!voiceBroadcastSlideGuideDone) {
            VoiceBroadcastSlideGuideBinding bind = VoiceBroadcastSlideGuideBinding.inflate(getLayoutInflater(), binding.rootLayout, true);
            bind.container.setBlockInput(true);
            DrawableCreater.create(getActivity())
                    .setStrokeWidth(DensityUtils.dp2px(getActivity(), 1))
                    .setStrokeColor(Color.WHITE)
                    .setSolidColor(Color.TRANSPARENT)
                    .setCornerRadius(Integer.MAX_VALUE)
                    .applyTo(bind.btnIGot);
            bind.btnIGot.setOnClickListener(v -> dismissGuide(bind, v));
        }
    }

    /**
     * Removes the overlay, stops its animation, and stores the done flag that showGuideIfNeeded
     * checks.
     */
    private static void dismissGuide(VoiceBroadcastSlideGuideBinding bind, View v) {
        DensityUtils.removeFromParent(bind.getRoot());
        bind.animationView.cancelAnimation();
        PreferenceHelper.putBoolean("voice_broadcast_slide_guide_done", true);
    }

    /**
     * 点击【收听其它】按钮后，播放序列
     */
    private void handleClickPlayOther(final int currentItemIndex) {
        // After a watched reward ad, builds the sequence of cards after the current one, or, from
        // the last card, every card before it. For example, with 3 cards, index 0 gives [1, 2] and
        // index 2 gives [0, 1]. A single card gives an empty list, so nothing plays.
        final int itemsCount = CommonUtils2.size(items);
        if (itemsCount == 0) {// 列表为空
            DebugLogUtil.log(TAG, "handleClickPlayOther 暂无数据 return!!!");
            return;
        }

        ensureRewardAdWatched(new ResultCallback<Boolean>() {
            @Override
            public void call(Boolean watched) {
                if (watched && CommonUtils2.isActivityAlive(getActivity())) {
                    List<Integer> autoPlayLists = new ArrayList<>();
                    if (currentItemIndex == itemsCount - 1) {
                        // 当前为最后一项，从0开始
                        for (int i = 0; i < itemsCount - 1; i++) {
                            autoPlayLists.add(i);
                        }
                    } else {
                        for (int i = currentItemIndex + 1; i < itemsCount; i++) {
                            autoPlayLists.add(i);
                        }
                    }
                    if (autoPlayLists.isEmpty()) {
                        return;
                    }
                    // Jumps without animation to the sequence's first card. userDragging is false
                    // at this point, so the page listener does not stop any speech.
                    binding.bannerView.setCurrentItem(autoPlayLists.get(0), false);
                    DebugLogUtil.logf(TAG, "handleClickPlayOther 点击【收听其它】播放序列:%s", autoPlayLists);
                    // Marks a full sequence so the global listeners do not also insert an
                    // interstitial and advance. The result callback clears the flag whether the
                    // sequence finished, was interrupted or failed.
                    autoPlaying = true;
                    startAutoPlaySpeech("收听其它", autoPlayLists, 0, new ResultCallback<PlayResult>() {
                        @Override
                        public void call(PlayResult result) {
                            autoPlaying = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * 点击【一键播报】按钮
     */
    private void handleOneClickPlay() {
        // Refuses while items is empty or while another full sequence is running. Otherwise, once
        // the reward ad is watched, it plays every card from index 0 in order.
        if (CommonUtils2.isEmpty(items)) {
            DebugLogUtil.log(TAG, "handleOneClickVoiceBroadcast 暂无数据 return!!!");
            return;
        }
        if (autoPlaying) {// 正在运行一键播报
            DebugLogUtil.log(TAG, "handleOneClickVoiceBroadcast 正在运行一键播报 return!!!");
            return;
        }

        EventReporter.onEvent("voice_playall_click");

        ensureRewardAdWatched(new ResultCallback<Boolean>() {
            @Override
            public void call(Boolean watched) {
                if (watched && CommonUtils2.isActivityAlive(getActivity())) {
                    List<Integer> autoPlayLists = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {
                        autoPlayLists.add(i);
                    }
                    binding.bannerView.setCurrentItem(0, false);
                    autoPlaying = true;
                    startAutoPlaySpeech("一键播报", autoPlayLists, 0, new ResultCallback<PlayResult>() {
                        @Override
                        public void call(PlayResult result) {
                            autoPlaying = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * 确保看完激励视频才能执行后续动作
     */
    private void ensureRewardAdWatched(ResultCallback<Boolean> callback) {
        // Without a config, or with its isAmam() flag set, no ad is shown and the caller proceeds
        // at once with true.
        if (AppConfigManager.getInstance().getConfig() == null || AppConfigManager.getInstance().getConfig().isAmam()) {
            ResultCallback.call(callback, true);
            return;
        }

        final String scene = "voice_broadcast_reward_ad";
        // The outcome comes from onError (false, with a toast) or from onClosed2 (whether the
        // reward was earned). onRewarded only logs.
        RewardAdWrapper.showRewardAd(scene, this, "J1123", new RewardAdWrapper.RewardCallback() {
            @Override
            public void onError(String msg) {
                Toast.makeText(getActivity(), "没有合适的视频内容，请稍后再试", Toast.LENGTH_SHORT).show();
                ResultCallback.call(callback, false);
            }

            @Override
            public void onRewarded() {
                DebugLogUtil.trace(TAG, "onRewarded()");
            }

            @Override
            public void onClosed2(boolean rewarded) {
                DebugLogUtil.trace(TAG, "onClosed() " + rewarded);

                ResultCallback.call(callback, rewarded);
                if (!rewarded) {
                    Toast.makeText(getActivity(), "未观看完视频，无法播报全部内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 自动播报
     *
     * @param playlists 要播放的队列
     * @param position  要播放的位置
     */
    private void startAutoPlaySpeech(String reason,
                                     List<Integer> playlists,
                                     int position,
                                     final ResultCallback<PlayResult> resultCallback) {
        // Each call plays the single entry of playlists at position, and that entry's finish
        // callback calls again with position + 1, so a sequence runs entirely through callbacks.
        // For example, playlists [1, 2] from position 0 plays card 1, then card 2, then reports
        // PlayResult(true, false). A dead activity or a position past the end reports the default
        // PlayResult.
        if (!CommonUtils2.isActivityAlive(getActivity())) {
            ResultCallback.call(resultCallback, new PlayResult());
            return;
        }
        DebugLogUtil.logf(TAG, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d", reason, playlists, position);
        Integer playIndex = CommonUtils2.getOrNull(playlists, position);
        if (playIndex == null) {
            ResultCallback.call(resultCallback, new PlayResult());
            return;
        }

        // This animated scroll is driven by code, so the page listener sees no drag and leaves
        // speech running.
        binding.bannerView.setCurrentItem(playIndex);// 选中当前项
        final ViewHolderData<?> item = items.get(playIndex);
        final String speakReqId = item.getSpeakReqId();
        // Indexes 0 to 2 play the card's recorded voice lines through VoicePlayer. Higher indexes
        // speak the card's text lines through TTS. Both paths tag the request with the card's
        // speak id, so the global listeners and stop calls can match it.
        if (playIndex < 3) {// 注意，这几项是录制的语音串
            VoicePlayer.getInstance().setSource(WeatherApplication.getInstance().getApplicationContext(), item.getVoiceLines())
                    .playWithListener(speakReqId, new VoicePlayer.PlayListener() {
                        @Override
                        public void onStart(String speakItem) {
                        }

                        @Override
                        public void onPause(int pauseTime) {

                        }

                        @Override
                        public void onStop(boolean interrupted, String speakItem) {
                            DebugLogUtil.logf(TAG, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d [onDone], interrupted[%s]", reason, playlists, position, interrupted);
                            // An interruption, such as a swipe or onPause stopping the id, ends
                            // the whole sequence with PlayResult(true, true) instead of advancing.
                            if (!interrupted) {
                                if (position == playlists.size() - 1) {
                                    ResultCallback.call(resultCallback, new PlayResult(true, false));
                                } else {
                                    startAutoPlaySpeech(reason, playlists, position + 1, resultCallback);
                                }
                            } else {
                                ResultCallback.call(resultCallback, new PlayResult(true, true));
                            }
                        }

                        @Override
                        public void onItemStart(int index) {

                        }
                    });
        } else {
            TextToSpeechManager.getInstance().startLegacy(SpeakParams.create()
                    .setReqId(speakReqId)
                    .setFallbacks(item.getTextLines())
                    .setScene(speakReqId), new OnTTSProgressListenerAdapter() {
                @Override
                public void onDone(@NonNull SpeakItem speakItem, boolean interrupted) {
                    super.onDone(speakItem, interrupted);
                    DebugLogUtil.logf(TAG, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d [onDone], interrupted[%s]", reason, playlists, position, interrupted);
                    if (!interrupted) {
                        if (position == playlists.size() - 1) {
                            ResultCallback.call(resultCallback, new PlayResult(true, false));
                        } else {
                            startAutoPlaySpeech(reason, playlists, position + 1, resultCallback);
                        }
                    } else {
                        ResultCallback.call(resultCallback, new PlayResult(true, true));
                    }
                }

                @Override
                public void onError(@NonNull SpeakItem speakItem, int error) {
                    super.onError(speakItem, error);
                    ResultCallback.call(resultCallback, new PlayResult());

                    // Error code 2 also opens the TTS engine picker, after the sequence has
                    // already been reported as ended.
                    if (error == 2) {
                        showEngineChooser();
                    }
                }
            });
        }
    }

    /**
     * Opens the picker only while the activity is in the foreground and not destroyed.
     */
    private void showEngineChooser() {
        if (isPaused() || isDestroyed()) {
            return;
        }
        new ChooseTextToSpeechEngineDialog(this).show();
    }

    private void initView() {
        adapter = new VoiceViewAdapter(this);
        binding.bannerView.setAdapter(adapter);
        binding.bannerView.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        // Tells user swipes apart from code-driven page changes. userDragging is set when a drag
        // starts and cleared when scrolling settles, so only pages selected by a swipe stop the
        // other speech.
        binding.bannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean userDragging = false;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    userDragging = true;
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    userDragging = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                DebugLogUtil.logf(TAG, "onPageSelected %d", position);
                if (userDragging) {
                    DebugLogUtil.d(TAG, "onPageSelected 手动切换");

                    interstitialHelper.cancelLoadAd();// 取消插屏广告的显示

                    // Stops every card except the newly selected one in both VoicePlayer and TTS.
                    // A stop reported as interrupted ends any running sequence.
                    List<String> stopPaths = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (i != position) {
                            stopPaths.add(items.get(i).getSpeakReqId());
                        }
                    }
                    VoicePlayer.getInstance().stopPaths(stopPaths);
                    TextToSpeechManager.getInstance().stopByReqIds(stopPaths, StatsParams.create().withEndReason("swipeAway"));
                } else {
                    DebugLogUtil.d(TAG, "onPageSelected 代码切换");
                }
            }
        });

        binding.broadcastButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // Adapter events: click_play_other carries the card index under the key index.
        // end_voice_broadcast and manual_play_end may show the guide. not_support_speak opens the
        // TTS engine picker.
        adapter.setListener(new NoOpCustomEventListener() {
            @Override
            public void onCustomEvent(String key, Map<String, Object> args) {
                super.onCustomEvent(key, args);
                DebugLogUtil.logf(TAG, "onCustomEvent %s, %s", key, args);
                if ("click_play_other".equals(key)) {
                    handleClickPlayOther((Integer) args.get("index"));
                } else if ("end_voice_broadcast".equals(key)) {
                    showGuideIfNeeded();
                } else if ("manual_play_end".equals(key)) {
                    showGuideIfNeeded();
                } else if ("not_support_speak".equals(key)) {
                    showEngineChooser();
                }
            }
        });
    }

    /**
     * Launch parameters read once in onCreate.
     */
    private static class IntentParams {
        /**
         * 地区ID
         */
        long regionId;

        public static IntentParams parseFromIntent(Intent intent) {
            IntentParams mIntentParams = new IntentParams();
            // The extra defaults to -1. A URI whose voiceRegionId query parameter is numeric
            // overrides it and also reports the widget entry. A missing or non-numeric value
            // throws; the exception is ignored, the extra's id is kept, and the widget report is
            // skipped.
            mIntentParams.regionId = intent.getLongExtra("voiceRegionId", -1);

            Uri data = intent.getData();
            if (data != null) {
                try {
                    mIntentParams.regionId = Long.parseLong(data.getQueryParameter("voiceRegionId"));
                    String widgetId = data.getQueryParameter("voiceWidgetId");
                    NowWeatherWidget.reportEnterApp(widgetId);
                } catch (Exception ignore) {
                }
            }
            return mIntentParams;
        }

        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "regionId=" + regionId +
                    '}';
        }
    }

    /**
     * Global TTS listener. Background music runs while a SPEAK_ITEMS request speaks, and an
     * uninterrupted finish outside a running sequence offers the interstitial and then the next
     * card. Requests with other ids are ignored.
     */
    private TtsListener ttsListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull SpeakItem speakItem, boolean interrupted) {
            super.onDone(speakItem, interrupted);
            String itemSpeakReqId = speakItem.getParams().getReqId();
            if (SPEAK_ITEMS.contains(itemSpeakReqId)) {
                // Background music stops on every finish of a listed id, whether interrupted or
                // not.
                musicPlayer.stop();
                // Only single-card plays chain onward from here; full sequences advance inside
                // startAutoPlaySpeech instead.
                if (!interrupted && !autoPlaying) {
                    int currentIndexInItems = indexOfSpeakItem(itemSpeakReqId);
                    DebugLogUtil.logf(TAG, "%s 播报结束 interrupted[%s], indexInList[%d]", itemSpeakReqId, interrupted, currentIndexInItems);
                    showInterstitialThenPlayNext(currentIndexInItems);
                }
            }
        }

        @Override
        public void onStart(@NonNull SpeakItem speakItem) {
            super.onStart(speakItem);
            final String itemSpeakReqId = speakItem.getParams().getReqId();
            final boolean contains = SPEAK_ITEMS.contains(itemSpeakReqId);
            DebugLogUtil.logf(TAG, "onStart speakItem:%s, contains:%s", speakItem, contains);
            if (contains) {
                musicPlayer.play();
            }
        }
    };

    /**
     * VoicePlayer counterpart of ttsListener with the same rules. Music plays while a listed id
     * speaks, and an uninterrupted finish outside a full sequence offers the interstitial and then
     * the next card.
     */
    private VoicePlayer.PlayListener speakListener = new VoicePlayer.PlayListener() {

        @Override
        public void onStart(String speakItem) {
            final boolean contains = SPEAK_ITEMS.contains(speakItem);
            DebugLogUtil.logf(TAG, "onStart speakItem:%s, contains:%s", speakItem, contains);
            if (contains) {
                musicPlayer.play();
            }
        }

        @Override
        public void onStop(boolean interrupted, String speakItem) {
            if (SPEAK_ITEMS.contains(speakItem)) {
                musicPlayer.stop();
                if (!interrupted && !autoPlaying) {
                    int currentIndexInItems = indexOfSpeakItem(speakItem);
                    DebugLogUtil.logf(TAG, "%s 播报结束 interrupted[%s], indexInList[%d]", speakItem, interrupted, currentIndexInItems);
                    showInterstitialThenPlayNext(currentIndexInItems);
                }
            }
        }

        @Override
        public void onPause(int pausePos) {

        }

        @Override
        public void onItemStart(int i) {

        }
    };

    /**
     * Gives the base activity the root layout as its ad container.
     */
    @Override
    protected ViewGroup getAdContainer() {
        return binding.rootLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();
        setLightStatusBar(false);

        binding = ActivitySmartVoiceBroadcastBinding.inflate(getLayoutInflater());
        DrawableCreater.create(this)
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .setColors(new int[]{0xFF0C8EE3, 0xFF9EE4FE})
                .applyTo(binding.getRoot());
        setContentView(binding.getRoot());
        mIntentParams = IntentParams.parseFromIntent(getIntent());
        DebugLogUtil.logf(TAG, "mIntentParams:%s", mIntentParams);

        // initView must run before the region load, because it creates the adapter that
        // LoadCardsRunnable fills.
        initView();

        // Created before the listeners are registered, since their callbacks call play and stop on
        // it.
        musicPlayer = new BackgroundMusicPlayer(getApplicationContext());
        TextToSpeechManager.getInstance().addGlobalListener(ttsListener);
        VoicePlayer.getInstance().addGlobalListener(speakListener);

        scheduleRegionLoad();
    }

    @Override
    protected void onDestroy() {
        // The TTS and voice managers are shared getInstance() objects, so the listeners are
        // removed here to stop callbacks into this finished activity.
        super.onDestroy();
        adapter.onDestroy();
        JJAdManager.getInstance().onDestroy(adIds, this);
        TextToSpeechManager.getInstance().removeGlobalListener(ttsListener);
        VoicePlayer.getInstance().removeGlobalListener(speakListener);
        musicPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page cancels a pending interstitial and stops every broadcast id. The stop
        // arrives as an interruption, so a running sequence ends rather than continuing in the
        // background.
        interstitialHelper.cancelLoadAd();

        VoicePlayer.getInstance().stopPaths(SPEAK_ITEMS);
        TextToSpeechManager.getInstance().stopByReqIds(SPEAK_ITEMS, new StatsParams().withEndReason("ActivityPause"));
        JJAdManager.getInstance().onPause(adIds, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "voiceBroadcast"));
        JJAdManager.getInstance().onResume(adIds, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started on each onStart; the speech listeners then play and stop it around each listed
        // broadcast.
        musicPlayer.start();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            finish();
        } else if (v == binding.broadcastButton) {
            handleOneClickPlay();
        }
    }

    private void scheduleRegionLoad() {
        // The region query runs off the main thread, and loadRegion posts the UI update back.
        BackgroundTaskRunner.execute(() -> loadRegion());
    }

    private void loadRegion() {
        // Looks up the saved region whose id equals the intent's region id. LoadCardsRunnable then
        // builds the cards from it on the UI thread.
        final AddedRegion addedRegion = (AddedRegion) HomeWeatherDaoProvider.getInstance().getAddedRegionDao().queryBuilder()
                .where(AddedRegionDao.Properties.Id.eq(String.valueOf(mIntentParams.regionId)))
                .build()
                .unique();
        runOnUiThread(new LoadCardsRunnable(this, addedRegion));
    }

    /**
     * Outcome passed to startAutoPlaySpeech callbacks. It is (true, false) when the last entry
     * finished, (true, true) when a stop cut playback short, and the default (false, false) when
     * nothing was played or TTS reported an error.
     */
    public final static class PlayResult {
        boolean finished = false;
        boolean interrupted = false;

        public PlayResult() {
        }

        public PlayResult(boolean finished, boolean interrupted) {
            this.finished = finished;
            this.interrupted = interrupted;
        }
    }
}
