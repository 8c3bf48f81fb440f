/*
 * Drives one voice-broadcast card: it wires the card's start and stop views, fills its paragraph
 * list, and shows playback state in the UI. Playback takes one of two paths, chosen by holder
 * type. VoiceTodayViewHolder, Voice15daysViewHolder and VoiceAirViewHolder play the item's voice
 * lines through VoicePlayer. Other holders speak the text lines through TextToSpeechManager. Both
 * paths report back through listeners that bind registers under the item's speak request id, and
 * both toggle the same footer, action and animation views and the same paragraph highlights. bind
 * must run before any click or callback, because they read currentItem and the adapter data, and
 * release unregisters the listeners.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.ui.voiceBroadcast.SpeakTxtAdapter;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoicePlayer;
import com.smart.app.jijia.weather.utils.CollectionUtil;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DisplayUtils;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;

import app.activeupload.EventReporter;
import app.activeupload.StatisticsHelper;
import app.event.CustomEventListener;
import app.forecast.ViewHolderData;
import app.tts.SpeakItem;
import app.tts.SpeakParams;
import app.tts.TextToSpeechManager;
import app.tts.TtsListener;

import java.util.Map;

/**
 * 播放器的控制器，统一处理语音播报的界面状态和点击
 */
public class VoicePlaybackController  implements View.OnClickListener {
    final String logTag; //播放控制日志统一前缀标签
    private final BaseVoiceViewHolder holder;
    private final Context context;

    /**
     * Item last passed to bind, read by click handling and by every playback callback; it stays
     * null until bind runs.
     */
    private ViewHolderData<?> currentItem;
    private SpeakTxtAdapter paragraphAdapter;
    /**
     * Title from the last updatePlayButton call. It is kept so the end-of-playback callbacks can
     * redraw the button without the caller passing the title again.
     */
    private String currentTitle; // 当前按钮标题

    /**1、自定义语音播报器的监听**/
    private VoicePlayer.PlayListener playListener = new VoicePlayer.PlayListener() {
        @Override
        public void onStart(String path) {
            DebugLogUtil.d(holder.getTagName(), "TTS.onStart");
            holder.getFooterView().setVisibility(View.VISIBLE);
            holder.getActionView().setVisibility(View.INVISIBLE);
            LottieAnimationView iconView = holder.getIconView();
            iconView.setVisibility(View.VISIBLE);
            iconView.playAnimation();
        }

        @Override
        public void onPause(int position) {
            // A negative position means no paragraph is current, so there is no highlight to
            // clear.
            if(position < 0){
                return;
            }
            DebugLogUtil.d(holder.getTagName(), "TTS.onDoneParagraph %d", position);
            paragraphAdapter.getItemAt(position).setHighlighted(false);
            paragraphAdapter.notifyItemChanged(position);
        }

        @Override
        public void onStop(boolean interrupted, String path) {
            DebugLogUtil.d(holder.getTagName(), "TTS.onDone");
            // Every row is cleared, not just the last one, because a stop can arrive in the middle
            // of any paragraph.
            for (int i = 0; i < paragraphAdapter.getItemCount(); i++) {
                paragraphAdapter.getItemAt(i).setHighlighted(false);
                paragraphAdapter.notifyItemChanged(i);
            }
            // RecyclerView滚动到顶部
            CollectionUtil.scrollToPosition(holder.getListView(), 0);
            holder.getFooterView().setVisibility(View.GONE);
            holder.getActionView().setVisibility(View.VISIBLE);
            LottieAnimationView iconView = holder.getIconView();
            iconView.setVisibility(View.GONE);
            iconView.cancelAnimation();
            // An interrupted stop leaves the button alone; only a run that reaches the end marks
            // the item played, which switches the button to the replay label.
            if (!interrupted) {
                currentItem.setPlayedOnce(true);
                updatePlayButton(currentItem, currentTitle);
            }
            CustomEventListener eventListener = holder.getListener();
            // On this path the flag is the literal true, so manual_play_end is sent whenever the
            // holder has a listener.
            Boolean isManualPlay = true;
            if (isManualPlay != null && isManualPlay && eventListener != null) {
                eventListener.onCustomEvent("manual_play_end", null);
            }
        }

        @Override
        public void onItemStart(int position) {
            DebugLogUtil.d(holder.getTagName(), "TTS.onStartParagraph %d", position);
            paragraphAdapter.getItemAt(position).setHighlighted(true);
            paragraphAdapter.notifyItemChanged(position);

            // The list stays at the top for paragraphs 0 and 1 and after that scrolls to two rows
            // past the current one; for example, paragraph 1 gives 0 and paragraph 3 gives 5.
            int scrollPosition = 0;
            final int location = 2;
            if (position >= location) {
                scrollPosition = position + location;
            }
            CollectionUtil.scrollToPosition(holder.getListView(), scrollPosition);
        }
    };

    /**2、TTS 播报的监听**/
    private TtsListener ttsListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull SpeakItem speakItem, boolean interrupted) {
            super.onDone(speakItem, interrupted);
            DebugLogUtil.d(holder.getTagName(), "TTS.onDone");
            // RecyclerView滚动到顶部
            CollectionUtil.scrollToPosition(holder.getListView(), 0);
            holder.getFooterView().setVisibility(View.GONE);
            holder.getActionView().setVisibility(View.VISIBLE);
            LottieAnimationView iconView = holder.getIconView();
            iconView.setVisibility(View.GONE);
            iconView.cancelAnimation();
            if (!interrupted) {
                currentItem.setPlayedOnce(true);
                updatePlayButton(currentItem, currentTitle);
            }
            CustomEventListener eventListener = holder.getListener();
            // Here manual play is read from the manual_play extra that onClick sets on its
            // SpeakParams; if the extra is missing, it counts as not manual and no event is sent.
            Boolean isManualPlay = (Boolean) speakItem.getParams().getExtra("manual_play");
            if (isManualPlay != null && isManualPlay && eventListener != null) {
                eventListener.onCustomEvent("manual_play_end", null);
            }
        }

        @Override
        public void onDoneParagraph(@NonNull SpeakItem speakItem, int paragraphIndex, String text, boolean interrupted) {
            super.onDoneParagraph(speakItem, paragraphIndex, text, interrupted);
            DebugLogUtil.d(holder.getTagName(), "TTS.onDoneParagraph %d, %s", paragraphIndex, text);
            paragraphAdapter.getItemAt(paragraphIndex).setHighlighted(false);
            paragraphAdapter.notifyItemChanged(paragraphIndex);
        }

        @Override
        public void onError(@NonNull SpeakItem speakItem, int error) {
            super.onError(speakItem, error);
            DebugLogUtil.d(holder.getTagName(), "TTS.onError");
            // On error only the panels switch back; the played flag and the button text stay as
            // they were.
            holder.getFooterView().setVisibility(View.GONE);
            holder.getActionView().setVisibility(View.VISIBLE);
        }

        @Override
        public void onStart(@NonNull SpeakItem speakItem) {
            super.onStart(speakItem);
            DebugLogUtil.d(holder.getTagName(), "TTS.onStart");
            holder.getFooterView().setVisibility(View.VISIBLE);
            holder.getActionView().setVisibility(View.INVISIBLE);
            LottieAnimationView iconView = holder.getIconView();
            iconView.setVisibility(View.VISIBLE);
            iconView.playAnimation();
        }

        @Override
        public void onStartParagraph(@NonNull SpeakItem speakItem, int paragraphIndex, String text) {
            super.onStartParagraph(speakItem, paragraphIndex, text);
            DebugLogUtil.d(holder.getTagName(), "TTS.onStartParagraph %d, %s", paragraphIndex, text);
            paragraphAdapter.getItemAt(paragraphIndex).setHighlighted(true);
            paragraphAdapter.notifyItemChanged(paragraphIndex);
            int scrollPosition = 0;
            final int location = 2;
            if (paragraphIndex >= location) {
                scrollPosition = paragraphIndex + location;
            }
            CollectionUtil.scrollToPosition(holder.getListView(), scrollPosition);
        }
    };

    /**
     * The holder's content, header and list views must already exist, because they are read here
     * to attach click listeners and the adapter.
     */
    public VoicePlaybackController(BaseVoiceViewHolder holder) {
        this.logTag = holder.getTagName();
        this.holder = holder;
        this.context = holder.getContext();

        holder.getContentView().setOnClickListener(this);
        holder.getHeaderView().setOnClickListener(this);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        paragraphAdapter = new SpeakTxtAdapter(context);
        holder.getListView().setAdapter(paragraphAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        paragraphAdapter.setRecyclerView(holder.getListView());
        holder.getListView().setLayoutManager(layoutManager);
        holder.getListView().setDisableTouchEvent(true);
        // With no item animator, each notifyItemChanged from a highlight change redraws the row in
        // place instead of running the default change animation.
        holder.getListView().setItemAnimator(null);
    }

    private void reportEvent(String event, Map<String, Object> map) {
        CustomEventListener eventListener = holder.getListener();
        if (eventListener != null) {
            eventListener.onCustomEvent(event, map);
        }
    }



    /**
     * Maps a speak request id to the modelName value sent with analytics events; an unknown id
     * gives null, which is passed on unchanged.
     */
    private String mapModelName(String ttsScene){
        switch (ttsScene){
            case "voice_broadcast_today_weather":
                return "todayWeather";
            case "voice_broadcast_alarm":
                return "warning";
            case "voice_broadcast_health":
                return "feelTemp";
            case "voice_broadcast_air":
                return "airQuality";
            case "voice_broadcast_15_days":
                return "15DayWeather ";
        }
        return null;
    }

    /**
     * Builds one unhighlighted row per text line and then highlights row 0, so the item must have
     * at least one text line. Both listeners are registered under the item's request id, and that
     * id is also the key release uses.
     */
    public void bind(ViewHolderData<?> item, int position) {
        currentItem = item;
        String ttsScene = item.getSpeakReqId();
        EventReporter.onEvent(WeatherApplication.getInstance(), "voive_model_exp",new DataMap().putString("modelName",mapModelName(ttsScene)));
        TextToSpeechManager.getInstance().addListenerByScene(item.getSpeakReqId(), ttsListener);

        paragraphAdapter.setData(CommonUtils2.mapList(item.getTextLines(), new DisplayUtils<String, SpeakTxtAdapter.SpeakTxtItem>() {
            @Override
            public SpeakTxtAdapter.SpeakTxtItem apply(String string) {
                return new SpeakTxtAdapter.SpeakTxtItem(string, false);
            }
        }));
        // 第一行字高亮处理
        ((SpeakTxtAdapter.SpeakTxtItem) paragraphAdapter.getData().get(0)).setHighlighted(true);

        VoicePlayer.getInstance().addListener(item.getSpeakReqId(), playListener);
    }

    /**
     * Unregisters only under the current item's request id, and does nothing if bind never ran.
     */
    public void release() {
        if (currentItem != null) {
            TextToSpeechManager.getInstance().removeListenerByScene(currentItem.getSpeakReqId(), ttsListener);
            VoicePlayer.getInstance().removeListener(currentItem.getSpeakReqId(), playListener);
        }
    }

    /**
     * Once the item has played, shows the replay label and logs a replay-exposure event each time
     * this runs, but only if an item is bound; otherwise shows the given title.
     */
    public void updatePlayButton(ViewHolderData<?> item, String title) {
        currentTitle = title;
        if (item.isPlayedOnce()) {
            holder.getValueView().setText("重播");
           if(null!=currentItem){
               String ttsScene = currentItem.getSpeakReqId();
               EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp",new DataMap().putString("modelName",mapModelName(ttsScene)));
           }

        } else {
            holder.getValueView().setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        // The content view starts playback and the header view stops it; both branches need bind
        // to have run.
        if (view == holder.getContentView()) {
            // These three holder types play the item's voice lines through VoicePlayer; all others
            // go through text to speech.
            if (holder instanceof VoiceTodayViewHolder || holder instanceof Voice15daysViewHolder || holder instanceof VoiceAirViewHolder) {
                VoicePlayer.getInstance().setSource(context, currentItem.getVoiceLines()).play(currentItem.getSpeakReqId());
            }else{
                final String ttsScene = currentItem.getSpeakReqId();
                // The request id and the scene share the value under which bind registered
                // ttsListener, so that listener receives this run's progress events.
                SpeakParams builder = SpeakParams.create()
                        .setReqId(ttsScene)
                        .setFallbacks(currentItem.getTextLines())
                        .setScene(ttsScene) //保持reqId与Scene一致
                        .putExtra("manual_play", Boolean.TRUE)
                        .addStatsParams(new StatsParams().withAction(false));

                // Progress updates go to ttsListener; this inline listener only turns error code 2
                // into a not_support_speak event.
                TextToSpeechManager.getInstance().startLegacy(builder, new OnTTSProgressListenerAdapter(){
                    @Override
                    public void onError(@NonNull SpeakItem speakItem, int error) {
                        super.onError(speakItem, error);
                        // 2：当前设备不支持语音播报
                        if(error == 2){
                            reportEvent("not_support_speak", null);
                        }
                    }
                });

                // The click is labelled replay if the item already finished or was stopped, and
                // start otherwise.
                StatisticsHelper.onVoicePlayKeyClick(currentItem.isPlayedOnce() ? "replay" : "start",mapModelName(ttsScene));
            }

        } else if (view == holder.getHeaderView()) {
            DebugLogUtil.d(logTag, "点击停止播报");
            // Stopping marks the item played right away, so the button shows the replay label
            // without waiting for a stop callback.
            if (holder instanceof VoiceTodayViewHolder || holder instanceof Voice15daysViewHolder || holder instanceof VoiceAirViewHolder) {
                VoicePlayer.getInstance().stopPath(currentItem.getSpeakReqId());
                reportEvent("end_voice_broadcast", null);
                currentItem.setPlayedOnce(true);
                updatePlayButton(currentItem, currentTitle);
            } else {
                String ttsScene = currentItem.getSpeakReqId();
                TextToSpeechManager.getInstance().stopByReqId(ttsScene, StatsParams.create().withEndReason("clickCancel"));
                StatisticsHelper.onVoicePlayKeyClick("stop",mapModelName(ttsScene));
                reportEvent("end_voice_broadcast", null);
                currentItem.setPlayedOnce(true);
                updatePlayButton(currentItem, currentTitle);
            }
        }
    }
}
