/*
 * Wraps the Android TextToSpeech engine as a single shared instance that speaks text in segments
 * and reports progress to several kinds of listener. init creates the engine, and onTtsInit or
 * onTtsInitForRequest records the outcome in initStatus. start splits the text, gives each segment
 * a consecutive integer utterance id, queues the segments and appends a SpeakItem to activeTasks.
 * Engine callbacks are moved to the main thread, where the owning task is found by its numeric id
 * and the result is passed to the request's dispatcher, the global listeners and the scene
 * listeners. The stop methods act only on the last task in activeTasks.
 */
package app.tts;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.stats.AppError;
import app.stats.ErrorCodes;
import app.stats.StatsReporter;
import logging.Logger2;
import com.smart.app.jijia.weather.utils.ToastUtils;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TextToSpeechManager {

    /**
     * Holder idiom: the JVM builds INSTANCE when getInstance first touches this class, so creation
     * is lazy and happens once without explicit locking.
     */
    private static final class InstanceHolder {
        private static final TextToSpeechManager INSTANCE = new TextToSpeechManager();
    }

    private Application application;
    private TextToSpeech tts;
    /**
     * 当前正在进行的播报
     */
    private ArrayList<SpeakItem> activeTasks = new ArrayList<>();
    /**
     * 系统级别的回调
     */
    private List<TtsListener> listeners = new ArrayList<>();
    /**
     * 按场景存放的回调
     */
    private HashMap<String, List<TtsListener>> listenersByScene = new HashMap<>();
    /**
     * Stays null until init or startWithInit sets it, so the audio focus and volume helpers do
     * nothing before then.
     */
    @Nullable
    private AudioManager audioManager;

    private TextToSpeechManager() {
    }

    /**
     * 最近一次分配的 utteranceId 序号
     */
    private int utteranceSeq = 0;
    /**
     * Bound to the main looper; used to move engine callbacks to the main thread and to run
     * delayed start timeout checks there.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 初始化状态：0 未初始化，1 成功，-1 失败，-2 不支持中文
     */
    private int initStatus = 0;
    /**
     * 是否播报开始过
     */
    private boolean hasStarted = false;

    public static TextToSpeechManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取当前正在播报的任务
     */
    @Nullable
    private SpeakItem getCurrentTask() {
        // The most recently added task counts as current, even when older tasks are still in the
        // list waiting for their callbacks.
        return CommonUtils2.getOrNull(activeTasks, activeTasks.size() - 1);
    }

    /**
     * Engine construction callback used by init. Status -1 means the engine failed and -2 means
     * Chinese is unavailable. The progress listener is attached only on success, so a failed
     * engine never delivers utterance callbacks here.
     */
    private void onTtsInit(int status) {
        Logger2.logf("TextToSpeechManager", "initTextToSpeech status[%d]", status);
        if (status != TextToSpeech.SUCCESS) {
            //初始化异常
            initStatus = -1;
            return;
        }

        // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE are accepted; every other result,
        // including the variant level and the missing or unsupported codes, sets status -2.
        int result = tts.setLanguage(Locale.CHINESE);
        Logger2.logf("TextToSpeechManager", "initTextToSpeech setLanguage result[%d]", result);
        // 判断是否支持下列语言
        if (result != TextToSpeech.LANG_AVAILABLE
                && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            initStatus = -2;
            return;
        }
        initStatus = 1;
        // 0.75 is slower than the engine's normal rate of 1.0.
        tts.setSpeechRate(0.75F);

        tts.setOnUtteranceProgressListener(progressListener);
    }

    /**
     * Same steps as onTtsInit, but every branch then replays the request that startWithInit held
     * back. A failed init reaches the caller as onError from start. start gets the Application as
     * context, so the Activity-only engine dialog is never shown from this path.
     */
    private void onTtsInitForRequest(SpeakParams params, TtsListener listener, int status) {
        Logger2.logf("TextToSpeechManager", "initTextToSpeech status[%d]", status);
        if (status != TextToSpeech.SUCCESS) {
            initStatus = -1;
            start(application, params, listener);
            return;
        }

        int result = tts.setLanguage(Locale.CHINESE);
        Logger2.logf("TextToSpeechManager", "initTextToSpeech setLanguage result[%d]", result);
        // 判断是否支持下列语言
        if (result != TextToSpeech.LANG_AVAILABLE
                && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            initStatus = -2;
            start(application, params, listener);
            return;
        }
        initStatus = 1;
        tts.setSpeechRate(0.75F);

        tts.setOnUtteranceProgressListener(progressListener);
        start(application, params, listener);
    }

    /**
     * The engine calls these methods on its own thread. Each one posts the real handling to the
     * main thread, so activeTasks and the listener lists are only changed there.
     */
    private final UtteranceProgressListener progressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            Logger2.logf("TextToSpeechManager", "回调函数==onStart== utteranceId[%s] ", utteranceId);
            runOnMainThread(() -> dispatchStart(utteranceId));
        }

        @Override
        public void onDone(String utteranceId) {
            Logger2.logf("TextToSpeechManager", "回调函数==onDone== utteranceId[%s] ", utteranceId);
            runOnMainThread(() -> dispatchDone(utteranceId));
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            super.onStop(utteranceId, interrupted);
            Logger2.logf("TextToSpeechManager", "回调函数==onStop== utteranceId[%s], interrupted[%s]", utteranceId, interrupted);
            runOnMainThread(() -> dispatchStop(utteranceId, interrupted));
        }

        // Required abstract override. Errors are handled by the two-argument overload below, whose
        // super call ends up in this empty body.
        @Override
        @Deprecated
        public void onError(String utteranceId) {

        }

        @Override
        public void onError(String utteranceId, int errorCode) {
            super.onError(utteranceId, errorCode);
            Logger2.logf("TextToSpeechManager", "回调函数==onError== utteranceId[%s], interrupted[%d]", utteranceId, errorCode);
            runOnMainThread(() -> dispatchError(utteranceId, errorCode));
        }

        private void dispatchStart(String utteranceId) {
            handleOnStart(utteranceId);
        }

        private void dispatchDone(String utteranceId) {
            handleOnDone(utteranceId);
        }

        private void dispatchStop(String utteranceId, boolean interrupted) {
            handleOnStop(utteranceId, interrupted);
        }

        private void dispatchError(String utteranceId, int errorCode) {
            handleOnError(utteranceId, errorCode);
        }
    };

    /**
     * The system may call this off the main thread, so the handling is moved to the main thread
     * like the utterance callbacks.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(final int focusChange) {
            Logger2.logf("TextToSpeechManager", "onAudioFocusChange %s", CommonUtils2.audioFocusToString(focusChange));
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onAudioFocusChanged(focusChange);
                }
            });
        }
    };

    /**
     * Runs inline when already on the main thread; otherwise it posts, and posted callbacks keep
     * the order in which the engine raised them.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    private void onAudioFocusChanged(int focusChange) {
        // Only permanent and transient loss stop speech; AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK and
        // gain events leave it playing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            //失去焦点时，需要停止语音播报
            stopAll(StatsParams.create().withEndReason("audioFocusLoss"));
        }
    }

    private void showChooseEngineDialog(Context context) {
        Logger2.logf("TextToSpeechManager", "showChooseTextToSpeechEngineDialog %s", context);
        // The dialog needs an Activity, so a null, Application or service context shows nothing.
        if (context instanceof Activity) {
            TtsDialogs.showEngineUnsupportedDialog((Activity) context);
        }
    }

    /**
     * 按每段最多 200 个字符切分文本
     */
    private List<String> splitText(String speakStr) {
        // Empty or null input gives an empty list, which start treats as invalid text. The split
        // is by character count, not sentence. Example: 450 characters after trimming give chunks
        // [0,200), [200,400) and [400,450). Each chunk is trimmed again, and chunks that become
        // blank are dropped.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(speakStr)) {
            String s = speakStr.trim();
            for (int i = 0; i < s.length(); i += 200) {
                String b = s.length() > (i + 200) ? s.substring(i, i + 200) : s.substring(i);
                String trim = b.trim();
                if (!TextUtils.isEmpty(trim)) {
                    list.add(trim);
                }
            }
        }
        return list;
    }

    @MainThread
    private void handleOnDone(String utteranceId) {
        // Order matters: the paragraph-done notice comes first, then markDone, then the whole-task
        // completion check. Listeners therefore always see the last paragraph finish before the
        // task finishes.
        SpeakItem item = findTaskByUtterance(utteranceId);
        Logger2.logf("TextToSpeechManager", "==handleOnDone== [%s] key:%s", utteranceId, item);
        if (item == null) {
            return;
        }
        SpeakSegment segment = item.findSegment(utteranceId);
        SpeakParams params = item.getParams();
        TtsListenerDispatcher dispatcher = item.listener;
        // Scene listeners are looked up with the request's params reqId as the key.
        List<TtsListener> finalSceneListener = listenersByScene.get(item.getParams().getReqId());

        if (segment != null) {
            if (dispatcher != null) {
                dispatcher.notifyDoneParagraph(item, segment.getRangeId(), segment.getText(), false);
            }
            //句子播放完成
            if (!CommonUtils2.isEmpty(finalSceneListener)) {
                for (int i = 0; i < finalSceneListener.size(); i++) {
                    TtsListener l = finalSceneListener.get(i);
                    l.onDoneParagraph(item, segment.getRangeId(), segment.getText(), false);
                }
            }
        }
        item.markDone(utteranceId);
        // Segments are queued in ascending id order, so the whole task counts as finished only
        // when the highest id finishes normally.
        if (item.isLastId(utteranceId)) {
            //全部播放完成
            if (dispatcher != null) {
                dispatcher.markDone(item, false);
            }
            List<TtsListener> finalGlobalListener = this.listeners;
            for (int i = 0; i < finalGlobalListener.size(); i++) {
                TtsListener l = finalGlobalListener.get(i);
                l.onDone(item, false);
            }
            if (!CommonUtils2.isEmpty(finalSceneListener)) {
                for (int i = 0; i < finalSceneListener.size(); i++) {
                    TtsListener l = finalSceneListener.get(i);
                    l.onDone(item, false);
                }
            }
            // Duration is measured on the elapsedRealtime clock from the item's start time. It is
            // reported with the stopped flag set to false.
            long costTime = SystemClock.elapsedRealtime() - item.getStartTime();
            StatsReporter.reportTtsEnd(application, params.getScene(), false, costTime, item.getRangeCount(), params.getStatsParams());
            // Once removed, any later callback for this task's ids finds no task in
            // findTaskByUtterance and is ignored.
            activeTasks.remove(item);
            item.resetListeners();
            abandonAudioFocus();
        }
    }

    @MainThread
    private void handleOnError(String utteranceId, int errorCode) {
        SpeakItem item = findTaskByUtterance(utteranceId);
        Logger2.logf("TextToSpeechManager", "==handleOnError== [%s], %s errorCode[%d]", utteranceId, item, errorCode);
        if (item == null) {
            return;
        }
        TtsListenerDispatcher dispatcher = item.listener;
        List<TtsListener> finalSceneListener = listenersByScene.get(item.getParams().getReqId());

        if (dispatcher != null) {
            dispatcher.markError(item, errorCode);
        }
        List<TtsListener> finalGlobalListener = this.listeners;
        for (int i = 0; i < finalGlobalListener.size(); i++) {
            TtsListener l = finalGlobalListener.get(i);
            l.onError(item, errorCode);
        }
        if (!CommonUtils2.isEmpty(finalSceneListener)) {
            for (int j = 0; j < finalSceneListener.size(); j++) {
                TtsListener l = finalSceneListener.get(j);
                l.onError(item, errorCode);
            }
        }
        activeTasks.remove(item);
        item.resetListeners();
        abandonAudioFocus();
    }

    @MainThread
    private void handleOnStart(String utteranceId) {
        // Set before the task lookup, so any engine start, even for an unknown id, lengthens later
        // start timeouts in start.
        hasStarted = true;
        SpeakItem item = findTaskByUtterance(utteranceId);
        Logger2.logf("TextToSpeechManager", "==handleOnStart== [%s], key:%s, %s", utteranceId, item, activeTasks);
        if (item == null) {
            return;
        }
        SpeakSegment segment = item.findSegment(utteranceId);
        Logger2.logf("TextToSpeechManager", "==handleOnStart== paragraph: %s", segment);
        SpeakParams params = item.getParams();
        List<TtsListener> finalSceneListener = listenersByScene.get(item.getParams().getReqId());
        TtsListenerDispatcher dispatcher = item.listener;

        item.markStarted(utteranceId);
        // Task-level start work (listeners, stats, low-volume toast) runs only for the first
        // segment. The paragraph-start notice below runs for every segment, including the first.
        if (item.isFirstId(utteranceId)) {
            Logger2.logf("TextToSpeechManager", "==handleOnStart== 是首个语音 adapter:%s, mListenerByScenes[%d]", dispatcher, listeners.size());
            if (dispatcher != null) {
                dispatcher.markStarted(item);
            }
            List<TtsListener> finalGlobalListener = this.listeners;
            for (int i = 0; i < finalGlobalListener.size(); i++) {
                TtsListener l = finalGlobalListener.get(i);
                l.onStart(item);
            }
            if (!CommonUtils2.isEmpty(finalSceneListener)) {
                for (int i = 0; i < finalSceneListener.size(); i++) {
                    TtsListener l = finalSceneListener.get(i);
                    l.onStart(item);
                }
            }
            StatsReporter.reportTtsStart(application, params.getScene(), item.getRangeCount(), params.getStatsParams());
            warnLowVolume();
        }
        if (segment != null) {
            if (dispatcher != null) {
                dispatcher.notifyStartParagraph(item, segment.getRangeId(), segment.getText());
            }
            //句子开始播放
            if (!CommonUtils2.isEmpty(finalSceneListener)) {
                for (int j = 0; j < finalSceneListener.size(); j++) {
                    TtsListener l = finalSceneListener.get(j);
                    l.onStartParagraph(item, segment.getRangeId(), segment.getText());
                }
            }
        }
    }

    @MainThread
    private void handleOnStop(String utteranceId, boolean interrupted) {
        SpeakItem item = findTaskByUtterance(utteranceId);
        Logger2.logf("TextToSpeechManager", "==handleOnStop== [%s], %s interrupted[%s]", utteranceId, item, interrupted);
        if (item == null) {
            return;
        }
        SpeakSegment segment = item.findSegment(utteranceId);
        SpeakParams params = item.getParams();
        TtsListenerDispatcher dispatcher = item.listener;
        List<TtsListener> finalSceneListener = listenersByScene.get(item.getParams().getReqId());

        if (segment != null) {
            if (dispatcher != null) {
                dispatcher.notifyDoneParagraph(item, segment.getRangeId(), segment.getText(), true);
            }
            //句子播放完成
            if (!CommonUtils2.isEmpty(finalSceneListener)) {
                for (int i = 0; i < finalSceneListener.size(); i++) {
                    TtsListener l = finalSceneListener.get(i);
                    l.onDoneParagraph(item, segment.getRangeId(), segment.getText(), true);
                }
            }
        }
        item.markStopped(utteranceId, interrupted);
        // Uses isAllDone instead of isLastId because a stop can arrive for any segment, not only
        // the last one.
        if (item.isAllDone()) {
            Logger2.log("TextToSpeechManager", "==handleOnStop== 分段播报全部结束");
            //全部播放完成
            if (dispatcher != null) {
                dispatcher.markDone(item, true);
            }
            List<TtsListener> finalGlobalListener = this.listeners;
            for (int i = 0; i < finalGlobalListener.size(); i++) {
                TtsListener l = finalGlobalListener.get(i);
                l.onDone(item, true);
            }
            if (!CommonUtils2.isEmpty(finalSceneListener)) {
                for (int i = 0; i < finalSceneListener.size(); i++) {
                    TtsListener l = finalSceneListener.get(i);
                    l.onDone(item, true);
                }
            }
            long costTime = SystemClock.elapsedRealtime() - item.getStartTime();
            // Reported like a normal end, but with the stopped flag true. The end reason attached
            // by the stop methods travels in the stats params.
            StatsReporter.reportTtsEnd(application, params.getScene(), true, costTime, item.getRangeCount(), params.getStatsParams());
            activeTasks.remove(item);
            item.resetListeners();
            abandonAudioFocus();
        }
    }

    /**
     * 通过字符串合成语音
     *
     * @return 播放任务的 UtteranceId
     */
    public synchronized String start(Context context, @NonNull SpeakParams params, @Nullable TtsListener l) {
        // Requests are checked in this order: engine missing, then init not successful, then no
        // usable text, then lower priority than the current task. Each failure returns null and
        // gives the listener a placeholder item with codes 1, 1, 3 or 4.
        Logger2.logf("TextToSpeechManager", "==start== 参数：%s,  初始化结果[%s]", params, initStatus);
        if (Logger2.DEBUG) {
            Log.d("CommonLib", Log.getStackTraceString(new Throwable("TextToSpeechManager.start")));
        }
        // tts is null only when neither init nor startWithInit has run.
        if (tts == null) {
            Logger2.log("TextToSpeechManager", "==start== 初始化异常, 回调[onError], 确认是否忘了在 Application 里初始化 TextToSpeechManager!");
            if (l != null) {
                l.onError(new SpeakItem(params, "", 0, 0, null, null), 1);
            }
            StatsReporter.reportTtsStartWithResult(application, params.getScene(), 0, params.getStatsParams(), ErrorCodes.TTS_NOT_INITIALIZED);
            return null;
        } else if (initStatus != 1) {
            Logger2.log("TextToSpeechManager", "==start== 初始化异常, 回调[onError], 可能是引擎不支持");
            if (l != null) {
                l.onError(new SpeakItem(params, "", 0, 0, null, null), 1);
            }
            AppError error;
            // Status 0 means the engine has not yet answered init, so it is reported as no reply.
            switch (initStatus) {
                case -1:
                    error = ErrorCodes.TTS_INITIALIZATION_FAILED;
                    break;
                case -2:
                    error = ErrorCodes.TTS_NOT_SUPPORT_CHINESE;
                    break;
                default:
                    error = ErrorCodes.TTS_INIT_NO_REPLY;
            }
            StatsReporter.reportTtsStartWithResult(application, params.getScene(), 0, params.getStatsParams(), error);
            if (params.isGoSettingsWhenError()) {
                // Posted so the dialog opens after start has returned.
                mainHandler.post(() -> showEngineDialogOnError(context));
            }
            return null;
        }

        List<String> list;
        // speakStr takes precedence. The fallbacks are used only when it is empty, and they are
        // not split, so each fallback entry becomes one segment as it is.
        if (!TextUtils.isEmpty(params.getSpeakStr())) {
            list = splitText(params.getSpeakStr());
        } else {
            list = params.getFallbacks();
        }
        if (CommonUtils2.isEmpty(list)) {
            Logger2.log("TextToSpeechManager", "==start== 本次要播报的文本无效, 回调[onError]");
            if (l != null) {
                l.onError(new SpeakItem(params, "", 0, 0, null, null), 3);
            }
            return null;
        }

        SpeakItem item = getCurrentTask();
        if (item != null) {
            // An equal priority replaces the current task; force ignores priority. The old task is
            // not removed here. The new task is appended, so it becomes current, and the old one
            // leaves the list only through its own callbacks.
            if (!params.isForce() && params.getPriority() < item.getParams().getPriority()) {
                Logger2.logf("TextToSpeechManager", "==start== 本次要播报的优先级低于正在播报的，因此不能播报, 回调[onError], 正在播报的... %s", item);
                if (l != null) {
                    l.onError(new SpeakItem(params, "", 0, 0, null, null), 4);
                }
                return null;
            } else {
                item.getParams().addStatsParams(StatsParams.create().withEndReason("startNewContent"));
            }
        }

        // Ids keep counting across requests, so ranges never overlap. Example: utteranceSeq 5 and
        // three segments give ids 6, 7 and 8 with segment indexes 0 to 2, and utteranceSeq becomes
        // 8.
        int startId = utteranceSeq + 1;
        HashMap<Integer, SpeakSegment> map = new HashMap<>();
        map.put(startId, new SpeakSegment(String.valueOf(startId), list.get(0), 0));
        int lastId = startId;
        for (int i = 1; i < list.size(); i++) {
            lastId = startId + i;
            map.put(lastId, new SpeakSegment(String.valueOf(lastId), list.get(i), i));
        }
        utteranceSeq = lastId;
        // The returned request id is the task's last utterance id as a string, "8" in the example
        // above.
        String reqId = String.valueOf(utteranceSeq);
        TtsListenerDispatcher dispatcher = new TtsListenerDispatcher(l);
        SpeakItem item2 = new SpeakItem(params, reqId, startId, lastId, map, dispatcher);
        activeTasks.add(item2);

        // QUEUE_FLUSH on the first segment throws away whatever the engine was playing. The rest
        // use QUEUE_ADD so they play in ascending id order.
        tts.speak(list.get(0), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(startId));
        for (int i = 1; i < list.size(); i++) {
            tts.speak(list.get(i), TextToSpeech.QUEUE_ADD, null, String.valueOf(startId + i));
        }
        Logger2.logf("TextToSpeechManager", "==start== scene[%s] UtteranceId[%s], isSpeaking[%s], speakStr:%s, 分组：%d",
                params.getScene(), reqId, tts.isSpeaking(), params.getSpeakStr(), list.size());
        // The result of the focus request is ignored, so speech continues even if focus is
        // refused.
        requestAudioFocus();
        if (l != null) {
            // A timeout is scheduled only when a listener was given: 2000 ms before any start has
            // ever been seen, 4000 ms after that.
            mainHandler.postDelayed(() -> checkStartTimeout(dispatcher, item2, l, params, reqId, context), hasStarted ? 2000 * 2 : 2000);
        }
        return reqId;
    }

    /**
     * dispatcher.isStarted reflects markStarted from handleOnStart. If it was never set, the task
     * is removed and focus released. Code 2 goes straight to the caller's listener, not through
     * the dispatcher, and global and scene listeners get nothing.
     */
    private void checkStartTimeout(TtsListenerDispatcher dispatcher, SpeakItem item, TtsListener listener, SpeakParams params, String reqId, Context context) {
        if (!dispatcher.isStarted()) {
            Logger2.log("TextToSpeechManager", "==start== 过了1秒钟还没有回调[onStart]方法, 因此认为无法播放, 回调[onError]");
            item.resetListeners();
            activeTasks.remove(item);
            abandonAudioFocus();
            listener.onError(new SpeakItem(params, reqId, 0, 0, null, null), 2);
            StatsReporter.reportTtsStartWithResult(application, params.getScene(), 0, params.getStatsParams(), ErrorCodes.TTS_START_NO_REPLY);
            if (params.isGoSettingsWhenError()) {
                mainHandler.post(() -> showEngineDialogOnFail(context));
            }
        }
    }

    private void showEngineDialogOnError(Context context) {
        showChooseEngineDialog(context);
    }

    private void showEngineDialogOnFail(Context context) {
        showChooseEngineDialog(context);
    }

    /**
     * 找到指定 utteranceId 的播报任务
     */
    @Nullable
    private SpeakItem findTaskByUtterance(String utteranceId) {
        // A non-numeric id parses to -1 and finds nothing. The search scans in insertion order and
        // returns the first task whose range contains the id; for example, "7" matches the task
        // holding ids 6 to 8.
        int seq = CommonUtils2.parseInt(utteranceId, -1);
        if (seq == -1 || CommonUtils2.isEmpty(activeTasks)) {
            return null;
        }
        for (int i = 0; i < activeTasks.size(); i++) {
            SpeakItem item = activeTasks.get(i);
            if (item.containsRange(seq)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 移除按场景添加的监听者
     *
     * @param scene    调用[addListenerByScene]的相同场景标识
     * @param listener 要移除的监听者
     */
    public void removeListenerByScene(String scene, TtsListener listener) {
        // A null scene or listener is ignored. The scene's list is kept even when it becomes
        // empty.
        if (scene == null || listener == null) {
            return;
        }
        List<TtsListener> adapters = listenersByScene.get(scene);
        if (adapters != null) {
            adapters.remove(listener);
        }
    }

    /**
     * 移除系统级别的监听者
     *
     * @param listener 要移除的监听者
     */
    public void removeGlobalListener(TtsListener listener) {
        // Removes one occurrence, matched by equals.
        listeners.remove(listener);
    }

    private void warnLowVolume() {
        // Checks only STREAM_MUSIC. It runs once per task, at the first segment's start, and
        // reports each toast to stats.
        if (audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            ToastUtils.showToast(application, "音量过小，请调大到合适的音量", Toast.LENGTH_SHORT);
            StatsReporter.reportVoiceToastExposure(application);
        }
    }

    @MainThread
    @Nullable
    public synchronized String startWithInit(Context context, @NonNull SpeakParams params, @Nullable TtsListener l) {
        // Any status other than 1 rebuilds the engine, including 0 while an earlier init is still
        // pending, so that engine is shut down and replaced. It needs application, which only init
        // sets. Null is returned because the request id exists only after the replayed start.
        if (initStatus != 1) {
            if (audioManager == null) {
                audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
            }
            //引擎未初始化
            if (tts != null) {
                tts.shutdown();
            }
            tts = new TextToSpeech(application, status -> onTtsInitForRequest(params, l, status));
            return null;
        }
        // The context argument is not forwarded; start receives the Application.
        return start(application, params, l);
    }

    /**
     * 通过字符串合成语音（旧版本）
     *
     * @return 播放任务的 UtteranceId
     */
    @Deprecated
    public synchronized String startLegacy(@NonNull SpeakParams params, @Nullable TtsListener l) {
        // With a null context, no engine dialog can be shown for errors.
        return startWithInit(null, params, l);
    }

    /**
     * 停止指定 utteranceId 的播报
     */
    public void stopByUtteranceId(String utteranceId, @Nullable StatsParams statsParams) {
        // Only the current task is matched, against its own utterance id. tts.stop clears the
        // engine's whole queue, not just this task's segments.
        SpeakItem item = getCurrentTask();
        Logger2.logf("TextToSpeechManager", "==stop== utteranceId[%s] 正在进行的... %s", utteranceId, item);
        if (Logger2.DEBUG) {
            Log.d("CommonLib", Log.getStackTraceString(new Throwable("TextToSpeechManager.stop")));
        }
        if (utteranceId != null && item != null && utteranceId.equals(item.getUtteranceId())) {
            // Stats are attached before the stop, so the end report from handleOnStop carries this
            // end reason.
            item.getParams().addStatsParams(statsParams);
            tts.stop();
        }
    }

    /**
     * 停止所有播报
     */
    public void stopAll(@Nullable StatsParams statsParams) {
        // With no engine or no current task this does nothing. Otherwise tts.stop ends whatever
        // the engine is playing.
        if (tts != null) {
            SpeakItem item = getCurrentTask();
            if (Logger2.DEBUG) {
                Logger2.logf("TextToSpeechManager", "==stopAll==  正在进行的 %s", item);
                Log.d("CommonLib", Log.getStackTraceString(new Throwable("TextToSpeechManager.stopAll")));
            }
            if (item != null) {
                item.getParams().addStatsParams(statsParams);
                tts.stop();
            }
        }
    }

    /**
     * 停止指定 reqId 的播报
     */
    public void stopByReqId(String reqId, @Nullable StatsParams statsParams) {
        SpeakItem item = getCurrentTask();
        if (Logger2.DEBUG) {
            Logger2.logf("TextToSpeechManager", "==stopByReqId== reqId:%s, 正在进行的 %s", reqId, item);
            Log.d("CommonLib", Log.getStackTraceString(new Throwable("TextToSpeechManager.stopByReqId")));
        }
        // Compares against the params reqId of the last task only; older tasks still in the list
        // are never matched.
        if (reqId != null && item != null && reqId.equals(item.getParams().getReqId())) {
            item.getParams().addStatsParams(statsParams);
            tts.stop();
        }
    }

    /**
     * 停止指定的 reqId 之一播报
     */
    public void stopByReqIds(List<String> reqIds, @Nullable StatsParams statsParams) {
        // The stats params are added to the current task before matching, so they are attached
        // whether or not any reqId matches. A null or empty list does nothing.
        if (!CommonUtils2.isEmpty(reqIds)) {
            SpeakItem item = getCurrentTask();
            if (Logger2.DEBUG) {
                Logger2.logf("TextToSpeechManager", "==stopByReqIds== reqIds:%s, 正在进行的 %s", reqIds, item);
                Log.d("CommonLib", Log.getStackTraceString(new Throwable("TextToSpeechManager.stopByReqIds")));
            }
            if (item != null) {
                item.getParams().addStatsParams(statsParams);
                for (String reqId : reqIds) {
                    if (reqId != null && reqId.equals(item.getParams().getReqId())) {
                        tts.stop();
                        return;
                    }
                }
            }
        }
    }

    /**
     * 停止指定场景的播报
     */
    public void stopByScenes(List<String> scenes, @Nullable StatsParams statsParams) {
        // scenes must be non-null, because the for-each loop dereferences it. As in stopByReqIds,
        // the stats are attached even if no scene matches.
        SpeakItem item = getCurrentTask();
        if (Logger2.DEBUG) {
            Logger2.logf("TextToSpeechManager", "==stopByScene== scene:%s, 正在进行的 %s", scenes, item);
            Log.d("CommonLib", Log.getStackTraceString(new Throwable("TextToSpeechManager.stopByScene")));
        }
        if (item != null) {
            item.getParams().addStatsParams(statsParams);
            for (String scene : scenes) {
                if (scene != null && scene.equals(item.getParams().getScene())) {
                    tts.stop();
                    return;
                }
            }
        }
    }

    /**
     * 为指定场景添加播报监听
     *
     * @param scene 场景标识
     */
    public void addListenerByScene(String scene, TtsListener l) {
        // Creates the scene's list on first use. Adding the same listener twice makes it receive
        // every event twice.
        if (scene == null || l == null) {
            return;
        }
        List<TtsListener> adapters = listenersByScene.get(scene);
        if (adapters == null) {
            adapters = new ArrayList<>();
            listenersByScene.put(scene, adapters);
        }
        adapters.add(l);
    }

    /**
     * 添加系统级别的播报监听
     */
    public void addGlobalListener(TtsListener l) {
        CommonUtils2.add(listeners, l);
    }

    /**
     * Passing the same listener object that was used in requestAudioFocus releases that request.
     */
    private void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    private void requestAudioFocus() {
        if (audioManager != null) {
            // Transient gain on STREAM_MUSIC tells other apps the interruption is short.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    @Nullable
    public String getCurrentScene() {
        // Scene of the last added task, or null when no task is active.
        SpeakItem item = getCurrentTask();
        if (item != null) {
            return item.getParams().getScene();
        }
        return null;
    }

    /**
     * 判断提供的请求id，是否是最后一个播报的请求id。
     */
    public boolean isCurrentReqId(String reqId) {
        // Same last-task lookup as getCurrentTask, compared with equals on the params reqId.
        if (reqId != null) {
            SpeakItem item = CommonUtils2.getOrNull(activeTasks, activeTasks.size() - 1);
            if (item != null) {
                return reqId.equals(item.getParams().getReqId());
            }
        }
        return false;
    }

    /**
     * Only the first call has any effect. The status arrives later through onTtsInit, so a start
     * that runs before that callback sees status 0 and fails with TTS_INIT_NO_REPLY.
     */
    public void init(Application application) {
        if (tts != null) {
            return;
        }
        this.application = application;
        audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        tts = new TextToSpeech(application, this::onTtsInit);
    }
}
