/*
 * Drives one floating panel that shows while text-to-speech plays in selected scenes and stops
 * playback when tapped. The singleton inflates the panel once and registers progressListener with
 * TextToSpeechManager. attachToActivity moves the panel into an activity's container. Each
 * playback is an entry in listeners keyed by scene: play adds one and shows the panel, and stop
 * removes one and hides the panel once none are left. TTS start, done and error events for scenes
 * in sceneNames drive play and stop under the fixed key "tts". A tap runs stopAll unless the
 * handler intercepts it.
 */
package com.smart.system.commonlib.module.tts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ViewHelper;
import com.smart.system.commonlib.databinding.CommonlibVoiceControlBinding;

import java.util.HashMap;
import java.util.List;

import logging.Logger2;
import app.stats.StatsReporter;
import app.tts.SpeakItem;
import app.tts.TextToSpeechManager;
import app.tts.TtsListener;

/**
 * 语音播放控制面板管理器
 */
public class TextToSpeechControlManager implements View.OnClickListener {
    /**
     * Created eagerly when the class loads, so CommonLibConfig.getContext() must already return a
     * usable context at first access.
     */
    private static TextToSpeechControlManager instance = new TextToSpeechControlManager();
    /**
     * Scenes checked by isValidScene and stopped by stopAll; setSceneNames can replace them.
     */
    private List<String> sceneNames = CommonUtils2.asList(new String[]{"news_detail", "news_title", "weather_detail", "weather_entry"});
    /**
     * Mirrors whether the panel is shown, so play and hideView each act only once per show or
     * hide.
     */
    private boolean playing = false;
    /**
     * Values may be null, since progressListener registers null. Only the keys count toward the
     * emptiness check in stop.
     */
    private HashMap<String, PlaybackListener> listeners = new HashMap<>();
    private CommonlibVoiceControlBinding binding;
    private Activity activity;
    @Nullable
    private TTSControlHandler handler;

    public static TextToSpeechControlManager getInstance() {
        return instance;
    }

    private TextToSpeechControlManager() {
        LayoutInflater inflater = LayoutInflater.from(CommonLibConfig.getContext());
        // Inflated without a parent; the root only enters a layout when attachToActivity adds it
        // to a container.
        binding = CommonlibVoiceControlBinding.c(inflater, null, false);
        Logger2.logFormat("TextToSpeechControlManager", "ReadTextManager %s", binding.getRoot());

        binding.o.setOnClickListener(this);
        binding.p.setOnClickListener(this);

        // progressListener is a field initializer, which runs before the constructor body even
        // though it is declared later, so it is non-null here.
        TextToSpeechManager.getInstance().addGlobalListener(progressListener);
    }

    /**
     * 场景
     */
    private boolean isValidScene(String scene) {
        return sceneNames.contains(scene);
    }

    /**
     * 隐藏面板
     */
    private void hideView() {
        // The guard makes repeated hides harmless. INVISIBLE keeps the panel's space in the
        // layout.
        if (playing) {
            playing = false;
            binding.getRoot().setVisibility(View.INVISIBLE);
            binding.o.cancelAnimation();
        }
    }

    /**
     * 绑定到容器中
     *
     * @param parent      父容器
     * @param gravityFlag 位置
     */
    public void attachToActivity(@NonNull Activity activity, ViewGroup parent, Integer gravityFlag) {
        attachToActivityWithHandler(activity, parent, gravityFlag, null);
    }

    public void attachToActivityWithHandler(@NonNull Activity activity, ViewGroup parent, Integer gravityFlag,
        TTSControlHandler handler) {
        Logger2.log("TextToSpeechControlManager", "attachToActivity " + activity + ", mActivity:" + this.activity);
        // Calling again with the same activity changes nothing, not even the handler. A new
        // activity detaches the root from its old parent and adds it full-size (-1 is
        // MATCH_PARENT) with the given gravity.
        if (this.activity != activity) {
            CommonUtils2.removeFromParent(binding.getRoot());
            ViewHelper.addView(parent, binding.getRoot(), new ViewGroup.LayoutParams(-1, -1), gravityFlag);
            this.activity = activity;
            this.handler = handler;
        }
    }

    /**
     * 播放
     *
     * @param playScene 场景
     * @param listener  监听器
     */
    public void play(String playScene, @Nullable PlaybackListener listener) {
        Logger2.logFormat("TextToSpeechControlManager", "play playScene[%s], listener:%s", playScene, listener);
        // A second play for the same scene replaces its listener. The panel is only shown on the
        // change from not playing to playing.
        this.listeners.put(playScene, listener);

        if (!playing) {
            playing = true;
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.o.playAnimation();
        }
    }

    /**
     * 设置场景记录
     * @param sceneNames 场景名称
     */
    public void setSceneNames(List<String> sceneNames) {
        // A null or empty list is ignored. A valid list is kept by reference, not copied.
        if (!CommonUtils2.isNullOrEmpty(sceneNames)) {
            this.sceneNames = sceneNames;
        }
    }

    /**
     * 停止指定场景播放
     *
     * @param playScene 场景
     */
    public void stop(String playScene) {
        Logger2.logFormat("TextToSpeechControlManager", "stop playScene[%s]", playScene);
        this.listeners.remove(playScene);
        // The panel stays up while any other scene key remains in listeners.
        if (listeners.isEmpty()) {
            hideView();
        }
    }

    /**
     * 停止所有场景播放
     */
    public void stopAll() {
        //停止可用场景所有播报
        TextToSpeechManager.getInstance().stopByScenes(sceneNames, StatsParams.create().withEndReason("clickFloatControl"));
        //清理监听器
        for (String playScene : this.listeners.keySet()) {
            // Every registered non-null listener gets onStop before the map is cleared. Playback
            // itself is stopped only for scenes in sceneNames, with the end reason
            // "clickFloatControl".
            PlaybackListener listener = this.listeners.get(playScene);
            if (listener != null) {
                listener.onStop();
            }
        }
        this.listeners.clear();
        //隐藏控制面板
        hideView();
    }

    /**
     * 播报进度监听，按场景显示或隐藏面板
     */
    private TtsListener progressListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull SpeakItem item, boolean interrupted) {
            Logger2.logFormat("TextToSpeechControlManager", "onDone %s interrupted[%s]", item, interrupted);
            // Events from scenes outside sceneNames are ignored. Done and error only remove the
            // "tts" key, so a scene added through play keeps the panel shown.
            if (isValidScene(item.getParams().getScene())) {
                TextToSpeechControlManager.this.stop("tts");
            }
        }

        @Override
        public void onError(@NonNull SpeakItem item, int code) {
            Logger2.logFormat("TextToSpeechControlManager", "onError %s", item);
            if (isValidScene(item.getParams().getScene())) {
                TextToSpeechControlManager.this.stop("tts");
            }
        }

        @Override
        public void onStart(@NonNull SpeakItem item) {
            // Each start in a valid scene calls play("tts") again, which only re-puts the key
            // while already playing, and reports an exposure every time.
            boolean isValidOaidScene = isValidScene(item.getParams().getScene());
            Logger2.logFormat("TextToSpeechControlManager", "onStart1 %s isValidOaidScene[%s], mBinding.getRoot():%s",
                    item, isValidOaidScene, binding.getRoot());
            if (isValidOaidScene) {
                //显示面板
                TextToSpeechControlManager.this.play("tts", null);
                //统计数据
                StatsReporter.reportBroadcastBallExposure(item.getParams().getScene());
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only the two views given this listener in the constructor trigger stopAll.
        if (v == binding.o || v == binding.p) {
            if (handler != null) {
                String playingSceneName = TextToSpeechManager.getInstance().getCurrentScene();
                Logger2.logFormat("TextToSpeechControlManager", "onClick 正在播放的场景%s", playingSceneName);
                // The handler is only asked when one exists and TextToSpeechManager reports a
                // current scene; returning true leaves playback and the panel untouched.
                if (playingSceneName != null && handler.onInterceptClickEvent(playingSceneName)) {
                    return;
                }
            }
            stopAll();
        }
    }

    public interface PlaybackListener {
        /**
         * Only stopAll calls this, once per registered non-null listener.
         */
        void onStop();
    }

    @Keep
    public static class TTSControlHandler {
        public boolean onInterceptClickEvent(String playingScene) {
            // The default false means a panel tap always stops playback unless a subclass
            // overrides this method.
            return false;
        }
    }
}
