/*
 * Speaks Chinese text through the platform TextToSpeech engine and reports progress to one
 * SpeechListener. initialize creates the engine asynchronously; only when its init callback
 * succeeds and Chinese is available does ready become true and the progress listener get attached.
 * speak sets the speaking flag and posts a one-second check on the main looper; onStart clears the
 * flag, so if the engine has not started by then the check reports error 2 and clears ready.
 */
package app.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.Locale;

public class TextToSpeechHelper {
    private Handler handler;
    private TextToSpeech tts;
    private SpeechListener listener;
    private boolean ready = false;
    /**
     * True from speak until the engine reports start, stop, done or error; the timeout check reads
     * it as not yet started.
     */
    private boolean speaking = false;
    private UtteranceProgressListener utteranceListener;
    private String utteranceId;

    private void createUtteranceListener() {
        utteranceListener = new UtteranceProgressListener() {
            @Override
            public void onDone(String utteranceId) {
                speaking = false;
                if (listener == null) {
                    return;
                }
                listener.onDone(utteranceId);
            }

            // Abstract in UtteranceProgressListener so it must exist; errors reach the listener
            // through the two-argument overload below instead.
            @Override
            public void onError(String utteranceId) {

            }

            @Override
            public void onStart(String utteranceId) {
                speaking = false;
                if (listener == null) {
                    return;
                }
                listener.onStart(utteranceId);
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                speaking = false;
                super.onStop(utteranceId, interrupted);
                if (listener == null) {
                    return;
                }
                listener.onStop(utteranceId, interrupted);
            }

            @Override
            public void onError(final String utteranceId, int errorCode) {
                speaking = false;
                if (listener == null) {
                    return;
                }
                listener.onError(utteranceId, errorCode);
            }
        };
    }

    private void onInitResult(int status) {
        if (status != TextToSpeech.SUCCESS) {
            DebugLogUtil.error("TextToSpeechHelper", "TTS Initialization failed");
            return;
        }

        DebugLogUtil.info("TextToSpeechHelper", "TTS Initialization success");
        int result = tts.setLanguage(Locale.CHINESE);
        // Any other result, such as missing data or an unsupported language, leaves ready false,
        // so every speak call reports error 1.
        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE
                && result != TextToSpeech.LANG_AVAILABLE) {

            DebugLogUtil.error("TextToSpeechHelper", "TTS : do not support this language -- Locale.CHINESE");
            return;
        }

        // 1.0 is normal speed, so 0.75 speaks at three quarters of it.
        tts.setSpeechRate(0.75f);
        ready = true;
        tts.setOnUtteranceProgressListener(utteranceListener);
        DebugLogUtil.info("TextToSpeechHelper", "TTS : support this language -- Locale.CHINESE");
    }

    private void onSpeakTimeout() {
        if (speaking) {
            // 2: speech did not start in time
            listener.onError(utteranceId, 2);
            // Only a successful init sets ready again, and initialize returns early while tts is
            // set, so later speak calls report error 1.
            ready = false;
            speaking = false;
        }
    }

    private void scheduleTimeout() {
        speaking = true;
        // Drops any pending check from an earlier speak so only the latest utterance is timed.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            onSpeakTimeout();
        }, 1000L);
    }

    public void shutdown() {
        // tts is not cleared here, so a later initialize call returns early and the helper stays
        // not ready.
        ready = false;
        if (tts != null) {
            tts.stop();
            //释放资源
            tts.shutdown();
        }
    }

    public void initialize(Context context, SpeechListener listener){
        if(context == null){
            DebugLogUtil.error("TextToSpeechHelper","TTS Initialization failed, context is null");
            return;
        }

        if(tts != null){
            DebugLogUtil.info("TextToSpeechHelper","TTS already Initialization");
            return;
        }
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        createUtteranceListener();
        // The engine binds asynchronously; ready stays false until this callback runs, so speak
        // calls before then report error 1.
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            onInitResult(status);
        });
    }

    public void speak(String id, String content) {
        if (tts == null || !ready) {
            // 1: engine not ready
            listener.onError(id, 1);
            return;
        }
        DebugLogUtil.info("TextToSpeechHelper", "content " + content);
        utteranceId = id;
        scheduleTimeout();
        // QUEUE_FLUSH drops anything still queued or speaking, so only the newest text is heard.
        tts.speak(content, TextToSpeech.QUEUE_FLUSH, null, id);
    }

    public void stop(){
        if (tts == null) {
            return;
        }
        tts.stop();
    }

    public boolean isReady() {
        return ready;
    }

    public interface SpeechListener {
        void onStart(String utteranceId);

        void onDone(String utteranceId);

        void onError(String utteranceId, int error);

        void onStop(String utteranceId, boolean interrupted);
    }

}
